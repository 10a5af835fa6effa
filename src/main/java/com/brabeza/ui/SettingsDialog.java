package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import com.brabeza.DateFormatKind;
import com.brabeza.Event;

public class SettingsDialog extends JDialog implements ActionListener, ListSelectionListener {

    private static SettingsDialog instance;
    private static JList categoryList;
    public static int resultCode;
    private static final String cancelCommand;
    private static final String okCommand;
    private static final String resetCommand;
    private static final String fileLabel;
    private static final String folderLabel;
    private static final String customLabel;
    private static JPanel currentPanel;
    private static ButtonRow generalPanel;
    private static ButtonRow securityPanel;
    private static ButtonRow datePanel;
    private static ButtonRow passwordPanel;
    private static ButtonRow passwordLabelsPanel;
    private static ButtonRow passwordFieldsPanel;
    private static ButtonRow passwordRowPanel;
    private static int pageIndex;
    private static NumberField keepField;
    private static JRadioButton timeRadio;
    private static JRadioButton countRadio;
    private static NumberField countField;
    private static JComboBox countUnitCombo;
    private static ButtonGroup timeGroup;
    private static JCheckBox reverseCheck;
    private static JComboBox sortCombo;
    private static JCheckBox autoCheck;
    private static JLabel iconLabel;
    private static JRadioButton noneRadio;
    private static JRadioButton fileRadio;
    private static JRadioButton folderRadio;
    private static JRadioButton customRadio;
    private static ButtonGroup iconGroup;
    private static JComboBox separatorCombo;
    private static JComboBox dateStyleCombo;
    private static JRadioButton dayRadio;
    private static JRadioButton monthRadio;
    private static JRadioButton yearRadio;
    private static ButtonGroup dateGroup;
    private static JCheckBox dateCheck;
    private static JCheckBox limitCheck;
    private static JCheckBox confirmCheck;
    private static TextInput userField;
    private static TextInput serverField;
    private static TextInput pathField;
    private static JPasswordField passwordField;
    private static JCheckBox passwordCheck;
    private static JLabel passwordHintLabel;
    private static Dimension fieldSize;
    private static String mode;
    private static int keepValue;
    private static int countValue;
    private static int altCountValue;
    private static String sortValue;
    private static boolean autoFlag;
    private static boolean reverseFlag;
    private static String iconMode;
    private static boolean limitFlag;
    private static boolean confirmFlag;
    private static String dateFormat;
    private static String dateMode;
    private static String dateSeparator;
    private static boolean dateFlag;
    private static String userValue;
    private static String serverValue;
    private static String pathValue;
    private static String passwordValue;
    private static boolean editMode;
    /** the separator stored when the dialog opened (or its page was reset), which Cancel puts back */
    private static String openedSeparator;
    private static final String dayKey;
    private static final String monthKey;
    private static final String yearKey;
    private static final String[] encodedStrings;

    public static boolean show(Frame owner) {
        return show(owner, 0);
    }

    public static boolean show(Frame owner, int pageIndex) {
        if (resultCode == 0) {
            return true;
        }

        if (!loadSettings()) {
            resultCode = 2;
            return false;
        }

        resultCode = 0;
        openedSeparator = PrefStore.getSetting(encodedStrings[20]);
        if (instance == null) {
            instance = new SettingsDialog(owner);
            if (PrefStore.dispatchFlag != 0) {
                SettingsDialog.refreshFields();
            }
        } else {
            SettingsDialog.refreshFields();
        }

        if (pageIndex == 3) {
            editMode = true;
        }

        instance.showPage(pageIndex);
        instance.setLocationRelativeTo(owner);
        instance.setVisible(true);
        return true;
    }

