/*
 * Holds the crosstab being edited by the customizer and copies its settings back to a caller's
 * crosstab on apply. Cloning and applying both go through copyCrosstab, which moves titles, title
 * visibility, HTML block sizes, banding, grid lines and paging control. Saved state places the
 * crosstab's own state, without format, under the S_CROSSTAB property inside the base context's
 * node, and restoring reads it back from there.
 */
package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.BaseTitle;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.util.xml.ObjectNode;

/**
 * Page context for the crosstab customizer.
 */
public class CrosstabCustomizerContext extends DataviewPageContext
{

	/**
	 * Property name under which the crosstab's state node is nested inside this context's state.
	 */
	public final static String S_CROSSTAB = "sSrosstab";

	/**
	 *  Default Constructor.
	 */
	public CrosstabCustomizerContext()
	{
	}

	/**
	 *  Constructor specifying the DataView
	 *  @param view The ThinCrosstab
	 */
	public CrosstabCustomizerContext( ThinCrosstab view )
	{
		super( view );
	}

	/**
	 *  Creates a new crosstab and copies the settings of the given crosstab into it.
	 *  @return ThinDataviewCommon
	 */
	public ThinDataviewCommon cloneDataView( ThinDataviewCommon view )
	{
		// The copy is a new crosstab that holds only what copyCrosstab transfers; a view that is
		// not a ThinCrosstab fails the cast.
		ThinCrosstab cstab = new ThinCrosstab();
		copyCrosstab( (ThinCrosstab) view, cstab );
		return cstab;
	}

	/**
	 *  Applies the context information back to the model -- used by everyone.
	 */
	public void apply( ThinDataviewCommon view_in_caller_env )
	{		

		// A view that is not a crosstab gets no copy, but the base apply below still runs.
		if ( view_in_caller_env instanceof ThinCrosstab )
		{
			ThinCrosstab t = (ThinCrosstab) view_in_caller_env;
			copyCrosstab( (ThinCrosstab) getView(), t );
		}
		super.apply();
	}

	public void apply()
	{
		// Applies the edited view back to m_originalDataView, the view held by the base context.
		apply( m_originalDataView );
	}

	/**
	 *  Copies a crosstab
	 */
	private void copyCrosstab( ThinCrosstab in, ThinCrosstab out )
	{
		// Titles are copied as their unparsed text, and each title must be a BaseTitle or the cast
		// fails.
		out.getDataviewTitle().setText( ( (BaseTitle) in.getDataviewTitle() ).getUnParseText() );
		out.getDataviewSubtitle().setText( ( (BaseTitle) in.getDataviewSubtitle() ).getUnParseText() );
		out.getDataviewFootnote().setText( ( (BaseTitle) in.getDataviewFootnote() ).getUnParseText() );

		out.getDataviewTitle().setVisible( in.getDataviewTitle().isVisible() );
		out.getDataviewSubtitle().setVisible( in.getDataviewSubtitle().isVisible() );
		out.getDataviewFootnote().setVisible( in.getDataviewFootnote().isVisible() );

		out.setHTMLRowBlockSize( in.getHTMLRowBlockSize() );
		out.setHTMLColumnBlockSize( in.getHTMLColumnBlockSize() );
		out.setBanding( in.getBanding() );

		out.setHGridVisible( in.isHGridVisible() );
		out.setVGridVisible( in.isVGridVisible() );

		out.setPagingControlVisible( in.isPagingControlVisible() );
	}

	public void establishBaseState() throws ThinException
	{
		// Without a view, neither the base context nor the crosstab records a base state; the
		// checkpoint method below follows the same rule.
		if ( getView() != null )
		{
			super.establishBaseState();
			( (ThinCrosstab) getView() ).establishBaseState();
		}
	}
	
	public void establishCheckpointState() throws ThinException
	{
		if ( getView() != null )
		{
			super.establishCheckpointState();
			( (ThinCrosstab) getView() ).establishCheckpointState();
		}
	}

	public void setStateAsObjectNode( ObjectNode node, boolean isTouchMode ) throws ThinException
	{
		// Base state is restored even when there is no view; a null node hands null on to the
		// crosstab.
		super.setStateAsObjectNode( node, isTouchMode );
		if ( getView() != null )
		{
			ObjectNode cst = null;
			if ( node != null )
				cst = node.getPropertyValueAsObjectNode( CrosstabCustomizerContext.S_CROSSTAB, true );
			( (ThinCrosstab) getView() ).setStateAsObjectNodeNoFormat( cst, isTouchMode );
		}
	}

	public ObjectNode getStateAsObjectNode( String id, boolean isTouchMode ) throws ThinException
	{
		if ( getView() == null )
			return null;
		boolean have = false;

		//get super's object node
		ObjectNode onSuper = super.getStateAsObjectNode( id, isTouchMode );
		//check crosstab object
		ObjectNode on = ( (ThinCrosstab)getView() ).getStateAsObjectNodeNoFormat( CrosstabCustomizerContext.S_CROSSTAB, isTouchMode );

		// If only one side produced a node, an empty node stands in for the other so the two can
		// be merged; e.g. a null base node with crosstab state yields a new node named id that
		// holds the crosstab node.
		if ( onSuper != null && on == null )
		{
			on = new ObjectNode( CrosstabCustomizerContext.S_CROSSTAB );
		}
		else if ( onSuper == null && on != null )
		{
			onSuper = new ObjectNode( id );
		}
		if ( on != null && onSuper != null )
		{
			have = true;
			onSuper.addProperty( on );
		}
		
		//return result
		if ( have )
			return onSuper;
		// Null only when neither the base context nor the crosstab had state.
		return null;
	}

	private final static boolean DEBUG = false;
}
