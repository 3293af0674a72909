/*
 * Resolves a path of names, relative to a container, to a stored object id with one stored call,
 * and can then load that object and the objects it contains as state agents. The path parts are
 * joined into one string and looked up, and the returned id string and row id bytes form the
 * result id. When a holder is given and the lookup status is not 100, a second cursor call fetches
 * rows. Each row carries an object's attributes, optional XML, and a container-containee pair with
 * an aggregate type. The agents are then linked into parent-child aggregates, and the resolved
 * object's agent goes into the holder.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.persistence.storagemanager.bi.StateAgentHolder;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;

 /**
  * The JdbcLookupHelper class resolves paths to object ids and
  * fetches the state agents of the resolved objects.
  */
 public class JdbcLookupHelper {

   private JdbcSessionVariables m_jdbcSessionVariables = null;
   private boolean TRACE = false;
   private JdbcCommonUtil m_jdbcCommonUtil = null;

   /**
    * The lookup takes the container id and path and returns an object id string, 16 row id bytes
    * and a numeric status; the fetch statement returns a cursor over the object and its contents.
    */
   private OracleCallableStatement m_lookupStmt = null;
   private CallableStatement m_fetchObjectsStmt1 = null;

   /**
    * Sent as "1" or "0" in fetch parameter 4 on each resolvePath call.
    */
   private boolean m_trackLastLoaded = false;

   /**
    * Constructor
    */
   public JdbcLookupHelper(JdbcSessionVariables jdbcSessionVariables, boolean trace) {
     m_jdbcSessionVariables = jdbcSessionVariables;
     TRACE = trace;
     m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();

     m_jdbcSessionVariables.createLookupStatement();
     m_jdbcSessionVariables.createFetchObjStatement1();

     m_lookupStmt = m_jdbcSessionVariables.getLookupStatement();
     m_fetchObjectsStmt1 = m_jdbcSessionVariables.getFetchObjStatement1();
   }

   /**
    * Resolves the path represented by the string array, relative to
    * containerID, and returns the id of the object found there, or null.
    * If the object is found and holder is given, the object's state agent,
    * together with the aggregates built from the fetched rows, is put into
    * holder.
    */
   public BIStorageManagerID resolvePath(BIStorageManagerID containerID,
                                                  String pathParts[],
                                                  StateAgentHolder holder)
     throws BICannotProceedException, BINoPermissionException,
            BINameNotFoundException, BINamingException {
     BIStorageManagerID resultID = null;
     if(TRACE)
       m_jdbcCommonUtil.trace(null, "Entered", "resolvePath()");
     // A null or empty pathParts array skips every query and returns null, leaving holder
     // untouched.
     if (pathParts != null && pathParts.length != 0) {
       // Because the agent is cleared here, any later path that finds nothing or skips the fetch
       // leaves holder with a null agent.
       if (holder != null)
         holder.setStateAgent(null); // CAUTION: Ensure previous contents are discarded
       try {
         // If the joined path is null or empty, no lookup runs and null is returned.
         String path = m_jdbcCommonUtil.constructPath(pathParts);
         if (path != null && path.length() != 0) {

           // Paths are checked before any database call: one of 2001 characters raises code 14733.
           if(path.length() > 2000) {
             // Too deep a path: throw exception
             throw JdbcAdapterExceptionHandler.getBICannotProceedException("14733", null);
           }

           m_lookupStmt.clearParameters();
           m_lookupStmt.setBytes(1, containerID.toByteArray());
           m_lookupStmt.setString(2, path);
           m_lookupStmt.registerOutParameter(3, Types.VARCHAR);
           // The 16 passed with BINARY matches the row id bytes used to build the result id.
           m_lookupStmt.registerOutParameter(4, Types.BINARY, 16);
           m_lookupStmt.registerOutParameter(5, java.sql.Types.NUMERIC);
           m_lookupStmt.setBytes(6, m_jdbcSessionVariables.getUser().toByteArray());
           if(TRACE)
             m_jdbcCommonUtil.trace(null, "Executing query", "resolvePath()");
           m_lookupStmt.execute();
           if(TRACE)
             m_jdbcCommonUtil.trace(null, "Packing results", "resolvePath()");
           String objID = m_lookupStmt.getString(3);
           byte[] rowIDBytes = m_lookupStmt.getBytes(4);
           // The status decides below whether the object is fetched: a value of 100 skips the
           // fetch.
           long folderStatus = m_lookupStmt.getLong(5);

           // A null object id means nothing was found at the path, so resultID stays null and no
           // fetch follows.
           if (objID != null) {
             resultID = new BIStorageManagerID(objID, rowIDBytes);
           }

           // Fetch the resolved object and its contained objects as state agents
           Hashtable tempAgents = new Hashtable();

           // containurls maps "containerId:containeeId" to a row's aggregate type, and the Map
           // records each pair so that aggregates can be built after all rows are read.
           Hashtable containurls = new Hashtable();
           Map containerToContaineeIDMap = new Map();
           String key = null;
           long aggType = 1;

           String parentLName = null;
           // The resolved object's id string, used at the end to pick its agent out of tempAgents.
           if (resultID != null) {
             parentLName = resultID.toId();
           }

           if (resultID != null && folderStatus != 100) {
             // With no holder there is nowhere to put the agents, so the id is returned after a
             // trace message that is written even when TRACE is off.
             if (holder == null) {
               m_jdbcCommonUtil.trace(null, "Error : StateAgentHolder is null, not fetching object", "resolvePath()");
               return resultID;
             }
             m_fetchObjectsStmt1.clearParameters();
             m_fetchObjectsStmt1.registerOutParameter(1, OracleTypes.CURSOR);
             m_fetchObjectsStmt1.setBytes(2, resultID.toByteArray());
             m_fetchObjectsStmt1.setBytes(3, m_jdbcSessionVariables.getUser().toByteArray());
             m_fetchObjectsStmt1.setString(4, m_trackLastLoaded ? "1" : "0");
             if(TRACE)
               m_jdbcCommonUtil.trace(null, "Fetching object", "resolvePath()");
             m_fetchObjectsStmt1.execute();
             OracleResultSet rs1 = (OracleResultSet) m_fetchObjectsStmt1.getObject(1);

             while (rs1 != null && rs1.next()) {
               // The common util reads the row's attributes; a non-null column 24 adds the
               // object's full path name.
               Attributes attribs = m_jdbcSessionVariables.getCommonUtil().retrieveObjectAttributes(rs1, true, true);
               String obj_fullpath_name = rs1.getString(24);
               if (obj_fullpath_name != null)
                 attribs.put("obj_fullpath_name", obj_fullpath_name);

               String xmlStream = null;
               if (attribs != null) {
                 try {
                   try {
                     // Removing the XML attribute moves it out of the attributes and into the
                     // agent's XML stream.
                     Attribute atr = attribs.remove("XML");
                     if (atr != null)
                       xmlStream = (String) atr.get();
                   }
                   catch (Exception e) {
                     xmlStream = null; // That's ok, this is the case where there's no xml field in the db
                   }

                   // Agents are keyed by object_id, and the aggregate loop looks them up by the
                   // strings built from columns 22 and 6, so a mismatch yields a null parent or
                   // child.
                   String containee_id_String = (String) attribs.get("object_id").get();
                   StateAgentImpl agent = new StateAgentImpl();
                   agent.setAttributes(attribs);
                   agent.setXMLStream(xmlStream);
                   tempAgents.put(containee_id_String, agent);
                 } catch (NamingException ne) {
                   ne.printStackTrace();
                 }
               }

               byte[] containerId = rs1.getBytes(22);
               byte[] containeeId = rs1.getBytes(6);
               aggType = rs1.getLong(23);
               String containerId_String = m_jdbcCommonUtil.toString(containerId);
               String containeeId_String = m_jdbcCommonUtil.toString(containeeId);
               // For example, container "A1", containee "B2" and column 23 equal to 2 give the key
               // "A1:B2" mapped to 2.
               key = containerId_String + ":" + containeeId_String;
               containurls.put(key, new Long(aggType));

               // Pairs with a null side are only warned about on standard output and are not
               // recorded.
               if (containeeId_String != null && containerId_String != null)
                 containerToContaineeIDMap.put(containerId_String, containeeId_String);
               else
                 System.out.println("***WARNING : Containee and Container Ids cannot be null");
             }
     //
     // Construct the aggregates
     //
             Enumeration values = containerToContaineeIDMap.elements();
             Enumeration keys = containerToContaineeIDMap.keys();
             String curr_child_agent_oid = null;
             String cCurr_child_agent_oid = null;
             StateAgentImpl parent = null;

             // Keys and elements are advanced together so each container id meets its containee,
             // which relies on both enumerations visiting entries in the same order.
             while (values.hasMoreElements()) {
               curr_child_agent_oid = (String) keys.nextElement();
               cCurr_child_agent_oid = (String) values.nextElement();
               // A null parent drops the aggregate; a null child is still set on it.
               parent = (StateAgentImpl)tempAgents.get(curr_child_agent_oid);
               StateAgentImpl child = (StateAgentImpl)tempAgents.get(cCurr_child_agent_oid);
               StateAggregateImpl aggregate = new StateAggregateImpl();
               aggregate.setParent(parent);
               aggregate.setChild(child);
               key = curr_child_agent_oid + ":" + cCurr_child_agent_oid;
               // The aggregate type comes from the same "container:containee" key; if it is
               // missing, no aggregate info is set.
               Long aggInfo = (Long) containurls.get(key);
               if (aggInfo != null)
                 aggregate.setAggregateInfo(aggInfo.intValue());
               if (parent != null)
                 parent.addAggregate(aggregate);
             }
             // end building aggregates
             holder.setStateAgent(((StateAgent) tempAgents.get(parentLName)));
             tempAgents.clear();
             tempAgents = null;
             rs1.close();
             rs1 = null;
           }
           if(TRACE)
             m_jdbcCommonUtil.trace(null, "Exiting", "resolvePath()");
         }
       }
       catch (SQLException e) {
         // ORA-01436: cycle in hierarchical relationship
         String msg = e.getMessage();
         // The error code is the text before the first colon, so "ORA-01436: ..." gives
         // "ORA-01436"; an empty message leaves ecode empty.
         StringTokenizer tokenizer = new StringTokenizer( msg, ":");
         String ecode = "";
         if( tokenizer.hasMoreTokens() )
           ecode = tokenizer.nextToken();
         if( ecode.equals("ORA-01436") )
           throw JdbcAdapterExceptionHandler.getBICannotProceedException("14680", null);
         // Other SQL errors go to throwException; if it returns, null is returned.
         JdbcAdapterExceptionHandler.throwException(e);
         return null;
       }
       catch (Exception e) {
         // Any other exception is wrapped as a BINamingException.
         throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
       }
     }
     return resultID;
   }


   /**
    * This method closes the statements used by the JdbcLookupHelper class.
    * Errors while closing are ignored.
    */
   public void close()
     throws BINamingException {
     // Each close has its own try, so one failure does not stop the other; the fields are nulled
     // afterwards, so resolvePath cannot run after close.
     try {
       m_fetchObjectsStmt1.close();
       m_fetchObjectsStmt1 = null;
     }
     catch (SQLException e) {
       // ignored
     }
     try {
       m_lookupStmt.close();
       m_lookupStmt = null;
     }
     catch (SQLException e) {
       // ignored
     }
   }

   /**
    * This method is used to set the track last loaded flag, which is passed
    * to the object fetch query.
    */
   public void setTrackLastLoaded(boolean trackLastLoaded) {
     // The flag is read at each fetch, so a change applies from the next resolvePath.
     m_trackLastLoaded = trackLastLoaded;
   }

   /**
    * This method is used to get the track last loaded flag.
    */
   public boolean getTrackLastLoaded() {
     return m_trackLastLoaded;
   }
 }
