package GarmeZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action of AppGarmeZa's B1 (Проверить) to B1_actionPerformed.
 */
class AppGarmeZa_B1_actionAdapter implements ActionListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_B1_actionAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.B1_actionPerformed(e);
  }
}
