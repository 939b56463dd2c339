/*
 * Draws a random sample of 250 points with a randomly chosen correlation, plots it in a scatter
 * chart, and quizzes the user with five radio buttons. One button is labelled with the value
 * plot1.getr() reports, and the other four are spaced one third apart around it. newDataSet and
 * the New Data button both generate the data and then call setStatFields, which stores the index
 * of the true answer in correctId. Each radio button's click handler compares its own index with
 * correctId and shows either the correct.gif viewer or the incorrect.gif viewer, which sit at the
 * same spot.
 */
package regr;

import RVLS.graphUtilities;
import RVLS.scatter;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.util.Random;

import symantec.itools.lang.Context;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class regr_2 extends Applet
{
  boolean isStandalone = false;
  ImageViewer imageViewer1 = new ImageViewer();
  ImageViewer imageViewer2 = new ImageViewer();
  scatter scatter1 = new scatter();
  Button button1 = new Button();
  CheckboxGroup Group1;
  Checkbox radioButton5,radioButton4,radioButton3,radioButton2,radioButton1;
  Label label1;
  scatter plot1;

  int ci, si;
  int correctId;

  /**
   * Each data set has 250 points; X is drawn with mean MX and SD SDX, and Y is scaled so its
   * expected SD is SDY about mean MY.
   */
  final int N = 250;
  final double SDX = 10;
  final double SDY = 10;
  final double MX = 50;
  final double MY = 50;
  Random rg = new Random();
  Thread readData = null;
  Color[] c = new Color[3];
  double[] sse = new double[10];
  Checkbox[] mc = new Checkbox[5];


  /**Get a parameter value*/
  public String getParameter(String key, String def)
  {
    // Standalone runs read system properties because there is no applet host; in a browser the
    // HTML parameter is used, with def when it is absent.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Run standalone: the frame does the applet host's part
  public static void main(String[] args)
  {
    regr_2 applet = new regr_2();
    // Set before init so that getParameter reads system properties instead of applet parameters.
    applet.isStandalone = true;
    Frame frame = new Frame("regr_2");
    frame.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e)
      {
        System.exit(0);
      }
    });
    applet.setPreferredSize(new Dimension(425, 360));
    frame.add(applet);
    applet.init();
    applet.start();
    frame.pack();
    frame.setVisible(true);
  }

  //Initialize the applet
  public void init()
  {
    Context.setApplet(this);

    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    // With no layout manager, each component's setBounds gives its fixed pixel place in the
    // 425x360 area.
    setLayout(null);

    ci = 0;
    si = 0;
    double[] X = new double[N];
    double[] Y = new double[N];


    label1 = new Label("The correlation is:",Label.CENTER);
    label1.setBounds(0,270,425,20);
    label1.setFont(new Font("Dialog",Font.PLAIN,12));
    add(label1);

    Group1 = new CheckboxGroup();
    radioButton5 = new Checkbox("",Group1,false);
    radioButton5.setBounds(340,290, 75, 20);
    add(radioButton5);

    radioButton4 = new Checkbox("",Group1,false);
    radioButton4.setBounds(265,290, 75, 20);
    add(radioButton4);

    radioButton3 = new Checkbox("",Group1,false);
    radioButton3.setBounds(190,290, 75, 20);
    add(radioButton3);

    radioButton2 = new Checkbox("",Group1,false);
    radioButton2.setBounds(115,290, 75, 20);
    add(radioButton2);

    radioButton1 = new Checkbox("",Group1,false);
    radioButton1.setBounds(40,290, 75, 20);
    add(radioButton1);

    button1  = new Button();
    button1.setLabel("New Data");
    button1.setBounds(165, 337, 95, 20);
    button1.setBackground(Color.white);

    add(button1);

    button1.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
        {
          button1_actionPerformed(e);
        }
      });
    radioButton1.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        radioButton1_mouseClicked(e);
      }
    });
    radioButton2.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        radioButton2_mouseClicked(e);
      }
    });
    radioButton3.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        radioButton3_mouseClicked(e);
      }
    });
    radioButton4.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        radioButton4_mouseClicked(e);
      }
    });
    radioButton5.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e)
      {
        radioButton5_mouseClicked(e);
      }
    });





    plot1 = new scatter();

    plot1.setBounds(new Rectangle(10, 20, 405, 250));

    add(plot1);

    try {imageViewer1.setImageURL(RelativeURL.getURL("correct.gif"));}
    catch (MalformedURLException me) {
      System.out.println("MalformedURLException error="+me);
    }
    catch (PropertyVetoException ve) {
      System.out.println("PropertyVetoException error="+ve);
    }
    // Both viewers share the same bounds, so the click handlers show one and hide the other, and
    // new data hides both.
    imageViewer1.setBounds(192,310,40,23);
    imageViewer1.setVisible(false);

    try {imageViewer2.setImageURL(RelativeURL.getURL("incorrect.gif"));}
    catch (MalformedURLException me) {
      System.out.println("MalformedURLException error="+me);
    }
    catch (PropertyVetoException ve) {
      System.out.println("PropertyVetoException error="+ve);
    }
    imageViewer2.setBounds(192,310,40,23);
    imageViewer2.setVisible(false);

    setBackground(Color.white);
    add(imageViewer1, null);
    add(imageViewer2, null);

    add(button1,null);


    // mc orders the buttons left to right, from radioButton1 at x=40 to radioButton5 at x=340,
    // matching the ascending anchors in setStatFields, so index i is both the button's slot and
    // its answer index.
    mc[0] = radioButton1;
    mc[1] = radioButton2;
    mc[2] = radioButton3;
    mc[3] = radioButton4;
    mc[4] = radioButton5;



    // setStatFields labels the entries of mc, so this must run after mc is filled.
    plot1.setData(X, Y);
    setStatFields();
    plot1.shape = 1;
    plot1.filled = true;

    // X and Y are still all zeros here; newDataSet replaces them with the first real sample and
    // relabels the buttons.
    newDataSet();

  }
  //Start the applet
  public void start()
  {
  }
  //Stop the applet
  public void stop()
  {

  }
  //Destroy the applet
  public void destroy()
  {


  }
  //Load the feedback images
  public void run()
  {
    {
      // Reloads the two feedback images and re-adds their viewers, hidden, at the same place
      // jbInit uses.
      try {
        imageViewer1.setImageURL(RelativeURL.getURL("correct.gif"));
        imageViewer1.setBounds(192,310,40,23);
        imageViewer1.setVisible(false);
        add(imageViewer1,null);
      }
      catch (MalformedURLException me) {
        System.out.println("MalformedURLException error="+me);
      }
      catch (PropertyVetoException ve) {
        System.out.println("PropertyVetoException error="+ve);
      }

      try {
        imageViewer2.setImageURL(RelativeURL.getURL("incorrect.gif"));
        imageViewer2.setBounds(192,310,40,23);
        imageViewer2.setVisible(false);
        add(imageViewer2,null);
      }
      catch (MalformedURLException me) {
        System.out.println("MalformedURLException error="+me);
      }
      catch (PropertyVetoException ve) {
        System.out.println("PropertyVetoException error="+ve);
      }

    }
 }
  //Get Applet information
  public String getAppletInfo()
  {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo()
  {
    return null;
  }

  void newDataSet() {

   // Turns the regression line off before the new sample is shown.
   plot1.setRegLine(false);
   int i;
   double r, sdErr, sdU;
   double[] X = new double[N];
   double[] Y = new double[N];



    // The target correlation's size is uniform in [0, 0.75); s then picks its sign with even odds.
    r = rg.nextDouble()*.75;

     double s = -1;

     if (rg.nextFloat() < 0.5)
       s = 1;

     double exp = SDX*SDX; // explained variance

     // Worked example, r = 0.5: unexp = 100/0.25 - 100 = 300, sdErr ≈ 17.32, sdU = sqrt(400) = 20
     // and sdAdj = 0.5. So Y = 0.5*(s*X + 17.32*e) has SD 10 and covariance 50*s with X, giving a
     // population correlation of 0.5*s; the sample value still varies around it.
     double unexp = exp/(r*r) - exp; // unexplained variance

     sdErr = Math.sqrt(unexp);

     sdU = Math.sqrt(exp+unexp);

     // scale so the standard deviation of Y is the constant 10 determined above
     double sdAdj = SDY/sdU;


     for (i = 0; i < N; i++) {
       X[i] = rg.nextGaussian() * SDX;
       Y[i] = sdAdj*(s*X[i] + sdErr*rg.nextGaussian());

       // The means are added only after Y is built, so the shift does not pass through the s*X
       // term.
       X[i] += MX;
       Y[i] += MY;

    }


   // Clears the previous answer so that no option is selected for the new data; hiding both images
   // below removes the old feedback.
   Group1.setSelectedCheckbox(null);
   plot1.setData(X,Y);
   setStatFields();
   imageViewer1.setVisible(false);
   imageViewer2.setVisible(false);

  }

  void setStatFields() {

    double r = plot1.getr();
    // Five anchor values one third apart, in button order from left to right.
    double[] arch = {-0.6667,-0.3333,0.00,0.3333,0.6667};

    double minDif = 10000;

    for (int i=0;i<5;i++) {
      minDif = Math.min(Math.abs(arch[i]-r),minDif);
    }

    // Takes the first anchor whose distance matches the minimum within 1e-6, so a tie goes to the
    // lower index.
    for (int i=0;i<5;i++) {
      if (Math.abs(Math.abs(arch[i]-r) - minDif)<0.000001) {
        correctId=i;
        break;
      }
    }

    // minDif is reused as the offset arch[correctId]-r. Subtracting it from every anchor shifts
    // the whole set so the correct slot lands on r and the others stay one third apart. Example, r
    // = 0.25: the nearest anchor is 0.3333 (correctId 3) and the offset is 0.0833, giving about
    // -0.75, -0.42, -0.08, 0.25 and 0.58 before formatting.
    minDif = arch[correctId]-r;

    for (int i=0;i<5;i++) {

      if (i!=correctId) {
        mc[i].setLabel(graphUtilities.format(arch[i]-minDif,2));
      }
      else {
        // The correct slot shows r itself; the shifted anchor would equal r only up to rounding.
        mc[i].setLabel(graphUtilities.format(r,2));
      }
    }
  }





  /**
   * Builds a fresh sample by the same steps as newDataSet, but leaves the regression line setting
   * unchanged.
   */
  void button1_actionPerformed(ActionEvent e) {

    int i;
    double r, sdErr, sdU;
    double[] X = new double[N];
    double[] Y = new double[N];


    r = rg.nextDouble()*.75;

     double s = -1;

     if (rg.nextFloat() < 0.5)
       s = 1;

     double exp = SDX*SDX; // explained variance

     double unexp = exp/(r*r) - exp; // unexplained variance

     sdErr = Math.sqrt(unexp);

     sdU = Math.sqrt(exp+unexp);

     // scale so the standard deviation of Y is the constant 10 determined above
     double sdAdj = SDY/sdU;


     for (i = 0; i < N; i++) {
       X[i] = rg.nextGaussian() * SDX;
       Y[i] = sdAdj*(s*X[i] + sdErr*rg.nextGaussian());

       X[i] += MX;
       Y[i] += MY;

    }


   Group1.setSelectedCheckbox(null);
   plot1.setData(X,Y);


   setStatFields();
   imageViewer1.setVisible(false);
   imageViewer2.setVisible(false);
  }

  /**
   * Each radio handler compares its fixed index with correctId from the last setStatFields call: a
   * match shows imageViewer1 (correct.gif), otherwise imageViewer2 (incorrect.gif).
   */
  void radioButton1_mouseClicked(MouseEvent e) {

    if (correctId==0) {
      imageViewer1.setVisible(true);
      imageViewer2.setVisible(false);
    }
    else {
      imageViewer1.setVisible(false);
      imageViewer2.setVisible(true);
    }
  }

  /**
   * Index 1 of mc; same rule as radioButton1.
   */
  void radioButton2_mouseClicked(MouseEvent e) {

    if (correctId==1) {
      imageViewer1.setVisible(true);
      imageViewer2.setVisible(false);
    }
    else {
      imageViewer1.setVisible(false);
      imageViewer2.setVisible(true);
     }

  }

  /**
   * Index 2, the middle button, whose anchor is 0.
   */
  void radioButton3_mouseClicked(MouseEvent e) {

    if (correctId==2) {
      imageViewer1.setVisible(true);
      imageViewer2.setVisible(false);
    }
    else {
      imageViewer1.setVisible(false);
      imageViewer2.setVisible(true);
     }
  }

  /**
   * Index 3 of mc; same rule as radioButton1.
   */
  void radioButton4_mouseClicked(MouseEvent e) {

    if (correctId==3) {
      imageViewer1.setVisible(true);
      imageViewer2.setVisible(false);
    }
    else {
      imageViewer1.setVisible(false);
      imageViewer2.setVisible(true);
     }
  }

  /**
   * Index 4, the rightmost button, whose anchor is the largest.
   */
  void radioButton5_mouseClicked(MouseEvent e) {

    if (correctId==4) {
      imageViewer1.setVisible(true);
      imageViewer2.setVisible(false);
    }
    else {
      imageViewer1.setVisible(false);
      imageViewer2.setVisible(true);
     }
  }


}
