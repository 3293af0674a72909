/*
 * Lists one row per import candidate: the cube name alone, or followed by ": " and its composite
 * when one has been defined. The rows are rebuilt on each entry, so composites defined on the
 * earlier page appear.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.BorderLayout;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;

import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Import wizard page, shown when composites are to be defined: lists each cube to import with the
 * composite defined for it, if any.
 */
public class SpecifyComposites4 extends WizardPage
{
  private final ImportWizard m_wizard;
  private final JList m_list = new JList();

  public SpecifyComposites4(ImportWizard wizard)
  {
    m_wizard = wizard;
    WizardPanel panel = new WizardPanel("wizard_aw_create_composites");
    panel.setLayout(new BorderLayout());
    panel.add(new JScrollPane(m_list), BorderLayout.CENTER);
    initialise(panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_COMPOSITES.REVIEW_TITLE"));
  }

  protected void onEnterPage()
  {
    Vector rows = new Vector();
    for (Iterator it = m_wizard.getImportCandidates().iterator(); it.hasNext(); )
    {
      String cube = ((ImportCandidate)it.next()).getDataObject().getName();
      // Without a composites table no cube has a composite, so the lookup is skipped.
      AWComposite composite = m_wizard.getCompositesTable() == null ? null : m_wizard.getCompositesListForCube(cube);
      // For example, cube SALES with a composite shows as "SALES: " plus the composite's text, and
      // without one just "SALES".
      rows.add(composite == null ? cube : cube + ": " + composite);
    }
    m_list.setListData(rows);
  }

  private static final String IMAGE = "awImport.gif";
}
