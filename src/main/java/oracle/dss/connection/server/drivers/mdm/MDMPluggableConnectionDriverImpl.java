package oracle.dss.connection.server.drivers.mdm;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.dss.security.BISecurityException;
import oracle.dss.security.ConnectionProvider;
import oracle.dss.security.DAD;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleDriver;

import org.omg.CORBA.ORB;

/**
 * This is the MDM pluggable connection provider implementation.
 *
 */
public class MDMPluggableConnectionDriverImpl implements ConnectionProvider
{
    // Bundle used for error messages
    private ResourceBundle m_bundle;

    // Set once the Oracle driver has been registered with DriverManager
    private static boolean s_driverRegistered = false;

    /**
     * Opens an MDM connection.
     *
     * @param parameters A hashtable containing name/value pair parameters
     *        for the connection. For MDM connections, the
     *        table should contain the following:
     *
     * <ul><li>"user_name"
     *         <br>The user name.
     *     <li>"password"
     *         <br>The user password.
     *     <li>"port"
     *         <br>The port number on which the database listener is running.
     *     <li>"hostname"
     *         <br>The machine name that contains the database.
     *     <li>"sid"
     *         <br>The SID of the database instance. "sid" is not needed when
     *         "service" is provided.
     *     <li>"service"
     *         <br>The service description of the database instance.
     *         "service" is required if "sid" is not provided.
     *     <li>"dad"
     *         <br>The DAD naming the file that supplies the user name and
     *         password when they are not given.
     *     <li>"jdbcurl"
     *         <br>If this value is present, all the above values except the
     *         user name and password are ignored.</ul>
     *
     */
    public Object connect(Hashtable parameters) 
      throws BISecurityException
    {
        // The "locale" entry is optional. Without it, error messages use the JVM default locale.
        Locale locale = (Locale)parameters.get("locale");

        if (locale == null)
        {
            locale = Locale.getDefault();
        }

        // The bundle must be loaded before connectToDatabase runs, because getErrorMessage reads
        // this field and gives messages with no text while it is unset.
        m_bundle = ResourceBundle.
          getBundle("oracle.dss.connection.server.drivers.mdm.resource.MDMConnectionDriverBundle", locale);

        try
        {
            return connectToDatabase(parameters);
        }
        catch (BISecurityException bise)
        {
            // A BISecurityException is rethrown unchanged so its message keeps the key it was
            // built with. Any other exception is wrapped, keeping the original as the cause.
            throw bise;
        }
        catch (Exception exception)
        {
            throw new BISecurityException(exception.getMessage(), exception);
        }
    } // connect method

    /**
     * The argument must be the object returned by connect. Anything that is not an
     * OracleConnection fails the cast and is reported as a BISecurityException.
     */
    public void disconnect(Object connection) 
      throws BISecurityException
    {
        try
        {
            OracleConnection con = (OracleConnection)connection;
            con.close();
        }
        catch (Exception exception)
        {
            throw new BISecurityException(exception.getLocalizedMessage(), exception);
        }
    }

