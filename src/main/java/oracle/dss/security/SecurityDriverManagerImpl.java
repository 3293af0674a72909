package oracle.dss.security;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;

/**
 * This <code>SecurityDriverManagerImpl</code> class retrieves the
 * user and security connection information and invokes methods invoking
 * plug-ins.
 *
 */
public class SecurityDriverManagerImpl implements SecurityDriverManager
{
  private Hashtable m_authDrivers;                // All authentication objects
  private Hashtable m_connDrivers;                // All connection objects
  private Hashtable m_ucDrivers;                  // All user community objects

  private Hashtable m_authDriverNames;            // All authentication class names
  private Hashtable m_connDriverNames;            // All connection class names
  private Hashtable m_ucDriverNames;              // All user community class names

  private BIUser      m_user;                         // User specific information

  /**
   * The invocation level under which the constructor looks up the authentication driver.
   */
  private static final String MTAUTHDRV = "session";  // Constants for invocation levels

  /**
   * Driver type codes are compared after lowercasing the configured type.
   */
  private static final String CONDRIVER  = "c";   // Connection driver constant
  private static final String AUTHDRIVER = "a";   // Authentication driver constant
  private static final String USERCOMMDRIVER = "u";   // User community driver constant

  private ErrorHandler      m_handler;              // Error logging mechanism
  private BIExceptionHelper m_helper;                   // Exception creation helper

  /**
   * Constructor
   * @param environment environment information
   * @param configFileLocation The configuration file location by class as anchor
   * @param handler ErrorHandler object
   * @param locale Locale
   * @throws BISecurityException
   *
   */
  public SecurityDriverManagerImpl( Hashtable environment, Class configFileLocation, ErrorHandler handler, Locale locale ) throws BISecurityException
  {
    //  Initialize the exception helper
    m_helper = new BIExceptionHelper( locale );

    //  Initialize the handler
    if ( handler == null )
          m_handler = new DefaultErrorHandler();
    else
      m_handler = handler;

    // With no anchor given, config.cfg is resolved relative to this class's package.
    if (configFileLocation == null) {configFileLocation = SecurityDriverManagerImpl.class;}

    //  Variables
    Vector _bisvec = null;
    BIConfigurationFileReader bicfr = null;
    Class _configFileLocation = configFileLocation;

    //  Initialize
    m_authDrivers = new Hashtable(10);         // All authentication objects
    m_connDrivers = new Hashtable(10);         // All connection objects
    m_ucDrivers = new Hashtable(10);           // All user community objects
    m_authDriverNames = new Hashtable(10);     // All authentication class names
    m_connDriverNames = new Hashtable(10);     // All connection class names
    m_ucDriverNames = new Hashtable(10);       // All user community classe names

    // Obtain the configuration file vector
    _bisvec = (Vector)environment.get( "entries" );

    // If the vector was not specified, open the file
    if ( _bisvec == null )
    {
      // A failure to find or read config.cfg is only logged and never thrown. The entries then
      // stay null, so the block below is skipped entirely: no driver names are registered, no
      // authentication runs, and getUser() returns null.
      try
      {
        // Load the default configuration file relative to the anchor class
        InputStream _in = _configFileLocation.getResourceAsStream("config.cfg");

        // Instantiate the configuration file reader
        bicfr = new BIConfigurationFileReader( _in, locale );

        // Obtain the entries from the configuration file
        _bisvec = bicfr.getConfigSettings() ;
      }
      catch (BISecurityException bise)
      {
    	m_handler.log( "Cannot load default configuration file or failed to read the config settings, reason: " + bise.getMessage(), this.getClass().getName(), "constructor" );
      }
      catch (Exception e)
      {
        m_handler.log("Cannot load config settings, reason: " + e.getMessage(), this.getClass().getName(), "constructor" );
      }

    }

    // If the vector is not null then populate the hashtables from the vector
    if (_bisvec != null)
    {
      // Setup variables for population step
      ConfigEntry bice;
      String driverType;
      String invLevel;
      String className;

      m_handler.trace( "******** Loading drivers *******", this.getClass().getName(), "constructor");
      m_handler.trace( "--------------------------------", this.getClass().getName(), "constructor");

      // Populate the hashtables
      for( int i = 0; i < _bisvec.size(); i++ )
      {
        // Read the information from the vector
        bice       = (ConfigEntry)_bisvec.elementAt(i);
        // Type letters are matched case-insensitively, so "C" counts as "c". Entries that are not
        // required, or whose type is none of c, a or u, are dropped. A later entry for the same
        // invocation level replaces an earlier one. A null level or class name makes Hashtable.put
        // throw NullPointerException.
        driverType = bice.getDriverType();
        invLevel   = bice.getInvocationLevel();
        className  = bice.getDriverClassName();

        m_handler.trace( "driver type = " + driverType, this.getClass().getName(), "constructor");
        m_handler.trace( "invocation level = " + invLevel, this.getClass().getName(), "constructor");
        m_handler.trace( "driver class name = " + className, this.getClass().getName(), "constructor");

        // Only register required entries
        if ( bice.isRequired() )
        {
          // Put the className into the appropriate hashtable based on the driverType string
          if ( driverType.toLowerCase().equals(CONDRIVER) )
          {
            // Save off the custom connection driver class name
            m_connDriverNames.put( invLevel, className );
          }
          else if ( driverType.toLowerCase().equals(AUTHDRIVER) )
          {
            // Save off the custom authentication driver class name
            m_authDriverNames.put( invLevel, className );
          }
          else if ( driverType.toLowerCase().equals(USERCOMMDRIVER) )
          {
            // Save off the custom user community driver class name
            m_ucDriverNames.put( invLevel, className );
          }
        }
      }

      m_handler.trace( "--------------------------------", this.getClass().getName(), "constructor");
      m_handler.trace( "Finished loading drivers", this.getClass().getName(), "constructor");

      // Invoke the custom authentication driver
      AuthenticationProvider _authDriver = getPluggableAuthDriver( SecurityDriverManagerImpl.MTAUTHDRV );

      // If no authentication driver is registered for "session", authentication is skipped and
      // construction continues to the user check.
      if ( _authDriver != null )
      {
        // Execute authentication if a driver was specified otherwise ignore
        try
        {
          m_handler.trace( "authenticating user", this.getClass().getName(), "constructor");
          _authDriver.authenticate( environment );
          m_handler.trace( "authentication completed successfully", this.getClass().getName(), "constructor");
        }
        catch ( BISecurityException se )
        {
          m_handler.trace( "authentication failed, reason: " + se.getMessage(), this.getClass().getName(), "constructor");
          // Rethrown so that a failed authentication aborts construction, and no manager exists
          // for an unauthenticated session.
          throw se;
        }
      }

      //  Check for the user object
      Object _user = environment.get( "user" );

      // The user is checked only when entries were available. It is read after the authentication
      // driver has run on the same environment table. A missing value, or one that is not a
      // BIUser, aborts construction with 17204.
      if(( _user == null )||( !( _user instanceof BIUser )))
        throw m_helper.createSecurityException( "17204", null );
      else
        this.m_user = (BIUser)_user;
    }
  }

