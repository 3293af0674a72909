/*
 * Carries a port's change to its LinkPortListeners: the id tells moved (1) or dead (2), and the
 * source is the port itself.
 */
package oracle.bali.jle.item;

import java.util.EventObject;

/**
 * A LinkPort moved or died.
 */
public class LinkPortEvent extends EventObject
{
  public static final int PORT_MOVED = 1;
  public static final int PORT_DEAD = 2;

  public LinkPortEvent(LinkPort source, int id)
  {
    super(source);
    _id = id;
  }

  public int getID()
  {
    return _id;
  }

  public LinkPort getLinkPort()
  {
    return (LinkPort) getSource();
  }

  private final int _id;
}
