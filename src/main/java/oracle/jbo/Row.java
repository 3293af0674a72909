package oracle.jbo;

/**
 * The Row interface provides access to row operations and information
 * in a component independent manner.
 */
public interface Row extends AttributeList, XMLInterface
{
    /** Initialized row state. */
    public static final byte STATUS_INITIALIZED = -1;
    /** Newly created row. */
    public static final byte STATUS_NEW = 0;

    /**
     * Return the Key object identifying this row.
     * @return The key identifying the row
     */
    public Key getKey();

    /** Validate the values of the attributes of this row.
     */
    public void validate();

    /** Lock the row in the database. */
    public void lock();

    /**
     * Remove the row.
     */
    public void remove();
    
    /**
     * Remove the row from the collection of rows contained by the RowSet.
     */
    public void removeFromCollection();
    
    /**
     * Remove the row while retaining the row instance.
     */
    public void removeAndRetain();

    /**
     * Return the flag indicating if an attribute is updatable.
     */
    public boolean  isAttributeUpdateable  (int index);

    /**
     * Return the structure definition for this row.
     */
    public StructureDef getStructureDef();

    /**
     * Refresh modes passed to refresh(int).
     */
    public static final int REFRESH_WITH_DB_FORGET_CHANGES = 0;
    public static final int REFRESH_WITH_DB_ONLY_IF_UNCHANGED = 1;
    public static final int REFRESH_UNDO_CHANGES = 10;
    /**
     * These three values are distinct single bits, clear of the low values 0, 1 and 10.
     */
    public static final int REFRESH_REMOVE_NEW_ROWS = 16384;
    public static final int REFRESH_FORGET_NEW_ROWS = 8192;
    public static final int REFRESH_CONTAINEES = 32768;

    public void refresh(int refreshType);

    /**
     * Set the state of a new row.
     * @param newRowState STATUS_NEW or STATUS_INITIALIZED.
     */
    public void setNewRowState(byte newRowState);
}
