package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's ComB to ComB_itemStateChanged.
 */
class AppGarmeZa_ComB_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_ComB_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.ComB_itemStateChanged(e);
  }
}
