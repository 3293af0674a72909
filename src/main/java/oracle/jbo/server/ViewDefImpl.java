package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.sql.ResultSet;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.InvalidAttrKindException;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.JboException;
import oracle.jbo.NameClashException;
import oracle.jbo.NoDefException;
import oracle.jbo.NoObjException;
import oracle.jbo.PersistenceException;
import oracle.jbo.ReadOnlyViewObjectException;
import oracle.jbo.RowCreateException;
import oracle.jbo.StructureDef;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.mom.xml.DefElementImpl;

import org.w3c.dom.NodeList;

/**
 * Implementation of a view definition.
 *
 * @see oracle.jbo.StructureDef
 */
public class ViewDefImpl extends RowDef implements StructureDef {
  /**
   * Marks that the default fetch mode has not been read from the
   * environment yet.
   */
  static final byte FETCH_UNINITIALIZED = -1;
  static final byte FETCH_AS_NEEDED     = 0;
  static final byte FETCH_ALL           = 1;
  static final byte FETCH_DEFAULT       = 2;

  // The actual XML enum values for the fetch mode attribute
  static final String XML_FETCH_AS_NEEDED = "FETCH_AS_NEEDED";
  static final String XML_FETCH_ALL       = "FETCH_ALL";
  static final String XML_FETCH_DEFAULT   = "FETCH_DEFAULT";

  // Constants for the max fetch size
  static final int MAX_FETCH_UNLIMITED = -1;
  static final int MAX_FETCH_DEFAULT   = -2;

  // Minimum fetch size to use by default
  static final short DEFAULT_FETCH_SIZE = 1;

  // The actual XML enum values for the max fetch size attribute
  static final String XML_MAX_FETCH_UNLIMITED = "MAX_FETCH_UNLIMITED";
  static final String XML_MAX_FETCH_DEFAULT   = "MAX_FETCH_DEFAULT";

  // Hashtables for looking up the values of the fetch mode and max fetch size
  // enums from the XML text value
  static final HashMap XML_FETCH_MODE_TABLE = new HashMap(5); // fetch mode
  static { // Static initializer
    // Keys are the exact XML strings, so lookups are case-sensitive.
    XML_FETCH_MODE_TABLE.put(XML_FETCH_AS_NEEDED, new Byte(FETCH_AS_NEEDED));
    XML_FETCH_MODE_TABLE.put(XML_FETCH_ALL, new Byte(FETCH_ALL));
    XML_FETCH_MODE_TABLE.put(XML_FETCH_DEFAULT, new Byte(FETCH_DEFAULT));
  }
  static final HashMap XML_MAX_FETCH_SIZE_TABLE = new HashMap(5); // max fetch size
  static { // Static initializer
    XML_MAX_FETCH_SIZE_TABLE.put(XML_MAX_FETCH_UNLIMITED,
                                 new Integer(MAX_FETCH_UNLIMITED));
    XML_MAX_FETCH_SIZE_TABLE.put(XML_MAX_FETCH_DEFAULT,
                                 new Integer(MAX_FETCH_DEFAULT));
  }

  boolean mHasAllEOPKs = true;
  ArrayList mEOInfoRefs = new ArrayList(8);
  ViewAttributeDefImpl[] mEORefAttrs = null;
  private boolean mEOHasDiscrColumns = false;
  HashMap mEDefToVOAttrsMap = null;
  HashMap mEAttrToVOAttrsMap = null;
  ArrayList mKeyAttrs = null;
  ArrayList mAttrRefs = new ArrayList(20);
  HashMap mViewLinkAccessors = new HashMap(4);
  ArrayList mViewLinkAccessorList = new ArrayList(4);

  EntityAssociationReference[] mEOAssocRefs = null;
  String mEOAssocCond;
  String mQueryStr = null;
  boolean mFullSql = false;

  Class mRowClass;
  /* cache of primary key attribute definitions */
  ArrayList mPrimaryKeys = new ArrayList(4);
  MapInfo[] mMapInfo = null;
  private int mCalcAttrCount = 0;

  String mSelect;
  String mFrom;
  String mWhere;
  private String mOrderBy;
  private String mOptimizerHint;
  private ArrayList mAssocBindVars = null; // qualified names of the association bind variables

  // The actual XML enum values for the Passivate attribute
  private static String XML_ENUM_PASSIVATE_ALL = "All";
  private static String XML_ENUM_PASSIVATE_NONE = "None";

  // Values for mPassivate
  static byte PASSIVATE_DEFAULT = 0;
  static byte PASSIVATE_TRANISENTS_TOO = 1;
  static byte PASSIVATE_DISABLED = 2;
  byte mPassivate = PASSIVATE_DEFAULT;

  boolean mFetchAhead = true;

  private boolean mCallOut = true;
  private boolean mReadOnly = true;
  private boolean mDefaultVO = false;
  private boolean mDefResolved = false;
  private boolean mViewLinksResolved = false;
  private HashMap mTempEOInfoRefsVTable = null;
  private HashMap mTempAttrRefsVTable = null;
  private int mTempAttrIndex = 0;
  private int mNumInheritedAttrs = 0;
  private short mRefIndex = 0;
  private short mNumInheritedERefs = 0;

  // The default fetch mode we get from the environment properties
  private static byte mDefaultFetchMode = FETCH_UNINITIALIZED;

  private byte mFetchMode;
  private short mFetchSize = DEFAULT_FETCH_SIZE;
  /** Max fetch size to use; fetches will stop when this row is reached */
  private int mMaxFetchSize = MAX_FETCH_UNLIMITED;
  private boolean mUseGlueCode = true;

  private int mIterMode = 1;
  private int mMaxRowsPerNode = -1;
  private int mMaxActiveNodes = -1;
  private String mEJBHomeJNDIName = null;
  private String mEJBAppProviderURL = null;
  private Object mEJBHome = null;
  private boolean mIsFinderView = false;
  private String mRowClientProxyClassName = null;
  private String mRowInterfaceName = null;

  /**
   * Accessor data read from the XML, kept until its view link is resolved.
   */
  class TempViewLinkAccr {
    String mName;
    String mViewLinkName;
    boolean mReversed;
    String mType;
  }

  /**
   * A usage's declared association, kept until processEntityAssociations resolves it.
   */
  class TempEntityAssoc {
    EntityReference mDstERef;
    String mSrcERefName;
    String mAssocName;
    String mAssocEndName;
  }

  private ArrayList mTempEntityAssocs = null;

  /**
   * Default constructor
   */
  ViewDefImpl() {
    // The default is static: the first instance reads it from the environment and all later
    // instances reuse it.
    if (mDefaultFetchMode == FETCH_UNINITIALIZED) {
      // Read the property just once
      String property = PropertyMetadata.ENV_FETCH_MODE.getProperty();
      if (property == null) { // No value, then default of FETCH_AS_NEEDED
        mDefaultFetchMode = FETCH_AS_NEEDED;
      } else {
        // Matching ignores case. An unknown value is logged when diagnostics are on and falls back
        // to FETCH_AS_NEEDED.
        String value = property.toUpperCase();
        // Translate the environment value to the byte for the fetch mode attr
        if (value.equals("AS.NEEDED"))
          mDefaultFetchMode = FETCH_AS_NEEDED;
        else if (value.equals("ALL"))
          mDefaultFetchMode = FETCH_ALL;
        else if (value.equals("DEFAULT"))
          mDefaultFetchMode = FETCH_DEFAULT;
        else {
          if (Diagnostic.isOn()) {
            Diagnostic.println("Fetch mode environment value [" +
                               value + "] is not recognized");
          }
          mDefaultFetchMode = FETCH_AS_NEEDED;
        }
      }
      if (Diagnostic.isOn()) {
        Diagnostic.println("ViewObjectImpl's default fetch mode = " +
                           mDefaultFetchMode);
      }
    }
    // Assigned directly, not through setFetchMode, so a FETCH_DEFAULT environment setting is kept
    // as is here.
    this.mFetchMode = mDefaultFetchMode;

    // View definitions start with an empty alias.
    setAliasName("");
  }

  /**
   * Constructor that takes in a name
   * @param name name of the view object
   */
  public ViewDefImpl(String name) {
    this();
    setName(name);
  }

  /**
   * Returns a handle to the ViewDefImpl with this name.
   */
  static ViewDefImpl findDefObjectNoSub(String name) {
    return (ViewDefImpl)MetaObjectManager.findMetaObject(name, 11, ViewDefImpl.class, false);
  }

  /**
   * Returns the ViewDefImpl object with the given name.
   *
   * @param name package qualified name of the ViewObject
   * @return ViewDefImpl the view definition
   */
  public static ViewDefImpl findDefObject(String name) {
    return (ViewDefImpl)MetaObjectManager.findMetaObject(name, 11, ViewDefImpl.class, true);
  }

  /**
   * Returns the maximum number of attributes for the named definition.
   * This number may be more than the actual number of attributes since
   * the next index assigned takes into account overriding of attributes
   * in both the current and inherited attributes which could result in
   * discarding some attributes.
   *
   * @returns int number represents the total possible attributes in this
   * view-def.
   */
  public static int getMaxAttrConst(String name) {
    // Gives 0 for a null name or an unknown definition.
    if (name != null) {
      ViewDefImpl can = findDefObjectNoSub(name);

      if (can != null) {
        return can.getAttributeCount();
      }
    }
    return 0;
  }

  /**
   * Returns the array of ViewAttributeDefImpl objects.
   * @return AttributeDef[] an array of ViewAttributeDefImpl's.
   */
  protected AttributeDefImpl[] getAttributeDefImpls() {
    resolveDefObject();
    processViewLinkAccessors(); // synchronized in here
    return (ViewAttributeDefImpl[])mAttrRefs.toArray(new ViewAttributeDefImpl[mAttrRefs.size()]);
  }

  /**
   * Returns the array of attribute definitions.
   * @return AttributeDef[] an array of attributeDef's.
   */
  public AttributeDef[] getAttributeDefs() {
    return getAttributeDefImpls();
  }


  /**
   * This method looks up the view-attribute with the name specified.
   *
   * @throws oracle.jbo.NoDefException in the event that this method cannot find
   * the specified attribute.
   *
   * @param attr name of the attribute to find.
   * @return AttributeDef a handle to the view-attribute specified.
   */
  public AttributeDef findAttributeDef(String attr)  {
    AttributeDef attribute = lookupAttributeDef(attr);

    if (attribute != null)
      return attribute;
    else
    throw new NoDefException(131, attr, getName());
  }

  /**
   * This method looks up the view-attribute with the name specified.
   *
   * @param attr name of the attribute to find.
   * @return AttributeDef a handle to the attribute specified.  Returns
   * null if the attribute is not found.
   */
  public AttributeDef lookupAttributeDef(String attr)  {

      // Matching is by reference after intern(), so stored names must be interned too. A null name
      // throws NullPointerException.
      String attrKey = attr.intern();

      // First look in ViewAttributed Defs
      for (int i = 0; i < mAttrRefs.size(); i++) {
        if (((ViewAttributeDefImpl)mAttrRefs.get(i)).getName() == attrKey) {
          return (AttributeDef)mAttrRefs.get(i);
        }
      }

      // View links accessors don't get put in mAttrRefs until they are processed.
      // A still pending accessor with this name is resolved now and dropped from the pending list.
      Object obj = mViewLinkAccessors.get(attrKey);
      if ((obj != null) && (obj instanceof TempViewLinkAccr) && (obj instanceof TempViewLinkAccr)) {
        AttributeDef resolved = resolveViewLinkAccessorAttribute((TempViewLinkAccr)obj);
        int idx = mViewLinkAccessorList.indexOf(attrKey);
        mViewLinkAccessorList.remove(idx);
        return resolved;
      }
      return null;
  }

