/*
 * Fronts an OLAP metadata connection driver. Until connect(PropertyBag) succeeds there is no
 * delegate, so queries return null, false or fixed codes, while setSecurityDriverManager and
 * setDriverSpecificObject hold their arguments for later. connect obtains a JDBC connection,
 * either one handed in under the 'connection' property or one opened by the 'olap' pluggable
 * connection driver after authentication. It then checks the database version, the presence of the
 * OLAP classes and the JDBC driver version, and loads the delegate class by name. The held objects
 * are replayed onto the delegate before its own connect runs, and most later calls are forwarded
 * to it.
 */
package oracle.dss.connection.server.drivers.mdm;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.connection.server.drivers.mdm.resource.MDMConnectionDriverBundle;
import oracle.dss.connection.server.resource.ConnectionServerBundle;
import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.security.AuthenticationProvider;
import oracle.dss.security.BISecurityException;
import oracle.dss.security.ConnectionProvider;
import oracle.dss.security.SecurityDriverManager;
import oracle.dss.util.BIException;
import oracle.jdbc.OracleConnection;

/**
 * Each public method checks m_mdmDriver first, and a null value means not connected; the value
 * returned in that case differs per method, e.g. disconnect() gives 1 but
 * removeDriverSpecificObjects gives 0.
 */
@SuppressWarnings("unchecked")
public class MDMConnectionDriverImpl implements ConnectionDriver
{
    /**
     * Delegate that does the real work; it is set only by connect after every version check
     * passes, and both disconnect methods clear it.
     */
    private ConnectionDriver m_mdmDriver = null;
    /**
     * Obtained from the security manager in connect; it opens and closes the JDBC connection when
     * none was handed in.
     */
    private ConnectionProvider m_pluggableDriver = null;
    private SecurityDriverManager m_securityDriverManager = null;

    /**
     * JDBC connection used for the version queries and passed to the delegate; this class closes
     * it only when m_isBootStrappedConn is false.
     */
    private Connection m_sqlConnection = null;

    /**
     * Version string read from product_component_version; its prefix selects the isAlive strategy
     * and the mdm_driver_version that getVersionInfo reports.
     */
    private String m_olapDBVersion = null;

	private Locale m_locale;

    /**
     * Prefixes compared with m_olapDBVersion through startsWith, so '9.2.0.5.0' matches m_92DB.
     */
    private final String m_901DB = "9.0.1";
    private final String m_92DB  = "9.2";

	/**
	 * Driver-specific objects set before a delegate exists, keyed as given; setting the same key
	 * again replaces the earlier bag.
	 */
	private Hashtable m_tempHolder = new Hashtable();

    /**
     * True when the caller supplied the OracleConnection, in which case this class never
     * disconnects it.
     */
    private boolean m_isBootStrappedConn = false;

	public MDMConnectionDriverImpl() {}

	public boolean isConnected() {

		if( m_mdmDriver == null ) return false;
		return m_mdmDriver.isConnected();

	}

	/**
	 * Returns 0 when not connected, without attempting a connection.
	 */
	public int connect() throws ConnectionException {

		if( m_mdmDriver == null ) return 0;
		return m_mdmDriver.connect();

	}

