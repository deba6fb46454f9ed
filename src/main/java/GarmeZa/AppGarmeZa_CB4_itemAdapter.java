package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB4 to CB4_itemStateChanged.
 */
class AppGarmeZa_CB4_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_CB4_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB4_itemStateChanged(e);
  }
}
