import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of AlgMetBarFunc's <== button: goes back to the previous step.
 */
class AlgMetBarFuncClosure3 implements ActionListener
{
  private final AlgMetBarFunc applet;

  AlgMetBarFuncClosure3(AlgMetBarFunc applet)
  {
    this.applet = applet;
  }

  public void actionPerformed(ActionEvent e)
  {
    applet.step--;
    applet.repaint();
  }
}
