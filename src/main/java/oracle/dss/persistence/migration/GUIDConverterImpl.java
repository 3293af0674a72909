package oracle.dss.persistence.migration;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.util.persistence.GUIDConverter;

/**
 * <P> Concrete implementation of GUIDConverter interface, which provides a mechanism
 * to convert legacy folder paths into DAW GUIDs, using PersistenceManager instance
 * as a repository.</P>
 * @group oracle.dss.persistence.migration
 */

public class GUIDConverterImpl implements GUIDConverter
{
    public GUIDConverterImpl(PersistenceManager root)
    {
        m_root = root;
    }

    public String getGUIDForPath( String path ) throws NamingException
    {
        return getGUIDForPath( path, false, null );
    }

    /**
     * Resolves a path to its object_id and caches the result. For a revision path the id is pulled
     * out of the path first, so revision paths sharing one id share one cache entry.
     */
    public String getGUIDForPath( String path, boolean isRevisionPath, String bootstrapPathName ) throws NamingException
    {
        String id = path;
        if ( isRevisionPath )
        {
            id = PSRUtilities._extractID( path );
        }

        // The cache key is the id alone, so a later call for the same id returns the first cached
        // value even if bootstrapPathName differs.
        String guid = ( String )m_pathsMap.get( id );
        if ( guid == null )
        {
            // Query its xml attributes and get the object_id
            Attributes attributes = m_root.getAttributes( id );
            guid = ( String )( attributes.get( "object_id" ).get() );
           
            // A null or empty bootstrap name leaves the raw object_id unchanged.
            if ( bootstrapPathName != null && !bootstrapPathName.equals( "" ) )
            {
                guid = PSRUtilities._makeUniqueID( bootstrapPathName , guid );
            }

            m_pathsMap.put( id, guid );
        }

        return guid;
    }

    protected Hashtable                 m_GUIDsMap = new Hashtable();
    protected Hashtable                 m_pathsMap = new Hashtable();
    protected PersistenceManager        m_root = null;
};
