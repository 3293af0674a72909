package oracle.ewt.tabPanel;

import oracle.ewt.event.Cancelable;
import oracle.ewt.event.EwtEvent;

/**
 * The selected page of a tab panel is changing, which a listener may
 * cancel, or has changed.
 */
public class TabPanelEvent extends EwtEvent implements Cancelable
{
  /**
   * 2000 is shared with SpinBoxEvent.VALUE_CHANGED; compare ids only together with the event's
   * class.
   */
  public static final int SELECTION_CHANGING = 2000;
  public static final int SELECTION_CHANGED = 2001;

  public TabPanelEvent(TabPanel source, int id, TabPanelPage page)
  {
    super(source, id);
    _page = page;
  }

  /** The page being, or just, selected. */
  public TabPanelPage getPage()
  {
    return _page;
  }

  /**
   * Only acts on SELECTION_CHANGING: TabPanel checks it after every listener has run, then keeps
   * the old selection.
   */
  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private final TabPanelPage _page;
  private boolean _cancelled;
}
