/*
 * An event whose three constructors match its three ids. A layer change carries the old and new
 * layer names and the new current layer. A query-state change carries a boolean, and a
 * tiles-removed event carries a tile type. Getters for fields that a constructor did not set
 * return null, false or -1.
 */
package oracle.sysman.sdo.sdoa;

import java.util.EventObject;

/**
 * A change of the display's state: 2001 current layer changed, 2002 queries shown or not,
 * 2003 tiles removed.
 */
public class SdoaDisplayStateChangedEvent extends EventObject
{
  public static final int CURRENT_LAYER_CHANGED = 2001;
  public static final int QUERY_STATE_CHANGED = 2002;
  public static final int TILES_REMOVED = 2003;

  private final int m_id;
  private String m_oldLayerName;
  private String m_newLayerName;
  private SdoaLayerInfo m_currentLayer;
  private boolean m_queryState;
  /**
   * -1 means no tile type; the layer and query-state constructors leave it at -1.
   */
  private int m_tileType = -1;

  public SdoaDisplayStateChangedEvent(Object source, int id, String oldLayerName,
                                      String newLayerName, SdoaLayerInfo currentLayer)
  {
    super(source);
    m_id = id;
    m_oldLayerName = oldLayerName;
    m_newLayerName = newLayerName;
    m_currentLayer = currentLayer;
  }

  public SdoaDisplayStateChangedEvent(Object source, int id, boolean queryState)
  {
    super(source);
    m_id = id;
    m_queryState = queryState;
  }

  public SdoaDisplayStateChangedEvent(Object source, int id, int tileType)
  {
    super(source);
    m_id = id;
    m_tileType = tileType;
  }

  public int getID()
  {
    return m_id;
  }

  public String getOldLayerName()
  {
    return m_oldLayerName;
  }

  public String getNewLayerName()
  {
    return m_newLayerName;
  }

  public SdoaLayerInfo getCurrentLayer()
  {
    return m_currentLayer;
  }

  public boolean getQueryState()
  {
    return m_queryState;
  }

  public int getTileType()
  {
    return m_tileType;
  }
}
