/*
 * Hosts an aggregate's property tabs (general, rules, summarize-to, cache and solve status, in
 * that order) and keeps the help topic in step with the selected tab. The general panel reaches
 * back through getAggregateRulesPanel, getSolveStatusPanel and setAggregateEnableUI to update the
 * other tabs when a cube is chosen. initialise adds or removes the status tab to match the
 * workspace before the base initialisation runs.
 */
package oracle.olap.awm.dataobject.dialog.modelview.aggregate;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.SolveStatusPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.dataobject.modeler.AggregateDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.util.ResourceUtils;

public class AggregatePropertyViewer extends ModelPropertyViewer implements ChangeListener
{
  // THE PANELS
  private AggregateGeneralPanel         m_generalPanel;
  private AggregateRulesPanel           m_rulesPanel;
  private AggregateCachePanel           m_cachePanel;
  private AggregateSummarizeToPanel     m_summarizeToPanel;
  private SolveStatusPanel              m_statusPanel;

  // THE PAGES
  private static final int GENERAL_PAGE       = 0;
  /**
   * Tab indexes follow the addPanel order in the constructor; STATUS_PAGE matches a tab only while
   * the status tab is present.
   */
  private static final int RULES_PAGE         = 1;
  private static final int SUMMARIZE_PAGE     = 2;
  private static final int CACHE_PAGE         = 3;
  private static final int STATUS_PAGE        = 4;

//##############################################################

 public AggregatePropertyViewer(int type)
 {
     super(type, "awmmod_cs_prop_aggstep_gen_tab");


    m_generalPanel     = new AggregateGeneralPanel( this);
    m_rulesPanel       = new AggregateRulesPanel( this);
    m_cachePanel       = new AggregateCachePanel( this);
    m_summarizeToPanel = new AggregateSummarizeToPanel( this);
    m_statusPanel      = new SolveStatusPanel( this);

    addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel );
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_aggstep_gen_tab");
    setHelpID("awmmod_cs_prop_aggstep_gen_tab");

    addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AGGREGATE.RULES.TAB"),
             m_rulesPanel);
    AwmHelp.getInstance().setHelpID(m_rulesPanel, "awmmod_cs_prop_aggstep_rules_tab");

    addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AGGREGATE.SUMMARIZE.TO.TAB"),
             m_summarizeToPanel);
    AwmHelp.getInstance().setHelpID(m_summarizeToPanel, "awmmod_cs_prop_aggstep_sum_tab");

    addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.AGGREGATE.CACHE.TAB"),
             m_cachePanel);
    AwmHelp.getInstance().setHelpID(m_cachePanel, "awmmod_cs_prop_aggstep_cash_tab");

    addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.STATUS.TAB"),
             m_statusPanel );
    AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_calcstep_status");

    // Registers for tab changes so stateChanged runs on each switch.
    addChangeListener( this);
  }

 // Hides the status tab if the workspace doesn't support it
  public void initialise(DataObject dataObject )
  {
      WorkspaceDO  workspaceDO            = ((AggregateDO) dataObject).getWorkspaceDO();
      String   statusTitle  = ResourceUtils.getString( "PROPERTY_VIEWER.STATUS.TAB");

      if ( !workspaceDO.isSupported( "STATUS" ) )
      {
          // The title check limits removal to the status tab itself and skips it once the tab is
          // gone. The else branch re-adds the tab only when index 4 is missing or holds another
          // tab, which avoids a duplicate.
          if ( getTab().getTabCount() > STATUS_PAGE && getTab().getTitleAt(STATUS_PAGE).equals(statusTitle) )
              removeTabAt( STATUS_PAGE );
      }
      else if ( getTab().getTabCount() <= STATUS_PAGE || !getTab().getTitleAt(STATUS_PAGE).equals(statusTitle) )
          addPanel( ResourceUtils.getString( "PROPERTY_VIEWER.STATUS.TAB"),
                   m_statusPanel );

      // Runs only after the tab set is settled for this workspace.
      super.initialise(dataObject);
  }


 public void stateChanged( ChangeEvent e )
 {
     // Each index maps to one help id; selecting the summarize tab also refreshes that panel
     // through its own stateChanged.
     int selectedIndex = getSelectedIndex();

     if ( selectedIndex == GENERAL_PAGE )
         setHelpID("awmmod_cs_prop_aggstep_gen_tab");

     if ( selectedIndex == RULES_PAGE )
         setHelpID("awmmod_cs_prop_aggstep_rules_tab");

     if ( selectedIndex == SUMMARIZE_PAGE )
     {
         setHelpID("awmmod_cs_prop_aggstep_sum_tab");
         m_summarizeToPanel.stateChanged();
     }

     if ( selectedIndex == CACHE_PAGE )
         setHelpID("awmmod_cs_prop_aggstep_cash_tab");

     if ( selectedIndex == STATUS_PAGE )
         setHelpID("awmmod_cs_calcstep_status");
 }

 public void doRevertAction()
 {
     ((AggregateDO) getDataObject()).init();
     // The aggregate is reset by its own init before the base revert runs.
     super.doRevertAction();
 }

 public AggregateRulesPanel getAggregateRulesPanel()
 {
     return m_rulesPanel;
 }

 /**
  *  Static method to return the aggregate dataobject of an aggregate step
  * @param object dataobject to query
  * @return aggregateDO dataobject of the step
  */
 static public AggregateDO GetAggregateDO( DataObject object )
 {
     // The checks are independent: an AggregateDO is returned as it is, a CubeDO or MeasureDO
     // yields the aggregate it reports, and any other object or null yields null.
     AggregateDO aggregateDO = null;

     if ( object instanceof AggregateDO)
         aggregateDO = ((AggregateDO) object);

     if ( object instanceof CubeDO)
         aggregateDO = ((CubeDO)  object).getAggregateDO();

     if ( object instanceof MeasureDO)
         aggregateDO = ((MeasureDO)  object).getAggregateDO();
     return aggregateDO;
 }

 public void cleanup()
 {
     // Only the status panel is cleaned up here.
     m_statusPanel.cleanup();
 }

 public SolveStatusPanel  getSolveStatusPanel()
 {
     return m_statusPanel;
 }

     // For Cube Based Aggregation, disable all UI except SolveStatus Panel
 void setAggregateEnableUI( boolean enable)
 {
     // Called from the general panel when a cube is chosen; the general and status tabs are left
     // as they are.
     m_rulesPanel.setEnabledUI(enable );
     m_summarizeToPanel.setEnabledUI(enable );
     m_cachePanel.setEnabledUI(enable);
 }
}
