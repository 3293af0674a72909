package oracle.sysman.emSDK.client.util.printComponent;

/**
 * Something a WebApplication prints in a print job of its own: it draws itself on the job's
 * graphics and is told when that fails.
 */
public interface Printable
{
  public String getTitle();

  /**
   * A PrintJobException thrown here is handed back through setException.
   */
  public boolean doPrint(PrintGraphics g) throws PrintJobException;

  public void setException(PrintJobException e);
}
