// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// An error log that writes to the servlet context's log.
package oracle.cabo.share.error;

import javax.servlet.ServletContext;

public class ServletErrorLog extends ErrorLog
{
  private final ServletContext _context;

  public ServletErrorLog(ServletContext context)
  {
    super(ServletErrorLog.class.getName());
    _context = context;
  }

  public void logMessage(String message)
  {
    _context.log(message);
  }

  public void logError(Throwable error)
  {
    _context.log(String.valueOf(error), error);
  }

  public void logError(String message)
  {
    _context.log(message);
  }

  public void logError(String message, Throwable error)
  {
    _context.log(message, error);
  }
}