  /**
   * Returns the user information for the current session.
   * *
   * @returns The user
   *
   */
  public BIUser getUser()
  {
    // Null when the constructor found no configuration entries.
    return m_user;
  }

  /**
   * Retrieves a custom user-defined authentication driver. If the driver cannot
   * be found, then null is returned.
   * *
   * @param invocationLevel Which level to retrieve driver
   * @returns AuthenticationProvider object
   * @throws BISecurityException
   *
   */
  public AuthenticationProvider getPluggableAuthDriver( String invocationLevel ) throws BISecurityException
  {
    //  Start with the cached values
    if ( m_authDrivers.get(invocationLevel) != null )
    {
      // Once a driver has loaded, every later call with the same key returns that same instance. A
      // null key makes Hashtable.get throw NullPointerException.
      return ( (AuthenticationProvider)m_authDrivers.get(invocationLevel) );
    }
    else
    {
      //  Try to find this newly specified object
      m_handler.trace( "loading authentication driver for: " + invocationLevel, this.getClass().getName(), "getPluggableAuthDriver");

      //  Retrieve the specified object class name
      String driverName = (String)m_authDriverNames.get(invocationLevel);

      Object obj = null;
      if( driverName != null )
      {
        // Instantiate the object
        try
        {
          // The class needs an accessible no-argument constructor. Access and instantiation
          // failures both map to 17251; only a missing class gets its own code, 17200.
          obj = Utility.loadClass( driverName ).newInstance();

          // A class of the wrong type yields null, the same as an unregistered name, and is not
          // cached. Each later call therefore loads and instantiates the class again.
          if ( obj instanceof AuthenticationProvider )
          {
            m_authDrivers.put( invocationLevel, (AuthenticationProvider)obj );
            m_handler.trace( "authentication driver loaded successfully", this.getClass().getName(), "getPluggableAuthDriver");
            return (AuthenticationProvider)obj;
          }
          else
          {
            m_handler.trace( "authentication driver is not an instance of oracle.dss.security.AuthenticationProvider", this.getClass().getName(), "getPluggableAuthDriver");
            return null;
          }
        }
        catch( ClassNotFoundException e )
        {
          // Class wasn't found
          throw m_helper.createSecurityException( "17200", new Object[]{ driverName }, null );
        }
        catch ( IllegalAccessException e )
        {
          throw m_helper.createSecurityException( "17251", new Object[]{ driverName }, null );
        }
        catch ( InstantiationException e )
        {
          throw m_helper.createSecurityException( "17251", new Object[]{ driverName }, null );
        }
      }
      else
      {
        m_handler.trace( "authentication driver class name not found, ignore if this is not required", this.getClass().getName(), "getPluggableAuthDriver");
        return null;
      }
    }
  }

