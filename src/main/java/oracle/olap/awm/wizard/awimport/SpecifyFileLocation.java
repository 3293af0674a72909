package oracle.olap.awm.wizard.awimport;

import oracle.olap.awm.util.ResourceUtils;

/**
 * Import wizard page for the files the dimension and cube definitions are written to: on leaving,
 * the names and folders of the panel become the wizard's.
 */
public class SpecifyFileLocation extends WizardPage
{
  public SpecifyFileLocation()
  {
    m_panel = new SpecifyFileLocationPanel();
    initialise(m_panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_FILE_DIR.TITLE"));
  }

  protected void onLeavePage()
  {
    // Copied only on leaving, so edits on the panel reach the wizard no earlier.
    getImportWizard().setDimFileName(m_panel.getDIMFileName());
    getImportWizard().setCubeFileName(m_panel.getCUBEFileName());
    getImportWizard().setDimDirName(m_panel.getDIMDirName());
    getImportWizard().setCubeDirName(m_panel.getCUBEDirName());
  }

  private SpecifyFileLocationPanel m_panel = null;
  private static final String IMAGE = "awImport.gif";
}
