/*
 * Plays the GarmeZa.AppGarmeZa exercise through its buttons, checkboxes and combo box. Clicks run
 * on the event thread, and the solution panel is painted after each click, since that panel shows
 * the verdicts. The helpers build on one another: upToStepFive answers steps 1 to 4 correctly,
 * iteration finishes one pass from step 5 for the current kk, and run does all five passes. The
 * tests then read applet fields such as sh, kk, ot, r, misYES and misNO, and count coloured pixels
 * in the plot and solution panels.
 */
package GarmeZa;

import static launcher.Applets.count;
import static launcher.Applets.edt;
import static launcher.Applets.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JCheckBox;

import org.junit.After;
import org.junit.Test;

import launcher.Applets;

public class AppGarmeZaTest
{
  private final AppGarmeZa applet = Applets.start("GarmeZa.AppGarmeZa", "width=860", "height=560");

  @After
  public void close()
  {
    Applets.close(applet);
  }

  private void next()
  {
    edt(() -> applet.jButton1.doClick());
    paint(applet.jPanel1);
  }

  private void press(javax.swing.AbstractButton button)
  {
    edt(() -> button.doClick());
    paint(applet.jPanel1);
  }

  private int onSolution(Rectangle r, Color colour)
  {
    return count(paint(applet.jPanel1), r, colour);
  }

