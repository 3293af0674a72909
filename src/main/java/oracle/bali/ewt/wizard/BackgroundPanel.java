/*
 * Paints a panel's background through a painter that can be changed at run time. The painter gets
 * a paint context bound to this panel and the panel's full bounds, and setting a painter repaints
 * the panel at once.
 */
package oracle.bali.ewt.wizard;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

import oracle.bali.ewt.painter.PaintContext;

/**
 * A panel of a wizard that paints its background with a BackgroundPainter
 * before its children.
 */
class BackgroundPanel extends JPanel
{
  public BackgroundPanel()
  {
    this(new java.awt.FlowLayout());
  }

  public BackgroundPanel(LayoutManager layout)
  {
    super(layout);
    _context = new PaintCtxt(this);
  }

  public void setBackgroundPainter(BackgroundPainter painter)
  {
    _painter = painter;
    repaint();
  }

  public PaintContext getPaintContext()
  {
    return _context;
  }

  protected void paintComponent(Graphics g)
  {
    // The superclass fill runs first, so the painter draws over it; with no painter only that fill
    // shows.
    super.paintComponent(g);
    if (_painter != null)
      _painter.paint(_context, g, 0, 0, getWidth(), getHeight());
  }

  private final PaintCtxt _context;
  private BackgroundPainter _painter;
}
