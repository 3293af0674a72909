package oracle.sysman.sdo.sdoa;

import java.awt.Color;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Something the analyzer can draw under an alias and in a colour: a layer, a query on a layer
 * or the tiles of a layer's index. Its shapes are read in the layer's coordinates.
 */
public abstract class SdoaDisplayableInfo
{
  /**
   * Both are null until set.
   */
  private String m_alias;
  private Color m_color;

  public String getAlias()
  {
    return m_alias;
  }

  public void setAlias(String alias)
  {
    m_alias = alias;
  }

  public Color getColor()
  {
    return m_color;
  }

  public void setColor(Color color)
  {
    m_color = color;
  }

  /**
   * Each call makes a new image of this object for the canvas.
   */
  public SdoaDrawingImage createImage(SdoaDrawingCanvas canvas)
  {
    return new SdoaDrawingImage(canvas, this);
  }

  /**
   * The shapes (java.awt.geom, layer coordinates) to draw for dInfo; image is asked between
   * geometries whether the draw was interrupted.
   */
  abstract Vector getShapes(SdoaDrawingInfo dInfo, SdoaDrawingCanvas canvas, SdoaDrawingImage image)
    throws SQLException;
}
