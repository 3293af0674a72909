/*
 * Builds a dialog that extracts the rows of an ExtractableSpreadTable to a file and can open the
 * written file in a browser. The constructor reads the table's current row selection, builds the
 * file panel, the all-rows or selected-rows choice and the button bar, then wires the buttons, the
 * window and the Escape key back to this object. OK and Cancel set m_cancelled and then call
 * onDismiss, which writes the file only when not cancelled and keeps the dialog open if writing
 * fails. View writes the file without closing the dialog and then shows it in a browser. Callers
 * read wasCancelled and the option getters after the dialog closes.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import java.applet.AppletContext;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.Grid;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.client.guiComponent.util.BrowserLauncher;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vt.reports.ReportFilePanel;
import oracle.sysman.vt.reports.ReportFormatTypeChangeListener;
import oracle.sysman.vt.reports.ReportGenerator;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class ExtractDialog extends BufferedDialog
                             implements ActionListener,
                                        WindowListener,
                                        ReportFormatTypeChangeListener
{

  /**
   * Shared by every instance and loaded once in the static block, so getMsg works inside the
   * constructor.
   */
  static MessageBundle m_msgBundle = null;
  final static int WIDTH = 375;
  final static int HEIGHT = 225;
  private final int PADDING = 6;
  static String DEFAULT_FILENAME = "extract";

  String m_fileNameDefault = null;
  /**
   * Starts true so that closing the window before pressing OK counts as a cancel and onDismiss
   * skips the extract.
   */
  boolean m_cancelled = true;
  BufferedFrame m_parentFrame;

  private AppletContext m_appletContext = null;
  String m_HTMLTitle = null;

  ExtractableSpreadTable m_spreadTable;
  /**
   * Row indices selected in the grid when the dialog was built; may be null when nothing is
   * selected, which the constructor counts as zero.
   */
  int[] m_selectedRows;

  private HelpButton m_helpButton = null;
  private PushButton m_cancelButton = null;
  private PushButton m_OKButton = null;

  VtxGBPanel m_whichRowsPanel;
  LWCheckboxGroup m_whichRowsGroup;
  LWCheckbox m_allRowsRadioButton;
  LWCheckbox m_selectedRowsRadioButton;
  PushButton m_viewButton;
  private VtxGBPanel m_mainPanel;
  private ReportFilePanel m_filePanel;
  private ReportGenerator m_reportGenerator;
  private String m_detailsHeader = null;

  static
  {
    m_msgBundle = MessageBundle.getMessageBundle("EmSDK");
  }

  /**
   * Snapshots the grid selection once, so rows selected later are not picked up by this dialog.
   */
  public ExtractDialog( BufferedFrame parentFrame,
                        ExtractableSpreadTable spreadTable,
                        AppletContext appletContext )
  {
    super(parentFrame, true);

    setTitle(getMsg("3050"));

    m_parentFrame = parentFrame;
    m_spreadTable = spreadTable;
    m_appletContext = appletContext;

    // Get the rows the user might want to extract
    m_selectedRows = getGrid().getGridSelection().getSelectedRows();
    int selectedRowCount = 0;
    if (m_selectedRows != null)
    {
      selectedRowCount = m_selectedRows.length;
    }
    
    int rowCount = getGrid().getDataSource().getRowCount();
 
    // --------------------------------------- //
    // Initialize, size, and center the dialog //
    // --------------------------------------- //

    setLayout(new BorderLayout());
    setSize(WIDTH, HEIGHT);

    Dimension screenSize =
      Toolkit.getDefaultToolkit().getScreenSize();
    // Centers the dialog and then shifts it 25 pixels right and down; on a 1024 by 768 screen, x =
    // 512 - 187 + 25 = 350 and y = 384 - 112 + 25 = 297.
    setBounds((screenSize.width/2)-(getSize().width/2)+25,
              (screenSize.height/2)-(getSize().height/2)+25,
              getSize().width, getSize().height);
    
    // -------------------//
    // Construct controls //
    // -------------------//

    m_mainPanel = new VtxGBPanel( new GridBagLayout() );

    String fileNameDefault = "";
    // When this runs, the field still holds its initial null, so the panel starts with
    // DEFAULT_FILENAME; a later setFileNameDefault passes the new default straight to the panel
    // instead.
    if ( m_fileNameDefault != null && !(m_fileNameDefault.equals("")) )
    {
      fileNameDefault = m_fileNameDefault;
    }
    else
    {
      fileNameDefault = DEFAULT_FILENAME;
    }
    m_filePanel = new ReportFilePanel( m_parentFrame, m_mainPanel,
                                       fileNameDefault, this );
    m_filePanel.setDialog(this);
    m_filePanel.initializePanel();

    // ----------------------
    // Radio Button Selection
    // ----------------------
    m_whichRowsGroup = new LWCheckboxGroup();
    m_whichRowsPanel = new VtxGBPanel( new GridBagLayout() );
    m_whichRowsPanel.setBorderPainter(UIManager.createGroupBoxPainter(getMsg("3058")));

    // All rows
    m_allRowsRadioButton =
      new LWCheckbox(getMsg("3059", String.valueOf(rowCount)),
              m_whichRowsGroup, true);

    // Selected rows
    String whichRowsLabel = getMsg("3062");
    // With a selection, the selected-rows option is labelled with its count and created checked;
    // without one, it gets the plain label and is disabled so it cannot be chosen.
    if (selectedRowCount > 0)
    {
      whichRowsLabel = getMsg("3063", String.valueOf(selectedRowCount));
      m_selectedRowsRadioButton =
        new LWCheckbox(whichRowsLabel, m_whichRowsGroup, true);
    }
    else
    {
      m_selectedRowsRadioButton =
        new LWCheckbox(getMsg("3062"), m_whichRowsGroup, false);
      m_selectedRowsRadioButton.setEnabled(false);
    }

    // Add controls to panel;
    m_whichRowsPanel.add(m_allRowsRadioButton, -1, -1, 0, 1, 2,
     GridBagConstraints.WEST, 1.0, 0.0, 10, 10, 0, 0);
    m_whichRowsPanel.add(m_selectedRowsRadioButton, -1, -1, 0, 1, 2,
     GridBagConstraints.WEST, 1.0, 0.0, 10, 10, 0, 0);

    // Add which rows panel to main dialog
    m_mainPanel.add(m_whichRowsPanel, -1, -1, 0, 1, 2,
     GridBagConstraints.NORTHWEST, 1.0, 0.0, 5, 10, 10, 10);

    // ---------------------------
    // Add bottom glue component //
    // ---------------------------
    LWLabel glueLabel = new LWLabel("");
    m_mainPanel.add(glueLabel, -1, -1, 0, 0, 1,
     GridBagConstraints.NORTHWEST, 1.0, 1.0, 10, 10, 0, 0);

    // --------------------------------//
    // Add main panel to dialog window //
    // --------------------------------//
    add(BorderLayout.CENTER, m_mainPanel);

    // ------------------------------ //
    // Add button panel to dialog     //
    // ------------------------------ //

    VtxButtonPanel buttonPanel = new VtxButtonPanel();

    // OK
    m_OKButton = buttonPanel.add(getMsg("3060"));
    // View
    m_viewButton = buttonPanel.add(getMsg("3057"));
    // Cancel
    m_cancelButton = buttonPanel.add(getMsg("3061"));

    m_OKButton.setLeftmost(true);
    m_OKButton.setDefault(true);
    m_cancelButton.setRightmost(true);

    // Construct the help button
    m_helpButton = new HelpButton();

    // Add help button.
    buttonPanel.add(m_helpButton);

    String bookName = "master";
    String topicName = "ExtractDialog";
    setHelpBook(bookName);
    setHelpTopic(topicName);

    add(BorderLayout.SOUTH, buttonPanel);

    // -----------------------------------------//
    // Add appropriate listeners to all buttons //
    // -----------------------------------------//
    m_cancelButton.addActionListener(this);
    m_OKButton.addActionListener(this);
    m_viewButton.addActionListener(this);

    addWindowListener(this);

    MnemonicUtils.processMnemonic(this);

    // Listen for user pressing ESC key
    addEscapeListener(this, m_cancelButton);
  }

  /**
   * Button listener.
   */
  public void actionPerformed( ActionEvent ev )
  {
    // Each branch sets m_cancelled before calling onDismiss, because onDismiss reads it to decide
    // whether to write the file.
    if ( ev.getSource() == m_cancelButton )
    {
      m_cancelled = true;

      onDismiss();
    }

    if ( ev.getSource() == m_OKButton )
    {
      m_cancelled = false;

      onDismiss();
    }

    if ( ev.getSource() == m_viewButton )
    {
      onViewButtonPressed();
    }
  }
  
  /**
   * Binds the Escape key to the cancel button so that Escape takes the same path as pressing
   * Cancel; does nothing if either argument is null.
   */
  protected void addEscapeListener( BufferedDialog dialog, 
                                    PushButton cancelButton )
  {
    if ( dialog != null && cancelButton != null )
    {
      dialog.addKeyListener( 
        new ButtonKeyListener( KeyEvent.VK_ESCAPE, cancelButton ) );
    }
  }

  /**
   * True means the whole data source is extracted; writeExtractFile then ignores the stored
   * selection.
   */
  public boolean allRowsOption()
  {
    return m_allRowsRadioButton.getState();
  }
  
  /**
   * Returns false, without writing, when the user declines to overwrite an existing file or the
   * panel gives no file name; otherwise returns whether the write succeeded.
   */
  private boolean extractAsRequested()
  {
    // Confirm overwriting an existing on-disk file.
    if ( !(m_filePanel.confirmFileOverwrite()) )
    {
      return false;
    }
    
    String fileName = getFileName();
    if ( fileName != null )
    {
      return writeExtractFile( fileName );
    }
    return false;
  }

  public boolean formatCSVOption()
  {
    return m_filePanel.formatCSVOption();
  }

  public boolean formatHTMLOption()
  {
    return m_filePanel.formatHTMLOption();
  }

  public boolean formatTextOption()
  {
    return m_filePanel.formatTextOption();
  }

  public String getFileName()
  {
    return m_filePanel.getFileName();
  }

  private Grid getGrid()
  {
    return m_spreadTable.getGrid();
  }

  private String getMsg( String id )
  {
    return m_msgBundle.getMessage(id, false);
  }

  /**
   * A null argument is replaced by the text "<null>", so a message always gets a filled parameter
   * array; the two- and three-argument forms follow the same rule.
   */
  private String getMsg( String id, String param1 )
  {
    if ( param1 == null )
    {
      param1 = "<null>";
    }
    Object[] params = new Object[1];
    params[0] = param1;
    return m_msgBundle.getMessage(id, false, params);
  }

  private String getMsg( String id, String param1, String param2 )
  {
    if ( param1 == null )
    {
      param1 = "<null>";
    }
    if ( param2 == null )
    {
      param2 = "<null>";
    }
    Object[] params = new Object[2];
    params[0] = param1;
    params[1] = param2;
    return m_msgBundle.getMessage(id, false, params);
  }

  private String getMsg( String id, String param1, String param2,
                         String param3 )
  {
    if ( param1 == null )
    {
      param1 = "<null>";
    }
    if ( param2 == null )
    {
      param2 = "<null>";
    }
    if ( param3 == null )
    {
      param3 = "<null>";
    }
    Object[] params = new Object[3];
    params[0] = param1;
    params[1] = param2;
    params[2] = param3;
    return m_msgBundle.getMessage(id, false, params);
  }

  /**
   * A null selection means every row, so the count comes from the data source; otherwise it is the
   * length of the selection.
   */
  private int getRowCount(TwoDDataSource ds, int[] selectedRowIDs)
  {
    int rowCount;

    if (selectedRowIDs == null)
    {
      rowCount = ds.getRowCount();
    }
    else
    {
      rowCount = selectedRowIDs.length;
    }

    return rowCount;
  }

  public static void main( String[] args )
  {
    BufferedFrame frame = new BufferedFrame();
  }

  /**
   * Exit the dialog.
   */
  private void onDismiss()
  {
    // On OK, a failed or declined extract returns early and leaves the dialog open with
    // m_cancelled still false, so a later window close tries the extract again.
    if ( !m_cancelled )
    {
      if (!extractAsRequested())
      {
        return;
      }
    }

    // Hide the dialog
    setVisible(false);
    dispose();
  }

  /**
   * Writes the file and opens it without dismissing the dialog, so the user can still press OK or
   * Cancel afterwards.
   */
  private void onViewButtonPressed()
  {
    // Only HTML output can be viewed.
    if ( !formatHTMLOption() )
    {
      VxxtTRACE.out("View button improperly enabled.");
      return;
    }

    // Read before the extract, since extractAsRequested takes its name from the same panel getter.
    String reportedFileName = getFileName();

    if ( extractAsRequested() == false )
    {
      return;
    }
    BrowserLauncher.showFileInBrowser( m_parentFrame,
                                       m_appletContext,
                                       reportedFileName );
  }

  public void setDetailsHeader( String header )
  {
    m_detailsHeader = header;
  }

  public void setFileNameDefault( String defaultFileName )
  {
    m_fileNameDefault = defaultFileName;
    if ( m_filePanel != null )
    {
      m_filePanel.setFileNameDefault( defaultFileName );
    }
  }
  
  public void setHTMLTitle( String htmlTitle )
  {
    m_HTMLTitle = htmlTitle;
  }

  /**
   * Sets whether or not the extract can be viewed in a browser.
   */
  public void setViewable( boolean viewable )
  {
    // Only changes whether the button can be pressed; onViewButtonPressed still checks the HTML
    // format itself.
    m_viewButton.setEnabled(viewable);
  }

  public boolean wasCancelled()
  {
    return m_cancelled;
  }

  public void windowActivated(WindowEvent e)
  {
  }

  public void windowClosed(WindowEvent e)
  {
  }

  /**
   * Closing the window goes through the same path as the buttons, using whatever m_cancelled holds
   * at that moment.
   */
  public void windowClosing(WindowEvent e)
  {
    onDismiss();
  }

  public void windowDeactivated(WindowEvent e)
  {
  }

  public void windowDeiconified(WindowEvent e)
  {
  }

  public void windowIconified(WindowEvent e)
  {
  }

  public void windowOpened(WindowEvent e)
  {
  }

  private boolean writeExtractFile( String fileName )
  {
    int[] rows = m_selectedRows;
    if (allRowsOption())
    {
      // The table receives null, which stands for every row, as in
      // getRowCount.
      rows = null;
    }

    // 0 unless CSV (2) or text (1) output is chosen
    int outputType = 0;
    
    // CSV is checked first, so it wins if the panel reports both CSV and text.
    if (formatCSVOption())
    {
      outputType = 2;
    }
    else if (formatTextOption())
    {
      outputType = 1;
    }
    
    // An IOException is traced, shown to the user with the file name appended to the message, and
    // turned into false so the caller keeps the dialog open.
    try
    {
      m_spreadTable.writeExtractFile( fileName, outputType, rows );

    } catch (IOException ex) {

      VxxtTRACE.out("IOException: " + ex);
      ExceptionAlert exceptionAlert = new ExceptionAlert(this, ex);
      exceptionAlert.setMessage(getMsg("3065") + fileName);
      exceptionAlert.runAlert();

      return false;
    }

    return true;
  }
  
}
