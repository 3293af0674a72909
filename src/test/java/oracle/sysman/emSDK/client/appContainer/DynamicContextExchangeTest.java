package oracle.sysman.emSDK.client.appContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class DynamicContextExchangeTest
{
  /** A named context (the launching application, the document base) is set once per process; only reset replaces it. */
  @Test
  public void namedContextIsTakenOnce() throws Exception
  {
    DynamicContextExchange dcx = new DynamicContextExchange();
    // Names are shared across the whole process, so a unique suffix keeps this test clear of
    // earlier registrations.
    String name = "_test" + System.nanoTime();
    dcx.add(name, "first");
    try
    {
      // A new instance sees the same names, so the add must fail here too.
      new DynamicContextExchange().add(name, "second");
      fail("a second add of a name must fail");
    }
    catch (DcxAddException expected)
    {
    }
    assertEquals("first", dcx.get(name));
    dcx.reset(name, "second");
    assertEquals("second", dcx.get(name));
    // Removing frees the name, so a later add succeeds. The final remove leaves no name behind.
    dcx.remove(name);
    dcx.add(name, "third");
    assertEquals("third", dcx.get(name));
    dcx.remove(name);
  }
}
