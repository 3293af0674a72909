package oracle.jbo.pcoll;

import com.sun.java.util.collections.ArrayList;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.PCollException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;

/**
 * Owns the collections created through it and the persist manager, which is created lazily. It
 * owns the database connection only when it opened that connection itself.
 */
public
class PCollManager
{
  /**
   * Class name of the Oracle persist manager, used when no persist
   * manager name is given.
   */
  final public static String PERSIST_MGR_ORACLE =
    "oracle.jbo.pcoll.OraclePersistManager";

  /**
   * Indicates no persist manager should be associated with the collection
   * manager.  In this case, only in-memory collections will exist.
   */
  final public static String PERSIST_MGR_NONE = "None";


  /**
   * This is the collection id counter used when ids do not come from the persist manager. The
   * first id handed out is 0.
   */
  private int mCollSeqId = 0;
  private PCollManagerHelper mHelper  = null;
  private Connection         mConn    = null;
  private String             mDBURL   = null;
  /**
   * This is true only when ensureConnection opened the connection from mDBURL. Only then does
   * close() close it.
   */
  private boolean            mConnCreatedLocally = false;
  private ArrayList          mColls   = null;

  private boolean mNameResolved  = false;
  private String  mName          = null;
  private String  mPersistMgrName;
  private PersistManager mPersistMgr;
  private boolean mHasPersistMgr;
  private boolean mPersistent    = false;
  private boolean mIsOpen = true;
  private long    mObjId  = 0;

  private boolean mTableCreated  = false;


  /**
   * Creates a collection manager for a collection of collections.
   * @param ch a PCollManagerHelper object that is used to retrieve the
   *  Oracle Connection object.
   * @param collMgrName a String to describe the collection itself.  This
   *   name is used to create a unique table name in the Oracle Database, if
   *   Oracle is used an the persistent store.
   */
  public PCollManager(PCollManagerHelper ch,
                      String collMgrName,
                      String persistMgrName)
  {
    this(ch, collMgrName, persistMgrName, false);
  }


  /**
   * Creates a collection manager for a collection of collections.
   * @param ch a PCollManagerHelper object that is used to retrieve the
   *  Oracle Connection object.
   * @param collMgrName String name to describe the collection itself.  This
   *   name is used to create a unique table name in the Oracle Database, if
   *   Oracle is used an the persistent store.
   * @param persistent indicates whether the persist manager is used.
   */
  public PCollManager(PCollManagerHelper ch,
                      String collMgrName,
                      String persistMgrName,
                      boolean persistent)
  {
    this(ch, collMgrName, persistMgrName, persistent, false);
  }

  /**
   * Creates a collection manager for a collection of collections.
   * @param ch a PCollManagerHelper object that is used to retrieve the
   *  Oracle Connection object.
   * @param collMgrName String name to describe the collection itself.  This
   *   name is used to create a unique table name in the Oracle Database, if
   *   Oracle is used an the persistent store.
   * @param persistent indicates whether the persist manager is used.
   * @param tableCreated indicates whether the persistent table is created
   * explicitly.
   */
  public PCollManager(PCollManagerHelper ch,
                      String collMgrName,
                      String persistMgrName,
                      boolean persistent,
                      boolean tableCreated)
  {
    mPersistent      = persistent;
    // A null name still means a persist manager is used. Only the exact string "None" turns it
    // off.
    mHasPersistMgr   = (persistMgrName == null ||
                        !persistMgrName.equals(PERSIST_MGR_NONE));
    mHelper          = ch;
    init(collMgrName, persistMgrName);
    // This is set after init. The persist manager is created later by getPersistManager, which
    // reads this value at that time.
    mTableCreated    = tableCreated;
  }

  /**
   * Creates a collection manager that always has a persist manager,
   * using the default (Oracle) persist manager.
   *
   * @param connectHelper supplies the connection for the persist manager.
   */
  public PCollManager(PCollManagerHelper connectHelper, String connectName, boolean isPersistent) {
    // This constructor always leaves mTableCreated false.
    super();

    mHasPersistMgr = true;
    mHelper        = connectHelper;
    {
      mPersistent = isPersistent;
      String persistMgrName = null;
      init(connectName, persistMgrName);
    }
  }

