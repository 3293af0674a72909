/*
 * Lists the names of the cubes being imported and opens a composite-definition wizard for the one
 * picked. The names are rebuilt from the wizard's import candidates each time the page is entered.
 * Only when the definition dialog returns true is its composite stored in the wizard's composites
 * table, keyed by cube name. The table is created when the first composite is stored, and defining
 * again for the same cube replaces the earlier composite.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Import wizard page, shown when composites are to be defined: lists the cubes to import, and
 * Define opens the composite definition for the cube picked. A composite defined goes into the
 * wizard's table of composites under the cube's name.
 */
public class SpecifyComposites extends WizardPage
{
  private final ImportWizard m_wizard;
  private final JList m_cubes = new JList();

  public SpecifyComposites(ImportWizard wizard)
  {
    m_wizard = wizard;
    WizardPanel panel = new WizardPanel("wizard_aw_create_composites");
    panel.setLayout(new BorderLayout(5, 5));
    // One cube at a time, because each definition is for a single cube.
    m_cubes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    panel.add(new JScrollPane(m_cubes), BorderLayout.CENTER);
    JButton define = new JButton(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_COMPOSITES.DEFINE"));
    define.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        defineComposite();
      }
    });
    panel.add(define, BorderLayout.SOUTH);
    initialise(panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_COMPOSITES.TITLE"));
  }

  /**
   * The names follow the order of the import candidates. They are used both for the list and for
   * the definition wizard.
   */
  private Vector getCubeNames()
  {
    Vector names = new Vector();
    for (Iterator it = m_wizard.getImportCandidates().iterator(); it.hasNext(); )
      names.add(((ImportCandidate)it.next()).getDataObject().getName());
    return names;
  }

  protected void onEnterPage()
  {
    m_cubes.setListData(getCubeNames());
  }

  private void defineComposite()
  {
    String cube = (String)m_cubes.getSelectedValue();
    // Clicking Define with no cube picked does nothing.
    if (cube == null)
      return;
    DefineCompositesWizard define = new DefineCompositesWizard(m_wizard, cube, getCubeNames());
    // The composite is kept only when the dialog returns true; any other outcome leaves the table
    // as it was.
    if (define.showInDialog(AwmFrame.getInstance()))
    {
      Hashtable table = m_wizard.getCompositesTable();
      // The table is created and handed to the wizard when it is first needed, so later pages read
      // the same object.
      if (table == null)
      {
        table = new Hashtable();
        m_wizard.setCompositesTable(table);
      }
      table.put(cube, define.getNewlyAddedComposite());
    }
  }

  private static final String IMAGE = "awImport.gif";
}
