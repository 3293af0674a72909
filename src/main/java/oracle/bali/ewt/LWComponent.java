package oracle.bali.ewt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;

import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Base class of the light weight components: a JComponent with an optional
 * BorderPainter around an interior that subclasses paint.
 */
public class LWComponent extends JComponent
{
  public LWComponent()
  {
  }

  public BorderPainter getBorderPainter()
  {
    return _borderPainter;
  }

  public void setBorderPainter(BorderPainter painter)
  {
    // Setting the same painter again fires nothing and does not lay out again.
    if (painter != _borderPainter)
    {
      BorderPainter old = _borderPainter;
      _borderPainter = painter;
      firePropertyChange("borderPainter", old, painter);
      // The insets depend on the painter, so the layout is redone.
      revalidate();
      repaint();
    }
  }

  /**
   * The insets of the Swing border and of the border painter.
   */
  public Insets getInsets()
  {
    Insets insets = super.getInsets();
    ImmInsets border = getBorderInsets();
    insets.top += border.top;
    insets.left += border.left;
    insets.bottom += border.bottom;
    insets.right += border.right;
    return insets;
  }

  /**
   * Fills the given object when there is one, so no new Insets is needed.
   */
  public Insets getInsets(Insets insets)
  {
    Insets i = getInsets();
    if (insets == null)
      return i;
    insets.set(i.top, i.left, i.bottom, i.right);
    return insets;
  }

  /** The insets of the border painter alone. */
  public ImmInsets getBorderInsets()
  {
    BorderPainter painter = getBorderPainter();
    return (painter == null) ? ImmInsets.getEmptyInsets()
                             : painter.getInsets(getPaintContext());
  }

  /** The size inside the insets. */
  public Dimension getInnerSize()
  {
    Insets insets = getInsets();
    // Kept at 0 or more, so a component smaller than its insets gets an empty interior.
    return new Dimension(
      Math.max(0, getWidth() - insets.left - insets.right),
      Math.max(0, getHeight() - insets.top - insets.bottom));
  }

  /** The width inside the insets. */
  public int getInnerWidth()
  {
    return getInnerSize().width;
  }

  /** The height inside the insets. */
  public int getInnerHeight()
  {
    return getInnerSize().height;
  }

  /** The bounds inside the insets, in this component's coordinates. */
  public Rectangle getInnerBounds()
  {
    Insets insets = getInsets();
    Dimension size = getInnerSize();
    return new Rectangle(insets.left, insets.top, size.width, size.height);
  }

  /** The outer size of an interior of the given size. */
  public Dimension convertInnerToOuterSize(int width, int height)
  {
    Insets insets = getInsets();
    return new Dimension(width + insets.left + insets.right,
                         height + insets.top + insets.bottom);
  }

  public void repaintInterior()
  {
    Rectangle r = getInnerBounds();
    repaint(r.x, r.y, r.width, r.height);
  }

  /**
   * Repaints a part of the interior, given from the interior's top left.
   */
  public void repaintInterior(int x, int y, int width, int height)
  {
    Insets insets = getInsets();
    repaint(x + insets.left, y + insets.top, width, height);
  }

  /** Paints the interior at once. */
  public void paintImmediateInterior()
  {
    // While repaints are frozen this is skipped, and it is not held for later.
    if (_frozen == 0)
      paintImmediately(getInnerBounds());
  }

  /**
   * Holds back repaints until unfreezeRepaints; what was held back is
   * repainted then.
   */
  public void freezeRepaints()
  {
    // Freezes nest; each one needs an unfreeze of its own.
    _frozen++;
  }

  public void unfreezeRepaints()
  {
    // An extra unfreeze is ignored. Only the last unfreeze repaints, and then the whole component,
    // not the regions held back. Example: freeze twice, repaint, unfreeze once, and nothing is
    // drawn; the second unfreeze repaints everything.
    if (_frozen > 0 && --_frozen == 0 && _repaintPending)
    {
      _repaintPending = false;
      repaint();
    }
  }

  public boolean isRepaintFrozen()
  {
    return _frozen > 0;
  }

  /**
   * The shorter repaint calls reach this one, so freezing holds them back too.
   */
  public void repaint(long tm, int x, int y, int width, int height)
  {
    if (_frozen > 0)
      _repaintPending = true;
    else
      super.repaint(tm, x, y, width, height);
  }

