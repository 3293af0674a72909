package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.chooser.color.ColorGrid;
import oracle.bali.ewt.chooser.font.FontPane;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.help.HelpContext;

/**
 * <code>FontPanel</code> provides a GUI, built on a <code>FontPane</code>,
 * for editing the font settings of a <code>ViewStyle</code>.
 */
public class FontPanel extends JPanel implements PropertyChangeListener, HelpContext
{
	/**
	 * Fired with the checkbox's old and new boolean values whenever the Wrap Words checkbox
	 * changes state.
	 */
	public static final String PROPERTY_FONTPANEL_WRAP_WORDS = "Wrap Words";

	protected String m_translatedText;
	protected JCheckBox m_chkWrapWords;
	/**
	 * False only while a BackgroundColor event is being pushed into the pane, so any
	 * fontBackgroundColor event the pane raises meanwhile is neither re-fired nor counted as a
	 * user change.
	 */
	private boolean _flag = true;
	protected boolean m_wrapWordsState;
	/**
	 * Property key for cancelled state
	 */
	public static final String PROPERTY_CANCELLED = "fontDialogCancelled";

	/**
	 * Loads only the ViewStyle values whose "used" flag is set, and the rest start unset in the
	 * pane. INIT_IGNORE_USEBIT loads every value regardless.
	 */
	public static final int INIT_USEBIT = 0;

	public static final int INIT_IGNORE_USEBIT = 1;

	private int m_initState = INIT_USEBIT;

	protected String   m_fontName;

	protected int      m_fontStyle;
	protected ViewStyle      m_viewStyle;
	protected JButton  m_fontButton;
	protected Font     m_font = null;
	/**
	 * After construction and pane events this holds the pane's code (-1, 0, 2, 4 or 10), not a
	 * SwingConstants value. setHorizontalAlignment stores whatever it is given.
	 */
	protected int      m_horizontalAlignment;
	protected int      m_verticalAlignment;
	protected FontPane m_fontPane = null;
	protected boolean  m_underline = false;
	protected int      m_fontsize;
	protected Color    m_foreground = Color.black;
	protected Color    m_background = null;
	/**
	 * These masks are applied to the pane in constructPanel and again by their setters.
	 */
	protected int      m_visibleStyle = 15;
	protected int      m_visibleAlignment = 478;
	protected int      m_visibleColor = 3;
	
	protected Locale  m_locale = null;
	
	protected String m_strHelpContextID;
	protected boolean m_bHelpEnabled;

	/**
	 * Represents the current dialog title
	 */
	private String m_dialogTitle = "";
	private ItemListener m_itemListener;
	private boolean panelShow = false;

	/**
	 * Class constructor
	 * @param viewStyle the ViewStyle object
	 */
	public FontPanel(ViewStyle viewStyle)
	{
		// constructPanel must run first, because _initFontPane writes into m_fontPane and
		// m_chkWrapWords, which constructPanel creates.
		super();
		m_viewStyle = viewStyle;
		constructPanel();
                _initFontPane();
	}

	/**
	 * Class constructor
	 * @param viewStyle the ViewStyle object
	 * @param initState INIT_USEBIT or INIT_IGNORE_USEBIT
	 */
	public FontPanel(ViewStyle viewStyle, int initState)
	{
		super();
		m_viewStyle = viewStyle;
		m_initState = initState;
		constructPanel();
                _initFontPane();
	}

	/** private resource bundle for this class */
	private ResourceBundle rBundle = null;


