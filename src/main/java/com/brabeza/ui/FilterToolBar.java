package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

import com.brabeza.DateRange;
import com.brabeza.Event;
import com.brabeza.Operator;
import com.brabeza.Resource;
import com.brabeza.TreeNode;

public class FilterToolBar extends JToolBar implements FilterListener, ResourceListener {
    private ArrayList<String> selections = null;
    private JComboBox statusCombo;
    private JComboBox typeCombo;
    private JComboBox dateCombo;
    private JComboBox levelCombo;
    private JComboBox resourceCombo;
    private FilterHost host = null;
    PendingFilter pendingFilter = null;
    private int selectedDateIndex = 0;
    private boolean visible = false;
    ActionHandler actionHandler;
    LinkedList<DateRange> criteria = null;
    LogFilter filter = null;
    private boolean updating = false;
    private Action levelListener = null;
    private Action resourceListener = null;
    private Refresher refresher = null;
    private boolean refreshing = false;

    public static final String allStatuses             = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u00032&")));
    public static final String allTypes                = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,dy?\u0012;dl*\u000e")));
    public static final String allDates                = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,dl*\u000e\u001a+y#\u0011")));
    public static final String anyLevel                = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,da#\u0014;&#'\u000c'")));
    public static final String anyResource             = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d\u007f#\u00111?\u007f%\u0007p+c?")));
    public static final String startWeekOption         = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;d~2\u0003,>Z#\u00075")));
    public static final String finishWeekOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dk/\u000c79e\u0011\u0007;!")));
    public static final String startMonthOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;d~2\u0003,>@)\u000c*\"")));
    public static final String finishMonthOption       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dk/\u000c79e\u000b\r0>e")));
    public static final String startTodayOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;d~2\u0003,>Y)\u0006?3")));
    public static final String finishTodayOption       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dk/\u000c79e\u0012\r:+t")));
    public static final String startQuarterOption      = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;d~2\u0003,>\\3\u0003,>h4")));
    public static final String finishQuarterOption     = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dk/\u000c79e\u0017\u0017?8y#\u0010")));
    public static final String startYearOption         = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;d~2\u0003,>T#\u0003,")));
    public static final String finishYearOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dk/\u000c79e\u001f\u0007?8")));
    public static final String activeTodayOption       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dl%\u00167<h\u0012\r:+t")));
    public static final String activeWeekOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dl%\u00167<h\u0011\u0007;!")));
    public static final String activeMonthOption       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dl%\u00167<h\u000b\r0>e")));
    public static final String activeQuarterOption     = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dl%\u00167<h\u0017\u0017?8y#\u0010")));
    public static final String activeYearOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dl%\u00167<h\u001f\u0007?8")));

    public static final String customRangeOption       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dn3\u0011*%`\u0014\u00030-h")));
    public static final String customDateOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;db(&?>h")));
    public static final String customPeriodOption      = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dn3\u0011*%`\u0016\u0007,#b\"")));

    public static final String last24HoursOption       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;da'\u0011*x9\u000e\r+8~")));
    public static final String last7DaysOption         = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;da'\u0011*}I'\u001b-")));
    public static final String last30DaysOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;da'\u0011*y=\u0002\u0003'9")));
    public static final String last90DaysOption        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;da'\u0011*s=\u0002\u0003'9")));
    public static final String last365DaysOption       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;da'\u0011*y;s&?3~")));

    public static final String lateStatus              = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u000e?>h")));
    public static final String completedStatus         = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u00011'}*\u0007*/i")));
    public static final String notStartedStatus        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u000c1>^2\u0003,>h\"")));
    public static final String thisDayOption           = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,di'\u0016;dy)\u0006?3")));

    public static final String inProgressStatus        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u000b0\u001a\u007f)\u0005,/~5")));
    public static final String markedStatus            = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u000f?8f#\u0006")));
    public static final String milestonesStatus        = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u000f7&h5\u00161$h5")));
    public static final String criticalStatus          = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u0001,#y/\u0001?&")));
    public static final String fixedWorkType           = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,dy?\u0012;dk/\u001a;.Z)\u00105")));
    public static final String fixedDurationType       = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,dy?\u0012;dk/\u001a;.I3\u0010?>d)\u000c")));
    public static final String fixedUnitsType          = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,dy?\u0012;dk/\u001a;.X(\u000b*9")));
    public static final String summaryStatus           = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u0011+'`'\u0010'")));
    public static final String unmarkedStatus          = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d~2\u0003*?~h\u00170'l4\t;.")));
    public static final String noResource              = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,d\u007f#\u00111?\u007f%\u0007p$b(\u0007")));

    public static final String lowestLevel             = MessageUtil.getMessage(decodeString(decodeChars("8#a2\u0007,da#\u0014;&#*\r)/~2")));

    private static final String[] messageKeys = {
            ( /*    0 */ decodeString(decodeChars("8#a2\u0007,d{/\u0010*?l*"))),
            ( /*    1 */ decodeString(decodeChars("\u001d%x*\u0006~$b2B,/l\"B*\"hf\u0010;9b3\u0010=/~f\r8jy.\u0007~:\u007f)\u0008;)y"))),
            ( /*    2 */ decodeString(decodeChars("\u001f:}*\u001b7$jf\u00166/- \u000b2>h4"))),
            ( /*    3 */ decodeString(decodeChars("8#a2\u0007,dc)\u000c;"))),
            ( /*    4 */ decodeString(decodeChars("8#a2\u0007,da'\u0000;&"))),
    };

	public static int DEBUG = 0;

    public FilterToolBar(String name, final FilterHost host, final boolean visible) {
        super(name);
        this.visible = visible;
        buildToolbar(host);
    }

    public FilterToolBar(String name, final FilterHost host, Refresher refresher) {
        super(name);
        this.visible = true;
        this.refresher = refresher;
        buildToolbar(host);
    }

    private void applySelection(FilterColumn column, LinkedList<DateRange> criteria) {
        if (null == criteria) {
            criteria = this.criteria;
        }
        String sel = AppContext.getEvent().describe(criteria);
        selections.set(column.ordinal(), sel);
        if (!updating) {
            filter = new LogFilter(filter.getName(), selections);
            if (AppContext.isConnected() && !Licensing.isRestricted()) {
                AppContext.submit(new FilterRequest(AppSession.getInstance().getConnection().getId(), new LogFilter(filter.getName(), selections)));
                host.filterChanged(false, FilterToolBar.this);
            }
        }
    }

    public void buildToolbar(FilterHost host1) {
		int check = DEBUG;
        ToolbarRegistry.getInstance().register(this);
        this.host = host1;
        setFloatable(false);
        final JLabel filterLabel = new JLabel(MessageUtil.getMessage(messageKeys[4]));
        add(filterLabel);
        addSeparator();

        actionHandler = new ActionHandler(this);

        selections = new ArrayList<String>(FilterColumn.values().length);
        resetSelections();
        filter = new LogFilter("", selections);

        //-------------- Status ---------------------
        final Vector<String> statusVector = new Vector<String>();
        statusVector.addElement(allStatuses);
        statusVector.addElement(notStartedStatus);
        statusVector.addElement(inProgressStatus);
        statusVector.addElement(completedStatus);
		statusVector.addElement(lateStatus);
		statusVector.addElement(criticalStatus);
		statusVector.addElement(milestonesStatus);
		statusVector.addElement(markedStatus);


        statusCombo = new JComboBox(statusVector);
        statusCombo.setMaximumSize(statusCombo.getPreferredSize());
        this.add(statusCombo);
        addSeparator();

        //-------------- Type -----------------------

        final Vector<String> typeVector = new Vector<String>();
        typeVector.addElement(allTypes);
        typeVector.addElement(fixedDurationType);
        typeVector.addElement(fixedUnitsType);
        typeVector.addElement(fixedWorkType);

        typeCombo = new JComboBox(typeVector);
        typeCombo.setMaximumSize(typeCombo.getPreferredSize());

        this.add(typeCombo);
        addSeparator();

        //-------------- Date -----------------------

        final Vector<String> dateVector = new Vector<String>();
        dateVector.addElement(allDates);
        dateVector.addElement(activeTodayOption);
        dateVector.addElement(customRangeOption);
        dateVector.addElement(startWeekOption);
        dateVector.addElement(finishWeekOption);
        dateVector.addElement(startMonthOption);
        dateVector.addElement(finishMonthOption);
        dateVector.addElement(customDateOption);
        dateVector.addElement(last24HoursOption);
        dateVector.addElement(last7DaysOption);
        dateVector.addElement(last30DaysOption);
        dateVector.addElement(last90DaysOption);
        dateVector.addElement(last365DaysOption);

        if (!visible) {

            // populate the other options
            dateVector.addElement(startTodayOption);
            dateVector.addElement(finishTodayOption);
            dateVector.addElement(startQuarterOption);
            dateVector.addElement(finishQuarterOption);
            dateVector.addElement(startYearOption);
            dateVector.addElement(finishYearOption);
            dateVector.addElement(activeWeekOption);
            dateVector.addElement(activeMonthOption);
            dateVector.addElement(activeQuarterOption);
            dateVector.addElement(activeYearOption);
        }

        dateCombo = new JComboBox(dateVector);
        dateCombo.setMaximumSize(dateCombo.getPreferredSize());
        this.add(dateCombo);
        addSeparator();

        //-------------------------------------------
        criteria = new LinkedList<DateRange>();
        final DateRange criterion = new DateRange(0, Operator.IS_ANY_VALUE, null, null, true);
        criteria.add(criterion);

        //-------------- Level ---------------------

        final Vector<String> levelVector = new Vector<String>();
        levelVector.addElement(anyLevel);
        levelVector.addElement(lowestLevel);

        levelCombo = new JComboBox(levelVector);
        levelCombo.setMaximumSize(new Dimension((int) levelCombo.getPreferredSize().getWidth(),
                (int) levelCombo.getPreferredSize().getHeight()));

        this.add(levelCombo);
        addSeparator();

        //-------------- Resource ---------------------

        final Vector<String> resourceVector = new Vector<String>();
        resourceVector.addElement(anyResource);

        resourceCombo = new JComboBox(resourceVector);
        resourceCombo.setMaximumSize(new Dimension(200, (int) resourceCombo.getPreferredSize().getHeight()));
        this.add(resourceCombo);
        addSeparator();

        // -- listeners ---

		statusCombo.addActionListener(new StatusComboListener(this, allStatuses));
        typeCombo.addActionListener(new TypeComboListener(this, allTypes));
        dateCombo.addActionListener(new DateComboListener(this, allDates));
        addLevelListener();
        addResourceListener();

		if (check != 0) {
			AppContext.ATTACH_TEMPLATES = !AppContext.ATTACH_TEMPLATES;
		}
    }

    private void addLevelListener() {
        if (levelListener != null) {
            levelCombo.removeActionListener(levelListener);
        }
        levelListener = new LevelAction(this);
        levelCombo.addActionListener(levelListener);
    }

    private void addResourceListener() {
        if (resourceListener != null) {
            resourceCombo.removeActionListener(resourceListener);
        }
        resourceListener = new ResourceAction(this);
        resourceCombo.addActionListener(resourceListener);
    }

    private boolean canApplyFilter() {
        if (AppDisplay.isReady()) {
            ErrorLog.log(10, messageKeys[2]);
        }
        return AppDisplay.isReady();
    }

    public void applyDateFilter(String currentFilter, GregorianCalendar currentTime){
		int check = DEBUG;
        if (currentFilter.equals("")) {
            currentFilter = (String) dateCombo.getSelectedItem();
        }

        boolean useLocalTime = false;

        GregorianCalendar now = new GregorianCalendar();

        if(currentTime == null) {
            now.setTimeInMillis(System.currentTimeMillis());
            if (check != 0) {
                now.setTimeInMillis(currentTime.getTimeInMillis());
                useLocalTime = true;
            }
        } else {
            now.setTimeInMillis(currentTime.getTimeInMillis());
            useLocalTime = true;
        }

        GregorianCalendar todayStart = (GregorianCalendar)now.clone();
        CalendarUtil.truncate(todayStart, false);
        GregorianCalendar todayEnd = (GregorianCalendar)todayStart.clone();
        CalendarUtil.truncate(todayEnd, false);
        todayEnd.add(Calendar.DAY_OF_YEAR, 1); // 12am
        todayEnd.add(Calendar.SECOND, -1); // 11:59pm


        now.setFirstDayOfWeek(AppContext.getEvent().getFirstDayOfWeek());
        int daysIntoWeek = (now.get(Calendar.DAY_OF_WEEK) - now.getFirstDayOfWeek() + 7) % 7;
        GregorianCalendar lastWeekInclusiveStart = (GregorianCalendar)now.clone();
        lastWeekInclusiveStart.add(Calendar.DATE, -daysIntoWeek);
        CalendarUtil.truncate(lastWeekInclusiveStart, false);
        GregorianCalendar lastWeekInclusiveEnd = (GregorianCalendar)lastWeekInclusiveStart.clone();
        lastWeekInclusiveEnd.add(Calendar.DATE, 7);
        lastWeekInclusiveEnd.add(Calendar.SECOND, -1);

        GregorianCalendar lastMonthInclusiveStart = (GregorianCalendar)now.clone();
        CalendarUtil.truncate(lastMonthInclusiveStart, true);
        GregorianCalendar lastMonthInclusiveEnd = (GregorianCalendar)lastMonthInclusiveStart.clone();
        lastMonthInclusiveEnd.add(Calendar.MONTH, 1);
        lastMonthInclusiveEnd.add(Calendar.SECOND, -1);

        int quarter = CalendarUtil.quarterOf(now.get(Calendar.MONTH));
        GregorianCalendar lastQuarterInclusiveStart = (GregorianCalendar)now.clone();
        lastQuarterInclusiveStart.set(Calendar.MONTH, (3*quarter)-3);
        CalendarUtil.truncate(lastQuarterInclusiveStart, true);
        GregorianCalendar lastQuarterInclusiveEnd = (GregorianCalendar)lastQuarterInclusiveStart.clone();
        lastQuarterInclusiveEnd.add(Calendar.MONTH, 3);
        lastQuarterInclusiveEnd.add(Calendar.SECOND, -1);

        GregorianCalendar lastYearInclusiveStart = (GregorianCalendar)now.clone();
        CalendarUtil.truncate(lastYearInclusiveStart, true);
        lastYearInclusiveStart.set(Calendar.MONTH, Calendar.JANUARY);
        GregorianCalendar lastYearInclusiveEnd = (GregorianCalendar)lastYearInclusiveStart.clone();
        lastYearInclusiveEnd.add(Calendar.YEAR, 1);
        lastYearInclusiveEnd.add(Calendar.SECOND, -1);

        LinkedList<DateRange> criteria = null;
        if (currentFilter.equals(allDates) && check == 0) {
            selectedDateIndex = dateCombo.getSelectedIndex();
            applySelection(FilterColumn.DATE, criteria);
            return;
        }
        else if (currentFilter.equals(customRangeOption)) {
            DateRangeDialog.show(AppContext.mainFrame);
            if (1 == DateRangeDialog.getResult()) {
                criteria = DateRange.customRange(DateRangeDialog.getStart(), DateRangeDialog.getEnd());
            }
            else {
                dateCombo.setSelectedIndex(selectedDateIndex);
                return;
            }
        }
        else if (currentFilter.equals(startTodayOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(todayStart.getTime(), todayEnd.getTime(), true);
            } else {
                criteria = DateRange.range(TreeNode.START, todayStart.getTime(),
                        todayEnd.getTime());
            }
        }
        else if (currentFilter.equals(startWeekOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastWeekInclusiveStart.getTime(), lastWeekInclusiveEnd.getTime(), true);
            } else {
                criteria = DateRange.range(TreeNode.START, lastWeekInclusiveStart.getTime(),
                        lastWeekInclusiveEnd.getTime());
            }

        }
        else if (currentFilter.equals(startMonthOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastMonthInclusiveStart.getTime(), lastMonthInclusiveEnd.getTime(), true);

            } else {
                criteria = DateRange.range(TreeNode.START, lastMonthInclusiveStart.getTime(),
                        lastMonthInclusiveEnd.getTime());
            }
        }
        else if (currentFilter.equals(startQuarterOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastQuarterInclusiveStart.getTime(), lastQuarterInclusiveEnd.getTime(), true);

            } else {
                criteria = DateRange.range(TreeNode.START, lastQuarterInclusiveStart.getTime(),
                        lastQuarterInclusiveEnd.getTime());
            }
        }
        else if (currentFilter.equals(startYearOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastYearInclusiveStart.getTime(), lastYearInclusiveEnd.getTime(), true);

            } else {
                criteria = DateRange.range(TreeNode.START, lastYearInclusiveStart.getTime(),
                        lastYearInclusiveEnd.getTime());
            }
        }
        else if (currentFilter.equals(finishTodayOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(todayStart.getTime(), todayEnd.getTime(), false);

            } else {
                criteria = DateRange.range(TreeNode.FINISH, todayStart.getTime(),
                        todayEnd.getTime());
            }
        }
        else if (currentFilter.equals(finishWeekOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastWeekInclusiveStart.getTime(), lastWeekInclusiveEnd.getTime(), false);

            } else {
                criteria = DateRange.range(TreeNode.FINISH, lastWeekInclusiveStart.getTime(),
                        lastWeekInclusiveEnd.getTime());
            }
        }
        else if (currentFilter.equals(finishMonthOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastMonthInclusiveStart.getTime(),
                        lastMonthInclusiveEnd.getTime(), false);
            } else {
                criteria = DateRange.range(TreeNode.FINISH, lastMonthInclusiveStart.getTime(),
                        lastMonthInclusiveEnd.getTime());
            }
        }
        else if (currentFilter.equals(finishQuarterOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastQuarterInclusiveStart.getTime(),
                        lastQuarterInclusiveEnd.getTime(), false);
            } else {
                criteria = DateRange.range(TreeNode.FINISH, lastQuarterInclusiveStart.getTime(),
                        lastQuarterInclusiveEnd.getTime());
            }
        }
        else if (currentFilter.equals(finishYearOption)) {
            if (useLocalTime) {
                criteria = DateRange.localRange(lastYearInclusiveStart.getTime(), lastYearInclusiveEnd.getTime(), false);

            } else {
                criteria = DateRange.range(TreeNode.FINISH, lastYearInclusiveStart.getTime(),
                        lastYearInclusiveEnd.getTime());
            }
        }

        else if (currentFilter.equals(activeTodayOption)) {
            if (useLocalTime) {
                criteria = DateRange.localPeriod(todayStart.getTime(), todayEnd.getTime());
            } else {
                criteria = DateRange.period(todayStart.getTime(), todayEnd.getTime());

            }
        }
        else if (currentFilter.equals(activeWeekOption)) {
            if (useLocalTime) {
                criteria = DateRange.localPeriod(lastWeekInclusiveStart.getTime(), lastWeekInclusiveEnd.getTime());


            } else {
                criteria = DateRange.period(lastWeekInclusiveStart.getTime(), lastWeekInclusiveEnd.getTime());

            }
        }
        else if (currentFilter.equals(activeMonthOption)) {
            if (useLocalTime) {
                criteria = DateRange.localPeriod(lastMonthInclusiveStart.getTime(), lastMonthInclusiveEnd.getTime());
            } else {
                criteria = DateRange.period(lastMonthInclusiveStart.getTime(), lastMonthInclusiveEnd.getTime());

            }
        }
        else if (currentFilter.equals(activeQuarterOption)) {
            if (useLocalTime) {
                criteria = DateRange.localPeriod(lastQuarterInclusiveStart.getTime(),
                        lastQuarterInclusiveEnd.getTime());


            } else {
                criteria = DateRange.period(lastQuarterInclusiveStart.getTime(),
                        lastQuarterInclusiveEnd.getTime());

            }
        }
        else if (currentFilter.equals(activeYearOption)) {
            if (useLocalTime) {
                criteria = DateRange.localPeriod(lastYearInclusiveStart.getTime(), lastYearInclusiveEnd.getTime());

            } else {
                criteria = DateRange.period(lastYearInclusiveStart.getTime(), lastYearInclusiveEnd.getTime());

            }
        }
        else if (currentFilter.equals(customDateOption)) {
            DateInputDialog.show(AppContext.mainFrame, DateMode.DATE);
            if (DateInputDialog.getResult() != 1) {
                return;
            }

            final Date date = DateInputDialog.getDate();
            if (date != null) {
                criteria = DateRange.onDate(date);
            } else {
                return;
            }
        }
        else if (currentFilter.equals(customPeriodOption)) {
            DateRangeDialog.show(AppContext.mainFrame);

            if (1 == DateRangeDialog.getResult()) {
                criteria = DateRange.customPeriod(DateRangeDialog.getStart(), DateRangeDialog.getEnd());
            }
        }
        else if (currentFilter.equals(last24HoursOption)) {
            criteria = DateRange.last24Hours();
        }
        else if (currentFilter.equals(last7DaysOption)) {
            criteria = DateRange.last7Days();
        }
        else if (currentFilter.equals(last30DaysOption)) {
            criteria = DateRange.last30Days();
        }
        else if (currentFilter.equals(last90DaysOption)) {
            criteria = DateRange.last90Days();
        }
        else if (currentFilter.equals(last365DaysOption)) {
            criteria = DateRange.last365Days();
        }
        else if (currentFilter.equals(thisDayOption)) {
            criteria = DateRange.thisDay();
        }

        selectedDateIndex = dateCombo.getSelectedIndex();
        applySelection(FilterColumn.DATE, criteria);

    }

    public JComboBox getDateCombo() {
        return dateCombo;
    }

    public JComboBox getLevelCombo() {
        return levelCombo;
    }

    public JComboBox getResourceCombo() {
        return resourceCombo;
    }

    public JComboBox getStatusCombo() {
        return statusCombo;
    }

    public JComboBox getTypeCombo() {
        return typeCombo;
    }

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setEnabled(boolean enabled) {
		int check = DEBUG;
		Component[] comps = getComponents();
		for (Component c : comps) {
			c.setEnabled(enabled);
			if (check != 0) {
				return;
			}
		}
		super.setEnabled(enabled);
	}

	public void reset() {
        statusCombo.setSelectedIndex(0);
        typeCombo.setSelectedIndex(0);
        dateCombo.setSelectedIndex(0);
        levelCombo.setSelectedIndex(0);
        resourceCombo.setSelectedIndex(0);
        pendingFilter = null;
	}
	
	public ArrayList<String> getSelections() {
		return selections;
	}

    private LinkedList<DateRange> parseEntryCriteria(String criteriaString) {
        final String virtualLabel = MessageUtil.getMessage(messageKeys[0]) + " ";
        if (criteriaString.startsWith(virtualLabel)) {
            return DateRange.parse(criteriaString.substring(virtualLabel.length()), true, AppContext.getEvent());

        } else {
            return DateRange.parse(criteriaString, false, AppContext.getEvent());

        }
    }

    public LogFilter getFilter() {
		return filter;
	}

	private void resetSelections() {
		selections.clear();
		selections.add(allStatuses);
		selections.add(allTypes);
		selections.add(allDates);
		selections.add(anyLevel);
		selections.add(anyResource);
	}

	public void setFilter(LogFilter filter) {
		int check = DEBUG;
		if (Lock.isLocked()) {
			return;
		}
		this.filter = filter;
		updating = true;
		if (this.filter.getDescription().contains(MessageUtil.getMessage(messageKeys[3]))) {
			this.filter.setName("");
			resetSelections();
			this.filter.setSelections(selections);
		}
		
		final boolean isDefault = filter.isDefault();
		if (isDefault) {
			getStatusCombo().setSelectedIndex(0);
			getTypeCombo().setSelectedIndex(0);
			getDateCombo().setSelectedIndex(0);
			getLevelCombo().setSelectedIndex(0);
			getResourceCombo().setSelectedIndex(0);
		}
		if (!isDefault || check != 0) {
			final ArrayList<String> selections = filter.getSelections();
			getStatusCombo().setSelectedItem(selections.get(FilterColumn.STATUS.ordinal()));
			getTypeCombo().setSelectedItem(selections.get(FilterColumn.TYPE.ordinal()));
			getDateCombo().setSelectedItem(selections.get(FilterColumn.DATE.ordinal()));
			getLevelCombo().setSelectedItem(selections.get(FilterColumn.LEVEL.ordinal()));
			getResourceCombo().setSelectedItem(selections.get(FilterColumn.RESOURCE.ordinal()));
			this.selections.clear();
			this.selections.addAll(selections);
		}
		
		updating = false;
	}

	public void captureSelections() {
		final Event event = AppContext.getEvent();
		selections.set(FilterColumn.STATUS.ordinal(), event.describe(parseEntryCriteria((String) statusCombo.getSelectedItem())));
	    selections.set(FilterColumn.TYPE.ordinal(), event.describe(parseEntryCriteria((String) typeCombo.getSelectedItem())));	
	    selections.set(FilterColumn.DATE.ordinal(), event.describe(criteria));
	    selections.set(FilterColumn.LEVEL.ordinal(), event.describe(parseEntryCriteria((String) levelCombo.getSelectedItem())));
	    selections.set(FilterColumn.RESOURCE.ordinal(), event.describe(parseEntryCriteria((String) resourceCombo.getSelectedItem())));
	}

	public void setLevelCount(int count) {
        populateLevels(count);
		populateResources();
	}
	
	private void populateLevels(int count) {
		int check = DEBUG;
        JComboBox levelCombo = getLevelCombo();
        levelCombo.removeAllItems();
        levelCombo.addItem(anyLevel);
        levelCombo.addItem(lowestLevel);
        for (int i = 1; i <= count; i++) {
            levelCombo.addItem(String.valueOf(i));

            if (check != 0) {
                break;
            }
        }
	}

	private void populateResources() {
		int check = DEBUG;
		LinkedList<Resource> resList;
		try {
			resList = AppContext.getEvent().getResources();

		}
		catch (OutOfMemoryError e) {
			throw e;
		}
		catch (Exception e) {
			ErrorLog.error(messageKeys[1]);
			return;
		}

		final LinkedList<String> filteredResources = new LinkedList<String>();
		for (Resource resource : resList) {
			final String source = resource.getSource();

			if (check != 0) {
				break;
			}
			// ignore empty values
			if (source != null && source.length() > 0) {
				filteredResources.add(source);

			}
		}
		Collections.sort(filteredResources);

		final JComboBox resourceCombo = getResourceCombo();
		resourceCombo.removeAllItems();
		resourceCombo.addItem(anyResource);

		String prefix = MessageUtil.getMessage(messageKeys[0]) + " ";
		for (String src : filteredResources) {
			if (check != 0) {
				prefix = src;
				break;
			}
			resourceCombo.addItem(src);
		}

		final Set<String> virtualResources = AppContext.getEvent().getVirtualResources();
		for(String resource : virtualResources) {
			resourceCombo.addItem(prefix + resource);

			if (check != 0) {
				break;
			}
		}

	}

	public void onRefreshStart() {

	}

	public void onRefreshEnd() {

	}

	public void onActivitiesChanged(TreeNode node, List<TreeNode> changeList) {
		if (changeList == null || changeList.size() <= 0) {
			return;
		}

		refreshing = true;

		if(refresher != null)
			 populateLevels(refresher.getLevelCount());

		refreshing = false;
	}

	public void onResourcesUpdated(List<Resource> changeList) {
		if (changeList == null || changeList.size() <= 0) {
			return;
		}

		refreshing = true;
		populateResources();
		refreshing = false;
	}

	static FilterHost getHost(FilterToolBar fab) {
		return fab.host;
	}

	static boolean canApplyFilter(FilterToolBar fab) {
		return fab.canApplyFilter();
	}

	static void applySelection(FilterToolBar ftb, FilterColumn fc, LinkedList<DateRange> criteria) {
		ftb.applySelection(fc, criteria);
	}

	static boolean isRefreshing(FilterToolBar ftb) {
		return ftb.refreshing;
	}

	static LinkedList<DateRange> parseEntryCriteria(FilterToolBar ftb, String criteriaString) {
		return ftb.parseEntryCriteria(criteriaString);
	}

	// a single-character literal has its character XORed with 0x62; longer ones are returned unchanged
	private static char[] decodeChars(String source) {
		char[] sourceArray = source.toCharArray();
		char[] destArray = sourceArray;
		if (destArray.length >= 2) {
			return destArray;
		}
		sourceArray = destArray;
		for (; destArray.length != 0; destArray = sourceArray) {
			sourceArray[0] ^= 98;
			return destArray;
		}
		return destArray;
	}

	// XORs each character with a five-value rotating key and interns the result
	private static String decodeString(char[] sourceArray) {
		char[] array = sourceArray;
		for (int i = 0; i < array.length; i++) {
			switch (i % 5) {
				case 0:
					array[i] = (char)((array[i] ^ 94));
					break;
				case 1:
					array[i] = (char)((array[i] ^ 74));
					break;
				case 2:
					array[i] = (char)((array[i] ^ 13));
					break;
				case 3:
					array[i] = (char)((array[i] ^ 70));
					break;
				default:
					array[i] = (char)((array[i] ^ 98));
					break;
			}
		}
		return new String(array).intern();
	}

}
