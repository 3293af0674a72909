/*
 * Implements an accessor attribute that navigates from a row to its related rows through an entity
 * association or, in the local subclass, a view link. Definitions are built from XML, and the
 * association is looked up by name on first use, which also fixes which end is this end and which
 * is the other. Reading the accessor finds or creates an internal view object in the row's
 * transaction application module, configures it once, then binds the source row's attribute values
 * to a new row set and returns the set or its first row. Writing copies the assigned entity's end
 * attributes into the row, and getContainer finds the owning entity by primary key or falls back
 * to the same read path.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.Key;
import oracle.jbo.PersistenceException;
import oracle.jbo.ReadOnlyAttrException;
import oracle.jbo.Row;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.domain.NullValue;
import oracle.jbo.mom.xml.DefElementImpl;

public class AssociationDefImpl extends AttributeDefImpl
{
  /**
   * Set directly by setAssociation or resolved lazily from mTempAssocClassName; most lookups
   * return null while it is still null.
   */
  protected Association mAssociation;
  private String mEndName;  // the end name of the associated entity 
  private String mOtherEndName;  // the end name of this entity
  // Name of the entity association, resolved on first use.
  private String mTempAssocClassName              = null;
  /**
   * Only stored and read back here; nothing in this class branches on it.
   */
  private boolean mReverseAccessor = false;
  /**
   * When set, overrides the derived view object name used to cache the internal association view
   * object.
   */
  String mAssociationVOName = null;
  /**
   * Cached mapping from destination primary-key position to position in the other end's
   * attributes; null until getContainer first computes it, and an empty array when both orders
   * already match.
   */
  int[] mPKOrderArray = null;
  static Class resultClass;
  static Class boClass;
  /**
   * Resolves the row and row-iterator interfaces by name once; any failure is rethrown unchanged
   * and so aborts class initialization.
   */
  static
  {
    try
    {
      resultClass = Class.forName("oracle.jbo.RowIterator");
      boClass = Class.forName("oracle.jbo.Row");
    }

    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }
  
  AssociationDefImpl( String pName, RowDef pDef, Class pRetClass)
  { 
    // The kind byte passed up is 2 when pRetClass is Row-compatible and 6 otherwise; get later
    // treats 6 as "return the row set" and other kinds as "return the first row".
    super( pName, pName, pDef, null, (byte)0, false, false, false, false, false, (byte)0, -1, -1, boClass.isAssignableFrom(pRetClass)?
            (byte)2:(byte)6, pRetClass,null);
  }
  
  AssociationDefImpl( String pName, RowDef pDef, String pTempAssocClassName, 
                      String pOtherEndName, Class pRetClass, 
                      int pAttrIndex, byte pUpdateable)
  { 
    super( pName, pName, pDef, null, pUpdateable, false, false, false, false, false, (byte)0, pAttrIndex, -1,
           boClass.isAssignableFrom(pRetClass)?(byte)2:(byte)6, pRetClass, null);
    mTempAssocClassName = pTempAssocClassName;
    // Only the last segment of a dotted name is kept, so it can be compared with plain end names
    // in resolveEntityAssociation.
    mOtherEndName = JboNameUtil.getLastPartOfName(pOtherEndName);
  }
  
  /**
   * Set the association component.
   */
  public void setAssociation(Association pAssociation)
  {
    mAssociation = pAssociation;
  }

  /**
   * Get associated entity association component.
   */
  public EntityAssociation getEntityAssociation()
  {
    // Resolving first ensures a lazily named association is loaded before the type test; a
    // view-link-backed association yields null here.
    resolveEntityAssociation();
    return (mAssociation instanceof EntityAssociation) ?
           (EntityAssociation)mAssociation : null;
  }

  boolean isReverseAccessor()
  {
    return mReverseAccessor;
  }

  void setReverseAccessor(boolean pRevAccessor)
  {
    mReverseAccessor = pRevAccessor;
  }

  /**
   * Get the value of the associated entity accessor.
   */
  Object get(Row pRow)
  {
    // All extras are null and the kind is -1, so the entity path is taken and the kind falls back
    // to the accessor's own.
    return get(pRow, null, null, null, null, false, (byte)-1);
  }

  /**
   * Get the value of the associated entity accessor.
   */
  Object get(Row pRow, ViewObjectImpl pSourceVO, ViewDefImpl pDstDef, 
             ViewLinkDefImpl pViewLinkDef, Object[] pParams, 
             boolean pChangedViewCriteria, byte pKind)
  {
    Object lResult = null;
    EntityRowSetImpl lEntityRSE = null;
    // The view object is cached per transaction application module, so rows in other transactions
    // get their own copy.
    ApplicationModuleImpl lApplicationModule = ((RowImpl)pRow).getDBTransactionImpl().getTxnApplicationModuleImpl();

    String lAssociationVOName = getAssociationVOName(pDstDef);
    EntityAssociation lAssociation = getEntityAssociation();
    ViewObjectImpl lAssociationVO = (ViewObjectImpl)lApplicationModule.findViewObject(lAssociationVOName);
    // Configuration below runs only when the view object is first created; later calls reuse its
    // where clause and attributes and only build a new row set.
    if (lAssociationVO == null)
    {
      if (pDstDef != null)
      {
        lAssociationVO = (ViewObjectImpl)lApplicationModule.createViewObject(lAssociationVOName, pDstDef);
        lAssociationVO.setInternal(true);
      }
      else
      {
        // With no destination view def and no entity association there is nothing to query, so the
        // accessor yields null.
        if (lAssociation == null) return null;
        AssociationEnd lDstEnd = lAssociation.findEndByName(mOtherEndName);
        // The query is built from the other end's owner entity and that end's select and from
        // clauses.
        lAssociationVO = (ViewObjectImpl)lApplicationModule.createViewObjectFromQueryClauses(lAssociationVOName,
            ((EntityDefImpl)lDstEnd.getOwner()).getFullName(),
            lDstEnd.getAssociationSelect(), lDstEnd.getAssociationFrom(), null, null);
        lAssociationVO.setInternal(true);
        lAssociationVO.getViewDef().setDefaultVO(true);
      }

      AssociationEnd lOtherEnd = getOtherAssociationEnd();
      if (lAssociation != null && lOtherEnd != null && lOtherEnd.suppressEvent())
      {
        // If the associated entity object should not listen to created/deleted/modified
        // entity events then set the listen to entity event flag in the associationVO to false.
        lAssociationVO.setListenToEntityEvents(false);
      }

      boolean lEquals = false;
      // Read before any changes; the view object is flagged consistent only if it already was and
      // the link is an equality join (always so for plain entity associations).
      boolean lDefultAssociationConsistent = lAssociationVO.isDefaultAssocConsistent();
      if (pViewLinkDef != null)
      {
        lAssociationVO.addViewLinkAttrs(null, pViewLinkDef, pChangedViewCriteria);
        AssociationEnd lEndDef = pViewLinkDef.getSourceEnd();
        // A source end with a database object name needs its own from clause, as with an
        // intersection table.
        if ((lEndDef != null) && (lEndDef.getDBObjectName() != null))
        {
          lAssociationVO.buildFromClause(lEndDef);
        }
        if (pViewLinkDef.isEquiJoin())
        {
          lEquals = true;
        }
      }
      else
      {
        lEquals = true;
        lAssociationVO.addEntityAssocAttrs(this, false);
      }
      lAssociationVO.setAssocAccessorDef(this);
      // The where clause carries the bind positions that getParamValues fills on every call.
      lAssociationVO.setWhereClause(getAssociationClause(pViewLinkDef, pChangedViewCriteria));
      if (lEquals && lDefultAssociationConsistent)
        lAssociationVO.setDefaultAssocConsistent(true);
    }

    // need to add dynamically created attribute to the viewRow 
    if ((pDstDef != null) && (pViewLinkDef != null) && (pSourceVO != null))
    {
      // Runs on every call, not only on creation, so dynamic attributes added later to the source
      // side are also copied.
      addDynamicAttributes(pSourceVO, pViewLinkDef, lAssociationVO);
    }

    ViewRowSetImpl lRowSet = null;
    if (pDstDef == null)
    {
      // The entity path binds the current row's key values directly into an entity row set.
      lEntityRSE = new EntityRowSetImpl(lAssociationVO, this, getParamValues(pRow, pParams));
      lRowSet = lEntityRSE;
    }
    else
    {
      // If the view link destination is a ViewObject, then perform the necessary property
      // settings on the associationVO.
      lRowSet = lAssociationVO.createViewRowSet(null, false);
      // Range size -1 puts no limit on the rows in the range, and passivation is turned off
      // because this set is rebuilt on each access.
      lRowSet.setRangeSize(-1);
      lRowSet.setParamValues(getParamValues(pRow, pParams));
      lRowSet.setStateToPassivate(false);
    }

    // -1 means the caller did not choose, so the accessor's own kind decides.
    if ( pKind == -1 )
      pKind = mKind;
    // kind 6 returns the row set itself, any other kind its first row
    if (6 == pKind)
    {
      lResult  = (pDstDef == null) ? (Object) lEntityRSE : (Object) lRowSet;
      // A forward-only set is refreshed at once so it is populated before it is handed back.
      if (lRowSet.isForwardOnly())
        lRowSet.refresh(true,true);
    }
    else
    {
      // Other kinds return only the first matching row, or whatever first() gives for an empty
      // set.
      lResult = (pDstDef == null) ? lEntityRSE.first() : lRowSet.first();
    }

    return lResult;
  }

  /**
   * Set the value of the associated entity accessor.
   */
  void set(Row pRow, Object pValue)
  {
    if (pRow == null) return;
    EntityAssociation lAssociation = getEntityAssociation();
    AssociationEnd lOtherEnd  = getOtherAssociationEnd();
    // Writing is refused when there is no entity association or the other end's cardinality is -1;
    // a missing other end still allows it.
    if (lAssociation != null &&
        (lOtherEnd == null || lOtherEnd.getCardinality() != -1))
    {
      AttributeDefImpl[] lThisType  = getAttributeDefImpls();
      AttributeDefImpl[] lOtherType = getOtherAttributeDefImpls();
      // Arrays are sized by the other end and indexed pairwise with this end, so both ends must
      // list the same number of attributes in matching order.
      int[] lAttrNums = new int[lOtherType.length];
      Object[] lValues = new Object[lOtherType.length];
      
      for (int i = 0; i < lAttrNums.length; i++)
      {
        lAttrNums[i] = lThisType[i].getIndex();
        
        // Assigning null clears every linked attribute; otherwise each value is read from the
        // assigned entity at the paired attribute's index.
        lValues[i] = (pValue!=null) ? ((EntityImpl)pValue).getAttribute(lOtherType[i].getIndex())
                            : null;
      }
      ((EntityImpl)pRow).setAttributeValues(lAttrNums, lValues);
    }
    else
    {
      Class lBundle;
      try
      {
        // The message bundle is loaded by name; a load failure is rethrown unchanged instead of
        // the read-only error.
        lBundle = Class.forName("oracle.jbo.CSMessageBundle");
      }
      catch (Throwable t)
      {
        throw rethrow(t);
      }
      throw new ReadOnlyAttrException(125, lBundle, "27001", getDef().getFullName(), mName);
    }
  }

  
  void setAssociationVOName(String pAssociationVOName)
  {
    mAssociationVOName = pAssociationVOName;
  }

  String getAssociationVOName(ViewDefImpl pViewDef)
  {
    // Resolving first lets the association name take part in the derived name below.
    resolveEntityAssociation();
    if (mAssociationVOName != null)
    {
        return mAssociationVOName;
    }
    else
    {
      StringBuffer lName = new StringBuffer(100);
      // Keeps the text after the last dot; with no dot, lastIndexOf gives -1 and the whole name is
      // kept. Example: accessor "model.Emp.Dept", association "EmpDeptAssoc", view def "DeptView"
      // gives "Dept_EmpDeptAssoc_DeptView".
      lName.append(getName().substring(getName().lastIndexOf('.')+1));
      
      if (mAssociation!=null)
        lName.append("_").append(mAssociation.getName());
      if (pViewDef != null)
        lName.append("_").append(pViewDef.getName());
      
      return lName.toString(); 
    } 
  }
  
  /**
   * Get the declaring association component.
   */
  Association getAssociation()
  {
    return mAssociation;
  }

  /**
   * Return the associated entity association end.
   */
  public AssociationEnd getAssociationEnd()
  {
    EntityAssociation lAssoc = getEntityAssociation();
    // Looks up this end by its stored name; null when no entity association is available.
    return (lAssoc!=null)?lAssoc.findEndByName(mEndName):null;
  }

  /**
   * Return the other end of the entity association.
   */
  public AssociationEnd getOtherAssociationEnd()
  {
    EntityAssociation lAssoc = getEntityAssociation();
    return (lAssoc!=null)?lAssoc.findEndByName(mOtherEndName):null;
  }

  /**
    @return Object[] The attribute values in the master row indicated by the
                     AssociationDef.  If one of the attributes is null, the
                     "new NullValue()" is used instead, so these can be
                     used in prepared statements.
   */
  Object[] getParamValues(Row pRow, Object[] pParamValues)
  {
    ArrayList lParameters = new ArrayList();
    AttributeDefImpl[] lAttrDefs = getAttributeDefImpls();
    for (int i=0; i < lAttrDefs.length; i++)
    {
      // Values are read from the source row by each end attribute's index, in end order, matching
      // the bind order of the where clause.
      Object lValue = pRow.getAttribute(lAttrDefs[i].getIndex());
      if (lValue == null)
        lParameters.add(new NullValue(lAttrDefs[i].getSQLType()));
      else
        lParameters.add(lValue);
    }

    return lParameters.toArray();
  }

  /**
   * Get top container to lock
   * @param pDstObj dst obj
   * @return the top container entity object if it is lock top container
   */
  Object getContainerToLock(EntityImpl pDstObj)
  {
    EntityAssociation lEntityAssociation = getEntityAssociation();
    // Only a source end flagged to lock its top container leads to a lookup; otherwise there is
    // nothing to lock.
    if (lEntityAssociation != null && lEntityAssociation.getSourceEnd().isLockTopContainer())
    {
      return getContainer(pDstObj);
    }
    return null;
  }

  /**
   * Get the container of the specified obj.
   */
  Object getContainer(EntityImpl pDstObj)
  {
    // if there is no container return null
    if (!hasContainer()) return null;

    // only convert the attrs to the container type and use findByPK on the ED
    AssociationEnd lDstEnd = getOtherAssociationEnd();
    // When the other end is made of primary keys, the container can be found by key without
    // running a query.
    if (lDstEnd != null && lDstEnd.isPrimaryKeys())
    {
      EntityDefImpl lDstED = (EntityDefImpl)getEntityAssociation().findEndOwnerByName(mOtherEndName);
      AttributeDefImpl[] lRef = getOtherAttributeDefImpls();
      AttributeDefImpl[] lId  = getAttributeDefImpls();
      Object[] lKeyValue = new Object[lId.length];
      int lLength = lRef.length;
      // Computed once per accessor and reused. Example: primary keys [A,B] and end attributes
      // [B,A] give mPKOrderArray [1,0]; if the orders match, every entry equals its position and
      // an empty array is stored instead.
      if (mPKOrderArray == null)
      {
        boolean lUpdatePKArray = false;
        AttributeDefImpl[] lPrimaryKeys = lDstED.getPrimaryKeys();
        int[] lPKOrderArray = new int[lLength];
        for (int i = 0; i < lLength; i++)
        {
          // Compared by identity, so the end must reference the same attribute definition objects
          // as the entity's key list.
          if (lPrimaryKeys[i] != lRef[i])
          {
            lUpdatePKArray = true;
            for (int j = 0; j < lLength; j++)
            {
              if (lPrimaryKeys[i] == lRef[j])
              {
                lPKOrderArray[i] = j;
                break;
              }
            }
          }
          else
          {
            lPKOrderArray[i] = i;
          }
        }
        mPKOrderArray = (lUpdatePKArray)?lPKOrderArray: new int[0];
      }
      int lOldValueIndex = -1;
      // An empty mapping means key order and end order agree, so values are taken position by
      // position.
      if (mPKOrderArray.length == 0)
      {
        for ( int i = 0; i < lLength; i++ )
        {
          Object lAttr = pDstObj.getAttribute(lId[i].mIndex);
          // A null attribute becomes a NullValue of the referenced type so the key still has a
          // typed entry; other values are converted to the referenced attribute's Java type.
          lKeyValue[i] = (lAttr == null)? new NullValue(lRef[i].mType): lRef[i].convertToJava(lAttr);
        }
      }
      else
      {
        for ( int i = 0; i < lLength; i++ )
        {
          lOldValueIndex = mPKOrderArray[i];
          Object lAttr = pDstObj.getAttribute(lId[lOldValueIndex].mIndex);
          // Key position i is filled from end position mPKOrderArray[i]; with [1,0], key entry 0
          // comes from lId[1] converted by lRef[1].
          lKeyValue[i] = (lAttr == null)? new NullValue(lRef[lOldValueIndex].mType): lRef[lOldValueIndex].convertToJava(lAttr);
        }
      }
      // The key values follow the destination entity's primary-key order, as findByPrimaryKey
      // expects.
      return lDstED.findByPrimaryKey(pDstObj.getDBTransactionImpl(), new Key(lKeyValue));
    }

    // if not flattened, we have to use the ViewLink. If we create a VO here the "row"
    // will be an EntityImpl, and the value will be an EntityRowSetImpl.
    return get(pDstObj);
  }

  public boolean hasContainer()
  {
    EntityAssociation lAssoc = getEntityAssociation();
    // Asks the association whether this end has a container; false when no entity association is
    // available.
    return (lAssoc!=null)?lAssoc.hasContainer(mEndName):false;
  }

  /**
   * Return a list of attributes for the associatied entity end.
   */
  AttributeDefImpl[] getAttributeDefImpls()
  {
    // Overridden by the view link subclass, which derives these from the view link instead.
    return mAssociation != null ? mAssociation.getAttributeDefImplsByEndName(mEndName) : null;
  }

  /**
   * Return a list of attributes for the other entity end.
   */
  AttributeDefImpl[] getOtherAttributeDefImpls()
  {
    return mAssociation != null ? mAssociation.getAttributeDefImplsByEndName(mOtherEndName) : null;
  }

  static AttributeDefImpl loadFromXML(DefElementImpl pElem, RowDef pDef, int pIndex) 
                                throws Exception
  {
    String lName              = pElem.readString("Name");
    String lAssociationName   = pElem.readString("Association");
    String lOtherEndName      = pElem.readString("AssociationOtherEnd");
    String lTypeName          = pElem.readString("Type");
    // Updatability is read first but forced to 0 below when the type is the row-iterator
    // interface.
    byte  lUpdatable          = convertUpdateableStringToFlag(pElem.readString("IsUpdateable"));
    String lLastPartName      = JboNameUtil.getLastPartOfName(lTypeName);
    Class lType               = null;

    // A row-iterator accessor returns a set of rows and is never updatable.
    if (lTypeName.equals("oracle.jbo.RowIterator"))
    {
      lType = Class.forName("oracle.jbo.RowIterator");
      lUpdatable = 0;
    }
    else if (lLastPartName.length() == lTypeName.length())
    {
      // An unqualified type name is taken to be in the package of the row class.
      String lEntityContainer = JboNameUtil.getContainerPartOfName(pDef.getRowClass().getName());
      StringBuffer lTypeNameBuffer = new StringBuffer(lEntityContainer);
      lTypeNameBuffer.append(".").append(lLastPartName);
      lTypeName = lTypeNameBuffer.toString();
    }

    if (lType == null)
    {
      try
      {
        // A missing class is reported as CustomClassNotFoundException carrying the resolved name
        // and the original cause.
        lType = JBOClass.forName(lTypeName);
      }
      catch (ClassNotFoundException e)
      {
        throw new CustomClassNotFoundException(lTypeName, e);
      }
    }
    return   new AssociationDefImpl(lName, pDef, lAssociationName, lOtherEndName, 
                                    lType, pIndex, lUpdatable);
  }
  
  static AttributeDefImpl loadViewLinkFromXML(DefElementImpl pElem, RowDef pDef, int pIndex)
  {
    // Local subclass whose accessor is backed by a named view link; no association class name is
    // passed, so resolveEntityAssociation never looks anything up for it.
    class EntityViewLinkDefImpl extends AssociationDefImpl
    {
      ViewLinkDefImpl mViewLinkDef;
      String mVOName = null;

      EntityViewLinkDefImpl(String pName, RowDef pDef, String pVOName, String pOtherEnd, 
                            int pIndex) throws ClassNotFoundException
      {
        super(pName, pDef, (String)null, pOtherEnd, Class.forName("oracle.jbo.RowIterator"), pIndex, (byte)0);
        mVOName = pVOName;
      }
      
      /**
       * Maps each view link attribute to its underlying entity attribute; relies on mViewLinkDef,
       * which get assigns on its first call.
       */
      AttributeDefImpl[] getAttributeDefImpls()
      {
        ViewAttributeDefImpl[] lVDefAttrs = 
          (ViewAttributeDefImpl[])mViewLinkDef.getAttributeDefImpls();
        AttributeDefImpl[] lAttrDefImpls = 
          new AttributeDefImpl[lVDefAttrs.length];

        for (int i = 0; i < lVDefAttrs.length; i++)
        {
          lAttrDefImpls[i] = lVDefAttrs[i].getAttributeDefImpl();
        }

        return lAttrDefImpls;
      }
      
      Object get(Row pRow, ViewObjectImpl pSourceVO, ViewDefImpl pDstDef, ViewLinkDefImpl pViewLinkDef,
                 Object[] pParams, boolean pChangedViewCriteria, byte pKind)
      {
        // The view link is looked up by name on first read and then kept.
        if (mViewLinkDef == null)
        {
          mViewLinkDef = ViewLinkDefImpl.findDefObject(mVOName);
        }
        // The view link's destination view def becomes the destination, so the base get takes its
        // view object path.
        return super.get(pRow, pSourceVO, (ViewDefImpl)mViewLinkDef.getDestinationOwner(), 
                         mViewLinkDef, pParams, pChangedViewCriteria, pKind);
      }

    }

    String lName     = pElem.readString("Name");
    String lVOName   = pElem.readString("ViewLink");
    String lOtherEnd = pElem.readString("ViewLinkOtherEnd");
    EntityViewLinkDefImpl lAssoc = null;

    try
    {
      lAssoc = new EntityViewLinkDefImpl(lName, pDef, lVOName, lOtherEnd, pIndex);
    }
    catch (Throwable t)
    {
      // Class.forName failing for the row-iterator type surfaces here, rethrown unchanged.
      throw rethrow(t);
    }
    return lAssoc;
  }


  protected static void loadFromXML(DefElementImpl pElem, String pFullName,
                                          TempAssocEndDesc pAssocEndDesc)
  {
    try
    {
      pAssocEndDesc.mAssocEndName     = pElem.readString("Name");
      pAssocEndDesc.mCardinality      = pElem.readInt("Cardinality");
      pAssocEndDesc.mOwner            = pElem.readString("Owner");
      pAssocEndDesc.mSource           = pElem.readBoolean("Source");
      pAssocEndDesc.mUpdatable        = convertUpdateableStringToFlag(
                                              pElem.readString("IsUpdateable"));
      pAssocEndDesc.mHasContainer     = pElem.readBoolean("HasOwner");
      pAssocEndDesc.mCascadeDelete    = pElem.readBoolean("CascadeDelete");
      pAssocEndDesc.mLockTopContainer = pElem.readBoolean("LockTopContainer");
      pAssocEndDesc.mSuppressEvent    = pElem.readBoolean("SuppressEvent");
      pAssocEndDesc.mDBObjectName     = pElem.readString("IntersectEntity");
      pAssocEndDesc.mAliasName        = pElem.readString("AliasName");
      pAssocEndDesc.mAttributes       = pElem.readStringArrayList("Attributes");
      pAssocEndDesc.mUpdateHistoryColumn = pElem.readBoolean("UpdateHistoryColumn");

      // An end with no attributes is rejected with a PersistenceException naming the association;
      // it passes through the catch below unchanged.
      if (pAssocEndDesc.mAttributes == null || pAssocEndDesc.mAttributes.size() == 0)
      {
          throw new PersistenceException("26017",
                                           new String[] { pFullName });
      }

      // Intersect attributes are read only when an intersect entity is named, and an empty list is
      // stored as null.
      if (pAssocEndDesc.mDBObjectName != null)
      {
        pAssocEndDesc.mColumns = pElem.readStringArrayList("IntersectAttributes");
        if (pAssocEndDesc.mColumns != null && pAssocEndDesc.mColumns.size() == 0)
          pAssocEndDesc.mColumns = null;
      } 
    }
    catch (Throwable t)
    {
      // Every failure, checked or not, leaves this method as thrown without wrapping.
      throw rethrow(t);
    }
  }

  /**
   * Looks up the entity association by its name on first use and, when the
   * end name is not yet known, sets both end names from the association.
   */
  protected void resolveEntityAssociation()
  {
    // Runs at most once: the temporary name is cleared after the lookup, so later calls return at
    // once.
    if (mTempAssocClassName != null && mAssociation == null)
    {
      mAssociation = EntityAssociation.findEntityAssociation(mTempAssocClassName);
      mTempAssocClassName = null;
      EntityAssociation lEA = (EntityAssociation)mAssociation;
      
      // The entity association has only named ends 'this' or 'other' end. Therefore, base on the
      // presence of a 'null' value for the mEndName, determine if the other end or this end of the
      // entity association should be used.
      if (mEndName == null)  
      {
        // The end whose name matches the loaded other-end name becomes mEndName and the remaining
        // end mOtherEndName; when the source name does not match, the destination is taken as
        // mEndName.
        if (lEA.getSourceName().equals(mOtherEndName))
        {
          setEndName(lEA.getSourceName());
          setOtherEndName(lEA.getDestinationName());
        } 
        else
        {
          setEndName(lEA.getDestinationName());
          setOtherEndName(lEA.getSourceName());
        } 
      }
    }
  }

  protected static AssociationDefImpl resolveReference(String pDefName,
                                                      TempAssocEndDesc pAssocEndDesc)
  {
    try
    {
      // A missing entity definition is reported as a PersistenceException naming it.
      EntityDefImpl lEntityObjectDef = EntityDefImpl.findDefObject(pDefName);
      if (lEntityObjectDef == null)
      {
        throw new PersistenceException("26008",
                                  new String[] { pDefName});
      }
      // The association accessor is the entity attribute named after this end.
      return (AssociationDefImpl)lEntityObjectDef.getAttributeDefImpl(pAssocEndDesc.mAssocEndName);
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }
  
  String getAssociationClause(ViewLinkDefImpl pViewLinkDef, boolean pChangedViewCriteria)
  {
    
    StmtWithBindVars lWhereClauseBindVars;
    if (pViewLinkDef != null)
    {
      // With a view link, the clause comes from the view link itself.
      lWhereClauseBindVars = pViewLinkDef.getAssociationClause(0,
          pChangedViewCriteria);
    }
    else
    {
      // Without a view link, the destination end builds the clause relative to the source end;
      // both end names must already be resolved.
      AssociationEnd lSrcEnd = getEntityAssociation().findEndByName(mEndName);
      AssociationEnd lDstEnd = getEntityAssociation().findEndByName(mOtherEndName);
      lWhereClauseBindVars = lDstEnd.getAssociationWhere(lSrcEnd, 0);
    }
    // Only the statement text is returned.
    return lWhereClauseBindVars.mStmt;
  }

  String getEndName()
  {
    return mEndName;
  }

  void setEndName(String pEndName)
  {
    mEndName = pEndName;
  }

  String getOtherEndName()
  {
    return mOtherEndName;
  }

  void setOtherEndName(String pOtherEndName)
  {
    mOtherEndName = pOtherEndName;
  }
  
  private void addDynamicAttributes(ViewObjectImpl pSourceVO,
      ViewLinkDefImpl pViewLinkDef, ViewObjectImpl pAssociationVO)
  {
    ViewObjectImpl lSourceVO = null;
    EntityAssociation lAssociation = getEntityAssociation(); 
    // In a self-association the source view object is itself the link target; otherwise the
    // destination of the source's matching view link instance is used, and without one nothing is
    // copied.
    if (lAssociation != null && lAssociation.isSelfAssociation())
    {
      lSourceVO = pSourceVO;
    }
    else
    {
      ViewLinkImpl lViewLinkImpl = pSourceVO.findViewLink(pViewLinkDef);
      if (lViewLinkImpl != null)
      {
        lSourceVO = (ViewObjectImpl)lViewLinkImpl.getDestination();
      }
    }
    if (lSourceVO != null && lSourceVO.getDynamicAttributeCount()>0)
    { 
      ViewAttributeDefImpl[] lAttrs = lSourceVO.getViewAttributeDefImpls();
      for (int i = 0; i < lAttrs.length; i++)
      {
        // attribute kind 4 marks a dynamic attribute
        if (lAttrs[i].getAttributeKind() == 4 &&
            pAssociationVO.lookupAttributeDef(lAttrs[i].getName()) == null)
        {
          pAssociationVO.addDynamicAttribute(lAttrs[i].getName());
        }
      }
    }
  }

  /**
   * Rethrows the given throwable unchanged without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable pThrown) throws T
  {
    // The generic type is inferred as an unchecked exception at the call sites, so checked
    // throwables pass through undeclared; the return type lets callers write "throw rethrow(t)" so
    // the compiler sees the path end.
    throw (T) pThrown;
  }
}