	public PropertyBag connect( PropertyBag pbag ) throws ConnectionException {

		// A connect on a wrapper that already has a delegate goes straight to it and repeats none
		// of the checks below.
		if( m_mdmDriver != null ) {
			return m_mdmDriver.connect( pbag );
		}

		// Copies the non-null property values by name, since Hashtable rejects null values; this
		// table is what the authentication and connection providers receive.
		Hashtable htable = new Hashtable();
		Property[] props = pbag.getProperties();
		for( int i = 0; props != null && i < props.length; i++ ) {
			if( props[i].getObjValue() != null )
				htable.put( props[i].getName(), props[i].getObjValue() );
		}

		// A non-Oracle object under 'connection' is ignored, and a connection is then sought from
		// the pluggable driver instead.
		Object connObject = pbag.getObjPropertyValue( "connection" );
		if( connObject != null && connObject instanceof OracleConnection ) {
			m_sqlConnection = (OracleConnection)connObject;
            m_isBootStrappedConn = true;
        }
        // The locale is passed on only when one was set through setDriverSpecificObject, because
        // Hashtable rejects a null value.
        if( getLocale() != null )
            htable.put( "locale", getLocale() );
        // Without a security driver manager nothing is authenticated or opened here, so a missing
        // handed-in connection ends in error 16614 below.
        try {
			if( m_securityDriverManager != null ) {

				AuthenticationProvider aprovider = m_securityDriverManager.getPluggableAuthDriver( "olap" );
				m_pluggableDriver = m_securityDriverManager.getPluggableConnDriver( "olap" );
				if( aprovider != null )
					aprovider.authenticate( htable );
				if (m_isBootStrappedConn == false) {
					if( m_pluggableDriver != null ) {
						if( m_locale != null )
							htable.put( "locale", m_locale );
						m_sqlConnection = (Connection)m_pluggableDriver.connect( htable );
						htable.remove( "locale" );
					}
				}

			}
		} catch( BISecurityException bse ) {
			// Walks to the innermost BIException and keeps the first nine characters of its
			// message as the argument of message 16601.
			String mycode = (getRootBIException( bse )).getMessage().substring( 0, 9 );
			throw new ConnectionException( MDMConnectionDriverBundle.class, "16601", new Object[]{mycode}, m_locale, bse, "MDM" );
		}
		if( m_sqlConnection == null ) {
			throw new ConnectionException( MDMConnectionDriverBundle.class, "16614", null, m_locale, null, "MDM" );
		}

		// Numeric database version, later passed to the delegate as DB_VERSION.
		long lJVer;
		try {
            m_olapDBVersion = getOlapDBVersion(m_sqlConnection);
		String olapJarVersion = getOLAPJarVersion();
		// An empty string means the OLAP API class or its initialize method could not be found.
		if( olapJarVersion != null && olapJarVersion.equals( "" ) )
		{
			throw new ConnectionException( MDMConnectionDriverBundle.class, "16626", null, m_locale, null, "MDM" );
		}

		// Joins the first four version parts, so '9.2.0.5.0' gives 9205 and '10.1.0.4.0' gives
		// 10104.
		lJVer = parseVersionString( m_olapDBVersion, 4 );

		try
		{
			if (lJVer >= 10000 && lJVer < 10103) {
			        throw new ConnectionException( MDMConnectionDriverBundle.class, "16633", null, m_locale, null, "MDM" );
                        }
			else if (lJVer < 9205)
				throw new ConnectionException( MDMConnectionDriverBundle.class, "16633", null, m_locale, null, "MDM" );
			else
			{
				String version = null;
				try
				{
					// A driver version that cannot be read skips the driver check below instead of
					// failing.
					version = m_sqlConnection.getMetaData().getDriverVersion();
				}
				catch( SQLException sqle ) {}
				if( version != null ) {
					if( parseVersionString( version, 2 ) < 92 )
						throw new ConnectionException( MDMConnectionDriverBundle.class, "16632", null, m_locale, null, "MDM" );
				}
				// The same delegate class is loaded for every accepted version, and the reflection
				// failures map to the three ConnectionServerBundle messages below.
				m_mdmDriver = (ConnectionDriver) (Class.forName("oracle.dss.connection.server.drivers.mdm._92.MDMConnectionDriverImpl_92")).newInstance();
			}
		}
		catch( ClassNotFoundException clnf )
		{
			throw new ConnectionException( ConnectionServerBundle.class, "16402", new Object[]{ clnf.getLocalizedMessage() }, m_locale, clnf, "MDM" );
		}
		catch( InstantiationException inste )
		{
			throw new ConnectionException( ConnectionServerBundle.class, "16400", new Object[]{ inste.getLocalizedMessage() }, m_locale, inste, "MDM" );
		}
		catch( IllegalAccessException ille )
		{
			throw new ConnectionException( ConnectionServerBundle.class, "16401", new Object[]{ ille.getLocalizedMessage() }, m_locale, ille, "MDM" );
		}
		} finally {
			// an unfinished connect releases the connection the pluggable driver opened
			if( m_mdmDriver == null && m_isBootStrappedConn == false && m_pluggableDriver != null && m_sqlConnection != null ) {
				// A close failure is swallowed so that it cannot replace the exception already
				// propagating out of the try.
				try {
					m_pluggableDriver.disconnect( m_sqlConnection );
				} catch( BISecurityException bse ) {
					// NOP
				}
				// Cleared so that a retried connect without a security manager cannot pick up the
				// closed connection.
				m_sqlConnection = null;
			}
		}

		if( m_mdmDriver != null )
		{
			// Like the replayed objects, the manager reaches the delegate before the delegate's
			// own connect below.
			m_mdmDriver.setSecurityDriverManager( m_securityDriverManager );
			// replay the objects that were set before the driver existed
			if( m_tempHolder.size() > 0 ) {
				Enumeration en = m_tempHolder.keys();
				while( en.hasMoreElements() ) {
					Object key = en.nextElement();
					m_mdmDriver.setDriverSpecificObject( key, (PropertyBag)m_tempHolder.get( key ) );
				}
			}

			// The JDBC connection and the numeric version travel to the delegate inside the
			// caller's bag; 'Connection' is removed afterwards, so the returned bag keeps only
			// DB_VERSION.
			pbag.setObjPropertyValue( "Connection", m_sqlConnection );
			pbag.setLongPropertyValue( "DB_VERSION", lJVer );
			m_mdmDriver.connect( pbag );
			pbag.removeProperty( "Connection" );
			return pbag;
		}
		return null;
	}

