package oracle.ewt.lwAWT.lwText;

/**
 * A text position that is a fixed index, for text of a single line.
 */
public class StaticTextPosition implements TextPosition
{
  public static TextPosition getZeroPosition()
  {
    return _sZero;
  }

  public StaticTextPosition(int index)
  {
    _index = index;
  }

  public int getIndex()
  {
    return _index;
  }

  private final int _index;

  /**
   * Shared by every getZeroPosition call; the index is final, so sharing cannot change it.
   */
  private static final TextPosition _sZero = new StaticTextPosition(0);
}
