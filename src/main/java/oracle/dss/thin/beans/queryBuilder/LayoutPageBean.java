package oracle.dss.thin.beans.queryBuilder;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;

/**
 * UIX web bean with local name "layoutPage". Its one attribute holds the LayoutPage, either as the
 * page itself or as a BoundValue.
 */
public class LayoutPageBean extends BaseWebBean {

	public LayoutPageBean() {
	    super("http://xmlns.oracle.com/bibeans", "layoutPage", null);
	    CaboUtils.registerBIBeanRenderers();
		
	}
	
    /*
     * utility constructor
     * 
     * @param pcl the value that will be put on this bean
     */
    public LayoutPageBean(Object pcl) {
	    super("http://xmlns.oracle.com/bibeans", "layoutPage", null);
	    CaboUtils.registerBIBeanRenderers();
	    setAttributeValue(BIConstants.LAYOUT_PAGE_ATTR, pcl); 
    }

	/**
	 * @param pcl the BoundValue that will be put on this bean
	 */
    public final void setLayoutPage(BoundValue pcl) {
        setAttributeValue(BIConstants.LAYOUT_PAGE_ATTR, pcl);
    }

	/**
	 * @param pcl the LayoutPage that will be put on this bean
	 */
    public final void setLayoutPage(LayoutPage pcl) {
        setAttributeValue(BIConstants.LAYOUT_PAGE_ATTR, pcl);
    }

    public final Object getLayoutPage() {
	     return getAttributeValue(BIConstants.LAYOUT_PAGE_ATTR);	 
    }
}
