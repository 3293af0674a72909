package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * UIX web bean with local name "emptySels". Its one attribute holds the EmptySelectionsError page,
 * either as the page itself or as a BoundValue.
 */
public class EmptySelectionsErrorBean extends BaseWebBean {

	public EmptySelectionsErrorBean() {
	    super("http://xmlns.oracle.com/bibeans", "emptySels", null);
	    // Both constructors register the renderers, so the bean can render whichever constructor
	    // built it.
	    CaboUtils.registerBIBeanRenderers();
		
	}
	
    /*
     * utility constructor
     * 
     * @param pcl the value that will be put on this bean
     */
    public EmptySelectionsErrorBean(Object pcl) {
	    super("http://xmlns.oracle.com/bibeans", "emptySels", null);
	    CaboUtils.registerBIBeanRenderers();
	    setAttributeValue(BIConstants.EMPTY_SELECTIONS_ERROR_ATTR, pcl); 
    }

	/**
	 * @param pcl the BoundValue that will be put on this bean
	 */
    public final void setEmptySelectionsError(BoundValue pcl) {
        setAttributeValue(BIConstants.EMPTY_SELECTIONS_ERROR_ATTR, pcl);
    }

	/**
	 * @param pcl the EmptySelectionsError that will be put on this bean
	 */
    public final void setEmptySelectionsError(EmptySelectionsError pcl) {
        setAttributeValue(BIConstants.EMPTY_SELECTIONS_ERROR_ATTR, pcl);
    }

    public final Object getEmptySelectionsError() {
	     return getAttributeValue(BIConstants.EMPTY_SELECTIONS_ERROR_ATTR);	 
    }
}
