package oracle.sysman.vxx.vxxt;

import java.io.PrintStream;

/**
 * The console's trace: a message is written to standard error when its level (1 for detail, up to
 * 15 and 16 for failures) is at least the trace level, which the system property
 * oracle.sysman.vxx.vxxt.level sets. Without it nothing is traced.
 */
public class VxxtTRACE
{
  /**
   * Read once, when the class loads, so setting the property later has no effect.
   */
  private static final int s_level = Integer.getInteger("oracle.sysman.vxx.vxxt.level",
                                                        Integer.MAX_VALUE).intValue();
  private static final PrintStream s_out = System.err;

  private VxxtTRACE()
  {
  }

  public static boolean isLevelEnabled(int level)
  {
    // A lower trace level traces more. At level 5, messages of level 5 and above are written.
    return level >= s_level;
  }

  /** Traces message at level 1; a Throwable is traced with its stack. */
  public static void out(Object message)
  {
    out(message, 1);
  }

  public static void out(Object message, int level)
  {
    if (!isLevelEnabled(level))
      return;
    // A Throwable is written with its stack. Anything else is written by println, which writes
    // "null" for null.
    if (message instanceof Throwable)
      ((Throwable)message).printStackTrace(s_out);
    else
      s_out.println(message);
  }

  /** Traces the throwable's stack, at level 16. */
  public static void stackTrace(Throwable t)
  {
    // Written only when level 16 is enabled.
    if (isLevelEnabled(16))
      t.printStackTrace(s_out);
  }

  /** Traces where it is called from, at level 16. */
  public static void stackTrace()
  {
    if (isLevelEnabled(16))
      new Throwable("VxxtTRACE.stackTrace").printStackTrace(s_out);
  }
}
