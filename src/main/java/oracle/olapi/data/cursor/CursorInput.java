package oracle.olapi.data.cursor;

/**
 * An input of a cursor manager whose value is taken from a ValueCursor of another cursor. The
 * value is read when the input is made and again on each synchronize, so that the cursors made
 * with this input follow the position of the cursor it reads.
 */
public class CursorInput
{
  private final ValueCursor m_Cursor;
  private Object m_CurrentValue;

  public CursorInput(ValueCursor cursor)
  {
    m_Cursor = cursor;
    // The value is read at once, so getCurrentValue is set before any explicit synchronize.
    synchronize();
  }

  /** The value read by the last synchronize, or null when the cursor had no value there. */
  public Object getCurrentValue()
  {
    return m_CurrentValue;
  }

  /** Reads the current value of the cursor again. */
  public void synchronize()
  {
    // A position without a value gives null here instead of the NoDataAvailableException that
    // getCurrentValue would throw.
    m_CurrentValue = m_Cursor.hasCurrentValue() ? m_Cursor.getCurrentValue() : null;
  }
}
