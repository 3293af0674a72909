/*
 * Shows a live preview of cell formatting: a one-column, 36-row table whose single renderer draws
 * sample values with the font, colors, alignment, borders, data bars and number or date format
 * chosen on other format panels. Every constructor ends in tableInit, which stores the panels,
 * registers this object as a property change listener on them, loads resource bundles and sample
 * data, copies the panels' current settings into the renderer and builds the layout. Afterwards
 * propertyChange sends each event, by source and property name, to a private setter that changes
 * the renderer or the shared ViewFormat, and then the table is repainted. The inner renderer reads
 * the enclosing panel's general panels, data array and ViewFormat while painting, so those fields
 * are shared state; cleanUp detaches the general or header listener and drops the references.
 */
package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Date;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;
import javax.swing.table.TableCellRenderer;

import oracle.dss.dataView.BorderPainter;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.gui.ViewLabel;

public class SamplePanel extends JPanel implements PropertyChangeListener
{
	/**
	 * Font last applied through setColumnFont; adjustRowHeight takes its size for the row height,
	 * and while it is null the rows keep the table's default height.
	 */
	protected Font m_font = null;
	/**
	 * Source panels whose events drive the preview; the constructors set at most one of
	 * m_generalPanel and m_headerGeneralPanel, and which one is set decides data-table mode or
	 * header mode in every method below.
	 */
	protected FontPanel m_fontPanel = null;
	protected FormatGeneralPanel m_generalPanel = null;
	protected HeaderFormatGeneralPanel m_headerGeneralPanel = null;
	protected oracle.dss.dataView.gui.NumberFormatPanel m_numberPanel = null;
	protected DatePanel m_datePanel = null;
	/**
	 * The preview table; its single column is rendered by m_Renderer after every settings change.
	 */
	private sampleTable sample = null;
	private myRenderer m_Renderer = null;
	private JLabel m_label; // sample title of the panel
	/**
	 * Backing rows for the table. A JTable built from an Object[][] reads this array directly, so
	 * updateResourceData can overwrite the cells in place when the locale changes.
	 */
	private Object data[][] = { {"1234"},{"9012"},{"3456"},{"4567"},{"5678"},{"6789"},{"7890"},{"8901"},{"2345"},{"1234"},{"2345"},{"3456"},{"1234"},{"9012"},{"3456"},{"4567"},{"5678"},{"6789"},{"7890"},{"8901"},{"2345"},{"1234"},{"2345"},{"3456"},{"1234"},{"9012"},{"3456"},{"4567"},{"5678"},{"6789"},{"7890"},{"8901"},{"2345"},{"1234"},{"2345"},{"3456"} };
	/**
	 * Format the renderer applies to numeric and date cells; when it is null the renderer shows
	 * each value's toString text. The number setters change it in place, while
	 * setNumberFormatType, setNumberCustomType and tableInit replace it.
	 */
	private ViewFormat m_viewFormat = null;
	private ResourceBundle rBundle = null; // Bundle for panel elements only
	private ResourceBundle rUtilBundle = null; // Bundle for util strings
	private JPanel northPanel = new JPanel();
	private JPanel eastPanel = new JPanel();
	private JPanel westPanel = new JPanel();
	private JPanel m_tmpPanel; // Sample table panel

	// A few things to keep state of:
	// m_numType:
	// 	0 -- number, 1 -- currency 2 --Percent
	private int m_numType = 0;
	/**
	 * Grouping character written when separators are shown, ',' unless the number panel supplies
	 * one; m_noThousandSeparator stays the NUL character and is written when separators are
	 * hidden.
	 */
	private char m_thousandSeparator = '\0';
	private char m_noThousandSeparator = '\0';
	/**
	 * True while the chosen horizontal alignment is leading (10), so setLocale can resolve it
	 * again to left or right for the new language.
	 */
	private boolean m_leadingAlignment = false;

	// initial properties:
	private Color m_initBackground = Color.white;
	/**
	 * The m_init fields hold the settings read from the source panels in tableInit before they are
	 * applied to the renderer.
	 */
	private Color m_initForegroundColor = Color.black;

	private int m_initHAlignment = 0;
	private int m_initVAlignment = 0;

	private boolean m_initIsNegRed = false;

	/**
	 * m_initDateFormat is read from the date panel's format at startup; m_newDateFormat holds the
	 * last format string received in a DateFormatChanged event.
	 */
	private String m_initDateFormat = null;
	private String m_newDateFormat = null;

	/**
	 * Border widths are in the panels' units; wherever they are drawn or added to height, a width
	 * of 5 or more counts as 1.
	 */
	private int m_initLeftWidth = 0;
	private int m_initRightWidth = 0;
	private int m_initTopWidth = 0;
	private int m_initBottomWidth = 0;
	private Color m_initLeftColor = Color.black;
	private Color m_initRightColor = Color.black;
	private Color m_initTopColor = Color.black;
	private Color m_initBottomColor = Color.black;

	private Font m_initFont = null;
	private boolean m_initUnderline = false;
	private boolean m_initStrikeThrough = false;

	private boolean m_bSuperCalled = false; // Set once a constructor has run; setLocale does nothing before that.

	private static final int PANEL_GAP = 10;
	private static final Color OUTER_GAP_COLOR = Color.white;
	/**
	 * Added to the font size for the row height; a 12-point font with top width 1 and bottom width
	 * 2 gives 12 + 10 + 3 = 25.
	 */
	private static final int CELL_HEIGHT_GAP = 10;
	/**
	 * Padding inside the table's border in adjustRowHeight and the vertical offset of a data bar
	 * inside a cell.
	 */
	private static final int EMPTY_BORDER_GAP = 2;
	/**
	 * Horizontal padding on both sides of each rendered cell, also taken off the width of a data
	 * bar.
	 */
	private static final int CELL_SIDE_GAP = 4;
	/**
	 * Extra bottom padding of a cell, and the downward shift of the underline and strike-through
	 * lines for bottom alignment.
	 */
	private static final int CELL_VERTICAL_GAP = 2;

	/**
	 * Delegates to the three-panel constructor; the RulesPanel argument is not passed on.
	 */
	public SamplePanel(FormatGeneralPanel grid, FontPanel font, oracle.dss.dataView.gui.NumberFormatPanel number, RulesPanel rules)
	{
		this(grid, font, number);
	}

	public SamplePanel(FormatGeneralPanel grid, FontPanel font,
			oracle.dss.dataView.gui.NumberFormatPanel number)
	{
		super();
		// Set after super() returns so that setLocale calls made from then on reload bundles and
		// retitle the label; a call made while JPanel is still being built returns early, before
		// rBundle and m_label exist.
		m_bSuperCalled = true;
		tableInit(grid,
			    null, // headerGeneral
			    font,
			    number,
			    null);	  
	}

	/**
	 * Delegates to the four-panel constructor without the RulesPanel.
	 */
	public SamplePanel(FormatGeneralPanel grid,  FontPanel font,
			oracle.dss.dataView.gui.NumberFormatPanel number, DatePanel date, RulesPanel rules)
	{
		this(grid, font, number, date);
	}

	/**
	 * Data-table preview with both number and date panels; updateResourceData then mixes numbers
	 * and dates in the sample rows.
	 */
	public SamplePanel(FormatGeneralPanel grid, FontPanel font, oracle.dss.dataView.gui.NumberFormatPanel number, DatePanel date)
	{
		super();
		m_bSuperCalled = true;
		tableInit(grid,
		        null, // headerGeneral
			  font,
			  number, 
			  date);	  
	}

	public SamplePanel(FormatGeneralPanel grid,  FontPanel font,  DatePanel date, RulesPanel rules)
	{
	this(grid, font, date);
	}

	public SamplePanel(FormatGeneralPanel grid,  FontPanel font,  DatePanel date)
	{
	super();
	m_bSuperCalled = true;
	tableInit(grid,
	null, // headerGeneral
	font,
	null, // number
	date);	  
	}

	/**
	 * Header preview; delegates without the RulesPanel.
	 */
	public SamplePanel(HeaderFormatGeneralPanel headerGeneral,  FontPanel font, RulesPanel rules)
	{
	this(headerGeneral, font);
	}

	public SamplePanel(HeaderFormatGeneralPanel headerGeneral,  FontPanel font)
	{
	super();
	m_bSuperCalled = true;
	tableInit(null, headerGeneral, font, null, null);	  
	}

