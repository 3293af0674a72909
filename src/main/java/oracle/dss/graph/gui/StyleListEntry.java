package oracle.dss.graph.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Represents one style in a list styles.
 */
public class StyleListEntry 
{
	public StyleListEntry() 
	{
	    this((String)null, (String)null);
	}
	public StyleListEntry(String stylePath, String styleName) 
    {
        this(stylePath, styleName, (String)null);
    }

	/**
	 * The name comes from styleNameKey through the resource bundle. Until setLocale loads a
	 * bundle, getStyleName returns null.
	 */
	public StyleListEntry(String stylePath, String styleNameKey, boolean standardStyle) 
	{
        this(stylePath, (String)null, styleNameKey);
        isStandard = standardStyle;
	}

	public StyleListEntry(String stylePath, String styleName, 
                          String styleNameKey) 
	{
        m_key = styleNameKey;
        m_stylePath = stylePath;
        m_styleName = styleName;
	}

	/**
	 * Two entries are equal if they are the same object or if both have non-null, equal paths. Two
	 * distinct entries with null paths are never equal. StyleList.getStyleIndex relies on this
	 * path rule.
	 */
	public boolean equals(Object other)
	{
	    if (other instanceof StyleListEntry)
	    {
            StyleListEntry entry = (StyleListEntry)other;
            if (this == entry)
                return true;

            // if the style paths are equal the
            // the StyleListEntries are equal.
            String otherStyle = entry.getStylePath();
            String myStyle = this.getStylePath();
            if (otherStyle != null &&
                myStyle != null &&
                myStyle.equals(otherStyle))
                return true;
        }
        return false;
    }

    /**
     * Returns the path name for the style.
     */
    public String getStylePath()
    {
        return m_stylePath;
    }

	/**
     * Returns description of the style.
     */
	public String getStyleName() 
	{
	    // With a key and a bundle, the bundle string replaces m_styleName on every call. getString
	    // throws MissingResourceException if the key is absent. Without a bundle, the last stored
	    // name is returned.
	    if (m_key != null && m_bundle != null)
            m_styleName = m_bundle.getString(m_key);
		return m_styleName;
	}

    /**
     * Sets the Locale used to update any localizable values in this
     * StyleListEntry.
     */
    public void setLocale(Locale locale)
	{
        m_locale = locale;
		updateResourceBundle();
	}

    /**
     * Sets the ResourceBundle used to translate any localizable
     * strings in this StyleListEntry.
     */
    protected void setResourceBundle(ResourceBundle rbundle)
    {
        m_bundle = rbundle;
    }
    /**
     * Reloads the ResourceBundle used to localize style names
     * for the current Locale.
     */
    protected void updateResourceBundle()
    {
        try
        {
            // A null locale loads the bundle for the default locale.
            if (m_locale != null)
                m_bundle =
                    ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", m_locale);
            else
                m_bundle = 
                    ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
        }
        catch (MissingResourceException missingEx)
        {
            // With no bundle, getStyleName falls back to the stored name.
            m_bundle = null;
        }
    }

    /**
     * 	@return true if this entry designates a standard style definition.
     */
    public boolean isStandardStyle()
	{
        return isStandard;
	}
	protected String m_styleName;
	protected String m_key;
	protected String m_stylePath;
	protected Locale m_locale = null;
    protected ResourceBundle m_bundle = null;
	
	private boolean isStandard = false;
}
