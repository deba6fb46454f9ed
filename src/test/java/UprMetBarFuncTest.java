/*
 * Plays UprMetBarFunc the way a student would: answer gives the right reply for the step sh shows,
 * next presses Next, and answerUpTo chains the two to reach any step. The tests then check the
 * verdicts painted on jPanel1, blue for right and red for wrong, the region and iterates drawn on
 * jPanel2, the loop from step 11 back to 8 with kk and r, the mistake counters, and zoom and pan.
 * Each test starts through the launcher, optionally with a slog parameter, and then forces a
 * variant so its numbers are fixed.
 */
import static launcher.Applets.click;
import static launcher.Applets.count;
import static launcher.Applets.edt;
import static launcher.Applets.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import launcher.Applets;

public class UprMetBarFuncTest
{
  /** Where the lower panel writes Правильно or Неправильно about a click, and at step 10. */
  private static final Rectangle CLICK_VERDICT = new Rectangle(180, 64, 170, 20),
      NUMBER_VERDICT = new Rectangle(410, 70, 110, 20);

  /**
   * Set by start in each test and closed after it.
   */
  private UprMetBarFunc applet;

  @After
  public void close()
  {
    Applets.close(applet);
  }

  /** Starts the exercise with the launcher and the parameters given, on variant v. */
  private void start(int v, String... parameters)
  {
    // args[0] names the applet for the launcher; the parameters follow in order.
    String[] args = new String[parameters.length + 1];
    args[0] = "UprMetBarFunc";
    System.arraycopy(parameters, 0, args, 1, parameters.length);
    applet = Applets.start(args);
    variant(v);
  }

  /** Loads variant v as Обновить loads a random one. */
  private void variant(int v)
  {
    // vrt and ot are set on the event thread before SetVariant, as Обновить leaves them.
    edt(() -> {
      applet.vrt = v;
      applet.ot = 0;
      applet.SetVariant();
    });
  }

  private void next()
  {
    edt(() -> applet.btnNext.doClick());
    paint(applet.jPanel1);
  }

  /** A click on the plot at the point (x1, x2). */
  private void clickAt(double x1, double x2)
  {
    // XGra and YGra turn plot coordinates into pixels; the sdvig offsets add the pan.
    click(applet.jPanel2, applet.XGra(x1) + applet.sdvigX, applet.YGra(x2) + applet.sdvigY);
  }

  private int onSolution(Rectangle r, Color colour)
  {
    // jPanel1 is painted afresh so the verdict of the last action is counted.
    return count(paint(applet.jPanel1), r, colour);
  }

  private void typeAndCheck(String text)
  {
    edt(() -> {
      applet.jTextField1.setText(text);
      applet.btnProv.doClick();
    });
    paint(applet.jPanel1);
  }

  /** Answers the question on the screen rightly; variant 0 holds (1, 1) in every region. */
  private void answer()
  {
    // Steps 3 to 5 want a click only at slog 2.
    if (applet.sh >= 3 && applet.sh <= 5 && applet.slog == 2)
      clickAt(1, 1);
    // At step 7 the right choice is jRadioButton2.
    if (applet.sh == 7)
      edt(() -> applet.jRadioButton2.doClick());
    // The value is typed with a decimal comma, its dot replaced.
    if (applet.sh == 10)
      typeAndCheck(String.valueOf(applet.znach).replace('.', ','));
    // At step 11 flag picks the answer: 1 means jRadioButton1, any other value jRadioButton2.
    if (applet.sh == 11)
      edt(() -> (applet.flag == 1 ? applet.jRadioButton1 : applet.jRadioButton2).doClick());
    paint(applet.jPanel1);
  }

  private void answerUpTo(int step)
  {
    // Relies on each right answer letting Next move on; it stops once sh reaches step.
    while (applet.sh < step)
    {
      answer();
      next();
    }
  }

  @Test
  public void refreshLoadsARandomVariantAndEachIsDrawnWithItsRegionAndIterates()
  {
    start(0, "slog=*");
    Set<Integer> variants = new HashSet<Integer>();
    answerUpTo(9);
    // Each of 30 refreshes must reset sh, ot and T[0][0] and pick vrt in 0..11; more than 3
    // distinct values show the choice varies.
    for (int i = 0; i < 30; i++)
    {
      edt(() -> applet.btnNew.doClick());
      assertEquals(0, applet.sh);
      assertEquals(0, applet.ot);
      assertEquals(0.0, applet.T[0][0], 0);
      assertTrue(applet.vrt >= 0 && applet.vrt <= 11);
      variants.add(applet.vrt);
    }
    assertTrue(variants.size() > 3);

    // Each of the 12 variants, driven to step 9, must paint its region in pink and its iterates in
    // dark red within the plot.
    for (int v = 0; v < 12; v++)
    {
      variant(v);
      answerUpTo(9);
      Rectangle plot = new Rectangle(0, 0, 340, 230);
      assertTrue("region of " + v, count(paint(applet.jPanel2), plot, new Color(255, 240, 255)) > 0);
      assertTrue("iterates of " + v, count(paint(applet.jPanel2), plot, new Color(180, 0, 80)) > 0);
    }
  }

