package oracle.express.idl.util;

import java.util.Properties;

/**
 * The settings of the calls to the server, read from the properties of the data provider. The
 * RpcCompression property gives the compression level, 0 for none.
 */
public class RpcProperties
{
  public static final String RPC_COMPRESSION = "RpcCompression";

  private final long m_Compression;

  public RpcProperties(Properties props)
  {
    String value = (null == props) ? null : props.getProperty(RPC_COMPRESSION);
    // No properties, or no RpcCompression property, means level 0. A value that is not a whole
    // number throws NumberFormatException.
    m_Compression = (null == value) ? 0 : Long.parseLong(value.trim());
  }

  public long getRpcCompression()
  {
    return m_Compression;
  }
}
