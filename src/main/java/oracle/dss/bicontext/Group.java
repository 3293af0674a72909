/*
 * A user that holds other users as members, which can be added, removed, tested and enumerated.
 */
package oracle.dss.bicontext;

import java.util.Enumeration;

import javax.naming.NamingException;

public interface Group extends User
{
  boolean addMember(User member) throws NamingException;

  boolean removeMember(User member);

  boolean isMember(User user);

  Enumeration members();
}
