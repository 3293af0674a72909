package oracle.dss.persistence.migration;

import java.util.Vector;

/**
 * <P>A helper class which stores basic information about migration process, like total number of objects to migrate,
 * list of paths for objects with duplicate ids, and list of paths for objects without write permission.</P>
 * @group oracle.dss.persistence.migration
 * @beaninfo Bean MigrationInfo
 */


public class MigrationInfo
{
    /**
     * Both path lists start as null rather than empty, so readers must check for null before
     * iterating.
     */
    public int              numObjsToMigrate = 0;
    public Vector           duplicateIDsPaths = null;
    public Vector           readOnlyObjs = null;
};
