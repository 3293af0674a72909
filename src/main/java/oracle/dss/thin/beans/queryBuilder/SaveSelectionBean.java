package oracle.dss.thin.beans.queryBuilder;

import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.persistence.SaveBean;

/**
 * Webbean for SaveSelection.
 * This is a helper class that deals with the custom attribute storage
 * and retrieval of the special BIContext attributes
 */
public class SaveSelectionBean extends SaveBean
{

  /**
   * Default constructor
   */
  public SaveSelectionBean()
  {
    super("saveSelection");
  }
  
  /**
   * SaveBean constructor
   * @param value the SaveSelection bean
   */
  public SaveSelectionBean(Object value)
  {
    super("saveSelection");
    
    // Stores the SaveSelection under SAVE_BEAN_ATTR for the renderer. The default constructor
    // leaves this attribute unset.
    this.setAttributeValue(BIConstants.SAVE_BEAN_ATTR, value);
  }
}
