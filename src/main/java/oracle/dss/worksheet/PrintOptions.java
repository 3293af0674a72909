package oracle.dss.worksheet;

import java.awt.Font;
import java.util.Vector;

import oracle.dss.dataView.TokenSubstitution;

/**
 * This class has settings for printing styles, printing scaling, margins, borders, headers, and footers.
 */

public class PrintOptions {
	public PrintOptions() {
	}

	//Left margin.
	private int m_leftMargin = DEFAULT_DOC_MARGIN;

	/**
	 * Margins start at DEFAULT_DOC_MARGIN as it stands when the object is built. No range is
	 * checked.
	 */
	public void setLeftMargin(int leftMargin) {
		m_leftMargin = leftMargin;
	}

	public int getLeftMargin() {
		return m_leftMargin;
	}

	//Right margin.
	private int m_rightMargin = DEFAULT_DOC_MARGIN;

	public void setRightMargin(int rightMargin) {
		m_rightMargin = rightMargin;
	}

	public int getRightMargin() {
		return m_rightMargin;
	}

	//Top margin.
	private int m_topMargin = DEFAULT_DOC_MARGIN;

	public void setTopMargin(int topMargin) {
		m_topMargin = topMargin;
	}

	public int getTopMargin() {
		return m_topMargin;
	}

	//Bottom margin.
	private int m_bottomMargin = DEFAULT_DOC_MARGIN;

	public void setBottomMargin(int bottomMargin) {
		m_bottomMargin = bottomMargin;
	}

	public int getBottomMargin() {
		return m_bottomMargin;
	}


	//Header margin.
	private int m_headerMargin = DEFAULT_HF_MARGIN;

	public void setHeaderMargin(int headerMargin) {
		m_headerMargin = headerMargin;
	}

	public int getHeaderMargin() {
		return m_headerMargin;
	}

	//Footer margin.
	private int m_footerMargin = DEFAULT_HF_MARGIN;

	public void setFooterMargin(int footerMargin) {
		m_footerMargin = footerMargin;
	}

	public int getFooterMargin() {
		return m_footerMargin;
	}

	//Paper size
	private double m_paperWidth = 0;
	/**
	 * Both dimensions are 0 until setPaperSize is called.
	 */
	private double m_paperHeight = 0;

	public void setPaperSize(double paperWidth, double paperHeight) {
		m_paperWidth = paperWidth;
		m_paperHeight = paperHeight;
	}

	public double getPaperWidth() {
		return m_paperWidth;
	}

	public double getPaperHeight() {
		return m_paperHeight;
	}


	/**
	 * Page orientation. [default: -1]
	 */
	private int m_orientation = -1;

	public int getPageOrientation() {
		return m_orientation;
	}

	public void setPageOrientation(int orientation) {
		m_orientation = orientation;
	}

	/**
	 * Widths of the lines above the footer and below the header. [default: 0]
	 */
	private int m_aboveFooterWidth = 0;
	private int m_belowHeaderWidth = 0;

	/**
	 * Printing zoom factor. [default: 100]
	 */
	private int m_printZoomFactor = DEFAULT_ZOOM_FACTOR;

	public void setPrintZoomFactor(int printZoomFactor) {
		m_printZoomFactor = printZoomFactor;
	}

	public int getPrintZoomFactor() {
		return m_printZoomFactor;
	}

	/**
	 * Scale font size. [default: 0]
	 */
	private int m_scaleFontSize = 0;

	public void setScaleFontSize(int scaleFontSize) {
		m_scaleFontSize = scaleFontSize;
	}

	public int getScaleFontSize() {
		return m_scaleFontSize;
	}


	/**
	 * Line width for the given line type: 2 above the footer, 1 below the header.
	 */
	public void setLineWidth(int type, int linewidth) {
		// Only types 1 and 2 are stored. Any other type is ignored.
		if (type == 2) {
			m_aboveFooterWidth = linewidth;
		} else if (type == 1)
			m_belowHeaderWidth = linewidth;
	}

