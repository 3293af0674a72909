package oracle.sysman.sdo.sdoa;

import oracle.sysman.emSDK.client.appContainer.Context;

/**
 * The context the analyzer is launched with: the full name (SCHEMA.TABLE.COLUMN) of the layer
 * to show first. Named by oem.LaunchContextClass, it reads the name from the system property
 * oem.LayerName.
 */
public class SdoaLayerContext implements Context
{
  private String m_layerName;

  public SdoaLayerContext()
  {
  }

  public SdoaLayerContext(String layerName)
  {
    m_layerName = layerName;
  }

  public void initFromProperties()
  {
    // Replaces any name given to the constructor; null when the property is not set.
    m_layerName = System.getProperty("oem.LayerName");
  }

  public String getLayerName()
  {
    return m_layerName;
  }
}
