/*
 * Exposes a view row set over the view's first entity as a java.util.Set of entity objects. Set
 * calls map onto the row set: size is the row count, and membership means the query collection
 * holds rows for the entity. Adding resurrects the entity and writes this set's parameter values
 * into its foreign key attributes. Removing removes the entity itself. A mode byte records whether
 * the association is kept consistent; its default is read from a property once and shared by all
 * instances.
 */
package oracle.jbo.server;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import oracle.jbo.AttributeList;
import oracle.jbo.Row;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;

public class EntityRowSetImpl extends ViewRowSetImpl
implements Set {
    /**
     * Holds 0 or 1 once construction finishes; only setEntityRowSetMode changes it.
     */
    private byte mEntityRowSetMode;
    public static final byte ENTITYROWSET_UNINITIALIZED = -1;
    public static final byte ENTITYROWSET_INCONSISTENT = 0;
    public static final byte ENTITYROWSET_NEW_AND_MODIFIED = 1;
    /**
     * Static cache for getDefaultMode; -1 means the property has not been read yet.
     */
    public static byte mDefaultMode = -1;

    EntityRowSetImpl(ViewObjectImpl qc, AssociationDefImpl assocDef, Object[] pv) {
        super(qc, null, null);
        this.mEntityRowSetMode = EntityRowSetImpl.getDefaultMode();
        // Reads back the mode just set and passes it to the superclass, so both layers start with
        // the same consistency setting.
        this.setAssociationConsistent(this.isAssociationConsistent());
        this.setParamValues(pv);
        this.setWhereClauseParams(null);
        this.ensureStorage();
    }

    /**
     * The property is read only on the first call; later changes to it are ignored. Absent or
     * unrecognized values give 1 and "false" gives 0. Example: a value of "yes" logs a warning
     * when diagnostics are on and still yields 1.
     */
    static byte getDefaultMode() {
        if (mDefaultMode == -1) {
            String val = PropertyMetadata.ENV_ENTITYROWSET_MODE.getProperty();
            String mode = "???";
            if (val == null) {
                mDefaultMode = 1;
                mode = "true";
            } else if (val.equals("false")) {
                mDefaultMode = 0;
                mode = "false";
            } else if (val.equals("true")) {
                mDefaultMode = 1;
                mode = "true";
            } else {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("jbo.assoc.consistent env value [" + val + "] not recognized");
                }
                mDefaultMode = 1;
                mode = val + mode;
            }
            if (Diagnostic.isOn()) {
                Diagnostic.println("EntityRowSetImpl's jbo.assoc.consistent = " + mode + " (" + mDefaultMode + ")");
            }
        }
        return mDefaultMode;
    }

    ViewRowSetIteratorImpl createNewRowSetIterator(String nme, boolean refresh) {
        return new EntityRowSetIteratorImpl(this, nme, refresh);
    }

    /**
     * Returns the row's first entity instead of the view row, unless the row is itself an entity,
     * so callers of this set deal in entities.
     */
    Row doCreateAndInitRow(AttributeList pk) {
        ViewRowImpl r = (ViewRowImpl)super.doCreateAndInitRow(pk);
        if (r == null) {
            return null;
        }
        if ((Object)r instanceof EntityImpl) {
            return r;
        }
        return r.getEntity(0);
    }

    private EntityDefImpl getEntityDef() {
        return this.getViewObjectImpl().getViewDef().getEntityDef(0);
    }

    public Hashtable getProperties() {
        return this.getEntityDef().getProperties();
    }

    /**
     * The local mode is updated before the superclass call, so isAssociationConsistent already
     * reflects the new value while that call runs.
     */
    public void setAssociationConsistent(boolean consistent) {
        this.setEntityRowSetMode(consistent ? (byte)1 : 0);
        super.setAssociationConsistent(consistent);
    }

    public boolean isAssociationConsistent() {
        return this.getEntityRowSetMode() == 1;
    }

    byte getEntityRowSetMode() {
        return this.mEntityRowSetMode;
    }

    /**
     * Setting the current mode does nothing; only 0 and 1 are accepted, and any other value, -1
     * included, throws IllegalArgumentException.
     */
    void setEntityRowSetMode(byte mode) {
        if (mode == this.mEntityRowSetMode) {
            return;
        }
        switch (mode) {
            case 0: 
            case 1: {
                this.mEntityRowSetMode = mode;
                break;
            }
            default: {
                throw new IllegalArgumentException();
            }
        }
    }

    Row insertRowAtInternal(int index, Row r, boolean atEnd, boolean la) {
        EntityImpl e = ((ViewRowImpl)r).getEntity(0);
        // An entity that already has rows in the query collection is not inserted again; the
        // method then returns null.
        Row[] rr = this.getQueryCollection().getRows(e);
        if (rr != null && rr.length != 0) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("EntityRowSetImpl: row already in inserted.");
            }
            return null;
        }
        return super.insertRowAtInternal(index, r, atEnd, la);
    }

    public int size() {
        return this.getRowCount();
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public boolean contains(Object o) {
        if (o instanceof EntityImpl) {
            return this.containsEntity((EntityImpl)o);
        }
        return false;
    }

    /**
     * Each call opens a new unnamed row set iterator, so separate iterators do not share a
     * position.
     */
    public Iterator iterator() {
        return new EntitySetIteratorImpl((EntityRowSetIteratorImpl)this.createRowSetIterator(null));
    }

    public Object[] toArray() {
        Object[] result = new Object[this.size()];
        int i = 0;
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            result[i] = iterator.next();

            ++i;
        }
        return result;
    }

    /**
     * When the given array is too small, a new one of the same component type is allocated; when
     * it is larger, the slot after the last entity is nulled. Example: size 2 into a length-5
     * array fills slots 0 and 1 and sets slot 2 to null.
     */
    public Object[] toArray(Object[] result) {
        int size = this.size();
        if (result.length < size) {
            result = (Object[])Array.newInstance(result.getClass().getComponentType(), size);
        }
        int i = 0;
        Iterator iterator = this.iterator();
        while (i < size) {
            result[i] = iterator.next();
            ++i;
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    /**
     * Objects that are not entities are ignored and reported as not added.
     */
    public boolean add(Object o) {
        if (o instanceof EntityImpl) {
            return this.addEntity((EntityImpl)o);
        }
        return false;
    }

    /**
     * Removal deletes the entity through its own remove call, not just its place in this set.
     */
    public boolean remove(Object o) {
        if (o instanceof EntityImpl && this.containsEntity((EntityImpl)o)) {
            ((EntityImpl)o).remove();
            return true;
        }
        return false;
    }

    public boolean containsAll(Collection c) {
        Iterator e = c.iterator();
        while (e.hasNext()) {
            if (this.contains(e.next())) continue;
            return false;
        }
        return true;
    }

    public boolean addAll(Collection c) {
        boolean modified = false;
        for (Object e : c) {
            if (!this.add(e)) continue;
            modified = true;
        }
        return modified;
    }

    /**
     * Removal goes through the iterator, so each dropped entity is removed as in the iterator's
     * remove.
     */
    public boolean retainAll(Collection c) {
        boolean modified = false;
        Iterator i = this.iterator();
        while (i.hasNext()) {
            if (c.contains(i.next())) continue;
            i.remove();
            modified = true;
        }
        return modified;
    }

    public boolean removeAll(Collection c) {
        boolean modified = false;
        Iterator i = this.iterator();
        while (i.hasNext()) {
            if (!c.contains(i.next())) continue;
            i.remove();
            modified = true;
        }
        return modified;
    }

    /**
     * Clearing removes every entity one by one through the iterator.
     */
    public void clear() {
        Iterator i = this.iterator();
        while (i.hasNext()) {
            i.next();
            i.remove();
        }
    }

    /**
     * An entity already present gives false with no change. Otherwise it is resurrected first, and
     * only then are its foreign key attributes set to this row set's parameter values.
     */
    private boolean addEntity(EntityImpl e) {
        if (!this.containsEntity(e)) {
            e.resurrect();
            // Point the entity's foreign key attributes at this row set's parameter values.
            e.setAttributeValues(this.getQueryCollection().getViewObjectImpl().getFKeyMap(), this.getRowFilter(null).getParamValues());
            return true;
        }
        return false;
    }

    /**
     * Membership is decided by whether the query collection holds any row for the entity, not by
     * scanning this set.
     */
    private boolean containsEntity(EntityImpl e) {
        Row[] rr = this.getQueryCollection().getRows(e);
        return rr != null && rr.length != 0;
    }
}
