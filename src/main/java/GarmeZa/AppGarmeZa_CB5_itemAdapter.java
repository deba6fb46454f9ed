package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB5 to CB5_itemStateChanged.
 */
class AppGarmeZa_CB5_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_CB5_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB5_itemStateChanged(e);
  }
}
