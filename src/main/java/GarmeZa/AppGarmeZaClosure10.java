package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB1 to CB1_itemStateChanged.
 */
class AppGarmeZaClosure10 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure10(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB1_itemStateChanged(e);
  }
}
