/*
 * Event carrying one row and its index, raised from a row iterator; toString formats the iterator
 * name and index.
 */
package oracle.jbo;

public class RowEvent extends JboEvent
{
 static final long serialVersionUID = 5411453434536288960L;

    public RowEvent(NavigatableRowIterator source, Row row, int rowIndex) {
        super(source);
        mRow = row;
        mRowIndex = rowIndex;
    }

    public Row getRow() {
        return mRow;
    }

    public int getRowIndex() {
        return mRowIndex;
    }

    /**
     * Return a description of this event under the given event name.
     */
    @Override
    public String toString(String eventName)
    {
        // Example: eventName RowInserted on iterator EmpIt with index 3 gives "RowInserted: EmpIt
        // rowIndex=3".
        return(eventName + ": " + ((RowSetIterator)getSource()).getName() +
          " rowIndex=" + getRowIndex());
    }

    Row mRow;
    int mRowIndex;
}
