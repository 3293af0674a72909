package oracle.olapi.data.cursor;

/**
 * A Cursor walks the values of a Source that the server computed. Positions start at 1; the
 * extent is the number of positions. In a cursor that is an output of a CompoundCursor, the
 * parent start and end are the first and last positions of the parent that share the current
 * value of this cursor.
 */
public interface Cursor
{
  /** The number of positions of the cursor. */
  long getExtent();

  /** The current position, 1 for the first. */
  long getPosition();

  /**
   * Moves to the given position.
   * @throws PositionOutOfBoundsException when the position is not one of the cursor
   */
  void setPosition(long position);

  /** The first position of the parent cursor that shares the current value of this cursor. */
  long getParentStart();

  /** The last position of the parent cursor that shares the current value of this cursor. */
  long getParentEnd();
}
