package oracle.dss.graph.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.chooser.color.ColorChoice;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.BrowserLookAndFeel;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.gui.FormatPreviewArea;
import oracle.dss.graph.Graph;
import oracle.dss.util.gui.BIFontPane;
import oracle.dss.util.gui.FontButton;

/**
 * <p>The FormatButtonDialog class displays property sheets
 * to update the properties of a <code>Graph</code> object.</p>
 */
public class FormatButtonDialog extends javax.swing.JDialog
        implements java.awt.event.ActionListener,
                   java.beans.PropertyChangeListener,
                   java.awt.event.ItemListener,
                   oracle.dss.util.help.HelpContext
{
  /**
   * Creates the dialog box.
   *
   * @param frame - the <code>Frame</code> that owns the dialog. If null,
   * the derived owner is the root frame.
   *
   * @param g - the <code>Graph</code> object that will have the dialog
   * box attached to it.
   *
   * @param componentID - an integer indicating which property sheet will
   * be displayed.
   *
   * @see oracle.dss.graph.Graph
   */
  public FormatButtonDialog(java.awt.Frame frame, Graph g, int componentID)
  {
    super(frame);

    m_graph = g;
    m_component = componentID;

    // The bundle locale comes from the owner frame, or from the graph when there is no frame. The
    // bundle must be loaded before _initialize reads the tab titles from it.
    if(frame != null)
      updateResourceBundle(frame.getLocale());
    else
      updateResourceBundle(g.getLocale());

    setModal(true);

    // _initialize builds m_formatPanel, which init then places in the content pane, so this order
    // is required.
    _initialize();

    // After initializing, you can call init() to change some attributes
    init();

    // Pack the dialog so that the layout is happening before we calculate its
    // initial dimensions.
    pack();
    // These are recorded only after pack. Until now init kept both at -1, so the resize listener
    // applied no minimum. From here on they are the smallest size the dialog can be shrunk to.
    m_initialWidth = getWidth();
    m_initialHeight = getHeight();
  }

  private void _initialize()
  {
    m_formatPanel = new JPanel();
    m_tabbedPane = new JTabbedPane();
    m_fontPane = new BIFontPane();
    m_fontPane.addPropertyChangeListener (this);
    m_fontPane.setPreviewAreaVisible(false);
    m_tabbedPane.add (rBundle.getString("TabFont"), m_fontPane);

    // Each handled component ID binds the number panel to that element's view format: marker text
    // slots 1 and 2, or the X1, Y1 or Y2 axis. Any other ID leaves m_numberPanel null, and no
    // number tab is added.
    switch (m_component)
    {
      case Graph.MARKERTEXT:
        m_numberPanel = new GraphNumberFormatPanel(m_graph.getMarkerText().getViewFormat(1));

        // A second Y axis gets its own number panel, plus a checkbox that lets it follow Y1.
        if (m_graph.isDualY())
        {
          m_y2NumberPanel = new GraphNumberFormatPanel(m_graph.getMarkerText().getViewFormat(2));
          m_y2CheckBox = new JCheckBox("Format Labels Same as Y1");
        }

        break;
      case Graph.X1AXIS:
        m_numberPanel = new GraphNumberFormatPanel(m_graph.getX1Axis().getViewFormat());
        break;
      case Graph.Y1AXIS:
        // The Y1 axis case hands the panel a clone, so the panel works on a separate object from
        // the axis's current format.
        m_numberPanel = new GraphNumberFormatPanel((oracle.dss.dataView.managers.ViewFormat)m_graph.getY1Axis().getViewFormat().clone());
        break;
      case Graph.Y2AXIS:
        m_numberPanel = new GraphNumberFormatPanel(m_graph.getY2Axis().getViewFormat());
        break;
    }

    // Only components with a number format get a number tab
    if (m_numberPanel != null)
    {
      m_numberPanel.setGraphFormatType();
      String numberTabTitle = rBundle.getString("TabNumber");
      // With two Y axes, the first number tab is titled for Y1 to set it apart from the Y2 tab.
      if (m_graph.isDualY())
        numberTabTitle = rBundle.getString("TabY1Number");
      m_tabbedPane.add (numberTabTitle,m_numberPanel);
      m_preview = new FormatPreviewArea(m_fontPane,m_numberPanel);
    }

    if (m_y2NumberPanel != null)
    {
      JPanel outerY2Panel = new JPanel();
      outerY2Panel.setLayout(new BoxLayout(outerY2Panel,BoxLayout.Y_AXIS));
      outerY2Panel.add(m_y2CheckBox);
      outerY2Panel.add(m_y2NumberPanel);
      m_y2NumberPanel.setGraphFormatType();
      m_tabbedPane.add (rBundle.getString("TabY2Number"),outerY2Panel);
      m_y2Preview = new FormatPreviewArea(m_fontPane,m_y2NumberPanel);
      m_y2CheckBox.addItemListener(this);
      m_y2CheckBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
      m_y2NumberPanel.setAlignmentX(JComponent.LEFT_ALIGNMENT);
    }

    m_formatPanel.setLayout(new BoxLayout(m_formatPanel,BoxLayout.Y_AXIS));

    m_formatPanel.add(m_tabbedPane);
    m_formatPanel.add(Box.createVerticalStrut(10));
    m_formatPanel.add(new JLabel(rBundle.getString("Sample")));

    if(m_y2Preview == null)
    {
      if (m_preview != null)
        m_formatPanel.add(m_preview);
    }
    else
    {
      JPanel outerPreviewPanel = new JPanel();
      outerPreviewPanel.setLayout(new BoxLayout(outerPreviewPanel,BoxLayout.X_AXIS));
      outerPreviewPanel.add(m_preview);
      outerPreviewPanel.add(m_y2Preview);
      m_formatPanel.add(outerPreviewPanel);
    }

    m_tabbedPane.setAlignmentX(JComponent.LEFT_ALIGNMENT);
  }
  
  private void init()
  {
    // Has no initial dimensions
    m_initialWidth = -1;
    m_initialHeight = -1;

    // Adding main content
    JComponent contentPane = (JComponent)getContentPane();
    contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
    contentPane.setBorder(_sBorder);

    // Only the two Oracle look and feels get a custom background; any other keeps its default.
    if (UIManager.getLookAndFeel() instanceof BrowserLookAndFeel)
      contentPane.setBackground(UIManager.getColor("MenuBar.background"));
    else if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel)
      contentPane.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));

    contentPane.add(new GrayPane(m_formatPanel));

    // Button Panel
    DialogButtonBar buttonPanel = new DialogButtonBar();
    buttonPanel.setBorder(_sBorderButtons);
    
    // Help Button
    if (m_bHelpEnabled)
    {
      String lHelpS = rBundle.getString("Help");
      helpButton = new JButton(StringUtils.stripMnemonic(lHelpS));
      helpButton.setMnemonic(StringUtils.getMnemonicKeyCode(lHelpS));
      buttonPanel.add(helpButton, DialogButtonBar.CONSTRAINT_HELP);
      helpButton.addActionListener(this);
      // F1 anywhere in the window opens help.
      helpButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    // Ok button
    JPanel optionalLeftPanel = new JPanel();
    okButton = new JButton(rBundle.getString("OK"));
    
    buttonPanel.add(okButton, DialogButtonBar.CONSTRAINT_YES);
    okButton.addActionListener(this);
    // Enter presses OK, since it is the root pane's default button.
    getRootPane().setDefaultButton(okButton);
    
    // Cancel button
    cancelButton = new JButton(rBundle.getString("Cancel"));
    buttonPanel.add(cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
    cancelButton.addActionListener(this);
    // Escape anywhere in the window acts as Cancel.
    cancelButton.registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    
    getContentPane().add(buttonPanel);

    // Enable resizing of the dialog
    setResizable(true);
    addComponentListener(new ComponentAdapter()
    {
      // This keeps the dialog from shrinking below its packed size. Example: with an initial size
      // of 400 by 300, a drag to 350 by 320 is reset to 400 by 320. A value of -1 means there is
      // no floor yet.
      public void componentResized(ComponentEvent e)
      {
        int width = getWidth();
        int newWidth = width;
        int height = getHeight();
        int newHeight = height;
        
        if (m_initialWidth != -1)
          newWidth = Math.max(m_initialWidth, newWidth);

        if (m_initialHeight != -1)
          newHeight = Math.max(m_initialHeight, newHeight);
        
        if (width != newWidth || height != newHeight)
          setSize(newWidth,newHeight);

        validate();
      }
    });
  }

  public void itemStateChanged(ItemEvent e)
  {
    if (e.getSource() == m_y2CheckBox)
    {
      // When checked, the Y2 sample shows the Y1 panel's format, which matches what
      // applyViewFormat writes to slot 2.
      m_y1SameAsY2 = m_y2CheckBox.isSelected();
      if (m_y1SameAsY2)
      {
        m_y2Preview.setNumberFormatPanel(m_numberPanel);
      }
      else
      {
        m_y2Preview.setNumberFormatPanel(m_y2NumberPanel);
      }
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == okButton)
    {
      // The font settings are read from the pane before the event fires. PROPERTY_CANCELLED goes
      // from true to false on OK and from false to true on Cancel. The old and new values always
      // differ, so the event always fires.
      applyFontPane();
      firePropertyChange(PROPERTY_CANCELLED, new Boolean(true), new Boolean(false));
      m_isOK = true;
      // Hide the dialog
      setVisible(false);
    }
    else if (e.getSource() == cancelButton)
    {
      firePropertyChange(PROPERTY_CANCELLED, new Boolean(false), new Boolean(true));
      m_isOK = false;
      // Hide the dialog
      setVisible(false);
    }
    else if (e.getSource() == helpButton)
    {
      try
      {
        // Help is shown for the selected tab, and the dialog's own provider wins over the default
        // one. HelpUnavailableException is swallowed, so missing help does nothing.
        Component selComp = m_tabbedPane.getSelectedComponent();
        if ((selComp != null) && (selComp instanceof Component))
        {
          if (getHelpProvider() != null)
            getHelpProvider().showHelp(selComp);
          else if (HelpUtils.getDefaultHelpProvider() != null)
            HelpUtils.getDefaultHelpProvider().showHelp(selComp);
        }
      }
      catch (HelpUnavailableException hue)
      {
        // There is nothing to do here
      }
    }
  }

  /**
   * Updates the label formatting in the graph, if the dialog was closed
   * with the OK button.
   */
  public void applyViewFormat()
  {
    // Changes are written only when the dialog was closed with OK, so call this after the modal
    // dialog returns.
    if (m_isOK == false)
      return;

    switch (m_component)
    {
      case Graph.MARKERTEXT:
        oracle.dss.dataView.managers.ViewFormat markerTextFormat = m_numberPanel.apply();
        m_graph.getMarkerText().setViewFormat(markerTextFormat, 1);
        if (m_graph.isDualY())
        {
          // Slot 2 gets a clone of the Y1 format, so the two slots do not share one object.
          // Otherwise slot 2 takes the Y2 panel's own result.
          if (m_y1SameAsY2)
            m_graph.getMarkerText().setViewFormat((oracle.dss.dataView.managers.ViewFormat)markerTextFormat.clone(), 2);
          else
            m_graph.getMarkerText().setViewFormat(m_y2NumberPanel.apply(), 2);
        }
        break;
      case Graph.X1AXIS:
        m_graph.getX1Axis().setViewFormat(m_numberPanel.apply());
        break;
      case Graph.Y1AXIS:
        m_graph.getY1Axis().setViewFormat(m_numberPanel.apply());
        break;
      case Graph.Y2AXIS:
        m_graph.getY2Axis().setViewFormat(m_numberPanel.apply());
        break;
    }
  }

  /**
   * Cleans up the object and its components. This should be called when you are
   * done with the object.
   */
  public void cleanUp()
  {
    // m_colorPalette and m_cPalette are static, so clearing them here also clears them for every
    // other instance. With m_fontPane dropped, initFontPane and applyFontPane can no longer be
    // used afterwards.
    if (m_numberPanel != null)
      m_numberPanel.cleanUp();
    if (m_y2NumberPanel != null)
      m_y2NumberPanel.cleanUp();
    m_colorPalette = null;
    m_cPalette = null;
    m_fontPane = null;
    if ( m_y2CheckBox != null )
      m_y2CheckBox.removeItemListener(this);
    okButton.removeActionListener(this);
    cancelButton.removeActionListener(this);
    helpButton.removeActionListener(this);
  }

  public void propertyChange(java.beans.PropertyChangeEvent pe)
  {
    // Font pane events are relayed as the dialog's own. Alignment values pass through the
    // converters first, which keep only the recognised codes.
    if (pe.getPropertyName() == "fontHorizontalAlignment")
    {
      int oldVal  = ((Integer)pe.getOldValue()).intValue();
      int newVal  = ((Integer)pe.getNewValue()).intValue();
      firePropertyChange(pe.getPropertyName(),
                         new Integer(convertBaliHAlignmentToSwing(oldVal)),
                         new Integer(convertBaliHAlignmentToSwing(newVal)));
    }
    else if (pe.getPropertyName() == "fontVerticalAlignment")
    {
      int oldVal  = ((Integer)pe.getOldValue()).intValue();
      int newVal  = ((Integer)pe.getNewValue()).intValue();
      firePropertyChange(pe.getPropertyName(),
                         new Integer(convertBaliVAlignmentToSwing(oldVal)),
                         new Integer(convertBaliVAlignmentToSwing(newVal)));
    }else
      firePropertyChange(pe.getPropertyName(), pe.getOldValue(), pe.getNewValue());
  }

  protected FormatPreviewArea m_preview = null;
  protected FormatPreviewArea m_y2Preview = null;

  protected Graph m_graph;  //the graph we are dealing with
  protected int m_component;  //the component we are formatting
  protected BIFontPane m_fontPane;

  protected java.awt.Color m_foreground = java.awt.Color.black;
  protected java.awt.Color m_background = java.awt.Color.white;
  protected java.awt.Font m_font = null;
  protected boolean m_underline = false;
  protected boolean m_y1SameAsY2 = false;
  protected int m_horizontalAlignment;
  protected int m_verticalAlignment;

  //text rotation
  protected int m_textRotation = 0;
  protected int m_textRotationMask = 0;

  protected java.util.Locale m_locale = null;

  protected JPanel m_formatPanel;
    
  protected oracle.bali.ewt.help.HelpProvider m_helpProvider;
  
  /**
   * PROPERTY_CANCELLED
   * used in firePropertyChange
   *
   */
  public static final String PROPERTY_CANCELLED = "fontDialogCancelled";

    protected GraphNumberFormatPanel m_numberPanel;
    protected GraphNumberFormatPanel m_y2NumberPanel;

    /**
     * Whether custom colors are enabled in the font pane (default is false).
     */
    protected boolean m_customColorsEnabled = false;

  /**
   * @param b - true enables custom colors
   */
  public void setCustomColorsEnabled(boolean b) {
    m_customColorsEnabled = b;
  }
    
    protected JCheckBox m_y2CheckBox;
    private static oracle.bali.ewt.model.ArrayTwoDModel m_colorPalette = null;
    private static java.awt.Color[][] m_defaultColorArray = null;
    private static int m_currentColumn = 0;
    private java.awt.Color[][] m_colors;
    // color palette set by the user
    private static oracle.bali.ewt.model.ArrayTwoDModel m_cPalette = null;
    private boolean m_bColorPaletteSet = false;
    protected JTabbedPane m_tabbedPane;//object for holding tabs
    private boolean m_isOK = false; //this shows if the user hit OK
    private boolean m_bHelpEnabled = true;
    // buttons
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;

    /**
     * used to keep track of the initial dimensions, so that the dialog box
     * is not resized below them
     */
    protected int m_initialWidth;
    protected int m_initialHeight;
    
/**
 * Mask of the style buttons shown in the font pane.
 */

  protected int m_visibleStyle = 15;

/**
 * Mask of the alignment buttons shown in the font pane.
 */
    
    protected int m_visibleAlignment = 479;

/**
 * Sets which components to show in the color pane (foreground, background).
 */

    protected int m_visibleColor = 7;

    private final javax.swing.border.Border _sBorder = new EmptyBorder(6,6,8,5);
    private final javax.swing.border.Border _sBorderButtons = new EmptyBorder(8,10,0,10);

    private java.util.ResourceBundle rBundle = null;
    
    /**
     * Get the Help Provider
     */
    public oracle.bali.ewt.help.HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    /**
     * Sets the HelpProvider for the content of the object
     *
     * @param aProvider oracle.bali.ewt.help.HelpProvider
     */
    public void setHelpProvider( oracle.bali.ewt.help.HelpProvider aProvider )
    {
        m_helpProvider = aProvider;
    }
    
    /* ***** Begin implementation of HelpContext ***** */

    /* oracle.dss.util.help.HelpContext#getHelpContextID() */
    public String getHelpContextID()
    {
        return this.getClass().getName();
    }

    /**
     * Sets the helpContextID for this component.
     *
     * @param str The help-id relevant to this component.
     *
     * @see oracle.bali.ewt.help.HelpProvider
     */
    public void setHelpContextID( String str )
    {
        m_strHelpContextID = str;
    }

    protected String m_strHelpContextID;
    
    /* ***** End implementation of HelpContext ***** */

    /**
     * This method is used for enabling/disabling the rotation buttons in the FormatButtonDialog.
     *
     * @param aMask mask of rotation buttons
     */
    public void setRotationButtonMask(int aMask)
    {
      m_textRotationMask = aMask;
    }

    public void setStyleButtonMask(int aMask)
    {
      m_visibleStyle = aMask;
    }

    /**
     * This method is used for enabling/disabling the align buttons in the FormatButtonDialog.
     *
     * @see oracle.dss.util.gui.BIFontPane#setAlignmentButtonMask
     */
    public void setAlignmentButtonMask(int aMask)
    {
      m_visibleAlignment = aMask;
    }

    /**
     * This method is used for enabling/disabling of the fields in color panel.
     * 
     * @param aMask -- specify which of the color fields are shown
     */
    public void setColorComponentMask(int aMask)
    {
      m_visibleColor = aMask;
    }

    /**
     *  Returns true if the text in axis component is underlined
     */
    public boolean isUnderlineStyle()
    {
        return m_underline;
    }

    public void setUnderlineStyle(boolean aBool)
    {
        m_underline = aBool;
    }

    /**
     *  Returns the rotation of the text in axis component
     */
    public int getTextRotation()
    {
        return m_textRotation;
    }

    /**
     * Sets rotation of text
     * @param aVertRotation text rotation
     */
    public void setTextRotation(int aVertRotation)
    {
        m_textRotation = aVertRotation;
    }

    /**
     *  Returns the font of the component
     */
    public java.awt.Font getComponentFont()
    {
        return m_font;
    }

    /**
     *  Sets the font of the component
     */
    public void setComponentFont(java.awt.Font aFont)
    {
        m_font = aFont;
    }

    /**
     * Returns left, right, center alignment indicator
     */
    public int getPaneHorizontalAlignment()
    {
        return m_horizontalAlignment;
    }
    /**
     *
     *Sets the horizontal alignment for this dialog box
     *@param  aHorAlignment the horizontal alignment
     */
    public void setPaneHorizontalAlignment(int aHorAlignment)
    {
        m_horizontalAlignment = aHorAlignment;
    }
    /**
     * Gets the vertical alignment of the tab. Can be top, center, bottom.
     */
    public int getPaneVerticalAlignment()
    {
      return m_verticalAlignment;
    }
     /**
     *Sets the vertical alignment for this dialog box
     *@param aVertAlignment the vertical alignment
     */
     public void setPaneVerticalAlignment(int aVertAlignment)
     {
      m_verticalAlignment = aVertAlignment;
     }

    /**
     *  Returns the color of the text in the appropriate axis portion of graph
     */
    public java.awt.Color getComponentForeground()
    {
        return m_foreground;
    }

    /**
     *  Sets the color of the text in the appropriate axis portion of graph
     */
    public void setComponentForeground(java.awt.Color aForeground)
    {
        if(m_fontPane != null)
        {
            ColorChoice fontPaneColor = m_fontPane.getFontColorChoice();

            // Without a user palette, a color not yet offered is added to the extra palette row.
            // With a user palette, the nearest palette entry is selected instead.
            if(!m_bColorPaletteSet)
            {
                if(!ColorChoice.isColorInPalette(fontPaneColor.getColorPalette(), aForeground))
                {
                    fontPaneColor.setColorPalette(getNewColorPalette(fontPaneColor.getColorPalette(), aForeground, m_bColorPaletteSet));
                }
                fontPaneColor.setSelectedColor(aForeground);
            }
            else
            {
                m_foreground = fontPaneColor.getClosestColor(aForeground);
                fontPaneColor.setSelectedColor(m_foreground);
            }
        }

        m_foreground = aForeground;

    }

    /**
     * Returns the color of the axis component's background
     */
    public java.awt.Color getComponentBackground()
    {
        return m_background;
    }

    /**
     *  Sets the color of the component's background
     */
    public void setComponentBackground(java.awt.Color aBackground)
    {
        if(m_fontPane != null)
        {
            ColorChoice fontPaneColor = m_fontPane.getFontBackgroundColorChoice();

            // This follows the same rule as for the foreground: grow the palette unless the user
            // set one, otherwise pick the nearest entry.
            if(!m_bColorPaletteSet)
            {
                if(!ColorChoice.isColorInPalette(fontPaneColor.getColorPalette(),aBackground))
                {
                    fontPaneColor.setColorPalette(getNewColorPalette(fontPaneColor.getColorPalette(), aBackground, m_bColorPaletteSet));
                }
                fontPaneColor.setSelectedColor(aBackground);
            }
            else
            {
                m_background = fontPaneColor.getClosestColor(aBackground);
                fontPaneColor.setSelectedColor(m_background);
            }
        }

        m_background = aBackground;

    }

    /**
     * Loads the resource bundle for the given locale.
     *
     * @param aLocale  the Locale of the FormatButtonDialog object
     */
    private void updateResourceBundle(java.util.Locale aLocale)
    {
      if (aLocale != null)
        rBundle = java.util.ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle", aLocale);
      else
        rBundle = java.util.ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle");
    }
   
    /**
     * Codes 2, 4 and 10 pass through unchanged; any other value becomes 0.
     */
    protected int convertBaliHAlignmentToSwing(int aBaliHAlignment)
    {
        int retValue = 0;
        switch(aBaliHAlignment)
        {
          case 2:
            retValue = 2;
            break;
          case 4:
            retValue = 4;
            break;
          case 10:
            retValue = 10;
            break;
          default:
            retValue = 0;
            break;
        }
        return retValue;
    }
  
    /**
     * Codes 1 and 3 pass through unchanged; any other value becomes 0.
     */
    protected int convertBaliVAlignmentToSwing(int aBaliVAlignment)
    {
        int retValue = 0;
        switch(aBaliVAlignment)
        {
          case 1:
            retValue = 1;
            break;
          case 3:
            retValue = 3;
            break;
          default:
            retValue = 0;
            break;
        }
        return retValue;
    }
    
    /**
     * get a set of Colors from a Color Picker
     */
    public java.awt.Color[][] getColorPalette()   {
        // The order of preference is the array given to setColorPalette, then the font pane's text
        // color palette, then the shared default palette.
        if (m_colors != null)
            return this.m_colors;

        if (m_fontPane != null)
            return getColorArray( m_fontPane.getFontColorChoice().getColorPalette() );
        else
            return getDefaultColorArray();
    }
    /**
     * set a set of Colors in a Color Picker
     * @param a two dimensional array of Color
     */
  public void setColorPalette(java.awt.Color[][] a)
    {
        m_colors = a;

        // A non-null array marks the palette as user-set and is kept as a model in the static
        // m_cPalette. Null returns to the default behaviour.
        if (m_colors != null)
        {
            m_cPalette = getArrayTwoDModel( a );
            m_bColorPaletteSet = true;
        }
        else
        {
            m_bColorPaletteSet = false;
            m_cPalette = null;
        }
        
        // This is skipped once cleanUp has dropped the font pane.
        if(m_fontPane != null)
        {
            setColorPaletteOnChoices();
        }        
    }

  public void setColorPalette(oracle.bali.ewt.model.ArrayTwoDModel a)
    {
        if(a == null)
            m_bColorPaletteSet = false;
        else
            m_bColorPaletteSet = true;

        this.m_cPalette = a;
        
        if(m_fontPane != null)
        {
            setColorPaletteOnChoices();
        }
    
    }
    
    public static oracle.bali.ewt.model.ArrayTwoDModel getArrayTwoDModel( java.awt.Color [][] j )
    {
        // Rows of j become model rows, and the column count comes from j[0]. So j must not be
        // empty, and every row must have the same length as j[0]. Example: 3 rows of 5 colors give
        // a model 5 wide and 3 high, with j[y][x] stored at (x, y).
        int h = j.length;
        int w = j[0].length;
        oracle.bali.ewt.model.ArrayTwoDModel atdm = new oracle.bali.ewt.model.ArrayTwoDModel(w,h);
        for(int y=0;y<h;y++)
            for(int x=0;x<w;x++)
                atdm.setData(x,y,j[y][x]);
        return atdm;
    }
    
    public static java.awt.Color[][] getColorArray( oracle.bali.ewt.model.TwoDModel twodmodel )
    {
        // This is the inverse of getArrayTwoDModel: the model's (x, y) entry lands in j[y][x].
        java.awt.Color [][]j = new java.awt.Color[twodmodel.getRowCount()][twodmodel.getColumnCount()];
        for(int y=0;y<twodmodel.getRowCount();y++)
        {
          for(int x=0;x<twodmodel.getColumnCount();x++)
          {
              j[y][x] = (java.awt.Color)twodmodel.getData(x,y);
          }

        }
        return j;
    }
    
    public static java.awt.Color[][] getDefaultColorArray()
    {
        // The array is built once from a new ColorChoice's palette and cached statically, so every
        // caller gets the same array.
        if (m_defaultColorArray == null)
        {
            m_defaultColorArray = getColorArray(new ColorChoice().getColorPalette());
            
            ColorChoice jChoice = null;
        }
        
        return m_defaultColorArray;
    }

    /**
     * This applies m_cPalette to both color choices and reselects the stored colors in it; it
     * needs a non-null m_fontPane.
     */
    private void setColorPaletteOnChoices()
    {
        ColorChoice fontPaneColor = m_fontPane.getFontColorChoice();

        if(m_foreground != null)
        {
            Color firstColor = (Color)fontPaneColor.getColorPalette().getData(0,0);
            fontPaneColor.setSelectedColor( firstColor );
            fontPaneColor.setColorPalette(m_cPalette);

            // Unknown colors grow the palette unless the user set one, in which case the nearest
            // entry is chosen.
            if(!m_bColorPaletteSet)
            {
                if ( ! ColorChoice.isColorInPalette( fontPaneColor.getColorPalette(), m_foreground ) )
                {
                    fontPaneColor.setColorPalette(FontButton.getNewColorPalette(fontPaneColor.getColorPalette(),
                                                                                 m_foreground, m_bColorPaletteSet));
                }

                fontPaneColor.setSelectedColor(m_foreground);
            }
            else
                fontPaneColor.setSelectedColor( fontPaneColor.getClosestColor( m_foreground ) );
        } else
            fontPaneColor.setColorPalette(m_cPalette);

        ColorChoice fontPaneBackgroundColor = m_fontPane.getFontBackgroundColorChoice();

        if(m_background != null)
        {
          Color firstColor = (Color)
              fontPaneBackgroundColor.getColorPalette().getData(0, 0);

          fontPaneBackgroundColor.setSelectedColor(firstColor);

          fontPaneBackgroundColor.setColorPalette(m_cPalette);

          if(!m_bColorPaletteSet)
          {
            if(!ColorChoice.isColorInPalette(fontPaneBackgroundColor.
                                             getColorPalette(), m_background))
            {
              fontPaneBackgroundColor.setColorPalette(FontButton.
                  getNewColorPalette(
                  fontPaneBackgroundColor.getColorPalette(), m_background,
                  m_bColorPaletteSet));
            }

            fontPaneBackgroundColor.setSelectedColor(m_background);
          } else {
            fontPaneBackgroundColor.setSelectedColor(
                fontPaneBackgroundColor.getClosestColor(m_background));
          }
        } else {
          fontPaneBackgroundColor.setColorPalette(m_cPalette);
        }

    }
    
    
    /**
     * used if user specific different background or font color
     */
    public static oracle.bali.ewt.model.TwoDModel getNewColorPalette(oracle.bali.ewt.model.TwoDModel oldColorPalette, java.awt.Color newColor, boolean userSetTheColorPalette)
    {
        // m_colorPalette is static, so every dialog builds or reuses one shared palette. The first
        // call copies oldColorPalette and adds one extra row of white. A user-set palette instead
        // gets a fresh copy on each call, with newColor in column 0 of that row, and that copy is
        // never cached.
        int h = oldColorPalette.getRowCount();
        int w = oldColorPalette.getColumnCount();
        oracle.bali.ewt.model.ArrayTwoDModel atdm = null;
        
        if(m_colorPalette == null || userSetTheColorPalette)
        {
            atdm = new oracle.bali.ewt.model.ArrayTwoDModel(w, h+1);
            for(int y=0;y<h;y++)
                for(int x=0;x<w;x++)
                    atdm.setData(x,y,oldColorPalette.getData(x,y));
                
            for(int x=0;x<w;x++)
            {
                atdm.setData(x,h,java.awt.Color.white);
            }
            
            if(userSetTheColorPalette)
            {
                atdm.setData(0, atdm.getRowCount() - 1, newColor);
                return atdm;
            }
            
            m_colorPalette = atdm;
        }
        // The color may already be in the extra last row
        for (int i = 0; i < m_colorPalette.getColumnCount(); ++i)
        {
            if(newColor.equals(m_colorPalette.getData(i, m_colorPalette.getRowCount() - 1)))
                return m_colorPalette;
        }
        // The color is not yet in the extra row, so it takes slot m_currentColumn. The slot wraps
        // to 0 once it equals the width of the palette passed in. With 8 columns, the ninth
        // distinct color overwrites column 0.
        if(m_currentColumn == w)
            m_currentColumn = 0;
        m_colorPalette.setData(m_currentColumn++, m_colorPalette.getRowCount() - 1, newColor);        
        return m_colorPalette;
    }

    /**
     * Initializes the font pane from the current settings of the dialog.
     */
    public void initFontPane()
    {
      // This pushes the stored settings into the font pane. The constructor does not call it, so
      // call it after the setters and before showing the dialog.
      m_fontPane.setCustomColorsEnabled(m_customColorsEnabled);
      // A user palette is applied to both choices before the stored colors are matched against it.
      if(m_bColorPaletteSet)
          setColorPaletteOnChoices();
      ColorChoice fontPaneBackgroundColor = m_fontPane.getFontBackgroundColorChoice();
      if(m_bColorPaletteSet)
          fontPaneBackgroundColor.setSelectedColor(fontPaneBackgroundColor.getClosestColor(m_background));
      else
      {
          if(!ColorChoice.isColorInPalette(fontPaneBackgroundColor.getColorPalette(), m_background))
          {
              fontPaneBackgroundColor.setColorPalette(getNewColorPalette(fontPaneBackgroundColor.getColorPalette(), m_background, m_bColorPaletteSet));
          }
          fontPaneBackgroundColor.setSelectedColor(m_background);
      }

      if(m_bColorPaletteSet)
          m_fontPane.getFontColorChoice().setSelectedColor(m_fontPane.getFontColorChoice().getClosestColor(m_foreground));
      else
      {
          ColorChoice fontPaneColor = m_fontPane.getFontColorChoice();
          if(!ColorChoice.isColorInPalette(fontPaneColor.getColorPalette(), m_foreground))
          {
              fontPaneColor.setColorPalette(getNewColorPalette(fontPaneColor.getColorPalette(), m_foreground, m_bColorPaletteSet));
          }
          fontPaneColor.setSelectedColor(m_foreground);
      }

      m_fontPane.setStyleButtonMask (m_visibleStyle);
      m_fontPane.setAlignmentButtonMask (m_visibleAlignment);
      m_fontPane.setColorComponentMask (m_visibleColor);

      m_fontPane.setRotationButtonMask (m_textRotationMask);

      if(m_font != null)
      {
        try
        {
          m_fontPane.setFontName(m_font.getName());
        }
        catch (IllegalArgumentException iae)
        {
          // setFontName rejected the name, so it is merged into the list in compareTo order and
          // selected again. Example: [Arial, Courier, Times] with Dialog gives [Arial, Courier,
          // Dialog, Times]. A name that sorts after every entry goes last through the k >= length
          // branch, and an equal name goes before its match. The merge assumes fontNames is
          // already sorted by compareTo.
          String[] fontNames = m_fontPane.getFontNames();

          String[] newFontNames = new String[fontNames.length + 1];

          int k = 0;
          boolean isInserted = false;

          // Need to insert the fontname obtained from the font specification
          // into the Font's list. For this we need to maintain the order,
          // otherwise it will be difficult for the end-user
          for (int i = 0; i < newFontNames.length; i++)
          {
            if (isInserted == false)
            {
              if (k >= fontNames.length)
              {
                newFontNames[i] = m_font.getName();
                isInserted = true;
              }
              else if (m_font.getName().compareTo(fontNames[k]) <= 0) // Equals comes here
              {
                newFontNames[i] = m_font.getName();
                isInserted = true;
              }
              else
              {
                newFontNames[i] = fontNames[k++];
              }
            }
            else // Inserted the font name
            {
              newFontNames[i] = fontNames[k++];
            }
          }
          
          m_fontPane.setFontNames(newFontNames);

          m_fontPane.setFontName(m_font.getName());
        }

        m_fontPane.setFontStyle(m_font.getStyle());

        // The font's own style is set first, so the underline bit is ORed onto it rather than
        // replacing it.
        if(m_underline)
        {
          // 4 is the underline style bit
          m_fontPane.setFontStyle(m_fontPane.getFontStyle()|4);
        }

        m_fontPane.setFontSize(m_font.getSize());
      }

      if(m_foreground != null)
      {
        m_fontPane.setFontColor(m_foreground);
      }

      if(m_background != null)
      {
        m_fontPane.setFontBackgroundColor(m_background);
      }

      int baliHL;
      // This follows the same rule as convertBaliHAlignmentToSwing: only 2, 4 and 10 are kept, and
      // everything else becomes 0.
      switch(m_horizontalAlignment)
      {
        case 2 :
          baliHL = 2;
          break;
        case 4 :
          baliHL = 4;
          break;
        case 10 :
          baliHL = 10;
          break;
        default:
          baliHL = 0;
          break;
      }
      m_fontPane.setFontHorizontalAlignment(baliHL);

      // Only 1 and 3 are kept, and everything else becomes 0, as in convertBaliVAlignmentToSwing.
      int baliVL;
      switch(m_verticalAlignment)
      {
        case 1 :
          baliVL = 1;
          break;
        case 3 :
          baliVL = 3;
          break;
        default:
          baliVL = 0;
          break;
      }
      m_fontPane.setFontVerticalAlignment(baliVL);

      m_fontPane.setTextRotation(m_textRotation);
    }

    /**
     * After the user hits OK, we need this method to
     * apply the changes made in the fontpane tab to the
     * labels.
     */

    public void applyFontPane()
    {
      // m_foreground, m_background and m_font are dereferenced here, so all three must be non-null
      // when OK is pressed. m_font starts null, so setComponentFont must have been called first.
      if(!m_foreground.equals(m_fontPane.getFontColor()))
      {
          m_foreground = m_fontPane.getFontColor();
      }
      if(!m_background.equals(m_fontPane.getFontBackgroundColor()))
      {
          m_background = m_fontPane.getFontBackgroundColor();
      }
      if(!m_font.equals(m_fontPane.getCurrentFont()))
      {
        m_font = m_fontPane.getCurrentFont();
      }
      if(m_textRotation != (m_fontPane.getTextRotation()))
      {
        m_textRotation = m_fontPane.getTextRotation();
      }

      m_horizontalAlignment = convertBaliHAlignmentToSwing(m_fontPane.getFontHorizontalAlignment());
      m_verticalAlignment = convertBaliVAlignmentToSwing(m_fontPane.getFontVerticalAlignment());

      // The pane's style is the font style plus any extra bits. A difference of exactly 4 or 12
      // marks the text as underlined, and any other difference clears it. Example: a bold font of
      // style 1 with a pane style of 5 gives 4, so underline is set.
      if((m_fontPane.getFontStyle() - m_font.getStyle()) == 4)
      {
        m_underline = true;
      }
      else
      {
        m_underline = false;
      }

      if((m_fontPane.getFontStyle() - m_font.getStyle()) == 12)
      {
        m_underline = true;
      }

    }
}
