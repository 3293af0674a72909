/*
 * Wizard page shown after a successful import. Entering it displays the import log collected by
 * the wizard, followed by a note with the log file location when saving to a log file is on. Going
 * back is disabled.
 */
package oracle.olap.awm.wizard.awimport;

import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.ResourceUtils;

public class PageImportSuccess extends WizardPage
{
 public PageImportSuccess( ImportWizard wizard )
  {
    m_panel = new PageImportSuccessPanel( wizard );
    initialise( m_panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.TITLE") );
    setCanGoBack( false );
  }

  protected void onEnterPage( )
  {
     // Button 0 is relabeled and Cancel is disabled, since the import has already finished.
     getImportWizard().setButtonsText(0,ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.BUTTON_CANCEL"));
     getWizard().enableCancel(false);
     getWizard().setHelpID("wizard_aw_create_success");
     AwmHelp.getInstance().getHelpID(getWizard()); 
      
     String log  = "";
     
     
    if(PreferencesManager.getInstance().getSaveToLogFile()) {
       String logFileName = getImportWizard().getLogFileLocation() ;
       log = MessageFormat.format(ResourceUtils.getString("IMPORT_WIZARD.PAGE.IMPORT_SUCCESS.LABEL_4"), logFileName);
     }
    
    // When saving to a log file is off the note is empty, so the text ends with the import log and
    // a trailing newline.
    m_panel.getLogTextArea().setText(getImportWizard().getImportLog()+"\n"+log);
  }

  private PageImportSuccessPanel m_panel =null;
  private static final String IMAGE = "awImport.gif";
}