  /**
   * Retrieves a custom user-defined connection driver. If the driver cannot
   * be found, then null is returned.
   * *
   * @param connectionType Which level to retrieve driver
   * @returns ConnectionProvider object
   * @throws BISecurityException
   *
   */
  public ConnectionProvider getPluggableConnDriver( String connectionType ) throws BISecurityException
  {
    //  Start with the cached values
    if ( m_connDrivers.get(connectionType) != null )
    {
      return ( (ConnectionProvider)m_connDrivers.get(connectionType) );
    }
    else
    {
      //  Try to find this newly specified object
      m_handler.trace( "loading connection driver for: " + connectionType, this.getClass().getName(), "getPluggableConnDriver");

      //  Retrieve the specified object class name
      String driverName = (String)m_connDriverNames.get(connectionType);

      Object obj = null;
      if( driverName != null )
      {
        // Instantiate the object
        try
        {
          // Same rules as the authentication lookup, except that a missing class reports 17250. A
          // wrong type returns null and is not cached.
          obj = Utility.loadClass( driverName ).newInstance();

          if ( obj instanceof ConnectionProvider )
          {
            m_connDrivers.put( connectionType, (ConnectionProvider)obj );
            m_handler.trace( "connection driver loaded successfully", this.getClass().getName(), "getPluggableConnDriver");
            return (ConnectionProvider)obj;
          }
          else
          {
            m_handler.trace( "connection driver is not an instance of oracle.dss.security.ConnectionProvider", this.getClass().getName(), "getPluggableConnDriver");
            return null;
          }
        }
        catch( ClassNotFoundException e )
        {
          // Class wasn't found
          throw m_helper.createSecurityException( "17250", new Object[]{ driverName }, null );
        }
        catch ( IllegalAccessException e )
        {
          throw m_helper.createSecurityException( "17251", new Object[]{ driverName }, null );
        }
        catch ( InstantiationException e )
        {
          throw m_helper.createSecurityException( "17251", new Object[]{ driverName }, null );
        }
      }
      else
      {
        m_handler.trace( "connection driver class name not found", this.getClass().getName(), "getPluggableConnDriver");
        return null;
      }

    }
  }

  /**
   * Retrieves a custom user-defined user community driver. If the driver cannot
   * be found, then null is returned.
   * *
   * @param datasource datasource for current driver
   * @returns UserCommunityProvider object
   * @throws BISecurityException
   *
   */
  public UserCommunityProvider getPluggableUserCommunityDriver( String datasource ) throws BISecurityException
  {
    //  Start with the cached values
    if ( m_ucDrivers.get(datasource) != null )
    {
      return ( (UserCommunityProvider)m_ucDrivers.get(datasource) );
    }
    else
    {
      //  Try to find this newly specified object
      m_handler.trace( "loading user community driver for: " + datasource, this.getClass().getName(), "getPluggableConnDriver");

      //  Retrieve the specified object class name
      String driverName = (String)m_ucDriverNames.get(datasource);

      Object obj = null;
      if( driverName != null )
      {
        // Instantiate the object
        try
        {
          // Same rules as the authentication lookup, except that a missing class reports 17116.
          // The key here is the datasource rather than an invocation level.
          obj = Utility.loadClass( driverName ).newInstance();

          if ( obj instanceof UserCommunityProvider )
          {
            m_ucDrivers.put( datasource, (UserCommunityProvider)obj );
            m_handler.trace( "user community driver loaded successfully", this.getClass().getName(), "getPluggableUserCommunityDriver");
            return (UserCommunityProvider)obj;
          }
          else
          {
            m_handler.trace( "user community driver is not an instance of oracle.dss.security.UserCommunityProvider", this.getClass().getName(), "getPluggableUserCommunityDriver");
            return null;
          }
        }
        catch( ClassNotFoundException e )
        {
          // Class wasn't found
          throw m_helper.createSecurityException( "17116", new Object[]{ driverName }, null );
        }
        catch ( IllegalAccessException e )
        {
          throw m_helper.createSecurityException( "17251", new Object[]{ driverName }, null );
        }
        catch ( InstantiationException e )
        {
          throw m_helper.createSecurityException( "17251", new Object[]{ driverName }, null );
        }
      }
      else
      {
        m_handler.trace( "user community driver class name not found", this.getClass().getName(), "getPluggableUserCommunityDriver");
        return null;
      }

    }
  }

} // End of SecurityDriverManagerImpl
