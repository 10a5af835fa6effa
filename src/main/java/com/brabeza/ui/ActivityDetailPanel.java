package com.brabeza.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import com.brabeza.ActivityNotes;
import com.brabeza.ActivityType;
import com.brabeza.NoteLink;
import com.brabeza.TreeNode;

@SuppressWarnings("serial")
public class ActivityDetailPanel
    extends ButtonRow
    implements TableModelListener, ActivityListener, DockablePanel, ChangeListener {
    private static ActivityDetailPanel instance = null;

    private static TreeNode activity   = null;
    private static ActivityNavigator navigator = null;
    private static ButtonRow     tabPanel   = null;
    private static JTabbedPane   tabs       = new JTabbedPane();
    private static EntryPanel entryPanel = null;

    private static ViewMode viewMode = ViewMode.RESOURCE_PREDECESSOR;

    private static JLabel  nameValue       = null;
    private static JButton nextButton      = null;
    private static JButton prevButton      = null;
    private static JLabel  startDateLabel  = null;
    private static JLabel  finishDateLabel = null;
    private static JLabel  percentLabel    = null;
    private static JLabel  typeLabel       = null;
    private static JLabel  costLabel       = null;
    private static JPanel tablesPanel = null;

    private static JScrollPane resourceScroll = null;
    private static JTable      resourceTable  = null;

    private static JScrollPane predecessorScroll = null;
    private static JTable      predecessorTable  = null;

    private static JScrollPane criticalScroll = null;
    private static JTable      criticalTable  = null;

    private static JScrollPane successorScroll = null;
    private static JTable      successorTable  = null;

    private static DefaultTableCellRenderer cellRenderer = null;
    private static JTextArea notesArea = null;
    private static final Font labelFont =  new Font(
        AppDisplay
        .getFont()
        .getName(),
        Font.BOLD,
        AppDisplay
        .getFont()
        .getSize());

    private static final String detailsTabTitle = MessageUtil.getMessage(
        decodeString(xorChars("\u0005\u001cy\u007f3\rWy\u007f8O\u001dhj;\u0008\u0015~")));
    private static final String notesTabTitle = MessageUtil.getMessage(
        decodeString(xorChars("\u0005\u001cy\u007f3\rWy\u007f8O\u0017bj?\u0012")));
    private static final String noNotesTabTitle = MessageUtil.getMessage(
        decodeString(xorChars("\u0005\u001cy\u007f3\rWy\u007f8O\u0017bP5\u0015\u001c~")));
    private static final String updateTabTitle = MessageUtil.getMessage(
        decodeString(xorChars("\u0005\u001cy\u007f3\rWy\u007f8O\u000c}z;\u0015\u001c")));


    private ActivityDetailPanel() {
        super(
            new Dimension(
                (int) (800.0f * AppDisplay.getFontScale()),
                (AppDisplay.getLaunchMode()
                 == 0 ? 250 : (int) (250.0f * AppDisplay.getFontScale()))),
            BoxLayout.Y_AXIS);

        tabs.addChangeListener(this);
    }


    public static ActivityDetailPanel getInstance() {
        if (null == instance) {
            instance = new ActivityDetailPanel();
        }

        viewMode = ViewMode.RESOURCE_PREDECESSOR;

        return instance;
    }


    public static void load(ActivitySelection selection)
        throws Exception {
        if (null == instance) {
            throw new Exception(strings[4]);
        }

        navigator = selection.navigator;

        navigator.setPosition(selection.position);
        activity       = navigator.getCurrent();

        buildUi();
        setViewMode(viewMode);
    }


    public static void setViewMode(ViewMode viewMode) {
        boolean refreshing = ActivityDetailPanel.refreshing;

        ActivityDetailPanel.viewMode = viewMode;

        if (null == tablesPanel) {
            return;
        }

        Dimension hspace = new Dimension(30, 0);

        tablesPanel.removeAll();

        do {
	switch (ActivityDetailPanel.viewMode) {
	case RESOURCE_PREDECESSOR:
	    tablesPanel.add(Box.createRigidArea(hspace));
	    tablesPanel.add(resourceScroll);
	    tablesPanel.add(Box.createRigidArea(hspace));
	    tablesPanel.add(predecessorScroll);
	    if (!refreshing) {
	        break;
	    }
            
	case RESOURCE_CRITICAL_PREDECESSOR:
	    tablesPanel.add(Box.createRigidArea(hspace));
	    tablesPanel.add(resourceScroll);
	    tablesPanel.add(Box.createRigidArea(hspace));
	    tablesPanel.add(criticalScroll);
	    if (!refreshing) {
	        break;
	    }
            
	case PREDECESSOR_SUCCESSOR:
	    tablesPanel.add(Box.createRigidArea(hspace));
	    tablesPanel.add(predecessorScroll);
	    tablesPanel.add(Box.createRigidArea(hspace));
	    tablesPanel.add(successorScroll);
	    break;

	default:
	    break;
	}

            break;
        } while (true);

        tablesPanel.revalidate();
        tablesPanel.repaint();

    }


    private static void initHook() {
    }

    private static boolean hasEntryText() {
        return AppContext.getEvent().getEntryText().length() != 0;
    }

    public static void buildUi() {
        boolean refreshing = ActivityDetailPanel.refreshing;

        int                  width  = (int) (675 * AppDisplay.getFontScale());
        int                  height = (int) (220 * AppDisplay.getFontScale());
        Dimension topDimension;
        topDimension = new Dimension(
            width,
            height);

        if (null == tabPanel) {
            int panelWidth = (int) (width * 0.966);

            Dimension  hspace2        = new Dimension(2, 0);
            Dimension  hspace5        = new Dimension(5, 0);
            Dimension  hspace10       = new Dimension(10, 0);
            tabPanel = new ButtonRow(topDimension, BoxLayout.Y_AXIS);

            ButtonRow  detailsPanel = new ButtonRow(topDimension, BoxLayout.Y_AXIS, 5);
            ButtonRow  notesPanel = new ButtonRow(topDimension, BoxLayout.Y_AXIS, 5);

            if (hasEntryText()) {
                entryPanel = new EntryPanel(topDimension, BoxLayout.Y_AXIS, 5);

            }

            ButtonRow topPanel = new ButtonRow(new Dimension(panelWidth, 28), BoxLayout.X_AXIS, 5);

            topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.X_AXIS));

            JLabel nameLabel = createCaptionLabel(45, 18,
                MessageUtil.getMessage(strings[7]));

            nameValue = createValueLabel(400, 18);
            nameLabel.setLabelFor(nameValue);
            topPanel.add(nameLabel);
            topPanel.add(Box.createRigidArea(hspace2));
            topPanel.add(nameValue);
            topPanel.add(Box.createRigidArea(new Dimension(47, 0)));

            NextActivityAction next = new NextActivityAction(MessageUtil.getMessage(strings[10]));
            PreviousActivityAction prev = new PreviousActivityAction(MessageUtil.getMessage(strings[11]));

            prevButton = new JButton(prev);
            nextButton = new JButton(next);

            topPanel.add(prevButton);
            topPanel.add(Box.createRigidArea(hspace5));
            topPanel.add(nextButton);

            ButtonRow bottomPanel = new ButtonRow(new Dimension(panelWidth, 28),
                    BoxLayout.X_AXIS, 5);

            bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));

            JLabel startLabel = createCaptionLabel(
                    40, 18, MessageUtil.getMessage(strings[9]));

            startDateLabel = createValueLabel(85, 18);
            startDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            startLabel.setLabelFor(startDateLabel);
            bottomPanel.add(startLabel);
            bottomPanel.add(Box.createRigidArea(hspace2));
            bottomPanel.add(startDateLabel);
            bottomPanel.add(Box.createRigidArea(hspace5));

            JLabel finishLabel = createCaptionLabel(45, 18,
                    MessageUtil.getMessage(strings[12]));

            finishDateLabel = createValueLabel(85, 18);
            finishDateLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            finishLabel.setLabelFor(finishDateLabel);
            bottomPanel.add(finishLabel);
            bottomPanel.add(Box.createRigidArea(hspace2));
            bottomPanel.add(finishDateLabel);
            bottomPanel.add(Box.createRigidArea(hspace10));

            JLabel percentLabelCaption = createCaptionLabel(
                    40, 18, MessageUtil.getMessage(strings[6]));

            percentLabel = createValueLabel(45, 18);
            percentLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            percentLabelCaption.setLabelFor(percentLabel);
            bottomPanel.add(percentLabelCaption);
            bottomPanel.add(Box.createRigidArea(hspace2));
            bottomPanel.add(percentLabel);
            bottomPanel.add(Box.createRigidArea(hspace10));

            JLabel typeCaption = createCaptionLabel(
                    40, 18, MessageUtil.getMessage(strings[5]));

            typeLabel = createValueLabel(90, 18);
            typeCaption.setLabelFor(typeLabel);
            bottomPanel.add(typeCaption);
            bottomPanel.add(Box.createRigidArea(hspace2));
            bottomPanel.add(typeLabel);
            bottomPanel.add(Box.createRigidArea(hspace10));

            JLabel costLabelCaption = createCaptionLabel(
                    55, 18, MessageUtil.getMessage(strings[8]));

            costLabel = createValueLabel(38, 18);
            costLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            costLabelCaption.setLabelFor(costLabel);
            bottomPanel.add(costLabelCaption);
            bottomPanel.add(Box.createRigidArea(hspace2));
            bottomPanel.add(costLabel);

            int nextPanelHeight = (int) (125.0f * AppDisplay.getFontScale());

            tablesPanel = new ButtonRow(new Dimension(panelWidth,
                        nextPanelHeight), BoxLayout.X_AXIS, 5);

            tablesPanel.setLayout(new BoxLayout(tablesPanel, BoxLayout.X_AXIS));

            buildResourceTable();
            buildPredecessorTable();
            buildCriticalTable();
            buildSuccessorTable();

            notesArea = new JTextArea(5, 100);
            notesArea.setEditable(false);

            notesArea.setLineWrap(true);
            notesArea.addMouseListener(new NotesMouseHandler());

            JScrollPane notesScroller = new JScrollPane(notesArea);

            notesPanel.addContent(notesScroller);
            detailsPanel.add(topPanel);
            detailsPanel.add(bottomPanel);
            detailsPanel.add(tablesPanel);

            tabs.addTab(detailsTabTitle, detailsPanel);
            tabs.addTab(notesTabTitle, notesPanel);

            if (hasEntryText()) {
                tabs.addTab(updateTabTitle, entryPanel);

            }

            tabPanel.addContent(tabs);
            instance.addContent(tabPanel);
            initHook();
            if (!refreshing) {
                refreshDisplay();

                return;
            }
        }

        if (!hasEntryText()) {
            if (null == tabs || null == entryPanel) {
                refreshDisplay();

                return;
            }
            tabs.remove(entryPanel);

            if (!refreshing) {
                refreshDisplay();

                return;
            }
        }

        if (null == entryPanel) {
            entryPanel = new EntryPanel(topDimension, BoxLayout.Y_AXIS, 5);
        }
        tabs.addTab(updateTabTitle, entryPanel);
        EntryPanel.showMode(0);
        entryPanel.setVisible(false);

        refreshDisplay();
    }


    private static void showContextMenu(MouseEvent e) {
        boolean refreshing = ActivityDetailPanel.refreshing;

        JPopupMenu menu = new JPopupMenu();
        menu.add(MessageUtil.getMessage(strings[2]));
        menu.addSeparator();

        int baseCount = menu.getComponentCount();
        ActivityNotes notes = activity.getNotes();
        int threshold = baseCount;

        if (null != notes) {
            Iterator<NoteLink> iterator = notes.getLinks().iterator();

            while (iterator.hasNext()) {
                NoteLink link = iterator.next();

                if (refreshing) {
                    threshold = link.isActive() ? 1 : 0;
                    break;
                }

                if (link.isActive()) {
                    String address = link.getAddress();

                    if (null != address && address.length() > 0) {
                        AbstractAction action = createLinkAction(address);

                        if (null != action) {
                            menu.add(action);
                            menu.setToolTipText(MessageUtil.getMessage(strings[3]));
                        }
                    }
                }
            }
        }

        // Only show the menu when links were added after the separator
        if (threshold < menu.getComponentCount()) {
            menu.show(instance, e.getPoint().x, e.getPoint().y);
        }
    }

    private static AbstractAction createLinkAction(String url) {
        String label = AppDisplay.getLinkLabel(url);

        if (label.length() > 0) {
            AbstractAction action = new OpenLinkAction(label, url, label);
            action.putValue(strings[1], url);
            return action;
        }

        return null;
    }

    private static void refreshDisplay() {
        boolean refreshing = ActivityDetailPanel.refreshing;

        // Navigation stays off while the diagram view (type 10) is shown
        if (navigator.canNavigate()
                && AppContext.viewPane.getCurrentView().getViewType() != 10
                && !refreshing) {
            nextButton.setEnabled(true);
            prevButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
            prevButton.setEnabled(false);
        }

        setLabelText(nameValue, (String) activity.getValue(TreeNode.NAME));
        setLabelText(startDateLabel, DateFormats.formatDateTime((Date) activity.getValue(TreeNode.START)));
        setLabelText(finishDateLabel, DateFormats.formatDateTime((Date) activity.getValue(TreeNode.FINISH)));
        setLabelText(percentLabel, activity.getValue(TreeNode.PERCENT).toString());

        ActivityType type = (ActivityType) activity.getValue(TreeNode.TYPE);
        String typeText;

        switch (type) {
        case FIXED_DURATION:
            typeText = MessageUtil.getMessage(strings[14]);
            if (!refreshing) {
                break;
            }

        case FIXED_UNITS:
            typeText = MessageUtil.getMessage(strings[13]);
            if (!refreshing) {
                break;
            }

        default:
            typeText = MessageUtil.getMessage(strings[18]);
        }

        setLabelText(typeLabel, typeText);
        setLabelText(costLabel, activity.getValue(TreeNode.COST).toString());

        refreshResourceModel();
        refreshPredecessorModel();
        refreshCriticalModel();
        refreshSuccessorModel();

        ActivityNotes notes = activity.getNotes();
        int attachmentCount = notes.getAttachmentCount();
        String header = "";

        if (attachmentCount > 0) {
            header = new StringBuilder().append(header).append(attachmentCount).append(" ")
                .append(attachmentCount == 1
                        ? MessageUtil.getMessage(strings[15])
                        : MessageUtil.getMessage(strings[17]))
                .append(" ").append(MessageUtil.getMessage(strings[16]))
                .append("\n").append("\n").toString();
        }

        String text = header + notes.getText();

        if (text.length() > 0 && !refreshing) {
            notesArea.setText(text);
            tabs.setTitleAt(1, notesTabTitle);
            tabs.getComponentAt(1).setEnabled(true);
        } else {
            notesArea.setText("");
            tabs.setTitleAt(1, noNotesTabTitle);
            tabs.getComponentAt(1).setEnabled(false);
        }

        EntryPanel.showActivity(activity);
    }

    private static FixedSizeLabel createValueLabel(int width, int height) {
        FixedSizeLabel label = new FixedSizeLabel(width, height);
        label.setBorder(LineBorder.createBlackLineBorder());
        label.setOpaque(true);
        label.setBackground(Color.WHITE);
        label.setFont(labelFont);
        return label;
    }

    private static FixedSizeLabel createCaptionLabel(int width, int height, String text) {
        FixedSizeLabel label = new FixedSizeLabel(width, height);
        setLabelText(label, text);
        label.setFont(labelFont);
        label.setHorizontalAlignment(SwingConstants.RIGHT);
        return label;
    }

    private static void setLabelText(JLabel label, String text) {
        label.setText(text);
        label.setToolTipText(text);
    }

    private static void goPrevious() {
        activity = navigator.previous();
        recordHistory();
        refreshDisplay();
    }

    private static void goNext() {
        activity = navigator.next();
        recordHistory();
        refreshDisplay();
    }

    private static void recordHistory() {
        ActivitySelection selection = new ActivitySelection(navigator, navigator.getPosition());
        HistoryEntry current = History.current();

        if (null != current) {
            AppContext.pushHistory(new HistoryEntry(current.getViewType(),
                    current.getViewState(), current.getViewFilter(), selection));
        }
    }

    public void tableChanged(TableModelEvent e) {
        if (e.getSource() instanceof PredecessorTableModel) {

            // Lay the table out again
            predecessorTable.validate();
            if (!refreshing) {
                return;
            }
        }

        // Lay the table out again
        resourceTable.validate();
    }


    private static void buildResourceTable() {
        boolean refreshing = ActivityDetailPanel.refreshing;

        resourceTable = new JTable();
        configureTable(resourceTable);

        int width = 227;
        int height = (int) (100.0f * AppDisplay.getFontScale());
        Dimension scrollSize = new Dimension(width, height);

        resourceTable.setModel(new EventTableModel(instance));
        resourceScroll = new JScrollPane(resourceTable);
        resourceScroll.setPreferredSize(scrollSize);
        resourceScroll.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        resourceTable.setPreferredScrollableViewportSize(scrollSize);

        attachRowListener(DetailTable.TABLE_RESOURCES);

        int i = 0;

        while (i < resourceTable.getColumnModel().getColumnCount()) {
            TableColumn column = resourceTable.getColumnModel().getColumn(i);

            if (refreshing) {
                return;
            }

            switch (i) {
            case 0:
                column.setPreferredWidth((int) (30.0f
                                * AppDisplay.getFontScale()));
                column.setCellRenderer(getCellRenderer());
		if (!refreshing) {
		    break;
		}

	    case 1:
		column.setPreferredWidth((int) (152.0f
					 * AppDisplay.getFontScale()));
		if (!refreshing) {
		    break;
		}

	    case 2:
		column.setPreferredWidth((int) (45.0f * AppDisplay.getFontScale()));
		column.setCellRenderer(getCellRenderer());

	    default:
		break;
	    }

            i++;
            if (refreshing) {
                break;
            }
        }

        refreshResourceModel();
    }


    private static void refreshResourceModel() {
        if (null != resourceTable) {
            EventTableModel model =
                (EventTableModel) resourceTable.getModel();

            model.clearRows();
            model.loadRows(ActivityDetailPanel.activity);
        }
    }


    private static void buildCriticalTable() {
        boolean refreshing = ActivityDetailPanel.refreshing;

        criticalTable = new JTable();
        configureTable(criticalTable);

        int width = (int) (243.0f * AppDisplay.getFontScale());
        int height = (int) (120.0f * AppDisplay.getFontScale());
        Dimension scrollSize = new Dimension(width, height);
        criticalTable.setModel(new CriticalPredecessorTableModel(instance));

        criticalScroll = new JScrollPane(criticalTable);
        criticalScroll.setPreferredSize(scrollSize);
        criticalScroll.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        criticalTable.setPreferredScrollableViewportSize(scrollSize);
        attachRowListener(DetailTable.TABLE_CRITICAL_PREDECESSORS);

        int i = 0;

        while (i < criticalTable.getColumnModel().getColumnCount()) {
            TableColumn column = criticalTable.getColumnModel().getColumn(i);

            if (refreshing) {
                return;
            }

            switch (i) {
            case 0:
                column.setPreferredWidth((int) (30.0f
                                * AppDisplay.getFontScale()));
                column.setCellRenderer(getCellRenderer());
		if (!refreshing) {
		    break;
		}

	    case 1:
		column.setPreferredWidth((int) (170.0f * AppDisplay.getFontScale()));
		if (!refreshing) {
		    break;
		}

	    case 2:
		column.setPreferredWidth((int) (43.0f
					 * AppDisplay.getFontScale()));
		column.setCellRenderer(getCellRenderer());

	    default:
		break;
	    }

            i++;
            if (refreshing) {
                break;
            }
        }

        refreshCriticalModel();
    }


    private static void buildPredecessorTable() {
        boolean refreshing = ActivityDetailPanel.refreshing;

        predecessorTable = new JTable();
        configureTable(predecessorTable);

        int width = (int) (243.0f * AppDisplay.getFontScale());
        int height = (int) (120.0f * AppDisplay.getFontScale());
        Dimension scrollSize = new Dimension(width, height);
        predecessorTable.setModel(new PredecessorTableModel(instance));

        predecessorScroll = new JScrollPane(predecessorTable);
        predecessorScroll.setPreferredSize(scrollSize);
        predecessorScroll.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        predecessorTable.setPreferredScrollableViewportSize(scrollSize);
        attachRowListener(DetailTable.TABLE_PREDECESSORS);

        int i = 0;

        while (i < predecessorTable.getColumnModel().getColumnCount()) {
            TableColumn column = predecessorTable.getColumnModel().getColumn(i);

            if (refreshing) {
                return;
            }

            switch (i) {
            case 0:
                column.setPreferredWidth((int) (30.0f
                                * AppDisplay.getFontScale()));
                column.setCellRenderer(getCellRenderer());
		if (!refreshing) {
		    break;
		}

	    case 1:
		column.setPreferredWidth((int) (170.0f * AppDisplay.getFontScale()));
		if (!refreshing) {
		    break;
		}

	    case 2:
		column.setPreferredWidth((int) (43.0f
					 * AppDisplay.getFontScale()));
		column.setCellRenderer(getCellRenderer());

	    default:
		break;
	    }

            i++;
            if (refreshing) {
                break;
            }
        }

        refreshPredecessorModel();
    }


    private static void buildSuccessorTable() {
        boolean refreshing = ActivityDetailPanel.refreshing;

        successorTable = new JTable();
        configureTable(successorTable);

        int width = (int) (243.0f * AppDisplay.getFontScale());
        int height = (int) (120.0f * AppDisplay.getFontScale());
        Dimension scrollSize = new Dimension(width, height);
        successorTable.setModel(new SuccessorTableModel(instance));

        successorScroll = new JScrollPane(successorTable);
        successorScroll.setPreferredSize(scrollSize);
        successorScroll.setVerticalScrollBarPolicy(
            JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        successorTable.setPreferredScrollableViewportSize(scrollSize);
        attachRowListener(DetailTable.TABLE_SUCCESSORS);

        int i = 0;

        while (i < successorTable.getColumnModel().getColumnCount()) {
            TableColumn column = successorTable.getColumnModel().getColumn(i);

            if (refreshing) {
                return;
            }

            switch (i) {
            case 0:
                column.setPreferredWidth((int) (30.0f
                                * AppDisplay.getFontScale()));
                column.setCellRenderer(getCellRenderer());
		if (!refreshing) {
		    break;
		}

	    case 1:
		column.setPreferredWidth((int) (170.0f * AppDisplay.getFontScale()));
		if (!refreshing) {
		    break;
		}

	    case 2:
		column.setPreferredWidth((int) (43.0f
					 * AppDisplay.getFontScale()));
		column.setCellRenderer(getCellRenderer());

	    default:
		break;
	    }

            i++;
            if (refreshing) {
                break;
            }
        }

        refreshSuccessorModel();
    }


    private static void refreshPredecessorModel() {
        if (null != predecessorTable) {
            ((PredecessorTableModel) predecessorTable.getModel())
                .loadRows(activity);
        }
    }


    private static void refreshCriticalModel() {
        if (null != criticalTable) {
            ((CriticalPredecessorTableModel) criticalTable.getModel())
                .loadRows(activity);
        }
    }


    private static void refreshSuccessorModel() {
        if (null != successorTable) {
            ((SuccessorTableModel) successorTable.getModel())
                .loadRows(activity);
        }
    }


    private static DefaultTableCellRenderer getCellRenderer() {
        if (cellRenderer == null) {
            cellRenderer = new ValueCellRenderer();
        }

        return cellRenderer;
    }


    private static void configureTable(JTable table) {
        table.setAutoCreateColumnsFromModel(true);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setCellSelectionEnabled(false);

        table.getTableHeader().setResizingAllowed(false);
        table.getTableHeader().setReorderingAllowed(false);
        table.setRowHeight(19);
        table.setGridColor(AppDisplay.LIGHT_GRAY);
    }


    private static void onResourceRowClick(MouseEvent e) {
        Integer resourceId = (Integer) ((EventTableModel) resourceTable.getModel())
            .getValueAt(resourceTable.rowAtPoint(e.getPoint()), 3);
        Vector ids = new Vector();
        ids.add(resourceId);
        AppContext.openView(2, ids);
    }

    private static void onPredecessorRowClick(MouseEvent e) {
        int row = predecessorTable.rowAtPoint(e.getPoint());
        System.out.println(strings[0] + row);
        navigateToActivity((Integer) ((PredecessorTableModel) predecessorTable.getModel())
            .getValueAt(row, 3));
    }

    private static void onCriticalRowClick(MouseEvent e) {
        int row = criticalTable.rowAtPoint(e.getPoint());
        navigateToActivity((Integer) ((CriticalPredecessorTableModel) criticalTable.getModel())
            .getValueAt(row, 3));
    }

    private static void onSuccessorRowClick(MouseEvent e) {
        int row = successorTable.rowAtPoint(e.getPoint());
        navigateToActivity((Integer) ((SuccessorTableModel) successorTable.getModel())
            .getValueAt(row, 2));
    }

    private static void navigateToActivity(Integer activityUid) {
        ActivityTableModel tableModel = AppContext.getMainView().getTableModel();
        int row = tableModel.rowOf(activityUid);

        if (row > -1) {
            TreeNode target = tableModel.getActivityAt(row);

            // In the diagram view, scroll to the activity's node and highlight it
            if (AppContext.viewPane.getCurrentView().getViewType() == 10) {
                DiagramView view = (DiagramView) AppContext.viewPane.getCurrentView();

                if (view.getCanvas().nodes.containsKey(target)) {
                    DiagramNode node = view.getCanvas().nodes.get(target);
                    Rectangle visibleRect = view.getCanvas().getVisibleRect();
                    int x = node.getX() - (int) visibleRect.getWidth() / 2;
                    int y = node.getY() - (int) visibleRect.getHeight() / 2;
                    int scrollX = x + view.getCanvas().scale(175);
                    int scrollY = y + view.getCanvas().scale(62);
                    view.getScrollPane().getHorizontalScrollBar().setValue(scrollX);
                    view.getScrollPane().getVerticalScrollBar().setValue(scrollY);
                    node.highlighted = true;
                    DiagramNode.selected = node;
                    node.repaint();
                }
            }

            if (null != target) {
                if (tableModel.isShown((Integer) target.getValue(TreeNode.UID))) {
                    navigator.select(target);
                }

                activity = target;
                recordHistory();
                refreshDisplay();
            }
        }
    }

    private static void attachRowListener(
        DetailTable tableType) {
        boolean refreshing = ActivityDetailPanel.refreshing;

        TableRowMouseHandler listener = new TableRowMouseHandler(tableType);

        switch (tableType) {
        case TABLE_RESOURCES:
            resourceTable.addMouseListener(listener);
            if (!refreshing) {
                return;
            }

        case TABLE_CRITICAL_PREDECESSORS:
            criticalTable.addMouseListener(listener);
            if (!refreshing) {
                return;
            }

        case TABLE_SUCCESSORS:
            successorTable.addMouseListener(listener);
            if (!refreshing) {
                return;
            }

        default:
            predecessorTable.addMouseListener(listener);
        }
    }

    public void setNavigator(ActivityNavigator p) {
        navigator = p;
        activity = p.getCurrent();
        refreshDisplay();
    }

    @Override
    public int getTabOrder() {
        return 5;
    }

    @Override
    public JComponent getComponent() {
        return instance;
    }

    public void stateChanged(ChangeEvent e) {
        Component selected = tabs.getSelectedComponent();

        if (null != entryPanel) {
            entryPanel.setVisible(selected.equals(entryPanel));

            if (selected.equals(entryPanel)) {
                EntryPanel.checkRegistration();
                EntryPanel.resetForm();
            }
        }
    }

    @Override
    public void onActivityChanged(TreeNode act) {
    }


    static void showPrevious() {
        goPrevious();
    }

    static void showNext() {
        goNext();
    }

    static void onContextMenu(MouseEvent e) {
        showContextMenu(e);
    }

    static void onResourceClick(MouseEvent e) {
        onResourceRowClick(e);
    }

    static void onCriticalClick(MouseEvent e) {
        onCriticalRowClick(e);
    }

    static void onSuccessorClick(MouseEvent e) {
        onSuccessorRowClick(e);
    }

    static void onPredecessorClick(MouseEvent e) {
        onPredecessorRowClick(e);
    }

    private static final String[] strings = {
            decodeString(xorChars("1\u000bhz?\u0002\u001c~m5\u0013Y\u007fq-[Y")),
            decodeString(xorChars("-\u0016cy\u001e\u0004\nnl3\u0011\rdq4")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWaw4\n\n")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWbn?\u000f5dp1")),
            decodeString(xorChars(" \u001ayw,\u0008\rtZ?\u0015\u0018dr\n\u0000\u0017hrt\u0006\u001cyW4\u0012\rlp9\u0004Q$>7\u0014\ny>8\u0004Yn\u007f6\r\u001ci>8\u0004\u001fbl?A\u0015b\u007f>IP")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWyg*\u0004")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rW}{(\u0002\u001ccj")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWc\u007f7\u0004")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWnq)\u0015")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rW~j;\u0013\r")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWc{\"\u0015")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rW}l?\u0017\u0010bk)")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWkw4\u0008\ne")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWyg*\u0004Wkw\"\u0004\u001dXp3\u0015\n")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWyg*\u0004Wkw\"\u0004\u001dIk(\u0000\rdq4")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWlj.\u0000\u001aes?\u000f\r")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWlj.\u0000\u001ae{>")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWlj.\u0000\u001aes?\u000f\r~")),
            decodeString(xorChars("\u0005\u001cy\u007f3\rWyg*\u0004Wkw\"\u0004\u001dZq(\n")) };

    private static char[] xorChars(String stringToEncode) {
        char[] ci = stringToEncode.toCharArray();
        int n;

        do {
            n = ci.length;
            if (n >= 2) {
                return ci;
            }
        } while (n == 0);

        // A single character is flipped on its own
        ci[0] ^= 0x5a;
        return ci;
    }

    private static String decodeString(char[] s) {
        int n = s.length;

        for (int i = 0; i < n; i++) {
            // Decrypt with key sequence
            switch (i % 5) {
            case 0: s[i] ^= 0x61; break;
            case 1: s[i] ^= 0x79; break;
            case 2: s[i] ^= 0x0d; break;
            case 3: s[i] ^= 0x1e; break;
            default: s[i] ^= 0x5a; break;
            }
        }
        return new String(s).intern();
    }

    public static boolean refreshing;
}
