package oracle.jbo;

/**
 * These getters read from the source iterator at call time, so they show its current state rather
 * than a snapshot.
 */
public class RangeEvent extends JboEvent
{
 static final long serialVersionUID = -444897423311230286L;
    public RangeEvent(RowSetIterator source)
    {
        super(source);
    }

    /**
     * Get the rangeStart index of the current range after the range change.
     */
    public int getRangeStart()
    {
        // Safe to cast because the constructor accepts only a RowSetIterator.
        return ((RowSetIterator)source).getRangeStart();
    }

    /**
     * Get the row count in the current range after the range change.
     */
    public int getRowCountInRange()
    {
        return ((RowSetIterator)source).getRowCountInRange();
    }

    /**
     * Get the rows in the current range after the range change.
     */
    public Row[] getAllRowsInRange()
    {
        return ((RowSetIterator)source).getAllRowsInRange();
    }

    /**
     * Return a description of this event under the given event name.
     */
    @Override
    public String toString(String eventName)
    {
        // Uses the getters, so subclasses that override them change what is printed here.
        return(eventName + ": " +
                ((RowSetIterator)getSource()).getName() +
                " start=" + getRangeStart() +
                " count=" + getRowCountInRange());
    }
}
