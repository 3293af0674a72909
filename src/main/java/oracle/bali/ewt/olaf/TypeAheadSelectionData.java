package oracle.bali.ewt.olaf;

/**
 * What a TypeAheadSelectionListener needs of the list or table it selects
 * in, which is passed as the source.
 */
interface TypeAheadSelectionData
{
  /** Whether typing may change the selection now. */
  public boolean isSelectionAllowed(Object source);

  /**
   * The number of elements; the indexes passed to the other methods run from 0 to this minus one.
   */
  public int getSize(Object source);

  public void setSelectedIndex(int index, Object source);

  /** The selected index, or -1. */
  public int getSelectedIndex(Object source);

  /** The text of the element the typed text is matched against. */
  public String getElementAt(int index, Object source);
}
