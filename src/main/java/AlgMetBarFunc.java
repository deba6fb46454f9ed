/*
 * Draws the barrier-function algorithm one stage at a time, with the text steps in a left pane and
 * a flowchart in a right pane. The applet owns the counter step. The nested panel reads that
 * counter on every repaint and draws every element belonging to stages up to and including the
 * current one. It marks the current stage red in the flowchart and with TemplateUM.Color200_0_ in
 * the text, and enables or disables the arrow buttons from the same value. The components only
 * appear once init has run jbInit, which places each one with absolute bounds.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Step-by-step display of the barrier-function method. The field step selects how much of the text
 * and flowchart is shown. The three buttons change step through their action listeners, which
 * receive this applet.
 */
public class AlgMetBarFunc extends JApplet
{
  /**
   * Chooses where getParameter looks up values: system properties when true, applet parameters
   * when false.
   */
  boolean isStandalone = false;
  /**
   * The panel gets this applet at construction so its painting can read step and toggle btnNext
   * and btnPrev; field initializers run before init, so the panel already exists when jbInit lays
   * it out.
   */
  Panel_paint1 jPanel1 = new Panel_paint1(this);
  JButton btnNext = new JButton();
  JButton btnNew = new JButton();
  JButton btnPrev = new JButton();
  /**
   * Stage counter read by paintComponent; 0 shows only the frames, the title and the start
   * terminal, and each stage from 1 to 14 adds one flowchart element and its text.
   */
  int step = 0;
  double k1 = 8.0D;
  double m = 0.0D;
  double s = 1.0D;

  public String getParameter(String key, String def)
  {
    // In an applet context, a key with no applet parameter falls back to def; for example, a
    // missing key with def "x" returns "x".
    return isStandalone ? System.getProperty(key, def) : getParameter(key) != null ? getParameter(key) : def;
  }

