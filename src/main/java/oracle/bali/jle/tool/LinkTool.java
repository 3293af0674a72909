package oracle.bali.jle.tool;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.LinkItem;
import oracle.bali.jle.util.GeometryUtils;
import oracle.bali.jle.util.ItemUtils;

/**
 * Draws links between the items of a canvas with the primary mouse button:
 * a press on a valid link source starts a line, which follows the mouse and
 * is drawn as the tool's highlight; the release over a valid destination
 * has processLink make the link.  Subclasses decide what is a valid source
 * and destination and what link is made; the LinkToolListeners follow the
 * steps.  The items linked are the top-level items of the canvas' content,
 * and the points are relative to them.
 */
public class LinkTool extends BaseTool
{
  public LinkTool()
  {
  }

  public long getDefaultEnabledEvents()
  {
    return AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK;
  }

  public void addLinkToolListener(LinkToolListener listener)
  {
    // Each listener is added only once; adding it a second time is ignored.
    if (!_listeners.contains(listener))
      _listeners.addElement(listener);
  }

  public void removeLinkToolListener(LinkToolListener listener)
  {
    _listeners.removeElement(listener);
  }

  /** Whether a link is being drawn. */
  public boolean isLinking()
  {
    return _source != null;
  }

  public void drawHighlight(Graphics g)
  {
    // isLinking is true only between an accepted press and the release or drop.
    if (!isLinking())
      return;
    JLECanvas canvas = getCanvas();
    // The line is kept in content coordinates and mapped at every paint, so it follows any change
    // in the canvas' mapping.
    Point start = canvas.contentToDevice(_startX, _startY);
    Point end = canvas.contentToDevice(_endX, _endY);
    Color color = g.getColor();
    g.setColor(Color.black);
    g.drawLine(start.x, start.y, end.x, end.y);
    g.setColor(color);
  }

  public void drop()
  {
    _reset();
    super.drop();
  }

  /**
   * Whether a link may start at the point of the item; by default from any
   * item.
   */
  protected boolean isValidLinkSource(LayoutItem source, Point2D sourcePoint)
  {
    // By default the point is ignored, and only a missing item is refused.
    return source != null;
  }

  /**
   * Whether the link may end at the target's point; by default at any other
   * item.
   */
  protected boolean isValidLinkDestination(LayoutItem source,
                                           Point2D sourcePoint,
                                           LayoutItem target,
                                           Point2D targetPoint)
  {
    // By default an item cannot link to itself.
    return target != null && target != source;
  }

  /**
   * Makes the link from the source to the target and returns it, or null
   * for none.  By default nothing is made.
   */
  public LinkItem processLink(LayoutItem source, LayoutItem target,
                              Point2D sourcePoint, Point2D targetPoint)
  {
    return null;
  }

