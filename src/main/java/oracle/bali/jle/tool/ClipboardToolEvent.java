package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;

/**
 * Tells of items copied, cut or pasted by a ClipboardTool.  Ids: 1 copying,
 * 2 copied, 3 cutting, 4 cut, 5 pasting, 6 pasted.
 */
public class ClipboardToolEvent extends EventObject
{
  public static final int ITEMS_COPYING = 1;
  public static final int ITEMS_COPIED = 2;
  public static final int ITEMS_CUTTING = 3;
  public static final int ITEMS_CUT = 4;
  public static final int ITEMS_PASTING = 5;
  public static final int ITEMS_PASTED = 6;

  /**
   * The array is kept as given, not copied, so getItems returns this same array and any change to
   * it shows through.
   */
  public ClipboardToolEvent(Object source, int id, LayoutItem[] items)
  {
    super(source);
    _id = id;
    _items = items;
  }

  public int getID()
  {
    return _id;
  }

  public LayoutItem[] getItems()
  {
    return _items;
  }

  private final int _id;
  private final LayoutItem[] _items;
}
