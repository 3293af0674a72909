package oracle.jbo;

/**
 * This interface represents range paging capabilities of RowSets.
 */
public interface RowSetIterator extends NavigatableRowIterator
{
    /**
     * Return the name of the iterator.
     *
     * @return Name of the iterator
     */
    public String        getName();
    
    /**
     *
     * Return true if the name of this iterator was generated.
     *
     * @see #getName()
     */
    public boolean isNameGenerated();
    
   /**
     * Fetch the next range of rows.
     * @return array of fetched rows
     */
    public Row[] getNextRangeSet();

    /**
     * Fetch the previous range of rows.
     * @return array of fetched rows
     */
    public Row[] getPreviousRangeSet();
    
    /**
     * Return the underlying rowset this iterator is associated with.
     */
    public RowSet getRowSet();
    
    /**
     * Estimate the range page count based on the range size
     * and the estimated row count.
     * @see #getRangeSize
     */
    public int       getEstimatedRangePageCount();

    /**
     * Scroll to the given 0 based range page.
     */
    public int       scrollToRangePage(int rangePageIndex);
    
    /**
     * Pairs with createDetailRowSet, which takes a view object name and an accessor name.
     */
    public RowSet[] getDetailRowSets();
    
    public RowSet createDetailRowSet(String voName, String accessor);
    
    /**
     * Pairs with removeManagementListener.
     */
    public void addManagementListener(RowSetManagementListener msgListener);

    public void removeManagementListener(RowSetManagementListener msgListener);
    
    
    /**
     * Close this iterator.
     */
    public void closeRowSetIterator();
 
    /**
     * Return the object used for synchronizing access to this iterator.
     */
    public Object getSyncLock(); 
}
