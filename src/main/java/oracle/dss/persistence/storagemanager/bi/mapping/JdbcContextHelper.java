/*
 * Creates and deletes folder-like contexts in a JDBC-backed store through three Oracle callable
 * statements that the shared session variables create and hand over in the constructor. The same
 * statements are reused on every call, so each method clears parameters before binding.
 * createSubcontext passes the parent id, the name and the attributes to setAttributes.
 * setAttributes binds about twenty positional parameters. The method then runs the statement and
 * maps Oracle error codes to naming exceptions. The two destroySubcontext overloads delete by id,
 * or by id plus a path. Every method commits only when the common util reports auto-commit on.
 * close releases all three statements.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.StringReader;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.StringTokenizer;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.BIUserNotFoundException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

/**
 * Methods implemented in this class:
 *  createSubcontext()
 *  destroySubcontext()
 *  close()
 *
 */
public class JdbcContextHelper
{
    /**
     * Taken from the session variables once, for tracing, path building, auto-commit checks and id
     * conversion.
     */
    private JdbcCommonUtil m_jdbcCommonUtil = null;
    /**
     * When true, each public method logs its entry, execution and exit through the common util.
     */
    private boolean TRACE = false;
    private JdbcSessionVariables m_jdbcSessionVariables = null;

    /**
     * Insert statement for new contexts; its parameter 1 is an output parameter that returns the
     * new id as bytes.
     */
    private OracleCallableStatement m_folderSaveStmt = null;
    /**
     * Deletes by parent id plus a path string; used by the two-argument destroySubcontext.
     */
    private OracleCallableStatement m_deleteFolderStmt = null;
    /**
     * Deletes by id alone; used by the single-argument destroySubcontext.
     */
    private OracleCallableStatement m_deleteFolderStmt2 = null;

    /**
     * Extended-attribute XML with empty CompAttrs and AppAttrs sections, bound as parameter 20 on
     * every setAttributes call.
     */
    private String dummyXML = null;
    /**
     * When true, an "object_id" attribute supplied by the caller is converted and bound as the new
     * object's id instead of null.
     */
    private boolean m_preserveObjectIds = false;

    public JdbcContextHelper(JdbcSessionVariables jdbcSessionVariables, boolean TRACE, boolean preserveObjectIds)
    {
        m_jdbcSessionVariables = jdbcSessionVariables;
        m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
        // Each statement must be created on the session before its getter returns it, hence the
        // create-then-get pairs.
        m_jdbcSessionVariables.createSubContextStatement();
        m_folderSaveStmt = m_jdbcSessionVariables.getSubContextStatement();
        m_jdbcSessionVariables.createDeleteFolder2Statement();
        m_deleteFolderStmt2 = m_jdbcSessionVariables.getDeleteFolder2Statement();
        m_jdbcSessionVariables.createDeleteFolderStatement();
        m_deleteFolderStmt = m_jdbcSessionVariables.getDeleteFolderStatement();
        this.TRACE = TRACE;
        m_preserveObjectIds = preserveObjectIds;
        dummyXML = "<BiExtAttrs><CompAttrs/><AppAttrs/></BiExtAttrs>";

    }

