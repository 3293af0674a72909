package oracle.jbo.server;

/**
 * Most members dereference the two ends, so both setters must run before any lookup, owner, name
 * or accessor method is called.
 */
public abstract class AssociationDefBase extends DefObject implements Association
{
  private AssociationEnd mDestinationEnd = null;
  private AssociationEnd mSourceEnd = null;

  AssociationDefBase()
  {
  }

  /**
   * Find source end of association
   */
  AssociationEnd getSourceEnd()
  {
    return mSourceEnd;
  }

  /**
   * Set source end of association
   */
  void setSourceEnd(AssociationEnd pEnd)
  {
    mSourceEnd = pEnd;
  }

  /**
   * Find destination end of association
   */
  AssociationEnd getDestinationEnd()
  {
    return mDestinationEnd;
  }

  /**
   * Set destination end of association
   */
  void setDestinationEnd(AssociationEnd pEnd)
  {
    mDestinationEnd = pEnd;
  }

  /**
   * Find associationEnd by either name.
   */
  AssociationEnd findEndByName(String pName)
  {
    // The source end is tested first, so if both ends share one name the source end is returned. A
    // name matching neither end gives null.
    if (getSourceName().equals(pName))
      return getSourceEnd();
    if (getDestinationName().equals(pName))
      return getDestinationEnd();
    return null;
  }
  
  /**
   * Find owner of source end of association
  */
  RowDef getSourceOwner()
  {
    // The end's owner must be a RowDef, otherwise the cast throws ClassCastException.
    return (RowDef)mSourceEnd.getOwner();
  }

  /**
   * Find owner of destination end of association
  */
  RowDef getDestinationOwner()
  {
    return (RowDef)mDestinationEnd.getOwner();
  }
  
    
  /**
   * Returns all of the definitions for which this association is a part
   */
  public DefObject[] getDefs()
  {
    // Always two entries, source owner first, then destination owner.
    return new DefObject[] {getSourceOwner(), getDestinationOwner() };
  }
    
  /**
   * Find owner of associationEnd by name.
  */
  RowDef findEndOwnerByName(String pName)
  {
    AssociationEnd lEnd = findEndByName(pName);
    if (lEnd != null)
    {
      return (RowDef)lEnd.getOwner();
    }
    return null;
  }

  /**
   * Find source end name of association
   */
  String getSourceName()
  {
    return mSourceEnd.getName();
  }

  /**
   * Find destination end name of association
   */
  String getDestinationName()
  {
    return mDestinationEnd.getName();
  }

  /**
   * Find source end accessor of association
   */
  AssociationDefImpl getSourceAccessor()
  {
    return mSourceEnd.getAccessor();
  }

  /**
   * Find destination end accessor of association
   */
  AssociationDefImpl getDestinationAccessor()
  {
    return mDestinationEnd.getAccessor();
  }

  /**
   * Return a list of attributes for the source end.
   */
  public AttributeDefImpl[] getAttributeDefImpls()
  {
    return mSourceEnd.getAttributeDefImpls();
  }

  /**
   * Return a list of attributes for the destination end.
   */
  public AttributeDefImpl[] getOtherAttributeDefImpls()
  {
    return mDestinationEnd.getAttributeDefImpls();
  }

  /**
   * Returns an array of accessors originating in this association
   */
  public AssociationDefImpl[] getAccessors()
  {
    // Same order as getDefs: source accessor first, then destination accessor.
    return new AssociationDefImpl[] { getSourceAccessor(), getDestinationAccessor() };
  }
  
  /**
   * Find associationEnd accessor by name.
   */
  public AssociationDefImpl findEndAccessorByName(String pName)
  {
    AssociationEnd lEnd = findEndByName(pName);
    if (lEnd != null)
    {
      return lEnd.getAccessor();
    }
    return null;
  }

  /**
   * Return a list of attributes for the associationEnd.
  */
  public AttributeDefImpl[] getAttributeDefImplsByEndName(String pRole)
  {
    AssociationEnd lEnd = findEndByName(pRole);
    if (lEnd != null)
    {
      return lEnd.getAttributeDefImpls();
    }
    return null;
  }
  
  // This is a reference to a transient form of an association definition.
  TempAssocDesc mTempAssocDesc = null;
  
  // creates the mTempAssocDesc 
  void createTempAssocDesc()
  {
  	// Replaces any earlier transient description.
  	mTempAssocDesc = new TempAssocDesc();
  }
    
}
