package oracle.express.olapi.data.full;

import oracle.olapi.data.cursor.CursorManager;

/**
 * A cursor manager that the server made in answer to a request of a definition manager. The
 * answer of the server is kept as the handle of the manager there.
 */
public abstract class BaseCursorManager implements CursorManager
{
  private final DefinitionManager m_DefinitionManager;
  private final String m_ServerHandle;
  private final long m_Options;
  /**
   * Closing only clears this flag; nothing is sent to the server.
   */
  private boolean m_Open = true;

  protected BaseCursorManager(DefinitionManager definitionManager, String serverHandle, long options)
  {
    m_DefinitionManager = definitionManager;
    // The whole answer to the request, shared by every manager made from that answer.
    m_ServerHandle = serverHandle;
    m_Options = options;
  }

  public final DefinitionManager getDefinitionManager()
  {
    return m_DefinitionManager;
  }

  public final String getServerHandle()
  {
    return m_ServerHandle;
  }

  public final long getOptions()
  {
    return m_Options;
  }

  public boolean isOpen()
  {
    return m_Open;
  }

  public void close()
  {
    m_Open = false;
  }
}
