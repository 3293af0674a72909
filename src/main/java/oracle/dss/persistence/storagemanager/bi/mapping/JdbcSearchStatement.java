/*
 * Builds the SQL text of search queries over stored objects, and records the column metadata,
 * matched-attribute positions and bind values a caller needs to run them. The addColumns family
 * writes the select list into m_sql through addColumnsHelper, then calls the subclass hooks
 * addRequiredColumns and addTableNameAndRequiredKeywords, in that order. addPredicates then
 * appends where-clause conditions and returns one bind variable per placeholder value, in
 * enumeration order, turning extensible-attribute conditions into a sub-select on bism_objects.
 * The StringBuffer overloads save m_sql, run the m_sql-building method, copy the fragment out and
 * restore m_sql. m_dataTypes, m_dataSizes and m_columns are parallel arrays that addRequiredColumn
 * and addNonColumn grow by one, so a select list must be built before they are called.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.persistence.SearchableAttribute;

/**
 * This class is used for search. It defines common methods and fields used in
 * certain queries.
 */
public  abstract class JdbcSearchStatement extends JdbcStatement
{
                                                                                
    // search type
    public static final int SELECT_STATEMENT = 1;
    /**
     * Of these values, only SEARCH_SUBTREE is tested in this class, in addColumnsHelper; the value
     * is otherwise handed unchanged to every Column built here.
     */
    public static final int SEARCH_ONE_LEVEL = 2;
    public static final int SEARCH_SUBTREE = 3;
    public static final int SEARCH_DEEP = 4;
                                                                                
    /**
     * Passed to every Predicate and Column built here; release sets it to null.
     */
    private TypeHandlerManager m_thm = null;


    /**
     * Stays -1 only until a constructor stores the caller's search type.
     */
    int m_searchType = -1;
    /**
     * Decides whether the next select-list entry needs a " , " prefix; addColumnsHelper resets it
     * to false before writing the list, and addRequiredColumn and addNonColumn read and set it.
     */
    boolean m_firstAttrbAdded = false;
    /**
     * Set by addColumnsHelper when any column kept from the attribute names has a non-zero
     * extensible attribute type; nothing in this class clears it.
     */
    boolean m_extensibleAttributesExists = false;
    /**
     * Set by addPredicates as soon as any predicate is extensible, even one whose predicate string
     * is null and is therefore left out of the sub-select.
     */
    boolean m_extensiblePredicatesExists = false;
                                                                                
    /*
    ** Table name used in the from clause.
    */
    private String m_tableName = null;
                                                                                
    /**
     * Both addPredicates overloads reset this to 1; no other code in this class reads it.
     */
    private int m_nextSeq = 1;
                                                                                
                                                                                
    /**
     * Parallel to m_dataSizes and m_columns: entry j describes m_columns[j], and all three arrays
     * are always rebuilt or grown together.
     */
    protected int[] m_dataTypes = null;
                                                                                
    protected int[] m_dataSizes = null;
                                                                                
    /**
     * Rebuilt by each addPredicates call; each non-extensible predicate marks into it once per
     * value of its attribute.
     */
    protected IndexPositions m_matchAttrbsPositions = null;
                                                                                
    /**
     * Rebuilt by addColumnsHelper; filled by the kept attribute columns and then by
     * addRequiredColumn, but not by addNonColumn.
     */
    protected IndexPositions m_attrbs2ReturnPositions = null;
                                                                                
    /*
    ** m_attrbs2ReturnBitPattern marks the attributes that will be
    ** returned to the caller: each selected column sets its bit.
    */
    IntHolder m_attrbs2ReturnBitPattern = new IntHolder(0);
                                                                                
                                                                                
    /*
    ** m_matchAttrbsBitPattern marks the attributes that are used to match:
    ** each non-extensible predicate sets its bit.
    */
    protected IntHolder m_matchAttrbsBitPattern = new IntHolder(0);
                                                                                
                                                                                
                                                                                
    /*
    ** m_decodeSubjects : this flag is used to indicate whether
    ** we need to do the decoding of the subjects.
    */
    boolean m_decodeSubjects  = false ;
                                                                                
    /**
     * Stored by addColumns(String[], boolean); this class does not read it.
     */
    boolean m_priv = false;
                                                                                
    /**
     * Four flags telling whether the caller named object_id, object_name, object_type or
     * user_visible in the attributes to select; both constructors clear them and addColumnsHelper
     * sets them.
     */
    protected LocalInserts m_localInsert = new LocalInserts();
                                                                                
    /*
    ** User attributes to select
    */
                                                                                
    protected Column[] m_columns = null;
                                                                                
                                                                                
    /*
    ** Predicates found in the where clause, one per search attribute,
    ** in the order the attributes were enumerated.
    */

    protected Predicate[] m_predicates = null;
                                                                                
                                                                                
    /**
     * Next column number: addColumnsHelper starts it at 1 and bumps it per kept column, and
     * addRequiredColumn takes the current value and then increments it.
     */
    private int m_colCount = 0;
                                                                                
