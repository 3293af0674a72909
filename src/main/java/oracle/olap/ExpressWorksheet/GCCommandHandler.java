package oracle.olap.ExpressWorksheet;

/**
 * The worksheet command GC. Runs the garbage collector and shows the free memory after it.
 */
public class GCCommandHandler extends BaseCommandHandler
{
  public String toString()
  {
    return "GC command handler";
  }

  public boolean doHandle(CommandString cs)
  {
    if (!"GC".equalsIgnoreCase(cs.getCommand()))
      return false;
    System.gc();
    getFrontEnd().sendToOutputArea("\nFree memory: " + Runtime.getRuntime().freeMemory() + " bytes\n");
    return true;
  }
}
