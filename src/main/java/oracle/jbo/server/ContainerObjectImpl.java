package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

/**
 * A component object that holds other components, such as an application module: it is their
 * parent, keeps its plain components by name and in order, and tells its container listeners of
 * each component added or removed.
 */
public abstract class ContainerObjectImpl extends ComponentObjectImpl
{
  /** The plain components of this container, by name. */
  protected HashMap mComponents = new HashMap(10);
  /** The plain components of this container, in the order they were added. */
  protected ArrayList mComponentList = new ArrayList(10);

  private ArrayList mContainerListeners = null;

  protected void addChild(ComponentObjectImpl child)
  {
    // The parent is set before listeners are told, so they see the child already attached.
    child.setParent(this);
    fireContainerEvent(child, true);
  }

  protected void removeChild(ComponentObjectImpl child)
  {
    // Only a child of this container is removed; listeners are told while the child still has this
    // container as its parent.
    if (child.getParent() == this)
    {
      fireContainerEvent(child, false);
      child.setParent(null);
    }
  }

  public synchronized void addContainerListener(ContainerObjectListener listener)
  {
    if (mContainerListeners == null)
    {
      mContainerListeners = new ArrayList(2);
    }
    // A listener is registered once, however often it is added.
    if (!mContainerListeners.contains(listener))
    {
      mContainerListeners.add(listener);
    }
  }

  public synchronized void removeContainerListener(ContainerObjectListener listener)
  {
    if (mContainerListeners != null)
    {
      mContainerListeners.remove(listener);
    }
  }

  private void fireContainerEvent(ComponentObjectImpl child, boolean added)
  {
    Object[] listeners;
    // The listeners are copied under the lock and called outside it, so a listener can add or
    // remove listeners while it is being told.
    synchronized (this)
    {
      if (mContainerListeners == null || mContainerListeners.size() == 0)
      {
        return;
      }
      listeners = mContainerListeners.toArray();
    }
    // One event object is shared by all listeners of this change.
    ContainerObjectEvent event = new ContainerObjectEvent(this, child);
    for (int i = 0; i < listeners.length; i++)
    {
      if (added)
      {
        ((ContainerObjectListener)listeners[i]).componentAdded(event);
      }
      else
      {
        ((ContainerObjectListener)listeners[i]).componentRemoved(event);
      }
    }
  }
}
