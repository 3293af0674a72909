/*
 * Checks that base measures are read from a comma-separated id list with the ":0" qualifier
 * dropped, so "A:0,B,C" gives A, B and C.
 */
package oracle.dss.calculation.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MDCalcAttributesTest
{
  @Test
  public void theBaseMeasuresAreTheIdsWithoutTheirQualifiersOrCommas()
  {
    assertEquals("[A, B, C]", MDCalcAttributes.getBaseMeasures("A:0,B,C").toString());
  }
}
