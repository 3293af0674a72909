package oracle.dss.gridView.gui;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.dss.gridView.UIGridView;
import oracle.dss.util.gui.BIColorChoice;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.help.HelpContext;

/**
 *  Dialog that lets the user choose the colors of the unacceptable,
 *  acceptable and desirable stoplight regions with BIColorChoice controls.
 */
public class StoplightColorDialog 
    extends JEWTDialog implements HelpContext 
{
    //----------------------------------------------------------------------------
    /**
     * Create a StoplightColorDialog.
     *
     * @param  parent           the Frame from which the dialog is displayed
     * @param  grid 	        GridView object to get the custom color properties
     * @param  Unacceptable     initial color of the unacceptable region
     * @param  Acceptable       initial color of the acceptable region
     * @param  Desirable        initial color of the desirable region
     */
    public StoplightColorDialog( Frame parent, UIGridView grid, Color Unacceptable, Color Acceptable, Color Desirable ) 
    {
        // Unacceptable, Acceptable and Desirable must be non-null, because _initialize reads their
        // RGB components to build the tooltips.
        super( parent, null, 7 );
        
        _initialize(grid, Unacceptable, Acceptable, Desirable);

        setResizable(true);
    }
    
    /**
     * Create a StoplightColorDialog.
     *
     * @param  parent           the Dialog from which the dialog is displayed
     * @param  grid 	        GridView object to get the custom color properties
     * @param  Unacceptable     initial color of the unacceptable region
     * @param  Acceptable       initial color of the acceptable region
     * @param  Desirable        initial color of the desirable region
     */
    public StoplightColorDialog( Dialog parent, UIGridView grid, Color Unacceptable, Color Acceptable, Color Desirable ) 
    {
        super( parent, null, 7 );
        
        _initialize(grid, Unacceptable, Acceptable, Desirable);

        setResizable(true);
    }

    private void _initialize(UIGridView grid, Color Unacceptable, Color Acceptable, Color Desirable) 
    {
        // Without a grid locale, only the bundle falls back to the default locale and the dialog's
        // own locale is left as it is. Either branch must load m_bundle before setTitle below
        // reads it.
        Locale locale = grid.getLocale();
        if (locale != null)
            setLocale(grid.getLocale());
        else
            updateResourceBundle(null);

        setTitle(m_bundle.getString("STOPLIGHTCOLOR.TITLE"));
                
        JPanel panel = new JPanel();
        // register the JPanel as Tooltip Component
        ToolTipManager ttm = ToolTipManager.sharedInstance();
        // Registering the panel with the shared ToolTipManager lets it show tooltips.
        ttm.registerComponent( panel );

        panel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.insets = new Insets( 2, 2, 2, 2 );
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.ipadx = 0;
        constraints.ipady = 0;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.gridx = 0;
        constraints.gridy = 0;
        // The instruction spans all four columns of row 0, above every label, chooser and strut.
        constraints.gridwidth = 4;
        constraints.gridheight = 1;

        m_instruction = new MultiLineLabel();
        m_instruction.setPreferredRows( 2 );
        m_instruction.setTextWrapper( WordWrapper.getTextWrapper() );
        m_instruction.setText( m_bundle.getString( "STOPLIGHTCOLOR.INSTRUCTION" ) );
        panel.add(m_instruction, constraints);

        constraints.gridy = 1;
        // Later rows use one column per cell, so the width of 4 set for the instruction has to be
        // reset here.
        constraints.gridwidth = 1;
        constraints.weightx = 0.0;
        
        // UnacceptableColor
        m_unacceptable = new JLabel();
        this.setLabelText(m_unacceptable, m_bundle.getString( "STOPLIGHT.UNACCEPTABLE" ));
        panel.add(m_unacceptable, constraints);
        
        constraints.gridx = 1;
        
        String PaletteToolTip = m_bundle.getString( "STOPLIGHT.COLORPALETTETOOLTIP" );
        // One formatter serves all three choosers. Its arguments are always red, green and blue in
        // that order, so Color(255, 0, 0) formats with 255, 0, 0.
        MessageFormat PaletteToolTipMsg = new MessageFormat( PaletteToolTip );
        
        m_unacceptableColor = new BIColorChoice();
        m_unacceptableColor.setCustomColorsEnabled( grid.isCustomColorsEnabled() );
        // A color outside the palette is added to a new palette built from the current one before
        // it is selected, so the initial color can be shown as selected.
        if (!m_unacceptableColor.isColorInPalette(m_unacceptableColor.getColorPalette(), Unacceptable))
            m_unacceptableColor.setColorPalette(FontButton.getNewColorPalette(m_unacceptableColor.getColorPalette(), Unacceptable, false));
        m_unacceptableColor.setSelectedColor( Unacceptable );
        String unacceptableColorString = 
            PaletteToolTipMsg.format(new Object[] {
        		IntegerUtils.getInteger(Unacceptable.getRed()), 
        		IntegerUtils.getInteger(Unacceptable.getGreen()), 
        		IntegerUtils.getInteger(Unacceptable.getBlue())});
        // The tooltip is the label text without its mnemonic marker, a space, and the formatted
        // RGB values of the initial color. It is not refreshed when the user picks another color.
        m_unacceptableColor.setToolTipText( 
        		StringUtils.stripMnemonic(m_bundle.getString("STOPLIGHT.UNACCEPTABLE")) + 
        		" " + 
        		unacceptableColorString );
        panel.add(m_unacceptableColor, constraints);
        
        constraints.gridx = 2;
        // The strut spans columns 2 and 3 and is the only cell in the row with weightx 1, so it
        // takes all spare width and keeps the label and chooser at their natural size on the left.
        constraints.weightx = 1.0;
        constraints.gridwidth = 2;
        panel.add(Box.createHorizontalStrut(1), constraints);
        
        // AcceptableColor
        constraints.gridx = 0;
        // Rows 2 and 3 repeat row 1's layout. gridwidth and weightx must be reset because the
        // strut cell changed them.
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.weightx = 0.0;
        m_acceptable = new JLabel();
        this.setLabelText(m_acceptable, m_bundle.getString("STOPLIGHT.ACCEPTABLE"));
        panel.add(m_acceptable, constraints);
        
        constraints.gridx = 1;
        
        m_acceptableColor = new BIColorChoice();
        m_acceptableColor.setCustomColorsEnabled( grid.isCustomColorsEnabled() );
        if (!m_acceptableColor.isColorInPalette(m_acceptableColor.getColorPalette(), Acceptable))
            m_acceptableColor.setColorPalette(FontButton.getNewColorPalette(m_acceptableColor.getColorPalette(), Acceptable, false));
        m_acceptableColor.setSelectedColor(Acceptable);
        String acceptableColorString = 
            PaletteToolTipMsg.format(new Object[] { 
        		IntegerUtils.getInteger(Acceptable.getRed()), 
        		IntegerUtils.getInteger(Acceptable.getGreen()), 
        		IntegerUtils.getInteger(Acceptable.getBlue())});
        m_acceptableColor.setToolTipText( 
        		StringUtils.stripMnemonic(m_bundle.getString("STOPLIGHT.ACCEPTABLE")) + 
        		" " + 
        		acceptableColorString );
        panel.add(m_acceptableColor, constraints);
        
        constraints.gridx = 2;
        constraints.weightx = 1.0;
        constraints.gridwidth = 2;
        panel.add(Box.createHorizontalStrut(1), constraints);
        
        // DesirableColor
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.weightx = 0.0;
        m_desirable = new JLabel();
        this.setLabelText(m_desirable, m_bundle.getString("STOPLIGHT.DESIRABLE"));
        panel.add(m_desirable, constraints);
        
        constraints.gridx = 1;
        
        m_desirableColor = new BIColorChoice();
        m_desirableColor.setCustomColorsEnabled( grid.isCustomColorsEnabled() );
        if (!m_desirableColor.isColorInPalette(m_desirableColor.getColorPalette(), Desirable))
            m_desirableColor.setColorPalette(FontButton.getNewColorPalette(m_desirableColor.getColorPalette(), Desirable, false));
        m_desirableColor.setSelectedColor(Desirable);
        String desirableColorString = 
            PaletteToolTipMsg.format( new Object[] { 
        		IntegerUtils.getInteger(Desirable.getRed()), 
        		IntegerUtils.getInteger(Desirable.getGreen()), 
        		IntegerUtils.getInteger(Desirable.getBlue())});
        m_desirableColor.setToolTipText( 
        		StringUtils.stripMnemonic(m_bundle.getString("STOPLIGHT.DESIRABLE")) + 
        		" " + 
        		desirableColorString );
        panel.add(m_desirableColor, constraints);
        
        constraints.gridx = 2;
        constraints.weightx = 1.0;
        constraints.gridwidth = 2;
        panel.add(Box.createHorizontalStrut(1), constraints);
        
        // Empty space to push everything up
        constraints.gridx = 0;
        constraints.gridwidth = 4;
        constraints.gridheight = 1;
        constraints.gridy = 4;
        // This is the only cell with a nonzero weighty, so all extra height goes to this last row.
        constraints.fill = GridBagConstraints.BOTH;
        constraints.weighty = 1.0;
        panel.add(Box.createVerticalStrut(1), constraints);
        
        setContent( panel );

    }
    
    /**
     * Returns a color object specifying the Unacceptable color
     */
    public Color getUnacceptableColor()
    {
        // Returns the chooser's current selection, which may differ from the color passed to the
        // constructor.
        return m_unacceptableColor.getSelectedColor();
    }
    
    /**
     * Returns a color object specifying the Acceptable color
     */
    public Color getAcceptableColor()
    {
        return m_acceptableColor.getSelectedColor();
    }
    
    /**
     * Returns an object specifies the color of desirable region of StoplightLegend.
     * @return desirable color
     */
    public Color getDesirableColor()
    {
        return m_desirableColor.getSelectedColor();
    }
    
    /**
     * Does nothing.
     */
    public void cleanup()
    {
    }
    
    // ****** Private instance data section ********
    
    // String resource bundle
    private ResourceBundle m_bundle;
    
    // Instruction:
    private MultiLineLabel m_instruction;

    // Unacceptable Threshold:
    private JLabel m_unacceptable;

    // Unacceptable Color:
    private BIColorChoice    m_unacceptableColor;

    // Acceptable Threshold:
    private JLabel m_acceptable;

    // Acceptable Color:
    private BIColorChoice    m_acceptableColor;

    // Desirable Threshold:
    private JLabel m_desirable;

    // Desirable Color:
    private BIColorChoice    m_desirableColor;
    
    // HelpProvides 
    private HelpProvider m_helpProvider;
    // Help context id
    private String m_strHelpContextID;
    // Whether help is enabled -- FALSE by default.
    private boolean m_bHelpEnabled;
        
    //----------------------------------------------------------------------------
    /**
     * updates the resource bundle based on current locale.
     */
    private void updateResourceBundle(Locale locale)
    {
        // A null locale loads the bundle for the JVM's default locale.
        if (locale != null)
            m_bundle = ResourceBundle.getBundle(
                    "oracle.dss.gridView.gui.resource.GridviewGUIBundle", locale);
        else 
            m_bundle = ResourceBundle.getBundle(
                    "oracle.dss.gridView.gui.resource.GridviewGUIBundle");
    }
    
    /**
     * set the current locale.
     */
    public void setLocale(Locale locale)
    {
        // Reloads the bundle only. Labels and tooltips built in _initialize keep the text they
        // were given.
        super.setLocale(locale);
        updateResourceBundle(locale);
    }
    
    /**
     * Returns the ContextID associated with this panel
     * 
     * @return The help Context ID
     **/
    public String getHelpContextID() 
    {
        // Always the class name. The ID stored by setHelpContextID is not returned here.
        return this.getClass().getName();
    }
        
    // ----------------------------------------------------------------------------
    /**
     * Sets the HelpContextID to be associated with this panel
     * 
     * @param strHelpID
     *            The help Context ID
     */
    public void setHelpContextID(String strHelpID) 
    {
        m_strHelpContextID = strHelpID;
        // The cast holds because _initialize always sets a JPanel as the content. The class name
        // from getHelpContextID is registered, not strHelpID.
        HelpUtils.setHelpID((JComponent)this.getContent(), 
                getHelpContextID());
    }

    /**
     * Sets the HelpProvider to load help for the help context associated 
     * with this panel
     * 
     * @param helpProvider
     *            The help provider being installed
     */
    public void setHelpProvider(HelpProvider helpProvider)
    {
        m_helpProvider = helpProvider;
        HelpUtils.setHelpProvider((JComponent)this.getContent(), m_helpProvider);
    }        

    /**
     * Retrieves the HelpProvider for this panel
     * 
     * @return helpProvider
     */
    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }
        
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
        
    /**
     * Indicates whether help is enabled for this panel
     * 
     * @return TRUE help is enabled; FALSE help is not enabled
     */
    public boolean isHelpEnabled()
    {
        return m_bHelpEnabled;
    }
    
    /**
     * Calls setText on the JLabel using the string text.
     * A '~', proceeded by a character denotes that character
     * is mnemonic.
     *
     */
    private void setLabelText( JLabel label, String text )
    {
        // i is read as the marker's index in the unstripped text, so the mnemonic is the character
        // after it. With the marker at index 0, the character at index 1 becomes the mnemonic.
        // With no marker (-1), only the stripped text is set.
        int i = StringUtils.getMnemonicIndex( text );
        String stripped = StringUtils.stripMnemonic( text );
        if ( i > -1 )
            label.setDisplayedMnemonic( text.charAt( i + 1 ) );
        label.setText( stripped );
    }

}
