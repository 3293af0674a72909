/*
 * One access-control entry: a user paired with a privilege, testable against a requested privilege
 * and cloneable.
 */
package oracle.dss.persistence.security.common;

import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;

public interface AclEntry 
extends java.lang.Cloneable 
{
	public User getUser();
	
	public Privilege getPrivilege();
	
	public void setPrivilege(Privilege privilege);
	
	
	public boolean checkPrivilege(Privilege privilege);
	
	public Object clone();
}