  /**
   * Sets the array of ViewAttributeDef's.
   * @param defs the view attribute defs
   */
  void setViewAttributeDefImpls(ViewAttributeDefImpl[] defs) {
    mAttrRefs.clear();

    for (int i = 0; i < defs.length; i++) {
      mAttrRefs.add(defs[i]);
    }

    resolveDefObject();
  }

  /**
   * set the view attribute defs
   * @param defs the array of defs
   */
  void setViewAttributeDefImpls(ArrayList defs) {
    // Keeps the caller's list itself, so later changes to it show here.
    this.mAttrRefs = defs;
    resolveDefObject();
  }

  /**
   * Gets the entity object references for this view definition.
   * @return EntityReference[] the array, or null if there are none
   */
  protected EntityReference[] getEntityReferences() {
    // Returns null rather than an empty array when there are no usages.
    if (mEOInfoRefs.size() == 0) {
      return null;
    }

    return (EntityReference[])mEOInfoRefs.toArray(new EntityReference[mEOInfoRefs.size()]);
  }

  /**
   * checks whether this ViewObject is managed by key
   * @return true if managed by key, false otherwise
   */
  public boolean isManageRowsByKey() {
    return mEOInfoRefs.size() > 0;
  }

  /*
   * Retrieves the Entity Reference from the list of references
   * @return the entity reference
   * @param name name of reference to retrieve
   */
  protected EntityReference getEntityReference(String name) {
    for (int i = 0; i < mEOInfoRefs.size(); i++) {
      EntityReference eoRef = (EntityReference)mEOInfoRefs.get(i);

      // Matching ignores case.
      if (eoRef.getName().equalsIgnoreCase(name)) {
        return eoRef;
      }
    }

    return null;
  }

  /*
   * Returns the entity reference at the given (zero based) index
   * @param index the index
   * @return the entity reference, or null if the index is out of range
   */
  protected EntityReference getEntityReference(int index) {
    // An out-of-range index gives null instead of throwing.
    if ((index >= 0) && (index < mEOInfoRefs.size())) {
      return (EntityReference)mEOInfoRefs.get(index);
    } else {
      return null;
    }
  }

  /**
   * set the entity reference array for the object
   * @param refs the array
   */
  void setEntityReferences(EntityReference[] refs) {
    mEOInfoRefs.clear();

    // Each reference gets this definition as parent. mEOHasDiscrColumns is only ever set to true,
    // so replacing the references keeps an earlier true.
    for (int i = 0; i < refs.length; i++) {
      mEOInfoRefs.add(refs[i]);
      refs[i].setParent(this);

      if (refs[i].hasDiscrColumns()) {
        mEOHasDiscrColumns = true;
      }
    }
  }

  /**
   * Returns the entity reference defs that participate in emulating
   * the entity association defs used by this view definition.
   * @return - the attribute defs' array
   */
  ViewAttributeDefImpl[] getEntityReferenceAttributes() {
    // Runs processEntityAssociations first so that mEORefAttrs is filled.
    processEntityAssociations();
    return mEORefAttrs;
  }

  /**
   * Gets the associated entity association references
   * @return EntityAssociationReference[] the array, or null if none
   */
  EntityAssociationReference[] getEntityAssociationReferences() {
    return mEOAssocRefs;
  }

  /**
   * sets the entity association references for the object
   * @param refs the array
   */
  void setEntityAssociationReferences(EntityAssociationReference[] refs) {
    mEOAssocRefs = refs;
  }

  /**
   * Retrieve the query statement for this view definition.
   */
  StmtWithBindVars getQueryStmt(int bindVarCount) {
    // The built text is cached in mQueryStr. Changes to the clauses, order by or hint made after
    // that don't appear until mQueryStr is reset. With full SQL the stored query is returned as
    // is.
    if (!isFullSql() && (mQueryStr == null)) {
      StringBuffer stmt =  new StringBuffer(100);

      stmt.append("SELECT ");

      if (mOptimizerHint != null) {
        stmt.append("/*+ ").append(mOptimizerHint).append(" */ ");
      }

      String tmpSelect = getSelectClause();
      if ((tmpSelect != null) && (tmpSelect.length() > 0)) {
        stmt.append(tmpSelect);
      }

      stmt.append(" FROM ");

      String tmpFrom = getFromClause();

      if ((tmpFrom != null) && (tmpFrom.length() > 0)) {
        stmt.append(tmpFrom);
      }

      // getWhereClause will build default where clause and return number of
      // bind vars numbered, which we must use

      StmtWithBindVars whereResults = getWhereClause(bindVarCount);
      // Takes the count after any association bind variables, so the caller numbers its own
      // variables after them.
      bindVarCount = whereResults.mNoBindVars;

      if (whereResults.mStmt.length() > 0) {
        stmt.append(" WHERE ").append(mWhere);
      }

      if ((mOrderBy != null) && (mOrderBy.length() > 0)) {
        stmt.append(" ORDER BY ").append(mOrderBy);
      }

      mQueryStr = stmt.toString();
    } else if (!isFullSql() && (mEOAssocCond != null) && (mEOAssocCond.length() > 0)
               && (getBindingStyle() == 1)) {
      bindVarCount += mAssocBindVars.size();
    }

    return new StmtWithBindVars(mQueryStr, bindVarCount);
  }

  /**
   * Returns the SQL query string for this view def.
   */
  public String getQuery() {
    return mQueryStr;
  }

  /**
   * Sets the query string for this view def.
   */
  public void setQuery(String query) {
    // Clears select, from and where, but not order by or hint. A null or blank query turns full
    // SQL off and leaves mQueryStr null, so getQueryStmt rebuilds the statement from the clauses.
    setSelectClause(null);
    setFromClause(null);
    setWhereClause(null);

    if ((query == null) || (query.trim().length() == 0)) {
      setFullSql(false);
    } else {
      setFullSql(true);
    }

    mQueryStr = query;
  }

  /**
   * Sets the optimizer hint string for this view def.
   */
  public void setQueryHint(String hint) {
    mOptimizerHint = hint;
  }

  /**
   * Gets the query hint
   * @return String the query hint
   */
  public String getQueryHint() {
    return mOptimizerHint;
  }

  /**
   * Finds and returns the index of a given EntityReference.  -1 is returned
   * if the EntityReference is not found.
   *
   * @param objRef Reference to find in vo.
   * @return int index of the EntityReference found.  -1 if not found.
   */
  int getEntityIndex(EntityReference objRef) {
    for (int i = 0; i < mEOInfoRefs.size(); i++) {
      if ((EntityReference)mEOInfoRefs.get(i) == objRef) {
        return i;
      }
    }

    return -1;
  }

  int getEntityDefCount() {
    return mEOInfoRefs.size();
  }

  EntityDefImpl getEntityDef(int index) {
    EntityReference refer = (EntityReference)mEOInfoRefs.get(index);
    return refer.getEntityDef();
  }

  /**
   * retrieves the entity definitions for this view
   * @return EntityDefImpl[] the array of entity defs.
   */
  EntityDefImpl[] getEntityDefs() {
    int numEnt = getEntityDefCount();

    if (numEnt == 0)
      return null;

    EntityDefImpl[] entArray = new EntityDefImpl[numEnt];

    for (int i = 0; i < numEnt; i++) {
      entArray[i] = getEntityDef(i);
    };
    return entArray;
  };

  EntityDefImpl getEntityDef(String entKey) {
    int numEnt = getEntityDefCount();
    for (int i = 0; i < numEnt; i++) {
      EntityDefImpl ent = getEntityDef(i);

      if (ent.getFullName().equalsIgnoreCase(entKey)) {
        return ent;
      }
    }
    return null;
  }

  MapInfo[] getMapInfo() {
    // Built once on first use and then kept, so attributes added afterwards are not mapped.
    if (mMapInfo == null) {
      createMap();
    }

    return mMapInfo;
  }

  /**
   * Returns the number of calculated attributes of this view object  These are
   * attributes whose values are not managed by this view object itself.
   * @return int the calculated attribute count.
   */
  public int getCalculatedAttributeCount() {
    if (mMapInfo == null) {
      createMap();
    }

    return mCalcAttrCount;
  }

  /**
   * Returns the primary keys that are used for this ViewObject.
   * @return an array of Primary key AttributeDef's.
   */
  AttributeDefImpl[] getPrimaryKeys() {
    return (AttributeDefImpl[])mPrimaryKeys.toArray(new AttributeDefImpl[mPrimaryKeys.size()]);
  }

  /**
   * Gets the number of view-attributes defined in this view-definition.
   * @return int the number of view-attributes.
   */
  public int getAttributeCount() {
    // Also counts view link accessors not yet resolved, so the count can exceed mAttrRefs.size()
    // until they are.
    int count =  prepareViewLinkAccessors(); // synchronized in here
    return mAttrRefs.size() + count;
  }

  /**
   * Gets the AttributeDef object specified by the given index value.
   * @param index position of attribute array
   * @return AttributeDef
   */
  public AttributeDef  getAttributeDef(int index) {
    resolveDefObject();
    processViewLinkAccessors(); // synchronized in here
    return (AttributeDef)mAttrRefs.get(index);
  }

  /**
   * Sets the row class associated with the ViewObject definiton
   * @param clazz a class that extends ViewRowImpl
   */
  public void setRowClass(Class clazz) {
    mRowClass = clazz;
  }

  /**
   * Gets the row class associated with the ViewObject definition
   * @return a class that extends ViewRowImpl
   * @see oracle.jbo.server.ViewRowImpl
   */
  public Class getRowClass() {
    return (mRowClass != null) ? mRowClass : ViewRowImpl.class;
  }

  /**
   * Returns a new instance of a view-row-impl object.
   * @param definitiveAttrs entity indexes matching the entries of newEntities, or null
   * @param newEntities entities already created for the new row
   * @return the new view row
   */
  ViewRowImpl newInstance(int[] definitiveAttrs, EntityImpl[] newEntities, ViewObjectImpl voi, ViewRowSetImpl rs, AttributeList initAttrs) {
    // Checked before any row is created.
    if (voi.isReadOnly()) {
      throw new ReadOnlyViewObjectException(voi.getName());
    }

    ViewRowImpl row = createBlankInstance(definitiveAttrs, newEntities, voi, rs.getQueryCollection(), null, initAttrs, true);

    for (int i = 0; i < row.getEntityCount(); i++) {
      boolean initDefaults = true;

      // Only the base entity and insert participants take part in the insert
      if ((i != 0) && !getEntityReference(i).isInsertParticipant()) {
        // Entity 0 is always kept; other usages are dropped from the new row unless they take part
        // in the insert.
        row.updateReference(null, i);
      } else {
        // When definitiveAttrs is given it runs parallel to newEntities: entry j names the entity
        // position that newEntities[j] fills. Without it, newEntities is indexed by entity
        // position. In both cases an entity supplied by the caller keeps its values and skips
        // initDefaults.
        if (definitiveAttrs != null) {
          // Initialized by the VO at creation time?
          for (int j = 0; j < definitiveAttrs.length; j++) {
            if ((definitiveAttrs[j] == i) && (newEntities[j] != null)) {
              initDefaults = false;
              break;
            }
          }
        } else if ((newEntities != null) && (newEntities.length > i) && (newEntities[i] != null)) {
          initDefaults = false;
        }

        if (initDefaults) {
          row.getEntity(i).initDefaults();
        }
      };
    }

    return row;
  }

  ViewRowImpl createInstanceFromResultSet(ViewObjectImpl voi, QueryCollection parent, ResultSet rs) {
    // The result set is passed on only when some entity usage has discriminator columns.
    ViewRowImpl row = createBlankInstance(null, null, voi, parent, mEOHasDiscrColumns ? rs : null, null, false);

    if (row != null) {
      row.populate(rs);

      try {
        row.entityCacheAdd();
      } catch (DeadEntityAccessException e) {
        if (Diagnostic.isOn() && parent.isRangePaging()) {
          Diagnostic.println("*** Ignore deleted row error for range query.");
        }

        // A row whose entity was deleted yields null, so callers must skip null rows.
        return null;
      }
    }

    return row;
  }

