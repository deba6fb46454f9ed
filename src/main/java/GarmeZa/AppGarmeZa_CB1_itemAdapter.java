package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB1 to CB1_itemStateChanged.
 */
class AppGarmeZa_CB1_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_CB1_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB1_itemStateChanged(e);
  }
}
