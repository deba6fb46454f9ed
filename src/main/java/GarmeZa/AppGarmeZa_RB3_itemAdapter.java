package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's RB3 to RB3_itemStateChanged.
 */
class AppGarmeZa_RB3_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_RB3_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.RB3_itemStateChanged(e);
  }
}
