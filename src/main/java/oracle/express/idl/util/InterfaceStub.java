package oracle.express.idl.util;

/**
 * The client side of an interface of the server. It keeps the settings of the calls and the
 * version that the server reported.
 */
public class InterfaceStub
{
  private final RpcProperties m_RpcProperties;
  private final String m_ServerVsnnum;

  /**
   * Both values are final and kept as given. EngineConnection takes those of its stub.
   */
  protected InterfaceStub(RpcProperties rpcProperties, String serverVsnnum)
  {
    m_RpcProperties = rpcProperties;
    m_ServerVsnnum = serverVsnnum;
  }

  public RpcProperties getRpcProperties()
  {
    return m_RpcProperties;
  }

  /** The version of the server, as it reported it, for example 12.2.0.0.0. */
  public String getServerVsnnum()
  {
    return m_ServerVsnnum;
  }
}
