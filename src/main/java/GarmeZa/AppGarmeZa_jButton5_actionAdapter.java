/*
 * Holds the applet given at construction and passes each action event it receives to it unchanged,
 * on the thread that delivered the event.
 */
package GarmeZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action of AppGarmeZa's jButton5 to jButton5_actionPerformed.
 */
class AppGarmeZa_jButton5_actionAdapter implements ActionListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_jButton5_actionAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton5_actionPerformed(e);
  }
}
