package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.dss.gridView.UIFormat;
import oracle.dss.gridView.UIGridView;
import oracle.dss.util.help.HelpContext;

/**
 * Dialog that hosts a StoplightPanel. On OK it resolves equal thresholds and applies the panel;
 * any failure there keeps the dialog open.
 */
public class StoplightDialog 
    extends JEWTDialog implements HelpContext 
{
    //----------------------------------------------------------------------------
    /**
     * Create a StoplightDialog.
     *
     * @param  parent   the Frame from which the dialog is displayed
     * @param grid 		GridView object to get the custom color properties
     * @param uiFormat  a UIFormat object that contains a Tabular format   
     */
    public StoplightDialog( Frame parent, UIGridView grid, UIFormat uiFormat ) 
    {
        // Constructors without colors leave the three color fields null and pass those nulls on to
        // StoplightPanel.
        super( parent, null, 7 );
        m_uiFormat = uiFormat;
        _initialize(grid);
        pack();

        setResizable(true);
    }

    
    /**
     * Create a StoplightDialog.
     *
     * @param  parent   the Dialog from which the dialog is displayed
     * @param  grid     GridView object to get the custom color properties
     * @param  uiFormat a UIFormat object that contains a Tabular format   
     */
    public StoplightDialog( Dialog parent, UIGridView grid, UIFormat uiFormat ) 
    {
        super( parent, null, 7 );
        m_uiFormat = uiFormat;
        _initialize(grid);
        pack();

        setResizable(true);
    }    

    /**
     * Create a StoplightDialog.
     *
     * @param  parent    the Dialog from which the dialog is displayed
     * @param  grid      GridView object to get the custom color properties
     * @param  uiFormat  a UIFormat object that contains a Tabular format
     * @param goodColor     color of the desirable region
     * @param badColor      color of the unacceptable region
     * @param warningColor  color of the acceptable region
     */
    public StoplightDialog( Dialog parent, UIGridView grid, UIFormat uiFormat, 
    		Color badColor, Color warningColor, Color goodColor ) 
    {
        super( parent, null, 7 );
        
        // The format and colors must be stored before _initialize, which passes them to the
        // StoplightPanel constructor.
        m_uiFormat = uiFormat;
        m_badColor = badColor;
        m_goodColor = goodColor;
        // The parameter order is bad, warning, good, which is not the order of the assignments, so
        // match them by name.
        m_warningColor = warningColor;
        _initialize(grid);
        pack();

        setResizable(true);
    }
    
    /**
     * Create a StoplightDialog.
     *
     * @param  parent     the Frame from which the dialog is displayed
     * @param  grid       GridView object to get the custom color properties
     * @param  uiFormat   a UIFormat object that contains a Tabular format
     * @param  badColor       color of the unacceptable region
     * @param  warningColor   color of the acceptable region
     * @param  goodColor      color of the desirable region
     */
    public StoplightDialog( Frame parent, UIGridView grid, UIFormat uiFormat, 
    		Color badColor, Color warningColor, Color goodColor ) 
    {
        super( parent, null, 7 );
        
        m_uiFormat = uiFormat;
        m_badColor = badColor;
        m_goodColor = goodColor;
        m_warningColor = warningColor;
        _initialize(grid);
        pack();

        setResizable(true);
    }

    private void _initialize(UIGridView grid) {
        Locale locale = grid.getLocale();
        if (locale != null)
            setLocale(grid.getLocale());
        else
            updateResourceBundle(null);

        setTitle(m_bundle.getString("STOPLIGHT.TITLE"));
        m_panel = new StoplightPanel( this, grid, m_uiFormat, m_badColor, m_warningColor, m_goodColor );
        setContent( m_panel );
        // Sizes the content to the panel's preferred size before the constructor calls pack().
        Component comp = getContent();
        comp.setSize( m_panel.getPreferredSize() );
    }
    
    /**
     * Cancel always closes. OK closes only when the threshold check and m_panel.apply() both
     * succeed; otherwise the method returns and the dialog stays open.
     */
    protected void dismissDialog(boolean canceled) {
    	
    	if (!canceled) {
    		String okString = m_panel.getUnacceptableThreshold();
    		String cancelString = m_panel.getDesirableThreshold();
    			
    		// If those user inputs for Unacceptable and Desirable thresholds are the same,
    		// a warning dialog appears.
    		if (!okString.equals("") && (okString.equals(cancelString))) {
    			// Equal, non-empty Unacceptable and Desirable thresholds do not set a direction,
    			// so the user chooses whether desirable values lie above or below the threshold.
    			StoplightThresholdDialog warningDialog = new StoplightThresholdDialog(this, getLocale(), okString);
    			warningDialog.setHelpProvider(getHelpProvider());
    			// Without a format, the warning dialog keeps its own default choice.
    			if (m_uiFormat != null)
    				warningDialog.setDesirableValue(m_uiFormat.isDesirableGreaterThanThreshold());
    			// Cancelling the warning dialog returns before apply, so nothing is applied and
    			// this dialog stays open.
    			if (!warningDialog.runDialog()) {
    				return;
    			}
    			else if (warningDialog.getDesirableValue() == 0)
    				m_panel.setDesirableGreaterThanThreshold(true);
    			else
    				m_panel.setDesirableGreaterThanThreshold(false);
    		}
    		
    		if (!m_panel.apply()){
    			return;
    		}
    	}
    	// Reached on cancel, or after a successful apply on OK.
    	super.dismissDialog(canceled);
    }
    
    public UIFormat getUIFormat() 
    { 
        return m_panel.getUIFormat(); 
    }
    //----------------------------------------------------------------------------
    /**
     * Return an object specifies the color of unacceptable region of the stoplight legend.
     * @return color
     */
    public Color getUnacceptableColor()
    {
        return m_panel.getUnacceptableColor();
    }
    
    /**
     * Return an object specifies the color of acceptable region of the stoplight legend.
     * @return color
     */
    public Color getAcceptableColor()
    {
        return m_panel.getAcceptableColor();
    }
    
    /**
     * Return an object specifies the color of desirable region of the stoplight legend.
     * @return color
     */
    public Color getDesirableColor()
    {
        return m_panel.getDesirableColor();
    }
    
    /**
     * Applies the stoplight format from the panel.
     */
    public void apply() 
    {
        m_panel.applyStoplightFormat();
    }
    
    // ****** Private instance data section ********
        
    // StoplightPanel:
    private StoplightPanel m_panel;
    
    // original UIFormat passed to the dialog
    private UIFormat m_uiFormat;
    
    private Color m_goodColor, m_badColor, m_warningColor;
    
    // HelpProvides 
    private HelpProvider m_helpProvider;
    // Whether help is enabled -- FALSE by default.
    private boolean m_bHelpEnabled;
    // Help context id
    private String m_strHelpContextID;
    
    // --------------------------------------------------------
    // String resource bundle
    private ResourceBundle m_bundle;
    
    // --------------------------------------------------------
    private void updateResourceBundle(Locale locale)
    {
        if (locale != null)
            m_bundle = ResourceBundle.getBundle(
                    "oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
        else 
            m_bundle = ResourceBundle.getBundle(
                    "oracle.dss.gridView.gui.resource.GridviewGUIBundle");
    }
    
    /**
     * Also called from _initialize, so the bundle follows the grid's locale. Text already shown is
     * not updated by later calls.
     */
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        updateResourceBundle(locale);
    }
    
    // ----------------------------------------------------------------------------
    /**
     * Returns the ContextID associated with this panel
     * 
     * @return The help Context ID
     */
    public String getHelpContextID() 
    {
        return this.getClass().getName();
    }
        
    //----------------------------------------------------------------------------
    /**
     * Sets the HelpContextID to be associated with this panel
     * 
     * @param strHelpID
     *            The help Context ID
     */
    public void setHelpContextID(String strHelpID) 
    {
        m_strHelpContextID = strHelpID;
        // Registers the class name from getHelpContextID, not strHelpID. The cast relies on the
        // content being the StoplightPanel set in _initialize.
        HelpUtils.setHelpID((JComponent)getContent(), 
                getHelpContextID());
    }    
        
    // ----------------------------------------------------------------------------
    /**
     * Sets the HelpProvider to load help for the help context associated with this panel
     * 
     * @param helpProvider
     *            The help provider being installed
     */
    public void setHelpProvider(HelpProvider helpProvider)
    {
        m_helpProvider = helpProvider;
        HelpUtils.setHelpProvider((JComponent)getContent(), m_helpProvider);
        // Forwards the provider to the panel too. m_panel is never null here because every
        // constructor runs _initialize.
        m_panel.setHelpProvider(helpProvider);
    }        
        
    // ----------------------------------------------------------------------------
    /**
     * Retrieves the HelpProvider for this panel
     * 
     * @return helpProvider
     */
    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }
        
    // ----------------------------------------------------------------------------
    /**
     * Enables help for this panel
     * 
     * @param b
     *            TRUE - enables help; FALSE - disables help
     */
    public void setHelpEnabled(boolean b)
    {
        m_bHelpEnabled = b;
    }
        
    // ----------------------------------------------------------------------------
    /**
     * Indicates whether help is enabled for this panel
     * 
     * @return TRUE help is enabled; FALSE help is not enabled
     */
    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }
        
    public void setFormatsPanel(FormatsPanel panel) {
        m_panel.setFormatsPanel(panel);
    }
}
