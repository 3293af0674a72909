package oracle.sysman.sdo.sdoa;

import java.util.EventListener;

/**
 * Told when the user changes whether to draw without warning and whether to redraw on zoom.
 */
public interface SdoaDisplayOptionsListener extends EventListener
{
  /**
   * Each method gets the option's new value.
   */
  public void drawNoWarnChanged(boolean drawNoWarn);

  public void drawOnZoomChanged(boolean drawOnZoom);
}
