/*
 * Replacement for the outside library type oracle.jdeveloper.profiler.ProfilerAPI (the vendor IDE's profiler, not served by any
 * registry): a plain stand-in: no profiler is attached, so it is never active and its events go nowhere.
 */
package oracle.jdeveloper.profiler;

public final class ProfilerAPI
{
  private ProfilerAPI()
  {
  }

  public static final boolean isActive = false;

  /**
   * @return the event's id; with no profiler attached, 0.
   */
  public static int startEvent(int group, String name)
  {
    return 0;
  }

  public static void endEvent(int group, String name)
  {
  }

  public static void addComment(int group, String comment)
  {
  }
}
