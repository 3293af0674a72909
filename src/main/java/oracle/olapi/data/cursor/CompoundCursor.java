package oracle.olapi.data.cursor;

import java.util.List;

/**
 * A Cursor of a Source that has outputs: one child Cursor for each output, and a ValueCursor for
 * the values of the Source itself.
 */
public interface CompoundCursor extends Cursor
{
  /** The child cursors of the outputs, in the order of the outputs. */
  List getOutputs();

  /** The cursor of the values of the Source. */
  ValueCursor getValueCursor();
}