    /**
     * Empty by default, so addTableAlias writes only spaces when no alias has been set.
     */
    private String m_tableAlias = "";
                                                                                
    // Application name used to pick the rows under
    // extensible_this_application_attributes.
    protected String m_appName = null;
                                                                                
    /**
     * Null when the three-argument constructor is used; it is passed as is to every Predicate and
     * Column.
     */
    protected ExtensibleAttributesHelper m_extAttrbsHelper = null;
                                                                                
    // Set when a subtree search selects both extensible attributes of type 1-3
    // and a column of type 4; the type 4 column is then dropped.
    protected boolean bMustWorkAroundSubTreeSearch = false;
                                                                                
    /**
     * Stored and returned by its accessors; this class does not otherwise read it.
     */
    boolean m_includeUnnamedObjects = false;
                                                                                
    /*
    ** This flag is set if the first predicate is added in addPredicate
    */
    boolean m_firstPredicateAdded = false;
                                                                                
    /**
     * When true, addPredicates appends a closing " ) " after all its conditions.
     */
    boolean m_isShortCutsOn = false;
                                                                                
    boolean m_returnShortCut = false;

    boolean m_userSpecifiedPredicates = false;
                                                                                
    /**
     * extAttrbsHelper must not be null, since its application name is read here; that name later
     * selects the App element in createTableFunction for this-application scope.
     */
    public JdbcSearchStatement(int stmtType, int searchType, TypeHandlerManager thm, ExtensibleAttributesHelper extAttrbsHelper)
    {
                                                                                
        super(stmtType);
        m_thm = thm;

        m_searchType = searchType;
        m_localInsert.m_objectIdInsertedByCaller = false;
        m_localInsert.m_objectNameInsertedByCaller = false;
        m_localInsert.m_objectTypeInsertedByCaller = false;
        m_localInsert.m_userVisibleInsertedByCaller = false; 
        m_extAttrbsHelper = extAttrbsHelper;
        m_appName = m_extAttrbsHelper.getAppName();

                                                                                
    }
                                                                                
    /**
     * Without a helper, m_appName stays null, so createTableFunction matches the application name
     * against the literal text null for this-application scope.
     */
    public JdbcSearchStatement(int stmtType, int searchType, TypeHandlerManager thm)
    {
        super(stmtType);
        m_thm = thm;
        m_appName = null;
        m_searchType = searchType;
        m_extAttrbsHelper = null;
        m_localInsert.m_objectIdInsertedByCaller = false;
        m_localInsert.m_objectNameInsertedByCaller = false;
        m_localInsert.m_objectTypeInsertedByCaller = false;
        m_localInsert.m_userVisibleInsertedByCaller = false; 
    }
                                                                                
    boolean hasExtensiblePredicates()
    { return m_extensiblePredicatesExists;}
                                                                                
    boolean hasExtensibleAttributes()
    { return m_extensibleAttributesExists;}

    int getSearchType()
    { return m_searchType; }
                                                                                
    /**
     * Returns a copy so callers cannot change the statement's own array; a select list must
     * already have been built, because m_dataTypes starts null.
     */
    int[] getDataTypes()
    {
        int[] returnedResults = new int[m_dataTypes.length];
        System.arraycopy(m_dataTypes, 0, returnedResults, 0, m_dataTypes.length);
        return returnedResults;
    }
                                                                                
    /**
     * Copy of the sizes, index-aligned with getDataTypes and getColumns.
     */
    int[] getDataSizes()
    {
        int[] returndResults = new int[m_dataSizes.length];
        System.arraycopy(m_dataSizes, 0, returndResults, 0, m_dataSizes.length);
        return returndResults;
    }
                                                                                
    LocalInserts getLocalInsert()
    {
        /*
        ** return a copy rather than m_localInsert itself
        */
        LocalInserts localInsert = new LocalInserts();
        localInsert.m_objectIdInsertedByCaller = m_localInsert.m_objectIdInsertedByCaller;
        localInsert.m_objectNameInsertedByCaller = m_localInsert.m_objectNameInsertedByCaller;
        localInsert.m_objectTypeInsertedByCaller = m_localInsert.m_objectTypeInsertedByCaller;
        localInsert.m_userVisibleInsertedByCaller = m_localInsert.m_userVisibleInsertedByCaller;
        return localInsert;
    }
    /**
     * Must be set before addTableName runs, since the name is read at append time.
     */
    void setTableName(String tableName)
    { m_tableName = tableName; }
                                                                                
    void setTableAlias(String tableAlias)
    { m_tableAlias = tableAlias; }
                                                                                
                                                                                
    String getTableName()
    { return m_tableName; }
                                                                                
    String getTableAlias()
    { return m_tableAlias; }
                                                                                
                                                                                
    /**
     * Appends " from " and the table name to m_sql; the overload below writes the same text to a
     * caller's buffer instead.
     */
    void addTableName()
    { m_sql += " from " + getTableName(); }
                                                                                
    /**
     * The alias is padded with a space on each side so it can sit between the table name and the
     * next clause.
     */
    void addTableAlias()
    { m_sql += " " + getTableAlias() + " "; }
                                                                                
