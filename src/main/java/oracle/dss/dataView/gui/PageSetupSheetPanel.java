/*
 * Builds a Swing page-setup sheet for one or more view printers, shows their current print
 * settings and writes the user's choices back to every printer on apply. The layout depends on the
 * first printer's view type. Grid views get page-order, repeat-header/title and
 * zoom-or-fit-to-pages controls, while graph views get actual-size or fit-to-page scaling with two
 * dependent checkboxes. The constructor, setLocale and setViewPrinter each load the resource
 * bundle if needed, rebuild every component in _init, then copy the first printer's settings into
 * them in _initiate. actionPerformed keeps dependent controls enabled as radios change. The zoom
 * field is a custom spin box: its model steps an int counter, its text field shows the value with
 * a trailing "%", and its document screens each insert against a locale number format.
 */
package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinBoxModel;
import oracle.bali.ewt.spinBox.SpinBuddy;
import oracle.bali.ewt.spinBox.SpinButtonEvent;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.ErrorHandler;

/**
 * One instance serves one view type at a time. Every component field below is recreated by _init,
 * so references to old components held elsewhere go stale after a rebuild.
 */
public class PageSetupSheetPanel extends JPanel implements ActionListener 
{
	// the view printers of which the properties of page setup are to be changed
	protected UIViewPrinter [] m_viewPrinter;

	// view Printer type (2 = graph, 0 = crosstab, otherwise table)
	private int m_viewType;

	// components on the panel
	protected JPanel m_pageOrderPanel;
	protected JLabel m_pageOrderLabel;
	protected JPanel m_mainPanel;
	protected JCheckBox m_repeatHeaderCheckBox;
	protected JCheckBox m_repeatTitleCheckBox;
	protected JRadioButton m_downRadionButton;
	protected JRadioButton m_acrossRadionButton;
	protected JLabel m_downLabel;
	protected JLabel m_acrossLabel;
	
	protected JPanel m_scalePanel;
	protected JLabel m_scaleLabel;
	protected JRadioButton m_actualSizeRadioButton;
	protected JRadioButton m_graphFitToRadioButton;
	protected JCheckBox m_pRatioCheckBox;
	protected JCheckBox m_pFontSizeCheckBox;
	
	protected JRadioButton m_zoomRadioButton;
	protected JRadioButton m_fullFitRadioButton;
	
	/**
	 * Unlike the width and height boxes, this one is the custom spin box, so its text carries a
	 * "%" suffix and its value is read back from that text.
	 */
	protected MyNumericSpinBox m_zoomNumericSpinBox;
	protected JLabel m_zoomLabel;
	protected NumericSpinBox m_widthNumericSpinBox;
	protected JLabel m_widthLabel;
	protected NumericSpinBox m_heightNumericSpinBox;
	protected JLabel m_heightLabel;

	protected ErrorHandler	m_eh = null;
	protected String m_strHelpContextID;
	protected boolean m_bHelpEnabled;
	
	/**
	 * Must be set by updateResourceBundle before _init runs, since every label and accessible name
	 * is looked up here.
	 */
	private ResourceBundle rBundle = null;
	/**
	 * Stays false until the constructor body starts, so a setLocale call made while the superclass
	 * constructor runs returns early, before rBundle and m_mainPanel exist.
	 */
	private boolean m_bSuperCalled = false;
	
	public PageSetupSheetPanel( ViewPrinter [] viewPrinters )
	{
   		// The cast is on the array object, so the array passed in must itself have been created as
   		// a UIViewPrinter array, not just hold UIViewPrinter elements.
   		this( (UIViewPrinter [])viewPrinters );
	}

	public PageSetupSheetPanel( UIViewPrinter [] viewPrinters )
	{
		// Set before the null check so that setLocale works even on a panel built with no
		// printers.
		m_bSuperCalled = true;
		if( viewPrinters == null )
		{
			// A null array leaves the panel with no children and m_viewPrinter null until
			// setViewPrinter supplies printers.
			return;
		}

		m_viewPrinter = viewPrinters;

   		// Only element 0 supplies the locale, view type and initial values, so the array must be
   		// non-empty, and all printers are treated as sharing the first one's type.
   		updateResourceBundle( m_viewPrinter[0].getLocale() );

		this.setLayout( new BoxLayout(this,BoxLayout.Y_AXIS) );
		m_viewType = m_viewPrinter[0].getViewPrinterType();
		
		m_mainPanel = new JPanel();
		m_mainPanel.setLayout(new BoxLayout( m_mainPanel, BoxLayout.Y_AXIS ));
		m_mainPanel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );       
		this.add(m_mainPanel);
        
