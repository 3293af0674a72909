package oracle.olap.awm.dataobject.dialog.olapcatalog.dimension;

import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer of a dimension of the OLAP catalog, with its general tab.
 */
public class DimensionPropertyViewer extends AwPropertyViewer
{
  public DimensionPropertyViewer(int viewerMode)
  {
    super(viewerMode, "prop_dialog_dimension_basic_tab");
    // This is the viewer's only tab. It is built after the superclass constructor so it can be
    // given this viewer.
    m_generalPanel = new GeneralPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
  }

  private GeneralPanel m_generalPanel;
}
