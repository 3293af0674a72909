package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.PropertyManager;
import oracle.bali.share.collection.StringKey;

/**
 * Edits the data of an item in place, for an InlineEditTool.  The data
 * edited is the item's property EDIT_DATA_KEY.
 */
public abstract class InlineEditHandler
{
  /**
   * All handlers share one key, so data stored by one handler can be read by any other.
   */
  public static final Object EDIT_DATA_KEY = new StringKey("EDIT_DATA_KEY");

  protected InlineEditHandler()
  {
  }

  /** Returns the data of the item, or null when it has none. */
  public static Object getEditData(LayoutItem item)
  {
    Object o = item.getProperty(EDIT_DATA_KEY);
    // NOT_FOUND_OBJECT marks a missing property, and callers see null instead.
    return (o == PropertyManager.NOT_FOUND_OBJECT) ? null : o;
  }

  /**
   * Sets the data of the item, and returns the earlier data or
   * PropertyManager.REJECTED_VALUE.
   */
  public static Object setEditData(LayoutItem item, Object data)
  {
    return item.putProperty(EDIT_DATA_KEY, data);
  }

  /** Starts editing the item, and returns the data being edited. */
  public abstract Object startEdit(InlineEditTool tool, LayoutItem item);

  /** Ends editing and stores the edited data, which it returns. */
  public abstract Object commitEdit(InlineEditTool tool, LayoutItem item);

  /** Ends editing and keeps the earlier data, which it returns. */
  public abstract Object cancelEdit(InlineEditTool tool, LayoutItem item);

  /** The item holding the editing control. */
  public abstract LayoutItem getEditControlItem();
}
