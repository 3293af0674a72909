package oracle.olap.awm.dataobject.dialog.olapi.level;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for a level of a dimension: the General tab with its name, short, long and plural names, then
 * its names in the languages of the workspace. The help ID follows the selected tab.
 */
public class ULevelPropertyViewer extends UModelPropertyViewer implements ChangeListener
{
  public ULevelPropertyViewer(int dataObjectAction)
  {
    super(dataObjectAction, "awmmod_cs_prop_levels_gen_tab");
    m_generalPanel = new UGeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.LEVEL.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);
    // The panel and the viewer both get the General help ID, and stateChanged replaces the
    // viewer's when the tab changes.
    AwmHelp.getInstance().setHelpID(m_generalPanel, "awmmod_cs_prop_levels_gen_tab");
    setHelpID("awmmod_cs_prop_levels_gen_tab");
    addLanguagePanel("awmmod_cs_prop_levels_trans_tab");
    addChangeListener(this);
  }

  public void stateChanged(ChangeEvent e)
  {
    // Every tab other than the first gets the language help ID.
    if (getSelectedIndex() == GENERAL_PAGE)
      setHelpID("awmmod_cs_prop_levels_gen_tab");
    else
      setHelpID("awmmod_cs_prop_levels_trans_tab");
  }

  public UGeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  /**
   * The General tab is index 0 because it is added first.
   */
  private static final int GENERAL_PAGE = 0;

  private UGeneralPanel m_generalPanel;
}
