package oracle.dss.thin.beans.tools;

import java.awt.Color;

import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.util.CSSUtils;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.color.ColorFieldBean;
import oracle.dss.dataView.datacache.DiscovererRelationalCachedDataSource;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.crosstabCustomizer.CrosstabFormatUtils;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.table.ThinTable;
import oracle.dss.util.AsyncDataSource;
import oracle.dss.util.DataSource;

/**
 * The FormatTool class is a subclass of <code>ViewTool</code> used for updating the
 * format data model of the view when modifications are made to the view by the user.<br>
 * 
 * To update the format data model the FormatTool class applies <code>ViewStyle</code>s and
 * <code>ViewFormat</code>s to the view's data selection.<br>
 * 
 * The <i>DefaultName</i> used by BIBeans for FormatTool is <code>fmt</code>.<br>
 * The default <i>DisplayName</i> for FormatTool is the <code>format</code> resource string.<br>
 * 
 * The following table details the BIBeans tools attribute(s):
 * <blockquote>
 *   <table border cellpadding=3 summary="">
 *     <tr><th>Attribute</th><th>Type</th><th>Component<br>Bean Attr</th></tr>
 *     <tr><td>Format Tool</td><td>FormatTool</td><td>formatTool</td></tr>
 *   </table>
 * </blockquote>
 * 
 * An example of how to use the BIBeans tools bean in a JSP follows below.
 * 
 * <blockquote>
 * <pre>
 *  &lt;++ BIBeans bean in the jsp to use this tool&gt; 
 *  &lt;biTool:formatTool id="formatToolId" formatTool="#{dv.formatTool}" /&gt;
 * </pre>
 * </blockquote>
 * 
 * @see BaseViewTool
 * @see ViewTool
 * @see oracle.dss.dataView.managers.ViewModel
 * @see oracle.dss.thin.beans.BaseBIBean
 * 
 */
public class FormatTool extends BaseViewTool {
	
	/**
	* The default name used for this tool.
	*/
	protected String m_defaultName = "fmt";	

	protected UINode m_UINode = null;

	//cache values
    protected BaseWebBean m_colorObj = null;
    protected BaseWebBean m_backgroundObj = null;
    protected String m_backgroundHexColor = null;
    protected String m_fontHexColor = null;
	protected Color m_backgroundColor = null;
	protected Color m_fontColor = null;
	protected int m_numberIndex = 0;
	
	private static final String[] numberList = new String[]{
		"Number (99)",
		"Currency ($99.99)",
		"Percent (99%)"
	};
	
	// number types matching the entries of numberList
	private static final int[] valueList = new int[]{
		0,
		1,
		2
	};

	/**
	* Creates an instance of FormatTool.
	*/
	public FormatTool() {
		this(null);

	}

	/**
	* Creates an instance of FormatTool linked to the specified view
	*/
	public FormatTool(ThinGridView view) {
		super(view);
		
		// m_defaultName is assigned only after super(view) returns, so the name is set here in the
		// constructor body and not earlier.
		setThinBeanName(m_defaultName);
	}

	/**
	 * Sets the view linked to this tool
     *
	 * @param view the view linked to the tool 
	 */
	public void setView(ThinDataviewCommon view) {
		super.setView(view);

		//enable data selection
		if (view instanceof ThinGridView) {
			ThinGridView grid = (ThinGridView) view;
			grid.setDataSelectionEnabled(true);
		}
	}
	
    

