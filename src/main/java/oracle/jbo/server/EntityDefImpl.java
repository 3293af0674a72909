/*
 * Holds the metadata for one database-backed entity: its attributes, primary keys, associations,
 * entity-level validators, published events and the row and collection classes used to build its
 * rows. Loading starts at the package-level loadFromXML, which reads a definition element and,
 * when it names a base through Extends, first loads the base element into the same object.
 * loadAttributes then fills a temporary name-to-attribute table, and fixVTables turns that table
 * into the index-ordered attribute list through setAttributeDefImpls, which also derives keys,
 * discriminators and a mandatory-attribute check. At run time rows are built by
 * createBlankInstance or createInstance, found through the transaction's EntityCache and then the
 * database, and checked by validate. The same object also serves as a persistence-store
 * descriptor, creating and loading stores through the current application module's transaction.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.KeyNotFoundException;
import oracle.jbo.NameClashException;
import oracle.jbo.NoDefException;
import oracle.jbo.PersistenceException;
import oracle.jbo.Row;
import oracle.jbo.RowCreateException;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.RowValException;
import oracle.jbo.StructureDef;
import oracle.jbo.TooManyObjectsException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.server.ejb.cmp.PStore;
import oracle.jbo.server.ejb.cmp.PStoreDescriptor;
import oracle.jbo.server.ejb.cmp.TransactionMap;
import java.util.Iterator;
import oracle.jbo.server.rules.JbiValidator;
import oracle.jbo.server.rules.JboBaseValidator;
import oracle.jbo.server.rules.JboCompareValidator;
import oracle.jbo.server.rules.JboListValidator;
import oracle.jbo.server.rules.JboMethodValidator;
import oracle.jbo.server.rules.JboRangeValidator;
import oracle.jbo.server.rules.JboSQLCompareValidator;
import oracle.jbo.server.rules.JboSQLListValidator;
import oracle.jbo.server.rules.JboVOCompareValidator;
import oracle.jbo.server.rules.JboVOListValidator;
import oracle.jbo.server.util.PropertyChangeEvent;
import oracle.jbo.server.util.PropertyChangeListener;
import oracle.jbo.server.util.VetoableChangeListener;

/**
 * Holds metadata information which describes an entity object and its association to the database.
 */

