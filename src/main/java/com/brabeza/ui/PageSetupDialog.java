package com.brabeza.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

public class PageSetupDialog {

    private static final String papersPath = AppDisplay.getConfigDir() + fromXorChars(toXorChars(" \u0015\u0003\u0015\u0018#Z\u000b\u001d\u0006"));

    private int orientation = 0;

    private PageSetupDialog snapshot = null;

    private static ArrayList<PaperSize> paperSizes = null;
    private static ArrayList<PaperSize> cachedPaperSizes = null;

    private double marginLeft = 0.0;
    private double marginTop = 0.0;
    private double printableHeight = 0.0;
    private double printableWidth = 0.0;
    private double paperWidth = 0.0;
    private double paperHeight = 0.0;

    private String paperIndex = "";
    private String scaleMode = "";
    private int scalePercent = 0;
    private int fitWidth = 0;
    private int fitHeight = 0;
    private String paperTray = "";
    private boolean centered = false;
    private boolean printHeaders = false;

    private JFrame dialog = null;
    private JFrame owner = null;

    JComboBox paperCombo;
    JTextField leftField;
    JTextField topField;
    JTextField rightField;
    JTextField bottomField;
    JRadioButton portraitButton;
    JRadioButton landscapeButton;
    JRadioButton scaleButton;
    JRadioButton fitButton;
    JTextField scaleField;
    JTextField fitField;
    JComboBox fitModeCombo;
    JCheckBox headersCheck;
    JComboBox trayCombo;
    JCheckBox centeredCheck;

    // Obfuscated string table, decoded at class initialization.
    private static final String[] encodedLabels = {
            /*  0 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J\"\u0011\u0012\u0014J$\u001c\u0016P\u00071\u0006\u0014\u0019\u0004#NS")),
            /*  1 */fromXorChars(toXorChars(" \u0015\u0014\u0015D=\u0015\u0001\u0017\u0003>&\u001a\u0017\u0002$")),
            /*  2 */fromXorChars(toXorChars(" \u0015\u0014\u0015D3\u0011\u001d\u0004\u000f\"\u0011\u0017")),
            /*  3 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J\"\u0011\u0012\u0014J$\u001c\u0016P\u001a1\u0004\u0016\u0002J$\u0006\u0012\tPp")),
            /*  4 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J#\u0011\u0007P\u001e8\u0011S\u001d\u000b\"\u0013\u001a\u001e\u0019jT")),
            /*  5 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D2\u0015\u0017=\u000b\"\u0013\u001a\u001e\u0019")),
            /*  6 */fromXorChars(toXorChars(" \u0015\u0014\u0015D=\u0015\u0001\u0017\u0003>8\u0016\u0016\u001e")),
            /*  7 */fromXorChars(toXorChars("\u0000\u0015\u0014\u0015J\u0003\u0011\u0007\u0005\u001a")),
            /*  8 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D2\u0015\u00176\u0003$<\u0016\u0019\r8\u0000")),
            /*  9 */fromXorChars(toXorChars(" \u0015\u0014\u0015D \u0015\u0003\u0015\u0018\u0018\u0011\u001a\u0017\u0002$")),
            /* 10 */fromXorChars(toXorChars(" \u0015\u0014\u0015D#\u0017\u0012\u001c\u000f\u001d\u001b\u0017\u0015")),
            /* 11 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D#\u0017\u0012\u001c\u000f\u001d\u001b\u0017\u0015")),
            /* 12 */fromXorChars(toXorChars(" \u0015\u0014\u0015D \u0015\u0003\u0015\u0018\u0019\u001a\u0017\u0015\u0012")),
            /* 13 */fromXorChars(toXorChars(" \u0015\u0014\u0015D \u0015\u0003\u0015\u0018\u0007\u001d\u0017\u0004\u0002")),
            /* 14 */fromXorChars(toXorChars("6\u001d\u0007'\u00034\u0000\u001b")),
            /* 15 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J#\u0011\u0007P\u001e8\u0011S\u001f\u00189\u0011\u001d\u0004\u000b$\u001d\u001c\u001ePp")),
            /* 16 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J#\u0011\u0007P\u001e8\u0011S\u0000\u000b \u0011\u0001P\u00199\u000e\u0016JJ")),
            /* 17 */fromXorChars(toXorChars(" \u0015\u0014\u0015D=\u0015\u0001\u0017\u0003>6\u001c\u0004\u001e?\u0019")),
            /* 18 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J\"\u0011\u0012\u0014J$\u001c\u0016P\u001a1\u0013\u0016\u0003J'\u001d\u0017\u0015Pp")),
            /* 19 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J\"\u0011\u0012\u0014J$\u001c\u0016P\u001a1\u0013\u0016\u0003J$\u0015\u001f\u001cPp")),
            /* 20 */fromXorChars(toXorChars(" \u0015\u0014\u0015D \u0015\u0003\u0015\u0018\u0004\u0006\u0012\t")),
            /* 21 */fromXorChars(toXorChars(" \u0015\u0014\u0015D6\u001d\u00078\u000f9\u0013\u001b\u0004")),
            /* 22 */fromXorChars(toXorChars(" \u0015\u0014\u0015D6\u001d\u0007'\u00034\u0000\u001b")),
            /* 23 */fromXorChars(toXorChars(" \u0015\u0014\u0015D?\u0006\u001a\u0015\u0004$\u0015\u0007\u0019\u0005>")),
            /* 24 */fromXorChars(toXorChars(" \u0015\u0014\u0015D#\u0017\u0012\u001c\u000f\u0000\u0011\u0001\u0013\u000f>\u0000")),
            /* 25 */fromXorChars(toXorChars(" \u0015\u0014\u0015D8\u0011\u0012\u0014\u000f\"\u0007")),
            /* 26 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D2\u0015\u00176\u0003$#\u001a\u0014\u001e8")),
            /* 27 */fromXorChars(toXorChars("6\u001d\u00078\u000f9\u0013\u001b\u0004")),
            /* 28 */fromXorChars(toXorChars("jT")),
            /* 29 */fromXorChars(toXorChars(" \u0015\u0014\u0015D=\u0015\u0001\u0017\u0003> \u001c\u0000")),
            /* 30 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D2\u0015\u0017#\t1\u0018\u0016")),
            /* 31 */fromXorChars(toXorChars("\u0013\u001b\u0006\u001c\u000ep\u001a\u001c\u0004J\"\u0011\u0012\u0014J$\u001c\u0016P\u00193\u0015\u001f\u0015Pp")),
            /* 32 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D$\u001d\u0007\u001c\u000f")),
            /* 33 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D$\u0006\u0012\t+%\u0000\u001c")),
            /* 34 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D \u0015\u0014\u0015>1\u0016")),
            /* 35 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D1\u0004\u0003\u001c\u0013")),
            /* 36 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D<\u0011\u0015\u0004")),
            /* 37 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D=\u0015\u0001\u0017\u0003>\u0007'\u0011\u0008")),
            /* 38 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D$\u0006\u0012\t'1\u001a\u0006\u0011\u0006")),
            /* 39 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D$\u0006\u0012\t")),
            /* 40 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D?\u001f")),
            /* 41 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D3\u0011\u001d\u0004\u000f\"\u0011\u0017")),
            /* 42 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D6\u001d\u0007$\u0005")),
            /* 43 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D2\u001b\u0007\u0004\u0005=")),
            /* 44 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D \u0011\u0001\u0013\u000f>\u0000")),
            /* 45 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D<\u0015\u001d\u0014\u00193\u0015\u0003\u0015")),
            /* 46 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D8\u0011\u0012\u0014\u000f\"\u0007")),
            /* 47 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D?\u0004\u0007\u0019\u0005>\u0007'\u0011\u0008")),
            /* 48 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D$\u0015\u001f\u001c")),
            /* 49 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D'\u001d\u0017\u0015")),
            /* 50 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D?\u0006\u001a\u0015\u0004$\u0015\u0007\u0019\u0005>")),
            /* 51 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D3\u0015\u001d\u0013\u000f<")),
            /* 52 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D \u0015\u0003\u0015\u0018\u0003\u001d\t\u0015")),
            /* 53 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D \u001b\u0001\u0004\u00181\u001d\u0007")),
            /* 54 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D1\u0010\u0019\u0005\u0019$ \u001c")),
            /* 55 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D \u0006\u0016\u0006\u00035\u0003")),
            /* 56 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D=\u0015\u0001\u0017\u0003>\u0007")),
            /* 57 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D#\u0017\u0012\u001c\u0003>\u0013")),
            /* 58 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D\"\u001d\u0014\u0018\u001e")),
            /* 59 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D$\u0006\u0012\t$?\u0000\u0016")),
            /* 60 */fromXorChars(toXorChars(" \u0015\u0014\u001595\u0000\u0006\u0000D$\u001b\u0003")),
            /* 61 */fromXorChars(toXorChars("\rT")),
            /* 62 */fromXorChars(toXorChars("a")),
            /* 63 */fromXorChars(toXorChars("=\u0011\u0017\u0019\u000b")),
            /* 64 */fromXorChars(toXorChars("\u0000\u0015\u0003\u0015\u0018p\u0007\u001a\n\u000f#T\u001f\u001f\u000b4\u0011\u0017JJ")),
            /* 65 */fromXorChars(toXorChars("\u0013\u0015\u001d\u001e\u0005$T\u0001\u0015\u000b4T\u0007\u0018\u000fp\u0004\u0012\u0000\u000f\"T\u001f\u0019\u0019$NS")),
            /* 66 */fromXorChars(toXorChars("8\u0011\u001a\u0017\u0002$")),
            /* 67 */fromXorChars(toXorChars("p\u001a\u001c\u0004J6\u001b\u0006\u001e\u000e")),
            /* 68 */fromXorChars(toXorChars("\u0000\u0015\u0003\u0015\u0018p\u0007\u001a\n\u000f#")),
            /* 69 */fromXorChars(toXorChars("'\u001d\u0017\u0004\u0002")),
            /* 70 */fromXorChars(toXorChars(" \u0015\u0003\u0015\u0018")),
            /* 71 */fromXorChars(toXorChars(">\u0015\u001e\u0015"))};

