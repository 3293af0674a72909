/*
 * Wizard page that shows an MViewSelectMeasuresPanel of a cube's measures and collects the checked
 * ones when the page is left. On entry it loads the cube's measures from the workspace through
 * CubeBO and fills the panel's grid, but only while no measures are loaded yet, so later visits
 * keep the checks. On leaving, each checked row is wrapped with its display name into a new list
 * model on the list that getSelectedCheckedList returns.
 */
package oracle.olap.awm.wizard.mview;

import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.aw.CubeBO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

public class MViewSelectMeasures extends MViewWizardPage
{
  private MViewWizard m_wizard;

  /**
   * Constructor
   * @param wizard
   * @param cubeDO
   */
  public MViewSelectMeasures(MViewWizard wizard, AwCubeDO cubeDO)
  {
    m_wizard = wizard;
    m_awCubeDO = cubeDO;
    // create and initialise panel
    m_panel = new MViewSelectMeasuresPanel(m_wizard);
    String title    = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_MEASURES.TITLE");
    initialise(m_panel, IMAGE, title);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Implementation of WizardPage methods
  ///////////////////////////////////////////////////////////////////////////

  /**
   *
   * @see MViewWizardPage#validateFields()
   **/
  protected String validateFields()
  {
    // No field of this page is checked; null is returned on every call.
    return null;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Public Methods
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Get panel
   * @return MViewSelectMeasuresPanel
   */
  public MViewSelectMeasuresPanel getPanel()
  {
    return m_panel;
  }

  //////////////////////////////////////////////////////////////////////////
  // WizardPage Methods
  //////////////////////////////////////////////////////////////////////////

  /**
   * Enter page, initialize panel
   */
  protected void onEnterPage()
  {
    // hideBusyCursor comes after the catch, so a caught exception still restores the cursor.
    m_wizard.showBusyCursor();
    m_wizard.setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    m_wizard.setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));

    try
    {
    {
      // Load measures which are in the cube
      if (m_measuresInCube.size() == 0)
      {
        // The query runs only while the vector is empty, so re-entering keeps the grid and its
        // checks. A cube with no measures is queried again on each entry.
        m_measuresInCube =
          CubeBO.getAwMeasureObjectsOwnedByCubeInWorkspace(m_wizard
            .getWorkspaceDO().getConnection(),
          m_wizard.getWorkspaceDO().getOwner(),
          m_wizard.getWorkspaceDO().getName(),
          m_wizard.getAwCubeDO().getOwner(),
          m_wizard.getAwCubeDO().getName(), false );

        m_panel.initialiseMeasureGrid(
          m_awCubeDO,
          m_measuresInCube);
      }
    }

    getWizardObject().setHelpID("wizard_aggplan_measures"); // the help id
    AwmHelp.getInstance().getHelpID(getWizardObject());



    } catch (Exception e)
    {
      System.out.println("MViewSelectMeasures.onEnterPage():" + e);
      e.printStackTrace();
    }
    m_wizard.hideBusyCursor();

  }

  public CheckedList getSelectedCheckedList()
  {
    return m_selectedCheckedList;
  }

  protected void onLeavePage()
  {
    // put all rows with checked = true into one list
      DefaultListModel defListModel = new DefaultListModel();
      ArrayTwoDModel measureGrid
                    = getWizardObject()
                      .getMViewSelectMeasures()
                      .getPanel().getMeasureGrid();

      int nRows = measureGrid.getRowCount();

      for (int i=0; i< nRows; i++)
      {
        // Column 0 holds the check value and column 3 the AwMeasureDO.
        Boolean selected = (Boolean)measureGrid.getData(0, i);
        AwMeasureDO temp = (AwMeasureDO)measureGrid.getData(3, i);
        // A row whose check cell was never set is null here and is left out of the list.
        if (selected == Boolean.TRUE)
        {
          defListModel.addElement(new Wrapper(temp, temp.getDisplayName()));
        }
      }
    // The model is replaced on every leave, so the list holds only the rows checked at the latest
    // visit.
    m_selectedCheckedList.setModel(defListModel);

  }

  private static final String IMAGE = "awImport.gif";
  private CheckedList m_selectedCheckedList = new CheckedList();
  /**
   * Panel
   */
  private MViewSelectMeasuresPanel m_panel = null;
  private AwCubeDO m_awCubeDO;
  /**
   * Empty until the first onEnterPage fills it.
   */
  private Vector m_measuresInCube = new Vector();

}
