package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Web Bean for SelectItems.
 * This is a helper class that deals with the custom
 * attribute storage & retrieval of the special BIContext attributes
 */
public class SelectItemsBean extends BaseWebBean
  {
    
    public SelectItemsBean()
    {
        // The element name is dimensionTree, not selectItems, although the attribute is
        // SELECT_ITEMS_ATTR.
        super("http://xmlns.oracle.com/bibeans", "dimensionTree", null);
    }

    public SelectItemsBean(Object value)
    {
        super("http://xmlns.oracle.com/bibeans", "dimensionTree", null);
        this.setAttributeValue(BIConstants.SELECT_ITEMS_ATTR, value);

    }

    /**
     * BoundValue and direct SelectItems values share one attribute, so the last setter called
     * wins.
     */
    public final void setSelectItems(BoundValue value)
    {
        this.setAttributeValue(BIConstants.SELECT_ITEMS_ATTR, value);
    }

    public final void setSelectItems(SelectItems value)
    {
        this.setAttributeValue(BIConstants.SELECT_ITEMS_ATTR, value);
    }

    public final Object getSelectItems()
    {
        return getAttributeValue(BIConstants.SELECT_ITEMS_ATTR);
    }

}