	/**
	* Handle the component events from UI. It handles the bold, italic and underline
	* font styles, the font and background colors and the number formatting. It also
	* handles the format cells, conditional formats and exception formats events.
	* 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0 if the event is handled, 1 if the event is  
     * not processed)
     * @throws ThinException if unexpected error occurs
	 */
	public int handleComponentEvent(QueryParameterProvider queryParameter) throws ThinException {
		// formatting is only supported on grid views
		if (!(getView() instanceof ThinGridView)) {
			return 1;
		}
		String eventVal = queryParameter.getQueryParameter("event");
		

		if (eventVal.equals("bi_BOLD")) {
			return handleBoldEvent(queryParameter);
		} else if (eventVal.equals("bi_ITALIC")) {
			return handleItalicEvent(queryParameter);
		} else if (eventVal.equals("bi_UNDERLINE")) {
			return handleUnderlineEvent(queryParameter);
		} else if (eventVal.equals("bi_NUMBER")) {
			return handleNumberEvent(queryParameter);
		} else if (eventVal.equals("bi_COLOR")) {
			return handleFontColorEvent(queryParameter);
		} else if (eventVal.equals("bi_BKCOLOR")) {
			return handleBackgroundColorEvent(queryParameter);
		} else if (eventVal.equals("bi_MoreFm")) {
			return handleFormatCellsEvent(queryParameter);
		} else if (eventVal.equals("bi_ExceptionFm")) {
			return handleExceptionFormatsEvent(queryParameter);
		} else if (eventVal.equals("bi_CondionalFm")) {
			return handleNewConditionalEvent(queryParameter);
		}
		
		return 1;
	}

	/**
     * This method handles change in Bold state
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleBoldEvent(QueryParameterProvider queryParameter) throws ThinException {
		// The style always carries bold set to true. With no selection nothing is applied, yet 0
		// is still returned so the event is treated as handled.
		if (hasSelection()) {
			ViewStyle style = new ViewStyle();
			style.setFontBold(true);
			CrosstabFormatUtils.applyFormat((ThinGridView)getView(), style);
		} 
		return 0;
	}
	
    /**
     * This method handles change in Italic state
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleItalicEvent(QueryParameterProvider queryParameter) throws ThinException {
		if (hasSelection()) {
			ViewStyle style = new ViewStyle();
			style.setFontItalic(true);
			CrosstabFormatUtils.applyFormat((ThinGridView)getView(), style);
		} 
		return 0;
	}
	
    /**
     * This method handles change in Underline state
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleUnderlineEvent(QueryParameterProvider queryParameter) throws ThinException {
		if (hasSelection()) {
			ViewStyle style = new ViewStyle();
			style.setUnderline(true);
			CrosstabFormatUtils.applyFormat((ThinGridView)getView(), style);
		}
		return 0;
	}	
	
    /**
     * This method handles change in number format
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleNumberEvent(QueryParameterProvider queryParameter) throws ThinException {

		if (hasSelection()) {
			ViewFormat format = new ViewFormat();
			// m_numberIndex indexes valueList, which follows the order of numberList: 0 Number, 1
			// Currency, 2 Percent. The index comes from the last posted value, or 0 if none was
			// posted.
			format.setNumberType(valueList[m_numberIndex]);

			// Currency shows two decimals, for example 1234.5 as 1,234.50. Number and Percent show
			// none. All three use a thousands separator, and only Percent sets a scale factor,
			// here 0.
			if (valueList[m_numberIndex] == 1) {
				format.setDecimalDigit(2);
				format.setThousandSeparatorUsed(true);
			} else if (valueList[m_numberIndex] == 0) {
				format.setDecimalDigit(0);
				format.setThousandSeparatorUsed(true);
			} else if (valueList[m_numberIndex] == 2) {
				format.setDecimalDigit(0);
				format.setThousandSeparatorUsed(true);
				format.setScaleFactor(0);
			}
			CrosstabFormatUtils.applyFormat((ThinGridView)getView(), format);
		}
	
		return 0;
	}
	
    /**
     * This method handles change in color of font of text
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleFontColorEvent(QueryParameterProvider queryParameter) throws ThinException {
		// Skips the apply when no parsable color was posted in this request, but the event still
		// counts as handled.
		if (hasSelection() && m_fontColor != null) {
			ViewStyle style = new ViewStyle();
			style.setForeground(m_fontColor);
			CrosstabFormatUtils.applyFormat((ThinGridView)getView(), style);
		} 
		return 0;
	}
	
    /**
     * This method handles change in color of background of text
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleBackgroundColorEvent(QueryParameterProvider queryParameter) throws ThinException {
		
		if (hasSelection() && m_backgroundColor != null) {
			ViewStyle style = new ViewStyle();
			style.setBackground(m_backgroundColor);
			CrosstabFormatUtils.applyFormat((ThinGridView)getView(), style);
		} 
		return 0;
	}
	
    /**
     * Checks if there is a data selection on the linked view. 
     * @return <code>true</code> if there is a non null data selection. <code>false</code>, otherwise.
     */
	private boolean hasSelection() {
		// Callers reach this only after handleComponentEvent has confirmed a ThinGridView.
		return ((ThinGridView)getView()).getDataSelection() != null;
	}
	
