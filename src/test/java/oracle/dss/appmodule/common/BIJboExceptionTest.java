/*
 * Checks the messages of BIJboException and BIJboCheckedException: text given directly comes back
 * unchanged, and a bundle message is filled with its arguments for a locale.
 */
package oracle.dss.appmodule.common;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.dss.appmodule.common.resource.AppModuleBundle;

import org.junit.Test;

public class BIJboExceptionTest
{
  @Test
  public void anExceptionBuiltFromTextGivesThatText()
  {
    assertEquals("connection lost", new BIJboException("connection lost").getMessage());
  }

  @Test
  public void anExceptionBuiltFromTextGivesThatTextAsItsLocalizedBaseMessage()
  {
    assertEquals("connection lost", new BIJboException("connection lost").getLocalizedBaseMessage(Locale.US));
  }

  @Test
  public void aCheckedExceptionBuiltFromTextHasAnEmptyErrorCode()
  {
    // The expected error code is the empty string, not null.
    assertEquals("", new BIJboCheckedException("connection lost", null).getErrorCode());
  }

  @Test
  public void theNameClashMessagePutsTheNameAndTypeInTheirPlacesInHebrew()
  {
    // The expected text places the second argument, Sales, ahead of the first, Cube.
    BIJboException e = new BIJboException(AppModuleBundle.class, AppModuleBundle.EXC_NAME_CLASH,
                                           new Object[] {"Cube", "Sales"});
    // "iw" is the code Java has long used for Hebrew.
    assertEquals("השם Sales של סוג האובייקט Cube כבר קיים", e.getLocalizedMessage(new Locale("iw")));
  }
}
