package oracle.sysman.emSDK.common.nls;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The numbered messages of one product ("Vtk", "Worksheet" ...), read from the resource bundle
 * named package + "." + product + "Msg" in the default locale (or the one given). The package is
 * "oracle.sysman." + the product in lower case unless setPackage names another. A message the
 * bundle lacks shows as its number.
 */
public class MessageBundle
{
  private static final HashMap s_bundles = new HashMap();

  private final String m_product;
  private String m_package;
  private ResourceBundle m_bundle;
  private boolean m_loaded;
  private java.util.Locale m_locale = null;

  public MessageBundle(String product)
  {
    m_product = product;
    // For "Vtk" the bundle read is "oracle.sysman.vtk.VtkMsg".
    m_package = "oracle.sysman." + product.toLowerCase();
  }

  /** The shared bundle of product. */
  public static MessageBundle getMessageBundle(String product)
  {
    synchronized (s_bundles)
    {
      MessageBundle mb = (MessageBundle)s_bundles.get(product);
      if (mb == null)
      {
        mb = new MessageBundle(product);
        s_bundles.put(product, mb);
      }
      return mb;
    }
  }

  /** A bundle of product read from the package, in the locale. */
  public static MessageBundle getMessageBundle(String product, java.util.Locale locale,
                                               String packageName)
  {
    MessageBundle mb = new MessageBundle(product);
    // Not put in the shared map, so each call reads a bundle of its own.
    mb.m_locale = locale;
    mb.setPackage(packageName);
    return mb;
  }

  /**
   * Clearing the flag makes the next message read load the bundle from the new package.
   */
  public synchronized void setPackage(String packageName)
  {
    m_package = packageName;
    m_bundle = null;
    m_loaded = false;
  }

  public String getMessage(String id)
  {
    return getMessage(id, false, null);
  }

  /** withId puts the product and number before the text, as in "VTK-3028: text". */
  public String getMessage(String id, boolean withId)
  {
    return getMessage(id, withId, null);
  }

  /** The message with {0}, {1} ... replaced by params. */
  public String getMessage(String id, boolean withId, Object[] params)
  {
    String text = null;
    ResourceBundle bundle = getBundle();
    if (bundle != null)
    {
      try
      {
        text = bundle.getString(id);
      }
      catch (MissingResourceException e)
      {
        text = null;
      }
    }
    // A missing message is its id, with params not applied. Bundle text goes through MessageFormat
    // only when params are given, so without params its quotes and braces stay as written.
    if (text == null)
      text = id;
    else if (params != null)
      text = MessageFormat.format(text, params);
    // The prefix is added even to a missing message, as in "VTK-3028: 3028".
    return withId ? m_product.toUpperCase() + "-" + id + ": " + text : text;
  }

  private synchronized ResourceBundle getBundle()
  {
    if (!m_loaded)
    {
      // Set first so a missing bundle is looked for only once.
      m_loaded = true;
      try
      {
        String name = m_package + "." + m_product + "Msg";
        m_bundle = (m_locale != null) ? ResourceBundle.getBundle(name, m_locale)
                                      : ResourceBundle.getBundle(name);
      }
      catch (MissingResourceException e)
      {
        m_bundle = null;
      }
    }
    return m_bundle;
  }
}
