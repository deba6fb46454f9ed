package GarmeZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action of AppGarmeZa's B1 (Проверить) to B1_actionPerformed.
 */
class AppGarmeZaClosure16 implements ActionListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure16(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.B1_actionPerformed(e);
  }
}
