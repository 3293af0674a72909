package oracle.bali.ewt.grid;

import java.awt.AWTEvent;

/**
 * The input event that asks a cell input handler to start an edit, with the
 * grid and the cell it happened on.
 */
public class GridInputEvent extends GridEvent
{
  public GridInputEvent(Grid source, AWTEvent inputEvent, int column, int row)
  {
    // Id 0 matches neither CELL_EDITING nor CELL_EDITED, so edit listeners can tell this event
    // apart.
    super(source, 0, column, row);
    _inputEvent = inputEvent;
  }

  /** The mouse or key event, or null when the edit starts by a call. */
  public AWTEvent getInputEvent()
  {
    return _inputEvent;
  }

  private final AWTEvent _inputEvent;
}
