package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB3 to CB3_itemStateChanged.
 */
class AppGarmeZa_CB3_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_CB3_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB3_itemStateChanged(e);
  }
}
