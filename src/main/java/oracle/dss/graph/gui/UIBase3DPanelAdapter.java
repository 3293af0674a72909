/*
 * Starts the 3D floor settings from the graph-wide defaults and adds a share-panel-properties
 * switch, with its own change flag, on top of the frame handling inherited from
 * UIBaseFrameAdapter.
 */
package oracle.dss.graph.gui;

import java.awt.Color;

import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.UIBase3DPanel;

/**
 * UIBase3DPanelAdapter Class
 */
public class UIBase3DPanelAdapter extends UIBaseFrameAdapter
  implements UIBase3DPanel
{
  /**
   * Constructor
   */
  public UIBase3DPanelAdapter()
  {
    m_sharePanelProperties = GraphDefaultValues.isSharePanelProperties();
    String color = GraphDefaultValues.get3DFloorFillColor();
    // The default color string is parsed as hex after its first character, so "#336699" gives
    // 0x336699. Fields here are assigned directly rather than through the setters, so the share
    // flag stays false.
    m_fillColor = new Color( Integer.parseInt( color.substring( 1 ), 16 ) );
    m_fillTransparent = GraphDefaultValues.is3DFloorFillTransparent();
  }

  public boolean isSharePanelProperties()
  {
    return m_sharePanelProperties;
  }

  public void setSharePanelProperties( boolean sharePanelProperties )
  {
    setSharePanelPropertiesChanged( true );
    m_sharePanelProperties = sharePanelProperties;
  }

  public void setSharePanelPropertiesChanged( boolean sharePanelPropertiesChanged )
  {
    m_sharePanelPropertiesChanged = sharePanelPropertiesChanged;
  }

  public boolean isSharePanelPropertiesChanged()
  {
    return m_sharePanelPropertiesChanged;
  }

  protected boolean m_sharePanelProperties;

  protected boolean m_sharePanelPropertiesChanged = false;
}
