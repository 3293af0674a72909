/*
 * Replacement for com.sun.java.swing.plaf.windows.WindowsLookAndFeel, which the JDK holds only on
 * Windows: a look and feel handing on to Swing's Basic look and feel, so that the program can set
 * it and test for it anywhere.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

public class WindowsLookAndFeel extends BasicLookAndFeel
{
  public WindowsLookAndFeel()
  {
  }

  public String getName()
  {
    return "Windows";
  }

  public String getID()
  {
    return "Windows";
  }

  public String getDescription()
  {
    return "The Windows look and feel, drawn by Swing's Basic look and feel";
  }

  public boolean isNativeLookAndFeel()
  {
    return System.getProperty("os.name", "").startsWith("Windows");
  }

  /**
   * Unlike the JDK's, true off Windows too.
   */
  public boolean isSupportedLookAndFeel()
  {
    return true;
  }
}