    /**
     * This method handles the launch of the exception format editor
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleExceptionFormatsEvent(QueryParameterProvider queryParameter) throws ThinException {
		fireViewToolEvent(new ViewToolEvent(this, "bi_ExceptionFm", queryParameter));
		
		return 0;
	}

    /**
     * This method handles the launch of the more format editor
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleFormatCellsEvent(QueryParameterProvider queryParameter) throws ThinException {

		fireViewToolEvent(new ViewToolEvent(this, "bi_MoreFm", queryParameter));

		return 0;
	}
	
 	/**
     * This method handles the launch of the conditional format editor
     * 
     * @param queryParameter the parameter containing information about the event
     * @return event handling status code (0, the event is handled)
     * @throws ThinException if unexpected error occurs
	 */
	protected int handleNewConditionalEvent(QueryParameterProvider queryParameter) throws ThinException {

		fireViewToolEvent(new ViewToolEvent(this, "bi_CondionalFm", queryParameter));
		return 0;
	}

	/**
	* Returns a UINode (FormatToolBean) whose attribute references this tool instance:
	* <pre>
	*  &lt;biTool:formatTool id="formatToolId" formatTool="#{dv.formatTool}" /&gt;
	* </pre>
	*/
	public UINode getContentUINode() {
		// Created lazily and then reused, so every render gets the same node bound to this tool.
		if (m_UINode==null) {
			m_UINode = new FormatToolBean(this);   
		}
        return m_UINode;
    }
	
    /**
     * Returns the color posted in the given parameter
     * 
     * @param queryParameter the parameter containing information about the event
     * @param popupName the name of the parameter holding the selected color value
     * @return the parsed color, or <code>null</code> if none or not parsable
     * @throws ThinException if unexpected error occurs
     */
    private Color getInputColor(QueryParameterProvider queryParameter, String popupName) throws ThinException {
    	Color color = null;
		String inputColor = queryParameter.getQueryParameter(popupName);

		if (inputColor != null && inputColor.length() > 0) {
			// A parse failure is dropped on purpose: the caller treats null as "no color chosen".
			try {
				color = CSSUtils.parseColor(inputColor);
			}
			catch (PropertyParseException e) {
			}
		}
		return color;
    }
    
	/* (non-Javadoc)
	 * @see oracle.dss.thin.beans.BaseBIBean#processComponentInput()
	 */
	protected void processComponentInput(QueryParameterProvider queryParameter) throws ThinException {

		if (notRendered(queryParameter)) {
			return;
		}
			
		//get the number format
		String number = queryParameter.getQueryParameter(getNumberParameterName());

		// Reset on every request so that an absent or empty parameter selects entry 0, Number,
		// rather than keeping the previous choice.
		m_numberIndex = 0;
		if (number != null && number.length() > 0) {
			m_numberIndex = Integer.valueOf(number).intValue();
		}
		
		//get the color
		m_fontColor = getInputColor(queryParameter, getColorParameterName());
		if (m_fontColor != null) {
			m_fontHexColor = CaboUtils.getColorValue(m_fontColor);
		} 
		else {
			m_fontHexColor = null;
		}

		m_backgroundColor = getInputColor(queryParameter, getBackgroundColorParameterName());
		if (m_backgroundColor != null) {
			m_backgroundHexColor = CaboUtils.getColorValue(m_backgroundColor);
		}
		else {
			m_backgroundHexColor = null;
		}
	}

