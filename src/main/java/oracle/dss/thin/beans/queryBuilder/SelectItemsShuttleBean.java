/*
 * Wraps a shuttle page as a web bean in the bibeans namespace, with the local name
 * "queryStartPage", so that a renderer can reach the page. SelectItemsShuttle.getContentUINode
 * builds one around itself. The constructor, the setters and the getter all share one attribute
 * key, so each set replaces the last value.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SelectItemsShuttleBean extends BaseWebBean
{
  public SelectItemsShuttleBean()
  {
		super("http://xmlns.oracle.com/bibeans", "queryStartPage", null);
  }
	public SelectItemsShuttleBean(Object shuttle)
	{
    super("http://xmlns.oracle.com/bibeans", "queryStartPage", null);

		Object val = shuttle;
	
    setAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_ATTR, val);
  }
  	/**
  	 * The BoundValue overload stores a binding instead of a fixed page object.
  	 */
  	public final void setSelectItemsShuttle(BoundValue val)
	{
		setAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_ATTR, val);    
	}
	public final void setSelectItemsShuttle(SelectItemsShuttle val)
	{
		setAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_ATTR, val);    
	}
	public final Object getSelectItemsShuttle()
	{
		return getAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_ATTR);
	}
}