	public int getLineWidth(int type) {
		if (type == 2) {
			return m_aboveFooterWidth;
		} else if (type == 1)
			return m_belowHeaderWidth;

		// Unknown types read back as 0.
		return 0;
	}

	/**
	 * Number of pages tall to fit the printout to.
	 */
	private int m_fitToNumPagesTall;

	/**
	 * The fit-to page counts default to 0.
	 */
	public void setFitToNumPagesTall(int fitToNumPagesTall) {
		m_fitToNumPagesTall = fitToNumPagesTall;
	}

	public int getFitToNumPagesTall() {
		return m_fitToNumPagesTall;
	}

	/**
	 * Number of pages wide to fit the printout to.
	 */
	private int m_fitToNumPagesWide;

	public void setFitToNumPagesWide(int fitToNumPagesWide) {
		m_fitToNumPagesWide = fitToNumPagesWide;
	}

	public int getFitToNumPagesWide() {
		return m_fitToNumPagesWide;
	}

	/**
	 * Graph printing scale type. [default: 4]
	 */
	private int m_graphPrintScaleType = 4;

	public void setGraphPrintScaleType(int graphPrintScaleType) {
		m_graphPrintScaleType = graphPrintScaleType;
	}

	public int getGraphPrintScaleType() {
		return m_graphPrintScaleType;
	}

	/**
	 * Grid view printing scale type. [default: 0]
	 */
	private int m_gridViewPrintScaleType = 0;

	public void setGridViewPrintScaleType(int type) {
		m_gridViewPrintScaleType = type;
	}

	public int getGridViewPrintScaleType() {
		return m_gridViewPrintScaleType;
	}

	/**
	 * The range of the pages which will be sent to printer. [default: 0]
	 */
	private int m_rangeType = 0;

	public void setRangeType(int type) {
		m_rangeType = type;
	}

	public int getRangeType() {
		return m_rangeType;
	}

	/**
	 * Print pages by columns. [default: true]
	 */
	private boolean m_printByColumns = true;

	public void setPrintByColumns(boolean bPrintByColumns) {
		m_printByColumns = bPrintByColumns;
	}

	public boolean isPrintByColumns() {
		return m_printByColumns;
	}

	/**
	 * Print grid lines
	 */
	private boolean m_gridlinesVisible = true;

	public void setGridlinesVisible(boolean bVisible) {
		m_gridlinesVisible = bVisible;
	}

	public boolean isGridlinesVisible() {
		return m_gridlinesVisible;
	}

	/**
	 * Selected page positions.
	 */
	private Vector m_selectedHPos = null;

	/**
	 * The caller's Vector is stored itself, so later changes to it show here.
	 */
	public void setSelectedHPos(Vector selectedHPos) {
		m_selectedHPos = selectedHPos;
	}

	public Vector getSelectedHPos() {
		return m_selectedHPos;
	}

	/**
	 * Repeat component. [default: 0x0]
	 */
	private int m_repeatComponents = 0;

	/**
	 * Components are bit flags. Example: setting 1 and then 4 gives a mask of 5, and clearing 1
	 * leaves 4.
	 */
	public void setRepeatComponent(int component, boolean flag) {
		if (flag == true) {
			m_repeatComponents |= component;
		} else {
			m_repeatComponents &= ~component;
		}
	}

	/**
	 * This is true if any bit of component is set, so a multi-bit argument passes when just one of
	 * its bits is on.
	 */
	public boolean isRepeatComponent(int component) {
		if ((m_repeatComponents & component) != 0)
			return true;
		else
			return false;
	}

	/**
	 * Units [default: 0]
	 */
	private int m_units = 0;

	public void setUnits(int units) {
		m_units = units;
	}

	public int getUnits() {
		return m_units;
	}


