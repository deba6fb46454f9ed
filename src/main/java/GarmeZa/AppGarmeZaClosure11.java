package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB2 to CB2_itemStateChanged.
 */
class AppGarmeZaClosure11 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure11(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB2_itemStateChanged(e);
  }
}
