package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * StringManager is the singleton used to lookup localized strings by key
 * from resource bundles, optionally formatting them with arguments.
 */
public abstract class StringManager {

  static StringManager mInstance = null;
  /**
   * Built through the current StringManagerFactory on first use and then kept. A factory set after
   * that doesn't change this instance.
   */
  public static StringManager getSingleton() {
    // Created lazily on first use
    if (mInstance == null)
      mInstance = StringManagerFactory.getFactory().create();
    return mInstance;
  }

  // Encapsulate a resource bundle key (bundle name and a locale)
  class MsgBundleKey {
    private Locale loc;
    private String bundleName;
    /**
     * -1 marks "not yet computed". A real hash of -1 is simply recomputed on each call.
     */
    private int hashcode = -1;

    MsgBundleKey(Locale loc, String bundleName) {
      this.loc = loc;
      this.bundleName = bundleName;
    }

    public int hashCode() {
      if (hashcode == -1)
        hashcode = loc.hashCode() ^ bundleName.hashCode();
      return hashcode;
    }

    public boolean equals(Object obj) {
      if (!(obj instanceof MsgBundleKey))
        return false;
      MsgBundleKey key = (MsgBundleKey)obj;
      return loc.equals(key.getLocale()) && bundleName.equals(key.getBundleName());
    }

    public Locale getLocale() {
      return loc;
    }

    public String getBundleName() {
      return bundleName;
    }
  }

  // Cache of loaded resource bundles, keyed by locale and bundle name
  private static HashMap mMsgBundles = new HashMap(20);
  /**
   * Worked out once on the first lookup without a locale and reused afterwards.
   */
  private static Locale mDefaultLocale = null;

  // ---------------------------------------------------------------------+
  protected StringManager() {
  }

  // ---------------------------------------------------------------------+
  // Static methods calling through to shared instance

  /**
   * Retrieve a localized string
   * @param bundleName fully qualified name of the Java ListResourceBundle to use
   * @param key resource key
   * @param defaultValue default String value to use if instantiating resource bundle or resource key cannot be
   *     found. If this value is null, the StringManager will automatically generate an appropriate String style message.
   */
  public static final String getString(String bundleName, String key, String defaultValue) {
    // Uses the default locale with fallback on, so a missing bundle or key yields defaultValue or
    // a generated message, never null.
    return getLocalizedString(bundleName, key, defaultValue, null);
  }

  /**
   * @return A localized String using the specified arguments to fill in the StringManager message parameters.
   * Returns a translation for the specified key using the java.text.MessageFormat notation. The variable parameters are
   * formatted from left to right. Thus, the first parameter will be formatted within the context of the translation
   * string as a {0}, the second as a {1}, and so on.
   *
   * @param bundleName fully qualified name of the Java ListResourceBundle to use
   * @param key resource key
   * @param defaultValue default String value to use if instantiating resource bundle or resource key cannot be
   *     found. If this value is null, the StringManager will automatically generate an appropriate String style message.
   * @param args Object array of arguments to use in filling parameters of the key. Use null if none or variable args.
   *
   */
  public static final String getString(String bundleName, String key, String defaultValue, Object[] args) {
    // With args, the text goes through MessageFormat, so a literal single quote in the resource
    // must be written as two. With null args the text is returned as stored.
    return getLocalizedString(bundleName, key, defaultValue, null, args);
  }
  // ---------------------------------------------------------------------+

  public static final String getLocalizedString(String bundleName, String key, String defaultValue, Locale locale, boolean fallbackMode) {
    return getLocalizedString(bundleName, key, defaultValue, locale, null, fallbackMode);
  }

  public static final String getLocalizedString(String bundleName, String key, String defaultValue, Locale locale) {
    return getLocalizedString(bundleName, key, defaultValue, locale, null, true);
  }

  public static final String getLocalizedString(String bundleName, String key, String defaultValue, Locale locale, Object[] args) {
    return getLocalizedString(bundleName, key, defaultValue, locale, args, true);
  }

  /**
   * Retrieve a localized string using the specified Locale
   * @param bundleName fully qualified name of the Java ListResourceBundle to use
   * @param key resource key
   * @param defaultValue default string value to use if instantiating resource bundle or resource key cannot be found. If
   *     this value is null, the StringManager will automatically generate an appropriate string-style message.
   * @param locale locale requested. if null, uses the configured default language and country, or
   *     java.util.Locale.getDefault() if those cannot be read
   * @param args Object array of arguments to use in filling parameters of the key. Use null if none or variable args.
   * @param fallbackMode if false, try to find a string an only if not found return null without any exceptions as
   *     default value
   */
  public static final String getLocalizedString(String bundleName, String key, String defaultValue, Locale locale, Object[] args, boolean fallbackMode) {
    if (locale == null) {
      if (mDefaultLocale == null) {
        try {
          String language = PropertyMetadata.ENV_DEFAULT_LANGUAGE.getProperty(true);
          String country = PropertyMetadata.ENV_DEFAULT_COUNTRY.getProperty(true);
          // A missing language or country becomes an empty part of the locale instead of failing,
          // e.g. language "fr" alone gives locale "fr".
          if (language == null)
            language = "";
          if (country == null)
            country = "";
          mDefaultLocale = new Locale(language, country);
          if (Diagnostic.isOn())
            Diagnostic.println("Stringmanager using default locale: '"+mDefaultLocale+"'");
        } catch (Exception e) {
          // Any failure reading the configured values falls back to the JVM default. That result
          // is also cached, so the settings are read only once.
          mDefaultLocale = Locale.getDefault();
          if (Diagnostic.isOn()) {
            Diagnostic.println("Exception thrown getting locale: "+e.getMessage());
            Diagnostic.println("Using Locale.getDefault() = '"+mDefaultLocale+"'");
          }
        }
      }
      locale = mDefaultLocale;
    }
    return getSingleton().getString(bundleName, key, defaultValue, locale, args, fallbackMode);
  } // end getLocalizedString()

