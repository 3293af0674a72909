/*
 * Checks SetUtils. compareSets splits two vectors into members only in the first, in both, and
 * only in the second; hasIntersection reads the common part; compareDimensionality ranks how the
 * dimension IDs of two measures overlap. Measures come from a helper that gives each dimension
 * only a unique ID.
 */
package oracle.dss.datautil;

import java.util.Arrays;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;

import org.junit.Assert;
import org.junit.Test;

/**
 * The set comparison that marks a query builder item incompatible when it shares no dimension
 * with the query.
 */
public class SetUtilsTest
{
  @Test
  public void compareSetsSplitsOnlyFirstCommonOnlySecond()
  {
    // Each part keeps the order of the vector it came from, so TIME comes before GEOG as in the
    // first.
    Vector result = SetUtils.compareSets(new Vector(Arrays.asList("TIME", "GEOG", "PROD")),
                                         new Vector(Arrays.asList("PROD", "CHAN")), null);
    Assert.assertEquals(Arrays.asList("TIME", "GEOG"), result.get(SetUtils.ONLY_FIRST));
    Assert.assertEquals(Arrays.asList("PROD"), result.get(SetUtils.COMMON));
    Assert.assertEquals(Arrays.asList("CHAN"), result.get(SetUtils.ONLY_SECOND));
    Assert.assertTrue(SetUtils.hasIntersection(result));
  }

  @Test
  public void disjointOrEmptySetsHaveNoIntersection()
  {
    Assert.assertFalse(SetUtils.hasIntersection(SetUtils.compareSets(
        new Vector(Arrays.asList("TIME", "GEOG")), new Vector(Arrays.asList("PROD")), null)));
    // A null first set or an empty second set yields no common part rather than a failure, and a
    // null result also reads as no intersection.
    Assert.assertFalse(SetUtils.hasIntersection(SetUtils.compareSets(null, new Vector(), null)));
    Assert.assertFalse(SetUtils.hasIntersection(null));
  }

  private static MDMeasure measure(String[] dimensionIDs)
  {
    MDDimension[] dims = new MDDimension[dimensionIDs.length];
    for (int i = 0; i < dims.length; i++)
    {
      dims[i] = new MDDimension();
      dims[i].setUniqueID(dimensionIDs[i]);
    }
    MDMeasure measure = new MDMeasure();
    measure.setDimensions(dims);
    return measure;
  }

  /**
   * The two-measure condition offers to synchronize the QDRs only for EQUAL (16) and
   * SECOND_IN_FIRST (8): the comparison measure's dimensions all among the first's.
   */
  @Test
  public void compareDimensionalityTellsHowTheSecondMeasureStandsToTheFirst() throws Exception
  {
    MDMeasure sales = measure(new String[] {"TIME", "GEOG", "PROD"});
    // The order of dimensions does not matter: the same three IDs in another order compare as
    // EQUAL.
    Assert.assertEquals(16, SetUtils.compareDimensionality(null, sales, measure(new String[] {"PROD", "TIME", "GEOG"}), null));
    Assert.assertEquals(8, SetUtils.compareDimensionality(null, sales, measure(new String[] {"TIME", "PROD"}), null));
    // 4 is the reverse of 8: the first measure's only dimension lies among the second's.
    Assert.assertEquals(4, SetUtils.compareDimensionality(null, measure(new String[] {"TIME"}), sales, null));
    // 2 means the sets overlap on TIME but each has a dimension the other lacks. 1 means they
    // share none, and 0 means the second measure is null.
    Assert.assertEquals(2, SetUtils.compareDimensionality(null, sales, measure(new String[] {"TIME", "CHAN"}), null));
    Assert.assertEquals(1, SetUtils.compareDimensionality(null, sales, measure(new String[] {"CHAN"}), null));
    Assert.assertEquals(0, SetUtils.compareDimensionality(null, sales, null, null));
  }
}
