package oracle.bali.jle;

import oracle.bali.jle.item.BaseContainer;

/**
 * The root item of a JLECanvas, holding all other items.
 */
class ContentItem extends BaseContainer
{
  public ContentItem(JLECanvas canvas)
  {
    // Set once at construction; the root item always answers with this canvas.
    _canvas = canvas;
  }

  public JLECanvas getCanvas()
  {
    return _canvas;
  }

  private final JLECanvas _canvas;
}
