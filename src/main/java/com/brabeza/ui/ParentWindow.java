/*
 * Builds the main window and ties it into the program's shared state. The constructor records
 * itself and its views in AppContext, stacks the view pane over the detail panel in a split, and
 * subscribes to the event bus and the preference store. Each lambda-based menu item is wrapped by
 * action() in an AbstractAction named by its message key. load() brings the title, the filter
 * toolbar's level list and the views up to date after a project opens. Filter changes, the show
 * command and date settings each refresh the current view, and printing is handed to PrintPreview.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;

import com.brabeza.AppEvent;
import com.brabeza.TreeNode;

/**
 * The main window: the filter toolbar on top, the view pane with the activity table, the period
 * table, the resources and the diagram, the activity detail panel docked below, and a status line.
 */
public class ParentWindow extends JFrame implements FilterHost, Refresher, BusListener, SettingListener {
    /**
     * Holds a single space so the label keeps a line's height before setStatus gives it text.
     */
    private final JLabel status = new JLabel(" ");
    private final FilterToolBar filterBar;
    private final ViewPane views = new ViewPane();
    private final ResourceView resourceView = new ResourceView();
    private final DiagramView diagramView = new DiagramView();
    private final ActivityTableView activityView = new ActivityTableView();
    private final TableFrame periodView;
    private final ActivityDetailPanel detail;
    /**
     * The same exit action serves the File menu and the window's close button, so both ways of
     * quitting run one path.
     */
    private final ActionCommand exit;
    /** the one page setup, opened from the File menu and from the print preview */
    final PageSetupDialog pageSetup = new PageSetupDialog();

