package oracle.dss.thin.beans.dataView;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * Cabo web bean for the "saveConfirmation" element; SaveConfirmation.getContentUINode creates one
 * that wraps the dialog.
 */
public class SaveConfirmationBean extends BaseWebBean
{

  /**
   * Default constructor
   */
  public SaveConfirmationBean()
  {
    super("http://xmlns.oracle.com/bibeans",
          "saveConfirmation",
          null);
    // Registered in both constructors, so rendering does not depend on which constructor was used.
    CaboUtils.registerBIBeanRenderers();

  }

  /**
   * SaveConfirmation.getContentUINode passes the dialog itself as the value.
   */
  public SaveConfirmationBean(Object value)
  {
    super("http://xmlns.oracle.com/bibeans",
          "saveConfirmation",
          null);
    CaboUtils.registerBIBeanRenderers();
    setAttributeValue(SAVE_CONFIRMATION_ATTR, value); 
  }
  
 
  /**
   * Sets the BoundValue for the SaveConfirmationBean.
   * Note that this method uses a BoundValue that resolves to an instance of
   * oracle.dss.thin.beans.dataView.SaveConfirmation
   * to configure the SaveConfirmationBean.
   */
  final public void setSaveConfirmation(BoundValue value)
  
  {
    setAttributeValue(SAVE_CONFIRMATION_ATTR, value);
  }
  final public void setSaveConfirmation(SaveConfirmation value)
  
  {
    setAttributeValue(SAVE_CONFIRMATION_ATTR, value);
  }
  
  /**
   * Gets the value for the SaveConfirmationBean.
   * Note that this method returns an instance of 
   * oracle.dss.thin.beans.dataView.SaveConfirmation
   * used to configure the SaveConfirmationBean.
   */
  final public Object getSaveConfirmation()

  {
    // Returns Object because the attribute may hold a BoundValue.
    return getAttributeValue(SAVE_CONFIRMATION_ATTR);
  }
  

  /**
    * The save confirmation attribute key
    */
  final public static AttributeKey SAVE_CONFIRMATION_ATTR = BIConstants.SAVE_CONFIRMATION_ATTR;
}
