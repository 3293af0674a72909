package oracle.bali.ewt.dnd;

import java.awt.Component;

/**
 * The state of a drag over a DropTarget; it hands on to the java.awt.dnd
 * context of the drag.
 */
public class DropTargetContext
{
  /**
   * DropTarget builds one afresh for each event, pairing itself with the platform context of the
   * drag.
   */
  DropTargetContext(DropTarget target, java.awt.dnd.DropTargetContext context)
  {
    _target = target;
    _context = context;
  }

  public DropTarget getDropTarget()
  {
    return _target;
  }

  public Component getComponent()
  {
    // Read at each call, so it follows DropTarget.setComponent.
    return _target.getComponent();
  }

  /** Tells the drag source whether the drop succeeded. */
  public void dropComplete(boolean success)
  {
    _context.dropComplete(success);
  }

  private final DropTarget _target;
  private final java.awt.dnd.DropTargetContext _context;
}
