package oracle.bali.jle.tool;

/**
 * The tool that does nothing, used when a canvas has no other tool.
 */
public class NullTool extends BaseTool
{
  /**
   * Made on the first call; every later call returns that same instance.
   */
  public static NullTool getTool()
  {
    if (_sTool == null)
      _sTool = new NullTool();
    return _sTool;
  }

  /**
   * No event bits at all.
   */
  public long getDefaultEnabledEvents()
  {
    return 0L;
  }

  private NullTool()
  {
  }

  private static NullTool _sTool;
}