public class EntityDefImpl extends RowDef
        implements PStoreDescriptor, StructureDef {
      /**
      * The database object is a table (non-object table).
      */
      public static final String DBOBJ_TYPE_TABLE = "table";

      /**
      * The database object is a view.
      */
      public static final String DBOBJ_TYPE_VIEW = "view";

      /**
      *  The database object is an object type.
      */
      public static final String DBOBJ_TYPE_OBJTYP = "objtyp";

      /**
      *  The database object is an object table.
      */
      public static final String DBOBJ_TYPE_OBJTAB = "objtab";

      /**
       * Shared by every definition in the class loader; each constructor takes the current value
       * as its id and then increments it, so the first definition gets 0, the next 1, and so on.
       */
      static int mIdCounter = 0;

      /**
       * Ordered attribute list. After loading, position i holds the attribute whose index is i,
       * because fixVTables places each attribute at its own index before handing the array to
       * setAttributeDefImpls. getAttributeDefImpl(int) depends on that match.
       */
      protected ArrayList mAttrAccessors = new ArrayList();
      /**
       * Association accessors kept apart from plain attributes and looked up by name; filled from
       * fixVTables through setAssociationDefImpl.
       */
      protected ArrayList mAssocAccessors = new ArrayList();
      /**
       * EntityAssociation objects registered through addEntityAssociation; that method keeps the
       * list free of equal duplicates.
       */
      protected ArrayList mAssocs = new ArrayList();
      /**
       * Filled lazily by getForeignKeyAttrs from the first association that has a container; while
       * no such association exists it stays null and the search is repeated on each call.
       */
      protected AttributeDefImpl[] mFKeys = null;
      /**
       * Starts as an empty array so code that walks the keys before loading sees no keys rather
       * than null; setAttributeDefImpls replaces it.
       */
      protected AttributeDefImpl[] mPrimaryKeys = new AttributeDefImpl[0];
      /**
       * Cache for getPersistableAttributeDefImpls, built on its first call and never rebuilt
       * afterwards.
       */
      AttributeDefImpl[] mPersistableAttrs = null;
      /**
       * Set by setAttributeDefImpls to the attribute flagged as the object-table OID; if several
       * are flagged, the last one in the array wins.
       */
      protected AttributeDefImpl mOIDAttribute = null;
      protected String mSource;
      protected String mSourceType;
      /**
       * Only setSourceType changes this, and only to true, when the source type is objtab.
       */
      protected boolean mIsObjectTable = false;
      /**
       * Cached SELECT text built once by getQuery.
       */
      private String mQuery = null;
      /**
       * Entity-level listeners run by validate. Stays null until the first
       * addVetoableChangeListener(VetoableChangeListener) and is guarded by synchronizing on this
       * object.
       */
      private ArrayList mValidators = null;
      /**
       * When null, getRowClass and createBlankInstance fall back to EntityImpl. generateGlueClass
       * may replace a custom class here with its generated glue subclass.
       */
      private Class mRowClass;
      private Class mCollClass;
      private boolean mIsRefPKBased = false;
      //reference attribute for object table.
      private int mRefAttrIndex = -2;
      //is ROWID the single primary key?
      private boolean mIsRowIDPrimaryKey = false;
      //is OID the single primary key?
      private boolean mIsOIDInPrimaryKey = false;
      //Should update() generate SQL for only the columns who values have changed?
      private boolean mUpdateChangedColumns = true;
      // Is Glue code in use?
      private boolean mUseGlueCode = true;
      // The column to indicate the entity has been changed for optimistic locking
      private AttributeDefImpl mChangeIndicatorColumn = null;
      /**
       * Name-to-attribute table used only while loading. Values already carry their final index,
       * and the public loadFromXML sets this to null once loading is complete.
       */
      private HashMap mTempAttrVTable = new HashMap();
      /**
       * Next free attribute index. Only names not yet in the temporary table take a new index; a
       * redefined inherited attribute keeps its base index.
       */
      private int mTempAttrIndex = 0;
      /**
       * Updateable BLOB-domain attributes collected by fixVTables; it stays null when there are
       * none, which is what hasLOBAttrs tests.
       */
      private ArrayList mLobAttrs = null;
      // map of events that I publish
      HashMap mPublishEvents = null;
      // should I cascade a delete to children?
      boolean mCascadeDelete = false;
      /**
       * Parsed from the BatchThreshold element by loadFromXML; stays 0 when that element is
       * absent.
       */
      protected int mBatchThreshold = 0;
      private int mId;
      /**
       * Name appended to java:comp/env/ejb/ by lookupEJBHome; the home found there is kept in
       * mEJBHome.
       */
      private String mEJBHomeJNDIName = null;
      private String mEJBAppProviderURL = null;
      private java.lang.Object mEJBHome;
      /**
       * Cache for getHistoryAttributeDefImpls, built on its first call.
       */
      AttributeDefImpl[] mHistoryAttrs = null;
      boolean mUseReturningClause = true;

      /**
       * Protected so that rows are created through loadFromXML, which either builds this class
       * directly or instantiates the class named by DefClass through reflection.
       */
      protected EntityDefImpl()
      {
          // The post-increment hands out the counter's current value, then advances it. The
          // collection class defaults to EntityCache; loadFromXML replaces it with CollClass only
          // while it still equals this default.
          mId = mIdCounter++;
          setCollClass(classForName("oracle.jbo.server.EntityCache"));

      }
      
      /**
       * Numeric identity assigned by the constructor, distinct among definitions created through
       * this class's counter.
       */
      int getEntityDefId() {
          return mId;
      }


      /**
       * Asks MetaObjectManager for the named definition with the same code and class as
       * findDefObject, but passes false as the last argument instead of true. Used by the Extends
       * path of loadFromXML and by getMaxAttrConst.
       */
      static EntityDefImpl findDefObjectNoSub(String name)
      {
          return (EntityDefImpl)MetaObjectManager.findMetaObject(name, 21,
                                        classForName("oracle.jbo.server.EntityDefImpl"), false);
      }

      /**
       * Public lookup of a definition by full name through MetaObjectManager.
       */
      public static EntityDefImpl findDefObject(String name)
      {
          return (EntityDefImpl) MetaObjectManager.findMetaObject(name, 21,
                                         classForName("oracle.jbo.server.EntityDefImpl"), true);
      }

      /**
       * Hook run once by the package-level loadFromXML after all elements are read and the
       * temporary attribute table has been dropped; empty here, so subclasses can override it.
       */
      protected void createDef() {
      }

      protected EntityAssociation[] getEntityAssociations() {
          // Returns a new array on each call, so changes to the array leave the registered list
          // untouched.
          return (EntityAssociation[])mAssocs.toArray(new EntityAssociation[mAssocs.size()]);
      }

      protected void addEntityAssociation(EntityAssociation assoc) {
          // contains compares with equals, so registering the same association twice keeps a
          // single entry.
          if(!mAssocs.contains(assoc)) {
              mAssocs.add(assoc);
          }
      }

      /**
       * Returns the metadata information of an attribute with the Name specified by name. The first instance
       * that matches the name is returned. If the attribute is not found, null will be returned.
       */
      public AttributeDefImpl getAttributeDefImpl(String name) {
          // Interning lets the loop compare names by reference with ==, so a match depends on the
          // stored attribute name being the same interned instance. The first match in list order
          // wins; a null name throws from intern.
          int clen = mAttrAccessors.size();
          String lName = name.intern();
          for(int i = 0 ; i < clen ; i++) {
              if(((AttributeDefImpl)mAttrAccessors.get(i)).getName() == lName) {
                  return (AttributeDefImpl)mAttrAccessors.get(i);
              }
          }
          return null;
      }

      /**
       * Returns the metadata information of an attribute with the specified index. The index should be
       * between 0 and the number of attributes -1.
       * If you supply an index which is out of bounds, null will be returned.
       */
      public AttributeDefImpl getAttributeDefImpl(int idx) {
          // Indexes below 0 or at or above the attribute count return null instead of throwing,
          // which lets the listener methods below ignore unknown indexes.
          int clen = mAttrAccessors.size();
          if(idx >= 0 && idx < clen) {
              return (AttributeDefImpl)mAttrAccessors.get(idx);
          }
          return null;
      }


      //Return the attribute definition by attribute column name.
      protected AttributeDefImpl getAttributeDefImplByColumnName(String colName) {
          // Matches the column name case-insensitively and skips attributes that have no column.
          // Example: "empno" finds the attribute mapped to EMPNO; the first match in list order is
          // returned.
          int clen = mAttrAccessors.size();
          String attrColumnName;
          for(int i = 0 ; i < clen ; i++) {
              attrColumnName = ((AttributeDefImpl)mAttrAccessors.get(i)).mColumnName;
              if(attrColumnName != null && attrColumnName.equalsIgnoreCase(colName)) {
                  return (AttributeDefImpl)mAttrAccessors.get(i);
              }
          }
          return null;
      }


      protected AttributeDefImpl[] getAttributeDefImpls() {
          // Copies the list into a new array on each call.
          return (AttributeDefImpl[])mAttrAccessors.toArray(new AttributeDefImpl[mAttrAccessors.size()]);
      }

      public AttributeDef[] getAttributeDefs() {
           // Returns the same kind of fresh array, typed for the StructureDef interface.
           return getAttributeDefImpls();
      }

      public int getAttributeCount() {
           return mAttrAccessors.size();
      }

      public AttributeDef findAttributeDef(String name) {
          // Unlike lookupAttributeDef, which returns null, this throws NoDefException with code
          // 131 and the name when no attribute matches.
          AttributeDef ad = lookupAttributeDef(name);
          if (ad != null)
          {
            return ad;
          }

          throw new NoDefException(131, name);
      }

      public AttributeDef lookupAttributeDef(String name) {
           return getAttributeDefImpl(name);
      }

      public AttributeDef getAttributeDef(int n) {
          return getAttributeDefImpl(n);
      }

      /**
       * Sets all attributes.
       */
      void setAttributeDefImpls(AttributeDefImpl[] a) {
          // attributePK records whether a key attribute is mapped to the ROWID column.
          // attributeOIDWithOutPK records whether any attribute, key or not, is the object-table
          // OID.
          boolean attributePK=false;
          boolean attributeOIDWithOutPK=false;
          ArrayList pk = new ArrayList();
          ArrayList disc = new ArrayList();
          // Clearing first makes this a replacement, not an append; the array order becomes the
          // list order that index lookups rely on.
          mAttrAccessors.clear();
          ArrayList validate = new ArrayList();
          // One pass collects the key attributes, the discriminator attributes and the mandatory
          // attributes, each in array order.
          for(int i = 0 ; i < a.length ; i++) {
             mAttrAccessors.add(a[i]);
             if(a[i].isObjectTableOID()) {
                 attributeOIDWithOutPK = true;
                 mOIDAttribute = a[i];
             }
             if(a[i].isPrimaryKey())  {
                  pk.add(a[i]);
                 if(a[i].getColumnName() != null &&
                    a[i].getColumnName().equalsIgnoreCase(EntityImpl.ORACLE_ROWID_COLUMN)) {
                        attributePK = true;
                 }
             }
             if(a[i].isDiscrColumn()) {
                 disc.add(a[i]);
             }
             //  Keep track of mandatory attributes
             if (a[i].isMandatory())
                validate.add(a[i]);
          }
          // An entity needs at least one key attribute. The attribute list has already been
          // replaced when this throws, so a failed call still leaves the new attributes in place.
          if(pk.size() == 0 )
                      throw new KeyNotFoundException(getFullName());

          // Key order follows attribute order. createKey, findFromDatabase and the unique-key
          // validator pair key values with mPrimaryKeys by position, so this order is the order of
          // every Key's values.
          mPrimaryKeys = (AttributeDefImpl[])pk.toArray(new AttributeDefImpl[pk.size()]);
          // Only a single-attribute key sets a flag. The OID check runs first, so with one key and
          // an OID attribute anywhere in the array mIsOIDInPrimaryKey is set and the ROWID flag is
          // not. With two or more keys neither flag changes.
          if (mPrimaryKeys.length == 1) {
              if (attributeOIDWithOutPK)
                    mIsOIDInPrimaryKey = true;
              else if (attributePK)
                    mIsRowIDPrimaryKey = true;
          }
          // if this entity has a discriminator column, set it now.
          if (disc.size() > 0)
              setDiscrColumns((AttributeDefImpl[])disc.toArray(
                    new AttributeDefImpl[disc.size()]));
          // if this entity has any mandatory attributes
          if (validate.size() > 0)
            addVetoableChangeListener(new JboMandatoryAttributesValidator(validate));
      }

      /**
       * Returns the metadata information of an AssociationImpl.
       */
      protected AssociationDefImpl getAssociationDefImpl(String association) {
          // Same reference comparison of interned names as the attribute lookup; returns null when
          // nothing matches.
          int clen = mAssocAccessors.size();
          String lAssociation = association.intern();
          for(int i = 0 ; i < clen; i++) {
              Object aObj = mAssocAccessors.get(i);
              if (((AssociationDefImpl)aObj).getName() == lAssociation)
                  return (AssociationDefImpl)aObj;
          }
          return null;
      }

      /**
       * Returns the metadata information of an association with the specified index.
       */
      protected AssociationDefImpl getAssociationDefImpl(int idx) {
          // Out-of-range indexes return null rather than throwing.
          int clen = mAssocAccessors.size();
          if(idx >= 0 && idx < clen) {
              return (AssociationDefImpl)mAssocAccessors.get(idx);
          }
          return null;
      }

      /**
       * Returns all association descriptors.
       */
      protected AssociationDefImpl[] getAssociationDefImpls() {
          // New array on each call.
          return (AssociationDefImpl[])mAssocAccessors.toArray(new AssociationDefImpl[mAssocAccessors.size()]);
      }

      /**
       * Sets all association descriptors.
       */
      void setAssociationDefImpls(AssociationDefImpl[] newAssocs) {
          // Replaces the whole list, keeping the array order.
          mAssocAccessors.clear();
          for(int i = 0 ; i < newAssocs.length ; i++) {
              mAssocAccessors.add(newAssocs[i]);
          }
      }

      /**
       * Sets the metadata information of an AssociationDefImpl.
       */
      void setAssociationDefImpl(String association, AssociationDefImpl a)
      {
          // A same-named entry is replaced in place, so its position is kept; otherwise the
          // association is appended. Entries that are not AssociationDefImpl leave name null and
          // never match, because the interned argument is not null.
          int clen = mAssocAccessors.size();
          String lAssociation = association.intern();
          for(int i = 0 ; i < clen ; i++) {
              Object aObj = mAssocAccessors.get(i);
              String name = null;
              if (aObj instanceof AssociationDefImpl)
                name = ((AssociationDefImpl)aObj).getName();
              if (lAssociation == name) {
                  mAssocAccessors.set(i, a);
                  return;
              }
          }
          // not found so add it
          mAssocAccessors.add(a);
      }

      public String getSource()
      {
          return mSource;
      }

      protected void setSource(String s) {
          mSource = s;
      }

      protected boolean isObjectTable() {
          return mIsObjectTable;
      }

      protected String getSourceType() {
          return mSourceType;
      }

      protected void setSourceType(String pSourceType)
      {
           mSourceType = pSourceType;
           // equals is called on the new value, so a null type throws; loadFromXML only calls this
           // with a non-null value. Types other than objtab leave the flag as it was.
           if(mSourceType.equals(DBOBJ_TYPE_OBJTAB)) {
               mIsObjectTable = true;
           }
      }

      public String getEJBHomeJNDIName() {
          return mEJBHomeJNDIName;
      }

      public void setEJBHomeJNDIName(String jndiName) {
          mEJBHomeJNDIName = jndiName;
      }

      public String getEJBAppProviderURL() {
          return mEJBAppProviderURL;
      }

      public void setEJBAppProviderURL(String providerURL) {
          mEJBAppProviderURL = providerURL;
      }

      public Iterator getAllEntityInstances(DBTransaction trans) {
         // Only a DBTransactionImpl can supply this definition's EntityCache. The cache iterator
         // is wrapped in a WrapIterator so it can be returned as a java.util.Iterator; other
         // transaction types get null.
         if (trans instanceof DBTransactionImpl) {
             EntityCache entCache = ((DBTransactionImpl)trans).findEntityCache(this);
             return new WrapIterator(this, entCache.iterator());
         }

         return null;
      }

      public com.sun.java.util.collections.Iterator getAllEntityInstancesIterator(DBTransaction trans) {
         // Same cache lookup as getAllEntityInstances, but returns the cache's own
         // collections-library iterator without wrapping.
         if (trans instanceof DBTransactionImpl) {
             EntityCache entCache = ((DBTransactionImpl)trans).findEntityCache(this);
             return entCache.iterator();
         }

         return null;
      }

      public Class getRowClass() {
          // Falls back to EntityImpl when no row class is set. After generateGlueClass has run,
          // this returns the generated glue class.
          return (mRowClass == null?classForName("oracle.jbo.server.EntityImpl"):mRowClass);
      }

      public Class getCollClass() {
          return mCollClass;
      }

      EntityImpl findFromDatabase(EntityCache entCache, DBTransaction trans, Key k) {
          // The cache is looked up only when the caller did not pass one; findByPrimaryKey passes
          // its own cache to avoid a second lookup.
          if (entCache == null)
              entCache = ((DBTransactionImpl)trans).findEntityCache(this);

          AttributeDefImpl[] pk = getPrimaryKeys();
          Object[] key = k.getKeyValues();
          EntityImpl checker = null;
          // A key with a different number of values than there are key attributes skips the query
          // entirely. Example: two key attributes and a one-value key return null without touching
          // the database.
          if (key.length == pk.length) {
              EntityImpl ent = createBlankInstance(trans);
              // Each key value is copied into the blank row at its key attribute's index;
              // populateAttribute fills values without going through attribute setters.
              for (int i = pk.length - 1; i >= 0; i--) {
                  ent.populateAttribute(pk[i].getIndex(), key[i]);
              }
              try {
                  // populate reads the row from the database using the key values just filled in.
                  // On success, the cache decides which instance is returned, which may be an
                  // instance it already holds.
                  ent.populate();
                  return entCache.add(ent);
              }
              catch (RowNotFoundException ex) {
                  // do nothing, return null
              }
          }
          // Reached on a key-length mismatch or a RowNotFoundException and returns null, so
          // callers treat a missing row as a null result.
          return checker;
      }

      /**
       * Returns the EntityImpl with the specified primary key k which was retrieved
       * by this DBTransactionImpl.
       */
      public EntityImpl findInCacheByPrimaryKey(DBTransaction trans, Key k)
      {
          // Looks only in this transaction's cache and never queries the database. The cast
          // requires a DBTransactionImpl.
          return ((DBTransactionImpl)trans).findEntityCache(this).get(k);
      }


      /**
       * Returns the EntityImpl with the specified primary key k. The primary key will be searched in
       * the cache managed by DBTransactionImpl. If the EntityImpl with the primary key specified is not
       * found, it will be loaded from the database.
       */
      public EntityImpl findByPrimaryKey(DBTransaction trans, Key k)
      {
          // Checks the cache first and goes to the database only on a miss, so a row loaded
          // earlier in the transaction is returned without a query.
          EntityCache ec = ((DBTransactionImpl)trans).findEntityCache(this);
          EntityImpl ent = ec.get(k);
          if (ent == null)  {
              ent = findFromDatabase(ec, trans, k);
          }
          return ent;
      }

      /**
       * Creates a key object from the attributes which form the primary key.
       * Returns null if the key could not be created.
       */
      public Key createKey(AttributeList attrs) {
         Key k=null;
         try {
               // Each key value is read by attribute name in key order, so the values line up with
               // mPrimaryKeys. Any exception, including a null list or a missing attribute, is
               // only logged when Diagnostic is on, and null is returned.
               AttributeDefImpl[] pks = getPrimaryKeys();
               Object[] values = new Object[pks.length];
               for (int i = pks.length-1; i>= 0; --i) {
                      values[i] = attrs.getAttribute(pks[i].getName());
              }
              k = new Key(values);
         }
         catch (Exception ex) {
             if (Diagnostic.isOn())
                Diagnostic.println("Key not created - Error: " + ex.getMessage());
         }
         return k;
      }



      /**
       * Creates a new entity row with default values for this entity.
       */
      EntityImpl newInstance(DBTransaction trans)
      {
         // Fills default values but skips callCreate, so no create logic runs and no creation
         // attributes are applied.
         EntityImpl ent = createBlankInstance(trans);
         ent.initDefaults();
         return ent;
      }

      /**
       * Creates and returns a new entity object but does not call the
       * create() method. This is to be used to create a new entity and then populate its
       * attributes rather than set them.
       */
      protected EntityImpl createBlankInstance(DBTransaction trans) {
          try {
              // A custom row class needs an accessible no-argument constructor. init binds the new
              // row to the transaction and this definition before it is returned, and reflection
              // failures are wrapped in RowCreateException.
              EntityImpl newImpl = mRowClass != null?(EntityImpl)mRowClass.newInstance():new EntityImpl();
              newImpl.init(trans, this);
              return newImpl;
          }
          catch(InstantiationException e) {
              throw new RowCreateException(true,getName(),e);
          }
          catch(IllegalAccessException e) {
              throw new RowCreateException(true, getName(), e);
          }
      }

      /**
       * Creates a new EntityImpl with default values and initializes it using
       * the AttributeList specified.
       * @see EntityImpl#callCreate
       */
      protected EntityImpl createInstance(DBTransaction trans, AttributeList attrs) {
              // The steps run in order: blank row, then defaults, then callCreate with the given
              // attributes, so callCreate sees default values it may overwrite.
              EntityImpl lImpl = createBlankInstance(trans);
              lImpl.initDefaults();
              try {
                  lImpl.callCreate(attrs);
              }
              catch(Exception ex) {
                  // When creation fails, the half-built row is unregistered from the validation,
                  // post and transaction managers so it is not validated or posted later.
                  // JboExceptions are rethrown as they are; anything else is wrapped.
                  lImpl.removeFromValidationManager();
                  lImpl.removeFromTransactionPostManager();
                  lImpl.removeFromTransactionManager();
                  if (ex instanceof JboException) throw (JboException)ex;
                  throw new RowCreateException(true, getName(), ex);
              }
              return lImpl;
      }

      protected void setRowClass(Class impl) {
          mRowClass = impl;
      }

      protected void setCollClass(Class cl) {
          mCollClass = cl;
      }

      /**
       * gets the component class
       */
      protected Class getComponentClass() {
          // Component references for this entity use EntityReference, loaded by name.
          return classForName("oracle.jbo.server.EntityReference");
      }

      protected AttributeDefImpl[] getForeignKeyAttrs() {
          // Takes the attributes of the first association, in list order, whose hasContainer is
          // true. The result is cached only once it is non-null.
          if (mFKeys == null) {
              AssociationDefImpl[] asse = getAssociationDefImpls();
              AssociationDefImpl fkAssociation = null;
              if(asse != null) {
                  for(int i = 0 ; i < asse.length ; i++) {
                      if(asse[i].hasContainer()) {
                          fkAssociation = asse[i];
                          break;
                      }
                  }
              }
              if(fkAssociation != null) {
                  mFKeys = fkAssociation.getAttributeDefImpls();
              }
          }
          return mFKeys;
     }


     protected AttributeDefImpl[] getPrimaryKeys() {
         return mPrimaryKeys;
     }

     protected AttributeDefImpl getOIDAttribute() {
         return mOIDAttribute;
     }

     protected AttributeDefImpl[] getRetrievedOnInsertAttributes() {
          // Collects attributes of kind 0 flagged to be re-read after insert. Key attributes are
          // skipped here because getRetrievedOnInsertPrimaryKeys covers them.
          ArrayList retOnInsertAttr = new ArrayList(2);
          AttributeDefImpl eaa=null;
          for(int i = 0 ; i < mAttrAccessors.size() ; i++) {
              eaa = (AttributeDefImpl)mAttrAccessors.get(i);
              if(eaa.mKind != 0) continue;
              if(eaa.mPrimaryKey) {
                  continue;
              }
              if(eaa.mRetrievedOnInsert) {
                  retOnInsertAttr.add(eaa);
              }
          }
          return (AttributeDefImpl[])retOnInsertAttr.toArray(new AttributeDefImpl[retOnInsertAttr.size()]);
     }

     protected AttributeDefImpl[] getRetrievedOnUpdateAttributes() {
          // Update counterpart of getRetrievedOnInsertAttributes: kind-0, non-key attributes
          // flagged to be re-read after update.
          ArrayList retOnUpdateAttr = new ArrayList(2);
          AttributeDefImpl eaa=null;
          for(int i = 0; i < mAttrAccessors.size() ; i++) {
              eaa = (AttributeDefImpl)mAttrAccessors.get(i);
              if(eaa.mKind != 0) continue;
              if(eaa.mPrimaryKey) continue;
              if(eaa.mRetrievedOnUpdate) {
                  retOnUpdateAttr.add(eaa);
              }
          }
          return (AttributeDefImpl[])retOnUpdateAttr.toArray(new AttributeDefImpl[retOnUpdateAttr.size()]);
     }

     protected AttributeDefImpl[] getRetrievedOnInsertPrimaryKeys() {
          // Walks the key attributes in key order and keeps kind-0 keys flagged to be re-read
          // after insert.
          ArrayList roiPks = new ArrayList(2);
          AttributeDefImpl pk = null;
          for(int i = 0 ; i < mPrimaryKeys.length ; i++) {
              pk = mPrimaryKeys[i];
              if(pk.mKind != 0) continue;
              if(pk.mRetrievedOnInsert) {
                  roiPks.add(pk);
              }
          }
          return (AttributeDefImpl[])roiPks.toArray(new AttributeDefImpl[roiPks.size()]);
     }

     protected AttributeDefImpl[] getRetrievedOnUpdatePrimaryKeys() {
          // Same as getRetrievedOnInsertPrimaryKeys, but for keys flagged to be re-read after
          // update.
          ArrayList uoiPks = new ArrayList(2);
          AttributeDefImpl pk = null;
          for(int i = 0; i < mPrimaryKeys.length ; i++) {
              pk = mPrimaryKeys[i];
              if(pk.mKind != 0) continue;
              if(pk.mRetrievedOnUpdate) {
                  uoiPks.add(pk);
              }
          }
          return (AttributeDefImpl[])uoiPks.toArray(new AttributeDefImpl[uoiPks.size()]);
     }

     public AttributeDefImpl[] getUniqueKeys() {
          // Kind-0 attributes flagged unique, in attribute order, rebuilt on each call.
          ArrayList retUnique = new ArrayList(2);
          AttributeDefImpl eaa=null;
          for(int i = 0 ; i < mAttrAccessors.size() ; i++) {
              eaa = (AttributeDefImpl)mAttrAccessors.get(i);
              if(eaa.mUnique && eaa.mKind == 0)
                 retUnique.add(eaa);
          }
          return (AttributeDefImpl[])retUnique.toArray(new AttributeDefImpl[retUnique.size()]);
     }

     /**
      * Returns an array holding only this EntityDefImpl.
      */
      EntityDefImpl[] getSinks() {
          // Always a one-element array holding this definition.
          EntityDefImpl[] sinks = {this};
          return sinks;
      }

      protected AttributeDefImpl getChangeIndicatorColumn() {
        return mChangeIndicatorColumn;
      }

      void setChangeIndicatorColumn(AttributeDefImpl c) {
        mChangeIndicatorColumn = c;
      }

      /**
       * If true updates i.e. that will create no change in the DB data
       * will be optimized by not generating SQL statements.
       */
      protected boolean isUpdateChangedColumns() {
        // Reads the UpdateChangedColumns flag that loadFromXML sets from the definition element.
        return mUpdateChangedColumns;
      }

      /**
       * If set to true, updates that will create no change to the DB data
       * will be optimized by not generating SQL statements.
       */
      void setUpdateChangedColumns(boolean b) {
          mUpdateChangedColumns = b;
      }

      /**
       * Returns true if glue code usage is set for this EntityDefImpl instance, false otherwise.
       */
      boolean isUseGlueCode() {
          // Read by finishedLoading and resolveReferences to choose between a generated glue class
          // and per-attribute accessors.
          return mUseGlueCode;
      }

      /**
       * Set to true to turn on glue code usage (default) or to false to turn it off.
       */
      void setUseGlueCode(boolean set) {
          mUseGlueCode = set;
      }

     public String getQuery() {
          // Built once and cached, so attribute changes after the first call are not reflected.
          // Column names form the select list, and kinds 3, 2 and 6 are left out. Example:
          // attributes Empno and Ename over columns EMPNO and ENAME of source EMP give
          // "SELECT EMPNO, ENAME FROM EMP".
          if(mQuery != null)
              return mQuery;
          StringBuffer select = new StringBuffer(100);
          select.append("SELECT ");
          AttributeDefImpl ad;
          boolean first = true;
          for(int i = 0 ; i < mAttrAccessors.size() ; i++) {
              ad = (AttributeDefImpl)mAttrAccessors.get(i);
              if( (ad.getAttributeKind() == 3) ||
                  (ad.getAttributeKind() == 2) ||
                  (ad.getAttributeKind() == 6)  )
                  continue;

              // The separator goes before every column except the first, so the list has no
              // trailing comma.
              if (!first)
                   select.append(", ");
              first = false;
              select.append(ad.getColumnName());
          }

          // The source read here is the one set at the time of the first call, since the result is
          // cached.
          select.append(" FROM " + getSource());
          mQuery = select.toString();
         return mQuery;
     }


    protected synchronized void addPropertyChangeListener(int attrIndex, PropertyChangeListener l) {
       // Attribute-level listeners are held by the attribute itself. An unknown index or name is
       // silently ignored instead of raising an error.
       AttributeDefImpl lAtAccessor = getAttributeDefImpl(attrIndex);
       if(lAtAccessor != null)
            lAtAccessor.addPropertyChangeListener(l);
    }

    /**
     * Registers listener as a PropertyChangeListener under the attribute specified
     *  by the property name.
     */
    protected synchronized void addPropertyChangeListener(String propName, PropertyChangeListener l) {
       // Name lookup uses the same interned reference comparison as getAttributeDefImpl(String).
       AttributeDefImpl lAtAccessor = getAttributeDefImpl(propName);
       if(lAtAccessor != null)
            lAtAccessor.addPropertyChangeListener(l);
    }

    /**
     * Removes a PropertyChangeListener for a specific attribute.
     * If listener is null, no exception is thrown and no action is taken.
     * The semantics of removing PropertyChangeListeners is the same as removing VetoableChangeListeners.
     * @see #addPropertyChangeListener(int, PropertyChangeListener)
     */
    protected synchronized void removePropertyChangeListener(int attrIndex, PropertyChangeListener l) {
        // Unknown index: nothing is removed and no error is raised.
        AttributeDefImpl lAtAccessor = getAttributeDefImpl(attrIndex);
        if(lAtAccessor != null)
            lAtAccessor.removePropertyChangeListener(l);
    }

    /**
     * Removes a PropertyChangeListener for a specific attribute.
     * If listener is null, no exception is thrown and no action is taken.
     * The semantics of removing PropertyChangeListeners is the same as removing VetoableChangeListeners.
     * @see #addPropertyChangeListener(String, PropertyChangeListener)
     */
    protected final synchronized void removePropertyChangeListener(String attrName, PropertyChangeListener l) {
        // Unknown attribute name: nothing is removed and no error is raised.
        AttributeDefImpl lAtAccessor = getAttributeDefImpl(attrName);
        if(lAtAccessor != null)
            lAtAccessor.removePropertyChangeListener(l);
    }


    /**
     * Registers a VetoableChangeListener that validates the whole entity.
     * @see #removeVetoableChangeListener
     */
    protected synchronized void addVetoableChangeListener(VetoableChangeListener l) {
        // The list is created on first use, so a definition without entity-level validators leaves
        // it null and validate returns at once.
        if(mValidators == null)
            mValidators = new ArrayList();
        mValidators.add(l);
    }


    /**
     * Registers a VetoableChangeListener for a specific attribute.
     */
    protected synchronized void addVetoableChangeListener(int attrIndex, VetoableChangeListener l) {
        // Attaches the listener to the attribute, not to the entity, so validate never runs it.
        AttributeDefImpl lAtAccessor = getAttributeDefImpl(attrIndex);
        if(lAtAccessor != null)
            lAtAccessor.addVetoableChangeListener(l);
    }


    /**
     * Registers VetoableChangeListener as a VetoableChangeListener for a specific
     * attribute. See addVetoableChangeListener(VetoableChangeListener) for details.
     */
    protected synchronized void addVetoableChangeListener(String attrName, VetoableChangeListener l) {
        AttributeDefImpl lAtAccessor = getAttributeDefImpl(attrName);
        if(lAtAccessor != null)
            lAtAccessor.addVetoableChangeListener(l);
    }


    /**
     * Removes an entity-level VetoableChangeListener.
     * If listener is null, no exception is thrown and no action is taken.
     * The semantics of removing VetoableChangeListeners is the same as removing PropertyChangeListeners.
     * @see #addVetoableChangeListener(VetoableChangeListener)
     */
    protected synchronized void removeVetoableChangeListener(VetoableChangeListener l) {
        // Removing when nothing has ever been registered is a no-op.
        if(mValidators == null) return;
        mValidators.remove(l);
    }


    /**
     * Removes a VetoableChangeListener for a specific attribute.
     * If listener is null, no exception is thrown and no action is taken.
     * The semantics of removing VetoableChangeListeners is the same as removing PropertyChangeListeners.
     * @see #addVetoableChangeListener(int, VetoableChangeListener)
     */
    protected synchronized void removeVetoableChangeListener(int attrIndex, VetoableChangeListener l) {
        // Out-of-range index: nothing is removed and no error is raised.
        AttributeDefImpl lAtAccessor = getAttributeDefImpl(attrIndex);
        if(lAtAccessor != null)
            lAtAccessor.removeVetoableChangeListener(l);
    }


    /**
     * Removes VetoableChangeListener as a VetoableChangeListener for a specific property.
     * If listener is null, no exception is thrown and no action is taken.
     * The semantics of removing VetoableChangeListeners is the same as removing PropertyChangeListeners.
     * @see #addVetoableChangeListener(String, VetoableChangeListener)
     */
    protected final synchronized void removeVetoableChangeListener(String attrName, VetoableChangeListener l) {
        // Unknown attribute name: nothing is removed and no error is raised.
        AttributeDefImpl lAtAccessor = getAttributeDefImpl(attrName);
        if(lAtAccessor != null)
            lAtAccessor.removeVetoableChangeListener(l);
    }

    /**
     * Runs the entity-level validators against the given row. In bundled exception
     * mode all validation failures are collected and thrown together.
     */
    void validate(EntityImpl row) {
            ArrayList cloneList;
            // The list is copied under the lock, and the listeners then run outside it. Listeners
            // can therefore add or remove validators during a run without changing this run, and
            // no lock is held while they work.
            synchronized(this) {
                if(mValidators == null) return;
                cloneList = (ArrayList)(mValidators.clone());
            }
            int clen;
            if((clen = cloneList.size()) > 0) {
                // The row is the event source and also both the old and the new value, and the
                // definition name is the property name, so listeners validate the whole row.
                PropertyChangeEvent pce = new PropertyChangeEvent(row, getName(), row, row);
                // Outside bundled mode the first failing listener's exception propagates and the
                // later listeners do not run.
                if (!row.getDBTransactionImpl().isBundledExceptionMode()) {
                    // throw the first JboException
                    for(int i = 0; i < clen; i++) {
                        ((VetoableChangeListener)cloneList.get(i)).vetoableChange(pce);
                    }
                } else {
                    // in bundled exception mode, so collect all exceptions and throw them together
                    ArrayList exceptionsList = null;
                    // In bundled mode only JboExceptions are collected; any other exception
                    // escapes at once. Example: two failing validators produce one RowValException
                    // carrying both, with the entity's full name and the row key.
                    for(int i = 0; i < clen; i++) {
                        try {
                            ((VetoableChangeListener)cloneList.get(i)).vetoableChange(pce);
                        }
                        catch (JboException ex) {
                            if (exceptionsList == null)
                                exceptionsList = new ArrayList();
                            exceptionsList.add(ex);
                        }
                    }
                    if (exceptionsList != null) {
                        throw new RowValException(classForName("oracle.jbo.CSMessageBundle"), "27024",
                                                  this.getFullName(), row.getKey(), exceptionsList);
                    }
                }
            }
    }

      /**
       * Accepts and ignores the connection information.
       */
      void setConnectionInfo(String s) {
      }



      protected void finishedLoading() {
          // With glue code off, nothing happens here; resolveReferences binds accessors instead.
          if (mUseGlueCode) {
              if (Diagnostic.isOn())
                  Diagnostic.println("EntityDef: "+this.getFullName() +" using glue class");

              generateGlueClass();
          }
      }

      static EntityDefImpl loadFromXML(DefElementImpl defEle) {
          // Runs the shared loader with no existing definition, then drops the temporary name
          // table. Any later loadAttribute call on this definition would therefore fail, and
          // createDef runs last.
          EntityDefImpl def = loadFromXML(defEle, null);
          def.mTempAttrVTable = null;
          def.createDef();
          return def;
      }

      protected void resolveReferences() {
          // Does nothing when glue code is on or no custom row class is set; each attribute then
          // binds its accessors on the row class.
          if (mUseGlueCode || mRowClass == null)
              return;

          for (int i=0; i < mAttrAccessors.size(); i++) {
              AttributeDefImpl ead = (AttributeDefImpl)mAttrAccessors.get(i);
              ead.initAccessors(mRowClass);
          }
      }


    private void generateGlueClass() {
          // Only a custom row class gets a glue class; the default EntityImpl is left as it is.
          if (mRowClass != null && mRowClass != classForName("oracle.jbo.server.EntityImpl")) {

                // The glue name is the row class name plus "__Glue__", and an existing class of
                // that name is looked up first in the row class's own loader, so it is generated
                // only when it cannot be loaded.
                String glueClassName = mRowClass.getName() + "__Glue__";
                Class glueClass = GlueCodeGen.loadClass(glueClassName, mRowClass.getClassLoader());
                if (glueClass == null) {

                    ArrayList getterNames = new ArrayList(10);
                    ArrayList getterIndices = new ArrayList(10);
                    ArrayList getterTypes = new ArrayList(10);

                    ArrayList setterNames = new ArrayList(10);
                    ArrayList setterIndices = new ArrayList(10);
                    ArrayList setterTypes = new ArrayList(10);

                    // For each attribute, a getter named "get" plus the attribute name with no
                    // parameters and a setter named "set" plus the name taking the attribute's
                    // Java type are searched for up to EntityImpl. Example: attribute Ename of
                    // type String looks for getEname() and setEname(String).
                    for (int i=0; i < mAttrAccessors.size(); i++) {
                        AttributeDefImpl ead = (AttributeDefImpl)mAttrAccessors.get(i);

                        String methodName = "get" + ead.getName();
                        Class javaType = ead.getJavaType();

                        // try to make the getter
                        if (JboNameUtil.findMethod(mRowClass, methodName, new Class[] {}, classForName("oracle.jbo.server.EntityImpl")) != null) {
                            getterNames.add(methodName);
                            getterIndices.add(new Integer(ead.getIndex()));
                            getterTypes.add(javaType);
                        }

                        // try to make the setter
                        methodName = "set" + ead.getName();
                        if (JboNameUtil.findMethod(mRowClass, methodName, new Class[]{javaType}, classForName("oracle.jbo.server.EntityImpl")) != null) {
                            setterNames.add(methodName);
                            setterIndices.add(new Integer(ead.getIndex()));
                            setterTypes.add(javaType);
                        }
                    }

                    // The names, indices and types go to the generator as parallel arrays, so
                    // position k of each array describes the same accessor.
                    String[] fixGetterNames = new String[getterNames.size()];
                    int[] fixGetterIndices = new int[getterIndices.size()];
                    Class[] fixGetterTypes = new Class[getterTypes.size()];

                    String[] fixSetterNames = new String[setterNames.size()];
                    int[] fixSetterIndices = new int[setterIndices.size()];
                    Class[] fixSetterTypes = new Class[setterTypes.size()];

                    getterNames.toArray(fixGetterNames);
                    for (int i=0; i < getterIndices.size(); i++)
                        fixGetterIndices[i] = ((Integer)getterIndices.get(i)).intValue();
                    getterTypes.toArray(fixGetterTypes);

                    setterNames.toArray(fixSetterNames);
                    for (int i=0; i < setterIndices.size(); i++)
                        fixSetterIndices[i] = ((Integer)setterIndices.get(i)).intValue();
                    setterTypes.toArray(fixSetterTypes);

                    // The generated class is built as a subclass named after the row class and
                    // receives the getter and setter tables together with the internal get and set
                    // method names, in the row class's loader.
                    glueClass = GlueCodeGen.generateClass(glueClassName, mRowClass.getName(),
                                                          "getAttrInvokeAccessor", fixGetterNames, fixGetterIndices, fixGetterTypes, "getAttributeInternal",
                                                          "setAttrInvokeAccessor", fixSetterNames, fixSetterIndices, fixSetterTypes, "setAttributeInternal",
                                                          mRowClass.getClassLoader());
                }

                // The glue class replaces the row class, so getRowClass and createBlankInstance
                // build glue instances from now on.
                mRowClass = glueClass;
          }
    }

      private static EntityDefImpl loadFromXML(DefElementImpl defEle, EntityDefImpl def) {
          try {
              // The name is read first but applied late. In an Extends chain the base element's
              // name is applied during the recursion, and the derived name applied afterwards
              // replaces it.
              String name = defEle.readString("Name");
              // A DefClass needs a public no-argument constructor. Only the outermost call creates
              // the object; recursive calls for a base element receive it.
              if (def == null) {
                  String defClassName = defEle.readString("DefClass");
                  if (defClassName != null)
                      def = (EntityDefImpl)JBOClass.forName(defClassName).newInstance();
                  else
                      def = new EntityDefImpl();
              }
              // only set custom classes if def class creates default row/coll classes
              String rowClassName = defEle.readString("RowClass");
              // A row class is set only while the definition still uses the default EntityImpl.
              // The derived element is read before the base recursion, so its RowClass wins over
              // the base's, and a DefClass constructor that sets its own row class keeps it.
              if (rowClassName != null && def.getRowClass().equals(classForName("oracle.jbo.server.EntityImpl"))) {
                  try {
                      def.setRowClass(JBOClass.forName(rowClassName));
                  } catch (ClassNotFoundException ex) {
                      throw new CustomClassNotFoundException(rowClassName, ex);
                  } catch (Exception ex) {
                      throw new CustomClassNotFoundException(rowClassName, ex);
                  }
              }
              String collClassName = defEle.readString("CollClass");
              // Same rule for the collection class: applied only while it is still the default
              // EntityCache.
              if (collClassName != null && def.getCollClass().equals(classForName("oracle.jbo.server.EntityCache"))) {
                  try {
                      def.setCollClass(JBOClass.forName(collClassName));
                  } catch (ClassNotFoundException ex) {
                      throw new CustomClassNotFoundException(collClassName, ex);
                  } catch (Exception ex) {
                      throw new CustomClassNotFoundException(collClassName, ex);
                  }
              }

              String extendsName = defEle.readString("Extends");
              if (extendsName != null && extendsName.length() > 0) {
                  // The base element is loaded completely into this same object, attributes and
                  // validators included, before the derived element's own attributes. Its
                  // attribute indexes come first, and the derived element's settings read below
                  // override the base's.
                  def = loadFromXML(MetaObjectManager.loadBaseElement(extendsName), def);
                  def.setBaseDefObject(findDefObjectNoSub(extendsName));
              }

              def.setMessageBundleClass(defEle.readClassName("MsgBundleClass"));

              // These flags are read now but applied after the other settings; a missing element
              // presumably reads as false.
              boolean updateChangedColumns = defEle.readBoolean("UpdateChangedColumns");
              boolean useGlue  = defEle.readBoolean("UseGlueCode");

              String table = defEle.readString("DBObjectName");
              if (table != null) {
                  def.setSource(table);
              }

              String defType = defEle.readString("DBObjectType");
              if(defType != null) {
                  def.setSourceType(defType);
              }

              String jndi = defEle.readString("EJBHomeJNDIName");
              if (jndi != null) {
                  def.setEJBHomeJNDIName(jndi);
              }

              jndi = defEle.readString("EJBAppProviderURL");
              if (jndi != null) {
                  def.setEJBAppProviderURL(jndi);
              }

              String aliasName = defEle.readString("AliasName");
              if (aliasName != null)
                  def.setAliasName(aliasName);

              String bStyleStr = defEle.readString("BindingStyle");
              int bindingStyle = 0;
              // Only the exact text "Oracle" selects binding style 1; anything else, or a missing
              // element, gives 0.
              if (bStyleStr != null && bStyleStr.equals("Oracle"))
                  bindingStyle = 1;

              def.setBindingStyle(bindingStyle);

                    // Set the batch threshold for the entity.
              String threshold = defEle.readString("BatchThreshold");
              // A non-numeric value throws NumberFormatException, which the generic handler below
              // turns into a PersistenceException.
              if (threshold != null)
                    def.mBatchThreshold = Integer.parseInt(threshold);

              if (name != null)
                def.setName(name);

              def.setUpdateChangedColumns(updateChangedColumns);
              def.setUseGlueCode(useGlue);
              def.setRefPKBased(defEle.readBoolean("IsRefPKBased"));

              // Order matters. Attributes must be in the temporary table before fixVTables builds
              // the attribute list and keys, and validators come after that because OnAttribute
              // lookups and UniquePKValidationBean use the final attributes and mPrimaryKeys.
              def.loadAttributes(defEle);
              def.loadProperties(defEle);
              def.fixVTables(defEle);
              def.loadValidators(defEle, null, false);
              def.loadEvents(defEle);
              def.loadCustomDef(defEle);


              // look for the optional EJB reference and wire it up
              def.lookupEJBHome();

              return def;
          }
          catch (JboException ex) {
              // JboExceptions such as name clashes or missing keys pass through unchanged.
              throw ex;
          }
          catch (Exception ex) {
              // Any other failure, such as reflection or number parsing, becomes a
              // PersistenceException with code 26000 that carries the cause in its details.
              PersistenceException exc = new PersistenceException("26000",null) ;
              exc.addToDetails(ex);
              throw exc;
          }
      }

      private void fixVTables(DefElementImpl defEle) {
          // The array is sized to the table. Each attribute lands at its own index, so the indexes
          // must cover 0 to size minus 1 exactly once for the array to be filled.
          AttributeDefImpl[] array = new AttributeDefImpl[mTempAttrVTable.size()];
          AttributeDefImpl ad;
          com.sun.java.util.collections.Iterator keys_itr = mTempAttrVTable.keySet().iterator();
          String key;
          while (keys_itr.hasNext()) {
              key = (String)keys_itr.next();
              ad = (AttributeDefImpl)mTempAttrVTable.get(key);
              // Every attribute is rebound to this definition, including attributes inherited
              // through a base element.
              ad.setDef(this);
              array[ad.getIndex()] = ad;

              // Association attributes are also registered in the association list under their
              // name. Updateable attributes whose Java type is a BLOB domain are collected as LOB
              // attributes.
              if (ad instanceof AssociationDefImpl)
                    setAssociationDefImpl(key, (AssociationDefImpl)ad);
              else if (ad.mUpdateable != 0 && (classForName("oracle.jbo.domain.BlobDomainInterface")).isAssignableFrom(ad.getJavaType()))
                    addUpdateableLOBAttr(ad);
          }

          // Associations stay in the attribute array too, so they keep their index positions in
          // the attribute list.
          setAttributeDefImpls(array);
      }


    void loadEvents(DefElementImpl defEle) {
        ArrayList publishedEvents = defEle.getSimilarChildrenList("PublishEvent");
        if (publishedEvents == null || publishedEvents.size() == 0)
            return;

        // The map is reused if it already exists, so events loaded from a base element are kept
        // and a same-named event in the derived element replaces them.
        if (mPublishEvents == null) {
          mPublishEvents = new HashMap(publishedEvents.size());
        }
        // now pull out the details of each event
        for (int i = 0; i < publishedEvents.size(); i++) {
            DefElementImpl eventElement = (DefElementImpl)publishedEvents.get(i);
            // now load info for included properties, if any
            ArrayList props = eventElement.getChildrenList("Item");
            int psize;
            ArrayList propArr;
            // Each PublishEvent maps its name to the Value strings of its Item children. An event
            // with no items still gets an empty list, so a lookup never returns null for a
            // published event.
            if ((psize = props != null ? props.size() : 0) > 0) {
                propArr = new ArrayList(psize);
                for (int j=0; j < psize; j++)
                    propArr.add(((DefElementImpl)props.get(j)).readString("Value"));
            }
            else
                propArr = new ArrayList(1); // no properties to include
            // store info in the collection our Entity uses
            mPublishEvents.put(eventElement.readString("Name"), propArr);
        }
    }

      void loadValidators(DefElementImpl defEle, AttributeDefImpl attrDef, boolean preLoad) {
          VetoableChangeListener v = null;
          ArrayList valArr = defEle.getSimilarChildrenList("ValidationBean");
          if (valArr == null) return;
          for(int i = 0; i < valArr.size(); i++)
          {
              DefElementImpl el = (DefElementImpl)valArr.get(i);
              String valType = el.getElementName();
              String attrName = el.readString("OnAttribute");
              // The validated attribute defaults to attrDef. An OnAttribute naming a different
              // attribute is resolved by name here, and stays null when this definition has no
              // attribute by that name.
              AttributeDefImpl attrToValidate = attrDef;
              if (attrName != null && (attrDef == null || !attrName.equals(attrDef.getName())))
                    attrToValidate = getAttributeDefImpl(attrName);
              String operandType = el.readString("OperandType");
              boolean inverse = el.readBoolean("Inverse");
              boolean hasMessage = false;
              if (valType.equals("CompareValidationBean"))  {
                  hasMessage = true;
                  String value = el.readString("CompareValue");
                  int cType = JboCompareValidator.convertOperType(el.readString("CompareType"));

                  // The operand type picks the variant: LITERAL compares with the given value, SQL
                  // and JBO get this definition and the value as their source. A missing
                  // OperandType throws on equals and ends loading through the generic handler.
                  if (operandType.equals("LITERAL"))
                      v = new JboCompareValidator(inverse, cType, value);
                  else if (operandType.equals("SQL"))
                      v = new JboSQLCompareValidator(inverse, cType, this, value);
                  else if (operandType.equals("JBO"))
                      v = new JboVOCompareValidator(inverse, cType, this, value);
              }
              else if (valType.equals("RangeValidationBean"))    {
                  hasMessage = true;
                  String value1 = el.readString("MinValue");
                  String value2 = el.readString("MaxValue");
                  v = new JboRangeValidator(inverse, value1, value2);
              }
              else if (valType.equals("ListValidationBean"))    {
                  hasMessage = true;
                  // A LITERAL list without List values skips this element entirely, so no
                  // validator is registered for it.
                  if (operandType.equals("LITERAL")) {
                      Vector vectorStringValues = el.readStringArray("List");
                      if (vectorStringValues == null) continue;
                      v = new JboListValidator(inverse, vectorStringValues);
                  }
                  else if (operandType.equals("SQL"))
                      v = new JboSQLListValidator(inverse, this, el.readString("ListValue"));
                  else if (operandType.equals("JBO"))
                      v = new JboVOListValidator(inverse, this, el.readString("ListValue"));
              }
              else if (valType.equals("MethodValidationBean"))    {
                  hasMessage = true;
                  String methodName = el.readString("MethodName");
                  // In preload mode the method validator gets the attribute's Java type; at entity
                  // level it gets null.
                  v = new JboMethodValidator(methodName, mRowClass, (preLoad?attrDef.mJavaType:null));
              }
              else if (valType.equals("ValidationBean"))
                  v = ValidationBeanLoader.loadValidatorBean(el);
              else {
                  // UniquePKValidationBean adds one duplicate-key check to each key attribute and
                  // registers no entity-level listener; any other element name is skipped.
                  if (valType.equals("UniquePKValidationBean"))
                      addUniquePKValidation();
                  continue;
              }

              // validation rule need error message
              if(hasMessage) {
                  // Only the built-in validator kinds read ResId, and the message id is applied
                  // only to JboBaseValidator instances. Otherwise it is just logged when
                  // Diagnostic is on.
                  String bundleKey = el.readString("ResId");
                  if(bundleKey != null) {
                    if( v instanceof  JboBaseValidator)
                      ((JboBaseValidator)v).setErrorMsgId(bundleKey);
                    else if (Diagnostic.isOn())
                      Diagnostic.println("Validation Error message unused :"+bundleKey);
                  }
              }

              // Preload attaches the validator to attrDef, so it runs on that attribute's changes;
              // otherwise it joins the entity-level list run by validate.
              if (preLoad)
                    attrDef.addVetoableChangeListener(v);
              else
                    addVetoableChangeListener(v);

              // Validation rule need to know what attribute it's validating
              if( v instanceof  JboBaseValidator)
              {
                // A resolved attribute is set directly. If the OnAttribute name did not resolve,
                // only the name is recorded, and nothing is set when no other attribute was named.
                if(attrToValidate != null)
                   ((JboBaseValidator)v).setValidatingAttribute(attrToValidate);
                else
                  if(attrName != null && ((attrDef == null) || !attrName.equals(attrDef.getName())))
                    ((JboBaseValidator)v).setValidatingAttributeName(attrName);

              }
          }
    }


    void loadAttributes(DefElementImpl defEle) throws Exception {
        // The index at entry marks where this element's own attributes begin. loadAttribute uses
        // it to tell a name defined twice in this element from one inherited from a base element.
        int current_index = mTempAttrIndex;

        ArrayList tmpAttrs = defEle.getSimilarChildrenList("Attribute");
        // Plain attributes are read before view link accessors, so they take the lower new
        // indexes.
        for(int j = 0; j < tmpAttrs.size(); j++) {
            loadAttribute((DefElementImpl)tmpAttrs.get(j), current_index);
        }

        ArrayList assocAttrs = defEle.getSimilarChildrenList("ViewLinkAccessor");
        for(int j = 0; j < assocAttrs.size(); j++) {
            loadAttribute((DefElementImpl)assocAttrs.get(j), current_index);
        }
    }


    void loadAttribute(DefElementImpl attrEle, int current_index) throws Exception {
        int my_index;
        String name = attrEle.readString("Name");
        AttributeDefImpl attr = null;
        // check to see if this attribute was already defined by a baseObject
        AttributeDefImpl oldAttr = (AttributeDefImpl)mTempAttrVTable.get(name);
        // A name already in the table is either a clash or an override. Example: the base defines
        // Empno as 0 and Ename as 1, and the derived element redefines Ename, so Ename keeps index
        // 1 and a new Sal takes 2. Defining Sal twice in the derived element throws
        // NameClashException.
        if (oldAttr != null) {
            // check to see if it was defined by this DefObject
            if (oldAttr.getDef() == this && oldAttr.getIndex() >= current_index)
                throw new NameClashException(131, name);
            else
                oldAttr = ((EntityDefImpl)getBaseDefObject()).getAttributeDefImpl(name); // get this from base
            // An override reuses the base attribute's index and takes that attribute from the base
            // definition, so the new attribute can inherit from it.
            my_index = oldAttr.getIndex();
        }
        else
            my_index = mTempAttrIndex++;  // no attr by that name exists yet, so use a new one

        String type = attrEle.getNodeName();
        // The element name picks the loader: Attribute and CMPAttribute load plain attributes with
        // base customizations applied, AccessorAttribute loads an association, and
        // ViewLinkAccessor loads a view link accessor. An unrecognized element name stores
        // nothing.
        if (type.equalsIgnoreCase("Attribute") || type.equalsIgnoreCase("CMPAttribute")) {
            attr = AttributeDefImpl.loadFromXML(attrEle, this, my_index);
            attr.loadAttributeCustomizations(attrEle, oldAttr);
        }
        else if (type.equalsIgnoreCase("AccessorAttribute"))
            attr = AssociationDefImpl.loadFromXML(attrEle, this, my_index);
        else if (type.equalsIgnoreCase("ViewLinkAccessor"))
            attr = AssociationDefImpl.loadViewLinkFromXML(attrEle, this, my_index);


        if (attr != null) {
            // The replaced base attribute, or null for a new name, becomes the new attribute's
            // base before it takes over the name in the table.
            attr.setBaseDefObject(oldAttr);
            mTempAttrVTable.put(name, attr);
        }
    }


    public boolean isRefPKBased() {
        return mIsRefPKBased;
    }


    public void setRefPKBased(boolean refPKBased) {
        mIsRefPKBased = refPKBased;
    }


    public int getRefAttrIndex() {
            // should be set when all attributes are added
          if (mRefAttrIndex == -2) {
                mRefAttrIndex = -1;  // assume no attribute found
                for( int i = 0 ; i < mAttrAccessors.size() ; i++)
                {
                     if(((AttributeDefImpl)mAttrAccessors.get(i)).isObjectTableRef())
                     {
                          mRefAttrIndex = i; // found it so set the index and
                          break;             // break the loop
                     }
                }
         }
          return mRefAttrIndex;
    }

    protected boolean isRowIDPrimaryKey() {
        return mIsRowIDPrimaryKey;
    }

    protected boolean isOIDInPrimaryKey() {
        return mIsOIDInPrimaryKey;
    }

    void setDefForComponent(ComponentObjectImpl comp) {
        //Nothing to do
    }


    void unsetDefForComponent(ComponentObjectImpl comp) {
        /* Do Nothing */
    }


    static boolean isPrimaryKeys(EntityDefImpl def, AttributeDefImpl[] attrs) {
        // True only when both arrays have the same length and every key attribute appears, by
        // identity, in attrs; order does not matter. Example: keys {A, B} and attrs {B, A} match,
        // while {A, A} does not.
        AttributeDefImpl[] pk = def.getPrimaryKeys();
        if (pk.length != attrs.length)
            return false;

        AttributeDefImpl ad;
        boolean found;
        for (int i = 0; i < pk.length; i++) {
            found = false;
            ad = pk[i];
            for (int j = 0; j < attrs.length; j++) {
                if (ad == attrs[j]) {
                    found = true;
                    break;
                }
            }
            if (!found)
                return false;
        }
        return true;
    }

    // Adds a duplicate primary key check to each primary key attribute.
    protected void addUniquePKValidation() {
        // One validator per key attribute, each knowing the index of the attribute it watches.
        for(int count = 0 ; count < mPrimaryKeys.length ; count++)
             mPrimaryKeys[count].addVetoableChangeListener(new JboUniqueKeyValidator(mPrimaryKeys[count].getIndex()));
    }

    //Validation for duplicate primary key
    class JboUniqueKeyValidator implements JbiValidator {
        /**
         * Inner class that reads the enclosing definition's mPrimaryKeys to build candidate keys.
         * vetoableChange stores the event source, and validateValue reads it, so validateValue
         * works on the last source seen.
         */
        protected transient Object mSource;
        protected transient int m_attrIndex;
        /**
         * Set from the first key examined and then reused for every later check by this validator.
         */
        protected transient int keyLen = 0;

        public JboUniqueKeyValidator(int index) {
          m_attrIndex = index;
        }

        public void vetoableChange(PropertyChangeEvent e) {
          mSource = e.getSource();
          validateValue(e.getNewValue());
        }


        Key getNewKey(Entity ent, Object pValue) {
            // Builds the key the row would have after the change: the existing key values with the
            // new value at this attribute's key position. Example: key (10, "A") and a change of
            // the second key attribute to "B" give (10, "B").
            Key  oldKey = ent.getPrimaryKey();
            Key newKey = null;
            Object[] vals = null;
            int state = ent.getPostState();
            if (oldKey != null) {
                vals = oldKey.getKeyValues();
                if (keyLen == 0) keyLen = vals.length;
            }
            else {
              // A row without a key continues only in post states 0 and -1, starting from an empty
              // array. Any other state returns null, which skips the duplicate check.
              if (state != 0 && state != -1)
                return newKey;

              keyLen = mPrimaryKeys.length;
              vals = new Object[keyLen];
            }

            for (int i=0; i < keyLen; i++) {
              if (mPrimaryKeys[i].getIndex() == m_attrIndex) {  //  this is the column we should change
                vals[i] = pValue;
                break;
              }
            }

            newKey = new Key(vals);
            return newKey;
        }

        public boolean validateValue(Object pValue) {
            EntityImpl ent = (EntityImpl)mSource;
            //if the value is unchanged, there is nothing to check
            if (ent.mOrigData.isPopulated(m_attrIndex) &&
                pValue.equals(ent.mOrigData.get(m_attrIndex)) )
              return true;

            Key newKey = getNewKey(ent, pValue);
            if (newKey != null) {
                 EntityDefImpl def = ent.getEntityDef();
                 // findByPrimaryKey checks the cache and may query the database. A hit is a
                 // duplicate only if it is a different row and its post state is neither 3 nor 4;
                 // then TooManyObjectsException is thrown.
                 EntityImpl foundEntity = def.findByPrimaryKey(ent.getDBTransaction(), newKey);
                 if (foundEntity != null &&
                        foundEntity != ent &&
                        foundEntity.getPostState() != 3 &&
                        foundEntity.getPostState() != 4) {
                   throw new TooManyObjectsException(ent.getEntityDef().getFullName(), newKey);
                 }
            }

            return true;
        }

	    /**
	     * Descriptions are not kept: the getter returns null and the setter ignores its argument.
	     */
	    public String getDescription() {return null;}
	    public void setDescription(String pDescription) { }
     }

      /**
       * Hook run by loadFromXML after validators and events and before the EJB lookup; empty here,
       * so subclasses can read extra elements.
       */
      protected void loadCustomDef(DefElementImpl defEle) throws PersistenceException {
          // Nothing to do
      }

     protected boolean hasLOBAttrs() {
          // True once fixVTables has registered at least one updateable LOB attribute.
          return mLobAttrs != null;
    }

    ArrayList getLOBAttrs() {
        return mLobAttrs;
    }

    void addUpdateableLOBAttr(AttributeDefImpl ad) {
        // The list is created on the first add, which keeps hasLOBAttrs false until then.
        if (mLobAttrs == null)  mLobAttrs = new ArrayList();
        mLobAttrs.add(ad);
    }

    // Returns the number of attributes of the named entity definition.
    public static int getMaxAttrConst(String jpsuName) {
      String defName  = jpsuName;
      // A null name or an unknown definition gives 0 rather than an error.
      if (defName != null) {
            EntityDefImpl entDef = findDefObjectNoSub(defName);
            if (entDef != null)
                return entDef.mAttrAccessors.size();
      }

      // fall thru means not found
      return 0;
    }

    

   AttributeDefImpl[] getPersistableAttributeDefImpls() {
      // Keeps kind-0 attributes except the object-table reference and the attribute whose column
      // is the ROWID constant, compared by reference. Cached on the first call.
      if (mPersistableAttrs == null) {
          int alen = mAttrAccessors.size();
          ArrayList pAttrs = new ArrayList(alen);
          AttributeDefImpl ead;
          for(int i = 0 ; i < alen ; i++) {
              ead  = (AttributeDefImpl)mAttrAccessors.get(i);
              if(ead.mKind != 0)
                 continue;
              if (ead.mObjectTableRef || ead.mColumnName == EntityImpl.ORACLE_ROWID_COLUMN)
                  continue;

              pAttrs.add(ead);
          }
          mPersistableAttrs = (AttributeDefImpl[]) pAttrs.toArray(new AttributeDefImpl[pAttrs.size()]);
       }

       return mPersistableAttrs;
   }


  // PStoreDescriptor implementation

  public PStore createStore(oracle.jbo.server.ejb.cmp.Persistent persistent) {
      // The blank row is bound to the current application module's transaction; the persistent
      // object, when given, is pointed at it.
      EntityImpl store = createBlankInstance(TransactionMap.getCurrentAppModule().getDBTransactionImpl());
      if (persistent != null)
          persistent.setStore(store);

      return store;
  }

  public PStore loadStore(oracle.jbo.server.ejb.cmp.Persistent persistent) {
      // The key comes from the persistent object's entity context, and the persistent object is
      // linked only when a row is found.
      EntityImpl store = findEntity(persistent.getEntityContext().getPrimaryKey( ));
      if (store != null)
          persistent.setStore(store);

      return store;
  }

  public boolean exists(Object pk) {
      // Uses the same cache-then-database lookup as loadStore, so checking a key can load its row.
      return findEntity(pk) != null;
  }


    public Object queryAsCollection(String where, Object[] params)
    {
      // The condition is appended after the cached SELECT. Example: "SAL > 1000" gives "SELECT
      // EMPNO, ENAME FROM EMP WHERE SAL > 1000", with params bound as where-clause parameters.
      ViewObjectImpl voImpl = (ViewObjectImpl)TransactionMap.getCurrentAppModule().createViewObjectFromQueryStmt(null, getQuery() + " WHERE " + where);
      voImpl.setWhereClauseParams(params);
      return voImpl;
    }

   Key convertToKey(Object pk) {
        // Always a one-value key. For an entity with a two-attribute key, findFromDatabase then
        // sees a length mismatch and returns null.
        return new Key(new Object[]{pk});
   }




  //  PRIVATE HELPER METHODS

  private EntityImpl findEntity(Object pk) {
      if (Diagnostic.isOn()) {
      }
      // Looks the key up through the current application module's transaction.
      return findByPrimaryKey(
                  (TransactionMap.getCurrentAppModule()).getDBTransactionImpl(),
                  convertToKey(pk));
  }
  AttributeDefImpl[] getHistoryAttributeDefImpls() {
      // Kept on the first call; an entity without history columns caches an empty array.
      if (mHistoryAttrs == null) {
          int alen = mAttrAccessors.size();
          ArrayList pAttrs = new ArrayList(4);
          AttributeDefImpl ead;
          for(int i = 0 ; i < alen ; i++) {
              ead  = (AttributeDefImpl)mAttrAccessors.get(i);
              if (ead.isHistoryColumn())
                  pAttrs.add(ead);
          }
          mHistoryAttrs = (AttributeDefImpl[]) pAttrs.toArray(new AttributeDefImpl[pAttrs.size()]);
       }

       return mHistoryAttrs;
    }

    boolean hasHistory() {
        return getHistoryAttributeDefImpls() != null;
    }

    /**
     * Special version of checkRowLocked() which only cares if this Entity is
     * locked if it has been changed
     */
    public static boolean checkEntityLocked(Row aRow) {
        boolean lockOk = true;

        // A null row passes. A row in post state 0 passes without checking the lock; any other
        // state passes only if the row is locked. The cast requires an EntityImpl.
        if (aRow != null) {
            EntityImpl ramRow = (EntityImpl)aRow;

            if (ramRow.getPostState() != 0) {
                if (!ramRow.isLocked())
                    lockOk = false;
            }
        }
        return lockOk;
    }


    // Get the remote EJB home stub looked up for use.
    void lookupEJBHome() {
        // Without a JNDI name nothing is looked up and getEJBHome returns null. A naming failure
        // is wrapped in a JboException, which loadFromXML passes through.
        if (mEJBHomeJNDIName != null) {
            try {
                mEJBHome = new InitialContext().lookup("java:comp/env/ejb/"+mEJBHomeJNDIName);
            } catch (NamingException ne) {
                throw new JboException(ne);
            }
        }
    }


    public java.lang.Object getEJBHome() {
        return mEJBHome;
    }


    /**
     * Stored flag, true by default; isUseReturningClause reports it.
     */
    protected void setUseReturningClause(boolean option) {
        mUseReturningClause = option;
    }
    
    public boolean isUseReturningClause() {
        return mUseReturningClause;
    }

    // Loads a class by name; a missing class is rethrown without being declared.
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // throwUnchecked never returns; the throw around the call exists only so the method
            // needs no return statement on this path.
            throw EntityDefImpl.<RuntimeException>throwUnchecked(e);
        }
    }

    /**
     * The unchecked cast is erased, so the original checked exception is thrown as is, while T
     * inferred as RuntimeException keeps the throws clause free of checked types.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