	/**
	* Returns the color field bean used for font color
	*/
	public BaseWebBean getFontColorObj() {
		// The bean is created once under the same parameter name that processComponentInput reads.
		// Its value is refreshed on every call so it shows the color posted most recently.
		if (m_colorObj == null) {
			m_colorObj = new ColorFieldBean(getColorParameterName());
			//set flat look
			m_colorObj.setAttributeValue(UIConstants.COMPACT_ATTR, Boolean.TRUE);
		}

		//set the value to current state of color
		m_colorObj.setAttributeValue(UIConstants.VALUE_ATTR, getFontColor());
				
		return m_colorObj;
	}

	/**
	* Returns the color field bean used for background color
	*/
	public BaseWebBean getBackgroundColorObj() {
		// Same pattern as the font color bean, keyed by the background parameter name.
		if (m_backgroundObj == null) {
			m_backgroundObj = new ColorFieldBean(getBackgroundColorParameterName());
			//set flat look
			m_backgroundObj.setAttributeValue(UIConstants.COMPACT_ATTR, Boolean.TRUE);
		}
				
		//set the value to current state of color
        m_backgroundObj.setAttributeValue(UIConstants.VALUE_ATTR, getBackgroundColor());

		return m_backgroundObj;
	}

	/**
	 * Gets the default display name for this tool
     *
	 * @return default display name for this tool 
	 */
	public String getDisplayName()
	{
		// Falls back to the "format" resource string only when no display name has been set.
		String displayName = super.getDisplayName();
		if (displayName == null)
			displayName = getResourceString("format");
            
		return displayName;
	}
    
	/**
	 * Determines whether this tool is enabled
     *
	 * @return <code>true</code> if this tool is enabled, <code>false</code> otherwise 
	 */
     public boolean isEnabled() {
         
         boolean enabled = false;
         
         if (super.isEnabled()) {
             
             //FormatTool should be enabled only if
             //view is crosstab or table from session
             enabled = true;
             ThinDataviewCommon view = getView();
             if (view != null) {
                 
                 DataSource ds = view.getDataSource();
                 // Enabled only for a crosstab, or a table whose data source is asynchronous or a
                 // Discoverer relational cache. In those cases the format model must also have
                 // measure metadata. A null view or any other view type gives false.
                 if (view instanceof ThinCrosstab || 
                         ((view instanceof ThinTable) && 
                                 (ds instanceof AsyncDataSource || 
                                         ds instanceof DiscovererRelationalCachedDataSource))) {
                     
                     //We need to support format tool on metadata only.
                     enabled = ((ThinGridView)view).getFormatModel().getMeasureMetadata() != null;
                 } else {
                     enabled = false;
                 }
             } else {
                 enabled = false;
             }
         }
         return enabled;
	}

	/**
	 * Every parameter name ends with this tool's event origin. The color beans are built with
	 * these names, so what they post is what processComponentInput reads back.
	 */
	public String getColorParameterName() {
		return "fgClr" + getEventOrigin();
	}

	public String getBackgroundColorParameterName() {
		return "bkClr" + getEventOrigin();
	}

	
	public String getMoreParameterName() {
		return "bi_more" + getEventOrigin();
	}

	
	public String getExceptionParameterName() {
		return "bi_exceptionFms" + getEventOrigin();
	}

	public String getConditionalFormatParameterName() {
		return "bi_conditionalFm" + getEventOrigin();
	}

	
	public String getNumberParameterName() {
		return "num" + getEventOrigin();
	}

	public String[] getNumberList() {
		return numberList;
	}

	public int getNumberIndex() {
		return m_numberIndex;
	}

	private String getBackgroundColor() {
		return m_backgroundHexColor;
	}

	private String getFontColor() {
		return m_fontHexColor;
	}

	private void setBackgroundColor(String hexStr) {
		m_backgroundHexColor = hexStr;
	}
	
	private void setFontColor(String hexStr) {
		m_fontHexColor = hexStr;
	}

	
}