    /**
     * Manual test that connects with fixed values and prints the class name of the returned
     * connection.
     */
    public static void main(String[] args)
    {
        MDMPluggableConnectionDriverImpl driver = new MDMPluggableConnectionDriverImpl();
        try
        {
            Hashtable parameters = new Hashtable();

            ORB orb = ORB.init();

            parameters.put("Orb Reference",orb);
            parameters.put("user_name","xademo");
            parameters.put("password","<password>");
            parameters.put("hostname","dbhost.example");
            parameters.put("port","5521");
            parameters.put("sid","bm1012");
            // With these values the URL becomes "jdbc:oracle:oci8:@" followed by the descriptor
            // built in connectToDatabase.
            parameters.put("jdbctype","oci8");

            java.lang.Object connection = driver.connect(parameters);
            System.out.println(connection.getClass().getName());
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private Object connectToDatabase(Hashtable parameters) 
      throws Exception
    {

        // The DAD file is read only when the user name or the password is missing. A value found
        // there overwrites that entry in the caller's table.
        if(parameters.get("user_name") == null || parameters.get("password") == null) {
            //get the user name and password from the DAD file
            Properties dadProperties = null;
            InputStream dadInputStream = null;
                    
            DAD dadObject = (DAD)parameters.get("dad");
            String dadFileName;
                
            //set the default values to olap.dad if no value is available
            if(dadObject!=null && dadObject.getFileName()!=null)
                  dadFileName = dadObject.getFileName();
            else
                    dadFileName = "olap.dad";
                
            ClassLoader className = null;
         
            // The DAD's own class loader is preferred, and the thread context class loader is the
            // fallback.
            if(dadObject!=null && dadObject.getClassLoader()!=null)
                className = dadObject.getClassLoader().getClassLoader();
            
            if(className==null)
                className= Thread.currentThread().getContextClassLoader();
                
            //format the filename
            if (dadFileName.startsWith("/"))
            {
               dadFileName = dadFileName.substring(1);
            }
                
            try {
                // The classpath is tried first, then the same name as a file path relative to the
                // working directory.
                dadInputStream = className.getResourceAsStream(dadFileName);
                if (dadInputStream==null)
                    dadInputStream = new FileInputStream(dadFileName);

                if(dadInputStream != null) {
                    dadProperties = new Properties();
                    dadProperties.load(dadInputStream);

                    if(dadProperties.getProperty("Username") != null)
                        parameters.put("user_name",dadProperties.getProperty("Username"));

                    if(dadProperties.getProperty("Password") != null)
                        parameters.put("password",dadProperties.getProperty("Password"));

                    dadInputStream.close();
                }
            }
            catch(Exception exception) {
                // Any failure while finding or reading the DAD, including a missing file, is
                // reported under key 16612.
                throw new BISecurityException(getErrorMessage("16612"),exception);
            }
        }

        java.sql.Connection connection = null;

        try
        {
            String userName;
            String password;
            String jdbcUrl;
            String jdbcType;
            String database;

            // This runs after the DAD step, so DAD values count here. An empty string is rejected
            // like a missing value.
            if (((userName=(String)parameters.get("user_name")) == null) || (userName.length() == 0) ||
                 ((password=(String)parameters.get("password")) == null) || (password.length() == 0) )
            {
                throw new BISecurityException(getErrorMessage("16609"), null);
            }

            //check to see if there is a complete jdbc url
            if(parameters.get("jdbcurl") == null)
            {
                // A "service" value goes unchanged after "@" in the URL. The host, port and sid
                // are required only when it is absent.
                if ((database=(String)parameters.get("service")) == null)
                {
                    //database information was not specified using jdbc-url. construct from parameters.
                    if((parameters.get("hostname") == null) ||
                       (parameters.get("port") == null) ||
                       (parameters.get("sid") == null) ) {
                        throw new BISecurityException(getErrorMessage("16610"), null);
                    }

                    //construct the database connection information
                    //In this case: Use TCP connection method to the
                    //specified port and hostname.
                    database = "(DESCRIPTION=" +
                               "(ADDRESS=(HOST=" + parameters.get("hostname") + ")" +

                               "(PROTOCOL=tcp)" +

                               "(PORT=" + parameters.get("port") + ")" +

                               ")" +

                               "(CONNECT_DATA=" +
                               "(SID=" +  parameters.get("sid") + ")" +
                               ")" +
                               ")";

                }

                //Construct the JDBC URL using the hostname, port and sid ..
                //which should look like jdbcUrl="jdbc:oracle:<jdbctype>:@" + database;
                //where jdbctype = thin, oci, oci8
                //as per the JDBC URL specs.

                try
                {
                    // The Oracle driver is registered with DriverManager once, before
                    // getConnection looks up a driver for the URL.
                    registerOracleDriver();
                }
                catch (SQLException e)
                {
                    throw new BISecurityException(getErrorMessage("16613"), e);
                }

                //check for jdbctype ..Set default to thin
                if((jdbcType = (String)parameters.get("jdbctype")) == null)
                {
                    // Without "jdbctype" the URL is "jdbc:oracle:thin:@" followed by the database
                    // part.
                    jdbcUrl = "jdbc:oracle:thin:@"+database;
                    connection =
                         DriverManager.
                         getConnection(jdbcUrl, userName, password);
                }
                else
                {
                    jdbcUrl = "jdbc:oracle:"+jdbcType+":@"+database;

                    //get the connection
                    connection =
                           DriverManager.getConnection(jdbcUrl, userName,
                            password);
                } //end of else
            } //end of if
            else //jdbcurl was sent in ...
            {
                jdbcUrl = (String)parameters.get("jdbcurl");
                
                // Here a registration SQLException is not mapped to 16613 directly. It reaches the
                // catch below, which picks the key by error code.
                registerOracleDriver();

                return DriverManager.getConnection(jdbcUrl, userName, password);
            }

        } //end of try

        catch(SQLException sqe)
        {
            // Only a rejected login maps to 16612. Every other SQLException becomes 16613.
            if(sqe.getErrorCode()==1017) //ORA-01017: Invalid Username / Password
               throw new BISecurityException(getErrorMessage("16612"),sqe);
            else
               throw new BISecurityException(getErrorMessage("16613"),sqe);
        }

        return connection;
    } // connectToDatabase method

    private static synchronized void registerOracleDriver() throws SQLException
    {
        if (!s_driverRegistered)
        {
            DriverManager.registerDriver(new OracleDriver());
            s_driverRegistered = true;
        }
    }

    /**
     * The result is "BIB-", the key, a space and the bundle text, for example "BIB-16609 Cannot
     * connect to the database because of incomplete user information.". A key absent from the
     * bundle makes getString throw MissingResourceException.
     */
    private String getErrorMessage(String key)
    {
      String value = "";

        if (m_bundle != null)
        {
           value = "BIB-" + key + " " + m_bundle.getString(key);
        }

        return value;
    }
}
