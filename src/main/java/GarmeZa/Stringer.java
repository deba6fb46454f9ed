package GarmeZa;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Writes text with formula markup in the current colour of the graphics given by setGraphics:
 * _{a} is a subscript, ^{a} a superscript, &{a}{b} a subscript a with a superscript b over it,
 * sum{lo,hi} a summation sign with lo under it and hi over it, and /{num,den} a fraction.
 * fonts[0] is the main font; the panels set it before they draw.
 */
public class Stringer
{
  private static final String[] MARKS = { "_{", "^{", "&{", "sum{", "/{" };
  static Graphics graphics;
  public static Font[] fonts = { new Font("SansSerif", Font.BOLD, 14) };

  public static void setGraphics(Graphics g)
  {
    graphics = g;
  }

  public static void drawString(String s, int x, int y)
  {
    draw(graphics, s, x, y, fonts[0], fonts[0].deriveFont(fonts[0].getSize2D() - 4));
  }

  /**
   * The one drawing routine behind Stringer, Stringer1, Stringer2 and TemplateUM.drawFormula.
   * Indices are written in the index font; the main font stays set on g afterwards, so callers
   * can measure plain text with g.getFontMetrics() to place what follows.
   */
  public static void draw(Graphics g, String s, int x, int y, Font main, Font index)
  {
    FontMetrics fm = g.getFontMetrics(main), fi = g.getFontMetrics(index);
    int size = main.getSize(), i = 0;
    while (true)
    {
      int at = -1;
      String mark = "";
      for (String m : MARKS)
      {
        int p = s.indexOf(m, i);
        if (p >= 0 && (at < 0 || p < at))
        {
          at = p;
          mark = m;
        }
      }
      int close = at < 0 ? -1 : s.indexOf('}', at);
      String plain = s.substring(i, close < 0 ? s.length() : at);
      g.setFont(main);
      g.drawString(plain, x, y);
      x += fm.stringWidth(plain);
      if (close < 0)
        break;
      String arg = s.substring(at + mark.length(), close);
      i = close + 1;
      g.setFont(index);
      if (mark.equals("_{") || mark.equals("^{"))
      {
        g.drawString(arg, x, mark.equals("^{") ? y - size * 2 / 5 : y + size / 4);
        x += fi.stringWidth(arg);
      }
      else if (mark.equals("&{"))
      {
        int close2 = s.startsWith("{", i) ? s.indexOf('}', i) : -1;
        String sup = close2 < 0 ? "" : s.substring(i + 1, close2);
        i = close2 < 0 ? i : close2 + 1;
        g.drawString(arg, x, y + size / 4);
        g.drawString(sup, x, y - size * 2 / 5);
        x += Math.max(fi.stringWidth(arg), fi.stringWidth(sup));
      }
      else if (mark.equals("sum{"))
      {
        int comma = arg.indexOf(',');
        String lo = comma < 0 ? arg : arg.substring(0, comma), hi = comma < 0 ? "" : arg.substring(comma + 1);
        int w = Math.max(fm.stringWidth("\u2211"), Math.max(fi.stringWidth(lo), fi.stringWidth(hi)));
        g.drawString(hi, x + (w - fi.stringWidth(hi)) / 2, y - size * 3 / 4 - 2);
        g.drawString(lo, x + (w - fi.stringWidth(lo)) / 2, y + index.getSize());
        g.setFont(main);
        g.drawString("\u2211", x + (w - fm.stringWidth("\u2211")) / 2, y);
        x += w + 2;
      }
      else
      {
        // a fraction: num over a bar over den, in the main font
        int comma = arg.lastIndexOf(',');
        String num = comma < 0 ? arg : arg.substring(0, comma), den = comma < 0 ? "" : arg.substring(comma + 1);
        int w = Math.max(fm.stringWidth(num), fm.stringWidth(den)), bar = y - size / 4;
        g.setFont(main);
        g.drawString(num, x + (w - fm.stringWidth(num)) / 2, bar - 3);
        g.drawString(den, x + (w - fm.stringWidth(den)) / 2, bar + size * 3 / 4 + 2);
        g.drawLine(x, bar, x + w - 1, bar);
        x += w;
      }
    }
    g.setFont(main);
  }
}
