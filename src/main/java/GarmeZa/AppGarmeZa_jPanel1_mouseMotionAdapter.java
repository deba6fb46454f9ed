package GarmeZa;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Hands the mouse moves over AppGarmeZa's solution panel to jPanel1_mouseMoved.
 */
class AppGarmeZa_jPanel1_mouseMotionAdapter extends MouseMotionAdapter
{
  private final AppGarmeZa adaptee;

  AppGarmeZa_jPanel1_mouseMotionAdapter(AppGarmeZa adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseMoved(MouseEvent e)
  {
    adaptee.jPanel1_mouseMoved(e);
  }
}
