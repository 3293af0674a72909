package oracle.olap.awm.wizard.awimport;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.ui.wizard.WizardThread;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Imports the chosen cubes of the OLAP catalog into the workspace, off the event thread: the
 * workspace is created first when it does not exist (run when the import runs now, and written to
 * the script file when scripts are saved), then each cube is handed to importCube. A stop request
 * is honoured before the next cube. Progress goes to the processing page.
 */
public class ImportThread extends WizardThread
{
  public ImportThread(Connection conn, WorkspaceDO workspaceDO, Vector importCandidates,
                      ImportWizard wizard, PageProcessObjects page)
  {
    super("ImportThread");
    m_conn = conn;
    m_workspaceDO = workspaceDO;
    m_candidates = importCandidates;
    m_wizard = wizard;
    m_page = page;
  }

  /**
   * Asks the import to stop before its next cube.
   */
  public void stopImport()
  {
    m_stop = true;
  }

  public void run()
  {
    try
    {
      if (!m_workspaceDO.exists())
      {
        String command = "aw create " + m_workspaceDO.getQualifiedName();
        updateBannerLabel(m_workspaceDO.getQualifiedName());
        addToLog(command);
        m_script.append("exec dbms_aw.execute('").append(command.replace("'", "''")).append("');\n");
        if (m_wizard.getRunAWCreateNow())
          m_workspaceDO.create(m_conn);
      }
      boolean succeeded = true;
      for (int i = 0; i < m_candidates.size(); i++)
      {
        if (m_stop)
          throw new Exception(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
        ImportCandidate candidate = (ImportCandidate)m_candidates.get(i);
        updateBannerLabel(candidate.getDataObject().getName());
        if (!importCube(candidate))
          succeeded = false;
        updateProgress((i + 1) * 100 / m_candidates.size());
      }
      if (m_wizard.getRunAWCreateNow())
        m_conn.commit();
      saveScript();
      updateBannerLabel(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DONE_PROCESSING"));
      finish(succeeded);
    }
    catch (SQLException e)
    {
      displaySQLException(m_conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
      rollback();
      finish(false);
    }
    catch (Exception e)
    {
      addToLog(e.getMessage() == null ? e.toString() : e.getMessage());
      rollback();
      finish(false);
    }
  }

  /**
   * Stand-in: adding a catalog cube to the workspace, with its dimensions and composites, and
   * loading them from the catalog is the work of the database's OLAP engine, which is not
   * available here. This reports that the OLAP engine is not available to the page and marks the
   * candidate failed.
   */
  private boolean importCube(ImportCandidate candidate)
  {
    addToLog(OLAP_ENGINE_NOT_AVAILABLE + ": " + candidate.getDataObject().getName());
    candidate.setStatus(ImportCandidate.IMPORT_FAILED);
    return false;
  }

  private void saveScript() throws IOException
  {
    if (!m_wizard.getSaveAWCreateScripts() || m_wizard.getAWScriptFileName() == null)
      return;
    FileWriter writer = new FileWriter(m_wizard.getAWScriptFileName());
    try
    {
      writer.write(m_script.toString());
    }
    finally
    {
      writer.close();
    }
  }

  private void rollback()
  {
    try
    {
      m_conn.rollback();
    }
    catch (SQLException e)
    {
      addToLog(e.toString());
    }
  }

  private void finish(final boolean succeeded)
  {
    final String log = m_log.toString();
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (succeeded)
          m_page.importSucceeded(log);
        else
          m_page.importFailed(log);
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

  static final String OLAP_ENGINE_NOT_AVAILABLE = "The OLAP engine is not available";

  private final Connection m_conn;
  private final WorkspaceDO m_workspaceDO;
  private final Vector m_candidates;
  private final ImportWizard m_wizard;
  private final PageProcessObjects m_page;
  private final StringBuffer m_log = new StringBuffer();
  private final StringBuffer m_script = new StringBuffer();
  private volatile boolean m_stop = false;
}
