package oracle.sysman.vtaGallery.dbConnect;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * The image loader of the database start-up application: while it is the one that runs (or is
 * registered as the resource "DB_BOOTSTRAP_APP"), SYSDBA logons to an instance that is down get a
 * session to start it. Images are read beside its class.
 */
public class VtaDbBootstrapApp implements ImageLoader
{
  public VtaDbBootstrapApp()
  {
  }

  public Image getImage(String filename)
  {
    // Resolved beside this class; a missing resource gives null rather than an exception.
    return getImage(getClass().getResource(filename));
  }

  public Image getImage(URL url)
  {
    // Toolkit returns at once and loads the image as it is drawn, so a bad file shows up only
    // then.
    return (url != null) ? Toolkit.getDefaultToolkit().getImage(url) : null;
  }

  public Image getImage(URL url, String filename)
  {
    try
    {
      // filename is resolved against url as a link: "img/a.gif" against ".../app/" gives
      // ".../app/img/a.gif"; a malformed result gives null.
      return getImage(new URL(url, filename));
    }
    catch (java.net.MalformedURLException e)
    {
      return null;
    }
  }
}
