package oracle.dss.dataView.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.ErrorHandler;

/************************************************************************
 *  <PRE>
 *  PageSetupGraphPanel - part of the Page Setup Dialog.
 *    Allows user to set the graph scaling print options.
 *
 *  </PRE>
 *************************************************************************/

public class PageSetupGraphPanel extends JPanel implements ActionListener {


    //-------------------------------------------------------------------------//
    //                    CONSTRUCTORS & INITIALIZERS                          //
    //-------------------------------------------------------------------------//
	/**
	 * Creates a <code>PageSetupGraphPanel</code> for the given ViewPrinters
	 */
	public PageSetupGraphPanel( ViewPrinter[] vp ) {
		// The cast is what selects the UIViewPrinter[] constructor. Without it, this(vp) would
		// resolve to this same constructor and fail to compile as a recursive call.
		this((UIViewPrinter[])vp);
	}

    /************************************************************************
     * Creates a <code>PageSetupGraphPanel</code> for the given ViewPrinters
     *  <PRE>
     *  public , void , PageSetupGraphPanel.
     *        @param UIViewPrinter                ViewPrinter
     *
     *  </PRE>
     *************************************************************************/
    public PageSetupGraphPanel(UIViewPrinter[] vp ) {

        // The purpose of this flag is to handle a scenario where the setLocale() is called
        // before this constructor has initialized the resource bundle.
        m_bSuperCalled = true;

        // A null array leaves the panel empty: no layout, main panel, bundle or controls are
        // created.
        if ( vp == null ) {
            return;
        }

        m_viewPrinter = vp;
        // The array must have at least one element. Element 0 alone supplies the locale, the view
        // type and, in _initiate, the values the controls start with.
        _buildMainPanel();

        _init();
    }

    /** Loads the bundle of element 0's locale, takes its view type and adds the main panel. */
    private void _buildMainPanel() {
        updateResourceBundle(m_viewPrinter[0].getLocale());

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        m_viewType = m_viewPrinter[0].getViewPrinterType();

        m_mainPanel = new JPanel();
        m_mainPanel.setLayout( new BoxLayout( m_mainPanel,BoxLayout.Y_AXIS));
        m_mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // =======================================
        //build up the GUI components.

        add(m_mainPanel);
    }

    /**
     * Every control is rebuilt from scratch on each call, so choices not yet applied are lost and
     * the state is reread from the first view printer. Clearing the main panel first keeps
     * repeated calls from stacking duplicate controls.
     */
    private void  _init() {

        m_mainPanel.removeAll();

        // Adding Graph Scaling label
        String strTemp = rBundle.getString("Graph Scaling");
        m_scaleLabel = new JLabel( strTemp );
        m_scaleLabel.setAlignmentX( Component.LEFT_ALIGNMENT );
        // Pinning minimum and maximum to the preferred size keeps the Y-axis BoxLayout from
        // stretching the label.
        m_scaleLabel.setMinimumSize (m_scaleLabel.getPreferredSize());
        m_scaleLabel.setMaximumSize (m_scaleLabel.getPreferredSize());
        m_mainPanel.add(m_scaleLabel);

        // Adding Actual Size radio button
        strTemp = rBundle.getString("Actual size(100%)");
        // One bundle string yields both the visible text and the mnemonic key.
        m_actualSizeRadioButton = new JRadioButton( StringUtils.stripMnemonic(strTemp) );
        m_actualSizeRadioButton.setMnemonic( StringUtils.getMnemonicKeyCode(strTemp) );
        m_actualSizeRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("ActualSizeADA"));
        m_actualSizeRadioButton.setAlignmentX( Component.LEFT_ALIGNMENT);
        m_mainPanel.add(m_actualSizeRadioButton);

