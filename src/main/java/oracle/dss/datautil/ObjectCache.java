package oracle.dss.datautil;

/**
 * An item of a combo box that carries an object (such as a set of levels or a step) and shows
 * a text for it.
 */
public class ObjectCache implements java.io.Serializable
{
    private Object m_object;
    private String m_text;

    public ObjectCache(Object object, String text)
    {
        m_object = object;
        m_text = text;
    }

    public Object getObject()
    {
        return m_object;
    }

    /**
     * The text the item shows.
     */
    public String toString()
    {
        // A null text shows as an empty string, so the combo box never shows "null".
        return (m_text == null) ? "" : m_text;
    }
}
