package oracle.olap.awm.dataobject.dialog.modelview.calcplan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property viewer of a calculation plan of the model: its general tab, which lists the plan's
 * steps.
 */
public class CalcPlanPropertyViewer extends ModelPropertyViewer implements ChangeListener
{
  /** The tabs in the order they are added. */
  private static final int GENERAL_PAGE = 0;

  public CalcPlanPropertyViewer(int mode)
  {
    // The general tab's help topic is also the viewer's starting topic.
    super(mode, AwmHelpID.AW_PROP_MODELER_CALC_PLAN_GENERAL_TAB);
    m_generalPanel = new CalcPlanGeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.CALC_PLAN.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, AwmHelpID.AW_PROP_MODELER_CALC_PLAN_GENERAL_TAB);
    setHelpID(AwmHelpID.AW_PROP_MODELER_CALC_PLAN_GENERAL_TAB);
    // Tab changes call stateChanged, which keeps the help topic in line with the selected tab.
    addChangeListener(this);
  }

  /**
   * The help topic follows the selected tab.
   */
  public void stateChanged(ChangeEvent e)
  {
    int selected = getSelectedIndex();
    // The general tab is the only one, so any other index leaves the topic as it is.
    if (selected == GENERAL_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_CALC_PLAN_GENERAL_TAB);
  }

  public GeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  private GeneralPanel m_generalPanel;
}
