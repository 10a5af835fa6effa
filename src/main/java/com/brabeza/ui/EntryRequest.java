package com.brabeza.ui;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import com.brabeza.Amount;
import com.brabeza.Event;
import com.brabeza.TreeNode;

/**
 * One entry of the entry panel: the change it describes to an activity of the open project.
 * The plan gives the start (date) with a duration (amount) or a finish (endDate); the progress
 * gives the start (startDate) with the % complete (percentComplete) or a cost per unit of the activity's
 * duration (costPerUnit); the completion gives the start (startDate) with the finish (stopDate) or the
 * time taken (timeTaken), and makes the activity 100% complete. Dates are whole days and a
 * finish is the activity's last day.
 */
public class EntryRequest {
    /**
     * 86,400,000 ms.
     */
    private static final long DAY = 24L * 3600 * 1000;

    private TreeNode target;
    private String context = "";
    private Date date;
    private Date endDate;
    private Date startDate;
    private Date stopDate;
    private Amount amount;
    private Amount costPerUnit;
    private Amount timeTaken;
    private Integer percentComplete;
    private String summary = "";

    public void setTarget(TreeNode target) {
        this.target = target;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setStopDate(Date stopDate) {
        this.stopDate = stopDate;
    }

    public void setAmount(Amount amount) {
        this.amount = amount;
    }

    public void setCostPerUnit(Amount costPerUnit) {
        this.costPerUnit = costPerUnit;
    }

    public void setTimeTaken(Amount timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setPercentComplete(int percentComplete) {
        this.percentComplete = percentComplete;
    }

    /**
     * Makes the change to the given activity of the open project and shows it in the views.
     * Returns the errors found; when there are any, the activity is left as it was.
     */
    public ArrayList<String> apply(TreeNode activity) {
        ArrayList<String> errors = new ArrayList<String>();
        Event event = AppContext.getEvent();
        // With no activity passed, the entry's own target is used.
        if (activity == null) {
            activity = target;
        }
        // This must be the very node the open project holds under that uid, not a node from
        // another project.
        if (event == null || activity == null || event.getNode(activity.getUid()) != activity) {
            errors.add("No activity of the open project is shown.");
            return errors;
        }
        // The plan's start takes precedence over the progress or completion start.
        Date start = date != null ? date : startDate;
        // With no finish or length given, the activity keeps its current finish.
        Date finish = (Date) activity.getValue(TreeNode.FINISH);
        // An explicit finish takes precedence over a length, and the plan's finish over the stop
        // date.
        if (endDate != null || stopDate != null) {
            finish = endDate != null ? endDate : stopDate;
        } else if (amount != null || timeTaken != null) {
            finish = finishAfter(start, amount != null ? amount : timeTaken);
        }
        // A finish on the start day is allowed: a one-day activity.
        if (start != null && finish != null && finish.before(start)) {
            errors.add("The finish " + DateFormats.formatDefault(finish)
                    + " is before the start " + DateFormats.formatDefault(start) + ".");
        }
        Double cost = null;
        if (costPerUnit != null) {
            if (start == null || finish == null) {
                errors.add("The activity has no dates to count its cost over.");
            } else {
                // Days are counted inclusively, and rounding absorbs 23- or 25-hour days. Start
                // Monday to finish Wednesday is 2 days apart plus 1, which gives 3 days of cost.
                cost = costPerUnit.perDay() * (Math.round((finish.getTime() - start.getTime()) / (double) DAY) + 1);
            }
        }
        if (percentComplete != null && (percentComplete < 0 || percentComplete > 100)) {
            errors.add("The % complete must be from 0 to 100.");
        }
        // Every check comes before the first setValue, so an entry with errors changes nothing.
        if (!errors.isEmpty()) {
            return errors;
        }

        StringBuilder text = new StringBuilder(activity.getName());
        if (start != null) {
            activity.setValue(TreeNode.START, start);
            text.append(": start ").append(DateFormats.formatDefault(start));
        }
        if (finish != null) {
            activity.setValue(TreeNode.FINISH, finish);
            text.append(", finish ").append(DateFormats.formatDefault(finish));
        }
        // A completion entry sets 100%, overriding any % complete it was given.
        if (stopDate != null || timeTaken != null) {
            percentComplete = 100;
        }
        if (percentComplete != null) {
            activity.setValue(TreeNode.PERCENT, percentComplete);
            text.append(", ").append(percentComplete).append("% complete");
        }
        if (cost != null) {
            activity.setValue(TreeNode.COST, cost);
            text.append(", cost ").append(event.getNumberFormat().format(cost));
        }
        // Any non-empty context marks the activity.
        if (context.length() > 0) {
            activity.setProperty(TreeNode.MARKED, Boolean.TRUE);
            text.append(", marked");
        }
        summary = text.toString();

        // Only the activity table is refreshed, and only when it exists.
        if (AppContext.activityView != null) {
            AppContext.activityView.refresh();
        }
        return errors;
    }

    /** What the applied entry changed, for the status line. */
    public String getSummary() {
        return summary;
    }

    /** The last day of an activity that starts on the given day and lasts the given amount. */
    private static Date finishAfter(Date start, Amount length) {
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        // A length of 2.5 days rounds up to 3, so the finish is 2 days after the start. Lengths of
        // 1 day or less finish on the start day.
        c.add(Calendar.DAY_OF_MONTH, Math.max((int) Math.ceil(length.getDays()) - 1, 0));
        return c.getTime();
    }
}
