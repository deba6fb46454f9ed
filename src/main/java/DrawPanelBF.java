/*
 * Draws one step of a worked constrained minimisation example: a plot with the parabola boundary
 * x2 = x1² and the line x1 = 0, both hatched, the level line x1 + x2 = 0, numbered axes and
 * iterate points, plus rows of solution formulas below the plot. All state is static and shared by
 * every panel. xCen, yCen and scale map a plot point (x1, x2) to the screen point (xCen +
 * scale·x1, yCen − scale·x2), and moveCenter and setScale change that mapping for the next paint.
 * The iteration index it picks rows of the fixed tables M2, P and XX. drawAxes does all the
 * painting, and its len argument picks the layers and text block; strokes, kor and getW are
 * helpers for hatching, root signs and text placement.
 */
import static java.awt.Color.lightGray;
import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan;
import static java.lang.Math.cos;
import static java.lang.Math.sin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class DrawPanelBF extends JPanel {
  /**
   * Iterate points (x1, x2) in plot units, one row per iteration. Row 0 is the step-7 formulas at
   * r = 1: (−1 + 3)/4 = 0.5 and (12 + 1 − 3)/8 = 1.25. Row 1 is the same formulas at r = 0.1,
   * rounded to 0.085 and 0.107.
   */
  static double M2[][] = new double[][] { {0.5, 1.25}, {0.085, 0.107} };
  /**
   * Values printed as P(x^{it+1}, r^{it}) in step 9, indexed by it; the first equals −1·[ln(1.25 −
   * 0.5²) + ln(0.5)] ≈ 0.693 for the row-0 point.
   */
  static double P[] = new double[] { .693, .454 };
  /**
   * Plot-unit positions for the labels of the M2 points, set a little away from each point so the
   * text does not sit on the dot.
   */
  static double XX[][] = { {0.3, 1.3}, {0.085, 0.2} };

  /**
   * Offset of the axes inside the panel; axis lines and ticks add it, while curves, hatching and
   * points use xCen/yCen directly.
   */
  public static int xOff = 0;
  public static int yOff = 0;
  /**
   * Size of the plot area in pixels; most drawing calls are guarded against x ≥ xLen or y ≥ yLen
   * so the text rows below stay clear.
   */
  public static int xLen = 350;
  public static int yLen = 280;
  /**
   * Screen position of the plot origin; y grows downward on screen, so plot x2 is subtracted from
   * yCen.
   */
  public static int xCen = 175;
  public static int yCen = 230;
  public static double scale = 50.0;

  /**
   * Current iteration index; drawAxes only reads it, as a row of M2, P and XX and as k in r^k =
   * 0.1^k.
   */
  static int it = 0;

  /**
   * Shifts the origin by a pixel delta; being static, the change applies to every panel at its
   * next drawAxes call.
   */
  public static void moveCenter(int sx, int sy) { xCen += sx; yCen += sy; }

  public static void setScale(double newScale) { scale = newScale; }


  // Hatches the segment (x0,y0)-(x1,y1) with perpendicular strokes of length len every 10 pixels
  private static void strokes(int x0, int y0, int x1, int y1, int len, Graphics g) {
    double angle;
    // atan of the slope gives the direction, and a vertical segment takes ±π/2 instead of dividing
    // by zero.
    double a = x1!=x0? atan((double)(y1-y0)/(x1-x0)):(y1>y0?1:-1)*PI/2;

      // Adding π for leftward segments widens atan's −π/2..π/2 range to the full circle.
      angle = a + (x0>x1? PI:0);

      double strokLen = 10;

      // The sign factor here is applied again in the loop, so it cancels to 1 and the step is
      // 10·(cos, sin) of angle. Example: a downward vertical segment has angle π/2 and oy =
      // 10·1·(−1) = −10, and the loop's second −1 makes each stroke 10 pixels lower.
      double ox = strokLen*cos(angle)*sig(x1-x0);
      double oy = strokLen*sin(angle)*sig(y0-y1);


    // Far end of each stroke, len pixels at a right angle to the segment; with len 5 on the
    // downward vertical case this is (−5, 0), a tick to the left.
    int lx = (int) (len*cos(angle+PI/2));
    int ly = (int) (len*sin(angle+PI/2));

      // Strokes go on while the stepped distance stays inside the segment, measured on y for
      // vertical segments and on x otherwise. A segment shorter than one step still gets the
      // stroke at i = 0, as with the 5-pixel diagonals along the parabola.
      for (int i=0; abs(x0-x1)==0? abs(oy*i)<abs(y0-y1):abs(ox*i)<abs(x0-x1);
           i++)
	g.drawLine((int)(x0+ox*sig(x1-x0)*i),  (int)(y0+oy*sig(y0-y1)*i),
		   (int)(x0+ox*sig(x1-x0)*i+lx),(int)(y0+oy*sig(y0-y1)*i+ly));
    }

/**
 * Returns −1, 0 or 1; swapping the denominator to 1 at zero maps 0 to 0 without dividing by zero.
 */
private static double sig(double a) { return a/abs( a==0? 1:a );}
  
	/**
	 * Baseline of text row c, 24 pixels apart from 320, so row 0 sits 40 pixels below the default
	 * plot height of 280.
	 */
	private static int getRow(int c) { return 320+c*24; }
  /**
   * Callers measure plain-text versions of formulas, such as "x1" for x_{1}, to estimate where the
   * next piece of a formula starts.
   */
  private static int getW(String a, Graphics g) {
      return g.getFontMetrics().stringWidth(a);
    }

    // Draws a square-root sign at x,y with height len and a bar delta pixels wide
    public static void kor(Graphics g, int x, int y, int len, int delta) {
//                       \
// line from x,y to x-2,y-13

	g.drawLine(x, y, x-2, y-13);


//              |___ 
// lines from x,y to x+2,y-len and on to x+1+delta,y-len

	g.drawLine(x, y, x+2, y-len);
	// The bar ends at x+1+delta, so callers pass delta as the width of the radicand they wrote
	// into a gap of spaces in their own text, and the bar covers it.
	g.drawLine(x+2, y-len, x+1+delta, y-len);
    }





  /**
   * len is the demonstration step. Below 1 no curves are drawn, 1 draws the parabola boundary, and
   * 2 adds the x1 = 0 boundary. From 3 the curves change colour, the area above the parabola with
   * x1 ≥ 0 is filled and iterate points appear, and 4 to 10 each add one block of solution text.
   */
  public static void drawAxes(Graphics g, int len) {



    // xe and ye are the last pixel column and row of the axes area.
    int xc = xCen+xOff;
    int yc = yCen+yOff;
    int xe = xOff+xLen-1;
    int ye = yOff+yLen-1;


    // Plot-unit step for tracing x2 = x1²; at scale 50 each segment is 0.05 pixels wide, so the
    // segments merge into a smooth curve.
    double w = .001;
    // For len below 1 the curves are skipped, but the level line, axes and labels further down
    // still appear.
    if (len<1) ;
    else {
      if (len>3) g.setColor(lightGray);
      else g.setColor( new Color(50,80,230));

      double i=0;
      // Walks x1 = i upward and draws both branches ±i until x2 = i² passes the top edge; with
      // yCen 230 and scale 50 that is i² > 4.6, i ≈ 2.14.
      do {
	if (len>2) g.setColor(lightGray);
	else g.setColor( new Color(50,80,230));
	// Left branch, grey for len > 2 and blue otherwise; segments starting past the right or bottom
	// edge are skipped.
	if ((int)(xCen-scale*i)<xLen &&
	    (int)(yCen-scale*i*i)<yLen) 

	  g.drawLine( (int)(xCen-scale*i), (int)(yCen-scale*i*i),
		      (int)(xCen-scale*(i+w)), (int)(yCen-scale*(i+w)*(i+w)));

	// From len 3 each step also draws a vertical line from the right branch up to the top, filling
	// the area above the parabola. Where the parabola point lies below the area, the line spans
	// its full height instead.
	if (len>2) {
	  g.setColor( new Color(255,200,255));
	  if ((int)(xCen+scale*i)<xLen &&
	      (int)(yCen-scale*i*i)<yLen) 

	    g.drawLine( (int)(xCen+scale*i), (int)(yCen-scale*i*i),
			(int)(xCen+scale*i), 0);
	  else if ((int)(xCen+scale*i)<xLen) 

	    g.drawLine( (int)(xCen+scale*i), yLen,
			(int)(xCen+scale*i), 0);

	  // Colour of the right branch for len > 2; at smaller len the blue set above stays.
	  g.setColor( new Color(180,0,180));
	  
	  }
	  
	  
	  
	if ((int)(xCen+scale*i)<xLen &&
	    (int)(yCen-scale*i*i)<yLen) 

	  g.drawLine( (int)(xCen+scale*i), (int)(yCen-scale*i*i),
		      (int)(xCen+scale*(i+w)), (int)(yCen-scale*(i+w)*(i+w)));
	  
	i+=w;
      }
      while ((int)(yCen-scale*i*i)>0);
      
      // Second pass puts hatching ticks on the parabola. After x1 = 0.7 the step drops from 0.12
      // to 0.07, so ticks stay closer together where the curve climbs faster.
      i=0; w=.12;
      do {
	  // The right branch is hatched only before len 3, with ticks leaning down-left toward (−5,
	  // +5).
	  if ((int)(xCen+scale*i)<xLen &&
	      (int)(yCen-scale*i*i)<yLen &&
	      len<3)
	  strokes( (int)(xCen+scale*i), (int)(yCen-scale*i*i), 
		   (int)(xCen+scale*i)-5,(int)(yCen-scale*i*i)+5,
		   5,g );
	  

	if (len>2) g.setColor(lightGray);
		  
	// The left branch is always hatched, toward (−5, −5), in grey once len > 2.
	if ((int)(xCen-scale*i)<xLen &&
	    (int)(yCen-scale*i*i)<yLen) 
	  strokes( (int)(xCen-scale*i), (int)(yCen-scale*i*i), 
		   (int)(xCen-scale*i)-5,(int)(yCen-scale*i*i)-5,
		   5,g );
	i+=w; if (i>.7) w=.07;
      }
      while ((int)(yCen-scale*i*i)>0);
      // The label is placed just right of where the tick pass stopped, near the top of the right
      // branch, if its estimated width fits.
      if ( (int)(xCen+scale*i)+15+getW("g1(x)=0",g)< xLen)
	TemplateUM.drawFormula(g,"g_{1}(x)=0",((int)(xCen+scale*i))+10,20);

      
							       
    }
    // At len 2, x1 = 0 gets a magenta full-height line with hatching 5 pixels to its right. For
    // later steps only grey hatching is drawn, and only from the origin down.
    if (len>=2) {
      if (len>2) { g.setColor(lightGray); 
	if (yCen<yLen && (xCen+5)<xLen)
	  strokes(xCen+5,yCen,xCen+5,yLen,5,g);
      }
      else { g.setColor(Color.magenta);
	if (xCen<xLen) 
	  g.drawLine(xCen,0,xCen,yLen); 
	if (xCen+5<xLen) 
	  strokes(xCen+5,0,xCen+5,yLen,5,g);
      }

      // Right-aligned 5 pixels left of the line, using the plain-text width.
      if (xCen<xLen)
	TemplateUM.drawFormula(g,"g_{2}(x)=0",xCen-getW("g2(x)=0",g)-5,40);

    }


    // Endpoints of the level line x1 + x2 = 0 through (xCen, yCen), each with equal x and y pixel
    // offsets from the centre. With the defaults, k1 = 0 and k2 = 230 − 175 = 55. Since 350 − 175
    // = 175 is not below 280 − 230 = 50, the other end gets k3 = 175 + 50 = 225 and k4 = 280.
    int k1=0, k2=0, k3=xLen, k4=yLen;
    if (xCen<yLen) k2 = yCen-xCen; else k1= xCen-yCen;
    if (xLen-xCen < yLen-yCen) k4 = yCen+xLen-xCen; else k3= xCen+yLen-yCen;
    g.setColor( new Color(0,0,150));
    g.drawLine(k1,k2,k3,k4);

    if ((xCen+40+getW("f(x)=x1+x2",g))<xLen && (yCen+32+8)<yLen )
      TemplateUM.drawFormula(g,"f(x)=x_{1}+x_{2}",xCen+40,yCen+32);

    
    // At len 2 the vertical axis line is left out; with xOff 0 it would lie on the magenta x1 = 0
    // line. The arrowhead is drawn anyway.
    g.setColor( TemplateUM.ColorXY);
    if (xc<xLen-4) {
      if (len!= 2)
	g.drawLine(xc, yOff, xc, ye);
      g.drawLine(xc, yOff, xc+3, yOff+10);
      g.drawLine(xc, yOff, xc-3, yOff+10);
    }
    if (yc<yLen-4) {
      g.drawLine(xOff, yc, xe,yc);
      g.drawLine(xe,yc, xe-10, yc-3);
      g.drawLine(xe,yc, xe-10, yc+3);
    }
    if (yc<yLen) TemplateUM.drawFormula(g,"x_{1}",xe-12,yc-7,
			     TemplateUM.FontXY,
			     new Font("Dialog", Font.BOLD, 8));
						       
    if (xc<xLen)TemplateUM.drawFormula(g,"x_{2}",xc-15,yOff+12,
			    TemplateUM.FontXY,
			    new Font("Dialog", Font.BOLD, 8));

    g.setFont( TemplateUM.FontXY);
    if (yc<yLen-4) {
      int j=1, x1, x2;

      // Ticks right of the origin are numbered 1, 2, … every scale pixels and stop 20 pixels short
      // of the arrow tip.
      for (x2=xc+(int) scale; x2<xe-20;x2=(int) (x2+ scale)) {
	g.drawString( ""+j,x2-5,yc-5);
	g.drawLine(x2,yc-3,x2,yc+3); j++;
      }

      j=-1;
      // Ticks left of the origin are numbered −1, −2, … down to the left edge. j still counts
      // ticks hidden within 15 pixels of the right end, so the numbering stays correct.
      for (x1 = xc-(int) scale; x1> xOff;x1=(int) (x1-scale)) {
	if (x1<xLen-15) {
	  g.drawString( ""+j,x1-5,yc-5);
	  g.drawLine(x1,yc-3,x1,yc+3);
	}
	j--;
      }
    }

    if (xc<xLen-4) {
       int j=-1, y1, y2;
       // Ticks below the origin are numbered −1, −2, …, and those above are numbered 1, 2, …,
       // stopping 20 pixels under the top arrow.
       for (y2=yc+(int) scale; y2< ye;y2=(int) (y2+scale)) {
	 g.drawString( ""+j,xc-12,y2-5);
	 g.drawLine(xc-3,y2,xc+3,y2);j--;
       }
      j=1;
      for (y1 = yc-(int) scale; y1>yOff+20;y1=(int)(y1-scale)) {
	if (y1<yLen-4) {
	  g.drawString( ""+j,xc-12,y1-5);
	  g.drawLine(xc-3,y1,xc+3,y1);
	}
	j++;
      }
    }

    // ind −1 is the start point x^0 at (1, 2.5), then rows 0 … it−1 of M2 follow as x^1 … x^it.
    // The last one drawn is red while len < 8; when it is 0 that is the start point.
    if (len>=3){
      for (int ind = -1; ind<it; ind++) {
	  if (ind == it-1 && len<8)
	      g.setColor( Color.red);
	  else
	      g.setColor( new Color(180,0,60));


	if (ind!= -1) {
	  if ((int)(scale*M2[ind][0]+xCen)+8 < xLen   &&
	      (int)(yCen-scale*M2[ind][1])+3 < yLen )
	    g.fillOval((int)(scale*M2[ind][0]+xCen-3), 
		       (int)(yCen-scale*M2[ind][1]-3), 6,6);
	}
	else {
	  // fillOval takes a corner, so the −3 offsets centre the 6-pixel dot on the point.
	  if ((int)(scale+xCen)+8 < xLen   &&
	      (int)(yCen-scale*2.5)+3 < yLen )

	    g.fillOval((int)(scale+xCen-3), 
		     (int)(yCen-scale*2.5-3), 6,6);
	}

	if (ind!= -1) {
	  if ((int)(scale*XX[ind][0]+xCen+getW("x1",g))+8 < xLen   &&
	      (int)(yCen-scale*XX[ind][1])+8 < yLen )

	      TemplateUM.drawFormula(g,"x^{"+(""+(ind+1))+"}",
				     (int)(scale*XX[ind][0]+xCen), 
				     (int)(yCen-scale*XX[ind][1]) );
						    
	}
	else {
	  if ((int)(scale+xCen+2)+4+8 < xLen   &&
	      (int)(yCen-scale*2.5+2)+5+8 < yLen )
	      TemplateUM.drawFormula(g,"x^{0}",(int)(scale+xCen+2)+4, 
				     (int)(yCen-scale*2.5+2)+5);

	}
      }

	// Steps 8 and 9 also show the point being computed, row it of M2, in red as x^{it+1}; for it =
	// 0 this is (0.5, 1.25), the value step 8 prints.
	if (len>=8&& it<=2  && len <10) {
	    g.setColor( Color.red);
	    if  ( (int)(scale*M2[it][0]+xCen)+8 < xLen
		  && (int)(yCen-scale*M2[it][1])   < yLen)
		g.fillOval((int)(scale*M2[it][0]+xCen-3),
			   (int)(yCen-scale*M2[it][1]-3), 6,6);

	    if  ( (int)(scale*XX[it][0]+xCen)+getW("x1",g)+8 < xLen  &&
		  (int)(yCen-scale*XX[it][1]+8)   < yLen)
		TemplateUM.drawFormula(g,"x^{"+(""+(it+1))+"}",
				       (int)(scale*XX[it][0]+xCen), 
				       (int)(yCen-scale*XX[it][1]) );

	}


    }


    g.setColor( TemplateUM.ColorSolution);

	  // Step 4 text: F(x, r^k) = x1 + x2 − r^k[ln(x2 − x1²) + ln(x1)], written in the _{…} and
	  // ^{…} markup passed to TemplateUM.drawFormula.
	  if (len== 4) {
	      TemplateUM.drawFormula(g, "Построим функцию F(x,r^{k}):",40, getRow(0),
			  TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      TemplateUM.drawFormula(g, 
			     "F(x,r^{k}) = x_{1} + x_{2} - r^{k}\u00B7[ ln(x_{2}-x_{1}^{2}) + ln(x_{1})]", 40, getRow(1),
			     TemplateUM.FontSolution, TemplateUM.FontIndSolution);
	  }
	  if (len==5) {
	      TemplateUM.drawFormula(g, "Найдем безусловный минимум F(x,r^{k}) в общем виде:",40, getRow(0),
				      TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      // xc is reused here as the left edge of the first equation; the axis origin is no longer
	      // needed.
	      xc=50;
	      TemplateUM.drawFormula(g,"\u2202F(x,r^{k})",xc, getRow(1),
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawLine( xc, getRow(1)+4, xc+getW("\u2202F(x,rk)",g),getRow(1)+4);
	      TemplateUM.drawFormula(g,"\u2202x_{1}",xc+10, getRow(1)+18,
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawString( "= 1 +",  xc+getW("\u2202F(x,rk) ",g),getRow(1)+9);


	      TemplateUM.drawFormula(g,"2x_{1}r^{k}",xc+getW("\u2202F(x,rk) = 1 + ",g), getRow(1), 
			 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawLine( xc+getW("\u2202F(x,rk) = 1 + ",g), getRow(1)+4,
			  xc+getW("\u2202F(x,rk) = 1 + 2x1rk",
				 g),getRow(1)+4);
	      TemplateUM.drawFormula(g,"x_{2}-x_{1}^{2}",xc+getW("\u2202F(x,rk) = 1 + ",g), getRow(1)+22,
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawString( "-",  xc+getW("\u2202F(x,rk) = 1 + x2-x12 ",g),getRow(1)+9);

	      TemplateUM.drawFormula(g,"r^{k}",xc+getW("\u2202F(x,rk) = 1 + x2-x12 - ",g), getRow(1),
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawLine( xc+getW("\u2202F(x,rk) = 1 + x2-x12 - ",g), getRow(1)+4,
			  xc+getW("\u2202F(x,rk) = 1 + x2-x12 - rk",
				 g),getRow(1)+4);

	      TemplateUM.drawFormula(g,"x_{1}",xc+getW("\u2202F(x,rk) = 1 + x2-x12 - ",g), getRow(1)+18,
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawString( "= 0 ,",  xc+getW("\u2202F(x,rk) = 1 + x2-x12 - rk ",g),getRow(1)+9);



	      // The second equation starts 40 pixels beyond the measured end of the first.
	      xc = 90+getW("\u2202F(x,rk) = 1 + x2-x12 - rk = 0 ,",g);
	      TemplateUM.drawFormula(g,"\u2202F(x,r^{k})",xc, getRow(1),
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawLine( xc, getRow(1)+4, xc+getW("\u2202F(x,rk)",g),getRow(1)+4);
	      TemplateUM.drawFormula(g,"\u2202x_{2}",xc+10, getRow(1)+18,
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawString( "= 1 -",  xc+getW("\u2202F(x,rk) ",g),getRow(1)+9);

	      TemplateUM.drawFormula(g,"r^{k}",xc+getW("\u2202F(x,rk) = 1 - ",g)+10, getRow(1),
			 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawLine( xc+getW("\u2202F(x,rk) = 1 - ",g), getRow(1)+4,
			  xc+getW("\u2202F(x,rk) = 1 - x2-x12",
				 g),getRow(1)+4);
	      TemplateUM.drawFormula(g,"x_{2}-x_{1}^{2}",xc+getW("\u2202F(x,rk) = 1 + ",g), getRow(1)+22,
				     TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	      g.drawString( "= 0",  xc+getW("\u2202F(x,rk) = 1 + x2-x12 ",g),getRow(1)+9);
	      
	  }
    // Step 6: ∂F/∂x2 = 0 gives x2 = r^k + x1². Substituting this into ∂F/∂x1 = 0 gives 2x1² + x1 −
    // r^k = 0, so x1 = (−1 ± √(1+8r^k))/4.
    if (len==6) {
	TemplateUM.drawFormula(g, "Так как внутри множества допустимых решений x_{1}^{2}-x_{2}< 0, -x_{1}< 0, то",
		    40, getRow(0),
		   TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	TemplateUM.drawFormula(g,"x_{2} = r^{k} + x_{1}^{2} ,",50, getRow(0)+29,
			TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  xc = 80+getW("x2 = rk + x12 ,",g);

	  TemplateUM.drawFormula(g,"1 + 2x_{1} -", xc, getRow(0)+29,
		    TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  TemplateUM.drawFormula(g,"r^{k}", xc+getW("1 + 2x1 - ",g), getRow(0)+20,
		    TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  TemplateUM.drawFormula(g, "x_{1}",  xc+getW("1 + 2x1 - ",g), getRow(0)+42,
		    TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  g.drawLine(xc+getW("1 + 2x1 - ",g), getRow(0)+24,
		     xc+getW("1 + 2x1 - rk",g), getRow(0)+24);
	  TemplateUM.drawFormula(g, "= 0",  xc+getW("1 + 2x1 - rk ",g), getRow(0)+29,
		    TemplateUM.FontSolution,TemplateUM.FontIndSolution);







	  TemplateUM.drawFormula(g, "Отсюда  2x_{1}^{2} + x_{1} - r^{k} = 0 и  x_{1} =", 40, getRow(0)+60,
		  TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  TemplateUM.drawFormula(g,"-1 \u00B1  1+8r^{k}", 
		 40+getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = ",g), getRow(0)+60-4,
		 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  TemplateUM.drawFormula(g,"4",40+getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = ",g)+30,
		     getRow(0)+82-4, TemplateUM.FontSolution,
		     TemplateUM.FontIndSolution);

	  g.drawLine( 40+getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = ",g),getRow(0)+64-4,
	    40+getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = -1 \u00B1   1+8rk",
	    		   g), getRow(0)+64-4);

	  // Draws the root sign into the blank space left after ± in the text, with a 20-pixel-tall
	  // bar as wide as "1+8rk".
	  kor(g,40+getW("Отсюда  2x12 + x1 - rk = 0 и  x1 = -1 \u00B1 ",g),
	  		      getRow(0)+60-4,20,getW("1+8rk",g));

    }
    // Step 7: the minus root is rejected because it makes x1 negative. The text shows x1(r^k) =
    // (−1 + √(1+8r^k))/4 and x2(r^k) = r^k + x1² = (12r^k + 1 − √(1+8r^k))/8.
    if (len==7) {
	  TemplateUM.drawFormula(g, "Значение  x_{1} =",40, getRow(0)+10,
			 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  TemplateUM.drawFormula(g, "- 1 -  1+8r^{k}",
	  	 40+getW("Значение  x1 = ",g), getRow(0)+6,
		 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  kor(g,40+getW("Значение  x1 = - 1 - ",g),getRow(0)+6,20,getW("1+8rk",g));
	  TemplateUM.drawFormula(g,"4",40+getW("Значение  x1 = ",g)+30,
		     getRow(0)+26, TemplateUM.FontSolution,
		     TemplateUM.FontIndSolution);

	  g.drawLine( 40+getW("Значение  x1 = ",g),getRow(0)+9,
		      40+getW("Значение  x1 = - 1 -  1+8rk",
			      g), getRow(0)+9);

	  TemplateUM.drawFormula(g, "не удовлетворяет требованию  - x_{1} < 0.",
			 40+getW("Значение  x1 = - 1 -  1+8rk  ",
		 g), getRow(0)+10,
		 TemplateUM.FontSolution,TemplateUM.FontIndSolution);

	  TemplateUM.drawFormula(g, "Поэтому  x_{1}(r^{k}) =",40, getRow(2),
			 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  TemplateUM.drawFormula(g, "Поэтому  x^{*}",40, getRow(2),
			 TemplateUM.FontSolution,TemplateUM.FontIndSolution);

	  TemplateUM.drawFormula(g, "- 1 +  1+8r^{k}",
	  		 40+getW("Поэтому  x1(rk) = ",g), getRow(2)-4,
			 TemplateUM.FontSolution,TemplateUM.FontIndSolution);

	  kor(g,40+getW("Поэтому  x1(rk) = - 1 + ",g),getRow(2)-4,20,getW("1+8rk",g));

	  g.drawString("4",40+getW("Поэтому  x1(rk) = ",g)+30,getRow(2)+12);

	  g.drawLine( 40+getW("Поэтому  x1(rk) = ",g),getRow(2)-2,
		      40+getW("Поэтому  x1(rk) = - 1 +  1+8rk",
				     g), getRow(2)-2);


	  TemplateUM.drawFormula(g, ", а  x_{2}(r^{k}) = ",
		40+getW("Поэтому  x1(rk) = - 1 +  1+8rk ",g), getRow(2),
		 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  TemplateUM.drawFormula(g, ", а  x^{*}",
		40+getW("Поэтому  x1(rk) = - 1 +  1+8rk ",g), getRow(2),
		 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
		 
	  TemplateUM.drawFormula(g, "12r^{k} + 1 -  1+8r^{k}",
		 40+getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = ",g),
		 getRow(2)-4,
		 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	  g.drawString("8",40+getW(
		               "Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = ",
		       		  g)+40,getRow(2)+12);

	  g.drawLine( 40+getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = ",
				g),getRow(2)-2,
		      40+getW("Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = 12rk + 1 -  1+8rk",
			  g), getRow(2)-2);
	  kor(g,40+getW(
		    "Поэтому  x1(rk) = - 1 +  1+8rk , а  x2(rk) = 12rk + 1 - ",g),
		    getRow(2)-4,20,getW("1+8rk",g));
    }

    // Step 8 evaluates the step-7 formulas at r^it = 0.1^it, rounded to three places by
    // Math.round(v·1000)/1000. For it = 1, √1.8 ≈ 1.342 gives x1 ≈ 0.0854 → 0.085 and x2 ≈ 0.1073
    // → 0.107, matching M2 row 1.
    if (len ==8 ) {
	TemplateUM.drawFormula(g, "Вычислим  x_{1}(r^{"+it+"}) и  x_{2}(r^{"+it+"}):",
			  40,
		 getRow(0),
		 TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	TemplateUM.drawFormula(g, "x_{1}(r^{"+it+"}) =", 50, getRow(1)+10-2,
		TemplateUM.FontSolution,TemplateUM.FontIndSolution);		 
	TemplateUM.drawFormula(g, "- 1 +  1+8r^{"+it+"}",
		       50+getW("x1(r0) = ",g), 
		       getRow(1)+6-2,
		       TemplateUM.FontSolution,TemplateUM.FontIndSolution);

	kor(g,50+getW("x1(r"+it+") = - 1 + ",g),
	          getRow(1)+6-2,20,getW("1+8r0",g));
	g.drawString("4",50+getW("x1(r"+it+") = ",g)+30,
				  getRow(1)+22-2);
	g.drawLine( 50+getW("x1(r"+it+") = ",g),
		      getRow(1)+8-2,
		      50+getW(
	     "x1(r"+it+") = - 1 +  1+8r"+it,g), getRow(1)+8-2);
	 
	TemplateUM.drawFormula(g, "= /{- 1 +  1+8\u00B7"+Math.pow(0.1,it)+",4}",
				  50+getW(
     "x1(r"+it+") = - 1 +  1+8r"+it+" ",g),
     getRow(1)+10-2, TemplateUM.FontSolution,TemplateUM.FontIndSolution);

	kor(g,50+getW("x1(r"+it+") = - 1 +  1+8r"+it+" = - 1 +  ",g)-2,
	          getRow(1)+10-6-2,20,getW("1+8\u00B7"+Math.pow(0.1,it),g));


	// The trailing "1000." makes the quotient double; without it Math.round's long would be cut to
	// a whole number.
	TemplateUM.drawFormula(g, "= "+
		       (double) Math.round(((-1 + Math.sqrt(1+8*Math.pow(0.1,it)))/4)*1000)/1000.+
		       " ,",
				  50+getW(
     "x1(r0) = - 1 +  1+8r0"+" = - 1 -  1+8\u00B7"+Math.pow(0.1,it)+"  ",g), 
     getRow(1)+10-2, TemplateUM.FontSolution,TemplateUM.FontIndSolution);


	
	TemplateUM.drawFormula(g, "x_{2}(r^{"+it+"}) = ",50, getRow(3)-2,
		TemplateUM.FontSolution,TemplateUM.FontIndSolution);		 
	TemplateUM.drawFormula(g, "12r^{"+it+"} + 1 -  1+8r^{"+it+"}",
		       50+getW("x2(r"+it+") = ",g), 
		       getRow(3)-4-2,
		       TemplateUM.FontSolution,TemplateUM.FontIndSolution);



	g.drawString("8",50+getW("x2(r"+it+") = ",g)+40,
				  getRow(3)+12-2);

	g.drawLine( 50+getW("x2(r"+it+") = ",g),
		      getRow(3)-2-2,
		      50+getW(
	     "x2(r"+it+") = 12r"+it+" + 1 -  1+8r"+it,g), getRow(3)-2-2);
	 

	kor(g,50+getW("x2(r"+it+") = 12r"+it+" + 1 - ",g),
	          getRow(3)-4-2,20,getW("1+8r"+it,g));


	// The (float) cast does the same job here, so 107/1000 becomes 0.107 rather than 0.
	TemplateUM.drawFormula(g, "= /{12\u00B7"+Math.pow(0.1,it)+" + 1 -  1+8\u00B7"+Math.pow(0.1,it)+",8} = "+
		       (float) Math.round((12*Math.pow(0.1,it) + 1 -  
		           Math.sqrt(1+8*Math.pow(0.1,it))
					    )/8*1000)/1000,
				  50+getW(
     "x2(r0) = 12r0 + 1 -  1+8r0 ",g), 
     getRow(3)-2, TemplateUM.FontSolution,TemplateUM.FontIndSolution);

        kor(g,50+getW("x2(r0) = 12r0 + 1 -  1+8r0 = 12\u00B7"+Math.pow(0.1,it)+" + 1 -  ",g)-2,
	          getRow(3)-6-2,20,getW("1+8\u00B7"+Math.pow(0.1,it),g));


}
    // Step 9 compares P(x^{it+1}, r^it) from the table P with ε = 0.5. The sign shown depends only
    // on it: > at iteration 0 (0.693 > 0.5) and ≤ after.
    if (len==9) {
	g.setColor(TemplateUM.ColorSolution);
	TemplateUM.drawFormula(g, "Проверим критерий останова:",45, getRow(0),
		    TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	TemplateUM.drawFormula(g,"P(x^{"+(it+1)+"},r^{"+it+"}) = "+
			   P[it]+" "+(it<1 ?">":"\u2264") +" \u03B5 ="+.5 +".", 45, getRow(1),
	       TemplateUM.FontSolution,TemplateUM.FontIndSolution);

	// Criterion not met, so k grows by one and r^{k+1} = r^k/10, printed as 0.1^{it+1}.
	if (it <1) {
	    TemplateUM.drawFormula(g,"Условие не выполняется, значит k = k + 1 = "+it+" + 1 = "+(it+1)+
                       " , r^{"+(it+1)+"} =",
			   45, getRow(2),
			TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	    TemplateUM.drawFormula(g,"r^{"+(it)+"}",45+
			   getW("Условие не выполняется, значит k = k + 1 = "+it+
				" + 1 = "+(it+1)+" , r"+
				(it+1)+" = ",g),
		   getRow(2)-4, TemplateUM.FontSolution,
		   TemplateUM.FontIndSolution);
	    // "10" is the denominator under r^{it}, with the fraction line drawn next between them.
	    g.drawString("10",45+
		   getW("Условие не выполняется, значит k = k + 1 = "+it+
			" + 1 = "+(it+1)+" , r"+
			(it+1)+" = ",g), getRow(2)+12);
	    g.drawLine( 45+
			getW("Условие не выполняется, значит k = k + 1 = "+it+
			     " + 1 = "+(it+1)+" , r"+
			     (it+1)+" = ",g),getRow(2)-2,
			45+
			getW("Условие не выполняется, значит k = k + 1 = "+it+
			     " + 1 = "+(it+1)+" , r"+
			     (it+1)+" = r"+it,g),getRow(2)-2);


	    TemplateUM.drawFormula(g,"= "+  Math.pow(0.1,it+1)+".",
			   45+
			   getW("Условие не выполняется, значит k = k + 1 = "+it+
				" + 1 = "+(it+1)+" , r"+
				(it+1)+" = r"+it+" ",g),
			   getRow(2), TemplateUM.FontSolution,
		   TemplateUM.FontIndSolution);
	} else {
	    TemplateUM.drawFormula(g, "Условие выполняется.",45, getRow(2),
		    TemplateUM.FontSolution,TemplateUM.FontIndSolution);
	}
    }
    // Step 10 reports and marks x* as row 1 of M2, (0.085; 0.107), whatever it holds, with its
    // label at XX row 1.
    if (len== 10) {
	g.setColor(TemplateUM.ColorSolution);
	TemplateUM.drawFormula(g,
	       "Следовательно, найдено приближённое решение:",45,
		getRow(0),
		TemplateUM.FontSolution,TemplateUM.FontIndSolution);

	TemplateUM.drawFormula(g,"x* = x^{"+(it+1)+"} = ( "+M2[1][0]+" ; "+M2[1][1]+" ).",
	       55,
	       getRow(1), 
	       TemplateUM.FontSolution, TemplateUM.FontIndSolution);

	g.setColor( Color.red);
	if ( (int)(scale*M2[1][0]+xCen+3) < xLen   &&
	     (int)(yCen-scale*M2[1][1]+3) < yLen )

	    g.fillOval((int)(scale*M2[1][0]+xCen-3), 
		       (int)(yCen-scale*M2[1][1]-3), 6,6);

	if ((int)(scale*XX[1][0]+xCen+getW("x*",g)) < xLen   &&
	    (int)(yCen-scale*XX[1][1]+8) < yLen )

	    TemplateUM.drawFormula(g,"x*",(int)(scale*XX[1][0]+xCen), 
				   (int)(yCen-scale*XX[1][1]) );


    }




}
}
