/*
 * Wizard page that runs the import and shows its progress. The first entry clears the display,
 * shows the busy cursor and starts an ImportThread over the wizard's import candidates, passing
 * this page to the thread. updateUI takes progress reports, and importSucceeded or importFailed
 * end the run: they store the log on the wizard, allow advancing and close the log file. Each log
 * chunk goes to the panel's text area and, when saving to a log file is on, to a file opened
 * before the thread starts.
 */
package oracle.olap.awm.wizard.awimport;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.Calendar;
import java.util.Vector;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

public class PageProcessObjects extends WizardPage
{
  public PageProcessObjects( ImportWizard wizard )
  {
    m_panel = new PageProcessObjectsPanel( wizard );
    m_conn = wizard.getConnection();
    initialise( m_panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.TITLE") );
    setCanGoBack( false );
    // Advancing stays off until importSucceeded or importFailed turns it on.
    setCanAdvance( false );
  }

  public PageProcessObjectsPanel getPanel( ) { return m_panel; }
  
  public void cancelImport()
  {
      System.out.println("Import wizard cancelled in Page Process Objects");
      // Requires onEnterPage to have started the import first, since that is the only place
      // m_importThread is set.
      m_importThread.stopImport();
  }
  /**
   * A null string or a negative progress leaves that part of the display unchanged, so a caller
   * can update one item at a time. For example, updateUI(null, null, 40, null) only moves the
   * progress bar to 40.
   */
  public void updateUI( String bannerText,
                        String stageText,
                        int progress,
                        String log )
  {
    if ( bannerText != null )
    {
      m_panel.getBannerLabel().setText( bannerText );
    }

    if ( stageText != null )
    {
      m_panel.getStageLabel().setText( stageText );
    }

    if ( progress >= 0 )
    {
      m_panel.getProgressBar().setValue( progress );
    }

    if ( log != null )
    {
      String prevText = m_panel.getLogTextArea().getText();
      // The chunk is appended exactly as given, with no separator added, so callers must supply
      // their own line breaks.
      m_panel.getLogTextArea().setText( prevText+log );
      updateLogToFile(log);
    }
  }
  
  private void updateLogToFile( String log)
  {
  // no log file is open when saving to a log file is switched off
  if (m_fos == null)
    return;
  try {
    m_fos.write(log,0,log.length());
    // Writing a newline after each chunk puts one chunk per line in the file, unlike the text
    // area.
    m_fos.newLine();
      }
  catch(Exception e)
   { System.out.println("Exception during writing the log text area to file in PageProcessObjects.java");
     System.out.println("Exception = "+e); }
  }
  public String getLogTextAreaText( )
  {
    return m_panel.getLogTextArea().getText();
  }

   /** Called when the import completed successfully */
  public void importSucceeded( String log )
  {
    getImportWizard().hideBusyCursor();
    // the work is over: Close (the last page's Finish) ends the wizard
    setCanAdvance( true );
    // PageImportSuccess later reads this log back from the wizard through getImportLog.
    getImportWizard().setImportLog( log );
    try{
        if(m_fos != null)
        m_fos.close();
        }
    catch(Exception exc)
    {   System.out.println("Exception during closing of log file in PageProcessObjects.java");
        System.out.println("Exception = "+exc);  
    }
  }

  /** Called when the import completed unsuccessfully */
  public void importFailed( String log )
  {
    getImportWizard().hideBusyCursor();
    // the work is over: Close (the last page's Finish) ends the wizard
    setCanAdvance( true );
    getImportWizard().setImportLog( log );
    try{
            if(m_fos != null)
             m_fos.close();
    }
    catch(Exception exc) 
    {
        System.out.println("Exception during closing of log file in PageProcessObjects.java");
        System.out.println("Exception = "+exc); 
    }
  }

  protected void onEnterPage( )
  {
      getImportWizard().setButtonsText(0,ResourceUtils.getString("WIZARD_ABORT"));
      getWizard().setButtonsText(0,ResourceUtils.getString("WIZARD_ABORT"));
      if(getImportWizard().getImportWizardCalledMode())
      { getWizard().setHelpID("wizard_aw_addcube_processing"); }
      else
      { getWizard().setHelpID("wizard_aw_create_processing");}
      AwmHelp.getInstance().getHelpID(getWizard());
      
   //create the log file    
    {
    try{
        String  fileName = getImportWizard().getLogFileLocation();
             
            if(PreferencesManager.getInstance().getSaveToLogFile()) {
             // The file is opened in append mode, so each run adds a timestamp line and its log
             // after any earlier content.
             m_fos = new BufferedWriter(new FileWriter(fileName.toString(),true));
             String date = Calendar.getInstance().getTime().toString();
             m_fos.write(date,0,date.length());
             m_fos.newLine();
            }
            
      }
    catch(Exception exc)
      { System.out.println("Exception during Creating the log file in PageProcessObjects.java");
        System.out.println("Exception = "+exc);
      }
   }
    // Guards the thread start so that re-entering the page neither clears the display nor launches
    // a second import.
    if ( !m_processed )
    {
      // reset the progress display
      m_panel.getBannerLabel().setText( "" );
      m_panel.getStageLabel().setText( "" );
      m_panel.getProgressBar().setValue( 0 );
      m_panel.getLogTextArea().setText( "" );

      getWizard().showBusyCursor();
      
      // start the process by creating an ImportThread to do the work
      Vector importObjs = getImportWizard().getImportCandidates();
      m_importThread
 = new ImportThread( m_conn,
                                   getImportWizard().getWorkspaceDO(),
                                   importObjs,
                                    getImportWizard(),this);
      m_importThread.start();
    }

    m_processed = true;
    
    getWizard().setButtons(4,true);
  }

  private PageProcessObjectsPanel m_panel = null;
  private ImportThread m_importThread = null;
  private Connection m_conn = null;
  /**
   * Set to true on the first entry and never reset for the life of this page.
   */
  private boolean    m_processed = false;
  private BufferedWriter m_fos = null;
  
  
  private static final String IMAGE = "awImport.gif";

}
