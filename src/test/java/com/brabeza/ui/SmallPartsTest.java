/*
 * Short checks of several small interface parts: the event bus, the file browser's filter, the
 * canvas drag handler, a padded panel, an offset tooltip and an image item. Each test builds its
 * part directly and asserts one visible result.
 */
package com.brabeza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

import org.junit.Test;

import com.brabeza.AppEvent;

public class SmallPartsTest {

    @Test
    public void everyListenerGetsTheEventUntilRemoved() {
        final List<String> got = new ArrayList<String>();
        BusListener a = e -> got.add("a:" + e.getName());
        BusListener b = e -> got.add("b:" + e.getName());
        final EventBus bus = EventBus.getInstance();
        // Removes itself during delivery; the expected list shows a and b still get that event,
        // and once gets nothing after.
        BusListener once = new BusListener() {
            public void onEvent(AppEvent e) {
                got.add("once:" + e.getName());
                bus.removeListener(this);
            }
        };
        bus.addListener(once);
        bus.addListener(a);
        bus.addListener(b);
        bus.fireEvent(new AppEvent("one"));
        bus.removeListener(a);
        bus.fireEvent(new AppEvent("two"));
        bus.removeListener(b);
        // Listeners are called in the order added; b is removed at the end so the shared bus
        // carries nothing into other tests.
        assertEquals("[once:one, a:one, b:one, b:two]", got.toString());
    }

    @Test
    public void fileBrowserListsFoldersAndProjectFilesByTheirRealPath() throws Exception {
        File dir = Files.createTempDirectory("browse").toFile();
        File folder = new File(dir, "sub");
        folder.mkdir();
        File project = new File(dir, "plan.xml");
        File text = new File(dir, "notes.txt");
        project.createNewFile();
        text.createNewFile();
        // A link named .xml pointing at a text file; the filter is expected to judge it by its
        // target and reject it.
        File disguised = new File(dir, "link.xml");
        Files.createSymbolicLink(disguised.toPath(), text.toPath());
        FileFilter filter = new FileBrowser().getFileFilter();
        assertTrue(filter.accept(folder));
        assertTrue(filter.accept(project));
        assertFalse(filter.accept(text));
        assertFalse(filter.accept(disguised));
    }

    @Test
    public void dragOfTheCanvasHandsOutAnImageOfItsSize() throws Exception {
        Canvas canvas = new Canvas();
        // The canvas sits in a window before sizing; the image must match its 300 by 200 size, and
        // no text flavour is offered.
        new javax.swing.JWindow().add(canvas);
        canvas.setSize(300, 200);
        ImageTransferHandler handler = (ImageTransferHandler) canvas.getTransferHandler();
        BufferedImage image = (BufferedImage) handler.createTransferable(canvas).getTransferData(DataFlavor.imageFlavor);
        assertEquals(300, image.getWidth());
        assertEquals(200, image.getHeight());
        assertNull(handler.getTransferData(DataFlavor.stringFlavor));
    }

    @Test
    public void paddedPanelIsItsContentPlusForty() {
        Component2 content = new Component2();
        content.setPreferredSize(new Dimension(100, 50));
        PaddedPanel panel = new PaddedPanel(null, content);
        // 20 on each side: 100 by 50 becomes 140 by 90, with the content placed at x 20.
        assertEquals(new Dimension(140, 90), panel.getPreferredSize());
        assertEquals(20, content.getX());
    }

    @Test
    public void toolTipIsWidenedByItsOffset() {
        OffsetToolTip tip = new OffsetToolTip();
        tip.setTipText("Pour the slab");
        int plain = tip.getPreferredSize().width;
        tip.setOffset(25);
        // Only the width grows: a plain width w becomes w + 25.
        assertEquals(plain + 25, tip.getPreferredSize().width);
    }

    @Test
    public void imageItemPaintsItsImageAtItsPlace() {
        BufferedImage dot = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        dot.setRGB(0, 0, 0xff0000);
        BufferedImage page = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        // Paints a one-pixel red image at 4,6 on a new page, which starts black; the mask drops
        // the alpha bits getRGB returns, and the left neighbour must stay 0.
        new ImageItem(null, dot, 4, 6, null).paintTo(page.createGraphics());
        assertEquals(0xff0000, page.getRGB(4, 6) & 0xffffff);
        assertEquals(0, page.getRGB(3, 6) & 0xffffff);
    }
}
