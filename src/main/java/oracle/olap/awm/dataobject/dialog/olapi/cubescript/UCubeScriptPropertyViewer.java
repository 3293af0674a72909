/*
 * The cube script viewer holds one general tab, added as page 0. It listens to its own tab
 * changes, so selecting that page sets the viewer's help topic back to the general tab's.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cubescript;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for a cube script, with a single general tab.
 */
public class UCubeScriptPropertyViewer extends UModelPropertyViewer implements ChangeListener
{
  public UCubeScriptPropertyViewer(int nDisplayMode)
  {
    super(nDisplayMode, AwmHelpID.AW_PROP_MODELER_CUBE_SCRIPT_GENERAL_TAB);

    m_generalPanel = new UCubeScriptGeneralPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, AwmHelpID.AW_PROP_MODELER_CUBE_SCRIPT_GENERAL_TAB);
    setHelpID(AwmHelpID.AW_PROP_MODELER_CUBE_SCRIPT_GENERAL_TAB);
    // The listener is registered after the panel is added, so it hears only later selections.
    addChangeListener(this);
  }

  public void stateChanged(ChangeEvent ce)
  {
    // Selecting any index other than GENERAL_PAGE leaves the help topic as it was.
    if (getSelectedIndex() == GENERAL_PAGE)
      setHelpID(AwmHelpID.AW_PROP_MODELER_CUBE_SCRIPT_GENERAL_TAB);
  }

  private UCubeScriptGeneralPanel m_generalPanel = null;

  private static final int GENERAL_PAGE = 0;
}
