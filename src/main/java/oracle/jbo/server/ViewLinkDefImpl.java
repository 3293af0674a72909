package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.PersistenceException;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.mom.xml.DefElementImpl;

/***************************************************************************
 * ViewLinkDefImpl is a definition object for views links.  It extends
 * AssociationDefBase which provides basic association functionality.
 *
 ***************************************************************************
 */
class ViewLinkDefImpl extends AssociationDefBase
{
  /**
   * Null when the link joins view attributes directly; setEntityAssociationReference sets it when
   * the link is based on an entity association.
   */
  protected EntityAssociationReference mAssocRef;

  /**
   * Association clause used for the reverse accessor, if specified.
   */
  protected String mReverseAssocClause;

  /**
   * Where clause used in computing association table for a assoc-ref accessor
   * and optionally the entity association's where clause specified in a
   * view link attribute.  The destination will be the one that gets the
   * instance of the view accessor property defined on the source view object.
   * If the clause also contains bind variables, listed in the variables clause, 
   * use a question-mark for its value placeholder. This string can
   * have "default return values" embedded in it for attributes that are used
   * as bind parameter values in the clause. These values are bracketed with
   * '[[' and ']]' symbols.
   */
  protected String mAssocClause;

  /**
   * True if no association clause was given, i.e. the link is an equi-join.
   */
  private boolean mEquiJoin;

/**
 * Bit flag used to indicate if EntityAssociation is being used reversed to
 * implement the view link. This reversal occurs if the destination view object
 * defines the view accessor to the source view object and references the
 * entity object that this view object is based on.
 */
  private boolean mIsEntityAssociationReversed = false;

  public ViewLinkDefImpl()
  {
    super();
  }

  /**
   * Find a view link with the given name in the registry and resolve it
   * if it is found but not yet resolved.
   * @param viewLinkName The full dot-name of the view link to find.
   * @return the view link definition found. If not found, returns null.
   */
  public static ViewLinkDefImpl findDefObjectNoSub(String viewLinkName)
  {
    // Returns null when the name is not registered. A definition loaded from XML is created
    // unresolved, so it is resolved here on first lookup.
    ViewLinkDefImpl defImpl =
      (ViewLinkDefImpl)MetaObjectManager.findMetaObject(viewLinkName,
                                                        12,
                                                        ViewLinkDefImpl.class,
                                                        false);
    if (defImpl != null && !defImpl.isObjectResolved())
      defImpl.resolveReferences();
    return defImpl;
  }

  /**
   * Find and resolve a view link with the given name from the registry.
   * @param viewLinkName The full dot-name of the view link to find.
   * @return the ViewLinkDefImpl object.
   */
  public static ViewLinkDefImpl findDefObject(String viewLinkName)
  {
    // Make sure the view link has been resolved.
    ViewLinkDefImpl defImpl =
      (ViewLinkDefImpl)MetaObjectManager.findMetaObject(viewLinkName,
                                                        12,
                                                        ViewLinkDefImpl.class,
                                                        true);
    if (defImpl != null && !defImpl.isObjectResolved())
      defImpl.resolveReferences();
    return defImpl;
  }

  /**
   * Return the java.lang.Class object for the class of components
   * created using this definition object.
   */
  public Class getComponentClass()
  {
    return ViewLinkImpl.class;
  }

