/*
 * Saves a graph of StateAgent objects into the bism_objects tables through Oracle JDBC callable
 * statements, and also replaces a top-level object (rebind) or removes one by name (unbind). bind
 * and rebind first fetch a block of 16-byte object ids and a database timestamp, then hand them to
 * bindCommon, which walks the graph depth-first through bindHelper. Each new object is written by
 * setObjectAttributes; already-stored named objects and shared anonymous objects are linked
 * through aggregate rows instead. After the walk, bindCommon checks that the referenced named
 * objects exist, writes long XML tails in chunks and runs a circular-dependency check; bind and
 * rebind roll back on failure.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.StringReader;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BICannotProceedException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.ApplicationAttributes;
import oracle.dss.persistence.BIUserNotFoundException;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.util.persistence.ComponentAttributes;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.CLOB;
import oracle.sql.TIMESTAMP;

/**
 * One instance owns its prepared statements and per-call scratch state: counters, the
 * existence-check SQL with its bind values, and the parameters bound on the save statements.
 * bindCommon, bind and rebind are synchronized because they all share that state; unbind and close
 * are not synchronized.
 */
public class JdbcBindHelper {
    /**
     * Set only here, to true, so writeClob(CLOB, ...) takes the putChars chunk loop rather than
     * the single character-stream write.
     */
    private boolean ThickDriver = true;
    /**
     * Calls bism_core.prepare_rebind_30 once per batch of ids; it returns a status, a block of new
     * ids, the current time and, for an existing top-level object, that object's id. Prepared only
     * by the long constructor.
     */
    private OracleCallableStatement m_prepareRebindStmt = null;
    private JdbcCommonUtil m_jdbcCommonUtil = null;
    /**
     * When true, the trace calls on m_jdbcCommonUtil report entry into and exit from the main
     * methods; the long constructor sets it from traceFlag.
     */
    private boolean TRACE = false;

    /**
     * Fetched from m_jdbcSessionVariables at the start of each bindCommon and cleared there; it
     * takes the aggregate rows that link a parent to an object that already exists.
     */
    private OracleCallableStatement m_saveAggregatesStmt = null;
    /**
     * The session's object save statement, also fetched and cleared in each bindCommon;
     * setObjectAttributes binds its 26 positions and executes it once per new object.
     */
    private OracleCallableStatement m_objectSaveStmt = null;
    /**
     * Running counts kept only for the length of one bindCommon call; resetCount sets all three
     * back to zero, and only the existence-check count is compared against a query result.
     */
    private int m_saveAggCount = 0;
    private int m_saveObjectCount = 0;
    /**
     * Counts the distinct named object ids added to the existence-check query, so it always equals
     * the number of OR clauses in m_CheckObjectExistsStmt.
     */
    private int m_checkObjectExistsCount = 0;

    /**
     * Counter used by getNextSeq; it wraps back to zero at 10000.
     */
    private int m_seqNum = 0;
    /* we are building the sql statement
    * select count(*) from bism_objects where (object_id = X and <X is readable by the user>)
    * or ...
    * and executing it to figure out that all of the named objects mentioned by the user exist
    */
    private String m_CheckObjectExistsStmt = null;
    // bind values of m_CheckObjectExistsStmt, in order
    private Vector m_checkObjectExistsParams = new Vector();
    /**
     * Source of the connection, the current user and the two shared save statements, all of which
     * the bind paths read.
     */
    private JdbcSessionVariables m_jdbcSessionVariables = null;
    private SQLBuilder m_sqlBuilder = null;
    /**
     * Used in place of m_objectSaveStmt whenever prepare_rebind reports that the top-level object
     * already exists; its 26 positions are bound by the nine-argument setObjectAttributes.
     */
    private OracleCallableStatement m_rebindTopLevelObjStmt = null;
    /**
     * Used as a set of object id strings, mapped to m_dummyObject, so that each named object adds
     * only one clause to the existence check no matter how often the graph reaches it.
     */
    private Hashtable m_objectsAddedToCheckObjectsStmt = null;
    /**
     * Calls bism_utils.get_object_ids_and_time_30, which returns up to the requested number of ids
     * as one RAW value plus a database timestamp.
     */
    private OracleCallableStatement m_fetchObjectIds = null;
    /**
     * Shared placeholder value for the Hashtables that serve only as sets, such as visited and
     * m_objectsAddedToCheckObjectsStmt.
     */
    private Object m_dummyObject = new Object();
    /**
     * Driver version supplied by the caller; only major 9 with minor 2 or more makes
     * setObjectAttributes bind dates as oracle.sql.TIMESTAMP.
     */
    private int jdbcDriverMajorVersion;
    private int jdbcDriverMinorVersion;

    /**
     * Prepared from SQL returned by m_sqlBuilder; unbind binds three values to it: the folder id,
     * the object name and the user id.
     */
    private OracleCallableStatement m_unbindObjectStmt = null;
    /**
     * Prepared lazily by the first chunked writeClob call and reused after that.
     */
    private OracleCallableStatement m_updateClobStmt = null;
    /**
     * Runs bism_core.check_circular_dependency on the top-level object id at the end of
     * bindCommon.
     */
    private OracleCallableStatement m_checkCircularDepStmt = null;

    /**
     * Application name passed to createXMLFromExAtrs when the extensible-attribute XML is built.
     */
    private String m_appName = null;
    /**
     * Extensible-attribute XML with empty sections, written when createXMLFromExAtrs returns null
     * so that positions 25 and 23 never get a null stream.
     */
    private String dummyXML = null;
    private ExtensibleAttributesHelper m_extAttrHelper = null;
    /**
     * When true, an "object_id" attribute on the top-level agent is reused as its id instead of a
     * freshly fetched one.
     */
    private boolean m_preserveObjectIds = false;

    /**
     * Caches the result of versionEqualOrHigher so the check runs at most once per instance; it
     * chooses between writing CLOB tails through the update_clob procedure and writing them
     * through locked CLOB locators.
     */
    private boolean is_32106_or_higher = false;
    private boolean is_plsql_version_checked = false;
    /**
     * Six-parameter call used by the two chunked writeClob overloads: id, chunk, chunk length,
     * 1-based start offset, user id, and a flag that is 1 for extensible attributes and 0 for
     * object XML.
     */
    private String m_updateclobsql = null;
    /**
     * Number of characters sent with the save statement itself. A longer XML string sends its
     * first CLOB_CHUNK_SIZE characters there, and the rest is written afterwards from 1-based
     * position CLOB_CHUNK_SIZE + 1, in pieces of at most this size.
     */
    private final int CLOB_CHUNK_SIZE = 10833;

    /**
     * Sets up only the session state, the extensible-attribute helper and the update_clob SQL; the
     * statements used by bind, rebind, unbind and close are prepared by the long constructor, so
     * those calls need an instance built through it.
     */
    public JdbcBindHelper(JdbcSessionVariables jdbcSessionVariables, ExtensibleAttributesHelper extHelper, boolean preserve_objectids) {
        m_jdbcSessionVariables = jdbcSessionVariables;
        m_objectsAddedToCheckObjectsStmt = new Hashtable();
        m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
        // The session must create these two statements before bindCommon fetches them through
        // getObjectSaveStatement and getSaveAggregatesStatement.
        m_jdbcSessionVariables.createObjectSaveStatement();
        m_jdbcSessionVariables.createSaveAggregatesStatement();
        m_extAttrHelper = extHelper;
        m_preserveObjectIds = preserve_objectids;
        try {
            dummyXML = "<BiExtAttrs><CompAttrs/><AppAttrs/></BiExtAttrs>";
        }
        catch (Exception e) {
        }
        // Read once here, so a helper whose application name changes later will not affect this
        // instance.
        m_appName = m_extAttrHelper.getAppName();

        m_updateclobsql = "begin bism_core.update_clob(?,?,?,?,?,?); end;";
    }

    /**
     * Adds the SQL builder, driver version and trace flag, and prepares the id-fetch, rebind,
     * prepare-rebind, unbind and circular-check statements on the session connection; an
     * SQLException while preparing them is caught here, and any statement prepared after the
     * failure stays null.
     */
    public JdbcBindHelper(JdbcSessionVariables jdbcSessionVariables, SQLBuilder sqlBuilder, int driverMajorVersion, int driverMinorVersion, boolean traceFlag, ExtensibleAttributesHelper extHelper, boolean preserve_objectids) {
        this(jdbcSessionVariables, extHelper, preserve_objectids);
        m_sqlBuilder = sqlBuilder;
        try {
            m_fetchObjectIds = (OracleCallableStatement) jdbcSessionVariables.getConnection().prepareCall(
                    "begin ? := bism_utils.get_object_ids_and_time_30(?,?); end;");
            // The 26 placeholders of bism_core.rebind match the positions 1 to 26 bound in the
            // nine-argument setObjectAttributes, so a change to either side must be made to both.
            m_rebindTopLevelObjStmt = (OracleCallableStatement) jdbcSessionVariables.getConnection().prepareCall(
                    "begin bism_core.rebind(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;");
            m_prepareRebindStmt = (OracleCallableStatement) jdbcSessionVariables.getConnection().prepareCall(
                    "begin ? := bism_core.prepare_rebind_30(?,?,?,?,?,?,?,?,?); end;");
            String sqlStmt = m_sqlBuilder.getUnbindObjectSQL();
            m_unbindObjectStmt = (OracleCallableStatement) m_jdbcSessionVariables.getConnection().prepareCall(sqlStmt);
            m_checkCircularDepStmt = (OracleCallableStatement) m_jdbcSessionVariables.getConnection().prepareCall("begin bism_core.check_circular_dependency(?); end;");

            jdbcDriverMajorVersion = driverMajorVersion;
            jdbcDriverMinorVersion = driverMinorVersion;
            TRACE = traceFlag;
        }
        catch (SQLException sql) {
        }

    }

    /**
     * Forgets the OR-joined existence SQL, its bind values and the set of ids already added, but
     * leaves m_checkObjectExistsCount alone; bindCommon relies on that to compare the count after
     * clearing.
     */
    private void clearCheckObjectExistsStmt() {
        m_CheckObjectExistsStmt = null;
        m_objectsAddedToCheckObjectsStmt.clear();
        m_checkObjectExistsParams.clear();
    }

    /**
     * Returns 1, 2 and so on up to 9999, then wraps: from 9999 the counter becomes 10000, is
     * reset, and 0 is returned.
     */
    private synchronized int getNextSeq() {
        m_seqNum++;
        if (m_seqNum >= 10000) {
            m_seqNum = 0;
        }
        return m_seqNum;
    }

    private void setCheckObjectExistsCount() {
        m_checkObjectExistsCount++;
    }

    private int getCheckObjectExistsCount() {
        return m_checkObjectExistsCount;
    }

    private void setSaveObjectCount() {
        m_saveObjectCount++;
    }

    private int getSaveObjectCount() {
        return m_saveObjectCount;
    }

    private void setSaveAggCount() {
        m_saveAggCount++;
    }

    private int getSaveAggCount() {
        return m_saveAggCount;
    }

    /**
     * Called at the start and end of bindCommon, on its failure paths and in the finally blocks of
     * bind and rebind, so counts never carry over from one call to the next.
     */
    private void resetCount() {
        m_saveAggCount = 0;
        m_saveObjectCount = 0;
        m_checkObjectExistsCount = 0;
    }


