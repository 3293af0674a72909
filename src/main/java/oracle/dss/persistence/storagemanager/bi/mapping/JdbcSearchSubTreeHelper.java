/*
 * Runs a subtree search below a folder and returns the matching results as a Vector, reusing
 * generated SQL statements across calls. search_sub_tree turns the returning and matching
 * attributes into flags and bit patterns and joins them into a cache key. It then either reuses a
 * cached SubtreeStatement or builds one with generateSQL, binds the folder, user and match
 * arguments, executes it and reads the results. The statement cache and its use counts are two
 * Hashtables kept in step through CacheHelper and bounded by m_cacheLimit. After close() both
 * tables are null, so search_sub_tree must not be called again.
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

public class JdbcSearchSubTreeHelper
{
  private JdbcSessionVariables m_jdbcSessionVariables = null;
  private JdbcSearchUtils m_jdbcSearchUtils = null;
  private JdbcCommonUtil m_jdbcCommonUtil = null;
  private boolean TRACE = false;

  /**
   * Statements keyed by key3; only those with neither extensible attributes nor extensible
   * predicates are stored here.
   */
  private Hashtable m_subTreeSearchGeneratedSqlCache = new Hashtable();
  /**
   * Use count per key of the statement cache, which CacheHelper reads to pick the entry to evict.
   */
  private Hashtable m_subTreeSearchCacheTimesUsed = new Hashtable();
  /**
   * Maximum number of cached statements; the constructor always replaces this default.
   */
  private int m_cacheLimit = 3;
  
  private TypeHandlerManager m_thm = null;
  private ExtensibleAttributesHelper m_extAttrbsHelper = null;

  //Constructor
  public JdbcSearchSubTreeHelper(JdbcSessionVariables jsv, JdbcSearchUtils jsu, int cacheLimit, boolean traceEnabled, TypeHandlerManager thm, ExtensibleAttributesHelper eah)
  {
    m_jdbcSessionVariables = jsv;
    m_jdbcSearchUtils = jsu;
    TRACE = traceEnabled;
    // The common utility is read once here, so it must already be set on the session variables
    // when this helper is built.
    m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
    m_cacheLimit = cacheLimit;
    m_thm = thm;
    m_extAttrbsHelper = eah;
  }

  // Subtree Search    

  final Vector search_sub_tree(BIStorageManagerID folder,
                               Attributes matchingAttrbs,
                               BISearchControls searchControls)
                               throws SQLException, BIInvalidAttributesException, BINamingException
  {    
    Vector rVec = new Vector();
    boolean boolAll = false, boolNoMatchAttrbs = false;
    boolean boolPrivilege = false;
    boolean returnShortCut = false;
    short[] matchAttrbPositions = null;
    
    String[] aRetAttrs = searchControls.getReturningAttributes();
    if (TRACE) {
      m_jdbcCommonUtil.trace(null, "Entered", "search_sub_tree()");
    }

    // A null list means every attribute is returned, and the privilege and shortcut flags then
    // stay false.
    if (aRetAttrs == null) {boolAll = true;}
    else
    {
      for (int retAttrIndex = 0;
           (aRetAttrs != null && retAttrIndex < aRetAttrs.length);
           retAttrIndex++)
      {
        if ((aRetAttrs[retAttrIndex] != null) &&
            (aRetAttrs[retAttrIndex].equals("privilege")))
          boolPrivilege = true;
        else if ((aRetAttrs[retAttrIndex] != null) &&
            (aRetAttrs[retAttrIndex].equals("is_shortcut")))
          returnShortCut = true;
      }
    }
    
    // A null and an empty set of matching attributes are treated the same way.
    if (matchingAttrbs == null || matchingAttrbs.size() == 0)
      boolNoMatchAttrbs = true;

    Bits returningAttrbsReqd = new Bits(0);
    IntHolder numMatchers = new IntHolder(0);

    m_jdbcSearchUtils.generateAttrbs2ReturnBitPattern(returningAttrbsReqd, aRetAttrs);
    
    // Holds 23 pairs of characters, each starting as 'X','0'; the array is then passed to
    // generateMatchAttrbsBitPattern, and whatever it holds after that call becomes part of the
    // cache key.
    char[] matchAttrPattern = new char[46];
    for (int i=0; i<46; i+=2)
    {
      matchAttrPattern[i] = 'X';//column exists
      matchAttrPattern[i+1] = '0';//column is not BLOB column
    }

    boolean includeUnnamedObjects    = searchControls.isIncludeUnnamedObjects();
    boolean includeShortcutTarget    = searchControls.isIncludeShortcutTarget();
    String matchAttrPatternString   = m_jdbcSearchUtils.generateMatchAttrbsBitPattern(matchAttrPattern, matchingAttrbs);

    // Example: privilege requested, a case-insensitive search and a return bit value of 5 give
    // "true:false:101:" followed by the match pattern string and the 46 pattern characters; key3
    // then prefixes both flags with no separator, as in
    // "SEARCH_SC:falseINCL_ANON_OBJ:truetrue:false:101:...".
    String key = new Boolean(boolPrivilege).toString()
               + ":" 
               + (new Boolean(searchControls.isCaseSensitive())).toString()
               + ":"
               + Integer.toBinaryString(
                 returningAttrbsReqd.m_value) 
               + ":" + matchAttrPatternString 
               + ":" + new String(matchAttrPattern);

    String key2 = "INCL_ANON_OBJ:"
                + (new Boolean(includeUnnamedObjects)).toString()
                + key;
    
    String key3 = "SEARCH_SC:"
                + (new Boolean(includeShortcutTarget)).toString()
                + key2;
    
    Vector args = null;
    SubtreeStatement stmtSubtree = (SubtreeStatement)m_subTreeSearchGeneratedSqlCache.get(key3);

    if(stmtSubtree == null)
    {
      // Eviction runs before the new statement is built, once the cache holds m_cacheLimit
      // entries, so the table does not grow past the limit.
      if(m_cacheLimit == m_subTreeSearchGeneratedSqlCache.size())
        CacheHelper.removeLeastUsedEntry(m_subTreeSearchCacheTimesUsed, m_subTreeSearchGeneratedSqlCache);
      
      stmtSubtree = new SubtreeStatement(m_jdbcSessionVariables, m_thm, m_jdbcSearchUtils, m_extAttrbsHelper);
      stmtSubtree.setIncludeUnnamedObjects(includeUnnamedObjects);
      stmtSubtree.setIncludeShortcutTarget(includeShortcutTarget);
      
      // On a first build, generateSQL produces the bind arguments; on a cache hit they are rebuilt
      // from the stored match positions instead.
      args = stmtSubtree.generateSQL(folder, boolAll, boolNoMatchAttrbs, boolPrivilege, matchingAttrbs, searchControls, matchAttrPattern);

      if(!stmtSubtree.hasExtensibleAttributes() && !stmtSubtree.hasExtensiblePredicates())
      {
        m_subTreeSearchGeneratedSqlCache.put(key3,stmtSubtree);
        CacheHelper.insertNewEntry(m_subTreeSearchCacheTimesUsed,key3);
      }
    }
    else
    {
      CacheHelper.updateTimesUsed(m_subTreeSearchCacheTimesUsed, key3);
      args = m_jdbcSearchUtils.getMatchArgsVector(searchControls.isCaseSensitive(), matchingAttrbs, stmtSubtree.getMatchAttrbsPositions(), m_thm, false);
    }
    // This is set on every call, hit or miss, so a reused statement does not keep an earlier
    // caller's shortcut flag.
    stmtSubtree.m_returnShortCut = returnShortCut;
    stmtSubtree.setBindVariables(folder, m_jdbcSessionVariables.getUser().toByteArray(), args, searchControls);

    stmtSubtree.execute(searchControls);
    rVec = stmtSubtree.getResults(searchControls);

    // Statements that were not cached are released as soon as their results are read, since the
    // cache does not hold them.
    if(stmtSubtree.hasExtensibleAttributes() || stmtSubtree.hasExtensiblePredicates())
      stmtSubtree.release();
    
    return rVec;
  }
  
  void close()
  {
    if(m_subTreeSearchGeneratedSqlCache != null)
    {
      try
      {
        SubtreeStatement stmtToClose = null;
        Enumeration keys = m_subTreeSearchGeneratedSqlCache.keys();
        
        // Removing entries while enumerating the Hashtable keys empties the cache as each
        // statement is released; an exception ends the loop and is ignored.
        while(keys != null && keys.hasMoreElements())
        {
          Object entry = m_subTreeSearchGeneratedSqlCache.remove(keys.nextElement());          
          if(entry != null && entry instanceof SubtreeStatement)
              ((SubtreeStatement)entry).release();

          stmtToClose = null;
        }
      }
      catch(Exception e)
      {
        //ignore, do nothing
      }
    }
    
    // Both tables are dropped whether or not every release succeeded.
    m_subTreeSearchGeneratedSqlCache = null;
    m_jdbcSessionVariables = null;
    m_jdbcSearchUtils = null;
    m_jdbcCommonUtil = null;
    m_subTreeSearchGeneratedSqlCache = null;
    m_subTreeSearchCacheTimesUsed = null;
    m_thm = null;
    m_extAttrbsHelper = null;
  }
}
