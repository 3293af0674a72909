package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.jbo.AttrValException;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.AttributeList;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.LocaleContext;
import oracle.jbo.PersistenceException;
import oracle.jbo.ReadOnlyAttrException;
import oracle.jbo.Row;
import oracle.jbo.Transaction;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.JboTypeMap;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.StringManager;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.domain.DataCreationException;
import oracle.jbo.domain.DomainAttributeDef;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.DomainOwnerInterface;
import oracle.jbo.domain.TypeFactory;
import oracle.jbo.domain.XMLDomainFactory;
import oracle.jbo.domain.XMLDomainReaderFactory;
import oracle.jbo.domain.XMLValueFactory;
import oracle.jbo.format.Formatter;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.server.util.PropertyChangeEvent;
import oracle.jbo.server.util.PropertyChangeListener;
import oracle.jbo.server.util.VetoableChangeListener;
import oracle.sql.CustomDatumFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class AttributeDefImpl
  extends DefObject
  implements AttributeDef, EJBPersistable, AttributeHints
{
  String mName = null;
  protected String mColumnName;
  protected boolean mQueriable = false;
  protected boolean mUnique = false;
  protected boolean mPrimaryKey = false;
  protected boolean mDiscrColumn = false;   // true if this attribute is the EO discriminator column
                                            // false otherwise
  protected boolean mMandatory = false;
  protected boolean mRetrievedOnInsert = false;
  protected boolean mRetrievedOnUpdate = false;

  protected boolean mObjectTableRef = false;
  protected boolean mObjectTableOID = false;
  protected String[] mOIDAttrNames = null;
  protected String mObjectType = null;   // object type of ref
  protected boolean mNotNull = false;            // is dbNotNull

  protected int mPrecision = 0;
  protected int mScale = -127;

  protected byte mUpdateable = 0;

  protected byte mKind;                // kind of attr: CALCULATED, ETC
  protected byte mAttrLoad;            // attr load: Each, Bulk
  protected int mType = Types.VARCHAR;
  protected int  mIndex;
  protected Object mDefaultValue;

  protected String mDomainName = null;

  protected RowDef mDef;
  /* include java type to speed up database access */
  protected Class mJavaType = null;
  // element type if this is a ROW_ITERTOR attribute or an ARRAY attribute
  protected Class mElemType = null;

  // Listeners notified before an attribute value changes (validators)
  private ArrayList mBeforeVec = new ArrayList(2);

  private ArrayList mAfterVec;

  protected Method mReadMethod = null;
  protected Method mWriteMethod = null;

  /* Class for creating objects to holds the database attribute values */
  protected Object mTypeFactory = null;
  protected Object mElemFactory = null;  // element factory if this is a ROW_ITERTOR attribute.
  protected boolean mTypeFactoryInitialized = false;

  protected SQLBuilder mSQLBuilder = null;

  protected boolean mResolveAccessors = false;

  private HashMap mContextMap = null;

  // *****************************
  //   Public Static Constants
  // *****************************

  // kind of attribute loads
  public static final byte ATTR_LOAD_EACH = 0; // Each: getAttribute loads only this attribute
  public static final byte ATTR_LOAD_BULK = 1; // Bulk: getAttribute loads all other bulk attributes

  /**
   This indicates to a framework that the attribute should never be loaded.
   This means the value of the attribute will never be stored in the database.
   */
  public static final byte ATTR_LOAD_SKIP = 2; // Skip: attribute is touched by developer

  static final String OBJTAB_REF_ATTR_NAME = "REF$".intern(); // special ref id
  static final String OBJTAB_OID_ATTR_NAME = "SYS_NC_OID$".intern(); // special object table oid attr

  // XML tags 
  static final String XML_NULL_ATTR_TAG = "null".intern();

  static final String XML_NULL_ATTR_VAL = "true";

  // kinds of XML value factories found for a type
  static final byte XML_FAC_UNINIT = 0;
  static final byte XML_FAC_INIT = 1;
  static final byte XML_FAC_DOMAINFAC = 2;
  static final byte XML_FAC_SERIALIZER = 3;
  static final byte XML_FAC_BOTH = 4;

  protected AttributeDefImpl()
  {
  }

  AttributeDefImpl(String name, String columnName, RowDef def,
                   Object defaultValue, byte updateable, boolean primaryKey, boolean discrColumn,
                   boolean retrievedOnInsert, boolean retrievedOnUpdate, boolean notNull,
                   byte attrLoad, int index, int type,
                   byte kind, Class javaType, Class elemType)
  {
    // The name is interned so the == comparisons with the interned pseudo-column constants below
    // are valid.
    setName(name.intern());
    // The column name is interned because it is compared by reference with the ROWID column
    // constant below.
    mColumnName = (columnName != null)?columnName.intern():null;
    mDef = def;
    mUpdateable = updateable;
    mPrimaryKey = primaryKey;
    mDiscrColumn = discrColumn;
    mRetrievedOnInsert = retrievedOnInsert;
    mRetrievedOnUpdate = retrievedOnUpdate;
    mNotNull = notNull;
    mIndex = index;
    // CHAR is always stored as VARCHAR.
    mType = (type == Types.CHAR) ?Types.VARCHAR:type;
    mKind = kind;
    mAttrLoad = attrLoad;
    mJavaType = javaType;
    mElemType = elemType;
    // Must follow the assignment of mJavaType, because convertToJava converts through that type.
    // With no Java type the raw value is kept.
    mDefaultValue = convertToJava(defaultValue);

    // check for special ObjectTable pseudo columns
    if (mName == OBJTAB_REF_ATTR_NAME) mObjectTableRef = true;
    else
      if (mName == OBJTAB_OID_ATTR_NAME) mObjectTableOID = true;
      else
        if (mColumnName == EntityImpl.ORACLE_ROWID_COLUMN) {
          // Special check to make RowId maps work.
          if (mPrimaryKey) {
            // A ROWID key is refreshed on insert. checkForBatchUpdate then casts mDef to
            // EntityDefImpl and may reset its batch threshold.
            mRetrievedOnInsert = true;
            checkForBatchUpdate();
          }
        }
  }

  // THIS CONSTRUCTOR IS ONLY APPROPRIATE FOR ALTERNATE INDICES CALCULATED ATTRIBUTES
  AttributeDefImpl(String name, RowDef def,
                       String columnName, String objectType, Object defaultValue)
  {
    setName(name.intern());
    mDef = def;
    /* set the attribute index to -1 to indicate it is
       a calculated attribute and should not be loaded from the database */
    mIndex = -1;
    mUpdateable = 0; // read-only
    mPrimaryKey = false;
    mDefaultValue = defaultValue;

    // check for special ObjectTable pseudo columns
    if (mName == OBJTAB_REF_ATTR_NAME) mObjectTableRef = true;
    else
      if (mName == OBJTAB_OID_ATTR_NAME) mObjectTableOID = true;
  }

  void copyAttribute(AttributeDefImpl source)
  {
    mColumnName = source.mColumnName;
    mQueriable = source.mQueriable;
    mUnique = source.mUnique;
    mUpdateable = source.mUpdateable;
    mPrimaryKey = source.mPrimaryKey;
    mNotNull = source.mNotNull;

    mRetrievedOnInsert = source.mRetrievedOnInsert;
    mRetrievedOnUpdate = source.mRetrievedOnUpdate;
    mPrecision = source.mPrecision;
    mScale = source.mScale;
    mKind = source.mKind;
    mType = source.mType;
    mDefaultValue = source.mDefaultValue;

    mJavaType = source.mJavaType;
    mElemType = source.mElemType;
    mObjectTableRef = source.mObjectTableRef;
    mObjectTableOID = source.mObjectTableOID;
    // The properties map is cloned so later additions to either definition do not affect the
    // other.
    if (source.mProperties != null) {
      mProperties = (HashMap)source.mProperties.clone();
    }

    // disable update for ObjectTable pseudo columns
    if (source.mObjectTableOID && (mDef instanceof ViewDefImpl)) {
      mUpdateable = 0;
    }
  }

  protected void setName(String name)
  {
    mName = name;
    // Repeated here so that names assigned after construction also set the pseudo-column flags.
    // The flags are only ever set to true here, never cleared.
    if (mName == OBJTAB_REF_ATTR_NAME) mObjectTableRef = true;
    else
      if (mName == OBJTAB_OID_ATTR_NAME) mObjectTableOID = true;
    super.setName(name);
  }

  void initAccessors(Class beanClass)
  {
    // The flag is set first, so accessors are resolved once, from the class of the first row seen.
    // Methods that are not found stay null and get/set are used instead.
    mResolveAccessors = true;
    mReadMethod = JboNameUtil.findMethod(beanClass, "get"+mName, new Class[0], EntityImpl.class);
    mWriteMethod = JboNameUtil.findMethod(beanClass, "set"+mName, new Class[]{mJavaType}, EntityImpl.class);
  }

  Class getComponentClass()
  {
    return ViewAttributeDefImpl.class;
  }

  // Use to allow rows to be set. Not for general use.
  boolean isTransient()
  {
    // Kind codes tested here and below: 0 persistent, 2 row, 3 transient, 4 dynamic, 5
    // entity-derived, 6 row iterator. The loaders set 1 for calculated.
    return (mKind == 3);
  }

  boolean isDynamic()
  {
    return (mKind == 4);
  }

  // Use to allow rows to be set. Not for general use.
  boolean isPersistent()
  {
    return (mKind == 0);
  }

  boolean isEntityDerived()
  {
    return (mKind == 5);
  }

  // Use to allow rows to be set. Not for general use.
  boolean isRow()
  {
    return (mKind == 2);
  }

  // Use to allow rows to be set. Not for general use.
  boolean isRowIterator()
  {
    return (mKind == 6);
  }

  boolean isConstrained()
  {
    return mBeforeVec.size() != 0;
  }

  boolean isBound()
  {
    return mAfterVec != null && mAfterVec.size() > 0;
  }

  public boolean isQueriable()
  {
    return mQueriable;
  }

  public void setQueriable(boolean queriable)
  {
    mQueriable = queriable;
  }

  public byte getUpdateableFlag()
  {
    return mUpdateable;
  }

  public void setUpdateableFlag(byte flag) {
    mUpdateable = flag;
  }
  
  public boolean isDiscrColumn()
  {
    return mDiscrColumn;
  }

  public void setDiscrColumn(boolean discrColumn)
  {
    mDiscrColumn = discrColumn;
  }
  
  public boolean isPrimaryKey()
  {
    return mPrimaryKey;
  }

  public void setPrimaryKey(boolean primaryKey)
  {
    mPrimaryKey = primaryKey;
  }

  public boolean isRetrievedOnInsert()
  {
    return mRetrievedOnInsert;
  }

  public void setRetrievedOnInsert(boolean retrieveOnInsert)
  {
    mRetrievedOnInsert = retrieveOnInsert;
  }

  public boolean isRetrievedOnUpdate()
  {
    return mRetrievedOnUpdate;
  }

  public void setRetrievedOnUpdate(boolean RetrieveOnUpdate)
  {
    mRetrievedOnUpdate = RetrieveOnUpdate;
  }

  public boolean isMandatory()
  {
    return mNotNull;
  }

  public void setMandatory(boolean notNull)
  {
    mNotNull = notNull;
  }

  public boolean isObjectTableRef()
  {
    return mObjectTableRef;
  }

  public boolean isObjectTableOID()
  {
    return mObjectTableOID;
  }

  public String [] getOIDAttrNames()
  {
    return mOIDAttrNames;
  }

  void setOIDAttrNames(String[] oidAttrNames)
  {
    // Ignored unless this is the object-table REF attribute.
    if(isObjectTableRef())
      mOIDAttrNames = oidAttrNames;
  }

  public String getObjectType()
  {
    return mObjectType;
  }

  public int getPrecision()
  {
    return mPrecision;
  }

  public int getScale()
  {
    return mScale;
  }

  // Adds precision/scale validator rule
  public void setPrecisionScale(int precision, int scale)
  {
    mPrecision = precision;
    mScale = scale;
    // Only a positive precision adds a validator. Each such call registers another validator, and
    // earlier ones are not removed.
    if (mPrecision > 0) {
      VetoableChangeListener plid = new JboPrecisionScaleValidator();
      ((JboPrecisionScaleValidator)plid).setPrecision(mPrecision);
      ((JboPrecisionScaleValidator)plid).setScale(mScale);
      if (plid != null) {
        addVetoableChangeListener(plid);
      }
    }
  }

  public EntityDefImpl getEntityDef()
  {
    return (mDef instanceof EntityDefImpl)?(EntityDefImpl)mDef:null;
  }

  public RowDef getDef()
  {
    return mDef;
  }

  void setDef(RowDef d)
  {
    mDef = d;
  }

  public int getIndex()
  {
    return mIndex;
  }

  void setIndex(int indx)
  {
    mIndex = indx;
  }

  public int getSQLType()
  {
    return mType;
  }

  public void setSQLType(int type)
  {
    mType = type;
  }

  public byte getAttributeKind()
  {
    return mKind;
  }

  void setAttributeKind(byte kind)
  {
    mKind = kind;
  }

  public byte getAttrLoad()
  {
    return mAttrLoad;
  }

  public void setAttrLoad(byte attrLoad)
  {
    mAttrLoad = attrLoad;
  }

  public Class getJavaType()
  {
    return mJavaType;
  }

  void setJavaType(Class javaType)
  {
    mJavaType = javaType;
  }

  // for Elements of a Collection(such as ARRAY, ROW ITERATOR etc)
  public Class getElemType()
  {
    return mElemType;
  }

  /**
   * Returns 0 when there is no element type, or when the type is unmapped and not an
   * AttributeList.
   */
  public int getElemSQLType() 
  {
    int sqlType = 0;
    if (mElemType != null) {
      String typeName = mElemType.getName();
      sqlType = JboTypeMap.javaTypeToSQLTypeId(typeName);
      if (sqlType == 0) {
        // an AttributeList element type is treated as the default object type (STRUCT)
        if (AttributeList.class.isAssignableFrom(mElemType))
          sqlType = JboTypeMap.columnTypeToSQLTypeId("STRUCT", 0);
      }
    }

    return sqlType;
  }

  public void setElemType(Class elemType)
  {
    mElemType = elemType;
  }

  public Object getDefaultValue()
  {
    // Primary key defaults are passed through TypeFactory with the extra flag on every call; other
    // defaults are returned as stored.
    if (mPrimaryKey)
      return TypeFactory.getInstance(mJavaType, mDefaultValue, true);
    else
      return mDefaultValue;
  }

  public void setDefaultValue(Object defaultValue)
  {
    mDefaultValue = defaultValue;
  }

  // used to changed rowid kind of attributes
  void setColumnName(String newColumn)
  {
    mColumnName = newColumn;
  }

  public String getColumnName()
  {
    return mColumnName;
  }

  public String getColumnNameForQuery()
  {
    // Example: alias "E" and column "ENAME" give "E.ENAME"; the REF attribute gives "REF(E)".
    String alias = getDef().getAliasName();
    return isObjectTableRef() ? "REF(" + alias + ")" :
      (alias + "." + getColumnName());
  }

  public Object convertToJava(Object value) throws DataCreationException
  {
    if (mJavaType != null) {
      return TypeFactory.getInstance(mJavaType, value);
    }
    else {
      return value;
    }
  }

  void initTypeFactory() {
    if (!mTypeFactoryInitialized && mTypeFactory == null) {

      // The flag is set before the reflective lookups, so a type without a factory is probed only
      // once. getDeclaredMethod finds only methods declared on the class itself, not inherited
      // ones. Any failure, including a wrong return type, leaves the factory null.
      mTypeFactoryInitialized = true;
      Method m;
      try {
        m =
            mJavaType.getDeclaredMethod("getCustomDatumFactory", null);
        mTypeFactory = (CustomDatumFactory)m.invoke(null, null);
      } catch (Exception e) {
        // type has no CustomDatumFactory
      }
      if (mElemType != null) {
        try {
          m =
              mElemType.getDeclaredMethod("getCustomDatumFactory", null);
          mElemFactory = (CustomDatumFactory)m.invoke(null, null);
        }
        catch (Exception e) {
          // element type has no CustomDatumFactory
        }
      }
    }
  }

  public Object getTypeFactory() {
    if (!mTypeFactoryInitialized) {
      initTypeFactory();
    }

    return mTypeFactory;
  }

  public Object getElemFactory() {
    if (!mTypeFactoryInitialized) {
      initTypeFactory();
    }

    return mElemFactory;
  }

  // context passed to domain values: "0" index, "1" element factory,
  // "4" column type, "5" element type
  private void initDomainContextMap() {
    // Built once and shared by every domain value of this attribute. It captures mElemFactory when
    // it is built, so initTypeFactory must already have run. Keys "1", "4" and "5" are present
    // only for element-typed attributes; "0" is always the index.
    if (mContextMap == null) {
      mContextMap = new HashMap(4);

      if (mElemType != null) {
        mContextMap.put("1", mElemFactory);
        mContextMap.put("4",
                        getColumnType());
        mContextMap.put("5",
                        getElemType());
      }
      mContextMap.put("0",
                      new Integer(mIndex));
    }
  }

  void processDomainValue(DomainInterface newDomain, DomainOwnerInterface domainOwner,
                          DBTransaction trans)
  {
    // The factory is initialised before the context map because the map copies mElemFactory.
    if (!mTypeFactoryInitialized)
      initTypeFactory();

    if (mContextMap == null)
      initDomainContextMap();

    newDomain.setContext(domainOwner, trans, mContextMap);
  }

  // Sets a value into the sparse array, attaching the domain context first if needed.
  final void setValueInSparseArray(Object value, SparseArray attributeValues, EntityImpl parentEO, DBTransaction dbTrans)
  {
    // The domain context is attached before the value is stored in the array.
    if (value instanceof DomainInterface) {
      processDomainValue((DomainInterface)value, parentEO, dbTrans);
    }
    attributeValues.set(mIndex, value);
  }
  
  public Object loadFromResultSet(ResultSet rs, int rsPos,
                                  DBTransactionImpl trans)
      throws DataCreationException
  {
    if (!mTypeFactoryInitialized)
      initTypeFactory();

    Object valueForDomainInterface = getSQLBuilder().doLoadFromResultSet(mTypeFactory,
                                       mElemFactory,
                                       getJavaType(),
                                       getAttrLoad(),
                                       rs, rsPos, trans);

    // A domain loaded from a result set gets its context with no owner.
    if (valueForDomainInterface instanceof DomainInterface) {
      processDomainValue((DomainInterface)valueForDomainInterface, null, trans);
    }
    return valueForDomainInterface;
  }

  public Object loadFromStatement(PreparedStatement stmt, int stmtPos,
                                  Transaction trans)
      throws DataCreationException
  {
    if (!mTypeFactoryInitialized)
      initTypeFactory();

    return getSQLBuilder().doLoadFromStatement(mTypeFactory, mElemFactory, getJavaType(),
                                               stmt, stmtPos, trans);
  }

  public Object convertToStorage(Object value, DBTransactionImpl trans)
  {
    // A domain is unwrapped to its data only when there is no type factory. With a factory the
    // domain object is passed on as is.
    if (mTypeFactory == null && (value instanceof DomainInterface))
    {
      DomainInterface domain = (DomainInterface)value;
      value = domain.getData();
    }
    return value;
  }

  //-------------------------------------------------------------
  //  Property Change Support
  //-------------------------------------------------------------

  /*
   *  Add a PropertyChangeListener to the listener list.
   *  The listener is registered for notification AFTER the property is changed.
   *  @param listener  The PropertyChangeListener to be added
   */
  void addPropertyChangeListener(PropertyChangeListener listener)
  {
    if (mAfterVec == null) {
      mAfterVec = new ArrayList(2);
    }
    // The after-change list is created on first use, whereas the before-change list always exists.
    mAfterVec.add(listener);
  }

  /*
   * Remove a PropertyChangeListener from the listener list.
   * This removes a PropertyChangeListener that was registered
   * for notification is changed.
   *
   * @param listener  The PropertyChangeListener to be removed
   */
  void removePropertyChangeListener(PropertyChangeListener listener)
  {
    if (mAfterVec != null) {
      mAfterVec.remove(listener);
    }
  }

  /*
   *  Add a VetoableChangeListener to the listener list.
   *  The listener is registered for notification BEFORE the property is changed.
   *
   *  @param listener  The VetoableChangeListener to be added
   */
  void addVetoableChangeListener(VetoableChangeListener listener)
  {
    mBeforeVec.add(listener);
  }

  ArrayList getVetoableChangeListener()
  {
    return mBeforeVec;
  }

  /*
   * Remove a VetoableChangeListener from the listener list.
   * This removes a VetoableChangeListener that was registered
   * for notification is changed.
   *
   * @param listener  The VetoableChangeListener to be removed
   */
  void removeVetoableChangeListener(VetoableChangeListener listener)
  {
    mBeforeVec.remove(listener);
  }

  Object get(Row row)
  {
    if (row == null)
      return null;
    // Rows must be RowImpl instances; any other Row type fails the cast.
    RowImpl impl = (RowImpl) row;
    return impl.getAttributeInternal(mIndex);
  }
  
  // attribute get with a view definition; delegates to get(Row)
  Object get(Row row, ViewDefImpl viewDef) {
    return get(row);   
  }

  void set(Row row, Object value)
  {
    if (row == null) {
      return;
    }
    EntityImpl eo = (EntityImpl) row;
    // The read-only check comes before validation, so read-only attributes never reach the
    // listeners.
    if (!eo.isAttributeUpdateable(mIndex)) {
      throw new ReadOnlyAttrException(121, CSMessageBundle.class, "27004", getDef().getFullName(), getName());
    }
    // The event is built only when a listener needs it, always before the new value is stored, so
    // it carries the old value.
    PropertyChangeEvent e = null;

    // check if VetoableChangeListeners are registered
    if (mBeforeVec.size() > 0) {
      // There is at least one VetoableChangeListener
      // Create a new PropertyChangeEvent
      e = new PropertyChangeEvent(row, mName, eo.getAttributeValue(this), value);
      // Check VetoableChangeListeners. If one is not OK it will throw an exception.
      AttrValException exception = validate(eo, e, !eo.getDBTransactionImpl().isBundledExceptionMode());
      // In bundled mode the collected exception is thrown here. Otherwise listener exceptions
      // propagate directly from validate, which then returns null.
      if (exception != null) {
        throw exception;
      }
    }

    if (e == null && isBound()) {
      e = new PropertyChangeEvent(row, mName, eo.getAttributeValue(this), value);
    }

    // The value is stored only after every vetoable listener has accepted it.
    eo.setAttributeValue(mIndex, value);

    // After-change listeners run in registration order, after the value is stored. An exception
    // from one of them leaves the new value in place and skips the listeners after it.
    if (mAfterVec != null) {
      int n = mAfterVec.size();
      if (n > 0) {
        for (int i = 0; i < n; i++) {
          ((PropertyChangeListener)(mAfterVec.get(i))).propertyChange(e);
        }
      }
    }
  }

  // Validation code that can optionally throw an exception that aborts
  // the processing of this list and then returns the exception.
  AttrValException validate(EntityImpl eo, PropertyChangeEvent e, boolean throwImmediately) {
    // With throwImmediately the first veto ends processing. Otherwise each JboException is
    // collected, and the result is one AttrValException carrying the new value, all collected
    // errors and the row key. Non-Jbo exceptions still propagate. Returns null when nothing
    // failed.
    ArrayList exceptionList = null;
    int n = mBeforeVec.size();
    if (throwImmediately) {
      for (int i = 0; i < n; i++) {
        ((VetoableChangeListener)(mBeforeVec.get(i))).vetoableChange(e);
      }
    } else {
      for (int i = 0; i < n; i++) {
        try {
          ((VetoableChangeListener)(mBeforeVec.get(i))).vetoableChange(e);
        }
        catch (JboException je) {
          if (exceptionList == null) {
            // Create it lazily if there are any errors - assume there aren't
            // so we get the size right without reallocating unnecessarily:
            exceptionList = new ArrayList(5);
          }
          exceptionList.add(je);
        }
      }
      if (exceptionList != null) {
        AttrValException valerr = new AttrValException(CSMessageBundle.class, "27025", getDef().getFullName(), getName(), e.getNewValue(), exceptionList);
        valerr.setRowKey(121, eo.getKey());
        return valerr;
      }
    }
    return null;
  }

  Object resolveGet(Row row) throws Exception
  {
    if (!mResolveAccessors) 
      initAccessors(row.getClass());

    Method m = mReadMethod;
    if (m == null)
      return get(row);
    else
      return m.invoke(row, null);
  }

  void resolveSet(EntityImpl row, Object value) throws Exception
  {
    if (!mResolveAccessors) 
      initAccessors(row.getClass());

    Method m = mWriteMethod;
    if (m == null)
      set(row, value);
    else 
      m.invoke(row, new Object[]{value});
  }

  private void loadPrecisionValidator(DefElementImpl defElem)
  {
    // Scale is read only for numeric types that have a column type; otherwise mScale keeps its
    // current value. The validator is added only when PrecisionRule is true.
    mPrecision = defElem.readInt("Precision");
    if (mPrecision > 0) {
      if (getColumnType() != null) {
        if (JboTypeMap.isNumericType(mType)) {
          mScale = defElem.readInt("Scale");
        }
      }

      boolean doPrecisionRule = defElem.readBoolean("PrecisionRule");
      if (doPrecisionRule) {
        setPrecisionScale(mPrecision, mScale);
      }
    }
  }

  /**
   * Returns 0 for "Each", 1 for "Bulk" and 2 for "Skip". Null or any other string also gives 0.
   */
  static byte convertAttrLoadStringToEnum(String mode)
  {
    if (mode != null) {
      if (mode.equals("Each")) {
        return 0;
      }
      else if (mode.equals("Bulk")) {
        return 1;
      }
      else if (mode.equals("Skip")) {
        return 2;
      }
    }

    return 0;
  }

  /**
   * "true" gives 2 and "false" (after trimming) gives 0. Null or any other string gives 1. Only
   * "false" is trimmed.
   */
  static byte convertUpdateableStringToFlag(String mode)
  {
    if (mode != null) {
      if (mode.equals("true")) {
        return 2;
      }
      else if (mode.trim().equals("false")) {
        return 0;
      }
    }

    return 1;
  }

  /**
   * "Calculated" gives 1 and "Transient" gives 3; anything else, including null, gives 0.
   */
  static byte convertKindStringToFlag(String mode)
  {
    if (mode != null) {
      if (mode.equals("Calculated")) {
        return 1;
      }
      else if (mode.equals("Transient")) {
        return 3;
      }
    }

    return (byte) 0;
  }

  static AttributeDefImpl loadFromXML(DefElementImpl e, RowDef rd, int indx)
      throws Exception
  {
    String name = e.readString("Name").intern();
    String columnName = e.readString("ColumnName");
    String defaultVal = e.readString("DefaultValue");
    // An empty DefaultValue is treated as absent.
    if (defaultVal != null && defaultVal.length() == 0) {
      defaultVal = null;
    }

    byte updateable;

    // ROWID columns are never updateable
    if (columnName.equalsIgnoreCase(EntityImpl.ORACLE_ROWID_COLUMN)) { 
      updateable = 0;
    }
    else {
      String updateableStr = e.readString("IsUpdateable");
      updateable = convertUpdateableStringToFlag(updateableStr);
    }

    boolean primaryKey = e.readBoolean("PrimaryKey");
    boolean discrColumn = e.readBoolean("DiscrColumn");    
    boolean retrievedOnInsert = e.readBoolean("RetrievedOnInsert");
    boolean retrievedOnUpdate = e.readBoolean("RetrievedOnUpdate");
    boolean notNull = e.readBoolean("IsNotNull"); // !Nullable
    String attrLoadStr = e.readString("AttrLoad");
    boolean changeIndicator = e.readBoolean("ChangeIndicator");

    String historyColumn = e.readString("HistoryColumn");
    // Computed after updateable, because the history kind depends on the updateable flag.
    byte historyAttrFlag = convertHistoryColumnStringToFlag(historyColumn, updateable);
    /*   Persistency Stuff
    */
    boolean isPersistent = e.readBoolean("IsPersistent");
    int kind = isPersistent ? 0 : 3; // persistent or transient

    String type = e.readString("Type");
    String elemtype = e.readString("ElemType");  // Array Element
    String sqlType = e.readString("SQLType");
    // "$none$" marks an attribute with no column, or with no SQL type.
    if (columnName.equals("$none$")) {
      columnName = null;
    }
    if (sqlType != null) {
      if (sqlType.equals("$none$")) {
        sqlType = null;
      }
    }

    // A null SQL type maps to Types.NULL.
    int jdbcType = getSQLTypeStringToId(sqlType);
    Class javaType = JBOClass.findDataClass(type);
    Class elemType = null;
    if (elemtype != null)
      elemType = JBOClass.findDataClass(elemtype);

    AttributeDefImpl attr = new AttributeDefImpl(name, columnName, rd,
                                                     defaultVal,
                                                     updateable, primaryKey,
                                                     discrColumn, retrievedOnInsert, retrievedOnUpdate,
                                                     notNull, convertAttrLoadStringToEnum(
                                                         attrLoadStr), indx,
                                                     jdbcType, (byte) kind,
                                                     javaType, elemType);

    attr.mDomainName = e.readString("Domain");

    // extract boolean attributes
    attr.mQueriable = e.readBoolean("IsQueriable");
    attr.mUnique = e.readBoolean("IsUnique");

    // only for SYS_NC_ROWINFO$
    if (attr.isObjectTableRef()) {
      // Each OID attribute name must end with ';', and text after the last ';' is dropped.
      // Example: "A;B;" gives {A, B}, while "A;B" gives {A}. If no names are found, mOIDAttrNames
      // stays null.
      String oids = e.readString("OIDAttrNames");
      int pos;
      ArrayList oidattrs = new ArrayList();
      while(oids != null && oids.length()>0 && 
            (pos = oids.indexOf(';')) >= 0) {
        oidattrs.add(oids.substring(0, pos));
        oids = oids.substring(pos+1);
      }
      int count = oidattrs.size();
      if(count>0)
        attr.setOIDAttrNames((String[])oidattrs.toArray(new String[count]));
    }

    // Must run before loadPrecisionValidator. getColumnType returns the object type read here, and
    // Scale is only read when that type is non-null.
    attr.readObjectType(e);
    attr.loadPrecisionValidator(e);
    attr.loadProperties(e);

    // A change indicator requires the row definition to be an EntityDefImpl.
    if (changeIndicator) {
      ((EntityDefImpl) rd).setChangeIndicatorColumn(attr);
    }

    attr.setHistoryKind(historyAttrFlag);

    Class factoryClass = null;
    // Covers keys refreshed on insert; the constructor already handled ROWID keys.
    if (primaryKey && retrievedOnInsert) {
        // Special check to detect configuration problems:
        attr.checkForBatchUpdate();
    }

    return attr;
  }

  final void checkForBatchUpdate()
  {
      // Any key attribute refreshed on insert or update forces the entity definition's batch
      // threshold to 0. This runs only when the threshold is positive, and it requires mDef to be
      // an EntityDefImpl.
      if (mPrimaryKey &&
          (mRetrievedOnInsert || mRetrievedOnUpdate) &&
          ((EntityDefImpl)mDef).mBatchThreshold > 0) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("*** WARNING : BatchThreshold Reset to 0 as key attribute:" + getName() +
                             " with Refresh-On-Insert or Update property.");
          Diagnostic.println("*** Entity definition name :" + mDef.getName());
        }
        ((EntityDefImpl)mDef).mBatchThreshold = 0;
      }
  }

  //----------------------------------------------------------------------
  //  User Defined Attributes Support
  //----------------------------------------------------------------------
  void loadUserDefinedAttr(DefElementImpl attrElem, RowDef def, int index)
      throws Exception
  {
    setName(attrElem.readString("Name").intern());
    setDef(def);
    setParent(def);
    setUpdateableFlag(convertUpdateableStringToFlag(attrElem.readString("IsUpdateable")));
    setPrimaryKey(attrElem.readBoolean("PrimaryKey"));
    setDiscrColumn(attrElem.readBoolean("DiscrColumn"));
    setRetrievedOnInsert(attrElem.readBoolean("RetrievedOnInsert"));
    setRetrievedOnUpdate(attrElem.readBoolean("RetrievedOnUpdate"));
    setMandatory(attrElem.readBoolean("IsNotNull"));
    setIndex(index);
    String javaType = attrElem.readString("Type");
    // The Java type must be set before the default value below is converted through it.
    setJavaType( javaType != null? JBOClass.findDataClass(javaType) : null );
    String elemType = attrElem.readString("ElemType");
    setElemType( elemType != null? JBOClass.findDataClass(elemType) : null );
    setAttrLoad(convertAttrLoadStringToEnum(attrElem.readString("AttrLoad")));
    Object defaultValue = attrElem.readString("DefaultValue");
    defaultValue = convertToJava(defaultValue);
    setDefaultValue(defaultValue);

    setAttributeKind(
      attrElem.readBoolean("IsPersistent")? (byte) 0 : (byte) 3 );
    String sqlType = attrElem.readString("SQLType");  
    String statement = attrElem.readString("Expression");
    // An Expression makes the attribute calculated and is stored in the column name, and it
    // requires an SQLType. Without an Expression the kind is always transient, whatever
    // IsPersistent said.
    if ( statement != null ) 
    {
      if (sqlType == null) {
        throw new PersistenceException("26011",new String[]{mName});
      }
      setAttributeKind( (byte) 1 ); // calculated
      setColumnName( statement );
    }
    else 
    {
      setAttributeKind( (byte) 3 ); // transient
    }

    // A missing SQLType becomes Types.NULL, which the switch below maps to VARCHAR, as it does
    // CHAR.
    setSQLType( getSQLTypeStringToId(sqlType) );

    // map unknown and CHAR types to VARCHAR
    switch ( getSQLType() )
    {
    case Types.NULL:
    case Types.CHAR:    	
      mType = Types.VARCHAR;
      break;
    }

    setQueriable(attrElem.readBoolean("IsQueriable"));

    readObjectType( attrElem );
    loadPrecisionValidator(attrElem);
    loadProperties( attrElem );
  }


  void loadAttributeCustomizations(DefElementImpl attrElem, AttributeDefImpl baseAttr)
       throws JboException
  {
    // need to refresh the default value in case it was customized
    String defaultVal = attrElem.readString("DefaultValue");
    // A customized default replaces the current one only if it converts; otherwise the previous
    // default is kept.
    if (defaultVal != null) {
      try {
        mDefaultValue = convertToJava(defaultVal);
      }
      catch (DataCreationException dce) {
        // keep the previous default value
      }
    }
    // load customized validation rules
    if (mDef instanceof EntityDefImpl) {
      ((EntityDefImpl) mDef).loadValidators(attrElem, this, true);
      // Add validators specified at the base object
      if (baseAttr !=null) {
        // Base validators are appended after the customized ones. No duplicate check is made, so a
        // listener already present is added again.
        ArrayList validators = baseAttr.getVetoableChangeListener();
        if (validators != null && validators.size() > 0) {
          for (int i=0;i < validators.size();i++)
            getVetoableChangeListener().add(validators.get(i));
        }
          
      }
    }
  }


  //---------------------------------------------------------------------
  //  SQLType Helper Methods
  //---------------------------------------------------------------------

  public static int getSQLTypeStringToId(String sqlType) {
    if (sqlType != null) {
      return JboTypeMap.sqlTypeToSQLTypeId(sqlType);
    }
    else
      return Types.NULL;
  }

  /**
   * Unmapped ids produce a name such as "UNKNOWN_SQLTYPE_9999".
   */
  public static String getSQLTypeIdToString(int sqlType) {

    String s = JboTypeMap.sqlTypeIdToSQLType(sqlType);
    if (s == null) {
      s = "UNKNOWN_SQLTYPE_" + sqlType;
    }
    return s;
  }

  public HashMap getPropertiesMap()
  {
    // Precedence from lowest to highest is domain properties, base attribute properties, local
    // properties. Each later putAll overrides earlier keys.
    HashMap props = new HashMap(20);

    // if there is a domain, start with reasonable defaults from domain
    if (mDomainName != null) {
      HashMap domProps = MetaObjectManager.getSingleton().findDomainProperties(mDomainName);
      if (domProps != null) {
        props.putAll(domProps);
      }
    }
    
    // override any duplicates re: base attribute
    if (getBaseDefObject() != null) {
      HashMap baseProps = getBaseDefObject().getPropertiesMap();
      if (baseProps != null) {
        props.putAll(baseProps);
      }
    }

    // override any duplicates with local properties
    HashMap localProps = super.getPropertiesMap();
    if (localProps != null) {
      props.putAll(localProps);
    }

    return props;
  }

  void setDefForComponent(ComponentObjectImpl component)
  {
  }

  void unsetDefForComponent(ComponentObjectImpl component)
  {
  }

  protected SQLBuilder getSQLBuilder()
  {
    if (mSQLBuilder == null) {
      mSQLBuilder = SQLBuilderFactory.create();
    }
    return mSQLBuilder;
  }

  public void storeToBean(Object obj, Row row)
  {
    Class objClass = obj.getClass();
    try {
      // Only public fields named exactly like the attribute are found; reflection errors are
      // rethrown as JboException.
      Field field = objClass.getField(getName());
      Object mValue = row.getAttribute(getIndex());
      // Since we wouldn't have a JBOType , use a local factory to convert types.
      field.set(obj, TypeFactory.getInstance(field.getType(), mValue));
    }
    catch (IllegalAccessException ex) {
      throw new JboException(ex);
    }
    catch (NoSuchFieldException ex) {
      throw new JboException(ex);
    }
  }

  public void beanToStore(Object obj, Row row)
  {
    Class objClass = obj.getClass();
    try {
      Field field = objClass.getField(getName());
      Object mValue = field.get(obj);
      row.setAttribute(getIndex(), mValue);
    }
    catch (IllegalAccessException ex) {
      throw new JboException(ex);
    }
    catch (NoSuchFieldException ex) {
      throw new JboException(ex);
    }

  }

  //---------------------------------------------------------------------
  //  XML Support Methods
  //---------------------------------------------------------------------

  // returns the tag name for the attribute in the XML file
  String getXMLElementTag()
  {
    // The XML_ELEMENT property overrides the attribute name as the tag.
    String tag = (String)getProperty("XML_ELEMENT");
    return (tag != null)?tag:getName();
  }

  // returns the value for the attribute from the XML file
  byte     mXMLFactoryInit = 0;    // Lazy init
  XMLValueFactory mXMLDomainFactory;
  Object getXMLContentValue(Element node, boolean forXMLBean)
  {
    Object retValue = null;
    Node cntNode = null;
    // The factory kind is resolved once per attribute definition, on the first non-null node. For
    // non-element types the shared cache is used, and it leaves the kind at XML_FAC_INIT when it
    // finds nothing or the type is java.*.
    if ( node != null && mXMLFactoryInit == 0) {
      if ( mElemType == null ) {
          // Still in lazy init: find the domain factory or serializer for the type;
          // the byte array receives the kind of factory found.
          byte[] type = new byte[] {XML_FAC_INIT};
          mXMLDomainFactory = getXMLValueFactory(mJavaType,type);
          mXMLFactoryInit = type[0];
      }
      else {
        try {
          Method m;
          Class prmType = mElemType != null ? mElemType : mJavaType;
          Object[] prmValue = new Object[] { prmType };
          m =
              mJavaType.getMethod("getXMLDomainFactory",
                                  new Class[] {Class.forName("java.lang.Class")});
          mXMLDomainFactory = (XMLValueFactory)m.invoke(null, prmValue);
        } catch (Exception ignored) {}
        // Records which factory interfaces were found: 4 is both reader and domain factory, 3 is
        // reader only, 2 is domain factory only, 1 is neither. The same coding is used by
        // getXMLValueFactory.
        mXMLFactoryInit = (byte)(
            mXMLDomainFactory instanceof XMLDomainReaderFactory? 
                (mXMLDomainFactory instanceof XMLDomainFactory? 4: 3): 
                (mXMLDomainFactory instanceof XMLDomainFactory? 2: 1));
      }
    }

    // Elements flagged as null yield a null value.
    if(!XML_NULL_ATTR_VAL.equalsIgnoreCase(node.getAttribute(XML_NULL_ATTR_TAG))) {

      // Reached only when the element's null attribute is not "true", compared ignoring case. With
      // no usable factory the text child, or else the CDATA child, is converted. An element with
      // neither converts the empty string.
      if (mXMLDomainFactory == null ||
          mXMLFactoryInit == XML_FAC_INIT) {
          cntNode = JboXMLUtil.getFirstChildByType(node, Node.TEXT_NODE);
        if (cntNode == null) {
          cntNode = JboXMLUtil.getFirstChildByType(node, Node.CDATA_SECTION_NODE);
        }
        if (cntNode != null) {
          String value = cntNode.getNodeValue();
          if (value != null) {
            retValue = convertToJava(value); // Value always even for complex objs
          }
        }
        else {
          retValue = convertToJava("");
        }
      }
      else if (forXMLBean && mXMLFactoryInit > 3) {
        // Serialized XML is read only for bean loading with factory code 4. In the branch below
        // only codes 2 and 4 build a value; any other code leaves the result null.
        retValue =
            ((XMLDomainReaderFactory)mXMLDomainFactory).createDomainFromSerializedXML(node);
      }
      else  // Complex type eg domain or Vector And Not Serialize Bean. 
      {
        if (mXMLFactoryInit == XML_FAC_DOMAINFAC || mXMLFactoryInit == 4) {
          retValue = ((XMLDomainFactory)mXMLDomainFactory).createDomainFromXMLElement(node);
        }
      }
    }
    return retValue;
  }

  // cached Factory or a marker which indicates that the class has no XML factory.
  static WeakHashtable xmlFactoryMap = null;    // The Complex Type Factory Cache
  static Object getXMLContentValue(String className, Element node, boolean forXMLBean)
  {
    XMLValueFactory domainFac;
    Class javaType;
    try {
      // If the class cannot be loaded, the first child's raw text is returned as a String.
      javaType = JBOClass.forName(className);

      byte[] type = new byte[] {XML_FAC_INIT};
      domainFac = getXMLValueFactory(javaType, type);

      // See if the Factory is not loaded.
      if (type[0] == XML_FAC_INIT) {
        // if XMLDomainFactory is not loaded, the following condition will be true.
        Object value = node.getFirstChild().getNodeValue();
        // The factory was not found, so the first child's text is converted to the type.
        return TypeFactory.getInstance(javaType, value);
      } 
      else if (forXMLBean && type[0] > XML_FAC_SERIALIZER ) {                       
        // If the user has requested for the object from serialized XML & if there's a SerialX class.
        return ((XMLDomainReaderFactory)domainFac).createDomainFromSerializedXML(node);    
      } 
      else if (type[0] == XML_FAC_DOMAINFAC || type[0] == XML_FAC_BOTH) {
        // we use the domainFac and try to build the object.  
        return ((XMLDomainFactory)domainFac).createDomainFromXMLElement(node);
      } 
      else {
        // No usable domain factory: report data as String.
        Object value = node.getFirstChild().getNodeValue();
        return TypeFactory.getInstance(javaType, value);
      }

    } catch (ClassNotFoundException exc) {
      // the domain class cannot be found; fall back to the text value
      if (Diagnostic.isOn()) {
        Diagnostic.println("Warning! Ignoring following exception during parameter activation.");
        Diagnostic.println(exc.getMessage());
      }

      return node.getFirstChild().getNodeValue(); // return String
    }
  }

  
  static XMLValueFactory getXMLValueFactory(Class javaType) {
      return getXMLValueFactory(javaType, null);
  }

  // Returns XMLDomainFactory if the target class is a Domain.
  // Use this method to retrieve the cached XMLDomainFactory.
  // Note: null indicates XMLDomainFactory is not available for further use.
  static XMLValueFactory getXMLValueFactory(Class javaType, byte[] facTypeBuf) {
    class FacObj {
      XMLValueFactory xmlFac; 
      byte            facType;
      FacObj(XMLValueFactory fac, byte type) { xmlFac = fac; facType = type; }
    }

    XMLValueFactory xmlFac;
    // The cache is keyed by class. The interned XML_NULL_ATTR_TAG string is stored as a marker for
    // "no factory", and it is recognised by identity, so a cached miss returns null without
    // touching facTypeBuf.
    if ( xmlFactoryMap != null ) { 
      Object val = xmlFactoryMap.get(javaType);
      if ( val != null ) {
        if ( val == XML_NULL_ATTR_TAG ) return null;
        else {
          if ( facTypeBuf != null ) facTypeBuf[0] = ((FacObj)val).facType;
          return ((FacObj)val).xmlFac;
        }
      }
    }

    {
      int type = XML_FAC_INIT;
      xmlFac = null;       
      // java.* classes are not searched for a factory method
      if ( !javaType.getName().startsWith("java.") ) {
        Method m;
        Object prmVal[] = new Object[] { javaType };
        try {
          m = javaType.getMethod("getXMLDomainFactory", new Class[] { Class.forName("java.lang.Class") });
          xmlFac = (XMLValueFactory)m.invoke(null, prmVal);
          type = 
              xmlFac instanceof XMLDomainReaderFactory ? (xmlFac instanceof XMLDomainFactory ? 4 : 3) :
                       (xmlFac instanceof XMLDomainFactory ? 2 : 1);
        } catch(Exception ignored) {
          if (Diagnostic.isOn()) {
            Diagnostic.println("Ignoring exception during getXMLDomainFactory:");
            Diagnostic.println(ignored.getMessage());
          }
        }
        // Creating the shared map and inserting into it both happen under a lock on the interned
        // marker string.
        synchronized(XML_NULL_ATTR_TAG) {
          if ( xmlFactoryMap == null) xmlFactoryMap = new WeakHashtable();
          // Failed lookups are cached as the marker too, so reflection is tried once per class
          // while its entry stays in the weak table.
          if ( type != XML_FAC_INIT)
            xmlFactoryMap.put(javaType, new FacObj(xmlFac, (byte)type));
          else
            xmlFactoryMap.put(javaType,XML_NULL_ATTR_TAG);
        }
        if ( facTypeBuf != null ) facTypeBuf[0] = (byte)type;
      }
    }  
    return xmlFac;
  }

  protected String printXMLDefinition(Row row, Hashtable enumTags,
                                      PrintWriter w, int depth)
  {
    String nodeValue = getXMLElementTag();
    // The tag "#hide" suppresses this attribute from the definition output.
    if (nodeValue.equals("#hide")) {
        return null;
    }
    // enumTags records element names already emitted, so each element is declared once.
    if (enumTags.get(nodeValue) == null) {
      switch (mKind) {
        case 2:
        case 6:
          // Nested rows and row sets are expanded only when depth > 0; otherwise null is returned.
          // Example: tag "Emp" prints "<!ELEMENT Emp (X+)>" and returns "Emp?", marking the
          // element optional.
          if (depth > 0) {
              String attrXML;
              if (mKind == 6) {          
                  attrXML =
                      ((RowSetImpl)row.getAttribute(mIndex)).printXMLDefinition(enumTags, w, depth);
              } else {  
                  attrXML = ((ViewRowImpl)row.getAttribute(mIndex)).printXMLDefinition(enumTags, w, depth);
              }
            w.println("<!ELEMENT " + nodeValue + " (" + attrXML + "+)>");
            enumTags.put(nodeValue, nodeValue);
            nodeValue += "?";
          }
          else {
            nodeValue = null;
          }
          break;
        default:
          nodeValue =
              DomainAttributeDef.printAttrXMLDefinition(row, nodeValue, this,
                  enumTags, w, depth > 0);
          break;
      }

    }
    return nodeValue;
  }


  private void readObjectType(DefElementImpl e)
  {
    mObjectType = e.readString("ColumnType");
    // Example: "REF EMP_T" becomes "EMP_T".
    if(mObjectType != null && mObjectType.startsWith("REF ")) {
      mObjectType = mObjectType.substring(4);
    }
  }

  //---------------------------------------------------------------------
  //  Resource Support Methods
  //---------------------------------------------------------------------
  private String getColumnType()
  {
    return getObjectType();
  }

  public AttributeHints getUIHelper()
  {
    return this;
  }

  public String getLocaleName(LocaleContext lc, String hintsName)
  {
    return JboNameUtil.getLocaleName(lc, hintsName);
  }

  final String resolveResourceProperty(String name, LocaleContext lc)
  {
    // Look for specific locale name:
    String value = (String)getProperty(getLocaleName(lc, name));
    if (value == null) {
      if ((value = (String)getProperty(name)) == null) {
        value = getStringFromMessageBundle(name, lc);
      }
    }

    return value;
  }

  public final String getLabel(LocaleContext lc)
  {
    String val = resolveResourceProperty("LABEL", lc);
    return val == null ? getName() : val;
  }

  public final String getTooltip(LocaleContext lc)
  {
    return resolveResourceProperty("TOOLTIP", lc);
  }

  public final String getDisplayHint(LocaleContext lc)
  {
    String hint = resolveResourceProperty("DISPLAYHINT", lc);
    if (hint == null)
      hint = "Display";
    return hint;
  }

  public final int getControlType(LocaleContext lc)
  {
    String value = resolveResourceProperty("CONTROLTYPE", lc);
    // A non-numeric hint throws NumberFormatException; the same applies to width and height.
    if (value != null)
      return Integer.parseInt(value);

    return 100;
  }

  public final int getDisplayWidth(LocaleContext lc)
  {
    String value = resolveResourceProperty("DISPLAYWIDTH", lc);
    if (value != null)
      return Integer.parseInt(value);

    // Without a width hint the precision is used, so 0 when none was set.
    return getPrecision();
  }

  public final int getDisplayHeight(LocaleContext lc)
  {
    String value = resolveResourceProperty("DISPLAYHEIGHT", lc);
    if (value != null)
      return Integer.parseInt(value);

    return 1;
  }

  public String getHint(LocaleContext lc, String kind)
  {
    if (kind.equals("LABEL"))
      return getLabel(lc);

    if (kind.equals("TOOLTIP"))
      return getTooltip(lc);

    if (kind.equals("DISPLAYWIDTH"))
      return Integer.toString(getDisplayWidth(lc));

    if (kind.equals("DISPLAYHEIGHT"))
      return Integer.toString(getDisplayHeight(lc));

    if (kind.equals("CONTROLTYPE"))
      return Integer.toString(getControlType(lc));

    if (kind.equals("DISPLAYHINT"))
      return getDisplayHint(lc);

    return resolveResourceProperty(kind, lc);
  }

  public String getHintValue(LocaleContext lc, String kind)
  {
    return resolveResourceProperty(kind, lc);
  }

  public final String getFormat(LocaleContext lc)
  {
    if (!hasFormatInformation(lc))
      return null;
    return resolveResourceProperty("FMT_FORMAT", lc);
  }

  public final Formatter getFormatter(LocaleContext lc)
  {
    if (!hasFormatInformation(lc))
      return null;
    String formatterClassName = getFormatterClassName(lc);
    getFormat(lc);
    try {
      Class formatterClass = Class.forName(formatterClassName);
      return (Formatter)formatterClass.newInstance();
    } catch (Exception e) { // cannot instantiate the formatter
      throw new JboException(e);
    }
  }

  public final boolean hasFormatInformation(LocaleContext lc)
  {
    String _formatterClass = getFormatterClassName(lc);
    // Format information exists only when a non-empty formatter class name resolves.
    if (_formatterClass == null || _formatterClass.equals(""))
      return false;
    return true;
  }

  public final String getFormattedAttribute(AttributeList c, LocaleContext lc)
  {
    Object attributeValue = c.getAttribute(getIndex());

    // Sanity Checks First:

    if (attributeValue == null) // Return null if Attribute is null
      return (null);

    // Values equal to "" are returned as "" without formatting.
    if (attributeValue.equals("")) // Return empty strings
      return ("");

    if (!hasFormatInformation(lc)) // Return default string if no format info
      return attributeValue.toString();

    // Do we have a valid formatter Class and Format ?
    try {
      Formatter formatter = getFormatter(lc);
      String format = getFormat(lc);
      formatter.setLocale(lc);
      return formatter.format(format, attributeValue);
    } catch (Exception e) {
      // Something went wrong while constructing the display string,
      // throw an exception
      throw new JboException(e);
    }
  }

  public final Object parseFormattedAttribute(String text, LocaleContext lc)
  {

    // Sanity Checks First:
    if (text == null) // Return null if text is null
      return (null);

    if (text.equals("")) // Return empty strings
      return ("");

    if (!hasFormatInformation(lc)) // Return default string if no format info
      return text;

    // Do we have a valid formatter Class and Format ?
    try {
      Formatter formatter = getFormatter(lc);
      String format = getFormat(lc);
      formatter.setLocale(lc);
      Object result = formatter.parse(format, text);
      if (result != null)
        return result;
      else
        return text; // just in case formatter returns null
    }
    catch (ParseException e) {
      // Parsing failed.  Just return the original text:
      return text;
    } catch (Exception e) {
      // Something went wrong while parsing the text,
      // throw an exception
      throw new JboException(e);
    }
  }

  public final boolean displayInShortForm(LocaleContext lc)
  {
    return "Summary".equals(resolveResourceProperty("FORMTYPE",
                                                    lc));
  }

  public final String getFormatterClassName(LocaleContext lc)
  {
    return resolveResourceProperty("FMT_FORMATTER", lc);
  }

  String getStringFromMessageBundle(String resourceName, LocaleContext lc)
  {
    Class messageBundle = null;
    messageBundle = (getDef() != null ? getDef().getMessageBundleClass() : null);

    String messageString = null;
    if (messageBundle != null) {
      // Bundle key is name_resource, for example "Sal_LABEL". On a miss the base definition
      // object's bundle is tried.
      StringBuffer bundleKey = new StringBuffer(getName());
      bundleKey.append("_");
      bundleKey.append(resourceName);
      messageString = StringManager.getLocalizedString(messageBundle.getName(),
                              bundleKey.toString(), null,
                              lc != null? lc.getLocale() : null, false);
      // Work with VOs - use the base attrdef object to load them.
      if (messageString == null) {
        AttributeDefImpl _baseDef = (AttributeDefImpl)getBaseDefObject();
        if (_baseDef != null) {
          messageString = _baseDef.getStringFromMessageBundle(resourceName, lc);
        }
      }
    }
    return messageString;
  }

  public HashMap getHintsFromResource(LocaleContext lc)
  {

    HashMap msgRes = null;
    EntityDefImpl ed = getEntityDef();
    if (ed != null)
    {
      Class messageBundle = ed.getMessageBundleClass();
      if (messageBundle != null) {
        msgRes = loadAllResForAttr(messageBundle.getName(), lc);
      }
    }
    return msgRes;
  }

  HashMap loadAllResForAttr(String bundleName, LocaleContext lc)
  {
    ResourceBundle resBundle = null;
    try {
      // Any failure here, including a null locale context, ends in a null result.
      resBundle = JBOClass.loadResourceBundle(bundleName, lc.getLocale());
      Enumeration keys = resBundle.getKeys();
      if (keys != null) {
        Object key = null;
        String keyStr = null;
        String attrName = getName();
        String value = null;
        HashMap bundleMap = null;
        while (keys.hasMoreElements()) {
          key = keys.nextElement();
          if (key != null) {
            keyStr = key.toString();
            // Keys are included only when they start with the attribute name.
            int indx = keyStr.indexOf(attrName);
            // key begins with the attribute name
            if (indx == 0) {
              if (bundleMap == null)
                bundleMap = new HashMap(8);
              value = resBundle.getString(keyStr);
              bundleMap.put(keyStr, value);
            }
          }
        }
        if (bundleMap != null && bundleMap.size() > 0)
          return bundleMap; // if no entries were found, then also return null.
        else
          return null;
      }
    }
    catch (Exception ex) {
    }
    return null;
  }

  //---------------------------------------------------------------------
  //  History Column Support Methods
  //---------------------------------------------------------------------

  // Kinds of history columns associated with an attribute
  public static final byte HISTORY_NOT_DEFINED = 0;
  public static final byte HISTORY_CREATE_DATE = 1;
  public static final byte HISTORY_MODIFY_DATE = 2;
  public static final byte HISTORY_CREATE_USER = 3;
  public static final byte HISTORY_MODIFY_USER = 4;
  public static final byte HISTORY_MODIFY_VERSION = 5;

  // Flag to indicate which history column this attribute is associated with (if any)
  protected byte mHistoryKind = HISTORY_NOT_DEFINED;

  // Get the history kind - Returns 0 if not a history column
  public byte getHistoryKind()
  {
    return mHistoryKind;
  }

  // Get the current value held for the history column in the context. Calls
  //   getUserPrincipalName on the Session for user columns, the current
  //   database time for date columns and increments the version otherwise.
  Object getHistoryContext(EntityImpl eo, DBTransaction txn)
  {
    Object historyValue = null;
    // Kind 0 and unknown kinds yield null.
    switch (mHistoryKind) {
      case HISTORY_MODIFY_USER:
      case HISTORY_CREATE_USER:
        // Requires the transaction to be a DBTransactionImpl whose session is a SessionImpl.
        String user = ((SessionImpl)((DBTransactionImpl)txn).getSession()).getUserPrincipalName();
        historyValue = convertToJava(user);
        break;
      case HISTORY_CREATE_DATE:
      case HISTORY_MODIFY_DATE:
        Object now = eo.getEntityCache().getCurrentDbTime();
        historyValue = convertToJava(now);
        break;
      case HISTORY_MODIFY_VERSION:
        {
          // Increment any existing value in the column, or set to 1
          Object lastValue = eo.getAttributeInternal(mIndex);
          lastValue = getNextValueForHistoryVerison(lastValue);
          historyValue = lastValue;
          break;
        }
    }

    return historyValue;
  }

  // Set the flag indicating the kind of history column
  void setHistoryKind(byte flag)
  {
    mHistoryKind = flag;
  }

  // Indicate whether this attribute is a History column (of any kind)
  boolean isHistoryColumn()
  {
    return mHistoryKind != HISTORY_NOT_DEFINED;
  }

  // Convert the UserHistory String property attribute to a flag
  static byte convertHistoryColumnStringToFlag(
                                    String value,
                                    byte updateableFlag)
  {
    // If the HistoryColumn property is set but the attribute is never updateable, simply ignore it.
    if (updateableFlag == 0)
      return HISTORY_NOT_DEFINED;

    if (value != null) {
      if (value.equals("DateHistory")) {
        return (updateableFlag == 1) ?
                  HISTORY_CREATE_DATE :
                  HISTORY_MODIFY_DATE;
      } else if (value.equals("UserHistory")) {
        return (updateableFlag == 1) ?
                  HISTORY_CREATE_USER :
                  HISTORY_MODIFY_USER;
      } else if (value.equals("VersionHistory")) {
        return (HISTORY_MODIFY_VERSION);
      }
    }

    return HISTORY_NOT_DEFINED;
  }
  
  /**
   * A null value starts at 1; otherwise the value is converted to Long and incremented, so 7 gives
   * 8. Long.MAX_VALUE wraps to Long.MIN_VALUE.
   */
  Object getNextValueForHistoryVerison(Object lastValue){
      Object newValue;
      if (lastValue == null) {
          newValue = convertToJava(new Long(1));
      }else{
          Long lastModValue = (Long)TypeFactory.getInstance(Long.class, lastValue);
          newValue = convertToJava(new Long(lastModValue.longValue()+1));
      }
      return newValue;
  }
}
