import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class IdeaMetBarFunc extends JApplet
{
    /**
     * Chooses the source in getParameter: when true, values come from system properties instead of
     * applet parameters; nothing in this class sets it to true.
     */
    boolean isStandalone = false;
    JButton btnNext = new JButton();
    JButton btnNew = new JButton();
    JButton btnPrev = new JButton();
    JLabel jLabel1 = new JLabel();
    Panel_mypaint jPanel1 = new Panel_mypaint();
    /**
     * Current step of the walkthrough, kept between 1 and 7 by the three button listeners;
     * Panel_mypaint reads it on every repaint to decide which shapes, highlights and solution text
     * to draw.
     */
    public int sh = 1;
    /**
     * Static, so all instances share these; paintComponent reuses x and y as drawing origins,
     * first (360,60) for the formula box and then (8,275) for the solution box, so the order of
     * those assignments matters.
     */
    static int x, y, x1, y1;
    int[] xPoints = {1, 48, 294, 1}; //x,y-координаты вершин полигона
    int[] yPoints = {16, 16, 235, 235};
    /**
     * The four vertices trace the area left of and below the slanted constraint line drawn from
     * (48,15) to (294,235); it is filled as region X from step 3 onward.
     */
    private Polygon plg = new Polygon(xPoints, yPoints, 4);
    //Get a parameter value
    public String getParameter(String key, String def)
    {
        // Standalone runs read a system property with def as fallback; otherwise the applet
        // parameter is read and def is returned when it is null.
        return isStandalone ? System.getProperty(key, def) :
                (getParameter(key) != null ? getParameter(key) : def);
    }
    //Initialize the applet
    public void init()
    {
        try
        {
            // An exception here is only printed, so the applet can come up with only part of its
            // components set up.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    //Component initialization
    private void jbInit() throws Exception
    {
        this.getContentPane().setBackground(TemplateUM.ColorFon);
        this.setSize(new Dimension(559, 406));
        // With a null layout every component needs explicit bounds; the buttons sit at y=373,
        // below the panel, which ends at 35+327=362.
        this.getContentPane().setLayout(null);
        TemplateUM.setColor(btnNext);
        btnNext.setFont(TemplateUM.FontBtnStr);
        btnNext.setText("==>");
        btnNext.setBounds(new Rectangle(349, 373, 100, 23));
        btnNext.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Stops at 7; e.g. from sh=6 a click gives 7 and disables Next, and further clicks
                // cannot occur until Prev or New is used.
                if (sh < 7) sh++;
                if (sh == 7) btnNext.setEnabled(false);
                // Any forward move leaves a step above 1, so Prev is always valid again.
                btnPrev.setEnabled(true);
                IdeaMetBarFunc.this.repaint();
            }
        });
        TemplateUM.setColor(btnNew);
        btnNew.setText("Обновить");
        btnNew.setBounds(new Rectangle(229, 373, 100, 23));
        btnNew.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Resets to the first step and restores the button states that step needs: no way
                // back, forward allowed.
                sh = 1;
                btnPrev.setEnabled(false);
                btnNext.setEnabled(true);
                IdeaMetBarFunc.this.repaint();
            }
        });
        TemplateUM.setColor(btnPrev);
        btnPrev.setFont(TemplateUM.FontBtnStr);
        btnPrev.setText("<==");
        btnPrev.setBounds(new Rectangle(109, 373, 100, 23));
        btnPrev.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Mirror of the Next handler: from sh=2 a click gives 1 and disables Prev.
                if (sh > 1) sh--;
                if (sh == 1) btnPrev.setEnabled(false);
                btnNext.setEnabled(true);
                IdeaMetBarFunc.this.repaint();
            }
        });
        jLabel1.setFont(TemplateUM.FontTitle);
        jLabel1.setForeground(TemplateUM.ColorTitle);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Идея поиска минимума функции методом барьерных функций");
        jLabel1.setBounds(new Rectangle(0, 10, 549, 17));
        jPanel1.setBounds(new Rectangle(13, 35, 535, 327));
        jPanel1.setBackground(TemplateUM.ColorFon);
        this.getContentPane().add(btnPrev, null);
        this.getContentPane().add(btnNew, null);
        this.getContentPane().add(btnNext, null);
        this.getContentPane().add(jLabel1, null);
        this.getContentPane().add(jPanel1, null);
    }
    /**
     * Draws a red arrow about 20 by 21 pixels pointing down-right, offset by (SM, SM2+3): two
     * parallel diagonal lines plus short horizontal and vertical strokes that form the head at the
     * lower-right corner. The callers pass SM=350 so it points at the highlighted formula in the
     * right-hand box.
     */
    public void Strelka(Graphics g, int SM, int SM2)
    {
        SM2 += 3;
        g.setColor(Color.red);
        g.drawLine(0 + SM, 0 + SM2, 19 + SM, 19 + SM2);
        g.drawLine(0 + SM, 1 + SM2, 19 + SM, 20 + SM2);
        g.drawLine(10 + SM, 20 + SM2, 19 + SM, 20 + SM2);
        g.drawLine(12 + SM, 19 + SM2, 19 + SM, 19 + SM2);
        g.drawLine(14 + SM, 18 + SM2, 19 + SM, 18 + SM2);

        g.drawLine(19 + SM, 10 + SM2, 19 + SM, 20 + SM2);
        g.drawLine(18 + SM, 12 + SM2, 18 + SM, 20 + SM2);
        g.drawLine(17 + SM, 15 + SM2, 17 + SM, 20 + SM2);
    }

    class Panel_mypaint extends JPanel
    {
        Panel_mypaint ()
        {
        }

        /**
         * Repaints the whole slide from scratch each time, using the outer sh: the three framed
         * boxes, the formula list with the current one in red, the graph built up step by step,
         * and the text for the current step.
         */
        public void paintComponent(Graphics g)
        {
//Handle background
            super.paintComponent(g);
//Decorate
            g.setColor(Color.white);
            // White boxes for the graph (330x220), the formulas (185x220) and the solution text
            // (533x70), then the same rectangles outlined in light blue.
            g.fillRect(0, 15, 330, 220);
            g.fillRect(348, 15, 185, 220);
            g.fillRect(0, 255, 533, 70);
            g.setColor(new Color(157, 187, 255));
            g.drawRect(0, 15, 330, 220);
            g.drawRect(348, 15, 185, 220);
            g.drawRect(0, 255, 533, 70);


            g.setColor(TemplateUM.ColorSubTitle);
            g.setFont(TemplateUM.FontSubTitle);
            g.drawString("Графическая иллюстрация:", 5, 12);
            g.drawString("Формулы:", 353, 12);
            g.drawString("Решение:", 5, 252);

            x = 360; //исходная точка вывода формул
            y = 60;
            g.setColor(TemplateUM.ColorFormula);
            g.setFont(TemplateUM.FontFormula);
            g.drawString("Множество решений:", x - 2, y - 25);
//пишем секцию формул
            if (sh == 3) g.setColor(Color.red);
            // When sh is 3 this formula is red; the color is reset right after it.
            TemplateUM.drawFormula(g, "X=[x | g_{j}(x) ≤ 0, j=1,...,m]", x + 13, y - 5);

            g.setColor(TemplateUM.ColorFormula);
            g.drawString("Вспомогательная функция:", x - 2, y + 15);
            g.drawString("Функция штрафа:", x - 2, y + 55);
            // For sh 4 the red stays set through the F formula, both P formulas and the bracket,
            // because the color is only reset before the stop criterion.
            if (sh == 4) g.setColor(Color.red);
            TemplateUM.drawFormula(g, "F(x, r^{k})=f(x)+P(x, r^{k})", x + 13, y + 35);
            TemplateUM.drawFormula(g, "P(x, r^{k})= - r^{k} sum{j=1,m}", x + 13, y + 80);
            // The fraction 1/g_j(x) is laid out by hand: the width of a plain-text copy of the
            // formula in the current font gives the x offset, the bar is drawn at y+74, "1" above
            // it at y+71 and g_j(x) below at y+87.
            g.drawLine(x + 8 + g.getFontMetrics().stringWidth("P(x, rk)= - rk j=1") + 5, y + 74, x + 8 + g.getFontMetrics().stringWidth("P(x, rk)= - rk j=1 gj(x)") + 5, y + 74);
            g.drawString("1", x + 8 + g.getFontMetrics().stringWidth("P(x, rk)= - rk j=1") + 10 + 5, y + 71);
            TemplateUM.drawFormula(g, "g_{j}(x)", x + 8 + g.getFontMetrics().stringWidth("P(x, rk)= - rk j=1") + 2 + 5, y + 87);

            TemplateUM.drawFormula(g, "P(x, r^{k})= - r^{k} sum{j=1,m} ln [ - g_{j}(x)] ", x + 13, y + 112);
            // Three lines form a left bracket from y+74 to y+108 that groups the two alternative
            // penalty formulas.
            g.drawLine(x + 6, y + 74, x + 8, y + 74);
            g.drawLine(x + 6, y + 74, x + 6, y + 108);
            g.drawLine(x + 6, y + 108, x + 8, y + 108);

            g.setColor(TemplateUM.ColorFormula);
            g.drawString("Критерий останова:", x - 2, y + 138);
            if (sh == 6) g.setColor(Color.red);
            TemplateUM.drawFormula(g, "|P(x*(r^{k}),r^{k}| ≤ ε", x + 13, y + 158);

//рисуем графики
            if (sh > 2)
            {
                g.setColor(new Color(255, 240, 255));
                // Region X is filled before the axes and the level lines so that they are drawn
                // over it.
                g.fillPolygon(plg);
                g.setColor(new Color(150, 0, 150));
                g.drawString("X", 8, 35);
            }

            g.setColor(Color.darkGray);
//оси х-овая, y-овая
            g.drawLine(0, 195, 330, 195);
            g.drawLine(320, 192, 330, 195);
            g.drawLine(320, 198, 330, 195);
            g.drawLine(90, 15, 90, 235);
            g.drawLine(90, 15, 87, 25);
            g.drawLine(90, 15, 93, 25);
//пишем названия осей х-овой, y-овой
            TemplateUM.drawFormula(g, "x_{1}", 315, 208, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
            TemplateUM.drawFormula(g, "x_{2}", 72, 27, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
//пишем 0
            if (sh < 4) g.drawString("0", 95, 191); //начиная с 4-го шага не пишем, чтобы 0 не наслаивался на жирную точку
//начинаем чертить эллипсы и функцию
            g.setColor(new Color(0, 0, 150));
//f(x)
            TemplateUM.drawFormula(g, "f(x) = f(x_{1},x_{2})", 250, 32);

            // Three short dashes, a dot whose center is (210,80) and an arc of 250 degrees in a
            // 220x220 box centered near that dot.
            g.drawLine(98, 80, 103, 80);
            g.drawLine(150, 80, 155, 80);
            g.drawLine(180, 80, 185, 80);
            g.fillOval(208, 78, 4, 4);
            g.drawArc(98, -32, 220, 220, -215, 250);

//уровни (не определяют принадлежность)
            for (int i = 0; i < 2; i++)
                g.drawOval(150 - i * 30 + 30, 50 - i * 30, 60 + i * 60, 60 + i * 60);

            x = 8; //исходная точка вывода решения
            y = 275;
            g.setColor(TemplateUM.ColorStep);
            g.setFont(TemplateUM.FontStep);
            // The step number, e.g. "3.", is drawn at the left of the solution box.
            g.drawString(Integer.toString(sh) + ".", x, y);

//фиолетовые ограничения-неравенства
            if (sh > 1)
            {
                g.setColor(new Color(180, 0, 180));
                g.setFont(new Font("Dialog", Font.BOLD, 12));
                g.drawString("g(x) ≤ 0", x + 200 + 8, y - 51);
                //y=201x/224 - 137/224
                for (double i = -1.5; i < 28; i += 0.8)
                    g.drawLine((int) (x + 25 + 8 * i) + 30, (int) ((201 * (x + 25 + 8 * (i)) - 137) / 224), (int) (x + 15 + 8 * (i + 1)) + 30, (int) ((201 * (x + 15 + 8 * (i + 1)) + 1873) / 224) - 3);
                g.setColor(new Color(180, 0, 180));
                g.drawLine(294, 235, 48, 15);
            }
//рисуем точку
            if (sh > 2)
            {
                // The point is red only on the step where it is introduced; on later steps it is
                // drawn translucent (alpha 100) so the newer point stands out.
                if (sh > 3) g.setColor(new Color(180, 0, 60, 100));
                else g.setColor(Color.red);
//начальная точка
                TemplateUM.drawFormula(g, "x^{0}", 37, 219);
                g.fillOval(48, 215, 6, 6);
            }
            if (sh > 3)
            {
                // Same scheme for x*(r^0): red at step 4, translucent from step 5.
                if (sh > 4) g.setColor(new Color(180, 0, 60, 100));
                else g.setColor(Color.red);
//найденная
                TemplateUM.drawFormula(g, "x*(r^{0})", 57, 226);
                g.fillOval(58, 209, 6, 6);
            }

//теперь пишем секцию решения
            g.setColor(TemplateUM.ColorSolution);
            g.setFont(TemplateUM.FontSolution);
            // Only one of the following blocks matches, since each tests a single value of sh.
            if (sh == 1)
            {
                g.drawString("Построим линии уровня функции f(x).", x + 20, y);
            }
            if (sh == 2)
            {
                TemplateUM.drawFormula(g, "Построим функции ограничений-неравенств  g_{j}(x) ≤ 0, j = 1,...,m ,", x + 20, y, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                g.drawString("определяющие множество допустимых решений X.", x, y + 20);
            }
            if (sh == 3)
            {
                TemplateUM.drawFormula(g, "Получили допустимую область X, выберем любую точку x^{0} внутри", x + 20, y, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                TemplateUM.drawFormula(g, "нашей области, зададим ε,  r^{0} ≥ 0  и  C >1. Положим  k = 0.", x, y + 20, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                g.setColor(Color.red);
                // Arrow at y 27 points at the set-of-solutions formula highlighted at this step;
                // steps 4 and 6 use 67 and 191 for the F formula and the stop criterion.
                Strelka(g, 350, 27);
            }
            if (sh == 4)
            {
                TemplateUM.drawFormula(g, "Построим функцию  F(x,r^{k}), используя функцию штрафа  P(x,r^{k}).", x + 20, y, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                g.setColor(Color.red);
                Strelka(g, 350, 67);
            }
            if (sh == 5)
            {
                TemplateUM.drawFormula(g, "Находим точку  x*(r^{k})  минимума функции  F(x,r^{k}) с помощью метода", x + 20, y, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                g.drawString("нулевого, первого или второго порядка поиска безусловного минимума", x, y + 19);
                g.drawString("с проверкой принадлежности текущей точки множеству Х.", x, y + 38);
            }
            if (sh == 6)
            {
                TemplateUM.drawFormula(g, "Проверим критерий останова, если условие выполняется, то", x + 20, y, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                TemplateUM.drawFormula(g, "x* ≈ x*(r^{k}).  Иначе точка x*(r^{k}) принимается за следующую итерационную", x, y + 20, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                // The update r^{k+1} = r^k / C is also built by hand: text widths measured in the
                // graphics' current font place r^k 4 px above the baseline, the bar at y+37, C
                // below it at y+49, and the trailing text after the fraction.
                TemplateUM.drawFormula(g, "точку,  r^{k+1} =", x, y + 40, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                g.drawString(",  k = k + 1 , и переходим к шагу 4.", x + 5 + g.getFontMetrics().stringWidth("точку,  rk+1 = rk"), y + 40);
                TemplateUM.drawFormula(g, "r^{k}", x + g.getFontMetrics().stringWidth("точку,  rk+1 = "), y + 40 - 4, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                g.drawLine(x + g.getFontMetrics().stringWidth("точку,  rk+1 = "), y + 40 - 3, x + g.getFontMetrics().stringWidth("точку,  rk+1 = rk"), y + 40 - 3);
                g.drawString("C", x + g.getFontMetrics().stringWidth("точку,  rk+1 = "), y + 40 + 9);
                g.setColor(Color.red);
                Strelka(g, 350, 191);
            }
            if (sh == 7)
            {
                TemplateUM.drawFormula(g, "Продолжая подобным образом, в результате мы найдем точку x*(r^{k}),", x + 20, y, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                TemplateUM.drawFormula(g, "которая будет являться приближением к искомой  x* - точке минимума.", x, y + 20, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                g.setColor(Color.red);
                // The final approximate minimum is drawn at (162,124) with its label just below
                // and to the left.
                g.fillOval(150 + 12, 109 + 15, 6, 6);
                g.setFont(TemplateUM.FontSolution);
                g.drawString("x*", 150, 109 + 31);
            }

        }
    }
}
