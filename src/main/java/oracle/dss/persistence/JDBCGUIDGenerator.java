package oracle.dss.persistence;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.Locale;

import oracle.dss.persistence.persistencemanager.common.PersistenceManagerRuntimeException;
import oracle.dss.persistence.resource.PersistenceServerBundle;

/**
 * A collection of methods to manage global unique identifiers.
 */
public class JDBCGUIDGenerator
{

    /**
     * The connection comes from the env table and is owned by the caller. close() drops the
     * reference but does not close it.
     */
    private Connection m_conn;
    Hashtable m_env;
    private LocaleHelper m_localeHelper;

    /**
     * An instance of the sql statement for getting guids.
     */
    private CallableStatement m_getIdsStmt;

    /**
     * A set maxGuids number of Guids.
     */
    private byte[] m_ids;

    /**
     * A pointer to the next guid in the set of m_ids
     */
    private int m_current = 0;

    /**
     * The number of guids to keep cached.
     */
    private final static int s_maxGuids = 100;	
    
    /**
     * The constructor
     */
    public JDBCGUIDGenerator( Hashtable env )
    {
        // Nothing is opened here. The first generateID() call looks the connection up.
        m_env = env;
    }

    /**
     * Free the resources used by this JDBCGUIDGenerator
     */
    public void close()
    {

        try
        {
            if(m_getIdsStmt != null)
            {
                m_getIdsStmt.close();
                m_getIdsStmt = null;
            }
            m_ids = null;
            m_env = null;
            m_conn = null;
        }
        catch(Exception ignore)
        {
        }
    }

    /**
     * Generate a GUID
     *
     * @return A guid
     */
    public String generateID()
    {
        // Each batch holds 100 GUIDs of 16 bytes, 1600 bytes in all, matching the raw(1600) buffer
        // in s_get_guids. A new batch is fetched once m_current reaches 100.
        if(m_ids == null || m_current >= s_maxGuids)
        {
            Connection c = getConnection();

            try
            {
                if(m_getIdsStmt == null)
                {
                    // The prepared statement is reused for every later batch on the connection
                    // found first.
                    m_getIdsStmt = c.prepareCall(s_get_guids);
                }

                m_getIdsStmt.clearParameters();
                // Parameter 1 is the count bound to num, and parameter 2 is the out value ids. The
                // out type must be registered before execute().
                m_getIdsStmt.registerOutParameter(2, java.sql.Types.BINARY);
                m_getIdsStmt.setLong(1, s_maxGuids); // Request 100 at a time
                m_getIdsStmt.execute();
                m_ids = m_getIdsStmt.getBytes(2);
                m_current = 0;
            }
            catch(Exception e)
            {
                // On failure m_ids and m_current keep their values, so the next call tries to
                // fetch again.
                throw new
                    PersistenceManagerRuntimeException(
                        s_bundle.getClass(),
                        "14449",
                        (Object[]) null,
                        e,
                        getLocaleHelper().getLocale());
            }
        }

        byte[] id = new byte[16];
        // GUID n starts at byte n*16. The last one, n = 99, covers bytes 1584 to 1599.
        System.arraycopy(m_ids,(m_current*16),id,0,16);
        m_current++;

        // Convert the id into a string
        return toId(id);

    }


    /**
     * Get the connection from the Hashtable specified in the constructor.
     * The Hashtable should contain a JDBC connection keyed by 
     * "olap_jdbc_connection".
     * If the Hashtable parameter does not contain a JDBC Connection  
     * with that key the method 
     * will throw a PersistenceManagerRuntimeException.
     * <br>e.g.
     * <pre>
     * <code>
     * Hashtable env = new Hashtable();
     * Connection myConnection = DriverManager.getConnection("...");
     * env.put	("olap_jdbc_connection", myConnection);
     * </code>
     * </pre>
     *
     * @return The database connection to use.
     *
     */
    private Connection getConnection() 
    {
        // The first connection found is cached, and later changes to the env entry are ignored.
        if(m_conn == null)
        {
            if (m_env != null && m_env.containsKey("olap_jdbc_connection")) 
            {
                Object connObj = m_env.get("olap_jdbc_connection");
                if(!(connObj instanceof Connection)) 
                {
                    throw new PersistenceManagerRuntimeException(
                        s_bundle.getClass(),
                        "14451",
                        (Object[]) null,
                        getLocaleHelper().getLocale());
                } 
                else 
                {
                    m_conn = (Connection) connObj;
                }
            } 
            else 
            {
                throw new PersistenceManagerRuntimeException(
                    s_bundle.getClass(),
                    "14450",
                    (Object[]) null,
                    getLocaleHelper().getLocale());
            }
        }
        return m_conn;
    }

    /**
     * Get a LocaleHelper for this class. This will use the env variables to
     * determine the proper locale
     *
     * @return The locale helper
     */
    private LocaleHelper getLocaleHelper()
    {
      if (m_localeHelper == null)
      {
        if (m_env == null)
        {
          m_localeHelper = new LocaleHelper( s_bundleName );
        }
        else
        {
          // Lookup order is a LocaleHelper from the global env, then a "persistence_locale"
          // Locale, then the default locale.
          LocaleHelper lh = (LocaleHelper) PSRUtilities.getFromGlobalEnv(
              m_env, "locale_helper");
          if (lh != null)
          {
            m_localeHelper = lh;
          }
          else
          {
            Locale locale = (Locale)m_env.get( "persistence_locale" );
            if( locale == null )
            {
              m_localeHelper = new LocaleHelper( s_bundleName );
            }
            else
            {
              m_localeHelper = new LocaleHelper( s_bundleName,
                  locale );
            }
          }
        }
      }
      return m_localeHelper;
    }

    /**
     * Convert a raw guid to a string
     *
     * @param id The raw guid.
     *
     * @return A String id.
     */
    private String toId(byte [] id)
    {
      // Null or empty input gives null.
      if (id == null || id.length <= 0)
      {
        return null;
      }
      else
      {
        // Each byte becomes two uppercase hex digits, high nibble first, so 16 bytes give 32
        // characters; byte 0xAF gives "AF". Masking with 0xF0 before the shift keeps negative
        // bytes in 0..15.
        StringBuffer s = new StringBuffer(id.length * 2);

        for (int j = 0; j < id.length; ++j)
        {
          // get high nibble
          byte k = (byte)((id[j] & 0xF0) >>> 4);
          s.append(pseudo[k & 0xF]);
          byte l = (byte)(id[j] & 0xF);
          s.append(pseudo[l & 0xF]);
        }

        return s.toString();
      }
    }

    /**
     *An array of strings to help with the id conversion.
     */
    static String[] pseudo = new String[]
        {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};

    /**
     * A message bundle for the server messages
     */
    private static PersistenceServerBundle s_bundle =
      new PersistenceServerBundle();

    /**
     * The names of the bundle for this class
     */
    private static final String s_bundleName =
        "oracle.dss.persistence.resource.PersistenceServerBundle";

    /**
     * A sql statement for getting guids
     */
    private static final String s_get_guids = "declare \n" +
        "num number := ?; \n" +
        "oid raw(16); \n" +
        "ids raw(1600); \n" +
        "begin \n" +
        "for i in 1..num loop \n" +
        "select sys_guid() into oid from dual; \n" +
        "ids := ids || oid; \n" +
        "end loop; \n" +
        "? := ids; \n" +
        "end; \n" ;
}
