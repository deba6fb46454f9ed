/*
 * Checks, by the bounds of the ink it leaves on a blank white image, where Stringer.drawString
 * puts its markup: ^{} raises text, _{} lowers it, and &{1}{2} stacks 1 below and 2 above at one
 * place. A second test gives Stringer, Stringer1 and Stringer2 separate Graphics and checks that
 * Stringer1 draws on its own only.
 */
package GarmeZa;

import static launcher.Applets.blank;
import static launcher.Applets.ink;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** The markup of Stringer.drawString. */
public class StringerTest
{
  /**
   * The pen start; Y is the baseline the index tests measure against.
   */
  private static final int X = 20, Y = 60;

  /**
   * The colour is set before Stringer gets g so the text shows on white; the result is null when
   * nothing was drawn.
   */
  private static Rectangle write(String s)
  {
    BufferedImage image = blank();
    Graphics g = image.getGraphics();
    g.setColor(Color.black);
    Stringer.setGraphics(g);
    Stringer.drawString(s, X, Y);
    return ink(image);
  }

  @Test
  public void indicesStandAboveAndBelowTheBaseline()
  {
    assertTrue(write("x^{2}").y < write("x").y && write("x^{2}").getMaxY() <= write("x").getMaxY());
    // A subscript must reach more than a pixel below the baseline.
    assertTrue(write("x_{1}").getMaxY() > Y + 1);
    Rectangle both = write("&{1}{2}");
    assertTrue("1 below and 2 above", both.y < Y - 6 && both.getMaxY() > Y + 1);
    // Written side by side the two indices take more width than when stacked.
    assertTrue("stacked, not side by side", both.width < write("_{1}^{2}").width);
  }

  @Test
  public void eachStringerWritesOnItsOwnGraphics()
  {
    BufferedImage main = blank(), plot = blank(), marks = blank();
    Stringer.setGraphics(main.getGraphics());
    Graphics g = plot.getGraphics();
    g.setColor(Color.black);
    Stringer1.setGraphics(g);
    Stringer2.setGraphics(marks.getGraphics());
    // Only Stringer1 writes, so main and marks must stay all white.
    Stringer1.drawString("g_{1}(x) ≤ 0", X, Y);
    assertNull(ink(main));
    assertNull(ink(marks));
    assertTrue(ink(plot).height > 0);
  }
}
