package oracle.dss.metadataManager.common;

import oracle.dss.metadataUtil.PropertyBag;

/**
 * A measure of the metadata, dimensioned by its dimensions.
 */
public class MDMeasure extends MDObject
{
  public MDMeasure()
  {
    super();
    setObjectType("Measure");
  }

  public MDMeasure(MetadataManagerServices m, String name, MDObject parent)
  {
    super(m, name, parent);
    setObjectType("Measure");
  }

  public MDDimension[] getDimensions() throws MetadataManagerException
  {
    return MDDimension.getDimensionArray(getRelatives("Dimension"));
  }

  public int setDimensions(MDDimension[] dimensions)
  {
    if (dimensions == null || dimensions.length == 0)
      return 0;
    for (int i = 0; i < dimensions.length; i++)
      setRelative(dimensions[i], "Dimension");
    return 1;
  }

  /**
   * The object that the measure refers to for a kind of data (a data map type such as a target
   * or an annotation): its first relative of that type, or null.
   */
  public MDObject getReferencedObject(String type) throws MetadataManagerException
  {
    return getFirstRelative(type);
  }

  /** The number format of the values, kept under the same name as that of a dimension calculation. */
  public String getNumberFormatString()
  {
    return getStrPropertyValue("Number Format String");
  }

  /** The kind of number format, "Oracle" when none is kept. */
  public String getNumberFormatType()
  {
    String type = getStrPropertyValue("Number Format Type");
    return (type != null) ? type : "Oracle";
  }

  public static MDMeasure[] getMeasureArray(MDObject[] oarr)
  {
    if (oarr == null)
      return null;
    MDMeasure[] a = new MDMeasure[oarr.length];
    for (int i = 0; i < oarr.length; i++)
      a[i] = (MDMeasure)oarr[i];
    return a;
  }

  public static MDMeasure[] getMeasureArray(PropertyBag[] parr)
  {
    if (parr == null)
      return null;
    MDMeasure[] a = new MDMeasure[parr.length];
    for (int i = 0; i < parr.length; i++)
      a[i] = (MDMeasure)parr[i];
    return a;
  }
}
