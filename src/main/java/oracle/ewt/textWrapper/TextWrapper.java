package oracle.ewt.textWrapper;

/**
 * Breaks the text of a paragraph into lines.
 */
public interface TextWrapper
{
  /**
   * Breaks the text into lines, each passed to info.addLine in order.
   */
  public void wrapParagraph(WrapInfo info, String text);
}
