package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's RB1_2 to RB1_2_itemStateChanged.
 */
class AppGarmeZa_RB1_2_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_RB1_2_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.RB1_2_itemStateChanged(e);
  }
}