  /**
   * Creates a collection manager.  The connection is opened later
   * from the given URL.
   * @param dburl the connect string to open the DB.
   * @param collMgrName String name to describe the collection itself.  This
   *   name is used to create a unique table name in the Oracle Database, if
   *   Oracle is used an the persistent store.
   */
  public PCollManager(String dburl,
                      String collMgrName,
                      String persistMgrName)
  {
    mHasPersistMgr = (persistMgrName == null ||
                      !persistMgrName.equals(PERSIST_MGR_NONE));
    try
    {
      mDBURL = dburl;
    }
    catch (Exception e)
    {
      // PCOLL_28001=Unable to attach to database for object cache.
      PCollException.throwException(CSMessageBundle.class,
                                    "28001",
                                    null,
                                    e);
    }
    init(collMgrName, persistMgrName);
  }

  public boolean isOpen()
  {
    return mIsOpen;
  }

  /**
   * mNameResolved is cleared before setName, which would otherwise ignore the new name. close()
   * dropped the old persist manager, so a fresh one is created on next use.
   */
  public synchronized void reopen(String name)
  {
    mColls = new ArrayList();
    mIsOpen = true;
    mNameResolved  = false;
    setName(name);
  }

  /**
   * Closes a collection manager along with all underlying collections attached
   * to it.
   */
  public synchronized void close()
  {
    // The persist manager is closed and dropped. A later getPersistManager creates a new one.
    mIsOpen = false;

    if(mPersistMgr != null)
    {
      mPersistMgr.close();
      mPersistMgr = null;
    }

    mColls = null;

    // If the connection object has been created by the pCollMngr, then it
    // should be the responsibility for it to clean up the connection object.
    if (mConn != null &&
        mConnCreatedLocally)
    {
      try
      {
        // Errors while closing are ignored. mConn is cleared below either way.
        mConn.close();
      }
      catch (Exception e)
      {
        // Exception do nothing at this point
      }
    }
    mConn = null;
    mConnCreatedLocally = false;
  }

  /**
   * Release the connection object so that it cannot be used for accessing
   * the persistent store.  It is up to the application to release any
   * other use of the connection.
   */
  public synchronized void releaseConnection()
  {
    // This never closes the connection, even one opened locally. Clearing the flag means close()
    // will not close it later either.
    mConn = null;
    mConnCreatedLocally = false;
  }


  /**
   * Called by the constructor to initialize the PCollManager object.
   * @param collMgrName String name to describe the collection itself.  This
   *   name is used to create a unique table name in the Oracle Database, if
   *   Oracle is used an the persistent store.
   */
  void init(String collMgrName, String persistMgrName)
  {
    if (mHasPersistMgr &&
        mHelper == null &&
        mDBURL   == null)
    {
      // User has specified that the collection manager should be persistent
      // but didn't provide a helper or a DBURL.
      if (Diagnostic.isOn())
      {
        Diagnostic.println(
          "**PCollManager.init turning off persist mgr for " + persistMgrName);
        Diagnostic.println("     because there is neither PCollManagerHelper nor DBURL");
      }

      // Without a connection source there is no persistent storage.
      mHasPersistMgr = false;
    }
    mColls = new ArrayList();
    // A null name falls back to the same class as PERSIST_MGR_ORACLE.
    if(persistMgrName == null)
    {
      persistMgrName = "oracle.jbo.pcoll.OraclePersistManager";
    }

    this.mPersistMgrName = persistMgrName;
    mPersistMgr = null;

    if (collMgrName != null)
    {
      setName(collMgrName);
    }
  }

  public boolean hasPersistMgr()
  {
    return mHasPersistMgr;
  }

  /**
   * Indicates whether any of the collections associated with the collection
   * manager is persistent.
   */
  boolean isPersistent()
  {
    return mPersistent;
  }

  /**
   * Returns the name of the collection.
   */
  public String getName()
  {
    return mName;
  }

  /**
   * Sets the name of the collection.  The purpose of the name is to
   * uniquely identify the collection (for persistence and identification).
   * The name can only be set once as it becomes the name of the table
   * in the database.
   */
  public void setName(String name)
  {
    // The name can change only until resolveName marks it resolved. For example, "Orders" becomes
    // "PS_Orders", and null or "" becomes "PS_Unknown".
    if(mNameResolved)
    {
      return;
    }

    synchronized(this)
    {
      if(!mNameResolved)
      {
        if(name == null || name.length() == 0)
        {
          name = "Unknown";
        }

        mName = "PS_" + name;
      }
    }
  }

