/*
 * Wizard page where the user chooses to run the AW create step now, save its scripts, or both, and
 * names the .sql output files. The page builds a PageFileDirPanel and reads its fields back.
 * validateFields checks the choices and paths, onEnterPage sets the dialog title, button captions
 * and help topic, and onLeavePage hands the script file name to the ImportWizard. The run-now and
 * save-scripts flags live on the ImportWizard and are toggled by the panel's check boxes, so the
 * page and the panel share that state through the wizard.
 */
package oracle.olap.awm.wizard.awimport;

import java.io.File;
import java.text.MessageFormat;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

public class PageFileDir extends WizardPage
{
  /**
   * Passed on to the panel, whose check box listeners read and set the wizard's run-now and
   * save-scripts flags.
   */
  ImportWizard m_importWizard;
  /**
   * awver decides whether the panel adds its extra check box and its save-now file pane, and it
   * also chooses between the help topics in onEnterPage.
   */
  public PageFileDir(ImportWizard importWizard, boolean awver)
  {
    m_importWizard = importWizard;
    m_awver  = awver;
    m_panel = new PageFileDirPanel(m_importWizard,m_awver);

    String title = ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.TITLE");
    initialise(m_panel, IMAGE, title);
    
  }

  /**
   * Returns null when the entries are acceptable, else the first localized error found. Checks run
   * in this order: at least one of run-now and save-scripts is chosen, then the save-now file,
   * then the script file, then that the two names differ.
   */
  protected String validateFields()
  {
      String message = null;
      boolean isRunAWCreateNow = getImportWizard().getRunAWCreateNow();
      boolean isSaveAWCreateScripts = getImportWizard().getSaveAWCreateScripts();
      
      // Both names stay empty unless their option is on, so the same-name check at the end only
      // fires when both files are in use.
      String dirName = "";
      String dirNameCreateScript = "";

      if ( ( !isRunAWCreateNow ) && ( !isSaveAWCreateScripts ) ) {
          //Null choice made
          message= ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NULL_CHOICE_MADE");
          return message;
      }
      
      if ( m_panel.getSaveNow() ) {
        System.out.println("File Name = "+ m_panel.getDirName());
        // getDirName returns an empty string only for an empty field, because any other text comes
        // back with .sql appended.
        if ( m_panel.getDirName().length() == 0 )
        {
          message= ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NULL_DIRNAME");
          return message;
        } 
        dirName = m_panel.getDirName();
       
        // Only the parent directory has to exist; the file itself need not. A bare name such as
        // out.sql has no parent, so getParentFile gives null and the existence check is skipped.
        File f = new File(m_panel.getDirName());
        f = f.getParentFile();
        
        //Catch File.separatorChar + ".sql"
        //example C:\.sql
        String tempPath = File.separatorChar+ ".sql";
        // Traced: a field holding just C:\ comes back from getDirName as C:\.sql, which ends with
        // the separator plus .sql and so counts as having no file name.
        if ( dirName.endsWith(tempPath) ) {
            message= ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NULL_DIRNAME");
            return message;
        } 
        if ( f != null ) {
            if (!f.exists()) {
               message = ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NON_EXISTANT_DIRNAME");
               String exName = f.getAbsolutePath();
               message = MessageFormat.format(message, new Object[] { exName});
               return message;  
            }
        }
      }
      // The script file gets the same checks, but here the .sql-only test runs before the parent
      // is resolved.
      if ( isSaveAWCreateScripts ) { 
        if ( m_panel.getScriptDirName().length() == 0 )
        {
          message= ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NULL_DIRNAME_FOR_CREATE_SCRIPT");
          return message;
        }
        String tempPath = File.separatorChar+ ".sql";
        if ( m_panel.getScriptDirName().endsWith(tempPath) ) {
            message= ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NULL_DIRNAME_FOR_CREATE_SCRIPT");
            return message;
        }
        dirNameCreateScript = m_panel.getScriptDirName();
        File f = new File(m_panel.getScriptDirName());
        f = f.getParentFile();
        if ( f != null ) {
            if (!f.exists()) {
               message = ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NON_EXISTANT_DIRNAME");
               String exName = f.getAbsolutePath();
               message = MessageFormat.format(message, new Object[] { exName});
               return message;
            }
        }
      }
      if ( (dirNameCreateScript.length() != 0) && (dirName.length() != 0) ) {
          // Case is ignored, so C:\a.sql and c:\A.SQL count as the same file.
          if (dirNameCreateScript.equalsIgnoreCase(dirName)) {
            message= ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.SAME_FILENAME");
            return message;
          }
      }
      return message;
  }


  public PageFileDirPanel getPanel()
  {
    return m_panel;
  }

  protected void onEnterPage()
  {
    // The title reads "wizard name: page title (qualified workspace name)" and is rebuilt on every
    // entry.
    String awname = getImportWizard().getWorkspaceDO().getQualifiedName();

    String title = ResourceUtils.getString("IMPORT_WIZARD.NAME") + ": "
    + ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.TITLE")
    + " (" + awname + ")";
    getWizard().getDialog().setTitle(title);

    // Button slots 4 and 5 are relabelled by index through the ImportWizard.
    getImportWizard().setButtonsText(4,ResourceUtils.getString("WIZARD_NEXT"));
    getImportWizard().setButtonsText(5,ResourceUtils.getString("WIZARD_FINISH"));
    // Called mode and m_awver together pick one of four help IDs.
    if(getImportWizard().getImportWizardCalledMode() ) {
      if ( m_awver ) {
        getWizard().setHelpID("wizard_aw_addcube_enable_olapi");
      } else {
        getWizard().setHelpID("olapawm_cs_wiz_addcube_options");
      }
    } else {
      if ( m_awver ) {
        getWizard().setHelpID("wizard_aw_create_enable_olapi");
      } else {

        getWizard().setHelpID("olapawm_cs_wiz_awcreate_options");
      }
    }

    AwmHelp.getInstance().getHelpID(getWizard());
  }

/**
 * When save-now is on, the directory text, a separator (added unless the text ends in a backslash)
 * and the file name are joined into str, which is printed. Only the script path, already suffixed
 * with .sql, is stored on the wizard.
 */
protected void onLeavePage()
  {
    StringBuffer awcreatefile =  new StringBuffer(m_panel.getFileName());
    StringBuffer str = new StringBuffer(m_panel.getDirName());
    if ( m_panel.getSaveNow() ) {
      if (!str.toString().endsWith("\\")) str.append(File.separatorChar);
      str.append(awcreatefile);
      System.out.println("File name to be saved into - "+str);
    }

    if ( getImportWizard().getSaveAWCreateScripts() ) {
        String awcreatefilePersist = m_panel.getScriptDirName(); 
        System.out.println("~~~~~~~~~~~~~~~~~~ File name to save AW Create Scripts  - "+awcreatefilePersist);
        getImportWizard().setAWScriptFileName(awcreatefilePersist);
    }
  }

  private static final String IMAGE = "awImport.gif";
  /**
   * Set once in the constructor; it decides which panel controls exist and which help topic is
   * used.
   */
  private boolean m_awver = false;
  /**
   * Built in the constructor before initialise, so it is non-null for every later call.
   */
  private PageFileDirPanel m_panel = null;
}
