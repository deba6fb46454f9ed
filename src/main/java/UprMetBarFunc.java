/*
 * Interactive step-by-step exercise for the barrier-function method: minimize
 * f(x)=a·x1²+b·x1+k·x2²+d·x2 under up to four linear constraints g_j(x)≤0. The step counter sh
 * drives everything. btnNext advances it, looping through steps 8–11 once per barrier iteration
 * while r shrinks tenfold, and the two inner panels repaint from the shared applet fields. The
 * graph panel draws level lines, constraint lines, hatching, the feasible polygon and the iterates
 * in T; the lower panel draws each step's text and judges the learner's clicks and answers. Answer
 * checks gate progress through Otvet, Otv1 and flxy: the panels set them while painting, and the
 * button handlers read and reset them. SetVariant loads one of twelve coefficient sets chosen by
 * vrt, and findmin runs a step-halving gradient descent whose result goes into T, with barrier
 * values in znach and znach1 for the later questions.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

/**
 * Applet that owns all exercise state as public or package fields; the inner panels receive this
 * applet and read and write those fields directly, so every flag below is shared between the
 * button handlers and the two paint methods.
 */
public class UprMetBarFunc extends JApplet {
  /**
   * When true, the two-argument getParameter reads JVM system properties instead of applet
   * parameters.
   */
  boolean isStandalone = false;
  JLabel lblTitle = new JLabel();
  /**
   * Lower "solution" panel: paints the text of the current step, hosts the answer widgets and,
   * while painting, sets the answer flags Otvet, Otv1, flxy and flag.
   */
  Panel_mypaint jPanel1 = new Panel_mypaint(this);
  /**
   * Graph panel: paints the plot on its left 341 pixels and the formula and zoom column on its
   * right.
   */
  Panel_mypaint1  jPanel2 = new Panel_mypaint1(this);
  JButton btnNext = new JButton();
  JButton btnNew = new JButton();
  /**
   * Shown only at step 12; its selection is copied into Ch, which decides whether the result box
   * is painted.
   */
  JCheckBox jCheckBoxRezult = new JCheckBox();
  JButton btnPlus = new JButton();
  JButton btnMinus = new JButton();
  JButton btnDown = new JButton();
  JButton btnUp = new JButton();
  JButton btnRight = new JButton();
  JButton btnLeft = new JButton();
  /**
   * Groups the three radio buttons so at most one is selected; clearSelection is called between
   * questions so a new question starts unanswered.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
  /**
   * Checks the number typed into jTextField1 at step 10 against znach.
   */
  JButton btnProv = new JButton();
  JLabel lblTask = new JLabel();
  JLabel lblSolution = new JLabel();
  JLabel lblTaskText = new JLabel();
  JLabel lblGraph = new JLabel();
  JLabel lblValue = new JLabel();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JRadioButton jRadioButton3 = new JRadioButton();
  /**
   * Numeric answer field for step 10; the lower panel moves it next to the formula it answers.
   */
  JTextField jTextField1 = new JTextField();

  // sh - number of the current step, drives the flags and what is drawn
  public int sh = 0,xx, yy,x,y,q,qq=0;

  // sdvigX, sdvigY - shift of the picture inside the graph panel
  public int    sdvigX=-140, sdvigY=100, kk = 0,variant=1,flag=0,flag2=0,rx=30,ry=30;

  /**
   * c and c1 hold the scratch right-hand sides of YKriv and YKriv1; m, n and w are counters of the
   * level-line loop in the graph panel.
   */
  public    double   c,c1,m = 0,  n = 0, w = 0,a=5.,  b=-1., k=1., d=-4.;     // a,b,k,d - coefficients of f(x)

  /**
   * Xcenter and Ycenter are recomputed on every graph paint as the vertex of f, −b/(2a) and
   * −d/(2k), and drawn as a dot.
   */
  public    double Xcenter,Ycenter,raschet;

// Constraints, at most 4

  public    double aa1=1., bb1=1., cc1=-9   , // a1x+b1y+c1<=0 first constraint
                 aa2=-1., bb2=0., cc2=0     , // a2x+b2y+c2<=0 second
                 aa3=0.,  bb3=-1., cc3=0    , // a3x+b3y+c3<=0 third
                 aa4=0.,  bb4=-1., cc4=0    ; // a4x+b4y+c4<=0 fourth

 /**
  * Both are written by proverka: znach is the rounded value the learner must type at step 10, and
  * znach1 is the unrounded barrier value tested against 1 at step 11.
  */
 public     double znach=0,znach1=0;

  /**
   * r is the barrier parameter, reset to 100 and divided by 10 per iteration; g1 and g2 hold the
   * negative gradient, l the trial step length, p1 and p2 the two sides of the decrease test,
   * x1_1/x1_2 the latest descent result, x0 the start point passed to findmin and x00 the start
   * point shown to the learner.
   */
  public double r = 100., e = 0.01, g1, g2, l = 1., p1, p2,
                x1_1 = 0., x1_2 = 0., norma,
                x00_1 = 1.,x00_2 = 7.,x0_1 = 1.,x0_2 =7.;
 /**
  * Otv1 is the current answer: 0 none, 1 for the first radio button or a wrong number, 2 for the
  * second radio button or a right number; Otvet 0 blocks btnNext until the question on screen is
  * answered correctly.
  */
 public int Otv1=0,Otvet=1;
 public int j;
 /**
  * s is a scratch formula string; f is the text of f(x) built at step 1, and ogr1–ogr4 are
  * constraint texts built at steps 3 and 4, so steps 7 and 8 show them only if those steps were
  * painted first.
  */
 public String s,ogr1,ogr2,ogr3,ogr4,f;



/**
 * One row per findmin call, holding (x1, x2) at index ot; the graph panel treats a row with a zero
 * coordinate as empty and does not draw it.
 */
public double[][] T = new double[50][2];


  /**
   * Error counters summed into the result box at step 12.
   */
  int[]   Mist_calk=new int[8],
          Mist_under=new int[8];
  /**
   * Four vertices of the feasible polygon, rebuilt on every graph paint; triangles repeat one
   * vertex.
   */
  int  xPoints[] = new int[4],
       yPoints[] = new int[4];

  /**
   * vrt picks the variant (0–11); slog is the difficulty from the applet parameter, where only 2
   * makes the graph steps wait for a correct click; X and Y hold the last stored click; flxy is 0
   * with no click, 1 with a click awaiting a verdict, 2 once a correct click is latched. Vopros
   * counts the questions answered, and vop is 1 once the question on the screen was answered
   * wrongly.
   */
  int xSt,
      ySt,
      xSt1,
      ySt1,
      fl=0,
      i,
      vop=0,
      slog=2,
      vrt=(int)(Math.random()*12),
      Variant[]={0,1,2,3,4,5,6,7,8,9,10,11,1},
      Vopros=0,
      X,
      Y,                    // mouse click coordinates
      flxy=0;

