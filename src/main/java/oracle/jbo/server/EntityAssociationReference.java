/*
 * Component-level counterpart of an EntityAssociation. It ties the association definition to two
 * EntityReference components and stores the end name used by each side. The definition it reports
 * is the association itself, and accessors are found on that association by the stored end names.
 * getViewAttributeDefImpls maps entity attributes to view attributes of a given reference,
 * creating any that are missing.
 */
package oracle.jbo.server;

class EntityAssociationReference extends ComponentObjectImpl {


  EntityAssociationReference() {
    super();
  }

  EntityAssociationReference(EntityAssociation adef, EntityReference entityReference1,
                             EntityReference entityReference2, String end1Name, String end2Name) {
    mEntityAssoc = adef;
    mEntityRef = entityReference1;
    mOtherEntityRef = entityReference2;
    mEndName = end1Name;
    mOtherEndName = end2Name;
  }

  DefObject getDef() {
    return getEntityAssociation();
  }
  
  void setDef(DefObject def) {
    // The association is stored before the superclass records the definition. The cast throws
    // ClassCastException for any other DefObject type.
    setEntityAssociation((EntityAssociation) def);
    super.setDef(def);
  } 
    
  public EntityAssociation getEntityAssociation() {
    return mEntityAssoc;
  }

  public void setEntityAssociation(EntityAssociation assoc) {
    mEntityAssoc = assoc;
  }

  public ComponentObjectImpl[] getComponentObjects() {
    // Returns a new two-element array on each call; it holds nulls for references never set, as
    // after the no-argument constructor.
    return new ComponentObjectImpl[] {mEntityRef, mOtherEntityRef};
  }

  EntityReference getEntityReference() {
    return mEntityRef;
  }
  void setEntityReference(EntityReference erf) {
    mEntityRef = erf;
  }

  EntityReference getOtherEntityReference() {
    return mOtherEntityRef;
  }
  void setOtherEntityReference(EntityReference erf) {
    mOtherEntityRef = erf;
  }

  // Get the list of view attribute impl mapping for the specified entity attribute array
  ViewAttributeDefImpl[] getViewAttributeDefImpls(AttributeDefImpl[] entityAttrArray, EntityReference entRef) {
    ViewAttributeDefImpl[] ret = new ViewAttributeDefImpl[entityAttrArray.length];
    ViewAttributeDefImpl viewAttrDef;
    for (int i = 0; i < entityAttrArray.length; i++) {
      // An existing view attribute is reused. A missing one is created on the reference's view
      // object from the entity attribute's name, load setting and Java type, so every slot is
      // filled, in input order.
      viewAttrDef = entRef.findViewAttrDefByEntityAttrName(entityAttrArray[i].getName(),
                                                           entityAttrArray[i]);
      if (viewAttrDef == null) {
        viewAttrDef = entRef.createViewAttribute(entityAttrArray[i].getName(),null,
                                                 entityAttrArray[i],-1,
                                                 entityAttrArray[i].getAttrLoad(),
                                                 entityAttrArray[i].getJavaType(),
                                                 false,null,entRef.getViewObject()) ;
      }
      ret[i] = viewAttrDef;
    }
    return ret;
  }

  ViewAttributeDefImpl[] getBindVariables() {
    return null;
  }
  ViewAttributeDefImpl[] getOtherBindVariables() {
    return null;
  }


  String getEndName() {
    return mEndName;
  }

  void setEndName(String endName) {
    mEndName = endName;
  }

  String getOtherEndName() {
    return mOtherEndName;
  }

  void setOtherEndName(String endName) {
    mOtherEndName = endName;
  }

  AssociationDefImpl getAccessor() {
    // Looked up on each call; a NullPointerException follows if no association has been set.
    return mEntityAssoc.findEndAccessorByName(mEndName);
  }

  AssociationDefImpl getOtherAccessor() {
    return mEntityAssoc.findEndAccessorByName(mOtherEndName);
  }


  protected EntityAssociation mEntityAssoc;
  protected EntityReference mEntityRef;
  protected EntityReference  mOtherEntityRef;
  private String mEndName = null;
  private String mOtherEndName = null;


}
