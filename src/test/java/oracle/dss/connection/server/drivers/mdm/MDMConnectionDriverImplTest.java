/*
 * Expects connect to throw ConnectionException when the property bag holds neither a locale nor a
 * connection.
 */
package oracle.dss.connection.server.drivers.mdm;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.metadataUtil.PropertyBag;

import org.junit.Test;

public class MDMConnectionDriverImplTest
{
  @Test(expected = ConnectionException.class)
  public void connectingWithoutALocaleOrAConnectionReportsTheMissingConnection() throws Exception
  {
    new MDMConnectionDriverImpl().connect(new PropertyBag());
  }
}
