/*
 * Wraps a SelectItemsShuttleLOV page as a web bean in the bibeans namespace, with the local name
 * "selectItemsShuttleLOV". SelectItemsShuttleLOV.getContentUINode builds one around itself. The
 * constructor, both setters and the getter share SELECT_ITEMS_SHUTTLE_LOV_ATTR, so each set
 * replaces the previous page or binding.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SelectItemsShuttleLOVBean extends BaseWebBean
{
  public SelectItemsShuttleLOVBean()
  {
		super("http://xmlns.oracle.com/bibeans", "selectItemsShuttleLOV", null);
  }
	public SelectItemsShuttleLOVBean(Object lov)
	{
    super("http://xmlns.oracle.com/bibeans", "selectItemsShuttleLOV", null);

		Object val = lov;
	
    setAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_LOV_ATTR, val);
  }
  	public final void setSelectItemsShuttleLOV(BoundValue val)
	{
		setAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_LOV_ATTR, val);    
	}
	public final void setSelectItemsShuttleLOV(SelectItemsShuttleLOV val)
	{
		setAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_LOV_ATTR, val);    
	}
	public final Object getSelectItemsShuttleLOV()
	{
		return getAttributeValue(BIConstants.SELECT_ITEMS_SHUTTLE_LOV_ATTR);
	}
}
