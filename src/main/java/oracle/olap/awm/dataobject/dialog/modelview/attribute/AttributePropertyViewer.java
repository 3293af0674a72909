/*
 * Builds the attribute viewer with the general panel as its first tab and the language panel as
 * its last. It listens to its own tab changes so that the help topic follows the tab the user
 * picks.
 */
package oracle.olap.awm.dataobject.dialog.modelview.attribute;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.ModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The property viewer of an attribute of the model: its general tab and its names in the languages of
 * the workspace.
 */
public class AttributePropertyViewer extends ModelPropertyViewer implements ChangeListener
{
  public AttributePropertyViewer(int mode)
  {
    super(mode, AwmHelpID.AW_PROP_MODELER_ATTRIBUTE_GENERAL_TAB);
    m_generalPanel = new GeneralPanel(this);
    addPanel(ResourceUtils.getString("MODELER.ATTRIBUTE.TYPE.GENERAL_PANEL.LABEL"), m_generalPanel);
    // The help id is set on the panel component as well as on the viewer itself.
    AwmHelp.getInstance().setHelpID(m_generalPanel, AwmHelpID.AW_PROP_MODELER_ATTRIBUTE_GENERAL_TAB);
    setHelpID(AwmHelpID.AW_PROP_MODELER_ATTRIBUTE_GENERAL_TAB);
    addLanguagePanel(AwmHelpID.AW_PROP_MODELER_ATTRIBUTE_LANGUAGE_TAB);
    addChangeListener(this);
  }

  /**
   * The help topic follows the selected tab.
   */
  public void stateChanged(ChangeEvent e)
  {
    int selected = getSelectedIndex();
    if (selected == GENERAL_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_ATTRIBUTE_GENERAL_TAB);
    else if (selected == getTab().getTabCount() - 1)
      setHelpID(AwmHelpID.AW_PROP_MODELER_ATTRIBUTE_LANGUAGE_TAB);
  }

  public GeneralPanel getGeneralPanel()
  {
    return m_generalPanel;
  }

  /**
   * Index of the general tab, the first one added in the constructor.
   */
  private static final int GENERAL_PAGE = 0;

  private GeneralPanel m_generalPanel;
}
