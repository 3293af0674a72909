/*
 * Holds a user's login name and display name; equality and hashing use the login name only, so
 * users with the same name match as hash table keys.
 */
package oracle.dss.security;

import java.io.Serializable;

import oracle.dss.bicontext.User;

public class BIUser implements User, Serializable
{
  public BIUser(String name, String password, String fullname)
  {
    m_name = name;
    m_fullName = fullname;
  }

  public BIUser(String name, String fullname)
  {
      m_name = name;
      m_fullName = fullname;
  }

  public BIUser(String name)
  {
      m_name = name;
      // With only a name given, the display name repeats it.
      m_fullName = name;
  }

  public boolean equals(Object obj)
  {
      if( obj instanceof BIUser )
        return m_name.equals(((BIUser)obj).getName());
      return false;
  }
    
  public String toString()
  {
      // An empty display name falls back to the login name.
      if( m_fullName.equals( "" ) )
        return m_name;
      else
        return m_fullName;
  }

  // this way we can compare hash tables of users
  public int hashCode()
  {
      return m_name.hashCode();
  }
  
  
  // users interface
  public String getName()
  {
      return m_name;
  }
  
  public String getFullName()
  {
      return m_fullName;
  }

  // private data members
  String m_name;
  String m_fullName;
}
