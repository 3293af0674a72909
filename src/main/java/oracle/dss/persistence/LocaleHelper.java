package oracle.dss.persistence;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * LocaleHelper is a helper class that manages a Locale and ResourceBundle to support
 * client provided locale and default locale.
 * <br>The default locale is used when no locale is provided.
 *
 * @see Locale
 * @see ResourceBundle
 */
public final class LocaleHelper implements Serializable
{
    /**
     * Locale and bundle are resolved lazily. A null locale means the JVM default, taken at the
     * first getLocale() call.
     */
    Locale m_locale;
    String m_bundleClassName;
    transient ResourceBundle m_bundle;

    /**
     * Default constructor
     */
    public LocaleHelper()
    {
    }

    /**
     * LocaleHelper utility class. Create a LocaleHelper instance.
     *
     * @param resourceBundleClassName A message bundle for the messages
     * @param locale The Locale to use
     */
    public LocaleHelper(String resourceBundleClassName, Locale locale)
    {
        m_bundleClassName = resourceBundleClassName;
        m_locale = locale;
    }


    /**
     * Create a LocaleHelper instance.
     * The default Locale is used until another one is set.
     *
     * @param resourceBundleClassName A message bundle for the messages
     *
     * @see #getLocale
     */
    public LocaleHelper(String resourceBundleClassName)
    {
        m_bundleClassName = resourceBundleClassName;
    }


    /**
     * Return this LocaleHelper's Locale object. If the locale found is null, use the default:
     * <code>Locale.getDefault()</code>
     *
     * @return The Locale
     */
    public Locale getLocale()
    {
        if(m_locale == null)
        {
            // The default is stored, so later changes to the JVM default do not affect this
            // instance.
            m_locale = Locale.getDefault();
        }
        return m_locale;
    }


    /**
     * Set the locale to use.
     * This method resets the bundle
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
        // Clearing the cached bundle makes the next getBundle() load it for the new locale.
        m_bundle = null;
    }


    /**
     * Get the Bundle name
     */
    public String getBaseBundleClassName()
    {
        return m_bundleClassName;
    }

    /**
     * Set the name of the Bundle to use.
     */
    public void setBaseBundleClassName(String baseName)
    {
        // A bundle already loaded is kept. The new name takes effect only after setLocale() clears
        // the cache.
        m_bundleClassName = baseName;
    }

    /**
     * Get the ResourceBundle using this helper's Locale
     *
     * @return The Bundle associated with this instance
     */
    public ResourceBundle getBundle()
    {
        if(m_bundle != null)
        {
            return m_bundle;
        }
        else if (m_bundleClassName == null)
        {
            // With no bundle name there is nothing to load, and null is returned without caching.
            return null;
        }
        m_bundle = getBundle(m_bundleClassName, getLocale());
        return m_bundle;
    }


    /**
     * Get a ResourceBundle for a specific class at a specific Locale. This will
     * do the same thing as calling ResourceBundle.getBundle( className, locale );
     *
     * @param bundleClassName The full name of the class name
     * @param locale The Locale to use
     */
    public ResourceBundle getBundle(String bundleClassName, Locale locale)
    {
        return ResourceBundle.getBundle(bundleClassName, locale);
    }


    /**
     * Get the message from the bundle, prefixed with the product code
     * and the message id.
     *
     * @param id The key used to look up the message in the bundle
     *
     * @return The message string
     */
    public static String getResourceString(String id, ResourceBundle bundle)
    {
        // The bundle text is passed as an argument, not a pattern, so braces in it are printed as
        // they are. Key "14404" gives "BIB-14404 " followed by that text. A missing key throws
        // MissingResourceException.
        return MessageFormat.format(getFormatString(),
                                    getProductCode(),
                                    id,
                                    bundle.getString(id));
    }

    /**
     * Get a message and replace any parameter entries in the message with the parms
     *
     * @param key
     *            :The key into the bundle.
     * @param parms
     *            :The parameters for the message
     * @return The message string
     */
    public static String getResourceString(String key, Object [] parms, ResourceBundle bundle)
    {
        // Here the bundle text is a MessageFormat pattern, so braces and single quotes in it are
        // special. The formatted text then goes through the same "{0}-{1} {2}" prefix as an
        // argument.
        String msg = MessageFormat.format(bundle.getString(key), parms);

        return  MessageFormat.format(getFormatString(),
                                     getProductCode(),
                                     key,
                                     msg);
    }

    /**
     * Return the product code for this bundle/messageid
     * The getResourceString method will prepend this product code to all messages.
     *
     * @return The product code
     */
    static String getProductCode()
    {
        return "BIB";
    }

    /**
     * Return the pattern to use for the prepending of messages.
     * The getResourceString method prepends this pattern to all messages.
     * <br>The default implementation returns: <code>"{0}-{1} {2}"</code>.
     * <p>
     * Parameter {0} is the value returned by getProductCode.
     * Parameter {1} is the message Id passed to getResourceString
     * Parameter {2} is the message found for that Id.
     *
     * @return The String format pattern that will be used by getResourceString
     */
    static String getFormatString()
    {
        return "{0}-{1} {2}";
    }

}