  /**
   * Creates a blank ViewRowImpl instance with the Entitity definitions passed in
   * by args.  Args are null when creating rows from result sets.
   *
   * @param definitiveAttrs entity indexes matching the entries of newEntities.
   *
   * @param newEntities EntityImpl objects to newly set on a view-row-impl.
   *
   * @param voi current view object.
   *
   * @param parent the query collection of the row.
   *
   * @param initAttrs initial attribute values.
   * @return instance of ViewRowImpl
   */
  ViewRowImpl createBlankInstance(int[] definitiveAttrs, EntityImpl[] newEntities,
                                 ViewObjectImpl voi, QueryCollection parent,
                                 ResultSet rs, AttributeList initAttrs,
                                 boolean initDefAttrs) {
    ViewRowImpl row = null;

    // A custom row class needs an accessible no-arg constructor. Instantiation failures become
    // RowCreateException; other runtime exceptions, including those from init, pass through.
    try {
      // Instantiate the row object
      row = (mRowClass == null) ? new ViewRowImpl() : (ViewRowImpl)getRowClass().newInstance();
      return row.init(definitiveAttrs, newEntities, this, parent, rs, initAttrs, initDefAttrs);
    } catch (InstantiationException e) {
      throw new RowCreateException(false, voi.getName(), e);
    } catch (IllegalAccessException e) {
      throw new RowCreateException(false, voi.getName(), e);
    }
  }

  /**
   * Sets the parent class for an implementation of this ViewDef.  This
   * class will contain the logic of the View Object represented by this
   * ViewDef.
   */
  public void setComponentClass(Class clazz) {
    mComponentClass = clazz;
  }

  /**
   * Gets the parent class for an implementation of this ViewDef.  This
   * class may contain the logic of the View Object represented by this
   * ViewDef - default ViewObjectImpl if there isn't one.
   */
  public Class getComponentClass() {
    return (mComponentClass != null) ? mComponentClass : ViewObjectImpl.class;
  }

  /*
   * Returns the fully qualified attribute name for the VO.
   * @param index the index of the attribute
   * @return the fully qualified name
   */
  String getFullAttributeDefImplName(int index) {
    ViewAttributeDefImpl attrDef = (ViewAttributeDefImpl)mAttrRefs.get(index);

    return getFullAttributeDefImplName(attrDef);
  }

  /*
   * Returns the fully qualified attribute name for the VO.
   * @param attr the attribute
   * @return the fully qualified name
   */
  String getFullAttributeDefImplName(ViewAttributeDefImpl attr) {
    StringBuffer buff = new StringBuffer();

    // Uses the entity attribute's name, not the view attribute's, e.g. "E.Sal". The attribute must
    // have an entity reference.
    EntityReference ref = attr.getEntityReference();
    buff.append(ref.getName()).append(".");
    String attrName = attr.getAttributeDefImpl().getName();
    buff.append(attrName);

    return buff.toString();
  }

  /**
   * Returns the SQL Select Clause (columns returned by query) for this view definition.
   */
  public String getSelectClause() {
    return mSelect;
  }

  /**
   * Sets the SQL Select Clause (columns returned by query) for this view definition.
   */
  public void setSelectClause(String select) {
    mSelect = select;
  }

  /**
   * Returns the SQL From Clause (table names referenced by query) for this view definition.
   */
  public String getFromClause() {
    return mFrom;
  }

  /**
   * Sets the SQL From Clause (table names referenced by query) for this view definition.
   */
  public void setFromClause(String from) {
    mFrom = from;
  }

  /**
   * Returns the SQL Where Clause (join criteria and selection criteria to bind values) for this view definition.
   *
   * @param bindVarCount the number of bind vars so far to be used to provide the correct bind variable number count
   */
  protected StmtWithBindVars getWhereClause(int bindVarCount) {
    if ((mWhere == null) || (mWhere.length() == 0)) {
      bindVarCount = buildDefaultWhere(bindVarCount);
    } else if ((mEOAssocCond != null) && (mEOAssocCond.length() > 0) && (getBindingStyle() == 1)) {
      bindVarCount += mAssocBindVars.size();
    }

    return new StmtWithBindVars(mWhere, bindVarCount);
  }

  /**
   * Sets the SQL Where Clause (join criteria and selection criteria to bind variables) for this view definition.
   */
  public void setWhereClause(String where) {
    mWhere = where;
  }

  /**
   * Returns the SQL Order By Clause for this view definition.
   */
  public String getOrderByClause() {
    return mOrderBy;
  }

  /**
   * Sets the SQL Order By Clause for this view definition.
   */
  public void setOrderByClause(String orderBy) {
    mOrderBy = orderBy;
  }

  private void createMap() {
    MapInfo[] mapInfo = new MapInfo[mAttrRefs.size()];

    int calcAttrCount = 0;
    int attrSize = mAttrRefs.size();

    for (int i = 0; i < attrSize; i++) {
      int orig, refIndex;

      ViewAttributeDefImpl attrRef = (ViewAttributeDefImpl)mAttrRefs.get(i);

      // The switch uses the kind of the underlying definition, not the view attribute's own kind;
      // no definition counts as -1. Entity-mapped attributes get (index in the entity, usage
      // position). The rest take consecutive calculated slots with usage -1.
      AttributeDefImpl attr = attrRef.getAttributeDefImpl();
      // Entity backed attributes map to their entity attribute; the others
      // get the next slot among the calculated values
      switch (attr != null ? attr.getAttributeKind() : -1) {
      case -1:
      case 2:
      case 6:
        orig = calcAttrCount++;
        refIndex = -1;
        break;

      case 0:
      case 1: {
        // If the usage is not in mEOInfoRefs, refIdx ends at numRefs, one past the last usage.
        // Only kind 3 falls back to a calculated slot in that case.
        int numRefs = mEOInfoRefs.size();
        int refIdx;

        for (refIdx = 0; refIdx < numRefs; refIdx++) {
          if ((EntityReference)mEOInfoRefs.get(refIdx) == attrRef.getEntityReference())
            break;
        }

        orig = attr.getIndex(); // which attrDef in entityReference
        refIndex = refIdx;
        break;
      }

      case 3: {
        int numRefs = mEOInfoRefs.size();
        int refIdx;

        for (refIdx = 0; refIdx < numRefs; refIdx++) {
          if ((EntityReference)mEOInfoRefs.get(refIdx) == attrRef.getEntityReference()) {
            break;
          }
        }

        if (refIdx < numRefs) {
          orig = attr.getIndex(); // which attrDef in entityReference
          refIndex = refIdx;
        } else {
          orig = calcAttrCount++;
          refIndex = -1;
        }

        break;
      }

      // Any kind not listed throws InvalidAttrKindException.
      default:
        throw new InvalidAttrKindException(attrRef.getName());
      }

      // Example: [entity attribute 4 of usage 0, no definition, kind 3 with no usage] gives (4,0),
      // (0,-1), (1,-1) and a calculated count of 2.
      mapInfo[i] = new MapInfo(orig, refIndex);
    }

    this.mCalcAttrCount = calcAttrCount;
    this.mMapInfo = mapInfo;
  }

  /**
   * Generates the SQL snippet for the WHERE clause of this view object.
   *
   * @return index of next bind parameter (1-based)
   */
  private int entityAssociationsToSQL(int bindVarCount) {
    if (mEOAssocRefs != null) {
      int andCnt = 0;
      StringBuffer stmt = new StringBuffer();

      for (int i = 0; i < mEOAssocRefs.length; i++) {
        EntityAssociation assoc = mEOAssocRefs[i].getEntityAssociation();
        String eo1Name = mEOAssocRefs[i].getEntityReference().getName() + ".";
        String eo2Name = mEOAssocRefs[i].getOtherEntityReference().getName() + ".";
        AttributeDefImpl[] aDefs = assoc.getAttributeDefImpls();
        AttributeDefImpl[] otherADefs = assoc.getOtherAttributeDefImpls();
        // the two arrays are parallel: join each attribute with its counterpart
        for (int j = 0; j < aDefs.length; j++) {
          // Each attribute is joined with the one at the same position in the other array, so both
          // arrays must have the same length. Example: usages E and D joined on A and B give "E.A
          // = D.B".
          if (andCnt++ > 0) {
            stmt.append(" AND ");
          }

          stmt.append(eo1Name).append(aDefs[j].getName()).append(" = ").
          append(eo2Name).append(otherADefs[j].getName());
        }
      }

      if (mAssocBindVars == null) {
        initAssociationBindVariables();
      }

      // Bind-variable conditions follow all join conditions, in the order of mAssocBindVars.
      // getAssociationBindVariables hands out the names in that same order.
      for (int i = 0; i < mAssocBindVars.size(); i++) {
        if (andCnt++ > 0) {
          stmt.append(" AND ");
        }

        if (getBindingStyle() == 1) {
          // Binding style 1 (set for "Oracle" in the XML) numbers the placeholders, continuing
          // from the count passed in. Any other style uses "?" and leaves the count alone.
          // Example: a count of 2 and two association bind variables give ":3" and ":4", and 4 is
          // returned.
          stmt.append(mAssocBindVars.get(i)).append(" = :").append(++bindVarCount);
        } else {
          stmt.append(mAssocBindVars.get(i)).append(" = ?");
        }
      }

      // Cached here; buildDefaultWhere rebuilds it only while it is empty.
      mEOAssocCond = stmt.toString();
    } else {
      mEOAssocCond = "";
    }

    return bindVarCount;
  }

  /* builds the default select list */
  private void buildDefaultSelect() {
    StringBuffer stmt = new StringBuffer(100);
    int attrCount = 0;

    for (int i = 0; i < mAttrRefs.size(); i++) {
      ViewAttributeDefImpl attrRef = (ViewAttributeDefImpl)mAttrRefs.get(i);

      byte attrType = attrRef.getAttributeDefImpl().getAttributeKind();
      // skip attributes that are not selected from the database
      if ((attrType == 3) || (attrType == 2) || (attrType == 6)) {
        continue;
      }

      if (attrCount++ > 0)
        stmt.append(", ");

      if (attrType == 0) {
        // Entity attribute: qualify the column with the entity usage name
        stmt.append(attrRef.getEntityReference().getName()).append(".").
        append(attrRef.getAttributeDefImpl().getColumnName());
      } else if (attrType == 1) {
        // View attribute: plain column name
        stmt.append(attrRef.getAttributeDefImpl().getColumnName());
      }

      // If attribute alias is different than the attribute column name, append
      // an alias to the end, e.g.:
      //
      // SELECT ename, stat actorstatus, ...
      //
      // but:
      //
      // SELECT ename, stat, ...
      //
      if (!attrRef.getName().equals(attrRef.getAttributeDefImpl().getColumnName()))
        stmt.append(" ").append(attrRef.getName());
    }

    this.mSelect = stmt.toString();
  }

  /* builds the default from statement */
  private void buildDefaultFrom() {
    StringBuffer stmt = new StringBuffer();

    if (mEOInfoRefs.size() == 0) {
      mFrom = "";
    } else {
      int attrCount = 0;

      for (int i = 0; i < mEOInfoRefs.size(); i++) {
        if (attrCount++ > 0)
          stmt.append(", ");

        EntityReference ref = (EntityReference)mEOInfoRefs.get(i);
        stmt.append(ref.getEntityDef().getSource()).append(" ").
        append(ref.getName());
      }

      mFrom = stmt.toString();
    }
  }

