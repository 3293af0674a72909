package oracle.dss.graph.pfj;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetLine;
import oracle.dss.graph.pfj.draw.DetPolygon;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * The frame of a 2D chart: the back wall that the data is drawn on, and, for graph types with a
 * depth effect, the side wall and floor that run from it to the front, the depth offset away.
 * The group scroller, when the chart has one, runs along the bottom of the frame.
 */
public class FrameObj
{
  protected Perspective m_Perspective;
  protected IdentObj m_id;

  /** The back wall, in virtual coordinates. */
  protected Rectangle m_rFrame;
  /** The offset from the back of the frame to its front. */
  protected Point m_ptDepth = new Point(0, 0);
  protected DataScroller m_groupScroller;
  /** Whether the frame is drawn flat, without depth, whatever the depth settings. */
  protected boolean m_bFlat;

  public FrameObj(Perspective perspective)
  {
    this(perspective, false);
  }

  /** @param bFlat true for a frame without depth, as a spectral map has */
  public FrameObj(Perspective perspective, boolean bFlat)
  {
    m_Perspective = perspective;
    m_id = new IdentObj(ObjClassID.kFrame);
    m_bFlat = bFlat;
  }

  /**
   * Lays out the frame from the frame rectangle and depth of the perspective, and adds its walls
   * to the drawing. A circular frame draws its own oval instead of the walls.
   */
  public void calc()
  {
    m_rFrame = m_Perspective.getFrameRect(false);
    Point depth = m_bFlat ? new Point(0, 0) : m_Perspective.getFrameDepthOffset();
    // The x of the offset is negated, so the walls run left from the back wall while the
    // perspective's offset runs right. For example, an offset of (10, 6) gives (-10, 6): the front
    // lies 10 left and 6 down.
    m_ptDepth = new Point(-depth.x, depth.y);

    // A circular frame, or one whose display is off, adds no walls. m_rFrame and m_ptDepth are
    // still set, so the bounds getters work for it.
    if (this instanceof CircularFrameObj || !m_Perspective.getFrameDisplay())
      return;

    BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_id);
    // The back wall carries the frame's m_id, so a hit on it finds the frame.
    new DetRect(m_Perspective.getDetectiv(), m_id, m_rFrame.x, m_rFrame.y, m_rFrame.width,
                m_rFrame.height, bb);
    // Without depth there is no side wall or floor to add.
    if (m_ptDepth.x == 0 && m_ptDepth.y == 0)
      return;

    int left = m_rFrame.x;
    int right = m_rFrame.x + m_rFrame.width;
    int bottom = m_rFrame.y + m_rFrame.height;
    int top = m_rFrame.y;

    // The side wall joins the left edge of the back wall to its copy at the depth offset.
    Polygon side = new Polygon();
    side.addPoint(left, top);
    side.addPoint(left, bottom);
    side.addPoint(left + m_ptDepth.x, bottom + m_ptDepth.y);
    side.addPoint(left + m_ptDepth.x, top + m_ptDepth.y);
    IdentObj sideId = new IdentObj(ObjClassID.kFrameSide);
    new DetPolygon(m_Perspective.getDetectiv(), sideId, side, new BlackBoxObj(m_Perspective, sideId), 1.0);

