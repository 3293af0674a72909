package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.item.LinkItem;

/**
 * A step of drawing a link with a LinkTool.  The points are relative to
 * their items; the target is null while the loose end is over no item.
 */
public class LinkToolEvent extends EventObject
{
  /**
   * Ids returned by getID(): the drag starts, the link is made, or the loose end moves.
   */
  public static final int LINK_CREATING = 1;
  public static final int LINK_CREATED = 2;
  public static final int LINK_POSITIONING = 3;

  /**
   * The source must be the LinkTool itself, since getLinkTool() casts it back.
   */
  public LinkToolEvent(LinkTool source, int id, LinkItem link,
                       LayoutItem sourceItem, Point2D sourcePoint,
                       LayoutItem targetItem, Point2D targetPoint)
  {
    super(source);
    _id = id;
    _link = link;
    _sourceItem = sourceItem;
    _sourcePoint = sourcePoint;
    _targetItem = targetItem;
    _targetPoint = targetPoint;
  }

  public int getID()
  {
    return _id;
  }

  public LinkTool getLinkTool()
  {
    return (LinkTool) getSource();
  }

  /** The link made, for LINK_CREATED; else null. */
  public LinkItem getLinkItem()
  {
    return _link;
  }

  public LayoutItem getSourceItem()
  {
    return _sourceItem;
  }

  public Point2D getSourcePoint()
  {
    return _sourcePoint;
  }

  public LayoutItem getTargetItem()
  {
    return _targetItem;
  }

  public Point2D getTargetPoint()
  {
    return _targetPoint;
  }

  /**
   * Once set the flag stays set; nothing here clears it.
   */
  public void consume()
  {
    _consumed = true;
  }

  public boolean isConsumed()
  {
    return _consumed;
  }

  private final int _id;
  private final LinkItem _link;
  private final LayoutItem _sourceItem;
  private final Point2D _sourcePoint;
  private final LayoutItem _targetItem;
  private final Point2D _targetPoint;
  private boolean _consumed;
}
