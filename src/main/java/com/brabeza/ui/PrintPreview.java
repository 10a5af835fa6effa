/*
 * Previews and prints the current view as pages. Pages reads a page setup, builds one PageFormat
 * shared by every page, and cuts the view's scrolled content into tiles of the printable area at
 * the chosen scale. Each tile becomes one page, with the row header and, when headers are printed,
 * the column header painted beside it. The preview window keeps one Pages, replaced by
 * rebuildPages, and paints its current page scaled to the panel; setCurrentPage keeps the page
 * index in range. The static print lays out a fresh Pages and passes it to a PrinterJob, writing
 * PostScript to a file when the machine has no print service.
 */
package com.brabeza.ui;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.Scrollable;

/**
 * The print preview: the current view laid out on the pages of the page setup (paper,
 * orientation, margins, scale or fit to N pages). Its static part prints those pages.
 */
public class PrintPreview extends DebugFlags {
    /** Where the pages go when the machine has no print service. */
    public static final String PRINT_FILE = System.getProperty("user.home") + File.separator + "schedule-print.ps";

    /**
     * Stays null until rebuildPages runs; getPageCount, setCurrentPage and the painting all treat
     * null as no pages.
     */
    Pages pages;
    /**
     * Zero-based page index; the label shows it plus one.
     */
    private int currentPage;
    private final JLabel pageLabel = new JLabel();
    private final JButton previousButton = new JButton(MessageUtil.getMessage("preview.previous"));
    private final JButton nextButton = new JButton(MessageUtil.getMessage("preview.next"));
    private final JPanel pagePanel = new JPanel() {
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            // The current page is redrawn on every repaint of the panel.
            paintCurrentPage((Graphics2D) g, getWidth(), getHeight());
        }
    };

    public PrintPreview() {
        super(MessageUtil.getMessage("preview.title"));
        setIconImage(AppDisplay.getIcon());
        JButton setupButton = new JButton(MessageUtil.getMessage("preview.setup"));
        JButton printButton = new JButton(MessageUtil.getMessage("preview.print"));
        JButton refreshButton = new JButton(MessageUtil.getMessage("preview.refresh"));
        JButton closeButton = new JButton(MessageUtil.getMessage("preview.close"));
        previousButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // setCurrentPage clamps the index, so stepping past either end stays on that end;
                // refresh then updates the label and the buttons.
                setCurrentPage(currentPage - 1);
                refresh();
            }
        });
        nextButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCurrentPage(currentPage + 1);
                refresh();
            }
        });
        setupButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AppContext.mainFrame.pageSetup.open(PrintPreview.this);
            }
        });
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Prints a newly laid-out Pages rather than the one shown here.
                ParentWindow.execute();
            }
        });
        refreshButton.addActionListener(new RefreshListener(this));
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setVisible(false);
            }
        });
        JPanel tools = new JPanel(new FlowLayout(FlowLayout.LEFT));
        tools.add(previousButton);
        tools.add(nextButton);
        tools.add(pageLabel);
        tools.add(setupButton);
        tools.add(printButton);
        tools.add(refreshButton);
        tools.add(closeButton);
        pagePanel.setBackground(Color.GRAY);
        getContentPane().add(tools, BorderLayout.NORTH);
        getContentPane().add(pagePanel, BorderLayout.CENTER);
        // The window is hidden rather than disposed, so the instance kept in
        // AppContext.previewWindow can be shown again.
        setDefaultCloseOperation(HIDE_ON_CLOSE);
        // Grows with the font scale; for example, a scale of 1.5 gives 1230 by 1050 pixels.
        setSize((int) (820 * AppDisplay.getFontScale()), (int) (700 * AppDisplay.getFontScale()));
        if (AppContext.mainFrame != null) {
            setLocationRelativeTo(AppContext.mainFrame);
        }
    }

    public void setCurrentPage(int page) {
        int count = pages == null ? 0 : pages.getNumberOfPages();
        // Clamps the page into 0..count-1. With 5 pages, 7 becomes 4 and -1 becomes 0; with no
        // pages, min gives -1 and max lifts that to 0.
        currentPage = Math.max(0, Math.min(page, count - 1));
    }

    public int getPageCount() {
        return pages == null ? 0 : pages.getNumberOfPages();
    }

    /** Lays the current view out again on pages of the current page setup. */
    public void rebuildPages() {
        // A new Pages reads the setup again. The old index is kept but clamped, since the page
        // count may have shrunk.
        pages = new Pages(AppContext.viewPane.getCurrent());
        setCurrentPage(currentPage);
    }

    public void refresh() {
        int count = getPageCount();
        // Reads as "page N of M", or "page 0 of 0" when there are no pages.
        pageLabel.setText(MessageUtil.getMessage("preview.page") + " " + (count == 0 ? 0 : currentPage + 1) + " "
                + MessageUtil.getMessage("preview.of") + " " + count);
        previousButton.setEnabled(currentPage > 0);
        // Both buttons are disabled when there is one page or none.
        nextButton.setEnabled(currentPage < count - 1);
        validate();
        repaint();
    }

    /* the current page, as large as the panel allows, with its printable area outlined */
    private void paintCurrentPage(Graphics2D g, int width, int height) {
        if (pages == null || pages.getNumberOfPages() == 0) {
            return;
        }
        PageFormat format = pages.getPageFormat(currentPage);
        // Fits the whole page with 10 pixels to spare on each side. For example, a 326×420 panel
        // and a 612×792 page give min(306/612, 400/792) = 0.5.
        double zoom = Math.min((width - 20) / format.getWidth(), (height - 20) / format.getHeight());
        Graphics2D pg = (Graphics2D) g.create();
        pg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        pg.translate((width - format.getWidth() * zoom) / 2, (height - format.getHeight() * zoom) / 2);
        pg.scale(zoom, zoom);
        pg.setColor(Color.DARK_GRAY);
        // The dark rectangle is offset by 4 points and drawn first, so the white page covers all
        // of it but a shadow along the right and bottom edges.
        pg.fill(new Rectangle2D.Double(4, 4, format.getWidth(), format.getHeight()));
        pg.setColor(Color.WHITE);
        pg.fill(new Rectangle2D.Double(0, 0, format.getWidth(), format.getHeight()));
        pg.setColor(Color.LIGHT_GRAY);
        // This dashed outline of the imageable area is drawn only in the preview; Pages.print
        // paints no outline, so it never reaches paper.
        pg.setStroke(new BasicStroke(0.5f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f, new float[] {3f, 3f}, 0f));
        pg.draw(new Rectangle2D.Double(format.getImageableX(), format.getImageableY(),
                format.getImageableWidth(), format.getImageableHeight()));
        pages.print(pg, format, currentPage);
        // The copy is disposed so its translation, scale and stroke do not carry over to the
        // panel's graphics.
        pg.dispose();
    }

    /**
     * Prints the current view on the pages of the page setup: through the print dialog when
     * the machine has a print service, otherwise into the PostScript file {@link #PRINT_FILE}.
     */
    public static void print() {
        Pages pages = new Pages(AppContext.viewPane.getCurrent());
        // With no tiles, because there is no content or no printable area, the method only reports
        // a status and prints nothing.
        if (pages.getNumberOfPages() == 0) {
            ErrorLog.status(20, MessageUtil.getMessage("print.nothing"));
            return;
        }
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setJobName(AppContext.TITLE);
        job.setPageable(pages);
        PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
        FileOutputStream out = null;
        try {
            // With no print service, the job writes through a PostScript stream service into the
            // file. If no such factory exists, factories[0] throws, and the catch below reports
            // the failure.
            if (PrintServiceLookup.lookupPrintServices(null, null).length == 0) {
                StreamPrintServiceFactory[] factories = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                        DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
                // The file is truncated and rewritten on every print.
                out = new FileOutputStream(PRINT_FILE);
                job.setPrintService(factories[0].getPrintService(out));
            } else if (!job.printDialog(attributes)) {
                // The user cancelled the dialog; the finally block still runs, but with no stream
                // to close.
                return;
            }
            // The media is added to the same attribute set the dialog filled, after the print
            // service has been settled.
            pages.selectMedia(job.getPrintService(), attributes);
            job.print(attributes);
            // Reports the page count, plus the file path when the output went to PRINT_FILE.
            ErrorLog.success(MessageUtil.getMessage("print.done") + " " + pages.getNumberOfPages()
                    + (out == null ? "" : " " + MessageUtil.getMessage("print.toFile") + " " + PRINT_FILE));
        } catch (Exception e) {
            ErrorLog.message(30, MessageUtil.getMessage("print.failed") + " " + e.getMessage());
        } finally {
            // Closes the file stream on every exit path, including failures and early returns.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                ErrorLog.error(e.getMessage());
            }
        }
    }

    /** The pages of a view: the view cut into tiles of the printable area at the page setup's scale. */
    static class Pages implements Pageable, Printable {
        /**
         * Each Pages creates its own PageSetupDialog and takes all its settings from it.
         */
        private final PageSetupDialog setup = new PageSetupDialog();
        private final PageFormat format = new PageFormat();
        /**
         * Tiles are rectangles in content coordinates, one per page, in print order.
         */
        private final List<Rectangle2D> tiles = new ArrayList<Rectangle2D>();
        private Component content;
        private Component header;
        private Component rowHeader;
        private Component corner;
        private double headerHeight;
        private double rowHeaderWidth;
        /**
         * Points of paper per unit of content; it is never above 1.0 when fitting to pages.
         */
        private double scale;

        /** The view's scrolled content, with its row header (the row names) beside it on every page. */
        Pages(Component view) {
            content = view;
            // The viewport's view is printed whole, including the parts scrolled out of sight,
            // rather than the visible component.
            JScrollPane scroll = findScrollPane(view);
            if (scroll != null) {
                content = scroll.getViewport().getView();
                if (scroll.getRowHeader() != null) {
                    rowHeader = scroll.getRowHeader().getView();
                }
                // The column header is printed only when the setup asks for headers. The corner is
                // added only when there is also a row header to sit above.
                if (scroll.getColumnHeader() != null && setup.isPrintHeaders()) {
                    header = scroll.getColumnHeader().getView();
                    corner = rowHeader == null ? null : scroll.getCorner(JScrollPane.UPPER_LEFT_CORNER);
                }
            }
            double x = setup.getMarginLeft();
            double y = setup.getMarginTop();
            double w = setup.getPrintableWidth();
            double h = setup.getPrintableHeight();
            Paper paper = new Paper();
            // Paper is always described upright, so for a wider setup its sides are swapped and
            // the margins moved into upright coordinates. An 842×595 setup with margins 36 and a
            // printable area of 770×523 becomes 595×842 paper with imageable area (36, 36, 523,
            // 770).
            if (setup.getPaperWidth() > setup.getPaperHeight()) {
                paper.setSize(setup.getPaperHeight(), setup.getPaperWidth());
                paper.setImageableArea(y, setup.getPaperWidth() - x - w, h, w);
                format.setOrientation(PageFormat.LANDSCAPE);
            } else {
                paper.setSize(setup.getPaperWidth(), setup.getPaperHeight());
                paper.setImageableArea(x, y, w, h);
            }
            format.setPaper(paper);
            // No content or no printable area leaves zero tiles, but the format is already set, so
            // getPageFormat still works.
            if (content == null || w <= 0 || h <= 0) {
                return;
            }
            Dimension size = extent(content);
            headerHeight = header == null ? 0 : extent(header).height;
            rowHeaderWidth = rowHeader == null ? 0 : extent(rowHeader).width;
            // as the dialog shows it: a percentage, else fit to N pages tall, else N pages wide
            if (setup.isScaled()) {
                scale = setup.getScalePercent() / 100.0;
            } else if (setup.isFitTall()) {
                // N pages tall must hold the content plus one header per page: scale × (height + N
                // × header) = N × h. For example, h 500, N 2, content 2000 and header 20 give
                // 1000/2040 ≈ 0.49.
                scale = Math.min(1.0, setup.getFitHeight() * h / (size.height + setup.getFitHeight() * headerHeight));
            } else {
                scale = Math.min(1.0, setup.getFitWidth() * w / (size.width + setup.getFitWidth() * rowHeaderWidth));
            }
            // Catches zero, negative and NaN scales; NaN arises from 0/0 when the content and
            // headers have no extent, and Math.min passes it through.
            if (!(scale > 0)) {
                scale = 1.0;
            }
            // A tile is the printable area in content units, less the headers repeated on each
            // page, and at least 1 so the loops advance. For example, w 500, scale 0.5 and a row
            // header of 100 give 900.
            double tileWidth = Math.max(1.0, w / scale - rowHeaderWidth);
            double tileHeight = Math.max(1.0, h / scale - headerHeight);
            // down, then over: all rows of the first columns, then the next columns
            for (double left = 0; left < size.width - 0.5; left += tileWidth) {
                for (double top = 0; top < size.height - 0.5; top += tileHeight) {
                    tiles.add(new Rectangle2D.Double(left, top, Math.min(tileWidth, size.width - left),
                            Math.min(tileHeight, size.height - top)));
                }
            }
        }

        /**
         * Depth-first, so the first JScrollPane in component order wins.
         */
        private static JScrollPane findScrollPane(Component c) {
            if (c instanceof JScrollPane) {
                return (JScrollPane) c;
            }
            if (c instanceof Container) {
                for (Component child : ((Container) c).getComponents()) {
                    JScrollPane found = findScrollPane(child);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        /* what a component shows: its size on the screen, less the blank that a table stretched to fill its
           viewport has below its rows; its preferred size where it is not shown */
        private static Dimension extent(Component c) {
            Dimension size = c.getPreferredSize();
            // A component never laid out on screen has no size, so it is sized to its preferred
            // size and laid out for printAll to paint.
            if (c.getWidth() == 0 || c.getHeight() == 0) {
                c.setSize(size);
                c.doLayout();
                return size;
            }
            // A table that tracks its viewport's height reports the whole viewport height. For
            // example, 300 pixels of rows in a 600-pixel viewport count as 300.
            boolean stretched = c instanceof Scrollable && ((Scrollable) c).getScrollableTracksViewportHeight();
            return new Dimension(c.getWidth(), stretched ? Math.min(size.height, c.getHeight()) : c.getHeight());
        }

        public int getNumberOfPages() {
            return tiles.size();
        }

        public PageFormat getPageFormat(int pageIndex) {
            return format;
        }

        public Printable getPrintable(int pageIndex) {
            return this;
        }

        public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
            // An index past the last tile returns NO_SUCH_PAGE, which tells the printing system
            // there are no more pages.
            if (pageIndex >= tiles.size()) {
                return NO_SUCH_PAGE;
            }
            Rectangle2D tile = tiles.get(pageIndex);
            double x = format.getImageableX();
            double y = format.getImageableY();
            if (setup.isCentered()) {
                // Splits the space left around the scaled tile and its headers equally on both
                // sides. For example, 523 of width with 400 used leaves 61.5 on each side.
                x += (format.getImageableWidth() - (tile.getWidth() + rowHeaderWidth) * scale) / 2;
                y += (format.getImageableHeight() - (tile.getHeight() + headerHeight) * scale) / 2;
            }
            Graphics2D g = (Graphics2D) graphics.create();
            g.translate(x, y);
            g.scale(scale, scale);
            if (header != null) {
                // The corner always paints from its origin; the header follows the tile
                // horizontally but always starts at its top.
                paintPart(g, corner, 0, 0, rowHeaderWidth, headerHeight, 0, 0);
                paintPart(g, header, rowHeaderWidth, 0, tile.getWidth(), headerHeight, tile.getX(), 0);
            }
            // The row header follows the tile vertically only, so the same row names line up
            // beside every column of pages.
            paintPart(g, rowHeader, 0, headerHeight, rowHeaderWidth, tile.getHeight(), 0, tile.getY());
            paintPart(g, content, rowHeaderWidth, headerHeight, tile.getWidth(), tile.getHeight(), tile.getX(), tile.getY());
            g.dispose();
            return PAGE_EXISTS;
        }

        /* paints the part of c from (fromX, fromY) into the box at (x, y) of the given size */
        private static void paintPart(Graphics2D g, Component c, double x, double y, double width, double height,
                double fromX, double fromY) {
            if (c == null) {
                return;
            }
            Graphics2D pg = (Graphics2D) g.create();
            pg.translate(x, y);
            // The clip is set in page space before shifting by -fromX and -fromY, so only the
            // tile's part of the component lands in the box. Each part gets its own copy so its
            // clip does not constrain the others.
            pg.clip(new Rectangle2D.Double(0, 0, width, height));
            pg.translate(-fromX, -fromY);
            c.printAll(pg);
            pg.dispose();
        }

        /* the chosen paper's media, or the manual feed tray, where the printer offers it */
        void selectMedia(PrintService service, PrintRequestAttributeSet attributes) {
            String wanted = null;
            // The manual tray is recognised by comparing against the translated tray label; the
            // media looked for is then "manual".
            if (MessageUtil.getMessage("pageSetup.trayManual").equals(setup.getPaperTray())) {
                wanted = "manual";
            } else {
                try {
                    wanted = setup.getPaperMedia();
                } catch (Exception e) {
                    // If the paper's media cannot be read, no media is added and the printer's own
                    // default applies.
                    return;
                }
            }
            Object values = service.getSupportedAttributeValues(Media.class, null, attributes);
            if (values instanceof Media[]) {
                for (Media media : (Media[]) values) {
                    // Media are matched by their string form; if none matches, the attributes are
                    // left unchanged.
                    if (media.toString().equals(wanted)) {
                        attributes.add(media);
                        return;
                    }
                }
            }
        }
    }
}
