package oracle.jbo.server;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.jbo.JboSerializationException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.pcoll.PCollManager;
import oracle.jbo.pcoll.PCollPersistable;
import oracle.jbo.pcoll.PCollection;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

// ---------------------------------------------------------------------
// ---    DBSerializer: serializer that persists to the database     ---
// ---------------------------------------------------------------------
class DBSerializer extends Serializer
{
  /**
   * The manager outlives each operation and is reused by the next setup() call. The row collection
   * is opened per call and set back to null by release().
   */
  PCollManager     mPCollMgr  = null;
  PCollection      mPCollRows = null;

  DBSerializer(ApplicationModuleImpl rootAM)
  {
    super(rootAM);
  }

  /**
   * Runs in every public operation's finally block, so the connection goes back even when the
   * operation throws. The connection is handed back to the txn before the manager drops it,
   * because getConnection() must still return it at that point. The manager object itself is kept.
   */
  private void release()
  {
    if( mPCollRows != null ) { mPCollRows.close(); mPCollRows = null; }
    if( mPCollMgr != null )
    {
      txn.releaseInternalConnection(mPCollMgr.getConnection(), false);
      mPCollMgr.releaseConnection();
    }
  }

  /**
   * Callers that create a new snapshot pass -1 and read the id back from the collection
   * afterwards. Callers that restore or remove pass an existing passivation id.
   */
  void setup(int passivationId)
  {
    //setting up the persistence collection manager
    //create the PCollManager instance if it hasn't been done yet.
    if( mPCollMgr == null )
    {
      String pmClass = txn.getPersistManagerClassName();
    
      // getTableCreated() tells the new manager whether the table is already known to exist. Node
      // id allocation is overridden to always return -1.
      mPCollMgr = new PCollManager(txn, "TXN", pmClass, true, getTableCreated())
                         {
                           public long getPersistentNextNodeId(int nodeSize)
                           {
                             return -1;
                           }
                         };

      // override the table and sequence names if they differ from the defaults
      String tableName = (String) ((rootAM.getSession()).getEnvironment().get( PropertyMetadata.ENV_TXN_TABLE_NAME.getName()));
      String seqName = (String) ((rootAM.getSession()).getEnvironment().get( PropertyMetadata.ENV_TXN_SEQ_NAME.getName()));
      // The names are overridden if either the table name or the sequence name differs from its
      // default.
      if (!PropertyMetadata.ENV_TXN_TABLE_NAME.getDefault().equals(tableName) ||
          !PropertyMetadata.ENV_TXN_SEQ_NAME.getDefault().equals(seqName))
        mPCollMgr.overrideObjectNames(tableName, seqName);
      // resolve the database object names
      mPCollMgr.resolveName();
    }
    else
    {
      // Make sure the existing Connection is still usable; otherwise reset the
      // persistence manager with an internal connection from the txn.
      try
      {
        // Creating and closing a Statement is used as a cheap liveness probe. A failure lands in
        // the SQLException handler below.
        if ( mPCollMgr.getConnection() != null )
          mPCollMgr.getConnection().createStatement().close(); // make sure Connection is open
        else
          mPCollMgr.resetConnection(txn.getInternalConnection(true));
      }
      catch (SQLException s)
      {
        if (Diagnostic.isOn())
          Diagnostic.println("An invlalid JDBC connection was detected by the persistence manager");
        // The connection is replaced rather than failing the operation.
        mPCollMgr.resetConnection(txn.getInternalConnection(true));
      }
      // and creating a collection must occur after the persistence manager has been initialized
    }
    // This runs only after the manager's connection has been verified or reset.
    mPCollRows = mPCollMgr.createCollection("TXN", 1, 1, passivationId);
    //setting the commit threshold so that each element is commited to db right away
    mPCollRows.setCommitThreshhold(1);
    // This is required for the elementWithId(1) lookups done after activation.
    mPCollRows.enableIdAccess();
  }

