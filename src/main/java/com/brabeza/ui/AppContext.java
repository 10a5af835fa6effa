package com.brabeza.ui;

import java.awt.Font;
import java.util.Vector;

import com.brabeza.AppEvent;
import com.brabeza.Event;

/** The application context: the open project, the main window and its views. */
public class AppContext {
    public static final String TITLE = "Schedule Viewer";

    /* branch switches of the scrambled code: always off */
    public static boolean ATTACH_TEMPLATES = false;
    public static boolean debugMode = false;
    public static boolean flipStateFlag = false;
    public static boolean flowEnabled = false;
    public static boolean reversed = false;

    private static final AppContext INSTANCE = new AppContext();
    private static Event event;
    private static boolean exported;

    public static ParentWindow mainFrame;
    public static ParentWindow mainWindow;
    public static ViewPane navigator;
    public static ViewPane viewPane;
    public static ActivityTableView primaryView;
    public static TableFrame secondaryView;
    public static PrintPreview previewWindow;
    public static final EventBus dispatcher = EventBus.getInstance();
    public static final AppEvent showCommand = new AppEvent("show");

    public static AppContext current() {
        return INSTANCE;
    }

    public static Event getEvent() {
        return event;
    }

    public static Event getActiveDocument() {
        return event;
    }

    public static Event getTree() {
        return event;
    }

    public static Event getSettings() {
        return event;
    }

    public static void setEvent(Event e) {
        event = e;
    }

    public static ActivityTableView getMainView() {
        return primaryView;
    }

    public static void performAction(int code, Object arg) {
    }

    public static void openView(int viewType, Vector ids) {
    }

    public static void pushHistory(HistoryEntry entry) {
    }

    public static void beginAction() {
    }

    public static void endAction() {
    }

    public void shutdown() {
    }

    public static void exit(int code, String message) {
        System.exit(code);
    }

    public static String getInstallDir() {
        return "";
    }

    public static String getLookAndFeel() {
        return javax.swing.UIManager.getCrossPlatformLookAndFeelClassName();
    }

    public static void setFont(Font font) {
    }

    public static void stopEditing() {
    }

    public static void setExported(boolean value) {
        exported = value;
    }

    public static void log(String text) {
        ErrorLog.log(text);
    }

    public static boolean isConnected() {
        return false;
    }

    public static void submit(FilterRequest request) {
    }

    public static ExtensionFileFilter fileFilterFor(String[] extensions) {
        return null;
    }

    public static void main(String[] args) {
    }
}
