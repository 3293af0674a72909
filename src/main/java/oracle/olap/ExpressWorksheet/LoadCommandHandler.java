package oracle.olap.ExpressWorksheet;

/**
 * The worksheet command LOAD classname, which adds the command handler of that class (a
 * BaseCommandHandler with a public no-argument constructor) to the worksheet.
 */
public class LoadCommandHandler extends BaseCommandHandler
{
  public String toString()
  {
    return "LOAD command handler";
  }

  public boolean doHandle(CommandString cs)
  {
    if (!"LOAD".equalsIgnoreCase(cs.getCommand()))
      return false;
    String className = cs.getArg(1);
    if (className == null)
    {
      getFrontEnd().sendToOutputArea("\nLOAD needs the class name of a command handler.\n");
      return true;
    }
    boolean loaded;
    try
    {
      loaded = getFrontEnd().loadCommandHandler(Class.forName(className));
    }
    catch (ClassNotFoundException e)
    {
      loaded = false;
    }
    getFrontEnd().sendToOutputArea(loaded ? "\nLoaded " + className + ".\n"
                                          : "\nCould not load " + className + ".\n");
    return true;
  }
}
