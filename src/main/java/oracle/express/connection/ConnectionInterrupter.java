/*
 * Sends the server an empty Interrupt request through the connection's data provider interface.
 * Errors the call reports are rethrown as the OLAP API's unchecked exceptions.
 */
package oracle.express.connection;

import oracle.express.ExpressServerException;
import oracle.express.ObjectClosedException;
import oracle.express.UnexpectedException;
import oracle.express.idl.ExpressConnectionModule.ConnectionInterface;
import oracle.express.idl.ExpressModule.ExpressException;
import oracle.express.idl.ExpressModule.RemoteObjectClosedException;
import oracle.express.idl.ExpressOlapiDataSourceModule.DataProviderInterface;
import oracle.express.idl.util.InterfaceStub;
import oracle.express.idl.util.WstringHolder;
import oracle.express.idl.util.XMLWriter;

/**
 * Interrupts the task that the server runs for a connection: it sends the server an Interrupt
 * request, after which the running request ends with a task-interrupted error.
 */
public class ConnectionInterrupter
{
  private static final String HEADER = "<?xml version=\"1.0\" encoding=\"UTF-16\"?>";

  private final ConnectionInterface m_Connection;

  public ConnectionInterrupter(ConnectionInterface connection)
  {
    m_Connection = connection;
  }

  public void interrupt()
  {
    DataProviderInterface dpi = m_Connection.getDataProviderInterface();
    // The cast needs the data provider interface to be an InterfaceStub, as EngineConnection is.
    XMLWriter request = new XMLWriter((InterfaceStub)dpi, HEADER);
    request.beginElement("Interrupt");
    request.endElement();
    try
    {
      // The answer goes into a new holder that is never read, so only success or failure counts.
      dpi.generic("Interrupt", request, new WstringHolder());
    }
    catch (ExpressException e)
    {
      throw new ExpressServerException(e);
    }
    catch (RemoteObjectClosedException e)
    {
      throw new ObjectClosedException(e.toString());
    }
    catch (Exception e)
    {
      // This catch comes after the two specific ones; placed first, it would take those errors as
      // unexpected.
      throw new UnexpectedException(e.toString());
    }
  }
}
