/*
 * Property dialog for an allocation step with General, Rules and Status tabs; the Status tab
 * appears only when the workspace supports status. The general panel reaches the rules panel
 * through getAllocateRulesPanel, and each tab change switches the help ID to match the selected
 * tab.
 */
package oracle.olap.awm.dataobject.dialog.modelview.allocate;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.SolveStatusPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.dataobject.modeler.AllocateDO;
import oracle.olap.awm.util.ResourceUtils;

public class AllocatePropertyViewer extends ModelPropertyViewer implements ChangeListener{
   /**
    * Field initializers run before this body, so the three panels exist when addPanel is called;
    * the order of the addPanel calls fixes the tab indices 0, 1 and 2 used by stateChanged.
    */
   public AllocatePropertyViewer(int types) {
      super(types, "awmmod_cs_prop_allocstep_gen_tab");

      // add the panels

      // 1st panel
      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);

      AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_allocstep_gen_tab");
      setHelpID("awmmod_cs_prop_allocstep_gen_tab");

      // 2nd panel
      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.AGGREGATE.RULES.TAB"), m_rulesPanel);

      AwmHelp.getInstance().setHelpID(m_rulesPanel, "awmmod_cs_prop_allocstep_rules_tab");

      // 3rd panel
      addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
      AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_calcstep_status");
       addChangeListener(this);
   }

    /**
     * Tabs are adjusted before super.initialise. The Status tab is removed only when it sits at
     * index 2 with the status title, and re-added only when two or fewer tabs remain, so repeated
     * calls don't stack tabs. The rules panel is then marked as initialised.
     */
    public void initialise(DataObject dataobject) {
        AllocateDO allocateDO = (AllocateDO)dataobject;

        WorkspaceDO workspaceDO = allocateDO.getWorkspaceDO();

        String statuspanelName = ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB");
        if (!workspaceDO.isSupported("STATUS")){
            if (getTab().getTabCount() > 2 && getTab().getTitleAt(2).equals(statuspanelName)) {
                removeTabAt(2);
            }
        }
        else if (getTab().getTabCount() <= 2) {
                addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
        }
        super.initialise(dataobject);
        m_rulesPanel.forcePanelAsInitialized();
    }

    public void stateChanged(ChangeEvent e)  {
        AllocateDO allocateDO  = (AllocateDO) getDataObject();
        int selIndex = getSelectedIndex();
        if (selIndex == GENERAL_PAGE)
        {
            setHelpID("awmmod_cs_prop_allocstep_gen_tab");
        }
        if (selIndex == RULES_PAGE)
        {
            setHelpID("awmmod_cs_prop_allocstep_rules_tab");
        }
        if (selIndex == STATUS_PAGE)
        {
            setHelpID("awmmod_cs_calcstep_status");
        }
    }
     /**
      * Resets the AllocateDO before the base revert runs.
      */
     public void doRevertAction() {
        AllocateDO allocateDO  = (AllocateDO) getDataObject();
        allocateDO.init();
        super.doRevertAction();
     }

     public AllocateRulesPanel getAllocateRulesPanel() {
         return m_rulesPanel;
     }

     public void cleanup()
     {
         // Only the status panel is cleaned up here.
         m_statusPanel.cleanup();
     }


    private AllocateGeneralPanel m_generalPanel = new AllocateGeneralPanel(this);
    private AllocateRulesPanel m_rulesPanel = new AllocateRulesPanel(this);
    private SolveStatusPanel m_statusPanel = new SolveStatusPanel(this);
    private static final int GENERAL_PAGE = 0;
    private static final int RULES_PAGE = 1;
    private static final int STATUS_PAGE = 2;
}
