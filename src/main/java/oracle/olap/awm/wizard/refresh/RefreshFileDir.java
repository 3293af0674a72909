package oracle.olap.awm.wizard.refresh;

import java.io.File;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Page of the refresh wizard that asks whether to run the refresh now and where its scripts and
 * target files go. At least one of running and saving must be chosen, and each file named must be
 * in a folder that exists.
 */
public class RefreshFileDir extends RefreshWizardPage
{
  public RefreshFileDir(RefreshWizard wizard, boolean isTargetFile)
  {
    m_refreshWizard = wizard;
    m_panel = new RefreshFileDirPanel(wizard, isTargetFile);
    initialise(m_panel, IMAGE, ResourceUtils.getString("REFRESH_WIZARD.PAGE.SPECIFY_FILE_DIR.TITLE"));
  }

  public RefreshFileDirPanel getPanel()
  {
    return m_panel;
  }

  protected String validateFields()
  {
    // At least one of running now and saving the scripts must be chosen. The save choice is read
    // from the wizard, which the panel's check box updates on each click.
    if (!m_panel.getRunNow() && !m_refreshWizard.getSaveAWRefreshScripts())
      return ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NULL_CHOICE_MADE");
    if (m_refreshWizard.getSaveAWRefreshScripts())
    {
      String script = m_panel.getScriptFileName();
      // getScriptFileName gives "" only for a blank field. Otherwise the name carries ".sql".
      if (script.length() == 0)
        return ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NULL_DIRNAME_FOR_CREATE_SCRIPT");
      // An absolute path gives a bare name the working folder. String.valueOf lets a null folder
      // still fill the message.
      File dir = new File(script).getAbsoluteFile().getParentFile();
      if (dir == null || !dir.exists())
        return ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NON_EXISTANT_DIRNAME",
                                       String.valueOf(dir));
    }
    // The target file's folder is checked only when the file is written now.
    if (m_panel.getSaveNow() && !new File(m_panel.getDirName()).isDirectory())
      return ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.ERROR.NON_EXISTANT_DIRNAME",
                                     m_panel.getDirName());
    return null;
  }

  protected void onEnterPage()
  {
    getRefreshWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getRefreshWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    getWizard().setHelpID("wizard_aw_refresh_options");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  /**
   * The choices go to the wizard: run now, the script file and, when written now, the target
   * file's name and folder for both the dimensions and the cubes.
   */
  protected void onLeavePage()
  {
    m_refreshWizard.setRunAWRefreshNow(m_panel.getRunNow());
    m_refreshWizard.setAWScriptFileName(m_panel.getScriptFileName());
    // Name and folder go to the wizard only when written now, and then the dimensions and the
    // cubes share them. Otherwise the wizard keeps what it had.
    if (m_panel.getSaveNow())
    {
      m_refreshWizard.setDimFileName(m_panel.getFileName());
      m_refreshWizard.setCubeFileName(m_panel.getFileName());
      m_refreshWizard.setDimDirName(m_panel.getDirName());
      m_refreshWizard.setCubeDirName(m_panel.getDirName());
    }
  }

  private final RefreshWizard m_refreshWizard;
  private final RefreshFileDirPanel m_panel;
  private static final String IMAGE = "awImport.gif";
}