  /**
   * Builds up the view link definition programmatically
   */
  void buildLinkEnds(ViewDefImpl srcViewDef,
                     String srcEndName, int srcCardinality,
                     AttributeDefImpl[] srcAttrs, 
                     ViewDefImpl dstViewDef,
                     String dstEndName, int dstCardinality,
                     AttributeDefImpl[] dstAttrs, 
                     EntityAssociationReference assocRef,
                     String assocClause, String reverseAssocClause)
  {
    // The ends get null for their own view link field; they reach this definition through the
    // parent argument (this) instead.
    setSourceEnd(new ViewLinkEnd(null, srcEndName, this, srcViewDef,
                                 srcCardinality, srcAttrs));
    setDestinationEnd(new ViewLinkEnd(null, dstEndName, this, dstViewDef,
                                     dstCardinality, dstAttrs));
    // This must run after both ends exist, because it overwrites their accessors and attributes.
    // The reversal flag must already be set, since it decides which association end feeds which
    // link end.
    if (assocRef != null)
      setEntityAssociationReference(assocRef);
    mAssocClause = assocClause;
    mReverseAssocClause = reverseAssocClause;
      // assume assoc clause nil or zero length means it's an equi-join
    mEquiJoin = (assocClause == null || assocClause.length() == 0);
  }

  /**
   * Returns the binding style defined for the view link which is controlled
   * by the binding style defined in the destination view object of the view
   * link.
   */
  int getBindingStyle()
  {
    ViewDefImpl dstView = (ViewDefImpl)getDestinationOwner();
    // Returns 0 when there is no destination owner.
    return (dstView != null ? dstView.getBindingStyle() : 0);
  }

  /**
   * Checks to see if the entity association referenced is being used with the
   * source and destination ends reversed in order to match the reality of the
   * view definitions. See the definition of this member variable above in this
   * class for details.
   * @return true if this entity association is being used in reverse.
   */
  public boolean isEntityAssociationReversed()
  {
    return mIsEntityAssociationReversed;
  }
  
  public EntityAssociationReference getEntityAssociationReference()
  {
    return mAssocRef;
  }

  public void setEntityAssociationReference(EntityAssociationReference assocRef)
  {
    mAssocRef = assocRef;
    // assocRef must be non-null, and both link ends must already be set.
    EntityAssociation entAssoc = mAssocRef.getEntityAssociation();
    // Copy accessors, end names and attributes from the entity association
    // ends onto the view link ends.
    AssociationEnd srcEnd = entAssoc.getSourceEnd();
    AssociationEnd dstEnd = entAssoc.getDestinationEnd();
    AttributeDefImpl[] srcAttrs = srcEnd.getAttributeDefImpls();
    AttributeDefImpl[] dstAttrs = dstEnd.getAttributeDefImpls();
    // When reversed, the association's destination end feeds the view link's source end and the
    // reverse. Attributes are still mapped through the entity reference of the same view side:
    // getEntityReference for the link source, getOtherEntityReference for the link destination.
    if ( !mIsEntityAssociationReversed )
    {
      // Normal case: the entity association ends are not swapped
      getSourceEnd().setAccessor(srcEnd.getAccessor());
      getDestinationEnd().setAccessor(dstEnd.getAccessor());
      mAssocRef.setEndName(srcEnd.getName());
      mAssocRef.setOtherEndName(dstEnd.getName());

      getSourceEnd().setAttributeDefImpls(mAssocRef.
        getViewAttributeDefImpls(srcAttrs, mAssocRef.getEntityReference()));
      getDestinationEnd().setAttributeDefImpls(mAssocRef.
        getViewAttributeDefImpls(dstAttrs, mAssocRef.getOtherEntityReference()));
    }
    else
    {
      // Entity Association ends are swapped
      getSourceEnd().setAccessor(dstEnd.getAccessor());
      getDestinationEnd().setAccessor(srcEnd.getAccessor());
      mAssocRef.setEndName(dstEnd.getName());
      mAssocRef.setOtherEndName(srcEnd.getName());

      getSourceEnd().setAttributeDefImpls(mAssocRef.
        getViewAttributeDefImpls(dstAttrs, mAssocRef.getEntityReference()));
      getDestinationEnd().setAttributeDefImpls(mAssocRef.
        getViewAttributeDefImpls(srcAttrs, mAssocRef.getOtherEntityReference()));
    }

  }

  public EntityAssociation getEntityAssociation()
  {
    return mAssocRef == null ? null : mAssocRef.getEntityAssociation();
  }