  /**
   * cName is used verbatim, without the "PS_" prefix. psName reaches the manager only when the
   * configured class is exactly OraclePersistManager. This call may create the persist manager.
   */
  public synchronized void overrideObjectNames(String cName, String psName)
  {
    if(cName != null)
    {
      mName = cName;
    }

    if(psName != null)
    {
      PersistManager pm = getPersistManager();

      if(pm != null && OraclePersistManager.class.getName().equals(mPersistMgrName))
      {
        ((OraclePersistManager)pm).setTxnSeqName(psName);
      }
    }
    // Clearing this makes the next resolveName check the new name again.
    mNameResolved = false;
    return;
  }

  /**
   * Asks the collection manager to resolve a unique table name, in case
   * it may be referenced by more than one collection manager.
   */
  public void resolveName()
  {
    if(mNameResolved)
    {
      return;
    }

    synchronized(this)
    {
      if(!mNameResolved)
      {
        if(mName == null)
        {
          mName = "PS_Unknown";
        }
        // This is set before the search. If the search throws, the name stays marked resolved and
        // mName keeps its old value.
        mNameResolved = true;

        int    max;
        int    count = 0;
        String cst = mName;
        String tst;
        PersistManager pm = getPersistManager();

        if(pm != null)
        {
          max = pm.getMaxTabNameLength();

          if(mName.length() > max)
          {
            // First, shorten it to the max allowed name size.
            cst = mName.substring(0, max);
          }

          // Suffixes are tried until the persist manager accepts a name, and the length stays
          // within max. With max 30 and a 30-char name, try 1 gives the first 28 chars plus "_1".
          // With "PS_Orders", the tries are "PS_Orders_1", "PS_Orders_2", and so on.
          while(!pm.holdTableName(cst, true))
          {
            tst = "_" + new Integer(++count).toString();

            if(mName.length() + tst.length() > max)
            {
              cst = mName.substring(0, max-tst.length()) + tst;
            }
            else
            {
              cst = mName + tst;
            }
          }
          Diagnostic.println("**PCollManager.resolveName** tabName=" + cst);
        }
        // With no persist manager, the name is kept as is, with no length limit.
        mName = cst;
        if(pm != null)
        {
          pm.setTableName(mName);
        }
      }
    }
  }

  /**
   * Retrieves the next node id from the persist manager, or -1 if there
   * is no persist manager.
   */
  public long getPersistentNextNodeId(int collId)
  {
    PersistManager pm = getPersistManager();

    return (pm != null) ? pm.queryNextNodeId(collId) : -1;
  }

  /**
   * Retrieves the next object id to be used for an object.
   */
  public long getNextObjId(int collId)
  {
    PersistManager pm = getPersistManager();

    // Ids come from the persist manager only when it is persistent and present. Otherwise they
    // come from the local counter, whose first value is 1. getNextObjId() shares that counter.
    if(mPersistent && pm != null)
    {
      return pm.queryNextObjId(collId);
    }
    else
    {
      return ++mObjId;
    }
  }

  public long getNextObjId()
  {
    return ++mObjId;
  }

  String getPersistMgrName()
  {
    return mPersistMgrName;
  }

  /**
   * Creates a new collection to be part of this collection manager.
   * @param name String to associate with the new collection.
   * @param sortBy the index by which the collection will be sorted in insertion.
   * @return the new collection.
   */
  public PCollection createCollection(String name, int sortBy)
  {
    return this.createCollection(name, sortBy, -1);
  }

  public PCollection createCollection(String name, int sortBy, int collSeqId, int compressType)
  {
    return new PCollection(this, name, sortBy, collSeqId, compressType);
  }

  /**
   * Creates a new collection to be part of this collection manager.
   * @param name String to associate with the new collection.
   * @param sortBy the index by which the collection will be sorted in insertion.
   * @param collSeqId the starting id sequence value of the collection.
   * @return the new collection.
   */
  public PCollection createCollection(String name, int sortBy, int collSeqId)
  {
    return this.createCollection(name, sortBy, collSeqId, -1);
  }

