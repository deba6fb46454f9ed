/*
 * Walks the IdeaMetBarFunc applet through its steps with Next and Prev, checking the step counter
 * sh after each click and that each button turns off at its end, then that btnNew returns to step
 * 1. Each test starts its own applet through the launcher and closes its window after.
 */
import static launcher.Applets.edt;
import static launcher.Applets.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import launcher.Applets;

public class IdeaMetBarFuncTest
{
  private final IdeaMetBarFunc applet = Applets.start("IdeaMetBarFunc");

  @After
  public void close()
  {
    Applets.close(applet);
  }

  @Test
  public void walksTheStepsForwardAndBackAndStartsAgain()
  {
    // Six clicks take sh from 1 to 7, the last step.
    for (int step = 2; step <= 7; step++)
    {
      edt(() -> applet.btnNext.doClick());
      assertEquals(step, applet.sh);
      paint(applet.jPanel1);
    }
    assertFalse(applet.btnNext.isEnabled());
    for (int step = 6; step >= 1; step--)
    {
      edt(() -> applet.btnPrev.doClick());
      assertEquals(step, applet.sh);
    }
    assertFalse(applet.btnPrev.isEnabled());
    assertTrue(applet.btnNext.isEnabled());

    edt(() -> applet.btnNext.doClick());
    edt(() -> applet.btnNew.doClick());
    assertEquals(1, applet.sh);
    assertFalse(applet.btnPrev.isEnabled());
  }
}
