// Stand-in for Symantec's itools RelativeURL, which no registry serves: it finds a file beside the applet's class.
package symantec.itools.net;

import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.lang.Context;

public class RelativeURL
{
  public static URL getURL(String name) throws MalformedURLException
  {
    Class<?> c = Context.getApplet().getClass();
    URL url = c.getResource(name);
    if (url == null)
      throw new MalformedURLException(name + " is not beside " + c.getName());
    return url;
  }
}
