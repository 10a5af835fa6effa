/*
 * A Swing panel that stacks its components in one row or column and puts a fixed gap between
 * neighbours. Every add method except addGlue goes through append, which inserts the spacer strut
 * and left-aligns the component before adding it. The preferred size is the size given at
 * construction plus the border insets, unless a preferred size has been set explicitly. Radio
 * buttons added here share a single ButtonGroup, so selecting one deselects the others in the same
 * row.
 */
package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/** A panel laying out its components along one axis with a gap between them. */
public class ButtonRow extends JPanel {
    private final int axis;
    private final int gap;
    private final ButtonGroup radios = new ButtonGroup();
    private final Dimension size;

    public ButtonRow(Dimension size, int axis) {
        this(size, axis, 0);
    }

    public ButtonRow(Dimension size, int axis, int gap) {
        // Any axis value other than BoxLayout.Y_AXIS is treated as X_AXIS, so the strut and
        // separator choices below only ever see these two values.
        this.axis = axis == BoxLayout.Y_AXIS ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS;
        this.gap = gap;
        this.size = size;
        setLayout(new BoxLayout(this, this.axis));
        setAlignmentX(Component.LEFT_ALIGNMENT);
    }

    /** The size given, plus the border. */
    @Override
    public Dimension getPreferredSize() {
        // An explicitly set preferred size takes precedence over the fixed size plus insets.
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        java.awt.Insets in = getInsets();
        return new Dimension(size.width + in.left + in.right, size.height + in.top + in.bottom);
    }

    private <T extends Component> T append(T c) {
        // A strut is added only before the second and later components. For example, a gap of 4
        // with three components adds two struts, giving 8 pixels of spacing in total.
        if (gap > 0 && getComponentCount() > 0) {
            add(axis == BoxLayout.X_AXIS ? Box.createHorizontalStrut(gap) : Box.createVerticalStrut(gap));
        }
        if (c instanceof javax.swing.JComponent) {
            ((javax.swing.JComponent) c).setAlignmentX(Component.LEFT_ALIGNMENT);
        }
        add(c);
        return c;
    }

    public Component addComponent(Component c) {
        return append(c);
    }

    public void addComponents(Component[] cs) {
        for (Component c : cs) {
            append(c);
        }
    }

    public void addContent(Component c) {
        append(c);
    }

    /**
     * Glue goes straight to add, without append, so no strut is placed before it and its alignment
     * is left unchanged.
     */
    public void addGlue(Component glue) {
        add(glue);
    }

    public JLabel addLabel(String text) {
        return append(new JLabel(text));
    }

    public JLabel addIconLabel(String text, ImageIcon icon) {
        return append(new JLabel(text, icon, SwingConstants.LEFT));
    }

    public SizedLabel addSizedLabel(SizedLabel label) {
        return append(label);
    }

    public void addSeparator() {
        // The separator runs across the row's axis: a vertical line in a horizontal row, and a
        // horizontal line in a vertical column.
        JSeparator separator = append(new JSeparator(axis == BoxLayout.X_AXIS ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL));
        // The maximum size stops BoxLayout from widening the line. In a row it is 2 pixels wide
        // and as tall as the given size; in a column it is 2 pixels high and can stretch to any
        // width.
        separator.setMaximumSize(axis == BoxLayout.X_AXIS ? new Dimension(2, size.height) : new Dimension(Integer.MAX_VALUE, 2));
    }

    public JCheckBox addCheckBox(String text, boolean selected) {
        return append(new JCheckBox(text, selected));
    }

    /** A radio button in this row's own group. */
    public JRadioButton addRadio(String text, boolean selected) {
        JRadioButton b = append(new JRadioButton(text, selected));
        // The label becomes the action command, so the group's selected button can be identified
        // by its text.
        b.setActionCommand(text);
        radios.add(b);
        return b;
    }

    public JRadioButton addRadioButton(String text, boolean selected) {
        return addRadio(text, selected);
    }

    public NumberField addNumberField(String text, int min, int max, int columns) {
        NumberField f = new NumberField(text, columns);
        f.setRange(min, max);
        return append(f);
    }

    public JComboBox addComboBox(Vector<String> items, String selected) {
        JComboBox combo = new JComboBox(items);
        if (selected != null) {
            combo.setSelectedItem(selected);
        }
        // The maximum size is capped at the preferred size so that BoxLayout does not stretch the
        // combo box to fill the row.
        combo.setMaximumSize(combo.getPreferredSize());
        return append(combo);
    }
}