    /**
     * Writes one object graph inside a single transaction. mypairs holds the pre-fetched ids in
     * depth-first order, with index 0 for the top-level object. Returns a one-element array whose
     * slot holds the attributes built for the top-level object, or null in the slot if bindHelper
     * never bound a top-level object. When fUseUpdStmtForTopLevelObj is true, every object is
     * written through the rebind statement.
     */
    public synchronized BasicAttributes[] bindCommon(BIStorageManagerID id, StateAgent stateAgent,
                                                     byte mypairs[][], Timestamp startTimestamp, int numPairs,
                                                     boolean fUseUpdStmtForTopLevelObj)
            throws BINamingException, BINoPermissionException, BINameAlreadyBoundException, BICannotProceedException,
            BIUserNotFoundException, SQLException, Exception {
        // bindHelper fills slot 0 when it writes an object of the named hierarchy; an array is
        // used so the recursive calls can set it.
        BasicAttributes[] listBindAttributes = new BasicAttributes[1];

        resetCount();

        // Turning auto-commit off keeps the object rows, aggregate rows and CLOB tails in one
        // transaction, which bind and rebind roll back as a whole when anything fails.
        m_jdbcSessionVariables.getConnection().setAutoCommit(false);

        // Both statements are shared with the session, so parameters left from an earlier call are
        // cleared before any position is bound.
        m_objectSaveStmt = m_jdbcSessionVariables.getObjectSaveStatement();
        m_objectSaveStmt.clearParameters();
        m_saveAggregatesStmt = m_jdbcSessionVariables.getSaveAggregatesStatement();
        m_saveAggregatesStmt.clearParameters();

        clearCheckObjectExistsStmt();

        /* if fUseUpdStmtForTopLevelObj is true, the objects are saved through the rebind statement
        * instead of the object save statement
        */
        if (fUseUpdStmtForTopLevelObj) {
            m_rebindTopLevelObjStmt.clearParameters();
        }

        // partOfNamedHierarchy is true only for the call on the top-level agent; every recursive
        // call passes false.
        boolean fPartOfNamedHierarchy = true; //assume first object is named
        int aggregateInfo = 0;
        // Agents already written in this call; a second visit to an anonymous agent becomes an
        // aggregate link instead of a second row.
        Hashtable visited = new Hashtable();
        // The top-level object has no parent, so position 10 of its save is bound to null.
        byte[] parentId = null;             //for the top level object

        //object ids mapped to the agents whose xml does not fit into the first chunk
        Hashtable pendingClobWrites = new Hashtable();

        //agents mapped to their object ids
        Hashtable agentObjectIds = new Hashtable();

        // Maps each agent to a TreeNode that records every parent through which the graph reaches
        // it; hasNamedParent reads these nodes to detect anonymous objects shared with other named
        // objects.
        Hashtable parentChildNodes = new Hashtable();
        TreeNode rootTreeNode = new TreeNode(stateAgent); // create TreeNode for root
        rootTreeNode.setParent(null);                      // root's parent is null
        // map stateAgent to the root's TreeNode
        parentChildNodes.put(stateAgent, rootTreeNode);

        // Index 0 selects mypairs[0] as the top-level id; aggregateInfo 0 is passed because the
        // top-level object has no parent aggregate.
        bindHelper(id, stateAgent, fPartOfNamedHierarchy, mypairs,
                parentId, startTimestamp, listBindAttributes, 0, visited,
                pendingClobWrites, null, stateAgent, agentObjectIds,
                parentChildNodes, aggregateInfo, fUseUpdStmtForTopLevelObj);

        //Clean up tasks - release data structures.
        visited.clear();
        // The tree and maps are used only during the walk, so they are released before the
        // verification queries run.
        parentChildNodes.clear();
        agentObjectIds.clear(); // release n/w of objects.
        agentObjectIds = null;
        rootTreeNode.destroy(); // for root treenode, it is destroyed here.
        rootTreeNode = null;

        try {
            // A non-zero count means walkNamedHierarchy added at least one OR clause for an
            // already-stored named object.
            if (getCheckObjectExistsCount() != 0) {
                String checkStmt = getCheckObjectExistsStmt();
                int objsTotal = 0;
                try {
                    PreparedStatement preparedStmt = m_jdbcSessionVariables.getConnection().prepareStatement(checkStmt);
                    // Binding is positional: each clause takes its object id twice and then the
                    // user id, so k clauses need 3k values, in the order setCheckObjectExistsStmt
                    // added them.
                    for (int p = 0; p < m_checkObjectExistsParams.size(); p++) {
                        preparedStmt.setString(p + 1, (String) m_checkObjectExistsParams.get(p));
                    }
                    ResultSet rset = preparedStmt.executeQuery();

                    if (rset.next()) {
                        // count(*) counts rows that exist and pass check_read_access, so an object
                        // that is missing or unreadable lowers the total.
                        objsTotal = (int) rset.getLong(1);
                    }

                    rset.close();
                    preparedStmt.close();
                }
                catch (SQLException exception) {
                    // Clears every piece of shared state before handing the SQLException to
                    // JdbcAdapterExceptionHandler.throwException.
                    resetCount();

                    m_objectSaveStmt.clearParameters();
                    m_saveAggregatesStmt.clearParameters();
                    clearCheckObjectExistsStmt();

                    JdbcAdapterExceptionHandler.throwException(exception);

                    return null;
                }

                // Clearing here drops only the SQL text and its parameters;
                // m_checkObjectExistsCount still holds the number of clauses for the comparison
                // below.
                clearCheckObjectExistsStmt();

                // Example: three named objects were added but the query counts two, so objsFetched
                // is 3 - 2 = 1, the warning reports "(1) named object(s)", and
                // BICannotProceedException is thrown.
                if (getCheckObjectExistsCount() != objsTotal) {
                    int objsFetched = getCheckObjectExistsCount() - objsTotal;
                    System.out.println("***WARNING : (" + objsFetched + ") " + "named object(s) of the given hierarchy do not exist");
                    throw JdbcAdapterExceptionHandler.getBICannotProceedException("14730", null);
                }

            }

            // Logic for clob writes - begin//

            System.currentTimeMillis();

            // Keys are object id strings added by setObjectAttributes for agents whose XML was
            // longer than CLOB_CHUNK_SIZE; each value is the agent whose XML tail still has to be
            // written.
            Enumeration e = pendingClobWrites.keys();
            // The version is queried once and cached in the two fields, which
            // bindRestOfExtAttrClob also reads.
            if (!is_plsql_version_checked) {
                is_32106_or_higher = m_jdbcSessionVariables.versionEqualOrHigher(new int[]{3, 2, 1, 0, 6});
                is_plsql_version_checked = true;
            }
            // Below the version: the pending rows are selected FOR UPDATE to lock them and to get
            // their CLOB locators, and each XML tail is then written straight into its locator.
            if (!is_32106_or_higher) {
                if (e != null && e.hasMoreElements()) {
                    StringBuffer sqlStringBuf = new StringBuffer("select object_id, xml from bism_objects where object_id in (");
                    int i = 1;
                    while (e.hasMoreElements()) {
                        // i marks the first id so that only the later ids get a leading comma; the
                        // ids are quoted into the IN list rather than bound.
                        if (i == 1) {
                            sqlStringBuf.append("'" + e.nextElement() + "'");
                            i = 0;
                        }
                        else {
                            sqlStringBuf.append(" , '" + e.nextElement() + "' ");
                        }
                    }
                    sqlStringBuf.append(") for update");
                    String query = sqlStringBuf.toString();
                    PreparedStatement ps = m_jdbcSessionVariables.getConnection().prepareStatement(query);
                    ResultSet rs = ps.executeQuery();
                    while (rs.next()) {
                        byte[] oid = rs.getBytes(1);
                        CLOB xmlClob = ((oracle.jdbc.OracleResultSet) rs).getCLOB(2);
                        // The offset CLOB_CHUNK_SIZE + 1 continues right after the characters the
                        // save statement already sent.
                        writeClob(xmlClob, oid, pendingClobWrites, CLOB_CHUNK_SIZE + 1);

                    }
                    rs.close();
                    ps.close();

                }
            }
            else {
                // At or above the version: each pending tail goes through the update_clob
                // procedure, so no locator is selected.
                if (e != null && e.hasMoreElements()) {
                    while (e.hasMoreElements()) {
                        String oid = (String) e.nextElement();

                        writeClob(id, oid, pendingClobWrites, CLOB_CHUNK_SIZE + 1);

                    }
                }
            }

            // Cleared only after every tail has been written; an exception before this point
            // leaves the entries for the caller's rollback to discard.
            pendingClobWrites.clear();
            e = null;

            //Check Circular dependency for TL object
            try {
                // Checked after all rows and aggregates exist, so the procedure sees the complete
                // graph.
                String tlStr = stateAgent.getOID();
                m_checkCircularDepStmt.clearParameters();
                m_checkCircularDepStmt.setString(1, tlStr);
                m_checkCircularDepStmt.execute();
            }
            catch (SQLException s) {
                String str = s.getMessage();
                // An ORA-06550 that names CHECK_CIRCULAR_DEPENDENCY is taken to mean the procedure
                // is absent from the schema, and the bind goes on; every other SQL error reaches
                // the outer handler.
                if (str.startsWith("ORA-06550") && str.indexOf("CHECK_CIRCULAR_DEPENDENCY") > -1) {
                    // Ignore this exception as the procedure does not exist here.
                }
                else {
                    throw s;
                }
            }

        }
        catch (SQLException e1) {
            // Handles SQL failures from the tail writes and from the circular check; ORA-20205
            // becomes a circular-reference exception, and anything else becomes a
            // BINamingException that wraps the SQLException.
            resetCount();
            if (m_checkCircularDepStmt != null) {
                m_checkCircularDepStmt.clearParameters();
            }
            String str = e1.getMessage();
            if (str.startsWith("ORA-20205:")) {
                throw JdbcAdapterExceptionHandler.getBICircularReferenceException("14680", null);
            }
            throw JdbcAdapterExceptionHandler.getBINamingException(e1, null);
        }

        // Auto-commit on the connection was switched off above; this flag from m_jdbcCommonUtil
        // alone decides whether the work is committed here or left for the caller.
        if (m_jdbcCommonUtil.isAutoCommitOn()) {
            (m_jdbcSessionVariables.getConnection()).commit();
        }
        resetCount();

        return listBindAttributes;
    }

    /**
     * Creates a new object graph under the folder given by id. It fetches numPairs fresh ids, plus
     * a reused top-level id when ids are preserved, and then calls bindCommon with the object save
     * statement. Every failure rolls the transaction back in the finally block and is rethrown,
     * translated where an ORA code is recognized.
     */
    public synchronized BasicAttributes[] bind(BIStorageManagerID id, StateAgent stateAgent, int numPairs)
            throws NamingException, BINoPermissionException, BINameAlreadyBoundException, BIUserNotFoundException {
        BasicAttributes[] listBindAttributes = null;
        boolean bex = false;
        Exception rootEx = null;

        try {
            boolean useUpdStmtForTopLevelObj = false;
            if (TRACE) {
                m_jdbcCommonUtil.trace(null, "Entered", "bind()");
            }

            IdsTimestamp idstimestamp;
            // With preservation on, an "object_id" string attribute on the top-level agent becomes
            // the first id; if it is absent, oid stays null and only fresh ids are used.
            if (m_preserveObjectIds) {
                //Check if the top level object has a object-id that needs to be reused
                Attributes atts = stateAgent.getAttributes();
                Attribute at = null;
                String oidAsString = null;
                if (atts != null) {
                    at = atts.get("object_id");
                }

                if (at != null) {
                    oidAsString = (String) at.get();
                }

                byte[] oid = null;
                if (oidAsString != null) {
                    oid = m_jdbcCommonUtil.toByteArray(oidAsString);
                }
                idstimestamp = processFetchQuery(numPairs, oid);
            }
            else {
                idstimestamp = processFetchQuery(numPairs);
            }

            // A new bind always writes through the object save statement, never the rebind
            // statement.
            listBindAttributes = bindCommon(id, stateAgent, idstimestamp.m_ids, idstimestamp.m_timestamp, numPairs, useUpdStmtForTopLevelObj);

        }
        catch (BICannotProceedException cnp) {
            bex = true;
            rootEx = cnp;
            throw cnp;
        }
        catch (BINameAlreadyBoundException nab) {
            bex = true;
            rootEx = nab;
            throw nab;
        }
        catch (BINoPermissionException nop) {
            bex = true;
            rootEx = nop;
            throw nop;
        }
        catch (BINamingException nex) {
            bex = true;
            rootEx = nex;
            throw nex;
        }
        catch (BIUserNotFoundException ebub) {
            bex = true;
            rootEx = ebub;
            throw ebub;
        }
        catch (SQLException sqle) {
            bex = true;
            rootEx = sqle;
            String str = sqle.getMessage();

            StringTokenizer str2 = new StringTokenizer(str, ":");
            String s = "";
            if (str2.hasMoreTokens()) {
                s = str2.nextToken();
            }

            // A duplicate on BISM_OBJECTS_PK means the object id is already taken, while a
            // duplicate on BISM_OBJECTS_UK1 is reported as the name being already bound.
            if (s.equals("ORA-00001") &&
                    (str.indexOf("BISM_OBJECTS_PK") != -1)) {
                throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_OBJ_ID_EXISTS", null);
            }
            else if (s.equals("ORA-00001") &&
                    (str.indexOf("BISM_OBJECTS_UK1") != -1)) {
                throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
            }
            // Any other SQL error is passed to the common handler for translation.
            JdbcAdapterExceptionHandler.throwException(sqle);
        }
        catch (Exception e) {
            bex = true;
            rootEx = e;
            throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
        }
        finally {
            try {
                if ((bex == true) && (getSaveAggCount() != 0)) {
                }
                //Release resources including objects.
                resetCount();
                clearCheckObjectExistsStmt();
                try {
                    if (m_objectSaveStmt != null) {
                        m_objectSaveStmt.clearParameters();
                    }
                }
                catch (SQLException pex) {
                    pex.printStackTrace();
                }
                try {
                    if (m_saveAggregatesStmt != null) {
                        m_saveAggregatesStmt.clearParameters();
                    }
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }

                if (bex == true) {
                    (m_jdbcSessionVariables.getConnection()).rollback();
                }
            }
            catch (SQLException e) {
                // A failure during cleanup or rollback is reported as a BINamingException that
                // carries rootEx, the exception that caused the rollback.
                throw JdbcAdapterExceptionHandler.getBINamingException(e, rootEx);
            }
            //Reset of other parameters is done in bindCommon which is called previously

        }

        return listBindAttributes;
    }


