/*
 * Wizard page that shows a cube's measures for an aggregation plan and passes on the ones the user
 * ticks. On first entry it fetches the cube's dimensions and measures and fills the measure grid
 * of its AggPlanSelectMeasuresPanel. On leaving, it rebuilds m_selectedCheckedList from the
 * checked grid rows, and getSelectedCheckedList exposes that list to the rest of the wizard.
 */
package oracle.olap.awm.wizard.aggplanner;

import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.aw.CubeBO;
import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;
import oracle.olap.awm.dataobject.olapcatalog.AwMeasureDO;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The Select Measures page of the Aggregation Plan wizard.
 */
public class AggPlanSelectMeasures extends AggWizardPage
{

    private static final String IMAGE = "awImport.gif";
    private AggPlanWizard  m_wizard ;
    /**
     * Constructs the Select Measures page of the Aggregation Plan
     * Wizard.
     */
    public AggPlanSelectMeasures(AggPlanWizard wizard, AwCubeDO awCubeDO)  {
        m_wizard = wizard;
        m_awCubeDO = awCubeDO;
        m_panel = new AggPlanSelectMeasuresPanel(m_wizard);
        String title = 
            ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECT_MEASURES.TITLE");
        initialise(m_panel, null, title);
    }

    // no validation required to go to next page 
    protected String validateFields() {
        return null;
    }

    public AggPlanSelectMeasuresPanel getPanel() {
	    return m_panel;
    }

    /**
     * Data is loaded only while m_measuresInCube is empty, so ticks made on an earlier visit are
     * kept. A cube with no measures leaves the vector empty, so it is queried again on every
     * entry.
     */
    protected void onEnterPage() {
        m_wizard.showBusyCursor() ;
        m_wizard.setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
        m_wizard.setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
        try {
            if( m_measuresInCube.size() == 0 ) {
                // load the measure grid only once
                CubeBO.getRelationalCubeObjectsOwnedByWorkspace( m_wizard.getWorkspaceDO().getConnection(),
                       m_wizard.getAwCubeDO().getOwner(), 
                       m_wizard.getWorkspaceDO().getName(),
                       m_wizard.getAwCubeDO().getName() );
                // No attributes are gathered; this empty vector is what the grid receives.
                Vector  attributeDOs  = new Vector();
                Vector awDimensionObjects = DimensionBO.getAwDimensionObjectInAWCube(
                        m_wizard.getWorkspaceDO().getConnection(),
                        m_wizard.getWorkspaceDO().getOwner(), 
                        m_wizard.getWorkspaceDO().getName(),
                        m_wizard.getAwCubeDO().getName());
                m_measuresInCube   = CubeBO.getAwMeasureObjectsOwnedByCubeInWorkspace(m_wizard.getWorkspaceDO().getConnection(),
                        m_wizard.getWorkspaceDO().getOwner(), 
                        m_wizard.getWorkspaceDO().getName(),
                        m_wizard.getAwCubeDO().getOwner(), 
                        m_wizard.getAwCubeDO().getName(), true  );
                m_panel.initialiseMeasureGrid( m_awCubeDO, 
                        m_measuresInCube , 
                        attributeDOs, awDimensionObjects);
            }
            // help page depends on whether an existing plan is edited
            if(((AggPlanWizard)getWizard()).getAggPlanDO() != null) {
                // The help topic depends on whether the wizard is editing an existing plan or
                // creating a new one.
                getWizard().setHelpID("wizard_aggedit_measures");
            } else {
                getWizard().setHelpID("wizard_aggplan_measures");
            }
            AwmHelp.getInstance().getHelpID(getWizard());   
        } catch ( Exception ex) {
            System.out.println("AggPlanSelectMeasures.onEnterPage():" + ex );
            MiscUtils.showError("error", ex); 
            ex.printStackTrace();
        }
        // This line is reached after a caught exception as well, so the busy cursor is cleared
        // even when loading fails.
        m_wizard.hideBusyCursor() ;
    }
    public CheckedList getSelectedCheckedList() {
        return m_selectedCheckedList ;
    }
    /**
     * Reads column 0 as the check value and column 3 as the AwMeasureDO. Only rows whose check
     * cell holds Boolean.TRUE are wrapped with their display name, in grid order. A fresh model
     * replaces the list's previous contents, so unticking a measure and leaving again drops it.
     */
    protected void onLeavePage() {
        DefaultListModel listModel = new DefaultListModel();
        ArrayTwoDModel model    = getAggPlanWizard().getAggPlanSelectMeasures().getPanel().getMeasureGrid();
        int numRows = model.getRowCount();
        for(int i = 0; i<numRows; i++){
            Boolean selected =(Boolean)model.getData(0, i) ;
            AwMeasureDO measureDO = (AwMeasureDO)model.getData(3, i);
            if (selected == Boolean.TRUE  ){
                // Wrapper allows us to set the disply name on setModel()
                listModel.addElement( new Wrapper(measureDO, measureDO.getDisplayName()));
            }
        }

        m_selectedCheckedList.setModel(listModel);
       
   }

    /**
     * Refilled by onLeavePage on each exit, and empty until the page has been left once.
     */
    private CheckedList           m_selectedCheckedList = new CheckedList();
    private AggPlanSelectMeasuresPanel m_panel = null;
    private AwCubeDO              m_awCubeDO;
    private Vector                m_measuresInCube    =  new Vector();
}
