package oracle.ewt.header;

/**
 * The auto scroller of a header that grows the item selection to each
 * item it scrolls into view.
 */
class SelectionAutoScroller extends AutoScroller
{
  /**
   * Holds its own instance, separate from the plain auto scroller's.
   */
  public static AutoScroller getSelectionAutoScroller()
  {
    if (_sInstance == null)
      _sInstance = new SelectionAutoScroller();
    return _sInstance;
  }

  private SelectionAutoScroller()
  {
  }

  protected void scrolled(Header header, int item)
  {
    // Each item scrolled into view joins the selection being dragged out.
    header.growItemSelection(item);
  }

  private static AutoScroller _sInstance;
}