    void addTableName(StringBuffer sql)
    { sql.append(" from " + getTableName()); }
    
                                                                                
                                                                                
    /**
     * addColumns always sets this to true before building the select list.
     */
    void decodeSubjects(boolean flag)
    { m_decodeSubjects = flag ; }
                                                                                
                                                                                
    /*
    ** Return the user attributes array
    */
    Column[] getColumns()
    { return m_columns; }
                                                                                
    /**
     * One entry per attribute passed to the last addPredicates call, including extensible ones;
     * entries are in enumeration order.
     */
    Predicate[] getPredicates()
    { return m_predicates; }
                                                                                
    /**
     * m_sql is set to null so the inner call starts a fresh fragment at " ", and only that
     * where-clause text reaches sql; the statement's own m_sql is then restored. For a null or
     * empty attribute set, the inner call returns before touching m_sql, so nothing is appended.
     */
    Vector addPredicates(Attributes attrb, boolean caseSensitive, StringBuffer sql)
            throws  BIInvalidAttributesException, BINamingException, SQLException

    {
        m_nextSeq = 1;
        String originalSqlStmt = m_sql;
        m_sql = null;
        Vector bindVariables = addPredicates(attrb, caseSensitive);
        if (m_sql != null)
            sql.append(m_sql);
        m_sql = originalSqlStmt;
        return bindVariables;
    }
                                                                                
                                                                                
    /**
     * Builds the where-clause text in m_sql and returns the bind values in the order their
     * placeholders appear. Match positions and the match bit pattern are reset on each call.
     * m_firstPredicateAdded is not, so a second call on the same statement joins its first
     * condition with " and ". A null or empty attribute set returns an empty vector and leaves
     * m_sql and m_predicates as they were.
     */
    Vector addPredicates(Attributes attrb, boolean caseSensitive)
            throws  BIInvalidAttributesException, BINamingException, SQLException
    {
        m_matchAttrbsPositions = new IndexPositions();
        m_matchAttrbsBitPattern = new IntHolder(0);
        m_nextSeq = 1;
        Vector ret = new Vector();
        if (attrb == null || attrb.size() == 0)
            return ret;
                                                                                
        try
        {
                                                                                
            int j = 0;
                                                                                
            int seq = 0;
                                                                                
            /*
            ** loop through attrb -
            ** for each attribute:
            **   1. create the predicate for the attribute
            **   2. check that the predicate is valid
            **   3. mark the positions and bits of the matched attributes
            **   4. add the predicate to m_sql
            **   5. collect the bind values in order.
            ** Extensible predicates are collected and added afterwards
            ** as a sub-select on bism_objects.
            */
                                                                                
            if (m_sql == null)
                m_sql = " ";
                                                                                
            // The enumeration order fixes both the order of the conditions in the SQL and the
            // order of the returned bind variables, so the two stay in step.
            NamingEnumeration enum1 = attrb.getAll();
                                                                                
            /*
            ** Go through each user attribute
            */
            int k = 0;
                                                                                
            // Sized to the attribute count; k indexes it and extensible predicates occupy slots
            // too.
            m_predicates = new Predicate[attrb.size()];
                                                                                
            /*
            **  For extensible attributes
            */
            Vector extensiblePredicates = null;
            Vector extensibleAttributes = null;
            // Starts at 1 and becomes the count(*) threshold when more than one table-function
            // predicate is joined with " or ".
            int positionForSubTreeObject = 1;
                                                                                
                                                                                
            while (enum1 != null && enum1.hasMore())
            {
                Attribute obj = null;
                obj = (Attribute)enum1.next();
                                                                                
                                                                                
                // The predicate string is built right after construction, and validity is checked
                // only after that, so isValid reflects the built string.
                m_predicates [k] = new Predicate(obj,m_thm, m_extAttrbsHelper, caseSensitive);
                m_predicates [k].createPredicateString(obj,caseSensitive);
                // An invalid extensible predicate uses a message key with no arguments, while any
                // other invalid predicate reports the attribute ID.
                if (!m_predicates [k].isValid())
                {
                    if (m_predicates [k].isExtensiblePredicate())
                    {
                        throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_SEARCH_INVALID_EXTATTR_PRED",null);
                    }
                    else
                    {
                        throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_SEARCH_INVALID_ATTRB",
                                                   new Object[] {obj.getID()},null);
                    }
                }
                /*
                ** A non-extensible predicate is added directly to the where clause.
                ** Extensible predicates are collected and translated below.
                */
                if (!m_predicates [k].isExtensiblePredicate())
                {
                    // Marks once per attribute value, so an attribute carrying three values marks
                    // three times.
                    for (j=0 ; j< obj.size(); j++)
                    {
                        m_predicates [k].markPosition(m_matchAttrbsPositions);
                    }
                    // The bit is set once per predicate, however many values the attribute has.
                    m_predicates [k].setBit(m_matchAttrbsBitPattern);
                    // The first condition gets no " and " prefix; this flag also decides, below,
                    // whether the extensible sub-select is joined with " and ".
                    if (!m_firstPredicateAdded)
                    {
                        m_sql += m_predicates [k].getPredicateString();
                        m_firstPredicateAdded = true;
                    }
                    else
                    {
                        /*
                        ** append predicate to m_sql
                        */
                        m_sql += " and " + m_predicates [k].getPredicateString();
                    }

                    /*
                    ** collect one bind value per attribute value
                    */
                                                                                
                    AttributeHelper attrbObj = new AttributeHelper(obj);
                    // Adds one BindVariable per attribute value, so a three-valued attribute
                    // contributes three entries in a row; each entry carries the predicate's type
                    // handler and column id.
                    for (seq= 0; seq< obj.size(); seq++)
                    {
                        Object bindValue = m_predicates [k].getBindValue(attrbObj);
                        // A null bind value aborts the whole call with an invalid-value exception
                        // naming the predicate.
                        if (bindValue == null)
                            throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException(
                                      "JDBC_INVALID_ATTRB_VAL",
                                      new Object[] { bindValue, m_predicates [k].getPredicateName()},null);
                                                                                
                        // Non-VARCHAR values are bound unchanged; a VARCHAR value is upper-cased
                        // only when caseSensitive is false, e.g. "Sales" binds as "SALES". That
                        // branch casts to String, so a VARCHAR predicate must yield a String.
                        if (m_predicates [k].m_dataType !=java.sql.Types.VARCHAR)
                        {
                            ret.addElement(new BindVariable(m_predicates [k].getTypeHandler() , bindValue, m_predicates [k].m_colId));
                        }
                        else
                        {
                            if (caseSensitive)
                                ret.addElement(new BindVariable(m_predicates [k].getTypeHandler() , bindValue, m_predicates [k].m_colId));
                            else
                                ret.addElement(new BindVariable(m_predicates [k].getTypeHandler() , ((String)bindValue).toUpperCase(), m_predicates [k].m_colId));
                        }
                    }
                } // end non-extensible predicate
                else
                {
                    // Extensible conditions are gathered in two index-aligned vectors, the
                    // predicate and its attribute, for the sub-select built after the loop.
                    m_extensiblePredicatesExists = true;
                                                                                
                    if (extensibleAttributes == null)
                    {
                        extensibleAttributes = new Vector();
                        extensiblePredicates = new Vector();
                    }
                    // Both vectors are added to together and only for a non-null predicate string,
                    // so they keep equal length and matching indexes.
                    if (m_predicates [k].getPredicateString() != null)
                    {
                        extensiblePredicates.addElement(m_predicates [k]);
                        extensibleAttributes.addElement(obj);
                    }
                }
                k++;
            }// while

            // The sub-select is written only if at least one extensible predicate was collected;
            // otherwise m_sql holds only plain conditions.
            if (extensibleAttributes != null
                 && extensibleAttributes.size() > 0)
            {
                // The sub-select is joined with " and " only when a plain condition has already
                // been written to m_sql, by this call or an earlier one.
                if (m_firstPredicateAdded)
                {
                    m_sql = m_sql + " and object_id in ( select object_id from bism_objects t ";
                }
                else
                {
                    m_sql = m_sql + " object_id in ( select object_id from bism_objects t ";
                }
                                                                                
                // Counters for the table list and the condition chain; whereClauseAdded and
                // nonExistsCaseAdded act as 0/1 flags.
                int tableAddedCount = 0; //The number of table functions in the where clause
                Hashtable createdTableFunctions = new Hashtable();
                String tableFunction = "";
                int whereClauseAdded =0;
                int nonExistsCaseAdded= 0;
                                                                                
                // The first pass writes the from-list of the sub-select: one table function after
                // bism_objects t per distinct short scope.
                while (tableAddedCount < extensibleAttributes.size())
                {
                    Predicate predicateObj = (Predicate) extensiblePredicates.elementAt(tableAddedCount);
                    // Predicates using the exists-node approach need no table function, so they
                    // add nothing to the from-list.
                    if (predicateObj.isUsingExistsNodeApproach())
                    {
                        tableAddedCount++;
                        continue;
                    }
                    // The attribute of every collected extensible predicate must be a
                    // SearchableAttribute, or this cast throws.
                    SearchableAttribute sattr = (SearchableAttribute) extensibleAttributes.elementAt(tableAddedCount);
                    // Keyed by short scope, so two predicates with the same scope share one table
                    // function and its alias; the second just advances the counter.
                    tableFunction = (String) createdTableFunctions.get(sattr.getShortScope());
                    if (tableFunction != null)
                    {
                        tableAddedCount++;
                    }
                    else
                    {
                        // The short scope becomes the table alias inside the returned fragment,
                        // which is what the predicate strings are written against.
                        tableFunction = createTableFunction(sattr);
                        createdTableFunctions.put(sattr.getShortScope(),tableFunction);
                        m_sql = m_sql + ", " + tableFunction;
                        tableAddedCount++;
                    }
                }
                                                                                
                // The second pass writes the conditions; the first collected predicate always
                // opens " where (...)", whichever approach it uses.
                for (int ttt  = 0; ttt < extensibleAttributes.size(); ttt++)
                {
                    Predicate predicateObj = (Predicate) extensiblePredicates.elementAt(ttt);
                    if (whereClauseAdded == 0)
                    {
                        m_sql = m_sql + " where (" + predicateObj.getPredicateString() + ") ";
                        whereClauseAdded = 1;
                    }
                    else
                    {
                        // Later exists-node conditions are joined with " and ", while later
                        // table-function conditions are joined with " or " and counted for the
                        // having clause.
                        if (predicateObj.isUsingExistsNodeApproach())
                        {
                            m_sql = m_sql + " and (" + predicateObj.getPredicateString() + ") ";
                        }
                        else
                        {
                            // With three table-function predicates p1, p2 and p3, p1 opens the
                            // where, p2 sets the flag without a bump, and p3 raises the threshold
                            // to 2, giving "having count(*) > 2".
                            if (nonExistsCaseAdded == 1)
                                positionForSubTreeObject++;
                            nonExistsCaseAdded = 1;
                            m_sql = m_sql + " or (" + predicateObj.getPredicateString() + ") ";
                        }
                    }
                }
                // Without any or-joined condition, the sub-select is closed plainly with no
                // grouping.
                if  (nonExistsCaseAdded == 0)
                {
                        m_sql = m_sql + ") ";
                }
                else
                {
                        // This branch is reached only when a second or later extensible predicate
                        // needs a table function, because the first one always opens the where
                        // clause. The threshold is one less than the number of such predicates, so
                        // two give " where (p1) or (p2) group by object_id having count(*) > 1 )". A single
                        // table-function predicate closes with ")" only.
                        m_sql = m_sql + " group by object_id having count(*) > " + positionForSubTreeObject + " ) ";
                }
                                                                                
            }
                                                                                
            // Appended after every condition, and also when no condition was written.
            if (isIncludeShortcutTarget())
                m_sql += " ) ";

            if(extensiblePredicates != null)
            {
                extensiblePredicates.removeAllElements();
                extensiblePredicates = null;
            }

            if (extensibleAttributes != null)
            {
                extensibleAttributes.removeAllElements();
                extensibleAttributes = null;
            }
                                                                                
            return ret;
        }
        catch (BIInvalidAttributesException e)
        {
            // Caught first so it leaves unchanged rather than going through the NamingException
            // handler below.
            throw e;
                                                                                
        }
        catch (NamingException e)
        {
            // Other naming failures, such as from the attribute enumeration, are wrapped in the
            // adapter's BINamingException.
            throw JdbcAdapterExceptionHandler.getBINamingException(e,null);
        }
                                                                                
    }
    /**
     * Returns a " table(xmlsequence(extract(t.extensible_attributes,'<path>'))) <alias> "
     * fragment, where t is the bism_objects alias opened in addPredicates and the alias is the
     * attribute's short scope. The path depends on the full scope. This-application scope picks
     * the App element named by m_appName, component scope picks CompAttrs, and any other scope
     * uses the short scope itself as the App name. E.g. component scope with short scope "c" ends
     * in "/BiExtAttrs/CompAttrs/Attr'))) c ".
     */
    private String createTableFunction(SearchableAttribute attr)
    {
        // A null attribute yields a null fragment instead of a table function.
        if (attr == null)
            return null;
        String str = null;
        String scope = attr.getScope();
        String currentTable = attr.getShortScope();
                                                                                
        String middlePart = " table(xmlsequence(extract(t.extensible_attributes,";
                                                                                
        // Scope names are compared exactly, including case; any scope not matching either name
        // takes the last branch.
        if (scope.equals("extensible_this_application_attributes"))
        {
            if (m_appName == null)
            {
                // With no application name, the path matches App elements whose name attribute is
                // the text null.
                str = middlePart + "'/BiExtAttrs/AppAttrs/App[@name = \"null\"]/Attr'))) " + currentTable + " ";
            }
            else
            {
                // The application name is placed between double quotes inside the single-quoted
                // path.
                str = middlePart + "'/BiExtAttrs/AppAttrs/App[@name = \"" +    m_appName + "\"]/Attr'))) " + currentTable + " ";
            }
        }
        else if (scope.equals("extensible_component_attributes"))
        {
            str = middlePart + "'/BiExtAttrs/CompAttrs/Attr'))) " + currentTable + " ";
        }
        else
        {
            // Here the short scope serves both as the App name in the path and as the table alias.
            str = middlePart + "'/BiExtAttrs/AppAttrs/App[@name = \"" + currentTable + "\"]/Attr'))) " + currentTable + " ";
        }
        return str;
    }
                                                                                
                                                                                
    /**
     * Adds one required column after the attribute columns. It takes the current m_colCount and
     * marks the return positions and bit, then writes the column name to m_sql and grows the three
     * parallel arrays by one. E.g. after three kept columns m_colCount is 4, so this column gets
     * 4, m_colCount becomes 5 and each array grows from 3 to 4. The arrays must already exist, so
     * a select list must have been built first.
     */
    protected void addRequiredColumn(String requiredColumn)
    {
        Column col = new Column(m_searchType, true, requiredColumn, m_colCount++, true, m_thm, m_extAttrbsHelper);
        col.markPosition(m_attrbs2ReturnPositions)  ;
        col.setBit(m_attrbs2ReturnBitPattern);
        if (!m_firstAttrbAdded)
        {
            m_sql += col.getColumnName();
            m_firstAttrbAdded = true;
        }
        else
        {
            m_sql += " , " + col.getColumnName();
        }
        // Each array is copied into one a slot longer with the new value last, which keeps index j
        // aligned across types, sizes and columns.
        int[] temp = new int[m_dataTypes.length+1];
        System.arraycopy(m_dataTypes, 0, temp, 0, m_dataTypes.length);
        temp[temp.length -1]  =col.m_dataType;
        m_dataTypes = temp;
        temp = new int[m_dataSizes.length+1];
        System.arraycopy(m_dataSizes, 0, temp, 0, m_dataSizes.length);
        temp[temp.length -1 ] = col.m_dataSize;
        m_dataSizes = temp;
        Column[] temp2 = new Column[m_columns.length+1];
        System.arraycopy(m_columns, 0, temp2, 0, m_columns.length);
        temp2[temp2.length -1] = col;
        m_columns = temp2;
    }
    /**
     * Same as the overload above but writes the column text to the caller's buffer. The column
     * arrays, counters and m_firstAttrbAdded still change on this object, so both overloads share
     * one column numbering.
     */
    protected void addRequiredColumn(String requiredColumn, StringBuffer sql)
    {
        Column col = new Column(m_searchType, true, requiredColumn, m_colCount++, true, m_thm, m_extAttrbsHelper);
        col.markPosition(m_attrbs2ReturnPositions)  ;
        col.setBit(m_attrbs2ReturnBitPattern);
        if (!m_firstAttrbAdded)
        {
            sql.append(col.getColumnName());
            m_firstAttrbAdded = true;
        }
        else
        {
            sql.append(" , " + col.getColumnName());
        }
        int[] temp = new int[m_dataTypes.length+1];
        System.arraycopy(m_dataTypes, 0, temp, 0, m_dataTypes.length);
        temp[temp.length -1]  =col.m_dataType;
        m_dataTypes = temp;
        temp = new int[m_dataSizes.length+1];
        System.arraycopy(m_dataSizes, 0, temp, 0, m_dataSizes.length);
        temp[temp.length -1 ] = col.m_dataSize;
        m_dataSizes = temp;
        Column[] temp2 = new Column[m_columns.length+1];
        System.arraycopy(m_columns, 0, temp2, 0, m_columns.length);
        temp2[temp2.length -1] = col;
        m_columns = temp2;
    }
                                                                                
                                                                                
                                                                                
    /*
    ** Select the given attributes as columns, followed by the
    ** required columns, table name and required keywords.
    */
    void addColumns(String[] attribs, boolean priv)
    {
        // Stores the flag, then builds the statement exactly as addColumns(attribs) does.
        m_priv = priv;
        addColumns(attribs);
    }
                                                                                
    /**
     * m_sql is swapped out so the whole select built by addColumns lands in sql and the
     * statement's own text is restored. Column arrays, bit patterns and flags still change on this
     * object.
     */
    void addColumns(String[] attribs, StringBuffer sql, boolean priv)
    {
        String originalSqlStmt = m_sql;
        m_sql = null;
        addColumns(attribs, priv);
        sql.append(m_sql);
        m_sql = originalSqlStmt;
    }
                                                                                
    /**
     * As above without the privilege flag; the built select goes to sql and m_sql is restored.
     */
    void addColumns(String[] attribs, StringBuffer sql)
    {
        String originalSqlStmt = m_sql;
        m_sql = null;
        addColumns(attribs);
        sql.append(m_sql);
        m_sql = originalSqlStmt;
    }
                                                                                
    /**
     * Builds the select over the full search column list from SchemaDefinition into the caller's
     * buffer.
     */
    void addAllColumns(StringBuffer sql)
    {
        String originalSqlStmt = m_sql;
        m_sql = null;
        addColumns(SchemaDefinition.getAllColumnsForSearch());
        sql.append(m_sql);
        m_sql = originalSqlStmt;
    }
                                                                                
                                                                                
                                                                                
    /**
     * Called by addColumns right after the attribute columns are written, when m_firstAttrbAdded
     * already tells whether the select list has an entry.
     */
    abstract void addRequiredColumns() ;
                                                                                
    /**
     * Called last by addColumns, after the required columns.
     */
    abstract void addTableNameAndRequiredKeywords();
                                                                                
    /**
     * The order matters: addColumnsHelper replaces m_sql and rebuilds the column arrays, so both
     * hooks must run after it and append to what it built.
     */
    void addColumns(String[] attribs)
    {
        decodeSubjects(true);
        addColumnsHelper(attribs);
        addRequiredColumns();
        addTableNameAndRequiredKeywords();
    }

                /**
                 * Starts m_sql with the select keyword and hint, keeps one Column per distinct
                 * attribute name that has a column name, and rebuilds the parallel arrays and
                 * return positions from them. A null attribute array leaves only the reset bit
                 * pattern and positions, with m_sql and the arrays as they were.
                 */
                private void addColumnsHelper(String[] attribs)
                {
                        try
                        {
                                // Reset before the null check, so even a null attribute array
                                // leaves empty return positions.
                                m_attrbs2ReturnBitPattern = new IntHolder(0);
                                m_attrbs2ReturnPositions = new IndexPositions();
                                        if (attribs == null)
                                                        return;

                                //only select the attributes that have a column name
                                m_sql = "select /*+ CURSOR_SHARING=SIMILAR */ ";
                                m_colCount =1;
                                Vector tmp = new Vector(attribs.length);
                                Column col = null;
                                Object prev = null;
                                // Duplicates are found by exact string match, so ["a", null, "a",
                                // "b"] keeps a and b, while "object_name" and "OBJECT_NAME" would
                                // both be kept.
                                Hashtable attrbs2Add = new Hashtable();
                                Object s = new Object();
                                for (int j=0; attribs != null && j< attribs.length; j++)
                                {
                                        if (attribs[j] == null)
                                                continue;

                                        prev = attrbs2Add.get(attribs[j]);
                                        if (prev != null)
                                                continue;

                                        attrbs2Add.put(attribs[j], s);
                                        // Built with the current m_colCount, which is bumped only
                                        // when the column has a name, so dropped attributes use up
                                        // no column number.
                                        col = new Column(m_searchType, attribs[j], m_colCount, true, m_thm, m_extAttrbsHelper);
                                        if (col.getColumnName() == null)
                                        {
                                                col = null;
                                        }
                                        else
                                        {
                                                tmp.addElement(col) ;
                                                m_colCount++;
                                                col.markPosition(m_attrbs2ReturnPositions);
                                                col.setBit(m_attrbs2ReturnBitPattern);
                                        }
                                        // Only kept columns can set this flag; a dropped attribute
                                        // has col set to null.
                                        if (col != null && col.getExtensibleAttributeType() != 0)
                                        {
                                                m_extensibleAttributesExists = true;
                                        }
                                }
                                // In subtree searches, if a column of extensible type 1, 2 or 3
                                // and one of type 4 are both selected, the first type-4 column is
                                // dropped. E.g. types [1, 4, 0, 4]: the scan stops at index 1 with
                                // both seen, and removal leaves [1, 0, 4].
                                if (m_searchType == SEARCH_SUBTREE)
                                {
                                        boolean bSelectedExtAttrs1 = false;
                                        boolean bSelectedExtAttrs2 = false;

                                        for (int m=0; !bMustWorkAroundSubTreeSearch && m < tmp.size(); m++)
                                        {
                                                col = (Column)tmp.elementAt(m);
                                                int type = col.getExtensibleAttributeType();

                                                if (type > 0 && type < 4)
                                                        bSelectedExtAttrs1 = true;

                                                if (type == 4)
                                                        bSelectedExtAttrs2 = true;

                                                if (bSelectedExtAttrs1 == true &&
                                                   bSelectedExtAttrs2 == true)
                                                {
                                                        bMustWorkAroundSubTreeSearch = true;
                                                }
                                        }
                                        /*
                                        ** If we have to do a work around, we iterate thru the vector of columns
                                        ** and remove the first column of extensible type 4
                                        */
                                        for (int m=0; bMustWorkAroundSubTreeSearch && m < tmp.size(); m++)
                                        {
                                                col = (Column)tmp.elementAt(m);
                                                int type = col.getExtensibleAttributeType();
                                                if (type == 4)
                                                {
                                                    tmp.removeElementAt(m);
                                                    // Setting m to the new size ends the loop after the
                                                    // first removal, so only one type-4 column is
                                                    // dropped.
                                                    m = (tmp.size());
                                                }
                                        }

                                }
                                // Sized from the columns left after any drop, so the arrays hold
                                // exactly the columns that will be written.
                                m_dataTypes = new int[tmp.size()];
                                m_dataSizes = new int[tmp.size()];
                                m_columns = new Column[tmp.size()];
                                /*
                                ** release the hashtable we created
                                */
                                attrbs2Add.clear();
                                col = null;
                                for (int j=0; j< tmp.size(); j++)
                                {
                                        col = ((Column)tmp.elementAt(j));
                                        m_dataTypes[j] = col.m_dataType;
                                        m_dataSizes[j] = col.m_dataSize;
                                        m_columns[j] = col;
                                }
                        /*
                        ** Check if users explicitly insert/update/query some the following columns.
                        ** object_id, object_name, object_type, user_visible
                        */
                                for (int j=0; attribs != null && j< attribs.length; j++)
                                {
                                        if (attribs[j] == null)
                                                continue;
                                        // Names are matched case-insensitively against the raw
                                        // attribute array, so the flags are set even for
                                        // duplicates or names that got no column.
                                        if (attribs[j].equalsIgnoreCase("object_name"))
                                        {
                                                m_localInsert.m_objectNameInsertedByCaller = true;
                                        }
                                        else if (attribs[j].equalsIgnoreCase("object_id"))
                                        {
                                                m_localInsert.m_objectIdInsertedByCaller = true;
                                        }
                                        else if (attribs[j].equalsIgnoreCase("object_type"))
                                        {
                                                m_localInsert.m_objectTypeInsertedByCaller = true;
                                        }
                                        else if (attribs[j].equalsIgnoreCase("user_visible"))
                                        {
                                                m_localInsert.m_userVisibleInsertedByCaller = true;
                                        }
                                }


                                // Reset so the first named column is written with a leading space
                                // and each later one with " , ".
                                m_firstAttrbAdded = false;
                        /*
                        ** sql has at least one attribute
                        */
                                for (int index =0; index<m_columns.length; index++)
                                {
                                        col = null;
                                        if (!m_firstAttrbAdded)
                                        {
                                                col = m_columns[index];
                                                String colName = null;
                                                if ( (colName = col.getColumnName()) != null)
                                                {
                                                        m_sql += " " + colName;
                                                        m_firstAttrbAdded = true;
                                                }
                                        }
                                        else
                                        {
                                                col = m_columns[index];
                                                String colName = null;
                                                if ( (colName = col.getColumnName()) != null)
                                                        m_sql += " , " + colName;
                                        }
                                }
                        }
                        catch (Exception ex)
                        {
                                ex.printStackTrace();

                        }

                }

    /**
     * Same as addColumns with the full search column list from SchemaDefinition, writing into
     * m_sql.
     */
    void addAllColumns()
    {
        addColumns(SchemaDefinition.getAllColumnsForSearch());
    }
    /**
     * A null array is a no-op, and null entries are skipped by addNonColumn.
     */
    void addNonColumns(Column[] nonCols)
    {
        for (int j=0; nonCols != null && j<nonCols.length;
                                                    j++)
        {
            addNonColumn(nonCols[j]);
        }
    }

    /**
     * Appends an extra select-list expression. Its column id is m_columns.length+1, set before the
     * arrays grow, so five columns give id 6 and arrays of length 6. Unlike addRequiredColumn it
     * does not use m_colCount or mark return positions or bits. The arrays must already exist.
     */
    private void addNonColumn(Column col)
    {
        if (col == null)
            return ;
        col.setColIdInSqlStmt((m_columns.length+1));
        if (!m_firstAttrbAdded)
        {
            m_sql += col.getColumnName();
            m_firstAttrbAdded= true;
        }
        else
        {
            m_sql += " , " + col.getColumnName();
        }


        int[] temp = new int[m_dataTypes.length+1];
        System.arraycopy(m_dataTypes, 0, temp, 0, m_dataTypes.length);
        temp[temp.length -1]  =col.m_dataType;
        m_dataTypes = temp;
        temp = new int[m_dataSizes.length+1];
        System.arraycopy(m_dataSizes, 0, temp, 0, m_dataSizes.length);
        temp[temp.length -1 ] = col.m_dataSize;
        m_dataSizes = temp;
        Column[] temp2 = new Column[m_columns.length+1];
        System.arraycopy(m_columns, 0, temp2, 0,
                                              m_columns.length);
        temp2[temp2.length -1] = col;
        m_columns = temp2;
    }

    /**
     * The column id starts at -1; addNonColumn replaces it with the column's place in the final
     * select list.
     */
    Column createNonColumn(String def, String label, int type, int preifix,
                                                        TypeHandler typeHandler)
    {
        /*
        ** col id should be set later according to the final sql
        */
        return new Column(def, label, -1, type, preifix, typeHandler);
    }


    /**
     * Returns a clone so callers cannot alter the statement's positions; addPredicates must have
     * run first, since the field starts null.
     */
    IndexPositions getMatchAttrbsPositions()
    {
        return (IndexPositions)m_matchAttrbsPositions.clone();
    }

    void setIncludeUnnamedObjects(boolean includeUnnamedObjects)
    {
        m_includeUnnamedObjects = includeUnnamedObjects;
    }

    boolean getIncludeUnnamedObjects()
    {
        return m_includeUnnamedObjects;
    }

    /**
     * addPredicates reads this flag to decide whether to append a closing " ) ".
     */
    void setIncludeShortcutTarget(boolean isShortCutsOn)
    {
        m_isShortCutsOn = isShortCutsOn ;
    }

    boolean isIncludeShortcutTarget()
    {
        return m_isShortCutsOn;
    }

    /**
     * Drops references to the statement's state; afterwards the array getters and column-adding
     * methods would fail on null, so a released statement is not reused.
     */
    @Override
    void release()
    {
        m_thm = null;
        m_tableName = null;
        m_dataTypes = null;
        m_dataSizes = null;
        m_matchAttrbsPositions = null;
        m_attrbs2ReturnPositions = null;
        m_attrbs2ReturnBitPattern = null;
        m_matchAttrbsBitPattern = null;
        m_localInsert = null;
        m_columns = null;
        m_predicates = null;
        m_tableAlias = null;
        m_appName = null;
        m_extAttrbsHelper = null;
    }

}