  /**
   * Destination bind variables are not provided by view links; always
   * returns null.
   */
  public ViewAttributeDefImpl[] getDestinationBindVariables()
  {
    return null;
  }

  EntityReference getEntityReference()
  {
    // Takes the entity reference of the first attribute only. Returns null for a null or empty
    // array.
    ViewAttributeDefImpl[] attrs = (ViewAttributeDefImpl[])getAttributeDefImpls();
    if (attrs != null && attrs.length > 0)
    {
      return attrs[0].getEntityReference();
    }
    else
      return null;
  }

  EntityReference getOtherEntityReference()
  {
    ViewAttributeDefImpl[] attrs = (ViewAttributeDefImpl[])getOtherAttributeDefImpls();
    if (attrs != null && attrs.length > 0)
    {
      return attrs[0].getEntityReference();
    }
    else
      return null;
  }

  StmtWithBindVars getAssociationClause(int bindByPositions, boolean reverse)
  {
    StmtWithBindVars assocWhere = null;
    // When reverse is true, the roles of the ends swap and the reverse clause is used.
    String assocClause = (!reverse ? mAssocClause : mReverseAssocClause);
    if ( assocClause == null || assocClause.length() == 0 )
    {
      AssociationEnd dstEnd;
      AssociationEnd srcEnd;
      if (!reverse)
      {
        dstEnd = getDestinationEnd();
        srcEnd = getSourceEnd();
      }
      else
      {
        dstEnd = getSourceEnd();
        srcEnd = getDestinationEnd();
      }

      // Clear the end's where clause so it is computed from the link ends,
      // then cache the computed statement.
      dstEnd.setAssociationWhere(null);
      assocWhere = dstEnd.getAssociationWhere(srcEnd, bindByPositions);
      if (!reverse)
        mAssocClause = assocWhere.mStmt;
      else
        mReverseAssocClause = assocWhere.mStmt;
    }
    else
    {
      assocWhere = new StmtWithBindVars(assocClause, bindByPositions);
    }
    return assocWhere;
  }

  private void setAssociationClause(String clause)
  {
    mAssocClause = clause;
  }

  private void setReverseAssociationClause(String clause)
  {
    mReverseAssocClause = clause;
  }

  public void setDestinationBindVariables(ViewAttributeDefImpl[] vatds)
  {
  }

  private static void getLinkEndInfoFromXML(DefElementImpl el, TempAssocEndDesc td)
  {
    td.mAssocEndName = el.readString("Name");
    td.mOwner = el.readString("Owner");
    td.mAttributes = el.readStringArrayList("Attributes");
    // Cardinality is -1 when absent. A non-numeric value throws NumberFormatException.
    int card = -1;
    String str = el.readString("Cardinality");
    if (str != null)
      card = new Integer(str).intValue();
    td.mCardinality = card;
  }

  public static ViewLinkDefImpl loadFromXML(DefElementImpl el)
  {
    ViewLinkDefImpl assocDef = new ViewLinkDefImpl();
    assocDef.setName(el.readString("Name"));
    assocDef.createTempAssocDesc();
    assocDef.mTempAssocDesc.mBaseAssocName = el.readString("EntityAssociation");
    assocDef.mTempAssocDesc.mBaseAssocReversed = el.readBoolean("EntityAssociationReversed");
    assocDef.mTempAssocDesc.mAssocClause = el.readString("Where");
    // The two ends are stored in two separate elements.
    ArrayList arr = el.getChildrenList("ViewLinkDefEnd");
    // Fewer than two ViewLinkDefEnd children is a load error. Children after the second are
    // ignored.
    if (arr.size() < 2)
      throw new PersistenceException("26012",
                                     new String[] {assocDef.getName()});
    DefElementImpl srcEl, dstEl;
    // Only the first child's Source flag is checked. If it is false, the second child is taken as
    // the source whatever its own flag says.
    if (((DefElementImpl)arr.get(0)).readBoolean("Source"))
    {
      srcEl = (DefElementImpl)arr.get(0);
      dstEl = (DefElementImpl)arr.get(1);
    }
    else
    {
      srcEl = (DefElementImpl)arr.get(1);
      dstEl = (DefElementImpl)arr.get(0);
    }
    getLinkEndInfoFromXML(srcEl, assocDef.mTempAssocDesc.mSrc);
    getLinkEndInfoFromXML(dstEl, assocDef.mTempAssocDesc.mDst);
    // Names are only stored here. Owners and attributes are looked up in resolveReferences on
    // first use.
    assocDef.setObjectResolved(false);
    MetaObjectManager mgr = null;
    return assocDef;
  }

