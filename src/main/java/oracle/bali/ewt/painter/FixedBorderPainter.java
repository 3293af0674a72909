package oracle.bali.ewt.painter;

import oracle.bali.ewt.util.ImmInsets;

/**
 * A border of fixed, empty insets around its content.
 */
public class FixedBorderPainter extends AbstractBorderPainter
{
  public FixedBorderPainter(int top, int left, int bottom, int right)
  {
    // Paints no content, only takes the room of the insets.
    this(null, top, left, bottom, right);
  }

  public FixedBorderPainter(Painter wrappedPainter, int top, int left,
                            int bottom, int right)
  {
    // Defaults to a transparent border whose fill insets equal its insets.
    this(wrappedPainter, top, left, bottom, right, true, true);
  }

  /**
   * @param transparent whether the border lets through what lies under it
   * @param fill whether the insets count as unfilled room
   */
  public FixedBorderPainter(Painter wrappedPainter, int top, int left,
                            int bottom, int right, boolean transparent,
                            boolean fill)
  {
    super(wrappedPainter);
    _insets = new ImmInsets(top, left, bottom, right);
    _transparent = transparent;
    _fill = fill;
  }

  protected ImmInsets getOwnInsets(PaintContext ctx)
  {
    return _insets;
  }

  protected ImmInsets getOwnFillInsets(PaintContext ctx)
  {
    // Without fill, the fill insets are empty even though the insets are not.
    return _fill ? _insets : ImmInsets.getEmptyInsets();
  }

  protected boolean isBorderTransparent(PaintContext ctx)
  {
    return _transparent;
  }

  private final ImmInsets _insets;
  private final boolean _transparent;
  private final boolean _fill;
}
