/*
 * Named principal whose equality, hash code and ordering all depend only on its short name, while
 * toString prefers the full name.
 */
package oracle.dss.persistence.security.common;

import java.io.Serializable;

import oracle.dss.bicontext.User;

public class UserImpl 
implements User, Serializable, Comparable 
{
	String m_name;
	String m_fullName;

	public UserImpl(String name, String guid, String fullName)
	{
		m_name = name;
		m_fullName = fullName;
	}

	public UserImpl(String name, String fullName)
	{
		m_name = name;
		m_fullName = fullName;
	}

	public UserImpl(String name)
	{
		m_name = name;
		m_fullName = name;
	}

	public boolean equals(Object object)
	{
		if (object instanceof UserImpl)
			return (m_name.equals(((UserImpl)object).getName()));

		return false;
	}

	public String toString()
	{
		// An empty full name falls back to the short name; for example new UserImpl("u1", "")
		// prints u1.
		if (m_fullName.equals(""))
			return m_name;
		else
			return m_fullName;
	}

	public int compareTo(Object obj) 
	{
		// Comparing with any object that is not a UserImpl throws IllegalArgumentException naming
		// that object's class.
		if (obj instanceof UserImpl)
			return m_name.compareToIgnoreCase(((UserImpl)obj).getName());
		else
			throw new IllegalArgumentException(obj.getClass().getName());     
	}
  
	public int hashCode()
	{
		return m_name.hashCode();
	}
  
	public String getName()
	{
		return m_name;
	}

	public String getFullName()
	{
		return m_fullName;
	}

}
