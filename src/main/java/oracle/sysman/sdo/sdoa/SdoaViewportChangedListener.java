/*
 * Implemented to be told, through SdoaViewportChangedEvent, of viewport changes.
 */
package oracle.sysman.sdo.sdoa;

import java.util.EventListener;

public interface SdoaViewportChangedListener extends EventListener
{
  public void viewportChanged(SdoaViewportChangedEvent e);
}
