package oracle.olap.awm.wizard.refresh;

import java.util.Vector;

import oracle.olap.awm.util.ResourceUtils;

/**
 * Refresh wizard page for choosing among the cubes to be refreshed.
 *
 */

public class RefreshChooseToAggregate
    extends RefreshWizardPage
{
    RefreshWizard m_refreshWizard;
    
    Vector m_cubeChosen = null;
    
    /**
     * Constructor
     * @param refreshWizard The refresh wizard.
     */
    public RefreshChooseToAggregate(RefreshWizard refreshWizard)
    {
        m_refreshWizard = refreshWizard;
        m_panel = new RefreshChooseToAggregatePanel(m_refreshWizard); 
        String title = ResourceUtils.getString("EXPORT_WIZARD.PAGE.SPECIFY_DIM_HIER.TITLE");
        initialise(m_panel, IMAGE, title);
    }
    
    /**
     * Stores the caller's vector itself. updateGrid passes it on, so the panel gets null until
     * this is called.
     */
    public void setCubeList(Vector cubesChosen)
    {
        m_cubeChosen = cubesChosen;
    }
    
    public void updateGrid()
    {
      m_panel.updateGrid(m_cubeChosen);
    }          
        
    protected  String validateFields(){
        return null;
    }
    
    /**
     * Returns the private variable m_panel of this class.
     * The panel for this page.
     */
    public RefreshChooseToAggregatePanel getPanel()
    {
        return m_panel;
    }
    
    /**
     * The panel separates the cube list only when moving forward. Pressing Previous leaves it as
     * it was.
     */
    protected void onLeavePage(){
        if (!getRefreshWizard().isPreviousPressed())
            m_panel.separateCubeList();
    }
    
    // The preview image name for this page.
    private static final String IMAGE = "awImport.gif";
    /**
     * The null initializer runs before the constructor body, so the panel created there is kept.
     */
    private RefreshChooseToAggregatePanel m_panel = null;
    
} // End of class RefreshChooseToAggregate.
