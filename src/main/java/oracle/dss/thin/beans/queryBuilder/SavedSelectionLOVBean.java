/*
 * Wraps a SavedSelectionLOV dialog in a "savedSelectionLOV" web bean in the bibeans namespace,
 * keeping the dialog under SAVED_SELECTION_LOV_ATTR so the renderer can reach it;
 * SavedSelectionLOV.getContentUINode builds a new one on each call, passing itself.
 */
package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class SavedSelectionLOVBean extends BaseWebBean
  {
    
    public SavedSelectionLOVBean()
    {
        super("http://xmlns.oracle.com/bibeans", "savedSelectionLOV", null);
    }

    public SavedSelectionLOVBean(Object value)
    {
        super("http://xmlns.oracle.com/bibeans", "savedSelectionLOV", null);
        this.setAttributeValue(BIConstants.SAVED_SELECTION_LOV_ATTR, value);

    }

    public final void setSavedSelectionLOV(BoundValue value)
    {
        this.setAttributeValue(BIConstants.SAVED_SELECTION_LOV_ATTR, value);
    }

    public final void setSavedSelectionLOV(SavedSelectionLOV value)
    {
        this.setAttributeValue(BIConstants.SAVED_SELECTION_LOV_ATTR, value);
    }

    /**
     * Returns Object because the attribute holds whatever was last stored, either the dialog or a
     * BoundValue from the other setter.
     */
    public final Object getSavedSelectionLOV()
    {
        return getAttributeValue(BIConstants.SAVED_SELECTION_LOV_ATTR);
    }

}
