package oracle.sysman.emSDK.common.nls;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;

/**
 * The numbered images of one product ("Vtk" ...): the resource bundle named
 * "oracle.sysman." + the product in lower case + "." + product + "Img" maps each number to an
 * image file, which the application's image loader reads, or else the class path. A number the
 * bundle lacks has no image (null).
 */
public class ImageBundle
{
  private static final HashMap s_bundles = new HashMap();

  private final ImageLoader m_loader;
  private final String m_product;
  private ResourceBundle m_bundle;
  private boolean m_loaded;

  public ImageBundle(String product)
  {
    this(null, product);
  }

  public ImageBundle(ImageLoader loader, String product)
  {
    m_loader = loader;
    m_product = product;
  }

  /** The shared bundle of product, read through the class path. */
  public static ImageBundle getImageBundle(String product)
  {
    // Locking the shared map keeps one instance per product even when first calls race.
    synchronized (s_bundles)
    {
      ImageBundle ib = (ImageBundle)s_bundles.get(product);
      if (ib == null)
      {
        ib = new ImageBundle(product);
        s_bundles.put(product, ib);
      }
      return ib;
    }
  }

  public Image getImage(String id)
  {
    ResourceBundle bundle = getBundle();
    if (bundle == null)
      return null;
    String file;
    try
    {
      file = bundle.getString(id);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
    // The loader gets the bundle's file name as is; without a loader the file is looked up through
    // this class's class loader.
    if (m_loader != null)
      return m_loader.getImage(file);
    URL url = ImageBundle.class.getClassLoader().getResource(file);
    // The Toolkit image loads later, so a file that cannot be read shows only when drawn.
    return (url != null) ? Toolkit.getDefaultToolkit().getImage(url) : null;
  }

  private synchronized ResourceBundle getBundle()
  {
    if (!m_loaded)
    {
      // Set before loading so a missing bundle is looked for once; later calls get null at once.
      m_loaded = true;
      try
      {
        // For "Vtk" this reads "oracle.sysman.vtk.VtkImg".
        m_bundle = ResourceBundle.getBundle("oracle.sysman." + m_product.toLowerCase() + "."
                                            + m_product + "Img");
      }
      catch (MissingResourceException e)
      {
        m_bundle = null;
      }
    }
    return m_bundle;
  }
}