	/**
	 * Returns 1 when there is nothing to disconnect; otherwise it first closes an owned JDBC
	 * connection, ignoring close errors, then disconnects the delegate and returns its result.
	 */
	public int disconnect() throws ConnectionException {

        if( m_mdmDriver == null ) return 1;

        try {
        	if (m_isBootStrappedConn == false) {
				m_pluggableDriver.disconnect( m_sqlConnection );
    	    }
        } catch( BISecurityException bse ) {
            // NOP
        }

        // Replayed objects stay in m_tempHolder after connect, and clearing it here keeps them
        // from being replayed onto a later delegate.
        m_tempHolder.clear();
		int retVal = m_mdmDriver.disconnect();
		m_mdmDriver = null;
		m_isBootStrappedConn = false;
		return retVal;
	}

	/**
	 * Same steps as disconnect(), but returns null when not connected and otherwise the bag passed
	 * in, ignoring what the delegate returns.
	 */
	public PropertyBag disconnect( PropertyBag pbag ) throws ConnectionException
	{
		if( m_mdmDriver == null ) return null;
		try {
			if( m_isBootStrappedConn == false )
				m_pluggableDriver.disconnect( m_sqlConnection );
		} catch( BISecurityException bse ) {
			// NOP
		}
		m_tempHolder.clear();
		m_mdmDriver.disconnect( pbag );
		m_mdmDriver = null;
		m_isBootStrappedConn = false;		
		return pbag;
	}

	public PropertyBag getConnectionPropertyBag() throws ConnectionException {

		if( m_mdmDriver == null ) return null;
		return m_mdmDriver.getConnectionPropertyBag();

	}

	public String getConnectionString() {

		if( m_mdmDriver == null ) return null;
		return m_mdmDriver.getConnectionString();

	}

	public String getDriverType() {

		if( m_mdmDriver == null ) return null;
		return m_mdmDriver.getDriverType();

	}

	public String executeCommand( String cmd, PropertyBag pbag ) throws ConnectionException {

		if( m_mdmDriver == null ) return null;
		return m_mdmDriver.executeCommand( cmd, pbag );

	}

	public Object evaluateExpression( String exp, PropertyBag pbag ) throws ConnectionException {

		if( m_mdmDriver == null ) return null;
		return m_mdmDriver.evaluateExpression( exp, pbag );

	}

	public Object getDriverSpecificObject( PropertyBag pbag ) throws ConnectionException {

		if( m_mdmDriver == null ) return null;
        // a 'connection' key in the PropertyBag asks for the JDBC connection itself
        if( pbag.getStrPropertyValue("connection") != null )
            return m_sqlConnection;
		return m_mdmDriver.getDriverSpecificObject( pbag );

	}

	public int setDriverSpecificObject( Object key, PropertyBag pbag ) throws ConnectionException {
		// the locale is kept even while no driver exists yet
		if( key instanceof Locale )
   		    m_locale = (Locale)key;

		if( m_mdmDriver == null ) {
			// held until the driver is created in connect()
			if( key != null && pbag != null )
				m_tempHolder.put( key, pbag );
			 // Returns 1 here whether or not anything was stored.
			 return 1;
		}

		return m_mdmDriver.setDriverSpecificObject( key, pbag );

	}

