/*
 * Describes one attribute of a view object, usually backed by an underlying attribute definition
 * (mAttrDesc) that it falls back to. Constructors derive the attribute kind and SQL type from that
 * backing definition and register the view object, or else the row definition, as parent. Reads go
 * through get, which follows a view link for association-kind attributes and otherwise reads the
 * row by index. The index, query column expression, join-FK status and association references are
 * computed on first use and cached in fields. Properties, message-bundle strings and hints put
 * view-level values ahead of the backing attribute's values.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.common.JboNameUtil;

public class ViewAttributeDefImpl extends AttributeDefImpl {

  /**
   * Backing attribute definition; null for transient and column-only attributes, whose kind and
   * type then come from constructor arguments.
   */
  protected AttributeDefImpl mAttrDesc;

  protected String mAlias = null; // The column alias name in the VO result set.
  // May be equal to mColumnName.

  protected String mGetterName = null;

  protected String mSetterName = null;

  /**
   * Also serves as the cache for getColumnNameForQuery; null means the expression has not been
   * built yet.
   */
  protected String mBindVar = null; // The column expression used in queries.

  protected ViewObjectImpl mVO = null;

  // The owner view object. Needed for pass by ref
  // columns

  protected ArrayList mAssocEntityRefs = null;
  /**
   * Set once getEntityAssociationReferences has run with a row definition, so a null
   * mAssocEntityRefs afterwards is a cached result.
   */
  protected boolean mAssocEntityRefsInited = false;

  /**
   * When true, isPassivatableTransientAttribute returns true for kinds 1, 3 and 4 without
   * consulting properties.
   */
  boolean mPassivate = false;

  // -1: not yet computed, 0: false, 1: true
  private int /* boolean */mIsJoinFK = -1;

  /**
   * Chooses which side of the view link get uses.
   */
  private boolean mReverseAccessor = false;

  /**
   * -1 until set through setVLAccResultIndex.
   */
  private int mVLAccResultIndex = -1;

  /**
   * Leaves the index at -1 so getIndex resolves it, which needs mDef to be set before getIndex is
   * called.
   */
  public ViewAttributeDefImpl() {
    mIndex = -1;
    mDef = null;
  }

  ViewAttributeDefImpl(String attrName, String alias, AttributeDefImpl desc, int index, byte attrLoad,
                       Class javaType, boolean discrCol, Object defaultValue, RowDef def, ViewObjectImpl vo) {
    // The name is interned; getHintsFromResource compares names with !=, which treats equal names
    // as the same only when both are the same String instance.
    setName(attrName.intern());

    mDef = def;

    mAttrDesc = desc;

    if (mAttrDesc != null) {
      // Called before the assignments below, so the alias, index, load, default, Java type and SQL
      // type set here take precedence over whatever copyAttribute sets.
      copyAttribute(mAttrDesc);
    }

    mAlias = alias;
    mIndex = index;
    mAttrLoad = attrLoad;
    mDiscrColumn = discrCol;
    mDefaultValue = convertToJava(defaultValue);
    mJavaType = javaType;
    mVO = vo;

    if (mAttrDesc != null) {
      mType = mAttrDesc.getSQLType();

      if (mAttrDesc instanceof AssociationDefImpl) {
        // An association attribute gets kind 2 when its Java type is Row or implements it, and
        // kind 6 otherwise.
        mKind = rowClass.isAssignableFrom(javaType) ? (byte)2 : (byte)6;
      } else {
        // A backing kind of 3 maps to 5; every other backing kind maps to 0.
        mKind = mAttrDesc.getAttributeKind() == 3 ? (byte)5 : (byte)0;
      }
    } else {
      mType = java.sql.Types.VARCHAR;
      mKind = 3; // This is transient, without getter or
      // setter
    }

    // Fetch-ahead is switched off for the whole view definition as soon as one attribute of kind
    // 0, 1 or 5 has a stream SQL type. The check uses the kind derived above, before the
    // delegating constructors overwrite it.
    if ((mKind == 0 || mKind == 1 || mKind == 5) && ((ViewDefImpl)mDef).isFetchAhead()
        && getSQLBuilder().isStreamType(mType)) {
      ((ViewDefImpl)mDef).setFetchAhead(false);
    }

    setParent(mVO != null ? (oracle.jbo.common.NamedObjectImpl)mVO : mDef);
  }

  ViewAttributeDefImpl(String attrName, String alias, AttributeDefImpl desc, int index, byte kind, boolean discrCol,
                       Object defaultValue, String getterName, String setterName, RowDef def, ViewObjectImpl vo)
    throws ClassNotFoundException {
    // Delegates with a load of 0 and, without a backing definition, java.lang.Object as the Java
    // type; the kind the delegate derives is then replaced by the explicit kind argument.
    this(attrName, alias, desc, index, (byte)0, desc != null ? desc.getJavaType() : Class
      .forName("java.lang.Object"), discrCol, defaultValue, def, vo);
    mKind = kind;

    mGetterName = getterName;
    mSetterName = setterName;

    mDef = def;
    mVO = vo;

    setParent(mVO != null ? (oracle.jbo.common.NamedObjectImpl)mVO : mDef);
  }

  ViewAttributeDefImpl(String colName, int index, byte attrKind, int sqlKind, Class javaKind, boolean discrCol,
                       Object defaultValue, RowDef def, ViewObjectImpl vo) {
    // Delegates with no alias and no backing definition, so the delegate picks VARCHAR and kind 3;
    // the explicit kind, SQL type and column name then replace those.
    this(colName, null, null, index, (byte)0, javaKind, discrCol, defaultValue, def, vo);

    mKind = attrKind;

    mType = sqlKind;

    mGetterName = null;
    mSetterName = null;

    mColumnName = colName;

    mDef = def;
    mVO = vo;

    setParent(mVO != null ? (oracle.jbo.common.NamedObjectImpl)mVO : mDef);
  }

  EntityReference getEntityReference() {
    // Any parent other than an EntityReference gives null, and the callers shown here then skip
    // the entity prefix or entity lookup.
    return (mParent instanceof EntityReference) ? (EntityReference)mParent : null;
  }

  AttributeDefImpl getAttributeDefImpl() {
    return mAttrDesc;
  }

  public ViewDefImpl getViewDef() {
    ViewDefImpl vdef = null;

    vdef = (ViewDefImpl)getDef();

    if (vdef == null) {
      // no definition of its own: fall back to the owning view object's
      if (mVO == null) {
        return null;
      }
      vdef = mVO.getViewDef();
    }

    return vdef;
  }

  public ViewDefImpl getOtherViewDef() {
    ViewLinkDefImpl ldef = findViewLinkDefImpl();

    if (ldef != null) {
      return (ViewDefImpl)ldef.getDestinationOwner();
    }

    return null;
  }

  public ViewLinkDefImpl findViewLinkDefImpl() {
    ViewDefImpl def = getViewDef();
    // The view definition's own links are searched first, then the view object's runtime links;
    // getViewDef must not return null here.
    ViewLinkDefImpl ldef = def.findViewLinkDefImpl(this);

    if (ldef == null && mVO != null) {
      ViewLinkImpl l = mVO.findViewLink(this);

      if (l != null) {
        ldef = l.getViewLinkDef();
      }
    }

    if (ldef != null) {
      return ldef;
    }

    return null;
  }

  boolean isReverseAccessor() {
    return mReverseAccessor;
  }

  void setReverseAccessor(boolean reverseAccessor) {
    mReverseAccessor = reverseAccessor;
  }

  Object get(Row row) {

    byte kind = getAttributeKind();

    // Kinds 2 and 6, which the first constructor gives association-backed attributes, follow a
    // view link when the row is a view row. Otherwise the value is read by index, and the cast
    // there assumes a ViewRowImpl.
    if ((kind == 2 || kind == 6) && row instanceof ViewRowImpl) {
      ViewLinkDefImpl vldef = findViewLinkDefImpl();

      if (vldef != null) {
        ViewObjectImpl vo;
        ViewDefImpl def;
        AttributeDefImpl[] sattrs;
        Object localKey = null;
        Object refKey = null;
        vo = (ViewObjectImpl)((ViewRowImpl)row).getViewObject();

        // A reverse accessor uses the link's source view definition and its other-side attributes;
        // a forward one uses the destination definition and the link's own attributes.
        if (mReverseAccessor) {
          def = (ViewDefImpl)vldef.getSourceOwner();
          sattrs = vldef.getOtherAttributeDefImpls();
        } else {
          def = (ViewDefImpl)vldef.getDestinationOwner();
          sattrs = vldef.getAttributeDefImpls();
        }

        // if the association comes from an entity object, read through the
        // entity referenced by the first link attribute

        if (mAttrDesc.getDef() instanceof EntityDefImpl && (sattrs != null && sattrs.length > 0)) {
          EntityReference er;

          er = ((ViewAttributeDefImpl)sattrs[0]).getEntityReference();

          if (er != null) {
            // If the view row holds no entity for that reference, the view row itself is passed
            // on.
            Row ent = ((ViewRowImpl)row).getEntity(er);

            if (ent != null) {
              row = ent;
            }
          }
        }

        // Navigation is delegated to the association definition, so mAttrDesc must be an
        // AssociationDefImpl for these kinds.
        return ((AssociationDefImpl)mAttrDesc).get(row, vo, def, vldef, null, mReverseAccessor, kind);
      }
    } else {
      return ((ViewRowImpl)row).getAttributeInternal(getIndex());
    }

    // Reached only when an association-kind attribute on a view row has no view link definition.
    return null;
  }

  void set(Row row, Object value) {
    ((ViewRowImpl)row).setAttributeValue(getIndex(), value);
  }

  /**
   * An entity row is its own instance. A view row is resolved through this attribute's entity
   * reference to its slot in the row's entity array. Any other row, or a view row without a
   * reference, yields null.
   */
  EntityImpl getEntityInstance(Row row) {
    if (row instanceof EntityImpl) {
      return (EntityImpl)row;
    } else if (row instanceof ViewRowImpl) {
      ViewDefImpl def = ((ViewRowImpl)row).getViewDef();
      EntityReference er = getEntityReference();

      if (er != null) {
        int index = def.getEntityIndex(er);
        return ((ViewRowImpl)row).getEntities()[index];
      }
    }

    return null;
  }

  public DefObject getReferenceAttribute() {
    return mAttrDesc;
  }

  /**
   * Only kinds 1, 3 and 4 can qualify. For those, a view object that asks to passivate view
   * attributes wins outright; then mPassivate of true; failing that the PASSIVATE_TRANSIENT_VALUE
   * property decides. For example, a property of "FALSE" or none gives false, and "true" gives
   * true unless the XML tag is #hide.
   */
  boolean isPassivatableTransientAttribute(ViewObjectImpl vo) {
    if (mKind != 1 && mKind != 3 && mKind != 4) {
      return false;
    } else {
      if (vo != null && vo.checkPassivateViewAttributes()) {
        return true;
      }
      if (!mPassivate) {
        // passivate only when explicitly requested through the
        // PASSIVATE_TRANSIENT_VALUE property and not hidden
        String passivateProp = (String)getProperty("PASSIVATE_TRANSIENT_VALUE");
        return !getXMLElementTag().equals("#hide") && passivateProp != null
          && !passivateProp.equalsIgnoreCase("false");
      } else {
        return mPassivate;
      }
    }
  }

  public int getIndex() {
    // Perf, optimal default state, index set
    // when name resolution is performed.
    if (mIndex == -1) {
      AttributeDefImpl defs[] = ((ViewDefImpl)mDef).getAttributeDefImpls();

      // When nothing matches, mIndex stays -1 and the scan repeats on every call.
      for (int i = 0; i < defs.length; i++) {
        if (defs[i] == this) {
          mIndex = i;
        }
      }
    }

    return mIndex;
  }

  boolean isFromReference() {
    EntityReference ref = getEntityReference();
    return ref != null ? ref.isReference() : false;
  }

  /**
   * Looks up get<Name> and set<Name> on the user class, the setter taking mJavaType.
   * mResolveAccessors is set before the lookups, so it stays true even when one fails; any
   * failure, including ClassNotFoundException, is rethrown unwrapped.
   */
  void initAccessors(Class userVoClass) {
    try {
      mResolveAccessors = true;
      mReadMethod = JboNameUtil.findMethod(userVoClass, "get" + mName, new Class[] {}, Class
        .forName("oracle.jbo.server.ViewRowImpl"));
      mWriteMethod = JboNameUtil.findMethod(userVoClass, "set" + mName, new Class[] { mJavaType }, Class
        .forName("oracle.jbo.server.ViewRowImpl"));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getAliasName() {
    return (mAlias == null) ? getColumnName() : mAlias;
  }

  void setAliasName(String alias) {
    mAlias = alias;
  }

  public boolean isDiscrColumn() {
    boolean discr = super.isDiscrColumn();

    if (!discr && mAttrDesc != null) {
      // If this is the discriminator column we will need this isDiscrCol flag
      // set on
      // the view attributes too!
      discr = mAttrDesc.isDiscrColumn();
    }

    return discr;
  }

  public String getColumnNameForQuery() {
    // Built once and cached. With no row definition or no column name it returns null without
    // caching, so the next call tries again.
    if (mBindVar == null) {
      if (mDef == null)
        return null;

      StringBuffer alias = new StringBuffer();

      // Full-SQL definitions use the alias alone; otherwise the column is qualified by its entity
      // reference name. For example, column SAL under reference Emp gives Emp.SAL, and the column
      // name REF gives REF(Emp), which needs a non-null reference.
      if (((ViewDefImpl)mDef).isFullSql()) {
        alias.append(getAliasName());
      } else {
        String expr = getColumnName();

        if (expr == null)
          return null;

        EntityReference ref = getEntityReference();

        if (expr.equals("REF")) {
          alias.append("REF(").append(ref.getName()).append(")");
        } else {

          if (ref != null) {
            alias.append(ref.getName()).append(".");
          }

          alias.append(expr);
        }
      }

      mBindVar = alias.toString();
    }

    return mBindVar;
  }

  // return the custom properties from VOs AttributeDef.
  @Override
  public HashMap getPropertiesMap() {
    // The backing attribute's map is the base and view-level mProperties entries are written over
    // it, so a key present in both takes the view value. With no backing map, only the inherited
    // map is returned.
    HashMap propMap = null;

    if (getAttributeDefImpl() != null)
      propMap = getAttributeDefImpl().getPropertiesMap();

    // first get entity def custom properties if there are any
    // propMap will be null if there are no props.
    if (propMap == null)
      propMap = super.getPropertiesMap();
    else {
      if (mProperties == null)
        return propMap; // no vo property map needs to be appended

      // To change properties set on view layer entity attribute, we first need
      // to get the earlier values, and change the values
      Iterator deKeys = mProperties.keySet().iterator();
      Object currKey;

      while (deKeys.hasNext()) {
        currKey = deKeys.next();
        propMap.put(currKey, mProperties.get(currKey));
      }
    }

    return propMap;
  }

  public EntityDefImpl getEntityDef() {
    return (mAttrDesc != null) ? mAttrDesc.getEntityDef() : null;
  }

  /**
   * Cached tri-state: the first call sets 0, then 1 if any association reference's other end is a
   * reference entity; later calls only read the cache.
   */
  boolean isJoinFK() {
    if (mIsJoinFK == -1) {
      mIsJoinFK = 0;
      ArrayList alist = getEntityAssociationReferences();
      if (alist != null) {
        if (alist.size() > 0) {
          EntityAssociationReference eaRef;
          for (int i = 0; i < alist.size(); i++) {
            eaRef = (EntityAssociationReference)alist.get(i);
            EntityReference otherEntityRef = eaRef.getOtherEntityReference();
            if (otherEntityRef.isReference()) {
              // this means "other" end may contain FKAttribute
              mIsJoinFK = 1;
              break;
            }
          }
        }
      }
    }
    return (mIsJoinFK == 1);
  }

  ArrayList getEntityAssociationReferences() {
    // Runs only once a row definition exists. It has the view definition process its entity
    // associations before reading this attribute's references, and marks the work done even
    // without an entity reference, leaving the list null.
    if (!mAssocEntityRefsInited) {
      if (mDef != null) {

        ((ViewDefImpl)mDef).processEntityAssociations();

        mAssocEntityRefsInited = true;

        EntityReference erf = getEntityReference();
        if (erf != null)
          mAssocEntityRefs = erf.findEntityAssociationReferences(this);

      }

    }

    return mAssocEntityRefs;

  }

  String getStringFromMessageBundle(String key, LocaleContext context) {
    // VO attribute gets precedence over EO attribute
    String str = super.getStringFromMessageBundle(key, context);
    if (str == null) {
      if (mAttrDesc != null) { // try getting it from EO attribute (if it exists)
        str = mAttrDesc.getStringFromMessageBundle(key, context);
      }
    }
    return str;
  }

  /**
   * Overridden from AttributeDefImpl so that appropriate hints are returned for VOs, based on their EO's corresponding
   * attributes (if any).
   */
  public HashMap getHintsFromResource(LocaleContext lc) {
    // VO hints are loaded only when the view definition has a message bundle class; a null view
    // definition gives null.
    HashMap voHints = null;
    ViewDefImpl vod = getViewDef();
    if (vod != null) {
      Class messageBundle = vod.getMessageBundleClass(); // get the message bundle for the VO
      if (messageBundle != null) {
        voHints = loadAllResForAttr(messageBundle.getName(), lc);
      }
      HashMap eoHints = (mAttrDesc != null) ? mAttrDesc.getHintsFromResource(lc) : null;
      if (eoHints != null) {
        String eoName = mAttrDesc.getName();
        String voName = getName();
        // EO keys that start with the EO attribute name are also copied under the VO name. With EO
        // name Sal and VO name Salary, key Sal_LABEL is added as Salary_LABEL, and the original
        // key is kept.
        if (eoName != voName) { // if names are same, we dont need to register same key multiple times
          // Iterating a copy lets new keys go into eoHints during the loop without disturbing the
          // iteration.
          HashMap origEoHints = (HashMap)eoHints.clone();
          Iterator eoKeys = origEoHints.keySet().iterator();
          String currKey = null;
          int eoNameLength = eoName.length();
          String newKey = null;
          while (eoKeys.hasNext()) {
            currKey = (String)eoKeys.next();
            int indexOfEoName = currKey.indexOf(eoName);
            if (indexOfEoName == 0) { // the key starts from EO name
              newKey = voName + currKey.substring(eoNameLength);
              eoHints.put(newKey, origEoHints.get(currKey));
            }
          }
        }
        // VO hints go in last, so they override EO hints for the same key; the result is the map
        // returned by the backing attribute, modified in place.
        if (voHints != null) {
          eoHints.putAll(voHints);
        }
        voHints = eoHints;
      }
    }
    return voHints;
  }

  int getVLAccResultIndex() {
    return mVLAccResultIndex;
  }

  void setVLAccResultIndex(int vlAccResultIndex) {
    mVLAccResultIndex = vlAccResultIndex;
  }

  // rethrows any throwable unchanged, without wrapping checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

  /**
   * The Row interface, looked up once at class load and used by the first constructor to choose
   * between kinds 2 and 6.
   */
  static Class rowClass;

  static {
    try {
      rowClass = Class.forName("oracle.jbo.Row");
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

}