    /**
     * Writes one agent and then recurses into its aggregates. It returns the index of the next
     * unused id in mypairs. Example: a root with anonymous children A and C and an already-stored
     * named child B between them. The root takes mypairs[0]; A takes mypairs[1] and returns 2; B
     * writes no row and returns 2 unchanged; C takes mypairs[2] and returns 3.
     */
    private int bindHelper(BIStorageManagerID id, StateAgent stateAgent,
                           boolean partOfNamedHierarchy,
                           byte mypairs[][], byte[] parentId,
                           Timestamp startTimestamp,
                           BasicAttributes[] listBindAttributes, int index, Hashtable visited,
                           Hashtable cw, StateAgent parent,
                           StateAgent rootAgent, Hashtable agentObjectIds,
                           Hashtable parentChildNodes, int aggregateInfo,
                           boolean fUseUpdStmtForTopLevelObj)
            throws BICannotProceedException, BINameAlreadyBoundException,
            BIUserNotFoundException, BINoPermissionException, Exception {
        if (TRACE) {
            m_jdbcCommonUtil.trace(null, "Entered (is top level object = " + partOfNamedHierarchy + ")", "bindHelper()");
        }

        // myflag 1 means this agent gets a row of its own; 0 means it is an existing named object
        // that is only linked and checked.
        int myflag = 1;
        byte[] id1 = null;

        Attribute attr = stateAgent.getAttributes().get("user_visible");

        // Below the top level, an object that is missing "user_visible" or has it set to false
        // loses its object name before saving.
        if ((partOfNamedHierarchy != true) &&
                ((attr == null) || ((attr != null) && (attr.get().equals(new Boolean("false")))))) {
            stateAgent.getPersistableAttributes().setObjectName(null);
        }

        // Anonymous agents skip this block and keep myflag 1, so they are always written under a
        // new id.
        if (stateAgent.isNamedObject()) {

            String agentOid = stateAgent.getOID();
            if (agentOid != null) {

                if (partOfNamedHierarchy) {
                    myflag = 1;
                }
                else {
                    // A named object below the top level already exists, so it gets no row of its
                    // own; it is checked, and linked by walkNamedHierarchy.
                    myflag = 0;
                    agentOid = stateAgent.getOID();
                    id1 = m_jdbcCommonUtil.toByteArray(agentOid);
                    //Check for circularities
                    if ((id1 != null) && (mypairs != null)) {
                        boolean foundcicular = false;
                        int c = 0;
                        while ((foundcicular == false) && (c < mypairs.length)) {
                            foundcicular = compareByteArray(id1, mypairs[c]);
                            c++;
                        }
                        if (foundcicular) { //throw an exception
                            // There is a circular reference
                            if (TRACE) {
                                m_jdbcCommonUtil.trace(null, "Circular reference detected", "bindHelper()");
                            }
                            throw JdbcAdapterExceptionHandler.getBICircularReferenceException("14680", null);
                        }
                    }
                }

            }
            else {
                // A named object with no id can be created only at the top level; below it,
                // BICannotProceedException is thrown.
                if (!partOfNamedHierarchy) {
                    throw JdbcAdapterExceptionHandler.getBICannotProceedException("14731", null);
                }
                else {
                    myflag = 1;
                }
            }
        }

        if (myflag == 1) {
            if (TRACE) {
                m_jdbcCommonUtil.trace(null, "Bind this object = true", "bindHelper()");
            }
            // The first visit writes the row; a later visit reaches the else branch, which handles
            // the shared anonymous object.
            if (visited.get(stateAgent) == null) // NOT Visited
            {
                // The id is taken by position, so the depth-first order of the walk must match the
                // order in which ids were handed out.
                id1 = mypairs[index];
                // Choosing the statement per object keeps the whole graph on one statement kind
                // for the current call.
                if (fUseUpdStmtForTopLevelObj) {
                    if (TRACE) {
                        m_jdbcCommonUtil.trace(null, "Calling set object attributes using update statement", "bindHelper()");
                    }

                    setObjectAttributes(id, stateAgent, partOfNamedHierarchy, id1, parentId, startTimestamp, cw, aggregateInfo, fUseUpdStmtForTopLevelObj);
                }
                else {
                    if (TRACE) {
                        m_jdbcCommonUtil.trace(null, "Calling set object attributes", "bindHelper()");
                    }

                    setObjectAttributes(id, stateAgent, partOfNamedHierarchy, id1, parentId, startTimestamp, cw, aggregateInfo);
                }

                // Stored so that a later visit to this shared agent can link to the id it was
                // given here.
                String agentKey = m_jdbcCommonUtil.toString(id1);
                agentObjectIds.put(stateAgent, agentKey);
                try {
                    // Only the top-level call builds the attribute set returned to the caller and
                    // written back onto the agent.
                    if (partOfNamedHierarchy) {
                        BasicAttributes ba = new BasicAttributes();
                        String type = (String) stateAgent.getAttributes().get("object_type").get();

                        long type_id = m_jdbcCommonUtil.getObjectTypeId(type);
                        Date date_created = null;
                        Date date_modified = null;
                        Date date_last_accessed = null;
                        Attribute attrObj;
                        // Each of the three dates falls back to the database start timestamp when
                        // the agent lacks it, which matches what setObjectAttributes wrote for
                        // that object.
                        if (stateAgent.getAttributes() != null) {
                            if ((attrObj = stateAgent.getAttributes().get("time_date_created")) != null) {
                                date_created = (java.util.Date) attrObj.get();
                                attrObj = null;
                            }
                        }
                        if (stateAgent.getAttributes() != null) {
                            if ((attrObj = stateAgent.getAttributes().get("time_date_modified")) != null) {
                                date_modified = (java.util.Date) attrObj.get();
                            }
                        }
                        if (stateAgent.getAttributes() != null) {
                            if ((attrObj = stateAgent.getAttributes().get("time_date_last_accessed")) != null) {
                                date_last_accessed = (java.util.Date) attrObj.get();
                            }
                        }
                        ba.put(new BasicAttribute("object_id", m_jdbcCommonUtil.toString(id1)));
                        if (date_created != null) {
                            ba.put(new BasicAttribute("time_date_created", date_created));
                        }
                        else {
                            ba.put(new BasicAttribute("time_date_created", new java.util.Date(startTimestamp.getTime())));
                        }
                        if (date_modified != null) {
                            ba.put(new BasicAttribute("time_date_modified", date_modified));
                        }
                        else {
                            ba.put(new BasicAttribute("time_date_modified", new java.util.Date(startTimestamp.getTime())));
                        }
                        if (date_last_accessed != null) {
                            ba.put(new BasicAttribute("time_date_last_accessed", date_last_accessed));
                        }
                        else {
                            ba.put(new BasicAttribute("time_date_last_accessed", new java.util.Date(startTimestamp.getTime())));
                        }

                        // When the agent carries no creator or modifier, the current session
                        // user's name is used, as it was for the saved row.
                        String createdBy = null;
                        String modifiedBy = null;
                        Attribute tmpAttr = null;

                        tmpAttr = stateAgent.getAttributes().get("created_by");
                        if ((tmpAttr != null) && (createdBy = (String) tmpAttr.get()) != null) {
                            ba.put(new BasicAttribute("created_by", createdBy));
                        }
                        else {
                            //get it from session
                            createdBy = m_jdbcSessionVariables.getUser().getName();
                        }
                        tmpAttr = null;
                        tmpAttr = stateAgent.getAttributes().get("modified_by");
                        if ((tmpAttr != null) && (modifiedBy = (String) tmpAttr.get()) != null) {
                            ba.put(new BasicAttribute("created_by", modifiedBy));
                        }
                        else {
                            //get it from session
                            modifiedBy = m_jdbcSessionVariables.getUser().getName();
                        }
                        //we always want to return it as we want to cache it.
                        ba.put(new BasicAttribute("created_by", createdBy));
                        // modified_by and user_visible=true are set on the returned attributes in
                        // every case.
                        ba.put(new BasicAttribute("modified_by", modifiedBy));
                        ba.put(new BasicAttribute("user_visible", new Boolean(true)));
                        //add the rest of the attributes
                        NamingEnumeration ne = stateAgent.getAttributes().getAll();
                        while (ne.hasMore()) {
                            Attribute a = (Attribute) ne.next();
                            String idx = a.getID();
                            if (!(idx.equals("time_date_created")) &&
                                    !(idx.equals("time_date_modified")) &&
                                    !(idx.equals("created_by")) &&
                                    !(idx.equals("modified_by")) &&
                                    !(idx.equals("object_id")) &&
                                    !(idx.equals("user_visible"))) {
                                ba.put(a);
                            }
                        }
                        // The agent and the caller's array both get the new set, so the agent now
                        // carries its assigned object_id.
                        stateAgent.setAttributes(ba);
                        listBindAttributes[0] = ba;
                    }

                }
                catch (Exception ex) {
                    throw (ex);
                }
            }
            else {
                if (TRACE) {
                    m_jdbcCommonUtil.trace(null, "Checking to see if it has named parent", "bindHelper()");
                }
                // An anonymous object reached a second time may not also belong to some other
                // named object; the check skips the current parent and the top-level root.
                if (hasNamedParent(stateAgent, parent, rootAgent,
                        parentChildNodes)) {
                    // Not the top level object & has a named parent - throw an exception
                    throw JdbcAdapterExceptionHandler.getBICannotProceedException("14732", null);
                }

                // shared anonymous object: fetch its object id and save the aggregate

                String pid = (String) agentObjectIds.get(stateAgent);
                // The shared anonymous object already has a row, so only an aggregate row from
                // this parent to its id is written, and no id is used up.
                if (pid != null) {
                    String pid1 = m_jdbcCommonUtil.toString(parentId);
                    saveAggregateForSharedAnonymous(pid1, pid, aggregateInfo);
                    return index;
                }
                else {
                    //print warning
                    m_jdbcCommonUtil.log(null, "Could not find object_id of anonymous object", "bindHelper()");
                    System.out.println("***WARNING : Could not find object_id of anonymous object");
                }
            }

            // Marked before the children are visited, so a cycle back to this agent takes the
            // shared-object path instead of recursing without end.
            visited.put(stateAgent, m_dummyObject);

            StateAggregate[] aggregatesArray;
            aggregatesArray = stateAgent.getAggregates();
            // i starts just past this object's own id, and each child returns the next free index
            // for its sibling.
            int i = index + 1;
            int j = 0;
            while ((aggregatesArray != null) && (j < aggregatesArray.length)) {
                if ((aggregatesArray[j] != null) && (aggregatesArray[j].getChild() != null)) {
                    // The parent link is recorded before recursing, so hasNamedParent can see
                    // every parent that has already reached the child.
                    setParentChild(stateAgent, aggregatesArray[j].getChild(), parentChildNodes);

                    // Children are never top level, take this object's id as parentId and pass
                    // their own aggregate info, which ends up in the aggregate column of the save.
                    i = bindHelper(id, aggregatesArray[j].getChild(), false,
                            mypairs, id1, startTimestamp,
                            listBindAttributes, i, visited,
                            cw, stateAgent, rootAgent,
                            agentObjectIds, parentChildNodes,
                            aggregatesArray[j].
                                    getAggregateInfo(),
                            fUseUpdStmtForTopLevelObj);
                }
                j++;
            }
            return i;
        }
        else {
            if (TRACE) {
                m_jdbcCommonUtil.trace(null, "Bind this object = false", "bindHelper()");
            }

            // An existing named object: its id is added to the existence check, and an aggregate
            // row is written from parentId to it.
            walkNamedHierarchy(stateAgent, parentId, visited, parentChildNodes,
                    true, true, aggregateInfo);
            return index;
        }

    }


