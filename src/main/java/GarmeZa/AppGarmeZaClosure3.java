package GarmeZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action of AppGarmeZa's jButton2 (Обновить) to jButton2_actionPerformed.
 */
class AppGarmeZaClosure3 implements ActionListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure3(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
