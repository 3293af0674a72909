package oracle.jbo.server;

import java.sql.Connection;
import java.util.Properties;

import javax.sql.DataSource;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.MOMProperties;

/**
 * <p>DatabaseTransactionFactory is responsible for vending transaction
 * instances. Users wishing to provide additional functionality can implement
 * a DatabaseTransactionFactory by extending this class, and register it in the
 * TransactionFactory property.</p>
 *
 *<p>This class is also responsible for:</p>
 *<p><ul>
 *<li>Getting and setting the singleton factory instance;</li>
 *<li>Initializing the default factory instance that will be used for all transactions;</li>
 *<li>Returning the factory for use by other classes.</li>
 *</ul></p>
 *
 * @see oracle.jbo.server.DatabaseTransactionFactory#create()
 * @see oracle.jbo.server.DatabaseTransactionFactory#create(String)
 * @see oracle.jbo.server.DatabaseTransactionFactory#create(String, String, String)
 * @see oracle.jbo.server.DatabaseTransactionFactory#create(String, String, String, Properties)
 * @see oracle.jbo.server.DatabaseTransactionFactory#create(String, Properties)
 * @see oracle.jbo.server.DatabaseTransactionFactory#create(java.sql.Connection)
 * @see oracle.jbo.server.DatabaseTransactionFactory#create(javax.sql.DataSource)
 * @see oracle.jbo.server.DatabaseTransactionFactory#create(javax.sql.DataSource, String, String)
 * @see oracle.jbo.server.DatabaseTransactionFactory#createNullTransaction()
 */
public class DatabaseTransactionFactory {
  /**
   * The one shared factory: set during class initialization by loadImpl, replaced by setFactory,
   * and defaulted by getFactory if it is still null.
   */
  private static DatabaseTransactionFactory mImpl = null;
  private static Object mLock = new Object();

    static {
        // Runs once when the class is initialized, so the configured factory is in place before
        // any caller can reach getFactory. Anything loadImpl throws escapes class initialization.
        loadImpl();
    }

    /**
     * Constructs a DatabaseTransactionFactory.
     * @see oracle.jbo.server.DatabaseTransactionFactory#setFactory(DatabaseTransactionFactory)
     * @see oracle.jbo.server.DatabaseTransactionFactory#getFactory()
     */
    protected DatabaseTransactionFactory() {
    }

    /**
     * Replaces this factory's default instance with an instance you provide, which
     * must be an implementation of DatabaseTransactionFactory.
     * @param pFactory the factory to use
     * @throws IllegalArgumentException if pFactory is null
     */
    public static void setFactory(DatabaseTransactionFactory pFactory) throws
        IllegalArgumentException {
     // The null check sits inside the lock, so a rejected call leaves the current factory
     // unchanged. A null would otherwise make getFactory quietly fall back to the base class.
     synchronized (mLock) {
       if (pFactory == null) {
         throw new IllegalArgumentException();
       }
       DatabaseTransactionFactory.mImpl = pFactory;
      }
    }

    /**
     * Usually the static initializer has already set mImpl. The locked second check makes sure
     * that, if it is still null, only one default instance is created and kept.
     */
    public static DatabaseTransactionFactory getFactory() {
      if (mImpl == null) {
        synchronized (mLock) {
          if (mImpl == null) {
            mImpl = new DatabaseTransactionFactory();
          }
        }
      }
      return mImpl;
    }

   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @return		DBTransaction		a newly created, unconnected
    *                                       instance of the appropriate DBTransaction.
    * 
    */
    public DBTransactionImpl2 create() {
      // Unlike the other overloads, this one returns a DBTransactionImpl2 built with no connection
      // details.
      return new DBTransactionImpl2();
    }

   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @param		pResourceName name of Resource
    * @return		DBTransaction		a newly created, unconnected
    *                                       instance of the appropriate DBTransaction.
    * @see oracle.jbo.server.DBTransactionImpl2
    * @see oracle.jbo.server.NullDBTransactionImpl
    */
    public DBTransactionImpl create(String pResourceName) {
      return new DBTransactionImpl(pResourceName);
    }

   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @param		pResourceName	the JDBC URL of the database with which to connect.
    * @param		pUsername	the name of the user with which to connect.
    * @param		pPassword	the password for that user.
    * @return		DBTransaction		a newly created, unconnected
    *                                       instance of the appropriate DBTransaction.
    * @see oracle.jbo.server.DBTransactionImpl2
    * @see oracle.jbo.server.NullDBTransactionImpl
    */
    public DBTransactionImpl create(String pResourceName, String pUsername, String pPassword) {
      return new DBTransactionImpl(pResourceName, pUsername, pPassword);
    }

   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @param		pResourceName	the JDBC URL of the database with which to connect.
    * @param		pUsername	the name of the user with which to connect.
    * @param		pPassword	the password for that user.
    * @param		pProperties	a properties object defining identifier and value pairs for
    *                                       the DBTransaction instance (optional).
    * @return		DBTransaction		a newly created, unconnected
    *                                       instance of the appropriate DBTransaction.
    * @see oracle.jbo.server.DBTransactionImpl2
    * @see oracle.jbo.server.NullDBTransactionImpl
    */
    public DBTransactionImpl create(String pResourceName, String pUsername,
                                    String pPassword, Properties pProperties) {
      return new DBTransactionImpl(pResourceName, pUsername, pPassword, pProperties);
    }

   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @param		pConn           an already connected JDBC connection object.
    * @return        DBTransaction   a newly created
    *                                instance of the appropriate DBTransaction.
    * @see oracle.jbo.server.DBTransactionImpl2
    * @see oracle.jbo.server.NullDBTransactionImpl
    */
    public DBTransactionImpl create(Connection pConn) {
      return new DBTransactionImpl(pConn);
    }

   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @param		pResourceName	        the name of the pool or datasource to use.
    * @param		pProperties	a properties object defining identifier and value pairs for the connections.
    * @return		DBTransaction           a newly created, unconnected
    *                                               instance of the appropriate DBTransaction.
    * @see          oracle.jbo.server.DBTransactionImpl2
    * @see          oracle.jbo.server.NullDBTransactionImpl
    */
    public DBTransactionImpl create(String pResourceName, Properties pProperties) {
      return new DBTransactionImpl(pResourceName, pProperties);
    }


   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @param		pDataSource    a data source to be used for the connection.
    * @return		DBTransaction a newly created, unconnected
    *                                       instance of the appropriate DBTransaction.
    * @see oracle.jbo.server.DBTransactionImpl2
    * @see oracle.jbo.server.NullDBTransactionImpl
    */
    public DBTransactionImpl create(DataSource pDataSource) {
      return new DBTransactionImpl(pDataSource);
    }

