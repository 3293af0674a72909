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
      assertEquals("&OK", mb.getMessage("00001"));
      assertEquals("Copyright (c) 2004 Oracle Corporation. All rights reserved.",
                   mb.getMessage("00002", false, new Object[] { "2004" }));
      assertEquals("WORKSHEET-00001: &OK", mb.getMessage("00001", true));
    }
    finally
    {
      Locale.setDefault(old);
    }
  }

  @Test
  public void aMessageWithoutTextShowsItsNumber()
  {
    assertEquals("3028", MessageBundle.getMessageBundle("Vtk").getMessage("3028", false));
  }
}