  /**
   * Mirrors jCheckBoxRezult; the result box at step 12 is painted only while it is true.
   */
  boolean Ch = true;


//Get a parameter value
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Initialize the applet
  public void init() {
    try {
      jbInit();
    }
    catch(Exception e) {
      // A layout failure is only printed, so init still goes on to read the parameter.
      e.printStackTrace();
    }
    try  {
         // "*" gives 0, "**" gives 1, and any other value gives 2.
         if (getParameter("slog").equals("*")) slog=0;
         else if (getParameter("slog").equals("**")) slog=1;
              else slog=2;
       } catch (Exception e) {System.out.println("No parameters");}

  }
  //Component initialization
  private void jbInit() throws Exception  {
    // Null layout: every component is positioned by the setBounds calls below, so sizes and
    // coordinates are all absolute pixels.
    this.getContentPane().setLayout(null);
    this.getContentPane().setBackground(TemplateUM.ColorFon);
    this.setSize(new Dimension(554, 494));
    lblTitle.setFont(TemplateUM.FontTitle);
    lblTitle.setForeground(TemplateUM.ColorTitle);
    lblTitle.setText("\u0423\u043f\u0440\u0430\u0436\u043d\u0435\u043d\u0438\u0435");
    lblTitle.setHorizontalAlignment(SwingConstants.CENTER);
    lblTitle.setHorizontalTextPosition(SwingConstants.CENTER);
    lblTitle.setBounds(new Rectangle(0, 4, 550, 23));


    jPanel1.setLayout(null);
    jPanel1.setBounds(new Rectangle(13, 326, 531, 125));
    jPanel1.setBackground(TemplateUM.ColorFon);
    // A component has one parent at a time, so the later adds move btnPlus; its final container is
    // jPanel2.
    jPanel1.add(btnPlus,null);
    jPanel2.setLayout(null);
    jPanel2.setBackground(TemplateUM.ColorFon);
    jPanel2.setBounds(new Rectangle(13, 75, 530, 231));
    // Clicks on the plot are the answers for steps 3–5.
    jPanel2.addMouseListener(new java.awt.event.MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        // remember the click while a region has to be pointed out
        if((sh==3||sh==4||sh==5)&&flxy!=2)
        {
          X=e.getX();
          Y=e.getY();
          // Setting flxy to 1 asks the lower panel's next paint to judge the stored point; once
          // that paint has latched flxy at 2, the condition above ignores further clicks for the
          // step.
          flxy=1;
        }
        // Repaints the whole applet so both panels see the new click.
        repaint();
      }
    });
    TemplateUM.setColor(btnNext);
    btnNext.setBounds(new Rectangle(287, 461, 100, 23));
    btnNext.setFont(TemplateUM.FontBtnStr);
    btnNext.setText("==>");
    btnNext.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Otvet is cleared by the lower panel at steps 7, 10 and 11 and set again only on a
        // correct answer, so a question step cannot be skipped.
        if(Otvet==0)
        {
       // Shows a status-bar message and returns with sh unchanged.
       showStatus("Íåîáõîäèìî ïðàâèëüíî îòâåòèòü íà òåêóùèé âîïðîñ!");
       return;}

        // A question left with its right answer counts once, and one mistake if it was answered
        // wrongly first: on calculation at step 10, on understanding at the others.
        if((slog==2&&sh>=3&&sh<=5)||sh==7||sh==10||sh==11){
          Vopros++;
          if(vop==1){if(sh==10) Mist_calk[0]++; else Mist_under[0]++;}
          vop=0;
        }
        // Resets the answer state and hides the answer widgets; each question step makes its own
        // widgets visible again when the lower panel paints it.
        flxy=0;
        Otv1=0;
        buttonGroup1.clearSelection();
        jRadioButton1.setVisible(false);
        jRadioButton2.setVisible(false);
        jRadioButton1.setEnabled(true);
        jRadioButton2.setEnabled(true);
        btnProv.setVisible(false);
        btnProv.setEnabled(true);
        jTextField1.setVisible(false);
        jTextField1.setEnabled(true);
        jTextField1.setText("");
        // stopping criterion not reached: next iteration
        if(sh==11&&flag==0){sh=8; r=new_r(r); kk=new_kk(kk);}
        else sh++;
        // At full difficulty steps 3–5 start with Next disabled; the graph panel enables it again
        // once flxy reaches 2 for that step.
        if(slog==2&&sh>=3&&sh<=5) btnNext.setEnabled(false);
        // Step 12 is the final summary, so there is nothing to advance to; btnNew re-enables Next
        // through SetVariant.
        if(sh==12) btnNext.setEnabled(false);

        repaint();
      }
    });
    TemplateUM.setColor(btnNew);
    btnNew.setText("\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c");
    btnNew.setBounds(new Rectangle(167, 461, 100, 23));
    btnNew.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Picks a random variant 0–11 and restarts the iterate table at row 0; SetVariant then
        // resets the step state and clears T.
        vrt=(int)(Math.random()*12);
        ot=0;
        Ch=true;
        jCheckBoxRezult.setVisible(false);
        jCheckBoxRezult.setSelected(true);
        btnProv.setVisible(false);
        btnProv.setEnabled(true);
        jTextField1.setEnabled(true);
        jTextField1.setText("");
        jRadioButton1.setEnabled(true);
        jRadioButton2.setEnabled(true);
        buttonGroup1.clearSelection();
        SetVariant();
        repaint();
      }
    });
    jRadioButton1.setBackground(Color.white);
    jRadioButton1.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
    jRadioButton1.setForeground(Color.darkGray);
    jRadioButton1.setText("\u0440\u0430\u0437\u043c\u0435\u0440\u043d\u043e\u0441\u0442\u0438 \u043f\u0440\u043e\u0441\u0442\u0440\u0430\u043d\u0441\u0442\u0432\u0430;");
    jRadioButton1.setBounds(new Rectangle(305, 71, 242, 25));

    jRadioButton1.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // Reacting only to SELECTED keeps clearSelection from changing Otv1 when the group is
        // cleared.
        if(e.getStateChange()==ItemEvent.SELECTED){
          Otv1=1;
          repaint();
        }
      }
    });
    jRadioButton2.setBackground(Color.white);
    jRadioButton2.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
    jRadioButton2.setForeground(Color.darkGray);
    jRadioButton2.setText("\u043d\u043e\u043c\u0435\u0440\u0443 \u0438\u0442\u0435\u0440\u0430\u0446\u0438\u0439;");
    jRadioButton2.setBounds(new Rectangle(305, 93, 239, 25));
    jRadioButton1.setBounds(new Rectangle(305, 71, 242, 25));
    // Unlike button 1, this uses an ActionListener, so clicking an already selected button still
    // sets Otv1 to 2 and repaints.
    jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Otv1=2;
        repaint();
      }
    });
    jTextField1.setFont(new Font("Dialog", Font.BOLD, 14));
    jTextField1.setForeground(new Color(0, 0, 120));
    jTextField1.setText("");
    jTextField1.setVisible(false);
    jTextField1.setMaximumSize(new Dimension(45, 23));
    jTextField1.setDisabledTextColor(Color.blue);
    jTextField1.setBounds(new Rectangle(420, 58, 39, 23));
    TemplateUM.setColor(btnProv);
    btnProv.setBounds(new Rectangle(500, 85, 100, 23));
    btnProv.setText("\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c");
    btnProv.setVisible(false);
    btnProv.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // Trims the input and accepts a comma as the decimal separator, so "-214,0" parses as
          // -214.0.
          double otv=Double.parseDouble(jTextField1.getText().trim().replace(',','.'));
          // Both sides are rounded to two decimals by okr, so the exact double comparison succeeds
          // when the learner's value rounds to znach, e.g. typed -214 against znach -214.0;
          // unparsable text counts as wrong.
          if(okr(otv)==znach) Otv1=2; else Otv1=1;
        } catch(NumberFormatException ex) {Otv1=1;}
        // The verdict is drawn by the lower panel, which also sets Otvet to 1 on a right answer.
        jPanel1.repaint();
      }
    });
    lblTask.setText("\u0417\u0430\u0434\u0430\u0447\u0430:");
    lblTask.setBounds(new Rectangle(18, 30, 84, 20));
    lblTask.setFont(TemplateUM.FontSubTitle);
    lblTask.setForeground(TemplateUM.ColorSubTitle);
    lblSolution.setText("\u0420\u0435\u0448\u0435\u043d\u0438\u0435:");
    lblSolution.setBounds(new Rectangle(18, 308, 97, 20));
    lblSolution.setFont(TemplateUM.FontSubTitle);
    lblSolution.setForeground(TemplateUM.ColorSubTitle);
    lblTaskText.setText("\u041d\u0430\u0439\u0442\u0438 \u043c\u0438\u043d\u0438\u043c\u0443\u043c \u0444\u0443\u043d\u043a\u0446\u0438\u0438 f(x) \u043c\u0435\u0442\u043e\u0434\u043e\u043c \u0431\u0430\u0440\u044c\u0435\u0440\u043d\u044b\u0445 \u0444\u0443\u043d\u043a\u0446\u0438\u0439");
    lblTaskText.setBounds(new Rectangle(73, 30, 474, 20));
    lblTaskText.setFont(TemplateUM.FontSolution);
    lblTaskText.setForeground(TemplateUM.ColorSolution);
    lblGraph.setText("\u0413\u0440\u0430\u0444\u0438\u0447\u0435\u0441\u043a\u0430\u044f \u0438\u043b\u043b\u044e\u0441\u0442\u0440\u0430\u0446\u0438\u044f:");
    lblGraph.setBounds(new Rectangle(18, 57, 254, 20));
    lblGraph.setFont(TemplateUM.FontSubTitle);
    lblGraph.setForeground(TemplateUM.ColorSubTitle);
    lblValue.setText("\u0412\u0435\u043b\u0438\u0447\u0438\u043d\u044b:");
    lblValue.setBounds(new Rectangle(377, 57, 146, 20));
    lblValue.setFont(TemplateUM.FontSubTitle);
    lblValue.setForeground(TemplateUM.ColorSubTitle);
    jCheckBoxRezult.setBackground(TemplateUM.ColorPanelFon);
    jCheckBoxRezult.setFont(TemplateUM.FontCheckBox);
    jCheckBoxRezult.setForeground(TemplateUM.ColorCheckBoxForeground);
    jCheckBoxRezult.setText("\u0412\u0430\u0448 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442");
    jCheckBoxRezult.setVisible(false);
    jCheckBoxRezult.setEnabled(false);
    jCheckBoxRezult.setOpaque(false);
    jCheckBoxRezult.setSelected(true);
    jCheckBoxRezult.setBounds(new Rectangle(200, 85, 150, 23));
    jCheckBoxRezult.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // Any change of the checkbox model, including the setSelected in btnNew, updates Ch and
        // redraws the plot.
        Ch=jCheckBoxRezult.isSelected();
        jPanel2.repaint();
      }
    });




    btnPlus.setBounds(new Rectangle(365, 205, 20, 20));
    btnPlus.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnPlus.setText("+");
    btnPlus.setMargin(new Insets(0, 0, 0, 0));
        btnPlus.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Shrinks the world window by 20 percent around the origin; from −5..5 to −4..4, one unit
        // grows from 34 to 43 pixels. The bounds are static, so the zoom persists across variants
        // until a variant resets them.
        xmin*=0.8; xmax*=0.8; ymin*=0.8; ymax*=0.8;
        jPanel2.repaint();
      }
    });
        TemplateUM.setColor(btnPlus);
    btnMinus.setBounds(new Rectangle(392, 205, 20, 20));
    btnMinus.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnMinus.setText("-");
    btnMinus.setMargin(new Insets(0, 0, 0, 0));
    btnMinus.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Inverse of the plus button: −5..5 becomes −6.25..6.25.
        xmin/=0.8; xmax/=0.8; ymin/=0.8; ymax/=0.8;
        jPanel2.repaint();
      }
    });
        TemplateUM.setColor(btnMinus);
    btnDown.setBounds(new Rectangle(419, 205, 20, 20));
    btnDown.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnDown.setText("\u2193");
    btnDown.setMargin(new Insets(0, 0, 0, 0));
    btnDown.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // Pixel shifts are added after XGra, so panning moves the picture without changing the
          // world window; screen y grows downward, so down adds to sdvigY.
          sdvigY+=10;
          jPanel2.repaint();
      }
    });
        TemplateUM.setColor(btnDown);
    btnUp.setText("\u2191");

    btnUp.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnUp.setBounds(new Rectangle(446, 205, 20, 20));
    btnUp.setMargin(new Insets(0, 0, 0, 0));
    btnUp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        sdvigY-=10;
        jPanel2.repaint();
      }
    });
        TemplateUM.setColor(btnUp);
    btnRight.setBounds(new Rectangle(473, 205, 20, 20));
    btnRight.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnRight.setText("\u2192");
    btnRight.setMargin(new Insets(0, 0, 0, 0));
     btnRight.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        sdvigX+=10;
        jPanel2.repaint();
      }
    });
        TemplateUM.setColor(btnRight);
    btnLeft.setBounds(new Rectangle(500, 205, 20, 20));
    btnLeft.setFont(new Font("Dialog", Font.PLAIN, 14));
    btnLeft.setText("\u2190");
    btnLeft.setMargin(new Insets(0, 0, 0, 0));


    btnLeft.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        sdvigX-=10;
        jPanel2.repaint();
      }
    });
        TemplateUM.setColor(btnLeft);
    // All three radio buttons share one group, so selecting one clears the others.
    buttonGroup1.add(jRadioButton1);
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton3);
    jRadioButton1.setOpaque(false);
    jRadioButton2.setOpaque(false);
    jRadioButton3.setOpaque(false);
    jRadioButton1.setVisible(false);
    jRadioButton2.setVisible(false);
    jRadioButton3.setVisible(false);

    this.getContentPane().add(lblTitle, null);
    this.getContentPane().add(btnNew, null);
    this.getContentPane().add(btnNext, null);
    this.getContentPane().add(lblTask, null);
    this.getContentPane().add(lblTaskText, null);
    this.getContentPane().add(lblGraph, null);
    this.getContentPane().add(lblSolution, null);
    this.getContentPane().add(lblValue, null);
    // The checkbox's parent is jPanel1, so its bounds (200, 85) are relative to that panel.
    jPanel1.add(jCheckBoxRezult, null);
    this.getContentPane().add(jRadioButton2, null);
    this.getContentPane().add(jRadioButton1, null);
    this.getContentPane().add(jRadioButton3, null);
    this.getContentPane().add(jTextField1, null);
    this.getContentPane().add(btnProv, null);
    this.getContentPane().add(btnPlus, null);
    this.getContentPane().add(btnMinus, null);
    this.getContentPane().add(btnLeft, null);
    this.getContentPane().add(btnRight, null);
    this.getContentPane().add(btnDown, null);
    this.getContentPane().add(btnUp, null);
    this.getContentPane().add(jPanel2, null);
    this.getContentPane().add(jPanel1, null);
    // These final adds move the radio buttons, btnProv and the text field into jPanel1, so their
    // setBounds coordinates are relative to the 125-pixel-high lower panel.
    jPanel1.add(jRadioButton1, null);
    jPanel1.add(jRadioButton2, null);
    jPanel1.add(jRadioButton3, null);
    jPanel1.add(btnProv, null);
    jPanel1.add(jTextField1, null);
    // These final adds place the zoom and pan buttons in jPanel2's right column at y 205, beside
    // the plot area that ends at x 340.
    jPanel2.add(btnPlus, null);
    jPanel2.add(btnMinus, null);
    jPanel2.add(btnLeft, null);
    jPanel2.add(btnRight, null);
    jPanel2.add(btnDown, null);
    jPanel2.add(btnUp, null);

    // Called last so every component it touches already exists.
    SetVariant();
       }


    /**
     * Loads variant vrt and resets all step, answer and iteration state; used at start-up and by
     * btnNew.
     */
    public void SetVariant() {

  Otvet = 1;
  sh = 0;
  r = 100.;
  kk = 0;
  flag=0;
  flag2=0;
  Otv1 = 0;
  Vopros = 0;
  vop = 0;
  flxy = 0;
  X = 0;
  Y = 0;
  jRadioButton1.setVisible(false);
  jRadioButton2.setVisible(false);
  jRadioButton3.setVisible(false);
  // Next may have been disabled at step 12 or during steps 3–5.
  btnNext.setEnabled(true);
  jTextField1.setVisible(false);
  for(int i=0;i<7;i++){
    Mist_calk[i]=0; Mist_under[i]=0;
  }

  // Each case sets the coefficients of f, the four constraints, the pixel shift, the world window
  // and the start point; constraints 3 and 4 are identical in the variants that use only three
  // barrier terms.
  switch(vrt){
    // Variant 0 is f = 5·x1² − x1 + x2² − 4·x2 with x1 + x2 − 9 ≤ 0, −x1 ≤ 0 and −x2 ≤ 0: the
    // triangle with vertices (0,0), (0,9) and (9,0), which the graph panel fills.
    case 0: a = 5.;b = -1.;k = 1.;d = -4.;sdvigX = -140;sdvigY = 100;aa1=1.; bb1=1.; cc1=-9.; aa2=-1.;
            bb2 = 0.; cc2 = 0.;  aa3 = 0.;  bb3 =-1.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-5.;xmax = 5.;  ymin=-5.;  ymax=5.; x0_1 = 3.8;  x0_2 = 4.7;
            x00_1 = x0_1;x00_2 = x0_2;
             break;
    case 1: a = 7.;b = -7.;k = 1.;d = 1.;sdvigX = -95;sdvigY = 50;aa1=1.; bb1=1.; cc1=-5.; aa2=-1.;
            bb2 = 0.; cc2 = 0.;  aa3 = 0.;  bb3 =-1.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-4.;xmax = 4.;  ymin=-4.;  ymax=4.; x0_1 = 0.5;  x0_2 = 4.2;
            // x00 is the start point shown in the text and on the plot, while findmin receives
            // x0_1/x0_2.
            x00_1 = x0_1;x00_2 = x0_2;
             break;
    case 2: a = 4.;b = -8.;k = 4.;d = -2.;sdvigX = -140;sdvigY = 70;aa1=1.; bb1=2.; cc1=-2.; aa2=-2.;
            bb2 = 1.; cc2 = 0.;  aa3 = -1.;  bb3 =0.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-2.;xmax = 2.;  ymin=-2.;  ymax=2.; x0_1 = 0.2; x0_2 = 0.2;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 3: a = 1.;b = -3.;k = 2.;d = -4.;aa1=-1.;bb1=-1.; cc1=7.; aa2=1.;
            bb2 = 1.; cc2 = -9.;  aa3 = -1.;  bb3 =0.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 5.;
            sdvigX = -100;sdvigY = 100;
            xmin=-5.;xmax = 5.;  ymin=-5.;  ymax=5.; x0_1 = 1.5; x0_2 = 7.;
            x00_1 = x0_1;x00_2 = x0_2;
            break;

    case 4: a = 1.;b = 1.;k = 4.;d = 1.;sdvigX = -100;sdvigY = 100;aa1=-3.;bb1=-1.; cc1=6.; aa2=1.;
            bb2 = 1.; cc2 = -6.;  aa3 = -1.;  bb3 =0.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-4.;xmax = 4.;  ymin=-4.;  ymax=4.; x0_1 = 3.; x0_2 = 2.;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 5: a = 3.;b = -1.;k = 1.;d = -3.;sdvigX = -100;sdvigY = 90;aa1=2.; bb1=1.; cc1=-10.; aa2=-1.;
            bb2 = 0.; cc2 = 0.;  aa3 = 0.;  bb3 =-1.;  cc3 = 6.;  aa4 = 0.;  bb4=-1.;  cc4 = 6.;
            xmin=-6.;xmax = 6.;  ymin=-6.;  ymax=6.; x0_1 = 0.5;  x0_2 = 8.3;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 6: a = 1.;b = -2.;k = 2.;d = -4.;sdvigX = -120;sdvigY = 105;aa1=3.; bb1=2.; cc1=-12.; aa2=-1.;
            bb2 = 0.; cc2 = 0.;  aa3 = 0.;  bb3 =-1.;  cc3 = 5.;  aa4 = 0.;  bb4=-1.;  cc4 = 5.;
            xmin=-3.3;xmax = 3.3;  ymin=-3.3;  ymax=3.3;x0_1 = 0.1;  x0_2 = 5.7;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 7: a = 1.;b = -3.;k = 2.;d = -4.;sdvigX = -120;sdvigY = 102;aa1=2.; bb1=1.; cc1=-8.; aa2=-1.;
            bb2 = 0.; cc2 = 0.;  aa3 = 0.;  bb3 =-1.;  cc3 = 5.;  aa4 = 0.;  bb4=-1.;  cc4 = 5.;
            xmin=-4.4;xmax = 4.4;  ymin=-4.4;  ymax=4.4;x0_1 = 0.2;  x0_2 = 7.;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 8: a = 2;b = -4;k = 3.;d = -8.;sdvigX = -100;sdvigY = 70;aa1=1.; bb1=3.; cc1=-9.; aa2=1.;
            bb2 = 1.; cc2 = -6.;  aa3 = -1.;  bb3 =0.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-4.;xmax = 4.;  ymin=-4.;  ymax=4.;x0_1 = 4.5;  x0_2 = 1.;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 9: a = 1.;b = 1.;k = 4.;d = 1.;sdvigX = -105;sdvigY = 90;aa1=1.; bb1=1.; cc1=-3.; aa2=-1.;
            bb2 = 0.; cc2 = 0.;  aa3 = 1.;  bb3 =0.;  cc3 = -2.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-3.;xmax = 3.;  ymin=-3.;  ymax=3.;x0_1 = 1.7;  x0_2 = 1.;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 10: a = 5.;b = -10.;k = 1.;d = 2.;sdvigX = -155;sdvigY = 70;aa1=1.; bb1=1.; cc1=-7.; aa2=-1.;
            bb2 = 0.; cc2 = 5.;  aa3 = 0.;  bb3 =-1.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-4.;xmax = 4.;  ymin=-4.;  ymax=4.;x0_1 = 5.7;  x0_2 = 0.6;
            x00_1 = x0_1;x00_2 = x0_2;
            break;
    case 11: a = 7.;b = -7.;k = 1.;d = 1.;sdvigX = -155;sdvigY = 70;aa1=1.; bb1=3.; cc1=-9.; aa2=1.;
            bb2 = 1.; cc2 = -6.;  aa3 = -1.;  bb3 =0.;  cc3 = 0.;  aa4 = 0.;  bb4=-1.;  cc4 = 0.;
            xmin=-4.;xmax = 4.;  ymin=-4.;  ymax=4.;x0_1 = 3.6;  x0_2 = 1.5;
            x00_1 = x0_1;x00_2 = x0_2;
            break;

  }

          // Repeats the reset after the switch so the iteration restarts from r = 100 and k = 0
          // whatever the case did.
          r = 100.;
       kk = 0;
       flag=0;
       Otvet = 1;
       Otv1 = 0;
        // Clears the iterate table so dots from the previous variant disappear.
        for(int i=0;i<49;i++)
              {
                  T[i][0]=0.;
                  T[i][1]=0.;
              }
       jPanel1.repaint();
       jPanel2.repaint();

       }