        // Adding Fit To radio button
        strTemp =  rBundle.getString("Fit to page");
        m_graphFitToRadioButton  = new JRadioButton( StringUtils.stripMnemonic(strTemp));
        m_graphFitToRadioButton.setMnemonic( StringUtils.getMnemonicKeyCode(strTemp) );
        m_graphFitToRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("FitToPageADA"));
        m_graphFitToRadioButton.setAlignmentX( Component.LEFT_ALIGNMENT);
        m_mainPanel.add(m_graphFitToRadioButton);

        // Creating a button group and adding these two radio buttons

        ButtonGroup buttonGroup = new ButtonGroup ();
        buttonGroup.add(m_actualSizeRadioButton);
        buttonGroup.add(m_graphFitToRadioButton);

        // Adding Preserve the ratio check box
        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS));
        panel.setAlignmentX( Component.LEFT_ALIGNMENT);

        strTemp = rBundle.getString("Preserve the ratio of height and width");
        m_pRatioCheckBox = new JCheckBox( StringUtils.stripMnemonic(strTemp) );
        m_pRatioCheckBox.setMnemonic( StringUtils.getMnemonicKeyCode(strTemp) );
        m_pRatioCheckBox.getAccessibleContext().setAccessibleName(rBundle.getString("PreserveTheRatioADA"));
        m_pRatioCheckBox.setAlignmentX( Component.LEFT_ALIGNMENT);
        // The 25-pixel strut indents the check box under "Fit to page", the option it depends on.
        panel.add(Box.createHorizontalStrut(25));
        panel.add(m_pRatioCheckBox);
        m_mainPanel.add(panel);

        panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS));
        panel.setAlignmentX( Component.LEFT_ALIGNMENT);

        // Adding Preserve the actual Font Size check box
        strTemp = rBundle.getString("Preserve the actual font size");
        m_pFontSizeCheckBox = new JCheckBox( StringUtils.stripMnemonic(strTemp) );
        m_pFontSizeCheckBox.setMnemonic( StringUtils.getMnemonicKeyCode(strTemp) );
        m_pFontSizeCheckBox.getAccessibleContext().setAccessibleName(rBundle.getString("PreserveTheActualADA"));
        m_pFontSizeCheckBox.setAlignmentX( Component.LEFT_ALIGNMENT);
        panel.add(Box.createHorizontalStrut(25));
        panel.add(m_pFontSizeCheckBox);
        m_mainPanel.add(panel);

        // The main panel is fixed at its preferred size so the outer BoxLayout does not stretch
        // the controls across extra space.
        m_mainPanel.setMinimumSize (m_mainPanel.getPreferredSize());
        m_mainPanel.setMaximumSize (m_mainPanel.getPreferredSize());

        // Adding action listeners;
        m_graphFitToRadioButton.addActionListener(this);
        m_actualSizeRadioButton.addActionListener(this);

        // Set alignments
        this.setAlignmentX( Component.LEFT_ALIGNMENT);
        m_mainPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

        _initiate();
    }

    /**
     * Scale type 0 is actual size, 3 is fit to page and 4 is fit to page keeping the aspect ratio.
     * Scale font size 0 checks the font box and -1 clears it. Any other value leaves the matching
     * controls in their fresh state: unselected and enabled.
     */
    private void _initiate() {
        // Setting the state of these radio buttons and checkboxes

        switch (m_viewPrinter[0].getGraphPrintScaleType()) {
            case 0: // actual size
                m_actualSizeRadioButton.setSelected(true);
                m_graphFitToRadioButton.setSelected(false);

                m_pRatioCheckBox.setEnabled(false);
                m_pFontSizeCheckBox.setEnabled(false);
                break;

            // The check boxes are not enabled here because freshly built ones already are; the
            // ratio box stays unchecked.
            case 3: // scale to page
                m_graphFitToRadioButton.setSelected(true);


                 switch (m_viewPrinter[0].getScaleFontSize()) {
                              case -1:
                                  m_pFontSizeCheckBox.setSelected(false);
                                  break;
                              case 0:
                                  m_pFontSizeCheckBox.setSelected(true);
                                  break;
                 }


                break;

            case 4: // scale to page, preserving the aspect ratio

                m_graphFitToRadioButton.setSelected(true);
                m_pRatioCheckBox.setSelected(true);
                m_pRatioCheckBox.setEnabled(true);
                m_pFontSizeCheckBox.setEnabled(true);

                 switch (m_viewPrinter[0].getScaleFontSize()) {
                              case -1:
                                  m_pFontSizeCheckBox.setSelected(false);
                                  break;
                              case 0:
                                  m_pFontSizeCheckBox.setSelected(true);
                                  break;
                 }

                break;

            default:
                break;
        }

    }

    //-------------------------------------------------------------------------//
    //                    INTERFACE ACTIONLISTENER METHODS                     //
    //-------------------------------------------------------------------------//

    /************************************************************************
     * Invoked when either radio button is pressed.
     * Enables the check boxes only when the graph is fit to the page.
     *  <PRE>
     *  public @param void, ActionEvent, actionPerformed.
     *        @param ActionEvent                e
     *
     *  </PRE>
     *************************************************************************/
    public void actionPerformed (ActionEvent e) {
        // The check boxes follow the current selection, so they are usable only while "Fit to
        // page" is chosen.
        if (e.getSource() == m_graphFitToRadioButton) {
            m_pRatioCheckBox.setEnabled(m_graphFitToRadioButton.isSelected());
            m_pFontSizeCheckBox.setEnabled(m_graphFitToRadioButton.isSelected());
        }
        else if (e.getSource() == m_actualSizeRadioButton) {

            m_pRatioCheckBox.setEnabled(!m_actualSizeRadioButton.isSelected());
            m_pFontSizeCheckBox.setEnabled(!m_actualSizeRadioButton.isSelected());
        }

    }

    /************************************************************************
     * Loops through the view printers and sets the user interface values to the
     * view printers.
     *  <PRE>
     *  public , void , apply.
     *
     *  </PRE>
     *************************************************************************/
    public void apply() {
        // The same UI state goes to every view printer, although the controls were initialised
        // from the first one only. With neither radio button selected, nothing is written.
        for (int i = 0; i < m_viewPrinter.length; i++) {
            // Actual size writes only the scale type; each printer's scale font size stays as it
            // was.
            if (m_actualSizeRadioButton.isSelected())
                m_viewPrinter[i].setGraphPrintScaleType(0);

            else if (m_graphFitToRadioButton.isSelected()) {
                if (m_pFontSizeCheckBox.isSelected()) {
                    m_viewPrinter[i].setScaleFontSize(0);
                }
                else {
                    m_viewPrinter[i].setScaleFontSize(-1);
                }

                // This is the inverse of the mapping read in _initiate: ratio kept gives 4,
                // otherwise 3.
                if (m_pRatioCheckBox.isSelected()) {
                    m_viewPrinter[i].setGraphPrintScaleType(4);
                }
                else {
                    m_viewPrinter[i].setGraphPrintScaleType(3);
                }
            }
        }
    }





    /************************************************************************
     * Sets the <code>ViewPrinter</code> for the <code>PageSetupGraphPanel</code>.
     *  <PRE>
     *  public , void , setViewPrinter.
     *        @param ViewPrinter                viewPrinter
     *
     *  </PRE>
     *************************************************************************/
    public void setViewPrinter(ViewPrinter[] viewPrinter) {

        // A null array keeps the current printers but still rebuilds the controls. The bundle is
        // not reloaded, so the labels keep their current locale.
        if (viewPrinter != null) {
            m_viewPrinter = viewPrinter;
        }
        if (m_mainPanel == null) {
            if (m_viewPrinter == null) {
                return;
            }
            _buildMainPanel();
        }
        _init();

    }

    /************************************************************************
     * Overrides the JPanel setLocale() method in the context of the
     * DataView page setup element.
     *  <PRE>
     *  public , void , setLocale.
     *        @param Locale                locale
     *
     *  </PRE>
     *************************************************************************/
    @Override
    public void setLocale(Locale locale)    {
        super.setLocale(locale);

        // Until the constructor body has set m_bSuperCalled, neither the bundle nor the main panel
        // exists; nor does the main panel while no printers were given. So only the inherited
        // locale is stored and the controls are not rebuilt.
        if (m_bSuperCalled == false || m_mainPanel == null ) {
            return;
        }

        updateResourceBundle(locale);
        _init();
    }

    /************************************************************************
     * Initializes the resource bundle based on the passed locale. If null is
     * passed as the locale, then the default locale will kick in the getBundle API.
     *  <PRE>
     *  private , void , updateResourceBundle.
     *        @param Locale                locale
     *
     *  </PRE>
     *************************************************************************/
    private void updateResourceBundle( Locale locale ) {
    // getBundle without a locale uses the JVM default locale. A missing bundle or key raises
    // MissingResourceException from getBundle or getString.
    if (locale != null) {
          rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale );
          } else {
          rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
        }
    }


    /**
     * Detaches the listeners and drops all references. Afterwards the panel cannot be rebuilt or
     * applied, since later calls meet null fields.
     */
    public void cleanUp() {

      m_viewPrinter = null;
      m_mainPanel.removeAll();
      m_mainPanel = null;
      m_actualSizeRadioButton.removeActionListener(this);
      m_actualSizeRadioButton = null;
      m_graphFitToRadioButton.removeActionListener(this);
      m_graphFitToRadioButton = null;
      m_pRatioCheckBox = null;
      m_pFontSizeCheckBox = null;
      m_scaleLabel = null;
      m_eh = null;
      m_strHelpContextID = null;
      rBundle = null;

      super.removeAll();
      this.removeAll();
    }



    /** @param <code>protected UIViewPrinter[] m_viewPrinter</code>  */
    protected UIViewPrinter[] m_viewPrinter;

    /** @param <code>protected JPanel m_mainPanel</code>  */
    protected JPanel m_mainPanel;

    /**
     * @param <code>protected JRadioButton actualSizeRadioButton</code>
     *        Informs the user that the Graph will be shown
     *        at its actual Size.
     */
    protected JRadioButton m_actualSizeRadioButton;

    /**
     * @param <code>protected JRadioButton m_graphFitToRadioButton</code>
     *        Gives the user a choice to scale the whole graph to the paper size
     */
    protected JRadioButton m_graphFitToRadioButton;

    /**
     * @param <code>protected JCheckBox m_pRatioCheckBox </code>
     *        Defines whether the graph ratio should be preserved or not.
     */
    protected JCheckBox m_pRatioCheckBox;

    /**
     * @param <code>protected JCheckBox m_pFontSizeCheckBox </code>
     *        Defines whether the font size should be preserved or not.
     */
    protected JCheckBox m_pFontSizeCheckBox;

    /**
     * @param <code>JLabel m_scaleLabel</code>
     *        The Label we display in the panel.
     */
    protected JLabel m_scaleLabel;

    /**
     * @param <code>protected boolean m_bHelpEnabled</code> <br>
     *        A variable to keep track of current HelpContext Status.
     */

    protected boolean m_bHelpEnabled;

	/**
	 * @param <code>protected ErrorHandler m_eh</code> <br>
	 *        The error handler.
	 */
	protected ErrorHandler m_eh =null;

    /**
	 * @param <code>protected String m_strHelpContextID</code> <br>
	 *        String ID to store context ID to be used by the help system.
	 */
	protected String m_strHelpContextID;

    /**
     * Null until the constructor or setLocale loads it; _init reads every label from it.
     */
    private ResourceBundle rBundle = null;
  /**
   * Field initializers run only after the superclass constructor returns, so a setLocale call made
   * during JPanel construction always sees false here.
   */
  private boolean   m_bSuperCalled = false;

  private int   m_viewType;


}
