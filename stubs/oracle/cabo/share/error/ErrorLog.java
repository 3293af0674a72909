// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Logs the messages and errors of rendering.
package oracle.cabo.share.error;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ErrorLog
{
  private final Logger _logger;

  public ErrorLog(String name)
  {
    _logger = Logger.getLogger(name);
  }

  public void logMessage(String message)
  {
    _logger.info(message);
  }

  // Logs the message and the error; a level above 0 marks a warning, 0 an error.
  public void log(String message, Throwable error, int level)
  {
    _logger.log((level > 0) ? Level.INFO : Level.WARNING, message, error);
  }

  public void logError(Throwable error)
  {
    _logger.log(Level.WARNING, String.valueOf(error), error);
  }

  public void logError(String message)
  {
    _logger.warning(message);
  }

  public void logError(String message, Throwable error)
  {
    _logger.log(Level.WARNING, message, error);
  }
}
