package oracle.dss.bicontext;

import javax.naming.directory.Attributes;
import javax.naming.directory.SearchResult;

/**
 * One object found by a search of the catalog: its name, the object, its attributes and its
 * object type (such as "Folder", "Dimension" or "Shortcut").
 */
public class BISearchResult extends SearchResult
{
  private String m_objectType;

  public BISearchResult(String name, Object obj, Attributes attrs, String objectType)
  {
    super(name, obj, attrs);
    m_objectType = objectType;
  }

  public BISearchResult(String name, Object obj, Attributes attrs, boolean isRelative,
                        String objectType)
  {
    super(name, obj, attrs, isRelative);
    m_objectType = objectType;
  }

  public BISearchResult(String name, String className, Object obj, Attributes attrs,
                        String objectType)
  {
    super(name, className, obj, attrs);
    m_objectType = objectType;
  }

  public BISearchResult(String name, String className, Object obj, Attributes attrs,
                        boolean isRelative, String objectType)
  {
    super(name, className, obj, attrs, isRelative);
    m_objectType = objectType;
  }

  public String getObjectType()
  {
    return m_objectType;
  }

  /**
   * A label set here wins over the "object_label" attribute.
   */
  private String m_label;
  /**
   * Transient: null after deserialization.
   */
  private transient ObjectLoader m_objectLoader;

  /**
   * What turns the stored id of the result into its object, or null.
   */
  public ObjectLoader getObjectLoader()
  {
    return m_objectLoader;
  }

  public void setObjectLoader(ObjectLoader loader)
  {
    m_objectLoader = loader;
  }

  /**
   * The label set for the object, else its "object_label" attribute, else null.
   */
  public String getLabel()
  {
    if (m_label != null)
      return m_label;
    try
    {
      // A result without attributes has no label.
      javax.naming.directory.Attribute a = (getAttributes() == null) ? null : getAttributes().get("object_label");
      // The attribute value is turned into text with toString; a null value gives null.
      return (a == null || a.get() == null) ? null : a.get().toString();
    }
    catch (javax.naming.NamingException e)
    {
      // A failure reading the attribute gives null rather than an exception.
      return null;
    }
  }

  public void setLabel(String label)
  {
    m_label = label;
  }
}
