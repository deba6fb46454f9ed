import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JButton;

import GarmeZa.Stringer;

/**
 * The shared look of the barrier-function applets: their colours and fonts, the button colours,
 * the formula writer and the exercise's result box. The values are those that GarmeZa.AppGarmeZa
 * writes out as literals for the same roles.
 */
public class TemplateUM
{
  public static final Color ColorFon = new Color(247, 247, 255);
  public static final Color ColorPanelFon = new Color(255, 255, 255);
  public static final Color ColorTitle = new Color(130, 0, 80);
  public static final Color ColorSubTitle = new Color(180, 0, 80);
  public static final Color ColorSolution = new Color(0, 0, 60);
  public static final Color ColorFormula = new Color(0, 0, 80);
  public static final Color ColorXY = Color.black;
  public static final Color ColorStep = Color.red;
  public static final Color ColorCheckBoxForeground = new Color(0, 0, 60);
  public static final Color Color200_0_ = new Color(200, 0, 0);
  public static final Color Color_10_50_140 = new Color(10, 50, 140);

  public static final Font FontTitle = new Font("Dialog", Font.BOLD, 16);
  public static final Font FontSubTitle = new Font("SansSerif", Font.BOLD | Font.ITALIC, 12);
  public static final Font FontSolution = new Font("SansSerif", Font.BOLD, 14);
  public static final Font FontIndSolution = new Font("SansSerif", Font.BOLD, 10);
  public static final Font FontFormula = new Font("SansSerif", Font.PLAIN, 11);
  public static final Font FontXY = new Font("Dialog", Font.BOLD, 10);
  public static final Font FontStep = new Font("SansSerif", Font.BOLD | Font.ITALIC, 14);
  public static final Font FontBtnStr = new Font("Dialog", Font.BOLD, 12);
  public static final Font FontCheckBox = new Font("Dialog", Font.BOLD, 12);
  public static final Font FontDialog_0_11 = new Font("Dialog", Font.PLAIN, 11);
  private static final Font FontIndFormula = new Font("SansSerif", Font.PLAIN, 8);

  /** Gives a button the applets' button colours. */
  public static void setColor(JButton button)
  {
    button.setBackground(new Color(220, 230, 255));
    button.setForeground(new Color(0, 0, 60));
  }

  /** Writes s at (x, y) in FontFormula, with its indices in a smaller font. */
  public static void drawFormula(Graphics g, String s, int x, int y)
  {
    drawFormula(g, s, x, y, FontFormula, FontIndFormula);
  }

  /**
   * Writes s at (x, y) in g's current colour: ^{..} is a superscript and _{..} a subscript in the
   * index font, sum{lo,hi} a summation sign with lo under it and hi over it, /{num,den} a
   * fraction. The main font stays set on g.
   */
  public static void drawFormula(Graphics g, String s, int x, int y, Font main, Font index)
  {
    Stringer.draw(g, s, x, y, main, index);
  }

  /**
   * When show is true, draws the exercise's result box at (cx, cy): the number of questions, the
   * right answers and the mistakes of each kind, and the percentage of right answers.
   */
  public static void Result(Graphics g, boolean show, int questions, int kolmist_calk, int kolmist_under,
                            int kolmist_knowledge, int kolmist_use, int cx, int cy)
  {
                  g.setColor(Color.black);
                  int  pravilno,
                       cw = 436, ch = 172;

 if (show) {

                      // shadow
                      g.setColor(new Color(190, 190, 190));
                      g.fillRect(3 + cx, cy + 7, cw, ch);
                      // background
                      g.setColor(new Color(255, 255, 255));
                      g.fillRect(cx, cy, cw, ch);
                      // close box
                      g.setColor(new Color(247, 247, 255));
                      g.fillRect(421+cx, cy, 15, 15);
                      // border
                      g.setColor(Color.blue);
                      g.drawRect(cx, cy, cw, ch);
                      g.drawRect(421+cx, cy, 15, 15);
                      g.drawLine(421+cx, cy, 436+cx, cy + 15);
                      g.drawLine(421+cx, cy + 15, 436+cx, cy);
                      // caption
                      g.setColor(new Color(180, 0, 80));
                      g.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 13));
                      g.drawString("\u0412\u0430\u0448 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442:", 169+cx, 19+cy);
                      // Correct answers are the question count minus all error counts.
                      pravilno = questions-(kolmist_calk+kolmist_under+kolmist_knowledge+kolmist_use);
                        g.setColor(new Color(0, 0, 80));
                        g.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 14));
                        g.drawString("\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u0432\u043e\u043f\u0440\u043e\u0441\u043e\u0432: "+questions, 135+cx, 39+cy);
                        g.drawString("\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u044b\u0445 \u043e\u0442\u0432\u0435\u0442\u043e\u0432: "+pravilno, 90+cx, 59+cy);
                        g.drawString("\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e \u0434\u043e\u043f\u0443\u0449\u0435\u043d\u043d\u044b\u0445 \u043e\u0448\u0438\u0431\u043e\u043a :", 92+cx, 79+cy);
                       g.drawString("- \u043d\u0430 \u0437\u043d\u0430\u043d\u0438\u0435:           "+kolmist_knowledge, 147+cx, 94+cy);
                       g.drawString("- \u043d\u0430 \u043f\u043e\u043d\u0438\u043c\u0430\u043d\u0438\u0435:    "+kolmist_under, 147+cx, 109+cy);
                       g.drawString("- \u043d\u0430 \u0432\u044b\u0447\u0438\u0441\u043b\u0435\u043d\u0438\u0435: "+kolmist_calk, 147+cx, 124+cy);
                       g.drawString("- \u043d\u0430 \u043f\u0440\u0438\u043c\u0435\u043d\u0435\u043d\u0438\u0435: "+kolmist_use, 147+cx, 139+cy);

                                     g.setColor(new Color(0, 0, 80));
                                     // Integer percentage, e.g. questions 8 and pravilno 6 give
                                     // 6·100/8 = 75; a zero question count shows 0 and avoids
                                     // dividing by zero.
                                     if(questions==0) g.drawString("\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0443\u043f\u0440\u0430\u0436\u043d\u0435\u043d\u0438\u044f: 0%", 70 + cx, 162 + cy);
                                        else if(pravilno<=questions) g.drawString("\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0443\u043f\u0440\u0430\u0436\u043d\u0435\u043d\u0438\u044f: "+(pravilno*100/questions)+"%", 70 + cx, 162 + cy);
                                             else g.drawString("\u0420\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0443\u043f\u0440\u0430\u0436\u043d\u0435\u043d\u0438\u044f: 0%", 70 + cx, 162 + cy);
                                  }
  }
}