  protected void resolveReferences()
  {
    // Locking plus the resolved check makes concurrent callers resolve only once. This matters
    // because mTempAssocDesc is cleared at the end and cannot be read a second time.
    synchronized(this)
    {
      if (isObjectResolved())
        return;
      ViewDefImpl srcViewDef = ViewDefImpl.findDefObject(mTempAssocDesc.mSrc.mOwner);
      if (srcViewDef == null)
        throw new PersistenceException("26008",
                                       new String[] {mTempAssocDesc.mSrc.mOwner});
      ViewDefImpl dstViewDef = ViewDefImpl.findDefObject(mTempAssocDesc.mDst.mOwner);
      if (dstViewDef == null)
        throw new PersistenceException("26008",
                                       new String[] {mTempAssocDesc.mDst.mOwner});
      ViewAttributeDefImpl[] srcAttrs = null;
      ViewAttributeDefImpl[] dstAttrs = null;
      EntityAssociationReference entRef = null;
      String intersectTable = null;
      String alias = null;
      if (mTempAssocDesc.mBaseAssocName != null)
      {
        EntityAssociation entAssoc =
          EntityAssociation.findEntityAssociation(mTempAssocDesc.mBaseAssocName);
        if (entAssoc == null)
          throw new PersistenceException("26008",
                                         new String[] {mTempAssocDesc.mBaseAssocName});

        // The reference is named after the last part of the association name plus "Ref", e.g.
        // "pkg.DeptEmp" gives "DeptEmpRef".
        entRef = (EntityAssociationReference)
          ComponentObjectImpl.createRef(JboNameUtil.getLastPartOfName(mTempAssocDesc.mBaseAssocName) +
                                        "Ref", entAssoc);

        EntityDefImpl srcEntDef;
        EntityDefImpl dstEntDef;

        // When reversed, the owners are swapped so that srcEntDef is the entity used by the source
        // view and dstEntDef the one used by the destination view.
        if ( !mTempAssocDesc.mBaseAssocReversed )
        {
          // Normal case: the entity association does not need to be swapped
          srcEntDef = (EntityDefImpl)entAssoc.getSourceOwner();
          dstEntDef = (EntityDefImpl)entAssoc.getDestinationOwner();
        }
        else
        {
          // The entity association does need to be swapped
          srcEntDef = (EntityDefImpl)entAssoc.getDestinationOwner();
          dstEntDef = (EntityDefImpl)entAssoc.getSourceOwner();
        }

        EntityReference srcEntRef =
          findEntityRef(srcViewDef, srcEntDef, mTempAssocDesc.mSrc.mAssocEndName);
        EntityReference dstEntRef =
          findEntityRef(dstViewDef, dstEntDef, mTempAssocDesc.mDst.mAssocEndName);
        entRef.setEntityReference(srcEntRef);
        entRef.setOtherEntityReference(dstEntRef);
        // Only the association's source end supplies the intersect table. It is copied to both
        // link ends after buildLinkEnds, and ViewLinkEnd turns it into columns lazily.
        intersectTable = entAssoc.getSourceAssociationEnd().getDBObjectName();
      }
      else
      {
        // No base entity association. Gather list of view attrs directly
        srcAttrs = getViewAttributeDefImpls(srcViewDef,
                                            mTempAssocDesc.mSrc.mAttributes);
        dstAttrs = getViewAttributeDefImpls(dstViewDef,
                                            mTempAssocDesc.mDst.mAttributes);
      }
      // This must be set before buildLinkEnds, because setEntityAssociationReference reads it.
      mIsEntityAssociationReversed = mTempAssocDesc.mBaseAssocReversed;
      buildLinkEnds(srcViewDef,
                    mTempAssocDesc.mSrc.mAssocEndName,
                    mTempAssocDesc.mSrc.mCardinality,
                    srcAttrs,
                    dstViewDef,
                    mTempAssocDesc.mDst.mAssocEndName,
                    mTempAssocDesc.mDst.mCardinality,
                    dstAttrs,
                    entRef,
                    mTempAssocDesc.mAssocClause,
                    mTempAssocDesc.mReverseAssocClause);
      // This runs after buildLinkEnds because that call creates new end objects.
      if (intersectTable != null) {
        getSourceEnd().mDBObjectName = intersectTable;
        getDestinationEnd().mDBObjectName = intersectTable;
      }
      setObjectResolved(true);
      // The load-time descriptor is dropped once resolved, and the resolved check above prevents
      // it from being read again.
      mTempAssocDesc = null;
    }
  }

