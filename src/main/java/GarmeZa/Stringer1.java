package GarmeZa;

import java.awt.Font;
import java.awt.Graphics;

/**
 * Writes the plot's labels with Stringer's markup, in its own font on its own graphics.
 */
public class Stringer1
{
  static Graphics graphics;
  static final Font font = new Font("SansSerif", Font.BOLD, 12);

  public static void setGraphics(Graphics g)
  {
    graphics = g;
  }

  public static void drawString(String s, int x, int y)
  {
    Stringer.draw(graphics, s, x, y, font, font.deriveFont(font.getSize2D() - 4));
  }
}
