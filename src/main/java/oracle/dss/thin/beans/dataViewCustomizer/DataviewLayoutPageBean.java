/*
 * Wraps a layout page as a UIX web bean, the dataviewLayout element in the bibeans namespace,
 * whose single attribute carries the page object to rendering.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
* This bean represents the layout page in the DataViewCustomizer.
* @exclude
*/
public class DataviewLayoutPageBean extends BaseWebBean
{
  public DataviewLayoutPageBean()
  { super("http://xmlns.oracle.com/bibeans", "dataviewLayout", null);}

  /**
   * DataviewLayoutPage.getContentUINode passes the page itself here; any object is accepted and
   * stored without a type check.
   */
  public DataviewLayoutPageBean(Object value)
  {
    this();
    setAttributeValue(DATAVIEW_LAYOUT_ATTR, value);
  }

  public final void setDataviewLayoutPage(BoundValue vb)
  { setAttributeValue(DATAVIEW_LAYOUT_ATTR, vb);}

  public final void setDataviewLayoutPage(DataviewLayoutPage layoutPage)
  { setAttributeValue(DATAVIEW_LAYOUT_ATTR, layoutPage);}

  /**
   * Returns whatever was last stored, so callers may get a BoundValue rather than a page, since
   * both setters share one key.
   */
  public final Object getDataviewLayoutPage()
  { return getAttributeValue(DATAVIEW_LAYOUT_ATTR); }

  public final static AttributeKey   DATAVIEW_LAYOUT_ATTR = BIConstants.DATAVIEW_LAYOUT_ATTR;
}
