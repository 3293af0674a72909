/*
 * Checks DataUtils helpers that compare dotted version strings, parse numbers in a locale's format
 * and split and join delimited strings.
 */
package oracle.dss.datautil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.Vector;

import org.junit.Test;

public class DataUtilsTest
{
    @Test
    public void comparesDottedVersionsNumerically()
    {
        // The result is true when the first version is higher, with each part compared as a
        // number.
        assertTrue(DataUtils.compareVersionStrings("9.2.0.3", "9.2.0.1"));
        // 10 beats 9 as a number even though 1 sorts before 9 as text.
        assertTrue(DataUtils.compareVersionStrings("10.1", "9.2.0.1"));
        // 9.0.1 is lower than 9.2, and a null version also gives false.
        assertFalse(DataUtils.compareVersionStrings("9.0.1", "9.2"));
        assertFalse(DataUtils.compareVersionStrings(null, "9.2"));
    }

    @Test
    public void parsesNumbersOfTheLocaleWholly()
    {
        assertEquals(1234.5, DataUtils.parseNumber("1,234.5", Locale.US, false).doubleValue(), 0);
        assertEquals(1234.5, DataUtils.parseNumber("1.234,5", Locale.GERMANY, false).doubleValue(), 0);
        try
        {
            // Passing true asks for a whole number, so 1.5 throws NumberFormatException.
            DataUtils.parseNumber("1.5", Locale.US, true);
            fail("a fraction passed as a whole number");
        }
        catch (NumberFormatException e)
        {
        }
        // Trailing text makes parseDouble return null instead of throwing.
        assertNull(DataUtils.parseDouble("12abc", Locale.US));
    }

    @Test
    public void joinsAndSplitsDelimitedStrings()
    {
        Vector v = DataUtils.parseDelimitedStringVector("a, b,c", ",");
        // The space after the first comma is trimmed on the split, and the join puts a comma and
        // space between items.
        assertEquals("a, b, c", DataUtils.getCommaDelimitedString(v));
        // With a limit of 2, the items after the second are replaced by an ellipsis.
        assertEquals("a, b, ...", DataUtils.getCommaDelimitedString(v, 2));
        assertEquals("x_y_z", DataUtils.replace("x y z", " ", "_"));
    }
}
