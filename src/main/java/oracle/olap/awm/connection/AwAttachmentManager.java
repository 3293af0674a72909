package oracle.olap.awm.connection;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Keeps, for the current connection, the mode each analytic workspace is attached in and which
 * workspaces hold updates that are not yet committed. Modes are -1 not attached, 0 read only,
 * 1 read/write, 2 read/write exclusive and 3 multi-writer. Workspaces are known by the name their callers give.
 */
public class AwAttachmentManager
{
  public static final int NOT_ATTACHED = -1;
  public static final int READ_ONLY = 0;
  public static final int READ_WRITE = 1;
  public static final int READ_WRITE_EXCLUSIVE = 2;
  public static final int MULTI = 3;

  /**
   * Indexed by mode 0 to 3, so only an attached mode can be turned into a keyword.
   */
  private static final String[] MODE_KEYWORDS = { "ro", "rw", "rwx", "multi" };

  private static AwAttachmentManager s_instance = null;

  /**
   * Keys are upper-cased names, for the current connection only.
   */
  private final Map<String, Integer> m_modes = new HashMap<String, Integer>();
  /**
   * Insertion order is the order commits run in and the order names appear in the confirmation
   * message.
   */
  private final Map<String, WorkspaceDO> m_dirty = new LinkedHashMap<String, WorkspaceDO>();

  public static synchronized AwAttachmentManager getInstance()
  {
    if (s_instance == null)
      s_instance = new AwAttachmentManager();
    return s_instance;
  }

  /**
   * Forgets every attachment and pending update; called when a new connection is made.
   */
  public synchronized void initialiseForNewConnection()
  {
    m_modes.clear();
    m_dirty.clear();
  }

  public int getAttachmentMode(WorkspaceDO ws)
  {
    // The workspace is looked up by its qualified name; the WorkspaceDO itself is not used as a
    // key.
    return getAttachmentMode(ws, ws.getQualifiedName());
  }

  public synchronized int getAttachmentMode(WorkspaceDO ws, String name)
  {
    // Names match regardless of case, and a null name maps to "".
    Integer mode = m_modes.get(key(name));
    return mode == null ? NOT_ATTACHED : mode.intValue();
  }

  public synchronized void setAttachmentMode(WorkspaceDO ws, String name, int mode)
  {
    // Not attached is stored by removing the entry, so an absent name means -1.
    if (mode == NOT_ATTACHED)
      m_modes.remove(key(name));
    else
      m_modes.put(key(name), Integer.valueOf(mode));
  }

  /**
   * Attaches the workspace in the mode asked for. A workspace already attached in that mode, or
   * in a stronger one of read only, read/write and read/write exclusive, is left as it is; one
   * attached otherwise is detached first.
   */
  public void attach(Connection conn, WorkspaceDO ws, String name, int mode) throws SQLException
  {
    int current = getAttachmentMode(ws, name);
    // Example: attached rwx (2) and asked for rw (1), the workspace stays as it is; attached ro
    // (0) and asked for rw (1), it is detached and attached again. MULTI is never stronger or
    // weaker than another mode, so moving to or from it always reattaches unless the modes are
    // equal.
    if (current == mode || (current != NOT_ATTACHED && current < MULTI && mode < MULTI && current >= mode))
      return;
    if (current != NOT_ATTACHED)
      detach(conn, ws, name, false);
    // The name is put into the DML text as given.
    AwUtils.executeDML(conn, "aw attach " + name + " " + MODE_KEYWORDS[mode]);
    // Recorded only after the attach succeeds; if it fails, the earlier detach has already
    // recorded the workspace as not attached.
    setAttachmentMode(ws, name, mode);
  }

  /**
   * Detaches the workspace; with update, its changes are first written to the transaction, which
   * leaves it with updates to commit.
   */
  public void detach(Connection conn, WorkspaceDO ws, String name, boolean update)
    throws SQLException
  {
    if (update)
      update(conn, ws, name, true);
    AwUtils.executeDML(conn, "aw detach " + name);
    setAttachmentMode(ws, name, NOT_ATTACHED);
  }

  /**
   * Writes the workspace's changes to the transaction; with markDirty the workspace is then
   * listed as holding updates to commit.
   */
  public void update(Connection conn, WorkspaceDO ws, String name, boolean markDirty)
    throws SQLException
  {
    AwUtils.executeDML(conn, "update " + name);
    if (markDirty)
      setWorkspaceToDirty(ws, name, getAttachmentMode(ws, name));
  }

  /**
   * Lists the workspace as holding updates to commit, attached in the given mode (-1 keeps the
   * mode known so far).
   */
  public synchronized void setWorkspaceToDirty(WorkspaceDO ws, String name, int mode)
  {
    // Marking again replaces the WorkspaceDO but keeps the workspace's place in the commit order.
    m_dirty.put(key(name), ws);
    if (mode != NOT_ATTACHED)
      setAttachmentMode(ws, name, mode);
  }

