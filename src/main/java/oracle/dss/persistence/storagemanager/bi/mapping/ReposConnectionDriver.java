/*
 * Opens a repository JDBC connection for the security layer. Credentials come from the user_name
 * and password parameters; if either is missing, the gap is filled from the Username and Password
 * properties of a file named by the DAD (default repos.dad), looked up first as a class-loader
 * resource and then as a file path. The URL is the jdbcurl parameter if given, otherwise
 * jdbc:oracle:<drivertype, default oci8>:@ followed by the service parameter or a connect
 * descriptor built from hostname, port and sid. Each connect registers a new OracleDriver and
 * keeps only the latest in m_ora, which disconnect deregisters before closing the connection.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import oracle.dss.persistence.PSRUtilities;
import oracle.dss.security.BIExceptionHelper;
import oracle.dss.security.BISecurityException;
import oracle.dss.security.BIUser;
import oracle.dss.security.ConnectionProvider;
import oracle.dss.security.DAD;
import oracle.jdbc.OracleDriver;

public class ReposConnectionDriver implements ConnectionProvider
{
    private BIExceptionHelper m_exceptionHelper = new BIExceptionHelper();
    private OracleDriver m_ora = null;
    public ReposConnectionDriver()
    {
    }

    public Object connect(Hashtable parameters) throws BISecurityException
    {
        Connection anonConn = null;
        try
        {

            String username = (String) parameters.get("user_name");
            String password = (String) parameters.get("password");

            // The properties file is read only when a credential is missing, and each value from
            // the file fills only the credential the parameters left null.
            if (username == null || password == null)
            {
                InputStream ins = null;
                String fileName = null;
                DAD dad = (DAD) parameters.get("dad");
                if (dad != null && dad.getFileName() != null)
                    fileName = dad.getFileName();
                else
                    fileName = "repos.dad";
                
                ClassLoader loaderObj = null;
                // The DAD's class loader is preferred; the thread context class loader is the
                // fallback.
                if (dad != null && dad.getClassLoader() != null)
                     loaderObj = dad.getClassLoader().getClassLoader();
                if (loaderObj == null) loaderObj = Thread.currentThread().getContextClassLoader();
                // ClassLoader.getResourceAsStream takes names without a leading slash, so one is
                // stripped before the lookup.
                if(fileName.startsWith("/"))
                	fileName = fileName.substring(1);
                ins = loaderObj.getResourceAsStream(fileName);
                if ( ins == null )
                {
                    // When no resource is found, the same name is opened as a file relative to the
                    // working directory; a missing file throws and ends up in the generic catch.
                    ins = new FileInputStream(fileName);
                }
                if (ins != null) {
                    Properties p = new Properties();
                    p.load(ins);
                    if (username == null)
                        if (p.getProperty("Username") != null) username = p.getProperty("Username");
                    if (password == null)
                        if (p.getProperty("Password") != null) password = p.getProperty("Password");
                    ins.close(); ins = null;
                }
            }
            // A missing "user" entry makes getName throw NullPointerException, which the generic
            // catch turns into a BISecurityException.
            BIUser currentUser = (BIUser)parameters.get("user");
            String currentUserName = currentUser.getName();
            // Empty strings are rejected here as well as nulls.
            if ( username == null || username.length() == 0 ||
                 password == null || password.length() == 0 )
            {
                // message - dad does not contain username/password or
                // not populated in parameter map for schema provider
                // transaction aborted
                throw m_exceptionHelper.createSecurityException("17254",null);
            }
            if ( currentUserName == null || currentUserName.length() == 0 )
            {
                // message - user must be set for tx and transaction
                // aborted
                throw m_exceptionHelper.createSecurityException("17255",null);
            }
            // A new driver is registered on every call, and m_ora keeps only the most recent one.
            m_ora = new oracle.jdbc.OracleDriver();
            DriverManager.registerDriver(m_ora);
            if (parameters.get("jdbcurl") == null) {
            	String serviceName = null;
            	if ((serviceName = (String)parameters.get("service")) == null) {
	                StringBuffer sb = new StringBuffer();
	                // For hostname h, port 1521 and sid s this gives
	                // "(DESCRIPTION=(ADDRESS=(HOST=h)(PROTOCOL=tcp)(PORT=1521))(CONNECT_DATA=(SID=s)))".
	                sb.append("(DESCRIPTION=(ADDRESS=(HOST=")
	                  .append(parameters.get("hostname"))
	                  .append(")(PROTOCOL=tcp)(PORT=")
	                  .append(parameters.get("port"))
	                  .append("))(CONNECT_DATA=(SID=")
	                  .append(parameters.get("sid"))
	                  .append(")))");
	                serviceName = sb.toString();
	                sb = null;
            	}
                String driverType = (String) parameters.get("drivertype");
                if ( driverType == null ) {
                  // With no drivertype, the oci8 driver type goes into the URL.
                  anonConn = DriverManager.getConnection("jdbc:oracle:oci8:@"+serviceName,
                    username,password);
                } else
                anonConn = DriverManager.getConnection("jdbc:oracle:"+driverType+":@"+serviceName,
                 username,password);
            } else {
              String jdbcURL = (String) parameters.get("jdbcurl");
              anonConn = DriverManager.getConnection(jdbcURL,username,password);
            }
        }
      catch (SQLException se)
        {
        String errorMessage = se.getLocalizedMessage();
        // When the message lacks an ORA- prefix and the vendor code is non-zero, the code, padded
        // with '0' to five characters by PSRUtilities.padString, is put in front as "ORA-<code> ".
        if (!errorMessage.startsWith("ORA-") && se.getErrorCode() != 0) {
            errorMessage = "ORA-"+PSRUtilities.padString(Integer.toString(se.getErrorCode()),'0',5)+" "+errorMessage;
        }
        throw new BISecurityException(errorMessage,se);
        }
      catch (Exception e)
        {
        // Other failures keep the original exception as the cause.
        throw new BISecurityException(e.getLocalizedMessage(),e);
        }
      return anonConn;
    }
    
    public void disconnect(Object dbc) throws BISecurityException
    {
        try {
            // Only the driver from the latest connect is deregistered, before the connection
            // passed in is closed.
            if (m_ora != null)
                DriverManager.deregisterDriver(m_ora);
            ((Connection)dbc).close();
        }
      catch (Exception e)
        {
        throw new BISecurityException(e.getLocalizedMessage(),null);
        }
    }
}
