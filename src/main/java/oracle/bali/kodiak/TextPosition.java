package oracle.bali.kodiak;

/**
 * Position within the text of this text component.
 */
public interface TextPosition
{
  /**
   * Returns the character offset in the text that this position denotes.
   */
  public int getIndex();
}
