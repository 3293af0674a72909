package oracle.dss.datautil;

import java.util.Arrays;
import java.util.Vector;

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
    Assert.assertFalse(SetUtils.hasIntersection(SetUtils.compareSets(null, new Vector(), null)));
    Assert.assertFalse(SetUtils.hasIntersection(null));
  }
}