    /**
     * Creates a new context with the given name under the context
     * identified by <code>idBytes</code>.
     *
     * @param idBytes The id of the parent context.
     * @param name The name of the context.
     * @param attrs The attributes of the new context.
     *
     * @return BIStorageManagerID of the new context.
     *
     * @throws BINameAlreadyBoundException
     *      If an object with the same name already exists.
     * @throws BINameNotFoundException
     *      If the parent context cannot be found.
     * @throws BINoPermissionException
     *      If the user does not have permission to create a new context.
     * @throws BINamingException
     *      If an error occurs.
     * @throws BIUserNotFoundException
     *      If the creating or modifying user cannot be found.
     */
    public final BIStorageManagerID createSubcontext(BIStorageManagerID idBytes, String name, Attributes attrs )
                                                         throws BINameAlreadyBoundException, BINameNotFoundException,
                                                                BINoPermissionException, BINamingException, BIUserNotFoundException
    {
        // Holds the exception for the duplicate-primary-key case.
        BINamingException retVal = null;
        try
        {
            if (TRACE) m_jdbcCommonUtil.trace(null, "Entered", "createSubcontext()");

            // A null name is rejected before any statement work; the thrown exception is then
            // caught by the generic catch below and passed to getBINamingException.
            if(name == null)
            {
                throw JdbcAdapterExceptionHandler.getBIInvalidNameException("14665", new Object[] { "object_name" }, null);
            }

            // Clearing first matters because the statement is shared, and values left over from a
            // previous create would otherwise stay bound.
            m_folderSaveStmt.clearParameters();
            setAttributes(
                    m_folderSaveStmt,
                    idBytes,
                    name,
                    true,
                    attrs);
            // Registered after binding; the id generated by the database is read back from this
            // position once execute completes.
            m_folderSaveStmt.registerOutParameter(1, Types.BINARY);
            if (TRACE) m_jdbcCommonUtil.trace(null, "Executing statement", "createSubcontext()");

            m_folderSaveStmt.execute();

            // With auto-commit off, the insert is left uncommitted for the caller to commit or
            // roll back.
            if (m_jdbcCommonUtil.isAutoCommitOn())
                m_jdbcSessionVariables.getConnection().commit();
            byte[] outParams = m_folderSaveStmt.getBytes(1);
            if (TRACE) m_jdbcCommonUtil.trace(null, "Exiting", "createSubcontext()");

            // The returned id pairs the requested name with the raw id bytes from the output
            // parameter.
            return new BIStorageManagerID(name, outParams);
        }
        catch(SQLException sqle)
        {
            // The error code is the text before the first colon. For example, "ORA-00001: unique
            // constraint (X.BISM_OBJECTS_UK1) violated" yields "ORA-00001".
            String sqlerrm = sqle.getMessage();
            StringTokenizer stok = new StringTokenizer(sqlerrm, ":");
            String errCode = "";
            if (stok.hasMoreTokens())
            {
                errCode = stok.nextToken();
            }
            // A primary-key clash means the object id is already taken. This can happen when
            // preserved object ids are bound from the attributes.
            if (errCode.equals("ORA-00001") && sqlerrm.indexOf("BISM_OBJECTS_PK") != -1)
            {
                retVal = JdbcAdapterExceptionHandler.getBINamingException("JDBC_OBJ_ID_EXISTS", null);
                throw retVal;
            }
            else if ((errCode.equals("ORA-00001")) && (sqlerrm.indexOf("BISM_OBJECTS_UK1") != -1))
            {
                throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
            }
            else if (errCode.equals("ORA-20503"))
            {
                // For ORA-20503, the same user names that setAttributes bound are rebuilt here:
                // the attribute value when present, otherwise the session user's name.
                String createdBy = null;
                String modifiedBy = null;
                Attribute attr;

                if (attrs != null && (attr = attrs.get("created_by")) != null)
                {
                    try
                    {
                    createdBy = (String) attr.get();
                    }
                    catch (NamingException ne) { }
                }
                else createdBy = m_jdbcSessionVariables.getUser().getName();

                if (attrs != null && (attr = attrs.get("modified_by")) != null)
                {
                    try
                    {
                    modifiedBy = (String) attr.get();
                    }
                    catch (NamingException ne) { }
                }
                else modifiedBy = m_jdbcSessionVariables.getUser().getName();

                String errArray[] = null;
                // When both names match, for example scott and scott, the single message argument
                // is "'scott' 'scott'". Otherwise only the created-by name is quoted, as
                // "'scott'".
                if (createdBy != null && createdBy.equals(modifiedBy))
                {
                    errArray = ( new String[] { ("'" + createdBy + "' '" + modifiedBy + "'") });
                }
                else
                {
                    errArray = ( new String[] { ("'" + createdBy + "'") });
                }
                throw JdbcAdapterExceptionHandler.getBIUserNotFoundException(errCode, errArray, null);
            }
            else
            {
                // Any other SQL error is handed to the shared handler for its own mapping.
                JdbcAdapterExceptionHandler.throwException(sqle);
            }
        }
        catch (Exception e)
        {
            // Non-SQL exceptions raised in the try are converted here. These include the
            // invalid-name exception and ClassCastException from attribute values of an unexpected
            // type.
            throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
        }
        // Reached only when the SQLException branch's handler returns instead of throwing; the
        // caller then receives null.
        return null;
    }

  /**
   * Destroys the context bound to the given id.
   *
   * @param id The object's id name.
   *
   * @return Nothing.
   *
   * @throws BINamingException
   *      If a error occurs on the query.
   * @throws BINoPermissionException
   *      If the user does not have permission to remove the context.
   * @throws BINameNotFoundException
   *      If no context is bound under the <code>id</code>.
   */
  public final void destroySubcontext(BIStorageManagerID id )
               throws BINamingException, BINoPermissionException, BINameNotFoundException
  {
    try
    {
        if (TRACE) m_jdbcCommonUtil.trace(null, "Entered", "destroySubcontext()");

        // Binds the context id as parameter 1 and the session user's id as parameter 2.
        m_deleteFolderStmt2.clearParameters();
        m_deleteFolderStmt2.setBytes(1, id.toByteArray());
        m_deleteFolderStmt2.setBytes(2, m_jdbcSessionVariables.getUser().toByteArray());

        if (TRACE) m_jdbcCommonUtil.trace(null, "Executing update", "destroySubcontext()");

        m_deleteFolderStmt2.execute();

        // With auto-commit off, the deletion stays uncommitted until the caller commits.
        if (m_jdbcCommonUtil.isAutoCommitOn())
        {
            m_jdbcSessionVariables.getConnection().commit();
        }

        if (TRACE) m_jdbcCommonUtil.trace(null, "Exiting", "destroySubcontext()");

    }
    catch (SQLException sqle)
    {
        JdbcAdapterExceptionHandler.throwException(sqle);
    }
  }

