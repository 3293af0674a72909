/*
 * Keeps a bundle base name and a locale and caches the ResourceBundle loaded for them. getBundle
 * loads lazily and reuses the cache until setLocale clears it, and it returns null when no base
 * name is set. A null locale becomes the JVM default on first read.
 */
package oracle.dss.security;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * LocaleHelper keeps all locale information
 * and resource bundle for the current locale.
 */

public final class LocaleHelper implements Serializable
{
	public LocaleHelper()
	{        
	}

	public LocaleHelper(String bundleClassName, Locale locale)
	{
		m_bundleClassName = bundleClassName;
		m_locale = locale;
	}
	
	public LocaleHelper(String bundleClassName)
	{
		m_bundleClassName = bundleClassName;		
	}
	
	public Locale getLocale()
	{
		if (m_locale == null)
			m_locale = Locale.getDefault();
		
		return m_locale;
	}
    
    public void setLocale(Locale l)
    {
        m_locale = l;
        // Clearing the cache makes the next getBundle load for the new locale.
        m_bundle = null;
    }
	
	public String getBaseBundleClassName()
	{		
		return m_bundleClassName;
	}

	public void setBaseBundleClassName(String className)
	{
		m_bundleClassName = className;
	}

	public ResourceBundle getBundle()
	{
		if (m_bundle != null)
			return m_bundle;
		
		if (m_bundleClassName == null)
			return null;
		
		m_bundle = getBundle(m_bundleClassName, getLocale());

		return m_bundle;
	}
	
	/**
	 * Loading step used by getBundle() with the stored base name and locale.
	 */
	public ResourceBundle getBundle(String bundleClassName, Locale locale)
	{
		return ResourceBundle.getBundle(bundleClassName, locale);
	}

	// The bundle is written as null; getBundle loads it again when needed.
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The names given to put must match the declared fields exactly, or PutField throws
		// IllegalArgumentException.
		ObjectOutputStream.PutField fields = out.putFields();
		fields.put("m_locale", m_locale);
		fields.put("m_bundleClassName", m_bundleClassName);
		fields.put("m_bundle", null);
		out.writeFields();
	}

	
	Locale m_locale;
	String m_bundleClassName;
	ResourceBundle m_bundle;
}
