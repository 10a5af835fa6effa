package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import com.brabeza.Amount;
import com.brabeza.TreeNode;
import com.brabeza.Unit;

public class EntryPanel extends ButtonRow implements ActionListener {
    private static final String modeOneCommand;
    private static final String modeTwoCommand;
    private static final String modeThreeCommand;
    private static final String resetCommand;
    private static final String submitCommand;
    private static final String helpCommand;
    private static final String optionFirst;
    private static final String optionSecond;
    private static final String optionThird;
    private static final String optionFourth;
    private static final String optionFifth;
    private static final String idleLabel;
    private static final String activeLabel;
    private static Vector<String> options = new Vector<String>();
    private static EntryPanel instance = null;
    private static ButtonRow mode0Panel = null;
    private static ButtonRow mode1Panel = null;
    private static ButtonRow mode2Panel = null;
    private static ButtonRow mode3Panel = null;
    private static ButtonRow buttonPanel = null;
    private static ButtonGroup modeGroup = null;
    private static JButton submitButton = null;
    private static JButton resetButton = null;
    private static JButton helpButton = null;
    private static JButton toggleButton = null;
    private static TreeNode target = null;
    private static int currentMode = 1;
    private static Dimension fieldSize = new Dimension(680, 22);
    private static ButtonRow dateRow = null;
    private static ButtonRow modeOneRow = null;
    private static ButtonRow modeTwoRow = null;
    private static ButtonRow modeThreeRow = null;
    private static ButtonRow actionRow = null;
    private static ButtonRow titleRow = null;
    private static DateField dateField = null;
    private static DateField secondDateField = null;
    private static NumberField amountField = null;
    private static NumberField valueField = null;
    private static JComboBox optionCombo = new JComboBox();
    private static JLabel datePatternLabel = null;
    private static JLabel hintLabel = null;
    private static final Dimension labelSize;
    private static final Dimension dateFieldSize;
    private static final Dimension rowSpacing;
    private static final String[] encodedTexts;

    public static int mode = 2;
    public static boolean flag = false;

