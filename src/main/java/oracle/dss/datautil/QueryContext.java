package oracle.dss.datautil;

import oracle.dss.metadataManager.common.MetadataManagerServices;

/**
 * A query as the builders see it: they edit its selections through a QueryAccess made from it
 * and apply the access back to it.
 */
public interface QueryContext
{
    /**
     * Builders change this access, not the query; changes reach the query only through
     * applyQueryAccess.
     */
    public QueryAccess createQueryAccess();

    /**
     * Applies the selections of the access to the query; with queryOnly the views are not told.
     */
    public void applyQueryAccess(QueryAccess access, boolean queryOnly);

    public MetadataManagerServices getMetadataManager();
}
