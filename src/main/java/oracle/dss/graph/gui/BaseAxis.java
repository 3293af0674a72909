/*
 * Builds the shared Swing editor for one graph axis: a show-axis checkbox, a token insert button
 * and a font button above a title text field, then a line-thickness list and a line-color chooser,
 * and an options label area at the bottom. User edits arrive through the listener methods, which
 * send each one on as a property change event and set a per-setting "changed" flag. Font edits are
 * held as old/new pairs and fired only when a "fontDialogCancelled" event with value false
 * arrives; a true value drops them. setGraph binds the panel to another graph and clears the
 * flags, and cleanUp detaches the listeners.
 */
package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.Graph;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.gui.LimitedTextDocument;
import oracle.dss.util.gui.ViewTextField;

/**
 * Abstract base for the axis panels; m_mainPanel, m_label, m_graph and m_componentListener are
 * inherited from BasePanel, and this class registers itself as the listener for its own child
 * components.
 */
abstract public class BaseAxis extends BasePanel
  implements PropertyChangeListener,
	     ItemListener,
	     ActionListener,
             CaretListener {

  
    /**
     * Builds every child component and computes the fixed size that getPreferredSize returns.
     * Listeners are attached only at the very end, so the setup calls on the components below
     * never reach the handlers.
     */
    public BaseAxis(Graph graph)
    {
	super( graph);
    // Field initializers run only after super() returns, so a setLocale made from inside the
    // BasePanel constructor still sees false and skips touching rBundle and m_insert, which don't
    // exist yet.
    m_bSuperCalled  = true;
    // rBundle has to be loaded here, before the labels below read their text from it.
    updateResourceBundle( graph.getLocale() );
    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));

    m_showAxis = new JCheckBox();
    m_showAxis.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    m_token = graph.getTokenSubstitution();
    // With no token substitution the insert button is built with an empty item list.
    m_insert            = new InsertButton(m_token != null ? m_token.getListItems() : new String[0]);


     // Fix the button tokens in the insert menu
    if  (m_token != null)
    {
        // tokenArray ends up holding the token form of each display item, and it is handed to the
        // title's LimitedTextDocument; with no substitution it stays null.
        tokenArray = m_token.getListItems();
        for(int i=0;i<tokenArray.length;i++)
            tokenArray[i] = m_token.getToken(tokenArray[i]);
    }

    m_insert.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    m_fontButton = new FontButton();
    m_fontButton.setCustomColorsEnabled(graph.isCustomColorsEnabled());

    m_fontButton.setAlignmentY(Component.BOTTOM_ALIGNMENT);

    initTitleFontButton(m_fontButton);

    m_fontButton.setPaneLocale(graph.getLocale());
    m_insert.setLocale( graph.getLocale());
    m_insert.setType(0);

    // The new controls copy m_label's foreground so their text color matches the panel label.
    m_showAxis.setForeground(m_label.getForeground());

    m_insert.setForeground(m_label.getForeground());
    m_fontButton.setForeground(m_label.getForeground());

    JPanel jtpShowPanel = new JPanel();
    jtpShowPanel.setLayout(new BoxLayout(jtpShowPanel, BoxLayout.X_AXIS));
    jtpShowPanel.add(m_showAxis);
    JPanel pnlGroup = new JPanel();
    pnlGroup.setLayout(new BoxLayout(pnlGroup, BoxLayout.X_AXIS));
    pnlGroup.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    pnlGroup.add(m_insert);
    pnlGroup.add(Box.createHorizontalStrut(10));
    pnlGroup.add(m_fontButton);
    JPanel tempPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    tempPanel.setAlignmentY(Component.BOTTOM_ALIGNMENT);
    tempPanel.add(pnlGroup);
    jtpShowPanel.add(tempPanel);
    // The row's preferred width is the checkbox plus the button group, and its height is the
    // taller of the two; the maximum keeps that height but allows the full screen width, so
    // BoxLayout can stretch the row sideways but never vertically.
    int x =  m_showAxis.getPreferredSize().width  + pnlGroup.getPreferredSize().width;
    int y =  Math.max( pnlGroup.getPreferredSize().height, m_showAxis.getPreferredSize().height  );
    jtpShowPanel.setPreferredSize( new Dimension( x, y) );
    jtpShowPanel.setMinimumSize( jtpShowPanel.getPreferredSize());
    jtpShowPanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width,
						      y));

    // Text area
    LimitedTextDocument itemdoc = new LimitedTextDocument(1024, tokenArray);
	// The title starts from the graph's UI footnote text, run through getTokenString when
	// substitution exists. The document holds at most 1024 characters, the same limit
	// actionPerformed checks.
	String title = m_token != null ? m_token.getTokenString(m_graph.getUIFootnote().getUnParseText())
	                               : m_graph.getUIFootnote().getUnParseText();

    m_axisTitle = new ViewTextField(itemdoc, title, 0);

    m_axisTitle.setComponentOrientation( getOrientation() );

    // The field prefers 400x25; its minimum equals that and its maximum keeps the 25 height, so
    // only its width can grow.
    m_axisTitle.setPreferredSize( new Dimension( 400, 25));
    m_axisTitle.setMinimumSize( m_axisTitle.getPreferredSize());
    m_axisTitle.setMaximumSize(new Dimension(
	getToolkit().getScreenSize().width,
	m_axisTitle.getPreferredSize().height));

    m_axisTitlePanel = new JPanel();
    m_axisTitlePanel.setLayout(new BoxLayout(m_axisTitlePanel,
		BoxLayout.Y_AXIS));
    m_axisTitlePanel.add(jtpShowPanel);
    m_axisTitlePanel.add(Box.createVerticalStrut(5));
    m_axisTitlePanel.add(m_axisTitle);


	// Width is the wider of the row and the field, and height is their sum plus the 5-pixel strut;
	// for example a 30-high row and a 25-high field give 60.
	x = Math.max(jtpShowPanel.getPreferredSize().width, m_axisTitle.getPreferredSize().width);

    y = jtpShowPanel.getPreferredSize().height + 5 + m_axisTitle.getPreferredSize().height;

    m_axisTitlePanel.setPreferredSize( new Dimension( x, y));
    m_axisTitlePanel.setMinimumSize( m_axisTitlePanel.getPreferredSize());
    m_axisTitlePanel.setMaximumSize(new Dimension(getToolkit().getScreenSize().width, y));

    m_axisLinePanel = new JPanel();
    m_axisLinePanel.setLayout(new BoxLayout(m_axisLinePanel,
						BoxLayout.Y_AXIS));

    m_lineLabel = new JLabel();

    m_optionsLabel = new JLabel();

    m_optionsLabelPanel = new JPanel();
    m_optionsLabelPanel.setLayout(new BoxLayout(m_optionsLabelPanel,
                                                    BoxLayout.Y_AXIS));
    m_optionsLabelPanel.add(m_optionsLabel);
    m_optionsLabelPanel.add(Box.createVerticalStrut(5));

    // Horizontal row holding the thickness label and list, followed by the color label and color
    // chooser.
    axisLinePanel= new JPanel();
    axisLinePanel.setLayout(new BoxLayout(axisLinePanel, BoxLayout.X_AXIS));


    // The bundle string carries a mnemonic marker: the label shows the stripped text and gets the
    // marked key as its mnemonic.
    m_axisLineLabel1= new JLabel(StringUtils.stripMnemonic(rBundle.getString("Line thickness")));
    m_axisLineLabel1.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Line thickness")));
    m_lineWidth = new LineWidth();
    m_lineWidth.setForeground(m_label.getForeground());

    // Binding the label means its mnemonic moves focus to the thickness list.
    m_axisLineLabel1.setLabelFor(m_lineWidth);

    m_lineWidthPanel= new JPanel();
    m_lineWidthPanel.setLayout(new BoxLayout(m_lineWidthPanel, BoxLayout.X_AXIS));
    m_lineWidthPanel.add(m_axisLineLabel1);
    m_lineWidthPanel.add(Box.createHorizontalStrut(12));
    m_lineWidthPanel.add(m_lineWidth);
    m_lineWidthPanel.add(Box.createHorizontalStrut(24));
    axisLinePanel.add(m_lineWidthPanel);

    m_axisLineLabel2 = new JLabel(StringUtils.stripMnemonic(rBundle.getString("Line color")));
    m_axisLineLabel2.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(rBundle.getString("Line color")));

    axisLinePanel.add(m_axisLineLabel2);
    axisLinePanel.add(Box.createHorizontalStrut(12));
    m_colorButton = new BIColorChoice();
    m_colorButton.setCustomColorsEnabled(graph.isCustomColorsEnabled());

    m_axisLineLabel2.setLabelFor(m_colorButton);

    axisLinePanel.add(m_colorButton);

    m_axisLinePanel.add(m_lineLabel);
    m_axisLinePanel.add(Box.createVerticalStrut(5));
    m_axisLinePanel.add(axisLinePanel);

    // Vertical order in the main panel: title block, a 15-pixel gap, line block, a second 15-pixel
    // gap, then the options label.
    m_mainPanel.add(m_axisTitlePanel );
    
    m_axisLineSeparatorPanel = new JPanel();
    m_axisLineSeparatorPanel.setLayout(new BoxLayout(m_axisLineSeparatorPanel, BoxLayout.Y_AXIS));
    m_axisLineSeparatorPanel.add(Box.createVerticalStrut(15));
	m_mainPanel.add(m_axisLineSeparatorPanel);

    m_mainPanel.add(m_axisLinePanel );
    m_optionSeparatorPanel = new JPanel();
    m_optionSeparatorPanel.setLayout(new BoxLayout(m_optionSeparatorPanel, BoxLayout.Y_AXIS));
    m_optionSeparatorPanel.add(Box.createVerticalStrut(15));

    m_mainPanel.add(m_optionSeparatorPanel);
    m_mainPanel.add(m_optionsLabelPanel);

    // Within a Y_AXIS BoxLayout the children are only aligned on the left edge when each one has
    // LEFT_ALIGNMENT.
    jtpShowPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_axisTitle.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_lineLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    axisLinePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_optionsLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
    m_optionsLabelPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

    int width = 0;
    int temp;

    // Width is the widest of the three blocks plus 10 pixels on each side; for example widths of
    // 420, 300 and 100 give 440.
    if (width < (temp = m_axisTitlePanel.getPreferredSize().width))  width = temp;
    if (width < (temp = m_axisLinePanel.getPreferredSize().width))   width = temp;
    if (width < (temp = m_optionsLabelPanel.getPreferredSize().width))   width = temp;
    width = width + 10+10;

    // Height adds the main panel, m_label, two 10-pixel margins and 15 more. The size is computed
    // once here, so anything added to m_mainPanel later changes it only if prefSize is reassigned.
    int height = m_mainPanel.getPreferredSize().height + m_label.getPreferredSize().height + 10+10 + 15;
    prefSize = new Dimension( width, height);


    m_fontButton.addPropertyChangeListener(this);
    m_colorButton.addPropertyChangeListener(this);
    m_lineWidth.addItemListener(this);
    m_showAxis.addItemListener(this);
    m_axisTitle.addCaretListener(this);
    m_insert.addActionListener(this);
    // The application name defaults to the bundle's "Graph" string until setApplicationName
    // replaces it.
    m_applicationName = rBundle.getString("Graph");
    
    }

    /**
     * Rebinds the panel to another graph. Unlike the constructor, it reads m_token without a null
     * check, so the new graph must provide token substitution.
     */
    public void setGraph( Graph graph )
    {
	super.setGraph( graph );
	m_token = graph.getTokenSubstitution();
	// The listener is detached while the model is swapped, so any event the swap raises doesn't
	// reach actionPerformed.
	m_insert.removeActionListener(this);
	m_insert.setModel(new DefaultComboBoxModel(m_token.getListItems()));
	 m_insert.addActionListener(this);

	initTitleFontButton(m_fontButton);
	// Clearing all flags means they afterwards record only edits made since this graph was set.
	m_bLineWidthChanged = false;
	m_bLineColorChanged = false;
	m_bTitleVisibleChanged      = false;
	m_bTitleFontNameChanged      = false;
	m_bTitleFontBoldChanged      = false;
	m_bTitleFontItalicChanged    = false;
	m_bTitleFontUnderlineChanged = false;
	m_bTitleFontSizeChanged      = false;
	m_bTitleAlignmentChanged     = false;
	m_bTitleFontColorChanged     = false;
	m_bTitleRotationChanged      = false;

	m_bLabelFontNameChanged      = false;
	m_bLabelFontBoldChanged      = false;
	m_bLabelFontItalicChanged    = false;
	m_bLabelFontUnderlineChanged = false;
	m_bLabelFontSizeChanged      = false;
	m_bLabelAlignmentChanged     = false;
	m_bLabelFontColorChanged     = false;
	m_bLabelRotationChanged      = false;

	m_bTitleTextChanged = false;

	m_colorButton.setCustomColorsEnabled(graph.isCustomColorsEnabled());
    }

    /**
     * Shares one palette model between the font button and the line color chooser; a null palette
     * clears the model and the custom-palette flag.
     */
    public void setColorPalette( Color[][] newPalette )
    {
		// Wrap up the given array around an ArrayTwoDModel.
		if(newPalette!=null)
		{
			m_colorPalette = FontButton.getArrayTwoDModel( newPalette );
			m_bColorPaletteSet=true;
		}
		else
		{
			m_bColorPaletteSet=false;
			m_colorPalette=null;
		}

		// Pass the data model to the FontButton.
		m_fontButton.setColorPalette(m_colorPalette);

		// When a line color is known, the chooser's selection is carried over to the new palette.
		// With a custom palette the nearest palette color is selected; otherwise the color is
		// added to the palette if it's missing, and then selected.
		if (m_lColor!=null)
		{
						// The first cell (0,0) of the current palette is selected before the
						// palette is replaced.
						m_colorButton.setSelectedColor((Color) m_colorButton.getColorPalette().getData(0,0));
						m_colorButton.setColorPalette(m_colorPalette);
            if(m_bColorPaletteSet)
            {
				m_colorButton.setSelectedColor(m_colorButton.getClosestColor(m_lColor));
			}
			else
			{
			if(!BIColorChoice.isColorInPalette(m_colorButton.getColorPalette(),m_lColor))
			      m_colorButton.setColorPalette(FontButton.getNewColorPalette( m_colorButton.getColorPalette(), m_lColor,m_bColorPaletteSet));
					m_colorButton.setSelectedColor(m_lColor);
            }
		}

		// The chooser ends up with m_colorPalette, the same model the font button received.
		m_colorButton.setColorPalette(m_colorPalette);
    }

	/**
    Returns the current color palette
	*/
    public Color[][] getColorPalette( )
    {
	//Return the Array rep of the two d model
	return FontButton.getColorArray( m_colorButton.getColorPalette() );
    }

	public void setApplicationName(String strApplicationName)
	{
		m_applicationName = strApplicationName;
	}

	public String getApplicationName()
	{
		return m_applicationName;
	}

	public void setErrorHandler(ErrorHandler eh)
	{
		m_eh = eh;
	}

	public ErrorHandler getErrorHandler()
	{
		return m_eh;
	}

	/**
	 * The flag is stored as well, and isInsertButtonVisible reads the flag rather than the
	 * component.
	 */
	public void setInsertButtonVisible(boolean flag)
	{
		m_insert.setVisible(flag);
		insertButtonVisible = flag;
	}

	public boolean isInsertButtonVisible()
	{
		return insertButtonVisible;
	}

    /**
        Find the correct resource bundle for the given locale.
    */
    protected void updateResourceBundle( Locale locale )
    {
        // A null locale falls back to the JVM default locale for both the bundle and the number
        // format.
        if ( locale != null ) {
            rBundle = ResourceBundle.getBundle(
		    "oracle.dss.graph.gui.resource.GraphGUIBundle", locale );

            m_numFormat = NumberFormat.getNumberInstance(locale);
        }
        else {
            rBundle = ResourceBundle.getBundle(
		    "oracle.dss.graph.gui.resource.GraphGUIBundle");

            m_numFormat = NumberFormat.getNumberInstance();
        }
	// Need to force the fraction digits as they tend to be locale
	// sensitive
	m_numFormat.setMinimumFractionDigits(2);
	// Both bounds are 2, so values always show two decimals; for example 1.5 becomes "1.50" in an
	// English locale.
	m_numFormat.setMaximumFractionDigits(2);
    }

    /**
	Look at graph type.

	Returns true if the graph type is drawn horizontally.
      */
    protected boolean isGraphHorizontal() {
	// Only the horizontal bar, area and line types listed below return true; every other type
	// returns false.
	switch (m_graph.getGraphType()) {
	  case Graph.BAR_HORIZ_CLUST:
	  case Graph.BAR_HORIZ_STACK:
	  case Graph.BAR_HORIZ_CLUST_2Y:
	  case Graph.BAR_HORIZ_STACK_2Y:
	  case Graph.BAR_HORIZ_CLUST_SPLIT2Y:
	  case Graph.BAR_HORIZ_STACK_SPLIT2Y:
	  case Graph.BAR_HORIZ_PERCENT:
	  case Graph.AREA_HORIZ_ABS:
	  case Graph.AREA_HORIZ_STACK:
	  case Graph.AREA_HORIZ_ABS_SPLIT2Y:
	  case Graph.AREA_HORIZ_STACK_SPLIT2Y:
	  case Graph.AREA_HORIZ_PERCENT:
	  case Graph.LINE_HORIZ_ABS:
	  case Graph.LINE_HORIZ_STACK:
	  case Graph.LINE_HORIZ_ABS_2Y:
	  case Graph.LINE_HORIZ_STACK_2Y:
	  case Graph.LINE_HORIZ_ABS_SPLIT2Y:
	  case Graph.LINE_HORIZ_STACK_SPLIT2Y:
	  case Graph.LINE_HORIZ_PERCENT:
	    return true;
	  default :
	    return false;
	}
    }


    /**
     * Sets which groups of the title font button are shown. Style mask 7 covers the three style
     * bits and color mask 1 the color component.
     */
    protected void initTitleFontButton( FontButton button )
    {
	// bold, italic and underline
	int styleMask = 7;
	int colorMask = 1;

        // Enable the alignment button group for graph types above 14
	if ( m_graph.getGraphType() > Graph.THREED_END)
	  button.setAlignmentButtonMask(30);
	else
	  button.setAlignmentButtonMask(0);

	// Set the style button group
	button.setStyleButtonMask(styleMask);

	// Set the color button
	button.setColorComponentMask(colorMask);
    }

    /**
     * Applies the same style and color masks to a format dialog, with alignment mask 0 and
     * rotation mask 14.
     */
    protected void initFontButton( FormatButtonDialog dialog )
    {
	// bold, italic and underline
	int styleMask = 7;
	int colorMask = 1;
	int rotationMask = 14;

	dialog.setStyleButtonMask(styleMask);

	dialog.setAlignmentButtonMask(0);

	dialog.setColorComponentMask(colorMask);
	dialog.setRotationButtonMask(rotationMask);
    }


    /**
	Convert graph alignment values to FontButton alignment constants

	graph value	FontButton constant
	-----------------------------------
	left	  0	1
	center	  1	2
	right	  2	3
 	*/
        protected int convertToFontButtonConstants(int align) {
	    // A value outside 0..2 matches no case and returns 0.
	    int a = 0;
	    switch (align) {
	      case 0:
		a = 1;
		break;
	      case 1:
		a = 2;
		break;
	      case 2:
		a = 3;
		break;
	    };

	    return a;
	}


        /**
         * The inverse of the table above: for example FontButton's 2 (center) becomes graph value
         * 1, and any unknown value returns -1.
         */
        protected int convertFromFontButtonConstants( int align ) {
	    int a;
	    switch (align) {
	      case 1:
		a = 0;
		break;
	      case 2:
		a = 1;
		break;
	      case 3:
		a = 2;
		break;
	      default:
		a = -1;
	    };

	    return a;
	}

    /**
	Change this object's locale, updating the resource bundle
	and the insert button.
    */
    public void setLocale( Locale locale ) {
        super.setLocale(locale);
	// This is false only during the BasePanel constructor, when the bundle and insert button
	// aren't built yet.
	if (!m_bSuperCalled)
		return;

	updateResourceBundle(locale);
        m_insert.setLocale(locale);
    }

   /**
	Common for all subclasses
    */
    public Dimension getPreferredSize() {
	// This returns the Dimension computed in the constructor, so it is null until the constructor
	// reaches that step.
	return prefSize;
    }


    /**
	Return the preferred size as the minimum size
    */
    public Dimension getMinimumSize() {
	return getPreferredSize();
    }

    /**
     * Runs on every caret move in the title field, not only on edits. A title with text ticks the
     * show-axis checkbox and an empty one unticks it; if that changes the checkbox state,
     * itemStateChanged also fires AxisVisible and sets m_bTitleVisibleChanged.
     */
    public void caretUpdate(CaretEvent event)
    {

    if(event.getSource() == m_axisTitle)
    {
String value = m_axisTitle.getText();
    if(value.length() > 0)
    {	
	m_showAxis.setSelected(true);
Object oldAxisTitle=m_oldAxisTitle;
// PropertyChangeSupport skips events whose old and new values are equal and non-null, so a caret
// move without an edit fires nothing, but the text flag is still set.
firePropertyChange("AxisTitle", oldAxisTitle, value);
m_oldAxisTitle=value;
	m_bTitleTextChanged = true;
    }
    else
    {
	m_showAxis.setSelected(false);
Object oldAxisTitle=m_oldAxisTitle;
firePropertyChange("AxisTitle", oldAxisTitle, value);
	m_bTitleTextChanged = true;
    }
    }
    }

	public void itemStateChanged(ItemEvent event)
	{
		int currentSelection;
		// Only SELECTED and DESELECTED are acted on. A thickness change is reported once, on the
		// SELECTED event for the new entry.
		if(event.getStateChange() == ItemEvent.SELECTED)
		{
			if(event.getSource() == m_showAxis)
			{
				firePropertyChange(PROPERTY_AXIS_VISIBLE, false, true);
				m_bTitleVisibleChanged = true;
			}
			else if(event.getSource() == m_lineWidth)
			{
				currentSelection = m_lineWidth.getSelectedIndex();
				// Reports the selected index rather than a width, with m_oldLineWidth as the
				// previous index.
				firePropertyChange(PROPERTY_LINE_WIDTH, m_oldLineWidth, currentSelection);
				m_oldLineWidth = currentSelection;
				m_bLineWidthChanged = true;
			}
		}
		else if(event.getStateChange() == ItemEvent.DESELECTED)
		{
			if(event.getSource() == m_showAxis)
			{
				firePropertyChange(PROPERTY_AXIS_VISIBLE, true, false);
				m_bTitleVisibleChanged = true;
			}
		}
	}


	public void propertyChange( PropertyChangeEvent event)
	{

		boolean boolTitle=false;

		// Color chooser events are handled and then returned from, so they never reach the font
		// logic below. A new selection also recolors the thickness list's cells.
		if(event.getSource() == m_colorButton )
		{
			if (event.getPropertyName().equals("selectedColor"))
			{
				Color currentSelection = m_colorButton.getSelectedColor();
				m_lineWidth.setCellColor(currentSelection);
				firePropertyChange(PROPERTY_AXIS_COLOR, m_oldAxisColor, currentSelection);
				m_oldAxisColor = currentSelection;
				m_bLineColorChanged = true;
			}
			return;
		}

		// Events from the title font button set boolTitle. Events from any other source follow the
		// same path but update the label flags and leave the title field alone.
		if(event.getSource() == m_fontButton)
		{
			boolTitle=true;
		}
		String propertyname =event.getPropertyName();
		// A false value commits the pending changes.
		if( propertyname =="fontDialogCancelled" && (!(Boolean)event.getNewValue())  )
		{
			// Commit order is name, style, size, alignment, color, background and rotation. Each
			// pending change is fired once and its pending flag cleared.
			if( m_bFontNameChange )
			{
			    firePropertyChange( "fontName", m_oldFontName, m_newFontName );
			    if(boolTitle)
			    {
				// The new name keeps m_font's style and the title field's current size.
				m_font = new Font( m_newFontName, m_font.getStyle(), m_axisTitle.getFont().getSize());
				m_axisTitle.setFont(m_font);
				m_bTitleFontNameChanged = true;
			    }
			    else
				m_bLabelFontNameChanged = true;
			    m_bFontNameChange = false;

			}

			if( m_bFontStyleChange )
			{
			    firePropertyChange( "fontStyle", m_oldFontStyle, m_newFontStyle );
			    // XOR leaves exactly the bits that changed: for example old 1 (bold) and new 6
			    // (italic and underline) give 7, so the bold, italic and underline flags are all
			    // set.
			    int i = m_oldFontStyle ^ m_newFontStyle;
			    if(boolTitle)
			    {
				// style value 4 marks underline
				if(m_newFontStyle >= 4)
				{
				    m_axisTitle.setUnderline(true);
				}
				else
				    m_axisTitle.setUnderline(false);
				boolean boolBold=false, boolItalic=false;
				if((m_newFontStyle & Font.BOLD) != 0)

					boolBold=true;
				if((m_newFontStyle & Font.ITALIC) != 0)
					boolItalic=true;
				// m_font keeps the full style value, underline bit included, while the field's
				// Font gets only the bold and italic bits via ViewStyle.fontStyle; underline is
				// shown through setUnderline.
				m_font= new Font(m_font.getName(), m_newFontStyle, m_axisTitle.getFont().getSize());
				m_axisTitle.setFont(new Font(m_font.getName(),ViewStyle.fontStyle(boolBold, boolItalic), m_axisTitle.getFont().getSize()));

			    if((i & Font.BOLD) != 0)
				m_bTitleFontBoldChanged = true;
			    if((i & Font.ITALIC) != 0)
				m_bTitleFontItalicChanged  = true;
			    if((i & 4) != 0)
				m_bTitleFontUnderlineChanged = true;
			    }
			    else
			    {
				//bold changed
				if((i & Font.BOLD) != 0)
				    m_bLabelFontBoldChanged = true;
				if((i & Font.ITALIC) != 0)
				    m_bLabelFontItalicChanged  = true;
				if((i & 4) != 0)
				    m_bLabelFontUnderlineChanged = true;
			    }

			    m_bFontStyleChange = false;
			}

			if( m_bFontSizeChange )
			{
				firePropertyChange( "fontSize", m_oldFontSize, m_newFontSize );
				m_bFontSizeChange = false;
				if(boolTitle)
				{
					m_bTitleFontSizeChanged  = true;
				}
				else
				{
					m_bLabelFontSizeChanged = true;

				}
			}

			if( m_bHorizontalAlignmentChange )
			{
			    firePropertyChange( "fontHorizontalAlignment",m_oldHAlignment , m_newHAlignment);
			    if(boolTitle)
			    {
				m_axisTitle.setHorizontalAlignment(m_newHAlignment);
				m_bTitleAlignmentChanged = true;
			    }
			    else
				m_bLabelAlignmentChanged = true;
			    m_bHorizontalAlignmentChange = false;
			}

			if( m_bFontColorChange )
			{
			    firePropertyChange( "fontColor", m_oldFontColor,m_newFontColor  );
			    if(boolTitle)
			    {
				m_axisTitle.setForeground(m_newFontColor);
				m_bTitleFontColorChanged  = true;
			    }
			    else
				m_bLabelFontColorChanged = true;
			    m_bFontColorChange = false;
			}

			if( m_bFontBackgroundColorChange )
			{
				firePropertyChange( "fontBackgroundColor", m_oldFontBackgroundColor, m_newFontBackgroundColor);
				if(boolTitle)
				{
					m_axisTitle.setBackground(m_newFontBackgroundColor);
				}
				m_bFontBackgroundColorChange = false;
			}
			if( m_bTextRotationChange )
			{
			    firePropertyChange( "textRotation", m_oldRotation, m_newRotation );
			    m_bTextRotationChange = false;
			    if(boolTitle)
				m_bTitleRotationChanged = true;
				else
				    m_bLabelRotationChanged = true;

			}


			m_axisTitle.repaint();
		}
		// A true value drops the pending changes.
		else if( propertyname =="fontDialogCancelled" )
		{
			m_bFontNameChange = false;
			m_bFontStyleChange = false;
			m_bFontSizeChange = false;
			m_bFontColorChange = false;
			m_bFontBackgroundColorChange = false;
			m_bHorizontalAlignmentChange = false;
			m_bTextRotationChange = false;
		}
	// The branches below record font dialog edits. While a change is pending the first old value
	// is kept and only the new one is overwritten, so a commit fires from the value before the
	// dialog to the last one; for example sizes 10 to 12 then 12 to 14 commit as 10 to 14.
	if(propertyname == "fontHorizontalAlignment")
	{
		Integer oldAlignment = (Integer) event.getOldValue();
		Integer newAlignment = (Integer) event.getNewValue();
		{
		    if( !m_bHorizontalAlignmentChange )
			m_oldHAlignment = oldAlignment;
		    m_newHAlignment = newAlignment;
		    int temp1,temp2;
		    // Both sides are unboxed so the alignments are compared as int values.
		    temp1=(Integer) event.getOldValue();
		    temp2=m_newHAlignment;
		    if( temp1 != temp2)
				m_bHorizontalAlignmentChange = true;
		}
	}
	if(propertyname == "fontColor")
	{
		Object oldFontColor = event.getOldValue();
		if(!m_bFontColorChange)
			m_oldFontColor = (Color)oldFontColor;
		m_newFontColor = (Color)event.getNewValue();
		if( (Color)event.getOldValue() != m_newFontColor)
			m_bFontColorChange = true;
	}
	if(propertyname == "fontBackgroundColor")
	{
		Object oldFontBackgroundColor = event.getOldValue();
		if(!m_bFontBackgroundColorChange)
		{
			m_oldFontBackgroundColor = (Color)oldFontBackgroundColor;
		}
		m_newFontBackgroundColor = (Color)event.getNewValue();
		if( (Color)event.getOldValue() != m_newFontBackgroundColor)
			m_bFontBackgroundColorChange = true;
	}
		if(propertyname == "fontName")
		{
			String oldFontName = (String) event.getOldValue();
			if( !m_bFontNameChange )
				m_oldFontName = oldFontName;
			m_newFontName = (String) event.getNewValue();
			if( oldFontName != m_newFontName)
				m_bFontNameChange = true;
		}
		if(propertyname == "fontStyle")
		{
			Integer oldFontStyle = (Integer) event.getOldValue();
			if( !m_bFontStyleChange )
				m_oldFontStyle = oldFontStyle;

			m_newFontStyle = (Integer) event.getNewValue();
			if(oldFontStyle != m_newFontStyle)
				m_bFontStyleChange = true;
		}
		if(propertyname == "fontSize")
		{
			Integer oldFontSize = (Integer) event.getOldValue();
			if( !m_bFontSizeChange )
				m_oldFontSize = oldFontSize;
			m_newFontSize = (Integer) event.getNewValue();
			if(oldFontSize != m_newFontSize)
				m_bFontSizeChange = true;
		}
		if(propertyname == "textRotation")
		{
			Integer oldRotation = (Integer) event.getOldValue();
			Integer newRotation = (Integer) event.getNewValue();
			if( !m_bTextRotationChange )
				m_oldRotation = oldRotation;
			m_newRotation = newRotation;
			if( oldRotation != m_newRotation)
				m_bTextRotationChange = true;
		}
	}

   	/**
   	 * Bit mask built from the error constants at the end of the class; it defaults to
   	 * ALL_ERRORS_AND_WARNINGS.
   	 */
   	public void setErrorTypes( int errorTypes )
    	{
	  m_errorTypes = errorTypes;
    	}

  	public int getErrorTypes()
    	{
	  return m_errorTypes;
    	}

	public void actionPerformed(ActionEvent event)
	{
		// Inserts the token for the chosen item at the caret, fires AxisTitle with the text before
		// and after, then returns focus to the field.
		if(event.getSource() == m_insert)
		{
			String position = m_insert.getSelectedItem();
			if (position != null)
			{
				String currentText = m_axisTitle.getText();
				
				// Insert the actual token value at the caret
				String newText = currentText.substring(0, m_axisTitle.getCaretPosition()) + m_token.getToken(position)
				+ currentText.substring(m_axisTitle.getCaretPosition(), currentText.length());
				
				firePropertyChange(PROPERTY_AXIS_TITLE, currentText, newText);

				// currentText is reused as the text up to the end of the inserted token, and its
				// length becomes the new caret; for example caret 6 and a 3-character token put
				// the caret at 9.
				currentText = currentText.substring(0, m_axisTitle.getCaretPosition()) + m_token.getToken(position);
				
				m_axisTitle.setText(newText);
				m_axisTitle.requestFocus();

				// 1024 is the document limit set in the constructor. Past it the caret goes to the
				// end of whatever text the field holds.
				if(currentText.length() > 1024) 
					m_axisTitle.setCaretPosition(m_axisTitle.getText().length());
				else
				m_axisTitle.setCaretPosition(currentText.length());

			}
		}
	}

	/**
	 * Undoes the constructor's wiring: it detaches this panel from every child it listens to,
	 * removes and cleans up the thickness list, drops the component listener, and then lets
	 * BasePanel clean up. m_lineWidth is null afterwards.
	 */
	public void cleanUp() {
	    m_axisLineLabel1.setLabelFor( null );

 	    axisLinePanel.remove(m_lineWidth);
	    m_lineWidth.removeItemListener(this);
	    m_lineWidth.cleanUp();		// cleanup lineWidth
	    m_lineWidth = null;
	    m_fontButton.removePropertyChangeListener(this);
	    m_colorButton.removePropertyChangeListener(this);
	    m_showAxis.removeItemListener(this);
	    m_axisTitle.removeCaretListener(this);
	    m_insert.removeActionListener(this);
            m_mainPanel.removeComponentListener(m_componentListener);
	    m_componentListener = null;
	    super.cleanUp();
	}


    /**
     * Bundle for the current locale, reloaded by updateResourceBundle.
     */
    protected ResourceBundle rBundle = null;
	private boolean m_bSuperCalled = false;

	 /**
	  * Token forms of the insert items, given to the title document; null when the graph has no
	  * substitution.
	  */
	 private String[] tokenArray = null;

	protected JCheckBox m_showAxis;
	protected InsertButton m_insert;
	protected FontButton m_fontButton;
	protected ViewTextField m_axisTitle;
	protected JPanel m_axisTitlePanel;
	protected JPanel m_axisLinePanel;
	protected JLabel m_lineLabel;
        protected JLabel m_optionsLabel;
	protected JLabel m_axisLineLabel1;
	protected LineWidth m_lineWidth;
	protected JPanel m_lineWidthPanel;
	protected BIColorChoice m_colorButton;
	protected int m_alignment;
	protected Font m_font;
	/**
	 * m_oldAxisColor, m_oldAxisTitle and m_oldLineWidth hold the last values fired, used as the
	 * old value of the next event.
	 */
	protected Color m_oldAxisColor;
	protected String m_oldAxisTitle;
	protected int m_oldLineWidth;
	protected JLabel m_axisLineLabel2;
	/**
	 * Pending flags for the font dialog, set by the recording branches of propertyChange and
	 * cleared on commit or cancel.
	 */
	protected boolean m_bFontNameChange		= false;
	protected boolean m_bFontStyleChange 	= false;
	protected boolean m_bFontSizeChange 		= false;
	protected boolean m_bHorizontalAlignmentChange= false;
	protected boolean m_bFontColorChange		= false;
	protected boolean m_bFontBackgroundColorChange= false;
	protected boolean m_bTextRotationChange	= false;
    protected boolean m_bColorPaletteSet=false;
    protected JPanel axisLinePanel = null;
    protected JPanel m_optionsLabelPanel = null;
    protected JPanel m_axisLineSeparatorPanel = null;
    protected JPanel m_optionSeparatorPanel = null;
	protected ArrayTwoDModel m_colorPalette=null;



    /**
     * Old/new pairs for pending font edits; the old value is the one from before the first unsaved
     * change.
     */
    protected String m_oldFontName, m_newFontName;
	protected String m_applicationName;
	protected int m_oldFontStyle, m_newFontStyle, m_oldFontSize, m_newFontSize,
			  m_oldHAlignment, m_newHAlignment,
			  m_oldRotation, m_newRotation;


    	protected int m_errorTypes = ALL_ERRORS_AND_WARNINGS;
	protected ErrorHandler m_eh = null;

	protected Color m_oldFontColor, m_newFontColor,m_oldFontBackgroundColor,m_newFontBackgroundColor;
	/**
	 * Line color that setColorPalette keeps selected across palette changes; when it is null that
	 * step is skipped. It is not assigned in this class.
	 */
	protected Color m_lColor;
	/**
	 * Property names of the events this panel fires for its axis settings.
	 */
	public static final String PROPERTY_LINE_WIDTH	 ="LineWidth";
	public static final String PROPERTY_AXIS_COLOR	 ="AxisColor";
	public static final String PROPERTY_AXIS_TITLE	 ="AxisTitle";
	public static final String PROPERTY_AXIS_VISIBLE ="AxisVisible";

		protected TokenSubstitution m_token;
	protected NumberFormat m_numFormat;

	/**
	 * Change flags set by the listeners and cleared by setGraph. The title flags come from the
	 * title font button and the label flags from other font sources.
	 */
	protected boolean m_bLineWidthChanged = false;
	protected boolean m_bLineColorChanged = false;
	protected boolean m_bTitleVisibleChanged   = false;
	protected boolean m_bTitleFontNameChanged   = false;
	protected boolean m_bTitleFontBoldChanged   = false;
	protected boolean m_bTitleFontItalicChanged = false;
	protected boolean m_bTitleFontUnderlineChanged   = false;
	protected boolean m_bTitleFontSizeChanged   = false;
	protected boolean m_bTitleAlignmentChanged  = false;
	protected boolean m_bTitleFontColorChanged  = false;
	protected boolean m_bTitleRotationChanged   = false;
	protected boolean m_bTitleTextChanged   = false;

	protected boolean m_bLabelFontNameChanged   = false;
	protected boolean m_bLabelFontBoldChanged   = false;
	protected boolean m_bLabelFontItalicChanged = false;
	protected boolean m_bLabelFontUnderlineChanged   = false;
	protected boolean m_bLabelFontSizeChanged   = false;
	protected boolean m_bLabelAlignmentChanged  = false;
	protected boolean m_bLabelFontColorChanged  = false;
	protected boolean m_bLabelRotationChanged   = false;

        /**
         * Fixed size computed in the constructor and returned by getPreferredSize and
         * getMinimumSize.
         */
        protected Dimension prefSize;

	protected boolean insertButtonVisible = true;

	/**
	 * Bit flags for setErrorTypes: ALL_ERRORS_AND_WARNINGS sets every low 16 bits and NONE sets
	 * none.
	 */
	public static final int ALL_ERRORS_AND_WARNINGS = 0xFFFF;
	public static final int NONE = 0x0000;
	public static final int ALL_ERRORS = 0x0001;
	public static final int WARNINGS = 0x0002;
	public static final int NON_DATA_ERRORS = 0x0004;


}
