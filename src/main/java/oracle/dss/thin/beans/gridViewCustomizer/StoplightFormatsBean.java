/*
 * A web bean in the bibeans namespace with local name "slFormats". It holds a StoplightFormats, or
 * a BoundValue for one, under STOPLIGHT_FORMATS_ATTR so the renderer can reach the format list.
 */
package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class StoplightFormatsBean extends BaseWebBean
{
  public final static AttributeKey STOPLIGHT_FORMATS_ATTR  = BIConstants.STOPLIGHT_FORMATS_ATTR;
  
  public StoplightFormatsBean() 
  {
    super("http://xmlns.oracle.com/bibeans", "slFormats", null);
  }

  public StoplightFormatsBean(Object value) 
  {
    super("http://xmlns.oracle.com/bibeans", "slFormats", null);
    setAttributeValue(STOPLIGHT_FORMATS_ATTR, value);
  }
  public final void setStoplightFormats(BoundValue value)
  {
    setAttributeValue(STOPLIGHT_FORMATS_ATTR, value);
  }  
  public final void setStoplightFormats(StoplightFormats value)
  {
    setAttributeValue(STOPLIGHT_FORMATS_ATTR, value);
  }  

  public final Object getStoplightFormats()
  {
    return getAttributeValue(STOPLIGHT_FORMATS_ATTR);
  }
  
}