	/**
	 * Creates the various pieces of this panel, lays them out,
	 * and sets their properties.
	 */
	private void constructPanel()
	{
                // m_locale is still null here, so the bundle comes from the default locale.
                updateResourceBundle(m_locale);
                
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.setBorder(new EmptyBorder(10, 10, 10, 10));

		// Always a TransparentFontPane, which setCustomColorsEnabled relies on when it casts
		// m_fontPane.
		m_fontPane = new TransparentFontPane();
		// set the mask to what specifies what will be shown on the GUI
		m_fontPane.setStyleButtonMask(m_visibleStyle);
		m_fontPane.setAlignmentButtonMask(m_visibleAlignment);
		m_fontPane.setColorComponentMask(m_visibleColor);
		m_fontPane.setPreviewAreaVisible(false);
		m_fontPane.setWidthVisible(false);
		m_fontPane.getFontBackgroundColorChoice().setColorPalette(
			ColorGrid.getColorPalette(2));
		// Lets the background choice hold null, which this class treats as a transparent
		// background.
		m_fontPane.getFontBackgroundColorChoice().setTransparentAllowed(
			true);
		m_fontPane.getFontColorChoice().setColorPalette(
			ColorGrid.getColorPalette(2));
		if (m_locale != null)
                {
			m_fontPane.setLocale(m_locale);
                }
		this.add(m_fontPane);
		m_fontPane.setAlignmentX(LEFT_ALIGNMENT);
		// From here every pane change reaches propertyChange, which re-fires it from this panel.
		m_fontPane.addPropertyChangeListener(this);

                m_translatedText = rBundle.getString("WrapWords");
                // The bundle text carries a mnemonic marker. The label shows the text with it
                // stripped, and the key code comes from the marked character.
                m_chkWrapWords = new JCheckBox(StringUtils.stripMnemonic(m_translatedText));
		m_chkWrapWords.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

                // Keeps m_wrapWordsState in step with the checkbox and fires
                // PROPERTY_FONTPANEL_WRAP_WORDS. cleanUp removes this listener.
                m_itemListener = new java.awt.event.ItemListener() {
                    public void itemStateChanged(java.awt.event.ItemEvent itemEvent)
                    {
                        if (itemEvent.getStateChange() == ItemEvent.SELECTED)
                        {
                            m_wrapWordsState = true;
                            FontPanel.this.firePropertyChange(PROPERTY_FONTPANEL_WRAP_WORDS, false, true);
                        }
                        else {
                            m_wrapWordsState = false;
                            FontPanel.this.firePropertyChange(PROPERTY_FONTPANEL_WRAP_WORDS, true, false);
                        }
                    }
                };

		m_chkWrapWords.addItemListener(m_itemListener);
                m_fontPane.setExtraComponent(m_chkWrapWords);
		m_chkWrapWords.setAlignmentX(LEFT_ALIGNMENT);
                this.add(Box.createVerticalGlue());
                // Becomes true only after the pane itself reports a non-null fontBackgroundColor,
                // and apply() touches the ViewStyle background only then.
                m_backgroundColorChanged = false;
	}


        /**
	 * This method detaches the itemListener to the Wrap Words Checkbox
	 */

        public void cleanUp()
        {
            // After this the checkbox no longer updates m_wrapWordsState or fires Wrap Words
            // events, but apply() still reads the checkbox directly.
            m_chkWrapWords.removeItemListener(m_itemListener);
            m_itemListener = null;
        }

        /**
          * Converts a BALI horizontal alignment value to a swing alignment value.
          * @param ewtAlign a BALI alignment value
          * @return an swing UI alignment value
          */
        protected int convertBaliHAlignmentToSwing(int ewtAlign)
        {
          // Maps the pane's codes 2, 4 and 10 to LEFT, RIGHT and LEADING. Any other value,
          // including 0 and the unset value -1, becomes CENTER, so callers check for -1 first.
          int dvUiAlign = SwingConstants.CENTER;
          switch (ewtAlign)
          {
            case 2:
              dvUiAlign = SwingConstants.LEFT;
              break;
            case 4:
              dvUiAlign = SwingConstants.RIGHT;
              break;
            case 10:
              dvUiAlign = SwingConstants.LEADING;
              break;
          }
          return dvUiAlign;
        }
        
        /**
          * Converts a BALI vertical alignment value to a swing alignment value.
          * @param ewtAlign a BALI alignment value
          * @return an swing UI alignment value
          */
        protected int convertBaliVAlignmentToSwing(int ewtAlign)
        {
          // Maps 1 and 3 to TOP and BOTTOM. Any other value, -1 included, becomes CENTER.
          int dvUiAlign = SwingConstants.CENTER; // the default
          switch (ewtAlign)
          {
            case 1:
              dvUiAlign = SwingConstants.TOP;
              break;
            case 3:
              dvUiAlign = SwingConstants.BOTTOM;
              break;
          }
          return dvUiAlign;
        }


        /* Help Context Interface Section */

        /**
         * Get the help context ID
         *
         * @return    Returns the help context ID of the UI component.
         */