    // The floor joins the bottom edge of the back wall to its copy at the depth offset.
    Polygon floor = new Polygon();
    floor.addPoint(left, bottom);
    floor.addPoint(right, bottom);
    floor.addPoint(right + m_ptDepth.x, bottom + m_ptDepth.y);
    floor.addPoint(left + m_ptDepth.x, bottom + m_ptDepth.y);
    IdentObj floorId = new IdentObj(ObjClassID.kFrameBottom);
    new DetPolygon(m_Perspective.getDetectiv(), floorId, floor, new BlackBoxObj(m_Perspective, floorId), 1.0);
  }

  /** Lays out the group scroller along the bottom of the frame, where the chart has one. */
  public void calcDataScrollers()
  {
    // This may run before calc. It then takes the frame rectangle itself, but m_ptDepth is still
    // (0, 0), so the bottom edge has no height.
    if (m_rFrame == null)
      m_rFrame = m_Perspective.getFrameRect(false);
    // A new scroller is made on every call, and it lays out only when present.
    m_groupScroller = new DataScroller(m_Perspective, getBottomEdge(), false, true);
    if (m_groupScroller.isPresent())
      m_groupScroller.calc();
  }

  public boolean isGroupScrollerPresent()
  {
    return m_groupScroller != null && m_groupScroller.isPresent();
  }

  /** Draws the border of the back wall (and of the walls in front of it) in the line width. */
  public void drawFrameBorders(int lineWidth)
  {
    BlackBoxObj bb = new BlackBoxObj(m_Perspective, m_id);
    bb.setTransparentFillColor(true);
    Rectangle r = getBackWallBounds();
    // The four edges of the back wall, from the top left corner clockwise: top, right, bottom,
    // left.
    int[][] edges = {
      {r.x, r.y, r.x + r.width, r.y},
      {r.x + r.width, r.y, r.x + r.width, r.y + r.height},
      {r.x + r.width, r.y + r.height, r.x, r.y + r.height},
      {r.x, r.y + r.height, r.x, r.y}};
    for (int i = 0; i < edges.length; i++)
      new DetLine(m_Perspective.getDetectiv(), m_id, edges[i][0], edges[i][1], edges[i][2],
                  edges[i][3], bb, null, lineWidth);
    // With depth, three lines join the back corners to the front: bottom left, bottom right and
    // top left.
    if (m_ptDepth.x != 0 || m_ptDepth.y != 0)
    {
      new DetLine(m_Perspective.getDetectiv(), m_id, r.x, r.y + r.height, r.x + m_ptDepth.x,
                  r.y + r.height + m_ptDepth.y, bb, null, lineWidth);
      new DetLine(m_Perspective.getDetectiv(), m_id, r.x + r.width, r.y + r.height,
                  r.x + r.width + m_ptDepth.x, r.y + r.height + m_ptDepth.y, bb, null, lineWidth);
      new DetLine(m_Perspective.getDetectiv(), m_id, r.x, r.y, r.x + m_ptDepth.x,
                  r.y + m_ptDepth.y, bb, null, lineWidth);
    }
  }

  /**
   * Draws the line that splits the frame between two value axes.
   * @param bHorz whether the chart is horizontal, so that the line runs up the frame
   * @param fPosition where the line lies, 0 to 1 from the bottom (from the left when horizontal)
   */
  public void drawSeparator(boolean bHorz, double fPosition)
  {
    Rectangle r = getBackWallBounds();
    IdentObj id = new IdentObj(ObjClassID.kFrameSeparator);
    BlackBoxObj bb = new BlackBoxObj(m_Perspective, id);
    bb.setBorderColor(m_Perspective.getFillColor(id));
    if (bHorz)
    {
      int x = r.x + (int) Math.round(r.width * fPosition);
      new DetLine(m_Perspective.getDetectiv(), id, x, r.y, x, r.y + r.height, bb, null,
                  m_Perspective.getLineWidth(id));
    }
    else
    {
      // y grows downward, so the position counts up from the bottom. For example, fPosition 0.25
      // on a wall at y 50 with height 200 gives y = 50 + 200 - 50 = 200.
      int y = r.y + r.height - (int) Math.round(r.height * fPosition);
      new DetLine(m_Perspective.getDetectiv(), id, r.x, y, r.x + r.width, y, bb, null,
                  m_Perspective.getLineWidth(id));
    }
  }

  /**
   * @param fDepth the share of the depth, 0 at the back wall to 1 at the front
   * @return the offset from the back wall of that depth
   */
  public Point getDepthOffset(double fDepth)
  {
    // Math.round rounds halves up. For example, a depth of (-10, 6) at 0.25 gives (-2, 2), from
    // -2.5 and 1.5.
    return new Point((int) Math.round(m_ptDepth.x * fDepth), (int) Math.round(m_ptDepth.y * fDepth));
  }

  public Rectangle getBackWallBounds()
  {
    // A copy, so a caller may change it without moving the frame.
    return new Rectangle(m_rFrame);
  }

  public Rectangle getFrontWallBounds()
  {
    Rectangle r = new Rectangle(m_rFrame);
    r.translate(m_ptDepth.x, m_ptDepth.y);
    return r;
  }

  /** @return the strip on the left of the frame that the side wall takes */
  public Rectangle getLeftEdge()
  {
    // The strip is as wide as the depth's x. It is taller than the frame by the depth's y, to take
    // in the corner of the floor.
    int w = Math.abs(m_ptDepth.x);
    return new Rectangle(m_rFrame.x - w, m_rFrame.y, w, m_rFrame.height + Math.abs(m_ptDepth.y));
  }

  /** @return the strip on the right of the frame */
  public Rectangle getRightEdge()
  {
    // This strip has no width.
    return new Rectangle(m_rFrame.x + m_rFrame.width, m_rFrame.y, 0, m_rFrame.height);
  }

  /** @return the strip below the frame that the floor takes */
  public Rectangle getBottomEdge()
  {
    // For example, a frame of (100, 50, 400, 300) with depth (-10, 6) gives (90, 350, 410, 6).
    return new Rectangle(m_rFrame.x - Math.abs(m_ptDepth.x), m_rFrame.y + m_rFrame.height,
                         m_rFrame.width + Math.abs(m_ptDepth.x), Math.abs(m_ptDepth.y));
  }

  public void releaseReferences()
  {
    if (m_groupScroller != null)
      m_groupScroller.releaseReferences();
    m_groupScroller = null;
    // calc and the drawing methods read m_Perspective, so they are not to be called after this.
    m_Perspective = null;
  }
}
