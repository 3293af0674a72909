package oracle.bali.jle.item;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Point2D;

/**
 * One end of a LinkItem: a place on an item.  Its location is in the
 * coordinates of the item; the side flags tell which way a link leaves it.
 * A port that moves tells its LinkPortListeners (portMoved); one that dies
 * tells them once (portDead) and is of no further use.
 */
public interface LinkPort
{
  /** The item the port is on. */
  public LayoutItem getItem();

  /**
   * Kills the port; its listeners hear portDead once, and the port is of no further use.
   */
  public void die();

  public boolean isDead();

  /**
   * The location in the item's coordinates, which getX and getY also give.
   */
  public Point2D getLocation();

  public double getX();

  public double getY();

  public void addLinkPortListener(LinkPortListener l);

  public void removeLinkPortListener(LinkPortListener l);

  /**
   * Side flags that tell which way a link leaves the port.
   */
  public boolean isUpper();

  public boolean isLower();

  public boolean isLeft();

  public boolean isRight();

  public boolean isCenter();
}
