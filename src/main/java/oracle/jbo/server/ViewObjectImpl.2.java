package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.DMLException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.SQLStmtException;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.ws.WSDetailQuery;

public class ViewObjectImpl extends ComponentObjectImpl implements ViewObject, EntityListener, TransactionListener, TransactionPostListener, WSDetailQuery  {

  protected ViewDefImpl mViewDef;
  protected ArrayList mAssocRefs = new ArrayList(4);
  protected java.lang.String mOptimizerHint;
  protected java.lang.String mAssocFromClause;
  // user defined stuff ...
  protected java.lang.String mUserDefinedQuery;
  private boolean mNestedSelectForFullSql = true;
  private ViewCriteria mCriteria = null;
  private int mFullSqlMode = 0;
  private int mInitSQLStmtBufLen = -1;
  private int[] mDiscrColLoadIndices = null;

  private boolean mAllWhereFragments = true;

  /**
   * Used to style the full Sql: whether it is wrapped in a nested select.
   */
  public void setNestedSelectForFullSql(boolean nested) {
    // When this is false, the full SQL is used bare and later fragments are appended directly
    // after it.
    mNestedSelectForFullSql = nested;
  }


  /**
   *  Returns the query that will be executed if we call execute.
   *  If there is a user defined query that has been set thru the
   *  setQuery function, then that is returned.
   *  Otherwise, will generate a query from the select, from, where,
   *  and orderby clauses.
   **/
  public String getQuery() {
    return buildQuery(getDefaultRowSet().getWhereClauseParams().length, false);
  }


  // estimates the buffer length needed for the query statement
  private int computeInitSQLStmtBufLen(int whereClauseParamsLength,
                                      String selectClause,
                                      String fromClause,
                                      StmtWithBindVars queryStmt) {
    String colName;
    ViewDefImpl vDef = getViewDef();
    int computedBufLen = queryStmt != null ?
      queryStmt.mStmt.length()
      : selectClause.length() + fromClause.length();

    // 40 extra characters cover keywords such as " ORDER BY " and " WHERE ".
    computedBufLen += 40; /* for "order by" etc. */

    if (mOptimizerHint != null) {
      computedBufLen += mOptimizerHint.length(); // pretty conservative
    }

    String str = vDef.getWhereClause(whereClauseParamsLength).mStmt;
    if (str != null && (colName = str).length() > 0) {
      computedBufLen += 10 + colName.length(); /* parens */
    }
    str = getWhereClause();
    if (str != null && (colName = str).length() > 0) {
      computedBufLen += 10 + colName.length(); /* parens */
    }

    // Each non-null criteria attribute is estimated at 60 characters. Example: 3 set attributes
    // add 180.
    if (mCriteria != null && addViewCriteriaToWhereClause()) {
      for (int i=0; i < mCriteria.size(); i++) {
        ViewCriteriaRow vCriteriaRow = (ViewCriteriaRow)mCriteria.elementAt(i);
        if (vCriteriaRow != null) {
          int size = vCriteriaRow.getAttributeCount();
          for (int attrNo=0; attrNo < size; attrNo++) {
            if (vCriteriaRow.getAttribute(attrNo) != null) {
              computedBufLen += 60; // pretty conservative
            }
          }
        }
      }
    }

    if (mAssocRefs != null) {
      // Each association reference is estimated at 60 characters of join text.
      computedBufLen += (mAssocRefs.size() * 60);
    }

    // This mirrors buildQuery, where the object's order by takes precedence over the view
    // definition's.
    str = getOrderByClause();
    if (str != null && (colName = str).length() > 0) {
      computedBufLen += 10 + colName.length();
    } else {
      str =  vDef.getOrderByClause();
      if (str != null && (colName = str).length() > 0) {
        computedBufLen += 10 + colName.length();
      }
    }
    return computedBufLen;
  }

