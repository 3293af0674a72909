package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewCustomizer;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewLayoutPage;
import oracle.dss.util.xml.ObjectNode;

/**
 * Wizard for customizing a crosstab: a layout page followed by an options page.
 */
public class CrosstabWizard extends DataviewCustomizer 
{

	/**
	 *  Constructor
	 */
	public CrosstabWizard()
	{
		// Thin Bean Name is used to resolve resource strings
		setThinBeanName( "cw" );
		// Page order is fixed: index 0 is the layout page, index 1 the options page.
		addChild( new DataviewLayoutPage() );
		addChild( new CrosstabOptionPage() );
		setCurrentPageIndex( 0 );
	}

	/**
	 * Set the ContextManager to access domain object
	 * @param dvContext - data view context
	 */
	public void setCrosstabCustomizerContext( CrosstabCustomizerContext dvContext )
	{
		setDataviewPageContext( dvContext );
	}

	/**
	* Return the ContextManager to access domain object
	*/
	public CrosstabCustomizerContext getCrosstabCustomizerContext()
	{
		// The cast fails if a context of another type was set through setDataviewPageContext.
		return (CrosstabCustomizerContext) getDataviewPageContext();
	}

	/**
	 * Wizard is done, apply changes
	 */
	public void finished()
	{
		// Changes are applied after the base finish, and only when a context is set.
		super.finished();
		if( m_DataviewPageContext != null )
			getCrosstabCustomizerContext().apply();
	}

	public void reset()
	{
		setCurrentPageIndex( 0 );
		// Setting the current context again runs setDataviewPageContext on it once more.
		setCrosstabCustomizerContext( getCrosstabCustomizerContext() );
	}
	
	/**
	 *  Defines the Title of the Crosstab editor for edit mode
	 */
	protected String getDefaultEditModeTitle()
	{
		return getResourceString( "editCrosstab" );
	}

	public void establishBaseState() throws ThinException
	{
		super.establishBaseState();
		// A context must be set before this call. Unlike finished(), there is no null check here.
		getCrosstabCustomizerContext().establishBaseState();
	}
	
	public void establishCheckpointState() throws ThinException
	{
		super.establishCheckpointState();
		getCrosstabCustomizerContext().establishCheckpointState();
	}
		
	public void setStateAsObjectNode( ObjectNode node, boolean isTouchMode ) throws ThinException
	{
		super.setStateAsObjectNode( node, isTouchMode );
		ObjectNode ovn = null;
		if ( node != null )
		{
			// The context's state is stored under "gvpc". This key must be the same for reading
			// and writing.
			ovn = node.getPropertyValueAsObjectNode( CrosstabCustomizerContext_ID, true );
		}
		getCrosstabCustomizerContext().setStateAsObjectNode( ovn, isTouchMode );
	}

	public ObjectNode getStateAsObjectNode( String id, boolean isTouchMode ) throws ThinException
	{
		boolean have = false;
		ObjectNode on = super.getStateAsObjectNode( id, isTouchMode );
		// An empty node is created only so the context's state can be attached. Null is returned
		// if neither part has state.
		if( on == null )
			on = new ObjectNode( id );
		else
			have = true;
		
		//get the customizer context node
		ObjectNode ovnode = getCrosstabCustomizerContext().getStateAsObjectNode( CrosstabCustomizerContext_ID, isTouchMode );
		if ( ovnode != null )
		{
			have = true;
			on.addProperty( ovnode );
		}
		if ( have )
			return on;
		return null;
	}
	
	protected final String CrosstabCustomizerContext_ID = "gvpc";

}
