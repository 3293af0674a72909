package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Web bean that renders a BorderSection, which lets the user visually
 * select the border styles and colors.
 */
public class BorderSectionBean extends BaseWebBean
{

  public BorderSectionBean()
  {
    // The namespace and local name identify this bean's renderer. The constructor that takes no
    // arguments leaves the section attribute unset.
    super("http://xmlns.oracle.com/bibeans", "borderSection", null);
  }
  
  public BorderSectionBean(Object bs)
  {
    super("http://xmlns.oracle.com/bibeans", "borderSection", null);
    // The argument is typed as Object, so either a BorderSection or a bound value can be stored.
    setAttributeValue(BORDER_SECTION_ATTR, bs);
  }

  /**
   * 
   * @param bs
   */
  public final void setBorderSection(BorderSection bs)
  {
    setAttributeValue(BORDER_SECTION_ATTR, bs);
  }

  public final Object getBorderSection()
  {
    return getAttributeValue(BORDER_SECTION_ATTR);
  }
  
  /**
   * Sets the border section as a bound value.
   * 
   * @param bv
   */
  public final void setBorderSection(BoundValue bv)
  {
    setAttributeValue(BORDER_SECTION_ATTR, bv);
  }
  
  /**
   * The key is shared through BIConstants so that the renderer reads the same attribute.
   */
  public static final AttributeKey BORDER_SECTION_ATTR = BIConstants.BORDER_SECTION_ATTR;

}
