/*
 * Builds a two-tab property viewer for an allocate step: a general tab, then a dimension status
 * tab. It registers itself as a change listener on its own tabs, so the help ID follows whichever
 * tab is selected. Callers reach each panel through its getter, and cleanup passes on to the
 * status panel.
 */
package oracle.olap.awm.dataobject.dialog.olapi.allocate;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.USolveStepGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.statusui.UDimensionStatusPanel;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property dialog of the allocate step of a cube script: a general tab with the names of the
 * step and the dimension members (scope) the data is allocated to.
 */
public class UAllocatePropertyViewer extends UModelPropertyViewer
                                     implements ChangeListener
{
  private USolveStepGeneralPanel         m_generalPanel;
  private UDimensionStatusPanel m_statusPanel;

  /**
   * These indices match the order of the addPanel calls below: general first, status second.
   */
  private static final int GENERAL_PAGE = 0;
  private static final int STATUS_PAGE  = 1;

  public UAllocatePropertyViewer(int modelType)
  {
    super(modelType, "awmmod_cs_prop_allocstep_gen_tab");

    m_generalPanel = new USolveStepGeneralPanel(this, "MODELER.CUBE.SCRIPT.ALLOCATE.STEP.DESC");
    m_statusPanel  = new UDimensionStatusPanel(this);

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_allocstep_gen_tab");
    setHelpID("awmmod_cs_prop_allocstep_gen_tab");

    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.STATUS.TAB"), m_statusPanel);
    AwmHelp.getInstance().setHelpID(m_statusPanel, "awmmod_cs_prop_step_scope_tab");

    // Without this listener, the help ID would stay on the general tab after switching to the
    // status tab.
    addChangeListener(this);
  }

  public void stateChanged(ChangeEvent event)
  {
    int selected = getSelectedIndex();
    // Any index other than these two leaves the current help ID unchanged.
    if (selected == GENERAL_PAGE)
      setHelpID("awmmod_cs_prop_allocstep_gen_tab");
    if (selected == STATUS_PAGE)
      setHelpID("awmmod_cs_prop_step_scope_tab");
  }

  public UGeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  public UDimensionStatusPanel getSolveStatusPanel()
  {
    return m_statusPanel;
  }

  public void cleanup()
  {
    // Only the status panel is cleaned up; the general panel is left as it is.
    m_statusPanel.cleanup();
  }
}
