/*
 * Extends the ACL contract with operations that name a user explicitly alongside ones that act on
 * an implied current user: privilege checks and lookups, per-user entries, adding and removing
 * users, and managing group membership. Users are added as Vectors of objects but removed by name.
 * Every method declares NamingException, so callers must be ready for a storage or permission
 * failure from any call.
 */
package oracle.dss.persistence.security.common;

import java.util.Vector;

import javax.naming.NamingException;

import oracle.dss.bicontext.Acl;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;

public interface AclObject extends Acl 
{
	public abstract boolean
	checkPrivilege
	(
	Privilege p
	)
	throws NamingException;

	public abstract boolean 
	checkUserPrivilege
	(
	User user, 
	Privilege priv
	)
	throws NamingException;
	
	public abstract void 
	setUserPrivilege
	(
	User user, 
	Privilege priv, 
	boolean enable
	)
	throws NamingException;

	public abstract Privilege
	getUserPrivilege
	(
	User user
	)
	throws NamingException;
	
	public abstract AclEntry
	getEntry
	(
	User user
	)
	throws NamingException;
	
	public abstract void 
	addUsers
	(
	Vector e
	)
	throws NamingException;
	
	public abstract void 
	removeUsers
	(
	String[] userNames
	)
	throws NamingException;
	
	public abstract User 
	getUser
	(
	String name
	)
	throws NamingException;
	
	public abstract void 
	addMembersToGroup
	(
	String groupName, 
	Vector users	
	)
	throws NamingException;
	
	public abstract void 
	removeMembersFromGroup
	(
	String groupName, 
	String[] userNames
	)
	throws NamingException;

	public abstract void 
	setGroup
	(
	String groupName, 
	Group group
	)
	throws NamingException;

}
