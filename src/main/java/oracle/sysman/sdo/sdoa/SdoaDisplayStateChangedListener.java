package oracle.sysman.sdo.sdoa;

import java.util.EventListener;

/**
 * Told when the display's current layer changes, when its first query is added or its last one
 * removed, and when index tiles are removed.
 */
public interface SdoaDisplayStateChangedListener extends EventListener
{
  public void currentLayerChanged(SdoaDisplayStateChangedEvent e);

  /**
   * getQueryState on the event tells whether queries are now shown.
   */
  public void displayStateChanged(SdoaDisplayStateChangedEvent e);

  public void tilesRemoved(SdoaDisplayStateChangedEvent e);
}