  public synchronized void setWorkspaceToUnDirty(WorkspaceDO ws, String name)
  {
    m_dirty.remove(key(name));
  }

  public synchronized boolean isDirty()
  {
    return !m_dirty.isEmpty();
  }

  public synchronized boolean areUpdatesPending()
  {
    // Gives the same answer as isDirty.
    return !m_dirty.isEmpty();
  }

  public synchronized boolean areUpdatesPending(WorkspaceDO ws, String name)
  {
    return m_dirty.containsKey(key(name));
  }

  /**
   * Whether the workspace holds changes the engine has not written, such as those the worksheet
   * made outside this manager.
   */
  public boolean isAWDirtyFromWorksheet(Connection conn, String name)
  {
    try
    {
      String out = AwUtils.executeDMLGetOutput(conn, "show aw(changed '" + name + "')");
      // Only "yes", with spaces trimmed and case ignored, counts as changed; any other output, or
      // a SQL error, counts as unchanged.
      return out != null && out.trim().equalsIgnoreCase("yes");
    }
    catch (SQLException e)
    {
      Logger.logError("AwAttachmentManager.isAWDirtyFromWorksheet", e);
      return false;
    }
  }

  /**
   * Asks whether the updates not yet committed may be lost; true when the user agrees.
   */
  public boolean confirmLoseOutstandingUpdates()
  {
    String names;
    synchronized (this)
    {
      // Names are copied under the lock and the dialog is shown outside it, so the dialog does not
      // hold the lock the commit thread needs.
      names = String.join(", ", m_dirty.keySet());
    }
    int answer = MiscUtils.showConfirmMessage(
        ResourceUtils.getString("AW_ATTACHMENT_MANAGER.OUTSTANDING_UPDATES.TEXT", names),
        ResourceUtils.getString("AW_ATTACHMENT_MANAGER.OUTSTANDING_UPDATES.TITLE"));
    // Every answer but Yes, closing the dialog included, gives false.
    return answer == JOptionPane.YES_OPTION;
  }

  /**
   * Asks whether the changes of the workspace are to be committed; gives the answer, NO_OPTION
   * (1) when they are to be rolled back.
   */
  public int confirmRollbackWorkspace(WorkspaceDO ws, String name)
  {
    return MiscUtils.showConfirmMessage(
        ResourceUtils.getString("AW_ATTACHMENT_MANAGER.OUTSTANDING_UPDATES.TEXT2", name),
        ResourceUtils.getString("AW_ATTACHMENT_MANAGER.OUTSTANDING_UPDATES.TITLE"));
  }

  /**
   * Writes and commits the workspace's changes in a thread of its own.
   */
  public void updateWorkspaceInThread(final WorkspaceDO ws, final String name)
  {
    final List<String> names = new ArrayList<String>();
    // The key form, because the commit thread looks m_dirty up by key.
    names.add(key(name));
    // Marked dirty before the thread starts so that the thread finds it; -1 keeps the known mode.
    setWorkspaceToDirty(ws, name, NOT_ATTACHED);
    startCommit(names);
  }

  /**
   * Writes and commits the changes of every workspace that holds some, in a thread of its own.
   */
  public void updateAllWorkspacesInThread()
  {
    List<String> names;
    synchronized (this)
    {
      // A snapshot taken under the lock: workspaces marked after this point are not part of this
      // commit.
      names = new ArrayList<String>(m_dirty.keySet());
    }
    startCommit(names);
  }

  private void startCommit(final List<String> names)
  {
    Thread thread = new Thread("AwAttachmentManager.commit")
    {
      public void run()
      {
        for (String name : names)
        {
          WorkspaceDO ws;
          synchronized (AwAttachmentManager.this)
          {
            // Looked up again under the lock, so a workspace unmarked since the list was taken is
            // skipped.
            ws = m_dirty.get(name);
          }
          if (ws == null)
            continue;
          try
          {
            ws.endTransaction();
            // Unmarked only after endTransaction succeeds; after a failure it stays listed as
            // holding updates.
            setWorkspaceToUnDirty(ws, name);
          }
          catch (final SQLException e)
          {
            Logger.logError("AwAttachmentManager.commit", e);
            // The error is shown on the event thread, since this code runs on the commit thread.
            MiscUtils.invokeInEventThreadLater(new Runnable()
            {
              public void run()
              {
                MiscUtils.showError(e);
              }
            });
          }
        }
      }
    };
    thread.start();
  }

  private static String key(String name)
  {
    // Upper-cased so names differing only in case are one workspace; null becomes "".
    return name == null ? "" : name.toUpperCase();
  }
}
