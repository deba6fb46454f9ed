import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of AlgMetBarFunc's ==> button: moves on to the next step. The panel's paint enables
 * and disables the buttons.
 */
class AlgMetBarFunc_btnNext_actionListener implements ActionListener
{
  private final AlgMetBarFunc applet;

  AlgMetBarFunc_btnNext_actionListener(AlgMetBarFunc applet)
  {
    this.applet = applet;
  }

  public void actionPerformed(ActionEvent e)
  {
    applet.step++;
    applet.repaint();
  }
}
