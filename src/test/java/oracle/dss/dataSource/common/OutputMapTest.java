/*
 * Checks OutputMap, which records for each dimension which metadata type a query outputs at which
 * position, and which metadata id a source id stands for. Each setType call appends its count of
 * positions after those the dimension already holds, so positions follow call order.
 */
package oracle.dss.dataSource.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Where a query puts out each metadata type of a dimension.
 */
public class OutputMapTest
{
  @Test
  public void typesTakeThePositionsInTheOrderTheyAreSet()
  {
    OutputMap map = new OutputMap();
    map.setType("Time", "value", 1);
    map.setType("Time", "longName", 2);
    map.setType("Product", "shortName", 1);
    // value took position 0 with its count of 1, so longName's count of 2 lands at 1 and 2;
    // position 3 lies past the end.
    assertArrayEquals(new int[] {1, 2}, map.getPositions("Time", "longName"));
    assertEquals("value", map.getTypeForPosition("Time", 0));
    // Product counts its positions from 0, apart from Time.
    assertEquals("shortName", map.getTypeForPosition("Product", 0));
    assertNull(map.getTypeForPosition("Time", 3));
    assertNull(map.getPositions("Time", "shortName"));
  }

  @Test
  public void clearingADimensionStartsItsPositionsAgain()
  {
    OutputMap map = new OutputMap();
    map.setType("Time", "value", 1);
    map.clearDimension("Time");
    map.setType("Time", "longName", 1);
    // Without the clear, longName would start at 1, after the one position value held.
    assertArrayEquals(new int[] {0}, map.getPositions("Time", "longName"));
    assertNull(map.getPositions("Time", "value"));
  }

  @Test
  public void aSourceIdLeadsBackToItsMetadataId()
  {
    OutputMap map = new OutputMap();
    map.storeSourceID("SRC.12", "SALES_MEASURE");
    assertEquals("SALES_MEASURE", map.getMMFromSourceID("SRC.12"));
    assertNull(map.getMMFromSourceID("SRC.13"));
  }
}