  /** Presses the button and paints the solution panel in the same turn, where it shows its verdict. */
  private BufferedImage verdict(javax.swing.AbstractButton button)
  {
    BufferedImage image = new BufferedImage(applet.jPanel1.getWidth(), applet.jPanel1.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    // The click and the paint share one edt task, so the image catches the verdict drawn in that
    // same turn.
    edt(() -> {
      button.doClick();
      applet.jPanel1.paint(image.getGraphics());
    });
    return image;
  }

  /** The checkbox under the term of iteration k that is written wrong on purpose. */
  private JCheckBox wrongTerm(int k)
  {
    // k indexes the order CB5, CB2, CB1, CB4, CB3, so pass 0 expects CB5 and pass 4 expects CB3.
    return new JCheckBox[] { applet.CB5, applet.CB2, applet.CB1, applet.CB4, applet.CB3 }[k];
  }

  /** Steps 1 to 4, answered right. */
  private void upToStepFive()
  {
    for (int step = 1; step <= 4; step++)
      next();
    // RB2 is the right form of F. The first B1 checks it and turns the button to Дальше, the
    // second B1 shows RB1_2 and RB2_2, and RB1_2 is the right answer on k.
    press(applet.RB2);
    press(applet.B1);
    press(applet.B1);
    press(applet.RB1_2);
    next();
  }

  /** The rest of iteration kk from step 5; the stopping test answered with its right sign and Да or Нет. */
  private void iteration()
  {
    press(wrongTerm(applet.kk));
    press(applet.B1);
    next();
    next();
    next();
    // znak is the index of the right sign in ComB.
    edt(() -> applet.ComB.setSelectedIndex(applet.znak));
    paint(applet.jPanel1);
    // Below kk 4, RB2_2 is pressed and a further next starts the following pass. At kk 4, RB1_2 is
    // pressed and the search ends.
    press(applet.kk < 4 ? applet.RB2_2 : applet.RB1_2);
    if (applet.kk < 4)
      next();
  }

  private void run()
  {
    upToStepFive();
    for (int k = 0; k < 5; k++)
      iteration();
  }

  private long percentage()
  {
    // Right answers as a share of all answers, rounded. For example, 12 right and 1 wrong give
    // about 92.3, which rounds to 92.
    return Math.round(applet.okr(applet.misYES / (applet.misYES + applet.misNO) * 100));
  }

  @Test
  public void stepsOneToThreeDrawTheLevelLinesTheRegionAndTheStartPoint()
  {
    Rectangle plot = new Rectangle(0, 0, 445, 230);
    assertEquals(0, count(paint(applet.jPanel2), plot, Color.blue));
    next();
    assertTrue("level lines", count(paint(applet.jPanel2), plot, Color.blue) > 100);
    next();
    assertTrue("region", count(paint(applet.jPanel2), plot, new Color(220, 230, 255)) > 1000);
    next();
    // The start point (0.5, 4.2) is mapped to pixels by XGra and YGra plus the panel shift. A
    // 5-by-5 box around it must hold some red.
    Rectangle start = new Rectangle(applet.XGra(0.5) + applet.sdvigX - 2, applet.YGra(4.2) + applet.sdvigY - 2, 5, 5);
    assertTrue("start point", count(paint(applet.jPanel2), start, Color.red) > 10);
  }

  @Test
  public void stepFourAsksForTheFormOfFThenForK()
  {
    for (int step = 1; step <= 4; step++)
      next();
    press(applet.RB1);
    // RB1 is the wrong form: checking it draws a red mark and counts the first mistake.
    assertTrue("the red mark", count(verdict(applet.B1), new Rectangle(140, 25, 30, 25), Color.red) > 0);
    assertEquals(1.0, applet.misNO, 0);
    press(applet.RB2);
    press(applet.B1);
    assertFalse(applet.RB2.isEnabled());
    assertEquals("Дальше", applet.B1.getText());
    press(applet.B1);
    assertTrue(applet.RB1_2.isVisible() && applet.RB2_2.isVisible());
    next();
    assertEquals("no answer on k yet", 4, applet.sh);
    double mistakes = applet.misNO, right = applet.misYES;
    // Painting again after each answer checks that a repaint does not score that answer a second
    // time.
    press(applet.RB2_2);
    paint(applet.jPanel1);
    assertEquals("a wrong answer counts once, whatever the repaints", mistakes + 1, applet.misNO, 0);
    press(applet.RB1_2);
    paint(applet.jPanel1);
    assertEquals("so does the right one", right + 1, applet.misYES, 0);
    next();
    assertEquals(5, applet.sh);
  }

  @Test
  public void stepFiveAsksForTheWrongTerm()
  {
    upToStepFive();
    double mistakes = applet.misNO;
    // With a wrong checkbox among the two, the check clears both and counts a mistake. CB5 alone
    // is the right choice for pass 0.
    press(applet.CB1);
    press(applet.CB5);
    press(applet.B1);
    assertFalse(applet.CB1.isSelected() || applet.CB5.isSelected());
    assertTrue(applet.misNO > mistakes);
    press(applet.CB5);
    assertTrue("the red correction", count(verdict(applet.B1), new Rectangle(230, 25, 60, 40), Color.red) > 0);
    assertFalse(applet.CB5.isEnabled());
    next();
    assertEquals(6, applet.sh);
  }

  @Test
  public void stepsSixAndSevenGiveTheDescentsResultAndThePenaltyThere()
  {
    upToStepFive();
    press(wrongTerm(0));
    press(applet.B1);
    next();
    // Sixty repaints must not rerun the descent: ot stays 1, and row 0 of T holds the same point.
    for (int i = 0; i < 60; i++)
      paint(applet.jPanel1);
    assertEquals("one descent for k = 0, whatever the repaints", 1, applet.ot);
    double x1 = applet.x1_1, x2 = applet.x1_2;
    assertTrue("inside the region", x1 > 0 && x2 > 0 && x1 + x2 < 5);
    assertTrue("F went down", applet.f(x1, x2) < applet.f(applet.x0_1, applet.x0_2));
    assertEquals(x1, applet.T[applet.ot - 1][0], 0);
    next();
    // The penalty at the new point is r·(1/(x1+x2−5) − 1/x1 − 1/x2), within 2% of r. For example,
    // x1 = x2 = 1 gives r·(−1/3 − 2) = −7r/3.
    assertEquals(applet.r * (1 / (x1 + x2 - 5) - 1 / x1 - 1 / x2), applet.znach, 0.02 * applet.r);
    assertEquals("the stopping test's value is this penalty", -applet.znach, applet.znach1, 0.02 * applet.r);
  }

  @Test
  public void fiveIterationsOfRightAnswersEndTheSearchWithAHundredPercent()
  {
    run();
    assertEquals(4, applet.kk);
    assertEquals(8, applet.sh);
    // After five passes r has come down to 0.01, the next button is disabled and the end message
    // is drawn in red.
    assertEquals(0.01, applet.r, 1e-12);
    assertFalse(applet.jButton1.isEnabled());
    assertTrue("Процесс поиска закончен", onSolution(new Rectangle(33, 15, 200, 15), Color.red) > 0);
    assertEquals(100, percentage());
  }

  @Test
  public void aWrongSignAtTheStoppingTestLowersThePercentage()
  {
    upToStepFive();
    press(wrongTerm(0));
    press(applet.B1);
    next();
    next();
    next();
    // Picks whichever of 1 and 2 is not znak. The wrong sign hides RB1_2 and counts the run's only
    // mistake; the right sign is then chosen and the run goes on.
    edt(() -> applet.ComB.setSelectedIndex(applet.znak == 1 ? 2 : 1));
    paint(applet.jPanel1);
    assertFalse(applet.RB1_2.isVisible());
    edt(() -> applet.ComB.setSelectedIndex(applet.znak));
    paint(applet.jPanel1);
    press(applet.RB2_2);
    next();
    for (int k = 1; k < 5; k++)
      iteration();
    for (int i = 0; i < 5; i++)
      paint(applet.jPanel1);
    // The extra repaints after the search ends check that neither count grows.
    assertEquals("12 right answers, whatever the repaints", 12, applet.misYES, 0);
    assertEquals("and one wrong", 1, applet.misNO, 0);
    assertEquals(92, percentage());
  }

  @Test
  public void refreshStartsTheExampleAgainAnyNumberOfTimes()
  {
    upToStepFive();
    press(wrongTerm(0));
    press(applet.B1);
    // Refreshing partway through step five, then running ten full examples each followed by a
    // refresh, checks that sh and ot return to 0 and the score to 100 every time.
    edt(() -> applet.jButton2.doClick());
    for (int i = 0; i < 10; i++)
    {
      run();
      assertEquals(100, percentage());
      edt(() -> applet.jButton2.doClick());
      assertEquals(0, applet.sh);
      assertEquals(0, applet.ot);
    }
  }
}
