/*
 * Replacement for com.sun.java.swing.plaf.windows.WindowsButtonUI, which the JDK holds only on
 * Windows: the button UI of the Windows look and feel, handing on to Swing's Basic one.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class WindowsButtonUI extends BasicButtonUI
{
  protected WindowsButtonUI()
  {
  }

  public static ComponentUI createUI(JComponent component)
  {
    return new WindowsButtonUI();
  }
}
