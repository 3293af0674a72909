package oracle.jbo;

import java.util.Enumeration;

/**
 * This interface enables the users to navigate through cached rows
 * that are available locally in the client app.
 */
public interface RowIterator
{
    /**
     * Possible results of getCurrentRowSlot. Only SLOT_VALID means a usable current row exists.
     * The other values mean the position is on a deleted row, before the first row, or after the
     * last row.
     */
    public static final int SLOT_VALID              = 0;
    public static final int SLOT_DELETED            = 1;
    public static final int SLOT_BEFORE_FIRST       = 2;
    public static final int SLOT_BEYOND_LAST        = 3;
    
    /**
     * Values for getIterMode and setIterMode. They decide whether the last range page holds only
     * the rows that remain or is filled to the full range size.
     */
    public static final int ITER_MODE_LAST_PAGE_PARTIAL       = 0;
    public static final int ITER_MODE_LAST_PAGE_FULL          = 1;

    /**
     * Return the next row.
     */
    public Row  next();

    /**
     * Return the previous row.
     */
    public Row  previous();

    /**
     * Return the first row.
     */
    public Row  first();

    /**
     * Return the last row.
     */
    public Row  last();

    /**
     * Reset the RowIterator's position, i.e. next() will return the first row.
     */
    public void reset();

    /**
     * Determine if there is a row after the iterator's current position.
     */
    public boolean  hasNext();

    /**
     * Determine if there is a row before the iterator's current position.
     */
    public boolean  hasPrevious();
   
   /**
    * Return the number of rows fetched so far.
    */
    public int  getFetchedRowCount();

    /**
     * Return the number of rows in this RowIterator.
     */
    public int  getRowCount();

    /**
     * Return an instance of Row pointing to the current row of this key.
     * @param key Key value
     * @return the corresponding row
     */
    public Row  getRow(Key key);

    /**
     * Return the row at the given index in the current range.
     * @param rangeIndex index in the current range
     * @return the corresponding row
     */
    public Row  getRowAtRangeIndex(int rangeIndex);

    /**
     * Return the current row.
     * @return the corresponding row
     */
    public Row  getCurrentRow();

    /**
     * Get the current absolute row index.
     */
    public int getCurrentRowIndex();

    /**
     * Return the slot status of the current row, one of the SLOT_ constants.
     */
    public int getCurrentRowSlot();

    /**
     * Make the given row the current row.
     * @param row the row to make current
     */
     public boolean  setCurrentRow(Row row);

     /**
      * Create a row initialized with the given attribute values.
      */
    public Row  createAndInitRow(AttributeList initialAttrVals);

    /**
     * Create a new row.
     */
    public Row  createRow();

    /**
     * Insert a row into the collection being iterated.
     * @param row the row to insert
     */
    public void insertRow(Row row);

    /**
     * Remove the current row.
     */
    public void removeCurrentRow();

    /**
     * Remove the current row from the collection being iterated.
     */
    public void removeCurrentRowFromCollection();

     /**
      * Remove the current row and return it.
     */
    public Row  removeCurrentRowAndRetain();

    /**
     * Set the number of rows in a range.
     * @param size the new range size
     */
    public int  setRangeSize(int size);

    /**
     * Return the size of the range
     * @return the size of the range
     */
    public int  getRangeSize();

    /**
     * Return the current value of the rangeStart index in the iterator.
     */
    public int  getRangeStart();

    /**
     * Set the absolute index of the start of the range.
     * @param newRangeStart the new range start index
     */
    public int  setRangeStart(int newRangeStart);

    /**
     * Move the rangeStart position by the given number of rows.
     */
    public int  scrollRange(int rowCount);

    /**
     * Move the current range position so that the specified row has a
     * given rangeIndex.
     *
     * @param row the row to move.
     * @param rangeIndex position within range that row is to acquire.
     */
    public int  scrollRangeTo(Row row, int rangeIndex);
  
    /**
     * Make the row at the given range index the current row.
     * @param rangeIndex index in the current range
     * @return true if the current row was set to the row as specified by
     * the range index
     */
    public boolean  setCurrentRowAtRangeIndex(int rangeIndex);

    /**
     * Insert a row to this RowIterator at a particular rangeIndex.
     * @param rangeIndex index in the current range
     * @param row instance of a Row
     */
    public void insertRowAtRangeIndex(int rangeIndex, Row row);

    /**
     * Get the rangeIndex in the current Range of a row.
     */
    public int  getRangeIndexOf(Row row);

    /**
     * Return the number of rows in current range.
     * @return The number of rows in the range
     */
    public int  getRowCountInRange();

    /**
     * Return true if the current range is at the top of the rows.
     */
    public boolean  isRangeAtTop();

    /**
     * Return true if the current range is at the bottom of the rows.
     */
    public boolean  isRangeAtBottom();

    /**
     * Return an enumeration of the rows in the current range.
     * @return set of rows of the range
     */
    public Enumeration  enumerateRowsInRange();

    /**
     * Return an array of all the rows that are in the current range.
     * @return Array of the Rows in the range
     */
    public Row[]  getAllRowsInRange();

    /**
     * Find rows matching the given key.
     * @return instances of Row
     */
    public Row[]  findByKey(Key key, int rowCount);

    /**
     * Create a key from the given attribute values.
     */
    public Key  createKey(AttributeList query);

    /**
     * Find rows by entity reference.
     */
    public Row[]  findByEntity(int refNumber, int rowCount);

    /**
     * Enable/disable row level validation.
     */
    public void setRowValidation(boolean aflag);
    
    /**
     * Get the mode of iteration, whether the last page of rows will be full or 
     * partial.
     */
    public int getIterMode();

    /**
     * Set the mode of iteration, whether the last page of rows will be full or 
     * partial.
     */
    public void setIterMode(int mode);

}
