package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's RB2_2 to RB2_2_itemStateChanged.
 */
class AppGarmeZaClosure9 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure9(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.RB2_2_itemStateChanged(e);
  }
}
