package oracle.olap.awm.wizard.refresh;

import java.util.Enumeration;
import java.util.Vector;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageAWCubesObjects extends RefreshWizardPage {
    private RefreshPageAWCubesObjectsPanel m_panel = null;
    /** The name of the icon file */
    private final static String IMAGE = "awImport.gif";

    /**
     * Constructor for the RefreshPageAWCubesObjects object
     *
     * @param wizard
     */
    public RefreshPageAWCubesObjects (RefreshWizard wizard) {

        super();
        m_panel = new RefreshPageAWCubesObjectsPanel(wizard);
        initialise(m_panel, IMAGE, ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.TITLE"));
    }

    /**
     * Return the panel for this page
     *
     */

    public RefreshPageAWCubesObjectsPanel getPanel() {
        return m_panel;
    }

    /**
     * Actions to take when the page is displayed to the user.
     *
     * 
     */
    protected void onEnterPage() {

        // Indexes 4 and 5 are given the Next and Finish labels each time the page is entered.
        getRefreshWizard().setButtonsText(4, oracle.olap.awm.util.ResourceUtils.getString("WIZARD_NEXT"));

        getRefreshWizard().setButtonsText(5, oracle.olap.awm.util.ResourceUtils.getString("WIZARD_FINISH"));

        getWizard().setHelpID("wizard_aw_refresh_refcube");
        AwmHelp.getInstance().getHelpID(getWizard());
    }

    /**
     * Validate the contents of the fields currently being displayed by the
     * wizard prior to wizard page change.
     *
     * @return java.lang.String The error message explaining why validation
     *         failed.
     * 
     */
    protected String validateFields() {
        // Always stays null, so this page never blocks a page change.
        String result = null;
        // The refresh list is rebuilt from the grid check boxes on every page change, including
        // Back. Wizard state is updated only when moving forward.
        m_panel.generateCubeRefreshList();
        if (!getRefreshWizard().isPreviousPressed()) {
            Vector selectedCubes = m_panel.getCubesToRefresh();
            Vector cubes = new Vector();

            // Every cube in the analytic workspace is copied into a new vector and passed to
            // refreshRefreshCandidates. The checked cubes go separately to setCubesToBeRefreshed.
            for (Enumeration e = getRefreshWizard().getCubesInAW().elements(); e.hasMoreElements();) {
                CubeDO cube = (CubeDO) e.nextElement();

                System.out
                        .println("************ RefreshAWCubeObjects.java - Cube Name = " + cube.getName() + ", Cube Owner = " + cube.getOwner());
                cubes.addElement(cube);
            }

            getRefreshWizard().setCubesToBeRefreshed(selectedCubes);

            System.out.println("In RefreshAWCubeObjects.java - ValidateFields Refresh Size = " + cubes.size());
            getRefreshWizard().refreshRefreshCandidates(cubes);
            Vector cubesList = m_panel.getCubesToRefresh();

            System.out.println("//////////////////////////// Here Cube - " + cubesList.toString());
        }
        return result;
    }

    /**
     * Passes the candidates straight to the panel's grid.
     */
    public void updateGrid(Vector candidates) {
        m_panel.updateGrid(candidates);
    }

    /**
     * Actions to take when the page is about to be hidden to the user.
     *
     * 
     */
    protected void onLeavePage() {
        System.out.println("RefreshPageAWCubesObjects.java - Leave Page Called");
        System.out.println("////////////////////////////\\\\\\\\\\\\\\\\\\\\ Here Cube - " + m_panel.getCubesToRefresh());
        // Reads the list built at the last validation, not the grid's current check boxes.
        if (m_panel.getCubesToRefresh().size() == 0) {
            getRefreshWizard().setIsNoCubeSelected(true);

        } else {
            getRefreshWizard().setIsNoCubeSelected(false);
        }

    }
}
