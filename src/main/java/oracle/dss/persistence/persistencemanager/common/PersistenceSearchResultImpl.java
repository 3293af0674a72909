/*
 * Search result whose bound value is used as a lookup key. getObject and getObjectDefinition pass
 * that value's string form to the inherited object loader, while getObjectID and getReference
 * return the bound value unchanged. A missing loader or a loader NamingException surfaces as an
 * unchecked PersistenceManagerRuntimeException, so callers handle no checked exceptions.
 */
package oracle.dss.persistence.persistencemanager.common;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.persistence.resource.PersistenceCommonBundle;

public class PersistenceSearchResultImpl extends BISearchResult
{
	//<ctor>
	public PersistenceSearchResultImpl(String name, Object obj, Attributes attrs, String pmName )
	{
		super( name,obj,attrs, pmName);
	}

	//<ctor>
	public PersistenceSearchResultImpl( String name, Object obj, Attributes attrs, boolean relative, String pmName )
	{
		super( name,obj,attrs, relative, pmName);
	}

	public PersistenceSearchResultImpl( String name, String id, Object obj, Attributes attrs, String pmName )
	{
		super(name, id, obj, attrs, pmName);
	}
	public PersistenceSearchResultImpl( String name, String id, Object obj, Attributes attrs, boolean relative, String pmName)
	{
		super(name, id, obj, attrs, relative, pmName);
	}

	public Object getObject()
	{
		Object stateAgent = super.getObject();
		try
		{
			// Without a loader the key cannot be resolved, so this fails with message 14052 rather
			// than returning the raw bound value.
			if ( getObjectLoader() != null )
			{
				return getObjectLoader().getObject( stateAgent.toString() );
			}
			else
				throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class, "14052", null, (Throwable)null);
		}
		catch( NamingException ne )
		{
			// The checked NamingException is kept as the cause under message 14099, so its details
			// reach the caller.
			throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class, "14099", null, ne);
	    }
    }

    /**
     * Returns the underlying bound object.
     */
    public Object getObjectID()
    {
        return super.getObject();
    }

	public Object getObjectDefinition()
	{
		Object stateAgent = super.getObject();

		try
		{
			if ( getObjectLoader() != null )
			{
				// This uses the same key as getObject, but the loader is asked for the definition
				// rather than the object.
				return getObjectLoader().getObjectDefinition( stateAgent.toString() );
			}
			else
				throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class, "14052", null, (Throwable)null);
		}
		catch( NamingException ne )
		{
			throw new PersistenceManagerRuntimeException(PersistenceCommonBundle.class, "14099", null, ne);
		}
	}

	public Object getReference()
	{
		return super.getObject();
	}

	public String toString()
	{
		// The result displays as its name, not as the bound value.
		return getName();
	}
}