  /**
   *  Get the query String with the where, orderby, and criteria clause
   *  modifications.
   **/
  protected String buildQuery(int whereClauseParamsLength, boolean buildQueryForGetQueryHitCount) {

    // if user defined query, then use that
    if (mUserDefinedQuery != null && mFullSqlMode == 0) {

      if (Diagnostic.isOn()) {
        Diagnostic.println("ViewObject: " + mObjName);
        Diagnostic.println("  UserDefined Query: " + mUserDefinedQuery);
      }
      return mUserDefinedQuery;
    } else {

      ViewDefImpl vdi = getViewDef();
      String viewSelectClause = vdi.getSelectClause();

      String viewFromClause = buildFromClause();
      StmtWithBindVars queryStmt = null;
      boolean getStmtFromViewDef = false;
      // Use getQueryStmt when in full SQL mode or when the view definition lacks a select or from
      // clause. If that statement is empty too, there is no query to run and null is returned.
      if (isFullSql() || viewSelectClause == null || viewSelectClause.length() == 0 ||
          viewFromClause == null || viewFromClause.length() == 0) {
        queryStmt = getQueryStmt(whereClauseParamsLength);
        if (queryStmt.mStmt == null || queryStmt.mStmt.length() == 0) return null;
      } else {
        getStmtFromViewDef = true;
      }
      boolean updateBufLenVar = false;
      int computedBufLen = 0;
      if (mInitSQLStmtBufLen <= 0) {
        updateBufLenVar = true;
        computedBufLen = computeInitSQLStmtBufLen(whereClauseParamsLength, viewSelectClause, viewFromClause, queryStmt);
      } else {
        computedBufLen = mInitSQLStmtBufLen;
      }
      StringBuffer buf = new StringBuffer(computedBufLen);
      boolean usedA = false;
      if (isFullSql()) {
        if (mNestedSelectForFullSql) {
          // A hit-count query leaves out the hint in full SQL mode, yet the view-definition path
          // below always adds it.
          if (mOptimizerHint != null && !buildQueryForGetQueryHitCount) {
            usedA = true;
            buf.append("SELECT ").append("/*+ ").append(mOptimizerHint).append(" */ * FROM (");
          } else {
            buf.append("SELECT * FROM (");
          }
        }
        buf.append(queryStmt.mStmt);
        // The nested full SQL statement is aliased QRSLT so that the where and order by clauses
        // apply to its result columns.
        if (mNestedSelectForFullSql) buf.append(") QRSLT ");
        // A full SQL statement brings its own bind variables, so the where-clause placeholders
        // must be numbered after them.
        whereClauseParamsLength = queryStmt.mNoBindVars;
      } else if (getStmtFromViewDef) {
        buf.append("SELECT ");
        if (mOptimizerHint != null) {
          buf.append("/*+ ").append(mOptimizerHint).append(" */ ");
        }
        buf.append(viewSelectClause).append(" FROM ").append(viewFromClause);
      } else {
        buf.append(queryStmt.mStmt);
        whereClauseParamsLength = queryStmt.mNoBindVars;
      }

      usedA = buildWhereClause(buf, whereClauseParamsLength) | usedA;

      // Hit-count queries skip ORDER BY and range paging, since only the row count matters.
      if (!buildQueryForGetQueryHitCount) {
        // The view definition's order by is used only when this object has none of its own. An
        // empty, non-null order by here therefore suppresses both.
        usedA = buildOrderByClause(buf, (getOrderByClause() == null) ? vdi.getOrderByClause() : null) | usedA;
      }

      String query;
      // For full SQL with no hint, no WHERE and no ORDER BY, the raw statement is returned as is.
      // In that case the nested "SELECT * FROM (...) QRSLT" wrapper is dropped even when nesting
      // is on.
      if (usedA || !isFullSql()) {
        query = buf.toString();
      } else {
        query = queryStmt.mStmt;
      }

      // remember the actual length for the next build
      int actLen = query.length();
      // Keep the real length plus 30 as the starting buffer size for the next build. After the
      // first build the estimate is never recomputed, because the field starts at -1 and only a
      // value of 0 or less triggers computeInitSQLStmtBufLen.
      mInitSQLStmtBufLen = actLen + 30;

      if (Diagnostic.isOn()) {
        Diagnostic.println(getName() + "># " + (updateBufLenVar ? "computed" : "old") +
                           " SQLStmtBufLen: " + computedBufLen +
                           ", actual=" + actLen + ", storing=" + mInitSQLStmtBufLen +
                           (actLen > computedBufLen ? " ACT > COMP!!!" : ""));
      }


      // need to set ranges
      if (!buildQueryForGetQueryHitCount && getDefaultRowSet().isRangePaging()) {
        query = buildRangePagingQuery(query, whereClauseParamsLength);
      }

      if (Diagnostic.isOn()) {
        Diagnostic.println(query);
      }

      return query;
    }

  }


