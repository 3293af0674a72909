/*
 * Opens repository connections through the thin JDBC driver for the security layer. Missing
 * credentials are read from the DAD-named properties file in the same way as the other connection
 * provider. The URL is always jdbc:oracle:thin:@ followed by the service parameter or a descriptor
 * built from hostname, port and sid. One OracleDriver is registered for the class, kept in a
 * static field, and shared by every instance and call, so disconnect only closes the connection.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;
import java.util.Properties;

import oracle.dss.security.BIExceptionHelper;
import oracle.dss.security.BISecurityException;
import oracle.dss.security.BIUser;
import oracle.dss.security.ConnectionProvider;
import oracle.dss.security.DAD;
import oracle.jdbc.OracleDriver;

public class ReposThinConnectionDriver implements ConnectionProvider
{
    private BIExceptionHelper m_exceptionHelper = new BIExceptionHelper();
    /**
     * Shared across all instances; set once under the class lock and never deregistered here.
     */
    private static OracleDriver s_driver = null;
    public ReposThinConnectionDriver()
    {
    }

    public Object connect(Hashtable parameters) throws BISecurityException
    {
        Connection anonConn = null;
        try
        {

            String username = (String)parameters.get("user_name");
            String password = (String)parameters.get("password");
            // The file is consulted only when a parameter is missing, and it fills only the null
            // credential.
            if ( username == null || password == null )
            {
                InputStream ins = null;
                String fileName = null;
                DAD dad = (DAD)parameters.get("dad");
                if (dad != null && dad.getFileName() != null)
                    fileName = dad.getFileName();
                else
                    fileName = "repos.dad";
                
                ClassLoader loaderObj = null;
                if (dad != null && dad.getClassLoader() != null)
                     loaderObj = dad.getClassLoader().getClassLoader();
                if (loaderObj == null) loaderObj = Thread.currentThread().getContextClassLoader();
                // ClassLoader.getResourceAsStream expects no leading slash, so one is removed
                // first.
                if(fileName.startsWith("/"))
                	fileName = fileName.substring(1);
                ins = loaderObj.getResourceAsStream(fileName);
                if ( ins == null )
                {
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
            BIUser currentUser = (BIUser)parameters.get("user");
            String currentUserName = currentUser.getName();
            // Only null credentials are rejected here, so empty strings reach getConnection.
            if ( username == null || password == null )
            {
                // message - dad does not contain username/password or
                // not populated in parameter map for schema provider
                // transaction aborted
                throw m_exceptionHelper.createSecurityException("17254",null);
            }
            // Only a null user name is rejected; a missing "user" entry throws
            // NullPointerException, which becomes a BISecurityException below.
            if ( currentUserName == null )
            {
                // message - user must be set for tx and transaction
                // aborted
                throw m_exceptionHelper.createSecurityException("17255",null);
            }
            String dbURL="jdbc:oracle:thin:@";
            String serviceName = null;
            if ((serviceName = (String)parameters.get("service")) == null) {
                StringBuffer sb = new StringBuffer();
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
            // The driver is registered once and shared by all calls.
            synchronized (ReposThinConnectionDriver.class)
            {
                // Checking inside the class lock means two threads calling at the same time cannot
                // both register a driver.
                if (s_driver == null)
                {
                    OracleDriver d = new oracle.jdbc.OracleDriver();
                    DriverManager.registerDriver(d);
                    s_driver = d;
                }
            }
            anonConn = DriverManager.getConnection(dbURL+serviceName, username, password);
        }
        catch (Exception e)
        {
            // Every failure, SQL errors included, is rethrown with its localized message only and
            // no cause.
            throw new BISecurityException(e.getLocalizedMessage(),null);
        }
        return anonConn;

    }
    
    public void disconnect(Object dbc) throws BISecurityException
    {
        try
        {
            ((Connection)dbc).close();
        }
        catch (Exception e)
        {
            // Close failures also lose their cause and keep only the message.
            throw new BISecurityException(e.getLocalizedMessage(),null);
        }
    }
}
