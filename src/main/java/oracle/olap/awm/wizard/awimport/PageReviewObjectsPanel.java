/*
 * Builds the import wizard's review page: a list of the chosen objects on top and a read-only
 * two-column table of the import settings below. updateGrid rebuilds the table from the wizard's
 * current settings each time it is called, so it shows the latest choices. The list is handed out
 * by getSelectedItemsList; this class never fills it itself.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.GridLayout;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Panel of the import review page: the objects to import, and a table of the choices the import
 * runs with.
 */
public class PageReviewObjectsPanel extends WizardPanel
{
  private final ImportWizard m_wizard;
  private final JList m_selectedItems = new JList();
  /**
   * The model starts with two column headers and zero rows. The anonymous subclass makes every
   * cell read-only, so the table only displays settings.
   */
  private final DefaultTableModel m_review = new DefaultTableModel(new Object[] {
      ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_HEADER1"),
      ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_HEADER2") }, 0)
  {
    public boolean isCellEditable(int row, int column)
    {
      return false;
    }
  };

  public PageReviewObjectsPanel(ImportWizard wizard)
  {
    // The help topic depends on the mode the wizard was called in: adding a cube or creating a
    // workspace.
    super(wizard.getImportWizardCalledMode() ? "wizard_aw_addcube_review" : "wizard_aw_create_review");
    m_wizard = wizard;
    // Two rows and one column with 5-pixel gaps: the object list sits above the settings table.
    setLayout(new GridLayout(2, 1, 5, 5));
    add(new JScrollPane(m_selectedItems));
    add(new JScrollPane(new JTable(m_review)));
  }

  public JList getSelectedItemsList()
  {
    return m_selectedItems;
  }

  /**
   * Lists the workspace and the choices of the option and file pages.
   */
  public void updateGrid()
  {
    // Clearing the rows first lets updateGrid be called again without adding a second copy of the
    // settings.
    m_review.setRowCount(0);
    // A wizard with no workspace set yet shows an empty value instead of failing on null.
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.WORKSPACE",
           m_wizard.getWorkspaceDO() == null ? "" : m_wizard.getWorkspaceDO().getQualifiedName());
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.GENERATE_SHELL", yesNo(m_wizard.getGenerateShell()));
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.REFRESH_DIMENSION", yesNo(m_wizard.getRefreshDimension()));
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.REFRESH_CUBE_AND_DIMENSION", yesNo(m_wizard.getRefreshCubeAndDimension()));
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.DEFINE_COMPOSITES", yesNo(m_wizard.getDefineComposites()));
    // When the cube name is used as the prefix, the row shows the localized "cube name" text
    // instead of a prefix string.
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.PREFIX",
           m_wizard.getUseCubeNameAsPrefix() ? ResourceUtils.getString("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.CUBE_NAME")
                                             : m_wizard.getPrefixName());
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.RUN_NOW", yesNo(m_wizard.getRunAWCreateNow()));
    addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.SAVE_SCRIPTS", yesNo(m_wizard.getSaveAWCreateScripts()));
    // The script file row appears only when scripts are saved. That gives 9 rows in that case and
    // 8 otherwise.
    if (m_wizard.getSaveAWCreateScripts())
      addRow("IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.SCRIPT_FILE", m_wizard.getAWScriptFileName());
  }

  private void addRow(String key, String value)
  {
    m_review.addRow(new Object[] { ResourceUtils.getString(key), value });
  }

  private static String yesNo(boolean value)
  {
    // Turns a flag into the localized yes or no text, so every boolean row reads the same way.
    return ResourceUtils.getString(value ? "IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_YES"
                                         : "IMPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_VALUE_NO");
  }
}
