/*
 * Fixed group that counts every user as a member, whatever its stored member table holds.
 */
package oracle.dss.persistence.security.common;

import oracle.dss.bicontext.User;

public class PublicGroupImpl 
extends GroupImpl 
{

	public PublicGroupImpl( )
	{
		super("Public", "Everyone");
	}

  	public boolean isMember( User member )
  	{
		return true;
  	}
}
