/*
 * A three-tab property viewer for an instance set: general, member selection and OLAP DML.
 * initialise binds the data object, resets the member-selection status UI and flags the shared
 * status UI cache for cleanup. It then moves an edit off a tab that does not fit the rule: the DML
 * tab needs an OLAP DML expression, and member selection needs none. It also shows the DML tab
 * only for dimension policies. stateChanged keeps the help ID on the current tab and fills member
 * selection on its first visit during an edit. A per-object flag records that fill, and revert
 * clears it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.util.ResourceUtils;

public class UInstanceSetPropertyViewer extends UModelPropertyViewer
                                        implements ChangeListener
{

  /**
   * Tabs are added in the order general, member selection, OLAP DML, so their indexes match
   * GENERAL_PAGE, MEMBER_SELECTION_PAGE and CUSTOM_SELECTION_PAGE; the viewer listens to its own
   * tab changes.
   */
  public UInstanceSetPropertyViewer(int p_iInitialTab)
  {
    super(p_iInitialTab,"awmmod_cs_prop_ds_policy_gen_tab");
    setHelpID("awmmod_cs_prop_ds_policy_gen_tab");
    m_generalPanel = new UInstanceSetGeneralPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel,"awmmod_cs_prop_ds_policy_gen_tab");
    m_selectionPanel = new UInstanceSetSelectionPanel(this,m_generalPanel);
    addPanel(ResourceUtils.getString("MODELER.DS.ISPV.MEMBER_SELECTION_LABEL"),
             m_selectionPanel);
    AwmHelp.getInstance().setHelpID(m_selectionPanel,"awmmod_cs_prop_ds_policy_member_tab");
    m_customPanel= new UInstanceSetCustomPanel(this,m_generalPanel);
    addPanel(ResourceUtils.getString("DATA_SECURITY_INSTANCE_SET_PROPERTY_VIEWER_OLAP_DML_TAB"),
             m_customPanel);
    AwmHelp.getInstance().setHelpID(m_customPanel,"awmmod_cs_prop_ds_policy_dml_tab");
    addChangeListener(this); 
    }

    public void stateChanged(ChangeEvent e)
    {
      int curTab = getSelectedIndex();
      if (curTab == GENERAL_PAGE)
        setHelpID("awmmod_cs_prop_ds_policy_gen_tab");
      else if (curTab == MEMBER_SELECTION_PAGE)
        setHelpID("awmmod_cs_prop_ds_policy_member_tab");
      else if (curTab == CUSTOM_SELECTION_PAGE)
        setHelpID("awmmod_cs_prop_ds_policy_dml_tab");
      // The flag set below stops later tab switches from reloading the status UI, so it is filled
      // once per edit.
      if((curTab == MEMBER_SELECTION_PAGE) && isEdit() && !m_instanceSetDO.getInitializePanelOnEditState())
      {
        m_selectionPanel.resetStatusUI();
        m_selectionPanel.showStatusUIOnEdit(m_instanceSetDO);
        m_instanceSetDO.setInitializePanelOnEditState(true);
      }

    }
    public void initialise(DataObject dataObject)
    {
  
      m_instanceSetDO = (UInstanceSetDO)dataObject;
      m_instanceSetDO.setInitializePanelOnEditState(false);
      m_selectionPanel.resetStatusUI();
      // The next status UI request for a key discards the old panel and builds one for this
      // object.
      UDataSecurityStatusUIInstance.setRequestCleanup();
      m_selectionPanel.clearOLAPIConditionTextArea();
      if((getSelectedIndex() == CUSTOM_SELECTION_PAGE) && isEdit())
      {
        String mrule = m_instanceSetDO.getEnumRule();
        // The match checks only the two spellings shown, so a rule written in mixed case counts as
        // having no OLAP DML expression.
        if(!(mrule.contains("OLAP_DML_EXPRESSION") || mrule.contains("olap_dml_expression")))
        {
          getTab().setSelectedIndex(GENERAL_PAGE);
        }
      }
      if((getSelectedIndex() == MEMBER_SELECTION_PAGE) && isEdit())
      {
        String mrule = m_instanceSetDO.getEnumRule();
        if((mrule.contains("OLAP_DML_EXPRESSION") || mrule.contains("olap_dml_expression")))
        {
          getTab().setSelectedIndex(GENERAL_PAGE);
        }
      }
      // Only dimension policies show the OLAP DML tab
      if (m_instanceSetDO.getDataSecurityDO().isDim())
      {
        // A count of 2 means the DML tab was removed earlier for a cube policy, so it is added
        // back; for a cube policy, index 2 is that DML tab.
        if(getTab().getTabCount() == 2)
          addPanel(ResourceUtils.getString("DATA_SECURITY_INSTANCE_SET_PROPERTY_VIEWER_OLAP_DML_TAB"),m_customPanel);
      }
      else
      {
        if(getTab().getTabCount() == 3)
          getTab().remove(2);
      }
      
      if(isEdit() &&
              m_instanceSetDO.getDataSecurityDO().isDim() &&
              (getSelectedIndex() == GENERAL_PAGE))
      {
    	UACLDO acldo = m_instanceSetDO.getACLDO();
    	m_instanceSetDO.setACLDescription(acldo.getDescription());
        String mrule = m_instanceSetDO.getEnumRule();
        if((mrule.contains("OLAP_DML_EXPRESSION") || mrule.contains("olap_dml_expression")))
        {
          m_customPanel.initialiseFieldsFast(m_instanceSetDO);
        }
      }

      // When an edit opens straight on member selection, the panel is filled here and the flag
      // set, so stateChanged does not fill it again.
      if((getSelectedIndex() == MEMBER_SELECTION_PAGE) && isEdit())
      {
        m_instanceSetDO.setInitializePanelOnEditState(true);
        m_generalPanel.initialiseFieldsFast(dataObject);
        m_selectionPanel.showStatusUIOnEdit(m_instanceSetDO);
      }

      if (m_instanceSetDO.getDataSecurityDO().isDim() &&
          (getSelectedIndex() == CUSTOM_SELECTION_PAGE) &&
                      isEdit())
      {
        m_generalPanel.initialiseFieldsFast(dataObject);
      }
      
      // Every dimension policy gets its DML panel filled, whichever tab is showing.
      if (m_instanceSetDO.getDataSecurityDO().isDim())
      {
        m_customPanel.initialiseFieldsFast(m_instanceSetDO);
      }
      super.initialise(dataObject);
      // Marked initialised after the base call, whatever tab is selected.
      m_generalPanel.forcePanelAsInitialized();
      m_generalPanel.setFocus();
    }

    public UInstanceSetSelectionPanel getMemberSelectionPanel()
    {
        return m_selectionPanel;
    }

    public UDimensionDO getDimensionDO()
    {
        return (((UInstanceSetDO)getDataObject()).getDataSecurityDO()).getDimensionDO();
    }

    public UCubeDO getCubeDO()
    {
        return (((UInstanceSetDO)getDataObject()).getDataSecurityDO()).getCubeDO();
    }
    public UInstanceSetGeneralPanel getInstanceSetGeneralPanel()
    {
        return m_generalPanel;
    }

    public UInstanceSetSelectionPanel getSelectionPanel()
    {
        return m_selectionPanel;
    }

    public void setCurrentSelectionType(int selectionType)
    {
        m_selectionType = selectionType;
    }

    public int getCurrentSelectionType()
    {
        return m_selectionType;
    }

    public void doRevertAction()
    {
      // Clearing the flag makes the next visit to member selection reload the status UI from the
      // reverted object.
      m_instanceSetDO.setInitializePanelOnEditState(false);
      super.doRevertAction();
    }

    public boolean refreshNavigatorAfterUpdate()
    {
        return true;
    }

    private UACLDO m_aclDO;
    private UInstanceSetDO m_instanceSetDO;
    private UInstanceSetGeneralPanel m_generalPanel;
    private UInstanceSetSelectionPanel m_selectionPanel;
    private UInstanceSetCustomPanel m_customPanel;
    private int m_selectionType;
    

    protected static final int MEMBER_TYPE = 1;
    protected static final int CUSTOM_TYPE = 2;
    /**
     * Tab indexes; a cube policy has only GENERAL_PAGE and MEMBER_SELECTION_PAGE once the DML tab
     * is removed.
     */
    public static final int GENERAL_PAGE=0;
    public static final int MEMBER_SELECTION_PAGE=1;
    public static final int CUSTOM_SELECTION_PAGE=2;
}
