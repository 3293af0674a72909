package oracle.bali.ewt.dnd;

import java.util.EventObject;

/**
 * An event of a drag over a DropTarget; its source is the DropTarget.
 */
public class DropTargetEvent extends EventObject
{
  DropTargetEvent(DropTargetContext context)
  {
    // The source is the DropTarget wrapper, not its component or the context.
    super(context.getDropTarget());
    _context = context;
  }

  public DropTargetContext getDropTargetContext()
  {
    return _context;
  }

  private final DropTargetContext _context;
}
