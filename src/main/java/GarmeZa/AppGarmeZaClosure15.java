package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's ComB to ComB_itemStateChanged.
 */
class AppGarmeZaClosure15 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure15(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.ComB_itemStateChanged(e);
  }
}