       	// Builds the components and then loads their state; the same call is reused for each later
       	// rebuild.
       	_init();
       
	}
      
    private void _init()
    {
		// Clearing first lets _init run again on locale or printer changes without stacking
		// duplicate controls.
		m_mainPanel.removeAll();
		// Any type other than 2 (crosstab or table) takes this branch; only the label texts differ
		// between 0 and the table case.
		if( m_viewType != 2 )
        {
			// The panel of how to print the DataViewer
	       	m_pageOrderPanel = new JPanel();
			m_pageOrderPanel.setAlignmentX(Component.LEFT_ALIGNMENT );
           	m_pageOrderPanel.setLayout( new BoxLayout( m_pageOrderPanel, BoxLayout.Y_AXIS ) );
			String strText;
			
			if( m_viewType == 0 )
				strText = rBundle.getString( "Crosstab Page Order" );
			else
				strText = rBundle.getString( "Table Page Order" );
           	
           	m_pageOrderLabel = new JLabel ( strText );
           	m_pageOrderLabel.setAlignmentX(Component.LEFT_ALIGNMENT );
           	// Pinning minimum and maximum to the preferred size stops BoxLayout from stretching
           	// the label to the panel width; the same pattern recurs for each sub-panel below.
           	m_pageOrderLabel.setMinimumSize( m_pageOrderLabel.getPreferredSize() );
           	m_pageOrderLabel.setMaximumSize( m_pageOrderLabel.getPreferredSize() );
           	m_pageOrderPanel.add( m_pageOrderLabel );
           	
           	// panel for across then down part
           	JPanel panel = new JPanel();
           	panel.setAlignmentX(Component.LEFT_ALIGNMENT );
           	panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );
			strText = rBundle.getString( "Across, then Down" );                                             
			// The bundle text embeds a mnemonic marker, which is stripped for display and turned
			// into the key code on the next line.
			m_acrossRadionButton = new JRadioButton( StringUtils.stripMnemonic( strText ) );
           	m_acrossRadionButton.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
			m_acrossRadionButton.getAccessibleContext().setAccessibleName(rBundle.getString("AcrossThenDownADA")); 
           	m_acrossRadionButton.setAlignmentX(Component.LEFT_ALIGNMENT);
           	m_acrossLabel = new JLabel();
			m_acrossLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
           	m_acrossLabel.setIcon( new ImageIcon( ImageUtils.getImageResource(PageSetupSheetPanel.class, "images/across_down.gif")));
           	panel.add( m_acrossRadionButton );
           	panel.add( m_acrossLabel );
           	panel.setMinimumSize(  panel.getPreferredSize() );
           	panel.setMaximumSize( panel.getPreferredSize() );
           	m_pageOrderPanel.add(panel);
           	                                               
			// panel for down then across part
			JPanel panel1 = new JPanel();
			panel1.setAlignmentX(Component.LEFT_ALIGNMENT );
			panel1.setLayout( new BoxLayout( panel1, BoxLayout.X_AXIS ) );
			strText = rBundle.getString( "Down, then Across" );
			m_downRadionButton = new JRadioButton( StringUtils.stripMnemonic( strText ) );
			m_downRadionButton.setMnemonic(StringUtils.getMnemonicKeyCode(strText));		
			m_downRadionButton.setAlignmentX(Component.LEFT_ALIGNMENT);
			m_downRadionButton.getAccessibleContext().setAccessibleName(rBundle.getString("DownThenAcrossADA")); 
			m_downLabel = new JLabel();
			m_downLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
           	m_downLabel.setIcon( new ImageIcon( ImageUtils.getImageResource(PageSetupSheetPanel.class, "images/down_across.gif")));
           	panel1.add( m_downRadionButton );
           	panel1.add( m_downLabel );
           	panel1.setMinimumSize( panel1.getPreferredSize() );
           	panel1.setMaximumSize( panel1.getPreferredSize() );
           	m_pageOrderPanel.add(panel1);
           	
           	// Grouping makes the two page-order radios mutually exclusive; which one starts
           	// selected is decided in _initiate.
           	ButtonGroup buttonGroup = new ButtonGroup(); 
           	buttonGroup.add(m_downRadionButton);
           	buttonGroup.add(m_acrossRadionButton);
           	
			//The panel of checkboxes for Repeating components on each page
			// repeat row and column header on each page check box
           	JPanel repeatPanel = new JPanel();
           	repeatPanel.setLayout( new BoxLayout( repeatPanel, BoxLayout.Y_AXIS ) );
			strText = rBundle.getString( "Repeat headers on every page" );
			m_repeatHeaderCheckBox = new JCheckBox( StringUtils.stripMnemonic( strText ) );
			m_repeatHeaderCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
			// actionPerformed has no branch for either repeat checkbox, so their clicks change
			// nothing until apply reads their state.
			m_repeatHeaderCheckBox.addActionListener( this );
			m_repeatHeaderCheckBox.setAlignmentX( Component.LEFT_ALIGNMENT );
			repeatPanel.add( m_repeatHeaderCheckBox );
			// repeat title or dataview title/subtitle/footer on every page
			if( m_viewType == 0 )
				strText = rBundle.getString( "Repeat crosstab title on every page" );
			else
				strText = rBundle.getString( "Repeat table title on every page" );
			
			m_repeatTitleCheckBox = new JCheckBox( StringUtils.stripMnemonic( strText ) );
			m_repeatTitleCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
			m_repeatTitleCheckBox.addActionListener( this );
			m_repeatTitleCheckBox.setAlignmentX( Component.LEFT_ALIGNMENT );
			repeatPanel.add( m_repeatTitleCheckBox );
			repeatPanel.setMinimumSize( repeatPanel.getPreferredSize() );
			repeatPanel.setMaximumSize( repeatPanel.getPreferredSize() );
			m_pageOrderPanel.add( repeatPanel );
           	
			m_pageOrderPanel.setMinimumSize( m_pageOrderPanel.getPreferredSize() );
			m_pageOrderPanel.setMaximumSize( m_pageOrderPanel.getPreferredSize() );
			m_mainPanel.add( m_pageOrderPanel );
			m_mainPanel.add(Box.createVerticalStrut(15));
        
			// panel for specify scaling 
			m_scalePanel = new JPanel();           		               
			m_scalePanel.setAlignmentX(Component.LEFT_ALIGNMENT );
			m_scalePanel.setLayout( new BoxLayout( m_scalePanel, BoxLayout.Y_AXIS ) );
		                       
			if( m_viewType == 0 )
				strText = rBundle.getString( "Crosstab Scaling" );
			else
				strText = rBundle.getString( "Table Scaling" );
				
			m_scaleLabel   = new JLabel(strText);
			m_scaleLabel.setAlignmentX(Component.LEFT_ALIGNMENT );
			m_scaleLabel.setMinimumSize( m_scaleLabel.getPreferredSize() );
			m_scaleLabel.setMaximumSize( m_scaleLabel.getPreferredSize() );
			m_scalePanel.add(m_scaleLabel);
			m_scalePanel.add(Box.createVerticalStrut(5));
                                                                                                                      
			// panel for adjusting to part
			JPanel panel3 = new JPanel();
			panel3.setLayout( new BoxLayout( panel3, BoxLayout.X_AXIS ) );
			panel3.setAlignmentX(Component.LEFT_ALIGNMENT );
			strText = rBundle.getString( "Adjust to" ); 
			m_zoomRadioButton = new JRadioButton( StringUtils.stripMnemonic( strText ) );
			m_zoomRadioButton.setMinimumSize( m_zoomRadioButton.getPreferredSize() );
			m_zoomRadioButton.setMaximumSize( m_zoomRadioButton.getPreferredSize() );
			m_zoomRadioButton.setMnemonic( StringUtils.getMnemonicKeyCode( strText ) );
			// Preselects zoom so that one scaling radio is on even when _initiate's switch matches
			// no case.
			m_zoomRadioButton.setSelected(true);
			m_zoomRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("AdjustToADA")); 
			                                       
			// The min and max arguments are not read by MyNumericSpinBox's constructor; its range
			// comes from MySpinBoxModel's stepping rules.
			m_zoomNumericSpinBox = new MyNumericSpinBox(1, 9999);
			m_zoomNumericSpinBox.setPreferredSize(new Dimension(50,22));
			m_zoomNumericSpinBox.setMinimumSize( m_zoomNumericSpinBox.getPreferredSize() );
			m_zoomNumericSpinBox.setMaximumSize( m_zoomNumericSpinBox.getPreferredSize() );
			m_zoomNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("AdjustToADA")); 
			panel3.add( m_zoomRadioButton );	                
			panel3.add( m_zoomNumericSpinBox );	                
			m_scalePanel.add( panel3 );                
			                                       
			// panel for fit to part  
			strText = rBundle.getString( "Fit to" ); 
			m_fullFitRadioButton = new JRadioButton( StringUtils.stripMnemonic( strText ) );
			m_fullFitRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
			m_fullFitRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("Fit to")); 
			m_fullFitRadioButton.setMinimumSize( m_fullFitRadioButton.getPreferredSize() );
			m_fullFitRadioButton.setMaximumSize( m_fullFitRadioButton.getPreferredSize() );          
			m_scalePanel.add( m_fullFitRadioButton );     
		                             
			JPanel panel4 = new JPanel();
			panel4.setLayout( new BoxLayout( panel4, BoxLayout.X_AXIS ) );
			panel4.setAlignmentX(Component.LEFT_ALIGNMENT );
			// The width and height boxes are the library NumericSpinBox, so their values come from
			// the library, not from the "%" text logic used for zoom.
			m_widthNumericSpinBox = new NumericSpinBox(1, 9999);
			m_widthNumericSpinBox.setPreferredSize(new Dimension(50,22));
			m_widthNumericSpinBox.setMinimumSize( m_widthNumericSpinBox.getPreferredSize() );
			m_widthNumericSpinBox.setMaximumSize( m_widthNumericSpinBox.getPreferredSize() );     
			m_widthNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("FitToPagesWideADA")); 
			
			strText = rBundle.getString( "Pages Wide" ); 
			m_widthLabel = new JLabel(StringUtils.stripMnemonic(strText));	                 
			m_widthLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( strText ));    
			m_widthLabel.setAlignmentX(Component.LEFT_ALIGNMENT );
			
			panel4.add(Box.createHorizontalStrut(20));
			panel4.add(m_widthLabel);
			panel4.add(m_widthNumericSpinBox);
			m_scalePanel.add( panel4 );         
			                       
			m_scalePanel.add(Box.createVerticalStrut(3));
			
			JPanel panel5 = new JPanel();
			panel5.setLayout( new BoxLayout( panel5, BoxLayout.X_AXIS ) );
			panel5.setAlignmentX(Component.LEFT_ALIGNMENT);
			strText = rBundle.getString( "Pages Tall" ); 
			m_heightLabel  = new JLabel( StringUtils.stripMnemonic( strText ) );		
			m_heightLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode( strText ));
			m_heightLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
			m_heightNumericSpinBox = new NumericSpinBox(1, 9999);
			m_heightNumericSpinBox.setPreferredSize(new Dimension(50,22));
			m_heightNumericSpinBox.setMinimumSize( m_heightNumericSpinBox.getPreferredSize() );
			m_heightNumericSpinBox.setMaximumSize( m_heightNumericSpinBox.getPreferredSize() );
			m_heightLabel.setLabelFor( m_heightNumericSpinBox );
			m_heightNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("ByPagesTallADA")); 
			panel5.add(Box.createHorizontalStrut(20));
			panel5.add(m_heightLabel);
			panel5.add(m_heightNumericSpinBox);
			m_scalePanel.add( panel5 );
			
			// give both labels the width of the longer text so the spin boxes line up
			int longLabelLength = Math.max(
							getToolkit().getFontMetrics(m_widthLabel.getFont()).stringWidth(m_widthLabel.getText()),
			                getToolkit().getFontMetrics(m_heightLabel.getFont()).stringWidth(m_heightLabel.getText()) );
		  
			m_widthLabel.setPreferredSize( new Dimension (longLabelLength, m_widthLabel.getPreferredSize().height));
			m_widthLabel.setMinimumSize( m_widthLabel.getPreferredSize() );
			m_widthLabel.setMaximumSize( m_widthLabel.getPreferredSize() ); 
 
			m_heightLabel.setPreferredSize( new Dimension (longLabelLength, m_heightLabel.getPreferredSize().height));
			m_heightLabel.setMinimumSize( m_heightLabel.getPreferredSize() );
			m_heightLabel.setMaximumSize( m_heightLabel.getPreferredSize() ); 
			                                                                              
			// Zoom and fit-to-pages exclude each other; apply writes only the settings of
			// whichever one is selected.
			ButtonGroup buttonGroup2 = new ButtonGroup();
			buttonGroup2.add(m_zoomRadioButton);
			buttonGroup2.add(m_fullFitRadioButton);
			m_scalePanel.setMinimumSize( m_scalePanel.getPreferredSize() );
			m_scalePanel.setMaximumSize( m_scalePanel.getPreferredSize() );
			m_mainPanel.add( m_scalePanel );
			
			// Listeners are attached only after all components exist, because actionPerformed
			// touches the zoom, width and height boxes together.
			m_zoomRadioButton.addActionListener(this);
			m_fullFitRadioButton.addActionListener(this);
	    }
	    else  //  graph scaling
	    {
           	// Graph views get no page-order or repeat controls, so those fields stay null here;
           	// apply and _initiate guard every use of them behind the view-type test.
           	String strText = rBundle.getString( "Graph Scaling" );
	    	m_scaleLabel = new JLabel(strText); 
	    	m_scaleLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
	    	m_scaleLabel.setMinimumSize( m_scaleLabel.getPreferredSize() );
	    	m_scaleLabel.setMaximumSize( m_scaleLabel.getPreferredSize() );
	    	m_mainPanel.add(m_scaleLabel);
	    	                                                        
		    strText = rBundle.getString( "Actual size(100%)" );
	    	m_actualSizeRadioButton = new JRadioButton( StringUtils.stripMnemonic(strText));
			m_actualSizeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
			m_actualSizeRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("ActualSizeADA")); 
	    	m_actualSizeRadioButton.setAlignmentX(Component.LEFT_ALIGNMENT);
	    	m_mainPanel.add(m_actualSizeRadioButton);
	    	
	    	strText = rBundle.getString( "Fit to page" );
	    	m_graphFitToRadioButton = new JRadioButton( StringUtils.stripMnemonic(strText));
	    	m_graphFitToRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
	    	m_graphFitToRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("FitToPageADA")); 
			m_graphFitToRadioButton.setAlignmentX(Component.LEFT_ALIGNMENT);
			m_mainPanel.add(m_graphFitToRadioButton);
			
			// Without this group both graph radios could be on at once, and apply would then pick
			// actual size because it tests that one first.
			ButtonGroup buttonGroup_graph = new ButtonGroup();			
	   		buttonGroup_graph.add(m_actualSizeRadioButton);
	   		buttonGroup_graph.add(m_graphFitToRadioButton);		
	    	
	    	JPanel panel6 = new JPanel();
	    	panel6.setLayout(new BoxLayout(panel6,BoxLayout.X_AXIS));
	    	panel6.setAlignmentX(Component.LEFT_ALIGNMENT);
	    	strText = rBundle.getString( "Preserve the ratio of height and width" );
	    	m_pRatioCheckBox = new JCheckBox (StringUtils.stripMnemonic(strText));
	    	m_pRatioCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
	    	m_pRatioCheckBox.getAccessibleContext().setAccessibleName(rBundle.getString("PreserveTheRatioADA")); 
	    	m_pRatioCheckBox.setAlignmentX(Component.LEFT_ALIGNMENT);
	    	// The 25-pixel strut indents the two checkboxes under the fit-to-page radio they
	    	// depend on.
	    	panel6.add( Box.createHorizontalStrut(25)); 
	    	panel6.add(m_pRatioCheckBox);
	    	m_mainPanel.add(panel6);
	    	                               
	    	JPanel panel7 = new JPanel();
	     	panel7.setLayout(new BoxLayout(panel7,BoxLayout.X_AXIS));
	     	panel7.setAlignmentX(Component.LEFT_ALIGNMENT);
			strText = rBundle.getString( "Preserve the actual font size" );
	     	m_pFontSizeCheckBox = new JCheckBox( StringUtils.stripMnemonic(strText));
	     	m_pFontSizeCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(strText));
	     	m_pFontSizeCheckBox.getAccessibleContext().setAccessibleName(rBundle.getString("PreserveTheActualADA")); 
			m_pFontSizeCheckBox.setAlignmentX(Component.LEFT_ALIGNMENT);
			panel7.add( Box.createHorizontalStrut(25)); 
			panel7.add(m_pFontSizeCheckBox);	                                                    
			m_mainPanel.add(panel7);
			                       
			m_mainPanel.setMinimumSize(m_mainPanel.getPreferredSize());
			m_mainPanel.setMaximumSize(m_mainPanel.getPreferredSize());           	
	                                    
			m_graphFitToRadioButton.addActionListener( this );
			m_actualSizeRadioButton.addActionListener( this );
	   	}
		
		this.setAlignmentX( Component.LEFT_ALIGNMENT );
		m_mainPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
		
    	// Loading runs after every component exists, because it sets selection and enabled state
    	// on them.
    	_initiate();
    }
      
    /**
     * Copies the first printer's settings into the controls. It only enables the controls of the
     * loaded scaling mode and never disables the others; disabling happens in actionPerformed when
     * a radio is clicked.
     */
    private void _initiate()
    {
	    if( m_viewType != 2 )
	    {
			// Printing by columns is shown as "across, then down"; apply writes the same mapping
			// back.
			if( m_viewPrinter[0].isPrintByColumns() )
	        {
				m_acrossRadionButton.setSelected( true );
			}
			else
			{
			    m_downRadionButton.setSelected( true );
			}
			
			// The header checkbox reflects only repeat component 1, though apply writes its state
			// to components 1, 2 and 4.
			if( m_viewPrinter[0].isRepeatComponent( 1 ) )
				m_repeatHeaderCheckBox.setSelected( true );
			else 
				m_repeatHeaderCheckBox.setSelected( false );
			
			// && binds tighter than ||, so the box is checked if component 8 repeats, or a visible
			// subtitle repeats 16, or a visible footnote repeats 32. The last term makes title
			// visibility irrelevant: a hidden title with 8 repeating still checks the box.
			if( m_viewPrinter[0].isDataviewTitleVisible() && m_viewPrinter[0].isRepeatComponent( 8 ) ||
				m_viewPrinter[0].isDataviewSubtitleVisible() && m_viewPrinter[0].isRepeatComponent( 16 ) ||
				m_viewPrinter[0].isDataviewFootnoteVisible() && m_viewPrinter[0].isRepeatComponent( 32 ) ||
				m_viewPrinter[0].isRepeatComponent( 8 ) )
					m_repeatTitleCheckBox.setSelected( true );
			else
					m_repeatTitleCheckBox.setSelected( false  );
			
			// Loaded before the switch below, which may overwrite it with 100.
			m_zoomNumericSpinBox.setIntValue( m_viewPrinter[0].getPrintZoomFactor() );
			// A stored page count of zero or less is shown as 1, matching the spin boxes' lower
			// bound.
			if( m_viewPrinter[0].getFitToNumPagesTall() > 0 )
				m_heightNumericSpinBox.setIntValue( m_viewPrinter[0].getFitToNumPagesTall() );
	 		else 
	 			m_heightNumericSpinBox.setIntValue(1);
			if( m_viewPrinter[0].getFitToNumPagesWide() > 0 )
				m_widthNumericSpinBox.setIntValue( m_viewPrinter[0].getFitToNumPagesWide() );
	 		else 
	 			m_widthNumericSpinBox.setIntValue(1);

	  		// Case 0 forces the zoom text to 100 whatever zoom factor is stored, and case 1 keeps
	  		// the stored factor. Any other value matches no case, leaving the zoom radio
	  		// preselected by _init.
	  		switch( m_viewPrinter[0].getGridViewPrintScaleType() )
	  		{
	    		case 0:
	      			m_zoomRadioButton.setSelected(true);
	      			m_zoomNumericSpinBox.setEnabled(true);
	      			// Apply maps 100 back to scale type 0, so loading and saving type 0
	      			// round-trips.
	      			m_zoomNumericSpinBox.setIntValue(100);
	      			m_fullFitRadioButton.setSelected(false);
	      			break;
	      		case 2:
	      			m_fullFitRadioButton.setSelected(true);
	      			m_widthNumericSpinBox.setEnabled(true);
	      			m_heightNumericSpinBox.setEnabled(true);
	      			break;
	      		case 1:
	      			m_zoomRadioButton.setSelected(true);
	      			m_zoomNumericSpinBox.setEnabled(true);
	      			break;
	  		}
	    }
	    else
	    {
	  		// Type 4 falls through into type 3, so both select fit-to-page, but only 4 checks and
	  		// enables the ratio and font checkboxes. Any other value selects neither radio.
	  		switch( m_viewPrinter[0].getGraphPrintScaleType() )
	  		{
	    		case 0:
	      			m_actualSizeRadioButton.setSelected(true);
	      			m_graphFitToRadioButton.setSelected(false);
	      			m_pRatioCheckBox.setEnabled( false );
	      			m_pFontSizeCheckBox.setEnabled( false );
	      			break;
	      		case 4:
	      			m_pRatioCheckBox.setSelected( true );
	      			m_pRatioCheckBox.setEnabled( true );
	      			m_pFontSizeCheckBox.setEnabled( true );
	      		case 3:
	      			m_graphFitToRadioButton.setSelected(true);
	      			break;
	  		}
	  		
	  		// -1 from getScaleFontSize is the only value that checks the font-size box.
	  		if( m_viewPrinter[0].getScaleFontSize() == -1 )
	  			m_pFontSizeCheckBox.setSelected( true );
	  		else
	  			m_pFontSizeCheckBox.setSelected( false );
	    }
    }
           
    /**
      	Implements ActionListener interface for use by component button press events. 
    */
    public void actionPerformed( ActionEvent e )
    {
    	// Sources are compared by identity, so events from the repeat checkboxes, which also use
    	// this listener, match no branch and are ignored.
    	if( e.getSource() == m_zoomRadioButton )
    	{
    		if( m_zoomRadioButton.isSelected() )
    		{
    			m_zoomNumericSpinBox.setEnabled(true);
    			m_widthNumericSpinBox.setEnabled(false);
    			m_heightNumericSpinBox.setEnabled(false);   			
    		}
    	}
    	else if( e.getSource() == m_fullFitRadioButton )
    	{
    		if( m_fullFitRadioButton.isSelected() )
    		{
    			m_widthNumericSpinBox.setEnabled(true);
    			m_heightNumericSpinBox.setEnabled(true);    	  
    			m_zoomNumericSpinBox.setEnabled(false);  			
    		}
    	}
    	else if( e.getSource() == m_graphFitToRadioButton )
    	{
    		// Both graph checkboxes depend on fit-to-page and are usable only while it is
    		// selected.
    		m_pRatioCheckBox.setEnabled( m_graphFitToRadioButton.isSelected() );
    		m_pFontSizeCheckBox.setEnabled( m_graphFitToRadioButton.isSelected() );
    	}
    	else if( e.getSource() == m_actualSizeRadioButton )
    	{
    		m_pRatioCheckBox.setEnabled( !m_actualSizeRadioButton.isSelected() ); 
    		m_pFontSizeCheckBox.setEnabled( !m_actualSizeRadioButton.isSelected() );
    	}	
    }
       
    /**
      	Applies data entered within the sheet panel and populates the specified view printer object.
    */
    public void apply()
    {
    	// Writes the same panel state into every printer in the array, not just the first one the
    	// controls were loaded from.
    	for( int i = 0; i < m_viewPrinter.length; i++ )
    	{
    		if( m_viewType != 2 )
    			m_viewPrinter[i].setPrintByColumns( m_acrossRadionButton.isSelected() );
   
	    	if( m_viewType == 2 )
	    	{
	    		// If neither graph radio is selected, as after an unmatched scale type, the
	    		// printer's graph scale type is left unchanged.
	    		if( m_actualSizeRadioButton.isSelected() )
	    			m_viewPrinter[i].setGraphPrintScaleType( 0 );
	    		else if( m_graphFitToRadioButton.isSelected() )
	    		{
	    			if( m_pRatioCheckBox.isSelected() )
	    				m_viewPrinter[i].setGraphPrintScaleType( 4 );
	    			else
	    				m_viewPrinter[i].setGraphPrintScaleType( 3 );
	    		}
		    }
		    else
		    {
		    	// One checkbox drives components 1, 2 and 4, and the title checkbox below drives
		    	// 8, 16 and 32, so they are always set together.
		    	m_viewPrinter[i].setRepeatComponent( 1, m_repeatHeaderCheckBox.isSelected() );
		    	m_viewPrinter[i].setRepeatComponent( 2, m_repeatHeaderCheckBox.isSelected() );
		    	m_viewPrinter[i].setRepeatComponent( 4, m_repeatHeaderCheckBox.isSelected() );

		    	m_viewPrinter[i].setRepeatComponent( 8, m_repeatTitleCheckBox.isSelected() );
		    	m_viewPrinter[i].setRepeatComponent( 16, m_repeatTitleCheckBox.isSelected() );
		    	m_viewPrinter[i].setRepeatComponent( 32, m_repeatTitleCheckBox.isSelected() );
		    	
		    	if( m_zoomRadioButton.isSelected() )
				{
					// A zoom of exactly 100 is saved as scale type 0 and the zoom factor itself is
					// not written; _initiate shows type 0 as 100 again.
					if( m_zoomNumericSpinBox.getIntValue() == 100 )
					{
						m_viewPrinter[i].setGridViewPrintScaleType( 0 );
					}
					else
					{	
					    m_viewPrinter[i].setGridViewPrintScaleType( 1 );
					    int iZoom = m_zoomNumericSpinBox.getIntValue();
		
						// Zoom is raised to at least 10 before saving, e.g. a typed 5 is stored as
						// 10, while 250 is stored unchanged.
						if( iZoom < 10 ) 
							iZoom = 10;
						
						m_viewPrinter[i].setPrintZoomFactor( iZoom );
					}
				}
				else if( m_fullFitRadioButton.isSelected() )
				{
					// Fit-to-pages stores the two page counts; the zoom factor already on the
					// printer is left as it was.
					m_viewPrinter[i].setGridViewPrintScaleType( 2 );
					m_viewPrinter[i].setFitToNumPagesTall( m_heightNumericSpinBox.getIntValue() );
					m_viewPrinter[i].setFitToNumPagesWide( m_widthNumericSpinBox.getIntValue() );
				}
		    }
    	}
    }
    
    public Dimension getPreferredSize()
    {
    	return super.getPreferredSize();
    }
    
    /**
     * A null argument keeps the current printers but still rebuilds, so any edits not yet applied
     * are discarded and the controls are reloaded from printer 0.
     */
    public void setViewPrinter( ViewPrinter [] views )
    {
    	if( views != null )
    		m_viewPrinter  = (UIViewPrinter [])views;
    		
    	_init();
    }
    
    /**
     * Rebuilding on a locale change relabels every control, but also reloads them from the
     * printers, so unapplied edits are lost.
     */
    public void setLocale( Locale locale )
	{
        super.setLocale( locale );
        
        // Do not need to update components if super constructor has not been called.            
		if( !m_bSuperCalled )
		{
			return; 
        }
        
        updateResourceBundle( locale );
        _init();
	}
	
    private void updateResourceBundle( Locale locale )
	{
  		// A null locale falls back to the bundle for the JVM default locale.
  		if( locale != null )
  			rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale );
  		else
			rBundle = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle" );
	} 
    	
    /**
     * Spin box for the zoom percentage that keeps its own model and text buddy, so the typed text
     * and the model counter can be synced in both directions.
     */
    class MyNumericSpinBox extends SpinBox
    {
    	MyNumericSpinBox(int min, int max)
    	{
    		// The buddy is created and installed before the model is set. mySpinBoxModel is
    		// already non-null here because field initializers run before this body.
    		mySpinBuddy = new MySpinBuddy(this);
    		setSpinBuddy(mySpinBuddy);
    		setModel(mySpinBoxModel);
    	}
    	
    /**
     * Reads the shown text, not the model, dropping a trailing "%". Text that does not parse,
     * such as empty text, gives the model's value instead.
     */
    public int getIntValue( )
    {
		// For text "250%" the suffix is cut, leaving "250", so the result is 250. Typed text can
		// therefore differ from the model until a spin or setIntValue syncs them.
		String szInt = mySpinBuddy.getText();
		if( szInt.endsWith( "%" ) )
			szInt = szInt.substring( 0, szInt.length() - 1 );
		try
		{
			return new Integer( szInt ).intValue();
		}
		catch( NumberFormatException e )
		{
			return mySpinBoxModel.getValue();
		}
    }
    
    public void setIntValue( int value )
    {
		// After construction the model field is never null, so this early return can only trigger
		// on a call made while the superclass constructor is still running.
		if (mySpinBoxModel == null)
		{
			return;
		}
		// If the installed model is a MySpinBoxModel it is updated directly; otherwise the value
		// goes into this class's own model field.
		if( getModel() instanceof MySpinBoxModel )
			((MySpinBoxModel)getModel()).setValue( value );
		else
			mySpinBoxModel.setValue( value );
			
		// refresh the buddy text by spinning once each way
		super.spinButtonSpinning(new SpinButtonEvent(this, 1, 2));
		// Both calls go to the superclass spin, not this class's override, so the buddy text is
		// not parsed back into the model and setIntValue is not re-entered.
		super.spinButtonSpinning(new SpinButtonEvent(this, 1, 1));
    }
    
	/**
	 * Before each spin, the current text, typed edits included, is pushed into the model, so the
	 * step starts from what the user sees rather than the last model value.
	 */
	public void spinButtonSpinning(SpinButtonEvent event)
	{              
		Integer integer = null;
		
		String szInt = mySpinBuddy.getText();
		if( szInt.endsWith( "%" ) )
			szInt = szInt.substring( 0, szInt.length() - 1 );
		try
		{
			// Text that does not parse, such as empty text or digits followed by more characters,
			// leaves the model untouched and the spin starts from its stored value.
			integer = new Integer( szInt );
		}
		catch( Exception e ) { }
		
		if( integer != null )
			setIntValue( integer.intValue() );

		super.spinButtonSpinning(event);
	}

	private MySpinBuddy mySpinBuddy = null;
	/**
	 * Created at field initialization so it exists before the constructor body installs it.
	 */
	private MySpinBoxModel mySpinBoxModel = new MySpinBoxModel();
}
    
