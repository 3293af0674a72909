package oracle.dss.thin.beans.crosstab;

import oracle.dss.crosstab.CrosstabExcelHTMLExport;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.CSSStyle;
import oracle.dss.thin.laf.browser.gridView.GridViewRenderer;

/**
 * This class handles export of crosstab data to MS Excel HTML format.
 */
public class ThinCrosstabExcelHTMLExport extends CrosstabExcelHTMLExport
{
	/**
	 * Constructor: Make sure m_thinCrosstab is set.
	 * @param crosstab the crosstab to export
	 */
	public ThinCrosstabExcelHTMLExport( ThinCrosstab crosstab )
	{
		// The base class keeps the crosstab under its own type; this typed copy is what
		// getDatabodyStyleClass passes to GridViewRenderer.
		super( crosstab );
		m_thinCrosstab = crosstab;
	}

	/**
	 * Sets whether databody banding is enabled.
	 * @param bBandingExported if true databody banding is enabled
	 */
	public void setBandingExported( boolean bBandingExported )
	{
		m_bBandingExported = bBandingExported;
	}

	/**
	 * Determines whether banded databody cells are enabled.
	 * @return if true databody banding is enabled
	 */
	public boolean isBandingExported()
	{
		return m_bBandingExported;
	}

	/**
	 * Override base class.
	 * @return true if the base class reports the cell editable and the cell edit style is 1.
	 */
	protected boolean isCellEditable( ViewStyle style, ComponentHandle handle )
	{
		return super.isCellEditable( style, handle ) && ( style.getCellEditStyle() == 1 );
	}

	/**
	 *  Override base class. Don't include an editable color style.
	 */
	protected boolean isEditableColorShown()
	{
		return false;
	}

	/**
	 * Override base class. Add an export style for databody banding.
	 * @param gridView the grid view
	 */
	protected void populateStyleList( Object gridView )
	{
		super.populateStyleList( gridView );
		CSSStyle style = null;

		// The banding style is added only while a grid view is set, when the style list is built
		// for that same grid view, and when one of the two low bits of the exported view type is
		// set.
		if ( m_gridView != null )
		{
			if ( gridView == m_gridView && (getViewTypeExported() & 3) != 0 )
			{
				if ( isBandingExported() )
				{
					style = createDatabodyBandingCSSStyle();
					// A null style is skipped, so an override may return null to suppress the
					// banding entry.
					if ( style != null )
					{
						m_styleList.add( style );
					}
				}
			}
		}
	}

	/**
	 * Creates a CSSStyle object for databody banding.
	 * @return a CSSStyle to export
	 */
	protected CSSStyle createDatabodyBandingCSSStyle()
	{
		CSSStyle style = createDatabodyCSSStyle( getStyleClass( DATABODY_BANDING_STYLE_CLASS ) );
		style.setProperty( "background-color", colorToHexString( 0x00FFFFFF ) );
		return style;
	}

	/**
	 * Override base class. Gets the style class for a databody cell at a given row and column.
	 * @param logicalRow logical row index
	 * @param logicalColumn logical column index
	 */
	protected String getDatabodyStyleClass( int logicalRow, int logicalColumn )
	{
		// A cell gets the banding class only when banding export is on and the renderer marks the
		// cell as "OraBIDatabodyBand". Every other cell gets "bibdb", so banding is lost in the
		// export when it is off.
		String styleClass =
			GridViewRenderer.getDatabodyCellStyle( null, m_thinCrosstab, logicalRow, logicalColumn, null );
		if ( isBandingExported() && styleClass.equals( "OraBIDatabodyBand" ) )
		{
			return getStyleClass( DATABODY_BANDING_STYLE_CLASS );
		}
		return getStyleClass( "bibdb" );
	}

	private ThinCrosstab m_thinCrosstab;

	private boolean m_bBandingExported = false;

	protected static final String DATABODY_BANDING_STYLE_CLASS = "bibdbband";
}