        public String getHelpContextID()
        {
          return getClass().getName();
        }

        /**
         * Set the help context ID of the UI component.
         *
         * @param   str   The help context ID of the UI component.
         */

        public void setHelpContextID(String str)
        {
          this.m_strHelpContextID = str;
        }

        /**
        * Enables or disables the help context for this UI component.
        *
        * @param   b  Pass true to enable, false otherwise.
        */

        public void setHelpEnabled(boolean b)
        {
          m_bHelpEnabled = b;
        }

        /**
        * returns true if the help context is enabled
        *
        * @return  boolean
        */

        public boolean isHelpEnabled()
        {
          return m_bHelpEnabled;
        }

         /**
          * Revalidates and sizes this panel once it has been added
          * to a container.
          */
 	public void addNotify()
        {
            super.addNotify ();
            this.revalidate();
            // Requests 500 by 500 each time the panel is added to a container.
            this.resize(new Dimension(500, 500));

        }
        
        /**
         * Gets the font pane used to choose the font.
         * @return the <code>FontPane</code> used to choose the font.
         */
        public FontPane getFontPane()
        {
                return m_fontPane;
        }


    	/**
    	 * Relays pane changes as property changes of this panel and caches each value in its
    	 * field. Alignment events carry the new value converted to SwingConstants, while the
    	 * cached field keeps the pane's code.
    	 */
    	public void propertyChange(PropertyChangeEvent evt)
	{
        	String property;

		property = evt.getPropertyName();
		if (property == "fontHorizontalAlignment")
		{
			m_horizontalAlignment = m_fontPane.getFontHorizontalAlignment();
			int m_align = this.convertBaliHAlignmentToSwing
										(((Integer)evt.getNewValue()).intValue());
			firePropertyChange(
						property, 
			                        ((Integer)evt.getOldValue()).intValue(),
	                        	        m_align);
		}
		else if (property == "fontVerticalAlignment")
		{
			m_verticalAlignment = m_fontPane.getFontVerticalAlignment();
			int m_align = this.convertBaliVAlignmentToSwing
										(((Integer)evt.getNewValue()).intValue());
			firePropertyChange(
						property, 
			                        ((Integer)evt.getOldValue()).intValue(),
	                        	        m_align);
		}
        	else if (evt.getPropertyName().equals("BackgroundColor"))
        	{
            		// Pushes an outside background into the pane. The fontBackgroundColor branch
            		// below sees _flag false during this call and stays silent.
            		_flag = false;
            		m_background = (Color)evt.getNewValue();
			m_fontPane.setFontBackgroundColor(m_background);
            		_flag = true;
        	}

		else 
		{
			if (property == "fontName")
				m_fontName = m_fontPane.getFontName();
			if (property == "fontSize")
				m_fontsize = m_fontPane.getFontSize();
			if (property == "fontStyle")
				m_fontStyle = m_fontPane.getFontStyle();
			if (property == "fontColor")
				m_foreground = m_fontPane.getFontColor();
			if (property == "fontBackgroundColor")
			{
				// The cache is always refreshed, but the event is re-fired and the change flag set
				// only when the change came from the pane itself, not from the BackgroundColor
				// branch.
				m_background = m_fontPane.getFontBackgroundColor();
                                if (_flag == true)
                                {
				    firePropertyChange(property, evt.getOldValue(),
                					   evt.getNewValue());
                                    if (m_background != null)
                                    {
                                        m_backgroundColorChanged = true;
                                    }
                                }
                                // Returns so the shared firePropertyChange below does not fire
                                // this event a second time.
                                return;
			}

  	 		// Every other pane property, known or not, is passed on unchanged.
  	 		firePropertyChange(property, evt.getOldValue(),
	                           evt.getNewValue());
		}
	}

	/**
	 * Sets the mask as to what buttons are to be shown on the FontPane GUI
	 * @param mask mask specifies what buttons to show
	 * @see FontPane
	 */
	public void setStyleButtonMask(int mask)
	{
		// Stores the mask and passes it on to the pane.
		m_visibleStyle = mask;
		m_fontPane.setStyleButtonMask(m_visibleStyle);
	}

