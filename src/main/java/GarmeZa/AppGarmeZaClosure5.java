package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's RB1 to RB1_itemStateChanged.
 */
class AppGarmeZaClosure5 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure5(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.RB1_itemStateChanged(e);
  }
}
