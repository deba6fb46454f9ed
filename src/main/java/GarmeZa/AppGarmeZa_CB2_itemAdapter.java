package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB2 to CB2_itemStateChanged.
 */
class AppGarmeZa_CB2_itemAdapter implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_CB2_itemAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB2_itemStateChanged(e);
  }
}