  @Test
  public void regionClicksAreJudgedAtFullDifficulty()
  {
    start(0);
    answerUpTo(3);
    // One wrong point per step 3, 4 and 5; (1, 1) is right in every region of variant 0.
    double[][] wrong = { { 8, 8 }, { -0.5, 1 }, { 8, 8 } };
    for (int step = 3; step <= 5; step++)
    {
      // Next stays off until the right point is clicked; a wrong click leaves it off.
      assertFalse(applet.btnNext.isEnabled());
      clickAt(wrong[step - 3][0], wrong[step - 3][1]);
      assertTrue("Неправильно at step " + step, onSolution(CLICK_VERDICT, Color.red) > 0);
      paint(applet.jPanel2);
      assertFalse(applet.btnNext.isEnabled());
      clickAt(1, 1);
      assertTrue("Правильно at step " + step, onSolution(CLICK_VERDICT, Color.blue) > 0);
      paint(applet.jPanel2);
      assertTrue(applet.btnNext.isEnabled());
      next();
    }
    assertEquals(6, applet.sh);

    // In variant 9 the point (-0.5, 1) lies left of x1 = 0 and is judged wrong at step 5.
    variant(9);
    answerUpTo(5);
    clickAt(-0.5, 1);
    assertTrue("left of x1 = 0 in variant 9", onSolution(CLICK_VERDICT, Color.red) > 0);
  }

  @Test
  public void easierLevelsAskForNoClick()
  {
    // With slog=** Next is on at steps 3 to 5 without a click.
    start(0, "slog=**");
    answerUpTo(3);
    for (int step = 3; step <= 5; step++)
    {
      paint(applet.jPanel2);
      assertTrue(applet.btnNext.isEnabled());
      next();
    }
    assertEquals(6, applet.sh);
  }

  @Test
  public void stepThreeListsTheSecondSlantedConstraintOfVariantThree()
  {
    start(3);
    answerUpTo(3);
    assertTrue("instruction", onSolution(new Rectangle(40, 5, 400, 20), TemplateUM.ColorSolution) > 0);
    assertTrue("g2 formula", onSolution(new Rectangle(60, 45, 300, 20), TemplateUM.ColorSolution) > 0);
  }

  @Test
  public void stepSevenWaitsForTheRightAnswerAndSaysSo()
  {
    start(0, "slog=*");
    answerUpTo(7);
    // Next before any answer keeps sh at 7 and sets the launcher's status line.
    next();
    assertEquals(7, applet.sh);
    assertEquals("Íåîáõîäèìî ïðàâèëüíî îòâåòèòü íà òåêóùèé âîïðîñ!", Applets.status(applet));
    // The wrong choice keeps sh at 7 as well; only jRadioButton2 moves on.
    edt(() -> applet.jRadioButton1.doClick());
    paint(applet.jPanel1);
    next();
    assertEquals(7, applet.sh);
    edt(() -> applet.jRadioButton2.doClick());
    paint(applet.jPanel1);
    next();
    assertEquals(8, applet.sh);
  }

  @Test
  public void theStartPointShownIsWhereTheDescentStarts()
  {
    start(0, "slog=*");
    answerUpTo(6);
    // Variant 0 starts from (3.8, 4.7), drawn as a red dot within 2 pixels of its place.
    assertEquals(3.8, applet.x00_1, 0);
    assertEquals(4.7, applet.x00_2, 0);
    Rectangle dot = new Rectangle(applet.XGra(3.8) + applet.sdvigX - 2, applet.YGra(4.7) + applet.sdvigY - 2, 5, 5);
    assertTrue(count(paint(applet.jPanel2), dot, Color.red) > 10);
    // The descent begins at the point shown: x0 equals x00.
    assertEquals(applet.x0_1, applet.x00_1, 0);
    assertEquals(applet.x0_2, applet.x00_2, 0);
  }

  @Test
  public void stepNineFindsTheMinimumOfTheAuxiliaryFunction()
  {
    start(0, "slog=*");
    answerUpTo(9);
    // Sixty repaints must not run the descent again; ot stays 1.
    for (int i = 0; i < 60; i++)
      paint(applet.jPanel1);
    assertEquals("one descent for k = 0, whatever the repaints", 1, applet.ot);
    // At the point found both fx1 and fx2 are within 0.5 of zero.
    assertEquals(0, applet.fx1(applet.x1_1, applet.x1_2), 0.5);
    assertEquals(0, applet.fx2(applet.x1_1, applet.x1_2), 0.5);
  }

