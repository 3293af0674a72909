package oracle.sysman.sdo.sdoa;

import java.util.EventObject;

/**
 * The canvas shows another area; getIsFullExtents tells whether it is the whole layer.
 */
public class SdoaViewportChangedEvent extends EventObject
{
  /**
   * Fixed at construction; the event does not carry the new area itself.
   */
  private final boolean m_isFullExtents;

  public SdoaViewportChangedEvent(Object source, boolean isFullExtents)
  {
    super(source);
    m_isFullExtents = isFullExtents;
  }

  public boolean getIsFullExtents()
  {
    return m_isFullExtents;
  }
}
