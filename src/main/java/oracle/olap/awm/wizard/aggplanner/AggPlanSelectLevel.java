package oracle.olap.awm.wizard.aggplanner;

import java.util.Vector;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Wizard page that allows the user to select
 * levels to be aggregated.
 *
 */
public class AggPlanSelectLevel extends AggWizardPage {

  public AggPlanSelectLevel(AggPlanWizard m_wizard,DataObject m_contextDO) {
    this.m_wizard = m_wizard;
    this.m_contextDO=m_contextDO;
    m_panel = new AggPlanSelectLevelPanel(this.m_wizard);

    String title = ResourceUtils
    .getString("AGGPLANNER_WIZARD.PAGE.SELECT_DIMENSIONS.TITLE");
    initialise(m_panel, null, title);

  }
  
  //validates that every dimension must have atleast one of their levels selected
  protected String validateFields() {
    String message = null;

    m_panel.saveLevelGridSelections();
   
    if(!m_panel.isOneLevelSelectedPerDimension()) {
          message =
            ResourceUtils
              .getString("AGGPLANNER_WIZARD.PAGE.SELECTLEVEL.NOLEVELSELECTED");
        }
    return message;
  }
  
  public AggPlanSelectLevelPanel getPanel(){
    return m_panel;
  }
  
  protected void onEnterPage() {
    // Exceptions are caught below so the busy cursor is always hidden again after a load failure.
    m_wizard.showBusyCursor();

    m_wizard.setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
    m_wizard.setButtonsText(5,
      ResourceUtils.getString("WIZARD_FINISH"));
      
      //reads the AwDimensionObjects from the AW cube

      try{
        Vector awDimensionObjectsInAwCube = DimensionBO.getAwDimensionObjectInAWCube(
                    this.m_wizard.getWorkspaceDO().getConnection(),
                    this.m_wizard.getWorkspaceDO().getOwner(),
            this.m_wizard.getWorkspaceDO().getName(),
            this.m_wizard.getAwCubeDO().getName());
                    //adds dimension and level names to the hashtable for display in the sourcemodel grid
            if(m_panel.getDimensionLevelTable().size()==0){
          m_panel.initialiseDimensionLevelHashtable(awDimensionObjectsInAwCube);
        }
            //populates the dimension combo box with the dimension names and initializes the level (checked)list to corresponding levels
        m_panel.initialiseDimensionListComboBox(awDimensionObjectsInAwCube);
        // Index 0 exists only when the cube has at least one dimension.
        if(awDimensionObjectsInAwCube.size()!=0){
          m_panel.getDimensionNameCB().setSelectedIndex(0);
          m_panel.getDimensionNameList().setSelectedIndex(0);
        }
        // A non-null AggPlanDO means an existing plan is being edited, so the edit help topic is
        // used.
        if(((AggPlanWizard)getWizard()).getAggPlanDO()!=null)
          getWizard().setHelpID("wizard_aggedit_precompute");
        else
          getWizard().setHelpID("wizard_aggplan_precompute");
        AwmHelp.getInstance().getHelpID(getWizard());
    }
    catch(Exception ex){
      System.out.println("AggPlanSelectLevel.onEnterPage():"+ex);
      MiscUtils.showError("Error",ex);
    }

    m_wizard.hideBusyCursor();
  }
  
  protected void onLeavePage() {
    // Selections are saved on leaving in either direction, so going Back does not lose them.
    m_panel.saveLevelGridSelections();
  }

  private AggPlanSelectLevelPanel m_panel = null;
  private AggPlanWizard m_wizard;
  private DataObject m_contextDO;
  private static final String IMAGE = "awImport.gif";

}
