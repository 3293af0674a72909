package oracle.dss.datautil.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The strings of one resource bundle in the locale set, the bundle loaded once per locale.
 */
public class ResourceCache
{
    private String m_bundleName;
    /**
     * Starts at the default locale, so getIntlString works before setLocale is ever called.
     */
    private Locale m_locale = Locale.getDefault();
    private ResourceBundle m_bundle = null;

    /**
     * The cache of the builders' own strings.
     */
    public ResourceCache()
    {
        this("oracle.dss.datautil.gui.resource.DataUtilGUIBundle");
    }

    public ResourceCache(String bundleName)
    {
        m_bundleName = bundleName;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public void setLocale(Locale locale)
    {
        Locale l = (locale == null) ? Locale.getDefault() : locale;
        // Only a different locale drops the loaded bundle; setting the same one again keeps it.
        // Null means the default locale.
        if (!l.equals(m_locale))
            m_bundle = null;
        m_locale = l;
    }

    /**
     * The string under key, or the key itself when the bundle or the string is missing.
     */
    public String getIntlString(String key)
    {
        try
        {
            // Loaded on first use per locale. When the bundle is missing, m_bundle stays null and
            // the load is tried again on each call.
            if (m_bundle == null)
                m_bundle = ResourceBundle.getBundle(m_bundleName, m_locale);
            return m_bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            // Both a missing bundle and a missing key answer the key, so a key shown in the dialog
            // marks a missing string.
            return key;
        }
    }
}
