package oracle.olap.awm.dataobject.dialog.olapi.cubemap;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UCubeMapDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for viewing and editing the mapping of an OLAP API cube; it shows its one
 * mapping panel without tabs, as the dimension mapping viewer does.
 */
public class UCubeMapPropertyViewer extends UModelPropertyViewer
{
  public UCubeMapPropertyViewer(int viewerMode)
  {
    super(viewerMode, "awmmod_cs_prop_mapping");
    m_cubeMappingPanel = new UCubeMappingPanel(this);
    // The panel and the viewer share one help ID.
    AwmHelp.getInstance().setHelpID(m_cubeMappingPanel, "awmmod_cs_prop_mapping");
    setHelpID("awmmod_cs_prop_mapping");
    addPanel(ResourceUtils.getString("MODELER.CUBE.MAPPING.TAB"), m_cubeMappingPanel);
    // The single mapping panel is shown without tabs.
    doNotShowInTab();
  }

  public void initialise(DataObject dataObject)
  {
    // The maps are read again so the panel shows the cube's present mapping.
    ((UCubeMapDO) dataObject).reset();
    // The reset must come before super.initialise, because that is where the panel is filled from
    // the maps.
    super.initialise(dataObject);
  }

  private UCubeMappingPanel m_cubeMappingPanel;
}
