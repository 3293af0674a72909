package oracle.dss.thin.beans.calcBuilder.template;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;

/**
 * UI Bean representing the ProportionEdit dialog's content.
 * 
 * @see ProportionEdit
 * @see ProportionTemplate
 * @see ProportionTemplateBean
 */
public class ProportionEditBean extends BaseWebBean
{
 /**
  * Instantiates ProportionEditBean with no attributes.
  */
  public ProportionEditBean()
  {
    // Both constructors use the same namespace and local name, so either form is rendered the same
    // way.
    super("http://xmlns.oracle.com/bibeans", 
      "propEdit", null);
  }


 /**
  * Instantiates ProportionEditBean with ProportionEdit attribute.
  */
  public ProportionEditBean(Object proportionEdit)
  {
    super("http://xmlns.oracle.com/bibeans", 
      "propEdit", null);
    // The dialog is stored under PROPORTION_EDIT_ATTR. This is the same key the setters write and
    // the getter reads.
    setAttributeValue(PROPORTION_EDIT_ATTR, proportionEdit);
  }


  /**
   * Sets ProportionEdit customdata value.
   */
  public final void setProportionEdit(BoundValue value)
  {
    setAttributeValue(PROPORTION_EDIT_ATTR, value);
  }


  /**
   * Sets ProportionEdit - an object which presents editing UI for the bean.
   */
  public final void setProportionEdit(ProportionEdit proportionEdit)
  {
    setAttributeValue(PROPORTION_EDIT_ATTR, proportionEdit);
  }


  /**
   * Returns shuttle - ProportionEdit object.
   */
  public final Object getProportionEdit()
  {
    // Returned as Object because the attribute may hold either a ProportionEdit or a BoundValue.
    return getAttributeValue(PROPORTION_EDIT_ATTR);
  }

  
  // Attributes
  //
  public static final AttributeKey PROPORTION_EDIT_ATTR = 
    AttributeKey.getAttributeKey("biProportionEdit");
}