  /**
   * Stores the commit list as a single AMRow and returns the new collection id.
   */
  int snapCommittedEOs( )
  {
    try
    {
      setup(-1);
      AMRow am = new AMRow(mPCollMgr, mPCollRows);
      passivateCommitList(am.xmlDoc);
      mPCollRows.addElement(am);
      // addElement only queues the row; passivate() writes it.
      mPCollRows.passivate();
      int id = mPCollRows.getId();
      // This is set only after the database round trip succeeded. The flag is static, so it is
      // shared by every serializer.
      setTableCreated(true);
      return id;
    }
    finally
    {
      release();
    }
  }

  /**
   * The connection is released before the commit list is replayed, so it is not held during
   * replay. A missing element fails the instanceof test and throws. A null document replays
   * nothing.
   */
  void replayCommittedEOs(int passivationId)
  {
    PCollPersistable found;
    try
    {
      setup(passivationId);

      mPCollRows.activate(-1);
      // AMRow keeps persistent id 1 unless it is changed, so the stored row is looked up by that
      // id.
      found = mPCollRows.elementWithId(1);
      setTableCreated(true);
    }
    finally
    {
      release();
    }
    if( found instanceof AMRow ) 
    {
      XMLDocument doc = ((AMRow)found).xmlDoc;
      if( doc != null )
      {
         // replay commits
         activateCommitList(doc);
      }
    } 
    else 
    {
      // problem: not an AMRow
      throw new JboSerializationException(false, passivationId, "Database", null);
    }
  }

  void removeCommittedEOs(int passivationId)
  {
    try
    {
      setup(passivationId);

      mPCollRows.removeAllElements();
      setTableCreated(true);
    }
    finally
    {
      release();
    }
  }

  /* 
   * Return an Id that can be used for both passivation and activation.
   */
  int reservePassivationId()
  {
    try
    {
      setup(-1);
      int id = mPCollRows.getId();
      setTableCreated(true);
      return id;
    }
    finally
    {
      release();
    }
  }

/**
 * Passivate the root application module data to the database.
 */
  int passivateRootAM(byte[] rootAMData)
  {
    // These overloads default the parent id to -1 and the passivation level to 1.
    return passivateRootAM(-1, rootAMData, 1);
  }

  int passivateRootAM(byte[] rootAMData, int passivationLevel)
  {
    return passivateRootAM(-1, rootAMData, passivationLevel);
  }

  int passivateRootAM(int parentId, byte[] rootAMData)
  {
    return passivateRootAM(parentId, rootAMData, 1);
  }

  int passivateRootAM(int parentId, byte[] rootAMData, int passivationLevel)
  {
      try
      {
      setup(parentId);

      AMRow am = new AMRow(mPCollMgr, mPCollRows);

      passivate(am.xmlDoc, rootAMData, passivationLevel);

      mPCollRows.addElement(am);
      // flushing to DB right away
      mPCollRows.passivate();
      int id = mPCollRows.getId();
      setTableCreated(true);
      return id;
    }
    finally
    {
      release();
    }
  }

  byte[] activateRootAM(int passivationId, boolean removeAfter)
  {
    return activateRootAM(passivationId, removeAfter, 1);
  }

  byte[] activateRootAM(int passivationId, boolean removeAfter, int passivationLevel)
  {
    byte[] data = new byte[0];
    try
    {
      setup(passivationId);
  
      mPCollRows.activate(-1);
  
      // The AM row is stored with persistent id 1.
      PCollPersistable found = mPCollRows.elementWithId(1);
      if( found instanceof AMRow ) 
      {
        XMLDocument amDoc = ((AMRow)found).xmlDoc;
        data = activate(amDoc, passivationLevel);
        // Removal uses the same collection and connection as the read.
        if( removeAfter )
          mPCollRows.removeAllElements();
        setTableCreated(true);
      } 
      else 
      {
        // problem: not an AMRow 
        throw new JboSerializationException(false, passivationId, "Database", null);
      }
    }
    finally
    {
      release();
    }
    return data;
  }

  void removeRootAM(int passivationId)
  {
    try
    {
      setup(passivationId);
      mPCollRows.removeAllElements();
      setTableCreated(true);
    }
    finally
    {
      release();
    }
  }