/**
 * Int counter backing the zoom spin box; setValue stores any int without range checks, while the
 * stepping methods apply their own limits.
 */
class MySpinBoxModel implements SpinBoxModel 
{
	int m_value = 0;
	boolean m_forward = true;

	public final Object nextElement()
	{
		// Stepping forward caps at 999 and stepping backward floors at 0, so 999 stays 999 going
		// up.
		if (m_forward)
		{
			m_value++;
			if (m_value > 999)
			{
			    m_value = 999;
			}
		} else 
		{
			m_value--;
			if (m_value < 0)
			{
			    m_value = 0;
			}
		}
		return new Integer(m_value);
	}

	public boolean hasMoreElements()
	{
		// Only the backward direction ever reports exhaustion, and only at exactly 10, which
		// matches the minimum zoom that apply enforces.
		if (m_forward == false && m_value == 10)
		{
			return false;
		} else
		{
	    	return true;
		}
 	}

	public void setIteratingForward(boolean iteratingForward)
	{
		m_forward = iteratingForward;
	}

	public boolean isIteratingForward()
	{
		return m_forward;
	}

	/**
	 * Unlike nextElement, the forward skip has no 999 cap: 995 skipped by 10 gives 1005. The
	 * backward skip still floors at 0.
	 */
	public Object skip(int cElements)
	{
		if (m_forward)
		{
			m_value += 1 * cElements;
			return new Integer(m_value);
		} else 
		{
			m_value -= 1 * cElements;
			if (m_value < 0)
			{
			    m_value = 0;
			}
			return new Integer(m_value);
		} 	
	}
	
