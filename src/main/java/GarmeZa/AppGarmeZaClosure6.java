package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's RB2 to RB2_itemStateChanged.
 */
class AppGarmeZaClosure6 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure6(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.RB2_itemStateChanged(e);
  }
}
