/*
 * Supplies the list of database users to the security layer by querying all_users over a JDBC
 * Connection passed to init. init must run first: it prepares the statement once and marks the
 * provider initialized. getAllUsers reuses that statement on each call and wraps each non-empty
 * username in a UserImpl. uninitialize closes the statement and clears the state, after which
 * getAllUsers throws until init is called again.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.dss.persistence.security.common.UserImpl;
import oracle.dss.security.BIExceptionHelper;
import oracle.dss.security.BISecurityException;
import oracle.dss.security.UserCommunityProvider;

public class RdbmsUserCommunity implements UserCommunityProvider
{
    private Connection m_conn = null;
    private PreparedStatement m_getAllUsersStmt = null;
    private boolean m_isInitd = false;
    private BIExceptionHelper m_exceptionHelper = null;
    
    public RdbmsUserCommunity()
    {
    }

    public void init(Hashtable parameters) throws BISecurityException
    {
        try {
            this.m_exceptionHelper = new BIExceptionHelper();
            // The connection comes from the "connection" entry; without it init still succeeds but
            // prepares no statement, so getAllUsers will throw.
            m_conn = (Connection)(parameters.get("connection"));
            if ( m_conn != null )
            {
                m_getAllUsersStmt = 
                  m_conn.prepareStatement("select username from all_users");
            }
            m_isInitd = true;
        } catch (SQLException exc) {
            // problem initializing statements
            throw m_exceptionHelper.createSecurityException("17149",exc);
        }
    }
    
    public Vector getAllUsers() throws BISecurityException
    {
        // Both the not-initialized and the no-statement cases throw a BISecurityException with an
        // empty message and no cause.
        if ( !m_isInitd )
        {
            throw new BISecurityException("", null);
        }
        if ( m_getAllUsersStmt == null )
        {
            throw new BISecurityException("", null);
        }
        ResultSet rs = null;
        try {
            Vector user = new Vector();
            m_getAllUsersStmt.clearParameters();
            rs = m_getAllUsersStmt.executeQuery();
            // Null or empty usernames are skipped, so the vector holds only named users.
            while ( rs != null && rs.next() )
            {
                String userName = rs.getString(1);
                if ( userName != null && userName.length() > 0 )
                {
                    user.addElement(new UserImpl(userName));
                }
            }
            rs.close();
            return user;
        } catch (SQLException exc) {
            // error executing sql stmt
            throw m_exceptionHelper.createSecurityException("17149",exc);
        } catch (Exception exc) {
            // unknown error occurred
            throw m_exceptionHelper.createSecurityException("17150",exc);
        }
    }

    public void uninitialize() throws BISecurityException
    {
        try {
            if ( m_getAllUsersStmt != null )
            {
                // The statement is closed before the state is cleared, so if close fails the
                // helper is still present to build the exception.
                m_getAllUsersStmt.close();
                m_getAllUsersStmt = null;
            }
            m_isInitd = false;
            m_exceptionHelper = null;
            m_conn = null;
        } catch ( SQLException exc) {
            // error executing sql stmt
            throw m_exceptionHelper.createSecurityException("17149",exc);
        } catch ( Exception exc) {
            // unknown error occurred
            throw m_exceptionHelper.createSecurityException("17150",exc);
        }
    }
}
