package oracle.sysman.sdo.sdoa;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import oracle.sysman.vbo.vbos.VbosSdoRectangle;

/**
 * The tiles of a layer's quadtree index, drawn as a grid over the layer's extent: 0 the fixed
 * tiles of the index level (the extent cut 2^level times along each axis), 1 the variable tiles
 * of a hybrid index (each fixed tile cut again so that it holds numtiles tiles), 2 the fixed
 * tiles of the area of interest, those that meet the canvas viewport.
 */
public class SdoaIndexInfo extends SdoaDisplayableInfo
{
  private static final String[] s_tileAliases =
    { "<FIXED_TILES>", "<VARIABLE_TILES>", "<AOI_TILES>" };

  private final short m_tileType;
  private final SdoaLayerInfo m_layer;

  public SdoaIndexInfo(short tileType, SdoaLayerInfo layer, Color color)
  {
    m_tileType = tileType;
    m_layer = layer;
    setAlias(getAliasForTileType(tileType));
    setColor(color);
  }

  public static String getAliasForTileType(short tileType)
  {
    // tileType must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
    return s_tileAliases[tileType];
  }

  public static boolean isTileAlias(String alias)
  {
    for (int i = 0; i < s_tileAliases.length; i++)
      if (s_tileAliases[i].equals(alias))
        return true;
    return false;
  }

  Vector getShapes(SdoaDrawingInfo dInfo, SdoaDrawingCanvas canvas, SdoaDrawingImage image)
  {
    VbosSdoRectangle extent = m_layer.getExtent();
    // The level is clamped to 0..12, so there are at most 4096 cuts per axis. Level 3 gives 8 cuts
    // and 64 tiles.
    int cuts = 1 << Math.max(0, Math.min(m_layer.getIndexLevel(), 12));
    if (m_tileType == 1)
      cuts *= (int)Math.ceil(Math.sqrt(Math.max(1, m_layer.getNumTiles())));
    double w = extent.getWidth() / cuts;
    double h = extent.getHeight() / cuts;
    // Area-of-interest tiles always follow the viewport, even for a full-extents draw.
    VbosSdoRectangle window = (m_tileType == 2) ? canvas.getViewport() : dInfo.getWindow(canvas);
    // only the tiles that meet the window are made
    int i0 = 0, i1 = cuts, j0 = 0, j1 = cuts;
    if (window != null)
    {
      double x0 = extent.getLowerLeft().getX();
      double y0 = extent.getLowerLeft().getY();
      // Tile indexes are clamped to the grid. With the extent starting at x 0, w 10 and the window
      // at x 25..47, i runs from 2 to 4.
      i0 = Math.max(0, (int)Math.floor((window.getLowerLeft().getX() - x0) / w));
      i1 = Math.min(cuts, (int)Math.ceil((window.getUpperRight().getX() - x0) / w));
      j0 = Math.max(0, (int)Math.floor((window.getLowerLeft().getY() - y0) / h));
      j1 = Math.min(cuts, (int)Math.ceil((window.getUpperRight().getY() - y0) / h));
    }
    Vector shapes = new Vector();
    // Interruption is checked once per column, and the tiles made so far are returned.
    for (int i = i0; i < i1 && !image.drawInterrupted(); i++)
      for (int j = j0; j < j1; j++)
        shapes.addElement(new Rectangle2D.Double(extent.getLowerLeft().getX() + i * w,
                                                 extent.getLowerLeft().getY() + j * h, w, h));
    return shapes;
  }
}
