/*
 * Drives AlgMetBarFunc's three step buttons by clicking them through edt. It checks the step
 * counter, whether the buttons are enabled, and how many pixels in the left pane are drawn in the
 * highlight colour.
 */
import static launcher.Applets.count;
import static launcher.Applets.edt;
import static launcher.Applets.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import org.junit.After;
import org.junit.Test;

import launcher.Applets;

public class AlgMetBarFuncTest
{
  private final AlgMetBarFunc applet = Applets.start("AlgMetBarFunc");

  @After
  public void close()
  {
    Applets.close(applet);
  }

  /** Pixels of the left pane's text that stand highlighted as the current step's. */
  private int highlighted()
  {
    return count(paint(applet.jPanel1), new Rectangle(13, 32, 330, 431), TemplateUM.Color200_0_);
  }

  @Test
  public void walksTheStepsForwardAndBackAndStartsAgain()
  {
    assertEquals(0, highlighted());
    // Each of the first fourteen forward clicks highlights some text. The fifteenth shows the
    // whole algorithm with nothing highlighted and disables ==>.
    for (int step = 1; step <= 14; step++)
    {
      edt(() -> applet.btnNext.doClick());
      assertEquals(step, applet.step);
      assertTrue("step " + step + " highlighted", highlighted() > 0);
    }
    edt(() -> applet.btnNext.doClick());
    assertEquals("the whole algorithm, nothing highlighted", 0, highlighted());
    assertFalse(applet.btnNext.isEnabled());
    for (int step = 14; step >= 0; step--)
    {
      edt(() -> applet.btnPrev.doClick());
      assertEquals(step, applet.step);
    }
    // The panel's paint is what enables and disables the buttons, so the panel is painted before
    // their states are read.
    paint(applet.jPanel1);
    assertFalse(applet.btnPrev.isEnabled());
    assertTrue(applet.btnNext.isEnabled());

    // Two forward clicks give a nonzero step, so the reset to 0 is really exercised.
    edt(() -> applet.btnNext.doClick());
    edt(() -> applet.btnNext.doClick());
    edt(() -> applet.btnNew.doClick());
    assertEquals(0, applet.step);
    assertEquals(0, highlighted());
  }
}
