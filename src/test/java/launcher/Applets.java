package launcher;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Drives the applets as the launcher starts them, on the event thread. */
public final class Applets
{
  private Applets()
  {
  }

  /** Runs r on the event thread, then lets the events that it queued run too. */
  public static void edt(Runnable r)
  {
    try
    {
      SwingUtilities.invokeAndWait(r);
      SwingUtilities.invokeAndWait(() -> { });
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T extends Applet> T start(String... args)
  {
    Applet[] applet = new Applet[1];
    edt(() -> applet[0] = AppletLauncher.launch(args));
    return (T) applet[0];
  }

  public static void close(Applet applet)
  {
    SwingUtilities.getWindowAncestor(applet).dispose();
  }

  /** The launcher's status line under the applet. */
  public static String status(Applet applet)
  {
    Container pane = ((JFrame) SwingUtilities.getWindowAncestor(applet)).getContentPane();
    return ((JLabel) ((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText();
  }

  /** Paints c, with what it holds, into an image, as the screen would show it. */
  public static BufferedImage paint(Component c)
  {
    BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    edt(() -> c.paint(image.getGraphics()));
    return image;
  }

  /** How many pixels of the colour there are within r. */
  public static int count(BufferedImage image, Rectangle r, Color colour)
  {
    int n = 0;
    for (int x = Math.max(r.x, 0); x < Math.min(r.x + r.width, image.getWidth()); x++)
      for (int y = Math.max(r.y, 0); y < Math.min(r.y + r.height, image.getHeight()); y++)
        if (image.getRGB(x, y) == colour.getRGB())
          n++;
    return n;
  }

  /** The bounds of all that is not white in the image. */
  public static Rectangle ink(BufferedImage image)
  {
    Rectangle r = null;
    for (int x = 0; x < image.getWidth(); x++)
      for (int y = 0; y < image.getHeight(); y++)
        if (image.getRGB(x, y) != Color.white.getRGB())
          if (r == null)
            r = new Rectangle(x, y, 1, 1);
          else
            r.add(new Rectangle(x, y, 1, 1));
    return r;
  }

  /** A blank white image to write on in black. */
  public static BufferedImage blank()
  {
    BufferedImage image = new BufferedImage(400, 120, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 400, 120);
    return image;
  }

  /** A click of the mouse at (x, y) on c. */
  public static void click(Component c, int x, int y)
  {
    edt(() -> {
      for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    });
  }
}
