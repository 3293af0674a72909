package oracle.dss.metadataManager.common;

import java.util.Enumeration;

import oracle.dss.metadataUtil.OrderedHashtable;

/**
 * The content of a metadata object as a driver reads it: each object with the type it is
 * listed under (such as "Dimension", "Range Dimension" or "Folder"), in the order read.
 */
public class MDContentBag implements java.io.Serializable
{
  /**
   * Keyed by the object, so listing one object again under another type replaces its type.
   */
  private OrderedHashtable m_content = new OrderedHashtable();

  public MDContentBag()
  {
  }

  /**
   * Lists object under type.
   */
  public void setContentItem(MDObject object, String type)
  {
    // A null object or type is ignored.
    if (object != null && type != null)
      m_content.put(object, type);
  }

  /**
   * Puts object in place of the listed object whose property propertyName has the same value,
   * under the same type; nothing changes when no object matches.
   */
  public void resetContentItem(MDObject object, String propertyName)
  {
    if (object == null)
      return;
    // A null value on the new object matches nothing, and nothing changes.
    Object value = object.getObjPropertyValue(propertyName);
    for (Enumeration e = m_content.keys(); e.hasMoreElements(); )
    {
      MDObject listed = (MDObject)e.nextElement();
      // Only the first match in read order is replaced.
      if (value != null && value.equals(listed.getObjPropertyValue(propertyName)))
      {
        // Changing the table while enumerating it works only because the loop returns at once.
        String type = (String)m_content.remove(listed);
        m_content.put(object, type);
        return;
      }
    }
  }

  /**
   * The listed objects, each with its type.
   */
  public OrderedHashtable getContentTable()
  {
    return m_content;
  }

  /**
   * The listed objects, in the order read.
   */
  public Enumeration keys()
  {
    return m_content.keys();
  }
}
