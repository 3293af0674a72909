package oracle.dss.util.persistence;

/**
 * Turns a Reference stored with a persisted object back into the object it stands for.
 */
public interface ReferenceResolver
{
    /**
     * Callers must handle any Exception, since resolution may fail in any way.
     */
    public Persistable resolveReference(Reference reference) throws Exception;
}
