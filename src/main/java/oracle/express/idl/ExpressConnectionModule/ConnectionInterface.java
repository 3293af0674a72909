package oracle.express.idl.ExpressConnectionModule;

import oracle.express.idl.ExpressModule.ExpressException;
import oracle.express.idl.ExpressModule.RemoteObjectClosedException;
import oracle.express.idl.ExpressOlapiDataSourceModule.DataProviderInterface;

/**
 * A connection of a session to the OLAP server.
 */
public interface ConnectionInterface
{
  /** The metadata interface of the database of the connection. */
  Object getDefaultDatabase() throws RemoteObjectClosedException, ExpressException;

  /** The interface to which the data provider sends its requests. */
  DataProviderInterface getDataProviderInterface();

  /**
   * Connections of ServerInterfaceStub reject any further generic call after close with
   * RemoteObjectClosedException.
   */
  void close();
}
