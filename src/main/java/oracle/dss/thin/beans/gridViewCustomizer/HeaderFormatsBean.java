package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * The HeaderFormatsBean Bean consists of the following attributes:<p>
 * <b>headerFormats:</b> The HeaderFormats object rendered by this bean <p>
 */
public class HeaderFormatsBean extends BaseWebBean {
  /**
   * Creates a HeaderFormatsBean
   */
  public HeaderFormatsBean()
  {
      // Same namespace and local name as the other constructor, but no HeaderFormats attribute is
      // set.
      super("http://xmlns.oracle.com/bibeans", "hdFormats", null);
  }

  /**
   * Creates a HeaderFormatsBean
   */ 
  public  HeaderFormatsBean(Object obj)
  {
      super("http://xmlns.oracle.com/bibeans", "hdFormats", null);
      // obj is stored as given; HeaderFormats.getContentUINode passes the HeaderFormats instance
      // itself.
      setAttributeValue(HEADER_FORMATS_ATTR, obj);
  }
  public final void setHeaderFormats(BoundValue value)
  {
    setAttributeValue(HEADER_FORMATS_ATTR, value);
  }
  public final void setHeaderFormats(HeaderFormats value)
  {
    setAttributeValue(HEADER_FORMATS_ATTR, value);
  }
  public final Object getHeaderFormats()
  {
    return getAttributeValue(HEADER_FORMATS_ATTR);
  }
  /**
   * Shares the key defined in BIConstants, so other code using that constant reads the same
   * attribute.
   */
  public static final AttributeKey HEADER_FORMATS_ATTR =
    BIConstants.HEADER_FORMATS_ATTR;
}
