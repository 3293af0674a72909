/*
 * Entity-level association definition that is loaded from XML in two phases. loadFromXML reads the
 * name and two AssociationEnd elements into a temporary descriptor and leaves the object
 * unresolved. resolveReferences later finds both owning entity definitions and their attributes,
 * builds the source and destination ends, attaches any accessors, links everything into the entity
 * definitions and drops the descriptor. findEntityAssociation and setDefForComponent start this
 * resolution on demand. It runs under the object's lock, so a completed resolution is not
 * repeated.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.PersistenceException;
import oracle.jbo.mom.xml.DefElementImpl;

public class EntityAssociation extends AssociationDefBase {

  synchronized void link( EntityDefImpl srcDef, EntityDefImpl destDef,
             AssociationDefImpl srcAccDef, AssociationDefImpl dstAccDef ) {
    // Either accessor may be null and is then skipped. Both entity definitions are dereferenced,
    // so they must be non-null.
    if ( srcAccDef != null ) srcAccDef.setAssociation(this);
    if ( dstAccDef != null ) dstAccDef.setAssociation(this);
    srcDef.addEntityAssociation(this);
    destDef.addEntityAssociation(this);
    if ( srcAccDef != null ) srcDef.setAssociationDefImpl(srcAccDef.getName(),srcAccDef);
    if ( dstAccDef != null ) destDef.setAssociationDefImpl(dstAccDef.getName(),dstAccDef);
  }

  public void link( AssociationDefImpl srcAccDef, AssociationDefImpl dstAccDef ) {
    // The entity definitions are read from the accessors, so neither accessor may be null on this
    // path.
    link( srcAccDef.getEntityDef(),  dstAccDef.getEntityDef(), srcAccDef, dstAccDef);
  }

  // Return true if both side of the association are pointing to the same entity def
  boolean isSelfAssociation() {
    // Reference comparison: true when both ends have the same owner object.
    return getSourceOwner()==getDestinationOwner();
  }

  public void setBindVariables(AttributeDefImpl[] bindVars) {
    mBindVars = bindVars;
  }

  public AttributeDefImpl[] getBindVariables() {
    return mBindVars;
  }

  public void setOtherBindVariables(AttributeDefImpl[] bindVars) {
    mOtherBindVars = bindVars;
  }

  public AttributeDefImpl[] getOtherBindVariables() {
    return mOtherBindVars;
  }

  boolean hasContainer( String endName ) {
    // The source name is tested first, so if both ends share a name the source end answers; an
    // unknown name yields false.
    if ( getSourceName().equals(endName) )
        return getSourceEnd().hasContainer();
    else
    if ( getDestinationName().equals(endName) )
        return getDestinationEnd().hasContainer();

    return false;
  }

  protected AttributeDefImpl[] mBindVars,mOtherBindVars;

  /**
   * internal, for static prep of the metadata in this class (see also MetaObjectManager).
   */
  public Class getComponentClass() {
    try {
      return Class.forName("oracle.jbo.server.EntityAssociationReference");
    }
    catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
  }


  /**
   * internal, for static prep of the metadata in this class (see also MetaObjectManager).
   */
  public static EntityAssociation findEntityAssociation(String name) {
    try {
      EntityAssociation entAssoc = (EntityAssociation)
          MetaObjectManager.findMetaObject(name,
                                           125,
                                           Class.forName("oracle.jbo.server.EntityAssociation"),
                                           true);
      // Resolves before returning, so callers get linked ends; a failed lookup is passed back as
      // null.
      if (entAssoc != null && !entAssoc.isObjectResolved()) {
        entAssoc.resolveReferences();
      }
      return entAssoc;
    }
    catch (ClassNotFoundException e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * internal, for static prep of the metadata in this class (see also MetaObjectManager).
   */
  static EntityAssociation loadFromXML( DefElementImpl xml ) {
    String assocName = xml.readString("Name");
    xml.readString("Cardinality");
    xml.readString("SuppressEvents");
    EntityAssociation assoc = new EntityAssociation();
    assoc.createTempAssocDesc();

    ArrayList assocEnds = xml.getChildrenList("AssociationEnd");
    // Anything other than exactly two AssociationEnd children returns null instead of a partial
    // association. The first child becomes the source end and the second the destination.
    if ((assocEnds == null) || (assocEnds.size() <= 0) ||
        (assocEnds.size() != 2))
      return null;

    DefElementImpl endEl = (DefElementImpl) assocEnds.get(0);
    AssociationDefImpl.loadFromXML(endEl, assocName, assoc.mTempAssocDesc.mSrc);
    endEl = (DefElementImpl) assocEnds.get(1);
    AssociationDefImpl.loadFromXML(endEl, assocName, assoc.mTempAssocDesc.mDst);
    assoc.setName(assocName);
    // Left unresolved, so the first lookup or component binding runs resolveReferences.
    assoc.setObjectResolved(false);
    return assoc;
  }

  synchronized AttributeDefImpl[] getEntityAttributeDefImpls(ArrayList attrsInfos) {
    // Names are looked up in order, and the first one not found throws PersistenceException 26008
    // naming it. A returned array is therefore full and in input order: for example, names A and
    // B, both found, give their two definitions in that order.
    AttributeDefImpl[] ret = new AttributeDefImpl[attrsInfos.size()];
    int attrCount = 0;
    for (int i = 0; i < attrsInfos.size(); i++) {
      ret[attrCount] = MetaObjectManager.findEntityAttribute(attrsInfos.get(i).toString());
      if (ret[attrCount] != null)
         attrCount++;
      else
         throw new PersistenceException("26008",
                                        new String[]{attrsInfos.get(i).toString()});
    }
    return ret;
  }

  /**
   *  internal, resolve References
   */
  protected void resolveReferences() {
    synchronized( this ) {
      // Checked again inside the lock, so a thread that waited here does not rebuild the ends or
      // link a second time.
      if (!isObjectResolved()) {
        EntityDefImpl srcEntDef = EntityDefImpl.findDefObject(mTempAssocDesc.mSrc.mOwner);
        // A missing source owner throws before any end is set, leaving the object unresolved with
        // its descriptor intact.
        if (srcEntDef == null) {
          throw new PersistenceException("26008",
                                         new String[] {mTempAssocDesc.mSrc.mOwner});
        }
        setSourceEnd(new AssociationEnd( mTempAssocDesc.mSrc.mAssocEndName, this, srcEntDef,
                     mTempAssocDesc.mSrc.mHasContainer, mTempAssocDesc.mSrc.mCascadeDelete, mTempAssocDesc.mSrc.mLockTopContainer, mTempAssocDesc.mSrc.mCardinality,
                     mTempAssocDesc.mSrc.mSuppressEvent, mTempAssocDesc.mSrc.mUpdateHistoryColumn,
                     getEntityAttributeDefImpls(mTempAssocDesc.mSrc.mAttributes),
                     mTempAssocDesc.mSrc.mDBObjectName, mTempAssocDesc.mSrc.mAliasName,
                     mTempAssocDesc.mSrc.mColumns));
        EntityDefImpl dstEntDef = EntityDefImpl.findDefObject(mTempAssocDesc.mDst.mOwner);
        // When the destination owner is missing, the source end is already set, but the object
        // stays unresolved, so a later attempt rebuilds both ends.
        if (dstEntDef == null) {
          throw new PersistenceException("26008",
                                         new String[] {mTempAssocDesc.mDst.mOwner});
        }
        setDestinationEnd(new AssociationEnd( mTempAssocDesc.mDst.mAssocEndName, this, dstEntDef,
                    mTempAssocDesc.mDst.mHasContainer, mTempAssocDesc.mDst.mCascadeDelete, mTempAssocDesc.mDst.mLockTopContainer, mTempAssocDesc.mDst.mCardinality,
                    mTempAssocDesc.mDst.mSuppressEvent, mTempAssocDesc.mDst.mUpdateHistoryColumn,
                    getEntityAttributeDefImpls(mTempAssocDesc.mDst.mAttributes),
                    mTempAssocDesc.mDst.mDBObjectName, mTempAssocDesc.mDst.mAliasName,
                    mTempAssocDesc.mDst.mColumns));
        AssociationDefImpl srcAccessorDef;
        // Each accessor is resolved from one side's owner and the other side's descriptor; a null
        // result leaves that end without an accessor.
        srcAccessorDef = AssociationDefImpl.resolveReference(mTempAssocDesc.mSrc.mOwner, mTempAssocDesc.mDst);
        if (srcAccessorDef != null) {
          getSourceEnd().setAccessor(srcAccessorDef);
          srcAccessorDef.setEndName(getSourceName());
          srcAccessorDef.setOtherEndName(getDestinationName());
        }
        AssociationDefImpl dstAccessorDef;
        dstAccessorDef = AssociationDefImpl.resolveReference(mTempAssocDesc.mDst.mOwner, mTempAssocDesc.mSrc);
        if (dstAccessorDef != null) {
          getDestinationEnd().setAccessor(dstAccessorDef);
          dstAccessorDef.setEndName(getDestinationName());
          dstAccessorDef.setOtherEndName(getSourceName());
        }
        // The descriptor is cleared only after linking succeeds, because any failure above needs
        // it for a retry.
        link(srcEntDef, dstEntDef, srcAccessorDef, dstAccessorDef);
        setObjectResolved(true);
        mTempAssocDesc = null;
      }
    }
  }

  EntityAssociation() {}

  void setDefForComponent(ComponentObjectImpl context) {
    if (!isObjectResolved()) {
      resolveReferences();
    }
  }

  void unsetDefForComponent(ComponentObjectImpl context) {
    // Only dynamic definitions are removed from their package when a component releases this
    // association.
    if (isDynamic()) {
      getPackageDef().removeChild(this,"Association");
    }
  }

  //Interface methods
  public EntityDefImpl getEntityDef() {
    return (EntityDefImpl)getSourceOwner();
  }
  public EntityDefImpl getOtherEntityDef() {
    return (EntityDefImpl)getDestinationOwner();
  }
  public AssociationDefImpl getAccessorByEndName(String name) {
    return findEndAccessorByName(name);
  }
  AssociationEnd getSourceAssociationEnd() {
    return getSourceEnd();
  }
  AssociationEnd getDestinationAssociationEnd() {
    return getDestinationEnd() ;
  }
  public AssociationEnd getAssociationEnd(String endNoName) {
    return findEndByName(endNoName) ;
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
