package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class scatter extends Canvas
{
  public int shape;
  public boolean filled;
  boolean regLine;
  double[] x = new double[0];
  double[] y = new double[0];
  double x0, x1, y0, y1;

  //Stores the sample and its range, which paint scales into the bounds
  public void setData(double[] x, double[] y)
  {
    // The arrays are kept, not copied; y needs at least x.length entries.
    this.x = x;
    this.y = y;
    // Bounds start inverted so the first point sets them; an empty sample keeps them inverted.
    x0 = y0 = Double.MAX_VALUE;
    x1 = y1 = -Double.MAX_VALUE;
    for (int i = 0; i < x.length; i++) {
      x0 = Math.min(x0, x[i]);
      x1 = Math.max(x1, x[i]);
      y0 = Math.min(y0, y[i]);
      y1 = Math.max(y1, y[i]);
    }
    repaint();
  }

  //Whether the least-squares line of y on x is drawn
  public void setRegLine(boolean regLine)
  {
    this.regLine = regLine;
    repaint();
  }

  //Pearson's sample correlation; NaN when x or y does not vary
  public double getr()
  {
    double[] s = sums();
    return s[4]/Math.sqrt(s[2]*s[3]);
  }

  //Means of x and y, then the sums of squares of x and y and of their cross products
  double[] sums()
  {
    double mx = 0, my = 0, sxx = 0, syy = 0, sxy = 0;
    for (int i = 0; i < x.length; i++) {
      mx += x[i]/x.length;
      my += y[i]/y.length;
    }
    for (int i = 0; i < x.length; i++) {
      sxx += (x[i]-mx)*(x[i]-mx);
      syy += (y[i]-my)*(y[i]-my);
      sxy += (x[i]-mx)*(y[i]-my);
    }
    return new double[] {mx, my, sxx, syy, sxy};
  }

  int px(double v)
  {
    // Maps x0..x1 onto 4..width-4: width 108, range 0..10, v 5 gives 54; equal ends give 0.
    return (int) (4 + (v-x0)/(x1-x0)*(getWidth()-8));
  }

  int py(double v)
  {
    // Flipped because screen y grows downward.
    return (int) (getHeight() - 4 - (v-y0)/(y1-y0)*(getHeight()-8));
  }

  public void paint(Graphics g)
  {
    g.setColor(Color.black);
    g.drawRect(0, 0, getWidth()-1, getHeight()-1);
    for (int i = 0; i < x.length; i++) {
      int px = px(x[i])-3, py = py(y[i])-3;
      if (shape == 1 && filled)
        g.fillOval(px, py, 6, 6);
      else if (shape == 1)
        g.drawOval(px, py, 5, 5);
      else if (filled)
        g.fillRect(px, py, 6, 6);
      else
        g.drawRect(px, py, 5, 5);
    }
    if (regLine) {
      double[] s = sums();
      double b = s[4]/s[2];
      g.setColor(Color.red);
      g.drawLine(px(x0), py(s[1]+b*(x0-s[0])), px(x1), py(s[1]+b*(x1-s[0])));
    }
  }
}
