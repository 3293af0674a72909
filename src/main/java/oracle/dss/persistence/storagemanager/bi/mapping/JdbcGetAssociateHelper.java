package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;

/**
 * Helper object used to get the associate object of a persisted object.
 */
public class JdbcGetAssociateHelper
{
  //
  // Private Class Members
  //
  private JdbcSessionVariables m_jdbcSessionVariables = null;

  /**
   * Constructor.
   *
   * @param P_jdbcSessionVariables instance of JdbcSessionVariables.
   */
  public JdbcGetAssociateHelper(JdbcSessionVariables P_jdbcSessionVariables)
  {
    m_jdbcSessionVariables = P_jdbcSessionVariables;
    // The statement created here is shared by every call on this helper and is never closed by it.
    // getAssociateObject is synchronized so two calls cannot rebind it at once.
    m_jdbcSessionVariables.createGetAssociateStatement();
  }
  /** Returns an associate object given the ID of an object
   *  and a specific association to traverse. The method returns a 
   *  state agent which can be interfaced to in order to retrieve more
   * information on the filter hierarchy associated with the filter.
   * @param P_sourceId ID of the source object.
   * @param P_name name of the Association Prototype to traverse.
   * @param P_filter filter over associate attributes.
   * @return associate the associate object.
   * @exception BINamingException if errors occur during a naming operation
   * @exception BINoPermissionException if the user does not have 
   * permissions to perform this action
   * @exception BINameNotFoundException if the object is not found in 
   * the repository
   */
  public synchronized Object getAssociateObject(BIStorageManagerID P_sourceId,
                                             String P_name,
                                             Attribute P_filter) 
                                             throws BINamingException, 
                                             BINoPermissionException,
					     BINameNotFoundException
  {
     // All three arguments are required. The filter must also hold a String value: a non-String
     // value is reported as "14686", and a missing or null value as "14685".
     if (P_sourceId == null ||
         P_name == null ||
         P_filter == null)
     {
        throw JdbcAdapterExceptionHandler.getBINamingException(
                                  "GENERAL_INVALID_ARGUMENTS", 
                                  null);
     }

     OracleCallableStatement l_getAssociateStatement = null;

     try
     {       
        l_getAssociateStatement =
        m_jdbcSessionVariables.getGetAssociateStatement();

        // The statement is reused across calls, so earlier bindings are cleared before the six
        // parameters are bound again.
        l_getAssociateStatement.clearParameters();
        // Parameter 1 is an out cursor, read back as a result set with getObject(1) after execute.
        l_getAssociateStatement.registerOutParameter(1, OracleTypes.CURSOR);
        l_getAssociateStatement.setBytes(2, P_sourceId.toByteArray());
        l_getAssociateStatement.setString(3, P_name);
        l_getAssociateStatement.setString(4, P_filter.getID());
        String l_valueString = null;
        try
        {
           // Attribute.get() returns the first value and throws NoSuchElementException when there
           // is none. That case is caught below and reported as "14685", the same as a null value.
           l_valueString = (String)P_filter.get();
        }
        catch(java.lang.ClassCastException classCastException)
        {
           throw JdbcAdapterExceptionHandler.getBINamingException(
                                  "14686", 
                                  null);
        }
        if (l_valueString == null)
      {
        throw JdbcAdapterExceptionHandler.getBINamingException(
                                  "14685", 
                                  null);
      }
        else
        {
           l_getAssociateStatement.setString(5, l_valueString);
        }
        l_getAssociateStatement.setBytes(6, 
                                         m_jdbcSessionVariables.getUser().
                                         toByteArray());
        l_getAssociateStatement.execute();

        OracleResultSet l_oracleResultSet =
                        (OracleResultSet)l_getAssociateStatement.getObject(1);
        return processResults(l_oracleResultSet);
     }
     catch(BINamingException binamingException)
     {
        // Rethrowing exceptions raised in this block.
        throw binamingException;
     }
     catch(NoSuchElementException noSuchElementException)
     {
        throw JdbcAdapterExceptionHandler.getBINamingException(
                                  "14685", 
                                  null);
     }
     catch (NamingException namingException)
     {
        throw JdbcAdapterExceptionHandler.getBINamingException(
                                 namingException, 
                                 null);
     }
     catch (SQLException sQLException)
     {
        JdbcAdapterExceptionHandler.throwException(sQLException);
     }

     return null;
  }

