/*
 * Replacement for com.sun.java.swing.plaf.windows.WindowsComboBoxUI, which the JDK holds only on
 * Windows: the combo box UI of the Windows look and feel, handing on to Swing's Basic one.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class WindowsComboBoxUI extends BasicComboBoxUI
{
  public WindowsComboBoxUI()
  {
  }

  public static ComponentUI createUI(JComponent component)
  {
    return new WindowsComboBoxUI();
  }
}