	/**
	 * Sets the mask as to what buttons are to be shown on the FontPane GUI
	 * @param mask mask specifies what buttons to show
	 * @see FontPane
	 */
	public void setAlignmentButtonMask(int mask)
	{
		m_visibleAlignment = mask;
		m_fontPane.setAlignmentButtonMask(m_visibleAlignment);
	}

	/**
	 * Sets the mask as to what buttons are to be shown on the FontPane GUI
	 * @param mask mask specifies what buttons to show
	 * @see FontPane
	 */
	public void setColorComponentMask(int mask)
	{
		m_visibleColor = mask;
		m_fontPane.setColorComponentMask(m_visibleColor);
	}

	/**
	 * Returns the foreground color set in the FontPane dialog.
	 * If the user did not set the foreground in the FontPane, the default
	 * color is the foreground color when the FontPane dialog was first
	 * shown.
	 * @return the foreground color
	 */
	public Color getComponentForeground()
	{
		return m_foreground;
	}

	/**
	 * Sets the initial foreground for the FontPane dialog.
	 * @param color
	 */
	public void setComponentForeground(Color color)
	{
	    m_foreground = color;
	}

	/**
	 * Returns the background color.
	 * If the user did not select the background color in the FontPane
	 * dialog, the default color is the background color when the
	 * FontPane dialog was first shown.
	 * @return the background color
	 */
	public Color getComponentBackground()
	{
		return m_background;
	}

	/**
	 * Sets the background color.
	 * @param color
	 */
	public void setComponentBackground(Color color)
	{
		m_background = color;
	}

	/**
	 * Returns the current Font from the FontPane
	 * @return the font set in the FontPane dialog
	 */
	public Font getComponentFont()
	{
		// Reads the pane each time, so a font given to setComponentFont is overwritten here.
		m_font = m_fontPane.getCurrentFont();
		return m_font;
	}

	/**
	 * Sets the initial font for the FontPane dialog.
	 * @param font
	 */
	public void setComponentFont(Font font)
	{
	    m_font = font;
	}

	/**
	 * Returns the underline style selected in the FontPane
	 * @return boolean true if underline selected, false otherwise
	 */
	public boolean isUnderlineStyle()
	{
		// Bit 4 is underline and bit 8 strikethrough, alongside Font.BOLD (1) and Font.ITALIC (2).
		// These checks read m_fontStyle, cached from fontStyle events, while getFontStyle reads
		// the pane directly.
		if ((m_fontStyle & 4) != 0)
			return true;
            	else
			return false;

	}

	/**
	 * Returns the strikethrough style selected in the FontPane
	 * @return boolean true if selected, false otherwise
	 */
	public boolean isStrikeThroughStyle()
	{
		if ((m_fontStyle & 8) != 0)
	    		return true;
	    	else
	    		return false;
	}

	/**
	 * Returns the bold style selected in the FontPane
	 * @return boolean true if selected, false otherwise
	 */
    	public boolean isBoldStyle()
    	{
		if ((m_fontStyle & Font.BOLD) != 0)
	    		return true;
	    	else
	    		return false;
    	}

	/**
	 * Returns the italic style selected in the FontPane
	 * @return boolean true if selected, false otherwise
	 */
	public boolean isItalicStyle()
	{
		if ((m_fontStyle & Font.ITALIC) != 0)
	    		return true;
	    	else
	    		return false;
	}

	/**
	 * Gets the font style from the font pane
	 * @return int containing style bits OR'd together
	 */

	public int getFontStyle()
	{
		return m_fontPane.getFontStyle();
	}

	/**
	 * Returns the horizontal alignment selected in the FontPane
	 * @return int containing horizontal alignment value
	 */
	public int getHorizontalAlignment()
	{
		return m_horizontalAlignment;
	}

	/**
	 * Sets the horizontal alignment.
	 * @param horizontalAlignment
	 */
	public void setHorizontalAlignment(int horizontalAlignment)
	{
		m_horizontalAlignment = horizontalAlignment;
	}

	/**
	 * Returns the current vertical alignment value selected from the
	 * FontPane
	 * @return int the vertical alignment
	 */
	public int getVerticalAlignment()
	{
		return m_verticalAlignment;
	}

	/**
	 * Returns the current word wrap state
	 * @return boolean true if word wrap is enabled
	 */
         public boolean getWrapWordsState()
         {
             return m_wrapWordsState;
         }

