/*
 * Edits the bold, italic and underline settings and the foreground and background colours of a
 * ViewStyle. Three choice controls share one three-way option list (inherit, apply, remove) that
 * maps onto a style property's used flag and value. The two colours are held as fields, filled
 * from the style by init and from request parameters by processComponentInput. Parse failures set
 * flags that isValid checks and populateComponentMessageData reports once. apply writes everything
 * back, and a null colour restores the style default and marks that colour unused.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import java.awt.Color;

import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.util.CSSUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.color.ColorFieldBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wrapper.ThinChoice;

public class FontSection extends FormatContainer {

	public FontSection() {
        this(null);
    }

	public FontSection(ViewStyle vs) {
		setThinBeanName("font");
		m_boldObj = new Bold(this);
		m_italicObj = new Italic(this);
		m_underlineObj = new Underline(this);		
		// With a null style init is skipped, so the choices keep whatever their own init left.
		setViewStyle(vs);
    }
	
    public void setViewStyle(ViewStyle vs) {
        if (vs != null)
        	init(vs);
    }
	
	public void init(ViewStyle vs) {
		if (vs ==  null)
			return;
		
		m_boldObj.init(vs);
		m_italicObj.init(vs);
		m_underlineObj.init(vs);
		
		// Initialize font color field.
		if (vs.isForegroundUsed()) {
			m_fontColor = vs.getForeground();
		} else {
			m_fontColor = null;			
		} 		

		// Initialize background color field.
		if (vs.isBackgroundUsed()) {
			m_background = vs.getBackground();
		} else {
			m_background = null;			
		} 		
		
	}
		
	public boolean isValid() {
		// These flags change only in processComponentInput and are reset after being reported.
		return (m_validFontColor && m_validBackground);
	}

	public void populateComponentMessageData(RenderingContext rc, BIMessageData data) {
		super.populateComponentMessageData(rc,data);
		
		if (m_validFontColor == false) {
			BIMessage result = new BIMessage();
			// The parameter name ties the error to the colour field. The flag is reset afterward
			// so the same error is not repeated on the next render.
			result.setError(getFontColorParameterName(), getResourceString("colorTip"), null, getResourceString("vs_FontLinkText"), null);
			data.addMessage(result);
			m_validFontColor = true;
		}
		
		if (m_validBackground == false) {
			BIMessage result = new BIMessage();
			result.setError(getBackgroundParameterName(), getResourceString("colorTip"), null, getResourceString("vs_BackgroundLinkText"), null);			
			data.addMessage(result);
			m_validBackground = true;
		}
	}
		
	public void apply(ViewStyle vs) {
		if(vs == null)
			return;
		
		m_boldObj.apply(vs);
		m_italicObj.apply(vs);
		m_underlineObj.apply(vs);
		// A null colour here comes from an unused style colour, empty input or input that failed
		// to parse.
		if (m_fontColor == null) {
			vs.setForeground(ViewStyle.getDefaultForeground());						
			vs.setForegroundUsed(false);
		} else 	{	
			vs.setForeground(m_fontColor);			
		}
		if (m_background == null) {
			vs.setBackground(ViewStyle.getDefaultBackground());						
			vs.setBackgroundUsed(false);
		} else 	{	
			vs.setBackground(m_background);			
		}		
	}
	
	public UINode getContentUINode(RenderingContext rc) {     	
    	if (m_UINode == null) {    		
    		m_UINode = new FontSectionBean(this);
    	}
    	return m_UINode;
	}


	/**
	 * Each colour is read from a parameter named after this section's event origin. Absent or
	 * empty input means no colour and counts as valid. Text is parsed as a CSS colour, and a parse
	 * failure leaves the colour null and marks it invalid.
	 */
	protected void processComponentInput(QueryParameterProvider queryparameterprovider) throws ThinException {	
		String fontColorParam = queryparameterprovider.getQueryParameter(getFontColorParameterName());

		try	{
			if (fontColorParam == null || fontColorParam.length() <= 0) {
				m_fontColor = null;
			} else {
				m_fontColor = CSSUtils.parseColor(fontColorParam);
			}
			m_validFontColor = true;
		} catch (PropertyParseException e) { 
			m_fontColor = null;
			m_validFontColor = false;
		}		
		
		String backgroundParam = queryparameterprovider.getQueryParameter(getBackgroundParameterName());

		try	{
			if (backgroundParam == null || backgroundParam.length() <= 0) {
				m_background = null;
			} else {
				m_background = CSSUtils.parseColor(backgroundParam);
			}
			m_validBackground = true;
		} catch (PropertyParseException e) { 
			m_background = null;
			m_validBackground = false;
		}		
	}	
	
	private String getFontColorParameterName() {
		// The same name is given to the ColorFieldBean, so the submitted value comes back under
		// it.
		return getEventOrigin() + "fgClr";
	}
	
	private String getBackgroundParameterName() {
		return getEventOrigin() + "bkClr";
	}

	public String getForegroundPaletteID() { return FOREGROUND_PALETTE_ID; }

	public String getBackgroundPaletteID() { return BACKGROUND_PALETTE_ID; }

	
	/**
	 * The field bean is created once, but its value and description are refreshed on every call
	 * and a new InlineMessageBean wraps it each time.
	 */
	public BaseWebBean getFontColorObj() {
		if (m_colorObj == null) {
			m_colorObj = new ColorFieldBean(getFontColorParameterName());
			m_colorObj.setAttributeValue(UIConstants.PALETTE_ID_ATTR, FOREGROUND_PALETTE_ID);
		}
		m_colorObj.setAttributeValue(UIConstants.VALUE_ATTR, m_fontColor);
		m_colorObj.setAttributeValue(UIConstants.SHORT_DESC_ATTR, getResourceString("vs_Color"));
		return new InlineMessageBean(null, m_colorObj);
	}
	
	public BaseWebBean getBackgroundObj() {
		if (m_backgroundObj == null) {
			m_backgroundObj = new ColorFieldBean(getBackgroundParameterName());
			m_backgroundObj.setAttributeValue(UIConstants.PALETTE_ID_ATTR, BACKGROUND_PALETTE_ID);
		}
		m_backgroundObj.setAttributeValue(UIConstants.VALUE_ATTR, m_background);
		m_backgroundObj.setAttributeValue(UIConstants.SHORT_DESC_ATTR, getResourceString("vs_BackgroundColor"));
		return new InlineMessageBean(null, m_backgroundObj);
	}	
	
	public ThinChoice getBoldObj() {
		return m_boldObj;
	}
	
	public ThinChoice getItalicObj() {
		return m_italicObj;
	}

	public ThinChoice getUnderlineObj() {
		return m_underlineObj;
	}
	    
    /**
     * Positions shared by all three choices: 0 leaves the property unused, 1 turns it on and 2
     * turns it off.
     */
    private static final String []optionList = {"inherit", "vs_FontApply", "vs_FontRemove"};

	private static class Bold extends ThinChoice {
		Bold(FontSection parent) {
			super("bold", parent);
			
			for(int i=0; i<optionList.length; i++) {			
				addOption(optionList[i]);
			}	
			parent.addChild(this);
		}
		
		/**
		 * A bold style that is in use gives index 1, a non-bold one in use gives 2, and an unused
		 * one gives 0.
		 */
		void init(ViewStyle vs) {
			super.init();
			setModified(false);
			
			if(vs.isFontBoldUsed()) {
				if(vs.isFontBold())
					setSelectedIndex(1);
				else
					setSelectedIndex(2);
			} else {
				setSelectedIndex(0);
			}
		}
		
		void apply(ViewStyle vs) {
			if(vs != null) {
				// Index 0 only clears the used flag and leaves the stored value as it was.
				switch (getSelectedIndex()) {
				case 0: 
					vs.setFontBoldUsed(false);
					break;
				case 1: 
					vs.setFontBold(true);
					break;
				case 2: 
					vs.setFontBold(false);
					break;
				}
			}
		}
	}
	
	private static class Italic extends ThinChoice {
		Italic(FontSection parent) {
			super("italic", parent);
			
			for(int i=0; i<optionList.length; i++) {			
				addOption(optionList[i]);
			}
			parent.addChild(this);
		}
		
		void init(ViewStyle vs) {
			super.init();
			setModified(false);
			
			if(vs.isFontItalicUsed()) {
				if(vs.isFontItalic())
					setSelectedIndex(1);
				else
					setSelectedIndex(2);
			} else {
				setSelectedIndex(0);
			}
		}
		
		void apply(ViewStyle vs) {
			if(vs != null) {
				switch (getSelectedIndex()) {
				case 0: 
					vs.setFontItalicUsed(false);
					break;
				case 1: 
					vs.setFontItalic(true);
					break;
				case 2: 
					vs.setFontItalic(false);
					break;
				}
			}
		}
	}
	
	private static class Underline extends ThinChoice {
		Underline(FontSection parent) {
			super("uline", parent);
			
			for(int i=0; i<optionList.length; i++) {			
				addOption(optionList[i]);
			}	
			parent.addChild(this);
		}
		
		void init(ViewStyle vs) {
			super.init();
			setModified(false);
			
			if(vs.isUnderlineUsed()) {
				if(vs.isUnderline())
					setSelectedIndex(1);
				else
					setSelectedIndex(2);
			} else {
				setSelectedIndex(0);
			}
		}
		
		void apply(ViewStyle vs) {
			if(vs != null) {
				switch (getSelectedIndex()) {
				case 0: 
					vs.setUnderlineUsed(false);
					break;
				case 1: 
					vs.setUnderline(true);
					break;
				case 2: 
					vs.setUnderline(false);
					break;
				}
			}
		}	
	}

	protected UINode m_UINode = null;    
	protected Bold m_boldObj = null;	    
	protected Italic m_italicObj = null;
	protected Underline m_underlineObj = null;
	protected Color m_fontColor = null;
	protected Color m_background = null;
	/**
	 * False only after a submitted colour failed to parse, until the error has been reported.
	 */
	protected boolean m_validFontColor = true;
	protected boolean m_validBackground = true;
	protected BaseWebBean m_colorObj = null;
	protected BaseWebBean m_backgroundObj = null;
	/**
	 * Palette IDs given to the foreground and background colour fields.
	 */
	public static final String FOREGROUND_PALETTE_ID = "frPaletteID";
	public static final String BACKGROUND_PALETTE_ID = "bcPaletteID";
}
