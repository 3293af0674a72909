package oracle.dss.thin.beans.tableCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * Bean component representing table customizer
 * Options dialog page
 *
 * 
 */
public class TableOptionPageBean extends BaseWebBean
{

	/**
	 *  Construct an UI bean
	 */
    public TableOptionPageBean()
    {
        // The namespace and "tableOptions" name the bean type; no page is attached until the
        // one-argument constructor sets one.
        super("http://xmlns.oracle.com/bibeans", "tableOptions", null);
    }

    /** constructor for base bean customizing 
     * @param base Base bean customizer */
    public TableOptionPageBean( Object base )
    {
        this();
        // The page is stored under the shared BIConstants key, where getTableOptionPage reads it.
        setAttributeValue( TABLE_OPTION_ATTR, base );
    }
    
    /** set the table options page 
     * @param base table options page */
    public final void setTableOptionPage( BoundValue base ){ setAttributeValue( TABLE_OPTION_ATTR, base ); }
    public final void setTableOptionPage( TableOptionPage base ){ setAttributeValue( TABLE_OPTION_ATTR, base ); }
    public final Object getTableOptionPage(){ return( getAttributeValue( TABLE_OPTION_ATTR ) ); }
    //attributes
    public static final AttributeKey TABLE_OPTION_ATTR = BIConstants.TABLE_OPTIONS_ATTR;
}
