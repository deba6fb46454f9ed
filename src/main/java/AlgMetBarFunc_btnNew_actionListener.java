import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of AlgMetBarFunc's Обновить button: goes back to step 0.
 */
class AlgMetBarFunc_btnNew_actionListener implements ActionListener
{
  private final AlgMetBarFunc applet;

  AlgMetBarFunc_btnNew_actionListener(AlgMetBarFunc applet)
  {
    this.applet = applet;
  }

  public void actionPerformed(ActionEvent e)
  {
    applet.step = 0;
    applet.repaint();
  }
}