	/**
	 * Applies a horizontal alignment to the renderer. Leading (10, as SwingConstants.LEADING)
	 * becomes SwingConstants.LEFT (2) for left-to-right languages and RIGHT (4) otherwise, and is
	 * remembered so setLocale can resolve it again; -1 becomes center inside the renderer. Like
	 * the other setters, it reinstalls m_Renderer on column 0 afterwards.
	 */
	private void setColumnHAlignment(int newAlign)
	{
		m_Renderer.setHAlignment(newAlign);
		m_leadingAlignment = false;
		// 10 is the leading alignment: left or right depending on the locale
		if(newAlign == 10)
		{
			m_leadingAlignment = true;
			if(_isLeftHeading())
				m_Renderer.setHAlignment(2);
			else
				m_Renderer.setHAlignment(4);

		}

			sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Decides text direction from a language code. The locale comes from the component, else from
	 * m_viewFormat, else from the JVM default; ar, he and iw give false, any other language gives
	 * true.
	 */
	private boolean _isLeftHeading()
	{
		Locale l = null;
		try
		{
			// Component.getLocale throws IllegalComponentStateException when no locale is set and
			// the component has no parent yet, so the exception is caught and the fallbacks are
			// used.
			l = super.getLocale();
		}
		catch(Exception e) {}
		if(l == null)
		{
			if(m_viewFormat!=null)
				l = m_viewFormat.getLocale();
			else
				l = Locale.getDefault();
		}

		if(l == null)
		return false;

		String lang = l.getLanguage();

		if((lang.equals("ar")) || (lang.equals("he")) || (lang.equals("iw")))
			return false;

		return true;
	}
	
	/**
	 * Vertical alignment; -1 becomes center inside the renderer.
	 */
	private void setColumnVAlignment(int newAlign) 
	{
		m_Renderer.setVAlignment(newAlign);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Copies only name, style and size into a new Font kept in m_font; underline and
	 * strike-through come from the font panel, not from the font.
	 */
	private void setColumnFont(Font fnt)
	{
		m_font = new Font(fnt.getName(), fnt.getStyle(), fnt.getSize());
		m_Renderer.setFont(m_font,
		m_fontPanel.isUnderlineStyle(),
		m_fontPanel.isStrikeThroughStyle());

		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}

	/**
	 * Rebuilds the renderer font from the font panel's current name, style, size, underline and
	 * strike-through, then recomputes the row height from the active panel's top and bottom
	 * widths.
	 */
	private void setFontRules()
	{
	int oldSize = m_initFont.getSize();
	int oldStyle = m_initFont.getStyle();
	String oldName = m_initFont.getName();
	boolean oldUnderline = m_initUnderline;
	boolean oldStrike = m_initStrikeThrough;

	int newSize = m_fontPanel.getFontSize();
	int newStyle = m_fontPanel.getFontPane().getFontStyle();
	boolean newUnderline = m_fontPanel.isUnderlineStyle();
	boolean newStrike = m_fontPanel.isStrikeThroughStyle();
	String newName = m_fontPanel.getFontName();
	
	Font newFont = new Font(newName, newStyle, newSize);
	m_Renderer.setFont(newFont, newUnderline, newStrike);
	sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	// Adjust row height to accommodate changes in font
	int top = 0;
	int bottom = 0;
	if(m_generalPanel!=null)
	{
		top = m_generalPanel.getTopWidth();
		bottom = m_generalPanel.getBottomWidth();
	}
	else if(m_headerGeneralPanel!=null)
	{
		top = m_headerGeneralPanel.getTopWidth();
		bottom = m_headerGeneralPanel.getBottomWidth();
	}

	int extraHeight = 0;

	// Widths of 5 and up count as 1
	if(top >= 5)
		top = 1;
	if(bottom >= 5)
		bottom = 1;
	// Example: top width 3 and bottom width 7 give 3 + 1 = 4 extra pixels of row height.
	extraHeight+= (top+bottom);

	adjustRowHeight(extraHeight);
	}
	
	/**
	 * Sets the background on the table, not on the renderer, so every cell gets the same color.
	 */
	private void setColumnBackground(Color bg)
	{
		sample.setBackground(bg);

	}
	
	private void setColumnForeground(Color fg) 
	{
		m_Renderer.setForeground(fg);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Also reapplies the bar color from m_generalPanel, so this setter needs data-table mode.
	 */
	private void setDataBarsVisible(boolean show)
	{
		m_Renderer.setDataBarsVisible(show);
		setDataBarsColor(m_generalPanel.getDataBarColor());
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * A null color falls back to light gray.
	 */
	private void setDataBarsColor(Color barColor) 
	{
		if(barColor == null)
		barColor = Color.lightGray;
		m_Renderer.setDataBarsColor(barColor);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Sets all four side widths in the renderer and takes the outline style from the active panel.
	 * The row height is then recomputed from the panel's reported top and bottom widths, not from
	 * newWidth.
	 */
	private void setBordersOutlineWidth(int newWidth) 
	{
		m_Renderer.setOutlineWidth(newWidth);
		int top = 0;
		int bottom = 0;
		if(m_generalPanel!=null)
		{
			m_Renderer.setOutlineStyle(m_generalPanel.getOutlineStyle());
			top = m_generalPanel.getTopWidth();
			bottom = m_generalPanel.getBottomWidth();
		}
		else if(m_headerGeneralPanel!=null)
		{
			m_Renderer.setOutlineStyle(m_headerGeneralPanel.getOutlineStyle());
			top = m_headerGeneralPanel.getTopWidth();
			bottom = m_headerGeneralPanel.getBottomWidth();
		}

		int extraHeight = 0;

		// Widths of 5 and up count as 1
		if(top >= 5)
			top = 1;
		if(bottom >= 5)
			bottom = 1;
		extraHeight+= (top+bottom);

		adjustRowHeight(extraHeight);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	private void setBordersOutlineColor(Color newColor) 
	{
		m_Renderer.setOutlineColor(newColor);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Left and right widths do not call adjustRowHeight, so the table's padding border keeps its
	 * previous left and right padding until a top, bottom or outline width change rebuilds it.
	 */
	private void setBordersLeftLineWidth(int newWidth) 
	{
		m_Renderer.setLeftWidth(newWidth);
		if(m_generalPanel!=null)
		{
			m_Renderer.setLeftStyle(m_generalPanel.getLeftStyle());
		}
		else if(m_headerGeneralPanel!=null)
		{
			m_Renderer.setLeftStyle(m_headerGeneralPanel.getLeftStyle());
		}

		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Color setters only change the renderer; they do not change the row height or the padding.
	 */
	private void setBordersLeftLineColor(Color newColor) 
	{
		m_Renderer.setLeftColor(newColor);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	private void setBordersRightLineWidth(int newWidth) 
	{
		m_Renderer.setRightWidth(newWidth);
		if(m_generalPanel!=null)
		{
			m_Renderer.setRightStyle(m_generalPanel.getRightStyle());
		}
		else if(m_headerGeneralPanel!=null)
		{
			m_Renderer.setRightStyle(m_headerGeneralPanel.getRightStyle());
		}

		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	private void setBordersRightLineColor(Color newColor) 
	{
		m_Renderer.setRightColor(newColor);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Like the bottom setter, this also recomputes the row height, because top and bottom widths
	 * add to each row.
	 */
	private void setBordersTopLineWidth(int newWidth) 
	{
		m_Renderer.setTopWidth(newWidth);
		int top = 0;
		int bottom = 0;
		if(m_generalPanel!=null)
		{
			m_Renderer.setTopStyle(m_generalPanel.getTopStyle());
			top = m_generalPanel.getTopWidth();
			bottom = m_generalPanel.getBottomWidth();
		}
		else if(m_headerGeneralPanel!=null)
		{
			m_Renderer.setTopStyle(m_headerGeneralPanel.getTopStyle());
			top = m_headerGeneralPanel.getTopWidth();
			bottom = m_headerGeneralPanel.getBottomWidth();
		}

		int extraHeight = 0;

		// Widths of 5 and up count as 1
		if(top >= 5)
			top = 1;
		if(bottom >= 5)
			bottom = 1;
		extraHeight+= (top+bottom);

		adjustRowHeight(extraHeight);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	private void setBordersTopLineColor(Color newColor) 
	{
		m_Renderer.setTopColor(newColor);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	/**
	 * Sets the bottom width and style, then recomputes the row height and table padding from the
	 * panel's widths.
	 */
	private void setBordersBottomLineWidth(int newWidth) 
	{
		m_Renderer.setBottomWidth(newWidth);
		int top = 0;
		int bottom = 0;
		if(m_generalPanel!=null)
		{
			m_Renderer.setBottomStyle(m_generalPanel.getBottomStyle());
			top = m_generalPanel.getTopWidth();
			bottom = m_generalPanel.getBottomWidth();
		}
		else if(m_headerGeneralPanel!=null)
		{
			m_Renderer.setBottomStyle(m_headerGeneralPanel.getBottomStyle());
			top = m_headerGeneralPanel.getTopWidth();
			bottom = m_headerGeneralPanel.getBottomWidth();
		}
		
		int extraHeight = 0;
		
		// Widths of 5 and up count as 1
		if(top >= 5)
			top = 1;
		if(bottom >= 5)
			bottom = 1;
		extraHeight+= (top+bottom);

		adjustRowHeight(extraHeight);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	private void setBordersBottomLineColor(Color newColor) 
	{
		m_Renderer.setBottomColor(newColor);
		sample.getColumnModel().getColumn(0).setCellRenderer(m_Renderer);
	}
	
	private void setWordWrap(boolean WordWrap)
	{

	}
	
	// Number format changes

	private void setDecimalPlaces(int newPlaces)
	{
		// The number setters change m_viewFormat in place, so it must be non-null; the renderer
		// formats each cell through a clone of it.
		m_viewFormat.setDecimalDigit(newPlaces);
	}
	
	/**
	 * Hiding the separator clears the flag and also writes the NUL character as the separator;
	 * showing it restores m_thousandSeparator.
	 */
	private void setThousandSeparator(boolean used)
	{
		m_viewFormat.setThousandSeparatorUsed(used);
		if(!used)
			m_viewFormat.setThousandSeparator(m_noThousandSeparator);
		else
			m_viewFormat.setThousandSeparator(m_thousandSeparator);
	}
	
	/**
	 * Turning scale off sets factor 0; turning it on reapplies the number panel's current factor
	 * through setScaleSign, which also refreshes the suffix.
	 */
	private void setScale( boolean used)
	{
		m_viewFormat.setScaleFactorUsed(used);
		if(!used)
		{
			m_viewFormat.setScaleFactor(0);
		}
		else
		{
			// Reset scale to box value:
			setScaleSign(m_numberPanel.getScaleFactor());
		}
	}

	/**
	 * Stores the factor first, because setScaleSignMarker switches on the factor stored in
	 * m_viewFormat.
	 */
	private void setScaleSign(int zone)
	{
		m_viewFormat.setScaleFactor(zone);
		setScaleSignMarker(m_numberPanel.isShowScaleMark());
	}

	// Scale factors 1..5: thousands, millions, billions, trillions, quadrillions
	private void setScaleSignMarker(boolean used)
	{
		// Changes only the suffix for the current factor. For example, factor 2 with the mark
		// shown sets the millions suffix from util bundle key M, and with it hidden sets an empty
		// suffix; factor 0 or any value outside 1 to 5 changes nothing.
		switch( m_viewFormat.getScaleFactor() )
		{
			case 1:
				if( used )
				{
					m_viewFormat.setScaleDownThousands(rUtilBundle.getString("K"));
				}
				else
				{
					m_viewFormat.setScaleDownThousands("");
				}
				break;
			case 2:
				if( used )
				{
					m_viewFormat.setScaleDownMillions(rUtilBundle.getString("M"));
				}
				else
				{
					m_viewFormat.setScaleDownMillions("");
				}
				break;
			case 3:
				if( used )
				{
					m_viewFormat.setScaleDownBillions(rUtilBundle.getString("B"));
				}
				else
				{
					m_viewFormat.setScaleDownBillions("");
				}
				break;
			case 4:
				if( used )
				{
					m_viewFormat.setScaleDownTrillions(rUtilBundle.getString("T"));
				}
				else
				{
					m_viewFormat.setScaleDownTrillions("");
				}
				break;
			case 5:
				if( used )
				{
					m_viewFormat.setScaleDownQuadrillions(rUtilBundle.getString("Q"));
				}
				else
				{
					m_viewFormat.setScaleDownQuadrillions("");
				}
				break;
		}
	}

	// Set negative style:
	private void setNegativeFormat(int newStyle)
	{
		// m_numType 0 writes the number negative style and 1 the currency style; for percent (2)
		// neither is written. The red flag is refreshed from the number panel in every case.
		if( m_numType == 0 )
			m_viewFormat.setNegNumFmt( newStyle );
		else if( m_numType == 1 )
			m_viewFormat.setNegCurFmt( newStyle );
		m_Renderer.setNegativeRed(m_numberPanel.isNegativeRed());
	}
	
	/**
	 * Replaces or rebuilds m_viewFormat for a type chosen on the number panel. 0 and 6 start
	 * empty, 1 uses the panel's default pattern, 2 number, 3 currency and 4 percent are rebuilt
	 * from the panel's options, and 5 applies the custom pattern; any other value leaves the
	 * format unchanged.
	 */
	private void setNumberFormatType(int newType)
	{

		// In the typed cases the new ViewFormat is created and m_numType set before the helper
		// setters run, because the helpers write into m_viewFormat and setNegativeFormat chooses
		// its branch by m_numType.
		switch(newType)
		{
			case 0:
				m_viewFormat = new ViewFormat(); // Empty viewFormat to be filled in with other setFormat calls.
				m_viewFormat.setLocale(super.getLocale());
			break;
			case 1:
				m_viewFormat = new ViewFormat(m_numberPanel.getDefaultFormat(), 1 );
				m_viewFormat.setLocale(super.getLocale());
			break;
			case 2:
				m_viewFormat = new ViewFormat();
				m_viewFormat.setLocale(super.getLocale());
				// Set number type:
				m_viewFormat.setNumberType(0);
				m_numType = 0;

				setDecimalPlaces(m_numberPanel.getDecimalPlaces());
				setThousandSeparator(m_numberPanel.isShowThousandSeparator());
				setScale(m_numberPanel.isScale());

				// Runs after the other options so the negative style lands on the format just
				// built for this type.
				setNegativeFormat(m_numberPanel.getNegativeFormat());

			break;
			case 3:
				m_viewFormat = new ViewFormat();
				m_viewFormat.setLocale(super.getLocale());
				// Set currency type:
				m_viewFormat.setNumberType(1);
				m_numType = 1;

				setCurrencySymbolUsed(m_numberPanel.isShowCurrencySymbol() );
				setDecimalPlaces(m_numberPanel.getDecimalPlaces());
				setThousandSeparator(m_numberPanel.isShowThousandSeparator());
				setScale(m_numberPanel.isScale() );

				setNegativeFormat(m_numberPanel.getNegativeFormat());
			break;
			case 4:
				m_viewFormat = new ViewFormat();
				m_viewFormat.setLocale(super.getLocale());
				// Set percent type:
				m_viewFormat.setNumberType(2);
				m_numType = 2;

				setDecimalPlaces(m_numberPanel.getDecimalPlaces());
			break;
			// Unlike the other cases, the format is replaced inside setNumberCustomType, with the
			// panel's current pattern string.
			case 5:
				// Set only the pattern:
				setNumberCustomType(m_numberPanel.getCurrentCustomPatternString() );
			break;
			case 6:
				m_viewFormat = new ViewFormat(); // nothing is activated.
				m_viewFormat.setLocale(super.getLocale());
			break;
		}
	}

	/**
	 * If the ViewFormat constructor throws for the pattern, the exception is swallowed and the
	 * previous format stays in place.
	 */
	private void setNumberCustomType(String newPattern)
		{
		try
		{
			m_viewFormat = new ViewFormat(newPattern, 1);
			m_viewFormat.setLocale(super.getLocale());
		}
		catch(Exception nfe){}
	}

	/**
	 * Setting a symbol also marks it used and switches the format and m_numType to currency (1).
	 */
	private void setDollarSign(String sign)
	{
		m_viewFormat.setCurrencySymbol( sign );
		m_viewFormat.setCurrencySymbolUsed(true);

		m_viewFormat.setNumberType(1);
		m_numType = 1;
		sample.repaint();
	}

	private void setPositiveFormat(int newStyle)
	{
		m_viewFormat.setPosCurFmt(newStyle);
		sample.repaint();
	}
	
	/**
	 * setDollarSign sets the symbol-used flag to true in both branches, so hiding the symbol is
	 * done by applying an empty symbol.
	 */
	private void setCurrencySymbolUsed(boolean showIt) 
	{
		m_viewFormat.setCurrencySymbolUsed(showIt);
		if(showIt)
			setDollarSign(m_numberPanel.getDollarSign());
		else
			setDollarSign("");
		sample.repaint();
	}
	
	/**
	 * Creates an empty format when none exists yet, so a date panel event can arrive before any
	 * format is set.
	 */
	private void setDateFormatChanged(String str) 
	{
		if(m_viewFormat==null)
			m_viewFormat = new ViewFormat();
		m_viewFormat.setOracleDateFormat(str);

	}

	/**
	 * Rebuilds the table border from the active panel's four widths, without the cap at 5: a black
	 * line on top, left and right over an empty padding of 2 plus each side's width. For example,
	 * top width 1 gives top padding 3.
	 */
	private void adjustRowHeight(int extraHeight)
	{
	int top = 0;
	int left = 0;
	int bottom = 0;
	int right = 0;
	if(m_generalPanel!=null)
	{
		top = m_generalPanel.getTopWidth();
		left = m_generalPanel.getLeftWidth();
		bottom = m_generalPanel.getBottomWidth();
		right = m_generalPanel.getRightWidth();
	}
	else if(m_headerGeneralPanel!=null)
	{
		top = m_headerGeneralPanel.getTopWidth();
		left = m_headerGeneralPanel.getLeftWidth();
		bottom = m_headerGeneralPanel.getBottomWidth();
		right = m_headerGeneralPanel.getRightWidth();
	}

	sample.setBorder(
		BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder (1,1, 0, 1,  Color.black),
				BorderFactory.createEmptyBorder( (EMPTY_BORDER_GAP+top),
				(EMPTY_BORDER_GAP+left), (EMPTY_BORDER_GAP+bottom),
				(EMPTY_BORDER_GAP+right) ) ));
	// Row height = font size + 10 + extraHeight. While m_font is null the height is left alone.
	if(m_font!=null)
		sample.setRowHeight(m_font.getSize()+CELL_HEIGHT_GAP+extraHeight);
	}


	/**
	 * Updates the resource bundle, the view format locale, the leading alignment and the title.
	 */
	public void setLocale(Locale l)
	{
	    // Reloads bundles and sample data, moves the format to the new locale, resolves a leading
	    // alignment again and retitles the label.
	    super.setLocale( l );

	    // Calls made during construction stop here, after the component's own locale is stored.
	    if( !m_bSuperCalled ) return;

	    updateResourceBundle(l);
	    if( m_viewFormat != null )
	        m_viewFormat.setLocale(l);
				
				// Leading alignment may change between left and right when the language changes.
				if(m_leadingAlignment)
				{
					setColumnHAlignment(10);
				}

	    // Update the title.
	    m_label.setText( rBundle.getString("SampleTitle") );
	}

	/**
	 * After this runs, sample and m_Renderer are null, so no setter or event on this panel may run
	 * again.
	 */
	public void cleanUp()
	{
		// Detaches the renderer from the column before the references are dropped and the table is
		// removed from its panel.
		sample.getColumnModel().getColumn(0).setCellRenderer(null);
		m_Renderer = null;
		m_tmpPanel.remove(sample);
		sample = null;
		m_fontPanel = null;
		if(m_generalPanel != null)
			m_generalPanel.removePropertyChangeListener(this);
		m_generalPanel = null;
		if(m_headerGeneralPanel != null)
			m_headerGeneralPanel.removePropertyChangeListener(this);
		m_headerGeneralPanel = null;
		m_numberPanel = null;
		m_datePanel = null;
	}


	/**
	 * Order matters. The panels are stored first because updateResourceData picks its sample set
	 * from them, the bundles and data are loaded before the table is built from data, the settings
	 * are applied after the renderer and table exist, and the layout is last.
	 */
	private void tableInit(FormatGeneralPanel grid, 
				HeaderFormatGeneralPanel headerGeneral, 
				FontPanel font, 
				oracle.dss.dataView.gui.NumberFormatPanel number, 
				DatePanel date) 
	{
		
		m_generalPanel = grid;
		m_headerGeneralPanel = headerGeneral;
		m_fontPanel = font;
		m_numberPanel = number;
		m_datePanel = date;
	
		// listen for events/state changes:
		if(m_generalPanel != null)
			m_generalPanel.addPropertyChangeListener(this);
		else if(m_headerGeneralPanel != null)
			m_headerGeneralPanel.addPropertyChangeListener(this);

		// Called without a null check, so every constructor needs a non-null font panel.
		m_fontPanel.addPropertyChangeListener(this);
		if(m_generalPanel != null) // we're dealing with data table
		{
			// The bundle locale comes from the number panel's format, else from the number panel's
			// own locale; a date-only preview uses the date panel's format locale, and text or
			// header previews use the default locale.
			if( (m_numberPanel != null) && (m_datePanel != null) )
			{
				// Init the resource bundle:
				if( m_numberPanel.getViewFormat() != null )
					updateResourceBundle( m_numberPanel.getViewFormat().getLocale() );
				else
					updateResourceBundle( m_numberPanel.getLocale() );

				m_numberPanel.addPropertyChangeListener(this);
				m_datePanel.addPropertyChangeListener(this);
			}
			else if( m_numberPanel != null)
			{
				// Init the resource bundle:
				if( m_numberPanel.getViewFormat() != null )
					updateResourceBundle( m_numberPanel.getViewFormat().getLocale() );
				else
					updateResourceBundle( m_numberPanel.getLocale() );

				m_numberPanel.addPropertyChangeListener(this);
			}
			else if( m_datePanel != null )
			{
				// In date-only mode the date panel must already have a ViewFormat here, since its
				// locale is read without a null check.
				updateResourceBundle( m_datePanel.getViewFormat().getLocale() );
				m_datePanel.addPropertyChangeListener(this);

			}
			else // Text format: default locale
				updateResourceBundle(null);
		}
		else if( m_headerGeneralPanel != null ) // we're dealing with headers
		{
			updateResourceBundle(null);
		}

		// Default separator:
		m_thousandSeparator = ',';
		// The number panel's grouping character replaces the ',' default.
		if(m_numberPanel != null)
			m_thousandSeparator = m_numberPanel.getGroupSeparator(); 
		// One renderer instance serves every cell and is reconfigured for each one in
		// getTableCellRendererComponent.
		m_Renderer = new myRenderer();
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		String columnNames[] = { ""}; 
		// The table reads the data array that updateResourceData has just filled.
		sample = new sampleTable(data, columnNames);
	
		sample.setColumnSelectionAllowed(false);
		sample.setRowSelectionAllowed(false);
		sample.setCellSelectionEnabled(false);
		sample.setRequestFocusEnabled(false);
		this.setRequestFocusEnabled(false);
		northPanel.setBackground(OUTER_GAP_COLOR);
		westPanel.setBackground(OUTER_GAP_COLOR);
		eastPanel.setBackground(OUTER_GAP_COLOR);
		// Zero spacing and row margin let each cell's painted borders touch the neighbouring
		// cells.
		sample.setIntercellSpacing(new Dimension(0,0));

		sample.setRowMargin(0);

		// Widths are applied before colors; each width setter also copies the side's style from
		// the panel.
		if(m_generalPanel != null)
		{
		// Background color first: the border functions below use the row heights.
		m_initBackground = m_generalPanel.getBackgroundColor();
		setColumnBackground(m_initBackground);

		// Borders / Outline / GraphicBars
		m_initLeftWidth = m_generalPanel.getLeftWidth();
		m_initRightWidth = m_generalPanel.getRightWidth();
		m_initTopWidth = m_generalPanel.getTopWidth();
		m_initBottomWidth = m_generalPanel.getBottomWidth();
		m_initLeftColor = m_generalPanel.getLeftColor();
		m_initRightColor = m_generalPanel.getRightColor();
		m_initTopColor = m_generalPanel.getTopColor();
		m_initBottomColor = m_generalPanel.getBottomColor();

		// m_font is still null here, so these calls only set the table's padding border; the font
		// section below sets the row height.
		setBordersLeftLineWidth(m_initLeftWidth);
		setBordersRightLineWidth(m_initRightWidth);
		setBordersTopLineWidth(m_initTopWidth);
		setBordersBottomLineWidth(m_initBottomWidth);

		setBordersLeftLineColor(m_initLeftColor);
		setBordersRightLineColor(m_initRightColor);
		setBordersTopLineColor(m_initTopColor);
		setBordersBottomLineColor(m_initBottomColor);

		sample.setGridColor( Color.lightGray );
		sample.setShowGrid(true);

		// GraphicBars:
		setDataBarsColor(m_generalPanel.getDataBarColor());
		// setDataBarsVisible reapplies the panel's bar color as well, so the color is in place
		// before the first paint.
		setDataBarsVisible(m_generalPanel.isShowDataBar());

		}
		if(m_headerGeneralPanel != null)
		{
		// Background color first: the border functions below use the row heights.
		m_initBackground = m_headerGeneralPanel.getBackgroundColor();
		setColumnBackground(m_initBackground);
		// Borders / Outline
		m_initLeftWidth = m_headerGeneralPanel.getLeftWidth();
		m_initRightWidth = m_headerGeneralPanel.getRightWidth();
		m_initTopWidth = m_headerGeneralPanel.getTopWidth();
		m_initBottomWidth = m_headerGeneralPanel.getBottomWidth();
		m_initLeftColor = m_headerGeneralPanel.getLeftColor();
		m_initRightColor = m_headerGeneralPanel.getRightColor();
		m_initTopColor = m_headerGeneralPanel.getTopColor();
		m_initBottomColor = m_headerGeneralPanel.getBottomColor();

		setBordersLeftLineWidth(m_initLeftWidth);
		setBordersRightLineWidth(m_initRightWidth);
		setBordersTopLineWidth(m_initTopWidth);
		setBordersBottomLineWidth(m_initBottomWidth);

		setBordersLeftLineColor(m_initLeftColor);
		setBordersRightLineColor(m_initRightColor);
		setBordersTopLineColor(m_initTopColor);
		setBordersBottomLineColor(m_initBottomColor);

		sample.setGridColor( Color.lightGray );
		sample.setShowGrid(true);
		// No graphic bars on headers.
		}
		// An explicit component font wins; otherwise a font is built from the font pane, falling
		// back to Dialog and size 12 when name or size is unset (-1).
		if(m_fontPanel != null)
		{

		// Font explicitly set on the font panel, if any:
		m_font = m_fontPanel.getComponentFont();
		if( m_font == null )
		{
			String name = "Dialog";
			int size = 12;

			if( m_fontPanel.getFontPane().getFontName() != null )
				name = m_fontPanel.getFontPane().getFontName();

			if(m_fontPanel.getFontPane().getFontSize() != -1)
				size = m_fontPanel.getFontPane().getFontSize();

			m_font = new Font(name, m_fontPanel.getFontPane().getFontStyle(), size  );
		}
		// m_initFont is the same Font object as m_font at this point.
		m_initFont = m_font;

		// Individual styles:
		m_initUnderline = m_fontPanel.isUnderlineStyle();
		m_initStrikeThrough = m_fontPanel.isStrikeThroughStyle();
		// Sets m_font, which the following adjustRowHeight calls need for the row height.
		setColumnFont(m_font);

		// Adjust the cell height.
		int top = 0;
		int bottom = 0;
		if(m_generalPanel!=null)
		{
			top = m_generalPanel.getTopWidth();
			bottom = m_generalPanel.getBottomWidth();
			// Example: top width 2 and bottom width 6 pass 2 + 1 = 3 as extra height.
			adjustRowHeight( (top>=5?1:top)+(bottom>=5?1:bottom));
		}
		else if(m_headerGeneralPanel!=null)
		{
			top = m_headerGeneralPanel.getTopWidth();
			bottom = m_headerGeneralPanel.getBottomWidth();
			adjustRowHeight( (top>=5?1:top)+(bottom>=5?1:bottom));
		}
		else
			adjustRowHeight(0);

		// Foreground
		m_initForegroundColor = m_fontPanel.getComponentForeground();
		setColumnForeground(m_initForegroundColor);

		// Align
		m_initHAlignment = m_fontPanel.getHorizontalAlignment();
		// Done after the font, using the font panel's alignments; a leading value is resolved for
		// the current locale.
		setColumnHAlignment(m_initHAlignment);

		m_initVAlignment = m_fontPanel.getVerticalAlignment();
		setColumnVAlignment(m_initVAlignment);

		}
		// The preview works on a clone of the number panel's format, and takes the number type
		// from it so setNegativeFormat writes the matching style.
		if(m_numberPanel != null)
		{
			if( m_numberPanel.getViewFormat() != null )
			{
				m_viewFormat = (ViewFormat)m_numberPanel.getViewFormat().clone();

				m_numType = m_viewFormat.getNumberType();
				setNegativeFormat(m_numberPanel.getNegativeFormat());
			}
			else
				m_viewFormat = null; // Build this as we go.
		}
		// Date Panel
		if(m_datePanel != null)
		{
			// When both panels are present, the date panel's cloned format replaces the number
			// panel's one.
			if( m_datePanel.getViewFormat() != null )
			{
				m_viewFormat = (ViewFormat)m_datePanel.getViewFormat().clone();
				m_initDateFormat = m_viewFormat.getOracleDateFormat();
			}
		}

		// Needs rBundle, which the updateResourceBundle calls above have loaded.
		m_label = new JLabel( rBundle.getString("SampleTitle") );
		m_label.setAlignmentX(LEFT_ALIGNMENT);
		m_label.setBackground(null);
		m_label.setForeground(Color.white);

		// Bordered panel around the table, giving it a margin:
		JPanel borderPanel = new JPanel();
		borderPanel.setLayout(new BoxLayout(borderPanel, BoxLayout.X_AXIS) );
		borderPanel.setBackground(Color.white);
		borderPanel.setAlignmentX(LEFT_ALIGNMENT);
		borderPanel.setBorder( BorderFactory.createLineBorder( Color.black , 1));

		m_tmpPanel = new JPanel();
		m_tmpPanel.setLayout(new BoxLayout(m_tmpPanel, BoxLayout.X_AXIS));
		m_tmpPanel.add( sample );
		m_tmpPanel.setBorder(BorderFactory.createEmptyBorder(5, 20, 0, 20));
		// Sized from this panel's preferred size, read from the bundle: width minus 42 matches the
		// 20-pixel empty border on each side plus the 1-pixel line border on each side, and height
		// minus the 5-pixel top border, the label height and the 3-pixel strut.
		sample.setPreferredSize( new Dimension( this.getPreferredSize().width - 42, this.getPreferredSize().height -5 - m_label.getPreferredSize().height -3  ));
		borderPanel.add(m_tmpPanel);
		// Pinning minimum and maximum to the preferred size stops the vertical BoxLayout from
		// stretching the framed table.
		borderPanel.setMinimumSize(borderPanel.getPreferredSize());
		borderPanel.setMaximumSize(borderPanel.getPreferredSize());

		// Offset from the top:
		this.add(Box.createVerticalStrut(20));
		// Stacks top to bottom: a 20-pixel strut, the title, a 3-pixel strut, the framed table and
		// glue that takes the remaining height.
		this.add(m_label);
		this.add(Box.createVerticalStrut(3));
		this.add(borderPanel);
		this.add(Box.createVerticalGlue());
		this.setBackground(null);
	} // tableInit()

	/**
	 * Neither this panel nor its table takes keyboard focus.
	 */
	public boolean isFocusTraversable()
	{
		return false;
	}
	
	public void propertyChange(PropertyChangeEvent e)
	{
		processEvent(e);
	}

	/**
	 * Routes by comparing the event source with the stored panels. Every event, recognised or not,
	 * ends with a repaint of the table.
	 */
	public void processEvent(PropertyChangeEvent e)
	{
		// Dispatch on the source of the event

		Font tmpFont = null;
		String fontName = null;
		int fontStyle = 0;
		int fontSize = 0;

		String prop = e.getPropertyName();
		// Font panel events: colors and alignments are applied directly; size, style and name
		// events change one attribute of a base font.
		if(e.getSource() == m_fontPanel)
		{
			if(prop.equals("fontColor") )
			{
			setColumnForeground((Color)e.getNewValue());
			}
			else if(prop.equals("fontBackgroundColor") )
			{
			setColumnBackground((Color)e.getNewValue());
			}
			else if(prop.equals("fontHorizontalAlignment") )
			{
			// Changing one alignment also reapplies the other axis from the font panel.
			setColumnHAlignment(((Integer)e.getNewValue()).intValue());
			setColumnVAlignment(m_fontPanel.getVerticalAlignment());
			}
			else if(prop.equals("fontVerticalAlignment") )
			{
			setColumnVAlignment(((Integer)e.getNewValue()).intValue());
			setColumnHAlignment(m_fontPanel.getHorizontalAlignment());
			}
			else
			{
				// Stylistic font properties:
				if( m_fontPanel.getComponentFont() == null )
				{
					// Check for null fontName:
					fontName = m_fontPanel.getFontName();
					// The same Dialog and 12 fallbacks as in tableInit build the base font when
					// the panel has no explicit font.
					if( fontName == null)
					fontName = "Dialog";
					// Check for null font size:
					fontSize = m_fontPanel.getFontSize();
					if(fontSize == -1)
					fontSize = 12;
					fontStyle = m_fontPanel.getFontStyle();
					tmpFont = new Font(fontName, fontStyle, fontSize );
				}
				else
				{
					tmpFont = m_fontPanel.getComponentFont();
				}
			// Each branch replaces one attribute of tmpFont with the event's value; for example,
			// fontSize 14 on a base of Dialog bold 12 gives Dialog bold 14.
			if(prop.equals("fontSize") )
			{
				fontSize = ((Integer)e.getNewValue()).intValue();
				tmpFont = new Font(tmpFont.getFamily(), tmpFont.getStyle(), fontSize );
				// setColumnFont updates m_font first, so the following adjustRowHeight uses the
				// new size.
				setColumnFont(tmpFont);

				int top = 0;
				int bottom = 0;
				if(m_generalPanel!=null)
				{
					top = m_generalPanel.getTopWidth();
					bottom = m_generalPanel.getBottomWidth();
				}
				else if(m_headerGeneralPanel!=null)
				{
					top = m_headerGeneralPanel.getTopWidth();
					bottom = m_headerGeneralPanel.getBottomWidth();
				}

				adjustRowHeight( (top>=5?1:top)+(bottom>=5?1:bottom));
			}
			else if(prop.equals("fontStyle") )
			{
				// Example: a style value of 7 keeps only 7 & 3 = 3, bold and italic.
				fontStyle = ((Integer)e.getNewValue()).intValue();
				// Keep only bold/italic; underline and strike-through are handled separately.
				tmpFont = new Font(tmpFont.getFamily(), fontStyle&(Font.BOLD|Font.ITALIC), tmpFont.getSize() );
				setColumnFont(tmpFont);

			}
			else if(prop.equals("fontName") )
			{
				// Keeps the base font's style and size under the new name.
				fontName = (String)e.getNewValue();
				tmpFont = new Font(fontName,
						tmpFont.getStyle(), tmpFont.getSize() );
				setColumnFont(tmpFont);
			}
			}
		} // end FontPanel events
		else if( (e.getSource() == m_generalPanel) || (e.getSource() == m_headerGeneralPanel) )
		{
			// Both general panel types fire the same property names, so they share one dispatch.
			if(prop.equals("BackgroundColor") )
			{
			setColumnBackground((Color)e.getNewValue());
			}
			else if(prop.equals("DataBarsVisible") )
			{
			setDataBarsVisible(((Boolean)e.getNewValue()).booleanValue() );
			}
			else if(prop.equals("DataBarsColor") )
			{
			setDataBarsColor((Color)e.getNewValue());
			}
			else if(prop.equals("OutLineWidth") )
			{
			setBordersOutlineWidth(((Integer)e.getNewValue()).intValue() );
			}
			else if(prop.equals("OutlineColor") )
			{
			setBordersOutlineColor((Color)e.getNewValue());
			}
			else if(prop.equals("LeftLineWidth") )
			{
			setBordersLeftLineWidth(((Integer)e.getNewValue()).intValue() );
			}
			else if(prop.equals("LeftLineColor") )
			{
			setBordersLeftLineColor((Color)e.getNewValue());
			}
			else if(prop.equals("RightLineWidth") )
			{
			setBordersRightLineWidth(((Integer)e.getNewValue()).intValue() );
			}
			else if(prop.equals("RightLineColor") )
			{
			setBordersRightLineColor((Color)e.getNewValue());
			}
			else if(prop.equals("TopLineWidth") )
			{
			setBordersTopLineWidth(((Integer)e.getNewValue()).intValue() );
			}
			else if(prop.equals("TopLineColor") )
			{
			setBordersTopLineColor((Color)e.getNewValue());
			}
			else if(prop.equals("BottomLineWidth") )
			{
			setBordersBottomLineWidth(((Integer)e.getNewValue()).intValue() );
			}
			else if(prop.equals("BottomLineColor") )
			{
			setBordersBottomLineColor((Color)e.getNewValue());
			}
		}
		else if(e.getSource() == m_numberPanel)
		{

			// Number panel events; each setter here writes into m_viewFormat.
			if(prop.equals("DecimalPlaces") )
			setDecimalPlaces(((Integer)e.getNewValue()).intValue());
			else if(prop.equals("ThousandSeparator") )
			{
			setThousandSeparator(((Boolean)e.getNewValue()).booleanValue());
			}
			else if(prop.equals("Scale") )
			{
			setScale(((Boolean)e.getNewValue()).booleanValue());
			}
			else if(prop.equals("ScaleFactor") )
			{
			setScaleSign(((Integer)e.getNewValue()).intValue());
			}
			else if(prop.equals("ScaleSign") )
			{
			setScaleSignMarker(((Boolean)e.getNewValue()).booleanValue());
			}
			else if(prop.equals("NegativeNumberTypeChange") )
			{
			setNegativeFormat( m_numberPanel.getNegativeFormat() );
			}
			else if(prop.equals("TypeChange") )
			{
			// setNumberFormatType runs first. For types 2 and 3 it sets the red flag through
			// setNegativeFormat, and the next lines set it again; every other type clears it.
			int rawType = ((Integer)e.getNewValue()).intValue();
			setNumberFormatType(rawType);
			// Negative red only applies to number and currency types
			if(rawType == 2 || rawType == 3)
				m_Renderer.setNegativeRed( m_numberPanel.isNegativeRed() );
			else
				m_Renderer.setNegativeRed(false);
			}
			else if(prop.equals("CustomTypeChange") )
			{
			// Replaces the whole format with one built from the custom pattern.
			setNumberCustomType((String)e.getNewValue());
			}
			else if(prop.equals("DollarSign") )
			{
			setDollarSign((String)e.getNewValue() );
			}
			else if(prop.equals("PositiveFormat") )
			{
			setPositiveFormat(((Integer)e.getNewValue()).intValue() );
			}
			else if(prop.equals("CurrencySymbolUsed") )
			{
			setCurrencySymbolUsed(((Boolean)e.getNewValue()).booleanValue() );
			}
		}else if(e.getSource() == m_datePanel && prop.equals("DateFormatChanged"))
		{
				// Stored, then applied to the current format; date events with other property
				// names only cause the repaint.
				m_newDateFormat = (String)(e.getNewValue());
				setDateFormatChanged( m_newDateFormat );
		}

		// Adjust painting:
		sample.repaint();
	} // end processEvent

	/**
	 * Reads both sizes from the GUI bundle, so it needs rBundle to be loaded and throws
	 * NumberFormatException if a value is not an integer.
	 */
	public Dimension getPreferredSize()
	{
		// Read from bundle:
		int w = Integer.parseInt( rBundle.getString("SamplePanelWidth") );
		int h = Integer.parseInt( rBundle.getString("SamplePanelHeight") );

		return new Dimension(w, h);
	}

	/**
	 * A null locale loads both bundles for the default locale.
	 */
	private void updateResourceBundle(Locale l)
	{
	    if(l!=null)
	    {
	        rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", l);
	        rUtilBundle = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle", l);
	    }
	    else
	    {
	        rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
	        rUtilBundle = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle");
	    }
	    // Refreshes the sample rows, because header labels come from the bundle just loaded.
	    updateResourceData();
	}

	/**
	 * Fills all 36 entries by cycling through 12 samples with i % 12, so row 12 repeats row 0.
	 */
	private void updateResourceData()
	{
		String rData[] = new String[36]; // as in 12 x 3.

	if(m_generalPanel!=null)
	{
		// In data-table mode the sample set depends on which format panels exist: both give mixed
		// numbers and dates, number alone gives numbers, and anything else gives dates.
		if((m_datePanel!=null) && (m_numberPanel!=null)) // Both date and number
		{
			for(int i=0; i < rData.length; i++)
				rData[i] = SampleNumberDateData[i%12];
		}
		else if(m_numberPanel!=null) // Just number
		{
			for(int i=0; i < rData.length; i++)
				rData[i] = SampleNumberData[i%12];
		}
		else // Date only, or no format panel
		{
			for(int i=0; i < rData.length; i++)
				rData[i] = SampleDateData[i%12];
		}

	}
	else if(m_headerGeneralPanel!=null)
	{
			String str[] = new String[1];

			for(int i=0; i < rData.length; i++)
			{
				// Each header entry puts a letter into argument 0 of the bundle's Header pattern.
				String crunch = new String( rBundle.getString("Header") );
				str[0] = MySampleHeaderData[i%12];
				rData[i] = MessageFormat.format(crunch, str);
			}
	}

	// Fill the rows:
	for(int i=0; i < data.length; i++)
	{
		// Date.valueOf accepts yyyy-[m]m-[d]d, so 2001-3-2 becomes a java.sql.Date, while 1234 or
		// a header label throws and is stored as text; the renderer formats Date cells as dates
		// and other values as integers.
		try
		{
			// Test if date. Use sql.Date.
			Date sqlDate = Date.valueOf( rData[i] );
			data[i][0] = sqlDate;
		}
		catch(Exception e) //not date.
		{
			data[i][0] = rData[i];
		}

	}

	}
	/**
	 * One label-based renderer for all cells. It keeps each side's border width, style and color,
	 * and draws the borders, the data bar, underline and strike-through itself whenever any of
	 * them is set. hasBorders becomes true on the first width or color setter and is never set
	 * back to false.
	 */
	private class myRenderer extends ViewLabel implements TableCellRenderer
	{
	private Color leftLineColor = Color.black;
	private int leftLineWidth = 0;
	private int leftLineStyle = 0;
	private Color rightLineColor = Color.black;
	private int rightLineWidth = 0;
	private int rightLineStyle = 0;
	private Color  topLineColor = Color.black;
	private int topLineWidth = 0;
	private int topLineStyle = 0;
	private Color bottomLineColor = Color.black;
	private int bottomLineWidth = 0;
	private int bottomLineStyle = 0;

		/**
		 * Bars start visible; tableInit sets the real value from the general panel.
		 */
		private boolean isGraphicBarVisible = true;
		private String myValue = "";
		/**
		 * Cell coordinates recorded in getTableCellRendererComponent, read by paintComponent to
		 * look up the data bar value.
		 */
		private int myRow = 0;
		private int myCol = 0;
		private Color graphicBarsColor = Color.blue;
		private boolean hasBorders = false;
		/**
		 * Copies of the last font's name, size and style, kept by setFont.
		 */
		private int fontSize = 10;
		private String fontName = "";
		private int fontStyle = Font.PLAIN;
		private Color foregroundColor;
		private boolean negRed = false; // set only by external caller

public myRenderer()
{
} // end constructor.

public void setNegativeRed(boolean neg)
{
	negRed = neg;
}
/**
 * Applies the font together with its decorations, which the label keeps separately from the Font
 * object.
 */
public void setFont(Font f, boolean underline, boolean strike)
{
	super.setFont(f);

	setUnderline( underline );
	setStrikeThrough( strike );

	fontName = f.getName();
	fontSize = f.getSize();
	fontStyle = f.getStyle();
}

/**
 * Also remembered in foregroundColor so getTableCellRendererComponent can restore it after a
 * negative value was painted red.
 */
public void setForeground(Color newColor)
{
	foregroundColor = newColor;

	super.setForeground(newColor);
}
public void setAlignment(int hAlign, int vAlign)
{
	setVerticalAlignment(vAlign);
	setHorizontalAlignment(hAlign);
}
	/**
	 * -1 means unset and becomes SwingConstants.CENTER; any other value is passed to the label.
	 */
	public void setHAlignment(int hAlign)
	{
		if(hAlign != -1)
			setHorizontalAlignment(hAlign);
		else // unset: center
			setHorizontalAlignment(SwingConstants.CENTER);
	}
	public void setVAlignment(int vAlign)
	{
		if(vAlign != -1)
			setVerticalAlignment(vAlign);
		else // unset: center
			setVerticalAlignment(SwingConstants.CENTER);
	}

/**
 * Applies one width to all four sides; the style and color are set separately.
 */
public void setOutlineWidth(int newWidth)
{
	hasBorders = true;
	leftLineWidth = newWidth;
	rightLineWidth = newWidth;
	topLineWidth = newWidth;
	bottomLineWidth = newWidth;
}
public void setOutlineStyle(int newType)
{
	leftLineStyle = newType;
	rightLineStyle = newType;
	topLineStyle = newType;
	bottomLineStyle = newType;
}
/**
 * Applies one color to all four sides and turns on custom border painting.
 */
public void setOutlineColor(Color newColor)
{
	hasBorders = true;
	leftLineColor = newColor;
	rightLineColor = newColor;
	topLineColor = newColor;
	bottomLineColor = newColor;
}
public void setLeftWidth(int newWidth)
{
	hasBorders = true;
	leftLineWidth = newWidth;
}
public void setLeftStyle(int newType)
{
	leftLineStyle = newType;
}
public void setLeftColor(Color newColor)
{
	hasBorders = true;
	leftLineColor = newColor;
}
public void setRightWidth(int newWidth)
{
	hasBorders = true;
	rightLineWidth = newWidth;
}
public void setRightStyle(int newType)
{
	rightLineStyle = newType;
}
public void setRightColor(Color newColor)
{
	hasBorders = true;
	rightLineColor = newColor;
}
public void setTopWidth(int newWidth)
{
	hasBorders = true;
	topLineWidth = newWidth;
}
public void setTopStyle(int newType)
{
	topLineStyle = newType;
}
public void setTopColor(Color newColor)
{
	hasBorders = true;
	topLineColor = newColor;
}
public void setBottomWidth(int newWidth)
{
	hasBorders = true;
	bottomLineWidth = newWidth;
}
public void setBottomStyle(int newType)
{
	bottomLineStyle = newType;
}
public void setBottomColor(Color newColor)
{
	hasBorders = true;
	bottomLineColor = newColor;
}
/**
 * Bars are drawn only in data-table mode, even when this flag is true.
 */
public void setDataBarsVisible(boolean show)
{
	isGraphicBarVisible = show;
}
public void setDataBarsColor(Color graphicBarColor)
{
	graphicBarsColor = graphicBarColor;
}

/**
 * Computes x for the label's horizontal alignment and draws only the underline and strike-through
 * lines; the text itself is drawn by super.paintComponent.
 */
protected void drawAlignedString(Graphics g,
		String text, int x, int y, int width, int height)
{
// m_fm and m_baseline are inherited fields, set in paintComponent before this method is called.
int textWidth = m_fm.stringWidth( text );
if (getHorizontalAlignment() == 2)
{
	// left: no offset
}
else if (getHorizontalAlignment() == 0)
{
	x += (width - textWidth) / 2;
}
else if (getHorizontalAlignment() == 4)
{
	// Example: x 4, width 100 and text width 40 give right-aligned x 64; centered x becomes 4 + 30
	// = 34; left (2) keeps x.
	x = (x + width) - textWidth;
}
// y is moved down to the baseline so the lines are placed relative to the text.
drawEnhancedAdornments(m_fm, g, x, y+m_baseline, textWidth, isUnderline(), isDoubleUnderline(), isStrikeThrough());
}

/**
 * Bottom alignment (SwingConstants.BOTTOM, 3) moves the lines down 2 pixels and top (1) moves them
 * up 1 pixel, following the text.
 */
protected void drawEnhancedAdornments(FontMetrics fm, Graphics g, int x, int y, int textWidth,
	boolean isUnderline, boolean isDoubleUnderline, boolean isStrikeThrough)
{
	// Shift the lines for bottom (3) and top (1) vertical alignment
	if(getVerticalAlignment() == 3 )
		y+=CELL_VERTICAL_GAP;
	if(getVerticalAlignment() == 1 )
		y--;
	// The underline runs 2 pixels below the baseline across the text width.
	if(isUnderline)
	{
		g.drawLine(x, y+2, x+textWidth,y+2);
	}
	if(isStrikeThrough)
	{
	    // The strike-through sits half the font ascent above the baseline.
	    g.drawLine(x, y-fm.getAscent()/2, x + textWidth, y-fm.getAscent()/2);
	}
}
// ------------------------------------------------------
public void paintComponent(Graphics g)
{
			// Custom drawing runs only when a decoration, the data bar flag or a border is set;
			// otherwise only super.paintComponent draws.
			if( (isUnderline() || isDoubleUnderline() || isStrikeThrough() || isGraphicBarVisible) || hasBorders)
			{
					String text = getText();

					Border border = getBorder();
					Insets borderInsets;
					if (border != null)
					{
						borderInsets = border.getBorderInsets(this);
					}
					else
					{
						borderInsets = new Insets(0, 0, 0, 0);
					}

					// Metrics and baseline are refreshed for each paint from the current font, for
					// drawAlignedString.
					m_fm = getToolkit().getFontMetrics(getFont());

					m_baseline = m_fm.getMaxAscent();

					int tx = borderInsets.left;
					int ty = borderInsets.top;

					// Init:
					int left = 0;
					int right = 0;
					int top = 0;
					int bottom = 0;


				// Side widths are read from the active source panel, not from the renderer's
				// fields, to size the bar and the padding.
				if(SamplePanel.this.m_generalPanel!=null)
				{
					left = SamplePanel.this.m_generalPanel.getLeftWidth();
					right = SamplePanel.this.m_generalPanel.getRightWidth();
					top = SamplePanel.this.m_generalPanel.getTopWidth();
					bottom = SamplePanel.this.m_generalPanel.getBottomWidth();
				}
				else if(SamplePanel.this.m_headerGeneralPanel!=null)
				{
					left = SamplePanel.this.m_headerGeneralPanel.getLeftWidth();
					right = SamplePanel.this.m_headerGeneralPanel.getRightWidth();
					top = SamplePanel.this.m_headerGeneralPanel.getTopWidth();
					bottom = SamplePanel.this.m_headerGeneralPanel.getBottomWidth();
				}

					// Passes the renderer's own widths, styles and colors, each width capped to 1
					// at 5 or more, with a box that fills the row height.
					if(hasBorders)
					{
						BorderPainter.paintBorder(g, tx-CELL_SIDE_GAP+2, ty, this.getWidth()-(2)-(2), sample.getRowHeight()-(2)+1, 0 , Color.white, topLineStyle,bottomLineStyle,leftLineStyle,rightLineStyle, topLineWidth >= 5 ? 1 : topLineWidth, bottomLineWidth >= 5 ? 1 : bottomLineWidth, leftLineWidth >= 5 ? 1 : leftLineWidth, rightLineWidth >= 5 ? 1 : rightLineWidth, topLineColor, bottomLineColor,leftLineColor, rightLineColor);
					}
					// Graphic bars, data table only
					if(isGraphicBarVisible && SamplePanel.this.m_generalPanel!=null)
					{
						// Bars whose ratio is zero or negative, such as the one for -4567, are not
						// drawn.
						float ratio = getGraphicBarRatio(myCol, myRow);
						if(ratio > 0)
						{
							Color cur = g.getColor();
							g.setColor(graphicBarsColor);
							int startX = tx;

							// Example: cell width 100 with left width 1 and right width 2 gives
							// 100 - 8 + 1 - 1 - 2 = 90, and a ratio of 0.5 fills 45 pixels.
							int width = this.getWidth() - (2*CELL_SIDE_GAP)+1 -(left>=5?1:left) - (right>=5?1:right);

							int height = this.getHeight() - CELL_SIDE_GAP-1-(top>=5?1:top) - (bottom>=5?1:bottom);
							int myRatio = (int)(ratio*width);


							// Right aligned cells grow the bar from the right.
							if(getHorizontalAlignment() == 4)
							{
								// Right-aligned (4) cells start the bar at its end so it grows
								// leftward from the right edge.
								startX+= width-myRatio-1;
							}
							g.fillRect(startX +(left>=5?1:left) ,
							ty+(EMPTY_BORDER_GAP) + (top>=5?1:top) , myRatio, height);
							g.setColor(cur);
						}
					}

					// Reset the border after painting the bar, so the bar does not spill into adjacent cells.
					setBorder( BorderFactory.createEmptyBorder(top>=5?1:top,(left>=5?1:left)+CELL_SIDE_GAP,
						(bottom>=5?1:bottom)+EMPTY_BORDER_GAP+CELL_VERTICAL_GAP,
						(right>=5?1:right)+CELL_SIDE_GAP)); // top left bottom right

						// Text placement uses the insets of the padding border just set, not those
						// of the border read at the start.
						Border tempBorder = getBorder();
						Insets insets;
						if (tempBorder != null)
						{
							insets = tempBorder.getBorderInsets(this);
						}
						else
						{
							insets = new Insets(0, 0, 0, 0);
						}
					int width = this.getWidth() - insets.right - insets.left;
					int height = this.getHeight() - insets.bottom - insets.top;
					// Centers the font height in the free space; for example, top inset 2, free
					// height 20 and font height 14 give an offset of 2 + 3 = 5.
					int fontVOffset = insets.top + (height - m_fm.getHeight()) / 2;
					drawAlignedString(g, text, insets.left, fontVOffset, width, m_baseline);

			}
			// The label then draws its text with the padding border just set, on top of the bar
			// and borders.
			super.paintComponent(g);
	}

	// Ratio of the cell value to the largest numeric value in the sample data
	private float getGraphicBarRatio(int slotX, int slotY)
	{
				// Scans every row for the largest integer value, skipping cells that are not
				// integers such as dates. With the number samples the maximum is 9012, so a cell
				// holding 2345 gives about 0.26; a non-integer cell counts as 0 and gets no bar.
				int max = 0;
				int val = 0;
				for(int i=0; i < data.length; i++)
				{
					Object o = null;
					try
					{
						val = (new Integer(SamplePanel.this.data[i][0].toString()) ).intValue();
						if(val > max)
							max = val;
					}
					catch(NumberFormatException nfe)
					{
					}
				}

				int somePanelData = 0;
				try
				{
					somePanelData = (new Integer( SamplePanel.this.data[slotY][slotX].toString() ) ).intValue();
				}
				catch(NumberFormatException nfe)
				{
				}
				return (float)somePanelData / max;
	}


/**
 * Called for each cell before it is painted. It resets the border, restores the remembered
 * foreground, formats the value and records the cell position.
 */
public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int col)
{
	setBorder( BorderFactory.createEmptyBorder(0,CELL_SIDE_GAP,0, CELL_SIDE_GAP)); // top left bottom right

	// A ColorUIResource is replaced by a plain Color with the same RGB value before it is applied.
	if(foregroundColor instanceof ColorUIResource)
		foregroundColor = new Color(foregroundColor.getRGB());
	this.setForeground(foregroundColor);

	if (value != null)
		{
			// With a format set, every non-Date value is parsed as an Integer, so the cells must
			// hold integer text in that mode.
			if(SamplePanel.this.m_viewFormat != null)
			{
				if(!(value instanceof Date) )
				{
					// Red is applied only for this cell; the next call restores foregroundColor
					// first.
					int val = (new Integer(value.toString() )).intValue();
					// Paint negative values red if requested:
					if( val < 0 && negRed)
					{
						super.setForeground( Color.red);
					}

					// Formats through a clone of the shared format.
					myValue = ((ViewFormat)SamplePanel.this.m_viewFormat.clone()).DoubleToString(new Double(val));
				}
				else
				{
					// Date cells use the format's date pattern, such as one set by a
					// DateFormatChanged event.
					myValue = SamplePanel.this.m_viewFormat.DateToString((Date)value);
				}
			}
			else
			{
				myValue = value.toString();
			}

		this.setText(myValue);
		}
		// Clear the text, otherwise old values would linger in the reused label.
		else {
				myValue = "";
				this.setText(myValue);
		}

		// Stored for getGraphicBarRatio, which paintComponent calls for the same cell.
		this.myRow = row;
		this.myCol = col;
		return this;
	}

} // end class myRenderer

	/**
	 * A table that never takes focus and whose cells can never be edited, used only to show the
	 * sample.
	 */
	private class sampleTable extends JTable
	{
		public sampleTable(Object[][]rows, Object[] headers)
		{
			super(rows, headers);
		}
		public boolean isFocusTraversable()
		{
			return false;
		}
		// ---------------------------------------------------
		public boolean isCellEditable(int row, int column)
		{
			return false;
		}
	}

	/**
	 * One negative entry lets the preview show the negative format and red negatives.
	 */
	private static String SampleNumberData[] =
	{"1234", "9012", "3456", "-4567", "5678", "6789",
	"7890", "8901", "2345", "1234", "2345", "3456"};
	private static String SampleDateData[] =
	{"2001-3-2", "2000-4-5", "1999-6-7", "1998-11-9",
	"2001-4-22", "2000-7-3", "2001-8-24", "1998-4-9",
	"2003-2-2", "2000-6-15", "2002-12-4", "1998-8-5"};
	/**
	 * Mixes integers and yyyy-m-d strings, which updateResourceData turns into text and Date
	 * cells.
	 */
	private static String SampleNumberDateData[] =
	{"1234", "9012", "3456", "-4567", "2003-2-2", "2000-6-15", "2002-12-4",
	"1998-8-5", "5678", "6789", "7890", "8901"};

	/**
	 * Letters put into the bundle's Header pattern for header previews.
	 */
	private static final String MySampleHeaderData[] =
	{" A", " B", " C", " D",
	" E", " F", " G", " H", " I", " J", " K", " L"};
} // end SamplePanel class