  @Test
  public void stepTenChecksThePenaltyValueTyped()
  {
    start(0, "slog=*");
    answerUpTo(10);
    // Both a non-number and znach + 1 are judged red, and Next refuses while the answer is wrong.
    typeAndCheck("abc");
    assertTrue(onSolution(NUMBER_VERDICT, Color.red) > 0);
    typeAndCheck(String.valueOf(applet.znach + 1));
    assertTrue(onSolution(NUMBER_VERDICT, Color.red) > 0);
    next();
    assertEquals(10, applet.sh);
    // Spaces around the number and a decimal comma are accepted; Check and the field then turn
    // off.
    typeAndCheck(" " + String.valueOf(applet.znach).replace('.', ',') + " ");
    assertTrue(onSolution(NUMBER_VERDICT, Color.blue) > 0);
    assertFalse(applet.jTextField1.isEnabled());
    assertFalse(applet.btnProv.isEnabled());
    next();
    assertEquals(11, applet.sh);
  }

  @Test
  public void stepElevenGoesBackToEightUntilTheStoppingTestPasses()
  {
    start(0, "slog=*");
    answerUpTo(11);
    // znach1 must equal -znach within 2% of r.
    assertEquals("the value tested is the penalty of step 10", -applet.znach, applet.znach1, 0.02 * applet.r);
    assertEquals(0, applet.flag);
    // flag is 0, so jRadioButton1 is wrong and sh stays at 11.
    edt(() -> applet.jRadioButton1.doClick());
    paint(applet.jPanel1);
    next();
    assertEquals(11, applet.sh);
    answer();
    next();
    // Going back to 8 counts kk to 1 and sets r to 10.
    assertEquals(8, applet.sh);
    assertEquals(1, applet.kk);
    assertEquals(10, applet.r, 1e-9);
    // kk < 10 bounds the loop should the stopping test never pass.
    while (applet.sh != 12 && applet.kk < 10)
    {
      answer();
      next();
    }
    assertEquals(12, applet.sh);
    assertTrue(Math.abs(applet.znach1) <= 1);
  }

  @Test
  public void theRunEndsNearTheMinimumAndTheResultBoxCountsTheAnswers()
  {
    start(0);
    answerUpTo(3);
    // One wrong click here and one wrong number below give one mistake of each kind.
    clickAt(8, 8);
    double distance = Double.MAX_VALUE;
    boolean wrongNumber = false;
    while (applet.sh != 12 && applet.kk < 10)
    {
      if (applet.sh == 10 && !wrongNumber)
        typeAndCheck(String.valueOf(applet.znach + 1));
      wrongNumber |= applet.sh == 10;
      answer();
      if (applet.sh == 11)
      {
        // The iterate must come closer to (0.1, 2) each time r falls.
        double d = Math.hypot(applet.x1_1 - 0.1, applet.x1_2 - 2);
        assertTrue("closer as r falls", d < distance);
        distance = d;
      }
      next();
    }
    assertTrue(applet.kk >= 2);
    assertEquals(0.1, applet.x1_1, 0.2);
    assertEquals(2.0, applet.x1_2, 0.05);
    // For example kk = 2 gives 4 + 2 * 3 = 10 questions.
    assertEquals("3 regions, step 7, steps 10 and 11 of each iteration", 4 + 2 * (applet.kk + 1), applet.Vopros);
    assertEquals(1, applet.Mist_calk[0]);
    assertEquals(1, applet.Mist_under[0]);

    Rectangle border = new Rectangle(46, 29, 437, 1);
    assertEquals(437, count(paint(applet.jPanel2), border, Color.blue));
    edt(() -> applet.jCheckBoxRezult.doClick());
    assertEquals(0, count(paint(applet.jPanel2), border, Color.blue));
    edt(() -> applet.jCheckBoxRezult.doClick());
    assertEquals(437, count(paint(applet.jPanel2), border, Color.blue));
  }

  @Test
  public void plusMinusAndArrowsZoomAndMoveThePlot()
  {
    start(0);
    edt(() -> applet.btnPlus.doClick());
    // Plus divides xmax by 1.25, from 5 to 4; two Minus give 4 * 1.25 * 1.25 = 6.25.
    assertEquals(4.0, UprMetBarFunc.xmax, 1e-9);
    edt(() -> applet.btnMinus.doClick());
    edt(() -> applet.btnMinus.doClick());
    assertEquals(6.25, UprMetBarFunc.xmax, 1e-9);
    edt(() -> applet.btnRight.doClick());
    edt(() -> applet.btnDown.doClick());
    // Each arrow shifts the pan by 10: Right and Down give (-130, 110), Left and Up then give
    // (-140, 100).
    assertEquals(-130, applet.sdvigX);
    assertEquals(110, applet.sdvigY);
    edt(() -> applet.btnLeft.doClick());
    edt(() -> applet.btnUp.doClick());
    assertEquals(-140, applet.sdvigX);
    assertEquals(100, applet.sdvigY);
  }
}
