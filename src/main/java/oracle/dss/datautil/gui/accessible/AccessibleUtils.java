package oracle.dss.datautil.gui.accessible;

import java.awt.Component;

import javax.swing.JLabel;

/**
 * Accessibility helpers of the builders' panels.
 */
public class AccessibleUtils
{
  private AccessibleUtils()
  {
  }

  /**
   * Records that the label names the component (for screen readers, in the relation sets of
   * both); when focusOnMnemonic is true the label's mnemonic also moves the focus to the
   * component.
   */
  public static void setLabelFor(JLabel label, Component component, boolean focusOnMnemonic)
  {
    // With either one null, nothing is recorded.
    if (label == null || component == null)
      return;
    oracle.ewt.access.AccessibleUtils.setLabeledBy(component, label);
    // Otherwise the relation is kept for screen readers only, and the mnemonic moves no focus.
    if (focusOnMnemonic)
      label.setLabelFor(component);
  }
}
