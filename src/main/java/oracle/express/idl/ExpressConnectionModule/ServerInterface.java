package oracle.express.idl.ExpressConnectionModule;

import java.util.Locale;
import java.util.Properties;

import oracle.express.idl.ExpressModule.ExpressException;

/**
 * The interface of the OLAP server reached through a database connection. A session opens a
 * connection of the server through it.
 */
public interface ServerInterface
{
  /**
   * ServerInterfaceStub uses neither props nor locale. A connection takes the stub's service name
   * and settings.
   */
  ConnectionInterface openConnection(Properties props, Locale locale) throws ExpressException;
}
