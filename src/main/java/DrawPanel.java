/*
 * Draws a worked example of the barrier-penalty method for minimising f(x)=x1+x2 subject to
 * x1²−x2<0 and −x1<0, onto a Graphics passed in by the caller. It draws a 350×280 plot with the
 * parabola boundary, the x1=0 boundary, the level line of f, axes with unit ticks and the
 * iterates, and puts formula text in rows below the plot. drawAxes does all the drawing, using the
 * private helpers and kor: its step argument picks which plot layers and which text block appear,
 * and the static field it picks the current iterate. All state is static and shared: a math point
 * (x1,x2) maps to the pixel (xCen+scale·x1, yCen−scale·x2), and moveCenter and setScale change
 * that mapping for the next drawAxes call. The iterate coordinates, label anchors and penalty
 * values are read from the fixed tables M2, XX and P; they are not computed here.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class DrawPanel extends JPanel
{
   //M2 - координаты точек решения на каждой итерации, XX - позиции их подписей, P - значения штрафа
   static double[][] M2 = {
                            {0.500, 1.250},
                            {0.085, 0.107}
                         };

   /**
    * Step 9 shows P[it] against ε = 0.5. P[0]=0.693 exceeds it, so another iteration is announced;
    * P[1]=0.454 does not, so the run is reported as finished.
    */
   static double[] P = { 0.693, 0.454 };

   /**
    * Label anchors in math units, converted with the same mapping as the points: the pixel is
    * (xCen+scale·XX[q][0], yCen−scale·XX[q][1]).
    */
   static double[][] XX = {
                           {0.300, 1.300},
                           {0.085, 0.200}
                         };

   /**
    * Shifts only the axes and their ticks; the curves, points and text ignore it.
    */
   public static int xOff = 0;
   public static int yOff = 0;
   /**
    * Plot width and height in pixels. Each plot element is drawn only if its pixel lies left of
    * xLen and above yLen.
    */
   public static int xLen = 350;
   public static int yLen = 280;
   /**
    * Pixel position of the math origin; with yCen=230 the origin sits 50 px above the bottom of
    * the plot.
    */
   public static int xCen = 175;
   public static int yCen = 230;

   /**
    * Pixels per math unit, so the default 50 gives one tick every 50 px.
    */
   public static double scale = 50;
   /**
    * Also the exponent k in r^k = 0.1^k and the index into M2, XX and P in steps 8 and 9; those
    * two-row tables accept only 0 or 1.
    */
   static int it = 0; //количество итераций выполнено

   /**
    * Pans by a pixel offset. Only the shared centre changes here; the new position shows on the
    * next drawAxes call.
    */
   public static void moveCenter(int sx, int sy)
   {
      xCen += sx;
      yCen += sy;
   }

   /**
    * Sets pixels per unit; every position in drawAxes is multiplied by it.
    */
   public static void setScale(double sc)
   {
      scale = sc;
   }

   /**
    * Draws short hatch ticks of length len, perpendicular to the segment (x1,y1)–(x2,y2), spaced
    * 10 px along it. For example, (x,y,x−5,y+5,5) gives a = atan(−1)+π = 3π/4 and dx ≈ 7.07; since
    * 7.07 is not below 5, only one tick is drawn, from (x,y) to about (x−3,y−3).
    */
   private static void strokes(int x1, int y1, int x2, int y2, int len, Graphics g)
   {
      //определение угла отрезка с учетом знаков смещений и использование его для рисования штрихов
      double a = ( ( (x2 == x1) ? ((y2 > y1) ? 1 : -1)*Math.PI/2 : Math.atan( (y2-y1)/(double)(x2-x1) ) ) +
            ((x1 > x2) ? Math.PI : 0) );
      // The sign factor is applied again in the loop body, and the two cancel, so each step moves
      // by 10·cos a horizontally and 10·sin a vertically.
      double dx = sig(x2-x1) * 10 * Math.cos(a);
      double dy = sig(y1-y2) * 10  * Math.sin(a);
      // Tick offset at a+π/2; (int) truncation turns 3.53 into 3.
      int sx = (int)(len * Math.cos(a + Math.PI/2));
      int sy = (int)(len * Math.sin(a + Math.PI/2));
      // A vertical segment has no horizontal travel, so its length is measured with dy. For
      // (xCen+5, yCen) down to yLen this draws 5 px leftward ticks every 10 px.
      for (int ik = 0; (Math.abs(x1 - x2)==0) ? (Math.abs(dy*ik) < Math.abs(y1 - y2)) :
         (Math.abs(dx*ik) < Math.abs(x1 - x2));
         ik++)
      {
         g.drawLine((int)(x1 + sig(x2-x1)*dx*ik), (int)(y1 + sig(y1-y2)*dy*ik),
               (int)(x1 + sig(x2-x1)*dx*ik + sx), (int)(y1 + sig(y1-y2)*dy*ik + sy));
      }
   }

   /**
    * Returns −1, 0 or 1. Dividing by 1 when n is 0 avoids 0/0, which would give NaN.
    */
   private static double sig(double n)
   {
      return n/Math.abs( (n == 0) ? 1 : n );
   }

   /**
    * Baseline of text row Nm: row 0 is at 320, 40 px below the 280 px plot, and rows are 24 px
    * apart.
    */
   private static int getRow(int Nm)
   {
      return Nm*24 + 320;
   }

   /**
    * Pixel width of plain text in the current font. Callers pass an unmarked version of the
    * formula (for example "x12" for x_{1}^{2}) to place the next piece after it.
    */
   private static int getW(String str, Graphics g)
   {
      return g.getFontMetrics().stringWidth(str);
   }


   /**
    * Draws a root sign: a short stroke from (x,y) up-left to (x−2,y−13), a rising stroke to height
    * h, then an overbar of length dl+1−2 over the radicand. Callers pass getW of the radicand as
    * dl.
    */
   public static void kor(Graphics g, int x, int y, int h, int dl)
   {
      g.drawLine(x, y, x-2, y-13);
      g.drawLine(x, y, x+2, y-h);
      g.drawLine(x+2, y-h, x+1+dl, y-h);
   }

   /**
    * step adds layers in order: 1 the parabola, 2 the x1=0 boundary, 3 and above the shaded
    * feasible region and the iterates. Steps 4 to 10 each add one block of explanation below the
    * plot.
    */
   public static void drawAxes(Graphics g, int step)
   {
      if (step >= 1)
      {
          if (step > 3) g.setColor(Color.lightGray);
          else g.setColor(new Color(50, 80, 230));
          // Traces x2=x1² in steps of 0.001, both halves at once, until the curve leaves the top
          // edge. With scale 50 and yCen 230 that happens at t≈2.15, so about 2150 passes.
          double t = 0;
          double delta = 0.001;
          do
          {
             if (step > 2) g.setColor(Color.lightGray);
             else g.setColor(new Color(50, 80, 230));
             // Left half: blue up to step 2, light gray after. This colour is reset on every pass.
             if (((int)(xCen-t*scale) < xLen) && ((int)(yCen-scale*t*t) < yLen))
            g.drawLine((int)(xCen-t*scale), (int)(yCen-scale*t*t), (int)(xCen-scale*(t+delta)),
                  (int)(yCen-scale*(t+delta)*(t+delta)));
              // Shading: each pass draws a pale vertical line from the right branch up to the top,
              // filling x2>x1², x1>0. Where the branch lies below the plot, the line spans the
              // full height.
              if (step > 2)
         {
                g.setColor(new Color(255, 245, 255));
                if (((int)(xCen+t*scale) < xLen) && ((int)(yCen-scale*t*t) < yLen))
               g.drawLine((int)(xCen+t*scale), (int)(yCen-scale*t*t), (int)(xCen+t*scale), 0);
           else if ((int)(xCen+t*scale) < xLen) g.drawLine((int)(xCen+t*scale), yLen, (int)(xCen+t*scale), 0);
               g.setColor(new Color(180, 0, 180));
             }
             // Right half is purple once shading is on; otherwise it keeps the colour set at the
             // start of the pass.
             if (((int)(xCen+t*scale) < xLen) && ((int)(yCen-scale*t*t) < yLen))
            g.drawLine((int)(xCen+t*scale), (int)(yCen-scale*t*t), (int)(xCen+scale*(t+delta)),
                  (int)(yCen-scale*(t+delta)*(t+delta)));
             t+=delta;
          }
          while ((int)(yCen - scale*t*t) > 0);
          // Second pass hatches the parabola. Spacing drops from 0.12 to 0.07 after t=0.7 because
          // the curve steepens and equal t steps grow far apart in pixels.
          t = 0;
          delta = 0.12;
          do
          {
             // Right-branch hatches are drawn only before step 3, where the shading takes over
             // that side.
             if (((int)(xCen+t*scale) < xLen) && ((int)(yCen-scale*t*t) < yLen) && (step < 3))
            strokes((int)(xCen+t*scale), (int)(yCen-scale*t*t),(int)(xCen+t*scale) - 5, (int)(yCen-scale*t*t)+5, 5, g);
             if (step > 2) g.setColor(Color.lightGray);
             if (((int)(xCen-t*scale) < xLen) && ((int)(yCen-scale*t*t) < yLen))
            strokes((int)(xCen-t*scale), (int)(yCen-scale*t*t),(int)(xCen-t*scale) - 5, (int)(yCen-scale*t*t)-5, 5, g);
             t+=delta;
             if (t > 0.7) delta = 0.07;
          }
          while ((int)(yCen - scale*t*t) > 0);
              // The label goes 10 px past the last hatch position, near the top. It is skipped if
              // its plain width would cross the right edge.
              if ((int)(xCen + t*scale) + 15 + getW("g1(x)=0",g) < xLen)
         TemplateUM.drawFormula(g, "g_{1}(x)=0", (int)(xCen + t*scale) + 10, 20);
      }
      // Boundary x1=0, that is, the vertical line through xCen.
      if (step >= 2)
      {
          if (step > 2)
          {
             g.setColor(Color.lightGray);
             // From step 3 only the part below the origin is hatched, in gray, since the shaded
             // region above already marks the side.
             if ((yCen < yLen) && (xCen + 5 < xLen))
                strokes(xCen + 5, yCen, xCen + 5, yLen, 5, g);
          }
          else
          {
             // At step 2 the full boundary is drawn in magenta, with 5 px hatches 5 px to its
             // right. This is why the y axis is skipped at step 2 below.
             g.setColor(Color.magenta);
             if (xCen < xLen) g.drawLine(xCen, 0, xCen, yLen);
             if (xCen + 5 < xLen) strokes(xCen + 5, 0, xCen + 5, yLen, 5, g);
          }
          if (xCen < xLen) TemplateUM.drawFormula(g, "g_{2}(x)=0", xCen - getW("g2(x)=0",g) - 5, 40);
      }

      //Целевая функция f(x) = x1 + x2
      int a = 0;
      // The endpoints lie on the screen line y−yCen = x−xCen, which is the level line f=0
      // (x2=−x1). With the defaults, xCen<yLen gives (0,55); 175 is not less than 50, so
      // c=175+50=225, d=280.
      int b = 0;
      int c = xLen;
      int d = yLen;

      if (xCen < yLen) b = yCen - xCen;
      else a = xCen - yCen;

      if (xLen - xCen < yLen - yCen) d = yCen + xLen - xCen;
      else c = xCen + yLen - yCen;

      g.setColor(new Color(0, 0, 120));
      g.drawLine(a, b, c, d);
      // The f label sits 40 px right of and 32 px below the origin, and is kept only if it fits
      // inside the plot.
      if (xCen + 40 + getW("f(x)=x1+x2",g) < xLen && yCen + 32 + 8 < yLen)
         TemplateUM.drawFormula(g, "f(x)=x_{1}+x_{2}", xCen + 40, yCen + 32);


      // Axis origin including the axes-only offsets; xe and ye are the last pixel column and row.
      int xc = xCen + xOff;
      int yc = yCen + yOff;
      int xe = xOff + xLen - 1;
      int ye = yOff + yLen - 1;
      //outline axes
      g.setColor(TemplateUM.ColorXY);
      // Leaves 4 px so the arrowhead at the top fits.
      if (xc < xLen-4)
      {
         if (step != 2) g.drawLine(xc, yOff, xc, ye); //ось y
         g.drawLine(xc, yOff, xc+3, yOff+10);
         g.drawLine(xc, yOff, xc-3, yOff+10);
      }
      if (yc < yLen - 4)
      {
         g.drawLine(xOff, yc, xe, yc); //ось x
         g.drawLine(xe, yc, xe-10, yc-3);
         g.drawLine(xe, yc, xe-10, yc+3);  //стрелка оси x
      }
      // Axis names get the axis font and an 8 pt bold font; the extra font is likely for the index
      // part of the markup.
      if (yc < yLen) TemplateUM.drawFormula(g, "x_{1}", xe - 12, yc - 7, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));
      if (xc < xLen) TemplateUM.drawFormula(g, "x_{2}", xc - 15, yOff + 12, TemplateUM.FontXY, new Font("Dialog", Font.BOLD, 8));

      //notches x and y axes
      g.setFont(TemplateUM.FontXY);

      // Positive x ticks start one unit right of the origin and stop 20 px before the arrow. With
      // the defaults they fall at 225, 275 and 325, labelled 1, 2 and 3.
      if (yc < yLen-4)
      {
         int j = 1;
         int x = xc + (int)scale;
         while (x < xe - 20)
         {
            g.drawString(""+j, x - 5, yc - 5);
            g.drawLine(x, yc - 3, x, yc + 3);
            x += scale; j++;
         }

         // Negative ticks run left to the offset edge; those within 15 px of the right edge are
         // skipped.
         j = - 1;
         int x1 = xc - (int)scale;
         while (x1 > xOff)
         {
            if (x1 < xLen-15)
            {
               g.drawString(""+j, x1 - 5, yc - 5);
               g.drawLine(x1, yc - 3, x1, yc + 3);
            }
            x1 -= scale; j--;
         }
      }

      // Screen y grows downward, so ticks below the origin are labelled negative. With yCen 230
      // the first candidate, 280, is already past ye=279, so none are drawn.
      if (xc < xLen-4)
      {
         int j = - 1;
         int y = yc + (int)scale;
         while (y < ye)
         {
            g.drawString(""+j, xc - 12, y - 5);
            g.drawLine(xc - 3, y, xc + 3, y);
            y += scale; j--;
         }
         j = 1;
         int y1 = yc - (int)scale;
         // Upward ticks stop 20 px below the top so they clear the arrowhead. With the defaults
         // they fall at 180, 130, 80 and 30, labelled 1 to 4.
         while (y1 > yOff+20)
         {
            if (y1 < yLen-4)
            {
               g.drawString(""+j, xc - 12, y1 - 5);
               g.drawLine(xc - 3, y1, xc + 3, y1);
            }
            y1 -= scale; j++;
         }
      }

      //stroke solution
      if (step >= 3)
          for (int q = -1; q < it; q++)   //рисуем решения x^0, ..., x^it
          {
            // The newest drawn point is red until step 8, which draws the current point
            // separately; all earlier points are dark crimson.
            if ((q == it - 1) && (step < 8))
            {
               g.setColor(Color.red);
            }
            else

            {
               //уже пройденные этапы
                g.setColor(new Color(180, 0, 60));
            }

            // q=−1 is the starting point x^0=(1, 2.5), written into the code instead of stored in
            // M2.
            if (q != -1)
            {
               if ((int)(scale*M2[q][0] + xCen) + 8 < xLen && (int)(yCen - scale*M2[q][1]) + 3 < yLen)
                g.fillOval((int)(scale*M2[q][0] + xCen - 3), (int)(yCen - scale*M2[q][1] - 3), 6, 6);
            }
            else
            {
                if ((int)(scale + xCen) + 8 < xLen && (int)(yCen - scale*2.500) + 3 < yLen)
                    g.fillOval((int)(scale + xCen - 3), (int)(yCen - scale*2.500 - 3), 6, 6);
            }

            // Labels are numbered q+1, so M2 row q is shown as x^{q+1}.
            if (q != -1)
            {
                if ((int)(scale*XX[q][0] + xCen + getW("x1",g)) + 8 < xLen && (int)(yCen - scale*XX[q][1]) + 8 < yLen )
                    TemplateUM.drawFormula(g, "x^{" + (q + 1) + "}", (int)(scale*XX[q][0] + xCen), (int)(yCen - scale*XX[q][1]));
            }
            else
            {
                // The start label sits 6 px right of and 7 px below the point.
                if ((int)(scale + xCen + 2) + 4 + 8 < xLen && (int)(yCen - scale*2.500 + 2) + 5 + 8 < yLen )
                    TemplateUM.drawFormula(g, "x^{0}", (int)(scale + xCen + 2) + 4, (int)(yCen - scale*2.500 + 2) + 5);
            }
          }
      // Steps 8 and 9 highlight M2[it] as the current point, labelled x^{it+1}.
      if (step >= 8 && it <= 2 && step < 10)
      {
         //текущий шаг
         g.setColor(Color.red);
         if ((int)(scale*M2[it][0] + xCen) + 8 < xLen && (int)(yCen - scale*M2[it][1]) < yLen)
            g.fillOval((int)(scale*M2[it][0] + xCen - 3), (int)(yCen - scale*M2[it][1] - 3), 6, 6);

         if ((int)(scale*XX[it][0] + xCen) + getW("x1",g) + 8 < xLen && (int)(yCen - scale*XX[it][1] + 8) < yLen)
            TemplateUM.drawFormula(g, "x^{" + (it + 1) + "}", (int)(scale*XX[it][0] + xCen), (int)(yCen - scale*XX[it][1]));
      }

      //выведем текст с решением
      g.setColor(TemplateUM.ColorSolution);
      // Step 4 shows the barrier function: f minus r^k times the sum of logarithms of the two
      // constraint slacks.
      if (step == 4)
      {
          TemplateUM.drawFormula(g, "Построим функцию F(x,r^{k}):", 40, getRow(0),
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "F(x,r^{k}) = x_{1} + x_{2} - r^{k}\u00B7[ ln(x_{2}-x_{1}^{2}) + ln(x_{1})]", 40, getRow(1),
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
      }
      // Step 5 shows ∂F/∂x1 and ∂F/∂x2 set to zero, laid out as stacked fractions with hand-drawn
      // bars; each piece is placed at c plus the width of the text before it.
      if (step == 5)
      {
          TemplateUM.drawFormula(g, "Найдем безусловный минимум F(x,r^{k}) в общем виде:", 40, getRow(0),
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          c = 50;
          TemplateUM.drawFormula(g, "\u2202F(x,r^{k})", c, getRow(1),
               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          // The fraction bar sits 4 px below the numerator's baseline, and the denominator about
          // 18 to 22 px lower.
          g.drawLine(c, getRow(1) + 4, c + getW("\u2202F(x,rk)",g), getRow(1) + 4);
          TemplateUM.drawFormula(g, "\u2202x_{1}", c + 10, getRow(1) + 18,
               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          // The +9 drops the "=" text to the middle height of the fraction.
          g.drawString("= 1 +", c + getW("\u2202F(x,rk) ",g), getRow(1) + 9);
          TemplateUM.drawFormula(g, "2x_{1}r^{k}", c + getW("\u2202F(x,rk) = 1 + ",g), getRow(1),
               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawLine(c + getW("\u2202F(x,rk) = 1 + ",g), getRow(1) + 4, c + getW("\u2202F(x,rk) = 1 + 2x1rk",g), getRow(1) + 4);
          TemplateUM.drawFormula(g, "x_{2}-x_{1}^{2}", c + getW("\u2202F(x,rk) = 1 + ",g), getRow(1) + 22,
               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawString("-", c + getW("\u2202F(x,rk) = 1 + x2-x12 ",g), getRow(1) + 9);
          TemplateUM.drawFormula(g, "r^{k}", c + getW("\u2202F(x,rk) = 1 + x2-x12 - ",g), getRow(1),
               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawLine(c + getW("\u2202F(x,rk) = 1 + x2-x12 - ",g), getRow(1) + 4, c + getW("\u2202F(x,rk) = 1 + x2-x12 - rk",g), getRow(1) + 4);
          TemplateUM.drawFormula(g, "x_{1}", c + getW("\u2202F(x,rk) = 1 + x2-x12 - ",g), getRow(1) + 18,
              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawString("= 0 ,", c + getW("\u2202F(x,rk) = 1 + x2-x12 - rk ",g), getRow(1) + 9);

          // The second derivative starts 40 px after the full width of the first equation.
          c = 90 + getW("\u2202F(x,rk) = 1 + x2-x12 - rk = 0 ,",g);
          TemplateUM.drawFormula(g, "\u2202F(x,r^{k})", c, getRow(1),
               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawLine(c, getRow(1) + 4, c + getW("\u2202F(x,rk)",g), getRow(1) + 4);
          TemplateUM.drawFormula(g, "\u2202x_{2}", c + 10, getRow(1) + 18,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawString("= 1 -", c + getW("\u2202F(x,rk) ",g), getRow(1) + 9);
          TemplateUM.drawFormula(g, "r^{k}", c + getW("\u2202F(x,rk) = 1 - ",g) + 10, getRow(1),
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawLine(c + getW("\u2202F(x,rk) = 1 - ",g), getRow(1) + 4, c + getW("\u2202F(x,rk) = 1 - x2-x12",g), getRow(1) + 4);
          TemplateUM.drawFormula(g, "x_{2}-x_{1}^{2}", c + getW("\u2202F(x,rk) = 1 + ",g), getRow(1) + 22,
              TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawString("= 0", c + getW("\u2202F(x,rk) = 1 + x2-x12 ",g), getRow(1) + 9);
      }

      // Step 6: inside the feasible region the slacks are positive, so the equations reduce to x2
      // = r^k + x1² and a quadratic in x1.
      if (step == 6)
      {
          TemplateUM.drawFormula(g, "Так как внутри множества допустимых решений " +
            "x_{1}^{2}-x_{2}< 0, -x_{1}< 0, то", 40, getRow(0),
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          TemplateUM.drawFormula(g, "x_{2} = r^{k} + x_{1}^{2} ,", 50, getRow(0) + 29,
               TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          c = 80 + getW("x2 = rk + x12 ,",g);

          TemplateUM.drawFormula(g, "1 + 2x_{1} -", c, getRow(0) + 29,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "r^{k}", c + getW("1 + 2x1 - ",g), getRow(0) + 20,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "x_{1}", c + getW("1 + 2x1 - ",g), getRow(0) + 42,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawLine(c + getW("1 + 2x1 - ",g), getRow(0) + 24, c + getW("1 + 2x1 - rk",g), getRow(0) + 24);
          TemplateUM.drawFormula(g, "= 0", c + getW("1 + 2x1 - rk ",g), getRow(0) + 29,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          // Roots of 2x1²+x1−r^k=0 shown as (−1 ± √(1+8r^k))/4, with the root sign drawn by kor.
          TemplateUM.drawFormula(g, "Отсюда  2x_{1}^{2} + x_{1} - r^{k} = 0 и  x_{1} =", 40, getRow(0) + 60,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "-1 ±  1+8r^{k}", 40 + getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = ",g), getRow(0) + 60 - 4,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "4", 40 + getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = ",g) + 30, getRow(0) + 82 - 4,
            TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawLine(40 + getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = ",g), getRow(0) + 60 + 4 - 4,
            40 + getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = -1 ±   1+8rk",g), getRow(0) + 60 + 4 - 4);

          kor(g, 40 + getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = -1 ± ",g), getRow(0) + 60 - 4, 20, getW("1+8rk",g));

      }
      // Step 7 rejects the minus root, which is negative for r^k>0 and so breaks −x1<0, and keeps
      // x1(r) = (−1+√(1+8r))/4 and x2(r) = (12r+1−√(1+8r))/8.
      if (step == 7)
      {
          TemplateUM.drawFormula(g, "Значение  x_{1} =", 40, getRow(0) + 10,
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "- 1 -  1+8r^{k}", 40 + getW("Значение  x1 = ",g), getRow(0) + 6,
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          kor(g, 40 + getW("Значение  x1 = - 1 - ",g), getRow(0) + 6, 20, getW("1+8rk",g));
          TemplateUM.drawFormula(g, "4", 40 + getW("Значение  x1 = ",g) + 30, getRow(0) + 26,
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawLine(40 + getW("Значение  x1 = ",g), getRow(0) + 9, 40 + getW("Значение  x1 = - 1 -  1+8rk",g), getRow(0) + 9);

          TemplateUM.drawFormula(g, "не удовлетворяет требованию  - x_{1} < 0.",
            40 + getW("Значение  x1 = - 1 -  1+8rk  ",g), getRow(0) + 10,
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          TemplateUM.drawFormula(g, "Поэтому  x_{1}(r^{k}) =", 40, getRow(2),
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "Поэтому  x^{*}", 40, getRow(2),
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "- 1 +  1+8r^{k}", 40 + getW("Поэтому  x1(rk) = ",g), getRow(2) + 4 - 8,
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          kor(g, 40 + getW("Поэтому  x1(rk) = - 1 + ",g), getRow(2) + 4 - 8, 20, getW("1+8rk",g));
          g.drawString("4", 40 + getW("Поэтому  x1(rk) = ",g) + 30, getRow(2) + 16 - 4);
          g.drawLine(40 + getW("Поэтому  x1(rk) = ",g), getRow(2) + 6 - 8, 40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk",g), getRow(2) + 6 - 8);

          TemplateUM.drawFormula(g, ", а  x_{2}(r^{k}) = ", 40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk ",g), getRow(2),
           TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, ", а  x^{*}", 40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk ",g), getRow(2),
           TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          TemplateUM.drawFormula(g, "12r^{k} + 1 -  1+8r^{k}", 40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = ",g), getRow(2) + 4 - 8,
           TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawString("8", 40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = ",g) + 40, getRow(2) + 16 - 4);
          g.drawLine(40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = ",g), getRow(2) + 6 - 8, 40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = 12rk + 1 -  1+8rk",g), getRow(2) + 6 - 8);
          kor(g, 40 + getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = 12rk + 1 - ",g), getRow(2) + 4 - 8, 20, getW("1+8rk",g));
      }
      // Step 8 evaluates at r=0.1^it. For it=0, r=1 and √9=3, so x1=0.5 and x2=(12+1−3)/8=1.25,
      // which is M2[0]. For it=1, √1.8≈1.342, so x1≈0.085 and x2≈0.107, which is M2[1].
      if (step == 8)
      {
          TemplateUM.drawFormula(g, "Вычислим  x_{1}(r^{" + it + "}) и  x_{2}(r^{" + it + "}):", 40, getRow(0), TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          TemplateUM.drawFormula(g, "x_{1}(r^{" + it + "}) =", 50, getRow(1) + 10 - 2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "- 1 +  1+8r^{" + it + "}", 50 + getW("x1(r0) = ",g), getRow(1) + 6 - 2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          kor(g, 50 + getW("x1(r" + it + ") = - 1 + ",g), getRow(1) + 6 - 2, 20, getW("1+8r0",g));
          g.drawString("4", 50 + getW("x1(r" + it + ") = ",g) + 30, getRow(1) + 22 - 2);
          g.drawLine(50 + getW("x1(r" + it + ") = ",g), getRow(1) + 8 - 2, 50 + getW("x1(r" + it + ") = - 1 +  1+8r" + it,g), getRow(1) + 8 - 2);
          TemplateUM.drawFormula(g, "= /{- 1 +  1+8\u00B7" + Math.pow(0.1, it) + ",4}", 50 + getW("x1(r" + it + ") = - 1 +  1+8r" + it + " ",g), getRow(1) + 10 - 2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          kor(g, 50 + getW("x1(r" + it + ") = - 1 +  1+8r" + it + " = - 1 +  ",g) - 2,getRow(1) + 10 - 6 - 2, 20, getW("1+8\u00B7" + Math.pow(0.1, it),g));
          // Rounds to three decimals by taking round(v·1000)/1000.
          TemplateUM.drawFormula(g, "= " + (float)Math.round((-1 + Math.sqrt(1+8*Math.pow(0.1, it))) / 4 * 1000) / 1000.0 + " ,", 50 + getW("x1(r0) = - 1 +  1+8r0 = - 1 -  1+8\u00B7" + Math.pow(0.1, it) + "  ",g), getRow(1) + 10 - 2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          TemplateUM.drawFormula(g, "x_{2}(r^{" + it + "}) = ", 50, getRow(3) - 2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "12r^{" + it + "} + 1 -  1+8r^{" + it + "}", 50 + getW("x2(r" + it + ") = ",g), getRow(3) - 4 - 2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          g.drawString("8", 50 + getW("x2(r" + it + ") = ",g) + 40, getRow(3) + 12 - 2);
          g.drawLine(50 + getW("x2(r" + it + ") = ",g), getRow(3) - 2 - 2, 50 + getW("x2(r" + it + ") = 12r" + it + " + 1 -  1+8r" + it,g), getRow(3) - 2 - 2);
          kor(g, 50 + getW("x2(r" + it + ") = 12r" + it + " + 1 - ",g), getRow(3) - 4 - 2, 20, getW("1+8r" + it,g));
          TemplateUM.drawFormula(g, "= /{12\u00B7" + Math.pow(0.1, it) + " + 1 -  1+8\u00B7" + Math.pow(0.1, it) + ",8} = " + (float)Math.round((12*Math.pow(0.1, it) + 1 - Math.sqrt(1+8*Math.pow(0.1, it))) / 8 * 1000) / 1000, 50 + getW("x2(r0) = 12r0 + 1 -  1+8r0 ",g), getRow(3) - 2, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          kor(g, 50 + getW("x2(r0) = 12r0 + 1 -  1+8r0 = 12\u00B7" + Math.pow(0.1, it) + " + 1 -  ",g) - 2, getRow(3) - 6 - 2, 20, getW("1+8\u00B7" + Math.pow(0.1, it),g));
      }

      if (step == 9) //проверка критерия останова
      {
         g.setColor(TemplateUM.ColorSolution);
         TemplateUM.drawFormula(g, "Проверим критерий останова:", 45, getRow(0), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
         // The sign chosen depends only on it: ">" for it=0 and "≤" afterwards, which agrees with
         // the two entries of P.
         TemplateUM.drawFormula(g, "P(x^{" + (it+1) + "},r^{" + (it) + "}) = " + P[it] + " " + (((it < 1) ? ">" : "\u2264" ) + " \u03B5 =" + 0.500 + "."), 45, getRow(1), TemplateUM.FontSolution, TemplateUM.FontIndSolution);

         // While the test fails, the next coefficient is r^{k+1} = r^k/10, printed as 0.1^{it+1}.
         if (it < 1)
         {
            TemplateUM.drawFormula(g, "Условие не выполняется, значит k = k + 1 = " + it + " + 1 = " + (it+1) + " , r^{" + (it+1) + "} =", 45, getRow(2), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
            TemplateUM.drawFormula(g, "r^{" + (it) + "}", 45 + getW("Условие не выполняется, значит k = k + 1 = " + it + " + 1 = " + (it+1) + " , r" + (it+1) + " = ",g), getRow(2) - 4, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
            g.drawString("10", 45 + getW("Условие не выполняется, значит k = k + 1 = " + it + " + 1 = " + (it+1) + " , r" + (it+1) + " = ",g), getRow(2) + 12);
            g.drawLine(45 + getW("Условие не выполняется, значит k = k + 1 = " + it + " + 1 = " + (it+1) + " , r" + (it+1) + " = ",g), getRow(2) + 2 - 4, 45 + getW("Условие не выполняется, значит k = k + 1 = " + it + " + 1 = " + (it+1) + " , r" + (it+1) + " = r" + (it),g), getRow(2) + 2 - 4);
            TemplateUM.drawFormula(g, "= " + Math.pow(0.1,(it+1)) + ".",45 + getW("Условие не выполняется, значит k = k + 1 = " + it + " + 1 = " + (it+1) + " , r" + (it+1) + " = r" + (it) + " ",g), getRow(2), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
         }
         else TemplateUM.drawFormula(g, "Условие выполняется.", 45, getRow(2), TemplateUM.FontSolution, TemplateUM.FontIndSolution);
      }

      // Step 10 always reports M2[1], the second iterate, as the answer, whatever it holds.
      if (step == 10)
      {
          g.setColor(TemplateUM.ColorSolution);
          TemplateUM.drawFormula(g, "Следовательно, найдено приближённое решение:", 45, getRow(0),
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);
          TemplateUM.drawFormula(g, "x* = x^{" + (it + 1) + "} = ( " + M2[1][0] + " ; " + M2[1][1] + " ).", 55, getRow(1),
             TemplateUM.FontSolution, TemplateUM.FontIndSolution);

          g.setColor(Color.red);
          // The final point is redrawn in red, with the label x* placed at the XX[1] anchor.
          if ((int)(scale*M2[1][0] + xCen + 3) < xLen && (int)(yCen - scale*M2[1][1] + 3) < yLen)
             g.fillOval((int)(scale*M2[1][0] + xCen - 3), (int)(yCen - scale*M2[1][1] - 3), 6, 6);

          if ((int)(scale*XX[1][0] + xCen + getW("x*",g)) < xLen && (int)(yCen - scale*XX[1][1] + 8) < yLen )
             TemplateUM.drawFormula(g, "x*", (int)(scale*XX[1][0] + xCen), (int)(yCen - scale*XX[1][1]));
      }
   }
}
