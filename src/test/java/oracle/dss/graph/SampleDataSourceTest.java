/*
 * Checks SampleDataSource on a new Graph in headless mode: its locale can be set before any
 * listener is added, and text that is not a number is refused as a data value.
 */
package oracle.dss.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sample data a graph shows before it is given data of its own.
 */
public class SampleDataSourceTest
{
  @BeforeClass
  public static void headless()
  {
    // Set before any Graph is built, because AWT reads the headless property only once.
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void localeCanBeSetBeforeAListenerIsAdded()
  {
    SampleDataSource source = new SampleDataSource(new Graph());
    source.setLocale(Locale.GERMAN);
    assertEquals(Locale.GERMAN, source.getLocale());
  }

  @Test
  public void textThatIsNoNumberIsRefused() throws Exception
  {
    SampleDataSource source = new SampleDataSource(new Graph());
    // Read first, so the test can check that the refused write left the value as it was.
    Object before = source.getValue(0, 0, "dataValue");
    assertFalse(source.setValue("abc", 0, 0, "dataValue"));
    assertEquals(before, source.getValue(0, 0, "dataValue"));
  }
}
