/*
 * Carries one change notification for an entity: the event kind, the entity's state before the
 * change, the changed attribute columns with their previous values, and optionally a new key. The
 * entity is stored as the EventObject source, and getEntity casts it back. The array getters
 * return clones, so a listener gets its own copy and cannot alter what the event holds.
 */
package oracle.jbo.server;

import java.util.EventObject;

import oracle.jbo.Key;

public class EntityEvent extends EventObject {
    /**
     * Event kind codes; one of these is passed as eventType and returned unchanged by
     * getEventType.
     */
    public static final int ATTRIBUTE_CHANGE = 0;
    public static final int STATE_CHANGE = 1;
    public static final int BEFORE_REMOVE = 2;
    public static final int BEFORE_PK_CHANGE = 3;
    private int mEventType;
    private int mOldState;
    private int[] mChangedColumns;
    private Object[] mOldValues;
    private Key mNewKey;

    /**
     * Builds an event without a new key, so getNewKey returns null for it.
     */
    public EntityEvent(EntityImpl entity, int eventType, int oldState, int[] changedColumns, Object[] oldValues) {
        super(entity);
        this.mEventType = eventType;
        this.mOldState = oldState;
        this.mChangedColumns = changedColumns;
        this.mOldValues = oldValues;
        this.mNewKey = null;
    }

    /**
     * This form stores the changed columns as passed in, and also stores the new key.
     */
    public EntityEvent(EntityImpl entity, int eventType, int oldState, int[] changedColumns, Object[] oldValues,
            Key newKey) {
        super(entity);
        this.mEventType = eventType;
        this.mOldState = oldState;
        this.mChangedColumns = changedColumns;
        this.mOldValues = oldValues;
        this.mNewKey = newKey;
    }

    public final EntityImpl getEntity() {
        return (EntityImpl) this.getSource();
    }

    public int getEventType() {
        return this.mEventType;
    }

    public int getOldState() {
        return this.mOldState;
    }

    /**
     * Each call returns a fresh copy of the stored column array; editing the result does not
     * change the event.
     */
    public int[] getChangedColumns() {
        try {
            return this.mChangedColumns.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Object[] getOldValues() {
        try {
            return this.mOldValues.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Key getNewKey() {
        return this.mNewKey;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave through a method that declares
        // none, and the RuntimeException return type lets callers write "throw rethrow(...)" so
        // the compiler sees the branch ending.
        throw (T) thrown;
    }
}
