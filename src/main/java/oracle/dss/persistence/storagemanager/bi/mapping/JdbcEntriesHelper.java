/*
 * Reads and changes the access-control entries of a stored object through four prepared calls that
 * the constructor creates through JdbcSessionVariables and caches. addEntries, removeEntries and
 * setEntries each flatten a Vector of ACL entries into space-separated text and split it into
 * chunks kept under a 32000-byte estimate. Each chunk is sent as a character stream together with
 * the object id, the session user and the grantable and inheritable flags. entries runs the query
 * call and turns the rows of the returned cursor back into AclEntryImpl objects for users and
 * groups. close closes all four statements, so it belongs after the last call to the others.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.Reader;
import java.io.StringReader;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.persistence.security.common.GroupImpl;
import oracle.dss.persistence.security.common.UserImpl;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;

public class JdbcEntriesHelper
{
  //private attributes
  private JdbcSessionVariables m_jdbcSessionVariables = null;
  /**
   * Taken once from the session variables and used for tracing, logging and the auto-commit check.
   */
  private JdbcCommonUtil       m_jdbcCommonUtil = null;

  /**
   * Each of these statements is created in the constructor and reused by every call, with its
   * parameters cleared before each binding.
   */
  private OracleCallableStatement m_entriesStmt = null;
  private OracleCallableStatement m_addEntriesStmt = null;
  private OracleCallableStatement m_removeEntriesStmt = null;
  private OracleCallableStatement m_setEntriesStmt = null;

  /**
   * When true, each operation traces an Entered line on start and an Exiting line from its finally
   * block, even when it throws.
   */
  private boolean TRACE = false;

  /**
   * Joins the fields inside one entry and also separates entries, so an entry reads "name
   * privilege type". Its one-character string is also passed to each update call as the last
   * parameter.
   */
  private final char ACL_SEPARATOR = ' ';

  public JdbcEntriesHelper(JdbcSessionVariables sessionVars, boolean trace)
  {
    m_jdbcSessionVariables = sessionVars;

    m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();

    m_jdbcSessionVariables.createEntriesStatement();
    m_entriesStmt = m_jdbcSessionVariables.getEntriesStatement();

    m_jdbcSessionVariables.createAddEntriesStatement();
    m_addEntriesStmt = m_jdbcSessionVariables.getAddEntriesStatement();

    m_jdbcSessionVariables.createRemoveEntriesStatement();
    m_removeEntriesStmt = m_jdbcSessionVariables.getRemoveEntriesStatement();

    m_jdbcSessionVariables.createSetEntriesStatement();
    m_setEntriesStmt = m_jdbcSessionVariables.getSetEntriesStatement();

    TRACE = trace;
  }

  /**
    Helper method for adding ACL entries to a named entry.
    @param objId BIStorageManagerID instance identifying the entry
    of which acls are to be added.
    @param entries Vector containing AclEntryImpl instances.
    @param grantable Mention if all the grantee or grantor information for
    this ace is grantable
    @param inheritable Mention if all the grantee or grantor information for
    this ace is inheritable
    @throws BINamingException
    @throws BINoPermissionException
    @throws BINameNotFoundException
    */
  public final boolean addEntries(BIStorageManagerID objId,
                                  Vector entries,
                                  boolean grantable, boolean inheritable)
       throws BINamingException, BINoPermissionException, BINameNotFoundException
  {
    final String methodName = "addEntries()";
    if (TRACE) m_jdbcCommonUtil.trace(null,"Entered",methodName);
    try
    {
      // A null or empty Vector sends nothing and falls through to return false; true is returned
      // only after every chunk has been executed.
      if (entries != null && entries.size() != 0)
      {
        int separator = 0;
        StringBuffer entriesString = new StringBuffer();
        Vector vectorOfStrings = new Vector(1);
        for (int j = 0; j < entries.size(); j++)
        {
          // Elements must be AclEntryImpl. Any other type throws ClassCastException, which the
          // generic catch wraps in a BINamingException.
          AclEntryImpl ace = (AclEntryImpl)entries.elementAt(j);
          String entry = ace.getUser().getName();
          Privilege priv = ace.getPrivilege();
          int privNum = priv.getValue();
          User user = ace.getUser();

          // Starts a new chunk when the bytes already buffered plus this entry would reach 32000,
          // counting the name, the privilege digits, three separators and 2 more bytes. For
          // example, 31990 buffered bytes plus alice (5), privilege 4 (1), three spaces (3) and 2
          // give 32001, so the buffer is saved and alice opens the next chunk. getBytes uses the
          // platform default charset.
          if (entriesString.toString().getBytes().length + entry.getBytes().length +
               String.valueOf(privNum).getBytes().length +
               String.valueOf(ACL_SEPARATOR).getBytes().length * 3 +
               2 >= 32000)
          {
            vectorOfStrings.add(entriesString.toString());
            entriesString = new StringBuffer();
            separator = 0;
          }

          // separator is reset to 0 with each new chunk, so no chunk starts with a space.
          if (separator != 0)
            entriesString.append(ACL_SEPARATOR);
          separator = 1;

          entriesString.append(entry);
          entriesString.append(ACL_SEPARATOR);
          entriesString.append(privNum);
          entriesString.append(ACL_SEPARATOR);


          // The letter g marks a Group subject and u any other User; entries() maps these same
          // letters back to GroupImpl and UserImpl.
          if (user instanceof Group)
            {
              entriesString.append('g');
            }
          else
            {
              entriesString.append('u');
            }

        }
        // The last chunk, possibly the only one, is always added, so at least one call runs.
        vectorOfStrings.add(entriesString.toString());

        for (int i = 0; i < vectorOfStrings.size(); i++)
        {
          m_addEntriesStmt.clearParameters();
          m_addEntriesStmt.setBytes(1,objId.toByteArray());
          Reader reader = new StringReader((String)vectorOfStrings.get(i));
          // The stream length is the chunk's char count, while the split above measured bytes.
          int stringLength = ((String)vectorOfStrings.get(i)).length();
          m_addEntriesStmt.setCharacterStream(2, reader, stringLength);
          m_addEntriesStmt.setBytes(3,m_jdbcSessionVariables.getUser().toByteArray());
          // The Y or N flags apply to every entry in the chunk; position 6 is always Y.
          m_addEntriesStmt.setString(4,(grantable? "Y": "N"));
          m_addEntriesStmt.setString(5,(inheritable? "Y": "N"));
          m_addEntriesStmt.setString(6,"Y");
          m_addEntriesStmt.setString(7,String.valueOf(ACL_SEPARATOR));
          m_addEntriesStmt.execute();
          // Commits after each chunk, so if a later chunk fails while auto-commit is on, the
          // earlier chunks stay committed.
          if (m_jdbcCommonUtil.isAutoCommitOn())
            m_jdbcSessionVariables.getConnection().commit();
        }
        return true;
      }
    }
    catch (SQLException e)
    {
      // SQL errors are mapped by throwException; any other exception, such as a failed cast, is
      // wrapped in a BINamingException.
      JdbcAdapterExceptionHandler.throwException(e);
    }
    catch (Exception e)
    {
      throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
    }
    finally
    {
      if (TRACE) m_jdbcCommonUtil.trace(null,"Exiting",methodName);
    }
    return false;
  }

  /**
    Helper method for removing ACL entries from a named entry.
    @param objId BIStorageManagerID instance identifying the entry
    of which acls are to be deleted.
    @param entries Vector containing AclEntry instances.
    @throws BINamingException
    @throws BINoPermissionException
    @throws BINameNotFoundException
    */
  public final boolean removeEntries(BIStorageManagerID objId,
                                     Vector entries,
                                     boolean grantable, boolean inheritable)
         throws BINamingException, BINoPermissionException, BINameNotFoundException
  {
    final String methodName = "removeEntries()";
    if (TRACE) m_jdbcCommonUtil.trace(null,"Entered",methodName);
    try
    {
      if (entries != null && entries.size() != 0)
      {
        int separator = 0;
        StringBuffer entriesString = new StringBuffer();
        Vector vectorOfStrings = new Vector(1);
        for (int i = 0; i < entries.size(); i++)
        {
          // Only the AclEntry interface is used here and no type letter is written, so each entry
          // reads "name privilege".
          AclEntry ace = (AclEntry)entries.elementAt(i);
          String entry = ace.getUser().getName();
          Privilege priv = ace.getPrivilege();
          int privNum = priv.getValue();

          // Same chunk split as addEntries, but with two separators and no extra 2 bytes. For
          // example, 31994 buffered bytes plus bob (3), privilege 2 (1) and two spaces (2) give
          // 32000, which reaches the limit and starts a new chunk.
          if (entriesString.toString().getBytes().length + entry.getBytes().length +
                  String.valueOf(privNum).getBytes().length +
                  String.valueOf(ACL_SEPARATOR).getBytes().length * 2 >= 32000)
          {
            vectorOfStrings.add(entriesString.toString());
            entriesString = new StringBuffer();
            separator = 0;
          }

          if (separator != 0)
            entriesString.append(ACL_SEPARATOR);

          separator = 1;
          entriesString.append(entry);
          entriesString.append(ACL_SEPARATOR);
          entriesString.append(privNum);

        }
        vectorOfStrings.add(entriesString.toString());


        for (int i = 0; i < vectorOfStrings.size(); i++)
        {
          m_removeEntriesStmt.clearParameters();
          // Position 1 is a VARCHAR out parameter whose value the code below logs as users that
          // were not found.
          m_removeEntriesStmt.registerOutParameter(1, Types.VARCHAR);
          m_removeEntriesStmt.setBytes(2,objId.toByteArray());
          Reader reader = new StringReader((String)vectorOfStrings.get(i));
          int stringLength = ((String)vectorOfStrings.get(i)).length();
          m_removeEntriesStmt.setCharacterStream(3, reader, stringLength);
          m_removeEntriesStmt.setBytes(4,m_jdbcSessionVariables.getUser().toByteArray());
          m_removeEntriesStmt.setString(5,(grantable? "Y": "N"));
          m_removeEntriesStmt.setString(6,(inheritable? "Y": "N"));
          m_removeEntriesStmt.setString(7,"Y");
          m_removeEntriesStmt.setString(8,String.valueOf(ACL_SEPARATOR));
          m_removeEntriesStmt.execute();
        }
        // The out parameter is read once after the loop, so it holds what the last executed chunk
        // returned. A non-empty value is only logged, and the method still returns true.
        if (m_removeEntriesStmt.getString(1) != null &&
          m_removeEntriesStmt.getString(1).length() != 0)
        {
          String errorString = "Error Occured in RemoveEntries. The following users were not found: " + m_removeEntriesStmt.getString(1);
          m_jdbcCommonUtil.log(null,errorString, "remooveEntries()");
        }
        // Unlike addEntries and setEntries, a single commit covers all chunks, made after the loop
        // when auto-commit is on.
        if (m_jdbcCommonUtil.isAutoCommitOn())
          m_jdbcSessionVariables.getConnection().commit();
        return true;
      }
    }
    catch (SQLException e)
    {
      JdbcAdapterExceptionHandler.throwException(e);
    }
    catch (Exception e)
    {
      throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
    }
    finally
    {
      if (TRACE) m_jdbcCommonUtil.trace(null,"Exiting",methodName);
    }
    return false;
  }

  /**
    Helper method for setting entire ACL of a named entry.
    @param objId BIStorageManagerID instance identifying the entry
    of which acls are to be set.
    @param entries Vector containing AclEntryImpl instances.
    @param grantable Mention if all the grantee or grantor information for
    this ace is grantable
    @param inheritable Mention if all the grantee or grantor information for
    this ace is inheritable
    @throws BINamingException
    @throws BINoPermissionException
    @throws BINameNotFoundException
    */
  public final boolean setEntries(BIStorageManagerID objId,
                                  Vector entries,
                                  boolean grantable, boolean inheritable)
         throws BINamingException, BINoPermissionException, BINameNotFoundException
  {
    final String methodName = "setEntries()";
    if (TRACE) m_jdbcCommonUtil.trace(null,"Entered",methodName);
    try
    {
      // Only null is skipped. An empty Vector still sends one empty chunk and returns true,
      // whereas addEntries and removeEntries return false for it.
      if (entries != null)
      {
        int separator = 0;
        StringBuffer entriesString = new StringBuffer();
        Vector vectorOfStrings = new Vector(1);
        for (int j = 0; j < entries.size(); j++)
        {
          AclEntryImpl ace = (AclEntryImpl)entries.elementAt(j);
          String entry = ace.getUser().getName();
          Privilege priv = ace.getPrivilege();
          int privNum = priv.getValue();

          User user = ace.getUser();



          // Uses the same size estimate and "name privilege type" format as addEntries.
          if (entriesString.toString().getBytes().length + entry.getBytes().length +
               String.valueOf(privNum).getBytes().length +
               String.valueOf(ACL_SEPARATOR).getBytes().length * 3 +
               2 >= 32000)
          {
            vectorOfStrings.add(entriesString.toString());
            entriesString = new StringBuffer();
            separator = 0;
          }

            if (separator != 0)
            entriesString.append(ACL_SEPARATOR);
            separator = 1;

          entriesString.append(entry);
          entriesString.append(ACL_SEPARATOR);
          entriesString.append(privNum);
          entriesString.append(ACL_SEPARATOR);


          if (user instanceof Group)
          {
              entriesString.append('g');
          }
          else
          {
              entriesString.append('u');
          }
        }
        vectorOfStrings.add(entriesString.toString());

        // When the entries span several chunks, each chunk is sent as its own call and committed
        // separately while auto-commit is on.
        for (int i = 0; i < vectorOfStrings.size(); i++)
        {
          m_setEntriesStmt.clearParameters();
          m_setEntriesStmt.setBytes(1,objId.toByteArray());
          Reader reader = new StringReader((String)vectorOfStrings.get(i));
          int stringLength = ((String)vectorOfStrings.get(i)).length();
          m_setEntriesStmt.setCharacterStream(2, reader, stringLength);
          m_setEntriesStmt.setBytes(3,m_jdbcSessionVariables.getUser().toByteArray());
          m_setEntriesStmt.setString(4,(grantable? "Y": "N"));
          m_setEntriesStmt.setString(5,(inheritable? "Y": "N"));
          m_setEntriesStmt.setString(6,"Y");
          m_setEntriesStmt.setString(7,String.valueOf(ACL_SEPARATOR));
          m_setEntriesStmt.execute();
          if (m_jdbcCommonUtil.isAutoCommitOn())
            m_jdbcSessionVariables.getConnection().commit();
        }
        return true;
      }
    }
    catch (SQLException e)
    {
      JdbcAdapterExceptionHandler.throwException(e);
    }
    catch (Exception e)
    {
      throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
    }
    finally
    {
      if (TRACE) m_jdbcCommonUtil.trace(null,"Exiting",methodName);
    }
    return false;
  }

  /**
    Helper method for retreiving ACL entry information set on a named entry
    from the server.
    @param objId BIStorageManagerID instance identifying the entry for
    which ACL entries are to be retreived.
    @return Vector containing AclEntryImpl instances
    @throws BINamingException
    @throws BINoPermissionException
    @throws BINameNotFoundException
    */
  public final Vector entries(BIStorageManagerID objId)
         throws BINamingException, BINameNotFoundException, BINoPermissionException
  {
    final String methodName = "entries()";
    if (TRACE) m_jdbcCommonUtil.trace(null,"Entered",methodName);

    Vector retVector = null;
    try
    {
      // Position 1 returns a cursor; positions 2 and 3 take the object id and the session user.
      int indx = 1;
      m_entriesStmt.clearParameters();
      m_entriesStmt.registerOutParameter(indx,OracleTypes.CURSOR);
      m_entriesStmt.setBytes(indx+1,objId.toByteArray());
      m_entriesStmt.setBytes(indx+2,m_jdbcSessionVariables.getUser().toByteArray());
      m_entriesStmt.execute();

      ResultSet resultSet = (ResultSet) m_entriesStmt.getObject(indx);
      // retVector is created even when the cursor has no rows, so an object without entries yields
      // an empty Vector rather than null.
      if (retVector == null)
        retVector = new Vector();

      while (resultSet.next())
      {
        String name = resultSet.getString(1);
        // The privilege is read as a long and narrowed to int before Privilege.getPrivilege.
        long priv = resultSet.getLong(2);
        String type = resultSet.getString(3);
        // A row with a null or empty name or type is skipped with a console message and does not
        // stop the loop.
        if ((name != null) && (type != null) && (name.length()!=0) &&
            (type.length() != 0))
        {
          // Type letters match case-insensitively, so U and G are accepted too; any other letter
          // is logged and that row is dropped.
          if (type.equalsIgnoreCase("u"))
          {
             retVector.addElement(new AclEntryImpl(new UserImpl(name),
                                           Privilege.getPrivilege((int)priv)));
          }
          else if (type.equalsIgnoreCase("g"))
          {
            retVector.addElement(new AclEntryImpl(new GroupImpl(name),
                                           Privilege.getPrivilege((int)priv)));
          }
          else
          {
            String errorString = "Unrecognized subject type found : [" + type + "]";
            m_jdbcCommonUtil.log(null,errorString, "entries()");
          }
        }
        else
        {
          System.out.println("Unrecognized subject name or subject type found");
        }
      }
      resultSet.close();
    }
    catch (SQLException e)
    {
      // return null is reached only if throwException returns instead of throwing.
      JdbcAdapterExceptionHandler.throwException(e);
      return null;
    }
    catch (Exception e)
    {
      throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
    }
    finally
    {
      if (TRACE) m_jdbcCommonUtil.trace(null,"Exiting",methodName);
    }
    return retVector;
  }

  /**
   * Closes the prepared statements.
  */
  public void close()
         throws BINamingException
  {
    // Each statement is closed in its own try so that one failure does not skip the rest. Each
    // SQLException is passed to getBINamingException along with the exception built so far, and
    // the result is thrown only after all four closes.
    BINamingException biNamingException = null;
    try
    {
      m_addEntriesStmt.close();
    }
    catch (SQLException sql)
    {
      biNamingException = JdbcAdapterExceptionHandler.getBINamingException(sql, biNamingException);
    }
    try
    {
      m_removeEntriesStmt.close();
    }
    catch (SQLException sql)
    {
      biNamingException = JdbcAdapterExceptionHandler.getBINamingException(sql, biNamingException);
    }
    try
    {
      m_setEntriesStmt.close();
    }
    catch (SQLException sql)
    {
      biNamingException = JdbcAdapterExceptionHandler.getBINamingException(sql, biNamingException);
    }
    try
    {
      m_entriesStmt.close();
    }
    catch (SQLException sql)
    {
      biNamingException = JdbcAdapterExceptionHandler.getBINamingException(sql, biNamingException);
    }
    if (biNamingException != null)
      throw biNamingException;
  }
}
