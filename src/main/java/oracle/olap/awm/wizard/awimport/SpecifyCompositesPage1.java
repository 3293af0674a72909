/*
 * Collects the composite's name and its member dimensions for one cube. The dimensions come from
 * the database for each import candidate that is a CubeDO with the given name. Leaving the page
 * needs a non-blank name and at least two dimensions. On leaving, the name is upper-cased and the
 * member list is rebuilt from the picks, numbered from 1 in list order.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.BorderLayout;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JLabel;

import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.ui.wizard.WizardPage;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * First page of the composite definition: the composite's name and the cube's dimensions it is
 * made of, in the order picked. On leaving, they go into the wizard's new composite.
 */
public class SpecifyCompositesPage1 extends WizardPage
{
  private final DefineCompositesWizard m_defineWizard;
  private final JTextField m_name = new JTextField(30);
  private final DefaultListModel m_dims = new DefaultListModel();
  private final JList m_list = new JList(m_dims);

  public SpecifyCompositesPage1(ImportWizard importWizard, DefineCompositesWizard defineWizard, String cubeName)
  {
    m_defineWizard = defineWizard;
    // The default name is the cube name plus a suffix; for example, SALES gives SALES_COMPOSITE.
    m_name.setText(cubeName + "_COMPOSITE");
    for (Iterator it = importWizard.getImportCandidates().iterator(); it.hasNext(); )
    {
      Object object = ((ImportCandidate)it.next()).getDataObject();
      // Only candidates that are cubes with this exact, case-sensitive name contribute dimensions.
      if (object instanceof CubeDO && ((CubeDO)object).getName().equals(cubeName))
      {
        try
        {
          for (Iterator d = DimensionBO.getDimensionsUsedByCube(importWizard.getConnection(), (CubeDO)object).iterator(); d.hasNext(); )
            m_dims.addElement(((DimensionDO)d.next()).getName());
        }
        catch (SQLException e)
        {
          // A failed dimension query is logged and shown, and the list keeps whatever was added
          // before the failure.
          Logger.logError("SpecifyCompositesPage1", e);
          MiscUtils.showError(e);
        }
      }
    }
    WizardPanel panel = new WizardPanel("wizard_aw_create_composites");
    panel.setLayout(new BorderLayout(5, 5));
    JPanel north = new JPanel(new BorderLayout(5, 5));
    north.add(new JLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_COMPOSITES.NAME")), BorderLayout.WEST);
    north.add(m_name, BorderLayout.CENTER);
    panel.add(north, BorderLayout.NORTH);
    panel.add(new JScrollPane(m_list), BorderLayout.CENTER);
    initialise(panel, IMAGE, ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_COMPOSITES.TITLE"));
  }

  protected String validateFields()
  {
    // A composite needs a name and at least two dimensions; one dimension or a blank name is
    // refused.
    if (m_name.getText().trim().length() == 0 || m_list.getSelectedIndices().length < 2)
      return ResourceUtils.getString("IMPORT_WIZARD.PAGE.SPECIFY_COMPOSITES.ERROR");
    return null;
  }

  protected void onLeavePage()
  {
    AWComposite composite = m_defineWizard.getNewlyAddedComposite();
    composite.setName(m_name.getText().trim().toUpperCase());
    // Clearing first keeps members from piling up when the page is left more than once.
    composite.getMembers().clear();
    List picked = m_list.getSelectedValuesList();
    for (int i = 0; i < picked.size(); i++)
      composite.getMembers().add(new AWComposite((String)picked.get(i), i + 1, AWComposite.DIMENSION));
  }

  private static final String IMAGE = "awImport.gif";
}