	/*
	    Set counter value with an integer.
	    @param value the integer value which to be set to counter
	*/
    public void setValue( int value )
    {       	
    	m_value = value;
    }
    
	/*
	    Get counter value.
	    @return the integer value of counter
	*/
	public int getValue()
	{		    
    	return m_value;
	}

	public int remainingElements(int maxElements)
	{
		// Measures headroom against the caller's limit: with a limit of 999 and value 250 this
		// gives 749, and it goes negative when the value exceeds the limit.
		return maxElements - m_value;
	}
}

/**
 * Text field shown inside the zoom spin box; it displays model values followed by "%" and filters
 * typing through NumberLocaleDocument.
 */
class MySpinBuddy extends JTextField implements SpinBuddy
{
    int p = 0;
    MyNumericSpinBox m_myNumericSpinBox = null;
    	MySpinBuddy(MyNumericSpinBox myNumericSpinBox)
    	{
    		super();
    		this.setBorder(null);
    		// m_numberLocaleDocument is a field initializer, so it already exists here even though
    		// it is declared below the constructor.
    		this.setDocument(m_numberLocaleDocument);
    		m_myNumericSpinBox = myNumericSpinBox;
    		this.addKeyListener(new KeyAdapter()
    		{
    			public void keyTyped(KeyEvent e)
    			{
    				// Pressing Enter appends "%". The document accepts it only when the text does
    				// not already end in "%", so repeated Enters add one sign at most.
    				if(e.getKeyChar()=='\n')
    				{
    					try
    					{
    						m_numberLocaleDocument.insertString(m_numberLocaleDocument.getLength(),"%",null);
    					}
    					catch(BadLocationException ex)
    					{  					  					
    					}
    				}
    			}
    		});
    	}

