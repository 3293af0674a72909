package oracle.bali.ewt.dnd;

import java.awt.Component;

/**
 * Makes a component a place where things can be dropped, telling its
 * listener of the drags over it.  It stands on a java.awt.dnd.DropTarget of
 * the component, and is found again with JFCSupport.getEWTDropTarget.
 */
public class DropTarget
{
  public DropTarget(Component component, DropTargetListener listener)
  {
    _component = component;
    _listener = listener;
    // The adapter reads _listener at each event, so a later listener change needs no new platform
    // target. In a headless run this is null.
    _awtTarget = _createAWTTarget(component, new Adapter());
    // If the component already had a wrapper, JFCSupport disposes it. Its platform target has
    // already been replaced on the component by the one just made, so dispose only deactivates it.
    JFCSupport.setEWTDropTarget(component, this);
  }

  /**
   * A drop target that takes the drop actions (java.awt.dnd.DnDConstants) given.
   */
  public DropTarget(Component component, int actions, DropTargetListener listener)
  {
    this(component, listener);
    // Null only in a headless run, where there is nothing to set the actions on.
    if (_awtTarget != null)
      _awtTarget.setDefaultActions(actions);
  }

  public Component getComponent()
  {
    return _component;
  }

  /**
   * Moves the drop target to another component; null takes it off its
   * component.
   */
  public void setComponent(Component component)
  {
    // The same component, including null to null, changes nothing.
    if (component == _component)
      return;
    // With a null target, JFCSupport removes the entry and disposes this wrapper while _component
    // still names the old component. That deactivates the platform target and takes it off the old
    // component.
    if (_component != null)
      JFCSupport.setEWTDropTarget(_component, null);
    _component = component;
    if (component != null)
    {
      if (_awtTarget != null)
      {
        _awtTarget.setComponent(component);
        // Active again, because the dispose above left it inactive; with a null component it stays
        // off.
        _awtTarget.setActive(true);
      }
      JFCSupport.setEWTDropTarget(component, this);
    }
  }

  public DropTargetListener getDropTargetListener()
  {
    return _listener;
  }

  /** Sets the one listener of the drags over the component. */
  public void addDropTargetListener(DropTargetListener listener)
  {
    // This replaces rather than adds: a second listener displaces the first.
    _listener = listener;
  }

  public void removeDropTargetListener(DropTargetListener listener)
  {
    // Only the current listener is removed; any other argument is ignored.
    if (_listener == listener)
      _listener = null;
  }

  public void setActive(boolean active)
  {
    if (_awtTarget != null)
      _awtTarget.setActive(active);
  }

  public boolean isActive()
  {
    return (_awtTarget != null) && _awtTarget.isActive();
  }

  /** Stops the component taking drops. */
  void dispose()
  {
    if (_awtTarget == null)
      return;
    _awtTarget.setActive(false);
    // Unset only while the component still holds this platform target, so a newer one put on it is
    // left in place.
    if (_component != null && _component.getDropTarget() == _awtTarget)
      _component.setDropTarget(null);
  }

  /**
   * The platform drop target of the component; none where there is no
   * display to drop on (a headless run), so nothing is ever dropped.
   */
  private static java.awt.dnd.DropTarget _createAWTTarget(
    Component component, java.awt.dnd.DropTargetListener listener)
  {
    if (java.awt.GraphicsEnvironment.isHeadless())
      return null;
    return new java.awt.dnd.DropTarget(component, listener);
  }

  private DropTargetContext _context(java.awt.dnd.DropTargetEvent e)
  {
    // A new wrapper for every event, so two events of one drag carry different context objects.
    return new DropTargetContext(this, e.getDropTargetContext());
  }

  /**
   * Forwards each platform callback to the listener of the moment, wrapped. With no listener,
   * drags go unanswered and drops are rejected.
   */
  private class Adapter implements java.awt.dnd.DropTargetListener
  {
    public void dragEnter(java.awt.dnd.DropTargetDragEvent e)
    {
      if (_listener != null)
        _listener.dragEnter(new DropTargetDragEvent(_context(e), e));
    }

    public void dragOver(java.awt.dnd.DropTargetDragEvent e)
    {
      if (_listener != null)
        _listener.dragOver(new DropTargetDragEvent(_context(e), e));
    }

    public void dropActionChanged(java.awt.dnd.DropTargetDragEvent e)
    {
      if (_listener != null)
        _listener.dropActionChanged(new DropTargetDragEvent(_context(e), e));
    }

    public void dragExit(java.awt.dnd.DropTargetEvent e)
    {
      if (_listener != null)
        _listener.dragExit(new DropTargetEvent(_context(e)));
    }

    public void drop(java.awt.dnd.DropTargetDropEvent e)
    {
      // With no listener the drop is rejected here, so the drag source still gets an answer.
      if (_listener == null)
        e.rejectDrop();
      else
        _listener.drop(new DropTargetDropEvent(_context(e), e));
    }
  }

  private Component _component;
  private DropTargetListener _listener;
  /**
   * Null only in a headless run; every use checks for that.
   */
  private final java.awt.dnd.DropTarget _awtTarget;
}
