/*
 * Lets a Swing component be dragged out as a picture but never accept drops: the handler offers
 * only copy, refuses every import, and acts as its own Transferable. When a drag starts,
 * createTransferable paints the component into an off-screen image and keeps it in dragImage,
 * which getTransferData later hands back for the image flavor. Because that image lives in the
 * handler, each new drag replaces the one before.
 */
package com.brabeza.ui;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class ImageTransferHandler extends TransferHandler
        implements Transferable
{
    private static final DataFlavor flavors[] = {
            DataFlavor.imageFlavor
    };
    private Image dragImage;

    @Override
    public int getSourceActions(JComponent c)
    {
        return COPY;
    }

    @Override
    public boolean canImport(JComponent c, DataFlavor flavors[])
    {
        return false;
    }

    @Override
    public Transferable createTransferable(JComponent c)
    {
        GraphicsEnvironment ge = GraphicsEnvironment
                .getLocalGraphicsEnvironment();
        GraphicsDevice gd = ge.getDefaultScreenDevice();
        GraphicsConfiguration gc = gd.getDefaultConfiguration();
        // The image uses the default screen's configuration and the component's current width and
        // height; BITMASK lets pixels the paint leaves untouched stay fully transparent.
        BufferedImage bufferedImage = gc.createCompatibleImage(c.getWidth(), c
                .getHeight(), Transparency.BITMASK);
        Graphics2D g = bufferedImage.createGraphics();
        c.paint(g);
        g.dispose();
        dragImage = bufferedImage;
        return this;
    }

    @Override
    public boolean importData(JComponent c, Transferable transferable)
    {
        return false;
    }

    public Object getTransferData(DataFlavor flavor)
    {
        // Any flavor other than the image flavor yields null instead of the stored image.
        return isDataFlavorSupported(flavor) ? dragImage : null;
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
        for (int i = 0; i < getTransferDataFlavors().length; i++)
        {
            if (!DefaultPanelUI.flag)
            {
                if (!flavor.equals(getTransferDataFlavors()[i]))
                    continue;
                return true;
            }
            return flavor.equals(getTransferDataFlavors()[i]);
        }

        return false;
    }
}