		public void setValue(Object value)
		{
			try
			{
				// The text is cleared first, so the document's length checks see an empty field
				// and the number is accepted. A value of 1000 then fills four characters, and the
				// "%" insert is refused, leaving "1000".
				m_numberLocaleDocument.remove(0, m_numberLocaleDocument.getLength());
	    		m_numberLocaleDocument.insertString(0,value.toString(),null);
	    		// The "%" passes the three-character rule, so a value of 250 displays as "250%".
	    		m_numberLocaleDocument.insertString(m_numberLocaleDocument.getLength(),"%",null);
	    	}
	    	catch(BadLocationException ex)
    		{  
    		
    		}
    	}
    	
    	/**
    	 * Uses the JVM default locale, not the panel's locale, for parsing and the decimal
    	 * separator.
    	 */
    	NumberLocaleDocument m_numberLocaleDocument = new NumberLocaleDocument(this, Locale.getDefault());
}


/**
 * Document that checks each insert by parsing the would-be text with a locale number format and
 * drops inserts that fail. Failures, including exceptions, are swallowed, so a refused keystroke
 * simply has no effect.
 */
class NumberLocaleDocument extends PlainDocument {

    private DecimalFormat m_format;
    private JTextField m_text;
    private char Minus;
    private char Dec;

    public NumberLocaleDocument(JTextField text, Locale locale) {
    	super();
    	m_text = text;
    	// Grouping is turned off below, so a thousands separator such as "," ends the parse early
    	// and the insert is refused.
    	m_format = (DecimalFormat) NumberFormat.getNumberInstance( locale );
    	Minus = m_format.getDecimalFormatSymbols().getMinusSign();
    	Dec = m_format.getDecimalFormatSymbols().getDecimalSeparator();
    	m_format.setGroupingUsed(false);
    	
    }

     
    public void insertString( int offset, String str,
                           AttributeSet attr ) throws BadLocationException {
         
    	try
	    {                      
			// The rules test the current text, not the result. At four characters nothing more is
			// accepted, and at three only "%" is, so "123" can become "123%" but "12%" cannot take
			// another digit.
			StringBuffer buf = new StringBuffer(m_text.getText());
			if (buf.length() == 4)
			    return;
			if(buf.length() == 3 && !str.equals("%"))
			    return;
			// With a trailing "%", validation uses the digits alone. An offset after the "%" lies
			// past the end of this shorter buffer, so buf.insert throws and the insert is silently
			// refused.
			if (m_text.getText().endsWith("%"))
				buf = new StringBuffer( m_text.getText().substring( 0, m_text.getText().length() - 1 ) );
			    
			// A "%" onto text without one skips the number check and goes straight in at the given
			// offset.
			if (!m_text.getText().endsWith("%")&& str.equals("%")){	    		
			    super.insertString(offset, str, attr);
	    		return;
	    	}
		    buf.insert(offset, str);    
		    ParsePosition pp = new ParsePosition(0);
		    // Parsing starts at index 0 and records how far it got; the check after this compares
		    // that position with the buffer length.
		    m_format.parse(buf.toString(), pp);

		    // The whole buffer must parse to its end, so letters or separators reject the insert.
		    // ".", "-" and the locale's decimal separator are refused outright, so only non-negative
		    // whole numbers get in.
		    if (pp.getIndex() != buf.length() || str.equals(".") || str.indexOf(Dec) >= 0 || str.equals("-"))
			    return;
			    
		    super.insertString(offset, str, attr);
    	}
    	catch( Exception e ) {}
   	} 	   	 	      
}    
    
}