	public int removeDriverSpecificObjects( PropertyBag pbag ) throws ConnectionException {

		if( m_mdmDriver == null ) return 0;

		return m_mdmDriver.removeDriverSpecificObjects( pbag );

	}

	public void setSecurityDriverManager( SecurityDriverManager sdmgr )
	{
		if( m_mdmDriver == null ) {
		    // Need to hold onto SecurityDriverManager and use it
		    // at the time of connect.
			m_securityDriverManager = sdmgr;
			return;
		}
		// Once connected, the manager goes only to the delegate, and m_securityDriverManager keeps
		// its earlier value.
		m_mdmDriver.setSecurityDriverManager(sdmgr);

	}

    /**
     * Returns the remote connection object. The implementor
     * determines the actual value of this object.
     * @return The remote connection object.
     */
	public Object getRemoteConnection() {

		if( m_mdmDriver == null )
			return null;
		else
			return m_mdmDriver.getRemoteConnection();

	}

    /**
     * Sets the remote connection object on the underlying driver.
	 * @param connection The remote connection object.
     */
	public void setRemoteConnection(Object connection)
	{
		// ignored until the driver has been created
		if( m_mdmDriver == null )
			return;

		m_mdmDriver.setRemoteConnection(connection);
	}

        /**
         * Holds the Locale last passed as a key to setDriverSpecificObject, or null if none was.
         */
        public Locale getLocale()
        {
                return m_locale;
        }

	/**
	 * Liveness depends on the database version recorded at connect: the delegate's isAlive, called
	 * reflectively, for 9.0.1, isConnected for 9.2, and false for any other or unknown version.
	 */
	public boolean isAlive()
	{
		if( m_mdmDriver == null ) 
			return false;
		else{
			// the 9.0.1 driver's isAlive is looked up reflectively
			if (m_olapDBVersion!=null && m_olapDBVersion.startsWith(m_901DB)) 
			{
				try{
                    			// A missing method or a failed call ends in the catch and gives
                    			// false, as does a result that is not a Boolean.
                    			Method y = m_mdmDriver.getClass().getMethod("isAlive");
					if (y==null) return false;
					Object x = y.invoke(m_mdmDriver);
					if (x instanceof Boolean)
						return ((Boolean)x).booleanValue();
					else
						return false;
				}catch(Exception e){ return false;}
			}
            		else if (m_olapDBVersion != null && m_olapDBVersion.startsWith(m_92DB))
            		{
				return m_mdmDriver.isConnected();
			}	
			else
				return false;
        }
	}

	/**
	 * 
	 * @param sqlConnection JDBC OracleConnection with which a DB operation needs to
	 * be performed to obtain the OLAP DB version details.
	 * @return The version details of the olap option if present in the server else a empty string.
	 */
	private String getOlapDBVersion( Connection sqlConnection ) throws ConnectionException
	{
		ResultSet rset = null;
		Statement stmt = null;
		String version = "";

		try{	
		if( sqlConnection != null ) {

				stmt = sqlConnection.createStatement();
				if( stmt != null ){

				 rset = stmt.executeQuery( "select version from product_component_version where product like '%Oracle%'" );
						if( rset != null )
				 		{
							// Only the first matching row is read.
							while( rset.next() ) {
								version = rset.getString( 1 );
								break;
							}
							rset.close();
						}
						stmt.close();
				}
		}
		} catch( Exception sqle ) {
			// Any failure, SQL errors included, is reported as 16627 with the cause attached.
			throw new ConnectionException( MDMConnectionDriverBundle.class, "16627", null, m_locale, sqle, "MDM" );
		}
		return version;
	}

	/**
	 * 
	 * @return The OLAP package version detail.
	 */
	private String getOLAPJarVersion() {

		try{ 
			// Probes for the class and its initialize method; if either is missing, the empty
			// string returned is rejected by connect with 16626.
			java.lang.Class.forName("oracle.express.olapi.data.full.ExpressDataProvider").getDeclaredMethod("initialize");
			return "9.2";
		}catch(java.lang.ClassNotFoundException cnfe){ return "";}
		catch(NoClassDefFoundError ncdfe){ return "";}
		catch(NoSuchMethodException nsme) { return "";}

	}