    private SettingsDialog(Frame owner) {
        super(owner, MessageUtil.getMessage(encodedStrings[68]), true);
        initUi();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                actionPerformed(new ActionEvent(SettingsDialog.this, ActionEvent.ACTION_PERFORMED, cancelCommand));
            }
        });
    }

    private static boolean loadSettings() {
        Event event;
        int debug = PrefStore.dispatchFlag;

        mode = PrefStore.getSetting(encodedStrings[8]);
        keepValue = Integer.parseInt(PrefStore.getSetting(encodedStrings[4]));
        countValue = Integer.parseInt(PrefStore.getSetting(encodedStrings[9]));
        altCountValue = Integer.parseInt(PrefStore.getSetting(encodedStrings[7]));
        sortValue = PrefStore.getSetting(encodedStrings[10]);
        autoFlag = PrefStore.getSetting(encodedStrings[5]).equals("true");
        reverseFlag = PrefStore.getSetting(encodedStrings[3]).equals("true");
        iconMode = PrefStore.getSetting(encodedStrings[6]);
        limitFlag = PrefStore.getSetting(encodedStrings[12]).equals("true");
        confirmFlag = PrefStore.getSetting(encodedStrings[14]).equals("true");
        dateFlag = PrefStore.getSetting(encodedStrings[18]).equals("true");

        event = AppContext.getEvent();

        if (!dateFlag || event == null) {
            dateFormat = PrefStore.getSetting(encodedStrings[1]);
            dateSeparator = PrefStore.getSetting(encodedStrings[20]);
            dateMode = PrefStore.getSetting(encodedStrings[19]);
        } else {
            String style;
            DateFormatKind kind = event.getDateKind();

            switch (kind.getOrder()) {
                case DMY:
                    style = dayKey;
                    dateMode = encodedStrings[16];
                    if (debug == 0) {
                        break;
                    }
                case MDY:
                    style = monthKey;
                    dateMode = encodedStrings[15];
                    if (debug == 0) {
                        break;
                    }
                default:
                    style = yearKey;
                    dateMode = encodedStrings[17];
                    break;
            }

            dateFormat = DateFormats.patternFor(kind.getValue(), style);
            dateSeparator = kind.getDateSeparator();
            if (debug != 0) {
                dateFormat = PrefStore.getSetting(encodedStrings[1]);
                dateSeparator = PrefStore.getSetting(encodedStrings[20]);
                dateMode = PrefStore.getSetting(encodedStrings[19]);
            }
        }

        userValue = PrefStore.getSetting(encodedStrings[13]);
        serverValue = PrefStore.getSetting(encodedStrings[0]);
        pathValue = PrefStore.getSetting(encodedStrings[11]);
        passwordValue = PrefStore.getSetting(encodedStrings[2]);

        refreshDateFormats();

        return true;
    }

    private static boolean saveSettings() {
        int debug = PrefStore.dispatchFlag;
        userValue = userField.getText();
        serverValue = serverField.getText();
        pathValue = pathField.getText();

        if (editMode && (userValue.equals(PrefStore.defaultValue(encodedStrings[13])) ||
                userValue.length() < 6 ||
                serverValue.length() < 3 ||
                pathValue.length() < 1)) {
            ErrorLog.log(20, encodedStrings[57]);
            return false;
        }

        if (passwordCheck.isSelected()) {
            passwordValue = new String(passwordField.getPassword());
            if (debug != 0) {
                passwordValue = encodedStrings[56];
            }
        } else {
            passwordValue = encodedStrings[56];
        }

        mode = timeGroup.getSelection().getActionCommand();
        if (mode.equals(MessageUtil.getMessage(encodedStrings[26]))) {
            String chosen = (String) countUnitCombo.getSelectedItem();
            String newCountString = countField.getText();

            if (chosen.equals(MessageUtil.getMessage(encodedStrings[37]))) {
                countValue = newCountString.length() > 0
                        ? Integer.parseInt(newCountString)
                        : 1;

                mode = encodedStrings[28];
                if (debug != 0) {
                    altCountValue = newCountString.length() > 0
                            ? Integer.parseInt(newCountString)
                            : 1;
                    mode = encodedStrings[29];
                }
            } else {
                altCountValue = newCountString.length() > 0
                        ? Integer.parseInt(newCountString)
                        : 1;
                mode = encodedStrings[29];
            }
        }
        keepValue = SettingsDialog.keepField.getText().length() > 0
                ? Integer.parseInt(SettingsDialog.keepField.getText())
                : 1;
        sortValue = (String) sortCombo.getSelectedItem();
        autoFlag = autoCheck.isSelected();
        reverseFlag = reverseCheck.isSelected();
        iconMode = iconGroup.getSelection().getActionCommand();
        limitFlag = limitCheck.isSelected();
        confirmFlag = confirmCheck.isSelected();

        String order;
        dateMode = dateGroup.getSelection().getActionCommand();
        if (dateMode.equals(dayKey) && debug == 0) {
            order = encodedStrings[16];
        } else if (dateMode.equals(monthKey)) {
            order = encodedStrings[15];
            if (debug != 0) {
                order = encodedStrings[17];
            }
        } else {
            order = encodedStrings[17];
        }

        PrefStore.setSetting(encodedStrings[19], order);
        dateFormat = DateFormats.patternFor(dateStyleCombo.getSelectedIndex(), order);
        dateSeparator = (String) separatorCombo.getSelectedItem();
        dateFlag = dateCheck.isSelected();

        if (keepValue < 1) {
            keepValue = 1;
        }

        if (keepValue > 100) {
            keepValue = 100;
        }

        if (countValue < 1) {
            countValue = 1;
        }

        if (altCountValue < 1)
            altCountValue = 1;

        PrefStore.setSetting(encodedStrings[8], mode);
        PrefStore.setSetting(encodedStrings[4], Integer.toString(keepValue));
        PrefStore.setSetting(encodedStrings[9], Integer.toString(countValue));
        PrefStore.setSetting(encodedStrings[7], Integer.toString(altCountValue));
        PrefStore.setSetting(encodedStrings[10], sortValue);

        PrefStore.setSetting(encodedStrings[5], autoFlag ?
                "true" : "false");

        PrefStore.setSetting(encodedStrings[3], reverseFlag ?
                "true" : "false");

        PrefStore.setSetting(encodedStrings[6], iconMode);
        PrefStore.setSetting(encodedStrings[1], dateFormat);
        PrefStore.setSetting(encodedStrings[20], dateSeparator);

        PrefStore.setSetting(encodedStrings[18], dateFlag ?
                "true" : "false");

        PrefStore.setSetting(encodedStrings[12], limitFlag ?
                "true" : "false");

        PrefStore.setSetting(encodedStrings[14], confirmFlag ?
                "true" : "false");

        PrefStore.setSetting(encodedStrings[13], userValue);
        PrefStore.setSetting(encodedStrings[0], serverValue);
        PrefStore.setSetting(encodedStrings[11], pathValue);
        PrefStore.setSetting(encodedStrings[2], passwordValue);

        return true;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        int debug = PrefStore.dispatchFlag;
        String command = actionEvent.getActionCommand();

        dispatch:
        {
            if (command.equals(cancelCommand)) {
                PrefStore.setSetting(encodedStrings[20], openedSeparator);
                editMode = false;
                setVisible(false);
                resultCode = 2;
                if (debug == 0) {
                    break dispatch;
                }
            }

            if (command.equals(okCommand)) {
                if (!saveSettings()) {
                    break dispatch;
                }
                editMode = false;
                setVisible(false);
                resultCode = 1;
                if (debug == 0) {
                    break dispatch;
                }
            }

            if (command.equals(resetCommand)) {
                editMode = false;
                switch (JOptionPane.showConfirmDialog(this,
                        MessageUtil.getMessage(encodedStrings[60]) +
                        MessageUtil.getMessage(encodedStrings[62]),
                        MessageUtil.getMessage(encodedStrings[59]),
                        JOptionPane.YES_NO_CANCEL_OPTION)) {
                    case JOptionPane.YES_OPTION:
                        resetPage(0);
                        resetPage(1);
                        resetPage(2);
                        resetPage(3);
                        currentPanel.revalidate();
                        currentPanel.repaint();
                        if (debug != 0) {
                            resetPage(pageIndex);
                            currentPanel.revalidate();
                            currentPanel.repaint();
                        }
                        break;
                    case JOptionPane.NO_OPTION:
                        resetPage(pageIndex);
                        currentPanel.revalidate();
                        currentPanel.repaint();
                        break;
                    default:
                        break;
                }
                if (debug == 0) {
                    break dispatch;
                }
            }

            if (command.equals(MessageUtil.getMessage(encodedStrings[46]))) {
                updateLinkRadios();
                if (limitCheck.isSelected()) {
                    ErrorLog.log(10, encodedStrings[61]);
                }
            }
        }

        if (AppContext.debugMode) {
            debug++;
            PrefStore.dispatchFlag = debug;
        }
    }

    private static void updateLinkRadios() {
        boolean enabled = !limitCheck.isSelected();
        noneRadio.setEnabled(enabled);
        fileRadio.setEnabled(enabled);
        folderRadio.setEnabled(enabled);
        customRadio.setEnabled(enabled);
    }

    private void showPage(int pageIndex) {
        int debug = PrefStore.dispatchFlag;
        if (null != currentPanel)
            getContentPane().remove(currentPanel);

        SettingsDialog.pageIndex = pageIndex;
        switch (SettingsDialog.pageIndex) {
            case 0:
                currentPanel = generalPanel;
                if (debug == 0) {
                    break;
                }
            case 1:
                currentPanel = securityPanel;
                if (debug == 0) {
                    break;
                }
            case 2:
                currentPanel = SettingsDialog.datePanel;
                if (debug == 0) {
                    break;
                }
            case 3:
                currentPanel = passwordPanel;
                break;
            default:
                break;
        }

        getContentPane().add(currentPanel, encodedStrings[58]);
        categoryList.setSelectedIndex(SettingsDialog.pageIndex);
        currentPanel.revalidate();
        currentPanel.repaint();
    }

    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        int index = categoryList.getSelectedIndex();
        showPage(index);
    }

    private void resetPage(int pageIndex) {
        int debug = PrefStore.dispatchFlag;
        switch (pageIndex) {
            case 0:
                PrefStore.setDefault(encodedStrings[8]);
                PrefStore.setDefault(encodedStrings[4]);
                PrefStore.setDefault(encodedStrings[9]);
                PrefStore.setDefault(encodedStrings[7]);
                PrefStore.setDefault(encodedStrings[10]);
                PrefStore.setDefault(encodedStrings[5]);
                PrefStore.setDefault(encodedStrings[3]);
                if (debug == 0) {
                    break;
                }
            case 1:
                PrefStore.setDefault(encodedStrings[6]);
                PrefStore.setDefault(encodedStrings[12]);
                PrefStore.setDefault(encodedStrings[14]);
                if (debug == 0) {
                    break;
                }
            case 2:
                PrefStore.setDefault(encodedStrings[1]);
                PrefStore.setDefault(encodedStrings[19]);
                PrefStore.setDefault(encodedStrings[20]);
                openedSeparator = PrefStore.getSetting(encodedStrings[20]);
                if (debug == 0) {
                    break;
                }
            case 3:
                PrefStore.setDefault(encodedStrings[13]);
                PrefStore.setDefault(encodedStrings[0]);
                PrefStore.setDefault(encodedStrings[11]);
                PrefStore.setDefault(encodedStrings[2]);
                break;
            default:
                break;
        }

        PrefStore.flush();
        SettingsDialog.loadSettings();
        SettingsDialog.refreshFields();
    }

    private static void refreshFields() {
        int debug = PrefStore.dispatchFlag;
        boolean timeMode = mode.equals(MessageUtil.getMessage(encodedStrings[27]));

        timeRadio.setSelected(timeMode);
        countRadio.setSelected(!timeMode);
        SettingsDialog.keepField.setText(Integer.toString(keepValue));

        if (mode.equals(encodedStrings[29])) {
            countField.setText(Integer.toString(altCountValue));
            countUnitCombo.setSelectedItem(MessageUtil.getMessage(encodedStrings[34]));
            if (debug != 0) {
                countField.setText(Integer.toString(countValue));
                countUnitCombo.setSelectedItem(MessageUtil.getMessage(encodedStrings[37]));
            }
        } else {
            countField.setText(Integer.toString(countValue));
            countUnitCombo.setSelectedItem(MessageUtil.getMessage(encodedStrings[37]));
        }

        sortCombo.setSelectedItem(sortValue);
        autoCheck.setSelected(autoFlag);
        reverseCheck.setSelected(reverseFlag);

        iconSelection:
        {
            if (iconMode.equals(MessageUtil.getMessage(encodedStrings[48]))) {
                fileRadio.setSelected(true);
                if (debug == 0) {
                    break iconSelection;
                }
            }

            if (iconMode.equals(MessageUtil.getMessage(encodedStrings[43]))) {
                folderRadio.setSelected(true);
                if (debug == 0) {
                    break iconSelection;
                }
            }

            if (iconMode.equals(MessageUtil.getMessage(encodedStrings[44]))) {
                customRadio.setSelected(true);
                if (debug != 0) {
                    noneRadio.setSelected(true);
                }
            } else {
                noneRadio.setSelected(true);
            }
        }

        String modeHolder = PrefStore.getSetting(encodedStrings[19]);

        dayRadio.setSelected(modeHolder.equals(encodedStrings[16]));
        monthRadio.setSelected(modeHolder.equals(encodedStrings[15]));
        yearRadio.setSelected(modeHolder.equals(encodedStrings[17]));
        int formatIndex = DateFormats.findFormatKind();

        if (formatIndex != -1) {
            dateStyleCombo.setSelectedIndex(formatIndex);
            if (debug != 0) {
                modeHolder = PrefStore.getSetting(encodedStrings[19]);
                dateStyleCombo.setSelectedItem(DateFormats.defaultPattern(modeHolder));
            }
        } else {
            modeHolder = PrefStore.getSetting(encodedStrings[19]);
            dateStyleCombo.setSelectedItem(DateFormats.defaultPattern(modeHolder));
        }

        modeHolder = PrefStore.getSetting(encodedStrings[20]);
        separatorCombo.setSelectedItem(modeHolder);
        limitCheck.setSelected(limitFlag);
        updateLinkRadios();
        confirmCheck.setSelected(confirmFlag);
        userField.setText(userValue);
        serverField.setText(serverValue);
        pathField.setText(pathValue);

        if (passwordValue.equals(encodedStrings[56])) {
            passwordValue = "";
        }

        passwordCheck.setSelected(!passwordValue.equals(""));
        passwordField.setText(passwordValue);
        updatePasswordRow();
    }

    private void initUi() {
        setResizable(false);
        setSize((int) AppDisplay.scaleByFontScale(430f), (int) AppDisplay.scaleByFontScale(320f));

        Vector<String> categories = new Vector<String>();
        categories.add(MessageUtil.getMessage(encodedStrings[63]));
        categories.add(MessageUtil.getMessage(encodedStrings[66]));
        categories.add(MessageUtil.getMessage(encodedStrings[22]));
        categories.add(MessageUtil.getMessage(encodedStrings[52]));

        categoryList = new JList(categories);
        JScrollPane scrollPane = new JScrollPane(categoryList);
        scrollPane.setPreferredSize(new Dimension(120, 40));
        scrollPane.setAlignmentX(0.0f);

        JPanel sidePanel = new JPanel();
        sidePanel.setLayout(new BoxLayout(sidePanel, BoxLayout.PAGE_AXIS));

        JLabel sideLabel = new JLabel(MessageUtil.getMessage(encodedStrings[67]));
        sideLabel.setLabelFor(categoryList);

        sidePanel.add(sideLabel);
        sidePanel.add(Box.createRigidArea(new Dimension(0, 5)));
        sidePanel.add(scrollPane);
        sidePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        buildPanels();

        showPage(0);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

        buttonPanel.add(Box.createHorizontalGlue());

        JButton resetButton = createButton(SettingsDialog.resetCommand);
        JButton cancelButton = createButton(SettingsDialog.cancelCommand);
        JButton okButton = createButton(SettingsDialog.okCommand);


        buttonPanel.add(resetButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 0)));
        buttonPanel.add(cancelButton);

        Container content = getContentPane();
        content.add(sidePanel, encodedStrings[64]);
        content.add(currentPanel, encodedStrings[58]);
        content.add(buttonPanel, encodedStrings[65]);
        categoryList.addListSelectionListener(this);
        getRootPane().setDefaultButton(okButton);
        refreshFields();
    }

    private void buildPanels() {
        double fixFactor = AppDisplay.isSupportedLocale() ? 1.3 : 1;
        Dimension buttonSize = new Dimension(
                (int) (AppDisplay.scaleByFontScale(220f) * fixFactor), 30);
        int vSpace = 12;
        buildGeneralPanel(buttonSize, vSpace);
        buildSecurityPanel(buttonSize, vSpace);
        buildDatePanel(buttonSize, vSpace);
        buildPasswordPanel(buttonSize, vSpace);
    }

    private void buildPasswordPanel(Dimension buttonSize, int vSpace) {
        passwordPanel = newPanel();
        int labelW = (int) AppDisplay.scaleByFontScale(65f);
        int fieldW = (int) AppDisplay.scaleByFontScale(160f);
        int columnHeight = (int) AppDisplay.scaleByFontScale(150f);
        int padding = (int) AppDisplay.scaleByFontScale(15f);

        passwordLabelsPanel = new ButtonRow(new Dimension(labelW, columnHeight), 1);
        passwordFieldsPanel = new ButtonRow(new Dimension(fieldW, columnHeight), 1);
        passwordRowPanel = new ButtonRow(new Dimension((int) buttonSize.getWidth(), 200), 0);

        passwordLabelsPanel.addComponent(AppDisplay.verticalStrut((int) AppDisplay.scaleByFontScale(4f)));
        passwordLabelsPanel.addLabel(MessageUtil.getMessage(encodedStrings[51]));
        passwordLabelsPanel.addComponent(AppDisplay.verticalStrut(padding));

        userField = new TextInput(this, null);
        passwordFieldsPanel.addComponent(userField);
        passwordFieldsPanel.addComponent(AppDisplay.verticalGap());

        passwordLabelsPanel.addLabel(MessageUtil.getMessage(encodedStrings[50]));
        passwordLabelsPanel.addComponent(AppDisplay.verticalStrut(padding));

        serverField = new TextInput(this, null);
        passwordFieldsPanel.addComponent(serverField);
        passwordFieldsPanel.addComponent(AppDisplay.verticalGap());

        passwordLabelsPanel.addLabel(MessageUtil.getMessage(encodedStrings[55]));
        passwordLabelsPanel.addComponent(AppDisplay.verticalStrut(padding));

        pathField = new TextInput(this, null);
        passwordFieldsPanel.addComponent(pathField);
        passwordFieldsPanel.addComponent(AppDisplay.verticalGap());

        passwordField = new PasswordInput(this, null);
        passwordField.enableInputMethods(true);
        passwordCheck = new JCheckBox(MessageUtil.getMessage(encodedStrings[54]));

        passwordCheck.addActionListener(new PasswordCheckListener(this));

        passwordHintLabel = new JLabel(MessageUtil.getMessage(encodedStrings[53]) +
                encodedStrings[39]);

        passwordRowPanel.addComponent(passwordLabelsPanel);
        passwordRowPanel.addComponent(passwordFieldsPanel);

        passwordPanel.addComponents(new Component[]{
                createBoldLabel(MessageUtil.getMessage(encodedStrings[52])),
                Box.createVerticalStrut(vSpace),
                passwordRowPanel,
                passwordCheck,
        });
    }

    private static void updatePasswordRow() {
        if (passwordCheck.isSelected()) {
            passwordLabelsPanel.addComponent(passwordHintLabel);
            passwordFieldsPanel.addComponent(passwordField);

            if (PrefStore.dispatchFlag != 0) {
                passwordLabelsPanel.remove(passwordHintLabel);
                passwordFieldsPanel.remove(passwordField);
            }
        } else {
            passwordLabelsPanel.remove(passwordHintLabel);
            passwordFieldsPanel.remove(passwordField);
        }

        passwordLabelsPanel.revalidate();
        passwordLabelsPanel.repaint();
        passwordRowPanel.revalidate();
        passwordRowPanel.repaint();
    }

    private void buildGeneralPanel(Dimension buttonSize, int vSpace) {
        generalPanel = newPanel();

        ButtonRow timeConfigRow = new ButtonRow(buttonSize, 0);
        ButtonRow countConfigRow = new ButtonRow(buttonSize, 0);
        ButtonRow reverseConfigRow = new ButtonRow(buttonSize, 0);
        ButtonRow sortConfigRow = new ButtonRow(buttonSize, 0);
        ButtonRow autoConfigRow = new ButtonRow(buttonSize, 0);
        timeRadio = timeConfigRow.addRadio(MessageUtil.getMessage(encodedStrings[27]),
                mode.equals(MessageUtil.getMessage(encodedStrings[27])));

        StringBuffer prepend = new StringBuffer(timeRadio.getText());
        prepend.append(encodedStrings[39]);

        timeRadio.setText(prepend.toString());
        timeConfigRow.addLabel(MessageUtil.getMessage(encodedStrings[41]));
        keepField = timeConfigRow.addNumberField(Integer.toString(keepValue), 1, 100, 3);
        timeConfigRow.addLabel(MessageUtil.getMessage(encodedStrings[30]));
        timeConfigRow.setLayout(new BoxLayout(timeConfigRow, BoxLayout.X_AXIS));

        if (countValue < 1) {
            countValue = 0;
        }

        if (altCountValue < 1) {
            altCountValue = 0;
        }

        countRadio = countConfigRow.addRadio(MessageUtil.getMessage(encodedStrings[26]),
                mode.equals(encodedStrings[28]) || mode.equals(encodedStrings[29]));

        prepend = new StringBuffer(countRadio.getText());
        prepend.append(encodedStrings[39]);
        countRadio.setText(prepend.toString());
        countConfigRow.addLabel(MessageUtil.getMessage(encodedStrings[35]));

        Vector<String> countUnits = new Vector<String>();
        countUnits.add(MessageUtil.getMessage(encodedStrings[37]));
        countUnits.add(MessageUtil.getMessage(encodedStrings[34]));

        String beforeTime;
        String sel;
        if (mode.equals(encodedStrings[29])) {
            beforeTime = Integer.toString(altCountValue);
            sel = MessageUtil.getMessage(encodedStrings[34]);

            if (PrefStore.dispatchFlag != 0) {
                beforeTime = Integer.toString(countValue);
                sel = MessageUtil.getMessage(encodedStrings[37]);
            }
        } else {
            beforeTime = Integer.toString(countValue);
            sel = MessageUtil.getMessage(encodedStrings[37]);
        }
        countField = countConfigRow.addNumberField(beforeTime, 1, 100, 3);
        countConfigRow.addLabel(" ");
        countUnitCombo = countConfigRow.addComboBox(countUnits, sel);
        countUnitCombo.addItemListener(new CountUnitListener(this));

        boolean everyTime = mode.equals(MessageUtil.getMessage(encodedStrings[27]));
        timeRadio.setSelected(everyTime);
        countRadio.setSelected(!everyTime);
        timeGroup = new ButtonGroup();
        timeGroup.add(timeRadio);
        timeGroup.add(countRadio);
        reverseCheck = reverseConfigRow.addCheckBox(MessageUtil.getMessage(
                encodedStrings[40]), reverseFlag);

        Vector<String> sortSel = new Vector<String>();
        sortSel.add(MessageUtil.getMessage(encodedStrings[33]));
        sortSel.add(MessageUtil.getMessage(encodedStrings[36]));

        sortConfigRow.addLabel(MessageUtil.getMessage(encodedStrings[25]));
        sortCombo = sortConfigRow.addComboBox(sortSel, sortValue);
        sortConfigRow.addLabel(MessageUtil.getMessage(encodedStrings[38]));
        autoCheck = autoConfigRow.addCheckBox(MessageUtil.getMessage(
                encodedStrings[32]), autoFlag);

        generalPanel.addComponents(new Component[]{
                createBoldLabel(
                        MessageUtil.getMessage(encodedStrings[31])),
                Box.createVerticalStrut(vSpace),
                timeConfigRow, countConfigRow,
                reverseConfigRow, sortConfigRow,
                autoConfigRow
        });
    }

    private void buildSecurityPanel(Dimension buttonSize, int vSpace) {
        int debug = PrefStore.dispatchFlag;
        securityPanel = newPanel();
        ButtonRow iconSettings = new ButtonRow(buttonSize, 0);

        String none = MessageUtil.getMessage(encodedStrings[45]);
        String file = MessageUtil.getMessage(encodedStrings[48]);
        String folder = MessageUtil.getMessage(encodedStrings[43]);
        String custom = MessageUtil.getMessage(encodedStrings[44]);

        String iconLabelValue = "";
        iconText:
        {
            if (iconMode.equals(none)) {
                iconLabelValue = "";
                if (debug == 0) {
                    break iconText;
                }
            }

            if (iconMode.equals(file)) {
                iconLabelValue = SettingsDialog.fileLabel;
                if (debug == 0) {
                    break iconText;
                }
            }

            if (iconMode.equals(folder)) {
                iconLabelValue = SettingsDialog.folderLabel;
                if (debug == 0) {
                    break iconText;
                }
            }

            if (iconMode.equals(custom)) {
                iconLabelValue = SettingsDialog.customLabel;
            }
        }

        iconLabel = iconSettings.addIconLabel(iconLabelValue,
                new ImageIcon(AppDisplay.getDataDir() + encodedStrings[47]));

        noneRadio = iconSettings.addRadio(none, iconMode.equals(none));
        fileRadio = iconSettings.addRadio(file, iconMode.equals(file));
        folderRadio = iconSettings.addRadio(folder, iconMode.equals(folder));
        customRadio = iconSettings.addRadio(custom, iconMode.equals(custom));

        iconGroup = new ButtonGroup();
        iconGroup.add(noneRadio);
        iconGroup.add(fileRadio);
        iconGroup.add(folderRadio);
        iconGroup.add(customRadio);

        noneRadio.addActionListener(new NoneRadioListener(this));

        fileRadio.addActionListener(new FileRadioListener(this));

        folderRadio.addActionListener(new FolderRadioListener(this));

        customRadio.addActionListener(new CustomRadioListener(this));

        ButtonRow limitAccess = new ButtonRow(buttonSize, 0);
        limitCheck = limitAccess.addCheckBox(MessageUtil.getMessage(encodedStrings[46]),
                limitFlag);
        limitCheck.addActionListener(this);

        ButtonRow confirmSettings = new ButtonRow(buttonSize, 0);
        confirmCheck = confirmSettings.addCheckBox(MessageUtil.getMessage(encodedStrings[49]),
                confirmFlag);

        securityPanel.addComponents(new Component[]{
                createBoldLabel(MessageUtil.getMessage(encodedStrings[42])),
                Box.createVerticalStrut(vSpace),
                iconLabel, noneRadio, fileRadio, folderRadio, customRadio,
                limitAccess, confirmSettings
        });
    }

    private void buildDatePanel(Dimension buttonSize, int vSpace) {
        datePanel = newPanel();
        datePanel.add(createBoldLabel(MessageUtil.getMessage(encodedStrings[22])));
        datePanel.add(Box.createVerticalStrut(vSpace));
        datePanel.addLabel(MessageUtil.getMessage(encodedStrings[21]));
        dayRadio = datePanel.addRadio(dayKey, false);
        monthRadio = datePanel.addRadio(monthKey, false);
        yearRadio = datePanel.addRadio(yearKey, false);

        DateModeListener orderListener = new DateModeListener(this);
        dayRadio.addActionListener(orderListener);
        monthRadio.addActionListener(orderListener);
        yearRadio.addActionListener(orderListener);

        dateGroup = new ButtonGroup();
        dateGroup.add(dayRadio);
        dateGroup.add(monthRadio);
        dateGroup.add(yearRadio);

        String savedFormat = PrefStore.getSetting(encodedStrings[1]);
        String savedSeparator = PrefStore.getSetting(encodedStrings[20]);
        Vector datePatterns = DateFormats.formatAll(Calendar.getInstance().getTime(),
                PrefStore.getSetting(encodedStrings[19]));

        ButtonRow patternRow = new ButtonRow(buttonSize, 0);
        dateStyleCombo = patternRow.addComboBox(datePatterns, savedFormat);

        ButtonRow separatorRow = new ButtonRow(buttonSize, 0);
        separatorRow.addLabel(encodedStrings[24]);
        separatorCombo = separatorRow.addComboBox(MessageUtil.dateSeparators, savedSeparator);
        separatorCombo.addItemListener(new DateFormatListener(this, savedSeparator));
        datePanel.add(separatorRow);
        datePanel.add(patternRow);
        datePanel.add(Box.createVerticalStrut(vSpace));

        dateCheck = new ButtonRow(buttonSize, 0).addCheckBox(encodedStrings[23], dateFlag);
        datePanel.add(dateCheck);
    }

    private ButtonRow newPanel() {
        ButtonRow panel = new ButtonRow(new Dimension(240, 200), 1);
        panel.setBorder(BorderFactory.createEmptyBorder(25, 10, 10, 10));
        return panel;
    }

    private JButton createButton(String cmd) {
        JButton button = new JButton(cmd);
        button.setActionCommand(cmd);
        button.addActionListener(this);
        return button;
    }

    private JLabel createBoldLabel(String text) {
        JLabel label = new JLabel(text);
        label.setFont(new Font(label.getFont().getName(), Font.BOLD, label.getFont().getSize()));
        return label;
    }

    private static void refreshDateFormats() {
        int debug = PrefStore.dispatchFlag;

        if (null != dateStyleCombo) {
            String order;
            if (dayRadio.isSelected() && debug == 0) {
                order = encodedStrings[16];
            } else if (monthRadio.isSelected()) {
                order = encodedStrings[15];
                if (debug != 0) {
                    order = encodedStrings[17];
                }
            } else {
                order = encodedStrings[17];
            }

            int kindFmtIndex = dateStyleCombo.getSelectedIndex();
            dateStyleCombo.removeAllItems();
            Iterator patterns = DateFormats.formatAll(Calendar.getInstance().getTime(), order).iterator();

            while (patterns.hasNext()) {
                String transform = (String) patterns.next();
                dateStyleCombo.addItem(transform);
                if (debug != 0) {
                    dateStyleCombo.setSelectedItem(DateFormats.defaultPattern(order));
                    return;
                }
            }

            if (kindFmtIndex != -1) {
                dateStyleCombo.setSelectedIndex(kindFmtIndex);
                if (debug == 0) {
                    return;
                }
            }

            dateStyleCombo.setSelectedItem(DateFormats.defaultPattern(order));
        }
    }

    static void refreshPasswordRow() {
        updatePasswordRow();
    }

    static int getAltCountValue() {
        return altCountValue;
    }

    static NumberField getCountField() {
        return countField;
    }

    static int getCountValue() {
        return countValue;
    }

    static JLabel getIconLabel() {
        return iconLabel;
    }

    static String getFileLabel() {
        return fileLabel;
    }

    static String getFolderLabel() {
        return folderLabel;
    }

    static String getCustomLabel() {
        return customLabel;
    }

    static void refreshDateList() {
        refreshDateFormats();
    }

    static JComboBox getSeparatorCombo() {
        return separatorCombo;
    }

    static Dimension getFieldSize() {
        return fieldSize;
    }

    static {
        resultCode = 2;
        cancelCommand = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000f\u0011tQy\u0000")));
        okCommand = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u0003\u001b")));
        resetCommand = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001e\u0015iWh")));
        fileLabel = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001cz\u0005\u001c\u007f|s\u0018\u0015")));
        folderLabel = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001cz\u0003\u001c~Wn\"\u001fnW")));
        customLabel = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001c\u007f\u0019\u0003n]q\"\u001fnW")));
        currentPanel = null;
        generalPanel = null;
        securityPanel = null;
        datePanel = null;
        passwordPanel = null;
        passwordLabelsPanel = null;
        passwordFieldsPanel = null;
        passwordRowPanel = null;
        pageIndex = 0;
        keepField = null;
        timeRadio = null;
        countRadio = null;
        countField = null;
        countUnitCombo = null;
        timeGroup = null;
        reverseCheck = null;
        sortCombo = null;
        autoCheck = null;
        iconLabel = null;
        noneRadio = null;
        fileRadio = null;
        folderRadio = null;
        customRadio = null;
        iconGroup = null;
        separatorCombo = null;
        dateStyleCombo = null;
        dayRadio = null;
        monthRadio = null;
        yearRadio = null;
        dateGroup = null;
        dateCheck = null;
        limitCheck = null;
        confirmCheck = null;
        userField = null;
        serverField = null;
        pathField = null;
        passwordField = null;
        passwordCheck = null;
        passwordHintLabel = null;
        fieldSize = new Dimension(180, 20);
        mode = "";
        keepValue = 0;
        countValue = 0;
        altCountValue = 0;
        sortValue = "";
        autoFlag = false;
        reverseFlag = false;
        iconMode = "";
        limitFlag = false;
        confirmFlag = true;
        dateFormat = "";
        dateMode = "";
        dateSeparator = "";
        dateFlag = true;
        userValue = "";
        serverValue = "";
        pathValue = "";
        passwordValue = "";
        editMode = false;
        dayKey = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u0008\u0011nW2\u0008\u0011ctu\u001e\u0003n")));
        monthKey = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u0008\u0011nW2\u0001\u001ftFt*\u0019hAh")));
        yearKey = MessageUtil.getMessage(xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u0008\u0011nW2\u0015\u0015{@Z\u0005\u0002iF")));
        encodedStrings = new String[]{
                xorToString(toXorChars("\u0011yQs\u0019\u001en\u001co\t\u0002lWn")), xorToString(toXorChars("\u0014{FyB\u0000{Fh\t\u0002t")),
                xorToString(toXorChars("\u0011yQs\u0019\u001en\u001cl\r\u0003iEs\u001e\u0014")), xorToString(toXorChars("\u0017\u007f\\y\u001e\u0011v\u001cn\t\u0006\u007f@o\t")),
                xorToString(toXorChars("\u0017\u007f\\y\u001e\u0011v\u001cw\t\u0015j")), xorToString(toXorChars("\u0017\u007f\\y\u001e\u0011v\u001c}\u0019\u0004u}l\t\u001e")),
                xorToString(toXorChars("\u0003\u007fQi\u001e\u0019nK2\u0000\u0019tYQ\u0003\u0014\u007f")), xorToString(toXorChars("\u0017\u007f\\y\u001e\u0011v\u001c}\u0000\u0004Y]i\u0002\u0004")),
                xorToString(toXorChars("\u0017\u007f\\y\u001e\u0011v\u001cq\u0003\u0014\u007f")), xorToString(toXorChars("\u0017\u007f\\y\u001e\u0011v\u001c\u007f\u0003\u0005tF")),
                xorToString(toXorChars("\u0017\u007f\\y\u001e\u0011v\u001co\u0003\u0002n")), xorToString(toXorChars("\u0011yQs\u0019\u001en\u001cl\r\u0004r")),
                xorToString(toXorChars("\u0003\u007fQi\u001e\u0019nK2\u0000\u0019w[h")), xorToString(toXorChars("\u0011yQs\u0019\u001en\u001ci\u001f\u0015h")),
                xorToString(toXorChars("\u0003\u007fQi\u001e\u0019nK2\u000f\u001ftTu\u001e\u001d")), xorToString(toXorChars("\u001d~K")), xorToString(toXorChars("\u0014wK")), xorToString(toXorChars("\twV")),
                xorToString(toXorChars("\u0014{FyB\u0005iWL\u001e\u001fpW\u007f\u0018")), xorToString(toXorChars("\u0014{FyB\u001fhVy\u001e")),
                xorToString(toXorChars("\u0014{FyB\u0003\u007fB}\u001e\u0011n]n")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u0008\u0011nW2\u0003\u0002~Wn")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u0008\u0011nW")), xorToString(toXorChars("%iW<\u0018\u0018\u007f\u0012l\u001e\u001fpW\u007f\u0018Wi\u0012x\r\u0004\u007f\u0012z\u0003\u0002wSh")),
                xorToString(toXorChars("#\u007fB}\u001e\u0011n]nVP")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4As\u001e\u0004XK")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Pe-\u0017\u007f")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Wj\t\u0002cdu\u001f\u0019n")), xorToString(toXorChars("\u0014{Ko")),
                xorToString(toXorChars("\u0007\u007fWw\u001f")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Wr\u0018\u0002sWo")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Fu\u0018\u001c\u007f")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Si\u0018\u001fUBy\u0002")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4As\u001e\u0004L[o\u0005\u0004")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Ey\t\u001bi")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Yy\t\u0000\\]n")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4As\u001e\u0004TSq\t")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4V}\u0015\u0003")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4As\u001e\u0004[Th\t\u0002")),
                xorToString(toXorChars("&")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4@y\u001a\u0015hAy")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c4Yy\t\u0000")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001ch\u0005\u0004vW")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001cz\u0003\u001c~Wn\u001f")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001c}\u0000\u001c")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001cr\u0003\u001e\u007f")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001cp\u0005\u001dsF")), xorToString(toXorChars("\u001cs\\wB\u0000tU")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001cz\u0005\u001c\u007fA")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c\u001c\u007f\u0003\u001e|[n\u0001")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\r\u0013y]i\u0002\u00044Ay\u001e\u0006\u007f@")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\r\u0013y]i\u0002\u00044Go\t\u0002")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\r\u0013y]i\u0002\u0004")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\r\u0013y]i\u0002\u00044B}\u001f\u0003m]n\u0008")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\r\u0013y]i\u0002\u00044@y\u0001\u0015wPy\u001e")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\r\u0013y]i\u0002\u00044B}\u0018\u0018")),
                xorToString(toXorChars("Xt]r\tY")), xorToString(toXorChars("$rW<\r\u0013y]i\u0002\u0004:\\y\t\u0014i\u0012}L\u0005iWnL\u001e{_yL\u001f|\u0012*L\u0013rSn\r\u0013nWn\u001fPu@<\u0001\u001fhW0L\u0011:Ay\u001e\u0006\u007f@<\u0002\u0011wW<\u0003\u0016:\u0001<\u0003\u0002:_s\u001e\u0015:Sr\u0008P{\u0012l\r\u0004r\u001c")), xorToString(toXorChars("3\u007f\\h\t\u0002")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001e\u0015iWhB\u0004sFp\t")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001e\u0015iWhB\u0001oWo\u0018\u0019u\\")),
                xorToString(toXorChars("$rW<\u0000\u0019tY<\u000f\u0018u[\u007f\t\u0003:Sn\tPv]\u007f\u0007\u0015~\u001c")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001e\u0015iWhB\u0018s\\h")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u000b\u0015tWn\r\u001c")), xorToString(toXorChars("'\u007fAh")), xorToString(toXorChars("#uGh\u0004")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001f\u0015yGn\u0005\u0004c")),
                xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u001c\u0011}Wo")), xorToString(toXorChars("\u0003\u007fFh\u0005\u001e}A2\u0018\u0019n^y"))
        };
    }

    // First stage of decoding the stored string constants.
    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        for (int len; (len = chars.length) < 2; ) {
            if (len != 0) {
                chars[0] = (char) (chars[0] ^ 'l');
                break;
            }
        }
        return chars;
    }

    // Second stage: applies the rolling XOR key and interns the result.
    private static String xorToString(char[] chars) {
        int i = 0;
        for (int len = chars.length; i < len; ++i) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 112;
                    break;
                case 1:
                    mask = 26;
                    break;
                case 2:
                    mask = 50;
                    break;
                case 3:
                    mask = 28;
                    break;
                default:
                    mask = 108;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

}
