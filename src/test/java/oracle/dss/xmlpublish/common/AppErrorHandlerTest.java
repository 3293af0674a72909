/*
 * Checks that AppErrorHandler, built with null, turns error BIB-1008 from XMLGenerator.generate
 * into the user message 25000.
 */
package oracle.dss.xmlpublish.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppErrorHandlerTest
{
  @Test
  public void knownErrorFromANamedRoutineGetsItsUserMessage()
  {
    AppErrorHandler handler = new AppErrorHandler(null);
    assertEquals("25000", handler.getUserMessage("BIB-1008 no such object", "XMLGenerator", "generate").getMessage());
  }
}
