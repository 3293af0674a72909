package oracle.bali.dbUI.db.event;

import java.awt.AWTEvent;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DynamicRelationship;

/**
 * A DynamicRelationshipEvent indicates when a column has been added to a 
 * relationship or removed from a relationship.
 *
 * @see DynamicRelationshipListener
 * @see DynamicRelationshipAdapter
 */
public class DynamicRelationshipEvent
   extends AWTEvent
{
    /**
     * The starting identifier of the range of event types.
     */
    private static final int _ID_START = 100;

    /**
     * The identifier of a column-added event
     */
    public static final int COLUMN_ADDED = _ID_START + 0;

    /**
     * The identifier of a column-removed event
     */
    public static final int COLUMN_REMOVED = _ID_START + 1;
    
    /**
     * Stored exactly as passed, for both added and removed events.
     */
    private Column _column;
    private Column _parent;
    private int    _index;

    /**
     * A constructor used to create DynamicRelationshipEvents
     * @param r a DynamicRelationship source
     * @param id Should be one of the static IDs from this class
     *        (e.g. COLUMN_ADDED)
     * @param column the column involved in the event
     * @param parent the parent column able to refernce the passed column
     * @param index the index for the column
     */
    public DynamicRelationshipEvent(DynamicRelationship r, int id, 
                                    Column column, Column parent, int index)
    {
        // AWTEvent rejects a null source, so a relationship must always be given;
        // getRelationship() casts this source back.
        super(r, id);

        _column = column;
        _parent = parent;
        _index  = index;
    }

    /**
     * Returns the source/originator of a DynamicRelationshipEvent
     */
    public DynamicRelationship getRelationship()
    {
        // The cast holds as long as the source is the relationship passed to the constructor.
        return (DynamicRelationship)getSource();
    }

    /**
     * Returns the Column added to or removed from the relationship 
     * (depending on the event).
     */
    public Column getColumn()
    {
        return _column;
    }

    /**
     * Returns the column added that can reference the Column returned
     * by getColumn().
     */
    public Column getReferencedColumn()
    {
        // This is the parent passed to the constructor, which is the referenced column paired with
        // getColumn() at getIndex().
        return _parent;
    }

    /**
     * Returns the index of the column added or removed.
     *
     * @return the index of the column added or removed.
     */
    public int getIndex()
    {
        // The index is zero-based; for a removal it is the position the column held before it was
        // removed.
        return _index;
    }
}
