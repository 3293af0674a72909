/*
 * OracleSQLDataType splits a type string into its name, size and scale, all kept as strings, and
 * toString builds the type text again. isSizeSmaller is true only when both types have the same
 * name and the first one's size is the smaller.
 */
package oracle.olap.awm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The SQL data types of attributes and measures, split and put back together, and widened
 * only to a larger column of the same type.
 */
public class OracleSQLDataTypeTest
{
  @Test
  public void aTypeIsSplitAndPutBackTogether()
  {
    OracleSQLDataType type = new OracleSQLDataType("NUMBER(10,2)");
    assertEquals("NUMBER", type.getDataType());
    assertEquals("10", type.getDataTypeSize());
    assertEquals("2", type.getDataTypeScale());
    // Only the size changes: NUMBER(10,2) becomes NUMBER(12,2) and the scale 2 is kept.
    type.setDataTypeSize("12");
    assertEquals("NUMBER(12,2)", type.toString());
    // The BYTE qualifier and the two-part INTERVAL form both come back unchanged.
    assertEquals("VARCHAR2(30 BYTE)", new OracleSQLDataType("VARCHAR2(30 BYTE)").toString());
    assertEquals("INTERVAL DAY(2) TO SECOND(6)", new OracleSQLDataType("INTERVAL DAY(2) TO SECOND(6)").toString());
  }

  @Test
  public void onlyASmallerSizeOfTheSameTypeIsSmaller()
  {
    assertTrue(new OracleSQLDataType("VARCHAR2(30)").isSizeSmaller(new OracleSQLDataType("VARCHAR2(60)")));
    assertFalse(new OracleSQLDataType("VARCHAR2(60)").isSizeSmaller(new OracleSQLDataType("VARCHAR2(30)")));
    // CHAR(3) is shorter than VARCHAR2(30), but the types differ, so the answer is false. Two
    // DATEs have no size to compare, so the answer is also false.
    assertFalse(new OracleSQLDataType("CHAR(3)").isSizeSmaller(new OracleSQLDataType("VARCHAR2(30)")));
    assertFalse(new OracleSQLDataType("DATE").isSizeSmaller(new OracleSQLDataType("DATE")));
  }
}
