package oracle.dss.datautil;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;

/**
 * Comparisons of sets, such as the dimensions of a query and of a measure.
 */
public class SetUtils
{
  /** Index in the result of compareSets of the elements found only in the first set. */
  public static final int ONLY_FIRST = 0;
  /** Index in the result of compareSets of the elements found in both sets. */
  public static final int COMMON = 1;
  /** Index in the result of compareSets of the elements found only in the second set. */
  public static final int ONLY_SECOND = 2;

  /**
   * Compares two sets: the result holds three Vectors, the elements found only in the first
   * set, those found in both (in the order of the first) and those found only in the second.
   * Elements match when the comparator gives 0, or, without one, when they are equal.
   */
  public static Vector compareSets(Vector first, Vector second, Comparator comparator)
  {
    Vector onlyFirst = new Vector();
    Vector common = new Vector();
    Vector onlySecond = new Vector();
    if (first != null)
    {
      for (int i = 0; i < first.size(); i++)
      {
        Object element = first.elementAt(i);
        // Each test is a linear scan, so the whole comparison makes about first.size() times
        // second.size() comparisons.
        if (indexOf(second, element, comparator) >= 0)
          common.addElement(element);
        else
          onlyFirst.addElement(element);
      }
    }
    if (second != null)
    {
      for (int i = 0; i < second.size(); i++)
      {
        // An element of second that matches one in first is left out here; common already holds
        // first's matching element.
        if (indexOf(first, second.elementAt(i), comparator) < 0)
          onlySecond.addElement(second.elementAt(i));
      }
    }
    // Callers read this result by ONLY_FIRST, COMMON and ONLY_SECOND, so the order of these three
    // additions must match those constants.
    Vector result = new Vector(3);
    result.addElement(onlyFirst);
    result.addElement(common);
    result.addElement(onlySecond);
    return result;
  }

  /** compareDimensionality: the measures are dimensioned by the same dimensions. */
  public static final int DIMENSIONALITY_EQUAL = 16;
  /** compareDimensionality: every dimension of the second measure is one of the first's, which has more. */
  public static final int DIMENSIONALITY_SECOND_IN_FIRST = 8;
  /** compareDimensionality: every dimension of the first measure is one of the second's, which has more. */
  public static final int DIMENSIONALITY_FIRST_IN_SECOND = 4;
  /** compareDimensionality: the measures share some dimensions, and each has others. */
  public static final int DIMENSIONALITY_INTERSECT = 2;
  /** compareDimensionality: the measures share no dimension. */
  public static final int DIMENSIONALITY_DISJOINT = 1;

  /**
   * How the dimensions of the second measure stand to those of the first: one of the
   * DIMENSIONALITY codes, or 0 when either measure is null. Dimensions match by unique ID, or
   * by the comparator when one is given.
   */
  public static int compareDimensionality(MetadataManagerServices mm, MDMeasure measure,
                                          MDMeasure otherMeasure, Comparator comparator)
    throws MetadataManagerException
  {
    if (measure == null || otherMeasure == null)
      return 0;
    // Example: first {A, B, C}, second {A, B} gives onlyFirst {C} and an empty onlySecond, so the
    // result is DIMENSIONALITY_SECOND_IN_FIRST.
    Vector comparison = compareSets(getDimensionIDs(measure), getDimensionIDs(otherMeasure), comparator);
    boolean onlyFirst = !((Vector)comparison.elementAt(ONLY_FIRST)).isEmpty();
    boolean onlySecond = !((Vector)comparison.elementAt(ONLY_SECOND)).isEmpty();
    // This test comes first, so two measures that both have no dimensions count as equal, not
    // disjoint.
    if (!onlyFirst && !onlySecond)
      return DIMENSIONALITY_EQUAL;
    // Disjoint is tested before the subset cases, so a measure with no dimensions against one with
    // dimensions gives DISJOINT, not a containment code.
    if (!hasIntersection(comparison))
      return DIMENSIONALITY_DISJOINT;
    if (!onlySecond)
      return DIMENSIONALITY_SECOND_IN_FIRST;
    if (!onlyFirst)
      return DIMENSIONALITY_FIRST_IN_SECOND;
    return DIMENSIONALITY_INTERSECT;
  }

  private static Vector getDimensionIDs(MDMeasure measure) throws MetadataManagerException
  {
    Vector ids = new Vector();
    MDDimension[] dims = measure.getDimensions();
    // A null array from getDimensions gives an empty list, and null entries are skipped.
    for (int i = 0; dims != null && i < dims.length; i++)
    {
      if (dims[i] != null)
        ids.addElement(dims[i].getUniqueID());
    }
    return ids;
  }

  /**
   * Whether the sets that compareSets compared have an element in common.
   */
  public static boolean hasIntersection(Vector comparison)
  {
    // A null or short vector gives false instead of throwing.
    return comparison != null && comparison.size() > COMMON
        && comparison.elementAt(COMMON) instanceof Vector
        && !((Vector)comparison.elementAt(COMMON)).isEmpty();
  }

  /**
   * Whether the two measures, named by their unique IDs, are dimensioned by the same
   * dimensions. False when either is null or not found.
   */
  public static boolean isDimensionalityEqual(MetadataManagerServices mm, String measureID,
                                              String otherMeasureID)
  {
    if (mm == null || measureID == null || otherMeasureID == null)
      return false;
    try
    {
      Set dims = getDimensionIDs(mm, measureID);
      Set otherDims = getDimensionIDs(mm, otherMeasureID);
      // Set equality ignores order and duplicates. A measure that is not found gives null and so
      // false, even when both are missing.
      return dims != null && dims.equals(otherDims);
    }
    catch (MetadataManagerException e)
    {
      return false;
    }
  }

  private static Set getDimensionIDs(MetadataManagerServices mm, String measureID)
    throws MetadataManagerException
  {
    // Anything that is not an MDMeasure counts as not found.
    MDObject object = mm.getMDObject("Unique ID", measureID, "Measure");
    if (!(object instanceof MDMeasure))
      return null;
    Set ids = new HashSet();
    MDDimension[] dims = ((MDMeasure)object).getDimensions();
    for (int i = 0; dims != null && i < dims.length; i++)
    {
      if (dims[i] != null)
        ids.add(dims[i].getUniqueID());
    }
    return ids;
  }

  private static int indexOf(Vector set, Object element, Comparator comparator)
  {
    if (set == null)
      return -1;
    for (int i = 0; i < set.size(); i++)
    {
      Object other = set.elementAt(i);
      // The comparator gets the element sought first and the set's element second.
      if (comparator != null ? comparator.compare(element, other) == 0
                             : (element == null ? other == null : element.equals(other)))
        return i;
    }
    return -1;
  }
}
