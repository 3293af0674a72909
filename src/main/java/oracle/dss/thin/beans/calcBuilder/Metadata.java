package oracle.dss.thin.beans.calcBuilder;

/**
 * Class representing an metadata used by <code>AttributeProvider</code>.
 */
public class Metadata
{
  /**
   * Constructor.
   * @param id
   *          Id of the metadata.
   * @param label
   *          label of the metadata, which will be used by UI 
   *          for display purpose. <code>i18N</code> implementation
   *          needs to supply the i18N translated value of this label.
   */
  public Metadata(String id, String label)
  {
    // Neither value is checked, so both may be null.
    m_id = id;
    m_label = label;
  }

  /**
   * Get the id of the metadata. 
   * @return id of the metadata
   */
  public String getID()
  {
    return m_id;
  }


  /**
   * Get the label of the metadata. This string will be used in UI, and therefore
   * may need to be set for i18n application.
   * 
   * @return The label
   */
  public String getLabel()
  {
    return m_label;
  }
  
  /**
   * These fields are protected, so subclasses may change the id and label after construction.
   */
  protected String m_id;
  protected String m_label;
}
