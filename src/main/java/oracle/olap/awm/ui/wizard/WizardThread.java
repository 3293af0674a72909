package oracle.olap.awm.ui.wizard;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;

/**
 * The work a wizard runs once it is finished, off the event thread; it reports to the wizard's
 * progress page through its log and banner.
 */
public abstract class WizardThread extends Thread
{
  protected WizardThread(String name)
  {
    super(name);
  }

  /**
   * Adds an entry to the log the progress page shows.
   */
  public abstract void addToLog(String text);

  /**
   * Shows the text as the progress page's banner.
   */
  public abstract void updateBannerLabel(String text);

  /**
   * Reports a failed statement: the banner, then the database's message and the OLAP engine's
   * error text, where it has one, in the log.
   */
  protected void displaySQLException(Connection conn, SQLException e, String banner)
  {
    // Logged with its stack trace under the thread's name.
    Logger.logError(getName(), e);
    updateBannerLabel(banner);
    addToLog(MiscUtils.getGlobalisedErrorMessageFromException(e));
    // Without a connection there is no engine text. Blank engine text is left out of the log.
    String engineError = conn == null ? null : AwUtils.executeDMLToGetPLSQLErr(conn);
    if (engineError != null && engineError.trim().length() > 0)
      addToLog(engineError);
  }
}
