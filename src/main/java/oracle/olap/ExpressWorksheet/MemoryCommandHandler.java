package oracle.olap.ExpressWorksheet;

/**
 * The worksheet command MEMORY. Shows the memory of the worksheet's Java machine.
 */
public class MemoryCommandHandler extends BaseCommandHandler
{
  public String toString()
  {
    return "MEMORY command handler";
  }

  public boolean doHandle(CommandString cs)
  {
    if (!"MEMORY".equalsIgnoreCase(cs.getCommand()))
      return false;
    Runtime rt = Runtime.getRuntime();
    getFrontEnd().sendToOutputArea("\nTotal memory: " + rt.totalMemory() + " bytes, free memory: "
                                   + rt.freeMemory() + " bytes, maximum: " + rt.maxMemory()
                                   + " bytes\n");
    return true;
  }
}
