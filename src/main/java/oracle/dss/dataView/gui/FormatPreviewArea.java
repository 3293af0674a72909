package oracle.dss.dataView.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.ewt.chooser.font.FontPreviewArea;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.gui.BIFontPane;

/* A class that defines the area to preview the selected number format.*/
public class FormatPreviewArea extends FontPreviewArea 
implements PropertyChangeListener
{
	/* Constructor
	 * @param fp - The BIFontPane object that this panel links to.
	 * @param np - The NumberFormatPanel object that this panel must watch.
	 */
	public FormatPreviewArea(BIFontPane fp, NumberFormatPanel np)
	{
		super();
		m_fontPane = fp;
		m_numberPanel = np;
		if (m_numberPanel != null)
		{
		        // The preview uses the locale of the view format, or else the panel's locale.
		        if (m_numberPanel.getViewFormat() != null)
		                updateResourceBundle(m_numberPanel.getViewFormat().getLocale());
		        else
		                updateResourceBundle(m_numberPanel.getLocale());
			m_sampleString = "-1234.5";
			isDateFormat = false;
			setPreviewText(m_sampleString);
			m_numberPanel.addPropertyChangeListener(this);
			if (m_numberPanel.getViewFormat() != null)
			{
				// The preview keeps the result of clone() rather than the panel's own view format
				// reference.
				m_viewFormat = (ViewFormat) m_numberPanel.getViewFormat().clone();
				// m_numType must be set before setNegativeFormat, because it decides which
				// negative setter is used.
				m_numType = m_viewFormat.getNumberType();
				setNegativeFormat(m_numberPanel.getNegativeFormat());
			}
			else
				m_viewFormat = null;
		}
		else
		{
			m_sampleString = "";
                        // With no panel, the bundles come from the default locale.
                        updateResourceBundle(null);
		}
		setPreviewText(m_sampleString);
		if (m_fontPane != null)
			setFontPane(m_fontPane);
		// rBundle is set in both branches above, so this lookup always has a bundle. The width
		// stays at the superclass preferred width, and the height is parsed as an integer from the
		// bundle.
		setPreferredSize(new Dimension(getPreferredSize().width, 
			Integer.parseInt(rBundle.getString("FormatPreviewPanelHeight"))));
	}
	
        /* Resets a new NumberFormatPanel object to listen to.
         * @param np - The NumberFormatPanel object that this panel must listen to.
         */
	public void setNumberFormatPanel(NumberFormatPanel np)
        {
                // Detach from the old panel so that it no longer drives this preview.
                if (m_numberPanel != null)
                        m_numberPanel.removePropertyChangeListener(this);
                m_numberPanel = np;
                if (m_numberPanel != null)
                {
                        // The preview uses the locale of the view format, or else the panel's locale.
                        if (np.getViewFormat() != null)
                                updateResourceBundle(np.getViewFormat().getLocale());
                        else
                                updateResourceBundle(np.getLocale());
                        m_sampleString = "-1234.5";
                        isDateFormat = false;
                        setPreviewText(m_sampleString);
                        m_numberPanel.addPropertyChangeListener(this);
                        if (m_numberPanel.getViewFormat() != null)
                        {
                                // Unlike the constructor, this takes the format from the panel's
                                // apply().
                                m_viewFormat = m_numberPanel.apply();
                                m_numType = m_viewFormat.getNumberType();
                                setNegativeFormat(m_numberPanel.getNegativeFormat());
                        }
                        else
                                m_viewFormat = null;
                }
		// When np is null, the previous view format and sample stay in place and are redisplayed.
		updateText();
        }

	// This method updates the preview text
	public void updateText ()
	{	
		String tempDate = "";
		if (m_viewFormat != null)
		{      
		        // The sample is parsed as a double only when a view format exists, so "-1234.5"
		        // becomes -1234.5. With no view format the sample is shown unformatted, for
		        // example "" when there is no panel.
		        double sampleValue = new Double(m_sampleString).doubleValue();
		        // Red is applied only to a negative sample, and only when a TypeChange to number
		        // or currency turned negRed on.
		        if (sampleValue < 0 && negRed)
		        {
		            if (!m_redApplied)
		            {
		                m_savedForeground = getForeground();
		                m_redApplied = true;
		            }
		            super.setForeground(Color.red);
		        }
		        else if (m_redApplied)
		        {
		            super.setForeground(m_savedForeground);
		            m_redApplied = false;
		        }
			tempDate = ((ViewFormat) m_viewFormat.clone()).DoubleToString(sampleValue);
		}
		else
			tempDate = m_sampleString;
		setPreviewText(tempDate);
	}
	
	/* The method defined in the Java interface PropertyChangeListener.
	 * It is called whenever a property has been changed in NumberFormatPanel
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		processEvent(evt);
	}
		
	// This method processes all the events generated by NumberFormatPanel.
	public void processEvent(PropertyChangeEvent evt)
	{
		String propertyName = evt.getPropertyName();
		// Events from any other source are ignored, but the preview text is still refreshed at the
		// end.
		if (evt.getSource() == m_numberPanel)
		{
		        // Property names do not match the setters one to one: "ScaleFactor" goes to
		        // setScaleSign and "ScaleSign" goes to setScaleSignMarker.
		        if (propertyName.equals("DecimalPlaces"))
			        setDecimalPlaces(((Integer) evt.getNewValue()).intValue());
			else if (propertyName.equals("ThousandSeparator"))
				setThousandSeparator(((Boolean) evt.getNewValue()).booleanValue());
			else if (propertyName.equals("Scale"))
				setScale(((Boolean) evt.getNewValue()).booleanValue());
			else if (propertyName.equals("ScaleFactor"))
				setScaleSign(((Integer) evt.getNewValue()).intValue());
			else if (propertyName.equals("ScaleSign"))
				setScaleSignMarker(((Boolean) evt.getNewValue()).booleanValue());
			else if (propertyName.equals("NegativeNumberTypeChange"))
				setNegativeFormat(m_numberPanel.getNegativeFormat());
			else if (propertyName.equals("TypeChange"))
			{
				int numType = ((Integer) evt.getNewValue()).intValue();
				setNumberFormatType(numType);
				// These are the panel's TypeChange codes, where 2 is number and 3 is currency.
				// They differ from the ViewFormat number types 0 and 1 that are kept in m_numType.
				if (numType == 2 || numType == 3)
					setNegativeRed(m_numberPanel.isNegativeRed());
				else
					setNegativeRed(false);
			}
			else if (propertyName.equals("CustomTypeChange"))
				setNumberCustomType(((String) evt.getNewValue()));
			else if (propertyName.equals("DollarSign"))
				setDollarSign(((String) evt.getNewValue()));
			else if (propertyName.equals("PositiveFormat"))
				setPositiveFormat(((Integer) evt.getNewValue()).intValue());
			else if (propertyName.equals("CurrencySymbolUsed"))
				setCurrencySymbolUsed(((Boolean) evt.getNewValue()).booleanValue());
		}
		updateText();
	 }
	
	
	/* Set whether negative numbers should be red. This can be done in Fixed Point and
	 * Currency formats.
	 * @param isNegRed - A boolean value to indicate whether negative number should be red.
	 */
         public void setNegativeRed(boolean isNegRed)
         {
         	negRed = isNegRed;
         }

	
	/* Sets the number of decimal places to be used when previewing the number format.
	 * @param decimalPlaces - The decimal places to be shown in the preview number format.
	 */
        private void setDecimalPlaces(int decimalPlaces)
        {
                m_viewFormat.setDecimalDigit(decimalPlaces);
        }
        
        /* Sets whether to use the thousand separator in number format during preview.
         * @param isThousandBeUsed - A boolean value that indicates whether to use the 
         * thousand separator.
         */
        private void setThousandSeparator(boolean isThousandBeUsed)
        {
        	m_viewFormat.setThousandSeparatorUsed(isThousandBeUsed);
        	if (isThousandBeUsed == false)
        		m_viewFormat.setThousandSeparator(m_noThousandSeparator);
        	else
        		m_viewFormat.setThousandSeparator(m_thousandSeparator);
        }
        
        /* Sets whether to use the scale factor in number format during preview.
         * @param isScaled - A boolean value that indicates whether to use the scale factor.
         */
	private void setScale(boolean isScaled)
	{
		m_viewFormat.setScaleFactorUsed(isScaled);
		// Turning scaling off stores factor 0, which setScaleSignMarker ignores. Turning it on
		// reads the factor from the panel, and that also refreshes the marker.
		if (isScaled == false)
			m_viewFormat.setScaleFactor(0);
		else
			setScaleSign(m_numberPanel.getScaleFactor());
	}
	
	/* Sets the scale factor to be used during the preview of the number format.
	 * This method also resets the scale factor marker to see whether to show it or not.
	 * @param scaleSign - An integer value that indicates the scale factor.
	 */
	private void setScaleSign(int scaleSign)
	{
		m_viewFormat.setScaleFactor(scaleSign);
		// The marker depends on the factor just stored, so it has to be reapplied after every
		// factor change.
		setScaleSignMarker(m_numberPanel.isShowScaleMark());
	}
	
	/* Sets whether to display the scale factor character in the preview.
                * @param isShown - A boolean value to indicate whether to display the scale factor
                * character.
                */
        private void setScaleSignMarker(boolean isShown)
        {
                // Factors 1 to 5 select thousands through quadrillions. Factor 0, or any other
                // value, sets no marker. Only the marker for the current factor is written, and
                // the other markers keep their earlier text.
                switch (m_viewFormat.getScaleFactor())
                {
                        case 1 : // KILO
                                if (isShown)
                                        m_viewFormat.setScaleDownThousands(rUtilBundle.getString("K"));
				else
					m_viewFormat.setScaleDownThousands("");
                                break;
                        case 2 :
                                if (isShown)
                                        m_viewFormat.setScaleDownMillions(rUtilBundle.getString("M"));
				else
					m_viewFormat.setScaleDownMillions("");
                                break;
                        case 3 :
                                if (isShown)
                                        m_viewFormat.setScaleDownBillions(rUtilBundle.getString("B"));
				else
					m_viewFormat.setScaleDownBillions("");
                                break;
                        case 4 : // TRILLION
                                if (isShown)
                                        m_viewFormat.setScaleDownTrillions(rUtilBundle.getString("T"));
				else
					m_viewFormat.setScaleDownTrillions("");
                                break;
			case 5 : // QUADRILLION
				if (isShown)
					 m_viewFormat.setScaleDownQuadrillions(rUtilBundle.getString("Q"));
				else
					m_viewFormat.setScaleDownQuadrillions("");
                }

	}



        /* Sets how negative numbers are displayed.
         * @param neg_format - The negative format for Currency and FixedPoint.
         */
	private void setNegativeFormat(int neg_format)
	{
		// Only number type 0 and currency type 1 carry a negative format. For any other m_numType,
		// such as percent (2), the call does nothing.
		if (m_numType == 0) //TYPE_NUMBER)
			m_viewFormat.setNegNumFmt(neg_format);
		else if (m_numType == 1) //TYPE_CURRENCY)
			m_viewFormat.setNegCurFmt(neg_format);
	}
	
	
        /* Sets the style of the number to preview.
         * @param type The format type, as sent with a TypeChange event.
         */
        private void setNumberFormatType(int type)
        {
                switch (type)
                {
                        case 0 : // FTYPE_GENERAL
                                // Each type change builds a new ViewFormat. Earlier settings are
                                // dropped, and the cases below read what they need from the panel
                                // again.
                                m_viewFormat = new ViewFormat();
                                m_viewFormat.setLocale(super.getLocale());
                                break;
                        case 1 : // FTYPE_Default
                                // The default type is built from the panel's default pattern, with
                                // the same second argument that custom patterns use.
                                m_viewFormat = new ViewFormat(m_numberPanel.getDefaultFormat(), 1);
                                m_viewFormat.setLocale(super.getLocale());
                                break;
                        case 2 : // FTYPE_NUMBER
                                m_viewFormat = new ViewFormat();
                                m_viewFormat.setLocale(super.getLocale());
                                m_viewFormat.setNumberType(0);
                                // m_numType is set before setNegativeFormat below so that the
                                // number negative format is chosen.
                                m_numType = 0;
				setDecimalPlaces(m_numberPanel.getDecimalPlaces());
				setThousandSeparator(m_numberPanel.isShowThousandSeparator());
				setScale(m_numberPanel.isScale());
				setNegativeFormat(m_numberPanel.getNegativeFormat());
                                break;
                        case 3 : // FTYPE_CURRENCY
                                m_viewFormat = new ViewFormat();
                                m_viewFormat.setLocale(super.getLocale());
                                m_viewFormat.setNumberType(1);
                                // m_numType must be 1 before setNegativeFormat below so that the
                                // currency negative format is chosen.
                                m_numType = 1;
				// This calls setDollarSign, which refreshes the text before decimals, separator
				// and scale are applied. The final updateText in processEvent shows the complete
				// result.
				setCurrencySymbolUsed(m_numberPanel.isShowCurrencySymbol());
				setDecimalPlaces(m_numberPanel.getDecimalPlaces());
				setThousandSeparator(m_numberPanel.isShowThousandSeparator());
				setScale(m_numberPanel.isScale());
				setNegativeFormat(m_numberPanel.getNegativeFormat());
                                break;
                        case 4 : // FTYPE_PERCENT
                                m_viewFormat = new ViewFormat();
                                m_viewFormat.setLocale(super.getLocale());
                                m_viewFormat.setNumberType(2);
                                m_numType = 2;
				setDecimalPlaces(m_numberPanel.getDecimalPlaces());
                                // Percent takes only the decimal places from the panel. Separator,
                                // scale and negative format keep the ViewFormat defaults.
                                break;
                        case 5 : // FTYPE_CUSTOM
				// The format is built from the panel's current custom pattern string.
				setNumberCustomType(m_numberPanel.getCurrentCustomPatternString());
                                break;
			case 6 : // FTYPE_NONE
				m_viewFormat = new ViewFormat();
				m_viewFormat.setLocale(super.getLocale());
				break;
                }
        }
	private void setNumberCustomType(String customString)
	{
		try
		{
                        // If the pattern is rejected, the previous m_viewFormat stays in use.
                        m_viewFormat = new ViewFormat(customString, 1);
                        m_viewFormat.setLocale(super.getLocale());
                }
		catch(Exception exception)
                {}
	}	
        /* Sets the currency symbol to be used.
				 	* @param which_dollarSign A string that represents the currency symbol to be used.
         */
        private void setDollarSign(String which_dollarSign)
        {
		m_viewFormat.setCurrencySymbol(which_dollarSign);
		m_viewFormat.setCurrencySymbolUsed(true);
		// Any currency symbol change switches both the format and m_numType to currency.
		m_viewFormat.setNumberType(1);	
		m_numType = 1;
		updateText();
	

        }

        /* Sets how a positive value is displayed for Currency format.
         * @param posFormat An integer value that represents how a positive value is displayed.
         */
        private void setPositiveFormat(int posFormat)
        {
                m_viewFormat.setPosCurFmt(posFormat);
		updateText();
        }

        /* Sets whether to use the currency symbol in number format during preview.
         * @param isShown - A boolean value that indicates whether the currency symbol will be
	 * shown or not.
         */
        private void setCurrencySymbolUsed(boolean isShown)
        {
                m_viewFormat.setCurrencySymbolUsed(isShown);
		if (isShown)
			setDollarSign(m_numberPanel.getDollarSign());
		else
			setDollarSign("");
		updateText();
	
	}

       /* Sets the format which will be used to parse the preview text.
         * @param date_format - A string that contains the format to parse some text.
         */
        private void setDateFormatChanged(String date_format)
        {
		if (m_viewFormat == null)
                	m_viewFormat = new ViewFormat();
		m_viewFormat.setOracleDateFormat(date_format);
        }

        /* Sets a new ResourceBundle object from the specified Locale object.
         * @param locale The specified Locale object.
         */
        private void updateResourceBundle(Locale locale)
        {
                // A null locale falls back to the default-locale bundles.
                if (locale != null)
                {
                        rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
                       	rUtilBundle = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle", locale);
		}
		else
		{
                        rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
                       	rUtilBundle = ResourceBundle.getBundle("oracle.dss.util.resource.UtilBundle");
		}
        }



        /* Sets a new Locale object.
         * @param locale A new Locale object.
         */
        public void setLocale(Locale locale)
        {
                super.setLocale(locale);
                // After this, the bundles and the current format follow the new locale. Formats
                // built later read super.getLocale(), so they follow it as well.
                updateResourceBundle(locale);
                if (m_viewFormat != null)
                        m_viewFormat.setLocale(locale);
        }

	/* The ViewFormat object.*/
	private ViewFormat m_viewFormat = null;
	/* The original text to preview.*/
	private String m_sampleString;
        /* The ResourceBundle associated with a specific Locale object. */
        private ResourceBundle rBundle = null;
        /* The ResourceBundle associated with a specific Locale object. */
        private ResourceBundle rUtilBundle = null;
	/* The current number format type*/
	private int m_numType = 0;
	/*  A  flag to indicate whether to give negative value red colors in Fixed or Currency 
	 *  type. */
	private boolean negRed = false;
	/* Whether the red foreground is currently applied, and the foreground it replaced. */
	private boolean m_redApplied = false;
	private Color m_savedForeground = null;
	/* A boolean to indicate whether the previewed text is a Date format.*/
	private boolean isDateFormat = false;
	/* The Characters used for Thousand separator.*/
	private char m_thousandSeparator = 0, m_noThousandSeparator = 0;
	/* The NumberFormatPanel object that this panel links to.*/
	protected NumberFormatPanel m_numberPanel = null;
	/* The BIFontPane object that this panel links to.*/
	protected BIFontPane m_fontPane = null;

}