  // ---------------------------------------------------------------------+
  // methods to manage custom (application-defined resource bundles)
  // NOTE: since this is designed for client-applications, these methods
  // do NOT need to operate as a transaction unit (this lack of synchronization)

  public abstract Iterator getCustomMessageBundlesIter();

  // note: takes a list of fully-qualified resource bundle names
  public abstract void setCustomMessageBundles(ArrayList list);

  // note: takes a list of fully-qualified resource bundle names
  public abstract void appendCustomMessageBundles(ArrayList list);

  // removes the specified resource bundle by name from the List
  public abstract void removeCustomMessageBundle(String fullyQualifiedName);

  // ---------------------------------------------------------------------+

  protected String getString(String bundleName, String key, String defaultValue, Locale locale, Object[] args) {
    return getString(bundleName, key, defaultValue, locale, args, true);
  } // end getString() java.util.Locale version

  /**
   * Retrieve a localized string from the Locale specific resource bundle specified.
   * @param bundleName fully qualified bundle name
   * @param locale Locale to use (or null if default)
   */
  protected String getString(String bundleName, String key, String defaultValue, Locale locale, Object[] args, boolean fallbackMode) {
    // Custom bundles are searched first, in iterator order, and the first non-null string wins.
    // They use strict mode so a miss returns null and the search goes on, instead of stopping at a
    // default or error text.
    final Iterator customMessageBundlesIter = getCustomMessageBundlesIter();
    String retval = null;
    if (customMessageBundlesIter != null) {
      //  check the custom (added to the client by developer) messsage bundles
      while (customMessageBundlesIter.hasNext() && retval == null)
        //no way to check non-localized fallback mode in custom bundles
        retval = getStringFromBundle((String)customMessageBundlesIter.next(), key, defaultValue, locale, args, false);
    }
    // Only the named bundle applies the caller's fallbackMode. In strict mode the result can be
    // null.
    if (retval == null)
      // If all custom bundles are checked, check the default message bundle
      retval = getStringFromBundle(bundleName, key, defaultValue, locale, args, fallbackMode);
    return retval;
  }

  // ---------------------------------------------------------------------+

  /**
   * Retrieve a localized string from the Locale specific resource bundle specified.
   * @param bundleName fully qualified bundle name
   * @param locale Locale to use (or null if default)
   */
  protected String getStringFromBundle(String bundleName, String key, String defaultValue, Locale locale, Object[] args,
                                       boolean fallbackMode) {
    // A new key is built for each lookup and matches a cached one by locale and name.
    MsgBundleKey msgBundleKey = new MsgBundleKey(locale, bundleName);
    ResourceBundle bundle = (ResourceBundle)mMsgBundles.get(msgBundleKey);
    if (bundle == null) {
      try {
        bundle = JBOClass.loadResourceBundle(bundleName, locale);
      } catch (MissingResourceException e) {
        if (fallbackMode) {
          if (Diagnostic.isOn())
            Diagnostic.printStackTrace(e); // could be common
          // In fallback mode this returns defaultValue, or a generated message naming the bundle
          // and key. In strict mode it returns null.
          return (defaultValue == null) ? getMissingResourceBundle(bundleName, key) : defaultValue;
        } else
          return null;
      }
      // Only successful loads are cached, so a missing bundle is looked up again on every call.
      mMsgBundles.put(msgBundleKey, bundle);
    }
    return getString(bundle, key, defaultValue, args, fallbackMode);
  } // end getString() java.util.Locale version

  // ---------------------------------------------------------------------+

  /**
   * Retrieve a string from the resource bundle.
   */
  protected String getString(ResourceBundle bundle, String key, String defaultValue, Object[] args, boolean fallbackMode) {
    String retval = null;
    try {
      // A non-string value under this key throws ClassCastException, which is handled by the
      // general branch below.
      retval = bundle.getString(key);
      if (args != null) {
        retval = MessageFormat.format(retval, args);
      }
      return retval;
    } catch (MissingResourceException e) {
      if (fallbackMode) {
        if (Diagnostic.isOn())
          Diagnostic.printStackTrace(e); // could be common
        retval = getMissingResourceString(bundle.getClass().getName(), key);
      }
    } catch (Exception e) {
      if (fallbackMode)
        retval = getGeneralExceptionString(key, bundle.getClass().getName(), e);
    }
    // Reached only on failure. Strict mode returns null. Fallback mode returns defaultValue when
    // given, otherwise the generated message.
    return ((defaultValue == null) || !fallbackMode) ? retval : defaultValue;
  } // end getString() java.util.Locale version


  // ---------------------------------------------------------------------+
  // Methods for building exception strings

  private static final String getMissingResourceString(String className, String key) {
    return "STRINGMANAGER: Key: '"+key+"' not found in bundle '"+className+"'";
  }

  private static final String getMissingResourceBundle(String className, String key) {
    return "STRINGMANAGER: Message file: '"+className+"' not found. (Looking for '"+key+"')";
  }


  /**
   * Builds the text used when a lookup fails for a reason other than a missing key, and prints the
   * stack trace when diagnostics are on.
   */
  public static final String getGeneralExceptionString(String key, String className, Exception e) {
    if (Diagnostic.isOn())
      Diagnostic.printStackTrace(e);
    return "STRINGMANAGER: StringManager "+key+" ("+className+") exception "+e.toString();
  }
  // ---------------------------------------------------------------------+
}
