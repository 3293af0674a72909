/*
 * Wraps a SelectItemsLOV panel in a "selectItemsLOV" web bean in the bibeans namespace, storing it
 * under SELECT_ITEMS_LOV_ATTR; SelectItemsLOV.getContentUINode creates a new one on each call with
 * itself as the value.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SelectItemsLOVBean extends BaseWebBean
  {
    
    public SelectItemsLOVBean()
    {
        super("http://xmlns.oracle.com/bibeans", "selectItemsLOV", null);
    }

    public SelectItemsLOVBean(Object value)
    {
        super("http://xmlns.oracle.com/bibeans", "selectItemsLOV", null);
        this.setAttributeValue(BIConstants.SELECT_ITEMS_LOV_ATTR, value);

    }

    public final void setSelectItemsLOV(BoundValue value)
    {
        this.setAttributeValue(BIConstants.SELECT_ITEMS_LOV_ATTR, value);
    }

    public final void setSelectItemsLOV(SelectItemsLOV value)
    {
        this.setAttributeValue(BIConstants.SELECT_ITEMS_LOV_ATTR, value);
    }

    /**
     * The result may be a SelectItemsLOV or a BoundValue, depending on which setter ran last.
     */
    public final Object getSelectItemsLOV()
    {
        return getAttributeValue(BIConstants.SELECT_ITEMS_LOV_ATTR);
    }

}
