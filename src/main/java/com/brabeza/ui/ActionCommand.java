/*
 * A Swing action that, when fired, shuts down the current application context and then exits with
 * status zero.
 */
package com.brabeza.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class ActionCommand extends AbstractAction {
  final AppContext owner;

  ActionCommand( AppContext owner, String descr, Icon picture ) {
     // AbstractAction keeps the label and icon for any button or menu item bound to this action.
     super( descr, picture );
     this.owner=owner;
  }

  public void actionPerformed(ActionEvent e) {
    AppContext.current().shutdown();
    AppContext.exit( 0, null );
  }
}
