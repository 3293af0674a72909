package oracle.olap.ExpressWorksheet;

/**
 * The worksheet command EXIT. Ends the worksheet, as its Exit menu item does.
 */
public class ExitCommandHandler extends BaseCommandHandler
{
  public String toString()
  {
    return "EXIT command handler";
  }

  public boolean doHandle(CommandString cs)
  {
    if (!"EXIT".equalsIgnoreCase(cs.getCommand()))
      return false;
    getFrontEnd().performExit();
    return true;
  }
}
