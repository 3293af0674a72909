package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The NumberDialogBean class is used to render the content of the NumberDialog component.
 *
 */
public class NumberDialogBean extends BaseWebBean
{
  /**
   * Simple default constructor for NumberDialogBean.
   */
  public NumberDialogBean()
  {
    // Renders the "numberDialog" element of the bibeans namespace. Its model attribute is the
    // NumberDialog, given directly or as a BoundValue.
    super("http://xmlns.oracle.com/bibeans", "numberDialog", null);
  }
  /**
   * Simple constructor for NumberDialogBean which takes an object as a parameter in order
   * to set the model attribute. Can be either a direct object reference or a BoundValue that
   * indirectly identifies the object.
   * @param dialog The BoundValue or direct reference.
   */
  public NumberDialogBean(Object dialog)
  {
    // The value is not type-checked. NumberDialog.getContentUINode passes the dialog itself.
    super("http://xmlns.oracle.com/bibeans", "numberDialog", null);
    setAttributeValue(NUMBER_DIALOG_ATTR, dialog);
  }
  /**
   * Sets the direct value for this object\'s model attribute.
   * @param dialog The desired direct value for the model attribute.
   */
  public final void setNumberDialog(NumberDialog dialog)
  {
    setAttributeValue(NUMBER_DIALOG_ATTR, dialog);
  }
  /**
   * Returns the value of the model attribute.
   */
  public final Object getNumberDialog()
  {
    // The return type is Object because the stored value may be a BoundValue instead of the
    // dialog.
    return getAttributeValue(NUMBER_DIALOG_ATTR);  
  }
  /**
   * Sets the BoundValue for this object\'s model attribute.
   * @param dialog The desired BoundValue for this object\'s model attribute.
   */
  public final void setNumberDialog(BoundValue dialog)
  {
    setAttributeValue(NUMBER_DIALOG_ATTR, dialog);
  }
  /**
   * Model attribute.
   */
  public final static AttributeKey NUMBER_DIALOG_ATTR = BIConstants.NUMBER_DIALOG_ATTR; 
}