  /** The defaults of the look and feel the component is painted in. */
  public javax.swing.UIDefaults getUIDefaults()
  {
    return javax.swing.UIManager.getDefaults();
  }

  /**
   * The context the painters of this component paint with.
   */
  public PaintContext getPaintContext()
  {
    // Made on first use and then reused.
    if (_paintContext == null)
      _paintContext = new Context();
    return _paintContext;
  }

  /**
   * Data that the painters ask the paint context for; none by default.
   */
  protected Object getPaintData(Object key)
  {
    return null;
  }

  /**
   * The state bits of PaintContext the painters see.
   */
  protected int getPaintState()
  {
    int state = 0;
    if (!isEnabled())
      state |= PaintContext.STATE_DISABLED;
    if (hasFocus())
      state |= PaintContext.STATE_FOCUSED;
    return state;
  }

  protected void paintComponent(Graphics g)
  {
    paintBackground(g);

    BorderPainter painter = getBorderPainter();
    if (painter != null)
    {
      // The painter draws inside the Swing border only; its own insets are left out here.
      Insets swing = super.getInsets();
      painter.paint(getPaintContext(), g, swing.left, swing.top,
                    getWidth() - swing.left - swing.right,
                    getHeight() - swing.top - swing.bottom);
    }

    Rectangle inner = getInnerBounds();
    // The interior graphics is translated and clipped to the inner bounds. It is disposed even if
    // paintInterior throws.
    Graphics ig = g.create(inner.x, inner.y, inner.width, inner.height);
    try
    {
      paintInterior(ig);
    }
    finally
    {
      ig.dispose();
    }
  }

  protected void paintBackground(Graphics g)
  {
    // A component that is not opaque leaves what is behind it showing.
    if (isOpaque())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
  }

  /**
   * Paints the interior; the graphics has its origin at the top left of the
   * inner bounds.
   */
  protected void paintInterior(Graphics g)
  {
  }

  /**
   * A paint context for printing into the graphics: it reports no paint
   * state and measures with the graphics' font metrics.
   */
  public PaintContext getPrintPaintContext(Graphics g)
  {
    // A null graphics is refused, because the context measures fonts with it.
    if (g == null)
      throw new IllegalArgumentException();
    return new PrintContext(g);
  }

  /**
   * Prints the component into the graphics; by default it just prints.
   */
  public void printPage(PaintContext context, java.util.Dictionary printProperties,
                        Graphics g)
  {
    print(g);
  }

  /**
   * The size the component takes when printed; by default its size.
   */
  public Dimension getDocumentSize(PaintContext context,
                                   java.util.Dictionary printProperties)
  {
    return getSize();
  }

  /**
   * Reports no focus or disabled state when printing, and measures with the printer's graphics
   * rather than the screen's.
   */
  private class PrintContext extends Context
  {
    public PrintContext(Graphics g)
    {
      _g = g;
    }

    public int getPaintState()
    {
      return 0;
    }

    public java.awt.FontMetrics getFontMetrics(java.awt.Font font)
    {
      return _g.getFontMetrics(font);
    }

    private final Graphics _g;
  }

  /**
   * Forwards to the component, so subclass overrides of getPaintState and getPaintData reach the
   * painters.
   */
  private class Context extends JPaintContext
  {
    public Context()
    {
      super(LWComponent.this);
    }

    public int getPaintState()
    {
      return LWComponent.this.getPaintState();
    }

    public Object getPaintData(Object key)
    {
      return LWComponent.this.getPaintData(key);
    }
  }

  /**
   * The reading direction of the component's locale, one of
   * LocaleUtils.DIRECTION_LEFT_TO_RIGHT and DIRECTION_RIGHT_TO_LEFT.
   */
  public int getActualReadingDirection()
  {
    return oracle.bali.ewt.util.LocaleUtils.getReadingDirectionForLocale(
             oracle.bali.ewt.util.LocaleUtils.getDefaultableLocale(this));
  }

  /**
   * Events reach processEventImpl, which subclasses override to handle
   * their own event types.
   */
  protected void processEvent(java.awt.AWTEvent e)
  {
    // Every event passes through processEventImpl, whose default hands it to the Swing handling.
    processEventImpl(e);
  }

  protected void processEventImpl(java.awt.AWTEvent e)
  {
    super.processEvent(e);
  }

  private BorderPainter _borderPainter;
  private int _frozen;
  private boolean _repaintPending;
  private PaintContext _paintContext;
}
