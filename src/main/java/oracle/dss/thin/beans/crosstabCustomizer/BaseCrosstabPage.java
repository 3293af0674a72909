package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataViewCustomizer.DataviewPageContext;
import oracle.dss.thin.beans.gridViewCustomizer.BaseGridViewPage;

public abstract class BaseCrosstabPage extends BaseGridViewPage
{

	/**
	 *  Gets the crosstab object associated with the customizer.
	 * @return ThinCrosstab
	 */
	public ThinCrosstab getCrosstab()
	{
		// The crosstab is looked up once and cached. It stays null if the context is not a
		// CrosstabCustomizerContext, and only setDataviewPageContext clears the cache.
		if ( m_crosstab == null )
		{
			DataviewPageContext ctx = getDataviewPageContext();
			if ( ctx instanceof CrosstabCustomizerContext )
			{
				m_crosstab = (ThinCrosstab) ctx.getView();
			}
		}
		return m_crosstab;
	}

	/**
	 *  Components can find crosstab in the model they are bound to or we can 
	 *  create one on-the-fly when we are in edit mode. 
	 * @param context
	 * @return ThinCrosstab
	 */
	public ThinCrosstab getCrosstab( RenderingContext context )
	{
		getCrosstab();
		// In an editable facet with no crosstab, an empty one is created and cached. It is not
		// stored into the context.
		if ( m_crosstab == null &&( CaboUtils.isEditableFacet( context ) ) )
		{
			m_crosstab = new ThinCrosstab();
		}
		return m_crosstab;
	}

	/**
	 *  Set the DataviewPageContext
	 * @param context
	 */
	public void setDataviewPageContext( DataviewPageContext context )
	{
		// Cleared first so a crosstab from a previous context is not kept when the new context is
		// not a crosstab context.
		m_crosstab = null;
		if ( context instanceof CrosstabCustomizerContext )
		{
			m_crosstab = (ThinCrosstab) context.getView();
			if ( m_crosstab == null )
			{
				// A context without a view gets a new crosstab, so the page and the context share
				// one object before the base class sees the context.
				m_crosstab = new ThinCrosstab();
				context.setView( m_crosstab );
			}
		}
		super.setDataviewPageContext( context );
	}

	protected ThinCrosstab m_crosstab = null;

}
