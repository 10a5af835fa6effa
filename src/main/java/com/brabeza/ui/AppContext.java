package com.brabeza.ui;

import java.awt.Font;
import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import com.brabeza.AppEvent;
import com.brabeza.Event;
import com.brabeza.spv.data.shadowData.ShadowDataFileManager;

/** The application context: the open project, the main window and its views. */
public class AppContext {
    public static final String TITLE = "Schedule Viewer";

    /* branch switches: always off, nothing sets them */
    public static boolean ATTACH_TEMPLATES = false;
    public static boolean debugMode = false;
    public static boolean flipStateFlag = false;
    public static boolean flowEnabled = false;
    public static boolean reversed = false;

    private static final AppContext INSTANCE = new AppContext();
    /**
     * The display is kept as the listener that takes each opened project's state.
     */
    private static final StateListener state = new AppDisplay();
    private static Event event;
    private static boolean exported;
    private static Font font;

    public static ParentWindow mainFrame;
    public static ViewPane viewPane;
    public static ActivityTableView activityView;
    public static TableFrame periodView;
    public static PrintPreview previewWindow;
    public static final EventBus dispatcher = EventBus.getInstance();
    public static final AppEvent showCommand = new AppEvent("show");

    public static AppContext current() {
        return INSTANCE;
    }

    public static Event getEvent() {
        return event;
    }

    public static void setEvent(Event e) {
        event = e;
    }

    public static ActivityTableView getMainView() {
        return activityView;
    }

    /** Runs one of the main window's actions: 1 shows the project again in the current view. */
    public static void performAction(int code, Object arg) {
        // Only code 1 does anything, and only once the view pane exists; arg is ignored.
        if (code == 1 && viewPane != null) {
            viewPane.getCurrentView().refresh();
        }
    }

    public static void openView(int viewType, Vector ids) {
        mainFrame.openView(viewType, ids);
    }

    public static void pushHistory(HistoryEntry entry) {
        History.add(entry);
    }

    public static void beginAction() {
        // The busy calls do nothing until the main window is set, so they may run before it
        // exists.
        if (mainFrame != null) {
            mainFrame.setBusy(true);
        }
    }

    public static void endAction() {
        if (mainFrame != null) {
            mainFrame.setBusy(false);
        }
    }

    /** Opens the project file at the given path and shows it; an unreadable file shows its error. */
    public static boolean open(String path) {
        try {
            Event opened = Event.open(path);
            // The kept data is read before the project becomes current, so a failure here or in
            // Event.open leaves the previous project in place.
            ShadowDataFileManager.getInstance().load(opened);
            setEvent(opened);
            state.loadState(opened);
        } catch (Exception e) {
            // Any failure is reported as message 30 with the exception's text; the window is not
            // reloaded.
            ErrorLog.message(30, e.getMessage());
            return false;
        }
        // The window is reloaded only after the project is current.
        if (mainFrame != null) {
            mainFrame.load();
        }
        return true;
    }

    /** Saves the settings and closes what is open. */
    public void shutdown() {
        // Settings are flushed before the windows close.
        PrefStore.flush();
        if (previewWindow != null) {
            previewWindow.setVisible(false);
        }
        if (mainFrame != null) {
            mainFrame.dispose();
        }
        setEvent(null);
    }

    public static void exit(int code, String message) {
        if (message != null) {
            ErrorLog.log(message);
        }
        // Ends the program; this call does not return.
        System.exit(code);
    }

    /** The folder of the program's own files (the resources): the app.home property, else the code's folder. */
    public static String getInstallDir() {
        // An app.home property always wins over the code's location.
        String home = System.getProperty("app.home");
        if (home == null) {
            try {
                File code = new File(AppContext.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                // From a jar, the folder holding it; from a class folder, that folder itself.
                home = code.isDirectory() ? code.getPath() : code.getParent();
            } catch (Exception e) {
                // If the code's location cannot be found, the working folder is used.
                home = ".";
            }
        }
        // The result always ends with the separator, so a file name can be appended directly:
        // "/opt/app" gives "/opt/app/".
        return home.endsWith(File.separator) ? home : home + File.separator;
    }

    public static void setFont(Font f) {
        font = f;
    }

    /** Ends an edit in progress in the activity table. */
    public static void stopEditing() {
        if (activityView != null && activityView.getTable().isEditing()) {
            activityView.getTable().getCellEditor().stopCellEditing();
        }
    }

    public static void setExported(boolean value) {
        exported = value;
    }

    public static void log(String text) {
        ErrorLog.log(text);
    }

    public static boolean isConnected() {
        // This may connect to the server, so it can wait up to the timeouts of AppSession.post.
        return AppSession.getInstance().isConnected();
    }

    public static void submit(FilterRequest request) {
        AppSession.getInstance().submit(request);
    }

    /** The filter of the project files: FileBrowser's extensions are the project files' "xml". */
    public static ExtensionFileFilter fileFilterFor(String[] extensions) {
        // The extensions are ignored; each call gives a new DataFileFilter.
        return new DataFileFilter();
    }

    /** Starts the program; the first argument names the project file to open. */
    public static void main(final String[] args) {
        // Everything, including opening the argument's file, runs on the event thread after the
        // window is shown.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                AppDisplay.initLookAndFeel();
                AppDisplay.applyFonts(current());
                new ParentWindow().setVisible(true);
                if (args.length > 0) {
                    // The result is not checked; open reports a failure itself.
                    open(args[0]);
                }
            }
        });
    }
}
