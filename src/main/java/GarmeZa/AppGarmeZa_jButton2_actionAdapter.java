package GarmeZa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the action of AppGarmeZa's jButton2 (Обновить) to jButton2_actionPerformed.
 */
class AppGarmeZa_jButton2_actionAdapter implements ActionListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_jButton2_actionAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton2_actionPerformed(e);
  }
}
