/*
 * Combines AnyEventListeners into a binary tree of multicasters, as AWT does for its own listener
 * kinds. One field can then hold any number of listeners, and each call reaches every one of them,
 * with a before b.
 */
package oracle.ewt.event;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.util.EventListener;

/**
 * Chains AnyEventListeners, in the manner of AWTEventMulticaster.
 */
public class AnyEventMulticaster extends AWTEventMulticaster
  implements AnyEventListener
{
  protected AnyEventMulticaster(EventListener a, EventListener b)
  {
    super(a, b);
  }

  public static AnyEventListener add(AnyEventListener a, AnyEventListener b)
  {
    if (a == null)
      return b;
    if (b == null)
      return a;
    return new AnyEventMulticaster(a, b);
  }

  public static AnyEventListener remove(AnyEventListener l,
                                        AnyEventListener oldl)
  {
    return (AnyEventListener)removeInternal(l, oldl);
  }

  /**
   * Removes oldl from this node. A direct child is dropped by returning the other child; otherwise
   * both subtrees are searched, and the node is rebuilt only if one of them changed. When oldl is
   * absent, the same object is returned.
   */
  protected EventListener remove(EventListener oldl)
  {
    if (oldl == a)
      return b;
    if (oldl == b)
      return a;
    EventListener a2 = removeInternal(a, oldl);
    EventListener b2 = removeInternal(b, oldl);
    if ((a2 == a) && (b2 == b))
      return this;
    return add((AnyEventListener)a2, (AnyEventListener)b2);
  }

  public void processEventStart(AWTEvent e)
  {
    ((AnyEventListener)a).processEventStart(e);
    ((AnyEventListener)b).processEventStart(e);
  }

  public void processEventEnd(AWTEvent e)
  {
    ((AnyEventListener)a).processEventEnd(e);
    ((AnyEventListener)b).processEventEnd(e);
  }
}
