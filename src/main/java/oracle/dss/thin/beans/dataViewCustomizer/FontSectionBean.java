package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Renders the "fontSection" element of the bibeans namespace. Its model attribute holds either a
 * FontSection or a BoundValue that resolves to one.
 */
public class FontSectionBean extends BaseWebBean
{
  /**
   * Simple default constructor for FontSectionBean.
   */
  public FontSectionBean()
  {
    super("http://xmlns.oracle.com/bibeans", "fontSection", null);
  }
  /**
   * Simple constructor for FontSectionBean which takes an object as a parameter in order
   * to set the model attribute. Can be either a direct object reference or a BoundValue that
   * indirectly identifies the object.
   * @param section The BoundValue or direct reference.
   */
  public FontSectionBean(Object section)
  {
    // The value is stored without a type check, so a FontSection and a BoundValue are both
    // accepted here.
    super("http://xmlns.oracle.com/bibeans", "fontSection", null);
    setAttributeValue(FONT_SECTION_ATTR, section);
  }
  /**
   * Sets the direct value for this object\'s model attribute.
   * @param section The desired direct value for the model attribute.
   */
  public final void setFontSection(FontSection section)
  {
    setAttributeValue(FONT_SECTION_ATTR, section);
  }
  /**
   * Returns the value of the model attribute.
   */
  public final Object getFontSection()
  {
    // The return type is Object because the stored value may be the BoundValue rather than the
    // section itself.
    return getAttributeValue(FONT_SECTION_ATTR);  
  }
  /**
   * Sets the BoundValue for this object\'s model attribute.
   * @param section The desired BoundValue for this object\'s model attribute.
   */
  public final void setFontSection(BoundValue section)
  {
    setAttributeValue(FONT_SECTION_ATTR, section);
  }
  /**
   * Model attribute.
   */
  public final static AttributeKey FONT_SECTION_ATTR = BIConstants.FONT_SECTION_ATTR; 
}
