package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * UIX web bean with local name "editStep" in the bibeans namespace. Its one attribute holds the
 * edit step, either as a value or as a BoundValue.
 */
public class EditStepBean extends BaseWebBean {

	public EditStepBean() {
	    super("http://xmlns.oracle.com/bibeans", "editStep", null);
	    // Both constructors register the renderers, so the bean can render whichever constructor
	    // built it.
	    CaboUtils.registerBIBeanRenderers();
		
	}
	
    /*
     * utility constructor
     * 
     * @param pcl the value that will be put on this bean
     */
    public EditStepBean(Object pcl) {
	    super("http://xmlns.oracle.com/bibeans", "editStep", null);
	    CaboUtils.registerBIBeanRenderers();
	    setAttributeValue(BIConstants.EDIT_STEP_ATTR, pcl); 
    }

	/**
	 * @param pcl the BoundValue that will be put on this bean
	 */
    public final void setEditStep(BoundValue pcl) {
        setAttributeValue(BIConstants.EDIT_STEP_ATTR, pcl);
    }

	/**
	 * @param pcl the EditStep that will be put on this bean
	 */
    public final void setEditStep(EditStep pcl) {
        setAttributeValue(BIConstants.EDIT_STEP_ATTR, pcl);
    }

    public final Object getEditStep() {
	     return getAttributeValue(BIConstants.EDIT_STEP_ATTR);	 
    }
}