  /**
   * Generates the SQL WHERE clause for this view object.
   *
   * @param bindVarCount Number of bind variables so far, in case attributes gen'd need vars. We have to
   * keep track of this to correctly number any bind variables we build
   *
   * @return index of next bind variable (1-based)
   */
  int buildDefaultWhere(int bindVarCount) {
    if ((mEOAssocCond == null) || (mEOAssocCond.length() == 0)) {
      bindVarCount = entityAssociationsToSQL(bindVarCount);
    }

    int andCnt = 0;
    StringBuffer stmt;

    if (mEOAssocCond.length() > 0) {
      stmt = new StringBuffer(100);
      stmt.append(" (");

      if (mEOAssocCond.length() > 0) {
        stmt.append(mEOAssocCond);
        andCnt++;
      }

      stmt.append(" )");
      mWhere = stmt.toString();
    } else {
      mWhere = "";
    }

    return bindVarCount;
  }

  String[] getAssociationBindVariables() {
    if (mAssocBindVars == null) {
      initAssociationBindVariables();
    }

    return (String[])mAssocBindVars.toArray(new String[mAssocBindVars.size()]);
  }

  private void initAssociationBindVariables() {
    mAssocBindVars = new ArrayList(5);

    if (mEOAssocRefs != null) {
      for (int i = 0; i < mEOAssocRefs.length; i++) {
        EntityAssociation entAssc = mEOAssocRefs[i].getEntityAssociation();
        EntityReference eor = mEOAssocRefs[i].getEntityReference();
        EntityReference otherEOR = mEOAssocRefs[i].getOtherEntityReference();

        // For each association reference, this end's variables come before the other end's, and
        // values must be bound in that order. Each name is qualified with its usage, e.g. "E.A".
        addToAssocBindVars(eor, entAssc.getBindVariables());
        addToAssocBindVars(otherEOR, entAssc.getOtherBindVariables());
      }
    }
  }

  private void addToAssocBindVars(EntityReference eor, AttributeDefImpl[] biDefs) {
    if (biDefs == null) {
      return;
    }

    String eoName = eor.getName() + ".";

    for (int i = 0; i < biDefs.length; i++) {
      mAssocBindVars.add(eoName + biDefs[i].getName());
    }
  }

  /**
   * Gets the current fetch mode.
   */
  public byte getFetchMode() {
    return mFetchMode;
  }

  /**
   * Sets the current fetch mode.
   * @param mode
   */
  public void setFetchMode(byte mode) {
    switch (mode) {
    case FETCH_AS_NEEDED:
    case FETCH_ALL:
      mFetchMode = mode;
      break;
    // Stored as FETCH_AS_NEEDED, so a mode set here never reads back as FETCH_DEFAULT. Other
    // values throw IllegalArgumentException.
    case FETCH_DEFAULT:
      mFetchMode = FETCH_AS_NEEDED;
      break;
    default:
      throw new IllegalArgumentException();
    };
  }

  /**
   * Gets the number of rows to fetch during one iteration of a DB fetch.
   */
  public short getFetchSize() {
    return mFetchSize;
  }

  /**
   * Sets the number of rows to fetch during one iteration of a DB fetch.
   * @param size
   */
  public void setFetchSize(short size) {
    // Must be at least 1; the short type caps it at 32767.
    if (size <= 0) {
      throw new IllegalArgumentException();
    } else
    this.mFetchSize = size;
  }

  /**
   * Gets maximum number of rows to fetch during a DB fetch.
   */
  public int getMaxFetchSize() {
    return mMaxFetchSize;
  }

  /**
   * Sets maximum number of rows to fetch during a DB fetch.
   * @param maxSize
   */
  public void setMaxFetchSize(int maxSize) {
    // MAX_FETCH_DEFAULT (-2) is stored as MAX_FETCH_UNLIMITED (-1). Other values below -1 are
    // rejected; 0 is accepted.
    if (maxSize == MAX_FETCH_DEFAULT) {
      maxSize = MAX_FETCH_UNLIMITED;
    }
    if (maxSize < MAX_FETCH_UNLIMITED) {
      throw new IllegalArgumentException();
    } else
    this.mMaxFetchSize = maxSize;
  }

  /**
   * Gets if the glue code class should be generated for this view
   */
  public boolean isUseGlueCode() {
    return mUseGlueCode;
  }

  /**
   * Sets if the glue code class should be generated for this view definition.
   * @param mUseGlueCode
   */
  public void setUseGlueCode(boolean mUseGlueCode)
  {
    this.mUseGlueCode = mUseGlueCode;
  }

  /**
   * Sets the maximum number of rows to store in page cache.
   */
  public void setMaxRowsPerNode(int count) {
    mMaxRowsPerNode = count;
  }

  /**
   * Gets the maximum number of rows to store in page cache.  A negative
   * setting gives the default; values below 5 are raised to 5.
   */
  public int getMaxRowsPerNode() {
    if (mMaxRowsPerNode < 0) {
      return ViewObjectImpl.mDefaultMaxRowsPerNode;
    } else if (mMaxRowsPerNode < 5) {
      return 5;
    }

    return mMaxRowsPerNode;
  }

  /**
   * Sets the numbers of nodes to hold in the collection at any time.
   */
  public void setMaxActiveNodes(int count) {
    mMaxActiveNodes = count;
  }

  /**
   * Gets the numbers of nodes to hold in the collection at any time.  A
   * negative setting gives the default; values below 2 are raised to 2.
   */
  public int getMaxActiveNodes() {
    if (mMaxActiveNodes < 0) {
      // Negative means default: the shared default when persistent collections are in use,
      // otherwise -1.
      return ViewObjectImpl.mUsePersColl ? ViewObjectImpl.mDefaultMaxActiveNodes : -1;
    } else if (mMaxActiveNodes < 2) {
      return 2;
    }

    return mMaxActiveNodes;
  }

  /**
   * Set whether callouts should be generated when new instances of the associated
   *  ViewObject are created.
   */
  void setCallOut(boolean callOut) {
    mCallOut = callOut;
  }

  /**
   * Get whether callouts should be generated when new instances of the associated
   *  ViewObject are created.
   */
  boolean getCallOut() {
    return mCallOut;
  }

  protected boolean hasPrimaryEntity() {
    return mEOInfoRefs.size() > 0;
  }

  protected void finishedLoading() {
    if (mUseGlueCode) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("ViewDef: " + getFullName() + " using glue class");
      }

