package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

/**
 * Copies objects or contexts through the session's copy statement, which this class creates and
 * closes.
 */
public class JdbcCopyHelper
{
    private JdbcSessionVariables m_jdbcSessionVariables = null;
    private OracleCallableStatement m_copyObjectStmt = null;
    private JdbcCommonUtil m_jdbcCommonUtil = null;
    private boolean TRACE = false;

    public JdbcCopyHelper(JdbcSessionVariables jdbcSessionVariables, boolean TRACE)
    {
        m_jdbcSessionVariables = jdbcSessionVariables;
        m_jdbcSessionVariables.createCopyStatement();
        m_copyObjectStmt = m_jdbcSessionVariables.getCopyStatement();
        m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
        this.TRACE = TRACE;
    }

    /**
     * Copies an object or context specified by the <code>sourceId</code> and
     * <code>sourceName</code> to the object/context specified by the <code>targetId</code>
     * and <code>targetName</code>.
     *
     * @param sourceName
     *      The name of the object to copy.
     * @param sourceId
     *      The id of the object to be copied.
     * @param targetName
     *      The name of the copy.
     * @param targetId
     *      The id of the target of the copy.
     * @param depth
     *      The depth the object/context will be copied. Available values
     *      are <code>0</code> and <code>1</code>.
     *
     * @return Nothing.
     *
     * @throws BINamingException
     *      If an error occurs on the copy.
     * @throws BINameAlreadyBoundException
     *      If the target object already exists.
     * @throws BINameNotFoundException
     *      If no objects could be found for the id.
     * @throws BINoPermissionException
     *      If the user does not have sufficient permission to do the copy.
     * @throws BICircularReferenceException
     *      If a circular reference in the metadata objects are found that will
     *      not allow the object to be copied.
     */
    public final void copy(
        String sourceName,
        BIStorageManagerID sourceId,
        String targetName,
        BIStorageManagerID targetId,
        int depth )
    throws BINamingException, BINameAlreadyBoundException, BINameNotFoundException,
        BINoPermissionException, BICircularReferenceException
    {
        BINamingException retVal = null;

        if (TRACE) m_jdbcCommonUtil.trace(null, "Entered", "copy()");

        // nothing is copied unless all ids and names are given
        if(sourceId == null || targetId == null || sourceName == null || targetName == null)
        {
            return;
        }

        // Only depths 0 and 1 are accepted. Any other value is reported as 14754.
        if ( depth != 0 && depth != 1 )
        {
            retVal = JdbcAdapterExceptionHandler.getBINamingException("14754", null);
            throw retVal;
        }

        // do not allow copy of root
        if ( sourceName.equals("ROOT") && sourceId.toId().equals( "30") )
        {
            retVal = JdbcAdapterExceptionHandler.getBINamingException("JDBC_CANNOT_COPY_ROOT", null);
            throw retVal;
        }

        try
        {
            // Parameter order: 1 source id, 2 target id, 3 source name, 4 target name, 5 current
            // user id, 6 depth.
            m_copyObjectStmt.clearParameters();
            m_copyObjectStmt.setBytes(1, sourceId.toByteArray());
            m_copyObjectStmt.setBytes(2, targetId.toByteArray());
            m_copyObjectStmt.setString(3, sourceName);
            m_copyObjectStmt.setString(4, targetName);
            m_copyObjectStmt.setBytes(5, m_jdbcSessionVariables.getUser().toByteArray()); // userId
            m_copyObjectStmt.setInt(6, depth); // depth

            if (TRACE) m_jdbcCommonUtil.trace(null, "Executing statement", "copy()");

            // This method issues no commit or rollback.
            m_copyObjectStmt.execute();

            m_copyObjectStmt.clearParameters();
            if (TRACE) m_jdbcCommonUtil.trace(null, "Exiting", "copy()");

        }
        catch (SQLException sqle)
        {
            String sqlerrm = sqle.getMessage();
            // The error code is the text before the first colon. UK1 means the target name is
            // taken, and ORA-20705 is reported as a circular reference.
            StringTokenizer stok = new StringTokenizer(sqlerrm, ":");
            String errCode = "";
            if (stok.hasMoreTokens())
            {
                errCode = stok.nextToken();
            }
            if ((errCode.equals("ORA-00001")) &&
                (sqlerrm.indexOf("BISM_OBJECTS_UK1") != -1))
            {
                throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
            }
            else if (errCode.equals("ORA-20705"))
            {
                throw JdbcAdapterExceptionHandler.getBICircularReferenceException("ORA-20705", sqle);
            }
            else
            {
                JdbcAdapterExceptionHandler.throwException(sqle);
            }

        }
        catch (Exception e)
        {
            // Non-SQL exceptions from the try block are wrapped as BINamingException.
            throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
        }

    }


    public void close() throws BINamingException
    {
        try
        {
            m_copyObjectStmt.close();
         }
        catch (SQLException e)
        {
            throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
        }
    }
}
