/*
 * Puts one component in a light gray panel with a 20-pixel margin on every side. It places the
 * component by hand, with no layout manager, and reports preferred and maximum sizes that include
 * the margins.
 */
package com.brabeza.ui;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

class PaddedPanel extends JPanel
{

    private Component2 content;

    public PaddedPanel( Component2 owner, Component2 c )
    {
        super( null );
        content = c;
        content.setLocation( 20, 20 );
        content.setSize( content.getPreferredSize() );
        this.add( content );
    }

    @Override
    public void paintComponent( Graphics g )
    {
        this.setBackground( java.awt.Color.lightGray );
        super.paintComponent(g);
    }

    @Override
    public Dimension getPreferredSize()
    {
        return new Dimension( content.getPreferredSize().width + 40, content.getPreferredSize().height + 40 );
    }

    @Override
    public Dimension getMaximumSize()
    {
        // The sums are done in long and capped, so a content maximum of Integer.MAX_VALUE stays at
        // that value instead of wrapping to a negative width.
        return new Dimension( (int) Math.min( content.getMaximumSize().width + 40L, Integer.MAX_VALUE ),
                (int) Math.min( content.getMaximumSize().height + 40L, Integer.MAX_VALUE ) );
    }

}
