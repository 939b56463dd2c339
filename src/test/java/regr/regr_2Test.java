/*
 * Tests the correlation quiz applet through its fields: each test gets a freshly initialised
 * applet, drives its checkboxes and button with AWT events, then reads back the choice labels, the
 * selected checkbox and which of the two image viewers shows. setR and the last test give plot1
 * samples whose correlation is known exactly.
 */
package regr;

import static org.junit.Assert.*;

import RVLS.graphUtilities;

import java.awt.Checkbox;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

public class regr_2Test
{
  regr_2 applet;

  @Before
  public void init()
  {
    applet = new regr_2();
    applet.init();
  }

  Checkbox choice(int i)
  {
    return applet.mc[i];
  }

  void click(Checkbox c)
  {
    // dispatchEvent runs on the calling thread, so a test can assert on the click's effects right
    // after this returns.
    c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
  }

  //The labels of a real sample: r at mc[correctId], the others about 0.33 apart, nothing chosen or shown
  void assertQuizFor(double r)
  {
    assertFalse(Double.isNaN(r));
    assertEquals(graphUtilities.format(r, 2), choice(applet.correctId).getLabel());
    for (int i = 1; i < 5; i++) {
      // The tolerance allows for the two-decimal rounding of each label, which can move a
      // difference by up to 0.01.
      double step = Double.parseDouble(choice(i).getLabel()) - Double.parseDouble(choice(i-1).getLabel());
      assertEquals(0.3333, step, 0.011);
    }
    assertNull(applet.Group1.getSelectedCheckbox());
    assertFalse(applet.imageViewer1.isVisible());
    assertFalse(applet.imageViewer2.isVisible());
  }

  //Data of sample correlation r: two orthogonal, zero-mean vectors of equal length
  void setR(double r)
  {
    double[] u = {1, -1, 1, -1}, v = {1, 1, -1, -1}, y = new double[4];
    // For r = 0.41, y = 0.41u + 0.912v; since u·v = 0 and |u| = |v| = 2, the correlation of u and
    // y comes out as exactly r.
    for (int i = 0; i < 4; i++)
      y[i] = r*u[i] + Math.sqrt(1 - r*r)*v[i];
    applet.plot1.setData(u, y);
    applet.setStatFields();
  }

  @Test
  public void startShowsAQuizForARealSample()
  {
    assertQuizFor(applet.plot1.getr());
  }

  @Test
  public void newDataDrawsANewSampleAndResetsTheQuiz()
  {
    double before = applet.plot1.getr();
    // A choice is selected and clicked first, so that the reset after New Data is really tested.
    applet.Group1.setSelectedCheckbox(choice(0));
    click(choice(0));
    applet.button1.dispatchEvent(new ActionEvent(applet.button1, ActionEvent.ACTION_PERFORMED, "New Data"));
    assertNotEquals(before, applet.plot1.getr(), 0);
    assertQuizFor(applet.plot1.getr());
  }

  @Test
  public void answerShowsOnlyTheMatchingPicture()
  {
    for (int i = 0; i < 5; i++) {
      click(choice(i));
      assertEquals(i == applet.correctId, applet.imageViewer1.isVisible());
      assertEquals(i != applet.correctId, applet.imageViewer2.isVisible());
    }
  }

  @Test
  public void standaloneParametersComeFromSystemProperties()
  {
    applet.isStandalone = true;
    System.setProperty("regr.test", "set");
    try {
      assertEquals("set", applet.getParameter("regr.test", "default"));
      assertEquals("default", applet.getParameter("regr.unset", "default"));
    }
    finally {
      // Clearing in finally keeps the property from leaking into later tests even when an
      // assertion fails.
      System.clearProperty("regr.test");
    }
  }

  @Test
  public void setStatFieldsShiftsTheClosestTemplateToR()
  {
    setR(0.41);
    // 0.41 is nearest 0.3333, so every label moves by 0.0767: -0.6667 gives -0.59 and 0.6667 gives
    // 0.74.
    assertEquals(3, applet.correctId);
    String[] labels = {"-0.59", "-0.26", "0.08", "0.41", "0.74"};
    for (int i = 0; i < 5; i++)
      assertEquals(labels[i], choice(i).getLabel());

    // -0.5 is as close to -0.6667 as to -0.3333
    setR(-0.5);
    assertEquals(0, applet.correctId);
    assertEquals("-0.50", choice(0).getLabel());
  }

  @Test
  public void getrOfAFallingLineIsMinusOne()
  {
    applet.plot1.setData(new double[] {1, 2, 3}, new double[] {30, 20, 10});
    assertEquals(-1, applet.plot1.getr(), 1e-12);
  }
}
