package oracle.sysman.sdo.sdoa;

import oracle.sysman.vbo.vbos.VbosSdoRectangle;

/**
 * What part of an object to draw: the canvas viewport (the default), the full extents of the
 * layer, or only an area, added to what is drawn already ("draw some").
 */
public class SdoaDrawingInfo
{
  private final boolean m_fullExtents;
  private final VbosSdoRectangle m_area;

  /**
   * By default the canvas viewport is drawn.
   */
  public SdoaDrawingInfo()
  {
    this(false);
  }

  public SdoaDrawingInfo(boolean fullExtents)
  {
    m_fullExtents = fullExtents;
    m_area = null;
  }

  public SdoaDrawingInfo(VbosSdoRectangle area)
  {
    m_fullExtents = false;
    // An area is never full extents, so isDrawSome and isDrawFullExtents are never both true.
    m_area = area;
  }

  public boolean isDrawViewport()
  {
    return !m_fullExtents && m_area == null;
  }

  public boolean isDrawFullExtents()
  {
    return m_fullExtents;
  }

  public boolean isDrawSome()
  {
    return m_area != null;
  }

  /** The window to read geometries in, or null for all of them. */
  VbosSdoRectangle getWindow(SdoaDrawingCanvas canvas)
  {
    if (m_fullExtents)
      return null;
    // The viewport is read when the window is asked for, not when this object is made.
    return (m_area != null) ? m_area : canvas.getViewport();
  }
}
