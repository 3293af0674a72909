package oracle.bali.ewt.header;

import java.util.EventObject;

/**
 * An event of an item of a Header: it is being moved or resized, or was.
 * The -ing events may be consumed to stop the change.
 */
public class HeaderEvent extends EventObject
{
  public static final int ITEM_MOVING = 4001;
  public static final int ITEM_MOVED = 4002;
  public static final int ITEM_RESIZING = 4003;
  public static final int ITEM_RESIZED = 4004;

  /**
   * value is read back as the new index for the move ids and as the new size for the resize ids;
   * one field serves both.
   */
  public HeaderEvent(Header source, int id, int item, int value)
  {
    super(source);
    _id = id;
    _item = item;
    _value = value;
  }

  public int getID()
  {
    return _id;
  }

  public Header getHeader()
  {
    return (Header) getSource();
  }

  public int getItem()
  {
    return _item;
  }

  /** The index the item moves to, for the move events. */
  public int getNewIndex()
  {
    return _value;
  }

  /** The size the item takes, for the resize events. */
  public int getNewSize()
  {
    return _value;
  }

  public void consume()
  {
    _consumed = true;
  }

  public boolean isConsumed()
  {
    return _consumed;
  }

  private final int _id;
  private final int _item;
  private final int _value;
  /**
   * Stays true once set; nothing here clears it.
   */
  private boolean _consumed;
}