        /**
         * Gets the font name
         * @return String containing font name
         */
	public String getFontName()
	{
		return m_fontName;
	}

	/**
	 * Gets the font size
	 * @return int containing integer
	 */
	public int getFontSize()
	{
		return m_fontsize;
	}

    	/**
	 * Sets the initial vertical alignment for the FontPane dialog.
	 * @param verticalAlignment
	 */
	public void setVerticalAlignment(int verticalAlignment)
	{
	    m_verticalAlignment = verticalAlignment;
	}

	/**
	 * applies the settings of this FontPanel to the ViewStyle
	 */
	public void apply()
	{
		boolean b;
		// Writes only values that differ, so the ViewStyle gets no setter call for unchanged
		// settings. A null font name, size -1 or alignment -1 means "not set" in the pane and
		// leaves the ViewStyle value as it is.
		if (m_fontPane.getFontName()!=null && !m_viewStyle.getFontName().equals(m_fontPane.getFontName()))
			m_viewStyle.setFontName(m_fontPane.getFontName());
		if (m_fontPane.getFontSize()!=-1 && m_viewStyle.getFontSize()!= m_fontPane.getFontSize())
			m_viewStyle.setFontSize(m_fontPane.getFontSize());
		// Colors are compared by RGB value, so a different Color object with the same value is not
		// written.
		if (m_viewStyle.getForeground().getRGB()!=m_fontPane.getFontColor().getRGB())
			m_viewStyle.setForeground(m_fontPane.getFontColor());
                // The background is left alone unless the user picked one in the pane. Once
                // picked, a null choice (transparent) clears the ViewStyle background.
                if (m_backgroundColorChanged)
                {
                    if (m_fontPane.getFontBackgroundColor() != null)
                    {
                        if (m_viewStyle.getBackground() == null || m_viewStyle.getBackground().getRGB() != m_fontPane.getFontBackgroundColor().getRGB())
                              m_viewStyle.setBackground(m_fontPane.getFontBackgroundColor());
                    }
                    else
                        m_viewStyle.setBackground(null);
                }
		// Example: style 5 is bold plus underline, so bold and underline are set and italic and
		// strikethrough cleared.
		int style = m_fontPane.getFontStyle();
		b = (style & Font.BOLD) != 0;
		if (m_viewStyle.isFontBold()!=b)
		    m_viewStyle.setFontBold(b);
		b = (style & Font.ITALIC) != 0;
		if (m_viewStyle.isFontItalic()!=b)
		    m_viewStyle.setFontItalic(b);
		b = (style & 4)!=0;
		if (m_viewStyle.isUnderline()!=b)
			m_viewStyle.setUnderline(b);
		b = (style & 8)!=0;
		if (m_viewStyle.isStrikeThrough()!=b)
			m_viewStyle.setStrikeThrough(b);
		// -1 is skipped before conversion, because the converter would turn it into CENTER.
		if (m_fontPane.getFontHorizontalAlignment()!=-1)
		{
			int intX = convertBaliHAlignmentToSwing(m_fontPane.getFontHorizontalAlignment());
			if (m_viewStyle.getHorizontalAlignment()!=intX)
				m_viewStyle.setHorizontalAlignment(intX);
                                              
		}
		if (m_fontPane.getFontVerticalAlignment()!=-1)
		{
			int intX = convertBaliVAlignmentToSwing(m_fontPane.getFontVerticalAlignment());
			if (m_viewStyle.getVerticalAlignment()!=intX)
				m_viewStyle.setVerticalAlignment(intX);
		}
		// Read from the checkbox rather than m_wrapWordsState, so it still holds after cleanUp.
		if (m_viewStyle.isWordWrapEnabled() != m_chkWrapWords.isSelected())
		{
            	    m_viewStyle.setWordWrapEnabled(m_chkWrapWords.isSelected());
		}
	}

	/**
	 * gets the view style used by this font panel
	 * 
	 * @return the view style (ViewStyle object)
	 */
	public ViewStyle getViewStyle()
	{
		return m_viewStyle;
	}

