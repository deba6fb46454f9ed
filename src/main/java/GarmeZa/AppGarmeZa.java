/*
 * Runs an interactive applet exercise that takes the user through minimizing 7x1² − 7x1 + x2² + x2
 * under three linear constraints with a barrier function, grading each answer and reporting a
 * percentage score. The step counter sh and the iteration counter kk drive everything: jButton1
 * advances sh through steps 0 to 8 and, past step 8, wraps back to step 5 with kk raised, r
 * divided by 10 and the last minimizer as the new start point. The painting panels read these
 * shared fields and also write them, so grading happens inside paint: handlers set check, and the
 * next paint of jPanel1 compares the user's choice, updates misYES or misNO and clears check. At
 * step 6 that paint calls findmin, a gradient descent with step halving on the barrier function,
 * which stores its result in row ot of T and sets znach and znach1 through proverka for steps 7
 * and 8. jButton2 restores the counters, score, constraint coefficients and view bounds.
 */
package GarmeZa;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class AppGarmeZa extends JApplet
{
    ////////Граф. окружение
  boolean isStandalone = false;
  /**
   * jPanel1 shows the current step with its questions and hosts the answer controls, jPanel2 plots
   * level lines, the feasible region and the iterates, jPanel3 shows the parameters and formulas,
   * and jPanel4 states the task. The first three take this applet so their paint code can read and
   * change its fields.
   */
  Panel_mypaint jPanel1 = new Panel_mypaint(this);
  Panel_mypaint1 jPanel2 = new Panel_mypaint1(this);
  Panel_mypaint2 jPanel3 = new Panel_mypaint2(this);
  Panel_mypaint4 jPanel4 = new Panel_mypaint4();
  
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JButton jButton5 = new JButton();
  /**
   * RB1 to RB3 offer the three formulas at step 4, RB2 being the correct one; RB4 is never made
   * visible and only serves to clear the group's choice.
   */
  JRadioButton RB1 = new JRadioButton();
  JRadioButton RB2 = new JRadioButton();
  JRadioButton RB3 = new JRadioButton();
  JRadioButton RB4 = new JRadioButton();
  /**
   * RB1_2 and RB2_2 are the Да and Нет answers at steps 4 and 8; RB3_2 stays hidden like RB4.
   */
  JRadioButton RB1_2 = new JRadioButton();
  JRadioButton RB2_2 = new JRadioButton();
  JRadioButton RB3_2 = new JRadioButton();
  
  /**
   * Selecting the hidden member of each group, RB4 or RB3_2, is how jButton1 and jButton2 clear
   * the visible choice before a question is shown again.
   */
  ButtonGroup RBG = new ButtonGroup();
  ButtonGroup RBG_2 = new ButtonGroup();
  
  /**
   * One check box for each term of the deliberately wrong F at step 5: CB1 to CB4 over the four
   * coefficients of f and CB5 over the r multiplier. Paint moves them under the drawn text, and B1
   * checks that only the box for the current kk is ticked.
   */
  JCheckBox CB1 = new JCheckBox();
  JCheckBox CB2 = new JCheckBox();
  JCheckBox CB3 = new JCheckBox();
  JCheckBox CB4 = new JCheckBox();
  JCheckBox CB5 = new JCheckBox();
  
  /**
   * Items are added in the order blank, =, <, > so that the selected index 1, 2 or 3 can be
   * compared directly with znak at step 8; index 0 is never graded.
   */
  JComboBox ComB = new JComboBox();
  JButton B1 = new JButton();
  
  //////////////Переменные для построение графиков
  public int sh = 0;
  /**
   * xx and yy hold the last mouse position over jPanel1; x and y are reused by jPanel3 as the base
   * point for its formula lines.
   */
  public int xx,yy,x,y,q;
  /**
   * Level value added into the quadratic in YKriv and YKriv1; jPanel2 raises it to 0, 5, 15 and 30
   * for its four level lines and sets it back to 0 afterwards.
   */
  public int qq = 0;
  /**
   * Pixel offsets added to the XGra and YGra results in jPanel2, shifting the plot 95 px left and
   * 50 px down.
   */
  public int sdvigX = -95;
  public int sdvigY = 50;
  /**
   * Iteration number k: selects which wrong formula step 5 shows and which row of T is labelled
   * x*(r^k), and, compared with ot, whether step 6 still has to run findmin.
   */
  public int kk = 0;
  /**
   * When 1, jButton1 neither advances nor loops, and jPanel2 labels the current iterate x* in red
   * instead of x*(r^k).
   */
  public int flag = 0 ;
  public int flag2 = 0 ;
  public int rx = 30;
  public int ry = 30;
  
  public int parametrRK = 0 ;
  /////////////////
  public int nado = 1;
  /**
   * nado and nado2 are the x and y pixel offsets for the red correction stroke and text that step
   * 5 draws over the wrong term once it is found; each kk sets its own pair before drawing.
   */
  public int nado2 = 1;

  ///////////////////////Переменные для всех основных расчетов (общие)
 
  
  public double c, c1, m = 0, n = 0, w = 0,  
                a = 7,b = -7, k = 1, d = 1,            //Коэф. функции
                Xcenter, Ycenter,                      // Координаты "Х" и "У" центра эллипсса
                raschet,aa1 = 1,bb1 = 1,cc1 =-5 ,aa2 = -1,bb2 = 0,cc2 = 0,   // a b c для ограничений 1 и 2
                aa3 = 0, bb3 = -1,cc3 = 0 ,aa4 = 0,bb4 = -1,cc4 = 0,         // a b c для ограничений 3 и 4
                znach = 0,znach1 = 0,                      // значения штрафной функции
                ///////////////////////////////
                r = 100,e = 0.01,g1,g2,l = 1,p1,p2;      // Гр.методы
  
  /**
   * x1_1 and x1_2 hold findmin's trial point and, once it returns, the minimizer of F at the
   * current r; steps 6 and 7 and the constraint helpers read them. norma is the distance findmin
   * measures between its two points.
   */
  public double x1_1 = 0.0,x1_2 = 0.0,norma;  
  /**
   * x0 is replaced by each minimizer when jButton1 starts the next k, while x00 keeps the first
   * start point for the texts and the plotted x0 dot.
   */
  public double x0_1 = 0.5,x0_2 = 4.2,x00_1 = 0.5,x00_2 = 4.2;   //x0_1,x0_2 начальная точка в методе градиентного спуска
  
  /**
   * Counts of correct and wrong graded answers; the final score is misYES/(misYES+misNO)*100, so 8
   * right and 2 wrong give 80 %.
   */
  public double misYES = 0.0,misNO = 0.0;
  /**
   * Pixel widths measured with FontMetrics, used to put the check boxes and the combo box right
   * after the drawn text.
   */
  public int j,j1; 
  /**
   * Set to 1 only once the current question is answered correctly; jButton1 moves sh forward only
   * while it is 1. Steps 4 and 8 clear it on each paint, and step 5 does so while B1 is still
   * enabled.
   */
  public int Otvet_YES = 1;
  /**
   * Set to 1 when step 4 reaches its second question; jPanel3 then draws the general F and P
   * formulas in red.
   */
  public int formula_draw = 0;
  
  
  /////////////Значения для панели
  public int znak = 0,znak_last = 0,check = 0,check_2 = 0,NO = 0;
  
  /////////////////////////////////////////
  public String s;
  /**
   * Texts of g1, g2 and g3 inserted into the F formulas shown at steps 4 and 5. f holds the text
   * of f(x), rebuilt from a, b, k and d by jPanel1 at step 1 and by jPanel2 on each paint after
   * step 0.
   */
  public String ogr1 = "x_{1}+x_{2}-5", ogr2 = "-x_{1}", ogr3 = "-x_{2}",ogr4 , f;
  //////////
  
  /////////////////////////////////////////////////////////////
  public double T[][] = new double[50][2];
  public char parametrRKstr[];
  //////////////
   int xPoints[] = new int[4];         // Массив из Х координат
   /**
    * Vertices of the shaded feasible region, (0,5), (0,0) twice and (5,0) in plane coordinates,
    * filled as a triangle by jPanel2.
    */
   int yPoints[] = new int[4];         // Массив из Y координат 
 
 
   /////////////////////////////
   JButton jButton1 = new JButton();
   JButton jButton2 = new JButton();

  //Получите параметр, указанный <param name = ...>
  public String getParameter(String key, String def)
  {
    // Standalone runs read a system property; inside a browser the applet parameter is read, with
    // def as the fallback when it is absent.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Конструктор
  public AppGarmeZa()
  {
  }

  //Инициализировать апплет
  public void init()
  {
    try
    {
      // A failure while building the UI is only printed, so the applet still starts with whatever
      // components were set up before it.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Компонент инициализации
  private void jbInit() throws Exception
  { 
    jLabel1.setFont(new Font("Dialog", Font.BOLD, 16));
    jLabel1.setForeground(new Color(130, 0, 80));
    jLabel1.setText("Пример с ошибками");
    jLabel1.setBounds(new Rectangle(131, 5, 413, 17));
    this.getContentPane().setBackground(new Color(247, 247, 255));
    this.setSize(new Dimension(600, 560));
    // Only feeds mouse coordinates into xx and yy through jPanel1_mouseMoved.
    jPanel1.addMouseMotionListener(new AppGarmeZa_jPanel1_mouseMotionAdapter(this));
    // A null layout, so every component below needs explicit bounds; the paint code of jPanel1
    // moves the answer controls again at each step.
    this.getContentPane().setLayout( null );
    jButton1.setFont(new Font("Dialog", Font.BOLD, 12));
    jButton1.setBackground(new Color(220, 230, 255));
    jButton1.setForeground(new Color(0, 0, 60));
    jButton1.setText("Следущий шаг");
    jButton1.setBounds(new Rectangle(198, 481, 128, 23));
    jButton1.addActionListener(new AppGarmeZa_jButton1_actionAdapter(this));
    jButton2.setBackground(new Color(220, 230, 255));
    jButton2.setFont(new Font("Dialog", Font.BOLD, 12));
    jButton2.setForeground(new Color(0, 0, 60));
    jButton2.setText("Обновить");
    jButton2.setBounds(new Rectangle(421, 481, 94, 23));
    jButton2.addActionListener(new AppGarmeZa_jButton2_actionAdapter(this));
    jPanel1.setBounds(new Rectangle(12, 342, 731, 125));
    jPanel1.setBackground(new Color(247, 247, 255));
    jPanel1.setLayout(null);
    jPanel2.setBackground(new Color(247, 247, 255));
    jPanel2.setBounds(new Rectangle(12, 92, 446, 231));
    jPanel3.setBounds(new Rectangle(475, 92, 371, 229));
    jPanel3.setBackground(new Color(247, 247, 255));
    jPanel4.setBounds(new Rectangle(0, 22, 731, 50));
    jPanel4.setBackground(new Color(247, 247, 255));
    jLabel6.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 12));
    jLabel8.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 12));
    jLabel9.setFont(new Font("SansSerif", Font.BOLD | Font.ITALIC, 12));
    jLabel6.setForeground(new Color(180, 0, 80));
    jLabel8.setForeground(new Color(180, 0, 80));
    jLabel9.setForeground(new Color(180, 0, 80));
    jLabel6.setText("Решение:");
    jLabel6.setBounds(new Rectangle(15, 324, 97, 17));
    jLabel8.setText("Графическая иллюстрация:");
    jLabel8.setBounds(new Rectangle(10, 72, 254, 17));
    jLabel9.setText("Зададим величины:");
    jLabel9.setBounds(new Rectangle(476, 72, 146, 17));
    jButton5.setBounds(new Rectangle(500, 85, 100, 23));
    jButton5.setText("Проверить");
    jButton5.setForeground(new Color(0, 0, 120));
    jButton5.setFont(new Font("SansSerif", Font.BOLD, 9));
    jButton5.setVisible(false);
    jButton5.setBackground(new Color(247, 247, 255));
    jButton5.addActionListener(new AppGarmeZa_jButton5_actionAdapter(this));
    RB1.setBackground(new Color(255, 255, 255));
    RB1.setForeground(new Color(0, 0, 60));
    RB1.setText("");
    RB1.setBounds(new Rectangle(0, 20, 403, 25));
    RB1.addItemListener(new AppGarmeZa_RB1_itemAdapter(this));
    RB2.setBackground(new Color(255, 255, 255));
    RB2.setForeground(new Color(0, 0, 60));
    RB2.setText("");
    RB2.setBounds(new Rectangle(0, 40, 403, 25));
    RB2.addItemListener(new AppGarmeZa_RB2_itemAdapter(this));
    RB3.setBackground(new Color(255, 255, 255));
    RB3.setForeground(new Color(0, 0, 60));
    RB3.setText("");
    RB3.setBounds(new Rectangle(0, 60, 403, 25));
    RB3.addItemListener(new AppGarmeZa_RB3_itemAdapter(this));
    RB1_2.setBackground(Color.white);
    RB1_2.setForeground(new Color(0, 0, 60));
    RB1_2.setBounds(new Rectangle(56, 144, 103, 25));
    RB1_2.addItemListener(new AppGarmeZa_RB1_2_itemAdapter(this));
    RB2_2.setBounds(new Rectangle(56, 177, 103, 25));
    RB2_2.addItemListener(new AppGarmeZa_RB2_2_itemAdapter(this));
    RB2_2.setForeground(new Color(0, 0, 60));
    RB2_2.setBackground(Color.white);
    CB1.setBackground(Color.white);
    CB1.setBounds(new Rectangle(56, 163, 13, 18));
    CB1.addItemListener(new AppGarmeZa_CB1_itemAdapter(this));
    CB2.setBackground(Color.white);
    CB2.setBounds(new Rectangle(56, 163, 13, 18));
    CB2.addItemListener(new AppGarmeZa_CB2_itemAdapter(this));
    CB3.setBackground(Color.white);
    CB3.setBounds(new Rectangle(56, 163, 13, 18));
    CB3.addItemListener(new AppGarmeZa_CB3_itemAdapter(this));
    CB4.setBackground(Color.white);
    CB4.setBounds(new Rectangle(56, 163, 13, 18));
    CB4.addItemListener(new AppGarmeZa_CB4_itemAdapter(this));
    CB5.setBackground(Color.white);
    CB5.setBounds(new Rectangle(56, 163, 13, 18));
    CB5.addItemListener(new AppGarmeZa_CB5_itemAdapter(this));
    ComB.setBackground(new Color(220, 230, 255));
    ComB.setForeground(new Color(0, 0, 60));
    ComB.setBounds(new Rectangle(196, 163, 39, 21));
    ComB.addItemListener(new AppGarmeZa_ComB_itemAdapter(this));
    ComB.addItem("");
    ComB .addItem("=");
    ComB.addItem("<");
    ComB.addItem(">");
    B1.addActionListener(new AppGarmeZa_B1_actionAdapter(this));
    B1.setBounds(new Rectangle(55, 249, 85, 23));
    B1.setText("Проверить");
    B1.setForeground(new Color(0, 0, 60));
    B1.setBackground(new Color(220, 230, 255));
    B1.setFont(new Font("Dialog", Font.BOLD, 12));
    RBG.add(RB1);
    RBG.add(RB2);
    RBG.add(RB3);
    RBG.add(RB4);
    RBG_2.add(RB1_2);
    RBG_2.add(RB2_2);
    RBG_2.add(RB3_2);
    getContentPane().add(jButton5, null);
    getContentPane().add(jLabel8, null);
    getContentPane().add(jLabel6, null);
    getContentPane().add(jPanel3, null);
    getContentPane().add(jPanel2, null);
    getContentPane().add(jPanel1, null);
    getContentPane().add(jPanel4, null);
    getContentPane().add(RB1, null);
    getContentPane().add(RB2, null);
    getContentPane().add(RB3, null);
    getContentPane().add(RB1_2, null);
    getContentPane().add(RB2_2, null);
    getContentPane().add(RB3_2, null);
    getContentPane().add(RB4, null);
    getContentPane().add(CB1, null);
    getContentPane().add(CB2, null);
    getContentPane().add(CB3, null);
    getContentPane().add(CB4, null);
    getContentPane().add(CB5, null);
    getContentPane().add(ComB, null);
    getContentPane().add(B1, null);
    getContentPane().add(jLabel1, null);
    getContentPane().add(jLabel9, null);
    getContentPane().add(jButton2, null);
    getContentPane().add(jButton1, null);
    // Adding a component to jPanel1 removes it from the content pane it was added to above, so the
    // answer controls end up inside jPanel1 and their bounds are relative to it.
    jPanel1.add(RB1, null);
    jPanel1.add(RB2, null);
    jPanel1.add(RB3, null);
    jPanel1.add(RB4, null);
    jPanel1.add(RB1_2, null);
    jPanel1.add(RB2_2, null);
    jPanel1.add(RB3_2, null);
    jPanel1.add(jButton5, null);
    jPanel1.add(CB1, null);
    jPanel1.add(CB2, null);
    jPanel1.add(CB3, null);
    jPanel1.add(CB4, null);
    jPanel1.add(CB5, null);
    jPanel1.add(ComB, null);
    jPanel1.add(B1, null);
    // The radio buttons start hidden; RB1 to RB3 appear at step 4 through RB_SHOW_YES, and the
    // Да/Нет pair when paint calls RB_2_SHOW_YES.
    RB1.setVisible(false);
    RB2.setVisible(false);
    RB3.setVisible(false);
    RB1_2.setVisible(false);
    RB2_2.setVisible(false);
    RB4.setVisible(false);
    RB3_2.setVisible(false);
  }
 
  
  // Панель с условием задачи
  class Panel_mypaint4 extends JPanel 
  {
    public void paintComponent(Graphics g)
    {
      

      super.paintComponent(g);
       // Stringer is called statically by every panel, so each paint hands it its own Graphics
       // before drawing.
       Stringer.setGraphics(g);
       
      g.setColor(new Color(180, 0, 80));
      Stringer.fonts[0] = new Font("SansSerif",Font.BOLD | Font.ITALIC,12);
      Stringer.drawString("Задача:", 5, 15);
      
      Stringer.fonts[0] = new Font("SansSerif",Font.BOLD, 14);
      g.setColor(new Color(0,0,80));
      
      Stringer.drawString(      
             "Найти минимум функции f(x) = 7x&{1}{2} - 7x_{1} + x&{2}{2} + x_{2}   с ограничениями g_{1}(x)= x_{1} + x_{2} - 5 ≤ 0"
                              ,60,15);
      Stringer.drawString("g_{2}(x)= - x_{1} ≤ 0",  60, 30); 
      Stringer.drawString("g_{3}(x)= - x_{2} ≤ 0 ≤ 0", 60, 45);                   
      Stringer.drawString(      "методом барьерных функций", 185, 35);  
       
      
         
   }
  }
  
  
  // Панель пошагового решения
  static class Panel_mypaint extends JPanel 
  {
    private final AppGarmeZa owner;
    
    Panel_mypaint(AppGarmeZa owner)
    {
      this.owner = owner;
    }
    
    /**
     * Draws the text for step sh and, at the question steps, grades the answer when check is 1,
     * updating misYES or misNO, Otvet_YES and the enabled state of the controls; check is cleared
     * within the step's block so a single request is counted once.
     */
    public void paintComponent(Graphics g)
    {
      
      super.paintComponent(g);
      Stringer.setGraphics(g);
      Stringer1.setGraphics(g);
      Stringer2.setGraphics(g);
      
      
      // White card over the panel background; the 670x122 box is the area the step text uses.
      g.setColor(new Color(255, 255, 255));
      g.fillRect(0, 0, 670, 122);
      g.setColor(new Color(157, 187, 255));
      g.drawRect(0, 0, 670, 122);
      g.setColor( Color.red );
      g.setFont(  new Font("SansSerif",   Font.BOLD | Font.ITALIC, 14) );
     
      // Steps 1 to 4 are numbered "1." to "4."; from step 5 the number is kk.(sh-4), so sh 6 with
      // kk 1 shows 1.2.
      if(owner.sh!=0){
      if(owner.sh!=1 && owner.sh!=2 && owner.sh!=3 && owner.sh!=4) {
        g.setFont(  new Font("SansSerif",   Font.BOLD | Font.ITALIC, 14) );
        Stringer.drawString( "" + owner.kk + "." + (owner.sh-4), 8, 28);  // Номер этажпа
      }
      else                                          // Номера шагов
      Stringer.drawString( " " + owner.sh + ".", 8, 28);  // Номер этажпа
      }
        
      
     // The labels are rewritten on every paint, replacing the texts set in jbInit.
     owner.jLabel1.setText("Тестовый пример с запланированными ошибками");   
     owner.jButton1.setText("Следующий шаг");
     owner.jButton2.setText("Обновить");
     owner.jLabel6.setText("Решение:");
     owner.jLabel8.setText("Графическая иллюстрация:");
     owner.jLabel9.setText("Зададим величины:");
    
     // Вывод
     if(owner.sh==0){
       g.setColor(new Color(0, 0, 60));
    Stringer.drawString(
"При выполнении данного задания правильность ваших ответов будет учитываться", 33, 55);} 
     
     
     if(owner.sh==1){
       g.setColor(new Color(0, 0, 60));
       
       // Builds the text of f from a, b, k and d, writing each later coefficient as its absolute
       // value after a + or - sign; with 7, -7, 1, 1 the terms read 7, then - 7, + 1 and + 1.
       owner. f = "";
        owner.f  = owner.f + Math.round(owner.a) + "*x&{1}{2}";
        if (owner.b<0) 
        owner.f = owner.f + " - " + Math.round(Math.abs(owner.b)) + "*x_{1}";
        else
       owner.f = owner.f + " + " + Math.round(Math.abs(owner.b)) + "*x_{1}";
       if (owner.k<0)
         owner.f = owner.f + " - " + Math.round(Math.abs(owner.k)) + "*x&{2}{2}";
       else
         owner.f = owner.f + " + " + Math.round(Math.abs(owner.k)) + "*x&{2}{2}";
       if (owner.d<0)
         owner.f = owner.f + " - " + Math.round(Math.abs(owner.d)) + "*x_{2}";
       else
         owner.f = owner.f + " + " + Math.round(Math.abs(owner.d)) + "*x_{2}";

Stringer.drawString("Строим линии уровня функции f(x) = "+owner.f, 33, 28); 
     }
    
     
          
     if(owner.sh==2){
       g.setColor(new Color(0, 0, 60));
      Stringer.drawString( "Строим область ограничений: ", 33, 28); 
      Stringer.drawString("g_{1}(x)= x_{1} + x_{2} - 5 ≤ 0",  33, 48);
      Stringer.drawString("g_{2}(x)= - x_{1} ≤ 0",  33, 68);
      Stringer.drawString("g_{3}(x)= - x_{2} ≤ 0",  33, 88);
     }
       
       
      if(owner.sh==3){
       g.setColor(new Color(0, 0, 60));
       g.setFont(  new Font("SansSerif",  Font.BOLD, 14) );
      Stringer.drawString("Задаем начальную точку x_{0} = (" + owner.x00_1 + ";" + owner.x00_2 + ")", 33, 28);
      }
    
       if(owner.sh==4){
         // Each paint of step 4 closes the way forward again; only the correct Да below reopens
         // it.
         owner.Otvet_YES = 0;
         owner.formula_draw = 0;
       g.setColor(new Color(0, 0, 60));
       // The buttons sit left of the three formula lines drawn at y 45, 65 and 85.
       owner.RB1.setBounds( new Rectangle(43,  30,  20, 25) ); 
       owner.RB2.setBounds( new Rectangle(43,  50,  20, 25) );
       owner.RB3.setBounds( new Rectangle(43,  70,  20, 25) );
       
      Stringer.drawString( "По какой из формул составим вспомогательную функцию F(x,r^{k})", 33, 28); 
      
      Stringer.drawString( "F(x,r^{k}) = f(x) - P(x,r^{k}), где P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", 63, 45);
      Stringer.drawString( "F(x,r^{k}) = f(x) + P(x,r^{k}), где P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", 63, 65);
      Stringer.drawString( "F(x,r^{k}) = f(x) * P(x,r^{k}), где P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", 63, 85);
      
      // Shown for the first question only: hiding it again below for the second one would make
      // every paint ask for another.
      if(owner.check_2!=2) owner.B1.setVisible(true);
      owner.B1.setBounds( new Rectangle(220, 95, 105,23) ); 
     
      // A selected option is redrawn in blue; it is graded only when check is 1, so a wrong pick
      // adds to misNO once per press of B1.
      if(owner.RB1.isSelected()){g.setColor(Color.blue);
      Stringer.drawString( "F(x,r^{k}) = f(x) - P(x,r^{k}), где P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", 63, 45);
        if(owner.check==1){ g.setColor(Color.red);
         Stringer.drawString("Неверно", 490, 45);
         Stringer2.drawString("-",149,45);
         owner.misNO = owner.misNO+1;
    
        }
      }
      if(owner.RB2.isSelected()){g.setColor(Color.blue);
      Stringer.drawString( "F(x,r^{k}) = f(x) + P(x,r^{k}), где P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", 63, 65);
        
         // RB2 is the correct formula: the three buttons are locked and B1 becomes a "next" button
         // whose press moves check_2 from 1 to 2.
         if(owner.check==1){ g.setColor(Color.blue);
         Stringer.drawString("Верно", 490, 65);
         owner.RB1.setEnabled(false);
         owner.RB2.setEnabled(false);
         owner.RB3.setEnabled(false);
         
         
         owner.B1.setText("Дальше");
         // After B1 sets check_2 to 2, the next paint still sees RB2 selected with check at 1; the
         // guard keeps that paint from counting the right answer a second time.
         if(owner.check_2!=2){
         owner.check_2 = 1; 
         owner.misYES = owner.misYES+1;
         }
         
         
          }
      }
       if(owner.RB3.isSelected()){g.setColor(Color.blue);
       Stringer.drawString( "F(x,r^{k}) = f(x) * P(x,r^{k}), где P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", 63, 85);
        
         if(owner.check==1){ g.setColor(Color.red);
         Stringer.drawString("Неверно", 490, 85);
         Stringer2.drawString("*",149,87);
         owner.misNO = owner.misNO+1;
  
         }
      }  
         
       
       // Second question of step 4, reached after B1 is pressed with check_2 at 1: the formula
       // choice is hidden and a white box covers its lines before the full F for this task is
       // drawn.
       if(owner.check_2==2){g.setColor(Color.blue);
         owner.formula_draw = 1;
         owner.B1.setVisible(false);
         owner.RB_SHOW_NO();
         
         g.setColor(new Color(255, 255, 255));
         g.fillRect(33,5,535,92);
         
         g.setColor(Color.blue);
         
         g.setColor(new Color(0, 0, 60));  
        
         Stringer.drawString( "Bспомогательная функцая имеет следующий общий вид :", 33, 28); 
         // Uses the f text built at step 1 or by jPanel2, plus the constraint texts in ogr1 to
         // ogr3.
         Stringer.drawString("F(x,r^{k})=" + owner.f + " - r^{k}*[(1/(" + owner.ogr1 + ")) + (1/(" + owner.ogr2 + ")) + (1/(" + owner.ogr3 + "))]", 23, 48);
         owner.RB1_2.setBounds( new Rectangle(433,  60,  20, 25)); 
         owner.RB2_2.setBounds( new Rectangle(433,  80,  20, 25) );
        
         owner.RB_2_SHOW_YES();
         
         /////////////
         g.setColor(Color.darkGray);
         Stringer.drawString(
                      "Здесь число k соответствует номеру итерации ", 
         23,83 );
          g.setColor(new Color(0, 0, 60));
         Stringer.drawString( "Да", 453, 75);
         Stringer.drawString( "Нет", 453, 95);
         ////////////
         
          
         if(owner.RB1_2.isSelected()){
           // Да is correct: both answers are locked and Otvet_YES opens jButton1; misYES grows
           // only on the paint where check is 1, set by the selection itself.
           g.setColor(Color.blue);Stringer.drawString( "Да", 453, 75);
         g.setColor(Color.blue);
         Stringer.drawString("Верно", 570, 75);
         owner.RB1_2.setEnabled(false);
         owner.RB2_2.setEnabled(false); 
         if(owner.check==1) owner.misYES = owner.misYES+1;
         owner.Otvet_YES = 1;
         }
         
         // Нет is wrong; unlike the formula question, the buttons stay enabled so Да can still be
         // chosen.
         if(owner.RB2_2.isSelected()){
           g.setColor(Color.blue);Stringer.drawString( "Нет", 453, 95);
           g.setColor(Color.red);
         Stringer.drawString("Неверно", 570, 95);
         if(owner.check==1) owner.misNO = owner.misNO+1;
        
         }
         
        
       }
       // Clears the grading request after step 4 is painted so later repaints do not count the
       // same answer again.
       owner.check = 0;
       }//Конец выбора из формул 
      
       if(owner.sh==5){
         // B1 is disabled once the question is answered right, which later paints must keep.
         if(owner.B1.isEnabled()) owner.Otvet_YES = 0;
         g.setColor(new Color(0, 0, 60));
         
         owner.B1.setBounds(new Rectangle(380, 88, 105,23));     
         
        
        // At kk 0 the r multiplier is shown as r/10, 10.0 instead of 100.0, so CB5 is the box to
        // tick; the other terms keep their true signs, with -b printed as 7.0 after a minus.
        if(owner.kk==0){
        Stringer.drawString( 
              "Полагаем k = " + owner.kk + " , составим вспомогательную функцию F(x,r^{ " + owner.kk + "}) :"
              ,33, 28);
        Stringer.drawString( 
              "F(x,r^{k})=" + owner.a + "x&{1}{2}-" + -owner.b + "x_{1}+" + owner.d + "x&{2}{2}+" + owner.k + "x_{2}-" + owner.r/10 + "*[(1/(" + owner.ogr1 + "))+(1/(" + owner.ogr2 + "))+(1/(" + owner.ogr3 + "))]"
              ,23, 58);
        
        
              owner.B1.setVisible(true);
              owner.B1.setText("Проверить");
        /////Чекбоксы
              g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
        // Each box x is 23, where the formula starts, plus the bold-14 width of the text before a
        // coefficient and the bold-10 width of the small index characters before it, so the box
        // lands under that coefficient.
        FontMetrics Fm= g.getFontMetrics();
        owner.j  = Fm.stringWidth("F(x,r)=");
        g.setFont(  new Font("SansSerif",   Font.BOLD, 10) );
        FontMetrics Fm2= g.getFontMetrics();
        owner.j1 = Fm2.stringWidth("k");
          owner.CB1.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a+"x-");
        owner.j1 = Fm2.stringWidth("k2");
        owner.CB2.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
            
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a+"x-" + -owner.b +"x+");
        owner.j1 = Fm2.stringWidth("k22");
          owner.CB3.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
          
          owner.j  = Fm.stringWidth("F(x,r)="+ owner.a+"x-" + -owner.b +"x+"+ owner.d+"x+");
        owner.j1 = Fm2.stringWidth("k222");
          owner.CB4.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
           owner.j  = Fm.stringWidth("F(x,r)="+ owner.a+"x-" + -owner.b +"x+"+ owner.d+"x+"+ owner.k+"x-");
        owner.j1 = Fm2.stringWidth("k2222");
          owner.CB5.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
       }
        
        // At kk 1 the x1 term is shown with + instead of -, so CB2 is the correct box.
        if(owner.kk==1){
        Stringer.drawString( 
              "Полагаем k = " + owner.kk + " , составим вспомогательную функцию F(x,r^{ " + owner.kk + "}) :"
              ,33, 28);         
        Stringer.drawString( 
              "F(x,r^{k})=" + owner.a + "x&{1}{2}+" + -owner.b + "x_{1}+" + owner.d + "x&{2}{2}+" + owner.k + "x_{2}-" + owner.r + "*[(1/(" + owner.ogr1 + "))+(1/(" + owner.ogr2 + "))+(1/(" + owner.ogr3 + "))]"
              ,23, 58);
              owner.B1.setVisible(true);
              owner.B1.setText("Проверить");
        /////Чекбоксы
              g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
        FontMetrics Fm= g.getFontMetrics();
        owner.j  = Fm.stringWidth("F(x,r)=");
        g.setFont(  new Font("SansSerif",   Font.BOLD, 10) );
        FontMetrics Fm2= g.getFontMetrics();
        owner.j1 = Fm2.stringWidth("k");
          owner.CB1.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x+");
        owner.j1 = Fm2.stringWidth("k2");
        owner.CB2.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
            
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a+"x+" +-owner.b +"x+");
        owner.j1 = Fm2.stringWidth("k22");
          owner.CB3.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
          
          owner.j  = Fm.stringWidth("F(x,r)="+ owner.a+"x+" + -owner.b +"x+"+ owner.d+"x+");
        owner.j1 = Fm2.stringWidth("k222");
          owner.CB4.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
           owner.j  = Fm.stringWidth("F(x,r)="+ owner.a+"x+" + -owner.b +"x+"+ owner.d+"x+"+ owner.k+"x-");
        owner.j1 = Fm2.stringWidth("k2222");
          owner.CB5.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
        }
        
        // At kk 2 the x1² coefficient is negated to -7.0, so CB1 is the correct box.
        if(owner.kk==2){
        Stringer.drawString( 
              "Полагаем k = " + owner.kk + " , составим вспомогательную функцию F(x,r^{ " + owner.kk + "}) :"
              ,33, 28);
        Stringer.drawString( 
              "F(x,r^{k})=" + -owner.a + "x&{1}{2}-" + -owner.b + "x_{1}+" + owner.d + "x&{2}{2}+" + owner.k + "x_{2}-" + owner.r + "*[(1/(" + owner.ogr1 + "))+(1/(" + owner.ogr2 + "))+(1/(" + owner.ogr3 + "))]"
              ,23, 58);
               owner.B1.setVisible(true);
               owner.B1.setText("Проверить");
        /////Чекбоксы
              g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
        FontMetrics Fm= g.getFontMetrics();
        owner.j  = Fm.stringWidth("F(x,r)=");
        g.setFont(  new Font("SansSerif",   Font.BOLD, 10) );
        FontMetrics Fm2= g.getFontMetrics();
        owner.j1 = Fm2.stringWidth("k");
          owner.CB1.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
        owner.j  = Fm.stringWidth("F(x,r)="+ -owner.a +"x-");
        owner.j1 = Fm2.stringWidth("k2");
        owner.CB2.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
            
        owner.j  = Fm.stringWidth("F(x,r)="+ -owner.a +"x-" +-owner.b +"x+");
        owner.j1 = Fm2.stringWidth("k22");
          owner.CB3.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
          
          owner.j  = Fm.stringWidth("F(x,r)="+ -owner.a +"x-" + -owner.b +"x+"+ owner.d+"x+");
        owner.j1 = Fm2.stringWidth("k222");
          owner.CB4.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
           owner.j  = Fm.stringWidth("F(x,r)="+ -owner.a +"x-" + -owner.b +"x+"+ owner.d+"x+"+ owner.k+"x-");
        owner.j1 = Fm2.stringWidth("k2222");
          owner.CB5.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        }
        
        // At kk 3 the x2 term is shown with -, so CB4 is the correct box.
        if(owner.kk==3){
        Stringer.drawString( 
              "Полагаем k = " + owner.kk + " , составим вспомогательную функцию F(x,r^{ " + owner.kk + "}) :"
              ,33, 28);
        Stringer.drawString( 
              "F(x,r^{k})=" + owner.a + "x&{1}{2}-" + -owner.b + "x_{1}+" + owner.d + "x&{2}{2}-" + owner.k + "x_{2}-" + owner.r + "*[(1/(" + owner.ogr1 + "))+(1/(" + owner.ogr2 + "))+(1/(" + owner.ogr3 + "))]"
              ,23, 58);
               owner.B1.setVisible(true);
               owner.B1.setText("Проверить");
        /////Чекбоксы
              g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
        FontMetrics Fm= g.getFontMetrics();
        owner.j  = Fm.stringWidth("F(x,r)=");
        g.setFont(  new Font("SansSerif",   Font.BOLD, 10) );
        FontMetrics Fm2= g.getFontMetrics();
        owner.j1 = Fm2.stringWidth("k");
          owner.CB1.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-");
        owner.j1 = Fm2.stringWidth("k2");
        owner.CB2.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
            
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-" +-owner.b +"x+");
        owner.j1 = Fm2.stringWidth("k22");
          owner.CB3.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
          
          owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-" + -owner.b +"x+"+ owner.d+"x-");
        owner.j1 = Fm2.stringWidth("k222");
          owner.CB4.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
           owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-" + -owner.b +"x+"+ owner.d+"x-"+ owner.k+"x-");
        owner.j1 = Fm2.stringWidth("k2222");
          owner.CB5.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
        }
        
         // At kk 4 the x2² term is shown with -, so CB3 is the correct box.
         if(owner.kk==4){
        Stringer.drawString( 
              "Полагаем k = " + owner.kk + " , составим вспомогательную функцию F(x,r^{ " + owner.kk + "}) :"
              ,33, 28);
        Stringer.drawString( 
              "F(x,r^{k})=" + owner.a + "x&{1}{2}-" + -owner.b + "x_{1}-" + owner.d + "x&{2}{2}+" + owner.k + "x_{2}-" + owner.r + "*[(1/(" + owner.ogr1 + "))+(1/(" + owner.ogr2 + "))+(1/(" + owner.ogr3 + "))]"
              ,23, 58);
               owner.B1.setVisible(true);
               owner.B1.setText("Проверить");
        /////Чекбоксы
              g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
        FontMetrics Fm= g.getFontMetrics();
        owner.j  = Fm.stringWidth("F(x,r)=");
        g.setFont(  new Font("SansSerif",   Font.BOLD, 10) );
        FontMetrics Fm2= g.getFontMetrics();
        owner.j1 = Fm2.stringWidth("k");
          owner.CB1.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-");
        owner.j1 = Fm2.stringWidth("k2");
        owner.CB2.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
            
        owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-" +-owner.b +"x-");
        owner.j1 = Fm2.stringWidth("k22");
          owner.CB3.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
          
          owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-" + -owner.b +"x-"+ owner.d+"x+");
        owner.j1 = Fm2.stringWidth("k222");
          owner.CB4.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        
           owner.j  = Fm.stringWidth("F(x,r)="+ owner.a +"x-" + -owner.b +"x-"+ owner.d+"x+"+ owner.k+"x-");
        owner.j1 = Fm2.stringWidth("k2222");
          owner.CB5.setBounds( new Rectangle(23+owner.j+owner.j1, 63, 13,18));
        }
        
         
        
        Stringer.drawString( 
              "Какое значение введено неверно?", 33, 103);
        
      // A wrong answer reaches here over two paints: B1 sets NO to 1, the NO==1 branch below
      // unticks the boxes and clears NO while check stays 1, and the next paint shows "Неверно"
      // and counts the miss. For kk above 4, B1 leaves NO at 0, so this shows at once. The white
      // box erases an earlier verdict.
      if(owner.NO==0 && owner.check==1){ 
       g.setColor(new Color(255, 255, 255));
       g.fillRect(340,80, 195, 30);
        g.setColor(Color.red);
        Stringer.drawString("Неверно", 510, 103);  
        owner.misNO = owner.misNO+1;
      owner.check = 0;  
      }
      
      if(owner.NO==1){owner.CB1.setSelected(false);
      owner.CB2.setSelected(false);owner.CB3.setSelected(false);owner.CB4.setSelected(false);
      owner.CB5.setSelected(false);owner.NO = 0;}
      
      // Correct box: all boxes and B1 are locked, which also keeps Otvet_YES from being cleared on
      // later paints of this step, and a red stroke with the right value is drawn over the wrong
      // term.
      if(owner.NO==2){ 
       g.setColor(new Color(255, 255, 255));
       g.fillRect(340,80, 195, 30);
        g.setColor(Color.blue);
        Stringer.drawString("Верно", 510, 103);  
        owner.CB1.setEnabled(false);owner.CB2.setEnabled(false);owner.CB3.setEnabled(false);
        owner.CB4.setEnabled(false);owner.CB5.setEnabled(false);owner.B1.setEnabled(false);
        
        if (owner.kk==0){
        g.setColor(Color.red);
        // nado moves the stroke to the term for this kk; for kk 0 it is -140, so the stroke runs
        // from x 245 to 255 and the text starts at 235.
        owner.nado = -140; owner.nado2 = 10;
        g.drawLine(105-owner.nado,75-owner.nado2,115-owner.nado,55-owner.nado2);
        g.drawLine(106-owner.nado,75-owner.nado2,116-owner.nado,55-owner.nado2);
        Stringer.drawString("-100",95-owner.nado,55-owner.nado2-3);}
        
        if (owner.kk==1) {
        g.setColor(Color.red);
        owner.nado = -15; owner.nado2 = 10;
        g.drawLine(105-owner.nado,75-owner.nado2,115-owner.nado,55-owner.nado2);
        g.drawLine(106-owner.nado,75-owner.nado2,116-owner.nado,55-owner.nado2);
        Stringer.drawString(" -7x_{1}",95-owner.nado,55-owner.nado2-3);}
        
        if (owner.kk==2) {
        g.setColor(Color.red);
        owner.nado = 20; owner.nado2 = 10;
        g.drawLine(105-owner.nado,75-owner.nado2,115-owner.nado,55-owner.nado2);
        g.drawLine(106-owner.nado,75-owner.nado2,116-owner.nado,55-owner.nado2);
        Stringer.drawString(" +7x&{1}{2}",95-owner.nado,55-owner.nado2-3);}
        
        if (owner.kk==3) {
        g.setColor(Color.red);
        owner.nado = -95; owner.nado2 = 10;
        g.drawLine(105-owner.nado,75-owner.nado2,115-owner.nado,55-owner.nado2);
        g.drawLine(106-owner.nado,75-owner.nado2,116-owner.nado,55-owner.nado2);
        Stringer.drawString(" +1x_{2}",95-owner.nado,55-owner.nado2-3);}
        
        if (owner.kk==4) {
        g.setColor(Color.red);
        owner.nado = -50; owner.nado2 = 10;
        g.drawLine(105-owner.nado,75-owner.nado2,115-owner.nado,55-owner.nado2);
        g.drawLine(106-owner.nado,75-owner.nado2,116-owner.nado,55-owner.nado2);
        Stringer.drawString(" +1x&{2}{2}",95-owner.nado,55-owner.nado2-3);}
        
        owner.Otvet_YES = 1;
        owner.NO = 0;
      owner.check = 0; 
      owner.misYES = owner.misYES+1;
      }
      
      }///////////////////////////////////////////
      
       
      if(owner.sh==6){
       
             
        // Solves the subproblem during paint, once for each k: its result takes row kk of T, and
        // later repaints of step 6 show it again.
        if(owner.ot<=owner.kk) owner.findmin(owner.x0_1,owner.x0_2);
        g.setColor(new Color(0, 0, 60));
        g.setFont(  new Font("SansSerif",  Font.BOLD, 14) );
         
        Stringer.drawString( "Найдем безусловный минимум вспомогательной функции F(x,r^{ " + owner.kk + "})" , 33, 28);
        Stringer.drawString( "методом градиентного спуска с дроблением шага с начальной точкой : ", 8, 48);
        // Coordinates are shown rounded by okr; x0 is the start used for this k and x1 the
        // minimizer findmin left.
        Stringer.drawString( 
        "x^{0} = ( " + owner.okr(owner.x0_1) + ", " + owner.okr(owner.x0_2) + " ). В результате решения безусловный минимум " , 8, 68);
        Stringer.drawString( "равен x*(r^{ " + owner.kk + "}) = ( " + owner.okr(owner.x1_1) + ", " + owner.okr(owner.x1_2) + " )." , 8, 88);  
        }
    
      if(owner.sh==7){
       
       g.setColor(new Color(0, 0, 60));
       g.setFont(  new Font("SansSerif",  Font.BOLD, 14) );
          
         Stringer.drawString( 
             "Найдем значение штрафной функции в точке безусловного минимума функции F(x,r^{" + owner.kk + "})." , 33, 28);
         // Shows P at the minimizer as r times the three reciprocals: ogr_s_x writes each g_j with
         // the point's coordinates and ogr_s_z gives 1/g_j, both read from x1_1 and x1_2. The
         // final value is znach from the proverka call at the end of findmin, so step 6 must have
         // run for this k first.
         Stringer.drawString( 
             "P(x*(r^{k}),r^{k})=" + owner.okr(owner.r) + "*[ (1/(" + owner.ogr_s_x(1) + "))+(1/(" + owner.ogr_s_x(2) + "))+(1/(" + owner.ogr_s_x(3) + "))]=" , 8, 48);
         Stringer.drawString( 
             "=" + owner.okr(owner.r) + "*[" + owner.okr(owner.ogr_s_z(1)) + "+" + owner.okr(owner.ogr_s_z(2)) + "+" + owner.okr(owner.ogr_s_z(3)) + "]=" + owner.znach , 8, 68);
         
         }
    
      if(owner.sh==8){
                // Otvet_YES stays 0 until Нет is confirmed as right; jButton1 is also disabled
                // below, so a correct Да ends the exercise here.
                owner.Otvet_YES = 0;
                g.setColor(new Color(0, 0, 60));
          
          Stringer.drawString( 
         "Проверим выполнения критерия остановки :",33, 28);
          g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
          // Places the combo box just after the measured width of the |P| text, which starts at x
          // 118, and writes ε = 0.1 after it.
          FontMetrics Fm=g.getFontMetrics();
          owner.j = Fm.stringWidth( "|P(x*(r" + owner.kk + "),r" + owner.kk + ")| = " + Math.abs(owner.okr(owner.znach1)) + " ");
          owner.ComB.setBounds(new Rectangle(118+ owner.j, 33, 40, 21));
          Stringer.drawString( "ε = 0.1", 118+ owner.j+42,48);
          
          Stringer.drawString( 
              "|P(x*(r^{ " + owner.kk + "}),r^{ " + owner.kk + "})| = " + Math.abs(owner.okr(owner.znach1))
              ,118,48 );
          
          // znak encodes how |P| compares with ε: 1 for =, 2 for <, 3 for >, matching the combo
          // box indices. The test uses the unrounded znach1; |P| = 557.14, for example, gives 3,
          // so ">" is the right choice.
          if(Math.abs(owner.znach1)==0.1) owner.znak = 1;
          if(Math.abs(owner.znach1)<0.1)  owner.znak = 2;
          if(Math.abs(owner.znach1)>0.1)  owner.znak = 3;
          owner.znak_last = owner.znak;
          
        // On a matching sign the combo box is hidden and the line is redrawn with the sign filled
        // in, followed by the Да/Нет question whether the search can stop.
        if(owner.ComB.getSelectedIndex()==owner.znak)
          {
            
          g.setColor(new Color(255, 255, 255));
          g.fillRect(340,80, 195, 30);
          owner.ComB.setVisible(false);
          
          g.setColor(new Color(255, 255, 255));
          g.fillRect(33,5,535,92);
          g.setColor(new Color(0, 0, 60));
          Stringer.drawString( 
         "Проверим выполнения критерия остановки :",33, 28);                          
          if(Math.abs(owner.znach1)==0.1) Stringer.drawString( 
              "|P(x*(r^{ " + owner.kk + "}),r^{ " + owner.kk + "})| = " + Math.abs(owner.okr(owner.znach1)) + " = ε = 0.1"
              ,118,48 );
          
          if(Math.abs(owner.znach1)<0.1) Stringer.drawString( 
              "|P(x*(r^{ " + owner.kk + "}),r^{ " + owner.kk + "})| = " + Math.abs(owner.okr(owner.znach1)) + " < ε = 0.1"
              ,118,48 );
          
          if(Math.abs(owner.znach1)>0.1) Stringer.drawString( 
              "|P(x*(r^{ " + owner.kk + "}),r^{ " + owner.kk + "})| = " + Math.abs(owner.okr(owner.znach1)) + " > ε = 0.1"
              ,118,48 );
     
          owner.RB1_2.setBounds(new  Rectangle(383,  60,  20, 25));
          owner.RB2_2.setBounds(new  Rectangle(383,  80,  20, 25)); 
        
          
          owner.RB_2_SHOW_YES();
          /////////////
          g.setColor(Color.darkGray);
         Stringer.drawString(
                      "На данном этапе поиск можно завершить", 
         23,88 );
          g.setColor(new Color(0, 0, 60));
         Stringer.drawString( "Да", 403, 75);
         Stringer.drawString( "Нет", 403, 95);
         ////////////
         owner.jButton1.setEnabled(false);
          if(owner.RB1_2.isSelected()){
            g.setColor(Color.blue);Stringer.drawString( "Да", 403, 75);
          g.setColor(Color.blue);
         
          // Да is right only when |P| < 0.1 (znak 2); the score then replaces the heading. With
          // misYES 9 and misNO 3 it prints 75 %.
          if (owner.znak==2){Stringer.drawString( "Верно", 520, 75);
          if(owner.check==1) owner.misYES = owner.misYES+1;
          owner.RB1_2.setEnabled(false);
          owner.RB2_2.setEnabled(false);
          
          g.setColor(new Color(255, 255, 255));
          g.fillRect(30,18, 400, 43);
           g.setColor(Color.red);                                
                Stringer.drawString("Процесс поиска закончен", 33, 28);  
                Stringer.drawString("___________________________________________", 33, 33);
                Stringer.drawString("Результат выполнения упражнения: "+Math.round(owner.okr((owner.misYES/(owner.misYES+owner.misNO))*100))+" %", 33, 48);  
          } else { g.setColor(Color.red);
               Stringer.drawString("Неверно", 520, 75);
               if(owner.check==1) owner.misNO = owner.misNO+1;  
          } 
          } 
          if(owner.RB2_2.isSelected()){
          g.setColor(Color.blue);Stringer.drawString( "Нет", 403, 95);
           g.setColor(Color.blue);
           
           // Нет is right whenever |P| is not below 0.1. new_kk and new_r only compute the
           // displayed next k and r; jButton1 applies them when sh passes 8. For r 100 the text
           // shows 100.0/10 = 10.0.
           if (owner.znak!=2){Stringer.drawString("Верно", 520, 95);
               owner.RB1_2.setEnabled(false);
               owner.RB2_2.setEnabled(false);
               if(owner.check==1) owner.misYES = owner.misYES+1;
               Stringer.drawString( 
        "Полагаем k = k + 1 = "+ owner.new_kk(owner.kk)
         , 420,28);
               Stringer.drawString( 
        "r^{ k+1} = r^{ k}/C = " + owner.r + "/10 = " + owner.new_r(owner.r)
         , 420,48);
               
               owner.Otvet_YES = 1;
               owner.jButton1.setEnabled(true); 
              }
          else { g.setColor(Color.red);
               Stringer.drawString("Неверно", 520, 95);
               if(owner.check==1) owner.misNO = owner.misNO+1;  
          }
          }
          
          }
          else {
            // Index 0 is the blank item, so a reset of the combo box is not graded.
            if (owner.ComB.getSelectedIndex()!=0) 
           {g.setColor(Color.red);
            Stringer.drawString("Неверно", 450, 48);
            if(owner.check==1) owner.misNO = owner.misNO+1;}}
          // Clears the grading request so the verdict counts once.
          owner.check = 0;
        }
     
   }
  }
  
  // Переменные для построения графика
  static int gxmin = 0, gxmax = 446, gymin = 0, gymax = 231; // границы окна
 /**
  * gxmin..gxmax and gymin..gymax are the pixel size of jPanel2; xmin..xmax and ymin..ymax is the
  * shown part of the plane, changed by the zoom and shift handlers and reset by jButton2. Being
  * static, they are shared by all instances.
  */
 static double xmin = -4, xmax = 4, ymin = -4, ymax = 4;     // границы рисунка
  
  static class Panel_mypaint1 extends JPanel
   {
    private final AppGarmeZa owner;
    
    Panel_mypaint1(AppGarmeZa owner)
    {
      this.owner = owner;
    }
     
   /**
    * Draws the plot in layers: the feasible region and the g1 line from step 2, axes and ticks
    * always, level lines of f and their centre from step 1, then the stored iterates and, from
    * step 3, the start point.
    */
   public void paintComponent(Graphics g)
    { 
      super.paintComponent(g);
      
      Stringer.setGraphics(g);
      Stringer1.setGraphics(g);
      
      g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
      
      g.setColor(new Color(255, 255, 255));
      g.fillRect(0,0,445,230);
      g.setColor(new Color(157, 187, 255));
      g.drawRect(0,0,445,230);
      
      
    if (owner.sh>=2) {
    g.setColor(new Color(220, 230, 255));
    owner.xPoints[0] = owner.XGra(0)+owner.sdvigX;    owner.yPoints[0] = owner.YGra(5)+owner.sdvigY;
    owner.xPoints[1] = owner.XGra(0)+owner.sdvigX;    owner.yPoints[1] = owner.YGra(0)+owner.sdvigY;
    owner.xPoints[2] = owner.XGra(0)+owner.sdvigX;    owner.yPoints[2] = owner.YGra(0)+owner.sdvigY;
    owner.xPoints[3] = owner.XGra(5)+owner.sdvigX;    owner.yPoints[3] = owner.YGra(0)+owner.sdvigY;
    g.fillPolygon(owner.xPoints,owner.yPoints,4);
    g.setColor(new Color(180, 0, 60));
    Stringer1.drawString("g_{1}(x) ≤ 0",owner.XGra(4.0)+owner.sdvigX,owner.YGra(1.0)+owner.sdvigY);   
    Stringer1.drawString("g_{3}(x) ≤ 0",owner.XGra(3.0)+owner.sdvigX,owner.YGra(-1.0)+owner.sdvigY); 
    Stringer1.drawString("g_{2}(x) ≤ 0",owner.XGra(-1.0)+owner.sdvigX,owner.YGra(4.5)+owner.sdvigY);
    
   
         
    // Draws g1 = 0 as x2 = 5 - t for t from -10 to 10 in steps of 0.05, each segment joining t and
    // t + 0.05.
    double TMin = -10, TMax = 10; 
    double t=TMin;
  
    double DeltaT = 0.05;
        do {
             g.setColor(new Color(0, 0, 60));
             g.drawLine(owner.XGra(owner.XKriv(t))+owner.sdvigX, owner.YGra(owner.YKrivOgr1(t))+owner.sdvigY,
                 owner.XGra(owner.XKriv(t+DeltaT))+owner.sdvigX,owner.YGra(owner.YKrivOgr1(t+DeltaT))+owner.sdvigY);
             t=t+DeltaT;
           }
        while (t<= TMax);
       
       // Dark pieces over the positive half-axes, from 0 to xmax and from 0 to ymax.
       g.drawLine(owner.XGra(0  )+owner.sdvigX,       owner.YGra(0  )+owner.sdvigY,
      owner.XGra(xmax)+owner.sdvigX,       owner.YGra(0)+owner.sdvigY); // ось "X"
     g.drawLine(owner.XGra(0  )+owner.sdvigX,   owner.YGra(AppGarmeZa.ymax)+owner.sdvigY,
      owner.XGra(0  )+owner.sdvigX,     owner.YGra(0  )+owner.sdvigY); // ось "У"
    }
      
      // Full black axes; the horizontal one runs from XGra(xmin) to XGra(xmax) without the x
      // offset, which with the defaults is 0 to 446, the panel's width.
      g.setColor(Color.black);
      g.drawLine( owner.XGra(AppGarmeZa.xmin),owner.YGra(0  )+owner.sdvigY,
                  owner.XGra(AppGarmeZa.xmax),owner.YGra(0  )+owner.sdvigY);
      g.drawLine(  owner.XGra(0  )+owner.sdvigX,owner.YGra(AppGarmeZa.ymax),  
                   owner.XGra(0  )+owner.sdvigX, owner.YGra(AppGarmeZa.ymin));
      
      g.setFont(  new Font("SansSerif",   Font.BOLD, 14) );
     
      // Tick marks and labels for the integers 1 to 19 in each direction; marks that fall outside
      // the panel are clipped by Graphics.
      for(int i=1;i<20;i++){
    g.drawLine(  owner.XGra(0)-3+owner.sdvigX, owner.YGra(-i)+owner.sdvigY,
               owner.XGra(0  )+3+owner.sdvigX, owner.YGra(-i)+owner.sdvigY);
     
      g.drawLine(  owner.XGra(0)-3+owner.sdvigX,owner.YGra(i  )+owner.sdvigY,
              owner.XGra(0  )+3+owner.sdvigX,owner.YGra(i  )+owner.sdvigY);
      
      {int yc=owner.YGra(i)+owner.sdvigY;
      if(yc!=67){Stringer.drawString(String.valueOf(i),owner.XGra(0)-10+owner.sdvigX,owner.YGra(i)+2+owner.sdvigY);}
      }
      {int yc=owner.YGra(-i)+owner.sdvigY;
      if(yc!=297){Stringer.drawString(String.valueOf(-i),owner.XGra(0)-13+owner.sdvigX,owner.YGra(-i)+2+owner.sdvigY);}
      }
      
    }
      for(int i=1;i<20;i++){
      g.drawLine(  owner.XGra(-i)+owner.sdvigX, owner.YGra(0)-3+owner.sdvigY,
                 owner.XGra(-i)+owner.sdvigX, owner.YGra(0)+3+owner.sdvigY);
      g.drawLine(  owner.XGra( i)+owner.sdvigX,  owner.YGra(0)-3+owner.sdvigY,
               owner.XGra( i)+owner.sdvigX, owner.YGra(0)+3+owner.sdvigY);
      {int yc=owner.XGra( i)+owner.sdvigX; 
      if(yc!=342){Stringer.drawString(String.valueOf(i),  owner.XGra( i)-2+owner.sdvigX, owner.YGra(0)+12+owner.sdvigY);}
      }
      {int yc=owner.XGra( -i)+owner.sdvigX; 
      if(yc!=2){ Stringer.drawString( String.valueOf(-i),   owner.XGra(-i)+owner.sdvigX,owner.YGra(0)+12+owner.sdvigY);}
      }
       }
      
     
      // Four level lines f(x) = qq are traced over x1 = t from -10 to 10 in steps of 0.01, each as
      // a lower branch YKriv and an upper branch YKriv1.
      if (owner.sh!=0)
      {
      // m counts steps, n counts drawn steps and w keeps the step number of the last drawn one;
      // all three are reset for each level.
      owner.m = 0; owner.n = 0;owner.w=0;owner.qq=0;
      for(int i=0;i<4;i++)
      {owner.m = 0; owner.n = 0;owner.w=0;
       // qq takes 0, 5, 15 and 30 as i runs from 0 to 3, since i*5 is added to the previous value.
       owner.qq = owner.qq +i*5;
      double TMin = -10, TMax = 10; 
      double t=TMin;
      double DeltaT = 0.01;
      do {
        owner.m  =owner.m+1;   
        g.setColor(Color.blue);
      int yp1=owner.YGra(owner.YKriv(t+DeltaT)),
          yp2=owner.YGra(owner.YKriv1(t+DeltaT));
       // Outside a level curve the square root is of a negative number, giving NaN, and YGra turns
       // NaN into 0 for both branches; requiring different pixel rows at t and t + 0.01 therefore
       // draws only where the curve exists. At qq 0 and t 0.5 the branches are x2 ≈ -1.914 and
       // 0.914.
       if((yp1!=yp2)&&((owner.YGra(owner.YKriv1(t))!=owner.YGra(owner.YKriv(t)))))
          {
         owner.w = owner.m;
         owner.n = owner.n+1;
             
         g.drawLine(owner.XGra(owner.XKriv(t))+owner.sdvigX, owner.YGra(owner.YKriv(t))+owner.sdvigY,
                 owner.XGra(owner.XKriv(t+DeltaT))+owner.sdvigX,yp1+owner.sdvigY);
  
         g.drawLine(owner.XGra(owner.XKriv(t))+owner.sdvigX, owner.YGra(owner.YKriv1(t))+owner.sdvigY,
                 owner.XGra(owner.XKriv(t+DeltaT))+owner.sdvigX,yp2+owner.sdvigY);
  
          }
        t=t+DeltaT;
        
      }while (t<= TMax);
      
       // The vertical segments at the last drawn t and at n steps before it close the gaps left
       // where the two branches meet, taking the drawn steps as one run.
       t=TMin+owner.w*DeltaT ;
      
         g.drawLine(owner.XGra(owner.XKriv(t))+owner.sdvigX, owner.YGra(owner.YKriv(t))+owner.sdvigY,
                 owner.XGra(owner.XKriv(t))+owner.sdvigX,owner.YGra(owner.YKriv1(t))+owner.sdvigY);
  
      t=TMin+owner.w*DeltaT-owner.n*DeltaT ;
      
         g.drawLine(owner.XGra(owner.XKriv(t))+owner.sdvigX, owner.YGra(owner.YKriv(t))+owner.sdvigY,
                 owner.XGra(owner.XKriv(t))+owner.sdvigX,owner.YGra(owner.YKriv1(t))+owner.sdvigY);
  
  
      }
      g.setColor(Color.blue);
      // Same f text as step 1 builds, refreshed here so it exists as soon as sh leaves 0.
      owner. f = "";
        owner.f  = owner.f + Math.round(owner.a) + "*x&{1}{2}";
        if (owner.b<0) 
        owner.f = owner.f + " - " + Math.round(Math.abs(owner.b)) + "*x_{1}";
        else
       owner.f = owner.f + " + " + Math.round(Math.abs(owner.b)) + "*x_{1}";
       if (owner.k<0)
         owner.f = owner.f + " - " + Math.round(Math.abs(owner.k)) + "*x&{2}{2}";
       else
         owner.f = owner.f + " + " + Math.round(Math.abs(owner.k)) + "*x&{2}{2}";
       if (owner.d<0)
         owner.f = owner.f + " - " + Math.round(Math.abs(owner.d)) + "*x_{2}";
       else
         owner.f = owner.f + " + " + Math.round(Math.abs(owner.d)) + "*x_{2}";
      
      Stringer.drawString("f(x)=" + owner.f,158,21);
      owner.qq = 0;
      
        /// Центр 
      
      g.setColor(Color.blue);
      // Centre of the level ellipses, the unconstrained minimum of f: -(-7)/(2*7) = 0.5 and
      // -1/(2*1) = -0.5.
      owner.Xcenter = -owner.b/(2*owner.a);
      owner.Ycenter = -owner.d/(2*owner.k);
      g.fillOval(  owner.XGra(owner.Xcenter)-2+owner.sdvigX, owner.YGra(owner.Ycenter)-2+owner.sdvigY, 5,5);
      
     
        }
      
      // Точки итераций
     
      g.setColor(new Color(180, 0, 80));
      // Rows 0 to 48 of T; a point with either coordinate exactly 0 is taken as empty and skipped.
      // The row for the current kk gets its label.
      for(int i=0;i<49;i++)
      {
          if(owner.T[i][0]==0 || owner.T[i][1]==0) ;
          else{
          g.fillOval(  owner.XGra(owner.T[i][0])-2+owner.sdvigX, owner.YGra(owner.T[i][1])-2+owner.sdvigY, 5,5);
            if(owner.flag==1){
             if(owner.kk==i)
              {g.setColor(Color.red); 
              Stringer.drawString("x*" ,owner.XGra(owner.T[i][0])+4+owner.sdvigX, owner.YGra(owner.T[i][1])+4+owner.sdvigY);
                g.fillOval(  owner.XGra(owner.T[i][0])-2+owner.sdvigX, owner.YGra(owner.T[i][1])-2+owner.sdvigY, 5,5);
              
              }
              else {
              if(owner.kk ==i  )
              {Stringer1.drawString("x*(r^{ "+i+"})" ,owner.XGra(owner.T[i][0])+4+owner.sdvigX, owner.YGra(owner.T[i][1])+4+owner.sdvigY);}
              }
              } 
              else                                              
              {if(owner.kk ==i  )
              {Stringer1.drawString("x*(r^{ "+i+"})" ,owner.XGra(owner.T[i][0])+4+owner.sdvigX, owner.YGra(owner.T[i][1])+4+owner.sdvigY);}
              }
          }    
      }
     
      //Начальная точка
        if (owner.sh>=3)
       {g.setColor(Color.red); g.fillOval(owner.XGra(owner.x00_1)-2+owner.sdvigX, owner.YGra(owner.x00_2)-2+owner.sdvigY, 5,5);
       Stringer.drawString("x_{0}",owner.XGra(owner.x00_1)+6+owner.sdvigX,owner.YGra(owner.x00_2)+4+owner.sdvigY);}
      
       if(owner.sh==3)
      {
       g.setColor(Color.red); g.fillOval(owner.XGra(owner.x00_1)-2+owner.sdvigX, owner.YGra(owner.x00_2) -2+owner.sdvigY , 5,5);
       Stringer.drawString("x_{0}",owner.XGra(owner.x00_1)+6+owner.sdvigX,owner.YGra(owner.x00_2)+4+owner.sdvigY);
      }                  
      
    }
  }
  
  
  
  
   // формулы
   static class Panel_mypaint2 extends JPanel  
  {
     private final AppGarmeZa owner;
    
    Panel_mypaint2(AppGarmeZa owner)
    {
      this.owner = owner;
    }
     
    /**
     * Draws the parameter card with the start x0, r0 = 100, C = 10 and ε = 0.1, and below it the
     * general F and P formulas; at step 4 the formulas stay hidden until the formula question is
     * answered, then appear in red at the same place.
     */
    public void paintComponent(Graphics g)
    {
      super.paintComponent(g);
       Stringer.setGraphics(g);
       Stringer1.setGraphics(g);
       g.setColor(new Color(180, 0, 80));
       Stringer.fonts[0] = new Font("SansSerif",Font.BOLD | Font.ITALIC,12);
       // The heading is drawn before the white boxes, in the gap between them at y 150.
       Stringer.drawString(" Формулы:  ", 0, 150);
       
       g.setColor(new Color(255, 255, 255));
       g.fillRect(0,0,205,135);
       g.fillRect(0,154,205,75);
       g.setColor(new Color(157, 187, 255));
       g.drawRect(0,0,205,135);
       g.drawRect(0,154,205,74);
       
      g.setColor(new Color(0, 0, 80));
      Stringer.fonts[0] = new Font("SansSerif",Font.BOLD,12);
      
       if(owner.sh!=4){
      owner.x = 373; owner.y = 147;
       
      g.setFont(  new Font("SansSerif",  Font.BOLD, 14) );
      
      Stringer.drawString( "F(x,r^{k}) = f(x) + P(x,r^{k})", owner.x-360, owner.y+137-30-4-77);
      Stringer.drawString( "P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", owner.x-360, owner.y+137-4-77);
      
       }
       g.setFont(  new Font("SansSerif",  Font.BOLD, 14) );
       Stringer.drawString( "x_{0} = (" + owner.x00_1 + ";" + owner.x00_2 + ") - начальная", 10, 18);
       Stringer.drawString("точка", 101,31);
       Stringer.drawString( "r^{0} = 100 - параметр штрафа ", 10, 48);
       Stringer.drawString( "C = 10 - число для ", 10, 68);
       Stringer.drawString( "уменьшения", 57,80);
       Stringer.drawString( "параметра", 57,93);
       Stringer.drawString( "штрафа", 57,106);
       Stringer.drawString( "ε = 0,1 - малое число", 10,126);
       
         if(owner.sh==4 && owner.formula_draw==1){ g.setColor(Color.red);
         
        
        g.drawRect(0,154,205,74);
        owner.x = 373; owner.y = 70;
        Stringer.drawString( "F(x,r^{k}) = f(x) + P(x,r^{k})", owner.x-360, owner.y+137-30-4);
        Stringer.drawString( "P(x,r^{k})= - r^{k} ∑&{j=1}{m} 1/g_{j}(x)", owner.x-360, owner.y+137-4);
        }
        // fonts[0] is left at bold 14, as jPanel4 also leaves it, since jPanel1 and jPanel2 do not
        // set it themselves.
        Stringer.fonts[0] = new Font("SansSerif",Font.BOLD,14);
     
   }
  }
   
   /**
    * Only for the text at step 8; jButton1 does the real kk++ when the loop wraps.
    */
   public int new_kk(int kk){            ///////////// НОВОЕ К
    return kk+1;
  }
    
  /**
   * Also only for display; the divisor 10 is C, the same one jButton1 applies to r.
   */
  public double new_r(double r){            ///////////// R НОВОЕ
    return r/10;
  }
  
   /**
    * Writes g_i with the coefficients rounded to integers and the minimizer's coordinates rounded
    * by okr. g1 lists all three terms; g2 and g3 skip zero coefficients, so at x1 = (1.23, 2.5) g1
    * reads "1*1.23 + 1*2.5 - 5" and g3 " - 1*2.5". An i other than 1 to 3 gives an empty string.
    */
   public String ogr_s_x(int i){            ///////////// G(x) текст
    String ss ="";    
   
    if (i==1){
        ss = "" + Math.round(aa1) + "*" + okr(x1_1);
        if(bb1<0) ss = ss + " - " + Math.round(Math.abs(bb1)) + "*" + okr(x1_2);
        else ss = ss + " + " + Math.round(Math.abs(bb1)) + "*" + okr(x1_2);
        if(cc1< 0) ss = ss + " - " + Math.round(Math.abs(cc1));
        else ss = ss + " + " + Math.round(Math.abs(cc1));
      }
    
    if (i==2){
        
        if (aa2 !=0)  ss = ss + Math.round(aa2) + "*" + okr(x1_1);
        if (bb2 !=0){  
            if(bb2 < 0) ss = ss + " - " + Math.round(Math.abs(bb2)) + "*" + okr(x1_2);
            else ss = ss + " + " + Math.round(Math.abs(bb2)) + "*" + okr(x1_2);
           }
         if (cc2 !=0){  
            if(cc2 < 0) ss = ss + " - " + Math.round(Math.abs(cc2));
            else ss = ss + " + " + Math.round(Math.abs(cc2));
           }
    }
    
    if (i==3)
    { 
        if (aa3!=0) ss = ss + Math.round(aa3) + "*" + okr(x1_1);
        if (bb3!=0){  
            if(bb3 < 0) ss = ss + " - " + Math.round(Math.abs(bb3)) + "*" + okr(x1_2);
            else ss = ss + " + " + Math.round(Math.abs(bb3)) + "*" + okr(x1_2);
           }
         if (cc3 !=0){  
            if(cc3 < 0) ss = ss + " - " + Math.round(Math.abs(cc3));
            else ss = ss + " + " + Math.round(Math.abs(cc3));
           }
     }  
    return ss;
  }
  
   
