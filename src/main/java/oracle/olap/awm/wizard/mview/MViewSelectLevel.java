/*
 * Runs the wizard's level-selection page. Each entry reloads the cube's dimensions into the
 * panel's dimension list and selects the first one. The dimension-to-level table is only seeded
 * when it is empty. Grid selections are saved to the panel both when the page is validated and
 * when it is left. Validation fails unless each dimension has exactly one level chosen.
 */
package oracle.olap.awm.wizard.mview;

import java.util.Vector;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

public class MViewSelectLevel extends MViewWizardPage
{    
    public MViewSelectLevel(MViewWizard wizard, CubeDO cubeDO)
    {
        m_wizard = wizard;   
        
        m_cubeDO = cubeDO;

        m_panel = new MViewSelectLevelPanel(m_wizard);
        String title = ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_TARGET_DIM_NAME.TITLE");

        initialise(m_panel, null, title);
    }
    
    /**
     * Returns null to pass, or a message string that the wizard treats as the reason to stay on
     * the page.
     */
    protected String validateFields()
    {    		
        String message = null;
        
        // Saving first means the check sees the edits still sitting in the visible grid, not just
        // those saved before.
        m_panel.saveLevelGridSelections();
        
        if (!m_panel.isOneLeveSelectedPerDimension())
        {
            message = ResourceUtils.getString("AGGPLANNER_WIZARD.PAGE.SELECTLEVEL.NOLEVELSELECTED");
        }
        
        return message;
    }

    
    public MViewSelectLevelPanel getPanel()
    {
        return m_panel;
    }

    protected void onEnterPage()
    {           
        Logger.logDebug("MViewSelectLevel.onEnterPage", "in");
        m_wizard.showBusyCursor();        
        m_wizard.setButtonsText(4,
                        ResourceUtils.getString("WIZARD_NEXT"));
        m_wizard.setButtonsText(5,
                        ResourceUtils.getString("WIZARD_FINISH"));
        try
        {    		        	
            // The query runs on every entry, unlike the dimensions page, so the dimension list
            // always reflects the current cube.
            Vector v = DimensionBO.getDimensionsUsedByCube(m_wizard.getWorkspaceDO().getConnection(), m_wizard.getCubeDO());            
            
            // The table is seeded only once, so levels chosen on an earlier visit survive going
            // back and forward.
            if (m_panel.getDimensionLevelTable().size() == 0)    
            {                			
            	m_panel.initialiseDimensionLevelHashtable(v);
            }
                    	
            m_panel.initialiseDimensionList(v);
            
            // With no dimensions nothing is selected, which avoids selecting index 0 in an empty
            // list.
            if (v.size() != 0)
            {
            		m_panel.getDimensionNameList().setSelectedIndex(0);                        
            }            
             
            getWizard().setHelpID("wizard_aggplan_precompute");
            AwmHelp.getInstance().getHelpID(getWizard());   
        }
        catch (Exception e)
        {
            System.out.println("MViewSelectLevel.onEnterPage():"+e);
            e.printStackTrace();
        }
                
        m_wizard.hideBusyCursor();
        Logger.logDebug("MViewSelectLevel.onEnterPage", "out");        
    }
    
    protected void onLeavePage()
    {    		
        Logger.logDebug("MViewSelectLevel.onLeavePage", "in");
        
        // Saving on exit as well keeps the panel's table current when the user goes back, which
        // skips validateFields.
        m_panel.saveLevelGridSelections();
                
        Logger.logDebug("MViewSelectLevel.onLeavePage", "out");
    }
    
    
    private static final String IMAGE = "awImport.gif";

    private MViewSelectLevelPanel m_panel = null;
    
    private MViewWizard m_wizard;
    
    private CubeDO m_cubeDO;
}
