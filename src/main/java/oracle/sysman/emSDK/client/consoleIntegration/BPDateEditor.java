package oracle.sysman.emSDK.client.consoleIntegration;

import java.awt.Dimension;

import oracle.bali.ewt.dateEditor.DateEditor;

/**
 * A date editor of the blackout dialog, at least the dialog's unit size.
 */
class BPDateEditor extends DateEditor
{
  private final int m_width;
  private final int m_height;

  BPDateEditor(int width, int height)
  {
    m_width = width;
    m_height = height;
  }

  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();
    // Each side is the larger of the natural and the unit size, so the widget can grow but never
    // shrinks. For example, natural 80x20 with unit 100x18 gives 100x20.
    return new Dimension(Math.max(size.width, m_width), Math.max(size.height, m_height));
  }
}
