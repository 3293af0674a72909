package oracle.dss.persistence.persistencemanager.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.dss.bicontext.BINamingEnumeration;
import oracle.dss.bicontext.BIPartialResultException;
import oracle.dss.bicontext.BISizeLimitExceededException;
import oracle.dss.persistence.resource.PersistenceCommonBundle;

// title:	PersistenceNamingEnumerationImpl
// description: Implements interface BINamingEnumeration. It is an enumeration of
// namings objects (bindings) in Persistence Manager
//
//

public class PersistenceNamingEnumerationImpl extends BINamingEnumeration
{
	/**
	 * -1 means no limit; next() only enforces a limit above zero, so zero or a negative value is
	 * also unlimited.
	 */
	private int m_limit = -1;
	private int m_counter = 0;
	private boolean m_partial = false;

	//<constructor>
	public PersistenceNamingEnumerationImpl( Enumeration enumeration )
	{
		super(enumeration);
	}
	public PersistenceNamingEnumerationImpl( Vector bindings )
	{
		super( bindings );
	}

	//<constructor>
	public PersistenceNamingEnumerationImpl( Enumeration enumeration, boolean partial )
	{
		super(enumeration);
		m_partial = partial;
	}
	public PersistenceNamingEnumerationImpl( Vector bindings, boolean partial )
	{
		super( bindings );
		m_partial = partial;
	}

	//<constructor>
	public PersistenceNamingEnumerationImpl( Enumeration enumeration, int limit, boolean partial )
	{
		this(enumeration, partial);
		m_limit = limit;
	}
	public PersistenceNamingEnumerationImpl( Vector bindings, int limit, boolean partial )
	{
		this( bindings, partial );
		m_limit = limit;
	}

	/**
	 * Is an alias for hasMoreElements().
	 * @exception NamingException if a naming exception is encountered.
	 */
	public boolean hasMore() throws NamingException
	{
		// A partial result does not just end: once the elements run out, hasMore throws instead of
		// returning false. Callers learn the set was cut short only at that point.
		if(!hasMoreElements() && m_partial)
			throw new BIPartialResultException(PersistenceCommonBundle.class, "14080", null);
		return hasMoreElements();
	}

	/**
	 * Retrieves the next element in the enumeration.
	 * @exception NoSuchElementException if there are no more elements.
	 * @exception NamingException if a naming exception is encountered.
	 */
	public Object next() throws NamingException
	{
		if ( hasMoreElements() )
		{
			// The check runs before the count goes up. With limit 3, the first three calls succeed
			// and the fourth throws, even if elements remain.
			if(m_limit > 0 && m_counter == m_limit)
				throw new BISizeLimitExceededException(PersistenceCommonBundle.class, "14081", null);
			m_counter++;
			return nextElement();
		}
		else
			throw new NoSuchElementException();
	}

} //<class>PersistenceNamingEnumerationImpl
