package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * UIX web bean with local name "multipleLevelsLOV". Unlike the other beans, its constructors do
 * not register the BI renderers.
 */
public class MultipleLevelsLOVBean extends BaseWebBean {

	public MultipleLevelsLOVBean() {
	    super("http://xmlns.oracle.com/bibeans", "multipleLevelsLOV", null);
		
	}
	
    /*
     * utility constructor
     * 
     * @param pcl the value that will be put on this bean
     */
    public MultipleLevelsLOVBean(Object pcl) {
	    super("http://xmlns.oracle.com/bibeans", "multipleLevelsLOV", null);
	    setAttributeValue(BIConstants.MULTIPLE_LEVELS_LOV_ATTR, pcl); 
    }

	/**
	 * @param pcl the BoundValue that will be put on this bean
	 */
    public final void setMultipleLevelsLOV(BoundValue pcl) {
        setAttributeValue(BIConstants.MULTIPLE_LEVELS_LOV_ATTR, pcl);
    }

	/**
	 * @param pcl the MultipleLevelsLOV that will be put on this bean
	 */
    public final void setMultipleLevelsLOV(MultipleLevelsLOV pcl) {
        setAttributeValue(BIConstants.MULTIPLE_LEVELS_LOV_ATTR, pcl);
    }

    public final Object getMultipleLevelsLOV() {
	     return getAttributeValue(BIConstants.MULTIPLE_LEVELS_LOV_ATTR);	 
    }
}
