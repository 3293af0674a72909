/*
 * Runs one-level directory searches against the JDBC-backed store and keeps a small cache of
 * generated statements keyed by the shape of each search. search_one_level builds a string key
 * from case sensitivity, the requested return attributes, the match attributes and the
 * unnamed-object and shortcut flags. It then either reuses a cached statement, rebinding only its
 * match values, or builds a new one. Searches involving shortcuts or unnamed objects use a
 * OneLevelStatement; all others go through executeAsSQLStatement with a SelectStatement, and both
 * kinds share one cache and one table of use counts. Statements that touch extensible attributes
 * or predicates are never cached and are released right after their results are read.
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

public class JdbcSearchOneLevelHelper {
	private JdbcSessionVariables        m_jdbcSessionVariables              = null;
	private boolean                     TRACE                               = false;
	private JdbcCommonUtil              m_jdbcCommonUtil                    = null;
	/**
	 * Use counts per cache key, kept in step with m_oneLevelSearchGeneratedSqlCache through
	 * CacheHelper; the entry dropped when the cache is full is chosen from these counts.
	 */
	private Hashtable                   m_oneLevelSearchCacheTimesUsed      = new Hashtable();
	/**
	 * Maps a key string to either a OneLevelStatement or a SelectStatement; both search paths read
	 * and write this same map.
	 */
	private Hashtable                   m_oneLevelSearchGeneratedSqlCache   = new Hashtable();
	private TypeHandlerManager          m_thm                               = null;
	private String                      m_appName                           = null;
	/**
	 * Number of statements the cache holds before an entry is evicted; the constructor always
	 * replaces this default.
	 */
	private int                         m_cacheLimit                        = 3;
	private JdbcSearchUtils             m_jdbcSearchUtils                   = null;
	private ExtensibleAttributesHelper  m_extAttrbsHelper                   = null;
	
	protected GetAttributesExtAttrHelper  m_getExtAttrsHelper = null;
	
	
	/**
	 * Both the session variables and the extensible-attributes helper must be non-null, because
	 * the common util and the application name are read from them here.
	 */
	public JdbcSearchOneLevelHelper(JdbcSessionVariables jdbcSessionVariables,JdbcSearchUtils jdbcSearchUtils,
			int cacheLimit,boolean jdbcTracing,TypeHandlerManager thm, ExtensibleAttributesHelper extAttrbsHelper) {
		this.m_jdbcSessionVariables = jdbcSessionVariables;
		this.TRACE = jdbcTracing;
		this.m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
		this.m_jdbcSearchUtils = jdbcSearchUtils;
		this.m_cacheLimit = cacheLimit;
		this.m_thm = thm;
		this.m_extAttrbsHelper = extAttrbsHelper;
		this.m_appName = this.m_extAttrbsHelper.getAppName();
		this.m_getExtAttrsHelper =  new GetAttributesExtAttrHelper(this.m_appName);
	}
	
	
	/**
	 * search_one_level core routine
	 * @param startContextPoint
	 * @param matchAttributes
	 * @param sc
	 * @return Vector of SearchResult
	 * @throws BIInvalidAttributesException
	 * @throws BINamingException
	 * @throws SQLException
	 */
	public final Vector search_one_level(
			BIStorageManagerID startContextPoint, Attributes matchAttributes, 
			BISearchControls sc) throws BIInvalidAttributesException, BINamingException, SQLException {
		if (TRACE) {
			m_jdbcCommonUtil.trace(null, "Entered","search_one_level()");
		}
		//
		// Generate a bit mask for the given attributes and search controls. This bit mask will
		//   be used to cache the generated sql statement.
		//
		String generatedBitPattern = this.generateBitPattern(sc,matchAttributes);
		//
		// Get attributes to return
		//
		boolean wantAllAttributes = false;
		boolean wantPrivilegeObject = false;
		boolean wantShortcutObject = false;
		// A null array means every attribute is returned; otherwise only the names "privilege" and
		// "is_shortcut" change how the statement is chosen and built.
		String[] attrsToReturn = sc.getReturningAttributes();
		if (attrsToReturn == null) {
			wantAllAttributes = true;
		} else {
			for (int i = 0; (attrsToReturn!=null) && i < attrsToReturn.length; i++) {
				if (attrsToReturn[i] != null) {
					if (attrsToReturn[i].equals("privilege")) {
						wantPrivilegeObject = true;
					} else {
						if (attrsToReturn[i].equals("is_shortcut")) {
							wantShortcutObject = true;
						}
					}
				}
			}
		}
		
		String key1=null,key2=null,key3 = null;
		
		// Keys nest: with privilege wanted, unnamed objects excluded and shortcut targets
		// included, key3 is "SEARCH_SC:true" + "INCL_ANON_OBJ:false" + "true:" + the bit pattern.
		key1 = new Boolean(wantPrivilegeObject).toString()+":"+generatedBitPattern;
		key2 = "INCL_ANON_OBJ:"+new Boolean(sc.isIncludeUnnamedObjects()).toString()+key1;
		key3 = "SEARCH_SC:"+new Boolean(sc.isIncludeShortcutTarget()).toString()+key2;
		
		//
		// Without match attributes no predicates are added to the statement.
		//
		boolean callStoredProcedure = false;
		// With no match attributes the statement gets no predicates, and generateSQL returns no
		// bind variables.
		if (matchAttributes == null || matchAttributes.size() == 0) {
			callStoredProcedure = true;
		}
		Vector bindVariables = new Vector();
		Object pdf = null, metadataAttrbs2Return=null;
		// Starts as 23 pairs of 'X' and '0', the same shape used for the match pattern in
		// generateBitPattern, and is handed on to SQL generation.
		char metadataAttrbsToReturnBitPattern[] = new char[46];
		for (int i=0; i<46; i+=2) {
			metadataAttrbsToReturnBitPattern[i] = 'X';
			metadataAttrbsToReturnBitPattern[i+1] = '0';
		}
		
		// Any one of these three flags selects the OneLevelStatement path; only a search with all
		// three off runs as a plain SelectStatement.
		if (wantShortcutObject || sc.isIncludeShortcutTarget() || sc.isIncludeUnnamedObjects()) {
			//generate and get the SQL statement if the statement is cached
			// The same key can hold a SelectStatement, which is treated as a cache miss.
			Object cachedStmt = m_oneLevelSearchGeneratedSqlCache.get(key3);
			OneLevelStatement stmtSQL_PLSQL = (cachedStmt instanceof OneLevelStatement) ? (OneLevelStatement) cachedStmt : null;
			
			if (stmtSQL_PLSQL == null) {	    
				// The full cache is trimmed before the new statement is built, even when that
				// statement later turns out to be uncacheable.
				if (m_cacheLimit == m_oneLevelSearchGeneratedSqlCache.size()) {
					CacheHelper.removeLeastUsedEntry(m_oneLevelSearchCacheTimesUsed, m_oneLevelSearchGeneratedSqlCache);
				}
				
				stmtSQL_PLSQL = generatePLSQLQuery(startContextPoint, attrsToReturn, wantAllAttributes, m_extAttrbsHelper);
				stmtSQL_PLSQL.setIncludeUnnamedObjects(sc.isIncludeUnnamedObjects());
				stmtSQL_PLSQL.setIncludeShortcutTarget(sc.isIncludeShortcutTarget());
				//
				bindVariables = stmtSQL_PLSQL.generateSQL(startContextPoint, wantAllAttributes, callStoredProcedure, 
						wantPrivilegeObject,matchAttributes,sc,metadataAttrbsToReturnBitPattern);
				
				//do not cache the generated SQL statement if it uses extensible attributes or predicates
				if( ! ( stmtSQL_PLSQL.hasExtensibleAttributes() || stmtSQL_PLSQL.hasExtensiblePredicates() ) ) {
					m_oneLevelSearchGeneratedSqlCache.put(key3,stmtSQL_PLSQL);
					CacheHelper.insertNewEntry(m_oneLevelSearchCacheTimesUsed, key3);
				}
			} else {
				// On a hit the SQL text and column layout are reused, so only the match values are
				// rebound, at the positions recorded when the statement was first generated; the
				// key must therefore capture everything that shapes the SQL.
				bindVariables = generateBindVariables(sc.isCaseSensitive(), matchAttributes,
						stmtSQL_PLSQL.getMatchAttrbsPositions());
				CacheHelper.updateTimesUsed(m_oneLevelSearchCacheTimesUsed, key3);
			}
			// Set on each call, hit or miss, so a reused statement reflects this request's
			// returning attributes.
			stmtSQL_PLSQL.m_returnShortCut = wantShortcutObject;
			// The current user's byte form is bound together with the start point and the match
			// values.
			stmtSQL_PLSQL.setBindVariables(startContextPoint,m_jdbcSessionVariables.getUser().toByteArray(), bindVariables,sc);
			stmtSQL_PLSQL.execute(sc);
			Vector vector = stmtSQL_PLSQL.getResults(sc);
			//
			// Statements with extensible attributes or predicates are not cached, so release them now.
			//
			if (stmtSQL_PLSQL.hasExtensibleAttributes() || stmtSQL_PLSQL.hasExtensiblePredicates()) {
				stmtSQL_PLSQL.release();
				stmtSQL_PLSQL = null;
			}
			if (TRACE) {
				m_jdbcCommonUtil.trace(null, "Exiting", "search_one_level()");
			}
			return vector;

		}
			
		// Reached only when no shortcut object is requested and both the shortcut-target and
		// unnamed-object controls are off; the same key3 is used.
		return executeAsSQLStatement(key3, startContextPoint, matchAttributes, sc, attrsToReturn,
				wantAllAttributes, callStoredProcedure, wantPrivilegeObject, metadataAttrbsToReturnBitPattern);
	}
	
	
	private Vector executeAsSQLStatement(String key,
			BIStorageManagerID startContextPoint,
			Attributes matchAttributes,
			BISearchControls sc,
			String[] attrsToReturn,
			boolean wantAllAttributes,
			boolean callStoredProcedure,
			boolean wantPrivilegeObject,
			char metadataAttrbsToReturnBitPattern[]) throws SQLException, BINamingException, BIInvalidAttributesException {
		SelectStatement sqlStmtObj = null;
		try {
			// The key may hold a OneLevelStatement from the other path; the failed cast counts as
			// a miss, and the put below then replaces that entry.
			sqlStmtObj = (SelectStatement) m_oneLevelSearchGeneratedSqlCache.get(key);
		} catch (java.lang.ClassCastException ex) {
			//Do nothing here.
			sqlStmtObj = null;
		}
		ExtensibleAttributesHelper extensibleAttributesHelper = null;

		Vector values = new Vector();
		Vector bindVariables;

		if (sqlStmtObj == null) {	    
			if (m_cacheLimit == m_oneLevelSearchGeneratedSqlCache.size()) {
				CacheHelper.removeLeastUsedEntry(m_oneLevelSearchCacheTimesUsed, m_oneLevelSearchGeneratedSqlCache);
			}
			// Returns null when the start point is null.
			sqlStmtObj = generateSQLQuery(startContextPoint,attrsToReturn,wantAllAttributes, m_extAttrbsHelper);
			// This path always runs with unnamed objects and shortcut targets excluded, matching
			// the flags needed to reach it.
			sqlStmtObj.setIncludeUnnamedObjects(false);
			sqlStmtObj.setIncludeShortcutTarget(false);
			// Fills columns and predicates on the new statement; returns null bind variables when
			// there are no match attributes.
			bindVariables = generateSQL(sqlStmtObj,startContextPoint, wantAllAttributes,callStoredProcedure, wantPrivilegeObject,matchAttributes,
					sc,metadataAttrbsToReturnBitPattern);
			if (! ( sqlStmtObj.hasExtensibleAttributes() || sqlStmtObj.hasExtensiblePredicates() ) ) {
				m_oneLevelSearchGeneratedSqlCache.put(key,sqlStmtObj);
				CacheHelper.insertNewEntry(m_oneLevelSearchCacheTimesUsed, key);
			}
		} else {
			bindVariables = generateBindVariables(sc.isCaseSensitive(), matchAttributes,
					sqlStmtObj.getMatchAttrbsPositions());
			CacheHelper.updateTimesUsed(m_oneLevelSearchCacheTimesUsed, key);
		}
		sqlStmtObj.setBindVariables(startContextPoint,m_jdbcSessionVariables.getUser().toByteArray(), bindVariables,sc);
		sqlStmtObj.execute(sc);
		Vector vector = sqlStmtObj.getResults(sc);
		// Uncached statements are released here because nothing else holds them; cached ones stay
		// open until close.
		if (sqlStmtObj.hasExtensibleAttributes() || sqlStmtObj.hasExtensiblePredicates()) {
			sqlStmtObj.release();
			sqlStmtObj = null;
		}
		if (TRACE) {
			m_jdbcCommonUtil.trace(null,"Exiting","search_one_level()");
		}
		return vector;
	}
	
	
	private Vector generateSQL(SelectStatement stmtSQL,
			BIStorageManagerID startContextPoint,
			boolean wantAllAttributes,
			boolean callStoredProcedure,
			boolean wantPrivilegeObject,
			Attributes attributes,BISearchControls sc,
			char metadataAttrbsToReturnBitPattern[]) throws BIInvalidAttributesException, BINamingException, SQLException {
		Vector       bindVariables = null;
		String[]     searchControlsAttributes = sc.getReturningAttributes();
		String       userSuppliedMetaDataAttrbs = "";
		
		// Fresh position tables: the match positions recorded here are what generateBindVariables
		// relies on for later cache hits.
		stmtSQL.m_matchAttrbsPositions = new IndexPositions();
		stmtSQL.m_attrbs2ReturnPositions = new IndexPositions();
		
		String multipleValueAttribute = "";
		
		// Predicates count as user-specified exactly when match attributes are present.
		stmtSQL.m_userSpecifiedPredicates = !callStoredProcedure;
		if (wantAllAttributes) {
			stmtSQL.addAllColumns(); 
		} else {
			stmtSQL.addColumns(searchControlsAttributes,wantPrivilegeObject);
		}
		if (!callStoredProcedure) {
			bindVariables = stmtSQL.addPredicates(attributes, sc.isCaseSensitive());
		}
		return bindVariables;
	}

	
	/**
	 * Returns null for a null start point; otherwise returns a new statement built from the
	 * session, the type handler manager and the helper, with columns and predicates added later by
	 * the statement's own generateSQL.
	 */
	private OneLevelStatement generatePLSQLQuery(BIStorageManagerID startContextPoint,
			String[] attrsToReturn, boolean returnAll,
			ExtensibleAttributesHelper extAttrbsHelper)
	throws BIInvalidAttributesException, BINamingException, SQLException {
		OneLevelStatement oneLevelStmt = null;
		if (startContextPoint == null) {
			return oneLevelStmt;
		}
		oneLevelStmt = new OneLevelStatement(m_jdbcSessionVariables, m_thm,extAttrbsHelper);
		return oneLevelStmt;
	}

	private SelectStatement generateSQLQuery(
			BIStorageManagerID startContextPoint,
			String[] attrsToReturn,
			boolean returnAll,
			ExtensibleAttributesHelper extAttrbsHelper) throws BINamingException, SQLException {
		SelectStatement sqlStatement = null;
		if (startContextPoint==null) return sqlStatement;
		// The helper is recreated from the supplied helper's application name whenever this field
		// is null.
		if ( m_getExtAttrsHelper == null )
		{
			m_getExtAttrsHelper = new GetAttributesExtAttrHelper(extAttrbsHelper.getAppName());
		}
		sqlStatement = new SelectStatement(m_jdbcSessionVariables, m_thm,m_getExtAttrsHelper);
		return sqlStatement;
	}
	
	
	/**
	 * Builds only the match values, ordered by the positions recorded when the statement was
	 * generated, with case handling taken from the search controls.
	 */
	private Vector generateBindVariables(boolean caseSensitive,
			Attributes matchAttributes, IndexPositions matchAttrbsPositions)
	throws BIInvalidAttributesException, BINamingException {
		Vector bindVariables = new Vector();
		bindVariables = m_jdbcSearchUtils.getMatchArgsVector(caseSensitive,
				matchAttributes, matchAttrbsPositions,m_thm);
		return bindVariables;
	}

	

	/**
	 * Builds the cache key part describing the search controls and match attributes.
	 * @param sc
	 * @param matchAttributes
	 * @return
	 */
	private String generateBitPattern(BISearchControls sc,Attributes matchAttributes) {
		
		// Filled by generateAttrbs2ReturnBitPattern from the returning attribute names; its
		// integer value becomes a binary digit string in the key.
		Bits attrbs2ReturnBitPattern = new Bits(0);
		IntHolder index = new IntHolder(0);
		String[] attrsToReturn = sc.getReturningAttributes();
		//
		// generate bit pattern for mandatory attributes
		//
		m_jdbcSearchUtils.generateAttrbs2ReturnBitPattern(attrbs2ReturnBitPattern, attrsToReturn);
		//
		// Generate the bit mask for the match attributes.
		//
		char matchAttrbsBitPattern[]  = new char[46];
		for (int i=0; i<46; i+=2) {
			matchAttrbsBitPattern[i] = 'X';
			matchAttrbsBitPattern[i+1] = '0';
		}
		String metadataMatchAttrbsBitPattern = m_jdbcSearchUtils.generateMatchAttrbsBitPattern(matchAttrbsBitPattern, matchAttributes);
		// For a case-insensitive search whose return bits have value 5, the key starts
		// "false:101", followed by the string from generateMatchAttrbsBitPattern and then the 46
		// characters of the array.
		return new Boolean(sc.isCaseSensitive()).toString()
			+":"+
			Integer.toBinaryString(attrbs2ReturnBitPattern.m_value)+
			metadataMatchAttrbsBitPattern+
			new String(matchAttrbsBitPattern);
	}


	/**
	 * Releases the cached statements and clears all references.
	 *
	 */
	void close(){
		if( m_oneLevelSearchGeneratedSqlCache != null){
			try{
				// Entries are removed as the keys are walked, and each removed statement of either
				// kind is released; any exception ends the walk and is ignored.
				Enumeration enum_ = m_oneLevelSearchGeneratedSqlCache.keys();
				while( enum_!=null && enum_.hasMoreElements() ) {
					Object obj = m_oneLevelSearchGeneratedSqlCache.remove(enum_.nextElement());
					if ( obj != null && obj instanceof OneLevelStatement ) {
						((OneLevelStatement)obj).release();
					}else if (obj != null && obj instanceof SelectStatement ){
						((SelectStatement)obj).release();
					}
					obj = null;
				}
			}catch(Exception e){}
		}
		
		// After this the cache and helper references are null, so the helper cannot run another
		// search.
		m_oneLevelSearchGeneratedSqlCache = null;
		m_jdbcSessionVariables = null;
		m_jdbcCommonUtil = null;
		m_oneLevelSearchCacheTimesUsed.clear();
		m_oneLevelSearchCacheTimesUsed = null;
		m_thm = null;
		m_appName = null;
		m_jdbcSearchUtils = null;
		m_extAttrbsHelper = null;
		m_getExtAttrsHelper = null;
		
	}
	
}
