package oracle.olap.awm.wizard.refresh;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.SwingUtilities;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.wizard.WizardThread;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Refreshes the workspace from the OLAP catalog, off the event thread: the cubes of the create
 * list are first added to the workspace, then for each cube to refresh its chosen dimensions and
 * the cube itself are loaded through load specifications of the DBMS_AWM package, which are
 * dropped again afterwards. The statements are written to the script file when scripts are saved,
 * and run when the refresh runs now. Progress goes to the processing page.
 */
public class RefreshThread extends WizardThread
{
  public RefreshThread(Connection conn, RefreshWizard wizard, Vector refreshList, Vector addList,
                       RefreshPageProcessObjects page)
  {
    super("RefreshThread");
    m_conn = conn;
    m_wizard = wizard;
    m_refreshList = refreshList;
    m_addList = addList;
    m_page = page;
  }

  /**
   * Asks the refresh to stop before its next statement.
   */
  public void stopRefresh()
  {
    m_stop = true;
  }

  public void run()
  {
    WorkspaceDO aw = m_wizard.getWorkspaceDO();
    int total = m_addList.size() + m_refreshList.size();
    int done = 0;
    RefreshCandidate candidate = null;
    try
    {
      for (int i = 0; i < m_addList.size(); i++)
      {
        candidate = (RefreshCandidate)m_addList.get(i);
        CubeDO cube = (CubeDO)candidate.getDataObject();
        updateBannerLabel(cube.getName());
        call("dbms_awm.create_awcube", cube.getOwner(), cube.getName(), aw.getOwner(), aw.getName(),
             m_wizard.getTargetCubeName(cube.getName()));
        candidate.setStatus(RefreshCandidate.REFRESH_SUCCEEDED);
        updateProgress(++done, total);
      }
      for (int i = 0; i < m_refreshList.size(); i++)
      {
        candidate = (RefreshCandidate)m_refreshList.get(i);
        CubeDO cube = (CubeDO)candidate.getDataObject();
        String target = m_wizard.getTargetCubeName(cube.getName());
        updateBannerLabel(target);
        Vector dims = m_wizard.getDimRefreshListHashtable() == null ? null
                      : (Vector)m_wizard.getDimRefreshListHashtable().get(target);
        for (int d = 0; dims != null && d < dims.size(); d++)
        {
          String dim = (String)dims.get(d);
          String spec = "AWM_DIMLOAD_" + d;
          call("dbms_awm.create_awdimload_spec", spec, aw.getOwner(), dim, "FULL_LOAD");
          call("dbms_awm.refresh_awdimension", aw.getOwner(), aw.getName(), dim, spec);
          call("dbms_awm.delete_awdimload_spec", spec, aw.getOwner(), dim);
        }
        String spec = "AWM_CUBELOAD";
        call("dbms_awm.create_awcubeload_spec", spec, cube.getOwner(), cube.getName(), "LOAD_DATA");
        call("dbms_awm.refresh_awcube", aw.getOwner(), aw.getName(), target, spec);
        call("dbms_awm.delete_awcubeload_spec", spec, cube.getOwner(), cube.getName());
        candidate.setStatus(RefreshCandidate.REFRESH_SUCCEEDED);
        updateProgress(++done, total);
      }
      if (m_wizard.getRunAWRefreshNow())
        m_conn.commit();
      saveScript();
      updateBannerLabel(ResourceUtils.getString("REFRESH_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.DONE_PROCESSING"));
      finish(true);
    }
    catch (SQLException e)
    {
      if (candidate != null)
        candidate.setStatus(RefreshCandidate.REFRESH_FAILED);
      displaySQLException(m_conn, e, ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.BANNER.EXCEPTION"));
      rollback();
      finish(false);
    }
    catch (Exception e)
    {
      if (candidate != null)
        candidate.setStatus(RefreshCandidate.REFRESH_FAILED);
      addToLog(e.getMessage() == null ? e.toString() : e.getMessage());
      rollback();
      finish(false);
    }
  }

  /**
   * Logs the statement, adds it to the script and, when the refresh runs now, runs it with its
   * arguments bound.
   */
  private void call(String procedure, String... arguments) throws Exception
  {
    if (m_stop)
      throw new Exception(ResourceUtils.getString("IMPORT_WIZARD.PAGE.PROCESS_OBJECTS.CANCELLED_LOG_ENTRY"));
    StringBuilder text = new StringBuilder("exec ").append(procedure).append("(");
    StringBuilder sql = new StringBuilder("begin ").append(procedure).append("(");
    for (int i = 0; i < arguments.length; i++)
    {
      text.append(i == 0 ? "'" : ", '").append(arguments[i].replace("'", "''")).append("'");
      sql.append(i == 0 ? "?" : ", ?");
    }
    text.append(");");
    sql.append("); end;");
    m_script.append(text).append('\n');
    addToLog(text.toString());
    if (!m_wizard.getRunAWRefreshNow())
      return;
    CallableStatement statement = m_conn.prepareCall(sql.toString());
    try
    {
      for (int i = 0; i < arguments.length; i++)
        statement.setString(i + 1, arguments[i]);
      statement.execute();
    }
    finally
    {
      statement.close();
    }
  }

  private void saveScript() throws IOException
  {
    if (!m_wizard.getSaveAWRefreshScripts() || m_wizard.getAWScriptFileName() == null)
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
          m_page.refreshFailed(log);
      }
    });
  }

  private void updateProgress(int done, int total)
  {
    final int percent = total == 0 ? 100 : done * 100 / total;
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

  private final Connection m_conn;
  private final RefreshWizard m_wizard;
  private final Vector m_refreshList;
  private final Vector m_addList;
  private final RefreshPageProcessObjects m_page;
  private final StringBuffer m_log = new StringBuffer();
  private final StringBuffer m_script = new StringBuffer();
  private volatile boolean m_stop = false;
}
