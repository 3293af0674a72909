/*
 * Web bean named dateSection that carries a DateSection to the renderer under DATE_SECTION_ATTR;
 * DateSection.getContentUINode builds one around itself.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class DateSectionBean extends BaseWebBean {

    public DateSectionBean() {
    	super("http://xmlns.oracle.com/bibeans", "dateSection", null);
    }
    
    public DateSectionBean(Object dateSection) {
    	super("http://xmlns.oracle.com/bibeans", "dateSection", null);
    	setAttributeValue(DATE_SECTION_ATTR, dateSection);
    }
    
    public final void setDateSection(DateSection dateSection) {
      setAttributeValue(DATE_SECTION_ATTR, dateSection);
    }

    public final Object getDateSection() {
      return getAttributeValue(DATE_SECTION_ATTR);
    }

    /**
     * Accepts a BoundValue in place of a fixed section, under the same attribute, which is why
     * getDateSection returns Object.
     */
    public final void setDateSection(BoundValue dateSection){ 
      setAttributeValue(DATE_SECTION_ATTR, dateSection); 
    }

    public static final AttributeKey DATE_SECTION_ATTR = BIConstants.DATE_SECTION_ATTR;
}