      generateGlueClass();
    }
  }

  static ViewDefImpl loadFromXML(DefElementImpl element) {
      ViewDefImpl can = null;
      ViewDefImpl ivt = null;

      // Gets the DefClass attribute value
      String dclass = element.readString("DefClass");
      // A custom definition class needs an accessible no-arg constructor. Any failure creating it
      // becomes PersistenceException 26000 with the cause attached.
      if (dclass != null) { // We have a custom ViewDef class to use
        Class cls = JBOClass.findCustomClass(dclass, ViewDefImpl.class);
        try {
          // Instantiate an instance of the custom ViewDef class
          ivt = (ViewDefImpl)cls.newInstance();
        } catch (Exception e) {
          PersistenceException prex =
  new PersistenceException("26000", null);
          prex.addToDetails(e);
          throw prex;
        }
      } else
    ivt = new ViewDefImpl();

      // Resolved at once, so the returned definition has its entity references and attribute list
      // built.
      loadFromXML(element, ivt);
      ivt.resolveDefObject();
      return ivt;
  };

  /* Without glue code, the attributes use the accessors of the row class directly */
  protected void resolveReferences() {
    // Direct accessors are bound only when glue code is off and a custom row class is set.
    if ((mUseGlueCode == true) || (mRowClass == null))
      return;

    for (int i = 0; i < mAttrRefs.size(); i++) {
      ((ViewAttributeDefImpl)mAttrRefs.get(i)).initAccessors(mRowClass);
    }
  }

  private void generateGlueClass() {
    if ((mRowClass == null) || (mRowClass == ViewRowImpl.class)) {
      // Nothing to do for the default row class
    } else {
      // The glue class name is the row class name with "__Glue__" appended. It is loaded through
      // the row class's loader and generated only when it can't be loaded.
      String glueclName = mRowClass.getName() + "__Glue__";
      Class glueClass = GlueCodeGen.loadClass(glueclName, mRowClass.getClassLoader());

      if (glueClass == null) {
        Class type;

        // These lists hold the names, attribute indexes and types of the
        // getters and setters the row class overrides; they are passed
        // to GlueCodeGen.
        ArrayList gNames = new ArrayList(10);
        ArrayList gNums = new ArrayList(10);
        ArrayList gTypes = new ArrayList(10);
        ArrayList sNames = new ArrayList(10);
        ArrayList sNums = new ArrayList(10);
        ArrayList sTypes = new ArrayList(10);
        String accessorName;

        // A getter is listed when the row class declares a no-arg "get"+name method shadowing
        // ViewRowImpl. A setter is listed when it declares "set"+name taking the attribute's Java
        // type. The name, index and type lists stay parallel.
        for (int i = 0; i < mAttrRefs.size(); i++) {
          ViewAttributeDefImpl attr = (ViewAttributeDefImpl)mAttrRefs.get(i);
          accessorName = "get" + attr.getName();
          type = attr.getJavaType();
            // Check whether the user provided a getAttr method in the data
            // class shadowing the ViewRowImpl implementation
          if (JboNameUtil.findMethod(mRowClass, accessorName, new Class[]{}, ViewRowImpl.class) != null) {
            // Add it to the list of overridden getters we must call
            gNames.add(accessorName);
            gNums.add(new Integer(attr.getIndex()));
            gTypes.add(type);
          };

            accessorName = "set" + attr.getName();
            // Check whether the user provided a setAttr method in the data
            // class shadowing the ViewRowImpl implementation
          if (JboNameUtil.findMethod(mRowClass, accessorName, new Class[]{type}, ViewRowImpl.class) != null) {
            // Add it to the list of overridden setters we must call
            sNames.add(accessorName);
            sNums.add(new Integer(attr.getIndex()));
            sTypes.add(type);
          };
        }

        String defAM = "getAttributeInternal";
        String defAMset = "setAttributeInternal";
        String[] gNamesArray = new String[gNames.size()];
        int[] gNumsArray = new int[gNums.size()];
        Class[] gTypesArray = new Class[gTypes.size()];
        String[] sNamesArray = new String[sNames.size()];
        int[] sNumsArray = new int[sNums.size()];
        Class[] sTypesArray = new Class[sTypes.size()];

        gNames.toArray(gNamesArray);

        for (int i = 0; i < gNums.size(); i++)
          gNumsArray[i] = ((Integer)gNums.get(i)).intValue();

        gTypes.toArray(gTypesArray);
        sNames.toArray(sNamesArray);

        for (int i = 0; i < sNums.size(); i++)
          sNumsArray[i] = ((Integer)sNums.get(i)).intValue();

        sTypes.toArray(sTypesArray);

        glueClass =
        GlueCodeGen.generateClass(glueclName, mRowClass.getName(), "getAttrInvokeAccessor", gNamesArray,
                                  gNumsArray, gTypesArray, defAM, "setAttrInvokeAccessor", sNamesArray, sNumsArray,
                                  sTypesArray, defAMset, mRowClass.getClassLoader());
      }

      // The loaded or generated glue class becomes the row class
      mRowClass = glueClass;
    };
  }

  /**
   * loads the view definition from an xml stream
   * @param element the elementImpl objec that represents the view-definition
   */
  static ViewDefImpl loadFromXML(DefElementImpl element, ViewDefImpl ivt) {

    try {
      ArrayList usageList = null;
      String extVO = element.readString("Extends");
      // Base levels are loaded into this same instance first, recursively. Their entity usages and
      // attributes therefore take the lowest order indexes and attribute indexes.
      if ((extVO != null) && (extVO.length() > 0)) {
        // Sub-level requires base level to be processed first
        DefElementImpl baseElement = MetaObjectManager.loadBaseElement(extVO);
        ivt = loadFromXML(baseElement, ivt);
        // Attributes of this level are numbered after everything the base level produced. That
        // includes the base's still-pending view link accessors, which getAttributeCount also
        // counts.
        ivt.mTempAttrIndex = ivt.getAttributeCount();
        ivt.setBaseDefObject(ViewDefImpl.findDefObjectNoSub(extVO));
      };
      String name;

      ivt.setMessageBundleClass(element.readClassName("MsgBundleClass"));
      ivt.setFullSql(element.readBoolean("CustomQuery")); // VO SQL
      // Usages are registered before attributes, because entity-backed attributes look up their
      // usage by name in the usage table.
      usageList = element.getChildrenList("EntityUsage");
      int usageSize = usageList == null ? 0 : usageList.size();
      EntityReference[] refs = new EntityReference[usageSize];
      String index = null;

      for (int i = 0; i < usageSize; i++) {
        ivt.loadEntityReference((DefElementImpl)usageList.get(i));
      }

      // read in the name attribute
      name = element.readString("Name");

      if (name != null) {
        ivt.setName(name);
      }

      String btype = element.readString("BindingStyle");
      // Only the exact value "Oracle" selects style 1; anything else, including no value, gives 0.
      int bindingStyle = btype != null && btype.equals("Oracle") ? 1 : 0;
      ivt.setBindingStyle(bindingStyle);

      String nodeMax = element.readString("MaxRowsPerNode");

      if (nodeMax != null) {
        // A non-numeric value throws NumberFormatException, which the outer handler turns into
        // PersistenceException 26000.
        ivt.setMaxRowsPerNode(new Integer(nodeMax));
      }

      String cchainMax = element.readString("MaxActiveNodes");

      if (cchainMax != null) {
        ivt.setMaxActiveNodes(new Integer(cchainMax));
      }

      if (ivt.isFullSql()) {
        String query = null;
        NodeList ndlist = element.getChildNodes();

        // Only the first SQLQuery child is used, and its text is taken from that child's last
        // child node.
        for (int i = 0; i < ndlist.getLength(); i++) {
          if (ndlist.item(i).getNodeName().equals("SQLQuery")) {
            query = ndlist.item(i).getLastChild().getNodeValue();
            break;
          }
        }

        if (query != null) {
          // strip line breaks at the beginning of the query
          int spos;
          for (spos = 0; spos < query.length(); spos++) {
            if ((query.charAt(spos) != '\n') && (query.charAt(spos) != '\r')) {
              break;
            }
          }
          // Leading CR/LF characters are removed and the rest trimmed; text without a leading line
          // break is left unchanged. Example: "\r\n  SELECT x " becomes "SELECT x".
          if (spos > 0) {
            query = query.substring(spos).trim();
          }

          ivt.setQuery(query);
        }
      } else {
        // Cleared so getQueryStmt builds the statement from the clauses read below.
        ivt.mQueryStr = null;
        // Default- select clause specified
        String select = element.readString("SelectList");

        if (select != null) {
          ivt.setSelectClause(select);
        }

        String from = element.readString("FromList");

        if (from != null) {
          ivt.setFromClause(from);
        }

        String where = element.readString("Where");

        if (where != null) {
          ivt.setWhereClause(where);
        }
      }

      String orderby = element.readString("OrderBy");

      if (orderby != null) {
        ivt.setOrderByClause(orderby);
      }

      // Read in the query hint
      String hint = element.readString("QueryHint");

      if (hint != null) {
        ivt.setQueryHint(hint);
      }

      ivt.loadProperties(element);

      String comp = element.readString("ComponentClass");

      if (comp != null) {
        Class cls = JBOClass.findCustomClass(comp, ViewObjectImpl.class);
        ivt.setComponentClass(cls);
      }

      comp = element.readString("RowClass");

      if (comp != null) {
        Class cls = JBOClass.findCustomClass(comp, ViewRowImpl.class);
        ivt.setRowClass(cls);
      }

      // Read the fetch mode
      String mode;

      if ((mode = element.readString("FetchMode")) != null) {
        try {
          // An unknown mode name gets null from the table, and the resulting exception is reported
          // as PersistenceException 26005.
          ivt.setFetchMode(((Byte)XML_FETCH_MODE_TABLE.get(mode)).byteValue());
        } catch (Exception e) {
          PersistenceException prex =
  new PersistenceException("26005", null);
          throw prex;
        }
      }

      // Read the fetch size
      String fsize;

      // A non-numeric value or one below 1 is reported as PersistenceException 26006.
      if ((fsize = element.readString("FetchSize")) != null) {
        try {
          ivt.setFetchSize(Short.parseShort(fsize));
        } catch (Exception e) {
          PersistenceException prex =
  new PersistenceException("26006", null);

          throw prex;
        }
      }

      // Read the max fetch size
      String maxFetchSize;

      if ((maxFetchSize = element.readString("MaxFetchSize")) != null) {
        try {
          // Accepts either a name from the table or a plain integer. A parse or range failure is
          // reported as 26007.
          Integer mfsObj = (Integer)XML_MAX_FETCH_SIZE_TABLE.get(maxFetchSize);
          if (mfsObj == null) { // Simple integer in string
            ivt.setMaxFetchSize(Integer.parseInt(maxFetchSize));
          } else // enum string
        ivt.setMaxFetchSize(mfsObj.intValue());
        } catch (Exception e) {
          PersistenceException prex =
  new PersistenceException("26007", null);

          throw prex;
        }
      }

      String iterMode = element.readString("PageIterMode");
      // Only "Full" gives mode 1. A missing value gives 0, replacing the field's initial 1.
      ivt.setIterMode("Full".equals(iterMode) ? 1 : 0);

      ivt.mEJBHomeJNDIName = element.readString("EJBHomeJNDIName");
      ivt.mEJBAppProviderURL = element.readString("EJBAppProviderURL");
      ivt.mIsFinderView = element.readBoolean("IsFinderView");
      ivt.setUseGlueCode(element.readBoolean("UseGlueCode"));

      // A level without a Passivate value gets the default, even if a base level set one. Unknown
      // values keep the default.
      ivt.mPassivate = PASSIVATE_DEFAULT;
      String passivate = element.readString("Passivate");
      if (passivate != null) { // else ignore value
        if (XML_ENUM_PASSIVATE_ALL.equals(passivate)) {
          ivt.mPassivate = PASSIVATE_TRANISENTS_TOO;
        } else if (XML_ENUM_PASSIVATE_NONE.equals(passivate)) {
          ivt.mPassivate = PASSIVATE_DISABLED;
        } // else ignore value
      }

      // Process the sub elements
      ivt.loadAttributes(element);
      // Order matters here. Attributes need the usages registered above, and resolveDefInternal
      // needs both attributes and usages. The EJB lookup runs last, so a failed lookup fails the
      // whole load.
      ivt.loadEntityImports(element);
      ivt.loadKey(element);
      ivt.loadViewLinkAccessors(element);
      ivt.resolveDefInternal();
      ivt.loadCustomDef(element);

      // If present, initialize the EJB Home interface
      ivt.lookupEJBHome();
    } catch (JboException e) {
      // Framework exceptions pass through unchanged; anything else is wrapped in
      // PersistenceException 26000 with the cause attached.
      throw e;
    } catch (Exception e) {
      PersistenceException prex =
  new PersistenceException("26000", null);
      prex.addToDetails(e);
      throw prex;
    }

    return ivt;
  }

  /**
   * looks up an entity usage from the temporary hash table
   * @param name the name of the entity reference.
   */
  private EntityReference getEOUsageFromVTable(String name) {
    return mTempEOInfoRefsVTable != null ? (EntityReference)mTempEOInfoRefsVTable.get(name) : null;
  }

  /**
   * puts this entity reference in the temporary hash table
   * @param def the reference.
   */
  private void putEOUsageInVTable(EntityReference def) {
    if (mTempEOInfoRefsVTable == null) {
      mTempEOInfoRefsVTable = new HashMap(4);
    }

    mTempEOInfoRefsVTable.put(def.getName(), def);
  }

  /**
   * looks up attribute from the temporary hash table
   * @param name of attribute to get
   * @return the attribute definition
   */
  private ViewAttributeDefImpl getAttrDefFromVTable(String name) {
    return mTempAttrRefsVTable != null ? (ViewAttributeDefImpl)mTempAttrRefsVTable.get(name) : null;
  }

  /**
   * puts this attribute in the temporary hash table
   * @param def the definition to put
   */
  private void putAttrDefInVTable(ViewAttributeDefImpl def) {
    if (mTempAttrRefsVTable == null) {
      mTempAttrRefsVTable = new HashMap(20);
    }

    mTempAttrRefsVTable.put(def.getName(), def);
  }

  boolean isDefResolved() {
    return mDefResolved;
  }

  /**
   * Resolves the custom attributes, and the intermediate entity usage information
   */
  public void resolveDefObject() {
    if (!mDefResolved) {
      // The flag is set before resolving, so anything reached from resolveDefInternal that calls
      // back here returns at once.
      mDefResolved = true;
      resolveDefInternal();
      // After this the usage table is gone, so addEntityAttribute and addAllEntityAttributes find
      // no usage and throw NoObjException. Entity attributes must therefore be added before the
      // first resolution.
      mTempEOInfoRefsVTable = null;
      // If full SQL attributes could be null
      if (mFullSql && (mAttrRefs.size() == 0)) {
        // Leave the definition unresolved so a later call resolves it again
        mDefResolved = false;
      }
    }
  }

  /**
   * Does the actual resolution of the def.  Also called while loading from
   * XML, independent of the resolved flag.
   */
  void resolveDefInternal() {
    // Create and EntityReference array out of our intermediate data
    int size = mTempEOInfoRefsVTable != null ? mTempEOInfoRefsVTable.size() : 0;

    if (size > 0) {
      EntityReference[] refs = new EntityReference[size];
      Iterator iter = mTempEOInfoRefsVTable.keySet().iterator();
      String key;

      while (iter.hasNext()) {
        key = (String)iter.next();

        EntityReference ref = getEOUsageFromVTable(key);
        // Usages are placed by their order index, not by map order. Order indexes must run from 0
        // to size-1 with no gaps: a gap leaves a null entry, and an index past the end throws.
        refs[ref.getOrderIndex()] = ref;
      }

      setEntityReferences(refs);
    }

    // Create a ViewAttributeDef array out of our intermediate data
    if (mTempAttrRefsVTable != null) {
      mAttrRefs.clear();
      com.sun.java.util.collections.ArrayList t =
      mAttrRefs;
      // mAttrRefs is pre-sized and then filled at each attribute's own index, so attribute indexes
      // must be dense from 0. An overriding attribute lands on the inherited slot.
      JboEnvUtil.setSizeInArrayList(t, mTempAttrRefsVTable.size());

      String key;
      Iterator iter;
      ViewAttributeDefImpl attrDef;
      EntityReference attrRef, vRef;
      EntityReference eRef = null;
      EntityDefImpl entDef1, entDef2;
      iter = mTempAttrRefsVTable.keySet().iterator();

      while (iter.hasNext()) {
        key = (String)iter.next();

        attrDef = getAttrDefFromVTable(key);
        attrRef = attrDef.getEntityReference();

        if (attrRef != null) {
          // A sub-level that declares a usage name again registers a new EntityReference under
          // that name. Attributes built on the old reference are rebuilt here so they point at the
          // usage that ends up in mEOInfoRefs.
          vRef = getEOUsageFromVTable(attrRef.getName());
          // Rebuild the attribute on the entity usage currently registered
          // under that name if it differs from the attribute's one
          if (!attrRef.equals(vRef)) {
            attrDef =
 vRef.createViewAttribute(attrDef.getName(),
        attrDef.getAliasName(),
        attrDef.getAttributeDefImpl(),
        attrDef.getIndex(),
        attrDef.getAttrLoad(),
        attrDef.getJavaType(),
        attrDef.isDiscrColumn(),
        attrDef.getDefaultValue(), this);
        };
        }

        mAttrRefs.set(attrDef.getIndex(), attrDef);
      }
    }

    resolveAttrs();
    // Everything counted so far becomes inherited for the next level loaded into this instance.
    // calcAttrIndex and addEntityUsage then reject only names declared twice after this point.
    mNumInheritedAttrs = mTempAttrIndex;
    mNumInheritedERefs = mRefIndex;
  }

  /**
   * loads attributes from the xml stream
   * @param element the definition.
   */
  private void loadAttributes(DefElementImpl element) throws Exception {
    ArrayList attributes = element.getChildrenList("ViewAttribute");
    for (int i = 0; i < attributes.size(); i++) {
      DefElementImpl attributeDef = (DefElementImpl)attributes.get(i);
      String name = attributeDef.readString("Name");
      String entity = attributeDef.readString("EntityUsage");
      String entityAttr = attributeDef.readString("EntityAttrName");
      String alias = attributeDef.readString("AliasName");
      byte attrLoad = AttributeDefImpl.convertAttrLoadStringToEnum(attributeDef.readString("AttrLoad"));
      byte updatable = AttributeDefImpl.convertUpdateableStringToFlag(attributeDef.readString("IsUpdateable"));
      boolean persistence = attributeDef.readBoolean("IsPersistent");
      boolean queriable = attributeDef.readBoolean("IsQueriable");
      boolean discrColumn = attributeDef.readBoolean("DiscrColumn");
      String defaultValue = attributeDef.readString("DefaultValue");

      // An empty DefaultValue counts as no default.
      if ((defaultValue != null) && (defaultValue.length() == 0)) {
        defaultValue = null;
      }

      ViewAttributeDefImpl attr = null;

      if (entity != null) {
        attr = doAddEntityAttribute(name, entity, entityAttr, alias, attrLoad, updatable, persistence, queriable, discrColumn, defaultValue);
      } else {
        attr = new ViewAttributeDefImpl();
        attr.loadUserDefinedAttr(attributeDef, this, calcAttrIndex(name));
        attr.mPassivate = attributeDef.readBoolean("Passivate");

        // For user-defined attributes the alias is kept only with full SQL.
        if (isFullSql()) {
          attr.setAliasName(alias);
        }

        putAttrDefInVTable(attr);
      }

      // Load any custom attribute
      attr.loadProperties(attributeDef);
    } // attribute loop
  }

  /*
   * private method to calculate the index of a new attribute.
   */
  private int calcAttrIndex(String name) {
    int index;
    AttributeDefImpl candidate = getAttrDefFromVTable(name);

    // Reusing a name reuses its slot, which is how a sub-level overrides an inherited attribute.
    // Example: the base has A(0), B(1), C(2); a sub-level that declares B again gets 1, and a new
    // D gets 3. Declaring a name twice at an index at or above mNumInheritedAttrs throws, unless
    // is323Compatible is true.
    if (candidate != null) {
      // An attribute of this level may not be declared twice
      if ((candidate.getDef() == this) && (candidate.getIndex() >= this.mNumInheritedAttrs) && !MetaObjectManager.getSingleton().is323Compatible()) {
        throw new NameClashException(131, name);
      }

      index = candidate.getIndex();
    } else {
      // new attribute, calculate by increasing index
      index = this.mTempAttrIndex++;
    }

    return index;
  }

  /**
   * This method does a wildcard import of all the attributes of the specified
   * entity usage.
   *
   * @param entityName name of the entity object usage.
   */

  public void addAllEntityAttributes(String entityName) {
    if ((entityName == null) || (entityName.length() == 0)) {
      throw new InvalidObjNameException(126, entityName);
    }

    EntityReference entityUsage = getEOUsageFromVTable(entityName);

    if (entityUsage == null) {
      throw new NoObjException(126, entityName);
    }

    // The usage must still be in the usage table, so this works only before the first resolution.
    // Each entity attribute becomes a persistent view attribute with the same name.
    EntityDefImpl entDef = entityUsage.getEntityDef();
    AttributeDef[] attributes = entDef.getAttributeDefs();

    for (int i = 0; i < attributes.length; i++) {
      AttributeDef attr = attributes[i];
      addEntityAttribute(attr.getName(), entityName, attr.getName(), true);
    }
  }

  /**
   * adds an attribute that extends from an entity attribute
   * @param entityAttrName name of the new view attribute.
   * @param entityUsage name of the entity usage in this view def to use.
   * @param entityAttrDefName name of the entity attribute to extend.
   * @param persistent whether the attribute is persistent.
   */
  public AttributeDefImpl addEntityAttribute(String entityAttrName, String entityUsage, String entityAttrDefName, boolean persistent) {
    // Defaults: no alias, load mode 0, updateable flag 2 (then lowered to the entity's),
    // queriable, not a discriminator, no default value.
    ViewAttributeDefImpl vadi =
      doAddEntityAttribute(entityAttrName, entityUsage, entityAttrDefName,
          null, (byte) 0, (byte) 2, persistent, true, false, null);
    return vadi;
  }

  private ViewAttributeDefImpl doAddEntityAttribute(String entityAttrName, String entityUsage, String entityAttrDefName, String alias, byte attrLoad, byte updateable, boolean persistent, boolean queriable, boolean discrColumn, Object defaultValue) {
    // The index is reserved before the usage and attribute names are checked, so a name clash is
    // reported first.
    int index = calcAttrIndex(entityAttrName);

    if ((entityUsage == null) || (entityUsage.length() == 0)) {
      throw new InvalidObjNameException(126, entityUsage);
    }

    if ((entityAttrDefName == null) || (entityAttrDefName.length() == 0)) {
      throw new PersistenceException("26010", new String[]{getName(), entityAttrDefName});
    }
    EntityReference entRef;
    entRef = getEOUsageFromVTable(entityUsage);

    if (entRef == null) {
      throw new NoObjException(126, entityUsage);
    }

    EntityDefImpl entDef = entRef.getEntityDef();
    AttributeDefImpl attr = entDef.getAttributeDefImpl(entityAttrDefName);

    if (attr == null) {
      throw new PersistenceException("26010", new String[]{getName(), entityAttrDefName});
    }

    ViewAttributeDefImpl entityAttrRef =
    entRef.createViewAttribute(entityAttrName, alias, attr, index, attrLoad, attr.getJavaType(), discrColumn, defaultValue, this);

    entityAttrRef.setUpdateableFlag(updateable);

    // A view attribute can't be more updateable than its entity attribute, so the requested flag
    // is lowered to the entity's. Example: requesting 2 on an entity attribute with flag 0 stores
    // 0.
    if (entityAttrRef.getUpdateableFlag() > attr.getUpdateableFlag()) {
      entityAttrRef.setUpdateableFlag(attr.getUpdateableFlag());
    }

    byte kind;

    // Kind 0 when persistent or when the entity attribute itself has kind 1; otherwise kind 5.
    if (persistent) {
      kind = 0;
    } else if (attr.getAttributeKind() == 1) {
      kind = 0;
    } else {
      kind = 5;
    }

    entityAttrRef.setAttributeKind(kind);
    entityAttrRef.setQueriable(queriable);
    putAttrDefInVTable(entityAttrRef);
    return entityAttrRef;
  }

  /**
   * adds an attribute that is derived from a column in the SQL statement, rather than
   * from extension of an entity attribute.  Without a column the attribute is transient.
   *
   * @param entityUsage name of the new attribute.
   * @param entityAttrName SQL column name, or null.
   * @param type Java type of the attribute.
   */
  public AttributeDefImpl  addViewAttribute(String entityUsage,
                                            String entityAttrName, Class type) {
    int index = calcAttrIndex(entityUsage);
    ViewAttributeDefImpl attr = new ViewAttributeDefImpl();
    // Interned because lookupAttributeDef and findEntityReferenceFromAttrName compare names with
    // ==.
    attr.setName(entityUsage.intern());
    attr.setDef(this);
    attr.setParent(this);
    attr.setJavaType(type);
    attr.setIndex(index);

    // With a column name the attribute gets kind 1; without one it gets kind 3.
    if (entityAttrName != null) {
      attr.setAttributeKind((byte) 1);
      attr.setColumnName(entityAttrName);
    } else {
      attr.setAttributeKind((byte) 3);
    }

    putAttrDefInVTable(attr);
    return attr;
  }

  /**
   * adds an entity object usage in the view.
   * @param usageName name of the entity usage.
   * @param entityName name of the entity object definition.
   */
  public void addEntityUsage(String usageName, String entityName, boolean ref, String assocName, String assocEndName, String sourceEUName) {
    addEntityUsage(usageName, entityName, ref, false, assocName, assocEndName, sourceEUName);
  };

  public void addEntityUsage(String usageName, String entityName, boolean ref, boolean readOnly, String assocName, String assocEndName, String sourceEUName) {
    EntityDefImpl def = EntityDefImpl.findDefObject(entityName);

    if (def == null) {
      throw new NoObjException(21, entityName);
    };

    EntityReference reference = getEOUsageFromVTable(usageName);

    int index;

    // A usage name already in the table keeps its order index, and its reference is replaced
    // below. Only a name first declared on the current level (index at or above
    // mNumInheritedERefs) clashes.
    if (reference != null) {
      index = reference.getOrderIndex();

      if (index >= mNumInheritedERefs) {
        // The usage name is already taken on this level
        throw new NameClashException(126, usageName);
      }
    } else {
      index = this.mRefIndex++;
    }

    reference = (EntityReference)ComponentObjectImpl.createRef(usageName, def);
    reference.setReference(ref);
    reference.setReadOnly(readOnly);

    // The association is only recorded here. processEntityAssociations resolves it later, once
    // every usage it may name as source exists.
    if ((assocName != null) && (assocName.length() > 0)) {
      // Keep the association until processEntityAssociations resolves it
      TempEntityAssoc ta = new TempEntityAssoc();
      ta.mAssocName = assocName;
      ta.mAssocEndName = assocEndName;
      ta.mSrcERefName = sourceEUName;
      ta.mDstERef = reference;

      if (mTempEntityAssocs == null) {
        mTempEntityAssocs = new ArrayList(5);
      }
      mTempEntityAssocs.add(ta);
    }

    putEOUsageInVTable(reference);
    reference.setOrderIndex(index);
  }

  /**
   * adds an entity object usage in the view.
   * @param usageName name of the entity usage.
   * @param entityName name of the entity object definition.
   */
  public void addEntityUsage(String usageName, String entityName, boolean ref) {
    addEntityUsage(usageName, entityName, ref, false, null, null, null);
  }

  /**
   * adds an entity object usage in the view.
   * @param usageName name of the entity usage.
   * @param entityName name of the entity object definition.
   */
  public void addEntityUsage(String usageName, String entityName, boolean ref, boolean readOnly) {
    addEntityUsage(usageName, entityName, ref, readOnly, null, null, null);
  }

  /**
   * loads an entity reference from the xml stream
   * @param element the element instance
   */
  private void loadEntityReference(DefElementImpl element) throws Exception {
    addEntityUsage(element.readString("Name"),
                   element.readString("Entity"),
                   element.readBoolean("Reference"),
                   element.readBoolean("ReadOnly"),
                   element.readString("Association"),
                   element.readString("AssociationEnd"),
                   element.readString("SourceUsage"));
  }

  boolean isReadOnly() {
    return mReadOnly;
  }

  boolean isDefaultVO() {
    return mDefaultVO;
  }

  void setDefaultVO(boolean isDefaultVO) {
    mDefaultVO = isDefaultVO;
  }

  private void initEDefToVOAttrsList(ViewAttributeDefImpl vAttrDef,
                                     EntityDefImpl eDef)
  {
    ArrayList attrs;

    attrs = (ArrayList) mEDefToVOAttrsMap.get(eDef);
    if (attrs == null)
    {
      attrs = new ArrayList(1);
      mEDefToVOAttrsMap.put(eDef, attrs);
    }

    if (!attrs.contains(vAttrDef))
    {
      attrs.add(vAttrDef);
    }

    // Recurses into every extending entity definition, so a sub-entity maps to the same view
    // attributes. The contains check lists each attribute once per key. The extension chain must
    // not loop back on itself.
    ArrayList exts = eDef.getExtendedDefObjects();
    if (exts != null)
    {
      for (int i=0; i<exts.size(); i++)
      {
        initEDefToVOAttrsList(vAttrDef, (EntityDefImpl) exts.get(i));
      }
    }
  }

  private void initEAttrToVOAttrsList(ViewAttributeDefImpl vAttrDef,
                                      AttributeDefImpl eAttrDef)
  {
    ArrayList attrs;

    attrs = (ArrayList) mEAttrToVOAttrsMap.get(eAttrDef);
    if (attrs == null)
    {
      attrs = new ArrayList(1);
      mEAttrToVOAttrsMap.put(eAttrDef, attrs);
    }

    if (!attrs.contains(vAttrDef))
    {
      attrs.add(vAttrDef);
    }

    ArrayList exts = eAttrDef.getExtendedDefObjects();
    if (exts != null)
    {
      for (int i=0; i<exts.size(); i++)
      {
        initEAttrToVOAttrsList(vAttrDef, (AttributeDefImpl) exts.get(i));
      }
    }
  }

  /**
   * builds the primary key list, the entity to view attribute maps and the
   * read-only flag from the attributes of this def.
   */
  private void resolveAttrs() {
    boolean reference = false;
    ViewAttributeDefImpl attrRef;
    AttributeDefImpl attr;
    EntityDefImpl entDef;
    int i;
    ArrayList discr = new ArrayList(2);

    mPrimaryKeys = new ArrayList(4);
    mEDefToVOAttrsMap = new HashMap(8);
    mEAttrToVOAttrsMap = new HashMap(20);

    for (i = 0; i < mAttrRefs.size(); i++) {
      attrRef = (ViewAttributeDefImpl)mAttrRefs.get(i);

      if (attrRef.isDiscrColumn()) {
        discr.add(attrRef);
      }

      if (attrRef.getEntityReference() != null) {
        entDef = attrRef.getEntityReference().getEntityDef();
        attr = attrRef.getAttributeDefImpl();

        if (entDef != null) {
          initEDefToVOAttrsList(attrRef, entDef);
          initEAttrToVOAttrsList(attrRef, attr);
        }
      }

      AttributeDefImpl entattr = attrRef.getAttributeDefImpl();

      if (entattr != null) {
        if (entattr.isPrimaryKey()) {
          mPrimaryKeys.add(entattr);
        }
      } else if (!reference) {
        // the updateable must already be set or you can't update
        reference = ((attrRef.mKind == 1) || (attrRef.mKind == 3)) && (attrRef.mUpdateable != 0);
      };
    };
    referantEntities();

    // Writable if there are no attributes, or if some attribute without an underlying definition
    // has kind 1 or 3 (what addViewAttribute sets with and without a column) and a nonzero
    // updateable flag. Otherwise, when primary keys exist, it is writable if any entity usage is
    // not read-only. With no primary keys it is read-only. When keys exist and every usage is
    // read-only, mReadOnly keeps its earlier value.
    if (reference || (mAttrRefs.size() == 0)) {
      mReadOnly = false;
    } else if (mPrimaryKeys.size() != 0) {
      for (int j = 0; j < mEOInfoRefs.size(); j++) {
        if (!((EntityReference)mEOInfoRefs.get(j)).isReadOnly()) {
          mReadOnly = false;
        }
      }
    } else {
      mReadOnly = true;
    }

    // Now go through and changes the EDefToVOAttrsMap and EAttrToVOAttrsMap
    // ArrayList objects to just a simple 'C' style integer array. Free all
    // the ArrayList objects and set the maps in the process

    Iterator eAttrRefKeys;
    Object vKey;
    ArrayList vNums;
    int [] iArray;

    // First go through the mappings by entity def

    eAttrRefKeys = mEDefToVOAttrsMap.keySet().iterator();
    while (eAttrRefKeys.hasNext())
    {
      vKey = eAttrRefKeys.next();
      vNums = (ArrayList) mEDefToVOAttrsMap.get(vKey);

      if (vNums != null && vNums.size() > 0)
      {
        iArray = new int[vNums.size()];
        for (int j=0; j<vNums.size(); j++)
        {
          iArray[j] = ((ViewAttributeDefImpl) vNums.get(j)).getIndex();
        }
        // Replacing the value of a key already in the map is not a structural change, so the key
        // iterator stays valid. Afterwards every value is an int[] of view attribute indexes, e.g.
        // attributes at 3 and 7 give {3, 7}. viewAttrsForEntityDef and viewAttrsForEntityAttr cast
        // to that type.
        mEDefToVOAttrsMap.put(vKey, iArray);
      }
    }

    // Then go through the mappings by entity attr

    eAttrRefKeys = mEAttrToVOAttrsMap.keySet().iterator();
    while (eAttrRefKeys.hasNext())
    {
      vKey = eAttrRefKeys.next();
      vNums = (ArrayList) mEAttrToVOAttrsMap.get(vKey);

      if (vNums != null && vNums.size() > 0)
      {
        iArray = new int[vNums.size()];
        for (int j=0; j<vNums.size(); j++)
        {
          iArray[j] = ((ViewAttributeDefImpl) vNums.get(j)).getIndex();
        }
        mEAttrToVOAttrsMap.put(vKey, iArray);
      }
    }

    // mKeyAttrs holds String names only right after loadKey. Setting it to null below makes this
    // marking run once, although resolveAttrs runs on every resolution. mPrimaryKeys was already
    // built from the underlying definitions' own key flags, not from these names.
    if ((mKeyAttrs != null) && (mKeyAttrs.size() > 0) && (mKeyAttrs.get(0) instanceof String)) {
      // Key attribute names were loaded, mark the matching attributes
      for (i = 0; i < mAttrRefs.size(); i++) {
        AttributeDefImpl testAttr = (AttributeDefImpl)mAttrRefs.get(i);

        // Attributes not named in the list are cleared, so the loaded key set replaces any earlier
        // key marking.
        testAttr.mPrimaryKey = mKeyAttrs.contains(testAttr.getName());
      }

      mKeyAttrs = null; // Not needed anymore
    }

    // Register the collected discriminator attributes
    if (discr.size() > 0) {
      setDiscrColumns((AttributeDefImpl[])discr.toArray(new AttributeDefImpl[discr.size()]));
    }
  }

  /**
   * verifies the entity references of this definition.
   */
  private void referantEntities() {
    EntityReference eoRef;

    for (int i = 0; i < mEOInfoRefs.size(); i++) {
      eoRef = (EntityReference)mEOInfoRefs.get(i);
      eoRef.verifyReference();

      if (!eoRef.hasPrimaryKeys()) {
        // Only ever cleared, so once any usage lacks primary keys the flag stays false.
        mHasAllEOPKs = false;
      }
    }
  }

  /**
   * loads any needed entity object definitions.
   * @param element the xmlelement being read.
   */
  private void loadEntityImports(DefElementImpl element) {
    ArrayList arr = element.readStringArrayList("EntityImports");

    if (arr != null) {
      for (int i = 0; i < arr.size(); i++) {
        EntityDefImpl.findDefObject((String)arr.get(i));
      }
    }
  }

  /**
   * loads the key for this view object
   * @param element the xml definition.
   */
  private void loadKey(DefElementImpl element) {
    ArrayList arr = element.readStringArrayList("KeyAttributes");

    // Key names are appended across levels: the list is created only once, so a sub-level adds to
    // the base level's keys.
    if ((this.mKeyAttrs == null) && (arr.size() > 0)) {
      mKeyAttrs = new ArrayList(arr.size());
    }

    for (int i = 0; i < arr.size(); i++) {
      this.mKeyAttrs.add(arr.get(i));
    };
  };

  /**
   * loads the view link accessors from the xml stream
   * @param element the xml stream
   */
  private void loadViewLinkAccessors(DefElementImpl element) {
    ArrayList arr = element.getChildrenList("ViewLinkAccessor");
    TempViewLinkAccr tAccr;
    int i;

    for (i = 0; i < arr.size(); i++) {
      DefElementImpl el = (DefElementImpl)arr.get(i);
      tAccr = new TempViewLinkAccr();
      tAccr.mName = el.readString("Name");
      tAccr.mViewLinkName = el.readString("ViewLink");
      tAccr.mReversed = el.readBoolean("Reversed");
      tAccr.mType = el.readString("Type");

      // Under the same name, the map first holds the TempViewLinkAccr and later the resolved
      // ViewLinkDefImpl. The list keeps declaration order for processing. With a duplicate name
      // the map keeps the last entry, and the second list entry finds it already resolved.
      mViewLinkAccessors.put(tAccr.mName, tAccr);
      mViewLinkAccessorList.add(tAccr.mName);
    };
  }

  /**
   * Resolves the accessor attribute: looks up the view link, finds or
   * creates the association end accessor, and puts a view attribute for it
   * at the index of any attribute it overrides.
   */
  private AttributeDef resolveViewLinkAccessorAttribute(TempViewLinkAccr tAccr) {
    ViewAttributeDefImpl vAttr, candidate;
    AssociationDefImpl assoc;
    ViewLinkDefImpl linkDef;
    int index;
    String name, otherName;

    // first resolve the link from the temp accessors.
    linkDef = ViewLinkDefImpl.findDefObject(tAccr.mViewLinkName);
    // Replacing the pending entry marks this accessor as resolved for processViewLinkAccessors,
    // and lets findViewLinkDefImpl cast the value.
    mViewLinkAccessors.put(tAccr.mName, linkDef);
    boolean reversed = tAccr.mReversed;

    // A reversed accessor swaps the ends: its own end becomes the destination.
    if (!reversed) {
      name = linkDef.getSourceName();
      otherName = linkDef.getDestinationName();
    } else {
      name = linkDef.getDestinationName();
      otherName = linkDef.getSourceName();
    }

    assoc = linkDef.findEndAccessorByName(name);

    if (assoc == null) {
      // the assoc def does not exist yet
      Class cls = JBOClass.findCustomClass(tAccr.mType, null);
      try {
        assoc = new AssociationDefImpl(tAccr.mName, this, cls);
        assoc.setAssociation(linkDef);
        assoc.setEndName(name);
        assoc.setOtherEndName(otherName);
      }
      catch (JboException jbe)
      {
        throw jbe;
      }
      catch (Exception exc)
      {
        PersistenceException ex =
     new PersistenceException("26000", null);
        ex.addToDetails(exc);
        throw ex;
      }
    }

    vAttr = getAttrDefFromVTable(tAccr.mName);
    // Reuses an index reserved by prepareViewLinkAccessors or inherited from a base; otherwise the
    // accessor is appended after the current attributes.
    index = vAttr != null ? vAttr.getIndex() : mAttrRefs.size();

    candidate = new ViewAttributeDefImpl(tAccr.mName, null, assoc,
                                         index, assoc.getAttrLoad(),
                                         JBOClass.findDataClass(tAccr.mType),
                                         false, null, this, null);
    candidate.setReverseAccessor(reversed);

    if (index < mAttrRefs.size()) {
      mAttrRefs.set(index, candidate);
    } else {
      mAttrRefs.add(candidate);
    }

    putAttrDefInVTable(candidate);
    return candidate;
  }

  private EntityReference findEntityReferenceFromAttrName(String attrName) {
    String attName = attrName.intern();
    for (int i = 0; i < mAttrRefs.size(); i++) {
      if (((ViewAttributeDefImpl)mAttrRefs.get(i)).getName() == attName) {
        return (EntityReference)((ViewAttributeDefImpl)mAttrRefs.get(i)).getParent();
      }
    }
    return null;
  }

  /**
   * Resolve any pending view link accessors and insert into mAttrRefs list
   */
  private synchronized void processViewLinkAccessors() {
    // Runs once per definition. It is synchronized so that concurrent first readers don't resolve
    // the same accessors twice.
    if (!mViewLinksResolved) {
      mViewLinksResolved = true;

      // Entries are taken from the head and removed only after resolving, so each one is resolved
      // exactly once.
      while (mViewLinkAccessorList.size() > 0) {
        String accrName = (String)mViewLinkAccessorList.get(0);
        Object obj = mViewLinkAccessors.get(accrName);

        if (obj instanceof TempViewLinkAccr) {
          // Resolve the link and add the item
          resolveViewLinkAccessorAttribute((TempViewLinkAccr)obj);
        }

        mViewLinkAccessorList.remove(0);
      }

      // Both temporary structures are dropped here. Later calcAttrIndex calls treat every name as
      // new.
      mViewLinkAccessorList = null;
      mTempAttrRefsVTable = null;
    }
  }

  /**
   * Reserves an attribute index for each pending accessor before its view link is resolved, so
   * getAttributeCount can include it. Every still-pending accessor is counted on each call.
   * Example: 5 resolved attributes and 2 pending accessors give a count of 7. Once
   * processViewLinkAccessors has run this returns 0.
   */
  private synchronized int prepareViewLinkAccessors() {
    int numAccrAdded = 0;
    String accrName;
    if (!mViewLinksResolved) {
      for (int i = 0; i < mViewLinkAccessorList.size(); i++) {
        accrName = (String)mViewLinkAccessorList.get(i);
        Object obj = mViewLinkAccessors.get(accrName);

        if (obj instanceof TempViewLinkAccr) {
          String type = ((TempViewLinkAccr)obj).mType;
          int index = calcAttrIndex(accrName);
          ViewAttributeDefImpl candidate = new ViewAttributeDefImpl(accrName, null, null, index, (byte)0,
                                                                    JBOClass.findDataClass(type),
                                                                    false, null, this, null);

          putAttrDefInVTable(candidate);
          numAccrAdded++;
          // Raises the inherited count to cover the placeholders just reserved. A later call finds
          // each placeholder again through calcAttrIndex. Its index is now below
          // mNumInheritedAttrs, so the same-level check passes and the index is reused instead of
          // NameClashException being thrown.
          this.mNumInheritedAttrs = mTempAttrIndex;
        }
      }
    }
    return numAccrAdded;
  }

  synchronized void processEntityAssociations() {
    if (mTempEntityAssocs != null) {
      ArrayList refAttrs = new ArrayList();

      for (int i = 0; i < mTempEntityAssocs.size(); i++) {
        TempEntityAssoc ta = (TempEntityAssoc)mTempEntityAssocs.get(i);
        String srcEName = ta.mSrcERefName;

        if (srcEName == null) {
          throw new PersistenceException("26035", new Object[]{ta.mDstERef.getName()});
        }

        // Only the last part of the qualified source usage name is matched, ignoring case.
        EntityReference vSrc = getEntityReference(JboNameUtil.getLastPartOfName(srcEName));

        // When is323Compatible is true, a missing source usage or association is skipped rather
        // than reported.
        if (!MetaObjectManager.getSingleton().is323Compatible() && (vSrc == null)) {
          throw new NoObjException(126, srcEName);
        }

        EntityAssociation eAssc = EntityAssociation.findEntityAssociation(ta.mAssocName);

        if (!MetaObjectManager.getSingleton().is323Compatible() && (eAssc == null)) {
          throw new NoObjException(125, srcEName);
        }

        if (vSrc != null && eAssc != null) {
          if (ta.mAssocEndName == null) {
            throw new PersistenceException("26035", new Object[]{ta.mDstERef.getName()});
          }
          String assocEndName = JboNameUtil.getLastPartOfName(ta.mAssocEndName);
          AssociationEnd e1 = eAssc.findEndByName(assocEndName);
          EntityReference dstEUs = ta.mDstERef;

          // The end must be owned by the destination usage's entity or one of its bases
          if (!MetaObjectManager.getSingleton().is323Compatible()
              && (e1.getOwner() != dstEUs.getEntityDef())
              && !e1.getOwner().isBaseDefFor(dstEUs.getEntityDef())) {
            throw new PersistenceException("26031", new Object[]{assocEndName, eAssc.getName(), dstEUs.getName(), getName()});
          }
          // The reference is built with the opposite end's name first, then the end named by the
          // usage.
          AssociationEnd e2 =
   (eAssc.getDestinationEnd() == e1) ? eAssc.getSourceEnd() :
    eAssc.getDestinationEnd();
          EntityAssociationReference eOAR =
   new EntityAssociationReference(eAssc, vSrc, dstEUs, e2.getName(), assocEndName);
          // Registered on both usages so each side can reach the association.
          vSrc.addEntityAssociationReference(eOAR);
          dstEUs.addEntityAssociationReference(eOAR);

          AssociationDefImpl accessor = eOAR.getAccessor();
          AttributeDefImpl[] attrs;
          if (accessor != null) {
              attrs = accessor.getAttributeDefImpls();
              for (int j = 0; j < attrs.length; j++) {
                  ViewAttributeDefImpl vattr =
                      vSrc.findViewAttrDefByEntityAttrName(attrs[j].getName(), attrs[j]);
                  // Collects the source view attributes that back the accessor's attributes, each
                  // only once.
                  if (vattr != null && !refAttrs.contains(vattr)) {
                      refAttrs.add(vattr);
                  }
              }
          }
        }
      }

      // One-shot: with the temporary list gone, later calls do nothing. A definition that never
      // had associations keeps mEORefAttrs null, so getEntityReferenceAttributes can return null.
      this.mTempEntityAssocs.clear();
      this.mTempEntityAssocs = null;
      this.mEORefAttrs =
  (ViewAttributeDefImpl[])refAttrs.toArray(new ViewAttributeDefImpl[refAttrs.size()]);
    }
  }

  /**
   * Gets True if the query defined by this viewdefimpl is hand coded SQL.
   * @return true if it is.
   */
  public boolean isFullSql() {
    return mFullSql;
  };

  /**
   * Sets True if the query defined by this viewdefimpl is hand coded SQL.
   */
  public void setFullSql(boolean fullSql) {
    mFullSql = fullSql;
  }

  /**
   * checks whether the attribute is one of the given attribute defs
   * @param attr the attribute
   * @param rdefs the attribute defs
   * @return true if found.
   */
  private boolean isForeignKey(AttributeDefImpl attr, AttributeDefImpl[] rdefs) {
    for (int i = 0; i < rdefs.length; i++) {
      if (rdefs[i] == attr) {
        return true;
      };
    };

    return false;
  }

  /**
   * called when the definition is being set for a ComponentObject.  Does
   * nothing for view definitions.
   *
   * @param impl
   */
  void setDefForComponent(ComponentObjectImpl impl) {
  }

  /**
   * used to determine whether the item represented by this ComponentDef
   * was built at "run-time" by calling "create" or is physically represented
   * in the cpn file.
   */
  protected boolean isDynamic() {
    // A definition without a parent also counts as dynamic.
    return super.isDynamic() || getParent() == null;
  }

  /**
   * removes a dynamic definition from its package.
   * @param impl component
   */
  void unsetDefForComponent(ComponentObjectImpl impl) {
    if (super.isDynamic()) {
        getPackageDef().removeChild(this, "ViewObject");
    }
  }

  /**
   * finds the view link impl from the mViewLinkAccessors hash table.
   * @param attrDef the view attribute definition associated with the link.
   * @return the link, null if not found.
   */
  ViewLinkDefImpl findViewLinkDefImpl(ViewAttributeDefImpl attrDef) {
    return (ViewLinkDefImpl)mViewLinkAccessors.get(attrDef.getName());
  }

  /**
   * Finds the indexes of the view attributes for the given entity def.
   * @param eo EntityDefImpl to use as a key.
   * @return the attribute indexes.
   */
  int[] viewAttrsForEntityDef(EntityDefImpl eo) {
    // Valid only after resolveAttrs has turned the values into int[]. An entity def with no view
    // attributes gives null.
    return (int[]) mEDefToVOAttrsMap.get(eo);
  }

  /**
   * Finds the indexes of the view attributes for the given entity attribute.
   * @param attr AttributeDefImpl to use as a key.
   * @return the attribute indexes.
   */
  int[] viewAttrsForEntityAttr(AttributeDefImpl attr) {
    return (int[]) mEAttrToVOAttrsMap.get(attr);
  }

  /**
   * Gets the passivation setting of this object.
   * @return true if passivation is enabled.
   */
  public final boolean isPassivationEnabled() {
    return mPassivate != PASSIVATE_DISABLED;
  }

  /**
   * Internal method if individual transient attributes should be passivated
   * @return true if transient attributes are passivated too.
   */
  final boolean isPassivateTransients() {
    return mPassivate == PASSIVATE_TRANISENTS_TOO;
  }

  /**
   * Determines whether fetch ahead is used for this VO
   */
  boolean isFetchAhead() {
    return this.mFetchAhead;
  }

  /**
   * Sets the fetch ahead flag for this VO.
   * @param fetchAhead
   */
  void setFetchAhead(boolean fetchAhead) {
    this.mFetchAhead = fetchAhead;
  }

  /** Hook for extended definition objects to override to load custom def
   * information from the XML. */
  protected void loadCustomDef(DefElementImpl element) throws PersistenceException {
    ;
  }

  /**
   * Returns True if the query defined by this viewdefimpl is hand coded SQL
   * or has the select clause set.
   */
  public boolean hasQuery() {
    // Only full SQL text or a non-empty select clause counts; a from or where clause alone does
    // not.
    if (((mQueryStr != null) && (mQueryStr.length() > 0)) ||
        ((mSelect != null) && (mSelect.length() > 0))) {
      return true;
    } else
    return false;
  };

  /**
   * used to get the XML row element for this Definition.  It allows the user to override the row element name.
   * @return String the row element tag
   */
  public String getXMLRowElementTag() {
    String xmlel = (String)getProperty("XML_ROW_ELEMENT");

    // Without the property the tag is the name plus "Row", e.g. "EmpView" gives "EmpViewRow".
    return (xmlel != null) ? xmlel : (getName() + "Row");
  }

  /**
   * used to get the XML view object element for this Definition.  It allows the user to override the element name.
   * @return String the view definition element tag
   */
  public String getXMLElementTag() {
    String xmlel = (String)getProperty("XML_ELEMENT");

    return (xmlel != null) ? xmlel : getName();
  }

  public int getIterMode() {
    return mIterMode;
  }

  public void setIterMode(int iterMode) {
    mIterMode = iterMode;
  }

  public String getEJBHomeJNDIName() {
    return mEJBHomeJNDIName;
  }

  public String getEJBAppProviderURL() {
    return mEJBAppProviderURL;
  }

  public boolean isFinderView() {
    return mIsFinderView;
  }

  void lookupEJBHome() {
    if (mEJBHomeJNDIName != null) {
      try {
        InitialContext initCtx = new InitialContext();
        // The JNDI name is looked up under "java:comp/env/ejb/", e.g. "Foo" as
        // "java:comp/env/ejb/Foo". A NamingException becomes JboException.
        Object objref = initCtx.lookup("java:comp/env/ejb/" + mEJBHomeJNDIName);
        mEJBHome = objref;
      } catch (NamingException nex) {
        throw new JboException(nex);
      }
    }
  }

  public Object getEJBHome() {
    return mEJBHome;
  }

};
