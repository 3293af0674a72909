/*
 * Reads messages through MessageBundle for several products' bundles and checks the text returned.
 * The default locale is forced to US around the worksheet lookups and restored in finally, so
 * other tests see the locale they started with.
 */
package oracle.sysman.emSDK.common.nls;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class MessageBundleTest
{
  @Test
  public void worksheetMessagesComeFromItsPackage()
  {
    Locale old = Locale.getDefault();
    Locale.setDefault(Locale.US);
    try
    {
      MessageBundle mb = new MessageBundle("Worksheet");
      mb.setPackage("oracle.olap.ExpressWorksheet");
      // Message numbers are looked up as strings, and the ampersand is returned as stored.
      assertEquals("&OK", mb.getMessage("00001"));
      // The argument is substituted into the message text, and false leaves off the prefix.
      assertEquals("Copyright (c) 2004 Oracle Corporation. All rights reserved.",
                   mb.getMessage("00002", false, new Object[] { "2004" }));
      // true puts the bundle name in capitals and the message number before the text.
      assertEquals("WORKSHEET-00001: &OK", mb.getMessage("00001", true));
      assertEquals("&Close", mb.getMessage("00030"));
    }
    finally
    {
      Locale.setDefault(old);
    }
  }

  @Test
  public void aMessageWithoutTextShowsItsNumber()
  {
    // A number with no text returns the number itself rather than failing.
    assertEquals("3028", MessageBundle.getMessageBundle("Vtk").getMessage("3028", false));
  }

  /** The console pieces' dialogs read their text from their products' bundles. */
  @Test
  public void consoleDialogsHaveTheirText()
  {
    assertEquals("Repository Logon", MessageBundle.getMessageBundle("Vtk").getMessage("3030"));
    assertEquals("Extract Data", MessageBundle.getMessageBundle("EmSDK").getMessage("3050"));
    assertEquals("Details", MessageBundle.getMessageBundle("Vtx").getMessage("3300"));
    assertEquals("Current layer: SHOPS",
                 oracle.sysman.sdo.sdoa.SdoaMessage.getMessage("3000", new Object[] { "SHOPS" }));
  }
}