  /*
   * Tracks whether the underlying PCollection table is known to exist. It is set
   * once a pcoll operation has been (successfully) executed.
   */
  private static Object mStaticLock = new Object();
  /**
   * A single lock covers every DBSerializer instance. The callers shown only ever set the flag to
   * true.
   */
  private static boolean mTableCreated = false;
  private static boolean getTableCreated() { synchronized (mStaticLock) { return mTableCreated; } }
  private static void setTableCreated (boolean v) { synchronized (mStaticLock) { mTableCreated = v; } }

  //---------------------------------------------------------------------
  // ---    AMRow: The bean for persisting the xml blob
  //---------------------------------------------------------------------

  class AMRow implements PCollPersistable, Serializable 
  {
    /**
     * Keep this value fixed so that rows already stored can still be read.
     */
    static final long serialVersionUID = -1802067551534152697L;
    private transient boolean mHasBeenPersisted = false;
    /**
     * Starts true so that a new row is written. Only writeObject clears it, because
     * setPCollChanged ignores its argument.
     */
    private transient boolean mPCollChanged = true;
    /**
     * Zero makes getPersistentId allocate a fresh id from the manager.
     */
    private long mPersistId = 1l;
    private transient long mPCollParentId = 0;
    transient PCollection mPColls;
    transient PCollManager mPCollMgr;
    XMLDocument xmlDoc;
     

    /**
     * Deserialization does not run this constructor. Field initializers are skipped too, so after
     * readObject the transient fields keep Java defaults, for example mPCollChanged false and
     * mPCollMgr null.
     */
    AMRow() 
    { 
      xmlDoc = new XMLDocument();
    }

    AMRow(PCollManager mgr, PCollection pcolls) 
    { 
      super();
      xmlDoc = new XMLDocument();
      mPCollMgr = mgr;
      mPColls = pcolls;
    }

    public boolean canBePersisted() { return true; }

    public boolean getHasBeenPersisted() { return mHasBeenPersisted; }
    public void    setHasBeenPersisted(boolean val) { mHasBeenPersisted = val; }

    public boolean getPCollChanged() { return mPCollChanged; }
    public void    setPCollChanged(boolean val) { }

    public long getPersistentId() { 
      // The id is allocated lazily, only when it is still zero.
      if (mPersistId == 0)
        mPersistId = mPCollMgr.getNextObjId(mPColls.getId());
      return mPersistId;
    }
    public void setPersistentId(long val) { mPersistId = val; }

    public long getPCollParentId() { return mPCollParentId; }
    public void setPCollParentId(long val) { mPCollParentId = val; }

    /**
     * Writes the persistent id followed by the length and bytes of the XML document.
     **/
    private void writeObject(ObjectOutputStream out)
    {
      try
      {
        StringWriter outString = new StringWriter();
        // The stream layout is a long id, an int byte length, then the XML bytes; readObject must
        // read them in the same order. Both sides use the platform default charset.
        xmlDoc.print(new PrintWriter(outString));
        // persistence objectId needs to be written...
        out.writeLong(mPersistId);
        byte[] xmlBytes = outString.toString().getBytes();
        out.writeInt(xmlBytes.length);
        out.write(xmlBytes);
        mPCollChanged = false;
      } 
      catch (IOException ie)
      {
        throw new JboSerializationException(true, -1, "DB", ie);
      }
    }

    private void readObject(ObjectInputStream in)
    {
      try
      {
        mPersistId = in.readLong();
        int len = in.readInt();
        // If the length is zero or negative, xmlDoc is not assigned. A deserialized row then has a
        // null document, which replayCommittedEOs skips.
        if (len > 0)
        {
          DOMParser parser = JboXMLUtil.createDOMParser(false);
          byte[] xmlBytes = new byte[len];
          in.readFully(xmlBytes);
          parser.parse(new StringReader(new String(xmlBytes)));
          xmlDoc = parser.getDocument();
        }
      }
      catch (JboException j)
      {
        // JboExceptions pass through unchanged; other failures are wrapped below.
        throw(j);
      }
      catch (Exception e)
      {
        throw new JboSerializationException(false, 1, "DB", e);
      }
    }
  }
}