    /**
     * Overrides JComponent.setLocale().  Fixes the limitation of the 
     * setLocale() method in the JComponents, which would not propagate 
     * down the hierarchy of the containers.
     * 
     * @param l the new locale
     */
    public void setLocale(Locale l)
    {
        // The null checks below cover a call made before constructPanel has created the
        // components.
        super.setLocale(l);
        m_locale = l;
        // reload resource bundle
        updateResourceBundle(l);
        // update font pane
        if (m_fontPane != null)
        {
            m_fontPane.setLocale(l);
        }
        // update checkbox
        if (m_chkWrapWords!=null)
        {
            // Only the label text is refreshed, and the mnemonic key stays as set in
            // constructPanel.
            m_chkWrapWords.setText(StringUtils.stripMnemonic(rBundle.getString("WrapWords")));
        }
        // force it to re-layout and repaint
        revalidate();
    }


    /**
      * Enables or disables custom colors in the font and background color choices.
      * @param show true to enable custom colors
      */
    public void setCustomColorsEnabled(boolean show)
    {
      TransparentFontPane pp = (TransparentFontPane)m_fontPane;
      pp.setCustomColorsEnabled(show);
    }
    
    /**
     * Copies the ViewStyle into the pane and the cached fields. Under INIT_USEBIT, name, size,
     * background and both alignments load only when the ViewStyle marks them used, otherwise they
     * start unset (null, -1, null, -1, -1). Style, foreground and word wrap always load.
     */
    private void _initFontPane()
    {
        int fontStyle;

        if (this.m_initState != INIT_USEBIT ||
                 this.m_viewStyle.isFontNameUsed() == true)
        {
                m_fontName = this.m_viewStyle.getFontName();
                m_fontPane.setFontName(m_fontName);
        }
        else {
            m_fontName = null; 
            m_fontPane.setFontName(m_fontName);
        }
        if (this.m_initState != INIT_USEBIT ||
                 this.m_viewStyle.isFontSizeUsed() == true)
        {
                m_fontsize = this.m_viewStyle.getFontSize();
                m_fontPane.setFontSize(m_fontsize);
        }
        else {
                m_fontsize = -1;
                m_fontPane.setFontSize(m_fontsize);
        }
                        // set the style
        fontStyle = 0;
        // Converts ViewStyle style bits into the pane's bits, which apply() reads back with
        // Font.BOLD, Font.ITALIC, 4 and 8.
        int bits = m_viewStyle.getFontStyle();
        if ((bits & 9) != 0)
        {
            fontStyle |= Font.BOLD;
        }
        if ((bits & 0xa) != 0)
        {
            fontStyle |= Font.ITALIC;
        }
        if (m_viewStyle.isUnderline())
        {
            fontStyle |= 4;
        }
        if (m_viewStyle.isStrikeThrough())
        {
            fontStyle |= 8;
        }
                
        m_fontPane.setFontStyle(fontStyle);
        m_fontStyle = fontStyle;

                
        m_foreground = this.m_viewStyle.getForeground();
        m_fontPane.setFontColor(m_foreground);
                
        if (this.m_initState != INIT_USEBIT ||
                 this.m_viewStyle.isBackgroundUsed() == true)
        {
                m_background = this.m_viewStyle.getBackground();
                m_fontPane.setFontBackgroundColor(m_background);
        }
        else {
                m_background = null;
                m_fontPane.setFontBackgroundColor(m_background);
                        
        }
        // set alignment
        if (this.m_initState != INIT_USEBIT ||
                 this.m_viewStyle.isHorizontalAlignmentUsed() == true)
        {
            m_horizontalAlignment =  m_viewStyle.getHorizontalAlignment();
            // Swing value to pane code: LEFT 2, CENTER 0, RIGHT 4, LEADING 10. Any other value
            // falls back to 0.
            int hAlign = 0;
            switch(m_horizontalAlignment)
            {
                case SwingConstants.LEFT:
                    hAlign = 2;
                    break;
                case SwingConstants.CENTER:
                    hAlign = 0;
                    break;
                case SwingConstants.RIGHT:
                    hAlign = 4;
                    break;
                case SwingConstants.LEADING:
                    hAlign = 10;
                    break;
            }
            m_fontPane.setFontHorizontalAlignment(hAlign);
            // The cached field keeps the pane code, not the Swing value read above.
            m_horizontalAlignment = hAlign;
        }
        else {
            m_horizontalAlignment = -1;
            m_fontPane.setFontHorizontalAlignment(m_horizontalAlignment);
        }
        if (this.m_initState != INIT_USEBIT ||
                 this.m_viewStyle.isVerticalAlignmentUsed() == true)
        {
            m_verticalAlignment =  m_viewStyle.getVerticalAlignment();
            // TOP 1, CENTER 0, BOTTOM 3. Any other value falls back to 0.
            int vAlign = 0;
            switch(m_verticalAlignment)
            {
                case SwingConstants.TOP:
                    vAlign = 1;
                    break;
                case SwingConstants.CENTER:
                    vAlign = 0;
                    break;
                case SwingConstants.BOTTOM:
                    vAlign = 3;
                    break;
            }
            m_fontPane.setFontVerticalAlignment(vAlign);
            m_verticalAlignment = vAlign;
        }
        else {
            m_verticalAlignment = -1;
            m_fontPane.setFontVerticalAlignment(m_verticalAlignment);
        }
        if (m_viewStyle.isWordWrapEnabled() == true)
        {
            // The item listener is already attached, so this can fire a Wrap Words event, but no
            // outside listener can be registered during construction. m_wrapWordsState is set
            // directly as well.
            m_chkWrapWords.setSelected(true); 
            m_wrapWordsState = true;
        }
        else { 
            m_chkWrapWords.setSelected(false); 
            m_wrapWordsState = false;
        }
    }

