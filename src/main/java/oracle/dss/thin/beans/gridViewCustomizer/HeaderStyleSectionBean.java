/*
 * Wraps a HeaderStyleSection as a UIX web bean named headerStyle in the bibeans namespace, so a
 * renderer can reach the section through one attribute. The section, or a bound value that yields
 * it, is stored under the shared FORMATPAGE_ATTR key.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The HeaderStyleSectionBean Bean consists of the following attributes:<p>
 * <b>formatPage:</b> The HeaderStyleSection rendered by this bean <p>
 */
public class HeaderStyleSectionBean extends BaseWebBean
{
  public HeaderStyleSectionBean()
  {
      super("http://xmlns.oracle.com/bibeans", "headerStyle", null);
  }
  public HeaderStyleSectionBean(Object obj)
  {
      super("http://xmlns.oracle.com/bibeans","headerStyle",null);
      setAttributeValue(HEADERSTYLE_SECTION_ATTR, obj);
  }
  public final void setHeaderStyleSection(HeaderStyleSection value)
  {
    setAttributeValue(HEADERSTYLE_SECTION_ATTR,value);
  }
  
  public final Object getHeaderStyleSection()
  {
    return getAttributeValue(HEADERSTYLE_SECTION_ATTR);
  }
  
  public final void setHeaderStyleSection(BoundValue value)
  {
    setAttributeValue(HEADERSTYLE_SECTION_ATTR,value);
  }

  /**
   * Reuses the general format-page key rather than a key of its own, so a renderer reading
   * FORMATPAGE_ATTR from this bean gets the section.
   */
  public static final AttributeKey HEADERSTYLE_SECTION_ATTR = BIConstants.FORMATPAGE_ATTR;  
}
