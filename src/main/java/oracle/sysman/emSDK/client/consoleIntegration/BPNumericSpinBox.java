package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;

import oracle.ewt.spinBox.NumericSpinBox;

/**
 * A number spin box of the blackout dialog, at least the dialog's unit size; it starts from 0 to
 * Integer.MAX_VALUE until given its range.
 */
class BPNumericSpinBox extends NumericSpinBox
{
  private final int m_width;
  private final int m_height;

  BPNumericSpinBox(int width, int height)
  {
    // Lower bound 0 keeps negative values out until the real range is set.
    super(0, Integer.MAX_VALUE);
    m_width = width;
    m_height = height;
  }

  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();
    // Each side is the larger of the natural and the unit size.
    return new Dimension(Math.max(size.width, m_width), Math.max(size.height, m_height));
  }
}
