/*
 * Builds the dimension's tabbed viewer and keeps its help topic matched to the selected tab. The
 * constructor adds the panels in a fixed order that the page constants at the bottom depend on,
 * and it registers the viewer as its own change listener so that every tab switch runs
 * stateChanged.
 */
package oracle.olap.awm.dataobject.dialog.modelview.dimension;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property viewer of a dimension of the model: its general tab, its names in the languages of
 * the workspace (at index 1, where ModelPropertyViewer wants them) and its implementation tab.
 */
public class DimensionPropertyViewer extends ModelPropertyViewer implements ChangeListener
{
  public DimensionPropertyViewer(int mode)
  {
    super(mode, AwmHelpID.AW_PROP_MODELER_DIMENSION_GENERAL_TAB);
    m_generalPanel = new GeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.DIMENSION.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, AwmHelpID.AW_PROP_MODELER_DIMENSION_GENERAL_TAB);
    setHelpID(AwmHelpID.AW_PROP_MODELER_DIMENSION_GENERAL_TAB);
    // The language tab must be the second panel added, because LANGUAGE_PAGE is 1.
    addLanguagePanel(AwmHelpID.AW_PROP_MODELER_DIMENSION_LANGUAGE_TAB);
    m_physicalPanel = new PhysicalPropDimPanel(this);
    addPanel(ResourceUtils.getString("MODELER.DIMENSION.TYPE.PHYSICAL_PANEL.LABEL"), m_physicalPanel);
    AwmHelp.getInstance().setHelpID(m_physicalPanel, AwmHelpID.AW_PROP_MODELER_DIMENSION_PHYSICAL_TAB);
    // Registration comes last, after all three tabs exist, so that stateChanged can never see an
    // index that has no tab.
    addChangeListener(this);
  }

  /**
   * The help topic follows the selected tab.
   */
  public void stateChanged(ChangeEvent e)
  {
    int selected = getSelectedIndex();
    // An index outside 0 to 2 leaves the current help topic unchanged.
    if (selected == GENERAL_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_DIMENSION_GENERAL_TAB);
    else if (selected == LANGUAGE_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_DIMENSION_LANGUAGE_TAB);
    else if (selected == PHYSICAL_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_DIMENSION_PHYSICAL_TAB);
  }

  public GeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  /**
   * These must match the order in which the constructor adds the panels, or stateChanged will set
   * the wrong topic.
   */
  private static final int GENERAL_PAGE = 0, LANGUAGE_PAGE = 1, PHYSICAL_PAGE = 2;

  private GeneralPanel m_generalPanel;
  private PhysicalPropDimPanel m_physicalPanel;
}
