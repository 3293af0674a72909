/*
 * Frames the drawing canvas with the coordinates of its viewport's lower left and upper right
 * corners and with two scroll bars. When the canvas reports a viewport change, the labels and
 * scroll bar thumbs are updated. When the user releases a thumb, the thumbs' positions are passed
 * back as fractions to the canvas's moveViewport. The m_updating flag stops the thumb updates made
 * here from being sent back as moves.
 */
package oracle.sysman.sdo.sdoa;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;

import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.vbo.vbos.VbosSdoRectangle;

/**
 * The drawing canvas framed by the coordinates of its viewport (lower left, upper right) and by
 * scroll bars that move the viewport over the layer's extent.
 */
public class SdoaLabelCanvas extends LWContainer
  implements SdoaDisplayStateChangedListener, SdoaViewportChangedListener, AdjustmentListener
{
  /**
   * Scroll bar resolution: every value and thumb size is in thousandths of the layer's extent.
   */
  private static final int STEPS = 1000;

  private final SdoaDrawingCanvas m_canvas;
  private final SdoaDisplay m_display;
  private final LWLabel m_lowerLeft = new LWLabel(" ");
  private final LWLabel m_upperRight = new LWLabel(" ");
  private final JScrollBar m_horizontal = new JScrollBar(JScrollBar.HORIZONTAL, 0, STEPS, 0, STEPS);
  private final JScrollBar m_vertical = new JScrollBar(JScrollBar.VERTICAL, 0, STEPS, 0, STEPS);
  /**
   * True only while viewportChanged sets the bars, so the adjustment events it causes do not move
   * the viewport again.
   */
  private boolean m_updating;

  /**
   * The upper right label goes above the canvas, the vertical bar to its right, and the horizontal
   * bar with the lower left label below it.
   */
  public SdoaLabelCanvas(SdoaDrawingCanvas canvas, Frame frame, SdoaDisplay display)
  {
    super(new BorderLayout(2, 2));
    m_canvas = canvas;
    m_display = display;
    LWContainer top = new LWContainer(new BorderLayout());
    top.add(m_upperRight, BorderLayout.EAST);
    LWContainer bottom = new LWContainer(new BorderLayout());
    bottom.add(m_horizontal, BorderLayout.NORTH);
    bottom.add(m_lowerLeft, BorderLayout.WEST);
    add(top, BorderLayout.NORTH);
    add(canvas, BorderLayout.CENTER);
    add(m_vertical, BorderLayout.EAST);
    add(bottom, BorderLayout.SOUTH);
    m_horizontal.addAdjustmentListener(this);
    m_vertical.addAdjustmentListener(this);
    canvas.addViewportListener(this);
  }

  public void setEnabledScrollbars(boolean enabled)
  {
    m_horizontal.setEnabled(enabled);
    m_vertical.setEnabled(enabled);
  }

  /** Shows the viewport's corners and places the scroll bars' thumbs on it. */
  public void viewportChanged(SdoaViewportChangedEvent e)
  {
    VbosSdoRectangle v = m_canvas.getViewport();
    VbosSdoRectangle x = m_canvas.getExtent();
    m_lowerLeft.setText(v == null ? " " : v.getLowerLeft().toString());
    m_upperRight.setText(v == null ? " " : v.getUpperRight().toString());
    // The labels' new widths take effect when the frame is laid out again.
    validate();
    // Cleared in the finally block so an early return or exception cannot leave the scroll bars
    // unresponsive.
    m_updating = true;
    try
    {
      // With no viewport or an extent of zero width or height, the divisions below are impossible,
      // so each thumb fills the whole bar.
      if (v == null || x == null || x.getWidth() <= 0 || x.getHeight() <= 0)
      {
        m_horizontal.setValues(0, STEPS, 0, STEPS);
        m_vertical.setValues(0, STEPS, 0, STEPS);
        return;
      }
      // Example: extent width 100 and viewport width 25 give a thumb of 250; a viewport wider than
      // the extent is capped at the full 1000.
      int hExtent = (int)Math.min(STEPS, STEPS * v.getWidth() / x.getWidth());
      int vExtent = (int)Math.min(STEPS, STEPS * v.getHeight() / x.getHeight());
      // Example: viewport left edge 50 units right of the extent's left edge, extent width 100,
      // gives a value of 500.
      int h = (int)(STEPS * (v.getLowerLeft().getX() - x.getLowerLeft().getX()) / x.getWidth());
      // A vertical bar's value grows downward, so the offset is measured from the extent's top to
      // the viewport's top.
      int top = (int)(STEPS * (x.getUpperRight().getY() - v.getUpperRight().getY()) / x.getHeight());
      m_horizontal.setValues(h, hExtent, 0, STEPS);
      m_vertical.setValues(top, vExtent, 0, STEPS);
    }
    finally
    {
      m_updating = false;
    }
  }

  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    // Moves are skipped during a drag and during this class's own updates; only the released
    // position moves the viewport.
    if (m_updating || e.getValueIsAdjusting())
      return;
    m_canvas.moveViewport(m_horizontal.getValue() / (double)STEPS,
                          m_vertical.getValue() / (double)STEPS, m_display);
  }

  /**
   * After a layer change, the labels and bars are read again from the canvas's current viewport.
   */
  public void currentLayerChanged(SdoaDisplayStateChangedEvent e)
  {
    viewportChanged(null);
  }

  public void displayStateChanged(SdoaDisplayStateChangedEvent e)
  {
  }

  public void tilesRemoved(SdoaDisplayStateChangedEvent e)
  {
  }
}