	/**
	 * Starts from the delegate's version bag when connected, or a fresh one otherwise, then adds
	 * the database version, a tag chosen by prefix ('901' or '92', none otherwise) and the JDBC
	 * driver version.
	 */
	public PropertyBag getVersionInfo() {

		PropertyBag pbag = null;
		if( m_mdmDriver != null )
			pbag = m_mdmDriver.getVersionInfo();
		else
			pbag = new PropertyBag();

		if( m_olapDBVersion != null )
			pbag.setStrPropertyValue( "database_version", m_olapDBVersion );
                if (m_olapDBVersion!=null && m_olapDBVersion.startsWith(m_901DB))
                       pbag.setStrPropertyValue( "mdm_driver_version", "901" );
                else if (m_olapDBVersion!=null && m_olapDBVersion.startsWith(m_92DB))
                     pbag.setStrPropertyValue( "mdm_driver_version", "92" );

		// A failure reading the JDBC metadata leaves jdbc_driver_version unset rather than failing
		// the call.
		try {

				if ( m_sqlConnection != null ){
					pbag.setStrPropertyValue( "jdbc_driver_version", m_sqlConnection.getMetaData().getDriverVersion());

				}

		} catch( SQLException sqle ) {
		}
		return pbag;

	}

	/**
	 * Returns the specific root BIException correspomding to the BIException chain.
	 * @param bie BIException whose root exception needs to be determined
	 */
	private BIException getRootBIException( BIException bie ) {

		// Recurses while the previous exception is itself a BIException; any other cause stops the
		// walk at the current exception.
		if( bie.getPreviousException() != null && bie.getPreviousException() instanceof BIException )
			return getRootBIException( (BIException)bie.getPreviousException() );
		else
			return bie;
	}

	/**
	 * Joins the first index dot-separated parts of the version into one number.
	 */
	private long parseVersionString( String versionInfo, int index )
    {
    	StringTokenizer st = new StringTokenizer(versionInfo, ".");
        String tokenStr;
        StringBuffer buf = new StringBuffer();
        int count = 0;
        while (st.hasMoreTokens())
        {
        	if (count++ < index)
            {
            	tokenStr = st.nextToken();
                buf.append(tokenStr);
            }
            else
            	break;
         }
         return ((Long.parseLong(buf.toString())));
     }

    // Checks whether all OLAP components are past the base 9.2.0.1.0 release
private boolean isPatchInstalled(Connection sqlConnection,String oracle_version)
{
  ResultSet rc = null;
  Statement st = null;
  boolean retVal = false;
  // Reads the three component versions in one row; the result is true only when all three are
  // non-null and each either lacks the '9.2.0.1.0' prefix or is longer than nine characters, so
  // '9.2.0.1.0' gives false and '9.2.0.3.0' gives true.
  String qyer = "select olapsys.version('AMD'), olapsys.version('APS'), olapsys.version('XOQ') from dual";
  String AMDver = null;
  String APSver = null;
  String XOQver = null;

  // Any Throwable, including one from a null connection or a missing olapsys function, leaves the
  // result false.
  try{
    st = sqlConnection.createStatement();
    if (sqlConnection != null)
      if (st != null)
      {
        rc = st.executeQuery(qyer);
        if (rc != null)
        {
          if (rc.next())
          {
            AMDver = rc.getString(1);
            APSver = rc.getString(2);
            XOQver = rc.getString(3);
            if (AMDver != null && APSver != null && XOQver != null )
            {
                retVal = (!AMDver.startsWith("9.2.0.1.0") || AMDver.length() > 9)
                      && (!APSver.startsWith("9.2.0.1.0") || APSver.length() > 9)
                      && (!XOQver.startsWith("9.2.0.1.0") || XOQver.length() > 9);
            }
          }
          rc.close();
        }
        st.close();
      }
  }catch(Throwable oExe){}
  return retVal;
}

    /**
     * Reports false for every feature until a delegate exists.
     */
    public boolean getFeature(String featureName)
    {
        if ( m_mdmDriver != null )
            return m_mdmDriver.getFeature(featureName);
        return false;
    }
}
