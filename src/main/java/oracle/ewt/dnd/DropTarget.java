/*
 * Puts an AWT drop target on a component and sends its callbacks, through the inner Adapter, to
 * one EWT listener as EWT events that point back at this DropTarget. The component, default
 * actions and active state are held by the AWT target; only the listener is kept here.
 */
package oracle.ewt.dnd;

import java.awt.Component;
import java.awt.dnd.DnDConstants;

/**
 * Makes a component take drops: the drags over it go to the listener. It
 * stands on an AWT drop target of the component.
 */
public class DropTarget
{
  public DropTarget(Component component, DropTargetListener listener)
  {
    // By default the target accepts copy or move drops.
    this(component, DnDConstants.ACTION_COPY_OR_MOVE, listener);
  }

  public DropTarget(Component component, int actions,
                    DropTargetListener listener)
  {
    _listener = listener;
    // The AWT target is built active with no component and then attached through setComponent, so
    // construction and later calls attach a component the same way.
    _target = new java.awt.dnd.DropTarget(null, actions, new Adapter(), true);
    setComponent(component);
  }

  public void setComponent(Component component)
  {
    _target.setComponent(component);
  }

  public Component getComponent()
  {
    return _target.getComponent();
  }

  public void setDefaultActions(int actions)
  {
    _target.setDefaultActions(actions);
  }

  public int getDefaultActions()
  {
    return _target.getDefaultActions();
  }

  public void setActive(boolean active)
  {
    _target.setActive(active);
  }

  public boolean isActive()
  {
    return _target.isActive();
  }

  public DropTargetListener getDropTargetListener()
  {
    return _listener;
  }

  /**
   * Receives the AWT callbacks and wraps each event with DropTarget.this as its source, so a
   * listener can reach this object through getDropTarget.
   */
  private class Adapter implements java.awt.dnd.DropTargetListener
  {
    public void dragEnter(java.awt.dnd.DropTargetDragEvent e)
    {
      if (_listener != null)
        _listener.dragEnter(new DropTargetDragEvent(DropTarget.this, e));
    }

    public void dragOver(java.awt.dnd.DropTargetDragEvent e)
    {
      if (_listener != null)
        _listener.dragOver(new DropTargetDragEvent(DropTarget.this, e));
    }

    public void dropActionChanged(java.awt.dnd.DropTargetDragEvent e)
    {
      if (_listener != null)
        _listener.dropActionChanged(new DropTargetDragEvent(DropTarget.this, e));
    }

    public void dragExit(java.awt.dnd.DropTargetEvent e)
    {
      if (_listener != null)
        _listener.dragExit(new DropTargetEvent(DropTarget.this, e));
    }

    public void drop(java.awt.dnd.DropTargetDropEvent e)
    {
      // With no listener, the drop is rejected at once, so the drag ends unaccepted.
      if (_listener != null)
        _listener.drop(new DropTargetDropEvent(DropTarget.this, e));
      else
        e.rejectDrop();
    }
  }

  private final DropTargetListener _listener;
  private final java.awt.dnd.DropTarget _target;
}
