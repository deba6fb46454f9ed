/*
 * Steps the user through a worked barrier-function minimization example with Prev and Next
 * buttons, drawing the current step's text, highlighted formulas and arrows. The applet holds the
 * step counter sh and the hover flag fl. The iteration counter, zoom scale and plot center are
 * statics in DrawPanelBF, which both the buttons and the painting read. init builds the null
 * layout and every listener, and each button changes that state and then repaints. Panel_mypaint
 * then redraws the plot, the formula column and the solution text for the current sh, while
 * Panel_mypaint2 draws the fixed problem statement above it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;

public class PrimMetBarFunc extends JApplet {
  JButton btnNext = new JButton();
  JButton btnNew = new JButton();
  JButton btnPrev = new JButton();
  JButton btnLeft = new JButton();
  JButton btnRight = new JButton();
  JButton btnPlus = new JButton();
  JButton btnUp = new JButton();
  JButton btnDown = new JButton();
  JButton btnMinus = new JButton();
  Panel_mypaint jPanel1 = new Panel_mypaint(this);
  Panel_mypaint2 jPanel2 = new Panel_mypaint2(this);

  /**
   * sh is the step within the current iteration, from 0 to 10, and selects what paintFormula and
   * Panel_mypaint draw. fl becomes 2 or 3 while the pointer is over the iteration or step digit of
   * the step label, and the paint that shows the matching tooltip sets it back to 0.
   */
  public int i,
      sh = 0,
      fl = 0;
  public double a = 1,
      b = -18,
      c = 1.0,
      d = -16,
      pogr = 0.05;
  /**
   * xST and yST anchor the step label. Panel_mypaint writes them on every paint and the mouse
   * listener reads them, so until the first paint they are 0.
   */
  int xST, yST, xSt1, ySt1;

  public void init() {
    // With a null layout nothing is placed automatically, so every component below gets explicit
    // bounds through setBounds.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(TemplateUM.ColorFon);
    this.setSize(new Dimension(549, 541));
    this.getContentPane().add(btnNew, null);
    this.getContentPane().add(btnNext, null);
    this.getContentPane().add(btnPrev, null);
    this.getContentPane().add(jPanel1, null);
    this.getContentPane().add(jPanel2, null);
    jPanel1.setBounds(new Rectangle(13, 90, 525, 406));
    jPanel1.setBackground(TemplateUM.ColorFon);
    // The two panels overlap between y 90 and y 114 of the content pane.
    jPanel2.setBounds(new Rectangle(13, 0, 525, 114));
    jPanel2.setBackground(TemplateUM.ColorFon);
    jPanel1.setLayout(null);
    jPanel1.add(btnPlus, null);

    // Hit-tests the pointer against the label drawn at (xST, yST). The first box, 11 by 16 pixels,
    // covers the iteration digit and sets fl to 2; the same box shifted 13 pixels right covers the
    // step digit and sets fl to 3. Outside both boxes fl stays at the 0 left by the last paint, so
    // the repaint drops the tooltip.
    jPanel1.addMouseMotionListener(new MouseMotionAdapter() {
        public void mouseMoved(MouseEvent e) {
          if ((e.getX() >= xST) && (e.getX() <= (xST + 10)) &&
              (e.getY() >= (yST - 14)) && (e.getY() <= (yST + 1))) { fl = 2; }
          if ((e.getX() >= (xST + 13)) && (e.getX() <= ((xST + 10) + 13)) &&
              (e.getY() >= (yST - 14)) && (e.getY() <= (yST + 1))) { fl = 3; }
          jPanel1.repaint();
        }
      });

    TemplateUM.setColor(btnNext);
    btnNext.setFont(TemplateUM.FontBtnStr);
    btnNext.setText("==>");
    btnNext.setBounds(new Rectangle(342, 508, 100, 23));
    btnNext.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // on the first pass through step 9 go back to step 8 for the next iteration
          if ((sh == 9) && (DrawPanelBF.it != 1)) {
            // With it == 0 this sets sh to 8 and it to 1. With it == 1 the else branch moves on to
            // step 10.
            if ((sh >= 9) && (DrawPanelBF.it < 2)) {
              sh = 8;
              DrawPanelBF.it++;
            }
          } else { sh++; }
          // Prev is enabled after any Next press.
          btnPrev.setEnabled(true);

          // Steps run 0 to 9 in iteration 0, then 8, 9, 10 in iteration 1. For example it 0, sh 9
          // goes to it 1, sh 8, then sh 9, then sh 10, which disables Next until New or Prev is
          // pressed.
          if (sh == 10) { btnNext.setEnabled(false); }
          repaint();
        }
      });
    TemplateUM.setColor(btnNew);
    btnNew.setText("Обновить");
    btnNew.setBounds(new Rectangle(222, 508, 100, 23));
    btnNew.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Resets the step, the iteration, the zoom scale of 50 and the plot center (175, 230),
          // and re-enables both zoom buttons.
          sh = 0;
          DrawPanelBF.it = 0;
          btnNext.setEnabled(true);
          btnPlus.setEnabled(true);
          btnMinus.setEnabled(true);
          btnPrev.setEnabled(false);
          DrawPanelBF.scale = 50.0;
          DrawPanelBF.xCen = 175;
          DrawPanelBF.yCen = 230;
          repaint();
        }
      });

    TemplateUM.setColor(btnPrev);
    btnPrev.setEnabled(false);
    btnPrev.setFont(TemplateUM.FontBtnStr);
    btnPrev.setText("<==");
    btnPrev.setBounds(new Rectangle(102, 508, 100, 23));
    btnPrev.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // In iteration 0, Prev steps sh back toward 0. In iteration 1 it steps back through 10,
          // 9 and 8, and from step 8 it returns to step 9 of iteration 0, mirroring Next: it 1, sh
          // 8 becomes it 0, sh 9.
          if ((DrawPanelBF.it == 0) && (sh > 0)) { sh--; }
          if (DrawPanelBF.it != 0) {
            if (sh > 8) { sh--; } else {
              sh = 9;
              DrawPanelBF.it--;
            }
          }

          btnNext.setEnabled(true);

          // Step 0 is reached only in iteration 0, so Prev is disabled only at the very start.
          if (sh == 0) { btnPrev.setEnabled(false); }
          repaint();
        }
      });

    TemplateUM.setColor(btnPlus);
    btnPlus.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnPlus.setBounds(new Rectangle(373, 255, 20, 20));
    btnPlus.setMargin(new Insets(0, 0, 0, 0));
    btnPlus.setText("+");
    btnPlus.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Zooming in has no upper bound here. It re-enables Minus, which may have disabled
          // itself at the lower limit.
          btnMinus.setEnabled(true);
          DrawPanelBF.setScale(DrawPanelBF.scale * 1.2);
          repaint();
        }
      });

    TemplateUM.setColor(btnMinus);
    btnMinus.setText("-");
    btnMinus.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnMinus.setBounds(new Rectangle(398, 255, 20, 20));
    btnMinus.setMargin(new Insets(0, 0, 0, 0));
    btnMinus.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Zooming out works only while the scale is above 25, so the scale can end slightly
          // below that value. From 27 one press gives 22.5, and the next press disables the button
          // instead of shrinking further.
          if (DrawPanelBF.scale > 25) {
            DrawPanelBF.setScale(DrawPanelBF.scale / 1.2);
            repaint();
          } else { btnMinus.setEnabled(false); }
        }
      });

    TemplateUM.setColor(btnLeft);
    btnLeft.setText("\u2190");
    btnLeft.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnLeft.setBounds(new Rectangle(423, 255, 20, 20));
    btnLeft.setMargin(new Insets(0, 0, 0, 0));
    btnLeft.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Each pan press moves the plot center by 10 pixels through DrawPanelBF.moveCenter.
          DrawPanelBF.moveCenter(-10, 0);
          repaint();
        }
      });

    TemplateUM.setColor(btnRight);
    btnRight.setText("\u2192");
    btnRight.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnRight.setBounds(new Rectangle(448, 255, 20, 20));
    btnRight.setMargin(new Insets(0, 0, 0, 0));
    btnRight.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DrawPanelBF.moveCenter(10, 0);
          repaint();
        }
      });

    TemplateUM.setColor(btnUp);
    btnUp.setText("\u2191");
    btnUp.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnUp.setBounds(new Rectangle(473, 255, 20, 20));
    btnUp.setMargin(new Insets(0, 0, 0, 0));
    btnUp.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DrawPanelBF.moveCenter(0, -10);
          repaint();
        }
      });

    TemplateUM.setColor(btnDown);
    btnDown.setBounds(new Rectangle(498, 255, 20, 20));
    btnDown.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnDown.setText("\u2193");
    btnDown.setMargin(new Insets(0, 0, 0, 0));
    btnDown.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          DrawPanelBF.moveCenter(0, 10);
          // This handler repaints only jPanel1, while the other pan buttons repaint the whole
          // applet.
          jPanel1.repaint();
        }
      });

    // The zoom and pan buttons live inside jPanel1, so their bounds are relative to it and place
    // them in the white box drawn at (368, 250).
    jPanel1.add(btnPlus, null);
    jPanel1.add(btnMinus, null);
    jPanel1.add(btnLeft, null);
    jPanel1.add(btnRight, null);
    jPanel1.add(btnUp, null);
    jPanel1.add(btnDown, null);
  }

  /**
   * Measures text in pixels with the Graphics' current font, so the caller must set the font
   * first. It is used to offset labels after formulas and to center the title.
   */
  private int getW(String text, Graphics g) {
    return g.getFontMetrics().stringWidth(text);
  }

  /**
   * Each formula is drawn in the formula color, or in red when sh is the step that discusses it:
   * for example, sh 4 highlights F and P, and sh 9 highlights ε and the stopping test. The red set
   * for step 3 also carries through r^0, x^0, C and ε, because no color reset comes between them.
   */
  private void paintFormula(Graphics g) {
    g.setColor(TemplateUM.ColorFormula);
    if (sh == 1) g.setColor(Color.red);
    TemplateUM.drawFormula(g, "g_{1}(x) = x_{1}^{2} - x_{2} \u2264 0", 378, 19);
    g.setColor(TemplateUM.ColorFormula);
    if (sh == 2) g.setColor(Color.red);
    TemplateUM.drawFormula(g, "g_{2}(x) = - x_{1} \u2264 0", 378, 38);
    g.setColor(TemplateUM.ColorFormula);
    g.setFont(TemplateUM.FontFormula);
    // Each description starts at the measured width of the label text it follows, so it lines up
    // after the labels drawn separately further down.
    g.drawString("- начальная", 378 + getW("x0 = (1; 2,5) ", g), 59);
    g.drawString("точка", 378 + getW("x0 = (1; 2,5) - ", g), 71);
    g.drawString("- параметр штрафа", 378 + getW("r0=1 ", g), 87);
    g.drawString("- число для", 378 + getW("C=10 ", g), 105);
    TemplateUM.drawFormula(g, "уменьшения r^{k}", 378 + getW("C=10 - ", g),
                           121);
    g.drawString("- малое число",
                 378 + getW("5=" + pogr + " ", g), 137);
    if (sh == 3) { g.setColor(Color.red); }
    TemplateUM.drawFormula(g, "r^{0}=1", 378, 87);
    TemplateUM.drawFormula(g, "x^{0} = (1; 2,5)", 378, 59);
    TemplateUM.drawFormula(g, "C=10", 378, 105);
    if (sh == 9) { g.setColor(Color.red); }
    g.drawString("\u03B5=0,5", 378, 137);
    g.setColor(TemplateUM.ColorSubTitle);
    g.setFont(TemplateUM.FontSubTitle);
    g.drawString("Формулы:", 375, 162);
    g.drawString("Масштаб:", 375, 247);
    g.drawString("Решение:", 5, 297);
    g.setColor(TemplateUM.ColorFormula);
    g.setFont(TemplateUM.FontFormula);
    if (sh == 4) { g.setColor(Color.red); }
    TemplateUM.drawFormula(g, "F(x,r^{k})=f(x)+P(x,r^{k})", 378, 182);
    TemplateUM.drawFormula(g, "P(x,r^{k})= - r^{k}·sum{j=1,2}ln[ - g_{j}(x)]",
                           378, 204);
    g.setColor(TemplateUM.ColorFormula);
    if (sh == 9) { g.setColor(Color.red); }
    TemplateUM.drawFormula(g, "P(x*, r^{k}) < \u03B5", 378, 223);

  }

  /**
   * Draws the plot and solution area. It reads the applet's sh and fl, calls its paintFormula, and
   * writes xST and yST back for the mouse listener.
   */
  static class Panel_mypaint extends JPanel {
    private final PrimMetBarFunc outer;

    Panel_mypaint(PrimMetBarFunc outer) { this.outer = outer; }

    /**
     * Draws a red arrow with its tip at (x, y), a shaft running in from 19 pixels up and to the
     * left, and a head built from short horizontal and vertical strokes. Callers place the tip
     * just left of the formula column at x 378.
     */
    private void strelka(int x, int y, Graphics g) {
      g.setColor(Color.red);
      g.drawLine(x - 19, y - 20, x, y - 1);
      g.drawLine(x - 19, y - 19, x, y);
      g.drawLine(x - 9, y, x, y);
      g.drawLine(x - 7, y - 1, x, y - 1);
      g.drawLine(x - 5, y - 2, x, y - 2);
      g.drawLine(x, y - 10, x, y);
      g.drawLine(x - 1, y - 8, x - 1, y);
      g.drawLine(x - 2, y - 5, x - 2, y);
    }

    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      g.setColor(Color.white);
      // The five white boxes are the formula, formula-list, plot, solution and scale areas. They
      // are filled before the axes and formulas and outlined afterwards, so no outline is painted
      // over.
      g.fillRect(368, 0, 155, 145);
      g.fillRect(368, 165, 155, 65);
      g.fillRect(0, 0, 350, 280);
      g.fillRect(0, 300, 523, 105);
      g.fillRect(368, 250, 155, 30);
      DrawPanelBF.drawAxes(g, outer.sh);
      g.setColor(new Color(157, 187, 255));
      g.drawRect(368, 0, 155, 145);
      g.drawRect(368, 165, 155, 65);
      g.drawRect(0, 0, 350, 280);
      g.drawRect(0, 300, 523, 105);
      g.drawRect(368, 250, 155, 30);
      g.setColor(new Color(180, 0, 60));
      outer.paintFormula(g);
      g.setFont(TemplateUM.FontStep);
      g.setColor(TemplateUM.ColorStep);
      if (outer.sh != 7) {
        // The label shows the iteration and then the step: it 0, sh 3 reads "1.3". At step 7 it is
        // drawn 10 pixels lower, while the hover boxes stay anchored at y 320.
        g.drawString((DrawPanelBF.it + 1) + "." + outer.sh,
                     8, 320);
      } else {
        g.drawString((DrawPanelBF.it + 1) + "." + outer.sh,
                     8, 330);
      }
      outer.xST = 8;
      outer.yST = 320;

      // The tooltip is filled and then outlined above the label. Clearing fl means the tooltip
      // appears only for the paint triggered by that mouse move.
      if (outer.sh >= 0) {
        if (outer.fl == 2) {
          g.setColor(TemplateUM.ColorFon);
          g.fillRect(outer.xST + 5, outer.yST - 35, 93, 20);
          outer.fl = 0;
          g.setColor(TemplateUM.Color_10_50_140);
          g.drawRect(outer.xST + 5, outer.yST - 35, 93, 20);
          outer.fl = 0;
          TemplateUM.drawFormula(g, "Номер итерации", outer.xST + 10,
                                 outer.yST - 20, TemplateUM.FontDialog_0_11,
                                 TemplateUM.FontDialog_0_11);
        }
        if (outer.fl == 3) {
          g.setColor(TemplateUM.ColorFon);
          g.fillRect(outer.xST + 5 + 13, outer.yST - 35, 69, 20);
          outer.fl = 0;
          g.setColor(TemplateUM.Color_10_50_140);
          g.drawRect(outer.xST + 5 + 13, outer.yST - 35, 69, 20);
          outer.fl = 0;
          TemplateUM.drawFormula(g, "Номер шага", outer.xST + 10 + 13,
                                 outer.yST - 20, TemplateUM.FontDialog_0_11,
                                 TemplateUM.FontDialog_0_11);
        }

      }
      g.setColor(TemplateUM.ColorSolution);
      g.setFont(TemplateUM.FontSolution);
      // Only steps 0 to 4 and step 9 add text or arrows here. Every other step shows just the
      // plot, the formulas and the label.
      if (outer.sh == 0) {
        g.drawString(
            "Построим график функции f(x).",
            40, 320);
      }
      if (outer.sh == 1) {
        TemplateUM.drawFormula(
            g, "Построим ограничение g_{1}(x) = x_{1}^{2} - x_{2} \u2264 0.",
            40, 320, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
        // Each arrow tip's y sits a few pixels above the baseline of the formula it marks; here it
        // marks g1, drawn at y 19.
        strelka(373, 15, g);
      }
      if (outer.sh == 2) {
        TemplateUM.drawFormula(g,
                               "Построим ограничение g_{2}(x) = - x_{1} \u2264 0.",
                               40, 320, TemplateUM.FontSolution,
                               TemplateUM.FontIndSolution);
        strelka(373, 34, g);
      }
      if (outer.sh == 3) {
        TemplateUM.drawFormula(
            g, "Построим допустимую область, возьмём точку x^{0} внутри нашей",
            40, 320, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
        TemplateUM.drawFormula(g, "области.", 15, 340, TemplateUM.FontSolution,
                               TemplateUM.FontIndSolution);
        TemplateUM.drawFormula(g,
                               "Положим  k = 0, r^{0} = 1, C = 10 и  \u03B5 = 0,5 .",
                               40, 360, TemplateUM.FontSolution,
                               TemplateUM.FontIndSolution);
        strelka(373, 53, g);
      }
      if (outer.sh == 9) {
        // Step 9 marks both the ε value and the stopping test P(x*, r^k) < ε.
        strelka(373, 219, g);
        strelka(373, 133, g);
      }
      if (outer.sh == 4) {
        strelka(373, 175, g);
      }

    }
  }

  /**
   * Draws the fixed header with the title, the problem statement and the section captions; nothing
   * in it depends on sh.
   */
  static class Panel_mypaint2 extends JPanel {

    private final PrimMetBarFunc outer;

    Panel_mypaint2(PrimMetBarFunc outer) {
      this.outer = outer;
    }

    public void paintComponent(Graphics g) {
      super.paintComponent(g);
      g.setFont(TemplateUM.FontTitle);
      g.setColor(TemplateUM.ColorTitle);
      // Centers the title at half the panel width minus half the text width. For example, a width
      // of 525 and a text width of 60 give x = 232.
      g.drawString("Пример", getWidth() / 2 - outer.getW("Пример", g) / 2, 20);
      g.setColor(TemplateUM.ColorSolution);
      TemplateUM.drawFormula(g,
                             "Найти минимум функции  f(x) = x_{1} + x_{2} при ограничениях",
                             60, 45, TemplateUM.FontSolution,
                             TemplateUM.FontIndSolution);
      TemplateUM.drawFormula(g,
                             "g_{1}(x) = x_{1}^{2} - x_{2} \u2264 0,  g_{2}(x) = - x_{1} \u22640 методом барьерных функций",
                             60, 65, TemplateUM.FontSolution,
                             TemplateUM.FontIndSolution);
      g.setColor(TemplateUM.ColorSubTitle);
      g.setFont(TemplateUM.FontSubTitle);
      g.drawString("Задача:", 5, 45);
      g.drawString("Графическая иллюстрация:", 5, 87);
      g.drawString("Величины:", 373, 87);

    }
  }

}
