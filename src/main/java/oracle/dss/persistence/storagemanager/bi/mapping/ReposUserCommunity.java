/*
 * Lists the users and groups stored in the bism_subjects table, reading them over a JDBC
 * connection that the caller supplies. init takes the connection from a Hashtable and prepares the
 * one query, getAllUsers runs that query and turns each row into a GroupImpl or UserImpl, and
 * uninitialize closes the statement and clears the state. Calls must come in that order:
 * getAllUsers refuses to run until init has succeeded with a connection present.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.persistence.security.common.GroupImpl;
import oracle.dss.persistence.security.common.UserImpl;
import oracle.dss.security.BIExceptionHelper;
import oracle.dss.security.BISecurityException;
import oracle.dss.security.UserCommunityProvider;

public class ReposUserCommunity implements UserCommunityProvider
{
  /**
   * The caller owns this connection: uninitialize only drops the reference and never closes it.
   */
  private Connection m_conn = null;
  private PreparedStatement m_getAllUsersStmt = null;
  /**
   * Set only when init gets past statement preparation without an SQLException; getAllUsers checks
   * it first.
   */
  private boolean m_isInitd = false;
  
  private BIExceptionHelper m_exceptionHelper = null;
  
  public ReposUserCommunity()
  {
  }
  
  /** initialize
   * This interface gets passed a JDBC connection to 
   * connect to the underlying user information repository
   * @param hash Hashtable holding the JDBC connection under the key "connection"
   */
  public void init(Hashtable hash) throws BISecurityException
  {
    try 
    {
      // The helper is created before anything that can throw, so the catch block below can use it.
      m_exceptionHelper = new BIExceptionHelper();
      m_conn = (Connection)hash.get("connection");
      // A missing connection is not an error here: init still marks itself done, and getAllUsers
      // then fails on the null statement instead.
      if ( m_conn != null )
      {
        m_getAllUsersStmt = m_conn.prepareStatement("select subject_name,subject_type from bism_subjects");
      }
      m_isInitd = true;

    }
    catch(SQLException e)
    {
      throw m_exceptionHelper.createSecurityException("17149",e);
    }
  }
  
  /** getAllUsers
   * Returns the users and groups found in the subject repository.
   */  
  public Vector getAllUsers() throws BISecurityException
  {
    if ( m_isInitd == false )
    {
      throw new BISecurityException("",null);
    }
    
    if ( m_getAllUsersStmt == null )
    {
      throw new BISecurityException("",null);
    }
    
    try
    {
      Vector users = new Vector();
    
      m_getAllUsersStmt.clearParameters();
      ResultSet resultSet = m_getAllUsersStmt.executeQuery();
      
      while( ( resultSet != null ) && resultSet.next() )
      {
        String subject_name = resultSet.getString(1);
        String subject_type = resultSet.getString(2);
      
        // Rows with a null or empty name or type are skipped silently. A type of g or G becomes a
        // group and u or U becomes a user; any other type is only printed to standard output and
        // left out of the result.
        if ( ((subject_name != null) && (subject_type != null)) && 
             ((subject_type.length() > 0 ) && (subject_name.length() > 0)) )
        {
          if ( subject_type.equalsIgnoreCase("g") == true )
          {
            GroupImpl groupImpl = new GroupImpl(subject_name);
            users.addElement(groupImpl);
          }
          else if ( subject_type.equalsIgnoreCase("u") == true )
          {
            UserImpl userImpl = new UserImpl(subject_name);
            users.addElement(userImpl);
          }
          else
          {
            System.out.println("Unrecognized subject type found : [" + subject_type + "]");
          }  
        }  
      }
      
      // Closing the cursor here lets the same prepared statement run again on the next call.
      resultSet.close();
      
      return( users );
    }
    catch(SQLException e)
    {
      throw m_exceptionHelper.createSecurityException("17149",e);
    }
    catch(Exception e)
    {
      // Failures that are not SQL errors are wrapped under a different message code from SQL
      // errors.
      throw m_exceptionHelper.createSecurityException("17150",e);
    }
  }
  
  /** uninitialize
   */
  public void uninitialize() throws BISecurityException
  {
    try 
    {
      if ( m_getAllUsersStmt != null )
      {
        m_getAllUsersStmt.close();
        m_getAllUsersStmt = null;
      }
      // The helper is cleared only after the close above, so a failing close can still use it in
      // the catch blocks.
      m_exceptionHelper = null;
      m_conn = null;
      m_isInitd = false;
    }
    catch(SQLException e)
    {
      throw m_exceptionHelper.createSecurityException("17149",e);
    }
    catch(Exception e)
    {
      throw m_exceptionHelper.createSecurityException("17150",e);
    }
  }
}
