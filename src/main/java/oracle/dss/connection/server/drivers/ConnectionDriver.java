package oracle.dss.connection.server.drivers;

import java.util.Locale;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.security.SecurityDriverManager;

/**
 * A driver that connects to one kind of server (the OLAP database, the catalog ...): it
 * connects and disconnects with a bag of connection properties, hands out the objects of its
 * own model, and runs commands and expressions on the server.
 */
public interface ConnectionDriver
{
  public String getDriverType();

  public int connect() throws ConnectionException;

  public int disconnect() throws ConnectionException;

  public PropertyBag connect(PropertyBag connProps) throws ConnectionException;

  public PropertyBag disconnect(PropertyBag connProps) throws ConnectionException;

  public String getConnectionString();

  /**
   * connProps names the role of obj by one property, as Connection does with "ErrorHandler" and
   * "Locale".
   */
  public int setDriverSpecificObject(Object obj, PropertyBag connProps) throws ConnectionException;

  /**
   * ConnectionImpl asks with a bag holding one named property, such as "ORB" or "Transaction".
   */
  public Object getDriverSpecificObject(PropertyBag connProps) throws ConnectionException;

  public int removeDriverSpecificObjects(PropertyBag connProps) throws ConnectionException;

  public String executeCommand(String expression, PropertyBag connProps) throws ConnectionException;

  public Object evaluateExpression(String expression, PropertyBag connProps) throws ConnectionException;

  public Locale getLocale();

  public PropertyBag getConnectionPropertyBag() throws ConnectionException;

  public boolean isConnected();

  public void setSecurityDriverManager(SecurityDriverManager manager);

  /**
   * When this is not null, Connection.getRemoteConnection returns it in preference to the
   * connection's own object.
   */
  public Object getRemoteConnection();

  public void setRemoteConnection(Object connection);

  public PropertyBag getVersionInfo();

  public boolean getFeature(String featureName);
}
