package com.brabeza.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SelectionDialog extends JDialog implements ActionListener {

    private static final String cancelLabel;
    private static final String okLabel;
    private static final String customLabel;
    private static SelectionDialog instance = null;

    private static JPanel contentPanel = null;
    private static JComboBox valueCombo = null;
    private static JTextField customField = null;
    private static RowSource source = null;
    private static String selectedValue = null;
    private static DialogHandler handler = null;
    public static int column = -1;
    public static int result = 2;

    static {
        cancelLabel = MessageUtil.getMessage(decodeChars(toXorChars("\u000cK4\"7\u000bG7)z\u001cO6$1\u0013")));
        okLabel = MessageUtil.getMessage(decodeChars(toXorChars("\u000cK4\"7\u000bG7)z\u0010E")));
        customLabel = MessageUtil.getMessage(decodeChars(toXorChars("\u000cK4\"7\u000bG7)z\u001c[+3;\u0012")));
    }

    private static final String[] encodedStrings = {
        decodeChars(toXorChars(",A-3<")),
        decodeChars(toXorChars("<K631\r")),
        decodeChars(toXorChars("\u0011")),
        decodeChars(toXorChars("\u000cK4\"7\u000bG7)z\tO421")),
        decodeChars(toXorChars("\u000cK4\"7\u000bG7)z\u000bG,+1")),
        decodeChars(toXorChars("<K631\r"))
    };

    SelectionDialog() {
        super(AppContext.mainFrame);
        boolean flag = Canvas.flowFlag;

        setModal(true);
        setResizable(false);
        buildUi();
        getContentPane().add(contentPanel, encodedStrings[5]);
        pack();
        handler = new DialogHandler(this);

        setSize((int) getSize().getWidth() + 25, (int) getSize().getHeight());
        setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
        setTitle(MessageUtil.getMessage(encodedStrings[4]));

        if (AppContext.flowEnabled) { Canvas.flowFlag = !flag; }
    }

    public static void show(RowSource source, int column) {
        SelectionDialog.source = source;
        SelectionDialog.column = column;

        Frame parentFrame = JOptionPane.getFrameForComponent(AppContext.mainFrame);

        if (instance == null) instance = new SelectionDialog();

        refreshItems();

        instance.setLocationRelativeTo(parentFrame);
        instance.setVisible(true);
    }


    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            valueCombo.addActionListener(this);
            customField.setEditable(false);
            customField.setEnabled(false);
            customField.setText("");

            if (Canvas.flowFlag) {
                valueCombo.removeActionListener(this);
            }
        } else {
            valueCombo.removeActionListener(this);
        }
        super.setVisible(visible);
    }

    private static void refreshItems() {
        TreeSet<String> uniqueValues = new TreeSet<>();
        valueCombo.removeAllItems();
        valueCombo.addItem("");
        valueCombo.addItem(customLabel);
        boolean flag = Canvas.flowFlag;

        int i = 0;
        while (i < source.rowCount()) {
            Object obj = source.valueAt(i, column);
            if (null != obj) {
                String value = (obj instanceof Date) ? DateFormats.formatDefault((Date) obj) : obj.toString();

                if (flag) {
                    value = obj.toString();
                }

                if (uniqueValues.add(value)) {
                    valueCombo.addItem(value);
                }
            }
            i++;
            if (flag) {
                break;
            }
        }
    }


    private void enableTextField() {
        customField.setEditable(true);
        customField.setEnabled(true);
    }

    private void disableTextField() {
        customField.setEditable(false);
        customField.setEnabled(false);
    }

    private void buildUi() {
        selectedValue = null;

        JButton cancelBtn = createButton(cancelLabel);
        JButton okBtn = createButton(okLabel);
        valueCombo = new JComboBox();

        contentPanel = new JPanel();
        customField = new JTextField();
        customField.setEditable(false);
        customField.setEnabled(false);

        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        JLabel msgLabel = new JLabel(MessageUtil.getMessage(encodedStrings[3]) + encodedStrings[2]);

        msgLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        valueCombo.setAlignmentX(Component.LEFT_ALIGNMENT);

        contentPanel.add(msgLabel);
        contentPanel.add(Box.createVerticalStrut(5));
        contentPanel.add(valueCombo);
        contentPanel.add(Box.createVerticalStrut(5));
        contentPanel.add(customField);
        contentPanel.add(Box.createVerticalStrut(10));

        JPanel footer = new JPanel();
        footer.setLayout(new BoxLayout(footer, BoxLayout.LINE_AXIS));
        footer.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

        footer.add(Box.createHorizontalGlue());
        footer.add(okBtn);
        footer.add(Box.createRigidArea(new Dimension(10, 0)));
        footer.add(cancelBtn);

        Container cPane = getContentPane();
        cPane.add(contentPanel, encodedStrings[1]);
        cPane.add(footer, encodedStrings[0]);

        getRootPane().setDefaultButton(okBtn);
    }

    private JButton createButton(String label) {
        JButton button = new JButton(label);
        button.setActionCommand(label);
        button.addActionListener(this);
        return button;
    }

    public void actionPerformed(ActionEvent ev) {
        boolean flag = Canvas.flowFlag;

        String command = ev.getActionCommand();
        Object src = ev.getSource();

        if (src.equals(valueCombo)) {
            if (valueCombo.getSelectedItem().equals(customLabel)) {
                enableTextField();
                if (!flag) return;
            }
            disableTextField();
            if (!flag) return;
        }

        if (command.equals(cancelLabel)) {
            result = 2;
            if (!flag) {
                setVisible(false);
                return;
            }
        }

        if (command.equals(okLabel)) {
            selectedValue = (String) valueCombo.getSelectedItem();

            if (customLabel.equals(selectedValue)) {
                selectedValue = customField.getText();
            }

            if (selectedValue == null || "".equals(selectedValue.trim())) {
                result = 2;
                if (flag) {
                    result = 1;
                }
            } else {
                result = 1;
            }
        }

        setVisible(false);
    }

    public static boolean isSpecialCode(int code) {
        if (instance == null) instance = new SelectionDialog();
        return code >= 150 && code <= 179 || code == 1;
    }

    public static String getSelectedValue() { return selectedValue; }

    public static DialogHandler getHandler() {
        if (instance == null) instance = new SelectionDialog();
        return handler;
    }

    public static boolean isCustomSelected() {
        return valueCombo.getSelectedItem().equals(customLabel);
    }

    private static char[] toXorChars(final String text) {
        char[] chars = text.toCharArray();
        int xorKey = 84;
        int length;
        do {
            length = chars.length;
            if (length >= 2) {
                return chars;
            }
        } while (length == 0);

        chars[0] = (char) (chars[0] ^ xorKey);
        return chars;
    }

    private static String decodeChars(final char[] xor) {
        boolean flag = true;
        int index = 0;
        int keyIndex = 0;
        char[] current = xor;

        if (current.length > 1) {
            flag = false;
        } else {
            keyIndex = 0;
        }

        char[] data = current;

        do {
            if (flag) {
                int length = current.length;
                if (length <= index) {
                    return new String(current).intern();
                }
                data = current;
                keyIndex = index;
            }

            char c = data[keyIndex];

            int mod = index % 5;
            int keyByte;

            if (mod == 0) keyByte = 127;
            else if (mod == 1) keyByte = 46;
            else if (mod == 2) keyByte = 88;
            else if (mod == 3) keyByte = 71;
            else keyByte = 84;

            data[keyIndex] = (char) (c ^ keyByte);

            index++;

            int newLength = current.length;
            flag = newLength != 0;
        } while (true);
    }
}