  /**
   * Destroys the context with the given path under the given id.
   *
   * @param id The id of the object to destroy.
   * @param pathParts The path parts and name of the context to destroy.
   *
   * @return Nothing.
   *
   * @throws BINamingException
   *      If a error occurs on the query.
   * @throws BINoPermissionException
   *      If the user does not have permission to remove the context.
   * @throws BINameNotFoundException
   *      If no context is bound under the <code>id</code>.
   * @throws BICannotProceedException
   *      If the path is empty or too long.
   */
  public final void destroySubcontext(BIStorageManagerID id,
                                      String pathParts[])
                                                     throws BINamingException,
                                                            BINoPermissionException,
                                                            BINameNotFoundException,
                                                            BICannotProceedException
  {
    try
    {
        if (TRACE) m_jdbcCommonUtil.trace(null, "Entered", "destroySubcontext()");

        // The common util joins the path parts into one string; the result is checked before any
        // statement is touched.
        String path = m_jdbcCommonUtil.constructPath(pathParts);

        // Null or empty paths fail with 14681. Paths longer than 2000 characters fail with 14733,
        // so a 2001-character path never reaches the database.
        if (path == null || path.length() == 0)
        {
            throw JdbcAdapterExceptionHandler.getBICannotProceedException("14681", null);
        }
        if (path != null)
        {
            if (path.length() > 2000)
            {
                throw JdbcAdapterExceptionHandler.getBICannotProceedException("14733", null);
           }
        }
        m_deleteFolderStmt.clearParameters();
        m_deleteFolderStmt.setBytes(1, id.toByteArray());
        // Parameter order is parent id, path string, then session user id.
        m_deleteFolderStmt.setString(2, path);
        m_deleteFolderStmt.setBytes(3, m_jdbcSessionVariables.getUser().toByteArray());

        if (TRACE) m_jdbcCommonUtil.trace(null, "Executing update", "destroySubcontext()");

        m_deleteFolderStmt.execute();

        if (m_jdbcCommonUtil.isAutoCommitOn())
        {
            m_jdbcSessionVariables.getConnection().commit();
        }

        // Clearing after execution drops the bound path and ids until the next call rebinds them.
        m_deleteFolderStmt.clearParameters();

        if (TRACE) m_jdbcCommonUtil.trace(null, "Exiting", "destroySubcontext()");

    }
    catch (SQLException sqle)
    {
        JdbcAdapterExceptionHandler.throwException(sqle);
    }
  }

