/*
 * Builds and runs a modal page setup dialog over one or more view printers, with a tab pane of
 * settings panels above a bar of Help, Print Preview, OK and Cancel buttons. Every constructor
 * ends in constructDialog, which takes the locale from the first view printer and loads the
 * resource bundle. It then lets _initiate assemble the tabs and buttons before pack sizes the
 * window. The tabs are chosen from the first view printer's type code, and any panel the caller
 * did not supply is created on demand. Button clicks, Escape and F1 all reach actionPerformed,
 * where OK and Preview push every panel's settings to the view printers through apply, and OK and
 * Cancel tear everything down through cleanUp.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.ColorScheme;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.help.HelpContext;

/**
 *  This is the Page Setup dialog which contains 4/5 tabs like General,
 *  Crosstab/Table, Graph, Margins and Header/Footer as per the view type.
 */
public class PageSetupDialog extends JDialog implements PropertyChangeListener, 
  FocusListener, ActionListener, HelpContext
{
  /**
   *  Constructor: Creates the  page setup window, which contains 4 tabs like 
   * General, Margins, Header/Footer and Crosstab /Table /Graph.
   * It receives an array of ViewPrinter objects over which    the changes made
   * in Page Setup window will be applied 
   */
  public PageSetupDialog(Frame parent, String title, boolean helpEnabled, ViewPrinter[]
    viewPrinter, PreviewDialogProvider previewDialogProvider)
  {
    // super(parent) sets the owner frame; the array then goes to constructDialog, which reads its
    // element at index 0, so the array must not be empty.
    super(parent);
    constructDialog(parent, title, helpEnabled, (UIViewPrinter[])viewPrinter, 
                    previewDialogProvider);
  }

  public PageSetupDialog(Frame parent, String title, boolean helpEnabled, 
                         UIViewPrinter viewPrinter, 
                         PreviewDialogProvider previewDialogProvider)
  {
    super(parent);
    // Wraps the single printer in a one-element array so the panels and type checks, which all
    // index the array, see the same shape as the multi-printer case.
    UIViewPrinter[] arrayViewPrinter = new UIViewPrinter[1];
    arrayViewPrinter[0] = viewPrinter;
    constructDialog(parent, title, helpEnabled, arrayViewPrinter, 
                    previewDialogProvider);
  }

  /**
   *  Creates the dialog for a single view printer, with the D4O worksheet
   *  title and text visibility settings.
   */
  public PageSetupDialog(Frame parent, String title, boolean helpEnabled, 
                         UIViewPrinter viewPrinter, 
                         PreviewDialogProvider previewDialogProvider, 
                         boolean isInD4O, 
                         boolean wksheetTitleVisible, 
                         boolean wksheetTextVisible)
  {
    super(parent);
    // These flags must be set before constructDialog, because createTabbedPane reads them only
    // when it builds the General panel; changing them later has no effect on an existing dialog.
    m_inD4O                     = isInD4O;
    m_D4OWksheetTitleVisible = wksheetTitleVisible;
    m_D4OWksheetTextVisible  = wksheetTextVisible;
    UIViewPrinter[] arrayViewPrinter = new UIViewPrinter[1];
    arrayViewPrinter[0] = viewPrinter;
    constructDialog(parent, title, helpEnabled, arrayViewPrinter, 
                    previewDialogProvider);
  }

  public PageSetupDialog(Frame parent, String title, boolean helpEnabled, 
                         oracle.dss.dataView.ViewPrinter viewPrinter, 
                         PreviewDialogProvider previewDialogProvider)
  {
    super(parent);
    // Same single-element wrapping as the UIViewPrinter constructor, here for the dataView
    // ViewPrinter type.
    oracle.dss.dataView.ViewPrinter[] viewPrinters = new ViewPrinter[1];
    viewPrinters[0] = viewPrinter;
    constructDialog(parent, title, helpEnabled, viewPrinters, 
                    previewDialogProvider);
  }

  /**
   * Creates the dialog with the given panels; the grid view and graph panels
   * are created for the array of viewprinter. The sheet panel is not used.
   */
  public PageSetupDialog(Frame parent, String title, boolean helpEnabled, 
                         ViewPrinter[] viewPrinter, 
                         PreviewDialogProvider previewDialogProvider, 
                         PageSetupGeneralPanel generalPanel, 
                         PageSetupMarginsPanel marginsPanel, 
                         PageSetupHeaderFooterPanel headerfooterPanel, 
                         PageSetupSheetPanel sheetPanel)
  {
    // A grid view panel and a graph panel are both built here whatever the view type, so apply and
    // cleanUp will call both even when the type code gives neither of them a tab.
    this(parent, title, helpEnabled, viewPrinter, previewDialogProvider, 
         generalPanel, marginsPanel, headerfooterPanel, 
         new PageSetupGridViewPanel(viewPrinter), 
         new PageSetupGraphPanel(viewPrinter));
  }

  public PageSetupDialog(Frame parent, String title, boolean helpEnabled, 
                         UIViewPrinter[] viewPrinter, 
                         PreviewDialogProvider previewDialogProvider, 
                         PageSetupGeneralPanel generalPanel, 
                         PageSetupMarginsPanel marginsPanel, 
                         PageSetupHeaderFooterPanel headerfooterPanel, 
                         PageSetupGridViewPanel gridViewPanel, 
                         PageSetupGraphPanel graphPanel)
  {
    super(parent);
    // Supplied panels are stored before constructDialog so createTabbedPane finds them non-null
    // and uses them instead of building defaults; any argument passed as null is replaced there by
    // a default panel.
    m_PageSetupGeneralPanel       = generalPanel;
    m_PageSetupMarginsPanel       = marginsPanel;
    m_PageSetupHeaderFooterPanel  = headerfooterPanel;
    m_PageSetupGraphPanel         = graphPanel;
    m_PageSetupGridViewPanel      = gridViewPanel;

    constructDialog(parent, title, helpEnabled, viewPrinter, 
                    previewDialogProvider);
  }
  private void constructDialog(Frame parent, String title, boolean helpEnabled, 
                               UIViewPrinter[] viewPrinter, 
                               PreviewDialogProvider previewDialogProvider)
  {
    // The array must hold at least one element: the first view printer decides the locale for the
    // whole dialog, and later also the tab set and help IDs.
    m_locale = viewPrinter[0].getLocale();
    super.setLocale(m_locale);
    // The bundle has to be loaded now, before _initiate, because createButtonPanel and
    // createTabbedPane look up every label through rBundle.
    updateResourceBundle(m_locale);

    m_Frame                 = parent;
    m_bHelpEnabled          = helpEnabled;
    m_viewPrinter           = viewPrinter;
    m_PreviewDialogProvider = previewDialogProvider;
    setTitle(title);

    // Modal, so a caller's setVisible(true) blocks until a button hides the dialog.
    setModal(true);
    setResizable(true);

    // Keep the dialog from being resized below its preferred size
    m_componentAdapter = new ComponentAdapter()
      {
        // Grows either dimension back up to the preferred size after a user resize; for example,
        // with a preferred size of 400 by 300, a drag to 350 by 500 gives setSize(400, 500), while
        // 450 by 320 needs no change and only validates.
        public void componentResized(ComponentEvent e)
        {
          int preferredWidth  = getPreferredSize().width;
          int preferredHeight = getPreferredSize().height;
          int width           = getWidth();
          int height          = getHeight();

          if (height < preferredHeight || width < preferredWidth)
          {
            if (height < preferredHeight)
              height = preferredHeight;

            if (width < preferredWidth)
              width = preferredWidth;

            setSize(new Dimension(width, height));
          }

          validate();
        }
      };

    // The adapter is kept in a field so cleanUp can remove exactly this listener.
    addComponentListener(m_componentAdapter);

    // Center the dialog with relative to the parent
    setLocationRelativeTo(m_Frame);

    m_mainPanel = new JPanel();

    // The darker scheme colour is applied only under the Oracle look and feel; other look and
    // feels keep the panel's default background.
    if (UIManager.getLookAndFeel() instanceof OracleLookAndFeel)
      m_mainPanel.setBackground(UIManager.getColor(ColorScheme.DARK_LOOK));

    m_mainPanel.setLayout(new BorderLayout());
    m_mainPanel.setBorder(new EmptyBorder(6, 6, 8, 6));

    getContentPane().add(m_mainPanel);

    // Content must exist before pack, since pack computes the window size from the preferred sizes
    // of the tab pane and button bar.
    _initiate();

    pack();
  }

  /*
   *  Initialization process for creating the GUI
  */
  private void _initiate()
  {
    // Clears the main panel first so repeat calls do not stack duplicate children; the tab pane is
    // reused once built, while the button panel and its four buttons are rebuilt on each call.
    m_mainPanel.removeAll();

    if (m_tabbedPane == null)
      m_tabbedPane = createTabbedPane();

    m_buttonPanel = createButtonPanel();

    m_mainPanel.add(m_tabbedPane, BorderLayout.CENTER);
    m_mainPanel.add(m_buttonPanel, BorderLayout.SOUTH);

    // _init needs the buttons created just above, since it wires the default button and key
    // bindings to them.
    _init();
    validate();
    repaint();
  }

  /*
   *  Register listeners & assign default button for Page Setup Dialog
   */
  private void _init()
  {
    // Enter activates OK as the root pane's default button.
    getRootPane().setDefaultButton(m_PageSetupOKButton);
    // Escape and F1 are bound on the Cancel and Help buttons with this dialog as listener, so the
    // event reaches actionPerformed with that button as source and takes the same branch as a
    // click; WHEN_IN_FOCUSED_WINDOW lets them fire from any focused component in the dialog.
    m_PageSetupCancelButton.registerKeyboardAction(this, 
      KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), 
      JComponent.WHEN_IN_FOCUSED_WINDOW);
    m_PageSetupHelpButton.registerKeyboardAction(this, 
      KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), 
      JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  /**
   *  This method is used to create the button pannel located at
   * the bottom of the window which includes the buttons Help, Print 
   * Prev, OK and Cancel at appropriate positions...
   */
  protected JPanel createButtonPanel()
  {
    // Each label string carries a mnemonic marker: stripMnemonic gives the visible text and
    // getMnemonicKeyCode gives the mnemonic key, both taken from the same bundle value.
    // m_translatedText only holds that value between the two calls.
    m_translatedText = rBundle.getString("help"); 

    String helpButtonName = StringUtils.stripMnemonic(m_translatedText);
    m_PageSetupHelpButton = new PushButton(helpButtonName);
    m_PageSetupHelpButton.setMnemonic(
        StringUtils.getMnemonicKeyCode(m_translatedText));
    m_PageSetupHelpButton.addActionListener(this);
    // Each button also reports focus to this dialog, so focusGained can tell the Header/Footer
    // panel to disable its own buttons.
    m_PageSetupHelpButton.addFocusListener(this);
    m_PageSetupHelpButton.setLeftmost(true);
    m_PageSetupHelpButton.setRightmost(true);

    m_translatedText = rBundle.getString("Print Prev"); 
    String printPrevButtonName = StringUtils.stripMnemonic(m_translatedText);
    m_PageSetupPrintPreviewButton   = new PushButton(printPrevButtonName);
    m_PageSetupPrintPreviewButton.setMnemonic(
        StringUtils.getMnemonicKeyCode(m_translatedText));
    m_PageSetupPrintPreviewButton.addActionListener(this);
    m_PageSetupPrintPreviewButton.addFocusListener(this);
    m_PageSetupPrintPreviewButton.setLeftmost(true);
    m_PageSetupPrintPreviewButton.setRightmost(true);

    m_translatedText = rBundle.getString("OK");    
    String okButtonName = StringUtils.stripMnemonic(m_translatedText);
    m_PageSetupOKButton    = new PushButton( okButtonName);
    m_PageSetupOKButton.setMnemonic(
        StringUtils.getMnemonicKeyCode(m_translatedText));
    m_PageSetupOKButton.addActionListener(this);
    m_PageSetupOKButton.addFocusListener(this);
    m_PageSetupOKButton.setLeftmost(true);
    m_PageSetupOKButton.setRightmost(true);

    m_translatedText = rBundle.getString("cancel");
    String cancelButtonName = StringUtils.stripMnemonic(m_translatedText);
    m_PageSetupCancelButton = new PushButton(cancelButtonName);
    m_PageSetupCancelButton.setMnemonic(
        StringUtils.getMnemonicKeyCode(m_translatedText));
    m_PageSetupCancelButton.addActionListener(this);
    m_PageSetupCancelButton.addFocusListener(this);
    m_PageSetupCancelButton.setLeftmost(true);
    m_PageSetupCancelButton.setRightmost(true);

    JPanel  buttonPanel = new JPanel();
    buttonPanel.setBorder(new EmptyBorder(8, 0, 0, 0));

    // The layout places each button by its constraint: Help in the help slot, Print Preview with
    // no role, OK as the affirmative action and Cancel as the cancel action.
    buttonPanel.setLayout(new DataviewDialogBarLayout(buttonPanel));
    buttonPanel.add(m_PageSetupHelpButton, 
      DialogButtonBar.CONSTRAINT_HELP);
    buttonPanel.add(m_PageSetupPrintPreviewButton, 
      DialogButtonBar.CONSTRAINT_NULL);
    buttonPanel.add(m_PageSetupOKButton, 
      DialogButtonBar.CONSTRAINT_YES);
    buttonPanel.add(m_PageSetupCancelButton, 
      DialogButtonBar.CONSTRAINT_CANCEL);

    return buttonPanel;
  }

  /**
   *  This method is used to create Tab Pane and corresponding child panels
   *  i.e.General, Margins, Header/Footer and Crosstab /Table /Graph.
   * Crosstab and Table are created wrt the corresponding view type.
   */
  protected JTabbedPane createTabbedPane()
  {
    JTabbedPane tabbedPane = new JTabbedPane();
    
    // Each panel missing from the constructor is built here from the full view printer array;
    // panels supplied by the caller are left as given.
    if (m_PageSetupMarginsPanel == null)
      m_PageSetupMarginsPanel = new PageSetupMarginsPanel(m_viewPrinter);

    if (m_PageSetupGeneralPanel == null)
    {
      // The worksheet title and text flags reach the General panel only through this branch; when
      // m_inD4O is false they are ignored.
      if (m_inD4O)
      {
        m_PageSetupGeneralPanel = new PageSetupGeneralPanel(m_viewPrinter, 
          m_inD4O, 
          m_D4OWksheetTitleVisible, 
          m_D4OWksheetTextVisible);
      }
      else
        m_PageSetupGeneralPanel = new PageSetupGeneralPanel(m_viewPrinter);
    }

    if (m_PageSetupHeaderFooterPanel == null)
      m_PageSetupHeaderFooterPanel = new PageSetupHeaderFooterPanel(m_viewPrinter);

    // Only the first view printer's type code picks the tabs. Codes 3 to 7 label the first tab
    // Worksheet and any other code Sheet. Codes 0 and 4 add a Crosstab grid tab, 1 and 3 a Table
    // grid tab, 2 and 5 a Graph tab, 6 a Crosstab grid tab plus Graph, and 7 a Table grid tab plus
    // Graph; any other code gets no middle tab.
    int type = m_viewPrinter[0].getViewPrinterType();
    if (type == 4 || 
        type == 3 ||
        type == 5 || 
        type == 6 ||
        type == 7)
      m_translatedText = rBundle.getString("Worksheet"); 
    else
      m_translatedText = rBundle.getString("Sheet");
    
    // The General panel is always added first, so it sits at index 0; getHelpContextID relies on
    // that position.
    tabbedPane.add(m_translatedText, m_PageSetupGeneralPanel);
    if (type == 0 ||
        type == 4 ||
        type == 1 ||
        type == 3)
    {
      if (type == 0 ||
          type == 4)
        m_translatedText = rBundle.getString("Crosstab"); 
      else
        m_translatedText = rBundle.getString("Table"); 
        
      // The grid panel is created only for types that show it, so for other types it stays null
      // unless a constructor supplied it, and apply and cleanUp then skip it.
      if (m_PageSetupGridViewPanel == null)
        m_PageSetupGridViewPanel = new PageSetupGridViewPanel(m_viewPrinter);
        
      tabbedPane.add(m_translatedText, m_PageSetupGridViewPanel);
    }
    else if (type == 2 ||
        type == 5)
    {
      m_translatedText = rBundle.getString("Graph"); 
        
      if (m_PageSetupGraphPanel == null)
        m_PageSetupGraphPanel = new PageSetupGraphPanel(m_viewPrinter);
        
      tabbedPane.add(m_translatedText, m_PageSetupGraphPanel);
    }
    else if (type == 6 ||
        type == 7)
    {
      if (type == 6)
        m_translatedText = rBundle.getString("Crosstab"); 
      else
        m_translatedText = rBundle.getString("Table"); 

      if (m_PageSetupGridViewPanel == null)
        m_PageSetupGridViewPanel = new PageSetupGridViewPanel(m_viewPrinter);

      tabbedPane.add(m_translatedText, m_PageSetupGridViewPanel);

      m_translatedText = rBundle.getString("Graph"); 

      if (m_PageSetupGraphPanel == null)
        m_PageSetupGraphPanel = new PageSetupGraphPanel(m_viewPrinter);

      tabbedPane.add(m_translatedText, m_PageSetupGraphPanel);
    }
    
    // Margins and Header/Footer close the tab list for every type code.
    m_translatedText = rBundle.getString("Margins"); 
    tabbedPane.add(m_translatedText, m_PageSetupMarginsPanel);

    m_translatedText = rBundle.getString("Header/Footer"); 
    tabbedPane.add(m_translatedText, m_PageSetupHeaderFooterPanel);

    return tabbedPane;
  }

  /**
   *  Implementation of the FocusListener interface method.
   * The disableButtons() method is called on m_PageSetupHeaderFooterPanel
   * when one of the dialog buttons gains focus.
   */
  public void focusGained(FocusEvent e)
  {
    // Any of the four dialog buttons gaining focus leads here, since each was registered with
    // addFocusListener in createButtonPanel.
    if (m_PageSetupHeaderFooterPanel != null)
      m_PageSetupHeaderFooterPanel.disableButtons();
  }

  /**
   *  Implementation of the FocusListener interface method.
   */
  public void focusLost(FocusEvent e)
  {
  }

  /**
   *  This method is implemented for the HelpContext interface. 
   *  It returns the help context ID for the selected tab.
   */
  public String getHelpContextID()
  {
    // Defaults to an empty string when the selected tab is none of the known panel classes. The
    // result depends only on the selected tab and the first view printer's type, not on the value
    // stored by setHelpContextID.
    String helpContextId = "";

    // Index 0 is always the General panel; types 0, 1 and 2 get the plain General ID and all
    // others the Worksheet variant, which for codes 0 to 7 matches the Sheet or Worksheet tab
    // label chosen in createTabbedPane.
    if (m_tabbedPane.getSelectedIndex() == 0)
    {
      if (m_viewPrinter[0].getViewPrinterType() == 2 ||
          m_viewPrinter[0].getViewPrinterType() == 0 || 
          m_viewPrinter[0].getViewPrinterType() == 1)
        helpContextId = "oracle.dss.dataView.gui.PageSetupGeneralPanel";
      else
        helpContextId = "oracle.dss.dataView.gui.PageSetupGeneralPanel_Worksheet";
    }
    else if (m_tabbedPane.getSelectedComponent() instanceof 
             PageSetupGridViewPanel)
      helpContextId = "oracle.dss.dataView.gui.PageSetupGridViewPanel";
    else if (m_tabbedPane.getSelectedComponent() instanceof 
             PageSetupGraphPanel)
      helpContextId = "oracle.dss.dataView.gui.PageSetupGraphPanel";
    else if (m_tabbedPane.getSelectedComponent() instanceof 
             PageSetupMarginsPanel)
      helpContextId = "oracle.dss.dataView.gui.PageSetupMarginsPanel";
    else if (m_tabbedPane.getSelectedComponent() instanceof 
         PageSetupHeaderFooterPanel)
      helpContextId = "oracle.dss.dataView.gui.PageSetupHeaderFooterPanel";
 
    return helpContextId;
  }

  /**
   *  Sets the help context id.
   */
  public void setHelpContextID(String helpContextID)
  {
    m_strHelpContextID = helpContextID;
  }

  /**
   *  Sets the helpEnabled flag.
   */
  public void setHelpEnabled(boolean helpEnabled)
  {
    m_bHelpEnabled = helpEnabled;
  }

  /**
   *  Returns whether the component is help enabled.
   */
  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }

  /**
   *  Sets the help provider for this component.
   */
  public void setHelpProvider(HelpProvider provider)
  {
    // Forwards the provider to the Header/Footer panel, which exists from construction until
    // cleanUp.
    m_helpProvider = provider;

    if (m_PageSetupHeaderFooterPanel != null)
      m_PageSetupHeaderFooterPanel.setHelpProvider(m_helpProvider);
  }

  /**
   *  Gets the help provider for this component if defined.
   */
  public HelpProvider getHelpProvider()
  {
    return m_helpProvider;
  }

  /**
   *  Set the application name for use in error messages
   */
  public void setApplicationName(String applicationName)
  {
    // Used as the title of the dialogs shown by displayErrorMessage.
    m_applicationName = applicationName;
  }

  /**
   *  Gets the application name
   */
  public String getApplicationName()
  {
    return m_applicationName;
  }

  /**
   *  The ActionListener interface method implementation for button 
   * action performed . This is the event handler for  
   * m_PageSetupHelpButton, m_PageSetupPrintPreviewButton,
   * m_PageSetupOKButton and
   * m_PageSetupCancelButton Push buttons.
   */
  public void actionPerformed(ActionEvent e)
  {
    int viewPrinterType = 0;

    if (e.getSource() == m_PageSetupHelpButton)
    {
      // With no provider set, the Help button and F1 do nothing; a HelpUnavailableException from
      // showHelp is caught and ignored, leaving the dialog as it was.
      if (getHelpProvider() == null)
        return;

      try
      {
        // Either show the local helpProvider, or the default provider
        if (getHelpProvider() != null)
          getHelpProvider().showHelp(this);
        else if (HelpUtils.getDefaultHelpProvider() != null)
          HelpUtils.getDefaultHelpProvider().showHelp(this);
      }
      catch (HelpUnavailableException helpEx)
      {
        // Just make it unavailable
      }
    }
    else if (e.getSource() == m_PageSetupPrintPreviewButton)
    {
      // Without a preview provider the button does nothing. Otherwise the current settings are
      // applied first so the preview shows them, and the dialog is only hidden, not cleaned up, so
      // its panels and listeners stay intact.
      if (m_PreviewDialogProvider == null)
        return;

      apply();

      setVisible(false);
      m_PreviewDialogProvider.showPreviewDialog(m_Frame);
    }
    else if (e.getSource() == m_PageSetupOKButton)
    {
      // OK applies, hides, then disposes through cleanUp; after that the dialog's fields are null
      // and it cannot be shown again.
      apply();
      setVisible(false); 
      cleanUp();
    }
    else if (e.getSource() == m_PageSetupCancelButton)
    {
      // Cancel skips apply, so the view printers keep their previous settings; the parent is
      // repainted once the dialog is gone.
      setVisible(false);
      cleanUp(); 
      getParent().repaint();
    }
  }

  /**
   *  This cleans up the listeners, variables and Panels held by page setup 
   * dialog and disposes it.
  */
  public void cleanUp()
  {
    // Listeners come off before the fields are cleared, since removing them needs the button
    // references.
    m_PageSetupHelpButton.removeActionListener(this);
    m_PageSetupHelpButton.removeFocusListener(this);

    m_PageSetupPrintPreviewButton.removeActionListener(this);
    m_PageSetupPrintPreviewButton.removeFocusListener(this);

    m_PageSetupOKButton.removeActionListener(this);
    m_PageSetupOKButton.removeFocusListener(this);

    m_PageSetupCancelButton.removeActionListener(this);
    m_PageSetupCancelButton.removeFocusListener(this);

    removeComponentListener(m_componentAdapter);
    m_componentAdapter           = null;
    rBundle                      = null;
    m_locale                     = null;
    m_strHelpContextID           = null;
    m_helpProvider               = null;
    m_applicationName            = null;
    m_PageSetupHelpButton        = null;
    m_PageSetupPrintPreviewButton= null;
    m_PageSetupOKButton          = null;
    m_PageSetupCancelButton      = null;
    m_translatedText             = null;

    m_tabbedPane.removeAll();
    m_tabbedPane = null;

    m_buttonPanel.removeAll();
    m_buttonPanel = null;

    m_viewPrinter = null;
    // Margins, General and Header/Footer are always created during construction, so they are
    // cleaned without a null check; grid and graph panels exist only for some types or
    // constructors.
    m_PageSetupMarginsPanel.cleanUp();
    m_PageSetupMarginsPanel = null;

    m_PageSetupGeneralPanel.cleanUp();
    m_PageSetupGeneralPanel = null;

    if (m_PageSetupGridViewPanel != null)
      m_PageSetupGridViewPanel.cleanUp();

    m_PageSetupGridViewPanel = null;

    if (m_PageSetupGraphPanel != null)
      m_PageSetupGraphPanel.cleanUp();

    m_PageSetupGraphPanel = null;
    m_PageSetupHeaderFooterPanel.cleanUp();
    m_PageSetupHeaderFooterPanel = null;
    m_TabbedPane                 = null;
    m_PreviewDialogProvider      = null;
    m_Frame                      = null;

    m_mainPanel.removeAll();
    m_mainPanel = null;

    // removeAll then dispose releases the window's native resources; the dialog must not be used
    // afterwards.
    super.removeAll();
    super.dispose();
  }

  /**
   *  The propertyChange method is the implementation for the property change 
   *  listener interface.
  */
  public void propertyChange(PropertyChangeEvent evt)
  {
  }

  /**
   *  This method is used to apply the changes occurred m_viewprinter in the
   * panels described above(tabs) i.e.General, Margins, Header/Footer and Crosstab 
   * /Table /Graph.
   */
  public boolean apply()
  {
    // Each panel writes its own settings to the view printers; result is never changed, so the
    // method always returns true.
    boolean result = true;
    m_PageSetupMarginsPanel.apply();
    m_PageSetupGeneralPanel.apply();

    if (m_PageSetupGridViewPanel != null)
      m_PageSetupGridViewPanel.apply();

    if (m_PageSetupGraphPanel != null)
      m_PageSetupGraphPanel.apply();

    m_PageSetupHeaderFooterPanel.apply();

    return result;
  }

  /**
   *  Sets locale for translated messages
   */
  public void setLocale(Locale locale)
  {
    // Unlike construction, a later locale change only reloads rBundle; labels already on the
    // buttons and tabs keep their old text because nothing rebuilds them here.
    m_locale = locale;
    super.setLocale(locale);
    updateResourceBundle(m_locale);
  }

  /**
   *  To  Display error stop message 
  */
  protected void displayErrorMessage(String errorKey)
  {
    // Looks up the message by key in the current bundle and shows it with the stop icon, loaded
    // relative to PageSetupHeaderFooterPanel's class, under m_applicationName as title; the dialog
    // from createDialog is modal, so show blocks until it is dismissed.
    JOptionPane optionPane = new JOptionPane(rBundle.getString(errorKey), 
                                             JOptionPane.ERROR_MESSAGE, 
                                             JOptionPane.DEFAULT_OPTION, 
                                             new ImageIcon(ImageUtils.getImageResource(PageSetupHeaderFooterPanel.class, 
                                           "images/stop.gif")));

    JDialog dialog = optionPane.createDialog(this, m_applicationName);
    dialog.show();
  }

  protected void updateResourceBundle(Locale locale)
  {
    // A null locale falls back to the JVM default locale for the bundle lookup.
    if (locale != null)
      rBundle = ResourceBundle.getBundle ("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
    else
      rBundle = ResourceBundle.getBundle ("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  /**
   *  The Resource Bundle loads resource file for multiple Languages
   */
  protected ResourceBundle rBundle       = null;
  /**
   * Taken from the first view printer at construction and replaced by setLocale.
   */
  protected java.util.Locale m_locale    = null;
  protected String m_strHelpContextID;
  protected boolean m_bHelpEnabled;
  protected HelpProvider m_helpProvider;
  protected String m_applicationName;
  protected PushButton m_PageSetupHelpButton;
  protected PushButton m_PageSetupPrintPreviewButton;
  protected PushButton m_PageSetupOKButton;
  protected PushButton m_PageSetupCancelButton;
  protected String m_translatedText;
  protected JTabbedPane m_tabbedPane = null;
  protected JPanel      m_buttonPanel;
  /**
   * The array handed to every panel; its first element also decides the locale, the tab set and
   * the help IDs.
   */
  protected UIViewPrinter[] m_viewPrinter;
  protected PageSetupMarginsPanel m_PageSetupMarginsPanel = null;
  protected PageSetupGeneralPanel m_PageSetupGeneralPanel = null;
  /**
   * Read only by createTabbedPane, when it builds the General panel.
   */
  private boolean             m_inD4O                     = false;
  private boolean             m_D4OWksheetTitleVisible = false;
  private boolean             m_D4OWksheetTextVisible  = false;
  /**
   * Held so that cleanUp can remove the same listener it registered.
   */
  private ComponentAdapter    m_componentAdapter = null;
  /**
   * Null unless supplied by a constructor or required by the type code; apply and cleanUp check
   * for null before using these two panels.
   */
  protected PageSetupGridViewPanel m_PageSetupGridViewPanel = null;
  protected PageSetupGraphPanel m_PageSetupGraphPanel = null;
  protected PageSetupHeaderFooterPanel m_PageSetupHeaderFooterPanel = null;
  protected JTabbedPane m_TabbedPane;
  protected PreviewDialogProvider m_PreviewDialogProvider;
  protected Frame m_Frame;
  protected JPanel m_mainPanel;

  private final Border _sBorderButtons  = new EmptyBorder(8, 10, 0, 10);
}
