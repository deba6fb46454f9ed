/*
 * Checks Stringer's markup, reached through TemplateUM.drawFormula. Each case writes a formula
 * onto a blank image and compares the bounds of the inked pixels with the baseline Y and with
 * widths measured in FontSolution.
 */
import static launcher.Applets.blank;
import static launcher.Applets.ink;
import static org.junit.Assert.assertTrue;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The markup of TemplateUM.drawFormula. */
public class FormulaTest
{
  private static final int X = 20, Y = 60;
  private final FontMetrics fm = blank().getGraphics().getFontMetrics(TemplateUM.FontSolution);

  private static Rectangle write(String s)
  {
    BufferedImage image = blank();
    Graphics g = image.getGraphics();
    g.setColor(TemplateUM.ColorSolution);
    TemplateUM.drawFormula(g, s, X, Y, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
    return ink(image);
  }

  /** How far s moves what follows it. */
  private static int advance(String s)
  {
    // Appending W gives a fixed last glyph. The difference between the two inked right edges is
    // therefore the width that s adds, e.g. a sum adds its widest line plus 2.
    return write(s + "W").x + write(s + "W").width - write("W").x - write("W").width;
  }

  @Test
  public void superscriptStandsAboveTheBaselineAndSubscriptBelowIt()
  {
    assertTrue(write("^{2}").getMaxY() < Y - 2);
    assertTrue(write("_{2}").getMaxY() > Y + 1);
    assertTrue(write("x_{1}^{2}").getMaxY() > Y + 1 && write("x_{1}^{2}").y < write("x").y);
  }

  @Test
  public void sumAndFractionTakeTheRoomTheirCallersMeasure()
  {
    Rectangle sum = write("sum{j=1,m}");
    assertTrue("limits over and under the sign", sum.y < Y - fm.getAscent() && sum.getMaxY() > Y + 4);
    // The sign's advance must cover all its ink, yet stay no wider than j=1 and a space in the
    // main font, because the limits are drawn in the smaller index font.
    assertTrue(advance("sum{j=1,m}") >= sum.getMaxX() - X && advance("sum{j=1,m}") <= fm.stringWidth("j=1 "));

    // The fraction splits at its last comma, so - 1 + 3 stands over 4 and the advance is the wider
    // of the two, both in the main font.
    Rectangle fraction = write("= /{- 1 + 3,4}");
    assertTrue("over and under the baseline", fraction.y < Y - fm.getAscent() && fraction.getMaxY() > Y + 4);
    assertTrue(advance("= /{- 1 + 3,4}") >= fraction.getMaxX() - X
        && advance("= /{- 1 + 3,4}") <= fm.stringWidth("= - 1 + 3  "));
  }
}