    /**
     * Returns true only when both arrays are non-null, have the same length and match byte for
     * byte; a null on either side counts as unequal.
     */
    private boolean compareByteArray(byte[] p, byte[] p2) {
        if ((p == null) || (p2 == null) || (p.length != p2.length)) {
            return false;
        }
        for (int k = 0; k < p2.length; k++) {
            if ((p[k] - p2[k]) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes one aggregate row linking parent to child by their id strings; the same statement is
     * bound with byte arrays in walkNamedHierarchy.
     */
    private void saveAggregateForSharedAnonymous(String parentId, String childId, int aggregateInfo)
            throws SQLException {
        m_saveAggregatesStmt.setString(1, parentId);    //parent
        m_saveAggregatesStmt.setString(2, childId);   //child
        m_saveAggregatesStmt.setLong(3, aggregateInfo);
        m_saveAggregatesStmt.execute();
    }

    /**
     * Creates the child's TreeNode on first sight. For a child already seen under another parent,
     * it calls setParent on the existing node so that this parent is recorded too, and
     * hasNamedParent reads the parents back through getParents.
     */
    private void setParentChild(StateAgent parent, StateAgent child, Hashtable parentChildNodes) {
        TreeNode parentNode = null;

        if (child == null) {
            return; // no parent/child node info
        }

        // get TreeNode for child
        TreeNode childNode = (TreeNode) parentChildNodes.get(child);
        if (childNode != null) {
            childNode.setParent((TreeNode) parentChildNodes.get(parent));
        }
        else {     // no child node yet
            // get Parent Treenode
            parentNode = (TreeNode) parentChildNodes.get(parent);
            // create node for child
            childNode = new TreeNode(child);
            // set parent
            childNode.setParent(parentNode);
            // store child node
            parentChildNodes.put(child, childNode);
        }
    }

    /**
     * Looks upward from child through every recorded parent except parent. Finding the root
     * returns false at once; finding any other named object returns true; an anonymous parent is
     * searched the same way. Example: anonymous X under root R and also under anonymous Y, which
     * sits under stored named N; from X, Y is anonymous, and from Y, N is named and not R, so the
     * result is true.
     */
    private boolean hasNamedParent(StateAgent child, StateAgent parent,
                                   StateAgent rootAgent, Hashtable parentChildNodes) {
        TreeNode childNode = (TreeNode) parentChildNodes.get(child);

        // bindHelper always calls setParentChild before recursing, so the child has a node by the
        // time this runs.
        TreeNode[] parentNodes = childNode.getParents();
        int parentCount = childNode.getParentCount();
        boolean foundNamedParent = false;
        int i = 0;

        while (!foundNamedParent && i < parentCount) {
            // if this parent is the 'official' parent, skip
            if (parentNodes[i].getStateAgent() != parent) {
                if (parentNodes[i].getStateAgent().isNamedObject()) {
                    // found a named object - is this the root?
                    if (parentNodes[i].getStateAgent() == rootAgent) {
                        // don't count current root - may only be bound once
                        return false;
                    }
                    else {
                        // found named parent other then current root
                        return true;
                    }
                }
                else { // see if parent has a named parent
                    // parent is null on the recursive call, so none of the grandparents are
                    // skipped.
                    foundNamedParent = hasNamedParent(parentNodes[i].getStateAgent(),
                            null, rootAgent, parentChildNodes);
                }
            }
            i++;
        }
        return foundNamedParent;
    }


    private String getCheckObjectExistsStmt() {
        return m_CheckObjectExistsStmt;
    }

    /**
     * Appends one OR clause and its three bind values. Example: ids p then q give "select count(*)
     * from bism_objects where (clause) or (clause)" with values p, p, user, q, q, user. When the
     * text is null, the set and the values are reset first, so a new query starts empty.
     */
    private void setCheckObjectExistsStmt(String temp, String temp2, String temp3, String userName) {
        String clause = "(object_id = ? and 'y' = bism_access_control.check_read_access(null,?,'n',?))";
        if (getCheckObjectExistsStmt() == null) {
            m_CheckObjectExistsStmt = "select count(*) from bism_objects where " + clause;
            m_objectsAddedToCheckObjectsStmt.clear();
            m_checkObjectExistsParams.clear();
            m_objectsAddedToCheckObjectsStmt.put(temp, m_dummyObject);
        }
        else {
            m_CheckObjectExistsStmt = m_CheckObjectExistsStmt + " or " + clause;
            m_objectsAddedToCheckObjectsStmt.put(temp, m_dummyObject);
        }
        m_checkObjectExistsParams.add(temp);
        m_checkObjectExistsParams.add(temp);
        m_checkObjectExistsParams.add(userName);
    }

    /**
     * Goes through a stored named object and everything below it without writing object rows.
     * Every named object reached is added to the existence check, and only the first call, where
     * fCheckExistenceOfObject is true, writes an aggregate row from namesStmtId. Anonymous
     * descendants are marked visited and their named children are still added to the check.
     */
    private void walkNamedHierarchy(StateAgent stateAgent,
                                    byte[] namesStmtId, Hashtable visited,
                                    Hashtable parentChildNodes,
                                    boolean partOfNamedHierarchy,
                                    boolean fCheckExistenceOfObject,
                                    int aggregateInfo)
            throws BINamingException, BICannotProceedException {
        if (stateAgent == null) {
            return;
        }
        if (TRACE) {
            m_jdbcCommonUtil.trace(null, "Entered", "walkNamedHierarchy()");
        }
        String cOid = null;
        if (stateAgent.getOID() != null) {
            cOid = stateAgent.getOID();
        }

        // partOfNamedHierarchy is true for named agents; the else branch handles anonymous agents
        // reached beneath them.
        if (partOfNamedHierarchy) {
            String oid = cOid;
            m_jdbcCommonUtil.toByteArray(oid);
            // Deduplicating keeps m_checkObjectExistsCount equal to the number of distinct
            // clauses, which bindCommon compares with count(*).
            if ((m_objectsAddedToCheckObjectsStmt.get(oid)) == null) {
                setCheckObjectExistsStmt(oid, oid, "N", m_jdbcSessionVariables.getUser().toId());
                setCheckObjectExistsCount();
            }

            // True only for the direct call from bindHelper, so only the link from the new parent
            // to the stored object is written; links that already exist among stored objects are
            // not repeated.
            if (fCheckExistenceOfObject) {
                if (oid != null) {
                    try {
                        m_saveAggregatesStmt.setBytes(1, namesStmtId);
                        m_saveAggregatesStmt.setBytes(2, m_jdbcCommonUtil.toByteArray(oid));
                        m_saveAggregatesStmt.setLong(3, aggregateInfo);

                        m_saveAggregatesStmt.execute();
                    }
                    catch (SQLException sqle) {
                        // ORA-02291 on the aggregate insert means the target row is missing, which
                        // is reported under the same message key that bindCommon uses when the
                        // existence count falls short.
                        StringTokenizer str = new StringTokenizer(sqle.getMessage(), ":");
                        if ((str != null) && str.hasMoreTokens() && str.nextToken().equals("ORA-02291")) {
                            throw JdbcAdapterExceptionHandler.getBINamingException("14730", null);
                        }
                        throw JdbcAdapterExceptionHandler.getBICannotProceedException("14746", sqle);
                    }
                }
                else {
                    // A named object with no id cannot be linked, so BICannotProceedException is
                    // thrown.
                    throw JdbcAdapterExceptionHandler.getBICannotProceedException("14731", null);
                }

            }

            visited.put(stateAgent, m_dummyObject);

            StateAggregate[] aggregatesArray;
            aggregatesArray = stateAgent.getAggregates();
            int j = 0;
            while ((aggregatesArray != null) && (j < aggregatesArray.length)) {
                // setParentChild returns at once when the child is null, and the recursive call
                // returns for a null agent, so null aggregates pass through harmlessly.
                setParentChild(stateAgent,
                        aggregatesArray[j].getChild(),
                        parentChildNodes);

                if ((aggregatesArray[j].getChild() != null) && ((aggregatesArray[j].getChild()).isNamedObject())) {
                    // A named child below a stored named object is added to the check with this
                    // object's id as its parent, but fCheckExistenceOfObject is false, so no link
                    // row is written.
                    walkNamedHierarchy(aggregatesArray[j].getChild(),
                            m_jdbcCommonUtil.toByteArray(oid), visited,
                            parentChildNodes, true, false, 0);
                }
                else {
                    walkNamedHierarchy(aggregatesArray[j].getChild(),
                            null, visited, parentChildNodes,
                            false, false, 0);
                }
                j++;
            }

        }
        else {
            //visited contains all the traversed objects.
            visited.put(stateAgent, m_dummyObject);

            StateAggregate[] aggregatesArray;

            aggregatesArray = stateAgent.getAggregates();

            int j = 0;
            while ((aggregatesArray != null) && (j < aggregatesArray.length)) {
                //Set the parent child relations here
                setParentChild(stateAgent,
                        aggregatesArray[j].getChild(),
                        parentChildNodes);

                if (aggregatesArray[j].getChild() != null && ((aggregatesArray[j].getChild()).isNamedObject())) {
                    walkNamedHierarchy(aggregatesArray[j].getChild(),
                            m_jdbcCommonUtil.toByteArray(cOid), visited,
                            parentChildNodes, true, false, 0);
                }
                else {
                    walkNamedHierarchy(aggregatesArray[j].getChild(), null,
                            visited, parentChildNodes, false,
                            false, 0);
                }
                j++;
            }

        }
    }


    /**
     * Replaces a top-level object named by its "object_name" attribute in the folder reached from
     * id by pathParts. prepare_rebind decides whether the object already exists; if it does, the
     * whole graph is written through the rebind statement and its current id is kept. Returns null
     * at once when id or stateAgent is null.
     */
    public final synchronized BasicAttributes[] rebind(BIStorageManagerID id, String[] pathParts,
                                                       StateAgent stateAgent, int numPairs)
            throws BINameNotFoundException, BICannotProceedException,
            BINameAlreadyBoundException, BINoPermissionException,
            BINamingException, BIUserNotFoundException {

        if (TRACE) {
            m_jdbcCommonUtil.trace(null, "Entered", "rebind()");
        }

        BasicAttributes[] listBindAttributes = null;
        boolean bex = false;
        Exception rootEx = null;

        if ((id == null) || (stateAgent == null)) {
            return listBindAttributes;
        }

        try {
            String objectIdAsString = null;
            byte[] objectID = null;
            // Any failure while reading the preserved id is swallowed, leaving objectID null so
            // that prepare_rebind's ids are used.
            try {
                if (m_preserveObjectIds) {
                    Attributes atts = stateAgent.getAttributes();
                    Attribute at = null;
                    if (atts != null) {
                        at = atts.get("object_id");
                    }
                    if (at != null) {
                        objectIdAsString = (String) at.get();
                    }
                }
            }
            catch (Exception ex) {

            }
            if (objectIdAsString != null) {
                objectID = m_jdbcCommonUtil.toByteArray(objectIdAsString);
            }
            // The object name must be present as an attribute, since it is read without a null
            // check and sent to prepare_rebind.
            RebindReturnStruct rbrs = processPrepareRebindQuery(pathParts, numPairs, id, (String) stateAgent.getAttributes().get("object_name").get(), objectID);

            // rbrs.m_smid is the id of the folder that holds the object (the last path part when a
            // path was given), and it becomes position 11 of each row.
            listBindAttributes = bindCommon(rbrs.m_smid, stateAgent, rbrs.m_idsTimestamp.m_ids,
                    rbrs.m_idsTimestamp.m_timestamp,
                    numPairs, rbrs.m_useUpdStmtForTopLevelObj);
        }
        catch (BICannotProceedException cnp) {
            bex = true;
            rootEx = cnp;
            throw cnp;
        }
        catch (BINameAlreadyBoundException nab) {
            bex = true;
            rootEx = nab;
            throw nab;
        }
        catch (BINameNotFoundException nnf) {
            bex = true;
            rootEx = nnf;
            throw nnf;
        }
        catch (BINamingException nex) {
            bex = true;
            rootEx = nex;
            throw nex;
        }
        catch (BINoPermissionException nop) {
            bex = true;
            rootEx = nop;
            throw nop;
        }
        catch (BIUserNotFoundException ebub) {
            bex = true;
            rootEx = ebub;
            throw ebub;
        }
        catch (SQLException sqle) {
            bex = true;
            rootEx = sqle;
            String str = sqle.getMessage();

            StringTokenizer str2 = new StringTokenizer(str, ":");
            String s = "";
            if (str2.hasMoreTokens()) {
                s = str2.nextToken();
            }
            // Only a duplicate name on BISM_OBJECTS_UK1 is mapped here; other SQL errors go to the
            // common handler.
            if (s.equals("ORA-00001") &&
                    (str.indexOf("BISM_OBJECTS_UK1") != -1)) {
                throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
            }
            JdbcAdapterExceptionHandler.throwException(sqle);
        }
        catch (Exception e) {
            bex = true;
            rootEx = e;
            throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
        }
        finally {
            try {
                if (TRACE) {
                    m_jdbcCommonUtil.trace(null, "Exiting", "rebind()");
                }
                if ((bex == true) && (getSaveAggCount() != 0)) {
                }
                //Release resources including objects.
                resetCount();
                clearCheckObjectExistsStmt();
                try {
                    if (m_objectSaveStmt != null) {
                        m_objectSaveStmt.clearParameters();
                    }
                    if (m_rebindTopLevelObjStmt != null) {
                        m_rebindTopLevelObjStmt.clearParameters();
                    }
                }
                catch (SQLException pex) {
                    pex.printStackTrace();
                }
                try {
                    if (m_saveAggregatesStmt != null) {
                        m_saveAggregatesStmt.clearParameters();
                    }
                }
                catch (SQLException e) {
                    e.printStackTrace();
                }

                if (bex == true) {
                    (m_jdbcSessionVariables.getConnection()).rollback();
                }
            }
            catch (Exception e) {
                throw JdbcAdapterExceptionHandler.getBINamingException(e, rootEx);
            }
            //Reset of other parameters is done in bindCommon which is called previously
        }
        return listBindAttributes;
    }


    /**
     * Deletes the object named objName in folder id through the statement built by SQLBuilder,
     * passing the current user's id; any SQL error is translated by JdbcAdapterExceptionHandler.
     */
    public final void unbind(BIStorageManagerID id, String objName)
            throws BINamingException, BINoPermissionException, BINameNotFoundException {

        try {
            if (TRACE) {
                m_jdbcCommonUtil.trace(null, "Entered", "unbind()");
            }

            m_unbindObjectStmt.clearParameters();
            m_unbindObjectStmt.setBytes(1, id.toByteArray());
            m_unbindObjectStmt.setString(2, objName);
            m_unbindObjectStmt.setBytes(3, m_jdbcSessionVariables.getUser().toByteArray());
            if (TRACE) {
                m_jdbcCommonUtil.trace(null, "Executing statement", "unbind()");
            }
            m_unbindObjectStmt.execute();

            if (TRACE) {
                m_jdbcCommonUtil.trace(null, "Exiting", "unbind()");
            }
        }
        catch (SQLException sqle) {
            JdbcAdapterExceptionHandler.throwException(sqle);
        }
    }



    /**
     * Writes the extensible-attribute XML from the 1-based position initialOffset to the end, in
     * chunks sent to update_clob with flag 1; null or empty XML writes nothing.
     */
    private void writeClob(byte[] objectId, String xmlStream, int initialOffset) throws Exception {
        if (xmlStream == null || xmlStream.length() == 0) {
            return; // nothing to write
        }

        String chunk = null;
        int offset = initialOffset;
        long lobOffset = offset;
        int numCharsRead = 0;
        // Characters still to write. Example: 25000 characters from offset 10834 leave 25000 -
        // 10834 + 1 = 14167, sent as 10833 and then 3334.
        int bytesLeft = xmlStream.length() - offset + 1;


        if (m_updateClobStmt == null) {
            try {
                m_updateClobStmt = (OracleCallableStatement) m_jdbcSessionVariables.getConnection().prepareCall(m_updateclobsql);
            }
            catch (SQLException e) {
                throw e;
            }

        }

        while (numCharsRead != bytesLeft) {
            // write the rest of the stream chunk by chunk

            int chunkSize = Math.min(CLOB_CHUNK_SIZE, (bytesLeft - numCharsRead));
            // The offsets here are 1-based, so the Java substring starts at offset - 1.
            chunk = xmlStream.substring(offset - 1, offset - 1 + chunkSize);

            try {
                m_updateClobStmt.clearParameters();
                m_updateClobStmt.setBytes(1, objectId);
                m_updateClobStmt.setCharacterStream(2, new StringReader(chunk), chunkSize);
                m_updateClobStmt.setInt(3, chunkSize);
                // Tells the procedure where in the CLOB this chunk begins; it advances by the
                // chunk size each pass.
                m_updateClobStmt.setInt(4, offset);
                m_updateClobStmt.setBytes(5, m_jdbcSessionVariables.getUser().toByteArray());
                m_updateClobStmt.setInt(6, 1);
                m_updateClobStmt.execute();
                offset = offset + chunkSize;
                lobOffset += chunkSize;
                numCharsRead += chunkSize;
            }
            catch (SQLException e) {
                throw e;
            }
        }
    }

    /**
     * Writes the tail of the object XML for the agent stored under oid in cw, in chunks sent to
     * update_clob with flag 0; an id with no agent or no XML writes nothing.
     */
    private void writeClob(BIStorageManagerID id, String oid, Hashtable cw, int initialOffset) throws Exception {
        StateAgent ss = (StateAgent) cw.get(oid);
        String xmlStream = null;
        if (ss != null) {
            xmlStream = ss.getXMLStream();
        }

        if (xmlStream == null) {
            return; // nothing to write
        }

        String chunk = null;
        int offset = initialOffset;
        long lobOffset = offset;
        int numCharsRead = 0;
        // With initialOffset CLOB_CHUNK_SIZE + 1, an XML of exactly CLOB_CHUNK_SIZE + 1 characters
        // leaves one character, sent in a single chunk.
        int bytesLeft = xmlStream.length() - offset + 1;


        if (m_updateClobStmt == null) {
            try {
                m_updateClobStmt = (OracleCallableStatement) m_jdbcSessionVariables.getConnection().prepareCall(m_updateclobsql);
            }
            catch (SQLException e) {
                throw e;
            }

        }

        while (numCharsRead != bytesLeft) {
            // write the rest of the stream chunk by chunk

            int chunkSize = Math.min(CLOB_CHUNK_SIZE, (bytesLeft - numCharsRead));
            chunk = xmlStream.substring(offset - 1, offset - 1 + chunkSize);
            try {
                m_updateClobStmt.clearParameters();
                // The id is bound here as the string key from cw, while the extensible-attribute
                // overload binds raw bytes.
                m_updateClobStmt.setString(1, oid);
                m_updateClobStmt.setCharacterStream(2, new StringReader(chunk), chunkSize);
                m_updateClobStmt.setInt(3, chunkSize);
                m_updateClobStmt.setInt(4, offset);
                m_updateClobStmt.setBytes(5, m_jdbcSessionVariables.getUser().toByteArray());

                m_updateClobStmt.setInt(6, 0);
                m_updateClobStmt.execute();
                offset = offset + chunkSize;
                lobOffset += chunkSize;
                numCharsRead += chunkSize;
            }
            catch (SQLException e) {
                throw e;
            }
        }


    }

    /**
     * Writes xmlStream from 1-based initialOffset into a CLOB locator that the caller selected FOR
     * UPDATE; null XML writes nothing.
     */
    private void writeClob(CLOB clob, byte[] oid, String xmlStream, int initialOffset) throws Exception {
        try {

            if (xmlStream == null) {
                return; // nothing to write
            }

            if (ThickDriver) {
                String chunk = null;

                int offset = initialOffset;
                long lobOffset = offset;
                int numCharsRead = 0;
                int bytesLeft = xmlStream.length() - offset + 1;
                while (numCharsRead != bytesLeft) {
                    // write the rest of the stream chunk by chunk

                    int chunkSize = Math.min(CLOB_CHUNK_SIZE, (bytesLeft - numCharsRead));
                    chunk = xmlStream.substring(offset - 1, offset - 1 + chunkSize);
                    // putChars takes a 1-based CLOB position, and lobOffset moves forward with
                    // offset, so the chunks are written end to end.
                    clob.putChars(lobOffset, chunk.toCharArray());

                    offset = offset + chunkSize;
                    lobOffset += chunkSize;
                    numCharsRead += chunkSize;
                }
            }
            else {
                // This branch writes the whole remainder through one character stream, starting at
                // the same 1-based offset.
                Writer clobWriter = clob.getCharacterOutputStream();
                clobWriter.write(xmlStream.substring(initialOffset - 1));
                clobWriter.close();  // close without committing
            }
        }
        catch (SQLException e) {
            throw e;
        }
        catch (Exception e) {
            throw e;
        }

    }

    /**
     * Finds the agent by the id string built from oid, the same key setObjectAttributes stored in
     * cw, and writes its XML tail through the locator.
     */
    private void writeClob(CLOB clob, byte[] oid, Hashtable cw, int initialOffset) throws Exception {
        String oidStr = m_jdbcCommonUtil.toString(oid);
        StateAgent stAgent = (StateAgent) cw.get(oidStr);

        String xmlStream = null;
        if (stAgent != null) {
            xmlStream = stAgent.getXMLStream();
        }

        if (xmlStream == null) {
            return; // nothing to write
        }

        writeClob(clob, oid, xmlStream, initialOffset);

    }

    /**
     * Binds all 26 positions of the object save statement for one new object and executes it, then
     * writes any extensible-attribute XML beyond the first chunk. Object XML longer than
     * CLOB_CHUNK_SIZE is only queued in cw, and bindCommon writes it after the walk. Known ORA
     * errors are translated; other SQL errors are rethrown as they are.
     */
    private final void setObjectAttributes(BIStorageManagerID id,
                                           StateAgent stateAgent,
                                           boolean partOfNamedHierarchy,
                                           byte[] id1,
                                           byte[] parentId,
                                           Timestamp startTimestamp,
                                           Hashtable cw,
                                           int aggregateInfo) throws BINameAlreadyBoundException,
            BICannotProceedException, BINamingException,
            BIUserNotFoundException, SQLException, Exception {
        boolean bUserVisible = false;
        String createdBy = null;
        String modifiedBy = null;

        try {
            Attributes persistableAttributes = stateAgent.getAttributes();
            java.util.Map extensibleApplicationAttributes
                    = stateAgent.getAllExtensibleApplicationAttributes();
            ComponentAttributes extensibleComponentAttributes
                    = stateAgent.getExtensibleComponentAttributes();
            ApplicationAttributes extAttrs = stateAgent.getExtensibleApplicationAttributes();
            String extAttrsXML = null;
            // A null map of all extensible application attributes falls back to the single
            // ApplicationAttributes object when the XML is built.
            if (extensibleApplicationAttributes == null) {
                extAttrsXML = m_extAttrHelper.createXMLFromExAtrs(extensibleComponentAttributes,
                        extAttrs, m_appName);
            }
            else {
                extAttrsXML = m_extAttrHelper.createXMLFromExAtrs(extensibleComponentAttributes,
                        extensibleApplicationAttributes, m_appName);
            }

            // Without a folder id, BICannotProceedException is thrown before any position is
            // bound.
            if (id == null) {
                throw JdbcAdapterExceptionHandler.getBICannotProceedException("14682", null);
            }

            m_objectSaveStmt.setBytes(11, id.toByteArray());

            Attribute attr = null;

            // The creator and modifier are also kept in locals, so an ORA-20503 can name them in
            // the exception.
            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("created_by")) != null)) {
                String attrVal = (String) attr.get();
                createdBy = attrVal;
                m_objectSaveStmt.setString(1, attrVal);
            }
            else {
                createdBy = m_jdbcSessionVariables.getUser().getName();
                m_objectSaveStmt.setString(1, m_jdbcSessionVariables.getUser().getName());
            }

            if ((persistableAttributes != null) && (
                    (attr = persistableAttributes.get("modified_by"))
                            != null)) {
                String attrVal = (String) attr.get();
                modifiedBy = attrVal;
                m_objectSaveStmt.setString(2, attrVal);
            }
            else {
                modifiedBy = m_jdbcSessionVariables.getUser().getName();
                m_objectSaveStmt.setString(2, m_jdbcSessionVariables.getUser().getName());
            }

            java.util.Date objCreationDate;

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_created")) != null)) {
                objCreationDate = (java.util.Date) attr.get();

                // Example: driver 9.2 binds an oracle.sql.TIMESTAMP that keeps milliseconds, while
                // driver 10.1 fails the major == 9 test and binds a java.sql.Timestamp.
                if ((jdbcDriverMajorVersion == 9) && ((jdbcDriverMinorVersion >= 2))) {
                    //Setting the date value with millisecs present in the date object to the
                    //TIMESTAMP value in DB.
                    TIMESTAMP timestamp = JdbcCommonUtil.utlDateToTIMESTAMP(objCreationDate);
                    m_objectSaveStmt.setTIMESTAMP(7, timestamp);
                }
                else {
                    m_objectSaveStmt.setTimestamp(7, new Timestamp(objCreationDate.getTime()));
                }
            }
            else {
                m_objectSaveStmt.setTimestamp(7, startTimestamp);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_modified")) != null)) {
                objCreationDate = (java.util.Date) attr.get();
                if ((jdbcDriverMajorVersion == 9) && ((jdbcDriverMinorVersion >= 2))) {
                    //Setting the date value with millisecs present in the date object to the
                    //TIMESTAMP value in DB.
                    TIMESTAMP timestamp = JdbcCommonUtil.utlDateToTIMESTAMP(objCreationDate);
                    m_objectSaveStmt.setTIMESTAMP(8, timestamp);
                }
                else {
                    m_objectSaveStmt.setTimestamp(8, new Timestamp(objCreationDate.getTime()));
                }
            }
            else {
                m_objectSaveStmt.setTimestamp(8, startTimestamp);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_last_accessed")) != null)) {
                objCreationDate = (java.util.Date) attr.get();
                if ((jdbcDriverMajorVersion == 9) && ((jdbcDriverMinorVersion >= 2))) {
                    //Setting the date value with millisecs present in the date object to the
                    //TIMESTAMP value in DB.
                    TIMESTAMP timestamp = JdbcCommonUtil.utlDateToTIMESTAMP(objCreationDate);
                    m_objectSaveStmt.setTIMESTAMP(26, timestamp);
                }
                else {
                    m_objectSaveStmt.setTimestamp(26, new Timestamp(objCreationDate.getTime()));
                }
            }
            else {
                m_objectSaveStmt.setTimestamp(26, startTimestamp);
            }


            // Position 3 is always the current session user's id, whoever is named in positions 1
            // and 2.
            m_objectSaveStmt.setBytes(3, m_jdbcSessionVariables.getUser().toByteArray());

            if (id1 != null) {
                m_objectSaveStmt.setBytes(9, id1);
            }

            // null for the top-level object, otherwise the parent's id.
            m_objectSaveStmt.setBytes(10, parentId);

            String stateAsString = stateAgent.getXMLStream();

            // Up to CLOB_CHUNK_SIZE characters go with the save; a longer XML sends only its first
            // CLOB_CHUNK_SIZE and is queued in cw under this object's id string for bindCommon to
            // finish.
            if (stateAsString != null) {
                if (stateAsString.length() <= CLOB_CHUNK_SIZE) {
                    m_objectSaveStmt.setCharacterStream(18, new StringReader(stateAsString), stateAsString.length());
                }
                else {
                    int l = CLOB_CHUNK_SIZE;
                    m_objectSaveStmt.setCharacterStream(18, new StringReader(stateAsString), l);
                    cw.put(m_jdbcCommonUtil.toString(id1), stateAgent);
                }
            }
            else {
                // A null state is saved as an empty stream of length 0.
                m_objectSaveStmt.setCharacterStream(18, new StringReader(new String("")), 0);
            }

            // only a visible top level object keeps its own name, all others get SYS-<OID>
            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "user_visible")) != null)) {

                if (((Boolean) attr.get()).booleanValue()) {
                    if (partOfNamedHierarchy) {
                        m_objectSaveStmt.setString(4, "Y");
                        bUserVisible = true;
                    }
                    else {
                        m_objectSaveStmt.setString(4, "N");
                        bUserVisible = false;
                    }
                }
                else {
                    m_objectSaveStmt.setString(4, "N");
                    bUserVisible = false;
                }
            }
            else {
                if (partOfNamedHierarchy) {
                    m_objectSaveStmt.setString(4, "Y");
                    bUserVisible = true;
                }
                else {
                    m_objectSaveStmt.setString(4, "N");
                    bUserVisible = false;
                }
            }

            // The optional text attributes each go to a fixed position and are bound as null when
            // absent.
            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("application")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(14, attrVal);
            }
            else {
                m_objectSaveStmt.setString(14, null);
            }


            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("database")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(15, attrVal);

            }
            else {
                m_objectSaveStmt.setString(15, null);
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("description")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(16, attrVal);
            }
            else {
                m_objectSaveStmt.setString(16, null);
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("keywords")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(17, attrVal);
            }
            else {
                m_objectSaveStmt.setString(17, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "object_name")) != null)) {
                String attrVal = (String) attr.get();

                // bUserVisible was set just above, so only a visible top-level object keeps its
                // own name here.
                if (bUserVisible == false) {
                    m_objectSaveStmt.setString(12, "SYS-" + m_jdbcCommonUtil.toString(id1));
                }
                else {
                    m_objectSaveStmt.setString(12, attrVal);
                }
            }
            else {
                m_objectSaveStmt.setString(12, "SYS-" + m_jdbcCommonUtil.toString(id1));
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("modified_by")) != null)) {

            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("title")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(13, attrVal);
            }
            else {
                m_objectSaveStmt.setString(13, null);
            }

            // A missing version is stored as -1.
            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("version")) != null)) {
                Integer version = (Integer) attr.get();
                m_objectSaveStmt.setLong(6, version);
            }
            else {
                m_objectSaveStmt.setLong(6, -1);
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("created_by")) != null)) {
                String attrVal = (String) attr.get();
            }

            String typeName = null;
            // object_type is required; without it a warning is printed and
            // BICannotProceedException is thrown.
            if ((persistableAttributes == null) ||
                    (persistableAttributes.get("object_type") == null)) {
                System.out.println("\n\n***WARNING : OBJECT_TYPE not specified, integrity check will fail\n\n");
                throw JdbcAdapterExceptionHandler.getBICannotProceedException("14665", new Object[]{"object_type"}, null);
            }

            typeName = (String) persistableAttributes.get("object_type").get();

            long typeID = -1;
            typeID = m_jdbcCommonUtil.getObjectTypeId(typeName);

            // getObjectTypeId returning -1 means the type name is not recognized, which is
            // reported as an invalid attribute value.
            if (typeID == -1) {
                throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_INVALID_ATTRB_VAL", new Object[]{typeName, "object_type"}, null);
            }
            m_objectSaveStmt.setLong(5, typeID);

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "application_subtype1")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(19, attrVal);
            }
            else {
                m_objectSaveStmt.setString(19, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "comp_subtype1")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(20, attrVal);

            }
            else {
                m_objectSaveStmt.setString(20, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "comp_subtype2")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(21, attrVal);
            }
            else {
                m_objectSaveStmt.setString(21, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "comp_subtype3")) != null)) {
                String attrVal = (String) attr.get();
                m_objectSaveStmt.setString(22, attrVal);
            }
            else {
                m_objectSaveStmt.setString(22, null);
            }


            // Top-level objects pass the bytes of the text "0" here instead of a parent id.
            if (partOfNamedHierarchy) {
                m_objectSaveStmt.setBytes(23, String.valueOf(0).getBytes());
            }
            else {
                m_objectSaveStmt.setBytes(23, parentId);
            }
            m_objectSaveStmt.setLong(24, aggregateInfo);

            // Null XML from the helper is replaced by dummyXML, so the length checks below never
            // see null.
            String extXMLToWrite;
            if (extAttrsXML != null) {
                extXMLToWrite = extAttrsXML;
            }
            else {
                extXMLToWrite = dummyXML;
            }
            if (extXMLToWrite.length() <= CLOB_CHUNK_SIZE) {
                m_objectSaveStmt.setCharacterStream(25, new StringReader(extXMLToWrite), extXMLToWrite.length());
            }
            else {
                int l = CLOB_CHUNK_SIZE;
                m_objectSaveStmt.setCharacterStream(25, new StringReader(extXMLToWrite), l);
            }

            // Position 26 is bound again, replacing the value set earlier; on drivers other than
            // 9.2 or later, a null date is bound as a null timestamp.
            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_last_accessed")) != null)) {
                objCreationDate = (java.util.Date) attr.get();
                if ((jdbcDriverMajorVersion == 9) && ((jdbcDriverMinorVersion >= 2))) {
                    //Setting the date value with millisecs present in the date object to the
                    //TIMESTAMP value in DB.
                    TIMESTAMP timestamp = JdbcCommonUtil.utlDateToTIMESTAMP(objCreationDate);
                    m_objectSaveStmt.setTIMESTAMP(26, timestamp);
                }
                else {
                    if (objCreationDate != null) {
                        m_objectSaveStmt.setTimestamp(26, new Timestamp(objCreationDate.getTime()));
                    }
                    else {
                        m_objectSaveStmt.setTimestamp(26, null);
                    }
                }
            }
            else {
                m_objectSaveStmt.setTimestamp(26, startTimestamp);
            }

            // Executed before the tail write, because the update_clob path and the FOR UPDATE
            // select both need the row to exist already.
            m_objectSaveStmt.execute();

            //write the rest of the xml beyond the first chunk
            bindRestOfExtAttrClob(extXMLToWrite, id1);

            // Counted only after the row and its extensible-attribute tail were written.
            setSaveObjectCount();    // count save object
        }
        catch (SQLException sqle) {
            String str = sqle.getMessage();
            if (str.startsWith("ORA-00001:") &&
                    str.indexOf("BISM_OBJECTS_UK1") != -1) {
                throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
            }
            if (str.startsWith("ORA-00001:") &&
                    str.indexOf("BISM_AGGREGATES_PK") != -1) {
                throw JdbcAdapterExceptionHandler.getBICannotProceedException("14683", null);
            }
            // Example: creator "a" and modifier "b" give the single argument "'a' 'b'", while the
            // same name in both gives "'a'".
            if (str.startsWith("ORA-20503:")) {
                String obj[] = null;
                if (!createdBy.equals(modifiedBy)) {
                    obj = new String[]{"'" + createdBy + "' '" + modifiedBy + "'"};
                }
                else {
                    obj = new String[]{"'" + createdBy + "'"};
                }
                throw JdbcAdapterExceptionHandler.getBIUserNotFoundException("ORA-20503", obj, null);
            }

            throw sqle;    //throw back as it is
        }
        catch (NamingException e) {
            throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
        }
    }


    /**
     * Binds position 25 with at most CLOB_CHUNK_SIZE characters and returns true when the text is
     * at least CLOB_CHUNK_SIZE long; null XML binds an empty stream and returns false.
     */
    private boolean bindExtensibleAttributes(int index, PreparedStatement ps, String extMetaDataXML) throws SQLException {
        if (extMetaDataXML == null) {
            ps.setCharacterStream(25, new StringReader(""), 0);
            return false;
        }
        if (extMetaDataXML.length() >= CLOB_CHUNK_SIZE) {
            ps.setCharacterStream(25, new StringReader(extMetaDataXML), CLOB_CHUNK_SIZE);
            return true;
        }
        else {
            ps.setCharacterStream(25, new StringReader(extMetaDataXML), extMetaDataXML.length());
            return false;
        }
    }

    /**
     * Binds the 26 positions of bism_core.rebind for one object and executes it, when the
     * top-level object already exists. The positions differ from the save statement from 23 on: 23
     * is extensible XML, 24 is last accessed, 25 is the aggregate info (0 at top level), and 26 is
     * Y or N for top level. Dates are always bound as java.sql.Timestamp, and unmapped SQL errors
     * become BINamingExceptions.
     */
    private final void setObjectAttributes(BIStorageManagerID id,
                                           StateAgent stateAgent,
                                           boolean partOfNamedHierarchy,
                                           byte[] id1,
                                           byte[] parentId,
                                           Timestamp startTimestamp,
                                           Hashtable cw,
                                           int aggregateInfo,
                                           boolean fUseUpdStmtForTopLevelObj) throws BINameAlreadyBoundException,
            BICannotProceedException, BINamingException,
            BIUserNotFoundException, BINoPermissionException,
            Exception {
        boolean bUserVisible = false;
        String createdBy = null;
        String modifiedBy = null;

        try {

            Attributes persistableAttributes = stateAgent.getAttributes();

            if (id == null) {
                throw JdbcAdapterExceptionHandler.getBICannotProceedException("14682", null);
            }

            // Position 11 is the folder id, which for a rebind is the parent folder resolved by
            // processPrepareRebindQuery.
            m_rebindTopLevelObjStmt.setBytes(11, id.toByteArray());
            m_rebindTopLevelObjStmt.setBytes(3, m_jdbcSessionVariables.getUser().toByteArray());


            if (id1 != null) {
                m_rebindTopLevelObjStmt.setBytes(9, id1);
            }
            m_rebindTopLevelObjStmt.setBytes(10, parentId);

            Attribute attr = null;

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("created_by")) != null)) {
                String attrVal = (String) attr.get();
                createdBy = attrVal;
                m_rebindTopLevelObjStmt.setString(1, attrVal);
            }
            else {
                createdBy = m_jdbcSessionVariables.getUser().getName();
                m_rebindTopLevelObjStmt.setString(1, m_jdbcSessionVariables.getUser().getName());
            }

            if ((persistableAttributes != null) && (
                    (attr = persistableAttributes.get("modified_by"))
                            != null)) {
                String attrVal = (String) attr.get();
                modifiedBy = attrVal;
                m_rebindTopLevelObjStmt.setString(2, attrVal);
            }
            else {
                modifiedBy = m_jdbcSessionVariables.getUser().getName();
                m_rebindTopLevelObjStmt.setString(2, m_jdbcSessionVariables.getUser().getName());
            }

            java.util.Date objCreationDate;

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_created")) != null)) {
                objCreationDate = (java.util.Date) attr.get();

                m_rebindTopLevelObjStmt.setTimestamp(7, new Timestamp(objCreationDate.getTime()));

            }
            else {
                m_rebindTopLevelObjStmt.setTimestamp(7, startTimestamp);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_modified")) != null)) {
                objCreationDate = (java.util.Date) attr.get();
                m_rebindTopLevelObjStmt.setTimestamp(8, new Timestamp(objCreationDate.getTime()));
            }
            else {
                m_rebindTopLevelObjStmt.setTimestamp(8, startTimestamp);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_last_accessed")) != null)) {
                objCreationDate = (java.util.Date) attr.get();
                m_rebindTopLevelObjStmt.setTimestamp(24, new Timestamp(objCreationDate.getTime()));
            }
            else {
                m_rebindTopLevelObjStmt.setTimestamp(24, startTimestamp);
            }

            String stateAsString = stateAgent.getXMLStream();

            // As in the save path, a long XML sends its first chunk and is queued in cw for
            // bindCommon to finish.
            if (stateAsString != null) {
                if (stateAsString.length() <= CLOB_CHUNK_SIZE) {
                    m_rebindTopLevelObjStmt.setCharacterStream(18, new StringReader(stateAsString), stateAsString.length());
                }
                else {
                    int l = CLOB_CHUNK_SIZE;
                    m_rebindTopLevelObjStmt.setCharacterStream(18, new StringReader(stateAsString), l);
                    cw.put(m_jdbcCommonUtil.toString(id1), stateAgent);
                }
            }
            else {
                m_rebindTopLevelObjStmt.setCharacterStream(18, new StringReader(new String("")), 0);
            }

            // only a visible top level object keeps its own name, all others get SYS-<OID>
            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "user_visible")) != null)) {
                if (((Boolean) attr.get()).booleanValue()) {
                    if (partOfNamedHierarchy) {
                        m_rebindTopLevelObjStmt.setString(4, "Y");
                        bUserVisible = true;
                    }
                    else {
                        m_rebindTopLevelObjStmt.setString(4, "N");
                        bUserVisible = false;
                    }
                }
                else {
                    m_rebindTopLevelObjStmt.setString(4, "N");
                    bUserVisible = false;
                }
            }
            else {
                if (partOfNamedHierarchy) {
                    m_rebindTopLevelObjStmt.setString(4, "Y");
                    bUserVisible = true;
                }
                else {
                    m_rebindTopLevelObjStmt.setString(4, "N");
                    bUserVisible = false;
                }
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("application")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(14, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(14, null);
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("database")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(15, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(15, null);
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("description")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(16, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(16, null);
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("keywords")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(17, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(17, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "object_name")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(12, !bUserVisible ? "SYS-" + m_jdbcCommonUtil.toString(id1) : attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(12, "SYS-" + m_jdbcCommonUtil.toString(id1));
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("title")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(13, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(13, null);
            }

            if ((persistableAttributes != null) &&
                    ((attr = persistableAttributes.get("version")) != null)) {
                Integer version = (Integer) attr.get();
                m_rebindTopLevelObjStmt.setLong(6, version);
            }
            else {
                m_rebindTopLevelObjStmt.setLong(6, -1);
            }

            String typeName = null;

            if ((persistableAttributes == null) ||
                    (persistableAttributes.get("object_type") == null)) {
                System.out.println("\n\n***WARNING : OBJECT_TYPE not specified, integrity check will fail\n\n");
                throw JdbcAdapterExceptionHandler.getBICannotProceedException("14665", new Object[]{"object_type"}, null);
            }

            typeName = (String) persistableAttributes.get("object_type").get();

            long typeID = -1;
            typeID = m_jdbcCommonUtil.getObjectTypeId(typeName);

            // -1 from getObjectTypeId is reported as an invalid object_type value.
            if (typeID == -1) {
                throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_INVALID_ATTRB_VAL", new Object[]{typeName, "object_type"}, null);
            }
            m_rebindTopLevelObjStmt.setLong(5, typeID);

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "application_subtype1")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(19, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(19, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "comp_subtype1")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(20, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(20, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "comp_subtype2")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(21, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(21, null);
            }

            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "comp_subtype3")) != null)) {
                String attrVal = (String) attr.get();
                m_rebindTopLevelObjStmt.setString(22, attrVal);
            }
            else {
                m_rebindTopLevelObjStmt.setString(22, null);
            }

            // This path always builds the XML from the single ApplicationAttributes object,
            // without consulting the map of all application attributes.
            ComponentAttributes extensibleComponentAttributes
                    = stateAgent.getExtensibleComponentAttributes();
            ApplicationAttributes extAttrs = stateAgent.getExtensibleApplicationAttributes();
            String extAttrsXML = m_extAttrHelper.createXMLFromExAtrs(extensibleComponentAttributes,
                    extAttrs, m_appName);

            String extXMLToWrite;
            if (extAttrsXML != null) {
                extXMLToWrite = extAttrsXML;
            }
            else {
                extXMLToWrite = dummyXML;
            }
            if (extXMLToWrite.length() <= CLOB_CHUNK_SIZE) {
                m_rebindTopLevelObjStmt.setCharacterStream(23, new StringReader(extXMLToWrite), extXMLToWrite.length());
            }
            else {
                int l = CLOB_CHUNK_SIZE;
                m_rebindTopLevelObjStmt.setCharacterStream(23, new StringReader(extXMLToWrite), l);
            }

            // Position 24 is bound again; a null date becomes a null timestamp instead of a
            // NullPointerException.
            if ((persistableAttributes != null) && ((attr = persistableAttributes.get(
                    "time_date_last_accessed")) != null)) {
                objCreationDate = (java.util.Date) attr.get();
                if (objCreationDate == null) {
                    m_rebindTopLevelObjStmt.setTimestamp(24, null);
                }
                else {
                    m_rebindTopLevelObjStmt.setTimestamp(24, new Timestamp(objCreationDate.getTime()));
                }
            }
            else {
                m_rebindTopLevelObjStmt.setTimestamp(24, startTimestamp);
            }

            // Y marks the top-level object for the procedure; every descendant is sent N.
            if (partOfNamedHierarchy) {
                m_rebindTopLevelObjStmt.setString(26, "Y");
            }
            else m_rebindTopLevelObjStmt.setString(26, "N");
            if (partOfNamedHierarchy) {
                m_rebindTopLevelObjStmt.setLong(25, 0);
            }
            else {
                m_rebindTopLevelObjStmt.setLong(25, aggregateInfo);
            }
            // The row is written before the extensible-attribute tail, so the tail write finds it.
            m_rebindTopLevelObjStmt.execute();
            //write the rest of the xml beyond the first chunk
            bindRestOfExtAttrClob(extXMLToWrite, id1);
        }
        catch (SQLException sqle) {
            String str = sqle.getMessage();
            if (str.startsWith("ORA-00001:") &&
                    str.indexOf("BISM_OBJECTS_UK1") != -1) {
                throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
            }
            if (str.startsWith("ORA-00001:") &&
                    str.indexOf("BISM_AGGREGATES_PK") != -1) {
                throw JdbcAdapterExceptionHandler.getBICannotProceedException("14683", null);
            }
            else if (str.startsWith("ORA-20400:") ||
                    (str.startsWith("ORA-20404:"))) {
                throw JdbcAdapterExceptionHandler.getBINoPermissionException("JDBC_INSUFF_PRIVS", null);
            }
            if (str.startsWith("ORA-20503:")) {
                String obj[] = null;
                if (!createdBy.equals(modifiedBy)) {
                    obj = new String[]{"'" + createdBy + "' '" + modifiedBy + "'"};
                }
                else {
                    obj = new String[]{"'" + createdBy + "'"};
                }
                throw JdbcAdapterExceptionHandler.getBIUserNotFoundException("ORA-20503", obj, null);
            }
            throw JdbcAdapterExceptionHandler.getBINamingException(sqle, null);
        }
        catch (NamingException e) {
            throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
        }
    }


    /**
     * Closes the id-fetch, aggregate, save, rebind, prepare-rebind and unbind statements, each in
     * its own try, so one failure does not stop the rest.
     */
    public void close() throws BINamingException {
        BINamingException be = null;
        try {
            m_fetchObjectIds.close();
        }
        catch (SQLException e1) {
            // Each failure is wrapped around the one before it, and the last BINamingException is
            // thrown after every close has been attempted.
            be = JdbcAdapterExceptionHandler.getBINamingException(e1, be);
        }

        try {
            if (m_saveAggregatesStmt != null) {
                m_saveAggregatesStmt.close();
            }
        }
        catch (SQLException pex) {
            be = JdbcAdapterExceptionHandler.getBINamingException(pex, be);
        }
        try {
            if (m_objectSaveStmt != null) {
                m_objectSaveStmt.close();
            }
        }
        catch (SQLException pex) {
            be = JdbcAdapterExceptionHandler.getBINamingException(pex, be);
        }
        try {
            m_rebindTopLevelObjStmt.close();
        }
        catch (SQLException pex) {
            be = JdbcAdapterExceptionHandler.getBINamingException(pex, be);
        }
        try {
            m_prepareRebindStmt.close();
        }
        catch (SQLException sqle) {
            be = JdbcAdapterExceptionHandler.getBINamingException(sqle, be);
        }
        try {
            m_unbindObjectStmt.close();
        }
        catch (SQLException sqle) {
            be = JdbcAdapterExceptionHandler.getBINamingException(sqle, be);
        }

        if (be != null) {
            throw be;
        }
    }

    /**
     * Finishes extensible-attribute XML longer than CLOB_CHUNK_SIZE after the row exists; shorter
     * XML was sent whole and nothing more is done.
     */
    private void bindRestOfExtAttrClob(String extAttrXML, byte[] oid) throws Exception {
        if (extAttrXML != null) {
            if (extAttrXML.length() <= CLOB_CHUNK_SIZE) {
                return;    //do nothing as the first LOB write worked out fine.
            }
            String query;
            // Shares the lazily cached version result with bindCommon.
            if (!is_plsql_version_checked) {
                is_32106_or_higher = m_jdbcSessionVariables.versionEqualOrHigher(new int[]{3, 2, 1, 0, 6});
                is_plsql_version_checked = true;
            }
            if (!is_32106_or_higher) {


                // Below the version, the row's extensible_attributes value is selected as a CLOB
                // FOR UPDATE, and the tail is written through that locator.
                StringBuffer sqlStringBuf = new StringBuffer("select sys.XMLType.getClobVal(extensible_attributes) from bism_objects where object_id = ");
                sqlStringBuf.append("'" + m_jdbcCommonUtil.toString(oid) + "'");
                sqlStringBuf.append(" for update");
                query = sqlStringBuf.toString();

                PreparedStatement ps = m_jdbcSessionVariables.getConnection().prepareStatement(query);
                oracle.jdbc.OracleResultSet orsSet = (oracle.jdbc.OracleResultSet) ps.executeQuery();
                while (orsSet.next()) {
                    CLOB xmlClob = orsSet.getCLOB(1);
                    writeClob(xmlClob, oid, extAttrXML, CLOB_CHUNK_SIZE + 1);
                }

                orsSet.close();
                ps.close();
            }
            else {
                // At or above the version, the tail goes through update_clob with flag 1.
                writeClob(oid, extAttrXML, CLOB_CHUNK_SIZE + 1); // write the rest of the CLOB
            }
        }
        return;
    }


    /**
     * Splits the concatenated 16 byte object ids into the id array of the given IdsTimestamp.
     *
     * @param allIds     the concatenated object ids
     * @param totalCount the number of ids the array holds after this split
     * @param it         receives the ids
     * @param leftOver   an object id to reuse as the first id, if ids are preserved
     */
    private final void splitByteArray(byte[] allIds, int totalCount, IdsTimestamp it, byte[] leftOver) {

        // l is the byte offset into allIds, and idsSize is the number of slots still to fill.
        // Example: totalCount 3, empty it and a leftOver id: slot 0 becomes leftOver, the first 16
        // fetched bytes are skipped, and bytes 16 to 31 and 32 to 47 fill slots 1 and 2, so that
        // fetched id is discarded.
        int l = 0;
        int idsSize = totalCount - it.count;
        // it.count == 0 confines the reused id to slot 0 of the first batch.
        if (m_preserveObjectIds && leftOver != null && it.count == 0) {
            it.m_ids[it.count++] = leftOver;
            idsSize--;
            l += 16;
        }
        for (int i = 0; i < idsSize; i++) {
            it.m_ids[it.count] = new byte[16];
            System.arraycopy(allIds, l, it.m_ids[it.count++], 0, 16);
            l += 16;
        }
    }


    /**
     * Fetches numPairs new ids in batches of at most 2000, filling it.m_ids in order, and keeps
     * the timestamp from the last call.
     */
    private final IdsTimestamp processFetchQuery(int numPairs) throws SQLException {
        IdsTimestamp it = this.new IdsTimestamp(numPairs);

        int loopCount = 1;
        if (numPairs > 2000) {
            // Batches rounded up. Example: 4500 gives 2 + 1 = 3 batches of 2000, 2000 and 500,
            // filled up to totalCount 2000, 4000 and 4500.
            loopCount = (numPairs / 2000) + (numPairs % 2000 == 0 ? 0 : 1);
        }
        int countRem = numPairs;
        for (int i = 0; i < loopCount; i++) {
            m_fetchObjectIds.clearParameters();
            m_fetchObjectIds.registerOutParameter(1, OracleTypes.RAW);
            m_fetchObjectIds.setLong(2, (countRem > 2000 ? 2000 : countRem));
            m_fetchObjectIds.registerOutParameter(3, OracleTypes.TIMESTAMP);
            m_fetchObjectIds.execute();
            byte[] b = m_fetchObjectIds.getBytes(1);
            // totalCount is the cumulative count after this batch, so splitByteArray copies only
            // this batch's ids.
            splitByteArray(b, it.count + (countRem > 2000 ? 2000 : countRem), it, null);
            // countRem stays unchanged once 2000 or fewer remain, which is harmless because that
            // is the last pass.
            countRem = (countRem > 2000 ? countRem - 2000 : countRem);
        }

        // The timestamp of the final call becomes the start timestamp for every row of the bind.
        it.m_timestamp = m_fetchObjectIds.getTimestamp(3);
        return it;
    }

    /**
     * Fetches new object ids and the current time from the database.
     *
     * @param numPairs the number of object ids needed
     * @param leftOver an object id to reuse as the first id, if ids are preserved
     */
    private final IdsTimestamp processFetchQuery(int numPairs, byte[] leftOver) throws SQLException {
        IdsTimestamp it = this.new IdsTimestamp(numPairs);

        int loopCount = 1;
        if (numPairs > 2000) {
            loopCount = (numPairs / 2000) + (numPairs % 2000 == 0 ? 0 : 1);
        }
        int countRem = numPairs;
        for (int i = 0; i < loopCount; i++) {
            m_fetchObjectIds.clearParameters();
            m_fetchObjectIds.registerOutParameter(1, OracleTypes.RAW);
            m_fetchObjectIds.setLong(2, (countRem > 2000 ? 2000 : countRem));
            m_fetchObjectIds.registerOutParameter(3, OracleTypes.TIMESTAMP);
            m_fetchObjectIds.execute();
            byte[] b = m_fetchObjectIds.getBytes(1);
            // leftOver is offered only on the first batch, where it takes slot 0.
            splitByteArray(b, it.count + (countRem > 2000 ? 2000 : countRem), it, i == 0 ? leftOver : null);
            countRem = (countRem > 2000 ? countRem - 2000 : countRem);
        }

        it.m_timestamp = m_fetchObjectIds.getTimestamp(3);
        return it;
    }

    /**
     * Prepares the rebind of a top level object and fetches the object ids needed for it.
     */
    private final RebindReturnStruct processPrepareRebindQuery(String[] pathParts, int numPairs, BIStorageManagerID smid, String tlObjectName, byte[] leftOver) throws
            SQLException, BINamingException, BINameNotFoundException, BINoPermissionException {
        // Same batching as processFetchQuery, except that each call also resolves the folder path
        // and object name and reports through gom_status whether the top-level object already
        // exists.
        IdsTimestamp it = this.new IdsTimestamp(numPairs);

        int loopCount = 1;
        if (numPairs > 2000) {
            loopCount = (numPairs / 2000) + (numPairs % 2000 == 0 ? 0 : 1);
        }
        int countRem = numPairs;
        int i;
        boolean fUpdateTLObjects = false;
        int gom_status = 0;
        String path = null;
        // A null path makes the procedure work in smid itself, and it makes smid the parent folder
        // returned.
        if (pathParts != null && pathParts.length > 0) {
            path = m_jdbcCommonUtil.constructPath(pathParts);
        }

        for (i = 0; i < loopCount; i++) {
            m_prepareRebindStmt.clearParameters();
            m_prepareRebindStmt.registerOutParameter(1, OracleTypes.RAW, 16);
            m_prepareRebindStmt.setBytes(2, smid.toByteArray());
            m_prepareRebindStmt.setString(3, path);
            m_prepareRebindStmt.setString(4, tlObjectName);
            m_prepareRebindStmt.setBytes(5, m_jdbcSessionVariables.getUser().toByteArray());
            m_prepareRebindStmt.registerOutParameter(6, OracleTypes.RAW, 32000);
            m_prepareRebindStmt.registerOutParameter(7, OracleTypes.TIMESTAMP); //NOW
            m_prepareRebindStmt.setLong(8, (countRem > 2000 ? 2000 : countRem));
            m_prepareRebindStmt.registerOutParameter(9, OracleTypes.INTEGER);
            m_prepareRebindStmt.registerOutParameter(10, OracleTypes.RAW);
            m_prepareRebindStmt.execute();
            byte[] b = m_prepareRebindStmt.getBytes(6);
            gom_status = m_prepareRebindStmt.getInt(9); // 1- path not valid 2-no permission 4-cannot rebind as folder 5-top level obj exists already so rebind it
            // Status 5 on the first batch reserves slot 0 by starting count at 1, so the fetched
            // ids fill from slot 1 and slot 0 is set after the loop.
            fUpdateTLObjects = (gom_status == 5);
            if (fUpdateTLObjects && i == 0) {
                it.count = 1;
            }
            String errMesg = "";
            // Statuses 1, 2 and 4 throw; 0, 5 and any other value go on to split the ids.
            switch (gom_status) {
                case 0: {
                    errMesg = "";
                    break;
                }
                case 1: {
                    errMesg = "Folder path not valid ";
                    throw JdbcAdapterExceptionHandler.getBINameNotFoundException("ORA-20706", null);
                }
                case 2: {
                    errMesg = "Insufficient privileges for folder";
                    throw JdbcAdapterExceptionHandler.getBINoPermissionException("JDBC_INSUFF_PRIVS", null);
                }
                case 4: {
                    errMesg = "Object cannot be rebound as a folder";
                    throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_OBJ_CANT_BE_REBOUND_AS_FOLDER", null);
                }
            }
            // Capped at numPairs because slot 0 is reserved for status 5. Example: numPairs 3 and
            // status 5 give min(1 + 3, 3) = 3, so only slots 1 and 2 are filled from the first 32
            // bytes.
            splitByteArray(b, Math.min(it.count + (countRem > 2000 ? 2000 : countRem), numPairs), it, i == 0 ? leftOver : null);
            countRem = (countRem > 2000 ? countRem - 2000 : countRem);
        }

        // With a path, the parent folder id comes from out parameter 10 and takes the last path
        // part as its name.
        BIStorageManagerID parentsmid = null;
        if (path == null) {
            parentsmid = smid;
        }
        else {
            byte[] p = m_prepareRebindStmt.getBytes(10);
            parentsmid = new BIStorageManagerID(pathParts[pathParts.length - 1], p);
        }
        // When the object exists, slot 0 becomes the preserved leftOver if there is one, otherwise
        // the existing id from out parameter 1, so the rebind writes over that object's id.
        if (fUpdateTLObjects == true) {
            byte[] l = m_prepareRebindStmt.getBytes(1);
            if (m_preserveObjectIds && leftOver != null) {
                it.m_ids[0] = leftOver;
            }
            else {
                it.m_ids[0] = l;
            }
        }
        it.m_timestamp = m_prepareRebindStmt.getTimestamp(7);
        return this.new RebindReturnStruct(it, parentsmid, fUpdateTLObjects);
    }

    /**
     * The ids in depth-first bind order plus the database start time; count is the number of slots
     * filled so far and tells splitByteArray where to continue.
     */
    class IdsTimestamp {
        public byte[][] m_ids;
        public int count = 0;
        public Timestamp m_timestamp;

        public IdsTimestamp(byte[][] ids, Timestamp timestamp) {
            this.m_ids = ids;
            this.m_timestamp = timestamp;
        }

        public IdsTimestamp(int size) {
            m_ids = new byte[size][];
        }
    }

    /**
     * Result of processPrepareRebindQuery: the ids and timestamp, the parent folder id used as
     * each row's folder, and whether the rebind statement must be used.
     */
    class RebindReturnStruct {
        public IdsTimestamp m_idsTimestamp;
        public BIStorageManagerID m_smid;
        public boolean m_useUpdStmtForTopLevelObj = false;


        public RebindReturnStruct(IdsTimestamp timestamp, BIStorageManagerID smid, boolean fUseUpdStmtForTopLevelObj) {
            this.m_idsTimestamp = timestamp;
            this.m_smid = smid;
            m_useUpdStmtForTopLevelObj = fUseUpdStmtForTopLevelObj;
        }

        public RebindReturnStruct(byte[][] ids, Timestamp timestamp, BIStorageManagerID smid, boolean fUseUpdStmtForTopLevelObj) {
            this.m_idsTimestamp = new IdsTimestamp(ids, timestamp);
            this.m_smid = smid;
            m_useUpdStmtForTopLevelObj = fUseUpdStmtForTopLevelObj;
        }

        /**
         * Leaves m_smid null and the flag false; only the ids array is allocated.
         */
        public RebindReturnStruct(int size) {
            this.m_idsTimestamp = new IdsTimestamp(size);
        }
    }

}
