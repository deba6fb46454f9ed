package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's RB3 to RB3_itemStateChanged.
 */
class AppGarmeZaClosure7 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure7(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.RB3_itemStateChanged(e);
  }
}
