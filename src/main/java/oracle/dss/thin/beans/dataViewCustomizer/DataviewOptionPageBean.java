/*
 * Wraps an option page as a UIX web bean, the dataviewOptions element in the bibeans namespace,
 * whose single attribute carries the page object to rendering.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
* This bean represents the options page in the DataViewCustomizer.
* @exclude
*/
public class DataviewOptionPageBean extends BaseWebBean
{
  public DataviewOptionPageBean()
  { super("http://xmlns.oracle.com/bibeans", "dataviewOptions", null);}

  /**
   * DataviewOptionPage.getContentUINode passes itself here and builds a new bean on every call;
   * the value is stored without a type check.
   */
  public DataviewOptionPageBean(Object value)
  {
    this();
    setAttributeValue(DATAVIEW_OPTIONS_ATTR, value);
  }

  public final void setDataviewOptionPage(BoundValue vb)
  { setAttributeValue(DATAVIEW_OPTIONS_ATTR, vb);}

  public final void setDataviewOptionPage(DataviewOptionPage optionPage)
  { setAttributeValue(DATAVIEW_OPTIONS_ATTR, optionPage);}

  /**
   * May return a BoundValue instead of a page, since both setters share the attribute key.
   */
  public final Object getDataviewOptionPage()
  { return getAttributeValue(DATAVIEW_OPTIONS_ATTR); }

  public final static AttributeKey   DATAVIEW_OPTIONS_ATTR = BIConstants.DATAVIEW_OPTIONS_ATTR;
}
