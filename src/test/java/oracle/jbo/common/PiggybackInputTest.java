/*
 * Writes single entries with PiggybackOutput and reads them back with PiggybackInput. It checks
 * that values of allowed classes survive the trip, that a File entry is refused with
 * PiggybackException, and that the reported size matches the length of the stream.
 */
package oracle.jbo.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.jbo.PiggybackException;

import org.junit.Test;

/**
 * Piggyback entries written by PiggybackOutput are read back by PiggybackInput.
 */
public class PiggybackInputTest
{
  private static byte[] piggyback(Object entry)
  {
    List entries = new ArrayList();
    entries.add(entry);
    // Locale.US and a null third argument are enough for the stream the tests read back.
    return new PiggybackOutput(entries, Locale.US, null).getPiggybackStream();
  }

  @Test
  public void onlyPiggybackClassesAreReadBack()
  {
    SvcMsgResponseValues values = new SvcMsgResponseValues(1, "values");
    values.setObjectValues(new Object[] {"SMITH", new java.math.BigDecimal("12.5"), new java.sql.Timestamp(0L)});
    // The response values hold a String, a BigDecimal and a Timestamp, and all three come back
    // equal after the round trip.
    SvcMsgResponseValues back = (SvcMsgResponseValues)new PiggybackInput(piggyback(values)).getPiggybackEntries()[0];
    assertArrayEquals(values.getObjectValues(), back.getObjectValues());
    try
    {
      // The refusal happens inside the PiggybackInput constructor, before any entries are asked
      // for.
      new PiggybackInput(piggyback(new File("notes.txt")));
      fail();
    }
    catch (PiggybackException e)
    {
      // java.io.File is no piggyback class
    }
  }

  @Test
  public void sizeIsThatOfTheStreamThatFollows()
  {
    PiggybackOutput out = new PiggybackOutput(new ArrayList(java.util.Arrays.asList("SMITH")), Locale.US, null);
    // The size is checked against the same output object's stream, with one String entry.
    assertEquals(out.getPiggybackSize(), out.getPiggybackStream().length);
  }
}
