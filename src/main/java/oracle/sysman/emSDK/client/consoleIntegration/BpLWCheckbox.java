/*
 * Sizes a check box to at least the given width and height, taking the larger of each against its
 * own preferred size.
 */
package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;

import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;

/**
 * A check box of the blackout dialog, at least the dialog's unit size.
 */
class BpLWCheckbox extends LWCheckbox
{
  private final int m_width;
  private final int m_height;

  BpLWCheckbox(int width, int height, String label)
  {
    super(label);
    m_width = width;
    m_height = height;
  }

  BpLWCheckbox(int width, int height, String label, LWCheckboxGroup group, boolean state)
  {
    super(label, group, state);
    m_width = width;
    m_height = height;
  }

  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();
    // E.g. own size 60x18 with unit 80x20 gives 80x20; own 120x18 gives 120x20.
    return new Dimension(Math.max(size.width, m_width), Math.max(size.height, m_height));
  }
}
