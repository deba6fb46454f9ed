package GarmeZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action of AppGarmeZa's jButton1 (next step) to jButton1_actionPerformed.
 */
class AppGarmeZa_jButton1_actionAdapter implements ActionListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_jButton1_actionAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
