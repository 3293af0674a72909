package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class CrosstabOptionPageBean extends BaseWebBean
{

    /**
     *  Constructor 
     *  
     */
    public CrosstabOptionPageBean()
    {
        // The namespace and local name select how this bean is rendered.
        super( "http://xmlns.oracle.com/bibeans", "crosstabOptions", null );
    }

    /**
     *  Constructor 
     */
    public CrosstabOptionPageBean( Object options )
    {
        this();
        // Accepts the page itself or a bound value. Both end up in the same attribute slot.
        setAttributeValue( CROSSTAB_OPTION_ATTR, options );
    }

    /**
     * Bean API to set the crosstab options page as a bound value.
     */
    public final void setCrosstabOptionPage( BoundValue bv )
    {
        setAttributeValue( CROSSTAB_OPTION_ATTR, bv );
    }

    /**
     * Bean API to set the crosstab page.
     */
    public final void setCrosstabOptionPage( CrosstabOptionPage coPage )
    {
        setAttributeValue( CROSSTAB_OPTION_ATTR, coPage );
    }

    /**
     * Bean API to get the crosstab options page.
     */
    public final Object getCrosstabOptionPage()
    {
        return getAttributeValue( CROSSTAB_OPTION_ATTR );
    }

    /*
     * the crosstab option attribute
     */
    public static final AttributeKey CROSSTAB_OPTION_ATTR = BIConstants.CROSSTAB_OPTIONS_ATTR;// this is an option page

}
