/*
 * Wraps an InformationPage as a UIX web bean named formatInfo in the bibeans namespace, holding
 * the page, or a bound value that supplies it, under one attribute for rendering.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The InformationPageBean Bean consists of the following attributes:<p>
 * <b>informationPage:</b> The InformationPage rendered by this bean <p>
 */
public class InformationPageBean extends BaseWebBean 
{
  /**
   *  Creates a InformationPageBean
   */
  public InformationPageBean()
  {
      super("http://xmlns.oracle.com/bibeans", "formatInfo", null);
  }

  /**
   *  Creates a InformationPageBean
   */
  public  InformationPageBean(Object obj)
  {
      super("http://xmlns.oracle.com/bibeans", "formatInfo", null);
      // Accepts any object, unlike the typed setters; InformationPage builds this bean with itself
      // as the value.
      setAttributeValue(INFORMATION_PAGE_ATTR, obj);
  }
  public final void setInformationPage(BoundValue value)
  {
    setAttributeValue(INFORMATION_PAGE_ATTR, value);
  }
  public final void setInformationPage(InformationPage value)
  {
    setAttributeValue(INFORMATION_PAGE_ATTR, value);
  }
  public final Object getInformationPage()
  {
    return getAttributeValue(INFORMATION_PAGE_ATTR);
  }
  /**
   * The key comes from BIConstants, so renderers look up the page under that shared constant.
   */
  public static final AttributeKey INFORMATION_PAGE_ATTR =
    BIConstants.INFORMATION_PAGE_ATTR;
}
