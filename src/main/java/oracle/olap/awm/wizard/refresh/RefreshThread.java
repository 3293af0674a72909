package oracle.olap.awm.wizard.refresh;

import java.sql.Connection;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.wizard.WizardThread;
import oracle.olap.awm.wizard.awimport.ImportThread;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Refreshes the workspace from the OLAP catalog, off the event thread: each cube of the create
 * list, then each cube of the refresh list, is handed to refreshCube, and progress goes to the
 * processing page. A stop request is honoured before the next cube.
 */
public class RefreshThread extends WizardThread
{
  /**
   * The wizard's options are not read.
   */
  public RefreshThread(Connection conn, RefreshWizard wizard, Vector refreshList, Vector addList,
                       RefreshPageProcessObjects page)
  {
    // Only the connection, the lists and the page are kept.
    super("RefreshThread");
    m_conn = conn;
    m_refreshList = refreshList;
    m_addList = addList;
    m_page = page;
  }

  /**
   * Asks the refresh to stop before its next cube.
   */
  public void stopRefresh()
  {
    m_stop = true;
  }

  public void run()
  {
    // The create list comes before the refresh list. A copy is walked, so the callers' Vectors are
    // left as they are.
    Vector candidates = new Vector(m_addList);
    candidates.addAll(m_refreshList);
    boolean succeeded = true;
    for (int i = 0; i < candidates.size(); i++)
    {
      // The flag is read only between cubes, so a cube already started runs to its end. A stop
      // ends the run as failed, after a cancelled entry in the log.
      if (m_stop)
      {
        addToLog(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
        finish(false);
        return;
      }
      RefreshCandidate candidate = (RefreshCandidate)candidates.get(i);
      updateBannerLabel(candidate.getDataObject().getName());
      // A failed cube does not end the run. It only makes the overall result a failure.
      if (!refreshCube(candidate))
        succeeded = false;
      // Multiplying before dividing keeps small lists from rounding to 0. For example, 3 cubes
      // give 33, 66 and 100. With no candidates the loop never runs, so there is no division by
      // zero.
      updateProgress((i + 1) * 100 / candidates.size());
    }
    updateBannerLabel(ResourceUtils.getString("REFRESH_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DONE_PROCESSING"));
    finish(succeeded);
  }

  /**
   * Brings the candidate's workspace in line with its catalog cube: what the workspace lacks of
   * the cube, its dimensions and measures, is made (see ImportThread.addCatalogCube).
   */
  private boolean refreshCube(RefreshCandidate candidate)
  {
    StringBuffer log = new StringBuffer();
    boolean done = ImportThread.addCatalogCube(m_conn, candidate.getWorkspaceDO(),
                                               (CubeDO)candidate.getDataObject(), log);
    // When the import logs nothing, the cube's name stands as its entry.
    addToLog(log.length() == 0 ? candidate.getDataObject().getName() : log.toString());
    candidate.setStatus(done ? RefreshCandidate.REFRESH_SUCCEEDED : RefreshCandidate.REFRESH_FAILED);
    return done;
  }

  private void finish(final boolean succeeded)
  {
    // The log is copied to a String here, so the event thread gets a fixed text.
    final String log = m_log.toString();
    // The page is touched only on the event thread, through invokeLater, because run() works off
    // it.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (succeeded)
          m_page.importSucceeded(log);
        else
          m_page.refreshFailed(log);
      }
    });
  }

  private void updateProgress(final int percent)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_page.updateUI(null, null, percent, null);
      }
    });
  }

  public void addToLog(String text)
  {
    // This ensures every log entry ends in a newline.
    final String line = text.endsWith("\n") ? text : text + "\n";
    m_log.append(line);
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_page.updateUI(null, null, -1, line);
      }
    });
  }

  public void updateBannerLabel(final String text)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_page.updateUI(text, null, -1, null);
      }
    });
  }

  private final Connection m_conn;
  private final Vector m_refreshList;
  private final Vector m_addList;
  private final RefreshPageProcessObjects m_page;
  private final StringBuffer m_log = new StringBuffer();
  /**
   * volatile makes a stop set from the event thread visible to this thread.
   */
  private volatile boolean m_stop = false;
}
