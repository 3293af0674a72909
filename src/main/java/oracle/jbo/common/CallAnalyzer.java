package oracle.jbo.common;

/**
 * Names the method that called into the diagnostics, read from the current call stack.
 */
public class CallAnalyzer
{
  private CallAnalyzer()
  {
  }

  /**
   * @param offset how many frames up the stack, from the caller of this method, the wanted frame is.
   * @return "class.method(file:line)" of that frame, or "" when the stack is not that deep.
   */
  public static String whoCalledMe(int offset)
  {
    StackTraceElement[] frames = new Throwable().getStackTrace();
    // frame 0 is this method
    int idx = offset + 1;
    // A negative offset, or one that reaches past the deepest frame, gives an empty string instead
    // of an index exception.
    if (idx < 0 || idx >= frames.length)
    {
      return "";
    }
    StackTraceElement f = frames[idx];
    return f.getClassName() + "." + f.getMethodName() + "(" + f.getFileName() + ":" + f.getLineNumber() + ")";
  }
}
