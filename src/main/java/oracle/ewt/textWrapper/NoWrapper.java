/*
 * A single shared instance that keeps no state; it records the whole text as one line and never
 * looks at the wrap width.
 */
package oracle.ewt.textWrapper;

/**
 * Keeps a paragraph on one line.
 */
public class NoWrapper implements TextWrapper
{
  private NoWrapper()
  {
  }

  public static TextWrapper getTextWrapper()
  {
    return _sInstance;
  }

  public void wrapParagraph(WrapInfo info, String text)
  {
    info.addLine(text, 0, text.length());
  }

  private static final NoWrapper _sInstance = new NoWrapper();
}
