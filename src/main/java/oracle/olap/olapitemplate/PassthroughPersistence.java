/*
 * Implements OLAPPersistence with empty methods, so commit, rollback and cache clearing have no
 * effect.
 */
package oracle.olap.olapitemplate;

import oracle.olap.app.metadata.OLAPPersistence;

public class PassthroughPersistence implements OLAPPersistence
{
    public void commit() throws Exception {}

    public void rollback() throws Exception {}

    public void clearCache() {}
}
