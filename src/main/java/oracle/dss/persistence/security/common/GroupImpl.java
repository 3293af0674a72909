/*
 * A user that also holds a table of member users keyed by name, so adding, removing and membership
 * tests all compare by name rather than by object identity. Only plain users may join, because
 * nested groups are refused with BIInvalidMemberException.
 */
package oracle.dss.persistence.security.common;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.naming.NamingException;

import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.User;

public class GroupImpl 
extends UserImpl
implements Group 
{
	private Hashtable m_groupMembers;

	public GroupImpl( String name, String fullName )
	{
		super(name, fullName);
		m_groupMembers = new Hashtable(50);
	}

	public GroupImpl( String name)
	{
		super(name);
		m_groupMembers = new Hashtable(50);
	}

  	public boolean addMember( User user )
  	throws NamingException
  	{
  		if (user instanceof Group)
  			throw new BIInvalidMemberException();
			
  		// A second user with a name already present is not stored and the call returns false,
  		// keeping the first one.
  		if (m_groupMembers.containsKey(user.getName()))
  			return false;

  		m_groupMembers.put(user.getName(), user);
		return true;			
  	}

  	public boolean removeMember( User user )
  	{
  		// Any stored member with a matching name is removed, even when it is a different instance
  		// from the one passed.
  		if (((User)m_groupMembers.remove(user.getName())) != null)
  			return true;

  		return false;
  	}
  	
  	public Enumeration members()
  	{
    		return m_groupMembers.elements();
  	}

  	public boolean isMember( User member )
  	{
		if (m_groupMembers.containsKey(member.getName()))
			return true;

		return false;
  	}

	public boolean equals(Object obj)
	{
		if (obj instanceof GroupImpl)
			return (m_name.equals(((Group)obj).getName()));
			
		return false;
	}
}
