/*
 * Runs a modal dialog that asks for a date range and leaves the outcome in static fields. A caller
 * calls show, which blocks until the dialog hides, then reads getResult and, when it is 1,
 * getStart and getEnd. One instance is built on the first show and reused, so the text fields keep
 * what was typed last time, while the date format and labels are rebuilt on every show.
 */
package com.brabeza.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Asks for a first and a last date, in the default date format; OK takes them only when both are dates. */
public class DateRangeDialog extends JDialog implements ActionListener {
    private static final int OK_RESULT = 1;
    private static final int CANCEL_RESULT = 2;

    /**
     * Created with the frame of the first caller; later calls only centre it on their own frame.
     */
    private static DateRangeDialog instance = null;
    /**
     * Reset to CANCEL_RESULT on every show, so Cancel, closing the window (a JDialog hides on
     * close by default) and a rejected OK all leave it there.
     */
    private static int result = CANCEL_RESULT;
    /**
     * Written on each OK press, even a rejected one, with null for a field that did not parse, so
     * read start and end only after getResult returns 1.
     */
    private static Date start = null;
    private static Date end = null;

    private final JTextField startField = new JTextField(10);
    private final JTextField endField = new JTextField(10);
    private final JLabel startLabel = new JLabel();
    private final JLabel endLabel = new JLabel();
    private final JButton okButton = new JButton(MessageUtil.getMessage("dateInput.ok"));
    private SimpleDateFormat format;

    private DateRangeDialog(Frame owner) {
        super(owner, MessageUtil.getMessage("dateRange.title"), true);
        JButton cancelButton = new JButton(MessageUtil.getMessage("dateInput.cancel"));
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        JPanel fields = new JPanel(new GridLayout(2, 2, 5, 5));
        fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
        fields.add(startLabel);
        fields.add(startField);
        fields.add(endLabel);
        fields.add(endField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        setResizable(false);
    }

    public static void show(Component parent) {
        Frame frame = JOptionPane.getFrameForComponent(parent);
        if (null == instance) {
            instance = new DateRangeDialog(frame);
        }
        instance.format = DateFormats.createDefaultFormat();
        // The pattern is shown upper-cased in both labels; a format dd.MM.yyyy, for example, gives
        // " (DD.MM.YYYY):".
        String pattern = " (" + instance.format.toPattern().toUpperCase() + "):";
        instance.startLabel.setText(MessageUtil.getMessage("dateRange.from") + pattern);
        instance.endLabel.setText(MessageUtil.getMessage("dateRange.to") + pattern);
        result = CANCEL_RESULT;
        instance.pack();
        instance.setLocationRelativeTo(frame);
        // Modal, so this returns only after actionPerformed hides the dialog.
        instance.setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            start = parse(startField);
            end = parse(endField);
            // When both fields fail, focus goes to the start field, because it is tested first.
            if (start == null || end == null) {
                Toolkit.getDefaultToolkit().beep();
                (start == null ? startField : endField).requestFocusInWindow();
                return;
            }
            result = OK_RESULT;
        }
        setVisible(false);
    }

    private Date parse(JTextField field) {
        try {
            // Empty or unreadable text throws ParseException and gives null; parse reads from the
            // start of the text, so characters after a readable date are ignored.
            return format.parse(field.getText().trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static int getResult() {
        return result;
    }

    public static Date getStart() {
        return start;
    }

    public static Date getEnd() {
        return end;
    }
}
