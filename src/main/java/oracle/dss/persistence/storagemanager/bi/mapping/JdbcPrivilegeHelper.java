/*
 * Checks, reads and sets a user's privilege on a stored object through two callable statements
 * taken from the shared session variables. checkUserPrivilege and getUserPrivilege share one
 * statement. Each binds the out value, the user name, the object id bytes and the session user's
 * id bytes, runs the statement, then maps database error codes to naming exceptions or to a
 * no-privilege result and turns the returned number into a Privilege. setUserPrivilege runs the
 * second statement and commits when auto-commit is on, and close releases both statements.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.StringTokenizer;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINamingSecurityException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.BIUserNotFoundException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

// Referenced classes of package oracle.dss.persistence.storagemanager.bi.mapping:
//         JdbcSessionVariables, JdbcAdapterExceptionHandler, JdbcCommonUtil

public class JdbcPrivilegeHelper
{

    /**
     * Both statements are created on the session object and then read back from it, so this helper
     * runs the session's statements rather than preparing its own.
     */
    public JdbcPrivilegeHelper(JdbcSessionVariables sessionVariables, boolean TRACE)
    {
        m_jdbcSessionVariables = null;
        m_checkUserPrivilegeStmt = null;
        m_setPrivStmt = null;
        m_jdbcSessionVariables = sessionVariables;
        m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
        this.TRACE = TRACE;
        m_jdbcSessionVariables.createCheckUserPrivStatement();
        m_checkUserPrivilegeStmt = m_jdbcSessionVariables.getCheckUserPrivStatement();
        m_jdbcSessionVariables.createSetPrivStatement();
        m_setPrivStmt = m_jdbcSessionVariables.getSetPrivStatement();
    }

    /**
     * Returns true only when the database returns a nonzero privilege number whose Privilege
     * implies the requested one; null arguments, a zero result and the error codes ORA-20400 or
     * ORA-20401 all give false without an exception.
     */
    public final boolean checkUserPrivilege(BIStorageManagerID id, User user, Privilege privilege)
        throws BINamingException, BINamingSecurityException, BINameNotFoundException, BIUserNotFoundException
    {
        if(TRACE)
            m_jdbcCommonUtil.trace(null, "Entered", "checkUserPrivilege()");
        try
        {
            if(id == null || user == null || privilege == null)
            {
                byte result = 0;
                return result != 0;
            }
            // The statement is shared with getUserPrivilege, so bindings left by an earlier call
            // are cleared before new ones are set.
            m_checkUserPrivilegeStmt.clearParameters();
            // Parameter 1 is the numeric privilege value returned by the call. Parameter 2 is the
            // user being checked, 3 the object, and 4 the session user making the request.
            m_checkUserPrivilegeStmt.registerOutParameter(1, Types.NUMERIC);
            m_checkUserPrivilegeStmt.setString(2, user.getName());
            m_checkUserPrivilegeStmt.setBytes(3, id.toByteArray());
            m_checkUserPrivilegeStmt.setBytes(4, m_jdbcSessionVariables.getUser().toByteArray());
            try
            {
                m_checkUserPrivilegeStmt.execute();
            }
            catch(SQLException sqlexception)
            {
                // The error code is the text before the first colon of the message, so a message
                // starting "ORA-20300: ..." gives "ORA-20300". A message made only of colons
                // leaves the code empty, and then no branch below matches.
                String message = sqlexception.getMessage();
                StringTokenizer stringtokenizer = new StringTokenizer(message, ":");
                String code = "";
                if(stringtokenizer.hasMoreTokens())
                    code = stringtokenizer.nextToken();
                // Parameters are cleared on the error path too, before any return or throw.
                m_checkUserPrivilegeStmt.clearParameters();
                if(code.equals("ORA-20400") || code.equals("ORA-20401"))
                {
                    byte result = 0;
                    return result != 0;
                }
                // ORA-20300 becomes a name-not-found exception and ORA-20503 a user-not-found
                // exception quoting the user name; any other code is wrapped as a generic naming
                // exception.
                if(code.equals("ORA-20300"))
                    throw JdbcAdapterExceptionHandler.getBINameNotFoundException("ORA-20300", null);
                if(code.equals("ORA-20503"))
                    throw JdbcAdapterExceptionHandler.getBIUserNotFoundException(code, new String[] {
                        "'" + user.getName() + "'"
                    }, null);
                else
                    throw JdbcAdapterExceptionHandler.getBINamingException(sqlexception, null);
            }
            // The out value is read as an int, and zero means no privilege, which gives false.
            int i = m_checkUserPrivilegeStmt.getInt(1);
            m_checkUserPrivilegeStmt.clearParameters();
            if(i == 0)
            {
                byte result = 0;
                return result != 0;
            }
            // getPrivilege maps the number to a Privilege, and implies decides whether the granted
            // level covers the requested one.
            Privilege granted = Privilege.getPrivilege(i);
            return granted.implies(privilege);
        }
        catch(SQLException sqlexception1)
        {
            // Errors from binding or reading parameters are wrapped as naming exceptions, the
            // three naming exception types thrown above pass through unchanged, and anything else
            // is wrapped.
            throw JdbcAdapterExceptionHandler.getBINamingException(sqlexception1, null);
        }
        catch(BINamingException | BINameNotFoundException | BIUserNotFoundException namingexception)
        {
            throw namingexception;
        }
        catch(Exception exception)
        {
            throw JdbcAdapterExceptionHandler.getBINamingException(exception, null);
        }
        finally
        {
            // Runs on every exit, including the early returns and throws, so each traced entry
            // gets a matching exit line.
            if(TRACE)
                m_jdbcCommonUtil.trace(null, "Exiting", "checkUserPrivilege()");
        }
    }

    /**
     * Uses the same call and error mapping as checkUserPrivilege but returns the granted Privilege
     * itself: null for null arguments, for ORA-20400 or ORA-20401, and for a zero result.
     */
    public final Privilege getUserPrivilege(BIStorageManagerID id, User user)
        throws BINamingException, BINameNotFoundException, BIUserNotFoundException
    {
        if(TRACE)
            m_jdbcCommonUtil.trace(null, "Entered", "getUserPrivilege()");
        Privilege result;
        try
        {
            if(id == null || user == null)
                return null;
            m_checkUserPrivilegeStmt.clearParameters();
            m_checkUserPrivilegeStmt.registerOutParameter(1, Types.NUMERIC);
            m_checkUserPrivilegeStmt.setString(2, user.getName());
            m_checkUserPrivilegeStmt.setBytes(3, id.toByteArray());
            m_checkUserPrivilegeStmt.setBytes(4, m_jdbcSessionVariables.getUser().toByteArray());
            try
            {
                m_checkUserPrivilegeStmt.execute();
            }
            catch(SQLException sqlexception)
            {
                String message = sqlexception.getMessage();
                String code = "";
                StringTokenizer stringtokenizer = new StringTokenizer(message, ":");
                if(stringtokenizer.hasMoreTokens())
                    code = stringtokenizer.nextToken();
                m_checkUserPrivilegeStmt.clearParameters();
                if(code.equals("ORA-20400") || code.equals("ORA-20401"))
                    return null;
                if(code.equals("ORA-20300"))
                    throw JdbcAdapterExceptionHandler.getBINameNotFoundException("ORA-20300", null);
                if(code.equals("ORA-20503"))
                    throw JdbcAdapterExceptionHandler.getBIUserNotFoundException(code, new String[] {
                        "'" + user.getName() + "'"
                    }, null);
                else
                    throw JdbcAdapterExceptionHandler.getBINamingException(sqlexception, null);
            }
            int i = m_checkUserPrivilegeStmt.getInt(1);
            m_checkUserPrivilegeStmt.clearParameters();
            if(i == 0)
                return null;
            // Built directly from the returned number with the constructor, whereas
            // checkUserPrivilege goes through getPrivilege.
            Privilege privilege = new Privilege(i);
            result = privilege;
        }
        catch(SQLException sqlexception1)
        {
            throw JdbcAdapterExceptionHandler.getBINamingException(sqlexception1, null);
        }
        catch(BINamingException | BINameNotFoundException | BIUserNotFoundException namingexception)
        {
            throw namingexception;
        }
        catch(Exception exception)
        {
            throw JdbcAdapterExceptionHandler.getBINamingException(exception, null);
        }
        finally
        {
            if(TRACE)
                m_jdbcCommonUtil.trace(null, "Exiting", "getUserPrivilege()");
        }
        return result;
    }

    /**
     * Binds the folder id, the session user's id, the target user's name and the privilege's
     * numeric value in that order, which differs from the check statement's order. Arguments are
     * not null-checked, so a null folderId, user or privilege throws NullPointerException, which
     * is not caught here.
     */
    public final void setUserPrivilege(BIStorageManagerID folderId, User user, Privilege privilege, boolean explicit)
        throws BINamingException, BINameNotFoundException, BINoPermissionException
    {
        if(TRACE)
            m_jdbcCommonUtil.trace(null, "Entered", "setUserPrivilege()");
        try
        {
            m_setPrivStmt.clearParameters();
            m_setPrivStmt.setBytes(1, folderId.toByteArray());
            m_setPrivStmt.setBytes(2, m_jdbcSessionVariables.getUser().toByteArray());
            m_setPrivStmt.setString(3, user.getName());
            m_setPrivStmt.setLong(4, privilege.getValue());
            m_setPrivStmt.execute();
            // Commits on the session connection only when the common util reports auto-commit on;
            // otherwise the change is left uncommitted here.
            if(m_jdbcCommonUtil.isAutoCommitOn())
                m_jdbcSessionVariables.getConnection().commit();
        }
        catch(SQLException sqlexception)
        {
            // Passes the SQL error to the exception handler for conversion.
            JdbcAdapterExceptionHandler.throwException(sqlexception);
        }
        finally
        {
            if(TRACE)
                m_jdbcCommonUtil.trace(null, "Exiting", "setUserPrivilege()");
        }
    }

    /**
     * Closes each statement in its own try, so a failure closing the first still lets the second
     * close. Each field is set to null either way, so a second close does nothing.
     */
    public void close()
        throws BINamingException
    {
        try
        {
            if(m_checkUserPrivilegeStmt != null)
            {
                m_checkUserPrivilegeStmt.close();
                m_checkUserPrivilegeStmt = null;
            }
        }
        catch(SQLException sqlexception)
        {
            m_checkUserPrivilegeStmt = null;
        }
        try
        {
            if(m_setPrivStmt != null)
            {
                m_setPrivStmt.close();
                m_setPrivStmt = null;
            }
        }
        catch(SQLException sqlexception)
        {
            m_setPrivStmt = null;
        }
    }

    private JdbcSessionVariables m_jdbcSessionVariables;
    private boolean TRACE;
    private JdbcCommonUtil m_jdbcCommonUtil;
    private OracleCallableStatement m_checkUserPrivilegeStmt;
    private CallableStatement m_setPrivStmt;
}
