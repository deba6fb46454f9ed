package GarmeZa;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Hands the item events of AppGarmeZa's CB5 to CB5_itemStateChanged.
 */
class AppGarmeZaClosure14 implements ItemListener
{
  private final AppGarmeZa adaptee;

  AppGarmeZaClosure14(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void itemStateChanged(ItemEvent e)
  {
    adaptee.CB5_itemStateChanged(e);
  }
}
