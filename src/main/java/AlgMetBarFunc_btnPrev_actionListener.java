import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of AlgMetBarFunc's <== button: goes back to the previous step.
 */
class AlgMetBarFunc_btnPrev_actionListener implements ActionListener
{
  private final AlgMetBarFunc applet;

  AlgMetBarFunc_btnPrev_actionListener(AlgMetBarFunc applet)
  {
    this.applet = applet;
  }

  public void actionPerformed(ActionEvent e)
  {
    applet.step--;
    applet.repaint();
  }
}