  /**
   * @return the corresponding database connection.
   */
  public Connection getConnection()
  {
    return mConn;
  }


  /**
   * Returns the database connection used by the persist manager.
   * <p> If the connection has not been established, it is obtained from
   * the helper, or else opened from the db url.
   */
  Connection ensureConnection()
  {
    // The connection is acquired lazily and only when persistence is on. The helper takes
    // precedence over the URL. A helper's connection is never marked local, so close() leaves it
    // open.
    if (mHasPersistMgr &&
        mConn == null)
    {
      try
      {
        if (mHelper != null)
        {
          mConn = mHelper.getPersistManagerConnection();
        }
        else if (mDBURL != null)
        {
          mConn = mHasPersistMgr ? DriverManager.getConnection(mDBURL) : null;
          if (mConn != null)
          {
            mConnCreatedLocally = true;
          }
        }

        if (mConn != null)
        {
          // With autocommit off, changes reach the database only through commit.
          mConn.setAutoCommit(false);
        }
      }
      catch (JboException je)
      {
        // This is rethrown unchanged so it is not rewrapped as 28001.
        throw je;
      }
      catch (Exception e)
      {
        // PCOLL_28001=Unable to attach to database for object cache.
        PCollException.throwException(CSMessageBundle.class,
                                      "28001",
                                      null,
                                      e);
      }
    }
    return mConn;
  }

  /**
   * This method will reset the connection to the one passed
   * and it will set the mConnCreatedLocally flag to false so that the
   * PCollManager does not close the connection.
   * @param connection the Connection to set
   */
  public void resetConnection(Connection connection)
  {
    // The argument is ignored when there is no persist manager. A null connection fails in
    // setAutoCommit and is reported as 28001, after mConn has already been set to null.
    if(mHasPersistMgr)
    {
      synchronized(this)
      {
        mConn = connection;
        mConnCreatedLocally = false;
        try
        {
          mConn.setAutoCommit(false);
        }
        catch (Exception e)
        {
          // PCOLL_28001=Unable to attach to database for object cache.
          PCollException.throwException(CSMessageBundle.class,
                                        "28001",
                                        null,
                                        e);
        }

      }
    }
    return;
  }

  /**
   * Called when a collection is created.
   */
  synchronized int register(PCollection coll, int collId)
  {
    PersistManager pm = getPersistManager();

    // The collection is added before its id is chosen. A positive collId is kept as given.
    mColls.add(coll);

    if(collId <= 0)
    {
      if(mPersistent && pm != null)
      {
        collId = (int) pm.queryNextCollectionId();
      }
      else
      {
        mCollSeqId++;

        // This returns the counter's value before the increment, so successive calls return 0, 1,
        // 2.
        return mCollSeqId-1;
      }
    }

    return collId;
  }


  /**
   * Called when a collection is closed.
   */
  synchronized boolean unregister(PCollection pcoll)
  {
    if(mColls != null)
    {
      // After close(), mColls is null and nothing is removed.
      return mColls.remove(pcoll);
    }

    return false;
  }

  PersistManager getPersistManager()
  {
    // When persistence is off, this returns null and never creates a manager.
    if(this.mHasPersistMgr == false)
    {
      return null;
    }

    synchronized(this)
    {
      if(mPersistMgr == null)
      {
        String mgrName = getPersistMgrName();

        try
        {
          // The class needs a public no-arg constructor. Any failure is reported as 28000, with
          // the class name.
          Class mgrClass = JBOClass.forName(mgrName);
          mPersistMgr = (PersistManager)mgrClass.newInstance();
          mPersistMgr.setPCollManager(this);
          mPersistMgr.setPersistent(mPersistent);
          mPersistMgr.setTableCreated(mTableCreated);
        }
        catch (Exception e)
        {
          // PCOLL_28000=Unable to instantiate persist manager {0}
          PCollException.throwException(CSMessageBundle.class,
                                        "28000",
                                        new Object[] {mgrName},
                                        e);
        }
      }

      return mPersistMgr;
    }
  }

  /**
   * Commits the changes made so far to the database.
   */
  public void commit()
  {
    // This does nothing without a persist manager. It may create the manager first.
    PersistManager pm = getPersistManager();

    if (pm != null)
    {
      pm.commit();
    }
  }
}
