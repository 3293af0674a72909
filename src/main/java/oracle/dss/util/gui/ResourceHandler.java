package oracle.dss.util.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.util.gui.context.PropertyHashtable;

/**
 * Creates a property hash table for storing resource objects.
 * This hash table should be used to do lazy loading of
 * resources, i.e., loading a resource only at the point when
 * it is needed. The idea is that different resource files
 * will be used, depending upon the locale.
 */
public class ResourceHandler extends PropertyHashtable 
{
  /**
   * The default class of the resource bundle, if none
   * is supplied by the user.
   */
  private String          m_strDefaultResourceBundleClass = null;

  /**
   * The current locale used to load the resources.
   */
  private Locale          m_locale = null;

  public ResourceHandler()
  {
  }

  /**
   * Constructs a resource handler based on a locale.
   * @param locale the local for getting the resources
   */
  public ResourceHandler(Locale locale)
  {
    setLocale(locale);
  }

  /**
   * Constructs a resource handler based on the default
   * resource bundle class.
   * @param strDefaultResourceBundleClass the default resource bundle class
   */
  public ResourceHandler(String strDefaultResourceBundleClass)
  {
    this(strDefaultResourceBundleClass, null);
  }

  /**
   * Constructs a resource handler based on the default
   * resource bundle class and locale.
   * @param strDefaultResourceBundleClass the default resource bundle class
   * @param locale the locale for getting the resources
   */
  public ResourceHandler(String strDefaultResourceBundleClass, Locale locale) {
    // Set before the locale; setLocale then reloads whatever bundles are already cached, which is
    // none at construction.
    setDefaultResourceBundleClass(strDefaultResourceBundleClass);
    setLocale(locale);
  }

  /**
   * Returns the name of the default resource bundle class.
   * @return the name of the default resource bundle class
   */
  public String getDefaultResourceBundleClass() {
    return m_strDefaultResourceBundleClass;
  }

  /**
   * Sets the name of the default resource bundle class.
   * @param strDefaultResourceBundleClass the name of the default resource bundle class
   */
  public void setDefaultResourceBundleClass(String strDefaultResourceBundleClass) {
    m_strDefaultResourceBundleClass = strDefaultResourceBundleClass;
  }

  /**
   * Sets the locale and reloads the cached resource bundles.
   * 
   * @param locale the new locale
   */
  public void setLocale(Locale locale) {
    m_locale = locale;

    // Every cached bundle is reloaded with blnForce, so each one matches the new locale. A null
    // locale is stored as given.
    String[] strResourceBundleClasses = (String[])getPropertyKeys();
    Object objResourceBundle = null;
    if (strResourceBundleClasses != null) {
      for (int nIndex=0; nIndex<strResourceBundleClasses.length; nIndex++) {
        getResourceBundle(strResourceBundleClasses[nIndex], true);
      }
    }
  }

  /**
   * Returns the locale being used.
   * 
   * @return the locale, or the default locale if none is set
   */
  public Locale getLocale() {
    // Resolved on each call, so with no locale set, a later change to the JVM default is picked
    // up.
    return m_locale != null ? m_locale : Locale.getDefault();
  }

  /**
   * Returns a resource string from the associated resource
   * bundle class.
   * @param strResourceBundleClass the resource bundle class
   * @param strKey a string key for the resource
   * @return the string from the resource file
   */
  public String getResourceString(String strResourceBundleClass, String strKey)
  {
    String s = null;
    ResourceBundle resourceBundle = null;
    try
    {
      resourceBundle = getResourceBundle(strResourceBundleClass);
      // A null class name gives no bundle, and the key itself is returned. A missing key or bundle
      // throws MissingResourceException, which also falls back to the key.
      s = (resourceBundle == null) ? strKey : resourceBundle.getString(strKey);
    }
    catch (MissingResourceException ex)
    {
      s = strKey;
    }
    return s;
  }

  /**
   * Returns a resource string from the default resource bundle
   * class.  If no default resource string is set, then the
   * key string is returned.
   * @param strKey a string key for the resource
   * @return the string from the resource file
   */
  public String getResourceString(String strKey)
  {
    String s = null;
    ResourceBundle resourceBundle = null;
    try
    {
      resourceBundle = getResourceBundle(getDefaultResourceBundleClass());
      // With no default class set, getResourceBundle returns null and the key comes back
      // unchanged.
      s = (resourceBundle == null) ? strKey : resourceBundle.getString(strKey);
    }
    catch (MissingResourceException ex)
    {
      s = strKey;
    }
    return s;
  }

  /**
   * Returns a resource bundle, given the name of the resource
   * bundle class. If the resource bundle has not yet been
   * created, this creates a new resource bundle and returns it.
   * Otherwise, the saved, cached resource bundle is returned.
   * @param strResourceBundleClass a class for a resource bundle
   * @return a resource bundle object from the resource file
   */
  public ResourceBundle getResourceBundle(String strResourceBundleClass)
  {
    return getResourceBundle(strResourceBundleClass, false);
  }

  /**
   * Returns a resource bundle, given the name of the resource
   * bundle class. If the resource bundle has not yet been
   * created, this creates a new resource bundle and returns it.
   * Otherwise, the saved, cached resource bundle is returned.
   * @param strResourceBundleClass a class for a resource bundle
   * @param blnForce true to force a class to be reloaded
   * @return a resource bundle object
   */
  public ResourceBundle getResourceBundle(String strResourceBundleClass,
                                          boolean blnForce)
  {
    ResourceBundle resourceBundle = null;

    if (strResourceBundleClass != null)
    {
      // Look for it without reloading if we don't have to.
      resourceBundle = (ResourceBundle) getProperty(strResourceBundleClass);

      // The cache is keyed by bundle class name. blnForce bypasses it and overwrites the entry,
      // which setLocale relies on.
      if ((resourceBundle == null) || blnForce)
      {
        // getBundle throws MissingResourceException when no bundle exists; the getResourceString
        // methods turn that into the key.
        resourceBundle = ResourceBundle.getBundle(strResourceBundleClass,
                                                  getLocale());
        if (resourceBundle != null) {
          setProperty(strResourceBundleClass, resourceBundle);
        }
      }
    }
    return resourceBundle;
  }

  /**
   * Removes all properties from the resource handler.
   */
  public void cleanUp()
  {
    // Drops the cached bundles; later lookups load them again.
    removeAll();
  }
}