/**
 * Unrounded reciprocal 1/g_i at the minimizer; g_i = 0 gives an infinite double, and i outside 1
 * to 3 gives 0.
 */
public double ogr_s_z(int i){            ///////////// G(x) значение
    double rr = 0;
   
    if (i==1)
        rr =1/(aa1*x1_1+bb1*x1_2+cc1);
    if (i==2)
        rr = 1/(aa2*x1_1+bb2*x1_2+cc2);
    if (i==3)
        rr = 1/(aa3*x1_1+bb3*x1_2+cc3);
    
    
    return rr;
  }

// Округление до двух знаков после запятой
public double okr(double x){
  double k;
  // Adds 0.0051 away from zero, scales by 100 and cuts the fraction with the long cast: 2.345
  // becomes 235.01, then 235, then 2.35, and -2.345 becomes -2.35.
  if (x<0) k = -0.51; else k = 0.51;
  double znaks = 100;
  x = x+k/znaks;
  return (long)(x*znaks)/znaks;
}

  /**
   * Moves to the next step when allowed and sets up the controls that step needs, then repaints
   * jPanel1, jPanel3 and jPanel2.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    // Otvet_YES keeps the user on a question until it is answered correctly; sh is never raised
    // past 9 here.
    if(Otvet_YES==1 && flag!=1 && sh!=9)
    sh++;
    
    
     // Stepping past 8 closes one barrier iteration: back to step 5 with k + 1, r divided by C =
     // 10, and the last minimizer as the next start. From r 100 at kk 0 this gives kk 1 and r 10.
     if(sh==9 && flag!=1){
      ComB_SHOW_NO();
      sh = 5;
      kk++;
      r /=10 ;                         // уменьшаем параметр штрафа
      x0_1 = x1_1;
      x0_2 = x1_2;
    }
    
    // Step 4 shows the three formula choices.
    if(sh==4)  RB_SHOW_YES();
    
     // Step 5 hides both radio groups and clears them by selecting their hidden members, so a new
     // pass starts with nothing chosen, then shows B1 and the check boxes.
     if(sh==5)  {RB_SHOW_NO();
                 RB_2_SHOW_NO();
                 RB4.setSelected(true); RB3_2.setSelected(true);
                 
                
         B1.setVisible(true);
         CB_SHOW_YES();}
     // B1 was locked by the correct answer at step 5; re-enabling it here readies it for the next
     // pass, while it stays hidden until then.
     if(sh==6){CB_SHOW_NO(); B1.setEnabled(true); 
     B1.setVisible(false);}
     // Step 8 shows the combo box reset to its blank item.
     if(sh==8){ComB_SHOW_YES();}
     
      jPanel1.repaint();
      jPanel3.repaint();
     jPanel2.repaint();
    }
  
    /**
     * Zooms in about the origin by shrinking the four bounds to 5/6 of their value, so xmax 4
     * becomes 3.33.
     */
    void jButton3_actionPerformed(ActionEvent e){
    xmax = 5*xmax/6;   xmin = 5*xmin/6;
    ymax = 5*ymax/6;   ymin = 5*ymin/6;
    jPanel1.repaint();
    jPanel2.repaint();
  }
    
     /**
      * Resets the exercise to step 0 with r = 100, k = 0, the score cleared, constraints restored
      * and view bounds restored. It resets ot too, so the iterates start again at row 0 of T.
      */
     void jButton2_actionPerformed(ActionEvent e) {
        RB1.setEnabled(true); RB2.setEnabled(true); RB3.setEnabled(true);
        B1.setText("Проверить"); B1.setVisible(false);
        B1.setEnabled(true);
        
        check_2 = 0;  formula_draw = 0;
       
       sh =0;   r = 100; kk = 0; ot = 0;
       flag = 0 ;  flag2 = 0 ; 
    // полагаем начальные значения
       Otvet_YES = 1; 
       
       misNO = 0; misYES = 0;
    
        for(int i=0;i<49;i++)
        {
            T[i][0] = 0.0;
            T[i][1] = 0.0;
        }
  //Коэфициенты ограничений
        aa1 = 1;bb1 = 1;cc1 = -5;     // 1 ограничение g(x) =  x1+x2-5 ≤ 0
        aa2 = -1;bb2 = 0;cc2 = 0;      // 2 ограничение -x1 ≤ 0
        aa3 = 0;bb3 = -1;cc3 = 0;      // 3 ограничение  -x2 ≤ 0
        // aa4, bb4 and cc4 describe -x2 ≤ 0 again, the same as g3; it takes part only in f's test
        // of whether a point is strictly inside.
        aa4 = 0;bb4 = -1;cc4 = 0;
        
         // Границы Рисунка
      xmin = -4;
      xmax = 4;
      ymin = -4;
      ymax = 4;
      
      //начальные точки
       x0_1 = 0.5 ;    x0_2 = 4.2;
       x00_1 = 0.5 ;    x00_2 = 4.2;
        
        RB_SHOW_NO();
        RB_2_SHOW_NO();
        // Selecting the hidden members empties both radio groups.
        RB4.setSelected(true); RB3_2.setSelected(true);
        
       
         CB_SHOW_NO();
         ComB_SHOW_NO();
        jButton1.setEnabled(true);
      
      jPanel1.repaint();
      jPanel2.repaint();
  }
    
  
  void jPanel1_mouseMoved(MouseEvent e)
    {
     // Records the pointer position over jPanel1.
     xx= e.getX(); yy= e.getY(); 
    }
  
  
  /////////////////////////////////////////////МЕТОД ГРАДИЕНТНОГО СПУСКА С ДРОБЛЕНИЕМ ШАГА
     // функция
       public double f(double x1,double x2) {
         
      // Расчет значений ограничения 
           
      double i1;
      // Barrier function F(x, r) = f(x) - r*(1/g1 + 1/g2 + 1/g3) with f = a*x1² + b*x1 + k*x2² +
      // d*x2. A g_j that is not strictly negative, or whose coefficients are all zero, leaves its
      // reciprocal at 0, and any such 0 makes F 1E100, so findmin rejects a step that leaves the
      // interior.
      if((aa1==0 && bb1==0 && cc1==0) || (aa1*x1+bb1*x2+cc1>=0)) {i1=0;}
      else {i1=1/(aa1*x1+bb1*x2+cc1);}
       
      double i2;  
      if((aa2==0 && bb2==0 && cc2==0) || (aa2*x1+bb2*x2+cc2>=0)) {i2=0;}
      else {i2=1/(aa2*x1+bb2*x2+cc2);}
      
      double i3;
      if((aa3==0 && bb3==0 && cc3==0) || (aa3*x1+bb3*x2+cc3>=0)) {i3=0;}
      else {i3=1/(aa3*x1+bb3*x2+cc3);}
      
      double i4;
      if((aa4==0 && bb4==0 && cc4==0) || (aa4*x1+bb4*x2+cc4>=0)) {i4=0;}
      else {i4=1/(aa4*x1+bb4*x2+cc4);}
      
      
       
       // At x = (0.5, 4.2) with r = 100: f = 1.75 - 3.5 + 17.64 + 4.2 = 20.09, the reciprocals are
       // -3.333, -2 and -0.238, so F ≈ 20.09 + 557.14 = 577.23.
       double f=a*x1*x1+b*x1+k*x2*x2+d*x2-r*(i1+i2+i3);
       if(i1==0 || i2==0 || i3==0|| i4==0) f=1E100; 
       return f;
     }
  
     
     //Частная производная Х1 для градиента
      public double fx1(double x1,double x2) {
       // ∂F/∂x1 = 2a*x1 + b + r*Σ aa_j/g_j², the derivative of each barrier term -r/g_j; g4 is
       // computed but, as in fx2, not part of the sum.
       double i1=0; double i2=0; double i3=0; double i4=0;
          // Расчет значений ограничения 
      i1=aa1*x1+bb1*x2+cc1;
      i2=aa2*x1+bb2*x2+cc2;
      i3=aa3*x1+bb3*x2+cc3;
      i4=aa4*x1+bb4*x2+cc4;
      
      // A zero g_j is replaced by 1e8, making its term vanish instead of dividing by zero.
      if(i1==0) i1=100000000;
      if(i2==0) i2=100000000;
      if(i3==0) i3=100000000;
      if(i4==0) i4=100000000;
      
      // At (0.5, 4.2) with r = 100 the f part is 7 - 7 = 0, the g1 term 100*1/0.09 ≈ 1111.1 and
      // the g2 term 100*(-1)/0.25 = -400, so fx1 ≈ 711.1.
      double fx1=2*a*x1+b -r*( -aa1/(i1*i1) + -aa2/(i2*i2) + -aa3/(i3*i3));
       return fx1;
    }
      
      //Частная производная Х2 для градиента
      public double fx2(double x1,double x2) {
       double i1=0; double i2=0; double i3=0; double i4=0;
          // Расчет значений ограничения 
      i1=aa1*x1+bb1*x2+cc1;
      i2=aa2*x1+bb2*x2+cc2;
      i3=aa3*x1+bb3*x2+cc3;
      i4=aa4*x1+bb4*x2+cc4;
           
      if(i1==0) i1=100000000;
      if(i2==0) i2=100000000;
      if(i3==0) i3=100000000;
      if(i4==0) i4=100000000;
      
      // Same as fx1 above, but with the bb_j coefficients. For example, with r = 100 at x =
      // (0.5, 4.2): g3 = -4.2, so the g3 term is -r*(1/17.64) ≈ -5.67.
      double fx2=2*k*x2+d -r*( -bb1/(i1*i1) + -bb2/(i2*i2) + -bb3/(i3*i3));
       return fx2;
    }
  
  
   /**
    * Returns 1 when |r * sum(1/g_j)| <= 0.1, the same stop threshold ε shown to the user. It also
    * stores znach, the rounded barrier value used on the screen, and znach1, the unrounded one;
    * neither counts i4, which repeats g3. Only here is a g_j equal to 0 mapped to 0.
    */
   public int proverka(double x1,double x2) {
       int proverka = 0;
      // Расчет значений ограничения 
           
      double i1;
      if((aa1==0 && bb1==0 && cc1==0) || (aa1*x1+bb1*x2+cc1==0)) {i1=0;}
      else {i1=1/(aa1*x1+bb1*x2+cc1);}
       
      double i2;  
      if((aa2==0 && bb2==0 && cc2==0) || (aa2*x1+bb2*x2+cc2==0)) {i2=0;}
      else {i2=1/(aa2*x1+bb2*x2+cc2);}
      
      double i3;
      if((aa3==0 && bb3==0 && cc3==0) || (aa3*x1+bb3*x2+cc3==0)) {i3=0;}
      else {i3=1/(aa3*x1+bb3*x2+cc3);}
      
      double i4;
      if((aa4==0 && bb4==0 && cc4==0) || (aa4*x1+bb4*x2+cc4==0)) {i4=0;}
      else {i4=1/(aa4*x1+bb4*x2+cc4);}
       
      // znach rounds each reciprocal, sums them, multiplies by r and rounds again, and keeps the
      // sign of r*Σ1/g_j, negative inside the region; znach1 is the unrounded negation. At (0.5,
      // 4.2) with r 100: znach = 100*(-3.33 - 2 - 0.24) = -557.0 and znach1 ≈ 557.14.
      znach = okr(r*(okr(i1)+okr(i2)+okr(i3)));
      znach1 = -r*(i1+i2+i3);
      
       if (Math.abs(znach1)<=0.1) proverka = 1;
       else proverka = 0;
       
      
        return proverka;
     }
      
      /**
       * Number of findmin calls since the last reset and the next free row of T; step 6 compares
       * it with kk so each k is solved once.
       */
      public int ot=0;
      /**
       * Result of proverka for the latest minimizer: 1 when |P| ≤ 0.1.
       */
      public int qw =0;
     /**
      * Minimizes F at the current r from the given start; the parameters shadow the x0 fields,
      * which stay unchanged, and the result is left in x1_1 and x1_2.
      */
     void findmin(double x0_1,double x0_2) {
      
       // Overrides the field's 0.01 for both the descent test and the stop test.
       e=0.0001;      // 4 знака после запятой 
   do {  
       
      // g1 and g2 form the negative gradient at x0; the trial point is x0 plus l times it.
      g1=-fx1(x0_1,x0_2) ;
      g2=-fx2(x0_1,x0_2) ;
      x1_1=x0_1+l*g1;
      x1_2=x0_2+l*g2;
      // p1 is the change in F; p2 is the decrease the step must reach, -e*l*|∇F|². A trial point
      // outside the region makes p1 about 1E100, so the test fails.
      p1= f(x1_1,x1_2)-f(x0_1,x0_2);
      p2= -e*l*(fx1(x0_1,x0_2)*fx1(x0_1,x0_2)+fx2(x0_1,x0_2)*fx2(x0_1,x0_2));
      // An accepted step moves x0 and restores the full step l = 1; a rejected one halves l, from
      // 1 to 0.5 to 0.25 and so on.
      if (p1<=p2) {x0_1=x1_1;  x0_2=x1_2; l=1;}
      else 
       { l=l/2;}
      // проверка на достижение необходидимой точности
      norma=Math.sqrt((x1_1-x0_1)*(x1_1-x0_1)+(x1_2-x0_2)*(x1_2-x0_2));
   } while((norma>=e)&&(Math.abs(p1)>=e));
    // T has 50 rows. Each findmin call fills the next row; jButton2 clears rows 0..48 and sets ot
    // back to 0.
    T[ot][0] = x1_1;
    T[ot][1] = x1_2;
     ot = ot+1;
  // Also sets znach and znach1 for steps 7 and 8.
  qw = proverka(x1_1,x1_2);
   // l is a field, so it is reset here for the next call.
   l=1;
    }
     
           //Перерасчет координат для построения на панели
         int XGra(double x) {
    double xx;
  
     xx=gxmin+ (x-xmin)*  (gxmax-gxmin)/ (xmax-xmin);
  // Results beyond ±30000 become 30000, which keeps the int passed to drawLine bounded; NaN passes
  // both tests and the cast turns it into 0.
  if (xx>30000) return 30000;
    else if (xx<-30000) return 30000;
    else return (int)xx;
   
  }

     int YGra(double y) {
    double yy;
    // Pixel rows grow downward, so the scaled y is subtracted from gymax: y 0 gives 231 - 4*231/8
    // = 115.5, cast to 115.
    yy=gymax- (y-ymin)* (gymax-gymin)/ (ymax-ymin);
  if (yy>30000) return 30000;
    else if (yy<-30000) return 30000;
    else return (int)yy;

  }
  
  
   /**
    * The level lines are drawn with x1 = t.
    */
   double XKriv(double t) {
    return t;
      }
    /**
     * Lower branch of a*t² + b*t + k*y² + d*y = qq solved for y: c is qq minus the x1 part, and y
     * = (-d - √(d² + 4kc))/(2k). Writes the field c as it goes.
     */
    double YKriv(double t) {
    c=-b*t-a*t*t+qq;
    return (-d-Math.sqrt(d*d+4*k*c))/(2*k);
      }

     /**
      * Upper branch, with + before the root; it writes c1 instead of c.
      */
     double YKriv1(double t) {
    c1=-b*t-a*t*t+qq;
    return (-d+Math.sqrt(d*d+4*k*c1))/(2*k);
      }
     
      /**
       * The g1 boundary x1 + x2 - 5 = 0 rewritten as x2 = 5 - x1.
       */
      double YKrivOgr1(double t) {
    return 5-t;
      }
      
    
    
    
  /**
   * Zooms out by growing the four bounds to 6/5 of their value, so xmax 4 becomes 4.8.
   */
  void jButton4_actionPerformed(ActionEvent e) {
    xmax = 6*xmax/5;   xmin = 6*xmin/5;
    ymax = 6*ymax/5;   ymin = 6*ymin/5;
    jPanel1.repaint();
    jPanel2.repaint();
  }

  /**
   * Moves the y window down by a fifth of its height, 1.6 for the default range of 8, so the plot
   * appears to move up; jButton7 does the opposite.
   */
  void jButton6_actionPerformed(ActionEvent e) {
    double x =(ymax-ymin)/5;
    ymax = ymax -x;  ymin = ymin -x;
    jPanel2.repaint();
    
  }

  void jButton7_actionPerformed(ActionEvent e) {
     double x =(ymax-ymin)/5;
    ymax = ymax +x;  ymin = ymin +x;
    jPanel2.repaint();
  }

  /**
   * Moves the x window right by a fifth of its width, so the plot appears to move left; jButton9
   * does the opposite.
   */
  void jButton8_actionPerformed(ActionEvent e) {
    double x =(xmax-xmin)/5;
    xmax = xmax +x;  xmin = xmin +x;
    jPanel2.repaint();
  }

  void jButton9_actionPerformed(ActionEvent e) {
     double x =(xmax-xmin)/5;
    xmax = xmax -x;  xmin = xmin -x;
    jPanel2.repaint();
  }

  
  
  
  /**
   * Only repaints the three content panels; no state changes.
   */
  void jComboBox2_itemStateChanged(ItemEvent e) {
     
      jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
     
  }

  void jButton5_actionPerformed(ActionEvent e)
  { 
      
  }

  /**
   * Only repaints; a formula choice is graded when B1 sets check.
   */
  void RB1_itemStateChanged(ItemEvent e) {
    jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
  }

  
  void RB2_itemStateChanged(ItemEvent e) {
     jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
  }

  void RB3_itemStateChanged(ItemEvent e) {
      jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
  }
  
   void RB1_2_itemStateChanged(ItemEvent e) {
     // A choice made is graded by the next paint alone, as B1's check is, whatever the repaints.
     if(e.getStateChange()==ItemEvent.SELECTED) check = 1;
     jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
  }
  
  void RB2_2_itemStateChanged(ItemEvent e) {
     if(e.getStateChange()==ItemEvent.SELECTED) check = 1;
     jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
  }
   
   /**
    * Hides the three formula choices without clearing or unlocking them.
    */
   void RB_SHOW_NO(){
   RB1.setVisible(false);
        RB2.setVisible(false);
        RB3.setVisible(false);}
    
   void RB_SHOW_YES(){
   RB1.setVisible(true);
        RB2.setVisible(true);
        RB3.setVisible(true);
        }
   
     /**
      * Hides the Да/Нет pair and unlocks it, since a correct answer disables both.
      */
     void RB_2_SHOW_NO(){
   RB1_2.setVisible(false);
        RB2_2.setVisible(false);
        RB1_2.setEnabled(true);
        RB2_2.setEnabled(true);
    }
    
   /**
    * Shows the pair; the paint code places them before calling this.
    */
   void RB_2_SHOW_YES(){
   RB1_2.setVisible(true);
        RB2_2.setVisible(true);

       
        }
    
     /**
      * Ticking a box only repaints jPanel1; grading waits for B1.
      */
     void CB1_itemStateChanged(ItemEvent e) {
    jPanel1.repaint();
  }
    void CB2_itemStateChanged(ItemEvent e) {
   jPanel1.repaint();
  }
    void CB3_itemStateChanged(ItemEvent e) {
    jPanel1.repaint();
  }
    void CB4_itemStateChanged(ItemEvent e) {
   jPanel1.repaint();
  }
  void CB5_itemStateChanged(ItemEvent e) {
        jPanel1.repaint();
  }
  
  /**
   * Hides, unlocks and unticks all five boxes, so the next step 5 starts clean.
   */
  void CB_SHOW_NO(){
        CB1.setVisible(false);
        CB2.setVisible(false);
        CB3.setVisible(false);
        CB4.setVisible(false);
        CB5.setVisible(false);
        CB1.setEnabled(true);
        CB2.setEnabled(true);
        CB3.setEnabled(true);
        CB4.setEnabled(true);
        CB5.setEnabled(true);
        CB1.setSelected(false);
        CB2.setSelected(false);
        CB3.setSelected(false);
        CB4.setSelected(false);
        CB5.setSelected(false);
       }
  
  
  /**
   * Shows the boxes in their current state; jButton1 relies on CB_SHOW_NO at step 6 to have
   * cleared them.
   */
  void CB_SHOW_YES(){
        CB1.setVisible(true);
        CB2.setVisible(true);
        CB3.setVisible(true);
        CB4.setVisible(true);
        CB5.setVisible(true);
      }
 
  void ComB_itemStateChanged(ItemEvent e) {
      // Any newly selected item asks the next paint of step 8 to grade it.
      if(e.getStateChange()==ItemEvent.SELECTED) check = 1;
      jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
  }
  
  void ComB_SHOW_YES(){
      // When the index changes this fires ComB_itemStateChanged, but the blank item is not graded
      // by step 8.
      ComB.setVisible(true); ComB.setSelectedIndex(0);
      
  }
  
   void ComB_SHOW_NO(){
      ComB.setVisible(false);
      
  }

  /**
   * check = 1 tells the next paint to grade the answer; choosing Да, Нет or a sign does the same.
   * check_2 moves from 1 to 2 after a correct formula choice, which switches step 4 to its second
   * question.
   */
  void B1_actionPerformed(ActionEvent e) {
         check = 1;
         if(check_2==1) check_2=2;
   // At step 5, NO records the verdict for the paint: 2 when exactly the right box for kk is
   // ticked, 1 otherwise; a kk above 4 leaves NO unchanged.
   if(sh==5)
   {
       
       if(kk==0)      // 100
       { if(CB5.isSelected() && !CB1.isSelected() && !CB2.isSelected()
         && !CB3.isSelected() && !CB4.isSelected()){
           NO = 2;
           }
        else NO = 1;
       }
       
       if(kk==1)          // 7x_{1}
      {
           if( !CB5.isSelected() && !CB1.isSelected() && CB2.isSelected()
         && !CB3.isSelected() && !CB4.isSelected()){
           NO = 2;
           }
        else NO = 1;
      }
       
       if(kk==2)               //  7x&{1}{2}
      {
           if( !CB5.isSelected() && CB1.isSelected() && !CB2.isSelected()
         && !CB3.isSelected() && !CB4.isSelected()){
           NO = 2;
           }
        else NO = 1;
      }
       
       if(kk==3)                   //  1x_{2}
      {
           if( !CB5.isSelected() && !CB1.isSelected() && !CB2.isSelected()
         && !CB3.isSelected() && CB4.isSelected()){
           NO = 2;
           }
        else NO = 1;
      }
       
       if(kk==4)                     //  1x&{2}{2}
      {
           if( !CB5.isSelected() && !CB1.isSelected() && !CB2.isSelected()
         && CB3.isSelected() && !CB4.isSelected()){
           NO = 2;
           }
        else NO = 1;
      }
   }
   
   
   jPanel1.repaint();
      jPanel2.repaint();
      jPanel3.repaint();
  }

}