	// Font pane that keeps a transparent background selected and can show custom colors.
	class TransparentFontPane extends FontPane
	{
		public void addNotify()
		{			
			// Read before super.addNotify, whose setup may change the selected background. A null
			// color is then reselected as transparent afterwards.
			boolean transparent = (getFontBackgroundColor() == null);
			super.addNotify();		
			// set transparent selected after add notify
			if (transparent)
				getFontBackgroundColorChoice().setSelectedColor(null);		
			
		}   
		/**
		 * Adds predefined colors for background and foreground.
		 *  
		 * @param show true to add predefined colors to background and foreground list of colors.
		 */
		public void setCustomColorsEnabled(boolean show)
		{
			// Both the background and the font color choices are switched together. Turning off
			// drops their custom palettes by setting them to null.
			if (show)  
			{
				getFontBackgroundColorChoice().setEditAllowed(true);
				getFontBackgroundColorChoice().setCustomColorPalette(
						_createCustomPalette(getFontBackgroundColorChoice()));
				getFontBackgroundColorChoice().getColorPalettePane().setCustomColorsVisible(true);
				getFontBackgroundColorChoice().getColorPalettePane().setEditVisible(true);
				
				getFontColorChoice().setEditAllowed(true);
				getFontColorChoice().setCustomColorPalette(
						_createCustomPalette(getFontColorChoice()));
				getFontColorChoice().getColorPalettePane().setCustomColorsVisible(true);
				getFontColorChoice().getColorPalettePane().setEditVisible(true);
			}
			else  // turn off custom colors
			{
				getFontBackgroundColorChoice().setEditAllowed(false);
				getFontBackgroundColorChoice().setCustomColorPalette(null);
				getFontBackgroundColorChoice().getColorPalettePane().setCustomColorsVisible(false);
				getFontBackgroundColorChoice().getColorPalettePane().setEditVisible(false);
				
				getFontColorChoice().setEditAllowed(false);
				getFontColorChoice().setCustomColorPalette(null);
				getFontColorChoice().getColorPalettePane().setCustomColorsVisible(false);
				getFontColorChoice().getColorPalettePane().setEditVisible(false);
			}
		}

    
		private TwoDModel _createCustomPalette(final ColorChoice colorChoice)
		{
			// The custom grid is as wide as the current palette. For example, an 8-column palette
			// gets an 8 by 2 custom grid.
			TwoDModel base = colorChoice.getColorPalette();
			// create map for 2 extra rows
			return new ArrayTwoDModel(base.getColumnCount(), 2);
		}
	}

    private void updateResourceBundle(Locale l)
    {
        // A null locale loads the bundle for the default locale.
        if (l != null)
        {
            rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", l);
        }
        else {
            rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
        }        
    }
	/**
	 * Declared here, but like every field initializer it is set before the constructor body runs.
	 */
	private boolean m_backgroundColorChanged = false;

}
// EOF
