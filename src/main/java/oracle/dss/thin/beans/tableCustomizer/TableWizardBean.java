package oracle.dss.thin.beans.tableCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Bean component representing table customizer 
 * contract which for the purpore of presenattion is
 * called TableWizard
 *
 * 
 */
public class TableWizardBean extends BaseWebBean {
	
	/**
	 *  Construct Table Wizard bean
	 */
    public TableWizardBean(){ super("http://xmlns.oracle.com/bibeans", "tableWizard", null); }

	/**
	 * Set table wizard remote component
	 * @param tw Table wizard bean
	 */
    public TableWizardBean( Object tw )
    { 
      // Same as the no-argument constructor, then stores tw under TABLE_WIZARD_ATTR.
      super("http://xmlns.oracle.com/bibeans", "tableWizard", null);
      setAttributeValue( TABLE_WIZARD_ATTR, tw );
    }

    //Accessors
    public final void setTableWizard(BoundValue btw){ setAttributeValue(TABLE_WIZARD_ATTR, btw); }
    /**
     * Typed overloads write to the same attribute; a BoundValue is stored as it is, and
     * getTableWizard returns whichever was set.
     */
    public final void setTableWizard(TableWizard btw){ setAttributeValue(TABLE_WIZARD_ATTR, btw); }
    public final Object getTableWizard(){ return getAttributeValue(TABLE_WIZARD_ATTR); }

    //Attributes
    public static final AttributeKey TABLE_WIZARD_ATTR = BIConstants.TABLE_WIZARD_ATTR;
}
