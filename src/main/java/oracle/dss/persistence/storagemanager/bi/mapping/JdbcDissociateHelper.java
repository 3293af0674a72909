/*
 * Removes the association between a named entry and a stored object by running one prepared
 * dissociate call held in JdbcSessionVariables. The constructor asks the session variables to
 * create that statement. dissociate then fetches it, binds the object id, the name, an optional
 * attribute pair and the current user, and executes it. Without attributes the call runs once with
 * a null attribute name and value; with attributes it runs once per attribute. A failure rolls the
 * connection back, and a commit follows only a fully successful run while auto-commit is reported
 * on.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.util.NoSuchElementException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

public class JdbcDissociateHelper
{
  //private attributes
  private JdbcSessionVariables m_jdbcSessionVariables = null;

  /**
   * Must run before dissociate, which reuses the statement created here instead of building its
   * own.
   */
  public JdbcDissociateHelper(JdbcSessionVariables sessionVars)
  {
    m_jdbcSessionVariables = sessionVars;

    //The statement is prepared here, so a failure in the constructor
    //makes the whole helper unusable.
    m_jdbcSessionVariables.createDissociateStatement();
  }

  /**
    Helper method for removing the association between a named entry and an object.
    @param objId BIStorageManagerID instance of the object to dissociate
    @param name Namespace for the entry to be dissociated
    @param attrs Attributes of entry to be dissociated
    @throws BINoPermissionException
    @throws BINameNotFoundException
    @throws BINamingException
    */
  public synchronized void dissociate(BIStorageManagerID objId,
                                      String name,
                                      Attribute[] attrs)
          throws BINoPermissionException, BINameNotFoundException, BINamingException
  {

    // failure drives the rollback in each finally block and blocks the final commit; success
    // records that at least one execute finished. An empty attrs array runs no statement, leaves
    // success false and so commits nothing.
    boolean failure = false;
    boolean success = false;
    String msg = null;

    // Checked before the shared statement is touched, so bad arguments leave its current bindings
    // alone.
    if (objId == null || name == null)
      throw JdbcAdapterExceptionHandler.getBINamingException("GENERAL_INVALID_ARGUMENTS",null);

    // The statement is shared through the session variables, and the method is synchronized so two
    // calls on this helper cannot interleave their parameter bindings.
    OracleCallableStatement stmt = m_jdbcSessionVariables.getDissociateStatement();

    if (attrs==null)
    {
      try
      {
        stmt.clearParameters();
        stmt.setBytes(1,objId.toByteArray());
        stmt.setString(2,name);
        // Positions 3 and 4 carry an attribute name and value; both are null here because no
        // attribute was given.
        stmt.setString(3,null);
        stmt.setString(4,null);
        stmt.setBytes(5,m_jdbcSessionVariables.getUser().toByteArray());
        stmt.execute();
        success = true ;
      }
      catch (SQLException e)
      {
        m_jdbcSessionVariables.getCommonUtil().log(null,e.getMessage(), "dissociate()");
        failure = true;
        // A message containing ORA-20250 becomes a 14752 error with the NO_ASSOCIATION text.
        // Otherwise throwIfCantProceed may supply a message for the same code, and anything left
        // is wrapped as a 14753 error around the SQLException.
        if (e.getMessage().indexOf("ORA-20250") != -1)
        {
          msg = JdbcAdapterExceptionHandler.getResourceString("NO_ASSOCIATION",false,false);
          throw JdbcAdapterExceptionHandler.getBINamingException("14752",new Object[]{msg},null);
        }
        if ((msg = m_jdbcSessionVariables.getCommonUtil().throwIfCantProceed(e)) != null)
          throw JdbcAdapterExceptionHandler.getBINamingException("14752",new Object[]{msg},null);

        throw JdbcAdapterExceptionHandler.getBINamingException("14753",e);
      }
      finally
      {
        // Runs while the exception above propagates; a failing rollback is ignored so it cannot
        // replace the exception already being thrown.
        if (failure == true)
        {
          try
          {
            m_jdbcSessionVariables.getConnection().rollback();
          }
          catch (SQLException e1)
          {
          }
        }
      }
    }
    else
    {
      // Each attribute gets its own execute with the same object id, name and user. The first
      // failure throws at once, so later attributes are never sent, and the rollback is issued
      // before the exception leaves the method.
      for (int index=0;index<attrs.length;index++)
      {
        try
        {
          stmt.clearParameters();
          // A null element sets failure before throwing, so the finally block rolls back and the
          // BINamingException catch passes the error on unchanged.
          if (attrs[index] == null)
          {
            failure = true;
            msg = JdbcAdapterExceptionHandler.getResourceString("NULL_ATTRIBUTE",false,false);
            throw JdbcAdapterExceptionHandler.getBINamingException("14752",new Object[]{msg},null);
          }
          String attrName = attrs[index].getID();
          // Attribute.get() returns the first value and throws NoSuchElementException when the
          // attribute has none, which the handler below wraps as a 14753 error.
          String attrValue = (String)attrs[index].get();
          stmt.setBytes(1,objId.toByteArray());
          stmt.setString(2,name);
          stmt.setString(3,attrName);
          stmt.setString(4,attrValue);
          stmt.setBytes(5,m_jdbcSessionVariables.getUser().toByteArray());
          stmt.execute();
          success = true ;
        }
        catch (BINamingException bne)
        {
          throw bne;
        }
        catch (NoSuchElementException nse)
        {
          failure = true;
          throw JdbcAdapterExceptionHandler.getBINamingException("14753",nse);
        }
        catch (NamingException ne)
        {
          failure = true;
          throw JdbcAdapterExceptionHandler.getBINamingException("14753",ne);
        }
        catch (SQLException e)
        {
          m_jdbcSessionVariables.getCommonUtil().log(null,e.getMessage(), "dissociate()");
          failure = true;
          if (e.getMessage().indexOf("ORA-20250") != -1)
          {
            msg = JdbcAdapterExceptionHandler.getResourceString("NO_ASSOCIATION",false,false);
            throw JdbcAdapterExceptionHandler.getBINamingException("14752",new Object[]{msg},null);
          }
          throw JdbcAdapterExceptionHandler.getBINamingException("14753",e);
        }
        finally
        {
          if (failure == true)
          {
            try
            {
              m_jdbcSessionVariables.getConnection().rollback();
            }
            catch (SQLException e)
            {
            }
          }
        }
      }
    }
    try
    {
      // Commits only when nothing failed and at least one execute ran, and only if the common
      // utility reports auto-commit on; a failing commit becomes a JDBC_COMMIT_ERROR naming
      // exception.
      if (failure == false && success == true)
      {
        if (m_jdbcSessionVariables.getCommonUtil().isAutoCommitOn())
          m_jdbcSessionVariables.getConnection().commit();
      }
    }
    catch (SQLException e)
    {
      throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_COMMIT_ERROR",null );
    }
  }
}
