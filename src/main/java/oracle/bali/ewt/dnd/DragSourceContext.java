package oracle.bali.ewt.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.datatransfer.Transferable;

/**
 * The state of a drag at its source; it hands on to the java.awt.dnd
 * context of the drag.
 */
public class DragSourceContext
{
  /**
   * Made fresh for every drag event.
   */
  DragSourceContext(java.awt.dnd.DragSourceContext context)
  {
    _context = context;
  }

  public Component getComponent()
  {
    return _context.getComponent();
  }

  public Transferable getTransferable()
  {
    return _context.getTransferable();
  }

  public void setCursor(Cursor cursor)
  {
    // Changes the cursor of the drag in progress.
    _context.setCursor(cursor);
  }

  public Cursor getCursor()
  {
    return _context.getCursor();
  }

  private final java.awt.dnd.DragSourceContext _context;
}