    public ParentWindow() {
        super(AppContext.TITLE);
        // History.current and PrintPreview reach the view pane and this frame through these
        // AppContext fields, so they are filled in first.
        AppContext.mainFrame = this;
        AppContext.viewPane = views;
        AppContext.activityView = activityView;
        periodView = new TableFrame();
        AppContext.periodView = periodView;
        // showView and openView choose among the views added here by view type.
        views.addView(activityView);
        views.addView(periodView);
        views.addView(resourceView);
        views.addView(diagramView);
        // This window is handed over as the toolbar's host; filterChanged below answers every
        // change with a refresh of the current view.
        filterBar = new FilterToolBar(MessageUtil.getMessage("menu.filter"), this, this);

        detail = ActivityDetailPanel.getInstance();
        exit = new ActionCommand(AppContext.current(), MessageUtil.getMessage("menu.exit"), null);
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, views, detail.getComponent());
        // The view pane gets 60% of any extra height when the window is resized, and the detail
        // panel gets the rest.
        split.setResizeWeight(0.6);
        getContentPane().add(filterBar, BorderLayout.NORTH);
        getContentPane().add(split, BorderLayout.CENTER);
        getContentPane().add(status, BorderLayout.SOUTH);
        setJMenuBar(buildMenus());
        EventBus.getInstance().addListener(this);
        // settingChanged filters the keys itself and acts only on those starting with "date.".
        PrefStore.addListener(null, this);
        setIconImage(AppDisplay.getIcon());
        // Closing must not dispose the frame directly, so the window listener below routes it
        // through the exit action.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Runs the exit action with no event, just as the File menu item would.
                exit.actionPerformed(null);
            }
        });
        setSize(1200, 800);
    }

    private JMenuBar buildMenus() {
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu(MessageUtil.getMessage("menu.file"));
        // A null path means the chooser was cancelled, so nothing opens.
        file.add(action("menu.open", () -> {
            String path = FileBrowser.choose(this);
            if (path != null) {
                AppContext.open(path);
            }
        }));
        file.add(action("menu.export", AppDisplay::exportData));
        file.addSeparator();
        file.add(action("menu.pageSetup", () -> pageSetup.open(this)));
        file.add(action("menu.printPreview", this::showPrintPreview));
        // This is the same static print that the preview's Print button calls.
        file.add(action("menu.print", ParentWindow::execute));
        file.addSeparator();
        file.add(action("menu.settings", () -> SettingsDialog.show(this)));
        file.addSeparator();
        file.add(exit);
        bar.add(file);

        JMenu view = new JMenu(MessageUtil.getMessage("menu.view"));
        view.add(action("menu.activities", () -> showView(0)));
        view.add(action("menu.periods", () -> showView(1)));
        view.add(action("menu.resources", () -> showView(2)));
        view.add(action("menu.diagram", () -> showView(10)));
        view.addSeparator();
        view.add(new RefreshAction(this, MessageUtil.getMessage("menu.refresh"), null));
        view.add(new OwnedAction(AppContext.current(), MessageUtil.getMessage("menu.reset"), null));
        view.add(new ShowAction(this, MessageUtil.getMessage("menu.showDetails"), null));
        view.add(new PredecessorAction(this, MessageUtil.getMessage("menu.predecessorMode")));
        view.add(action("menu.criticalMode", () -> ActivityDetailPanel.setViewMode(ViewMode.RESOURCE_CRITICAL_PREDECESSOR)));
        view.add(action("menu.successorMode", () -> ActivityDetailPanel.setViewMode(ViewMode.PREDECESSOR_SUCCESSOR)));
        view.add(new ClearFilterAction(filterBar, MessageUtil.getMessage("menu.clearFilter")));
        bar.add(view);

        JMenu select = new JMenu(MessageUtil.getMessage("menu.select"));
        select.add(action("menu.chooseActivities",
                () -> new SelectionDialog2().open(SelectionController.getInstance().getSelection())));
        JMenu pick = new JMenu(MessageUtil.getMessage("menu.pickByValue"));
        // One item per activity table column, named by its column key. The copy into a final local
        // gives each lambda its own index, because c itself changes.
        for (int c = 0; c < ActivityTableModel.COLUMN_KEYS.length; c++) {
            final int column = c;
            pick.add(action(ActivityTableModel.COLUMN_KEYS[c], () -> pickByValue(column)));
        }
        select.add(pick);
        bar.add(select);
        return bar;
    }

    /**
     * Wraps a job in a menu action whose label is the message for the key; the event itself is
     * ignored.
     */
    private static Action action(String key, Runnable job) {
        return new AbstractAction(MessageUtil.getMessage(key)) {
            public void actionPerformed(ActionEvent e) {
                job.run();
            }
        };
    }

    /** Asks for a value of the column and selects the activity rows holding it. */
    void pickByValue(int column) {
        // The dialog reads its values from the activity table's model, so that view is shown
        // first.
        views.showView(0);
        SelectionDialog.show(activityView.getTableModel(), column);
        // Rows are selected only when SelectionDialog.result is 1; any other result leaves the
        // selection as it was.
        if (SelectionDialog.result == 1) {
            SelectionController.getInstance().selectMatching(activityView.getTableModel(), column,
                    SelectionDialog.getSelectedValue());
        }
    }

    /** Shows the view, then the selected activity in the detail panel again: its navigation follows the view. */
    private void showView(int viewType) {
        views.showView(viewType);
        // With no selected row (-1), the detail panel keeps its old navigator. Otherwise it gets a
        // new one over the table's activities, positioned at the selected row.
        int row = activityView.getTable().getSelectedRow();
        if (row >= 0) {
            ActivityNavigator navigator = new ActivityNavigator(activityView.getTableModel().getActivities());
            navigator.setPosition(row);
            detail.setNavigator(navigator);
        }
    }

    /** Shows the project just opened in every part of the window. */
    void load() {
        setTitle(AppContext.TITLE + " - " + AppContext.getEvent().getName());
        // The toolbar's level list is set before the views are redrawn. The first row is selected
        // only when the table has rows.
        filterBar.setLevelCount(getLevelCount());
        activityView.reset();
        refreshOtherView();
        if (activityView.getTableModel().getRowCount() > 0) {
            activityView.getTable().setRowSelectionInterval(0, 0);
        }
    }

    /** Shows the view of the given type, with the given items selected. */
    void openView(int viewType, Vector ids) {
        views.showView(viewType);
        if (viewType == 2) {
            resourceView.select(ids);
        }
    }

    /** The depth of the project's activity tree. */
    public int getLevelCount() {
        int levels = 0;
        if (AppContext.getEvent() != null) {
            for (TreeNode node : AppContext.getEvent().getNodes()) {
                // Takes the largest LEVEL over all nodes; for example, levels 1, 3 and 2 give 3,
                // and with no project open the result is 0. Each LEVEL value must be an Integer
                // for this cast.
                levels = Math.max(levels, (Integer) node.getValue(TreeNode.LEVEL));
            }
        }
        return levels;
    }

    public void filterChanged(boolean reset, FilterToolBar source) {
        // Neither the reset flag nor the source matters; every change refreshes whichever view is
        // current.
        views.getCurrentView().refresh();
    }

    public void onEvent(AppEvent event) {
        // Matches by identity against the shared show command.
        if (event == AppContext.showCommand) {
            detail.setVisible(true);
            views.getCurrentView().refresh();
        }
    }

    /** Shows the project again after a date setting changed, once the date presets take it, so that its dates take the new format. */
    public void settingChanged(String key, String newValue, String oldValue) {
        // Acts only when a project is open and a "date." key really changed value. newValue must
        // not be null for this comparison.
        if (AppContext.getEvent() != null && key.startsWith("date.") && !newValue.equals(oldValue)) {
            // The formats are rebuilt before the views repaint, so the cells render in the new
            // pattern.
            DateFormats.refreshFormats();
            activityView.refresh();
            refreshOtherView();
        }
    }

    /** Refreshes the current view when it is not the activity table, which the caller has shown again. */
    private void refreshOtherView() {
        // Skips the activity table, which callers have just refreshed or reset themselves, so it
        // is not redrawn twice.
        if (views.getCurrentView() != activityView) {
            views.getCurrentView().refresh();
        }
    }

    /** Prints the current view on the pages of the page setup. */
    public static void execute() {
        PrintPreview.print();
    }

    public void showPrintPreview() {
        // The preview window is created once, then kept in AppContext and reused on every later
        // call.
        if (AppContext.previewWindow == null) {
            AppContext.previewWindow = new PrintPreview();
        }
        DebugFlags.relayout(AppContext.previewWindow);
        AppContext.previewWindow.setVisible(true);
    }

    public void setStatus(String text) {
        status.setText(text);
    }

    void setBusy(boolean busy) {
        setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }
}