  /**
   * Binds the insert's positional parameters from the attributes. Positions 2 and 3 take the
   * created and modified timestamps, 4 the object id, 5 and 6 the created-by and modified-by
   * names, 7 the parent id, and 8 the user id. Position 9 takes the version, 10 the name, 11 the
   * title, 12 to 15 application, database, description and keywords, 16 to 19 the subtypes, and 20
   * the XML. Only positions 4 and 20 are bound when create is false.
   */
  private final void setAttributes(OracleCallableStatement stmt, BIStorageManagerID id, String idName,
                                boolean create, Attributes attrs)
            throws BINameAlreadyBoundException, BINamingException, SQLException
  {
    Attribute attr = null;

    // A SQLException from binding is rethrown unchanged so createSubcontext can read its error
    // code. A NamingException from Attribute.get is converted to BINamingException.
    try
    {
      if (create)
      {
          stmt.setBytes(7, id.toByteArray());

          stmt.setBytes(8, m_jdbcSessionVariables.getUser().toByteArray());

          // When created_by or modified_by is missing, the session user's name is bound in its
          // place.
          if ( attrs != null && (attr = attrs.get("created_by")) != null )
          {
                        String val = (String) attr.get();
                        stmt.setString(5, val);
          }
          else
          stmt.setString(5, m_jdbcSessionVariables.getUser().getName());

          if ( attrs != null && (attr = attrs.get("modified_by")) != null )
          {
                        String val = (String) attr.get();
                        stmt.setString(6, val);
          }
          else
          stmt.setString(6, m_jdbcSessionVariables.getUser().getName());

          // Date attributes become SQL timestamps through their millisecond value; a missing date
          // binds SQL null. A value of another type throws ClassCastException.
          if ( attrs != null && (attr = attrs.get("time_date_modified")) != null )
          {
                        Date val = (Date) attr.get();
                        stmt.setTimestamp(3, new Timestamp(val.getTime()));
          }
          else
          stmt.setTimestamp(3, null);

          if ( attrs != null && (attr = attrs.get("time_date_created")) != null )
          {
                        Date val = (Date) attr.get();
                        stmt.setTimestamp(2, new Timestamp(val.getTime()));
          }
          else
          stmt.setTimestamp(2, null);

      }


      // The object_id attribute is read only when preservation is on. Otherwise, or when its value
      // is null, position 4 is bound to null.
      if ( ( m_preserveObjectIds && attrs != null ) && ((attr = attrs.get("object_id")) != null) )
      {
          String val = (String) attr.get();
          stmt.setBytes(4, ((val != null) ? (m_jdbcCommonUtil.toByteArray(val)) : (null)));

      }
      else
      {
          stmt.setBytes(4, null);
      }

      if ( attrs != null && (attr = attrs.get("application")) != null)
      {
          String val = (String) attr.get();
          if (create) stmt.setString(12, val);

      }
      else if (create) stmt.setString(12, null);

      if ( attrs != null && (attr = attrs.get("database")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(13, val);
      }
      else if (create) stmt.setString(13, null);

      if ( attrs != null && (attr = attrs.get("description")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(14, val);

      }
      else if (create) stmt.setString(14, null);

      if ( attrs != null && (attr = attrs.get("keywords")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(15, val);

      }
      else if (create) stmt.setString(15, null);

      // During creation a non-null idName is bound as the name at position 10. Outside creation no
      // name is bound by these branches.
      if (create && idName != null)
              stmt.setString(10, idName);
      else if ( !create && attrs != null && (attr = attrs.get("object_name")) == null )
                new Integer((int)(Math.random()*100000000));
      else
      {
          String val = (String) attr.get();
      }

      if ( attrs != null && (attr = attrs.get("modified_by")) != null )
      {
          String val = (String) attr.get();

      }

      if ( attrs != null && (attr = attrs.get("title")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(11, val);

      }
      else if (create) stmt.setString(11, null);

      // The version must be an Integer; when it is absent, -1 is bound.
      if ( attrs != null && (attr = attrs.get("version")) != null )
      {
          Integer val = (Integer) attr.get();
          if (create) stmt.setLong(9, val.intValue());

      }
      else if (create) stmt.setLong(9, -1);

      if ( attrs != null && (attr = attrs.get("created_by")) != null )
      {
      }

      if ( attrs != null && (attr = attrs.get("object_type_id")) != null )
      {
          String val = (String) attr.get();

      }

      if ( attrs != null && (attr = attrs.get("user_visible")) != null )
      {
          Boolean val = (Boolean) attr.get();

      }

      if ( attrs != null && (attr = attrs.get("application_subtype1")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(16, val);

      }
      else if (create) stmt.setString(16, null);

      if ( attrs != null && (attr = attrs.get("comp_subtype1")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(17, val);

      }
      else if (create) stmt.setString(17, null);

      if ( attrs != null && (attr = attrs.get("comp_subtype2")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(18, val);

      }
      else if (create) stmt.setString(18, null);

      if ( attrs != null && (attr = attrs.get("comp_subtype3")) != null )
      {
          String val = (String) attr.get();
          if (create) stmt.setString(19, val);

      }
      else if (create) stmt.setString(19, null);

      // empty extended attribute document
      stmt.setCharacterStream(20, new StringReader(dummyXML), dummyXML.length());

      return;
    }
    catch (SQLException sqle) { throw sqle; }
    catch (NamingException ne) { throw JdbcAdapterExceptionHandler.getBINamingException(ne, null); }
  }

    /**
     * Each statement is closed in its own try, so a failure closing one does not prevent the
     * others from closing. Errors are chained into bne.
     */
    public void close() throws BINamingException
    {
        BINamingException bne = null;

        try
        {
            m_folderSaveStmt.close();
        }
        catch (SQLException sqle)
        {
            bne = JdbcAdapterExceptionHandler.getBINamingException(sqle, bne);
        }

        try
        {
            m_deleteFolderStmt2.close();
        }
        catch (SQLException sqle)
        {
            bne = JdbcAdapterExceptionHandler.getBINamingException(sqle, bne);
        }

        try
        {
            m_deleteFolderStmt.close();
        }
        catch (SQLException sqle)
        {
            bne = JdbcAdapterExceptionHandler.getBINamingException(sqle, bne);
        }
    }
}