    public PageSetupDialog() {
        loadSettings();
    }

    public static ArrayList<PaperSize> loadPaperSizes() {
        int n = DebugFlags.mode;
        paperSizes = new ArrayList<PaperSize>();
        try {
            FileReader configFile = null;
            try {
                configFile = new FileReader(papersPath);
            }
            catch (FileNotFoundException e) {
                if (null != cachedPaperSizes && cachedPaperSizes.size() > 0) {
                    paperSizes = cachedPaperSizes;
                    return paperSizes;
                }
                final String message = papersPath + encodedLabels[67];
                ErrorLog.error(message);
                showError(encodedLabels[68], message);
            }
            InputSource is = new InputSource(configFile);
            SAXBuilder sb = new SAXBuilder();
            // The paper list is plain data; external entities are never resolved.
            sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = sb.build(is);
            Element root = doc.getRootElement();
            List list = root.getChildren(encodedLabels[70]);
            parse: {
                int i = 0;
                for (int length = list.size(); i < length; ++i) {
                    Element paper = (Element)list.get(i);
                    Attribute nameAttrib = paper.getAttribute(encodedLabels[71]);
                    if (n != 0) {
                        break parse;
                    }
                    String name = (nameAttrib != null) ? nameAttrib.getValue() : "";
                    Attribute mediaAttrib = paper.getAttribute(encodedLabels[63]);
                    String media = (mediaAttrib != null) ? mediaAttrib.getValue() : "";
                    final Attribute widthAttrib = paper.getAttribute(encodedLabels[69]);
                    final String widthVal = (widthAttrib != null) ? widthAttrib.getValue() : "";
                    final int width = Integer.parseInt(widthVal);
                    final Attribute heightAttrib = paper.getAttribute(encodedLabels[66]);
                    final String heightVal = (heightAttrib != null) ? heightAttrib.getValue() : "";
                    final int height = Integer.parseInt(heightVal);
                    final PaperSize ps = new PaperSize(name, media, width, height);
                    paperSizes.add(ps);
                    if (n != 0) {
                        break;
                    }
                }
                showError(encodedLabels[68], encodedLabels[64] + paperSizes.size());
            }
        }
        catch (Exception e) {
            ErrorLog.error(e.getMessage());
            showError(encodedLabels[68], encodedLabels[65] + e.getMessage() + encodedLabels[28] + e.getClass().getName());
        }
        if (null != paperSizes && paperSizes.size() > 0) {
            cachedPaperSizes = paperSizes;
        }
        return paperSizes;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setOrientation(final int orientation) {
        this.orientation = orientation;
    }

    public double getMarginLeft() {
        return this.marginLeft;
    }

    public double getMarginTop() {
        return this.marginTop;
    }

    public double getPrintableHeight() {
        return this.printableHeight;
    }

    public double getPrintableWidth() {
        return this.printableWidth;
    }

    public double getPaperHeight() {
        return this.paperHeight;
    }

    public double getPaperWidth() {
        return this.paperWidth;
    }

    public String getPaperIndex() {
        return this.paperIndex;
    }

    public String getScaleMode() {
        return this.scaleMode;
    }

    public int getScalePercent() {
        return this.scalePercent;
    }

    public int getFitWidth() {
        return this.fitWidth;
    }

    public int getFitHeight() {
        return this.fitHeight;
    }

    public String getPaperTray() {
        return this.paperTray;
    }

    public boolean isCentered() {
        return this.centered;
    }

    public boolean isPrintHeaders() {
        return this.printHeaders;
    }

    /** Whether the view is scaled by the percentage; else it is fit to pages wide or tall. */
    boolean isScaled() {
        return this.scaleMode.equals(MessageUtil.getMessage(encodedLabels[11]));
    }

    /** Whether the view is fit to a number of pages tall. */
    boolean isFitTall() {
        return this.scaleMode.equals(encodedLabels[27]);
    }

    /** The printer's media name of the chosen paper, from the paper list already loaded. */
    String getPaperMedia() {
        return paperSizes.get(Integer.parseInt(this.paperIndex)).getMedia();
    }

    public void hide() {
        if (null != dialog) {
            dialog.setVisible(false);
        }
        if (null != owner) {
            owner.validate();
            owner.repaint();
        }
    }

    public int open(final JFrame ownerWindow) {
        owner = ownerWindow;
        if (this.dialog == null) {
            this.dialog = new JFrame(MessageUtil.getMessage(encodedLabels[32]));
            this.dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            this.dialog.setIconImage(new ImageIcon(AppDisplay.getIcon()).getImage());
            this.dialog.addWindowListener(new WindowCloseListener(this));
            this.dialog.setContentPane(this.buildPanel());
            final double offset = 35.0;
            final Point pt = AppContext.mainFrame.getLocation();
            final double tx = pt.getX();
            final double ty = pt.getY();
            this.dialog.setLocation((int) (tx + offset), (int) (ty + offset));
            final double localeFactor = AppDisplay.isSupportedLocale() ? 1.2 : 1.0;
            final int dialogWidth = (int)(350.0f * AppDisplay.getFontScale() * localeFactor);
            final int dialogHeight = (int)(290.0f * AppDisplay.getFontScale());
            this.dialog.setSize(dialogWidth, dialogHeight);
        }
        loadSettings();
        populateFields();
        this.dialog.setVisible(true);
        this.dialog.validate();
        this.snapshot = new PageSetupDialog();
        return 0;
    }

    private Vector<String> buildPaperNames() {
        final int n = DebugFlags.mode;
        final Vector names = new Vector();
        int i = 0;
        final int cnt = paperSizes.size();
        while (i < cnt) {
            final PaperSize ps = paperSizes.get(i);
            if (n != 0) {
                return names;
            }
            names.add(ps.getName());
            ++i;
            if (n != 0) {
                break;
            }
        }
        return names;
    }

    private JPanel buildPanel() {
        final JPanel dialogContent = new JPanel();
        final GridBagLayout gb1 = new GridBagLayout();
        final GridBagConstraints gbc1 = new GridBagConstraints();
        dialogContent.setLayout(gb1);
        final JTabbedPane tabbed = new JTabbedPane();
        final JPanel pageTab = new JPanel();
        final ButtonGroup scaleGroup = new ButtonGroup();
        final GridBagLayout gb2 = new GridBagLayout();
        final GridBagConstraints gbc2 = new GridBagConstraints();
        pageTab.setLayout(gb2);
        JLabel sizeLabel = new JLabel(MessageUtil.getMessage(encodedLabels[52]));
        gbc2.gridx = 1;
        gbc2.gridy = 1;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 0;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 17;
        gbc2.insets = new Insets(15, 5, 0, 0);
        gb2.setConstraints(sizeLabel, gbc2);
        pageTab.add(sizeLabel);
        final JLabel orientLabel = new JLabel(MessageUtil.getMessage(encodedLabels[50]));
        gbc2.gridx = 1;
        gbc2.gridy = 2;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 0;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 17;
        gbc2.insets = new Insets(10, 5, 0, 0);
        gb2.setConstraints(orientLabel, gbc2);
        pageTab.add(orientLabel);
        final JLabel scaleLabel = new JLabel(MessageUtil.getMessage(encodedLabels[57]));
        gbc2.gridx = 1;
        gbc2.gridy = 3;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 0;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 17;
        gbc2.insets = new Insets(10, 5, 0, 0);
        gb2.setConstraints(scaleLabel, gbc2);
        pageTab.add(scaleLabel);
        this.paperCombo = new JComboBox(this.buildPaperNames());
        gbc2.gridx = 2;
        gbc2.gridy = 1;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 0;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 17;
        gbc2.insets = new Insets(15, 0, 0, 0);
        gb2.setConstraints(this.paperCombo, gbc2);
        pageTab.add(this.paperCombo);
        this.scaleButton = new JRadioButton(MessageUtil.getMessage(encodedLabels[54]) + " ");
        scaleGroup.add(this.scaleButton);
        gbc2.gridx = 1;
        gbc2.gridy = 4;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 0;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 17;
        gbc2.insets = new Insets(10, 15, 0, 0);
        gb2.setConstraints(this.scaleButton, gbc2);
        pageTab.add(this.scaleButton);
        this.fitButton = new JRadioButton(MessageUtil.getMessage(encodedLabels[42]));
        this.fitButton.setSelected(true);
        scaleGroup.add(this.fitButton);
        gbc2.gridx = 1;
        gbc2.gridy = 5;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 0;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 17;
        gbc2.insets = new Insets(3, 15, 20, 0);
        gb2.setConstraints(this.fitButton, gbc2);
        pageTab.add(this.fitButton);
        final JPanel orientPanel = new JPanel();
        final ButtonGroup orientGroup = new ButtonGroup();
        final GridBagLayout gb3 = new GridBagLayout();
        final GridBagConstraints gbc3 = new GridBagConstraints();
        orientPanel.setLayout(gb3);
        this.portraitButton = new JRadioButton(MessageUtil.getMessage(encodedLabels[53]));
        this.portraitButton.setSelected(true);
        orientGroup.add(this.portraitButton);
        gbc3.gridx = 0;
        gbc3.gridy = 0;
        gbc3.gridwidth = 3;
        gbc3.gridheight = 1;
        gbc3.fill = 0;
        gbc3.weightx = 1.0;
        gbc3.weighty = 0.0;
        gbc3.anchor = 17;
        gb3.setConstraints(this.portraitButton, gbc3);
        orientPanel.add(this.portraitButton);
        this.landscapeButton = new JRadioButton(MessageUtil.getMessage(encodedLabels[45]));
        orientGroup.add(this.landscapeButton);
        gbc3.gridx = 3;
        gbc3.gridy = 0;
        gbc3.gridwidth = 2;
        gbc3.gridheight = 1;
        gbc3.fill = 0;
        gbc3.weightx = 1.0;
        gbc3.weighty = 0.0;
        gbc3.anchor = 17;
        gbc3.insets = new Insets(0, 15, 0, 0);
        gb3.setConstraints(this.landscapeButton, gbc3);
        orientPanel.add(this.landscapeButton);
        gbc2.gridx = 2;
        gbc2.gridy = 2;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 0;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 18;
        gbc2.insets = new Insets(10, 0, 0, 0);
        gb2.setConstraints(orientPanel, gbc2);
        pageTab.add(orientPanel);
        final JPanel scalePanel = new JPanel();
        final GridBagLayout gb4 = new GridBagLayout();
        final GridBagConstraints gbc4 = new GridBagConstraints();
        scalePanel.setLayout(gb4);
        this.scaleField = new JTextField();
        gbc4.gridx = 0;
        gbc4.gridy = 0;
        gbc4.gridwidth = 1;
        gbc4.gridheight = 1;
        gbc4.fill = 2;
        gbc4.weightx = 1.0;
        gbc4.weighty = 0.0;
        gbc4.anchor = 17;
        gbc4.insets = new Insets(0, 5, 0, 0);
        gb4.setConstraints(this.scaleField, gbc4);
        scalePanel.add(this.scaleField);
        final JLabel percentLabel = new JLabel(MessageUtil.getMessage(encodedLabels[44]));
        gbc4.gridx = 1;
        gbc4.gridy = 0;
        gbc4.gridwidth = 1;
        gbc4.gridheight = 1;
        gbc4.fill = 0;
        gbc4.weightx = 0.0;
        gbc4.weighty = 0.0;
        gbc4.anchor = 17;
        gbc4.insets = new Insets(0, 5, 0, 0);
        gb4.setConstraints(percentLabel, gbc4);
        scalePanel.add(percentLabel);
        gbc2.gridx = 2;
        gbc2.gridy = 4;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 2;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 18;
        gbc2.insets = new Insets(10, 0, 0, 0);
        gb2.setConstraints(scalePanel, gbc2);
        pageTab.add(scalePanel);
        final JPanel fitPanel = new JPanel();
        final GridBagLayout gb5 = new GridBagLayout();
        final GridBagConstraints gbc5 = new GridBagConstraints();
        fitPanel.setLayout(gb5);
        this.fitField = new JTextField();
        gbc5.gridx = 0;
        gbc5.gridy = 0;
        gbc5.gridwidth = 1;
        gbc5.gridheight = 1;
        gbc5.fill = 2;
        gbc5.weightx = 1.0;
        gbc5.weighty = 0.0;
        gbc5.anchor = 17;
        gbc5.insets = new Insets(0, 5, 20, 0);
        gb5.setConstraints(this.fitField, gbc5);
        fitPanel.add(this.fitField);
        final String[] options = {MessageUtil.getMessage(encodedLabels[49]), MessageUtil.getMessage(encodedLabels[48])};
        this.fitModeCombo = new JComboBox(options);
        gbc5.gridx = 1;
        gbc5.gridy = 0;
        gbc5.gridwidth = 1;
        gbc5.gridheight = 1;
        gbc5.fill = 2;
        gbc5.weightx = 1.0;
        gbc5.weighty = 0.0;
        gbc5.anchor = 17;
        gbc5.insets = new Insets(0, 5, 20, 0);
        gb5.setConstraints(this.fitModeCombo, gbc5);
        fitPanel.add(this.fitModeCombo);
        gbc2.gridx = 2;
        gbc2.gridy = 5;
        gbc2.gridwidth = 1;
        gbc2.gridheight = 1;
        gbc2.fill = 2;
        gbc2.weightx = 0.0;
        gbc2.weighty = 0.0;
        gbc2.anchor = 18;
        gbc2.insets = new Insets(3, 0, 0, 0);
        gb2.setConstraints(fitPanel, gbc2);
        pageTab.add(fitPanel);
        tabbed.addTab(MessageUtil.getMessage(encodedLabels[34]), pageTab);
        final JPanel marginsTab = new JPanel();
        final GridBagLayout gb6 = new GridBagLayout();
        final GridBagConstraints gbc6 = new GridBagConstraints();
        marginsTab.setLayout(gb6);
        final JLabel marginLabel = new JLabel(MessageUtil.getMessage(encodedLabels[56]));
        gbc6.gridx = 2;
        gbc6.gridy = 1;
        gbc6.gridwidth = 5;
        gbc6.gridheight = 1;
        gbc6.fill = 0;
        gbc6.weightx = 0.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 10, 10, 0);
        gb6.setConstraints(marginLabel, gbc6);
        marginsTab.add(marginLabel);
        final JLabel leftMarginLabel = new JLabel(MessageUtil.getMessage(encodedLabels[36]));
        gbc6.gridx = 2;
        gbc6.gridy = 2;
        gbc6.gridwidth = 2;
        gbc6.gridheight = 1;
        gbc6.fill = 0;
        gbc6.weightx = 0.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 11;
        gbc6.insets = new Insets(10, 15, 0, 0);
        gb6.setConstraints(leftMarginLabel, gbc6);
        marginsTab.add(leftMarginLabel);
        final JLabel topMarginLabel = new JLabel(MessageUtil.getMessage(encodedLabels[60]));
        gbc6.gridx = 2;
        gbc6.gridy = 3;
        gbc6.gridwidth = 2;
        gbc6.gridheight = 1;
        gbc6.fill = 0;
        gbc6.weightx = 0.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 15, 0, 0);
        gb6.setConstraints(topMarginLabel, gbc6);
        marginsTab.add(topMarginLabel);
        this.leftField = new JTextField();
        gbc6.gridx = 4;
        gbc6.gridy = 2;
        gbc6.gridwidth = 3;
        gbc6.gridheight = 1;
        gbc6.fill = 2;
        gbc6.weightx = 1.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 5, 0, 0);
        gb6.setConstraints(this.leftField, gbc6);
        marginsTab.add(this.leftField);
        this.topField = new JTextField();
        gbc6.gridx = 4;
        gbc6.gridy = 3;
        gbc6.gridwidth = 3;
        gbc6.gridheight = 1;
        gbc6.fill = 2;
        gbc6.weightx = 1.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 5, 0, 0);
        gb6.setConstraints(this.topField, gbc6);
        marginsTab.add(this.topField);
        final JLabel rightMarginLabel = new JLabel(MessageUtil.getMessage(encodedLabels[58]));
        gbc6.gridx = 7;
        gbc6.gridy = 2;
        gbc6.gridwidth = 2;
        gbc6.gridheight = 1;
        gbc6.fill = 0;
        gbc6.weightx = 0.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 15, 0, 0);
        gb6.setConstraints(rightMarginLabel, gbc6);
        marginsTab.add(rightMarginLabel);
        final JLabel bottomMarginLabel = new JLabel(MessageUtil.getMessage(encodedLabels[43]));
        gbc6.gridx = 7;
        gbc6.gridy = 3;
        gbc6.gridwidth = 2;
        gbc6.gridheight = 1;
        gbc6.fill = 0;
        gbc6.weightx = 0.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 15, 0, 0);
        gb6.setConstraints(bottomMarginLabel, gbc6);
        marginsTab.add(bottomMarginLabel);
        this.rightField = new JTextField();
        gbc6.gridx = 9;
        gbc6.gridy = 2;
        gbc6.gridwidth = 2;
        gbc6.gridheight = 1;
        gbc6.fill = 2;
        gbc6.weightx = 1.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 5, 0, 0);
        gb6.setConstraints(this.rightField, gbc6);
        marginsTab.add(this.rightField);
        this.bottomField = new JTextField();
        gbc6.gridx = 9;
        gbc6.gridy = 3;
        gbc6.gridwidth = 2;
        gbc6.gridheight = 1;
        gbc6.fill = 2;
        gbc6.weightx = 1.0;
        gbc6.weighty = 0.0;
        gbc6.anchor = 17;
        gbc6.insets = new Insets(10, 5, 0, 0);
        gb6.setConstraints(this.bottomField, gbc6);
        marginsTab.add(this.bottomField);
        tabbed.addTab(MessageUtil.getMessage(encodedLabels[37]), marginsTab);
        final JPanel miscTab = new JPanel();
        final GridBagLayout gb7 = new GridBagLayout();
        final GridBagConstraints gbc7 = new GridBagConstraints();
        miscTab.setLayout(gb7);
        this.headersCheck = new JCheckBox(MessageUtil.getMessage(encodedLabels[46]));
        this.headersCheck.setSelected(true);
        gbc7.gridx = 2;
        gbc7.gridy = 2;
        gbc7.gridwidth = 1;
        gbc7.gridheight = 1;
        gbc7.fill = 0;
        gbc7.weightx = 0.0;
        gbc7.weighty = 0.0;
        gbc7.anchor = 17;
        gbc7.insets = new Insets(10, 20, 0, 0);
        gb7.setConstraints(this.headersCheck, gbc7);
        miscTab.add(this.headersCheck);
        final JPanel paperTrayPanel = new JPanel();
        final GridBagLayout gb8 = new GridBagLayout();
        final GridBagConstraints gbc8 = new GridBagConstraints();
        paperTrayPanel.setLayout(gb8);
        final JLabel paperTrayLabel = new JLabel(MessageUtil.getMessage(encodedLabels[39]));
        gbc8.gridx = 0;
        gbc8.gridy = 0;
        gbc8.gridwidth = 1;
        gbc8.gridheight = 1;
        gbc8.fill = 0;
        gbc8.weightx = 0.0;
        gbc8.weighty = 0.0;
        gbc8.anchor = 17;
        gb8.setConstraints(paperTrayLabel, gbc8);
        paperTrayPanel.add(paperTrayLabel);
        final String[] inputBinOptions = {MessageUtil.getMessage(encodedLabels[33]), MessageUtil.getMessage(encodedLabels[38])};
        this.trayCombo = new JComboBox(inputBinOptions);
        gbc8.gridx = 1;
        gbc8.gridy = 0;
        gbc8.gridwidth = 1;
        gbc8.gridheight = 1;
        gbc8.fill = 0;
        gbc8.weightx = 0.0;
        gbc8.weighty = 0.0;
        gbc8.anchor = 17;
        gbc8.insets = new Insets(0, 10, 0, 0);
        gb8.setConstraints(this.trayCombo, gbc8);
        paperTrayPanel.add(this.trayCombo);
        final JLabel paperTrayTail = new JLabel(MessageUtil.getMessage(encodedLabels[59]));
        gbc8.gridx = 2;
        gbc8.gridy = 0;
        gbc8.gridwidth = 1;
        gbc8.gridheight = 1;
        gbc8.fill = 2;
        gbc8.weightx = 1.0;
        gbc8.weighty = 1.0;
        gbc8.anchor = 11;
        gbc8.insets = new Insets(0, 10, 0, 0);
        gb8.setConstraints(paperTrayTail, gbc8);
        paperTrayPanel.add(paperTrayTail);
        gbc7.gridx = 2;
        gbc7.gridy = 4;
        gbc7.gridwidth = 1;
        gbc7.gridheight = 1;
        gbc7.fill = 0;
        gbc7.weightx = 0.0;
        gbc7.weighty = 0.0;
        gbc7.anchor = 18;
        gbc7.insets = new Insets(10, 22, 0, 0);
        gb7.setConstraints(paperTrayPanel, gbc7);
        miscTab.add(paperTrayPanel);
        this.centeredCheck = new JCheckBox(MessageUtil.getMessage(encodedLabels[41]));
        gbc7.gridx = 2;
        gbc7.gridy = 3;
        gbc7.gridwidth = 1;
        gbc7.gridheight = 1;
        gbc7.fill = 2;
        gbc7.weightx = 1.0;
        gbc7.weighty = 0.0;
        gbc7.anchor = 11;
        gbc7.insets = new Insets(10, 20, 0, 0);
        gb7.setConstraints(this.centeredCheck, gbc7);
        miscTab.add(this.centeredCheck);
        tabbed.addTab(MessageUtil.getMessage(encodedLabels[47]), miscTab);
        gbc1.gridx = 0;
        gbc1.gridy = 0;
        gbc1.gridwidth = 1;
        gbc1.gridheight = 1;
        gbc1.fill = 0;
        gbc1.weightx = 0.0;
        gbc1.weighty = 0.0;
        gbc1.anchor = 17;
        gb1.setConstraints(tabbed, gbc1);
        dialogContent.add(tabbed);
        final JPanel buttonPanel = new JPanel();
        final GridBagLayout gb9 = new GridBagLayout();
        final GridBagConstraints gbc9 = new GridBagConstraints();
        buttonPanel.setLayout(gb9);
        final JButton okButton = new JButton(MessageUtil.getMessage(encodedLabels[40]));
        gbc9.gridx = 0;
        gbc9.gridy = 0;
        gbc9.gridwidth = 1;
        gbc9.gridheight = 1;
        gbc9.fill = 0;
        gbc9.weightx = 0.0;
        gbc9.weighty = 0.0;
        gbc9.anchor = 11;
        gbc9.insets = new Insets(10, 7, 0, 7);
        gb9.setConstraints(okButton, gbc9);
        buttonPanel.add(okButton);
        final JButton cancelButton = new JButton(MessageUtil.getMessage(encodedLabels[51]));
        gbc9.gridx = 1;
        gbc9.gridy = 0;
        gbc9.gridwidth = 1;
        gbc9.gridheight = 1;
        gbc9.fill = 0;
        gbc9.weightx = 0.0;
        gbc9.weighty = 0.0;
        gbc9.anchor = 11;
        gbc9.insets = new Insets(10, 7, 0, 7);
        gb9.setConstraints(cancelButton, gbc9);
        buttonPanel.add(cancelButton);
        final JButton applyButton = new JButton(MessageUtil.getMessage(encodedLabels[35]));
        gbc9.gridx = 2;
        gbc9.gridy = 0;
        gbc9.gridwidth = 1;
        gbc9.gridheight = 1;
        gbc9.fill = 0;
        gbc9.weightx = 0.0;
        gbc9.weighty = 0.0;
        gbc9.anchor = 11;
        gbc9.insets = new Insets(10, 7, 0, 7);
        gb9.setConstraints(applyButton, gbc9);
        buttonPanel.add(applyButton);
        final JButton previewButton = new JButton(MessageUtil.getMessage(encodedLabels[55]));
        gbc9.gridx = 3;
        gbc9.gridy = 0;
        gbc9.gridwidth = 1;
        gbc9.gridheight = 1;
        gbc9.fill = 0;
        gbc9.weightx = 0.0;
        gbc9.weighty = 0.0;
        gbc9.anchor = 11;
        gbc9.insets = new Insets(10, 7, 0, 7);
        gb9.setConstraints(previewButton, gbc9);
        buttonPanel.add(previewButton);
        gbc1.gridx = 0;
        gbc1.gridy = 1;
        gbc1.gridwidth = 1;
        gbc1.gridheight = 1;
        gbc1.fill = 2;
        gbc1.weightx = 0.0;
        gbc1.weighty = 0.0;
        gbc1.anchor = 11;
        gb1.setConstraints(buttonPanel, gbc1);
        dialogContent.add(buttonPanel);
        applyButton.addActionListener(new ApplyListener(this));
        previewButton.addActionListener(new PrintListener(this));
        cancelButton.addActionListener(new CancelListener(this));
        okButton.addActionListener(new ExecuteListener(this));
        this.scaleField.setInputVerifier(new RangeVerifier(1, 100));
        populateFields();
        return dialogContent;
    }

    private void populateFields() {
        final int n = DebugFlags.mode;
        if (this.paperIndex == null || this.paperIndex.length() == 0) {
            this.paperIndex = "0";
        }
        final int index = Integer.parseInt(this.paperIndex);
        if (index < this.paperCombo.getItemCount()) {
            this.paperCombo.setSelectedIndex(index);
        }
        final double left = this.marginLeft / 72.0;
        final double top = this.marginTop / 72.0;
        final double right = (this.paperWidth == 0.0) ? 0.0 : ((this.paperWidth - this.printableWidth - this.marginLeft) / 72.0);
        final double bottom = (this.paperHeight - this.printableHeight - this.marginTop) / 72.0;
        final DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(0);
        final String leftText = df.format(left);
        final String topText = df.format(top);
        final String rightText = df.format(right);
        final String bottomText = df.format(bottom);
        this.leftField.setText(leftText);
        this.topField.setText(topText);
        this.rightField.setText(rightText);
        this.bottomField.setText(bottomText);
        if (this.paperWidth > this.paperHeight) {
            this.landscapeButton.setSelected(true);
            this.portraitButton.setSelected(false);
            if (n != 0) {
                this.portraitButton.setSelected(true);
                this.landscapeButton.setSelected(false);
            }
        }
        else {
            this.portraitButton.setSelected(true);
            this.landscapeButton.setSelected(false);
        }
        final boolean isScaled = this.scaleMode.equals(MessageUtil.getMessage(encodedLabels[11]));
        this.scaleButton.setSelected(isScaled);
        this.fitButton.setSelected(!isScaled);
        this.scaleField.setText(Integer.toString(this.scalePercent));
        if (this.scaleMode.equals(encodedLabels[27])) {
            this.fitField.setText(Integer.toString(this.fitHeight));
            this.fitModeCombo.setSelectedIndex(1);
            if (n != 0) {
                this.fitField.setText(Integer.toString(this.fitWidth));
                this.fitModeCombo.setSelectedIndex(0);
            }
        }
        else {
            this.fitField.setText(Integer.toString(this.fitWidth));
            this.fitModeCombo.setSelectedIndex(0);
        }
        this.headersCheck.setSelected(this.printHeaders);
        this.trayCombo.setSelectedItem(this.paperTray);
        this.centeredCheck.setSelected(this.centered);
    }

    private int commitFields() {
        final int n = DebugFlags.mode;
        int hasError = 0;
        int paperIdx = 0;
        PaperSize chosenPaper = null;
        String message = "";
        try {
            paperIdx = this.paperCombo.getSelectedIndex();
            if (paperSizes.size() > 0) {
                chosenPaper = paperSizes.get(paperIdx);
                this.paperWidth = chosenPaper.getWidth();
                this.paperHeight = chosenPaper.getHeight();
            }
        }
        catch (Exception e) {
            message = encodedLabels[16] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
            showError(encodedLabels[7], message);
        }
        try {
            if (this.landscapeButton.isSelected() && this.paperWidth > 0.0) {
                final double temp = this.paperWidth;
                this.paperWidth = this.paperHeight;
                this.paperHeight = temp;
                this.setOrientation(PageFormat.LANDSCAPE);
                if (n != 0) {
                    this.setOrientation(PageFormat.PORTRAIT);
                }
            }
            else {
                this.setOrientation(PageFormat.PORTRAIT);
            }
        }
        catch (Exception e) {
            message = encodedLabels[15] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
            showError(encodedLabels[7], message);
        }
        double left = 0.0;
        double right = 0.0;
        double top = 0.0;
        double bottom = 0.0;
        try {
            final String leftText = this.leftField.getText();
            final String rightText = this.rightField.getText();
            final String topText = this.topField.getText();
            final String bottomText = this.bottomField.getText();
            left = 0.0;
            right = 0.0;
            top = 0.0;
            bottom = 0.0;
            try {
                left = Double.parseDouble(leftText);
                right = Double.parseDouble(rightText);
                top = Double.parseDouble(topText);
                bottom = Double.parseDouble(bottomText);
            }
            catch (NumberFormatException e) {
                message = MessageUtil.getMessage(encodedLabels[5]);
                ErrorLog.warn(message);
                hasError = -1;
            }
        }
        catch (Exception e) {
            message = encodedLabels[0] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
            showError(encodedLabels[7], message);
        }
        try {
            this.marginLeft = left * 72.0;
            this.marginTop = top * 72.0;
            this.printableWidth = (this.paperWidth <= 0.0) ? 0.0 : (this.paperWidth - left * 72.0 - right * 72.0);
            this.printableHeight = this.paperHeight - top * 72.0 - bottom * 72.0;
        }
        catch (Exception e) {
            message = encodedLabels[4] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
            showError(encodedLabels[7], message);
        }
        // Scale mode: either a percentage or a fit-to-width / fit-to-height page count.
        commit: {
            if (this.scaleButton.isSelected()) {
                try {
                    this.scaleMode = MessageUtil.getMessage(encodedLabels[11]);
                    final String scaleText = this.scaleField.getText();
                    try {
                        this.scalePercent = Integer.parseInt(scaleText);
                        break commit;
                    }
                    catch (NumberFormatException e) {
                        message = MessageUtil.getMessage(encodedLabels[30]);
                        ErrorLog.warn(message);
                        hasError = -1;
                        break commit;
                    }
                }
                catch (Exception e) {
                    message = encodedLabels[31] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
                    showError(encodedLabels[7], message);
                    if (n == 0) {
                        break commit;
                    }
                }
            }
            final String fitValueText = this.fitField.getText();
            if (this.fitModeCombo.getSelectedIndex() == 0) {
                try {
                    this.scaleMode = encodedLabels[14];
                    try {
                        this.fitWidth = Integer.parseInt(fitValueText);
                        break commit;
                    }
                    catch (NumberFormatException e) {
                        message = MessageUtil.getMessage(encodedLabels[26]);
                        ErrorLog.warn(message);
                        hasError = -1;
                        break commit;
                    }
                }
                catch (Exception e) {
                    message = encodedLabels[18] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
                    showError(encodedLabels[7], message);
                    if (n == 0) {
                        break commit;
                    }
                }
            }
            try {
                this.scaleMode = encodedLabels[27];
                try {
                    this.fitHeight = Integer.parseInt(fitValueText);
                }
                catch (NumberFormatException e) {
                    message = MessageUtil.getMessage(encodedLabels[8]);
                    ErrorLog.warn(message);
                    hasError = -1;
                }
            }
            catch (Exception e) {
                message = encodedLabels[19] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
                showError(encodedLabels[7], message);
            }
        }
        this.printHeaders = this.headersCheck.isSelected();
        try {
            this.paperTray = (String)this.trayCombo.getSelectedItem();
            this.centered = this.centeredCheck.isSelected();
        }
        catch (Exception e) {
            message = encodedLabels[3] + e.getClass().getName() + encodedLabels[28] + e.getMessage();
            showError(encodedLabels[7], message);
        }
        if (hasError == 0) {
            PrefStore.setSetting(encodedLabels[10], this.scaleMode);
            PrefStore.setSetting(encodedLabels[24], Integer.toString(this.scalePercent));
            PrefStore.setSetting(encodedLabels[22], Integer.toString(this.fitWidth));
            PrefStore.setSetting(encodedLabels[21], Integer.toString(this.fitHeight));
            PrefStore.setSetting(encodedLabels[25], this.printHeaders ? "true" : "false");
            PrefStore.setSetting(encodedLabels[20], this.paperTray);
            PrefStore.setSetting(encodedLabels[2], this.centered ? "true" : "false");
            PrefStore.setSetting(encodedLabels[13], Double.toString(this.paperWidth));
            PrefStore.setSetting(encodedLabels[9], Double.toString(this.paperHeight));
            PrefStore.setSetting(encodedLabels[6], Double.toString(this.marginLeft));
            PrefStore.setSetting(encodedLabels[29], Double.toString(this.marginTop));
            PrefStore.setSetting(encodedLabels[1], Double.toString(this.printableWidth));
            PrefStore.setSetting(encodedLabels[17], Double.toString(this.printableHeight));
            PrefStore.setSetting(encodedLabels[23], Integer.toString(this.orientation));
            this.paperIndex = Integer.toString(paperIdx);
            PrefStore.setSetting(encodedLabels[12], this.paperIndex);
        }
        return hasError;
    }

    private void applyAndRefresh() {
        final int result = commitFields();
        if (result == 0) {
            hide();
            if (AppContext.previewWindow != null && AppContext.previewWindow.isVisible()) {
                AppContext.previewWindow.setCurrentPage(0);
                AppContext.previewWindow.rebuildPages();
                AppContext.previewWindow.refresh();
                AppContext.previewWindow.setVisible(true);
            }
        }
    }

    private void restoreSnapshot() {
        this.marginLeft = this.snapshot.getMarginLeft();
        this.marginTop = this.snapshot.getMarginTop();
        this.printableHeight = this.snapshot.getPrintableHeight();
        this.printableWidth = this.snapshot.getPrintableWidth();
        this.paperWidth = this.snapshot.getPaperWidth();
        this.paperHeight = this.snapshot.getPaperHeight();
        this.paperIndex = this.snapshot.getPaperIndex();
        this.orientation = this.snapshot.getOrientation();
        this.scaleMode = this.snapshot.getScaleMode();
        this.scalePercent = this.snapshot.getScalePercent();
        this.fitWidth = this.snapshot.getFitWidth();
        this.fitHeight = this.snapshot.getFitHeight();
        this.paperTray = this.snapshot.getPaperTray();
        this.centered = this.snapshot.isCentered();
        this.printHeaders = this.snapshot.isPrintHeaders();
        this.hide();
    }

    private void applyAndPreview() {
        final int result = commitFields();
        if (result == 0) {
            if (AppContext.previewWindow != null && AppContext.previewWindow.isVisible()) {
                AppContext.previewWindow.setCurrentPage(0);
                AppContext.previewWindow.rebuildPages();
                AppContext.previewWindow.refresh();
                AppContext.previewWindow.setVisible(true);
                if (DebugFlags.mode == 0) {
                    return;
                }
            }
            AppContext.mainFrame.showPrintPreview();
        }
    }

    private void applyAndExecute() {
        final int result = commitFields();
        if (result == 0) {
            ParentWindow.execute();
        }
    }

    private void loadSettings() {
        paperSizes = loadPaperSizes();
        this.paperIndex = PrefStore.getSetting(encodedLabels[12]);
        this.paperWidth = Double.parseDouble(PrefStore.getSetting(encodedLabels[13]));
        this.paperHeight = Double.parseDouble(PrefStore.getSetting(encodedLabels[9]));
        this.marginLeft = Double.parseDouble(PrefStore.getSetting(encodedLabels[6]));
        this.marginTop = Double.parseDouble(PrefStore.getSetting(encodedLabels[29]));
        this.printableWidth = Double.parseDouble(PrefStore.getSetting(encodedLabels[1]));
        this.printableHeight = Double.parseDouble(PrefStore.getSetting(encodedLabels[17]));
        this.scaleMode = PrefStore.getSetting(encodedLabels[10]);
        this.scalePercent = Integer.parseInt(PrefStore.getSetting(encodedLabels[24]));
        this.fitWidth = Integer.parseInt(PrefStore.getSetting(encodedLabels[22]));
        this.fitHeight = Integer.parseInt(PrefStore.getSetting(encodedLabels[21]));
        this.paperTray = PrefStore.getSetting(encodedLabels[20]);
        this.centered = PrefStore.getSetting(encodedLabels[2]).equals("true");
        this.printHeaders = PrefStore.getSetting(encodedLabels[25]).equals("true");
        this.orientation = Integer.parseInt(PrefStore.getSetting(encodedLabels[23]));
    }

    private static void showError(final String title, final String message) {
        AppContext.log(encodedLabels[62] + title + encodedLabels[61] + message);
    }

    static void handleApply(final PageSetupDialog target) {
        target.applyAndRefresh();
    }

    static void handleCancel(final PageSetupDialog target) {
        target.restoreSnapshot();
    }

    static void handlePreview(final PageSetupDialog target) {
        target.applyAndPreview();
    }

    static void handleExecute(final PageSetupDialog target) {
        target.applyAndExecute();
    }

    // First decoding stage: a single character is masked on its own.
    private static char[] toXorChars(final String s) {
        final char[] arr = s.toCharArray();
        if (arr.length == 1) {
            arr[0] ^= 0x6a;
        }
        return arr;
    }

    // Second decoding stage: each character is masked with a five-value rotating key.
    private static String fromXorChars(final char[] arr) {
        int i = 0;
        do {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 80;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 106;
                    break;
            }
            arr[i] ^= key;
            ++i;
        } while (i < arr.length);
        return new String(arr).intern();
    }
}