  /**
   * Build the rownum query for partial page scrolling based on what the database supports.
   **/
  protected String buildRangePagingQuery(String query, int whereClauseParamsLength) {

    // if the sql builder supports rownum queries, then add bind variables to the
    // query
    if (getSQLBuilder().supportsRowNumQuery()) {
      StringBuffer buf = new StringBuffer(100 + query.length());
      buf.append("SELECT * FROM (SELECT /*+ FIRST_ROWS */ IQ.*, ROWNUM AS Z_R_N FROM (");
      buf.append(query);
      // The post-increment places the ROWNUM upper bound at index whereClauseParamsLength and the
      // Z_R_N lower bound at the next index. With 2 where-clause parameters the placeholders are
      // :2 and :3, so bindRangePagingParams must be called with the matching start index.
      buf.append(") IQ  WHERE ROWNUM < :").append(Integer.toString(whereClauseParamsLength++)).append(") WHERE Z_R_N > :").append(Integer.toString(whereClauseParamsLength));
      return buf.toString();
    }
    return query;
  }

  /**
   * Binds the range paging bind variables in the prepared statement passed
   * in starting at the index passed into this method.
   **/
  protected void bindRangePagingParams(PreparedStatement s, int index, int minRow, int rangeSize) {

    try {
      // if the query supports the rownum query building, then bind the appropriate variables
      if (getSQLBuilder().supportsRowNumQuery()) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("setting rownum query between ("+ minRow + ", "+ (minRow+rangeSize+3) +")");
        }
        try {
          // add 3 to the range max so that the last current row is fetched
          // if it exists; the bind variables are bound in the order they
          // appear in the query
          s.setInt(index++, minRow+rangeSize+3);
          s.setInt(index, minRow);
        }
        catch (SQLException e) {
          // Close the statement before throwing, ignoring any error from close.
          try {
            if (s != null)
              s.close();
          }
          catch (SQLException x) {}

          if (Diagnostic.isOn()) {
            Diagnostic.println("ViewUsageHelper.createViewAttributeDefImpls failed...");
            Diagnostic.printStackTrace(e);
          }
          throw new SQLStmtException(Class.forName("oracle.jbo.CSMessageBundle"), 
                                     "27122", getQuery(), e);
        }
      }
    }
    catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }

  }

  /**
   *  Function the gets the query range hit count.
   *  Returns the estimate number of all qualifying rows.
   **/
  public long getQueryHitCount(ViewRowSetImpl rset) {
    try {
      String queryHitCountSQL;
      PreparedStatement ps = null;
      ResultSet rs;

      int instrumentationEventId = 0;

      queryHitCountSQL = getSQLBuilder().getQueryHitCountSQL(rset);

      // if the query is invalid, just return 0
      if (queryHitCountSQL == null)
        return 0;

      if (InstrumentedEvent.isActive) {
        instrumentationEventId = InstrumentedEvent.startEvent(EventGroup.JDBC_SELECT,
                                                              "getQueryHitCount for " + rset.getName());
      }

      long rows = 0;
      DBTransactionImpl txn = (DBTransactionImpl)((ApplicationModuleImpl)getApplicationModule()).getDBTransaction();

      try {
        if (Diagnostic.isOn()) {
          Diagnostic.println("ViewObject: " + mObjName + " Estimated Row Count Query Statement:");
          Diagnostic.println("\"" + queryHitCountSQL + "\"");
        }
        ps = getDBTransaction().createPreparedStatement(queryHitCountSQL, 1);
        setBindingStyle(ps);
        // Define the single count column as BIGINT so it can be read with getLong.
        getSQLBuilder().doPreparedStatementDefineColumnType(ps, 1, Types.BIGINT);
        ViewRowSetImpl.bindParameters(null, rset.getParametersAsStorageTypes(), ps);
        rs = ps.executeQuery();
        rs.next();
        rows = rs.getLong(1);
      }
      catch (SQLException e) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("ViewObjectImpl.getQueryHitCount failed...");
          Diagnostic.printStackTrace(e);
        }
        throw new DMLException(Class.forName("oracle.jbo.CSMessageBundle"), 
                               "26044", new Object[] {getName(), queryHitCountSQL}, e);
      }
      finally {
        // Always close the statement. A failure on close is ignored so it can't hide the result or
        // the original exception.
        if (ps != null) {
          try {
            ps.close();
          }
          catch (SQLException x) {}
        }
      }

      if (Diagnostic.isOn()) {
        Diagnostic.println("ViewObject: " + getName() + " Estimated Row Count: " + rows);
      }
      if (InstrumentedEvent.isActive) {
        InstrumentedEvent.endEvent(instrumentationEventId,
                                   "ViewObject: " + getName() + " Estimated Row Count: " + rows);
      }
      return rows;
    }
    catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  void buildFromClause(AssociationEnd ae) {

    if (mAssocFromClause == null) {
      //build the FROM clause
      String vuFromClause = buildFromClause();
      String dbName = ae.getDBObjectName();
      String aliasName = ae.getAliasName();
      if (aliasName != null && vuFromClause.indexOf(aliasName) < 0) {
        //add table and alias to VO from clause
        StringBuffer BUFmAssocFromClause = new StringBuffer(mAssocFromClause);
        if (BUFmAssocFromClause.length() > 0) {
          BUFmAssocFromClause.append(", ");
        }
        BUFmAssocFromClause.append(dbName);
        BUFmAssocFromClause.append(" ");
        BUFmAssocFromClause.append(aliasName);
        mAssocFromClause = BUFmAssocFromClause.toString();
      }
    }
  }

  protected String buildFromClause() {
    String fromClause = mViewDef.getFromClause();

    // if no associations or additional from
    // clause, then simply return
    if (mAssocRefs == null) mAssocFromClause = "";
    // associations clause already set, use that instead ...
    if (mAssocFromClause != null && mAssocFromClause.length() > 0) {
      return fromClause + ", " + mAssocFromClause;
    }

    // otherwise, build the association clause based on the associationRefs
    // list, also expecting "," as separator ...
    StringBuffer BUFmAssocFromClause = new StringBuffer("");
    AssociationEnd ae;
    ViewLinkImpl vdi;
    String dbName, aliasName;

    for (int i = 0; i < mAssocRefs.size(); i++) {
      vdi = (ViewLinkImpl)mAssocRefs.get(i);

      // only add tables that are pointed to, and add once for each from clause
      if (vdi.getDestination() == this) {
        ae = vdi.getViewLinkDef().getSourceEnd();
        dbName = ae.getDBObjectName();
        aliasName = ae.getAliasName();

        // check to make sure that the alias is not already in from clause
        // so that the same table and alias are not added more than once
        if (aliasName != null && fromClause.indexOf(aliasName) < 0 && BUFmAssocFromClause.toString().indexOf(aliasName) < 0) {
          if (BUFmAssocFromClause.length() > 0) {
            BUFmAssocFromClause.append(", ");
          }

          BUFmAssocFromClause.append(dbName);
          BUFmAssocFromClause.append(" ");
          BUFmAssocFromClause.append(aliasName);
        }
      }
    }

    // keep the association clause
    mAssocFromClause = BUFmAssocFromClause.toString();

    // now, finished all association refs, return clause
    if (mAssocFromClause.length() > 0) {
      return fromClause + ", " + mAssocFromClause;
    }

    // there was nothing in the association clause, verbatim
    // return what we got ...
    return fromClause;
  }


  // Appends the WHERE clause fragments; returns true if anything was appended.
  protected boolean buildWhereClause(StringBuffer s, int whereClauseParamsLength) {

    boolean first = true;
    String where;


    // view definition where clause
    if (mAllWhereFragments) {
      StmtWithBindVars vwc = mViewDef.getWhereClause(whereClauseParamsLength);
      where = vwc.mStmt;
      // Continue numbering from the view definition's bind variables so the association clause
      // placeholders don't reuse their indices.
      whereClauseParamsLength = vwc.mNoBindVars; // get the adjusted index
      if (where != null && (where.length()) > 0) {
        s.append((first) ? " WHERE " : " AND ").
          append(where);
        first = false;
      }
    }

    // append to view definition level fragment ...
    where = getWhereClause();
    if (where != null && (where.length() > 0)) {
      // The object-level where clause is parenthesized so an OR inside it can't merge with the
      // surrounding ANDs. The view definition's fragment above is appended without parentheses.
      s.append((first) ? " WHERE (" : " AND (").
        append(where).append(")");
      first = false;
    }

    if (mAllWhereFragments) {
      // view criteria where clause
      String criteriaClause = getViewCriteriaClause();
      if (criteriaClause != null && (criteriaClause.length() > 0)) {
        // When criteria can't go into the SQL, they are handed to setRowQualifier instead of being
        // appended.
        if (addViewCriteriaToWhereClause()) {
          s.append((first)?" WHERE (":" AND (").
            append(criteriaClause).append(")");
          first = false;
        } else {
          if (Diagnostic.isOn()) Diagnostic.println("VC converted to RowQualifier: " + criteriaClause);
          setRowQualifier(new RowQualifier(criteriaClause));
        }
      } else if (!addViewCriteriaToWhereClause()) {
        setRowQualifier(null);
      }

      // association clause
      where = getAssociationClause(whereClauseParamsLength);
      if (where != null && where.length() > 0) {
        s.append((first)?" WHERE ":" AND ").append(where);
        first = false;
      }
    }

    return first == false;
  }

  // Appends the view definition level order by followed by the view
  // object order by; returns true if anything was appended.
  protected boolean buildOrderByClause (StringBuffer s, String viewDefLevelOrderBy) {
    boolean first = true;
    String orderBy;

    // order by stuff from definition object
    if (viewDefLevelOrderBy != null && viewDefLevelOrderBy.length() > 0) {
      // The view definition's order by comes first and this object's order by follows after a
      // comma.
      s.append(" ORDER BY ").append(viewDefLevelOrderBy);
      first = false;
    }

    // additionally, append the view object order by
    orderBy = getOrderByClause();
    if (orderBy != null && orderBy.length() > 0) {
      s.append((first) ? " ORDER BY " : ", ").append(orderBy);
      first = false;
    }

    return first == false;
  }
  /**
   * Bypasses generated default query and sets the query to the passed string. setQuery is allowed as long as
   * the VO isn't referenced in a viewlink destination query.
   *
   * Set to NULL (or 0-length string) to specify to use autogenerated query.
   **/
  public void setQuery(String query) {
    try {
      // Replacing the query is refused while any view link points to this object as its
      // destination.
      for (int i = 0; i < mAssocRefs.size(); i++) {

        if (((ViewLinkImpl)mAssocRefs.get(i)).getDestination() == this) {
           throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"), "26016",
                                          new Object[] {getName()});
        }
      }

      // An empty string is treated as null, which means the generated query is used again.
      if (query != null && query.length() == 0) query = null;
      mUserDefinedQuery = query;
      // Mark the query as changed.
      setQueryAsChanged(true);
    }
    catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public Object[] getParametersAsStorageTypes() {
    return getDefaultRowSet().getParametersAsStorageTypes();
  }


  public Class getRowClass() {

    // Without a view definition, rows default to ViewRowImpl.
    if (getViewDef() == null) {
      try {
        return Class.forName("oracle.jbo.server.ViewRowImpl");
      }
      catch(ClassNotFoundException e) {
        throw rethrow$(e);
      }
    }
    else
      return getViewDef().getRowClass();
  }

  /**
   *  This function is used by internals of the framework, but is exported
   *  to allow users to have access if needed.
   **/
  public ViewRowImpl createInstance(ViewRowSetImpl rowset,
                                    AttributeList al) {

    ViewDefImpl vdi = findViewDefFromDiscrVals(null, al);
    if (vdi == null) vdi = getViewDef();
    ViewRowImpl vri = vdi.newInstance(null, null, this, rowset, al);

    // initialize any created key attributes
    rowset.initForeignKeyValues(vri);

    vri.callCreate(al);
    return vri;
  }

  ViewRowImpl createInstanceWithEntities(int [] entitiesToMask, EntityImpl [] entities,
                  ViewRowSetImpl rowset, AttributeList al) {
    ViewRowImpl vri;
    ViewDefImpl vdi = findViewDefFromDiscrVals(null, al);
    if (vdi == null)  vdi = getViewDef();

    vri = getViewDef().
               newInstance(entitiesToMask, entities, this, rowset, al);
    vri.callCreate(al);
    return vri;
  }

  /**
   *  This function is used by internals of the framework, but is exported
   *  to allow users to have access if needed.
   **/
  public ViewRowImpl createInstanceFromResultSet(QueryCollection qc, ResultSet rset) {
    return createRowFromResultSet(qc, rset);
  }

  protected ViewRowImpl createNewRowForCollection(Object qc) {
    return getViewDef().createBlankInstance(null, null, this, (QueryCollection)qc, null, null, false);
  }

  protected void populateAttributeForRow(ViewRowImpl vri, int attrIndex,
                                         Object val) {
    vri.populateAttribute(attrIndex, val);
  }

  protected  int[] getDiscrColLoadIndices() {
    AttributeDefImpl[] defs = getViewDef().getDiscrColumns();
    // Computed once and cached. The value stays null when the definition has no discriminator
    // columns.
    if (defs != null && mDiscrColLoadIndices == null) {
      mDiscrColLoadIndices = calcDiscrColLoadIndices(defs, getAttributeDefs());
    }
    return mDiscrColLoadIndices;
  }

  static int[] calcDiscrColLoadIndices(AttributeDefImpl[] discrAttrs,
                                       AttributeDef[] adefs) {
    // get the load indices for the discrColumns
    int[] discrIndices = new int[discrAttrs.length];
    for (int j =0; j < discrAttrs.length; j++) {
      int loadIndex = 0;
      boolean foundIndex = false;
      // The value stays -1 if the discriminator isn't among the loaded attributes, and the assert
      // reports it.
      discrIndices[j] = -1;
      for (int i =0; i < adefs.length; i++) {
        AttributeDef def = adefs[i];
        byte defKind = def.getAttributeKind();
        // only attribute kinds 0 and 1 are loaded from the result set
        if (defKind == 0 ||
            defKind == 1) {
          if (def == discrAttrs[j]) {
            foundIndex = true;
            discrIndices[j] = loadIndex;
            break;
          }
          loadIndex++;
        }
      }
      if (!foundIndex) {
        Diagnostic.ASSERT(false, "Discr attr " + discrAttrs[j].getName() + " not found in the attr list");
      }
    }
    return discrIndices;
  }


  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet rset) {
    // no row without a result set
    if (rset == null) return null;

    // use the discriminator values in the result set to determine
    // the effective row type
    ViewDefImpl vdi = findViewDefFromDiscrVals(rset, null);
    if (vdi == null) vdi = getViewDef();
    return vdi.createInstanceFromResultSet(this, (QueryCollection)qc, rset);
  }

  private ViewDefImpl findViewDefFromDiscrVals(ResultSet rset, AttributeList al) {
    ViewDefImpl vDef = getViewDef();
    AttributeDefImpl[] defs = vDef.getDiscrColumns();
    // skip when the view definition has no extended definitions
    if ((defs != null) && (rset != null || al != null) && vDef.hasExtendedDefObjects()) {
      // use discriminator values to determine which definition to use
      Object[] values = new Object[defs.length];
      DBTransactionImpl txnImpl = getDBTransactionImpl();
      int[] discrColLoadIndices = getDiscrColLoadIndices();
      boolean allAreNull = true;
      for (int i =0; i < defs.length; i++) {
        ViewAttributeDefImpl def = (ViewAttributeDefImpl)defs[i];
        if (rset != null) {
          int loadIndex = discrColLoadIndices[i];
          if (loadIndex >= 0) {
            // JDBC columns are 1-based while load indices are 0-based. A load index of -1 means
            // the column isn't loaded, and its value stays null.
            values[i] = def.loadFromResultSet(rset, loadIndex + 1, txnImpl);
          }
        } else {
          Object val;
          if ((val = al.getAttribute(def.getName())) != null) {
            values[i] = val;
          }
        }
        if (values[i] != null) {
          allAreNull = false;
        }
      }
      vDef = (ViewDefImpl)vDef.findDefForDiscrValues(values, true);
      if (vDef == null) {
        // If no definition matches values read from a result set, or values from an attribute list
        // that are not all null, null is returned and callers fall back to getViewDef(). If the
        // attribute list gives only nulls, the base definition is used.
        if (rset != null || !allAreNull) {
          if (Diagnostic.isOn()) {
            String debugStr = "Discr values: ";
            for (int i =0; i < values.length; i++) {
              if (i > 0) debugStr += ",";
              debugStr += values[i];
            }
            Diagnostic.println("ViewObjectImpl.findViewDefFromDiscrVals:" +
                               " returning null, no matching discrVals for " + getName());
            Diagnostic.println("  " + debugStr);
          }
          return null;
        } else {
          vDef = getViewDef();
        }
      }
    }
    return vDef;
  }

  protected int getEntityDefCount() {
    return (getViewDef() == null) ? 0 : getViewDef().getEntityDefCount();
  }

  protected EntityDefImpl getEntityDef(int entityIndex) {
    return (getViewDef() == null) ? null : getViewDef().getEntityDef(entityIndex);
  }

  protected EntityDefImpl[] getEntityDefs() {
    return (getViewDef() == null) ? null : getViewDef().getEntityDefs();
  }
}
