/*
 * Runs a deep search below a root folder. It builds a SelectOneLevelStatement configured from the
 * search controls, or reuses one from a bounded cache, then binds the root folder and session
 * user, executes it and collects the results. Cached statements are stored under a key made from
 * the search options, and a second table holds usage counts that CacheHelper uses to evict the
 * least-used entry when the cache is full. generateDeepSearchSQL assembles a PL/SQL block for the
 * same kind of search and stores the prepared query in that same cache. close releases cached
 * statements and drops every reference.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;

public class JdbcSearchDeepHelper
{

    /**
     * The cache limit starts at 3 and is then replaced by deepSearcheCacheSize; the common util
     * comes from the session variables.
     */
    public JdbcSearchDeepHelper(JdbcSessionVariables jdbcSessionVariables, JdbcSearchUtils jdbcSearchUtils, int deepSearcheCacheSize, boolean TRACE, 
            TypeHandlerManager thmgr, ExtensibleAttributesHelper extAttrbsHelper)
    {
        m_jdbcSessionVariables = null;
        m_jdbcSearchUtils = null;
        m_jdbcCommonUtil = null;
        m_deepSearchGeneratedSqlCache = new Hashtable();
        m_deepSearchCacheTimesUsed = new Hashtable();
        m_cacheLimit = 3;
        m_thm = null;
        m_extAttrbsHelper = null;
        m_jdbcSessionVariables = jdbcSessionVariables;
        m_jdbcSearchUtils = jdbcSearchUtils;
        this.TRACE = TRACE;
        m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
        m_cacheLimit = deepSearcheCacheSize;
        m_thm = thmgr;
        m_extAttrbsHelper = extAttrbsHelper;
    }

    /**
     * A null returning-attributes array means all attributes are returned. Requesting "privilege"
     * sets the privilege flag used in the cache key, and requesting "is_shortcut" sets the
     * shortcut flag passed to the statement. A null or empty attrs2Match selects a search with no
     * matching predicates.
     */
    final Vector search_deep_return_top_level(BIStorageManagerID rootFolderId, Attributes attrs2Match, BISearchControls searchControls)
        throws SQLException, BIInvalidAttributesException, BINamingException
    {
        Vector vector = new Vector();
        Vector results;
        try
        {
            if(TRACE)
                m_jdbcCommonUtil.trace(null, "Entered", "search_deep_return_top_level()");
            boolean returnAll = false;
            boolean useNoAttb = false;
            boolean cacheKey_returnSelectPrivilege = false;
            boolean return_shortcut = false;
            String returingAttribsArray[] = searchControls.getReturningAttributes();
            if(returingAttribsArray == null)
            {
                returnAll = true;
            } else
            {
                for(int ndx = 0; ndx < returingAttribsArray.length; ndx++)
                    if(returingAttribsArray[ndx] != null && returingAttribsArray[ndx].equals("privilege"))
                        cacheKey_returnSelectPrivilege = true;
                    else
                    if(returingAttribsArray[ndx] != null && returingAttribsArray[ndx].equals("is_shortcut"))
                        return_shortcut = true;

            }
            if(attrs2Match == null || attrs2Match.size() == 0)
                useNoAttb = true;
            // bits is filled from the returning attributes, and its value becomes part of the
            // cache key.
            Bits bits = new Bits(0);
            IntHolder stmtoutputs = new IntHolder(0);
            m_jdbcSearchUtils.generateAttrbs2ReturnBitPattern(bits, returingAttribsArray);
            // The 46-character array is prefilled as 23 repeated pairs of chars 88 and 48 and then
            // handed to generateMatchAttrbsBitPattern with the match attributes; its final
            // contents also go into the cache key.
            char matchingAttributes[] = new char[46];
            for(int ndx = 0; ndx < 46; ndx += 2)
            {
                matchingAttributes[ndx] = 88;
                matchingAttributes[ndx + 1] = 48;
            }

            boolean includeUnnamed = searchControls.isIncludeUnnamedObjects();
            boolean include_shortcut_target = searchControls.isIncludeShortcutTarget();
            String match_pattern_str = m_jdbcSearchUtils.generateMatchAttrbsBitPattern(matchingAttributes, attrs2Match);
            // The key combines the options that shape the generated SQL, and the two prefixes are
            // added last, so the shortcut prefix comes first. For example, with shortcut targets
            // excluded, unnamed objects included, privilege returned, case-insensitive and a bits
            // value of 5, the key starts "SEARCH_SC:falseINCL_ANON_OBJ:truetrue:false:101:",
            // followed by the match pattern, a colon and the 46 characters.
            String cacheKey = (new Boolean(cacheKey_returnSelectPrivilege)).toString() + ":" + (new Boolean(searchControls.isCaseSensitive())).toString() + ":" + Integer.toBinaryString(bits.m_value) + ":" + match_pattern_str + ":" + new String(matchingAttributes);
            cacheKey = "INCL_ANON_OBJ:" + (new Boolean(includeUnnamed)).toString() + cacheKey;
            cacheKey = "SEARCH_SC:" + (new Boolean(include_shortcut_target)).toString() + cacheKey;
            Vector vecObjectTypeId = null;
            Vector vecCreatorId = null;
            Vector vecLastModifierId = null;
            SelectOneLevelStatement stmt = (SelectOneLevelStatement)m_deepSearchGeneratedSqlCache.get(cacheKey);
            if(stmt == null)
            {
                // When the cache holds m_cacheLimit entries, the least-used entry is evicted
                // before a new statement is built.
                if(m_cacheLimit == m_deepSearchGeneratedSqlCache.size())
                    CacheHelper.removeLeastUsedEntry(m_deepSearchCacheTimesUsed, m_deepSearchGeneratedSqlCache);
                stmt = new SelectOneLevelStatement(m_jdbcSessionVariables, m_thm, m_jdbcSearchUtils, m_extAttrbsHelper);
                stmt.setIncludeUnnamedObjects(includeUnnamed);
                stmt.setIncludeShortcutTarget(include_shortcut_target);
                // On a miss, the statement generates its SQL and returns the match argument values
                // to bind.
                vecObjectTypeId = stmt.generateSQL(rootFolderId, returnAll, useNoAttb, cacheKey_returnSelectPrivilege, attrs2Match, searchControls);
                // Only statements without extensible attributes or predicates are cached, and
                // their key is registered with a usage count.
                if(!stmt.hasExtensibleAttributes() && !stmt.hasExtensiblePredicates())
                {
                    m_deepSearchGeneratedSqlCache.put(cacheKey, stmt);
                    CacheHelper.insertNewEntry(m_deepSearchCacheTimesUsed, cacheKey);
                }
            } else
            {
                // On a hit, the usage count rises and the match arguments are rebuilt from this
                // call's attributes using the predicate positions stored in the cached statement,
                // since values can differ between searches that share a key.
                CacheHelper.updateTimesUsed(m_deepSearchCacheTimesUsed, cacheKey);
                vecObjectTypeId = m_jdbcSearchUtils.getMatchArgsVector(searchControls.isCaseSensitive(), attrs2Match, stmt.getMatchAttrbsPositions(), m_thm);
            }
            // The shortcut flag is set on every call because it is not part of the cache key, so a
            // cached statement may carry the value from an earlier search.
            stmt.m_returnShortCut = return_shortcut;
            // Binding must follow generateSQL or the cache lookup, and it supplies the root
            // folder, the session user's id bytes and the match arguments.
            stmt.setBindVariables(rootFolderId, m_jdbcSessionVariables.getUser().toByteArray(), vecObjectTypeId, searchControls);
            stmt.execute(searchControls);
            results = stmt.getResults(searchControls);
            // Uncached statements are released once their results are read, since the cache does
            // not hold them.
            if(stmt.hasExtensibleAttributes() || stmt.hasExtensiblePredicates())
                stmt.release();
        }
        catch(SQLException sqlexception)
        {
            throw sqlexception;
        }
        finally
        {
            if(TRACE)
                m_jdbcCommonUtil.trace(null, "Exiting", "search_deep_return_top_level()");
        }
        return results;
    }

    /**
     * Builds a PL/SQL anonymous block in which the first two bind positions take the root folder
     * id and the user id, and the last returns the collected rows as a bism_objects_table_new_t
     * collection. The block is prepared on the session connection, wrapped in a Query and stored
     * in the generated-SQL cache. Returns the vector that generateMatchingAttrbsStmt fills while
     * building the matching clause, which stays empty when useNoAttb is set.
     */
    private final Vector generateDeepSearchSQL(BIStorageManagerID rootFolderId, IntHolder returningAttributesBitPattern, IntHolder fixedColumnsBitPattern, boolean select_list_starts_with_newline, boolean useNoAttb, Attributes attrs2Match, 
            String returingAttribsArray[], boolean cacheKey_returnSelectPrivilege, char matchingAttributes[])
        throws SQLException, BIInvalidAttributesException, BINamingException
    {
        Vector vector = new Vector();
        LocalInserts inserts = new LocalInserts();
        IntHolder calculatedFixedColumnsBitPattern = new IntHolder(0);
        IntHolder generatedSqlPredicateColumnsBitPattern = new IntHolder(0);
        IndexPositions attrb2ReturnIndexPositions = new IndexPositions();
        IndexPositions attrbs2matchPredicatePositions = new IndexPositions();
        // The holders start as copies of the caller's patterns; buildQueryStmt2 receives the
        // fixed-columns holder, so the bit tests below see whatever value it leaves there.
        calculatedFixedColumnsBitPattern.i = returningAttributesBitPattern.i;
        generatedSqlPredicateColumnsBitPattern.i = fixedColumnsBitPattern.i;
        String privilege_sql_where_clause = "";
        String fids_sql = "select folder_id bulk collect into fids from bism_objects ";
        String matching_attrbs_clause = "";
        if(!useNoAttb)
            matching_attrbs_clause = m_jdbcSearchUtils.generateMatchingAttrbsStmt(cacheKey_returnSelectPrivilege, attrs2Match, vector, attrbs2matchPredicatePositions);
        // collects the folders under the current top-level folder that contain a matching object
        fids_sql = fids_sql + matching_attrbs_clause + " and folder_id in (select object_id from bism_objects where object_type_id = 100 start with object_id = i.object_id connect by folder_id = prior object_id ); ";
        // The block collects rows only when check_list_access returns 'y' for the root folder and
        // user; otherwise the collection stays empty.
        String sql = "declare \ntopfolderid BISM_OBJECTS.OBJECT_ID%type; \nmyid raw(16); \nret varchar2(1) := 'n'; \nmatching_objects bism_objects_table_new_t := bism_objects_table_new_t(); \noname bism_objects.object_name%type; \ntype fid_array is table of raw(16); \nfids fid_array := fid_array(); \ncreatedsubname bism_subjects.subject_name%type; \nmodifiedsubname bism_subjects.subject_name%type; \nbegin \ntopfolderid := ? ; \nmyid := ?; \nret := bism_access_control.check_list_access(topfolderid,myid); \nif ret = 'y' then \nbegin \nfor i in (";
        privilege_sql_where_clause = m_jdbcSearchUtils.buildQueryStmt2(rootFolderId, attrs2Match, returingAttribsArray, select_list_starts_with_newline, useNoAttb, inserts, calculatedFixedColumnsBitPattern, 
            attrb2ReturnIndexPositions);
        String plsql_bism_objtype_populate_stmt = m_jdbcSearchUtils.createPlsqlBismObjTypePopulateStmt(calculatedFixedColumnsBitPattern.i);
        String objects_where_clause_stmt = privilege_sql_where_clause + " from bism_objects ";
        String subtree_sql_where_clause = privilege_sql_where_clause + " from bism_objects ";
        if(!useNoAttb)
            objects_where_clause_stmt = objects_where_clause_stmt + matching_attrbs_clause;
        subtree_sql_where_clause = subtree_sql_where_clause + " where object_type_id = 100 and folder_id = topfolderid ";
        objects_where_clause_stmt = objects_where_clause_stmt + " and folder_id = topfolderid ";
        // The first loop appends matching objects that sit directly in the root folder. Its
        // no_data_found handler wraps the whole loop, so that error ends this loop and execution
        // moves on to the subtree loop.
        sql = sql + objects_where_clause_stmt + ") loop " + "\n";
        sql = sql + "matching_objects.extend(); " + "\n";
        // Bit 256 adds a lookup of the creator's subject name and bit 512 a lookup of the last
        // modifier's, filling the variables that the populate expression reads.
        if(m_jdbcCommonUtil.isBitSet(calculatedFixedColumnsBitPattern.i, 256))
            sql = sql + "select subject_name into createdsubname from bism_subjects where subject_id = i.created_by; " + "\n";
        if(m_jdbcCommonUtil.isBitSet(calculatedFixedColumnsBitPattern.i, 512))
            sql = sql + "select subject_name into modifiedsubname from bism_subjects where subject_id = i.last_modified_by; " + "\n";
        sql = sql + "matching_objects(matching_objects.COUNT) := " + plsql_bism_objtype_populate_stmt + "\n";
        sql = sql + "end loop; " + "\n";
        sql = sql + "exception " + "\n";
        sql = sql + "when no_data_found then " + "\n";
        sql = sql + "null; " + "\n";
        sql = sql + "end ; " + "\n";
        // For each object with object_type_id 100 directly under the root, fids collects folders
        // in its subtree that contain a matching object. The object is appended if
        // check_access_super_tree returns 'y' for any of them, and the goto leaves the inner loop
        // at the first 'y'. Here no_data_found is handled per iteration, so only that object is
        // skipped.
        sql = sql + "for i in (" + subtree_sql_where_clause + ") loop " + "\n";
        sql = sql + "begin " + "\n";
        sql = sql + fids_sql + "\n";
        sql = sql + " ret := 'n'; " + "\n";
        sql = sql + "if fids.count <> 0 then " + "\n";
        sql = sql + "for j in 1..fids.count loop " + "\n";
        sql = sql + "ret := bism_core.check_access_super_tree(fids(j),i.object_id,myid); " + "\n";
        sql = sql + "if ret = 'y' then " + "\n";
        sql = sql + "goto add_this_object; " + "\n";
        sql = sql + "end if; " + "\n";
        sql = sql + "end loop; " + "\n";
        sql = sql + "<<add_this_object>> " + "\n";
        sql = sql + "if ret = 'y' then " + "\n";
        sql = sql + "matching_objects.extend(); " + "\n";
        if(m_jdbcCommonUtil.isBitSet(calculatedFixedColumnsBitPattern.i, 256))
            sql = sql + "select subject_name into createdsubname from bism_subjects where subject_id = i.created_by; " + "\n";
        if(m_jdbcCommonUtil.isBitSet(calculatedFixedColumnsBitPattern.i, 512))
            sql = sql + "select subject_name into modifiedsubname from bism_subjects where subject_id = i.last_modified_by; " + "\n";
        sql = sql + "matching_objects(matching_objects.COUNT) := " + plsql_bism_objtype_populate_stmt + "\n";
        sql = sql + "end if; " + "\n";
        sql = sql + "end if; " + "\n";
        sql = sql + "exception " + "\n";
        sql = sql + "when no_data_found then " + "\n";
        sql = sql + "null; " + "\n";
        sql = sql + "end; " + "\n";
        sql = sql + "end loop; " + "\n";
        sql = sql + "end if; " + "\n";
        // The final bind position receives the collection as the block's output.
        sql = sql + "? := matching_objects; " + "\n";
        sql = sql + "end; ";
        OracleCallableStatement oraCstmt = (OracleCallableStatement)m_jdbcSessionVariables.getConnection().prepareCall(sql);
        Query generatedSQL = new Query(oraCstmt, calculatedFixedColumnsBitPattern.i, generatedSqlPredicateColumnsBitPattern.i, null, attrbs2matchPredicatePositions, 
            inserts);
        String fixedCols_2_Ret_str = new String(matchingAttributes);
        // This key joins the privilege flag, both bit patterns in binary and the matching
        // characters.
        String cacheKey = (new Boolean(cacheKey_returnSelectPrivilege)).toString() + ":" + Integer.toBinaryString(returningAttributesBitPattern.i) + Integer.toBinaryString(fixedColumnsBitPattern.i) + fixedCols_2_Ret_str;
        m_deepSearchGeneratedSqlCache.put(cacheKey, generatedSQL);
        return vector;
    }

    /**
     * Removes each cached entry and releases those that are SubtreeStatement instances; any
     * exception stops the loop without being reported. All references are then dropped, so later
     * searches on this helper fail.
     */
    public void close()
        throws BINamingException
    {
        if(m_deepSearchGeneratedSqlCache != null)
            try
            {
                Enumeration e = m_deepSearchGeneratedSqlCache.keys();
                Object key = null;
                Object q = null;
                for(; e != null && e.hasMoreElements(); key = null)
                {
                    key = e.nextElement();
                    q = m_deepSearchGeneratedSqlCache.remove(key);
                    if(q != null && (q instanceof SubtreeStatement))
                    {
                        SelectOneLevelStatement ol = (SelectOneLevelStatement)q;
                        ol.release();
                    }
                    q = null;
                }

            }
            catch(Exception exception) { }
        m_deepSearchGeneratedSqlCache = null;
        m_jdbcSearchUtils = null;
        m_jdbcSessionVariables = null;
        m_jdbcCommonUtil = null;
        m_deepSearchCacheTimesUsed.clear();
        m_deepSearchCacheTimesUsed = null;
        m_thm = null;
        m_extAttrbsHelper = null;
    }

    private JdbcSessionVariables m_jdbcSessionVariables;
    private JdbcSearchUtils m_jdbcSearchUtils;
    private boolean TRACE;
    private JdbcCommonUtil m_jdbcCommonUtil;
    /**
     * Maps cache keys to generated statements for reuse by later searches with the same options.
     */
    private Hashtable m_deepSearchGeneratedSqlCache;
    /**
     * Holds a usage count per cache key, which CacheHelper updates and reads to choose the entry
     * to evict.
     */
    private Hashtable m_deepSearchCacheTimesUsed;
    private int m_cacheLimit;
    private TypeHandlerManager m_thm;
    private ExtensibleAttributesHelper m_extAttrbsHelper;
}