   /**
    * Creates a DatabaseTransaction implementation.
    *
    * @param		pDataSource    a data source to be used for the connection.
    * @param		pUsername      a user with which to connect to the datasource.
    * @param		pPassword      password for the user.
    * @return		DBTransaction a newly created, unconnected
    *                                       instance of the appropriate DBTransaction.
    * @see oracle.jbo.server.DBTransactionImpl2
    * @see oracle.jbo.server.NullDBTransactionImpl
    */
    public DBTransactionImpl create(DataSource pDataSource, String pUsername, String pPassword) {
      return new DBTransactionImpl(pDataSource, pUsername, pPassword);
    }


    /**
     * Returns a NullDBTransactionImpl rather than a DBTransactionImpl, and takes no connection
     * details.
     */
    public NullDBTransactionImpl createNullTransaction() {
      return new NullDBTransactionImpl();
    }


    /**
     * Reads the TransactionFactory property and uses this class's own name as the default. So when
     * nothing is configured, the base factory is still created by reflection through the same
     * path.
     */
    private static void loadImpl() {
      /***************************************************************************
       * BC4J loads the DatabaseTransactionFactory that is specified by the user.
       * If none is specified, then the default DatabaseTransactionFactory will be loaded.
       *
       * If something is specified in the properties, then it will be loaded and checked
       * against the base DatabaseTransactionFactory to verify that the special factory is actually of
       * base DatabaseTransactionFactory type.  If so, that factory will be used.
       */
      Class DatabaseTransactionFactoryClass;
      try {
        // Used below both as the default class name and as the supertype that the configured class
        // must extend.
        DatabaseTransactionFactoryClass = Class.forName("oracle.jbo.server.DatabaseTransactionFactory");
        String mPropFactoryClass = MOMProperties.getProperty("TransactionFactory",
                                                             DatabaseTransactionFactoryClass.getName());

        Class mInputFactoryClass = null;
        try {
          mInputFactoryClass = JBOClass.forName(mPropFactoryClass);

          // The configured class must be this class or a subclass of it. Any other class is
          // rejected with message 26023, which names both classes.
          if (DatabaseTransactionFactoryClass.isAssignableFrom(mInputFactoryClass)) {
            // Needs a no-argument constructor that can be reached from this class. Instantiation
            // failures come out through the catch clauses below.
            mImpl = (DatabaseTransactionFactory) mInputFactoryClass.newInstance();
            if (Diagnostic.isOn()) {
              Diagnostic.println("Using DatabaseTransactionFactory implementation " + mPropFactoryClass);
            }
          } else {
            // This exception is raised inside the try, so it also passes through the catch clauses
            // below before it reaches the caller.
            CustomClassNotFoundException ex = new CustomClassNotFoundException(Class.forName("oracle.jbo.CSMessageBundle"), "26023", new Object[] {mPropFactoryClass, DatabaseTransactionFactoryClass.getName()});
            throw ex;
          }
        } //End try
        catch (ClassNotFoundException e) {
          // A class that cannot be found is reported under the configured name, not the raw loader
          // message.
          throw new CustomClassNotFoundException(mPropFactoryClass, e);
        } catch (Exception e) {
          throw new JboException(e);
        }
      } //End outer try
      catch (Throwable e) {
        // The outer catch rethrows everything unchanged, including checked exceptions, so static
        // initialization sees the original throwable.
        throw sneakyThrow(e);
      }
    }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable propagates as it is. The RuntimeException return
    // type only lets callers write "throw".
    throw (T) thrown;
  }

}