  /**
   * Process the OracleResultSet object.
   *
   * Note the prepared statement isn't closed to allow for
   *   subsequent calls
   *
   * @exception   BINamingException.
   * @param  P_oracleResultSet  result set of a getObject call.
   */
  private Object processResults(OracleResultSet P_oracleResultSet)
          throws BINamingException,
		 BINoPermissionException,
		 BINameNotFoundException
  {
    int             l_numberOfStates = 0;
    Object          l_stateAgentObject = null;
    // Keyed by "containee:container", e.g. "A:B", holding that row's aggregate info. The linking
    // loop looks it up with the same key format.
    Hashtable       l_aggregates = new Hashtable();
    Hashtable       l_idStateAgentHashtable = new Hashtable();
    Map             l_containerMap = new Map();
    String          l_topContainerId = null;
    byte[]          l_containeeIdBytes = null;
    byte[]          l_containerIdBytes = null;
    long            l_aggregateInfo;
    String          l_containeeIdString = null;
    String          l_containerIdString = null;

    try
    {
            while ((P_oracleResultSet != null) &&
                   P_oracleResultSet.next())
            {
                l_numberOfStates++;

                Attributes l_dbAttributes =
                  m_jdbcSessionVariables.getCommonUtil().retrieveObjectAttributes
                    (P_oracleResultSet, true, true);

                // A row of type "Folder" ends processing at once. Its name and id are returned as
                // a BIStorageManagerID and no state hierarchy is built.
                if (((String)l_dbAttributes.get("object_type").get()).equals("Folder"))
                {
                 BIStorageManagerID l_folderId = new BIStorageManagerID((String)l_dbAttributes.get("object_name").get(), BIStorageManagerID.toByteArray((String)l_dbAttributes.get("object_id").get()));
                 P_oracleResultSet.close();
                 return l_folderId;
                }

                if (l_dbAttributes != null)
                {
                   String l_id = null;
		   
		   try
		   {
                     String l_xml = null;

                     try
                     {
                       // The XML is taken out of the attribute set so it is held only as the
                       // agent's XML stream. Without an XML attribute the call on null throws and
                       // l_xml stays null.
                       l_xml = (String)l_dbAttributes.remove("XML").get();
                     }
                     catch (Exception exception)
                     {
                       // lets not do anything , there wasn't an XML column
                     }
                         
                     // save the identifier for the state agent -- this will be needed
                     // later on in processing for associating state agents.
                     l_id = (String)l_dbAttributes.get("object_id").get();
                     StateAgentImpl l_stateAgent = new StateAgentImpl();
                     l_stateAgent.setAttributes(l_dbAttributes);
                     l_stateAgent.setXMLStream(l_xml);
                     // Agents are keyed by object_id; a later row with the same id replaces the
                     // earlier agent.
                     l_idStateAgentHashtable.put(l_id, l_stateAgent);
                   }
                   catch(NamingException namingException)
                   {
                     // not going to let an invalid attribute lose all of the parsed ones
                     namingException.printStackTrace();
                   }
                }

                    // Columns are read by position: 22 is the containee id, 6 the container id and
                    // 23 the aggregate info. The id strings are later looked up in
                    // l_idStateAgentHashtable, so they must match the object_id text.
                    l_containeeIdBytes = P_oracleResultSet.getBytes(22);
                    l_containerIdBytes = P_oracleResultSet.getBytes(6);
                    l_aggregateInfo = P_oracleResultSet.getLong(23);

                    l_containeeIdString = m_jdbcSessionVariables.
                                          getCommonUtil().toString(l_containeeIdBytes);
                    l_containerIdString = m_jdbcSessionVariables.
                                          getCommonUtil().toString(l_containerIdBytes);

                       // When several rows name "30" as containee, the last one decides the top
                       // container.
                       if ((l_containeeIdString != null) &&
                           l_containeeIdString.equals ("30"))
                        {
                        // has root in it
                           l_topContainerId = l_containerIdString;
                        }
                 l_aggregates.put(l_containeeIdString+":"+l_containerIdString,new Long(l_aggregateInfo));
                 // create the association completely
                 if (l_containeeIdString != null && l_containerIdString != null)
                    {
                        l_containerMap.put(l_containeeIdString, l_containerIdString);
                    }
                    else
                    {
                      // the database stored null values in the containee or container ids
                      System.out.println("***PANIC : Containee and Container Ids cannot be null");
                    }
                }
                 // Now connect the state hierarchies

                Enumeration l_containers = l_containerMap.elements();
                // Keys and elements are walked in step, so this relies on l_containerMap
                // enumerating both in the same order. Each containee key is paired with the
                // container stored for it.
                Enumeration l_containees = l_containerMap.keys();
                    while(l_containers.hasMoreElements())
                    {
                     String l_idAnchor = (String)l_containees.nextElement();
                     String l_relatedIdentifier = (String)l_containers.nextElement();
                     StateAgentImpl l_stateAgentAnchor = (StateAgentImpl)l_idStateAgentHashtable.get(l_idAnchor);
                     StateAgentImpl l_relatedStateAgent = (StateAgentImpl)l_idStateAgentHashtable.get(l_relatedIdentifier);

                       StateAggregateImpl l_stateAggregate = new StateAggregateImpl();
                       // The containee's agent is the parent and its container's agent the child.
                       // Either lookup gives null when that id had no row. The aggregate is still
                       // built but is only attached when the parent exists.
                       l_stateAggregate.setParent(l_stateAgentAnchor);
                       l_stateAggregate.setChild(l_relatedStateAgent);

                       Long l_aggregateValue = (Long)l_aggregates.get(l_idAnchor + ":" + l_relatedIdentifier);
                       if(l_aggregateValue != null)
                       {
                         // The aggregate info is read as a long and narrowed to int here; values
                         // outside the int range lose their high bits.
                         l_stateAggregate.setAggregateInfo(l_aggregateValue.intValue());
                       }    

                        if(l_stateAgentAnchor != null)
                          l_stateAgentAnchor.addAggregate(l_stateAggregate);
                 }

                 // Get the root out of the hashtable
                 if (l_topContainerId != null)
                   l_stateAgentObject = (StateAgent)l_idStateAgentHashtable.get(l_topContainerId);

                 // clear out the hash table now
                 l_idStateAgentHashtable.clear();
                 l_idStateAgentHashtable = null;

             // close the resultset
             P_oracleResultSet.close();
             P_oracleResultSet = null;

             return l_stateAgentObject;
      }
      catch (NamingException namingException)
      {
          throw JdbcAdapterExceptionHandler.getBINamingException
	    (namingException, null);      
      }
      catch (SQLException sqlException)
      {
          JdbcAdapterExceptionHandler.throwException(sqlException);
      }  

    return null;
  }
}
