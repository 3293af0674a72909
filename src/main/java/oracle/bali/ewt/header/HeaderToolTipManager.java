package oracle.bali.ewt.header;

/**
 * Gives the tool tip of an item of a Header.
 *
 * @see Header#setToolTipManager
 */
public interface HeaderToolTipManager
{
  /** The tool tip of the item, or null for none. */
  public String getItemToolTipValue(Header header, int item);
}
