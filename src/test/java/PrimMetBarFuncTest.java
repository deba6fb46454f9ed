/*
 * Exercises PrimMetBarFunc through its buttons and mouse: stepping forward and back over two
 * iterations, zooming and moving the plot, and the hints shown when the mouse is over the step
 * label. Iteration, scale and centre are read as static fields of DrawPanelBF, so they outlive one
 * applet; btnNew before each test starts the run over. Every action goes through edt, and panels
 * are painted into images so pixels can be counted.
 */
import static launcher.Applets.count;
import static launcher.Applets.edt;
import static launcher.Applets.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import launcher.Applets;

public class PrimMetBarFuncTest
{
  private final PrimMetBarFunc applet = Applets.start("PrimMetBarFunc");

  @Before
  public void startAgain()
  {
    edt(() -> applet.btnNew.doClick());
  }

  @After
  public void close()
  {
    Applets.close(applet);
  }

  /** Presses the button while it is enabled and lists the step labels that it shows. */
  private String walk(JButton button)
  {
    List<String> labels = new ArrayList<String>();
    // The cap of 20 presses stops the loop should the button never turn off.
    while (button.isEnabled() && labels.size() < 20)
    {
      edt(() -> button.doClick());
      paint(applet.jPanel1);
      // DrawPanelBF.it counts from zero, hence the + 1; the label reads iteration.step.
      labels.add((DrawPanelBF.it + 1) + "." + applet.sh);
    }
    return String.join(" ", labels);
  }

  @Test
  public void walksThroughTheSecondIterationAndBack()
  {
    // The second iteration resumes at step 8, so 1.9 is followed by 2.8, and Next turns off at
    // 2.10.
    assertEquals("1.1 1.2 1.3 1.4 1.5 1.6 1.7 1.8 1.9 2.8 2.9 2.10", walk(applet.btnNext));
    assertEquals("2.9 2.8 1.9 1.8 1.7 1.6 1.5 1.4 1.3 1.2 1.1 1.0", walk(applet.btnPrev));
  }

  @Test
  public void zoomsAndMovesThePlot()
  {
    edt(() -> applet.btnPlus.doClick());
    // One zoom in sets scale to 60.
    assertEquals(60.0, DrawPanelBF.scale, 1e-9);
    for (int i = 0; i < 10; i++)
      edt(() -> applet.btnMinus.doClick());
    // Minus turns itself off before ten presses, leaving scale between 20 and 25.
    assertFalse(applet.btnMinus.isEnabled());
    assertTrue(DrawPanelBF.scale < 25 && DrawPanelBF.scale > 20);

    edt(() -> applet.btnLeft.doClick());
    edt(() -> applet.btnUp.doClick());
    edt(() -> applet.btnUp.doClick());
    // Right then Down each add 10, taking the centre from (165, 210) to (175, 220).
    assertEquals(165, DrawPanelBF.xCen);
    assertEquals(210, DrawPanelBF.yCen);
    edt(() -> applet.btnRight.doClick());
    edt(() -> applet.btnDown.doClick());
    assertEquals(175, DrawPanelBF.xCen);
    assertEquals(220, DrawPanelBF.yCen);
  }

  /** Moves the mouse over the step label at dx from its left end; the box drawn names the part. */
  private int hintAt(int dx, int boxX)
  {
    // Painting first gives an image the size of the panel, which the hint is then painted over.
    BufferedImage image = paint(applet.jPanel1);
    // The paint that follows the move shows the box, so it is painted in the same turn.
    edt(() -> {
      applet.jPanel1.dispatchEvent(new MouseEvent(applet.jPanel1, MouseEvent.MOUSE_MOVED,
          System.currentTimeMillis(), 0, applet.xST + dx, applet.yST - 5, 0, false));
      applet.jPanel1.paint(image.getGraphics());
    });
    // Counts the box colour in a column 1 wide and 21 high at boxX; a box crossing that column
    // fills all 21 pixels.
    return count(image, new Rectangle(boxX, applet.yST - 35, 1, 21), TemplateUM.Color_10_50_140);
  }

  @Test
  public void hoverOverTheStepLabelNamesTheIterationOrTheStep()
  {
    // At dx 5 the mouse is over the iteration number, at 18 over the step number.
    assertEquals("Номер итерации box", 21, hintAt(5, applet.xST + 5));
    assertEquals("Номер шага box", 21, hintAt(18, applet.xST + 18));
    assertEquals("nothing away from the label", 0, hintAt(60, applet.xST + 5) + hintAt(60, applet.xST + 18));
  }
}