    static {
        modeOneCommand = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UV&E2UM#J8")));
        modeTwoCommand = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UV&E2UM=D1\tX<X")));
        modeThreeCommand = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UV&E2UY E3")));
        resetCommand = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UO*X3\u000f")));
        submitCommand = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/U\\?[:\u0002")));
        helpCommand = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UU*G&")));
        optionFirst = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UH!B\"UU ^$\u0008")));
        optionSecond = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UH!B\"UY.R%")));
        optionThird = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UH!B\"UJ*N=\u0008")));
        optionFourth = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UH!B\"UP E\"\u0013N")));
        optionFifth = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UH!B\"UD*J$\u0008")));
        idleLabel = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UP.Y=UR)M")));
        activeLabel = MessageUtil.getMessage(xorToString(xorChars("\u001eS;Y/UP.Y=UR!")));
        options.add(optionFirst);
        options.add(optionSecond);
        options.add(optionThird);
        options.add(optionFourth);
        options.add(optionFifth);
        labelSize = new Dimension((int) AppDisplay.scaleByFontScale(180), 22);
        dateFieldSize = new Dimension((int) AppDisplay.scaleByFontScale(60), 22);
        rowSpacing = new Dimension(0, 3);
        encodedTexts = new String[]{
                xorToString(xorChars("\u001eS;Y/US*S\"")),
                xorToString(xorChars("\u001eS;Y/U^'D9\u0008X\u0000E3")),
                xorToString(xorChars("\u001eS;Y/UM=D<\u001e^;")),
                xorToString(xorChars("\u0005")),
                xorToString(xorChars("\u0004")),
                xorToString(xorChars("\u001eS;Y/U_.O\u0012\u001aI*")),
                xorToString(xorChars("\u001a^,D#\u0015Ia^%\u001eO")),
                xorToString(xorChars("/U*\u000b7\u0018^ ^8\u000f\u001d&Xv\u0015R;\u000b%\u001eIo^&[D*_l[R?N8\u0012S(\u000b\"\u0013XoJ5\u0018R:E\"[N*_\"\u0012S(Xx")),
                xorToString(xorChars("\u001eS;Y/UM*Y")),
                xorToString(xorChars("\u001eS;Y/UN;J$\u000fX+d8")),
                xorToString(xorChars("\u001eS;Y/UM*Y5\u001eS;")),
                xorToString(xorChars("\u001eS;Y/U^ X\"")),
                xorToString(xorChars("\u001eS;Y/U^ F&\u0017X;N")),
                xorToString(xorChars("\u001eS;Y/UR)o#\t\\;B9\u0015")),
                xorToString(xorChars("\u001eS;Y/U[&E?\u0008U*O\u0019\u0015")),
                xorToString(xorChars("\u001eS;Y/UI D=")),
                xorToString(xorChars("\u001eS;Y/U[&E?\u0008U")),
                xorToString(xorChars("\u001eS;Y/UY:Y7\u000fT E")),
                xorToString(xorChars("\u001eS;Y/UN;J$\u000f")),
                xorToString(xorChars("\u001eS;Y/UU;F:")),
                xorToString(xorChars("+Q*J%\u001e\u001d*E\"\u001eOo_>\u001e\u001d;B;\u001e\u001d;C3[\\,_?\rT;Rv\u000fR @x")),
                xorToString(xorChars("+Q*J%\u001e\u001d*E\"\u001eOoJ8[\\\"D#\u0015Ia")),
                xorToString(xorChars("\u001eS;Y/UH?O7\u000fX+")),
                xorToString(xorChars("+Q*J%\u001e\u001d*E\"\u001eOo_>\u001e\u001dj\u000b5\u0014P?G3\u000fXa")),
                xorToString(xorChars("+Q*J%\u001e\u001d,C9\u0014N*\u000b9\u0015XoD0[I'Nv\u0014M;B9\u0015Na"))
        };
    }


    public EntryPanel(Dimension size, int axis, int gap) {
        super(size, axis, gap);

        mode0Panel = new ButtonRow(new Dimension(1000, (int) size.getHeight()), axis, gap);
        mode1Panel = new ButtonRow(size, axis, gap);
        mode2Panel = new ButtonRow(size, axis, gap);
        mode3Panel = new ButtonRow(size, axis, gap);
        instance = this;
        dateField = new DateField(instance, null);
        secondDateField = new DateField(instance, null);
        buildUi();
    }

    private void buildUi() {
        dateRow = new ButtonRow(fieldSize, 0);
        modeOneRow = new ButtonRow(fieldSize, 0);
        modeTwoRow = new ButtonRow(fieldSize, 0);
        modeThreeRow = new ButtonRow(fieldSize, 0);
        actionRow = new ButtonRow(fieldSize, 0);
        titleRow = new ButtonRow(fieldSize, 0);
        submitButton = AppDisplay.createButton(submitCommand, instance);
        buttonPanel = new ButtonRow(fieldSize, 0);
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        final ToggleAction toggleAction = new ToggleAction(instance, idleLabel);
        toggleButton = new JButton(toggleAction);
        helpButton = AppDisplay.createButton(helpCommand, instance);
        resetButton = AppDisplay.createButton(resetCommand, instance);
        currentMode = 0;
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0))); // spacing
        buttonPanel.add(helpButton);
        refreshMode();
    }

    private static String getDatePattern() {
        SimpleDateFormat sdf = DateFormats.createDefaultFormat();
        String patternText = sdf.toPattern();

        // Build a hint text from the date pattern.
        String pattern = encodedTexts[3] + patternText.toLowerCase() + encodedTexts[4];
        return pattern;
    }

    private static void refreshMode() {
        showMode(currentMode);
    }

    public static void showMode(int mode) {
        boolean retField = flag;
        currentMode = mode;
        instance.setVisible(false);
        instance.removeAll();

        // Create a label using the date pattern as a hint to the user.
        SimpleDateFormat sdf = DateFormats.createDefaultFormat();
        String patternText = sdf.toPattern();

        datePatternLabel = new JLabel(encodedTexts[3] + patternText.toLowerCase() + encodedTexts[4]);
        hintLabel = new JLabel(encodedTexts[3] + patternText.toLowerCase() + encodedTexts[4]);

        titleRow.removeAll();
        dateRow.removeAll();
        modeOneRow.removeAll();
        modeTwoRow.removeAll();
        modeThreeRow.removeAll();
        actionRow.removeAll();
        mode1Panel.removeAll();
        mode2Panel.removeAll();
        mode3Panel.removeAll();
        resetToggleText();

        switch (mode) {
            case 0:
                buildZeroView();
                if (!retField) {
                    layoutButtons();
                    instance.add(buttonPanel);
                    instance.setVisible(true);
                    break;
                }
            case 1:
                buildOneView();
                if (!retField) {
                    layoutButtons();
                    instance.add(buttonPanel);
                    instance.setVisible(true);
                    break;
                }
            case 2:
                buildTwoView();
                if (!retField) {
                    layoutButtons();
                    instance.add(buttonPanel);
                    instance.setVisible(true);
                    break;
                }
            case 3:
                buildThreeView();
            default:
                layoutButtons();
                instance.add(buttonPanel);
                instance.setVisible(true);
        }
    }

    private Date parseDate(String text) {
        Date parsedDate = null;

        if (null == text || text.length() == 0) {
            ErrorLog.error(MessageUtil.getMessage(encodedTexts[5]));
            return null;
        }

        SimpleDateFormat sdf = DateFormats.createDefaultFormat();
        sdf.setLenient(false);
        try {
            parsedDate = sdf.parse(text);
        }
        catch (ParseException pe) {
            ErrorLog.error(MessageUtil.getMessage(encodedTexts[5]));
            return null;
        }
        return parsedDate;
    }

    private static void resetToggleText() {
        toggleButton.setText(idleLabel);
        EntryContext.set("");
    }

    public static void checkRegistration() {
        final String accountUser = PrefStore.getSetting(encodedTexts[6]);
        if (accountUser.equals(PrefStore.defaultValue(encodedTexts[6]))
                || accountUser.equals(""))
        {
            ErrorLog.log(20, encodedTexts[7]);
            SettingsDialog.show(AppContext.mainFrame, 3);
        }
    }

    private static void buildZeroView() {
        // Clear the previous content.
        mode0Panel.removeAll();

        titleRow.addLabel(MessageUtil.getMessage(encodedTexts[2]));
        titleRow.addSeparator();
        final Font font = titleRow.getFont();
        final Font newFont = new Font(font.getName(), Font.BOLD, font.getSize());
        final String projectName = AppContext.getEvent().getName();
        final SizedLabel titleLabel = new SizedLabel(projectName, labelSize, newFont);
        titleRow.addSizedLabel(titleLabel);
        final Font dayFont = new Font(font.getName(), Font.ITALIC, font.getSize());
        final SizedLabel promptLabel = new SizedLabel(MessageUtil.getMessage(encodedTexts[1]), labelSize, dayFont);
        dateRow.addSizedLabel(promptLabel);

        // Create the first entry radio button.
        final JRadioButton button1 = modeOneRow.addRadioButton(modeOneCommand, false);

        // Create the second entry radio button.
        final JRadioButton button2 = modeTwoRow.addRadioButton(modeTwoCommand, false);

        // Create the third entry radio button.
        final JRadioButton button3 = modeThreeRow.addRadioButton(modeThreeCommand, false);

        // Group the radio buttons.
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);
        modeGroup.add(button3);

        mode0Panel.setLayout(new BoxLayout(mode0Panel, BoxLayout.Y_AXIS));
        mode0Panel.add(titleRow);
        mode0Panel.add(dateRow);
        mode0Panel.add(modeOneRow);
        mode0Panel.add(modeTwoRow);
        mode0Panel.add(modeThreeRow);
        submitButton.setText(MessageUtil.getMessage(encodedTexts[0]));
        buttonPanel.add(resetButton);
        // Add the option panel to this panel.
        instance.add(mode0Panel);
    }

    private static void buildOneView() {
        final ButtonRow panel = mode1Panel;
        dateRow.addLabel(MessageUtil.getMessage(encodedTexts[18]));
        dateRow.add(AppDisplay.horizontalGap());
        dateRow.add(dateField);
        dateRow.add(AppDisplay.horizontalGap());
        dateRow.addLabel(getDatePattern());
        modeOneRow.addLabel(MessageUtil.getMessage(encodedTexts[1]));
        final JRadioButton button1 = modeTwoRow.addRadioButton(MessageUtil.getMessage(encodedTexts[17]), false);
        modeTwoRow.add(AppDisplay.horizontalGap());
        amountField = modeTwoRow.addNumberField("", 0, 32767, 3);
        modeTwoRow.add(AppDisplay.horizontalGap());
        optionCombo = modeTwoRow.addComboBox(options, optionSecond);
        final JRadioButton button2 = modeThreeRow.addRadioButton(MessageUtil.getMessage(encodedTexts[16]), false);
        valueField = new NumberField("", 6);
        modeThreeRow.add(AppDisplay.horizontalGap());
        modeThreeRow.add(valueField);
        modeThreeRow.add(AppDisplay.horizontalGap());
        modeThreeRow.add(hintLabel);
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);
        actionRow.add(toggleButton);
        panel.add(dateRow);
        panel.add(modeOneRow);
        panel.add(modeTwoRow);
        panel.add(modeThreeRow);
        panel.add(Box.createRigidArea(rowSpacing)); // spacing
        panel.add(actionRow);
        submitButton.setText(submitCommand);
        buttonPanel.remove(resetButton);
        instance.add(panel);
    }

    private static void buildTwoView() {
        dateRow.addLabel(MessageUtil.getMessage(encodedTexts[9]));
        dateRow.add(AppDisplay.horizontalGap());
        dateRow.add(dateField);
        dateRow.add(AppDisplay.horizontalGap());
        dateRow.add(datePatternLabel);
        modeOneRow.addLabel(MessageUtil.getMessage(encodedTexts[1]));
        final JRadioButton button1 = modeTwoRow.addRadioButton(MessageUtil.getMessage(encodedTexts[12]), false);
        modeTwoRow.add(AppDisplay.horizontalGap());
        amountField = modeTwoRow.addNumberField("", 0, 100, 10);
        modeTwoRow.add(AppDisplay.horizontalGap());
        modeTwoRow.addLabel(MessageUtil.getMessage(encodedTexts[10]));
        final JRadioButton button2 = modeThreeRow.addRadioButton(MessageUtil.getMessage(encodedTexts[11]), false);
        modeThreeRow.add(AppDisplay.horizontalGap());
        valueField = modeThreeRow.addNumberField("", 0, 32767, 10);
        modeThreeRow.add(AppDisplay.horizontalGap());
        modeThreeRow.addLabel(MessageUtil.getMessage(encodedTexts[8]));
        modeThreeRow.add(AppDisplay.horizontalGap());
        optionCombo = modeThreeRow.addComboBox(options, optionSecond);
        modeThreeRow.add(AppDisplay.horizontalGap());
        modeThreeRow.addLabel(MessageUtil.getMessage(encodedTexts[13]));
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);
        actionRow.add(toggleButton);
        mode2Panel.add(dateRow);
        mode2Panel.add(modeOneRow);
        mode2Panel.add(modeTwoRow);
        mode2Panel.add(modeThreeRow);
        mode2Panel.add(Box.createRigidArea(rowSpacing)); // spacing
        mode2Panel.add(actionRow);
        submitButton.setText(submitCommand);
        buttonPanel.add(resetButton);
        instance.add(mode2Panel);
    }

    private static void buildThreeView() {
        dateRow.addLabel(MessageUtil.getMessage(encodedTexts[9]));
        dateRow.add(AppDisplay.horizontalGap());
        dateRow.add(dateField);
        dateRow.add(AppDisplay.horizontalGap());
        dateRow.add(datePatternLabel);
        modeOneRow.addLabel(MessageUtil.getMessage(encodedTexts[1]));
        final JRadioButton button1 = modeTwoRow.addRadioButton(MessageUtil.getMessage(encodedTexts[14]), false);
        modeTwoRow.add(AppDisplay.horizontalGap());
        modeTwoRow.add(secondDateField);
        modeTwoRow.add(AppDisplay.horizontalGap());
        modeTwoRow.add(hintLabel);
        final JRadioButton button2 = modeThreeRow.addRadioButton(MessageUtil.getMessage(encodedTexts[15]), false);
        modeThreeRow.add(AppDisplay.horizontalGap());
        valueField = modeThreeRow.addNumberField("", 0, 32767, 10);
        modeThreeRow.add(AppDisplay.horizontalGap());
        optionCombo = modeThreeRow.addComboBox(options, optionSecond);
        modeGroup = new ButtonGroup();
        modeGroup.add(button1);
        modeGroup.add(button2);
        actionRow.add(toggleButton);
        mode3Panel.add(dateRow);
        mode3Panel.add(modeOneRow);
        mode3Panel.add(modeTwoRow);
        mode3Panel.add(modeThreeRow);
        mode3Panel.add(Box.createRigidArea(rowSpacing)); // spacing
        mode3Panel.add(actionRow);
        submitButton.setText(submitCommand);
        buttonPanel.add(resetButton);
        instance.add(mode3Panel);
    }

    public static void resetForm() {
        currentMode = 0;
        clearInputs();
        refreshMode();
    }

    public static void setTarget(TreeNode node) {
        target = node;
    }

    /** Takes the activity that the detail panel shows as the one the entries change. */
    public static void showActivity(TreeNode node) {
        setTarget(node);
    }

    private static void clearInputs() {
        if (null != dateField) {
            dateField.setText("");
        }
        if (null != secondDateField) {
            secondDateField.setText("");
        }
        if (null != amountField) {
            amountField.setText("");
        }
        if (null != valueField) {
            valueField.setText("");
        }
        if (null != optionCombo && optionCombo.getItemCount() > 0) {
            optionCombo.setSelectedIndex(0);
        }
    }

    private boolean submitForm() {
        boolean retField = flag;
        final EntryRequest t = new EntryRequest();
        t.setTarget(target);
        Date date = parseDate(dateField.getText());
        final ButtonModel bm = modeGroup.getSelection();

        if (null == bm) {
            ErrorLog.warn(encodedTexts[24]); // no option selected
            return false;
        }

        String label = bm.getActionCommand();

        if (null == label) return false;

        if (null == date) {
            // Date field is invalid.
            dateField.requestFocusInWindow();
            return false;
        }
        t.setContext(EntryContext.get());
        switch (currentMode) {
            case 1:
                t.setDate(date);
                if (label.equals(MessageUtil.getMessage(encodedTexts[17]))) {
                    // Get the selected unit index.
                    int itemIndex = optionCombo.getSelectedIndex();
                    final Unit ut = Unit.getInstance(itemIndex);

                    String termAmt = amountField.getText();
                    if (termAmt.length() == 0) {
                        ErrorLog.warn(encodedTexts[21]);
                        amountField.requestFocusInWindow();
                        return false;
                    }
                    final int amount = Integer.parseInt(termAmt);
                    t.setAmount(new Amount(amount, ut, AppContext.getEvent()));
                    if (!retField) break;
                }
                date = parseDate(valueField.getText());
                if (null == date) {
                    // Date value is invalid.
                    valueField.requestFocusInWindow();
                    return false;
                }
                t.setEndDate(date);
                if (!retField) break;
            case 2:
                t.setStartDate(date);

                if (label.equals(MessageUtil.getMessage(encodedTexts[12]))) {
                    final String termAmt = amountField.getText();
                    if (termAmt.length() == 0) {
                        ErrorLog.warn(encodedTexts[23]);
                        amountField.requestFocusInWindow();
                        return false;
                    }
                    final int amount = Integer.parseInt(termAmt);
                    t.setPercentComplete(amount);
                    if (!retField) break;
                }
                int itemIndex = optionCombo.getSelectedIndex();
                final Unit unit = Unit.getInstance(itemIndex);
                final String priceField = valueField.getText();
                if (priceField.length() == 0) {
                    ErrorLog.warn(encodedTexts[21]);
                    valueField.requestFocusInWindow();
                    return false;
                }
                final double amt = Double.parseDouble(priceField);
                t.setCostPerUnit(new Amount(amt, unit, AppContext.getEvent()));
                if (!retField) break;
            case 3:
                t.setStartDate(date);
                if (label.equals(MessageUtil.getMessage(encodedTexts[14]))) {
                    date = parseDate(secondDateField.getText());
                    if (null == date) {
                        // Date value is invalid.
                        secondDateField.requestFocusInWindow();
                        return false;
                    }
                    t.setStopDate(date);
                    if (!retField) break;
                }
                int unitIndex = optionCombo.getSelectedIndex();
                final Unit u = Unit.getInstance(unitIndex);
                final String priceF = valueField.getText();
                if (priceF.length() == 0) {
                    ErrorLog.warn(encodedTexts[20]);
                    valueField.requestFocusInWindow();
                    return false;
                }
                final double repeatValue = Double.parseDouble(priceF);
                t.setTimeTaken(new Amount(repeatValue, u, AppContext.getEvent()));
            default:
        }

        final ArrayList<String> errors = t.apply(target);

        if (errors.isEmpty()) {
            ErrorLog.status(10, MessageUtil.getMessage(encodedTexts[22]) + " " + t.getSummary());
        } else {
            ErrorLog.status(10, errors.get(0));
            return false;
        }
        resetToggleText();

        return true;
    }

    /**
     * Handles the submit, reset and help buttons.
     */
    public void actionPerformed(final ActionEvent evt) {
        boolean retField = flag;

        AppContext.beginAction();
        final String command = evt.getActionCommand();
        if (command.equals(submitCommand)) {
            submit:
            {
                switch (currentMode) {
                    case 0:
                        ButtonModel m1 = modeGroup.getSelection();
                        if (null != m1) {
                            String label = m1.getActionCommand();
                            pick:
                            {
                                if (label.equals(modeOneCommand)) {
                                    currentMode = 1;
                                    if (!retField) break pick;
                                }
                                if (label.equals(modeTwoCommand)) {
                                    currentMode = 2;
                                    if (!retField) break pick;
                                }
                                if (label.equals(modeThreeCommand)) {
                                    currentMode = 3;
                                } else {
                                    // Invalid option picked. Do nothing.
                                    break submit;
                                }
                            }
                            refreshMode();
                            if (retField) break;
                        }
                        break submit;
                    default:
                }

                if (submitForm()) resetForm();
            }

            if (!retField) {
                AppContext.endAction();
                return;
            }
        }
        if (command.equals(resetCommand)) {
            showMode(0);
            if (!retField) {
                AppContext.endAction();
                return;
            }
        }
        if (command.equals(helpCommand)) {
            final String filePath = AppDisplay.getHelpDirPath()
                    + encodedTexts[19];
            AppDisplay.openFile(filePath);
        }

        AppContext.endAction();
    }

    static void setToggleText(boolean contextActive) {
        toggleButton.setText(contextActive ? activeLabel : idleLabel);
    }

    /**
     * Lays out the buttons sequentially in the buttonPanel.
     */
    private static void layoutButtons() {
        buttonPanel.removeAll();
        buttonPanel.add(Box.createHorizontalGlue());
        switch (currentMode) {
            case 1:
            case 2:
            case 3:
                buttonPanel.add(resetButton);
                buttonPanel.add(Box.createRigidArea(new Dimension(10, 0))); // spacing
                break;
            default:
                break;
        }
        // Add the help button
        buttonPanel.add(helpButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0))); // spacing
        buttonPanel.add(submitButton);
    }

    static Dimension getDateFieldSize() {
        return dateFieldSize;
    }

    private static char[] xorChars(String text) {
        char[] chars = text.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);
        chars[0] ^= 0x56;
        return chars;
    }

    private static String xorToString(final char[] chars) {
        int i = 0;
        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 123;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 43;
                    break;
                default:
                    key = 86;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }
}
