package oracle.ewt.dnd;

import java.util.EventObject;

/**
 * An event of a drag over a drop target; it stands on the AWT event.
 */
public class DropTargetEvent extends EventObject
{
  /**
   * The AWT event is not kept here; each subclass keeps its own typed reference.
   */
  DropTargetEvent(DropTarget target, java.awt.dnd.DropTargetEvent event)
  {
    super(target);
    _target = target;
  }

  public DropTarget getDropTarget()
  {
    return _target;
  }

  private final DropTarget _target;
}
