package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

public class CrosstabWizardBean extends BaseWebBean
{

	/**
	 * Default constructor.
	 */
	public CrosstabWizardBean()
	{
		// The namespace and local name select how this bean is rendered.
		super( "http://xmlns.oracle.com/bibeans", "crosstabWizard", null );
	}

	/**
	 * Constructor, passing a BoundValue or domain object instance.
	 */
	public CrosstabWizardBean( Object cwizard )
	{
		super( "http://xmlns.oracle.com/bibeans", "crosstabWizard", null );
		// Accepts a CrosstabWizard or a BoundValue. Both setters write the same attribute.
		setAttributeValue( CROSSTAB_WIZARD_ATTR, cwizard );
	}

	/**
	 * Bean API convience method for set value as a bound value.
	 */
	public final void setCrosstabWizard( BoundValue bv )
	{
		setAttributeValue( CROSSTAB_WIZARD_ATTR, bv );
	}

	/**
	 * Bean API convience method for set value.
	 */
	public final void setCrosstabWizard( CrosstabWizard cpage )
	{
		setAttributeValue( CROSSTAB_WIZARD_ATTR, cpage );
	}
	
	/**
	 * Bean API convience method for get value.
	 */
	public final Object getCrosstabWizard()
	{
		return getAttributeValue( CROSSTAB_WIZARD_ATTR );
	}

	/**
	 * Bean id - input to wizard.
	 */
	public static final AttributeKey CROSSTAB_WIZARD_ATTR = BIConstants.CROSSTAB_WIZARD_ATTR;

}
