/*
 * Edits the date format of a view format in a thin customizer panel. A category list chooses
 * between not specified, none, date, time, date-time and custom. Three pickers and a free-text
 * field hold the actual choice. init reads the Oracle date format string from the view format,
 * resets every child, then offers the string to the date, time and date-time pickers in that order
 * and falls back to the custom field. apply goes the other way: it writes the category code into
 * the UIFormat, then lets the child for the selected category write its format string.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.MissingResourceException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wrapper.ThinList;
import oracle.dss.thin.beans.wrapper.ThinTextInput;
import oracle.dss.util.format.BaseViewFormat;
import oracle.dss.util.format.dateFormat.BadOracleDateFormatException;
import oracle.dss.util.format.dateFormat.OracleDateFormat;

public class DateSection extends FormatContainer {

	public DateSection() {
        this(null);
    }

	public DateSection(UIFormat uiFormat) {
		setThinBeanName("dt");
		setLocale(null);
		// Must run before the pickers are built, because each FormatPicker constructor formats
		// this date to label its options. The month argument of GregorianCalendar is zero-based.
		setSampleDate( new GregorianCalendar(2003, 1, 15, 17, 15).getTime() );
		m_categoryObj = new Category(this);
		m_dateObj = new DateFormatPicker(this);
		m_timeObj = new TimeFormatPicker(this);
		m_dateTimeObj = new DateTimeFormatPicker(this);
		m_customObj = new Custom(this);
		
		// Runs last because init touches every child created above.
		setUIFormat(uiFormat);
	}
	
    public UIFormat getUIFormat() {
        return m_uiFormat;
    }

    /**
     * A UIFormat brings its own view format, which replaces the current one, and the whole panel
     * is re-read from it.
     */
    public void setUIFormat(UIFormat uiFormat) {
        m_uiFormat = uiFormat;
        if (uiFormat != null)
            m_viewFormat = uiFormat.getViewFormat();
        else
            m_viewFormat = null;
        init();
    }

    public BaseViewFormat getViewFormat() {
        return m_viewFormat;
    }

    public void setViewFormat(BaseViewFormat viewFormat) {
        m_viewFormat = viewFormat;
        // Detaches from any UIFormat, so a later apply() still updates this view format but writes
        // no category code.
        m_uiFormat = null;
        init();
    }

	public void init() {
		// Every child is reset first so state from a previous format does not linger; the pickers
		// also fall back to their locale default here.
		m_categoryObj.init();
		m_dateObj.init();
		m_timeObj.init();
		m_dateTimeObj.init();
		m_customObj.init();
		
		// Stays NOT_SPECIFIED when there is no view format or its Oracle date format is not in
		// use.
		int dateType = DateSection.DS_NOT_SPECIFIED;
		if (m_viewFormat != null) {
			String dateFormatStr = m_viewFormat.getOracleDateFormat();
			if (m_viewFormat.isOracleDateFormatUsed()) {
				if (dateFormatStr == null || dateFormatStr.length() == 0) {
					dateType = DS_NONE;
				}
				else if (m_dateObj.initFormat(dateFormatStr)) {
					dateType = DS_DATE;
				}
				else if (m_timeObj.initFormat(dateFormatStr)) {
					dateType = DS_TIME;
				}
				else if (m_dateTimeObj.initFormat(dateFormatStr)) {
					dateType = DS_DATETIME;					
				}
				else {
					// Any non-empty string that no picker knows is kept verbatim in the custom
					// field.
					dateType = DS_CUSTOM;						
					m_customObj.initFormat(dateFormatStr);
				}
			}
		}
		// Selecting the category this way clears its modified flag, so the loaded category does
		// not count as a user change in apply.
		m_categoryObj.init(dateType);
	}
	
	/**
	 * Validity depends only on the custom text, which is checked whatever category is selected.
	 * The call also records the result that populateComponentMessageData reports, so it must come
	 * first.
	 */
	public boolean isValid() {
		return m_customObj.isValid();
	}
	
	public void populateComponentMessageData(RenderingContext rc, BIMessageData data) {
		super.populateComponentMessageData(rc,data);
		m_customObj.populateComponentMessageData(rc,data);
	}
	
	public void apply(UIFormat uiFormat) {
		m_uiFormat = uiFormat;
		apply();
	}
	
	public void apply() {
		// The category code is written before the view format is looked up; with no UIFormat the
		// current m_viewFormat is the target.
		m_categoryObj.apply(m_uiFormat);
		if (m_uiFormat != null)
			m_viewFormat = m_uiFormat.getViewFormat();
		// The indices are the positions in categoryList, which equal the DS_* constants.
		switch(m_categoryObj.getSelectedIndex()) {
		case 0: // DS_NOT_SPECIFIED
			m_viewFormat.setOracleDateFormat("");
			// NOT_SPECIFIED clears the string and marks the Oracle date format unused. NONE below
			// clears only the string, and init reads an empty string that is in use back as
			// DS_NONE.
			m_viewFormat.setOracleDateFormatUsed(false);			
			break;	
		case 1: // DS_NONE
			m_viewFormat.setOracleDateFormat("");
			break;	
		case 2: // DS_DATE
			// Each picker writes only if it or the category was changed, so an untouched choice
			// leaves the stored string alone.
			m_dateObj.apply(m_viewFormat);
			break;
		case 3: // DS_TIME
			m_timeObj.apply(m_viewFormat);
			break;
		case 4: // DS_DATETIME				
			m_dateTimeObj.apply(m_viewFormat);
			break;
		case 5: // DS_CUSTOM
			m_customObj.apply(m_viewFormat);
			break;		
		}
	}
	
    public int handleComponentEvent(QueryParameterProvider queryparameterprovider) throws ThinException {
    	String event = queryparameterprovider.getQueryParameter("event");
    	// Only the redraw event is handled here and returns what handleRedrawEvent gives (0); any
    	// other event yields 1.
    	if(event.equals("bi_Redraw")) {
    		return handleRedrawEvent(queryparameterprovider);
    	}
    	
        return 1; 
    }
	
	protected int handleRedrawEvent(QueryParameterProvider queryparameterprovider) throws ThinException
	{
	   // no-op
	   return 0;
	}
	
	public String getResourceString(String key) {
		// Looks the key up in the local strings first; a missing key, or no local strings at all,
		// falls through to the inherited lookup.
		if (m_localStrings != null) {
			try {
				return m_localStrings.getString(key);
			}
			catch (MissingResourceException e) {}
		}
		return super.getResourceString(key);		
	}
	
    public UINode getContentUINode(RenderingContext rc) {     	
    	// The bean is built once around this section and reused on every render; rc is not used.
    	if (m_UINode == null) {    		
    		m_UINode = new DateSectionBean(this);
    	}
    	return m_UINode;
     }

	/**
	 * Changing the date after construction does not relabel options until a picker's locale is set
	 * again.
	 */
	public void setSampleDate(Date sampleDate) {
		m_sampleDate = sampleDate;
	}
	
	public Date getSampleDate() {
		return m_sampleDate;
	}
	
	public ThinList getCategoryObj() {
		return m_categoryObj;
	}
	
	public void setCategory(int cat) {
		m_categoryObj.setSelectedIndex(cat);
	}
	
	public int getCategory() {
		return m_categoryObj.getSelectedIndex();
	}
	
	public ThinList getDateFormatPickerObj() {
		return m_dateObj;
	}
	
	public ThinList getTimeFormatPickerObj() {
		return m_timeObj;
	}
	
	public ThinList getDateTimeFormatPickerObj() {
		return m_dateTimeObj;
	}
	
	public ThinTextInput getCustomObj() {
		return m_customObj;
	}
	
	/**
	 * These equal the positions in categoryList and the cases in apply(). They are not the codes
	 * stored in the UIFormat; dateTypeList maps between the two.
	 */
	public static final int DS_NOT_SPECIFIED = 0;
	public static final int DS_NONE = 1;
	public static final int DS_DATE = 2;
	public static final int DS_TIME = 3;
	public static final int DS_DATETIME = 4;
	public static final int DS_CUSTOM = 5;	
	protected UINode m_UINode = null;	
	protected BaseViewFormat m_viewFormat = null;
	protected UIFormat m_uiFormat = null;
	private Category m_categoryObj;
	private DateFormatPicker m_dateObj;
	private TimeFormatPicker m_timeObj;
	private DateTimeFormatPicker m_dateTimeObj;
	private Custom m_customObj;
	private Date m_sampleDate;
	
	private static class Category extends ThinList {
		Category(DateSection parent) {
			super("ct", parent);
			
			for(int i=0; i<categoryList.length; i++) {			
				addOption(categoryList[i]);
			}	
			parent.addChild(this);
		}
		
		void init(int selectedIndex) {
			super.init();
			setSelectedIndex(selectedIndex);
			setModified(false);
		}
		
		void apply(UIFormat uiFormat) {
			int dateType = dateTypeList[getSelectedIndex()];
			if(uiFormat != null) {
				// Shift binds tighter than OR, so the low four bits are replaced by the code: a
				// category of 35 with DateTime (code 4) selected gives 35>>4=2, 2<<4=32, 32|4=36.
				uiFormat.setNumberOrDateCategory(uiFormat.getNumberOrDateCategory() >> 4 << 4 | dateType);
			}
		}
		
		private static final String []categoryList = {"NotSpecified", "None", "Date", "Time", "DateTime", "Custom"};
		/**
		 * Indexed by list position, giving the code stored in the UIFormat: NotSpecified stores 6
		 * and None stores 0.
		 */
		private static final int []dateTypeList = {6, 0, 2, 3, 4, 5};
	}
	
     private static class DateFormatPicker extends FormatPicker { 		
		DateFormatPicker(DateSection parent) {
			super("da", dateList, parent);			
		}
		
		protected DateFormat getDateFormat() {
			if (getLocale() != null)
				return DateFormat.getDateInstance(DateFormat.SHORT, getLocale());
			else 
				return DateFormat.getDateInstance(DateFormat.SHORT);			
		}
		
		/**
		 * Each row pairs a Java pattern, used to label the option and to match the locale default,
		 * with the Oracle format string that is written to the view format and matched against it.
		 */
		private static final String[][] dateList = {
	 			{"M/d", "fmfxmm/dd"},
	 			{"M/d/yyyy", "fmfxmm/dd/YYYY"},
	 			{"M/d/yy", "fmfxmm/dd/fmYY"},
	 			{"MM/dd/yyyy", "mm/dd/YYYY"},
	 			{"M-d", "fmfxmm-dd"},
	 			{"M-d-yy", "fmfxmm-dd-fmYY"},
	 			{"M-d-yyyy", "fmfxmm-dd-YYYY"},
	 			{"MM-dd-yyyy", "mm-dd-YYYY"},
	 			{"MMM-dd", "Mon-dd"},
	 			{"MMM-dd-yy", "Mon-dd-YY"},
	 			{"MMM-dd-yyyy", "Mon-dd-YYYY"},
	 			{"MMMM d, yyyy", "fmMonthfm dd, YYYY"},
	 			{"d/M/yy", "dd/fmfxmm/fmYY"},
	 			{"d-M-yy", "dd-fmfxmm-fmyy"},
	 			{"d-MMM-yy", "dd-Mon-YY"},
	 			{"d-MMM-yyyy", "dd-Mon-YYYY"},
	 			{"d MMM yy", "dd Mon YY"},
	 			{"d MMMM yyyy", "dd fmMonthfm YYYY"},
	 			{"yyyy/M/d", "YYYY/fmfxmm/dd"},
	 			{"yy/M/d", "YY/fmfxmm/dd"},
	 			{"yyyy-M-d", "YYYY-fmfxmm-dd"},
	 			{"yy-M-d", "YY-fmfxmm-dd"},
	 	};
	 } 
  		
     private static class TimeFormatPicker extends FormatPicker {
        
		TimeFormatPicker(DateSection parent) {
			super("tm", timeList, parent);
		}
		
		protected DateFormat getDateFormat() {
			if (getLocale() != null)
				return DateFormat.getTimeInstance(DateFormat.SHORT, getLocale());			
			else
				return DateFormat.getTimeInstance(DateFormat.SHORT);			
		}
     		
		private static final String[][] timeList = {
        		{"h:mm", "hh:mi"},
        		{"h:mm a", "hh:mi AM"},
        		{"H:mm", "hh24:mi"},
        };
     }
          
     private static class DateTimeFormatPicker extends FormatPicker { 		
		DateTimeFormatPicker(DateSection parent) {
        	super("dt", dateTimeList, parent);
		}
		
		protected DateFormat getDateFormat() {
			if (getLocale() != null)
				return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, getLocale());			
			else
				return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);			
		}
		 		
		private static final String[][] dateTimeList = {
	 			{"M/d/yyyy h:mm a", "fmfxmm/dd/YYYY fmfxhh:mi AM"},
	 			{"MMM-d-yyyy h:mm a", "Mon-dd-YYYY hh:mi AM"},
	 			{"MMMM d, yyyy h:mm a", "fmMonthfm dd, YYYY hh:mi AM"},
	 			{"d-MMM-yyyy h:mm a", "dd-Mon-YYYY hh:mi AM"},
	 			{"d-MMM-yyyy H:mm", "dd-Mon-YYYY hh24:mi"},
	 			{"yyyy/M/d H:mm", "YYYY/fmfxmm/dd fmfxhh24:mi"},
	 			{"yyyy-M-d H:mm", "YYYY-fmfxmm-dd fmfxhh24:mi"},
	 	};
     }       
 
	/**
	 * Base for the three pickers. Option i is row i of the format list, labelled by the sample
	 * date rendered in that row's Java pattern.
	 */
	private static abstract class FormatPicker extends ThinList {
		private String [][]_formatList;
		private DateSection _parent;
		
		FormatPicker(String name, String[][] formatList, DateSection section) {
			super(name, section);
			_formatList = formatList;
			_parent = section;
			// With no locale of its own, the labels use the JVM default locale.
			Locale locale = getLocale();
			if (locale == null)
				locale = Locale.getDefault();

			Date sampleDate = _parent.getSampleDate();
			SimpleDateFormat formatter = new SimpleDateFormat("", locale);
			for(int i=0; i<formatList.length; i++) {			
				formatter.applyPattern(formatList[i][0]);
				addRawOption(formatter.format(sampleDate));
			}	
			_parent.addChild(this);
		}
		
		/**
		 * Relabels the existing options in place for the new locale, keeping their order, then
		 * reselects the locale default if no stored format has been matched.
		 */
		public void setLocale(Locale locale) {
			super.setLocale(locale);
			if (locale == null)
				locale = Locale.getDefault();

			Date sampleDate = _parent.getSampleDate();
			SimpleDateFormat formatter = new SimpleDateFormat("", locale);
			for(int i=0; i<_formatList.length; i++) {							
        		formatter.applyPattern(_formatList[i][0]);        		
        		getOption(i).setText(formatter.format(sampleDate));
			}
			updateDefault();
		}
		
		public void init() {
			super.init();
			// Re-enables locale-driven defaulting, which initFormat turns off again when a stored
			// format matches.
			_defaultFromLocale = true;
			
			updateDefault();
		}
			
		/**
		 * Matches the Oracle column only. On a hit it selects the row without marking it modified,
		 * so apply will not rewrite the same string unless the user changes something.
		 */
		boolean initFormat(String dateFormatStr) {
	        for (int i = 0; i < _formatList.length; i++) {
	        	if (dateFormatStr.equals(_formatList[i][1])) {
	        		setSelectedIndex(i);
	        		setModified(false);
	        		_defaultFromLocale = false;
	        		return true;
	        	}            
	        }
	        return false;
		}
		
		void apply(BaseViewFormat viewFormat) {
			if(viewFormat == null)
				return;
			
			// A category change alone is enough to write, so switching to this category stores its
			// current row even if the row itself was never touched.
			if(isModified() || _parent.getCategoryObj().isModified()) { 
				viewFormat.setOracleDateFormat(_formatList[getSelectedIndex()][1]);				
			}
		}
		
		protected abstract DateFormat getDateFormat();
		
		/**
		 * Selects the row whose Java pattern equals the locale's SHORT pattern. For example, if
		 * that pattern were "M/d/yy", row 2 would be chosen. If no row matches, or the format is
		 * not a SimpleDateFormat, row 0 is chosen.
		 */
		private void updateDefault() {
			if (_defaultFromLocale == false)
				return;
			
			DateFormat dateFormat = getDateFormat();
			if (dateFormat instanceof SimpleDateFormat) {
				String pattern = ((SimpleDateFormat)dateFormat).toPattern();
				for(int i = 0; i<_formatList.length; i++) {
					if (_formatList[i][0].equals(pattern)) {
						setSelectedIndex(i);
						return;
					}
				}
			}
			setSelectedIndex(0);				
		}
		
		/**
		 * True until a stored format has been matched; while true, the selection follows the
		 * locale.
		 */
		private boolean _defaultFromLocale = true;
	}	

	private static class Custom extends ThinTextInput {
		
		Custom(DateSection parent) {
			super("cu");
			// The parent is needed in apply to see whether the category changed.
			_parent = parent; // for callback
			parent.addChild(this);			
		}
		
		void initFormat(String dateFormatStr) {
			setText(dateFormatStr);
			setModified(false);
		}
		
		/**
		 * Builds an OracleDateFormat only to see whether the text parses; a
		 * BadOracleDateFormatException marks it invalid. The result is kept for
		 * populateComponentMessageData.
		 */
		public boolean isValid() {	
			_isValid = true;
			try {
				Locale locale = getLocale();
				OracleDateFormat dateFmt = null;
				if (locale == null)
					dateFmt = new OracleDateFormat(getText());
				else
					dateFmt = new OracleDateFormat(getText(), locale);
			}
			catch(BadOracleDateFormatException e) {
				_isValid = false;
			}
			
			return _isValid;
		}
	
		public void populateComponentMessageData(RenderingContext rc, BIMessageData data) {			
			// The error is reported once and the flag is reset, so a later render without a new
			// isValid call shows no message.
			if(!_isValid) {
				_isValid = true;
				BIMessage result = new BIMessage();
				result.setError(getEventOrigin(),getResourceString("DateFormatError"),null,getResourceString("DateFormatErrorLinkText"),null);
				data.addMessage(result);				
			}
			super.populateComponentMessageData(rc,data);
		}
		
		void apply(BaseViewFormat viewFormat) {
			if(viewFormat == null)
				return;

			// Writes the raw text as typed; it is written when the text or the category changed.
			if (isModified() || _parent.getCategoryObj().isModified())
				viewFormat.setOracleDateFormat(getText());									
		}
		
		private DateSection _parent;
		private boolean _isValid = true;
	}
    
}
