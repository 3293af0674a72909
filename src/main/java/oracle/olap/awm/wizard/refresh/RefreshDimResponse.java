package oracle.olap.awm.wizard.refresh;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * <p/>
 * <b>Purpose</b>:
 * <p/>
 * The purpose of this class is:
 * <p/>
 * 1. Responds to events in <code>RefreshDimResponsePanel</code>.
 * <p/>
 * 2. Does field validations.
 * <p/>
 * <b>Interactions</b>:
 * <p/>
 * <p/>
 * Instantiated by Refresh Dim Wizard main given the refresh wizard data object.
 *
 */
public class RefreshDimResponse extends RefreshWizardPage {

    /**
     * Creates the object and initializes the wizard page
     *
     * @param refreshWizard Refresh wizard data object
     */
    public RefreshDimResponse(RefreshWizard refreshWizard) {
        m_refreshWizard = refreshWizard;
        m_panel = new RefreshDimResponsePanel(m_refreshWizard);
        String title = ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_DIMENSIONS_REFRESH.TITLE");
        initialise(m_panel, IMAGE, title);
    }

    protected void onEnterPage() {
        // The Next and Finish labels are set again every time this page is entered.
        getRefreshWizard().setButtonsText(4,ResourceUtils.getString("WIZARD_NEXT"));
        getRefreshWizard().setButtonsText(5,ResourceUtils.getString("WIZARD_FINISH"));
        Vector refreshCandidates = getRefreshWizard().getRefreshCandidates(); 
        int totalCubes = refreshCandidates.size();
        // The cube list and grid are rebuilt only when the candidate count differs from the number
        // of cubes already collected. A different set of the same size keeps the earlier list. The
        // collected list is appended to and never cleared.
        if ( totalCubes != cubeListToBeRefreshed.size()) {
            for (int i=0; i<totalCubes; i++) {     
                // Each candidate's data object must be a CubeDO or the cast fails.
                CubeDO cube = (CubeDO)((RefreshCandidate)refreshCandidates.get(i)).getDataObject();
                System.out.println("RefreshDimResponse.java - Cube Name = " + cube.getName());
                System.out.println("RefreshDimResponse.java -  Cube Owner = " + cube.getOwner());
                cubeListToBeRefreshed.add(cube);
            }
            
            m_panel.initialiseCubeList(m_refreshWizard.getWorkspaceDO().getConnection(),cubeListToBeRefreshed);
            m_panel.initialiseGrid(m_refreshWizard.getWorkspaceDO().getConnection(),0);
        }
        
        // Set the help ID for the panel
        getWizard().setHelpID("wizard_aw_refresh_refdims");        
        AwmHelp.getInstance().getHelpID(getWizard()); 
    }

    protected void onLeavePage() {
        m_panel.getDimList();
        System.out.println(m_panel.getDimChosenHashtable().toString());
        m_refreshWizard.setDimRefreshListHashtable(m_panel.getDimChosenHashtable());
    }

    /**
     * Gets the panel for this response page.
     *
     * @return <code>RefreshDimResponsePanel</code>
     */
    public RefreshDimResponsePanel getPanel() {
        return m_panel;
    }

    /**
     * Does validation of fields collected from the user for refresh
     */
    protected String validateFields() {
        String errorText = null;
        Hashtable dimChosenHashtable  = m_panel.getDimChosenHashtable();
        
        // Only whether any dimension list is non-empty matters; i takes the size of the first
        // non-empty one found. An empty hashtable counts as no dimension selected.
        int i = 0;
        Enumeration elements = dimChosenHashtable.elements();
        while (elements.hasMoreElements()) {
            Vector dimList = (Vector)elements.nextElement();
            if (dimList.size() != 0) {
                i = dimList.size();
                break;
            }
        }

        if (i == 0) {
          m_refreshWizard.setIsNoDimSelected(true);
        } else {
          m_refreshWizard.setIsNoDimSelected(false);
        }
        
        // Validation returns null, meaning it passed, unless neither a cube nor a dimension is
        // chosen. It also stores the no-dimension flag on the wizard as a side effect.
        if (m_refreshWizard.getIsNoCubeSelected() == true && 
             m_refreshWizard.getIsNoDimSelected() == true)
               errorText = ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_DIMENSIONS_REFRESH.ERROR");
        
        return errorText;
    }

    private Vector cubeListToBeRefreshed = new Vector();
    private RefreshDimResponsePanel m_panel = null;
    RefreshWizard m_refreshWizard;
    private static final String IMAGE = "awImport.gif";

}
