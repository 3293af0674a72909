package oracle.bali.dbUI.db.event;

import java.awt.AWTEvent;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DynamicTable;
import oracle.bali.dbUI.db.Relationship;

/**
 * A DynamicTableEvent indicates when a Column  
 * (or ForeignKey/UniqueKey/PrimaryKey) has been added to a table
 * or removed from a table.
 *
 * @see DynamicTableListener
 * @see DynamicTableAdapter
 */
public class DynamicTableEvent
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
     * The identifier of a primary-key added event
     */
    public static final int PRIMARY_KEY_ADDED = _ID_START + 2;
    
    /**
     * The identifier of a primary-key removed event
     */
    public static final int PRIMARY_KEY_REMOVED = _ID_START + 3;
    
    /**
     * The identifier of a foreign-key added event
     */
    public static final int FOREIGN_KEY_ADDED = _ID_START + 4;
    
    /**
     * The identifier of a foreign-key removed event
     */
    public static final int FOREIGN_KEY_REMOVED = _ID_START + 5;

    /**
     * The identifier of a unique-key added event
     */
    public static final int UNIQUE_KEY_ADDED = _ID_START + 6;
    
    /**
     * The identifier of a unique-key removed event
     */
    public static final int UNIQUE_KEY_REMOVED = _ID_START + 7;
    
    /**
     * Each constructor sets only one of _column and _key, and the other stays null; the getters
     * report "not applicable" this way.
     */
    private Column _column;
    /**
     * Zero-based; shared by columns and keys, so its meaning depends on getID().
     */
    private int    _index;
    private Relationship _key;

    /**
     * A constructor used to create DynamicTableEvents that pertain
     * to Columns and the primary key (foreign keys should use the next
     * ctor)
     *
     * @param table a DynamicTable source
     * @param id Should be one of the static IDs from this class
     *        (e.g. COLUMN_ADDED)
     * @param column the column involved in the event
     * @param index the index for the column 
     *        (inidices are zero-based and added columns should be added
     *        at the index, increasing the index of any remaining columns
     *        in the table).
     */
    public DynamicTableEvent(DynamicTable table, int id, 
                             Column column, int index)
    {
        // Ids start at 100, the same numbers DynamicRelationshipEvent uses, so handlers must check
        // the event class as well as getID().
        super(table, id);

        _column = column;
        _index  = index;
    }

    /**
     * A constructor used to create DynamicTableEvents that pertain
     * to a ForeignKey
     *
     * @param table  a DynamicTable source
     * @param id Should be one of the static IDs from this class
     *        (e.g. FOREIGN_KEY_ADDED)
     * @param foreignKey the foreign key involved in the event
     * @param index the index for the foreign key 
     *        (inidices are zero-based and added foreign keys should be added
     *        at the index, increasing the index of any remaining foreign keys
     *        in the table).
     */

    public DynamicTableEvent(DynamicTable table, int id, 
                             Relationship foreignKey, int index)
    {
        // Nothing checks that id suits this constructor; whatever id is passed, getColumn() stays
        // null.
        super(table, id);

        _key   = foreignKey;
        _index = index;
    }

    /**
     * Returns the source/originator of a DynamicTableEvent
     */
    public DynamicTable getTable()
    {
        // The cast holds as long as the source is the table passed to the constructor.
        return (DynamicTable)getSource();
    }

    /**
     * Returns the Column added to or removed from the table 
     * (depending on the event).  Returns NULL if the event involves
     * a key, not a column
     */
    public Column getColumn()
    {
        return _column;
    }

    /**
     * Returns the index of the Column or key added or removed (depending
     * on the event)
     */
    public int getIndex()
    {
        return _index;
    }

    /**
     * Returns the Foreign Key added or removed (depending
     * on the event).  Returns NULL if not applicable to the event
     */
    public Relationship getForeignKey()
    {
        return _key;
    }
}
