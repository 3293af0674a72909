package oracle.dss.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * A style the user saves and picks by its title, such as a graph style; its XML string is the
 * style itself (for a graph style, the path of the style's XML file). A style may stand on a base
 * style, which a view applies before it; it is saved as an object of its own type (such as
 * "GraphStyle"), with its base style as a component.
 */
public class CustomStyle implements Persistable
{
    private String m_title = null;
    private String m_xml = null;
    private CustomStyle m_baseStyle = null;
    private String m_objectType = null;

    public CustomStyle()
    {
    }

    /** A style of the XML given. */
    public CustomStyle(String xml)
    {
        m_xml = xml;
    }

    /**
     * A style of the XML held by the resource at path, looked up from cls.
     *
     * @throws IOException if there is no such resource or it cannot be read
     */
    public CustomStyle(Class cls, String path) throws IOException
    {
        InputStream in = cls.getResourceAsStream(path);
        // getResourceAsStream answers null for a missing resource. Throwing here means a style is
        // never built without its XML.
        if (in == null)
            throw new IOException("style not found: " + path);
        try
        {
            // Reads the whole resource and decodes it as UTF-8, whatever encoding the XML itself
            // declares.
            m_xml = new String(in.readAllBytes(), "UTF-8");
        }
        finally
        {
            // Closes the stream even when reading fails.
            in.close();
        }
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    public CustomStyle getBaseStyle()
    {
        return m_baseStyle;
    }

    public void setBaseStyle(CustomStyle baseStyle)
    {
        m_baseStyle = baseStyle;
    }

    public String getPersistableObjectType()
    {
        return m_objectType;
    }

    public void setPersistableObjectType(String type)
    {
        m_objectType = type;
    }

    public String getXMLAsString()
    {
        return m_xml;
    }

    public boolean setXMLAsString(String xml)
    {
        m_xml = xml;
        // Always accepts the XML. Nothing checks it.
        return true;
    }

    public void initialize(Hashtable environment)
    {
    }

    public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs)
    {
        // A null attrs gets a fresh one. Fields still null here leave the caller's values in attrs
        // untouched.
        if (attrs == null)
            attrs = new PersistableAttributes();
        if (m_objectType != null)
            attrs.setObjectType(m_objectType);
        if (m_title != null)
            attrs.setTitle(m_title);
        return attrs;
    }

    public void setPersistableAttributes(PersistableAttributes attrs)
    {
        if (attrs == null)
            return;
        // Attributes that are null leave the current values as they are rather than clearing them.
        if (attrs.getObjectType() != null)
            m_objectType = attrs.getObjectType();
        if (attrs.getTitle() != null)
            m_title = attrs.getTitle();
    }

    /** The base style, the one component of a style. */
    public AggregateInfo[] getPersistableComponents()
    {
        // With no base style this answers null, not an empty array. Otherwise the base style is
        // the single component, at index 0.
        return m_baseStyle == null ? null : new AggregateInfo[] {new AggregateInfo(m_baseStyle, 0)};
    }

    public void setPersistableComponents(AggregateInfo[] components)
    {
        // Cleared first, so that components holding no CustomStyle also remove any earlier base
        // style.
        m_baseStyle = null;
        for (int i = 0; components != null && i < components.length; i++)
        {
            if (components[i].getPersistable() instanceof CustomStyle)
            {
                m_baseStyle = (CustomStyle)components[i].getPersistable();
                // Only the first CustomStyle found is taken. Later ones are ignored.
                break;
            }
        }
    }

    public String toString()
    {
        // The title is what a list shows for the style. It is null until a title is set.
        return m_title;
    }
}
