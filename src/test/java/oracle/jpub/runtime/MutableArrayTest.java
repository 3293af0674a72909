/*
 * Checks that MutableArray reads a stored ARRAY back as a String array counting from 1, cuts a
 * slice from it, and writes it out again through toDatum after an element is set past the end. The
 * steps run in that order on one array: read, slice, grow, convert.
 */
package oracle.jpub.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

import org.junit.Test;

/**
 * Published collection types read their elements back as typed arrays, counting from 1.
 */
public class MutableArrayTest
{
  @Test
  public void elementsComeBackAsAnArrayOfTheirClass() throws Exception
  {
    ARRAY stored = new ARRAY(new ArrayDescriptor("NAMES", null), null, new Object[] { "a", "b", "c" });
    MutableArray array = new MutableArray(12, stored, null);

    String[] all = (String[]) array.getObjectArray();
    assertArrayEquals(new String[] { "a", "b", "c" }, all);
    assertEquals("b", array.getObjectElement(2));
    // Starting at element 2, a range of 5 runs past the three elements, so it is cut to the two
    // that exist, b and c.
    assertEquals(2, array.sliceLength(2, 5));
    assertArrayEquals(new String[] { "b", "c" }, (String[]) array.getObjectArray(2, 5));

    // Position 4 lies past the three stored elements, so toDatum writes "d" out as a fourth value.
    array.setObjectElement("d", 4);
    ARRAY back = (ARRAY) array.toDatum(null, "NAMES");
    assertArrayEquals(new Object[] { "a", "b", "c", "d" }, (Object[]) back.getArray());
  }
}
