package oracle.dss.metadataManager.common;

import oracle.dss.metadataUtil.PropertyBag;

/**
 * A dimension of the metadata, with its hierarchies and attributes.
 */
public class MDDimension extends MDObject
{
  public MDDimension()
  {
    super();
    setObjectType("Dimension");
  }

  public MDDimension(MetadataManagerServices m, String name, MDObject parent)
  {
    super(m, name, parent);
    setObjectType("Dimension");
  }

  public MDHierarchy[] getHierarchies() throws MetadataManagerException
  {
    return MDHierarchy.getHierarchyArray(getRelatives("Hierarchy"));
  }

  /**
   * Null or empty returns 0 and changes nothing; otherwise 1, whatever each setRelative returns.
   */
  public int setHierarchies(MDHierarchy[] hierarchies)
  {
    if (hierarchies == null || hierarchies.length == 0)
      return 0;
    for (int i = 0; i < hierarchies.length; i++)
      setRelative(hierarchies[i], "Hierarchy");
    return 1;
  }

  /**
   * The hierarchy related as "Default Hierarchy", else the first hierarchy, else null.
   */
  public MDHierarchy getDefaultHierarchy() throws MetadataManagerException
  {
    MDObject def = getFirstRelative("Default Hierarchy");
    if (def != null)
      return (MDHierarchy)def;
    MDHierarchy[] h = getHierarchies();
    // h[0] is the first in the order getRelatives gives.
    return (h == null || h.length == 0) ? null : h[0];
  }

  public int setDefaultHierarchy(MDHierarchy hierarchy)
  {
    if (hierarchy == null)
      return 0;
    // Also related as a plain "Hierarchy" so that getHierarchies lists it.
    setRelative(hierarchy, "Hierarchy");
    // The result is that of relating it as the default.
    return setRelative(hierarchy, "Default Hierarchy");
  }

  public MDAttribute[] getAttributes() throws MetadataManagerException
  {
    return MDAttribute.getAttributeArray(getRelatives("Attribute"));
  }

  /**
   * True when the dimension type is "Time Dimension", as the metadata factory sets it.
   */
  public boolean isTimeDimension()
  {
    // Case is ignored; a null dimension type gives false.
    return "Time Dimension".equalsIgnoreCase(getDimensionType());
  }

  public MDMemberMetadata getMemberLongLabelMetadata() throws MetadataManagerException
  {
    return (MDMemberMetadata)getFirstRelative("Member Long Label Metadata");
  }

  public MDMemberMetadata getMemberShortLabelMetadata() throws MetadataManagerException
  {
    return (MDMemberMetadata)getFirstRelative("Member Short Label Metadata");
  }

  /** The attribute of a time dimension that the metadata driver marks as its end date, or null. */
  public MDAttribute getEndDate() throws MetadataManagerException
  {
    return getTimeAttribute("End Date");
  }

  /** The attribute of a time dimension that the metadata driver marks as its time span, or null. */
  public MDAttribute getTimeSpan() throws MetadataManagerException
  {
    return getTimeAttribute("Time Span");
  }

  private MDAttribute getTimeAttribute(String type) throws MetadataManagerException
  {
    MDAttribute[] attrs = getAttributes();
    // Null attributes end the loop at once, giving null.
    for (int i = 0; attrs != null && i < attrs.length; i++)
      if (type.equals(attrs[i].getStrPropertyValue("Time dim Attr Type")))
        return attrs[i];
    return null;
  }

  public static MDDimension[] getDimensionArray(MDObject[] oarr)
  {
    // Null gives null and null elements pass through; any element that is not an MDDimension
    // throws ClassCastException.
    if (oarr == null)
      return null;
    MDDimension[] a = new MDDimension[oarr.length];
    for (int i = 0; i < oarr.length; i++)
      a[i] = (MDDimension)oarr[i];
    return a;
  }

  public static MDDimension[] getDimensionArray(PropertyBag[] parr)
  {
    if (parr == null)
      return null;
    MDDimension[] a = new MDDimension[parr.length];
    for (int i = 0; i < parr.length; i++)
      a[i] = (MDDimension)parr[i];
    return a;
  }
}