/**
 * Formats a number for display: integral values lose the ".0", e.g. 3.0 gives "3", while 2.5 stays
 * "2.5".
 */
public String okrug(double ch){
  if((int)ch==ch) return String.valueOf((int)ch);
  else return String.valueOf(ch);

 }

/**
 * Builds one signed term of a formula: nach 1 marks the leading term, where a positive sign is
 * omitted; coefficients ±1 are omitted before a variable, and a zero coefficient yields "".
 * Examples: (5, 1, "x_{1}^{2}") gives "5·x_{1}^{2}", (-4, 0, "x_{2}") gives " - 4·x_{2}", (-9, 0,
 * "") gives " - 9".
 */
public String func(double q,int nach,String w){
     String fx="";
   int flfx=0;


        if(q!=0)
      { if(nach!=1) {if(q<0) {if(q!=-1){fx+=" - "+okrug(Math.abs(q)); flfx=1;} else {fx+=" - ";} }
               else {if(q!=1){fx+=" + "+okrug(Math.abs(q)); flfx=1;} else {fx+=" + ";} }}
            else { if(q<0) {if(q!=-1) {fx+=" - "+okrug(Math.abs(q)); flfx=1;} else {fx+=" - ";}}
                    else { if(q!=1){fx+=okrug(Math.abs(q)); flfx=1;} }   }

       // The middle dot joins a printed number to the variable; when the coefficient was omitted
       // (flfx 0) the variable follows directly.
       if(w!="") {if(flfx==0) fx+=w; else fx+="\u00b7"+w;}

      }
  return fx;
}

/**
 * Pixel width of str in the current font of g; used to place text and widgets right after a drawn
 * formula.
 */
