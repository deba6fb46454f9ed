package GarmeZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action of AppGarmeZa's jButton5 to jButton5_actionPerformed.
 */
class AppGarmeZaClosure4 implements ActionListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure4(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton5_actionPerformed(e);
  }
}
