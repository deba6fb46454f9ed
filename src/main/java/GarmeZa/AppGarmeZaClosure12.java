package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB3 to CB3_itemStateChanged.
 */
class AppGarmeZaClosure12 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure12(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB3_itemStateChanged(e);
  }
}
