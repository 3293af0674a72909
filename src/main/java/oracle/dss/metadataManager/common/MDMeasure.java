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
    // Null or empty returns 0 and changes nothing. Dimensions are only ever added, and repeats are
    // skipped.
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
    // Null when the measure has no relative of that type.
    return getFirstRelative(type);
  }

  /** The number format of the values, kept under the same name as that of a dimension calculation. */
  public String getNumberFormatString()
  {
    return getStrPropertyValue("Number Format String");
  }

  /** Keeps the number format of the values; null leaves the kept one. */
  public void setNumberFormatString(String numberFormatString)
  {
    // A null argument cannot clear a kept format; it is ignored.
    if (numberFormatString != null)
      setStrPropertyValue("Number Format String", numberFormatString);
  }

  /** Keeps the kind of number format; null leaves the kept one. */
  public void setNumberFormatType(String numberFormatType)
  {
    if (numberFormatType != null)
      setStrPropertyValue("Number Format Type", numberFormatType);
  }

  public void setNumberFormat(String numberFormatString, String numberFormatType)
  {
    setNumberFormatString(numberFormatString);
    setNumberFormatType(numberFormatType);
  }

  /** The kind of number format, "Oracle" when none is kept. */
  public String getNumberFormatType()
  {
    String type = getStrPropertyValue("Number Format Type");
    // Callers never get null: an unset type reads as "Oracle".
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

  /**
   * Records the runtime OLAPI IDs of the measure. The first one is kept as its OLAPI runtime ID,
   * by which the measure is looked up; an empty or null list clears it.
   */
  public int setOLAPIRuntimeIDs(java.util.Vector ids)
  {
    // Only element 0 is used, and the rest are dropped. A non-String first element fails the cast.
    return setOLAPIRuntimeID((ids == null || ids.isEmpty()) ? null : (String)ids.elementAt(0));
  }
}
