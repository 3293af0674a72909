/*
 * Property viewer for a maintenance script with a single General tab that hosts
 * UMntScriptGeneralPanel. It keeps the help ID in step with the selected tab. On revert, it
 * rebuilds the script's editable build-item list from clones of the saved list, then hands over to
 * the superclass revert.
 */
package oracle.olap.awm.dataobject.dialog.olapi.mntscript;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UMntScriptDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class UMntScriptPropertyViewer extends UModelPropertyViewer implements ChangeListener
{
  /**
   * Construct a new UMntScriptPropertyViewer
   */
  public UMntScriptPropertyViewer( int nDisplayMode )
  {
    super(nDisplayMode, "awmmod_cs_prop_maint_scripts_gen_tab");

    m_generalPanel = new UMntScriptGeneralPanel(this);
    this.addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_maint_scripts_gen_tab");
    this.setHelpID("awmmod_cs_prop_maint_scripts_gen_tab");
    // The viewer listens to its own tab changes so that stateChanged can reset the help ID when
    // the General tab is chosen.
    this.addChangeListener(this);
  }

  public void stateChanged(ChangeEvent ce)
  {
    if( this.getSelectedIndex() == GENERAL_PAGE )
    {
      this.setHelpID("awmmod_cs_prop_maint_scripts_gen_tab" );
    }
  }

  public void initialise( DataObject dataObj )
  {
    UMntScriptDO oStepDo = (UMntScriptDO) dataObj;
    
    super.initialise(dataObj);
  }
  
  /**
   * Restore the editable build items from the saved build items.
   */
  public void doRevertAction()
  {
    UMntScriptDO oStepDo = (UMntScriptDO) getDataObject();
    
    // The edited list is thrown away and refilled with clones of the saved items. This happens
    // before super.doRevertAction, so the list is already restored when the superclass revert
    // runs.
    oStepDo.getEditBuildItemDOList().clear();
    for ( UModelDO item : oStepDo.getBuildItemDOList() )
    {
      try
      {
        oStepDo.getEditBuildItemDOList().add((UModelDO)item.clone());
      }
      catch (CloneNotSupportedException e)
      {
        // An item whose clone fails is left out of the editable list after the error is shown.
        e.fillInStackTrace();
        MiscUtils.showError(e);      
      }
    }    
    super.doRevertAction();
  }  

  private UMntScriptGeneralPanel m_generalPanel = null;

  /**
   * Index 0 is the General tab, the first and only tab the constructor adds.
   */
  private static final int GENERAL_PAGE = 0;
}
