/*
 * A web bean in the bibeans namespace with local name "stoplightFormat" that carries the
 * StoplightFormatPage as its attribute. The key is the shared FORMATPAGE_ATTR, not a
 * stoplight-specific key.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class StoplightFormatPageBean extends BaseWebBean
{
  public final static AttributeKey STOPLIGHTFORMAT_PAGE_ATTR  = BIConstants.FORMATPAGE_ATTR;
  
  public StoplightFormatPageBean() 
  {
    super("http://xmlns.oracle.com/bibeans", "stoplightFormat", null);
  }

  public StoplightFormatPageBean(Object value) 
  {
    super("http://xmlns.oracle.com/bibeans", "stoplightFormat", null);
    // StoplightFormatPage.getContentUINode passes itself here; the value is not checked.
    setAttributeValue(STOPLIGHTFORMAT_PAGE_ATTR, value);
  }
  
  public final void setStoplightFormatPage(StoplightFormatPage value)
  {
    setAttributeValue(STOPLIGHTFORMAT_PAGE_ATTR, value);
  }
  
  public final Object getStoplightFormatPage()
  {
    return getAttributeValue(STOPLIGHTFORMAT_PAGE_ATTR);
  }

  public final void setStoplightFormatPage(BoundValue value)
  {
    setAttributeValue(STOPLIGHTFORMAT_PAGE_ATTR, value);
  }
}
