package oracle.ewt.header;

import java.awt.AWTEvent;

/**
 * An event of a header about one of its items.
 */
public class HeaderEvent extends AWTEvent
{
  /**
   * The ids come in pairs: the -ING id fires before a change, the -ED id after it. All of them lie
   * above AWTEvent.RESERVED_ID_MAX.
   */
  public static final int ITEM_SELECTING = 2101;
  public static final int ITEM_SELECTED = 2102;
  public static final int ITEM_DESELECTING = 2103;
  public static final int ITEM_DESELECTED = 2104;
  public static final int ITEM_RESIZING = 2105;
  public static final int ITEM_RESIZED = 2106;
  public static final int ITEM_MOVING = 2107;
  public static final int ITEM_MOVED = 2108;
  public static final int ITEM_SCROLLING = 2109;
  public static final int ITEM_SCROLLED = 2110;
  public static final int FOCUS_ITEM_CHANGING = 2111;
  public static final int FOCUS_ITEM_CHANGED = 2112;

  public HeaderEvent(Object source, int id, int item)
  {
    super(source, id);
    _item = item;
  }

  public int getItem()
  {
    return _item;
  }

  /** The header item the event is about; the same as getItem. */
  public int getHeaderItem()
  {
    return _item;
  }

  public String paramString()
  {
    // Adds the item to AWT's parameter string, as shown by toString.
    return super.paramString() + ",item=" + _item;
  }

  private final int _item;
}