  public void init()
  {
    try
    {
      // If jbInit throws, the stack trace is printed and the applet keeps whatever components were
      // added before the failure.
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void jbInit()
    throws Exception
  {
    // With a null layout nothing is sized automatically, so every component below needs its own
    // setBounds call to become visible.
    getContentPane().setLayout(null);
    getContentPane().setBackground(TemplateUM.ColorFon);
    // The 485-pixel-high panel fills the top of the applet, and the button row sits at y 476 near
    // its bottom edge.
    setSize(new Dimension(699, 512));
    jPanel1.setLayout(null);

    TemplateUM.setColor(this.btnNext);
    btnNext.setFont(TemplateUM.FontBtnStr);
    btnNext.setText("==>");
    btnNext.setBounds(414, 476, 100, 23);
    btnNext.addActionListener(new AlgMetBarFunc_btnNext_actionListener(this));
    TemplateUM.setColor(this.btnNew);
    btnNew.setText("Обновить");
    btnNew.setBounds(299, 476, 100, 23);
    btnNew.addActionListener(new AlgMetBarFunc_btnNew_actionListener(this));
    TemplateUM.setColor(this.btnPrev);
    // Starts disabled to match step 0; paintComponent recomputes this state on every repaint.
    btnPrev.setEnabled(false);
    btnPrev.setFont(TemplateUM.FontBtnStr);
    btnPrev.setText("<==");
    btnPrev.setBounds(184, 476, 100, 23);
    btnPrev.addActionListener(new AlgMetBarFunc_btnPrev_actionListener(this));
    jPanel1.setBounds(new Rectangle(0, 0, 700, 485));

    jPanel1.setBackground(TemplateUM.ColorFon);
    // Swing paints components added earlier above later ones, so adding the buttons before jPanel1
    // keeps them drawn over the panel where the two overlap.
    getContentPane().add(btnNew, null);
    getContentPane().add(btnNext, null);
    getContentPane().add(btnPrev, null);
    getContentPane().add(jPanel1, null);
  }

  public String getAppletInfo()
  {
    return "Applet Information";
  }

  public String[][] getParameterInfo()
  {
    // Returning null means the applet describes no parameters.
    return null;
  }

  int fr = 0;

  /**
   * Painting surface that turns the applet's step value into the cumulative text and flowchart; it
   * keeps no state of its own besides the applet reference.
   */
  static class Panel_paint1 extends JPanel
  {
    private final AlgMetBarFunc applet;

    Panel_paint1(AlgMetBarFunc applet)
    {
      this.applet = applet;
    }

    public void paintComponent(Graphics g) {
      super.paintComponent(g);

      // Row spacings for the left-pane text; a text line's baseline is 47 + n*p1 + m*p2 plus a
      // stage-specific offset, so line n = 2 with m = 0 lands at y 83.
      int p1 = 18; int p2 = 18;

      g.setColor(new Color(255, 255, 255));
      // Two equal white panes: the left holds the text steps and the right holds the flowchart,
      // each with a light blue border.
      g.fillRect(13, 32, 330, 431);
      g.fillRect(356, 32, 330, 431);
      g.setColor(new Color(157, 187, 255));
      g.drawRect(13, 32, 330, 431);
      g.drawRect(356, 32, 330, 431);

      g.setColor(TemplateUM.ColorTitle);
      g.setFont(TemplateUM.FontTitle);
      g.drawString("Алгоритм метода барьерных функций ", 200, 21);

      // Button states come from step on each repaint: at step 0 Prev is disabled, and at step 15
      // or more Next is disabled.
      if (this.applet.step < 15)
        this.applet.btnNext.setEnabled(true);
      else
        this.applet.btnNext.setEnabled(false);
      if (this.applet.step > 0)
        this.applet.btnPrev.setEnabled(true);
      else {
        this.applet.btnPrev.setEnabled(false);
      }

      // Any step from 0 to 17 draws the picture; every later block uses >= so it stays visible at
      // higher steps, only losing its highlight.
      if ((this.applet.step >= 0) && (this.applet.step < 18))
      {
        g.setColor(TemplateUM.ColorSolution);
        g.drawRoundRect(486, 44, 100, 20, 20, 20);
        TemplateUM.drawFormula(g, "начало", 516, 58);
        g.setColor(TemplateUM.ColorSolution);

        if (this.applet.step >= 1)
        {
          // The input parallelogram stays red through stages 1 to 4 because each of those stages
          // fills one of its four inputs.
          if ((this.applet.step > 0) && (this.applet.step < 5)) {
            g.setColor(Color.red);
          }
          g.drawLine(536, 64, 536, 72);
          g.drawLine(436, 72, 636, 72);
          g.drawLine(421, 97, 621, 97);
          g.drawLine(421, 97, 436, 72);
          g.drawLine(621, 97, 636, 72);

          g.setColor(TemplateUM.ColorTitle);
          // Step numbers use the title colour; the colour is then reset so the following text is
          // not drawn in it.
          TemplateUM.drawFormula(g, "1.", 17, 47 + 0 * p1 + 0 * p2);
          g.setColor(TemplateUM.ColorSolution);

          if (this.applet.step == 1) {
            g.setColor(Color.red);
          }
          TemplateUM.drawFormula(g, "x^{0} ∈ X,", 456, 92);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 1) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "Задать начальную точку x^{0} внутри области X,", 30, 47 + 0 * p1 + 0 * p2);
        }

        if (this.applet.step >= 2)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 2) {
            g.setColor(Color.red);
          }
          // Each input's x position is the width of the preceding inputs in plain text, measured
          // with the current font, plus a growing gap (5, then 10, then 15), so the four inputs
          // line up one after another in the parallelogram.
          TemplateUM.drawFormula(g, "r^{0} ≥ 0,", 456 + g.getFontMetrics().stringWidth("x0 ∈ X, ") + 5, 92);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 2) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "начальное значение параметра штрафа r^{0} ≥ 0,", 20, 47 + 1 * p1 + 0 * p2);
        }
        if (this.applet.step >= 3)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 3) {
            g.setColor(Color.red);
          }
          TemplateUM.drawFormula(g, "С > 0,", 456 + g.getFontMetrics().stringWidth("x0 ∈ X, r0 ≥ 0, ") + 10, 92);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 3) {
            g.setColor(TemplateUM.Color200_0_);
          }

          // Continues text row 1 (y 65) just past the width of the row's plain-text form, so that
          // row reads as one sentence.
          TemplateUM.drawFormula(g, "число", 20 + g.getFontMetrics().stringWidth("начальное значение параметра штрафа rk ≥ 0,") + 3, 47 + 1 * p1 + 0 * p2);

          TemplateUM.drawFormula(g, "С > 0 для уменьшения параметра штрафа,", 20, 47 + 2 * p1 + 0 * p2);
        }

        if (this.applet.step >= 4)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 4) {
            g.setColor(Color.red);
          }
          TemplateUM.drawFormula(g, "ε > 0", 456 + g.getFontMetrics().stringWidth("x0 ∈ X, r0 ≥ 0, C > 0, ") + 15, 92);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 4) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "малое", 20 + g.getFontMetrics().stringWidth("С > 0 для уменьшения параметра штрафа,") + 5, 47 + 2 * p1 + 0 * p2);

          TemplateUM.drawFormula(g, "число ε > 0 для остановки алгоритма.", 20, 47 + 3 * p1 + 0 * p2);
        }

        if (this.applet.step >= 5)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 5)
            g.setColor(Color.red);
          // The k = 0 box hangs below the parallelogram, whose lower edge is at y 97, through a
          // short connector.
          g.drawLine(536, 97, 536, 104);
          g.drawRect(506, 104, 60, 20);
          g.drawString("k = 0", 524, 119);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 5) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "Положить k = 0.", 20 + g.getFontMetrics().stringWidth("число B > 0 для остановки алгоритма.") + 3, 47 + 3 * p1 + 0 * p2);
        }

        if (this.applet.step >= 6)
        {
          g.setColor(TemplateUM.ColorTitle);
          TemplateUM.drawFormula(g, "2.", 17, 47 + 3 * p1 + 1 * p2);
          g.setColor(TemplateUM.ColorSolution);

          if (this.applet.step == 6) {
            g.setColor(Color.red);
          }
          g.drawLine(536, 124, 536, 132);
          g.drawRect(431, 132, 210, 70);
          // The fraction 1 over g_j(x) is built by hand: the sum prefix, a "1" placed above the
          // middle of the measured denominator width, a rule at y 148, and the denominator below
          // it at y 160.
          TemplateUM.drawFormula(g, "F ( x, r^{k} ) = f ( x ) - r^{k} sum{j=1,m}", 441, 152);
          TemplateUM.drawFormula(g, "1", 430 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1") + 11 + g.getFontMetrics().stringWidth("gj(x)") / 2, 147);
          g.drawLine(430 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1") + 11, 148, 430 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1 gj ( x )") + 11 + 3, 148);
          TemplateUM.drawFormula(g, "g_{j} ( x )", 430 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1") + 11 + 3, 160);
          // The second, logarithmic form of F shares the box with the fraction form, so the box is
          // 70 pixels high.
          TemplateUM.drawFormula(g, "F ( x, r^{k} ) = f ( x ) - r^{k} sum{j=1,m} ln [- g_{j} (x)]", 441, 187);

          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 6) {
            g.setColor(TemplateUM.Color200_0_);
          }
          // The left-pane copy of both forms is indented to x 80 at y 144 and y 179 (47 + 3*18 +
          // 18 + 25 and + 60), leaving room for the bracket drawn at x 73.
          TemplateUM.drawFormula(g, "F ( x, r^{k} ) = f ( x ) - r^{k} sum{j=1,m}", 80, 47 + 3 * p1 + 1 * p2 + 25);
          g.drawString(",", 80 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1 gj ( x )") + 11 + 8, 47 + 3 * p1 + 1 * p2 + 25);
          TemplateUM.drawFormula(g, "1", 80 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1") + 11 + g.getFontMetrics().stringWidth("gj(x)") / 2, 47 + 3 * p1 + 1 * p2 - 5 + 25);
          g.drawLine(80 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1") + 11, 47 + 3 * p1 + 1 * p2 - 5 + 1 + 25, 80 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1 gj ( x )") + 11 + 3, 47 + 3 * p1 + 1 * p2 - 5 + 1 + 25);
          TemplateUM.drawFormula(g, "g_{j} ( x )", 80 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1") + 11 + 3, 47 + 3 * p1 + 1 * p2 - 5 + 13 + 25);
          TemplateUM.drawFormula(g, "F ( x, r^{k} ) = f ( x ) - r^{k} sum{j=1,m} ln [- g_{j} (x)] .", 80, 47 + 3 * p1 + 1 * p2 + 60);

          TemplateUM.drawFormula(g, "Составить вспомогательную функцию:", 30, 47 + 3 * p1 + 1 * p2);

          // Three short lines form a left bracket that groups the two forms of F as alternatives.
          g.drawLine(76, 47 + 3 * p1 + 1 * p2 + 25 - 4, 73, 47 + 3 * p1 + 1 * p2 + 25 - 4);
          g.drawLine(73, 47 + 3 * p1 + 1 * p2 + 25 - 4, 73, 47 + 3 * p1 + 1 * p2 + 60 - 4);
          g.drawLine(76, 47 + 3 * p1 + 1 * p2 + 60 - 4, 73, 47 + 3 * p1 + 1 * p2 + 60 - 4);
        }

        if (this.applet.step >= 7)
        {
          g.setColor(TemplateUM.ColorTitle);
          // The extra 70 pixels skip the two-line formula block, putting step 3 at y 207 (47 + 54
          // + 36 + 70).
          TemplateUM.drawFormula(g, "3.", 17, 47 + 3 * p1 + 2 * p2 + 70);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 7) {
            g.setColor(Color.red);
          }
          // Joins the bottom of the F box (y 202) to the minimisation box at y 212.
          g.drawLine(536, 212, 536, 202);
          g.drawRect(466, 212, 140, 20);
          TemplateUM.drawFormula(g, "F(x*(r^{k}),r^{k}) = min F(x,r^{k})", 470, 227);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 7) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "Найти точку x*(r^{k}) минимума функции F(x, r^{k}) с", 30, 47 + 3 * p1 + 2 * p2 + 70);
          TemplateUM.drawFormula(g, "помощью какого-либо метода ( нулевого, первого или", 20, 47 + 4 * p1 + 2 * p2 + 70);
          TemplateUM.drawFormula(g, "второго порядка ) поиска безусловного минимума с", 20, 47 + 5 * p1 + 2 * p2 + 70);
          TemplateUM.drawFormula(g, "проверкой принадлежности текущей точки", 20, 47 + 6 * p1 + 2 * p2 + 70);
          TemplateUM.drawFormula(g, "внутренности множества X. ", 20, 47 + 7 * p1 + 2 * p2 + 70);
        }

        if (this.applet.step >= 8)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 8) {
            g.setColor(Color.red);
          }
          g.drawLine(536, 232, 536, 242);
          g.drawRect(416, 242, 240, 70);
          // P is drawn with the same hand-built fraction as F, with the denominator measured as
          // g_j(x*(r^k)), followed by its logarithmic form at y 297.
          TemplateUM.drawFormula(g, "P ( x* ( r^{k} ), r^{k} ) = - r^{k} sum{j=1,m}", 440, 262);
          TemplateUM.drawFormula(g, "1", 440 + g.getFontMetrics().stringWidth("P ( x* ( rk ), rk ) = - rk j=1") + 11 + g.getFontMetrics().stringWidth("gj(x)") / 2, 257);
          g.drawLine(440 + g.getFontMetrics().stringWidth("P ( x* ( rk ), rk ) = - rk j=1") + 3, 262, 446 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1 gj ( x*(rk) )"), 262);
          TemplateUM.drawFormula(g, "g_{j} ( x*(r^{k}) )", 440 + g.getFontMetrics().stringWidth("P ( x* ( rk ), rk ) = - rk j=1") + 3, 276);
          TemplateUM.drawFormula(g, "P ( x* ( r^{k} ), r^{k} ) = - r^{k} sum{j=1,m} ln [ - g_{j} ( x*(r^{k}) )]", 422, 297);

          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 8) {
            g.setColor(TemplateUM.Color200_0_);
          }

          TemplateUM.drawFormula(g, "Вычислить:", 30, 47 + 8 * p1 + 2 * p2 + 70);
          TemplateUM.drawFormula(g, "P ( x^{*} ( r^{k} ), r^{k} ) = - r^{k} sum{j=1,m}", 80, 47 + 8 * p1 + 2 * p2 + 90);
          TemplateUM.drawFormula(g, "1", 80 + g.getFontMetrics().stringWidth("P ( x* ( rk ), rk ) = - rk j=1") + 11 + g.getFontMetrics().stringWidth("gj(x)") / 2, 47 + 8 * p1 + 2 * p2 + 85);
          g.drawLine(80 + g.getFontMetrics().stringWidth("P ( x* ( rk ), rk ) = - rk j=1") + 3, 47 + 8 * p1 + 2 * p2 + 88, 80 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1 gj ( x*(rk) )") + 3, 47 + 8 * p1 + 2 * p2 + 88);
          TemplateUM.drawFormula(g, "g_{j} ( x*(r^{k}) )", 80 + g.getFontMetrics().stringWidth("P ( x* ( rk ), rk ) = - rk j=1") + 3, 47 + 8 * p1 + 2 * p2 + 104);
          g.drawString(",", 80 + g.getFontMetrics().stringWidth("F ( x, rk ) = f ( x ) - rk j=1 gj ( x*(rk) )") + 10, 47 + 8 * p1 + 2 * p2 + 90);
          TemplateUM.drawFormula(g, "P ( x^{*} ( r^{k} ), r^{k} ) = - r^{k} sum{j=1,m} ln [ - g_{j} ( x^{*}(r^{k}) )] .", 80, 47 + 8 * p1 + 2 * p2 + 125);

          // Same left bracket as for F, spanning the two forms of P at y 297 and y 332 after the
          // 4-pixel lift.
          g.drawLine(76, 47 + 8 * p1 + 2 * p2 + 90 - 4, 73, 47 + 8 * p1 + 2 * p2 + 90 - 4);
          g.drawLine(73, 47 + 8 * p1 + 2 * p2 + 90 - 4, 73, 47 + 8 * p1 + 2 * p2 + 125 - 4);
          g.drawLine(76, 47 + 8 * p1 + 2 * p2 + 125 - 4, 73, 47 + 8 * p1 + 2 * p2 + 125 - 4);
          g.setColor(TemplateUM.ColorSolution);
        }

        if (this.applet.step >= 9)
        {
          g.setColor(TemplateUM.ColorTitle);
          // Step 4 text starts at y 375 (47 + 8*18 + 3*18 + 130).
          TemplateUM.drawFormula(g, "4.", 17, 47 + 8 * p1 + 3 * p2 + 130);
          g.setColor(TemplateUM.ColorSolution);

          if (this.applet.step == 9) g.setColor(Color.red);
          // A plus sign beside the right exit and a minus sign beside the left exit label the two
          // outcomes of the test.
          g.drawLine(639, 334, 645, 334);
          g.drawLine(642, 331, 642, 337);

          g.drawLine(427, 334, 433, 334);
          // Decision diamond with vertices at (436,340), (536,320), (636,340) and (536,360),
          // entered from the top at y 312.
          g.drawLine(436, 340, 536, 320);
          g.drawLine(536, 320, 636, 340);
          g.drawLine(636, 340, 536, 360);
          g.drawLine(536, 360, 436, 340);

          TemplateUM.drawFormula(g, "| P ( x* ( r^{k} ), r^{k} ) | ≤ ε", 481, 345);

          g.drawLine(536, 320, 536, 312);

          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 9)
            g.setColor(TemplateUM.Color200_0_);
          TemplateUM.drawFormula(g, "Проверить выполнение условия окончания:", 30, 47 + 8 * p1 + 3 * p2 + 130);

          g.setColor(TemplateUM.ColorSolution);
          // Each exit stub is red both while the test itself is current (9) and while its own
          // outcome is current: right for stage 10, left for stage 12.
          if ((this.applet.step == 10) || (this.applet.step == 9))
            g.setColor(Color.red);
          g.drawLine(636, 340, 646, 340);

          g.setColor(TemplateUM.ColorSolution);
          if ((this.applet.step == 12) || (this.applet.step == 9))
            g.setColor(Color.red);
          g.drawLine(436, 340, 426, 340);
        }
        if (this.applet.step >= 10)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 10) {
            g.setColor(Color.red);
          }
          // The result box for the satisfied test hangs from the right exit, which drops from y
          // 340 to y 355.
          g.drawRect(596, 355, 80, 20);
          g.drawLine(646, 340, 646, 355);

          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 10) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "а) если | P ( x*(r^{k} ), r^{k} )| ≤ ε,  то  x* = x*( r^{k} ) ,", 30, 47 + 9 * p1 + 3 * p2 + 130);
          if (this.applet.step == 10) {
            g.setColor(Color.red);
          }
          // Only the flowchart result turns red at stage 10; the left-pane line stays in the text
          // highlight colour.
          TemplateUM.drawFormula(g, "x* = x*(r^{k})", 610, 370);
        }

        if (this.applet.step >= 11)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 11) {
            g.setColor(Color.red);
          }

          // Connectors above and below the f(x*) box lead to the rounded end terminal, which
          // closes the stopping branch.
          g.drawLine(626, 375, 626, 385);
          g.drawLine(626, 405, 626, 415);
          g.drawRect(583, 385, 93, 20);
          TemplateUM.drawFormula(g, "f(x*) = f(x*(r^{k}))", 591, 400);
          g.drawRoundRect(576, 415, 100, 20, 20, 20);
          TemplateUM.drawFormula(g, "конец", 609, 429);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 11) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "f(x*) = f(x*(r^{k})),  процесс поиска закончен;", 30, 47 + 10 * p1 + 3 * p2 + 131);
        }

        if (this.applet.step >= 12)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 12) {
            g.setColor(Color.red);
          }

          // The left exit drops from the diamond to the update box at y 355.
          g.drawLine(426, 340, 426, 355);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 12) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "б) если | P ( x*(r^{k} ), r^{k} )| > ε ,", 30, 47 + 11 * p1 + 3 * p2 + 132);

          if (this.applet.step == 12) g.setColor(Color.red);
          // The box is 33 pixels high to hold r^k over C as a stacked fraction, with the rule at y
          // 373 spanning the measured width of the numerator.
          g.drawRect(376, 355, 90, 33);
          TemplateUM.drawFormula(g, "r^{k+1} =", 396, 377);
          TemplateUM.drawFormula(g, "r^{k}", 390 + g.getFontMetrics().stringWidth("rk+1 =") + 10 + 3, 370);
          g.drawLine(396 + g.getFontMetrics().stringWidth("rk+1 =") + 5, 373, 396 + g.getFontMetrics().stringWidth("rk+1 = rk") + 5, 373);
          TemplateUM.drawFormula(g, "C", 400 + g.getFontMetrics().stringWidth("rk+1 =") + 3, 385);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 12) {
            g.setColor(TemplateUM.Color200_0_);
          }
          // Text stage 12 continues on one line at y 431; each piece's x comes from the measured
          // width of everything before it in plain text.
          TemplateUM.drawFormula(g, "положить", 30 + g.getFontMetrics().stringWidth("б) если | P ( x*(rk ), rk )| > B , "), 47 + 11 * p1 + 3 * p2 + 132);
          TemplateUM.drawFormula(g, "r^{k+1} =", 30 + g.getFontMetrics().stringWidth("б) если | P ( x*(rk ), rk )| > B , положить") + 8, 47 + 11 * p1 + 3 * p2 + 132);
          TemplateUM.drawFormula(g, "r^{k}", 30 + g.getFontMetrics().stringWidth("б) если | P ( x*(rk ), rk )| > B , положить rk+1 = ") + 8, 47 + 11 * p1 + 3 * p2 + 127);
          g.drawLine(30 + g.getFontMetrics().stringWidth("б) если | P ( x*(rk ), rk )| > B , положить rk+1 = ") + 6, 47 + 11 * p1 + 3 * p2 + 132 - 3, 30 + g.getFontMetrics().stringWidth("б) если | P ( x*(rk ), rk )| > B , положить rk+1 = rk") + 8, 47 + 11 * p1 + 3 * p2 + 132 - 3);
          TemplateUM.drawFormula(g, "С", 30 + g.getFontMetrics().stringWidth("б) если | P ( x*(rk ), rk )| > B , положить rk+1 = ") + 8, 47 + 11 * p1 + 3 * p2 + 142);
          TemplateUM.drawFormula(g, ",", 30 + g.getFontMetrics().stringWidth("б) если | P ( x*(rk ), rk )| > B , положить rk+1 = rk") + 8 + 5, 47 + 11 * p1 + 3 * p2 + 132);
          g.setColor(TemplateUM.ColorSolution);
        }

        if (this.applet.step >= 13)
        {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 13) g.setColor(Color.red);
          // Joins the update box bottom (y 388) to the x^{k+1} box below.
          g.drawLine(426, 395, 426, 388);
          g.drawRect(376, 395, 90, 20);
          TemplateUM.drawFormula(g, "x^{k+1} =  x*(r^{k})", 386, 410);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 13) {
            g.setColor(TemplateUM.Color200_0_);
          }
          TemplateUM.drawFormula(g, "x^{k+1} =  x*(r^{k}) ,", 30, 47 + 12 * p1 + 3 * p2 + 134);
        }

        if (this.applet.step >= 14) {
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 14) g.setColor(Color.red);
          g.drawLine(426, 425, 426, 415);
          g.drawRect(376, 425, 90, 20);
          TemplateUM.drawFormula(g, "k = k + 1", 396, 440);
          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 14) g.setColor(TemplateUM.Color200_0_);
          // Placed after the measured width of the preceding x^{k+1} text so both updates share
          // the row at y 451.
          TemplateUM.drawFormula(g, "k = k + 1", 30 + g.getFontMetrics().stringWidth("xk+1 = x*(rk) , ") + 5, 47 + 12 * p1 + 3 * p2 + 134);

          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 14) g.setColor(Color.red);
          // The loop-back path runs down from the k = k + 1 box to y 455, left to x 366 at the
          // pane's edge, up to y 128, and right to x 536, re-entering between the k = 0 box
          // (bottom y 124) and the F box (top y 132).
          g.drawLine(426, 445, 426, 455);
          g.drawLine(426, 455, 366, 455);
          g.drawLine(366, 455, 366, 128);
          g.drawLine(366, 128, 536, 128);
          // Two short strokes from (536,128) back to x 526 form the arrowhead showing the loop
          // re-enters at stage 2.
          g.drawLine(536, 128, 526, 126);
          g.drawLine(536, 128, 526, 130);

          g.setColor(TemplateUM.ColorSolution);
          if (this.applet.step == 14) g.setColor(TemplateUM.Color200_0_);
          // Closes the step 4 text on the same row as the two updates, after their combined
          // measured width plus 8 pixels.
          TemplateUM.drawFormula(g, "и перейти к шагу 2.", 30 + g.getFontMetrics().stringWidth("xk+1 = x*(rk) ; k = k + 1 ") + 8, 47 + 12 * p1 + 3 * p2 + 134);
        }
      }
    }
  }
}
