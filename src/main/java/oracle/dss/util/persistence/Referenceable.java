package oracle.dss.util.persistence;

/**
 * A persistable object that is stored with a Reference to an object it uses, and that gets the
 * reference back when it loads.
 */
public interface Referenceable
{
    /**
     * The reference stored in place of the object used, written with this object.
     */
    public Reference getReference();

    /**
     * Given back on load with the reference that was stored.
     */
    public void setReference(Reference reference);

    /**
     * The ReferenceResolver that resolves the reference on load, or null.
     */
    public Object getReferenceResolver();

    /**
     * Whether the reference must be resolved when the object loads, so that it may not be null.
     */
    public boolean mustResolveOnLoad();
}
