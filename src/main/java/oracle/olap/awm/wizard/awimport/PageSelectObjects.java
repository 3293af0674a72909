/*
 * Fills a multi-select list with the OLAP catalog's cubes, read schema by schema, and pre-selects
 * the object the wizard was started on. The list is loaded only on the first entry to the page.
 * Cubes that are already in the given workspace collection are left out, compared by equals.
 * Leaving the page needs at least one pick. The picked cubes, unwrapped from their list entries,
 * are passed to the wizard as its import candidates.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.BorderLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.olapcatalog.CubeBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Import wizard page listing the cubes of the OLAP catalog, less those the workspace already
 * holds, to pick the ones to import; the object the wizard was started on is picked to begin
 * with. On leaving, the picked cubes become the wizard's import candidates.
 */
public class PageSelectObjects extends WizardPage
{
  private final DataObject m_dataObject;
  /**
   * Cubes to leave out of the list. The two-argument constructor passes an empty Vector, so
   * nothing is excluded.
   */
  private final Vector m_cubesInAW;
  private final DefaultListModel m_model = new DefaultListModel();
  private final JList m_list = new JList(m_model);
  /**
   * Set once the catalog has been read. Later entries keep the list and any picks made on it.
   */
  private boolean m_loaded = false;

  public PageSelectObjects(DataObject dataObject, ImportWizard wizard)
  {
    this(dataObject, new Vector(), wizard);
  }

  public PageSelectObjects(DataObject dataObject, Vector cubesInAW, ImportWizard wizard)
  {
    m_dataObject = dataObject;
    m_cubesInAW = cubesInAW;
    WizardPanel panel = new WizardPanel(wizard.getImportWizardCalledMode() ? "wizard_aw_addcube_select_objects"
                                                                           : "wizard_aw_create_select_objects");
    panel.setLayout(new BorderLayout(5, 5));
    MultiLineLabel label = new MultiLineLabel();
    label.setTextWrapper(WordWrapper.getTextWrapper());
    label.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_OBJECTS.LABEL"));
    panel.add(label, BorderLayout.NORTH);
    m_list.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    panel.add(new JScrollPane(m_list), BorderLayout.CENTER);
    initialise(panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_OBJECTS.TITLE"));
  }

  protected void onEnterPage()
  {
    if (!m_loaded)
    {
      // The flag is set before the query, so a failed read is not retried when the page is shown
      // again. The list stays as far as it got.
      m_loaded = true;
      Connection conn = getImportWizard().getConnection();
      try
      {
        for (Iterator s = SchemaBO.getSchemasOwningCubes(conn).iterator(); s.hasNext(); )
        {
          for (Iterator c = CubeBO.getCubesOwnedBySchema(conn, (SchemaDO)s.next()).iterator(); c.hasNext(); )
          {
            DataObject cube = (DataObject)c.next();
            if (m_cubesInAW.contains(cube))
              continue;
            // Each cube is wrapped with its name for display; onLeavePage takes the cube back out
            // of the Wrapper.
            m_model.addElement(new Wrapper(cube, cube.getName()));
            // The entry just added is the last one, so its index is size minus one. For example,
            // the third cube added is at index 2, and that single row is added to the selection.
            if (cube.equals(m_dataObject))
              m_list.addSelectionInterval(m_model.size() - 1, m_model.size() - 1);
          }
        }
      }
      catch (SQLException e)
      {
        Logger.logError("PageSelectObjects.onEnterPage", e);
        MiscUtils.showError(e);
      }
    }
    // These captions are set on every entry, not only on the first load. Help is set after them,
    // and the help ID is chosen by the same mode as the panel.
    getImportWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    getImportWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
    getWizard().setHelpID(getImportWizard().getImportWizardCalledMode() ? "wizard_aw_addcube_select_objects"
                                                                        : "wizard_aw_create_select_objects");
    AwmHelp.getInstance().getHelpID(getWizard());
  }

  protected String validateFields()
  {
    // An empty selection blocks leaving the page.
    if (m_list.getSelectedIndices().length == 0)
      return ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_OBJECTS.ERROR.NO_OBJECTS");
    return null;
  }

  protected void onLeavePage()
  {
    Vector picked = new Vector();
    // The selected values come back in list order, not in click order.
    List selected = m_list.getSelectedValuesList();
    for (Iterator it = selected.iterator(); it.hasNext(); )
      picked.add(((Wrapper)it.next()).getObject());
    getImportWizard().refreshImportCandidates(picked);
  }

  private static final String IMAGE = "awImport.gif";
}
