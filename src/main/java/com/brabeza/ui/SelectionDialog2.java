package com.brabeza.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import com.brabeza.TreeNode;

public class SelectionDialog2 extends JDialog implements TableModelListener, MouseListener, WindowListener{
    private String confirmLabel = MessageUtil.getMessage(strings[1]);
    private String cancelLabel = MessageUtil.getMessage(strings[4]);
    private Vector<TreeNode> selected = null;
    private LinkedList<TreeNode> items = null;
    SelectionTableModel model = null;

    JTable table = null;
    JScrollPane scrollPane = null;
    Boolean[] checked = null;
    private static final String checkAllLabel;
    private static final String uncheckAllLabel;
    private static final String fromMarksLabel;

    static {
        checkAllLabel = MessageUtil.getMessage(decodeString(xorChars("s\u0010A\u0013]uVM\u0014Ks\u0013o\u0010B")));
        uncheckAllLabel = MessageUtil.getMessage(decodeString(xorChars("s\u0010A\u0013]uV[\u0012Mx\u001dM\u0017o|\u0014")));
        fromMarksLabel = MessageUtil.getMessage(decodeString(xorChars("s\u0010A\u0013]uVH\u000eA}5O\u000eEc")));
    }

    public SelectionDialog2(){
        super(AppContext.mainFrame);
        setModal(true);
        setResizable(false);
        setSize((int)AppDisplay.scaleByFontScale(600.0F),(int)AppDisplay.scaleByFontScale(500.0F));

        JLabel l = new JLabel(MessageUtil.getMessage(strings[0]));

        JLabel checkAll = new JLabel(checkAllLabel);
        JLabel uncheckAll = new JLabel(uncheckAllLabel);
        JLabel toggleCheck = new JLabel(fromMarksLabel);

        Font font = new Font(AppDisplay.getFont().getName(), Font.BOLD, AppDisplay.getFont().getSize());

        checkAll.setFont(font);
        checkAll.setForeground(Color.blue);
        checkAll.addMouseListener(this);

        uncheckAll.setFont(font);
        uncheckAll.setForeground(Color.blue);
        uncheckAll.addMouseListener(this);

        toggleCheck.setFont(font);
        toggleCheck.setForeground(Color.blue);
        toggleCheck.addMouseListener(this);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.LINE_AXIS));
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.add(Box.createHorizontalGlue());

        addWindowListener(this);

        ConfirmAction confirm = new ConfirmAction(this, confirmLabel);
        CancelAction cancel = new CancelAction(this, cancelLabel);

        JButton confirmButton = new JButton(confirm);
        JButton cancelButton = new JButton(cancel);
        buttonPanel.add(l);
        buttonPanel.add(Box.createRigidArea(new Dimension(10,0)));
        buttonPanel.add(checkAll);
        buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));
        buttonPanel.add(uncheckAll);
        buttonPanel.add(Box.createRigidArea(new Dimension(5,0)));
        buttonPanel.add(toggleCheck);
        buttonPanel.add(Box.createRigidArea(new Dimension(100,0)));
        buttonPanel.add(confirmButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10,0)));
        buttonPanel.add(cancelButton);

        Container contentPane = getContentPane();
        table = new SelectionTable(this);
        scrollPane = new JScrollPane(table);
        Dimension d = new Dimension(100, (int)(420.0F*AppDisplay.getFontScale()));
        scrollPane.setPreferredSize(d);
        contentPane.add(scrollPane, strings[3]);
        contentPane.add(buttonPanel, strings[2]);
        getRootPane().setDefaultButton(confirmButton);
        scrollPane.revalidate();
        scrollPane.repaint();
    }

    void  open(final Vector<TreeNode> selected){
        model = new SelectionTableModel(this);
        TableColumn tablecolumn1 = new TableColumn(0, 30);
        TableColumn tablecolumn2 = new TableColumn(0, 20);
        TableColumn tablecolumn3 = new TableColumn(0, 330);
        TableColumn tablecolumn4 = new TableColumn(0, 60);
        TableColumn tablecolumn5 = new TableColumn(0, 60);
        table.addColumn(tablecolumn1);
        table.addColumn(tablecolumn2);
        table.addColumn(tablecolumn3);
        table.addColumn(tablecolumn4);
        table.addColumn(tablecolumn5);

        original = (Vector)selected.clone();
        this.selected = selected;
        items = AppContext.getEvent().getNodes();

        checked = new Boolean[items.size()];
        for(int i = 0; i < checked.length; ++i) {
             checked[i] = this.selected.contains(items.get(i));
        }
        table.setModel(model);
        table.getModel().addTableModelListener(this);
        table.setPreferredScrollableViewportSize(table.getPreferredSize());
        table.getTableHeader().setReorderingAllowed(false);
        SelectionCellRenderer renderer = new SelectionCellRenderer(this);
        int i = 0;
        do {
            javax.swing.table.TableColumn tc = table.getColumnModel().getColumn(i);
            dw:
            switch (i) {
                case 0:
                    tc.setPreferredWidth(30);
                    tc.setHeaderValue(MessageUtil.getMessage(strings[8]));
                    break dw;
                case 1:
                    tc.setPreferredWidth(50);
                    tc.setHeaderValue(MessageUtil.getMessage(strings[6]));
                    tc.setCellRenderer(renderer);
                    break dw;
                case 2:
                    tc.setPreferredWidth(300);
                    tc.setHeaderValue(MessageUtil.getMessage(strings[5]));
                    break dw;
                case 3:
                    tc.setHeaderValue(MessageUtil.getMessage(strings[9]));
                    tc.setPreferredWidth(60);
                    tc.setCellRenderer(renderer);
                    break dw;
                case 4:
                    tc.setHeaderValue(MessageUtil.getMessage(strings[7]));
                    tc.setPreferredWidth(60);
                    tc.setCellRenderer(renderer);
            }
        } while(++i<5);
        setLocation(30,30);
        setLocationRelativeTo(AppContext.mainFrame);
        setVisible(true);
    }

    private void accept(){
        SelectionController.getInstance().setSelection(selected,true);
        original = null;
        selected = null;
        setVisible(false);
    }

    private void fillSelected(Vector<TreeNode> selection){
        if(selection != null){
            selection.clear();
            for(int i = 0; i<items.size();i++) {
                 Boolean b = (Boolean) model.getValueAt(i, 0);
                int uid = Integer.valueOf(((String)model.getValueAt(i, 1)).trim());
                TreeNode activity = AppContext.getEvent().getNode(uid);
                if(b){
                    selection.add(activity);
                }
            }
        }
    }

    private Vector<TreeNode> original;
    private void cancel(){
        SelectionController.getInstance().setSelection(original,false);
        original = null;
        selected = null;
        setVisible(false);
    }

    public void tableChanged(TableModelEvent e){
        int col = e.getColumn();
        if(col != 0){
            return;
        }
        int row = e.getFirstRow();
        TableModel m = (TableModel)e.getSource();
        checked[row] = (Boolean)m.getValueAt(row, col);
    }

    public void mouseClicked(MouseEvent e) {
        Object src = e.getSource();
        if(src instanceof JLabel){
            JLabel label = (JLabel)src;
            if(label.getText().equals(fromMarksLabel)){
                for(int i = 0; i< checked.length; i++) {
                    checked[i] = (Boolean)items.get(i).getProperty(TreeNode.MARKED);
                }
            }else if(label.getText().equals(checkAllLabel)){
                for(int i = 0; i< checked.length; i++) {
                     checked[i] = true;
                }
            }else{
                for(int i = 0; i< checked.length; i++) {
                     checked[i] = false;
                }
            }
            e.consume();
            scrollPane.revalidate();
            scrollPane.repaint();
            fillSelected(selected);
            SelectionController.getInstance().setSelection(selected,false);
        }
    }

    public void mousePressed(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void windowOpened(WindowEvent e) {}

    public void windowClosing(WindowEvent e) {
        cancel();
    }

    public void windowClosed(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowActivated(WindowEvent e) {}

    public void windowDeactivated(WindowEvent e) {}

    static void acceptSelection(SelectionDialog2 dialog) {
        dialog.accept();
    }

    static void cancelSelection(SelectionDialog2 dialog) {
        dialog.cancel();
    }

    static LinkedList getItems(SelectionDialog2 dialog) {
        return dialog.items;
    }

    static Vector getSelected(SelectionDialog2 dialog) {
        return dialog.selected;
    }

    static void fillSelection(SelectionDialog2 dialog, Vector vector) {
        dialog.fillSelected(vector);
    }

    private static final String[] strings = {
        decodeString(xorChars("s\u0010A\u0013]uVM\u0014Ks\u0013]")),
        decodeString(xorChars("s\u0010A\u0013]uVA\u0017")),
        decodeString(xorChars("C\u0017[\u0008F")),
        decodeString(xorChars("S\u001d@\u0008Kb")),
        decodeString(xorChars("s\u0010A\u0013]uVM\u001d@s\u001dB")),
        decodeString(xorChars("s\u0017B\tC~V@\u001dCu")),
        decodeString(xorChars("s\u0017B\tC~VG\u0018")),
        decodeString(xorChars("s\u0017B\tC~VH\u0015@y\u000bF")),
        decodeString(xorChars("s\u0010A\u0013]uV]\u0019Bu\u001bZ\u0019J")),
        decodeString(xorChars("s\u0017B\tC~V]\u0008Ob\u000c"))};


    // First decoding step: single-character constants get their only char flipped.
    private static char[] xorChars(String dc){
        char[] data = dc.toCharArray();
        if(data.length < 2){
            data[0] ^= 0x2e;
        }
        return data;
    }

    // Second decoding step: every char is xored with a five-value rotating key.
    private static String decodeString(char[] encoded){
        char[] result = encoded;
        for(int l = result.length,i = 0; i < l; i++){
            result[i] = (char) (result[i] ^ (i%5 == 0 ? 16 :
                i%5 == 1 ? 120 :
                i%5 == 2 ? 46 :
                i%5 == 3 ? 124 :
                46));
        }
        return new String(result).intern();
    }
}
