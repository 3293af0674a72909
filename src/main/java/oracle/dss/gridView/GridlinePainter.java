package oracle.dss.gridView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import oracle.bali.ewt.painter.AbstractPainter;
import oracle.bali.ewt.painter.PaintContext;

/**
 * Paints the gridlines between the rows (horizontal) or the columns (vertical)
 * of a grid view's databody: a flat line one pixel wide in the gridline
 * color, or, in 3D, a darker and a brighter line side by side.
 */
public class GridlinePainter extends AbstractPainter
{
  /** The gridline color. */
  protected Color m_color = new Color(GridViewDefaultValues.getGridColor());
  /** Whether the lines run between rows rather than between columns. */
  protected boolean m_horizontal;
  protected boolean m_3D;

  public GridlinePainter(boolean horizontal, boolean is3D)
  {
    m_horizontal = horizontal;
    m_3D = is3D;
  }

  public Color getColor()
  {
    return m_color;
  }

  public void setColor(Color color)
  {
    m_color = color;
  }

  public boolean is3D()
  {
    return m_3D;
  }

  public Dimension getMinimumSize(PaintContext pc)
  {
    // Two pixels in 3D, one per line drawn; the other dimension is left to the grid.
    int thickness = m_3D ? 2 : 1;
    return m_horizontal ? new Dimension(0, thickness) : new Dimension(thickness, 0);
  }

  public void paint(PaintContext pc, Graphics g, int x, int y, int w, int h)
  {
    // A null color paints no gridline.
    if (m_color == null)
      return;
    if (m_3D)
    {
      if (m_horizontal)
        paintHorizontal3D(pc, g, x, y, w, h);
      else
        paintVertical3D(pc, g, x, y, w, h);
      return;
    }
    g.setColor(m_color);
    // The end point is at w - 1 or h - 1, so the line stays inside the pixels given.
    if (m_horizontal)
      g.drawLine(x, y, x + w - 1, y);
    else
      g.drawLine(x, y, x, y + h - 1);
  }

  /**
   * Paints a horizontal 3D gridline: a darker line above a brighter one.
   */
  protected void paintHorizontal3D(PaintContext pc, Graphics g, int x, int y, int w, int h)
  {
    g.setColor(darker(m_color));
    g.drawLine(x, y, x + w - 1, y);
    g.setColor(brighter(m_color));
    // The brighter line is one pixel past the darker, so the space given must hold both, as
    // getMinimumSize asks in 3D.
    g.drawLine(x, y + 1, x + w - 1, y + 1);
  }

  /**
   * Paints a vertical 3D gridline: a darker line left of a brighter one.
   */
  protected void paintVertical3D(PaintContext pc, Graphics g, int x, int y, int w, int h)
  {
    g.setColor(darker(m_color));
    g.drawLine(x, y, x, y + h - 1);
    g.setColor(brighter(m_color));
    g.drawLine(x + 1, y, x + 1, y + h - 1);
  }

  /**
   * Overridable, to change the shades of the 3D lines.
   */
  protected Color darker(Color color)
  {
    return color.darker();
  }

  protected Color brighter(Color color)
  {
    return color.brighter();
  }
}
