package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The NumberSectionBean class is used to render the NumberSection component, which is used
 * to format numbers in HTML UI elements.
 *
 */
public class NumberSectionBean extends BaseWebBean
{
  /**
   * Simple default constructor for NumberSectionBean.
   */
  public NumberSectionBean()
  {
    // Renders the "numberSection" element of the bibeans namespace. Its model attribute holds a
    // NumberSection, given directly or through a BoundValue.
    super("http://xmlns.oracle.com/bibeans", "numberSection", null);
  }
  /**
   * Simple constructor for NumberSectionBean which takes an object as a parameter in order
   * to set the model attribute. Can be either a direct object reference or a BoundValue that
   * indirectly identifies the object.
   * @param section The BoundValue or direct reference.
   */
  public NumberSectionBean(Object section)
  {
    // The value is stored as given with no type check. Either a NumberSection or a BoundValue is
    // accepted.
    super("http://xmlns.oracle.com/bibeans", "numberSection", null);
    setAttributeValue(NUMBER_SECTION_ATTR, section);
  }
  /**
   * Sets the direct value for this object\'s model attribute.
   * @param section The desired direct value for the model attribute.
   */
  public final void setNumberSection(NumberSection section)
  {
    setAttributeValue(NUMBER_SECTION_ATTR, section);
  }
  /**
   * Returns the value of the model attribute.
   */
  public final Object getNumberSection()
  {
    // Returns the raw stored value, which may be a BoundValue. That is why the type is Object
    // rather than NumberSection.
    return getAttributeValue(NUMBER_SECTION_ATTR);  
  }
  /**
   * Sets the BoundValue for this object\'s model attribute.
   * @param section The desired BoundValue for this object\'s model attribute.
   */
  public final void setNumberSection(BoundValue section)
  {
    setAttributeValue(NUMBER_SECTION_ATTR, section);
  }
  /**
   * Model attribute.
   */
  public final static AttributeKey NUMBER_SECTION_ATTR = BIConstants.NUMBER_SECTION_ATTR; 
}
