// Stand-in for Symantec's itools ImageViewer, which no registry serves: it paints one image in its bounds.
package symantec.itools.multimedia;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.beans.PropertyVetoException;
import java.net.URL;

public class ImageViewer extends Canvas
{
  Image image;

  public void setImageURL(URL url) throws PropertyVetoException
  {
    image = Toolkit.getDefaultToolkit().getImage(url);
    repaint();
  }

  public void paint(Graphics g)
  {
    if (image != null)
      g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
  }
}
