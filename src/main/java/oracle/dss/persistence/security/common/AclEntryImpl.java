/*
 * Holds one user (possibly a group) and its privilege, and answers a privilege check by asking the
 * held privilege whether it implies the requested one. toString renders the entry as a small
 * XML-like fragment, tagging group users differently from plain ones. Cloning builds a new entry
 * around the same user and privilege references rather than copies of them.
 */
package oracle.dss.persistence.security.common;

import java.io.Serializable;

import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;

public class AclEntryImpl 
implements AclEntry, Serializable 
{
	private User m_user;
	private Privilege m_privilege;

	/**
	 * Leaves the privilege null until setPrivilege is called.
	 */
	public AclEntryImpl(User user)
	{
		m_user = user;
	}
	
	public AclEntryImpl(User user, Privilege privilege)
	{
		m_user = user;
		m_privilege = privilege;
	}
	
	public User getUser()
	{
		return m_user;
	}
	
	public void setPrivilege(Privilege privilege)
	{
		m_privilege = privilege;
	}
	
	public Privilege getPrivilege()
	{
		return m_privilege;
	}
	
	public boolean checkPrivilege(Privilege privilege)
	{
		return m_privilege.implies(privilege);
	}

	public String toString() {
	    String indent = "    ";
		StringBuffer sb = new StringBuffer();
		sb.append("<ACLEntry>\n");
		if (m_user instanceof Group)
			sb.append(indent + "<Group>" + m_user.toString() + "</Group>\n");
		else
		    sb.append(indent + "<User>" + m_user.toString() + "</User>\n");
		sb.append(indent + "<Privilege>" + m_privilege.toString() + "</Privilege>\n");
		sb.append("</ACLEntry>\n");

		return sb.toString();
	}	
    public synchronized Object clone()
    {
    	return new AclEntryImpl(m_user, m_privilege);
    }
}
