/*
 * Represents a member attribute as an MDObject typed "Attribute". It reaches its domain and range
 * dimensions through named relatives and has helpers that narrow generic arrays to MDAttribute
 * arrays.
 */
package oracle.dss.metadataManager.common;

import oracle.dss.metadataUtil.PropertyBag;

/**
 * An attribute of the members of a dimension or level.
 */
public class MDAttribute extends MDObject
{
  public MDAttribute()
  {
    super();
    setObjectType("Attribute");
  }

  public MDAttribute(MetadataManagerServices m, String name, MDObject parent)
  {
    super(m, name, parent);
    setObjectType("Attribute");
  }

  /**
   * Takes the first relative under "Domain Dimension"; a relative of any other class throws
   * ClassCastException.
   */
  public MDDimension getDomainDimension() throws MetadataManagerException
  {
    return (MDDimension)getFirstRelative("Domain Dimension");
  }

  public MDDimension getRangeDimension() throws MetadataManagerException
  {
    return (MDDimension)getFirstRelative("Range Dimension");
  }

  /**
   * Null gives null; null entries stay null, and any entry that is not an MDAttribute throws
   * ClassCastException.
   */
  public static MDAttribute[] getAttributeArray(MDObject[] oarr)
  {
    if (oarr == null)
      return null;
    MDAttribute[] a = new MDAttribute[oarr.length];
    for (int i = 0; i < oarr.length; i++)
      a[i] = (MDAttribute)oarr[i];
    return a;
  }

  public static MDAttribute[] getAttributeArray(PropertyBag[] parr)
  {
    if (parr == null)
      return null;
    MDAttribute[] a = new MDAttribute[parr.length];
    for (int i = 0; i < parr.length; i++)
      a[i] = (MDAttribute)parr[i];
    return a;
  }
}