  /**
   * Tells the listeners of a step (LinkToolEvent's ids); returns whether one
   * consumed the event.
   */
  protected boolean fireLinkToolEvent(int eventID, LinkItem link,
                                      LayoutItem source, Point2D sourcePoint,
                                      LayoutItem target, Point2D targetPoint)
  {
    LinkToolEvent e = new LinkToolEvent(this, eventID, link, source,
                                        sourcePoint, target, targetPoint);
    // Takes a snapshot, so a listener can add or remove listeners while being told.
    Object[] listeners = _listeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      LinkToolListener l = (LinkToolListener) listeners[i];
      // Other ids reach no listener method.
      switch (eventID)
      {
        case LinkToolEvent.LINK_CREATING:
          l.linkCreating(e);
          break;
        case LinkToolEvent.LINK_CREATED:
          l.linkCreated(e);
          break;
        case LinkToolEvent.LINK_POSITIONING:
          l.linkPositioning(e);
          break;
      }
    }
    // Consuming is how a listener vetoes; only LINK_CREATING looks at the result.
    return e.isConsumed();
  }

  protected void processMousePressed(JLEEvent event)
  {
    // Only the primary button starts a link, and other presses pass on unconsumed.
    if (!isPrimaryMouseEvent(event))
      return;
    LayoutItem item = getTopItemAt(event.getX(), event.getY());
    if (item == null)
      return;
    // Top items are children of the content item, so the content point maps straight into the
    // item.
    Point2D point = ItemUtils.parentToItem(item, event.getX(), event.getY());
    if (!isValidLinkSource(item, point))
      return;
    // A consumed LINK_CREATING cancels the start and leaves the press unconsumed.
    if (fireLinkToolEvent(LinkToolEvent.LINK_CREATING, null, item, point,
                          null, null))
      return;
    _source = item;
    _sourcePoint = point;
    // Start and end both begin at the press point, so the first highlight is a single point.
    _startX = _endX = event.getX();
    _startY = _endY = event.getY();
    event.consume();
  }

  protected void processMouseDragged(JLEEvent event)
  {
    if (!isLinking())
      return;
    // The old line's area is marked before the end moves and the new one after, so both are
    // repainted.
    _repaintLine();
    _endX = event.getX();
    _endY = event.getY();
    LayoutItem target = getTopItemAt(_endX, _endY);
    Point2D point = (target == null) ? null
                                     : ItemUtils.parentToItem(target, _endX, _endY);
    // The result is ignored, because positioning cannot be vetoed.
    fireLinkToolEvent(LinkToolEvent.LINK_POSITIONING, null, _source,
                      _sourcePoint, target, point);
    _repaintLine();
    // Repaints the marked area at once, then clears the immediate rectangle for the next step.
    updateImmediately();
    setImmediateRect(null);
    event.consume();
  }

  protected void processMouseReleased(JLEEvent event)
  {
    if (!isLinking())
      return;
    // The source is saved before _reset clears it. The line is erased and the release consumed
    // even when no link is made.
    LayoutItem source = _source;
    Point2D sourcePoint = _sourcePoint;
    _repaintLine();
    _reset();
    updateImmediately();
    setImmediateRect(null);
    event.consume();

    // The target is found at the release point, not at the last drag point.
    LayoutItem target = getTopItemAt(event.getX(), event.getY());
    if (target == null)
      return;
    Point2D targetPoint = ItemUtils.parentToItem(target, event.getX(),
                                                 event.getY());
    if (!isValidLinkDestination(source, sourcePoint, target, targetPoint))
      return;
    // Only a link that processLink returns is reported as created; null means nothing was made.
    LinkItem link = processLink(source, target, sourcePoint, targetPoint);
    if (link != null)
      fireLinkToolEvent(LinkToolEvent.LINK_CREATED, link, source, sourcePoint,
                        target, targetPoint);
  }

  /**
   * The child of the canvas' content item at the point, in content
   * coordinates, that is not a link; null for none.
   */
  protected LayoutItem getTopItemAt(double x, double y)
  {
    JLECanvas canvas = getCanvas();
    if (canvas == null)
      return null;
    LayoutItem content = canvas.getContentItem();
    // The first child in index order that contains the point is returned.
    for (int i = 0; i < content.getItemCount(); i++)
    {
      LayoutItem item = content.getItem(i);
      // Links are skipped, so a link is never a source or a target.
      if (item instanceof LinkItem)
        continue;
      Point2D p = ItemUtils.parentToItem(item, x, y);
      if (item.contains(p.getX(), p.getY()))
        return item;
    }
    return null;
  }

  private void _repaintLine()
  {
    Rectangle2D r = GeometryUtils.getDrawRect(_startX, _startY, _endX, _endY);
    // A margin of one unit on each side keeps the line's end pixels inside the repainted area.
    addImmediateRect(r.getX() - 1, r.getY() - 1, r.getWidth() + 2,
                     r.getHeight() + 2);
  }

  private void _reset()
  {
    // The coordinates are left as they are; they are not drawn, because drawHighlight checks
    // isLinking first.
    _source = null;
    _sourcePoint = null;
  }

  private final Vector _listeners = new Vector();
  private LayoutItem _source;
  private Point2D _sourcePoint;
  private double _startX, _startY, _endX, _endY;
}
