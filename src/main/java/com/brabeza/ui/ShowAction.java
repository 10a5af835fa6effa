/*
 * A Swing action labeled with the given text and icon; running it fires the show command through
 * the shared dispatcher, whatever the event.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ShowAction extends AbstractAction
{
    final ParentWindow owner;

    ShowAction( ParentWindow owner, String text, Icon icon )
    {
        super( text, icon );
        this.owner = owner;
    }

    public void actionPerformed( ActionEvent e )
    {
        AppContext.dispatcher.fireEvent( AppContext.showCommand );
    }
}
