package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

/**
 * Adds associations from one source object to several targets through the session's associate
 * statement. associate() is synchronized because that statement is shared by every call on this
 * instance.
 */
public class JdbcAssociateHelper
{
    private String m_thisClassName = null;
    private JdbcSessionVariables m_jdbcSessionVariables = null;

    public JdbcAssociateHelper(JdbcSessionVariables jdbcSessionVariables)
    {
        m_jdbcSessionVariables = jdbcSessionVariables;
        // The statement has to exist on the session before associate() fetches it with
        // getAssociateStatement().
        m_jdbcSessionVariables.createAssociateStatement();
    }

    /**
     * Make associations between the source and the targets specified in the given
     * attributes. The whole operation is rolled back if any association fails.
     *
     * @param source
     *	   The id of the source object.
     * @param sourceName
     *	   The name of the source object.
     * @param target
     *	   A list of objects that the source is to be associated with.
     * @param attributes
     *	   The attributes specifying the association type and filter for each target.
     *
     * @return Nothing.
     *
     * @throws BINoPermissionException
     *	   If the user does not have permission to do the target objects
     *	   association.
     * @throws BINameNotFoundException
     *	   If a target or source object in the attributes cannot be found.
     * @throws BINamingException
     *	   If an error occurs.
     */
    public synchronized void associate(BIStorageManagerID source, String sourceName,
                                       String target[], Attribute attributes[])
     throws BINoPermissionException, BINameNotFoundException,
                                       BINamingException
    {

        int i;

        boolean error = false;
        boolean result = false;

        OracleCallableStatement ps =
                  m_jdbcSessionVariables.getAssociateStatement();

		BINamingException be = null;

        String errorMsg = null;

        // Targets are handled in order. The first failure throws out of the loop, so later targets
        // are never tried.
        for (i = 0; i < target.length; i++)
        {

            try
            {
                ps.clearParameters();
                // A target named the same as the source is rejected before any parameter is bound.
                if(sourceName.equals(target[i]))
                {

                    errorMsg = JdbcAdapterExceptionHandler.getResourceString("TARGET_SAME_AS_SOURCE", false, false);

                    error = true;
        		    m_jdbcSessionVariables.getCommonUtil().log(null, errorMsg, "associate()");

	                /*
		             * Throw an exception to the client.
		             */

                    be = JdbcAdapterExceptionHandler.getBINamingException("14750", new Object[] { errorMsg }, null);
					throw be;

                }

                if(attributes[i] == null)
                {
                    errorMsg = JdbcAdapterExceptionHandler.getResourceString("NULL_ATTRIBUTE", false, false);
                    error = true;

	                /*
		             * Throw an exception to the client.
		             */

        	        be = JdbcAdapterExceptionHandler.getBINamingException("14750", new Object[] { errorMsg }, null);
					throw be;
                }

                String assocType = attributes[i].getID();
                String filter = null;
                // The attribute value must be a String. Any other type is reported as 14686.
                try
                {
                   filter = (String)attributes[i].get();
                } catch(ClassCastException cce)
                {
         	        error = true;
                    be = JdbcAdapterExceptionHandler.getBINamingException("14686", null);
           	        throw be;
                }

                // Set the statement arguments.

                ps.setBytes(1, source.toByteArray());
                ps.setString(2, sourceName);
                ps.setString(3, target[i]);
                ps.setString(4, assocType);
                ps.setString(5, filter);
                ps.setBytes(6, m_jdbcSessionVariables.getUser().toByteArray());

                ps.execute();
                result = true;

            }
            catch(BINamingException vnce)
            {
                // Exceptions raised in the checks above pass through here unchanged.
                throw vnce;
            }
            catch(NamingException ne)
            {

    	        ne.getMessage();
    	        error = true;

                /*
                 * Throw an exception to the client.
                 */

       	        be = JdbcAdapterExceptionHandler.getBINamingException("14751", ne);
			    throw be;

            }
            catch(SQLException sqle)
            {

   		        m_jdbcSessionVariables.getCommonUtil().log(null, sqle.getMessage(), "associate()");
                error = true;

                // A unique-key violation on BISM_ASSOCIATES_PK means this association already
                // exists. It is reported as ASSOCIATION_EXISTS instead of a generic SQL error.
                if(sqle.getMessage().indexOf("ORA-00001:") != -1 &&
                  sqle.getMessage().indexOf("BISM_ASSOCIATES_PK") != -1)
                {

                    errorMsg = JdbcAdapterExceptionHandler.getResourceString("ASSOCIATION_EXISTS", false, false);

                    /*
                     * Throw an exception to the client.
                     */

                    be = JdbcAdapterExceptionHandler.getBINamingException("14750", new Object[] { errorMsg }, null);
					throw be;

                }

                /*
                 * Check for SQLExceptions that prevent the adapter from
                 * continuing. If found, throw an unrecoverable exception.
                 */

                if ((errorMsg = m_jdbcSessionVariables.getCommonUtil().throwIfCantProceed(sqle)) != null)
                {
                    /*
                     * Throw an exception to the client.
                     */

                    be = JdbcAdapterExceptionHandler.getBINamingException("14750", new Object[] { errorMsg }, null);
					throw be;
                }

                /*
                 * Throw an exception to the client.
                 */

                be = JdbcAdapterExceptionHandler.getBINamingException("14751", sqle);
				throw be;
            }
            finally
            {

                // Every failing path sets error, so this rolls back the associations already
                // executed in this call. A failed rollback is ignored so the original exception
                // still propagates.
                if (error == true)
                {
                    try
                    {
                        m_jdbcSessionVariables.getConnection().rollback(); // should rollback all here.
                    } catch (SQLException rb) { }
                }

            }
        }

        try
        {
            // Commits only when every target executed and auto-commit is on. With an empty target
            // array result stays false, so nothing is committed.
            if (!error && result && m_jdbcSessionVariables.getCommonUtil().isAutoCommitOn())
            {
                m_jdbcSessionVariables.getConnection().commit();
            }

        }catch(SQLException sqe)
        {

            /*
             * Throw an exception to the client.
             */

            be = JdbcAdapterExceptionHandler.getBINamingException("JDBC_COMMIT_ERROR", null);
			throw be;

        }

    }
}