public int getW(String str, Graphics g) {

  return g.getFontMetrics().stringWidth(str);
}
 /**
  * Graph panel. The applet field and the enclosing instance are the same object, since the applet
  * creates the panel with itself, so unqualified calls such as XGra and applet.XGra give identical
  * results.
  */
 class Panel_mypaint1 extends JPanel  {

  UprMetBarFunc applet;
  Panel_mypaint1(UprMetBarFunc applet){
    this.applet = applet;
  }

  /**
   * Draws a red arrow whose tip is at (x, y), pointing down and right; used to point at the F(x,
   * r) formula at step 7.
   */
  private void strelka(int x,int y, Graphics g){
    g.setColor(Color.red);
    g.drawLine(x-19,y-20,x,y-1);
    g.drawLine(x-19,y-19,x,y);
    g.drawLine(x-9,y,x,y);
    g.drawLine(x-7,y-1,x,y-1);
    g.drawLine(x-5,y-2,x,y-2);
    g.drawLine(x,y-10,x,y);
    g.drawLine(x-1,y-8,x-1,y);
    g.drawLine(x-2,y-5,x-2,y);
  }

 // hatching along the segment (x1,y1)-(x2,y2), strokes of length len every 10 pixels
 private void strokes(int x1,int y1,int x2,int y2,int len,Graphics g){
    double dx,dy,a;
    int ik,sx,sy;
    // Direction angle of the segment, with a vertical segment given ±π/2 and π added when it runs
    // leftward; for (0,0)→(50,0) the angle is 0.
    a=(x2!=x1?Math.atan((double)(y2-y1)/(x2-x1)):(y2>y1?1:-1)*Math.PI/2)+(x1>x2?Math.PI:0);
    // Per-stroke step of 10 pixels along the segment; the sign factors here and in the loop keep
    // stepping from point 1 toward point 2.
    dx=sig(x2-x1)*10*Math.cos(a);
    dy=sig(y1-y2)*10*Math.sin(a);
    // Offset of len pixels perpendicular to the segment; for the horizontal example, sx is 0 and
    // sy is 5, so each stroke hangs 5 pixels below the line.
    sx=(int) (len * (Math.cos(a+Math.PI/2)));
    sy=(int) (len * (Math.sin(a+Math.PI/2)));
    // Steps until the distance covered along x (or along y for a vertical segment) reaches the
    // segment length; the 50-pixel example draws strokes at x = 0, 10, 20, 30 and 40.
    for (ik=0;(Math.abs(x1-x2)==0?Math.abs(dy*ik)<Math.abs(y1-y2):Math.abs(dx*ik)<Math.abs(x1-x2));ik++)
    g.drawLine((int)(x1+sig(x2-x1)*dx*ik),(int)(y1+sig(y1-y2)*dy*ik),
    (int)(x1+sig(x2-x1)*dx*ik+sx),(int)(y1+sig(y1-y2)*dy*ik+sy));
  }

  /**
   * Sign of n as −1, 0 or 1; a zero argument divides by 1 and yields 0.
   */
  private double sig(double n){
    return n/Math.abs(n==0?1:n);
  }

  /**
   * Paints back to front: constraint lines and hatching, the feasible polygon, axes, level lines,
   * iterates, the formula column on the right, then the result box.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);


    // Every curve is sampled over the parameter range −10..10 as x1 = t.
    final double TMin=-10,TMax=10,DeltaT=.05;
    double t=TMin;
    g.setColor(new Color(255,255,255));
    // The plot occupies pixels 0..340 × 0..230; the side column starts at 341.
    g.fillRect(0,0,340,230);
    g.setColor(new Color(157,187,255));
    g.drawRect(0,0,340,230);

    // Constraint g1, and g2 where it is slanted, appears from step 3 on.
    if(applet.sh>=3){
       // Labels are highlighted while the step is about them (3–4, or 5 before a correct click)
       // and gray afterwards.
       if((applet.sh>=3&&applet.sh<=4)||(applet.sh==5&&applet.flxy!=2)) g.setColor(new Color(50,80,230));
            else g.setColor(Color.lightGray);
            if(applet.vrt==0)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(6.)+(applet.sdvigX),applet.YGra(3.5)+applet.sdvigY);
           if(applet.vrt==1){  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(4.)+applet.sdvigX,applet.YGra(1.)+applet.sdvigY);}
           if(applet.vrt==2)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(1.8)+applet.sdvigX,applet.YGra(0.3)+applet.sdvigY);
           if(applet.vrt==3)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(5.)+applet.sdvigX,applet.YGra(1.7)+applet.sdvigY);
           if(applet.vrt==4)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(1.2)+applet.sdvigX,applet.YGra(3.)+applet.sdvigY);
           if(applet.vrt==5)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(3.)+applet.sdvigX,applet.YGra(4.)+applet.sdvigY);
           if(applet.vrt==6)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(3.)+applet.sdvigX,applet.YGra(2.)+applet.sdvigY);
           if(applet.vrt==7)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(4.)+applet.sdvigX,applet.YGra(0.5)+applet.sdvigY);
           if(applet.vrt==8)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(5.)+applet.sdvigX,applet.YGra(1.6)+applet.sdvigY);
           if(applet.vrt==9)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(2.1)+applet.sdvigX,applet.YGra(1.)+applet.sdvigY);
           if(applet.vrt==10)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(6.5)+applet.sdvigX,applet.YGra(1.)+applet.sdvigY);
           if(applet.vrt==11)  TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0", applet.XGra(5.)+applet.sdvigX,applet.YGra(1.6)+applet.sdvigY);
           if((applet.sh>=3&&applet.sh<=4)||(applet.sh==5&&applet.flxy!=2)) g.setColor(new Color(255, 128, 0));
            else g.setColor(Color.lightGray);
            if(applet.vrt==2) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(1.)+applet.sdvigX,applet.YGra(2.)+applet.sdvigY);
           if(applet.vrt==3) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(6.)+applet.sdvigX,applet.YGra(3.5)+applet.sdvigY);
           if(applet.vrt==4) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(5.)+applet.sdvigX,applet.YGra(1.)+applet.sdvigY);
           if(applet.vrt==8) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(3.)+applet.sdvigX,applet.YGra(3.)+applet.sdvigY);
           if(applet.vrt==9) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(2.)+applet.sdvigX+5,applet.YGra(3.)+applet.sdvigY);
           if(applet.vrt==11) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(3.)+applet.sdvigX,applet.YGra(3.)+applet.sdvigY);
           // Draws each slanted boundary as a polyline of 0.05-wide segments, using YKrivOgr1 and
           // YKrivOgr2 for x2 on the line.
           do{
               if((applet.sh>=3&&applet.sh<=5)) g.setColor(new Color(50,80,230));
            else g.setColor(Color.lightGray);
            g.drawLine(applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKrivOgr1(t))+applet.sdvigY,
                               applet.XGra(applet.XKriv(t+DeltaT))+applet.sdvigX, applet.YGra(applet.YKrivOgr1(t+DeltaT))+applet.sdvigY);
            if((applet.sh>=3&&applet.sh<=5)) g.setColor(new Color(255, 128, 0));
            else g.setColor(Color.lightGray);
                   // Only these variants have a second slanted constraint; YKrivOgr2 returns 0 for
                   // the others.
                   if((applet.vrt>=2&&applet.vrt<=4)||applet.vrt==8||applet.vrt==11||applet.vrt==12)
                   g.drawLine(applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKrivOgr2(t))+applet.sdvigY,
                              applet.XGra(applet.XKriv(t+DeltaT))+applet.sdvigX, applet.YGra(applet.YKrivOgr2(t+DeltaT))+applet.sdvigY);

             t+=DeltaT;
           } while(t<=TMax);
           // In variant 9 the third constraint is the vertical line x1 = 2, which cannot be
           // written as x2 over t.
           if(applet.vrt==9)  g.drawLine(XGra(2.)+applet.sdvigX, YGra(ymax), XGra(2.)+applet.sdvigX, YGra(ymin));
           t=TMin;
           if((applet.sh>=3&&applet.sh<=5)) g.setColor(new Color(50,80,230));
            else g.setColor(Color.lightGray);
           // Hatching on the allowed side appears after a correct click at step 3, or from step 4
           // on.
           if(applet.flxy==2&&applet.sh==3||applet.sh>=4){
             do{
              // Variants 3 and 4 shift the hatching 5 pixels right so the strokes lie on the
              // allowed side of their g1.
              if(applet.vrt!=4&&applet.vrt!=3)   strokes(XGra(applet.XKriv(t))+applet.sdvigX, YGra(applet.YKrivOgr1(t))+applet.sdvigY,
                              XGra(applet.XKriv(t+DeltaT))+applet.sdvigX, YGra(applet.YKrivOgr1(t+DeltaT))+applet.sdvigY,5,g);
                 else strokes(5+XGra(applet.XKriv(t))+applet.sdvigX, YGra(applet.YKrivOgr1(t))+applet.sdvigY,
                              XGra(applet.XKriv(t+DeltaT))+applet.sdvigX+5, YGra(applet.YKrivOgr1(t+DeltaT))+applet.sdvigY,5,g);
                 // A coarser parameter stride than the line itself keeps the strokes from
                 // overlapping.
                 t+=.25;
             } while(t<=TMax);
             t=TMin;
            if((applet.sh>=3&&applet.sh<=5)) g.setColor(new Color(255, 128, 0));
            else g.setColor(Color.lightGray);
                   if(((applet.vrt<=4&&applet.vrt>=2)||applet.vrt==8||applet.vrt==11))
                   if(applet.flxy==2&&applet.sh==3||applet.sh>=4){
                do{strokes(XGra(applet.XKriv(t))+applet.sdvigX, YGra(applet.YKrivOgr2(t))+applet.sdvigY,
                              XGra(applet.XKriv(t+DeltaT))+applet.sdvigX, YGra(applet.YKrivOgr2(t+DeltaT))+applet.sdvigY,5,g);
                  t+=.3;
               } while(t<=TMax);}
           if(applet.vrt==9&&(applet.flxy==2&&applet.sh==3||applet.sh>=4))  strokes(XGra(2.)+applet.sdvigX, YGra(ymax), XGra(2.)+applet.sdvigX, YGra(ymin),5,g);
             // A correct click at step 3 is what re-enables Next, which btnNext disabled at full
             // difficulty.
             if(applet.sh==3){applet.btnNext.setEnabled(true);}

             }
          }
    // From step 4 on the axis-parallel constraints are drawn: magenta for the horizontal one and
    // green for the vertical one.
    if(applet.sh>=4){
      // Variants whose horizontal constraint is −x2 ≤ 0, drawn along the x axis.
      if((applet.vrt>=0&&applet.vrt<=2)||applet.vrt==4||applet.vrt==8||applet.vrt==11||applet.vrt==12||applet.vrt==9||applet.vrt==10){
        if((applet.sh==4)||(applet.sh==5&&applet.flxy!=2)) g.setColor(Color.magenta);
            else g.setColor(Color.lightGray);
        g.drawLine(applet.XGra(xmin)+applet.sdvigX, applet.YGra(0.)+applet.sdvigY,
                applet.XGra(xmax), applet.YGra(0.)+applet.sdvigY);
        if(applet.vrt==0) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0",applet.XGra(6.5)+applet.sdvigX,applet.YGra(.3)+applet.sdvigY);
        else    if(applet.vrt==1) TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0",applet.XGra(3.5)+applet.sdvigX,applet.YGra(.3)+applet.sdvigY);
            else TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0",applet.XGra(2.5)+applet.sdvigX,applet.YGra(.3)+applet.sdvigY);
              // Hatches from x1 = 0 to the right edge, or from x1 = 5 in variant 10, whose
              // vertical constraint is x1 ≥ 5.
              if(applet.flxy==2||applet.sh>=5){if(applet.vrt!=10)strokes(applet.XGra(0.)+applet.sdvigX,applet.YGra(0.)+applet.sdvigY-5,
                                       applet.XGra(xmax),applet.YGra(0.)+applet.sdvigY-5,5,g);
                                      else  strokes(applet.XGra(5.)+applet.sdvigX,applet.YGra(0.)+applet.sdvigY-5,
                                       applet.XGra(xmax),applet.YGra(0.)+applet.sdvigY-5,5,g);}
                                      }
        // Variant 5 bounds x2 by 6 instead, so its horizontal line is at x2 = 6.
        if(applet.vrt==5){
       if((applet.sh==4)||(applet.sh==5&&applet.flxy!=2)) g.setColor(Color.magenta);
       else g.setColor(Color.lightGray);
       g.drawLine(applet.XGra(xmin)+applet.sdvigX, applet.YGra(6.)+applet.sdvigY,
                applet.XGra(xmax), applet.YGra(6.)+applet.sdvigY);
       TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(6.5)+applet.sdvigX,applet.YGra(6.3)+applet.sdvigY);
          if(applet.flxy==2||applet.sh>=5)      strokes(applet.XGra(0.)+applet.sdvigX,applet.YGra(6.)+applet.sdvigY-5,
                                       applet.XGra(xmax),applet.YGra(6.)+applet.sdvigY-5,5,g);
                  }
                // Variants 3, 6 and 7 bound x2 by 5.
                if(applet.vrt==6||applet.vrt==7||applet.vrt==3){
       if((applet.sh==4)||(applet.sh==5&&applet.flxy!=2)) g.setColor(Color.magenta);
       else g.setColor(Color.lightGray);

       g.drawLine(applet.XGra(xmin)+applet.sdvigX, applet.YGra(5.)+applet.sdvigY, applet.XGra(xmax), applet.YGra(5.)+applet.sdvigY);
        if(applet.vrt!=3)TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(3.5)+applet.sdvigX,applet.YGra(5.3)+applet.sdvigY);
        else TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0", applet.XGra(4.)+applet.sdvigX,applet.YGra(5.3)+applet.sdvigY);
          if(applet.flxy==2||applet.sh>=5)  strokes(applet.XGra(0.)+applet.sdvigX,applet.YGra(5.)+applet.sdvigY-5,
                                       applet.XGra(xmax),applet.YGra(5.)+applet.sdvigY-5,5,g);
                  }
     // Every variant except 10 has −x1 ≤ 0, drawn along the x2 axis.
     if(applet.vrt!=10){
       if((applet.sh==4)||(applet.sh==5&&applet.flxy!=2)) g.setColor(new Color(16,220,16));
       else g.setColor(Color.lightGray);
       g.drawLine(applet.XGra(0.)+applet.sdvigX, applet.YGra(ymax), applet.XGra(0.)+applet.sdvigX, applet.YGra(ymin)+applet.sdvigY);
          if(applet.vrt==0) TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0", applet.XGra(0.1)+applet.sdvigX,applet.YGra(7.)+applet.sdvigY);
          else   if(applet.vrt==1||applet.vrt==7||applet.vrt==5||applet.vrt==6||applet.vrt==10) TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0",applet.XGra(0.)+applet.sdvigX-50,
                                            applet.YGra(4.5)+applet.sdvigY);
               else TemplateUM.drawFormula(g, "g_{4}(x) \u2264 0", applet.XGra(0.1)+applet.sdvigX,applet.YGra(1.5)+applet.sdvigY);
      // The vertical hatching stops at the horizontal constraint of the variant: 0 by default, 5
      // for variants 3, 6 and 7, 6 for variant 5.
      if(applet.flxy==2||applet.sh>=5){
       if(applet.vrt!=3&&applet.vrt!=5&&applet.vrt!=6&&applet.vrt!=7)
       strokes(applet.XGra(0.)+applet.sdvigX+5, applet.YGra(ymax), applet.XGra(0.)+applet.sdvigX+5, applet.YGra(0.)+applet.sdvigY,5,g);
           else {if(applet.vrt==3||applet.vrt==6||applet.vrt==7) strokes(applet.XGra(0.)+applet.sdvigX+5, applet.YGra(ymax), applet.XGra(0.)+applet.sdvigX+5, applet.YGra(5.)+applet.sdvigY,5,g);
                 if(applet.vrt==5) strokes(applet.XGra(0.)+applet.sdvigX+5, applet.YGra(ymax), applet.XGra(0.)+applet.sdvigX+5, applet.YGra(6.)+applet.sdvigY,5,g);}
        // A correct click at step 4 re-enables Next.
        if(applet.sh==4)applet.btnNext.setEnabled(true);
               }              }
           else{if((applet.sh==4)||(applet.sh==5&&applet.flxy!=2)) g.setColor(new Color(16,220,16));
       else g.setColor(Color.lightGray);
       g.drawLine(applet.XGra(5.)+applet.sdvigX, applet.YGra(ymax), applet.XGra(5.)+applet.sdvigX, applet.YGra(ymin)+applet.sdvigY);
        TemplateUM.drawFormula(g, "g_{4}(x) \u2264 0", applet.XGra(5.)+applet.sdvigX-50,applet.YGra(3.5)+applet.sdvigY);
      if(applet.flxy==2||applet.sh>=5){
        strokes(applet.XGra(5.)+applet.sdvigX+5, applet.YGra(ymax), applet.XGra(5.)+applet.sdvigX+5, applet.YGra(0.)+applet.sdvigY,5,g);
        if(applet.sh==4)applet.btnNext.setEnabled(true);
               }              }
     }
       // feasible region
       if((applet.sh==5&&applet.flxy==2)||applet.sh>5){
        g.setColor(new Color(255,240,255));
        // Each variant lists four vertices; variant 0 repeats (9,0) to give the triangle (0,0),
        // (0,9), (9,0).
        if(applet.vrt==0 )
       {applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(9.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(9.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(9.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(0.)+applet.sdvigY; }
      if(applet.vrt==1 )
       { applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(5.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(5.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(0.)+applet.sdvigY;}
         if(applet.vrt==2)
       { applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(0.4)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.8)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(2.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(0.)+applet.sdvigY;}
         if(applet.vrt==3)
       { applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(7.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(9.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(4.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(5.)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(2.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(5.)+applet.sdvigY;}
           if(applet.vrt==4)
      { applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(6.)+applet.sdvigY;
        applet.xPoints[1] = applet.XGra(2.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(0.)+applet.sdvigY;
        applet.xPoints[2] = applet.XGra(6.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.)+applet.sdvigY;
        applet.xPoints[3] = applet.XGra(6.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(0.)+applet.sdvigY;}
       if(applet.vrt==5)
      {  applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(6.)+applet.sdvigY;
        applet.xPoints[1] = applet.XGra(2.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(6.)+applet.sdvigY;
        applet.xPoints[2] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(10.)+applet.sdvigY;
        applet.xPoints[3] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(10.)+applet.sdvigY;
        TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0", applet.XGra(-2.)+applet.sdvigX,applet.YGra(8.)+applet.sdvigY);
        TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(2.)+applet.sdvigX,applet.YGra(.5)+applet.sdvigY);}
        if(applet.vrt==6)
       {   applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(5.)+applet.sdvigY;
           applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(5.)+applet.sdvigY;
           applet.xPoints[2] = applet.XGra(2./3.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(5.)+applet.sdvigY;
           applet.xPoints[3] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(6.)+applet.sdvigY;
           TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0", applet.XGra(4.)+applet.sdvigX,applet.YGra(5.2)+applet.sdvigY);
           TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(-.9)+applet.sdvigX,applet.YGra(5.5)+applet.sdvigY);
          }
          if(applet.vrt==7)
         { applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(8.)+applet.sdvigY;
           applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(5.)+applet.sdvigY;
           applet.xPoints[2] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(5.)+applet.sdvigY;
           applet.xPoints[3] = applet.XGra(1.5)+applet.sdvigX;applet.yPoints[3] = applet.YGra(5.)+applet.sdvigY;
         TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0",applet.XGra(4.)+applet.sdvigX,applet.YGra(5.2)+applet.sdvigY);
         TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(2.)+applet.sdvigX,applet.YGra(.5)+applet.sdvigY);}
          if(applet.vrt==8)
       { applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(3.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(6.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(4.5)+applet.sdvigX;applet.yPoints[3] = applet.YGra(1.5)+applet.sdvigY;
         }
       if(applet.vrt==9)
       {applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(3.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(2.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(2.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(1.)+applet.sdvigY;
         }
           if(applet.vrt==10)
     {  applet.xPoints[0] = applet.XGra(5.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(5.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(7.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(5.)+applet.sdvigX;applet.yPoints[3] = applet.YGra(2.)+applet.sdvigY;
         TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0", applet.XGra(5.2)+applet.sdvigX,applet.YGra(-.8)+applet.sdvigY);
         TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0",applet.XGra(3.5)+applet.sdvigX,applet.YGra(2.)+applet.sdvigY);
         }
           if(applet.vrt==11)
     {applet.xPoints[0] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[0] = applet.YGra(3.)+applet.sdvigY;
       applet.xPoints[1] = applet.XGra(0.)+applet.sdvigX;applet.yPoints[1] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[2] = applet.XGra(6.)+applet.sdvigX;applet.yPoints[2] = applet.YGra(0.)+applet.sdvigY;
       applet.xPoints[3] = applet.XGra(4.5)+applet.sdvigX;applet.yPoints[3] = applet.YGra(1.5)+applet.sdvigY; }
       // Fills the region in pale pink, then outlines it in dark red.
       g.fillPolygon( applet.xPoints, applet.yPoints, 4);
       g.setColor(new Color(180, 0, 60));
       g.drawPolygon( applet.xPoints, applet.yPoints, 4);
       // A correct click at step 5 re-enables Next.
       if(applet.sh==5){applet.btnNext.setEnabled(true);}
         }
          // From the correct region click at step 5 on, the remaining constraint labels are
          // redrawn in gray.
          if((applet.sh==5&&applet.flxy==2)||applet.sh>5){
              if(applet.vrt==0 ){ g.setColor(Color.lightGray);TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0",applet.XGra(6.5)+applet.sdvigX,applet.YGra(.3)+applet.sdvigY);
                                  TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0", applet.XGra(0.1)+applet.sdvigX,applet.YGra(7.5)+applet.sdvigY);}
              if(applet.vrt==1){ g.setColor(Color.lightGray);TemplateUM.drawFormula(g, "g_{2}(x) \u2264 0",applet.XGra(3.5)+applet.sdvigX,applet.YGra(.3)+applet.sdvigY);
                                 TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0", applet.XGra(0.)+applet.sdvigX-50,applet.YGra(4.5)+applet.sdvigY);}
              if(applet.vrt==4||applet.vrt==8||applet.vrt==9||applet.vrt==11){ g.setColor(Color.lightGray);TemplateUM.drawFormula(g, "g_{1}(x) \u2264 0",applet.XGra(1.2)+applet.sdvigX,applet.YGra(3.)+applet.sdvigY);
                                 TemplateUM.drawFormula(g, "g_{3}(x) \u2264 0",applet.XGra(2.5)+applet.sdvigX,applet.YGra(.3)+applet.sdvigY);
                                 TemplateUM.drawFormula(g, "g_{4}(x) \u2264 0",applet.XGra(0.1)+applet.sdvigX,applet.YGra(1.5)+applet.sdvigY);}

          }
    // coordinate axes
    g.setColor(TemplateUM.ColorXY);
   // During steps 4 and 5 an axis is not drawn where a colored constraint line lies along it, so
   // the colors stay visible.
   if(!((applet.vrt==0||applet.vrt==1||applet.vrt==2||applet.vrt==4||applet.vrt==8||applet.vrt==9||applet.vrt==11)&&(applet.sh==4||applet.sh==5))){
   if(!((applet.vrt==10)&&(applet.sh==4||applet.sh==5)))g.drawLine(applet.XGra(xmin), applet.YGra(0.)+applet.sdvigY, applet.XGra(xmax), applet.YGra(0.)+applet.sdvigY);
   if(!((applet.vrt==3||applet.vrt==5||applet.vrt==6||applet.vrt==7)&&(applet.sh==4||applet.sh==5))) g.drawLine(applet.XGra(0.)+applet.sdvigX, applet.YGra(ymax), applet.XGra(0.)+applet.sdvigX, applet.YGra(ymin));}
   g.setFont(TemplateUM.FontXY);
   int yc;
    // Tick marks and labels at every integer up to ±19 on both axes, shifted with the picture.
    for(int i=1;i<20;i++)
   {   g.drawLine(applet.XGra(0.)-3+applet.sdvigX, applet.YGra(-i)+applet.sdvigY, applet.XGra(0.)+3+applet.sdvigX, applet.YGra(-i)+applet.sdvigY);
       g.drawLine(applet.XGra(0.)-3+applet.sdvigX, applet.YGra(i)+applet.sdvigY, applet.XGra(0.)+3+applet.sdvigX, applet.YGra(i)+applet.sdvigY);
       yc=applet.YGra(i)+applet.sdvigY;
       if(yc!=67)
       g.drawString(String.valueOf(i), applet.XGra(0.)-10+applet.sdvigX, applet.YGra(i)+2+applet.sdvigY);
       yc=applet.YGra(-i)+applet.sdvigY;
       if(yc!=297)
       g.drawString(String.valueOf(-i), applet.XGra(0.)-13+applet.sdvigX, applet.YGra(-i)+2+applet.sdvigY); }

    for(int i=1;i<20;i++)
   {   g.drawLine(applet.XGra(-i)+applet.sdvigX, applet.YGra(0.)-3+applet.sdvigY, applet.XGra(-i)+applet.sdvigX, applet.YGra(0.)+3+applet.sdvigY);
       g.drawLine(applet.XGra(i)+applet.sdvigX, applet.YGra(0.)-3+applet.sdvigY, applet.XGra(i)+applet.sdvigX, applet.YGra(0.)+3+applet.sdvigY);
       yc=applet.XGra(i)+applet.sdvigX;
       if(yc!=342)
       g.drawString(String.valueOf(i), applet.XGra(i)-2+applet.sdvigX, applet.YGra(0.)+12+applet.sdvigY);
       yc=applet.XGra(-i)+applet.sdvigX;
       if(yc!=2)
       g.drawString(String.valueOf(-i), applet.XGra(-i)+applet.sdvigX, applet.YGra(0.)+12+applet.sdvigY);}

   // level lines of f(x)
   final double DeltaT1=.01;
   // Level lines of f at four values: qq grows by i·5, giving 0, 5, 15 and 30 for i = 0..3.
   m=0; n=0;w=0;qq=0;
   for(int i=0;i<4;i++){
       m=0; n=0;w=0;qq=qq+i*5;
       t=TMin;
       do{
        m++;
        g.setColor(new Color(0, 0, 120));
          // Where the level line does not exist over this x1, the square root in YKriv is NaN,
          // XGra and YGra turn NaN into pixel 0, both branches land on the same pixel, and the
          // segment is skipped.
          int   yp1=applet.YGra(applet.YKriv(t+DeltaT1));
          int   yp2=applet.YGra(applet.YKriv1(t+DeltaT1));
        // w records the last iteration that drew a segment and n counts drawn segments, so the
        // first drawn segment starts at TMin + (w − n)·DeltaT1.
        if(yp1!=yp2)
          if(applet.YGra(applet.YKriv1(t))!=applet.YGra(applet.YKriv(t))){w=m;  n++;
              g.drawLine(applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKriv(t))+applet.sdvigY,
                            applet.XGra(applet.XKriv(t+DeltaT1))+applet.sdvigX, yp1+applet.sdvigY);
              g.drawLine(applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKriv1(t))+applet.sdvigY,
                       applet.XGra(applet.XKriv(t+DeltaT1))+applet.sdvigX, yp2+applet.sdvigY);
           }
              t+=DeltaT1;
       } while(t<=TMax);
       // Joins the lower and upper branches with vertical strokes at the right and left ends found
       // above, closing each level curve.
       t=TMin+w*DeltaT1;
       g.drawLine(applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKriv(t))+applet.sdvigY,
                       applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKriv1(t))+applet.sdvigY);
       t=TMin+w*DeltaT1-n*DeltaT1;
       g.drawLine(applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKriv(t))+applet.sdvigY,
                       applet.XGra(applet.XKriv(t))+applet.sdvigX, applet.YGra(applet.YKriv1(t))+applet.sdvigY);
  }
    int h=0;
    g.setColor(new Color(0, 0, 120));
    // Example for variant 0: "f(x) = 5·x_{1}^{2} - x_{1} + x_{2}^{2} - 4·x_{2}".
    s="f(x) = "+(func(applet.a,1,"x_{1}^{2}"))+(func(applet.b,0,"x_{1}"))+(func(applet.k,0,"x_{2}^{2}"))+(func(applet.d,0,"x_{2}"));
    TemplateUM.drawFormula(g, s, 158,21);
    qq=0;
    // Vertex of f without constraints: for variant 0, −(−1)/(2·5) = 0.1 and −(−4)/(2·1) = 2.
    Xcenter=-b/(2*a);
    Ycenter=-d/(2*k);
    g.fillOval(applet.XGra(Xcenter)-2+applet.sdvigX, applet.YGra(Ycenter)-2+applet.sdvigY, 5, 5);
    g.setColor(new Color(180, 0, 80));
    // Draws every iterate stored by findmin; the entry at index kk is labeled as the current
    // x*(r^k).
    for(int i=0;i<49;i++)
    {if(applet.T[i][0]!=0&&applet.T[i][1]!=0){
     g.fillOval(applet.XGra(applet.T[i][0])-2+applet.sdvigX, applet.YGra(applet.T[i][1])-2+applet.sdvigY, 5, 5);
     // After the stopping test passed, a first-button answer at step 11 relabels the current entry
     // as the final x* in red.
     if(applet.flag==1){
         if(applet.kk==i&&applet.Otv1==1){g.setColor(Color.red);
            TemplateUM.drawFormula(g, "x*", applet.XGra(applet.T[i][0])+4+applet.sdvigX, applet.YGra(applet.T[i][1])+4+applet.sdvigY);
            g.fillOval(applet.XGra(applet.T[i][0])-2+applet.sdvigX, applet.YGra(applet.T[i][1])-2+applet.sdvigY, 5, 5);}
         else if(applet.kk==i){TemplateUM.drawFormula(g,"x*(r^{ "+(i)+"})", applet.XGra(applet.T[i][0])+4+applet.sdvigX, applet.YGra(applet.T[i][1])+4+applet.sdvigY);}}
      else if(applet.kk==i) TemplateUM.drawFormula(g,"x*(r^{ "+(i)+"})", applet.XGra(applet.T[i][0])+4+applet.sdvigX, applet.YGra(applet.T[i][1])+4+applet.sdvigY);
     }
    }
    // The start point is drawn from step 6 on.
    if(applet.sh>=6){   g.setColor(Color.red);
                        g.fillOval(applet.XGra(applet.x00_1)-2+applet.sdvigX, applet.YGra(applet.x00_2)-2+applet.sdvigY, 5, 5);
                        TemplateUM.drawFormula(g, "x_{0}", applet.XGra(applet.x00_1)+6+applet.sdvigX, applet.YGra(applet.x00_2)+4+applet.sdvigY);}
    if(applet.sh==6){   g.setColor(Color.red);
                        g.fillOval(applet.XGra(applet.x00_1)-2+applet.sdvigX, applet.YGra(applet.x00_2)-2+applet.sdvigY, 5, 5);
                        TemplateUM.drawFormula(g, "x_{0}", applet.XGra(applet.x00_1)+6+applet.sdvigX, applet.YGra(applet.x00_2)+4+applet.sdvigY);}



 // side panel

                   g.setColor(TemplateUM.ColorFon);
   // Covers anything the plot drew past x 340 before painting the side column.
   g.fillRect(341,0,190,231);
   g.setFont(TemplateUM.FontSubTitle);
   g.setColor(TemplateUM.ColorSubTitle);
   g.drawString("\u0424\u043e\u0440\u043c\u0443\u043b\u044b:",363, 115);
   g.drawString("\u041c\u0430\u0441\u0448\u0442\u0430\u0431:",363, 197);
   g.setColor(new Color(255, 255, 255));
   g.fillRect(358, 0, 170, 98);
   g.fillRect(358, 118, 170, 62);
   g.fillRect(358, 200, 170, 30);
   g.setColor(new Color(157, 187, 255));
   g.drawRect(358, 0, 170, 98);
   g.drawRect(358, 118, 170, 62);
   g.drawRect(358, 200, 170, 30);
   g.drawRect(0,0,340,230);
   g.setColor(TemplateUM.ColorFormula);
   g.setFont(TemplateUM.FontFormula);
   // At step 7 the arrow points at the F(x, r) formula below it.
   if(applet.sh==7){g.setColor(Color.red);
   strelka(363,131,g);}
   TemplateUM.drawFormula(g, "F(x,r^{k}) = f(x) + P(x,r^{k})", 368, 136);
   TemplateUM.drawFormula(g, "P(x,r^{k})= - r^{k} sum{j=1,m}", 368, 160);
   // The fraction 1/g_j(x): the denominator is drawn under a rule whose length is the text width,
   // with "1" above it.
   TemplateUM.drawFormula(g, "g_{j}(x)", 368+getW("P(x,rk)= - rk sum ",g), 167);

   g.drawLine(368+getW("P(x,rk)= - rk sum ",g),154,368+getW("P(x,rk)= - rk sum gj(x)",g),154);
   g.drawString("1", 368+getW("P(x,rk)= - rk sum ",g)+8,152);
   g.setColor(TemplateUM.ColorFormula);

   // Start-point text uses x00, so it follows the variant.
   TemplateUM.drawFormula(g,"x^{0} = ( "+okrug(x00_1)+"; "+okrug(x00_2)+" ) - \u043d\u0430\u0447\u0430\u043b\u044c\u043d\u0430\u044f",368,18);
   g.drawString("\u0442\u043e\u0447\u043a\u0430",368+getW("x0 = ( "+okrug(x00_1)+"; "+okrug(x00_2)+" ) - ",g),31);
   TemplateUM.drawFormula(g,"r^{0}= 100 - \u043f\u0430\u0440\u0430\u043c\u0435\u0442\u0440 \u0448\u0442\u0440\u0430\u0444\u0430 ",368,44);
   g.drawString("C = 10 - \u0447\u0438\u0441\u043b\u043e \u0434\u043b\u044f ",368,62);
   TemplateUM.drawFormula(g,"\u0443\u043c\u0435\u043d\u044c\u0448\u0435\u043d\u0438\u044f r^{k}",368+getW("C = 10 - ",g),75);
   g.drawString("\u03b5 = 1 - \u043c\u0430\u043b\u043e\u0435 \u0447\u0438\u0441\u043b\u043e",368,90);
     // Result box with the error split, drawn only while Ch is true.
     if (applet.sh==12) {
       int kl=0; for(int i=0;i<8;i++){kl+=applet.Mist_calk[i];}
       int kl2=0; for(int i=0;i<8;i++){kl2+=applet.Mist_under[i];}
       TemplateUM.Result(g, applet.Ch, applet.Vopros,kl,kl2,0,0,46,29);
                             }
  }
 }
 /**
  * Panel whose paint only clears its background.
  */
 class Panel_mypaint2 extends JPanel  {
  public void paintComponent(Graphics g){
    super.paintComponent(g);
  }}

 /**
  * Lower panel. Its paint method both renders the step text and sets the answer flags, so progress
  * depends on it being painted after each click, answer or step change.
  */
 class Panel_mypaint extends JPanel  {

  UprMetBarFunc applet;
  Panel_mypaint(UprMetBarFunc applet){
    this.applet = applet;
  }

  // whether the screen point (x,y) satisfies a*x1+b*x2+c<=0
  public boolean ogr(int x,int y, double a, double b,double c){
  // One world unit is XGra(1) − XGra(0) pixels; with window −5..5 that is 204 − 170 = 34, so with
  // sdvigX −140 pixel 64 maps to (64 − 170 + 140)/34 = 1.
  double x1=(double)(x-applet.XGra(0)-applet.sdvigX)/(applet.XGra(1)-applet.XGra(0));

  // Screen y grows downward, so the difference is reversed to make x2 grow upward.
  double y1=(double)(applet.YGra(0)+applet.sdvigY-y)/(applet.YGra(0)-applet.YGra(1));

  return (a*x1+b*y1+c<=0);
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
   g.setColor(new Color(255,255,255));
   g.fillRect(0,0,530,122);
   g.setColor(new Color(157,187,255));
   g.drawRect(0,0,530,122);
   // Steps 1–7 are numbered " sh."; from step 8 the label is kk.(sh − 5), so iteration 1 at step 9
   // reads "1.4".
   if(applet.sh>0)
   {
      g.setColor(TemplateUM.ColorStep);
      g.setFont(TemplateUM.FontStep);
      if(applet.sh>0&&applet.sh<8)
      g.drawString(" "+applet.sh+".", 8, 20);
      else g.drawString(applet.kk+"."+(applet.sh-5), 8, 20);
   }
    g.setFont(TemplateUM.FontSolution);
    g.setColor(TemplateUM.ColorSolution);
   if(applet.sh==0) g.drawString("\u041f\u0440\u0438 \u043d\u0430\u0436\u0430\u0442\u0438\u0438 \u043a\u043d\u043e\u043f\u043a\u0438 \"\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c\" \u043f\u0440\u043e\u0438\u0441\u0445\u043e\u0434\u0438\u0442 \u0441\u043c\u0435\u043d\u0430 \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u0430.", 40, 20);

    // Step 1 builds applet.f, which steps 7 and 8 reuse.
    if(applet.sh==1)
    {
     applet.f=(func(applet.a,1,"x_{1}^{2}"))+(func(applet.b,0,"x_{1}"))+(func(applet.k,0,"x_{2}^{2}"))+(func(applet.d,0,"x_{2}"));
    TemplateUM.drawFormula(g, "\u0421\u0442\u0440\u043e\u0438\u043c \u043b\u0438\u043d\u0438\u0438 \u0443\u0440\u043e\u0432\u043d\u044f \u0444\u0443\u043d\u043a\u0446\u0438\u0438  f(x)"+" = "+applet.f+".", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);}
   if(applet.sh==2) g.drawString("\u041f\u043e\u0441\u0442\u0440\u043e\u0438\u043c \u043c\u043d\u043e\u0436\u0435\u0441\u0442\u0432\u043e \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u044b\u0445 \u0440\u0435\u0448\u0435\u043d\u0438\u0439.", 40, 20);
     // Step 3 builds ogr1, and ogr2 for variants with two slanted constraints; both are reused at
     // steps 7 and 8.
     if(applet.sh==3) {
       applet.s = "g_{1}(x) = "+(func(applet.aa1,1,"x_{1}"))+(func(applet.bb1,0,"x_{2}"))+(func(applet.cc1,0,""));
       applet.ogr1=(func(applet.aa1,1,"x_{1}"))+(func(applet.bb1,0,"x_{2}"))+(func(applet.cc1,0,""));
       TemplateUM.drawFormula(g, applet.s+" \u2264 0",60,40, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
      // Variants with one slanted constraint ask for the region of g1 alone; the others also show
      // g2.
      if(applet.vrt==0||applet.vrt==1||applet.vrt==5||applet.vrt==6||applet.vrt==7||applet.vrt==10)
      g.drawString("\u041a\u0443\u0440\u0441\u043e\u0440\u043e\u043c \u043c\u044b\u0448\u0438 \u0443\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u043b\u0430\u0441\u0442\u044c, \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0451\u043d\u043d\u0443\u044e \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0435\u043c:", 40, 20);

       if(applet.vrt==2||applet.vrt==3||applet.vrt==4||applet.vrt==8||applet.vrt==11||applet.vrt==9)
       {g.drawString("\u041a\u0443\u0440\u0441\u043e\u0440\u043e\u043c \u043c\u044b\u0448\u0438 \u0443\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u043b\u0430\u0441\u0442\u044c, \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0451\u043d\u043d\u0443\u044e \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u044f\u043c\u0438:", 40, 20);
       if(applet.vrt!=9) {applet.s = "g_{2}(x) = "+(func(applet.aa2,1,"x_{1}"))+(func(applet.bb2,0,"x_{2}"))+(func(applet.cc2,0,""));
       applet.ogr2=(func(applet.aa2,1,"x_{1}"))+(func(applet.bb2,0,"x_{2}"))+(func(applet.cc2,0,""));}
       else {applet.s = "g_{2}(x) = "+(func(applet.aa3,1,"x_{1}"))+(func(applet.bb3,0,"x_{2}"))+(func(applet.cc3,0,""));
       applet.ogr2=(func(applet.aa2,1,"x_{1}"))+(func(applet.bb2,0,"x_{2}"))+(func(applet.cc2,0,""));     }
       TemplateUM.drawFormula(g, applet.s+" \u2264 0",60,60, TemplateUM.FontSolution, TemplateUM.FontIndSolution);}

       // Click checks run only at full difficulty.
       if(applet.slog==2){   // check whether the pointed region is right
       if((applet.vrt==0||applet.vrt==1)||(applet.vrt>=5&&applet.vrt<=7)||applet.vrt==10){
        // A stored click on the allowed side latches flxy at 2, so the right verdict stays on
        // screen and later clicks are ignored; a wrong click leaves flxy at 1 and shows the red
        // verdict.
        if((ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&applet.flxy==1)||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }

      // Variants with two slanted constraints need the click to satisfy both.
      if(applet.vrt==4||applet.vrt==8||applet.vrt==11||applet.vrt==2||applet.vrt==3){
      if(((ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&ogr(applet.X,applet.Y,applet.aa2,applet.bb2,applet.cc2))&&applet.flxy==1)||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
      else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
      if(applet.vrt==9){
      if(((ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&ogr(applet.X,applet.Y,applet.aa3,applet.bb3,applet.cc3))&&applet.flxy==1)||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
      else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }}

      }

     // Step 4 builds ogr2, ogr3 and ogr4 from the constraint coefficients for reuse at steps 7 and
     // 8.
     if(applet.sh==4)
    {
         applet.s = "g_{2}(x) = "+(func(applet.aa2,1,"x_{1}"))+(func(applet.bb2,0,"x_{2}"))+(func(applet.cc2,0,""));
        applet.ogr2=(func(applet.aa2,1,"x_{1}"))+(func(applet.bb2,0,"x_{2}"))+(func(applet.cc2,0,""));
        applet.s+=" \u2264 0  \u0438  "+"g_{3}(x) = "+(func(applet.aa3,1,"x_{1}"))+(func(applet.bb3,0,"x_{2}"))+(func(applet.cc3,0,""));
        applet.ogr3=(func(applet.aa3,1,"x_{1}"))+(func(applet.bb3,0,"x_{2}"))+(func(applet.cc3,0,""));
        applet.s+=" \u2264 0  \u0438  "+"g_{4}(x) = "+(func(applet.aa4,1,"x_{1}"))+(func(applet.bb4,0,"x_{2}"))+(func(applet.cc4,0,""));
         applet.ogr4=(func(applet.aa4,1,"x_{1}"))+(func(applet.bb4,0,"x_{2}"))+(func(applet.cc4,0,""))
        ;

    // The prompt differs by which axis-parallel constraints the variant uses.
    if(applet.vrt==0||applet.vrt==2||applet.vrt==4||applet.vrt==1||applet.vrt==8||applet.vrt==9||applet.vrt==11)
     TemplateUM.drawFormula(g, "\u041a\u0443\u0440\u0441\u043e\u0440\u043e\u043c \u043c\u044b\u0448\u0438 \u0443\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u043b\u0430\u0441\u0442\u044c, \u0433\u0434\u0435  - x_{1} \u0438  - x_{2} \u2264 0.", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
      if(applet.vrt==3||applet.vrt==6||applet.vrt==7)
      {TemplateUM.drawFormula(g, "\u041a\u0443\u0440\u0441\u043e\u0440\u043e\u043c \u043c\u044b\u0448\u0438 \u0443\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u043b\u0430\u0441\u0442\u044c, \u0433\u0434\u0435  - x_{1} \u2264 0  \u0438  - x_{2} + 5 \u2264 0.", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
      }
   if(applet.vrt==5)    {TemplateUM.drawFormula(g, "\u041a\u0443\u0440\u0441\u043e\u0440\u043e\u043c \u043c\u044b\u0448\u0438 \u0443\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u043b\u0430\u0441\u0442\u044c, \u0433\u0434\u0435  - x_{1} \u2264 0  \u0438  - x_{2} + 6 \u2264 0.", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);}
   if(applet.vrt==10)    {TemplateUM.drawFormula(g, "\u041a\u0443\u0440\u0441\u043e\u0440\u043e\u043c \u043c\u044b\u0448\u0438 \u0443\u043a\u0430\u0436\u0438\u0442\u0435 \u043e\u0431\u043b\u0430\u0441\u0442\u044c, \u0433\u0434\u0435  - x_{1} + 5 \u2264 0  \u0438  - x_{2} \u2264 0.", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);}
   if(applet.slog==2){
   // Pure pixel tests: right of the x2 axis, above the x1 axis, and left of 341, where the plot
   // ends.
   if((applet.vrt>=0&&applet.vrt<=2)||applet.vrt==4||applet.vrt==8||applet.vrt==9||applet.vrt==11)
    {if(applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(0)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }

   // Here the horizontal boundary is x2 = 5 rather than the axis.
   if(applet.vrt==3||applet.vrt==6||applet.vrt==7)
    {if(applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(5)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }

   if(applet.vrt==5)
    {if(applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(6)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }

   // Variant 10's vertical boundary is x1 = 5.
   if(applet.vrt==10)
    {if(applet.X>=applet.XGra(5)+applet.sdvigX&&applet.Y<=applet.YGra(0)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }

   }}

   // Step 5 asks for the whole feasible region, combining the slanted tests of step 3 with the
   // pixel tests of step 4.
   if(applet.sh==5) {
   g.drawString("\u041a\u0443\u0440\u0441\u043e\u0440\u043e\u043c \u043c\u044b\u0448\u0438 \u0443\u043a\u0430\u0436\u0438\u0442\u0435 \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u0443\u044e \u043e\u0431\u043b\u0430\u0441\u0442\u044c.", 40, 20);

   if(applet.slog==2){
   if(applet.vrt==0||applet.vrt==1)  {
    if(ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(0)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
   if(applet.vrt==2||applet.vrt==4||applet.vrt==8||applet.vrt==11)  {
    if(ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&ogr(applet.X,applet.Y,applet.aa2,applet.bb2,applet.cc2)&&applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(0)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
   if(applet.vrt==9)  {
    // In variant 9 the vertical boundaries are x1 = 0 and x1 = 2, and the click must lie between
    // them.
    if(ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&applet.X>=applet.XGra(0)+applet.sdvigX&&applet.X<=applet.XGra(2)+applet.sdvigX&&applet.Y<=applet.YGra(0)+applet.sdvigY&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
   if(applet.vrt==3)  {
    if(ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&ogr(applet.X,applet.Y,applet.aa2,applet.bb2,applet.cc2)&&applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(5)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
   if(applet.vrt==5)  {
    if(ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(6)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
  if(applet.vrt==6||applet.vrt==7)  {
    if(ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&applet.X>=applet.XGra(0)+applet.sdvigX&&applet.Y<=applet.YGra(5)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
  if(applet.vrt==10)  {
    if(ogr(applet.X,applet.Y,applet.aa1,applet.bb1,applet.cc1)&&applet.X>=applet.XGra(5)+applet.sdvigX&&applet.Y<=applet.YGra(0)+applet.sdvigY&&applet.X<=340&&applet.flxy==1||applet.flxy==2)
    {applet.flxy=2; g.setColor(Color.blue); g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}
   else{if(applet.flxy==1){g.setColor(Color.red); g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 264-applet.getW("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2, 80);}} }
   }

   }
   // Step 6 only shows the start point; the graph panel draws it from this step on.
   if(applet.sh==6) {TemplateUM.drawFormula(g,"\u0417\u0430\u0434\u0430\u0435\u043c \u043d\u0430\u0447\u0430\u043b\u044c\u043d\u0443\u044e \u0442\u043e\u0447\u043a\u0443 x^{0} = ( "+okrug(applet.x00_1)+"; "+okrug(applet.x00_2)+" ).", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
    }
   // Step 7 blocks Next until the second radio button is chosen.
   if(applet.sh==7){applet.Otvet=0;
   TemplateUM.drawFormula(g, "\u0421\u043e\u0441\u0442\u0430\u0432\u0438\u043c \u0432\u0441\u043f\u043e\u043c\u043e\u0433\u0430\u0442\u0435\u043b\u044c\u043d\u0443\u044e \u0444\u0443\u043d\u043a\u0446\u0438\u044e F(x,r^{k}):", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);

     // Variants with three barrier terms show three reciprocals, the others four.
     if(applet.vrt==0||applet.vrt==1||applet.vrt==5||applet.vrt==6||applet.vrt==7||applet.vrt==10)
    { TemplateUM.drawFormula(g, "F(x,r^{k}) = "+applet.f+" - r^{k} [ 1/("+applet.ogr1+") + ", 60, 40,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "+ 1/("+applet.ogr2+") + 1/("+applet.ogr3+") ]", 40, 60,TemplateUM.FontSolution, TemplateUM.FontIndSolution);}
     else {TemplateUM.drawFormula(g, "F(x,r^{k}) = "+applet.f+" - r^{k} [ 1/("+applet.ogr1+") + ", 60, 40,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
           TemplateUM.drawFormula(g, "+ 1/("+applet.ogr2+") + 1/("+applet.ogr3+") + 1/("+applet.ogr4+") ]", 40, 60,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
           }
   g.drawString("\u0427\u0435\u043c\u0443 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0447\u0438\u0441\u043b\u043e k?", 40, 91);
     applet.jRadioButton1.setVisible(true);
    applet.jRadioButton2.setVisible(true) ;
    applet.jRadioButton1.setText("\u0420\u0430\u0437\u043c\u0435\u0440\u043d\u043e\u0441\u0442\u0438 \u043f\u0440\u043e\u0441\u0442\u0440\u0430\u043d\u0441\u0442\u0432\u0430");
    applet.jRadioButton2.setText("\u041d\u043e\u043c\u0435\u0440\u0443 \u0438\u0442\u0435\u0440\u0430\u0446\u0438\u0438");
    applet.jRadioButton2.setBounds(new Rectangle(305, 93, 239, 25));
    applet.jRadioButton1.setBounds(new Rectangle(305, 71, 242, 25));


   // Only Otv1 2, the second button, is accepted here; it locks both buttons and unblocks Next.
   if(applet.Otv1==2){  g.setColor(Color.blue);
                        g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                        g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 88, 108);
                        applet.jRadioButton1.setEnabled(false);
                        applet.jRadioButton2.setEnabled(false);
                        applet.Otvet=1;
                  }
           else if(applet.Otv1==1) { g.setColor(Color.red);
                   g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                   g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 78, 108);
                   }
   }
    // Step 8 shows F with the current numeric r, e.g. "100" in the first iteration.
    if(applet.sh==8)
    {    if(applet.vrt==0||applet.vrt==1||applet.vrt==5||applet.vrt==6||applet.vrt==7||applet.vrt==10)
    { TemplateUM.drawFormula(g, "\u041f\u043e\u043b\u0430\u0433\u0430\u0435\u043c k = "+applet.kk+" , \u0441\u043e\u0441\u0442\u0430\u0432\u0438\u043c \u0432\u0441\u043f\u043e\u043c\u043e\u0433\u0430\u0442\u0435\u043b\u044c\u043d\u0443\u044e \u0444\u0443\u043d\u043a\u0446\u0438\u044e F(x,r^{ "+applet.kk+"}) :", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "F(x,r^{k}) = "+applet.f+" - "+applet.okrug(applet.r)+" [ 1/("+applet.ogr1+") +", 60, 40,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, " + 1/("+applet.ogr2+") + 1/("+applet.ogr3+") ]", 40, 60,TemplateUM.FontSolution, TemplateUM.FontIndSolution);}
     else {TemplateUM.drawFormula(g, "\u041f\u043e\u043b\u0430\u0433\u0430\u0435\u043c k = "+applet.kk+" , \u0441\u043e\u0441\u0442\u0430\u0432\u0438\u043c \u0432\u0441\u043f\u043e\u043c\u043e\u0433\u0430\u0442\u0435\u043b\u044c\u043d\u0443\u044e \u0444\u0443\u043d\u043a\u0446\u0438\u044e F(x,r^{ "+applet.kk+"}) :", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
           TemplateUM.drawFormula(g, "F(x,r^{k}) = "+applet.f+" - "+applet.okrug(applet.r)+" [ 1/("+applet.ogr1+") +", 60,  40,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
           TemplateUM.drawFormula(g, " + 1/("+applet.ogr2+") + 1/("+applet.ogr3+") + 1/("+applet.ogr4+") ]", 40, 60,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
           }
    }
    // The descent runs inside paint, once for each k: findmin stores its result at T[ot], which is
    // row kk, advances ot, and recomputes znach and znach1 through proverka; later repaints at
    // this step show it again. findmin starts from the variant's x0, since its parameters shadow
    // the fields and leave them unchanged.
    if(applet.sh==9)
    {   if(applet.ot<=applet.kk) applet.findmin(applet.x0_1,applet.x0_2);

     TemplateUM.drawFormula(g, "\u041d\u0430\u0439\u0434\u0435\u043c \u0431\u0435\u0437\u0443\u0441\u043b\u043e\u0432\u043d\u044b\u0439 \u043c\u0438\u043d\u0438\u043c\u0443\u043c \u0432\u0441\u043f\u043e\u043c\u043e\u0433\u0430\u0442\u0435\u043b\u044c\u043d\u043e\u0439 \u0444\u0443\u043d\u043a\u0446\u0438\u0438 F(x,r^{ "+applet.kk+"})", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "\u043c\u0435\u0442\u043e\u0434\u043e\u043c \u0433\u0440\u0430\u0434\u0438\u0435\u043d\u0442\u043d\u043e\u0433\u043e \u0441\u043f\u0443\u0441\u043a\u0430 \u0441 \u0434\u0440\u043e\u0431\u043b\u0435\u043d\u0438\u0435\u043c \u0448\u0430\u0433\u0430 \u0441 \u043d\u0430\u0447\u0430\u043b\u044c\u043d\u043e\u0439 \u0442\u043e\u0447\u043a\u043e\u0439 : ", 10, 40, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "x^{0} = ( "+okrug(applet.okr(applet.x0_1))+", "+okrug(applet.okr(applet.x0_2))+" ). \u0412 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u044f x*(r^{ "+applet.kk+"}) = ( "+okrug(applet.okr(applet.x1_1))+", "+okrug(applet.okr(applet.x1_2))+" ).", 10, 60, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
   }
   // Step 10 asks for the barrier value at x*, checked by btnProv against znach.
   if(applet.sh==10)
   {applet.Otvet=0;
     applet.btnProv.setVisible(true); applet.jTextField1.setVisible(true);
     g.setColor(new Color(0, 0, 60));
    g.setFont(new Font("Dialog", Font.BOLD, 14));
    if(applet.vrt==0||applet.vrt==1||applet.vrt==5||applet.vrt==6||applet.vrt==7||applet.vrt==10)
    { TemplateUM.drawFormula(g, "\u041d\u0430\u0439\u0434\u0435\u043c \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u0448\u0442\u0440\u0430\u0444\u043d\u043e\u0439 \u0444\u0443\u043d\u043a\u0446\u0438\u0438 \u0432 \u0442\u043e\u0447\u043a\u0435 \u0431\u0435\u0437\u0443\u0441\u043b\u043e\u0432\u043d\u043e\u0433\u043e", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "\u043c\u0438\u043d\u0438\u043c\u0443\u043c\u0430 \u0444\u0443\u043d\u043a\u0446\u0438\u0438 F(x,r^{ "+applet.kk+"}).", 10, 40, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     // Shows each constraint with the rounded x* substituted, then the rounded reciprocals.
     TemplateUM.drawFormula(g, "P(x*(r^{k}),r^{k}) = "+applet.func(applet.r,1,"")+"[ 1/("+applet.ogr_s_x(1)+") + 1/("+applet.ogr_s_x(2)+") + 1/("+applet.ogr_s_x(3)+") ] =", 50,  60, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "= "+applet.func(applet.r,1,"")+" ["+applet.func(applet.okr(applet.ogr_s_z(1)),1,"")+applet.func(applet.okr(applet.ogr_s_z(2)),0,"")+applet.func(applet.okr(applet.ogr_s_z(3)),0,"")+"] = ", 40, 85, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
           applet.j=applet.getW("= "+applet.func(applet.r,1,"")+" ["+applet.func(applet.okr(applet.ogr_s_z(1)),1,"")+applet.func(applet.okr(applet.ogr_s_z(2)),0,"")+applet.func(applet.okr(applet.ogr_s_z(3)),0,"")+"] = ",g);
            // j is the pixel width of that second line, which starts at x 40, so the field starts
            // right after it and the button 10 pixels after the 49-pixel field.
            applet.jTextField1.setBounds(new Rectangle(applet.j+40, 68, 49, 23) );
           applet.btnProv.setBounds(new Rectangle(applet.j+40+50+10, 68, 100, 23));
     }
     else
    { TemplateUM.drawFormula(g, "\u041d\u0430\u0439\u0434\u0435\u043c \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u0435 \u0448\u0442\u0440\u0430\u0444\u043d\u043e\u0439 \u0444\u0443\u043d\u043a\u0446\u0438\u0438 \u0432 \u0442\u043e\u0447\u043a\u0435 \u0431\u0435\u0437\u0443\u0441\u043b\u043e\u0432\u043d\u043e\u0433\u043e", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "\u043c\u0438\u043d\u0438\u043c\u0443\u043c\u0430 \u0444\u0443\u043d\u043a\u0446\u0438\u0438 F(x,r^{ "+applet.kk+"}).", 10, 40, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "P(x*(r^{k}),r^{k}) = "+applet.func(applet.r,1,"")+" [ 1/("+applet.ogr_s_x(1)+") + 1/("+applet.ogr_s_x(2)+") +", 50,  60, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "+ 1/("+applet.ogr_s_x(3)+") + 1/("+applet.ogr_s_x(4)+") ] = "+applet.func(applet.r,1,"")+" ["+applet.func(applet.okr(applet.ogr_s_z(1)),1,"")+applet.func(applet.okr(applet.ogr_s_z(2)),0,"")+applet.func(applet.okr(applet.ogr_s_z(3)),0,"")+applet.func(applet.okr(applet.ogr_s_z(4)),0,"")+"] = ", 40, 80, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     TemplateUM.drawFormula(g, "=",40, 100, TemplateUM.FontSolution, TemplateUM.FontIndSolution);
     // In the four-term layout the field follows the "=" on the third line.
     applet.j=applet.getW("= ",g); applet.jTextField1.setBounds(new Rectangle(applet.j+40, 85, 49, 23) );
     applet.btnProv.setBounds(new Rectangle(applet.j+40+50+10, 85, 100, 23));
     }
     // A right number locks the field and the button and unblocks Next.
     if(applet.Otv1==2){  g.setColor(Color.blue);
                         g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                         if(applet.vrt==0||applet.vrt==1||applet.vrt==5||applet.vrt==6||applet.vrt==7||applet.vrt==10) g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 420, 85);
                         else g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 280, 100);
                         applet.btnProv.setEnabled(false);applet.jTextField1.setEnabled(false);
                         applet.Otvet=1;
                  }
           else if(applet.Otv1==1) {
                   g.setColor(Color.red);
                   g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                   if(applet.vrt==0||applet.vrt==1||applet.vrt==5||applet.vrt==6||applet.vrt==7||applet.vrt==10) g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 415, 85);
                   else g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 275, 100);
                   }
  }
   // Step 11 is the stopping test: |znach1| ≤ 1 sets flag to 1, and btnNext then goes to step 12
   // instead of back to step 8.
   if(applet.sh==11){applet.Otvet=0;
   TemplateUM.drawFormula(g, "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u043c \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u0435 \u043a\u0440\u0438\u0442\u0435\u0440\u0438\u044f \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043a\u0438 :", 40, 20,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
    g.drawString("\u0422\u0430\u043a\u0438\u043c \u043e\u0431\u0440\u0430\u0437\u043e\u043c,", 40, 60);
   applet.jRadioButton1.setVisible(true) ;
   applet.jRadioButton2.setVisible(true);
   applet.jRadioButton1.setText("\u0437\u0430\u0432\u0435\u0440\u0448\u0438\u0442\u044c \u043f\u043e\u0438\u0441\u043a");
   applet.jRadioButton2.setText("\u043f\u0435\u0440\u0435\u0439\u0442\u0438 \u043d\u0430 \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u0448\u0430\u0433");
   applet.jRadioButton2.setBounds(new Rectangle(60, 65, 239, 25));
   applet.jRadioButton1.setBounds(new Rectangle(60, 90, 242, 25));

     // For example, znach1 = 214 fails the test and leaves flag at 0, so another iteration
     // follows.
     if(Math.abs(applet.znach1)<=1)
    { TemplateUM.drawFormula(g, "|P(x*(r^{ "+applet.kk+"}),r^{ "+applet.kk+"})| = "+Math.abs(applet.okr(applet.znach1))+" <= \u03b5 = 1", 60, 40,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
      applet.flag=1;
    }
    else{ TemplateUM.drawFormula(g, "|P(x*(r^{ "+applet.kk+"}),r^{ "+applet.kk+"})| = "+Math.abs(applet.okr(applet.znach1))+" > \u03b5 = 1", 60, 40,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
      }
   // With the test failed, the second button is the right choice; the red lines preview the next
   // iteration.
   if(applet.Otv1==2&&applet.flag!=1)  {
                        g.setColor(Color.blue);
                        g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                        g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 350, 75);
                        applet.jRadioButton1.setEnabled(false);
                        applet.jRadioButton2.setEnabled(false);
                        applet.Otvet=1;
                        g.setColor(Color.red);
                        TemplateUM.drawFormula(g, "\u041f\u043e\u043b\u0430\u0433\u0430\u0435\u043c k = k + 1 = "+applet.new_kk(applet.kk), 350+applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2-applet.getW("\u041f\u043e\u043b\u0430\u0433\u0430\u0435\u043c k = k + 1 = "+applet.new_kk(applet.kk),g)/2, 95,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                        // For r = 100 this reads "100.0/10 = 10", since r is printed raw and the
                        // new value through okrug.
                        TemplateUM.drawFormula(g, "r^{k+1} = r^{k}/C = "+applet.r+"/10 = "+applet.okrug(applet.new_r(applet.r)), 350+applet.getW("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e",g)/2-applet.getW("rk+1 = rk/C = "+applet.r+"/10 = "+applet.okrug(applet.new_r(applet.r)),g)/2, 115,TemplateUM.FontSolution, TemplateUM.FontIndSolution);
                   }
           else if(applet.flag!=1&&applet.Otv1==1) { g.setColor(Color.red);
                   g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                   g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 345, 95);
                   }
           // With the test passed, the first button is right; flag2 records it and the graph panel
           // labels the final x*.
           if(applet.Otv1==1&&applet.flag!=0)
           {                       applet.flag2=1;
                        g.setColor(Color.blue);
                        g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                        g.drawString("\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 348, 48);
                        applet.jRadioButton1.setEnabled(false);
                        applet.jRadioButton2.setEnabled(false);
                        applet.Otvet=1;
                        }
           else if(applet.flag!=0&&applet.Otv1==2) { g.setColor(Color.red);
                   g.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
                   g.drawString("\u041d\u0435\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e", 98, 98);
                   }
  }

   // Step 12 reports the last descent result rounded to two decimals and shows the result
   // checkbox.
   if(applet.sh==12){  TemplateUM.drawFormula(g, "\u0421\u043b\u0435\u0434\u043e\u0432\u0430\u0442\u0435\u043b\u044c\u043d\u043e x* = x*(r^{"+applet.kk+"}) = ( "+applet.okr(applet.x1_1)+", "+applet.okr(applet.x1_2)+" ).", 40, 20);
                       applet.jCheckBoxRezult.setBounds(new Rectangle(200, 85, 150, 23));
                       applet.jCheckBoxRezult.setVisible(true);
                       applet.jCheckBoxRezult.setEnabled(true);
                       g.setColor(Color.black);
                       g.drawLine(190,70,340,70);
                       g.drawLine(190,71,340,71);
   }
   // A wrong answer on the screen marks the question as answered wrongly.
   if((applet.slog==2&&applet.sh>=3&&applet.sh<=5&&applet.flxy==1)||(applet.Otv1!=0&&applet.Otvet==0)) applet.vop=1;

  }
 }
 /**
  * Pixel extent of the plot and the world window; both are static, shared by every instance, and
  * the window changes with zooming and SetVariant.
  */
 static int gxmin=0,gxmax=341,gymin=0,gymax=231;
 static double xmin=-5.,xmax=5.,ymin=-5.,ymax=5.;

  /**
   * Linear map from world x to pixels: with window −5..5, x = 0 gives 341·5/10 = 170 and x = 1
   * gives 204. Beyond ±30000 it returns ±30000, which keeps the int cast in range for huge
   * coordinates.
   */
  int XGra(double x) {double xx=gxmin+(x-xmin)*(gxmax-gxmin)/(xmax-xmin);
  if(xx>30000) return 30000; if(xx<-30000) return -30000;
   return (int)(xx);
  }



   int YGra(double y) {
   // Same map for y, reversed because screen y grows downward: with −5..5, y = 0 gives 231 − 115.5
   // = 115 and y = 1 gives 92.
   double yy = gymax-(y-ymin)*(gymax-gymin)/(ymax-ymin);
   if(yy>30000) return 30000; if(yy<-30000) return -30000;
   return (int)(yy);
  }

  /**
   * Curves are sampled with x1 equal to the parameter t.
   */
  double XKriv(double t)
{
       return t;  }


  // lower branch of the level line f(x) = qq
  double YKriv(double t)
  {
 // Solves a·t² + b·t + k·y² + d·y = qq for y: k·y² + d·y − c = 0 with c = qq − b·t − a·t². For
 // variant 0, qq 5 and t 1, c is 1.
 c=-b*t-a*t*t+qq;
 // Root with the minus sign; in the example (4 − √20)/2 ≈ −0.236, and f(1, −0.236) is 5. A
 // negative discriminant yields NaN.
 return (-d-Math.sqrt(d*d+4*k*c))/(2*k);
  }

  // upper branch of the level line f(x) = qq
  double YKriv1(double t)
  {
 c1=-b*t-a*t*t+qq;
 // Root with the plus sign; in the example (4 + √20)/2 ≈ 4.236.
 return (-d+Math.sqrt(d*d+4*k*c1))/(2*k);
  }

  /**
   * x2 on the boundary g1 = 0 for each variant, e.g. x1 + x2 − 9 = 0 gives 9 − t for variant 0.
   */
  double YKrivOgr1(double t){
  double y=0.;
  if(vrt==0) y=9-t;
  if(vrt==1) y=5-t;
  if(vrt==2) y=(2-t)/2;
  if(vrt==3) y=7-t;
  if(vrt==4) y=6-3*t;
  if(vrt==5) y=10-2*t;
  if(vrt==6) y=(12-3*t)/2;
  if(vrt==7) y=8-2*t;
  if(vrt==8) y=(9-t)/3;
  if(vrt==9) y=3-t;
  if(vrt==10) y=7-t;
  if(vrt==11) y=(9-t)/3;
  return y;}

  /**
   * x2 on the second slanted boundary, for the variants that have one; all others get 0.
   */
  double YKrivOgr2(double t){
  double y=0.;
  if(vrt==2) y=2*t;
  if(vrt==3) y=9-t;
  if(vrt==4) y=6-t;
  if(vrt==8) y=6-t;
  if(vrt==11) y=6-t;
  return y;

  }

 /**
  * Next iteration number.
  */
 public int new_kk(int kk){
  return kk+1;
 }
 /**
  * Next barrier parameter with C = 10: 100, 10, 1, 0.1 and so on.
  */
 public double new_r(double r){
  return r/10;

 }

 /**
  * Constraint i as text with the rounded x* substituted; with x* = (0.5, 2.25) and g1 = x1 + x2 −
  * 9 it gives "0.5 + 2.25 - 9". Term 4 is produced only for the four-term variants, otherwise "".
  */
 public String ogr_s_x(int i){
  String ss="";
  if(i==1) ss=""+(func(aa1,1,(okrug(okr(x1_1)))))+(func(bb1,0,(okrug(okr(x1_2)))))+(func(cc1,0,""));
  if(i==2) ss+=(func(aa2,1,(okrug(okr(x1_1)))))+(func(bb2,0,(okrug(okr(x1_2)))))+(func(cc2,0,""));
  if(i==3) ss+=(func(aa3,1,(okrug(okr(x1_1)))))+(func(bb3,0,(okrug(okr(x1_2)))))+(func(cc3,0,""));
  if(i==4&&(vrt!=0&&vrt!=1&&vrt!=5&&vrt!=6&&vrt!=7&&vrt!=10)) ss+=(func(aa4,1,(okrug(okr(x1_1)))))+(func(bb4,0,(okrug(okr(x1_2)))))+(func(cc4,0,""));
  return ss;
 }

 /**
  * Reciprocal 1/g_i(x*) for the step-10 formula; term 4 stays 0 in the three-term variants.
  */
 public double ogr_s_z(int i){
  double rr=0.;
   if(i==1) rr=(1/(aa1*x1_1+bb1*x1_2+cc1));
   if(i==2) rr=(1/(aa2*x1_1+bb2*x1_2+cc2));
   if(i==3) rr=(1/(aa3*x1_1+bb3*x1_2+cc3));
   if(i==4&&(vrt!=0&&vrt!=1&&vrt!=5&&vrt!=6&&vrt!=7&&vrt!=10)) rr=(1/(aa4*x1_1+bb4*x1_2+cc4));
  return rr;
 }
  // rounds to two decimals
  public double okr(double x){

  double k;
 // Adds a bias of 0.0051 away from zero, then truncates to hundredths: 1.234 gives 1.23, 1.235
 // gives 1.24, −1.235 gives −1.24.
 if (x<0) k=-0.51; else k=0.51;
 double znaks=100.; x=x+k/znaks;
  return (long)(x*znaks)/znaks;


 }

// auxiliary function F(x,r) = f(x) - r*sum(1/g_j(x)), huge outside the feasible region
public double f(double x1,double x2){



 double i1=0.,i2=0.,i3=0.,i4=0.;

  // A term is 0 when its constraint is on or past the boundary (g ≥ 0) or has all-zero
  // coefficients; otherwise it is 1/g, which is negative inside the region.
  if(((aa1==0)&&(bb1==0)&&(cc1==0))||(aa1*x1+bb1*x2+cc1>=0)) i1=0;
  else   {i1=(1/(aa1*x1+bb1*x2+cc1));}
  if(((aa2==0)&&(bb2==0)&&(cc2==0))||(aa2*x1+bb2*x2+cc2>=0))i2=0;
  else   i2=(1/(aa2*x1+bb2*x2+cc2));
  if(((aa3==0)&&(bb3==0)&&(cc3==0))||(aa3*x1+bb3*x2+cc3>=0))i3=0;
  else  i3=(1/(aa3*x1+bb3*x2+cc3));
  if(((aa4==0)&&(bb4==0)&&(cc4==0))||(aa4*x1+bb4*x2+cc4>=0))i4=0;
  else i4=(1/(aa4*x1+bb4*x2+cc4));

  double f;
  // Variants 0, 1, 5, 6, 7 and 10 use three barrier terms. In variant 0 at (1, 1): f is 1, the
  // reciprocals are −1/7, −1 and −1, and F = 1 + 100·2.143 ≈ 215.29.
  if((vrt!=0&&vrt!=1&&vrt!=5&&vrt!=6&&vrt!=7&&vrt!=10))
  f=a*x1*x1+b*x1+k*x2*x2+d*x2-r*(i1+i2+i3+i4);
    else f=a*x1*x1+b*x1+k*x2*x2+d*x2-r*(i1+i2+i3);
    // Any zero term, meaning a point on or outside a boundary, makes F 1E100, so findmin's
    // decrease test rejects steps that leave the interior. The fourth term is checked in every
    // variant; in the three-term variants its coefficients repeat the third, so it adds no further
    // condition.
    if(!((i1!=0&&i2!=0&&i3!=0&&i4!=0))) f=1E100;
return f;
}
// partial derivative of F by x1
public double fx1(double x1,double x2){
 double i1=0.,i2=0.,i3=0.,i4=0.;

  i1=aa1*x1+bb1*x2+cc1;
  i2=aa2*x1+bb2*x2+cc2;
  i3=aa3*x1+bb3*x2+cc3;
  i4=aa4*x1+bb4*x2+cc4;
  // A zero constraint value is replaced by 1E08 so its term becomes about aa/1E16 instead of a
  // division by zero.
  if(i1==0) i1=1E08;
  if(i2==0) i2=1E08;
  if(i3==0) i3=1E08;
  if(i4==0) i4=1E08;
  double fx1;
  // The barrier part −r/g differentiates to r·aa/g², which is −r·(−aa/g²) here.
  if((vrt!=0&&vrt!=1&&vrt!=5&&vrt!=6&&vrt!=7&&vrt!=10))
  fx1 = 2*a*x1+b-r*(-aa1/(i1*i1)+-aa2/(i2*i2)+-aa3/(i3*i3)+-aa4/(i4*i4));
  else fx1 = 2*a*x1+b-r*(-aa1/(i1*i1)+-aa2/(i2*i2)+-aa3/(i3*i3));
 return fx1;

 }


// partial derivative of F by x2
public double fx2(double x1,double x2){
 double i1=0.,i2=0.,i3=0.,i4=0.;

  i1=aa1*x1+bb1*x2+cc1;
  i2=aa2*x1+bb2*x2+cc2;
  i3=aa3*x1+bb3*x2+cc3;
  i4=aa4*x1+bb4*x2+cc4;
  // Same guard and formula as fx1, with the x2 coefficients bb.
  if(i1==0) i1=1E08;
  if(i2==0) i2=1E08;
  if(i3==0) i3=1E08;
  if(i4==0) i4=1E08;
  double fx2;
  if((vrt!=0&&vrt!=1&&vrt!=5&&vrt!=6&&vrt!=7&&vrt!=10))
  fx2 = 2*k*x2+d-r*(-bb1/(i1*i1)+-bb2/(i2*i2)+-bb3/(i3*i3)+-bb4/(i4*i4));
  else fx2 = 2*k*x2+d-r*(-bb1/(i1*i1)+-bb2/(i2*i2)+-bb3/(i3*i3));

 return fx2;

 }


 // computes the penalty value in (x1,x2)
 public int proverka(double x1,double x2){
  int proverka=0;
 double i1=0.,i2=0.,i3=0.,i4=0.;

  // Unlike f, only an exact zero is skipped here, so points outside the region still get finite
  // reciprocals.
  if(((aa1==0)&&(bb1==0)&&(cc1==0))||(aa1*x1+bb1*x2+cc1==0)) i1=0;
  else   {i1=(1./(aa1*x1+bb1*x2+cc1));}
  if(((aa2==0)&&(bb2==0)&&(cc2==0))||(aa2*x1+bb2*x2+cc2==0))i2=0;
  else   i2=(1./(aa2*x1+bb2*x2+cc2));
  if(((aa3==0)&&(bb3==0)&&(cc3==0))||(aa3*x1+bb3*x2+cc3==0))i3=0;
  else  i3=(1./(aa3*x1+bb3*x2+cc3));
  if(((aa4==0)&&(bb4==0)&&(cc4==0))||(aa4*x1+bb4*x2+cc4==0))i4=0;
  else i4=(1./(aa4*x1+bb4*x2+cc4));

  // znach rounds each reciprocal, then r times their sum: for r 100 and reciprocals −0.142857, −1,
  // −1 it is 100·(−2.14) = −214.0. znach1 sums the same unrounded reciprocals times −r.
  if((vrt!=0&&vrt!=1&&vrt!=5&&vrt!=6&&vrt!=7&&vrt!=10))
  {znach=okr(r*(okr(i1)+okr(i2)+okr(i3)+okr(i4))); znach1=-r*(i1+i2+i3+i4);}
  else {znach=okr(r*(okr(i1)+okr(i2)+okr(i3))); znach1=-r*(i1+i2+i3);}

  // Returns 1 when the barrier value is within 0.1 of zero.
  if(Math.abs(znach1)<=(0.1))
  {proverka=1;}
  else proverka=0;
 return proverka;}


 /**
  * ot is the next free row of T, reset by btnNew; qw keeps the last result of proverka.
  */
 public int    ot = 0,qw=0;
 // gradient descent with step halving from (x0_1,x0_2)
 void findmin(double x0_1,double x0_2){
// The tolerance is 0.0001 here, whatever e held before.
e=0.0001;
 do{
 // Negative gradient of F at the current point; the trial point goes a step of length l along it.
 g1=-fx1(x0_1,x0_2); g2=-fx2(x0_1,x0_2);
x1_1=x0_1+l*g1; x1_2=x0_2+l*g2;
p1=f(x1_1,x1_2)-f(x0_1,x0_2);
// Required decrease e·l·|∇F|²: with l 1, |∇F|² 4 and e 0.0001, the trial must lower F by at least
// 0.0004.
p2=-e*l*(fx1(x0_1,x0_2)*fx1(x0_1,x0_2)+fx2(x0_1,x0_2)*fx2(x0_1,x0_2));
// The length of the trial step, measured before an accepted trial moves x0 onto x1: the loop ends
// once steps come closer than e, or when |p1| < e.
norma=Math.sqrt((x1_1-x0_1)*(x1_1-x0_1)+(x1_2-x0_2)*(x1_2-x0_2));
// An accepted trial becomes the current point and the step resets to 1; a rejected one halves the
// step.
if(p1<=p2) {x0_1=x1_1; x0_2=x1_2; l=1.;}
else l/=2.;
 }while(norma>=e&&Math.abs(p1)>=e);
// The last trial point is stored in T and kept in x1_1/x1_2 for steps 9–12; proverka then derives
// znach and znach1 from it, and l is reset for the next call.
T[ot][0]=x1_1;  T[ot][1]=x1_2;
ot++; qw=proverka(x1_1,x1_2);l=1.;
}
}