  private EntityReference findEntityRef(ViewDefImpl viewDef,
                                        EntityDefImpl entDef,
                                        String assocEndName)
  {
      EntityReference[] entRefs = viewDef.getEntityReferences();
      for (int i = 0; i < entRefs.length; i++)
      {
        // The first entity reference whose entity def has entDef as its base wins. If none match,
        // error 26038 names the link, the entity and the end.
        if (entDef.isBaseDefFor(entRefs[i].getEntityDef()))
          return entRefs[i];
      }
      throw new PersistenceException("26038",
                                     new String[] {getName(),
                                                   entDef.getName(),
                                                   assocEndName});
  }

  private static ViewAttributeDefImpl[] getViewAttributeDefImpls(ViewDefImpl viewDef,
                                                                 ArrayList attrs)
  {
    ViewAttributeDefImpl[] arr = new ViewAttributeDefImpl[attrs.size()];
    for (int i = 0; i < attrs.size(); i++)
    {
      // A qualified name such as "pkg.EmpView.Emp.Sal" gives the entity reference "Emp" and the
      // attribute "Sal".
      String item = attrs.get(i).toString();
      String attrName = JboNameUtil.getLastPartOfName(item);
      EntityReference entRef = viewDef.getEntityReference(JboNameUtil.getLastPartOfName(JboNameUtil.getContainerPartOfName(item)));
      if (entRef != null)
      {
        arr[i] = entRef.findViewAttributeDefImpl(attrName);
      }
      // If the entity reference or its attribute is not found, the lookup falls back to a
      // view-level attribute by the same short name. Failing both is error 26008 with the name as
      // written.
      if (arr[i] == null)
        arr[i] = (ViewAttributeDefImpl)viewDef.findAttributeDef(attrName);
      if (arr[i] == null)
        throw new PersistenceException("26008",
                                       new String[] {attrs.get(i).toString()});
    }
    return arr;
  }

  void setDefForComponent(ComponentObjectImpl compObj)
  {
    // Creating a component from this definition forces resolution if a lookup has not already done
    // it.
    if (!isObjectResolved())
      resolveReferences();
  }

  void unsetDefForComponent(ComponentObjectImpl compObj)
  {
    boolean isDynamic = isDynamic();
    if (isDynamic)
    {
      // Only dynamic definitions are removed from their package when a component lets go of the
      // definition.
      getPackageDef().removeChild(this, "ViewLink");
    }
  }
  /**
   * Return the value of the mEquiJoin variable set in buildLinkEnds()
   */
  boolean isEquiJoin()
  {
    return mEquiJoin;
  }

}