	/**
	 * Margin Adjustment [default: 1]
	 */
	private int m_marginAdjustment = 1;

	public void setMarginAdjustment(int marginAdjustment) {
		m_marginAdjustment = marginAdjustment;
	}

	public int getMarginAdjustment() {
		return m_marginAdjustment;
	}

	private TokenSubstitution m_tokenSubstitution = null;

	public void setTokenSubstitution(TokenSubstitution tokenSubstitution) {
		m_tokenSubstitution = tokenSubstitution;
	}

	public TokenSubstitution getTokenSubstitution() {
		return m_tokenSubstitution;
	}

	/**
	 * @param position 1 left header, 2 center header, 4 right header,
	 *                 16 left footer, 32 center footer, 64 right footer
	 */
	public String[] getStrings(int position) {
		// Positions are single bit values. A combined value such as 3 (left plus center header)
		// matches no case and returns null.
		switch (position) {
			case 1:
				return m_leftHeaderStrings;
			case 2:
				return m_centerHeaderStrings;
			case 4:
				return m_rightHeaderStrings;
			case 16:
				return m_leftFooterStrings;
			case 32:
				return m_centerFooterStrings;
			case 64:
				return m_rightFooterStrings;
			default:
				return null;
		}
	}

	/**
	 * @param position 1 left header, 2 center header, 4 right header,
	 *                 16 left footer, 32 center footer, 64 right footer
	 */
	public void setStrings(String[] strings, int position) {
		// An unknown or combined position stores nothing. The array is kept by reference, not
		// copied.
		switch (position) {
			case 1:
				m_leftHeaderStrings = strings;
				break;
			case 2:
				m_centerHeaderStrings = strings;
				break;
			case 4:
				m_rightHeaderStrings = strings;
				break;
			case 16:
				m_leftFooterStrings = strings;
				break;
			case 32:
				m_centerFooterStrings = strings;
				break;
			case 64:
				m_rightFooterStrings = strings;
				break;
			default:
				break;
		}
	}

	/**
	 * Header and footer text strings definition
	 */
	private String[] m_leftHeaderStrings = null;
	private String[] m_centerHeaderStrings = null;
	private String[] m_rightHeaderStrings = null;
	private String[] m_leftFooterStrings = null;
	private String[] m_centerFooterStrings = null;
	private String[] m_rightFooterStrings = null;

	/**
	 * Font for the given header or footer position.
	 */
	public Font getFont(int position) {
		// Uses the same single-bit positions as getStrings. Any other value returns null.
		switch (position) {
			case 1:
				return m_leftHeaderFont;
			case 2:
				return m_centerHeaderFont;
			case 4:
				return m_rightHeaderFont;
			case 16:
				return m_leftFooterFont;
			case 32:
				return m_centerFooterFont;
			case 64:
				return m_rightFooterFont;
			default:
				return null;
		}
	}

	/**
	 * An unknown or combined position is ignored.
	 */
	public void setFont(Font font, int position) {
		switch (position) {
			case 1:
				m_leftHeaderFont = font;
				break;
			case 2:
				m_centerHeaderFont = font;
				break;
			case 4:
				m_rightHeaderFont = font;
				break;
			case 16:
				m_leftFooterFont = font;
				break;
			case 32:
				m_centerFooterFont = font;
				break;
			case 64:
				m_rightFooterFont = font;
				break;
			default:
				break;
		}
	}

	/**
	 * Header and footer fonts definition
	 */
	private Font m_leftHeaderFont = null;
	private Font m_centerHeaderFont = null;
	private Font m_rightHeaderFont = null;
	private Font m_leftFooterFont = null;
	private Font m_centerFooterFont = null;
	private Font m_rightFooterFont = null;

	/**
	 * Default values
	 */
	public static int DEFAULT_DOC_MARGIN = 72;
	public static int DEFAULT_HF_MARGIN = 18;
	public static int DEFAULT_ZOOM_FACTOR = 100;

}
