package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.util.Vector;

import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleResultSet;
import oracle.sql.ARRAY;

/**
 * Holds the string of the PLSQL block
 * that will be executed to fetch the result set.
 */
public class OneLevelStatement extends SubtreeStatement {
	///////////////////////////////////////////////////////////////////////////
	// 										 (data)
	//
	// LOCAL INSERTS
	private boolean m_objectIdInsertedByCaller = false;

	private boolean m_objectTypeIdInsertedByCaller = false;

	private boolean m_objectNameInsertedByCaller = false;

	// resultset result
	private OracleResultSet m_rset = null;

	///////////////////////////////////////////////////////////////////////////
	//										 (public methods)
	public OneLevelStatement(JdbcSessionVariables jdbcSessionVariables, 
							TypeHandlerManager tm,
							ExtensibleAttributesHelper extAttrsHelper) 
	{
		super(2, jdbcSessionVariables, tm, null, extAttrsHelper);
		m_thm = tm;
	}

	/**
	 * Completes the select list, the bulk collect into list and the fixed where clause. priv_var
	 * is added after addIntoClause so that it pairs with the privilege column, which is last in
	 * the select list.
	 */
	void addTableNameAndRequiredKeywords() {
		if (m_priv) 
		{
			m_sql += ", folder_id, bism_core.get_privilege(object_id, myid ) bulk collect  ";
		} 
		else 
		{
			m_sql += ", folder_id bulk collect  ";
		}

		m_sql = addIntoClause(m_sql, m_localInsert, 0, m_attrbs2ReturnPositions);

		if (m_priv)
		{
			m_sql += ", priv_var ";
		}

		setTableName(m_tableName);

		setTableAlias("t");

		addTableName();

		addTableAlias();
		
		// These three placeholders are bind positions 3, 4 and 5 in the final block. Positions 1
		// and 2 are the topfolderid and myid assignments that generateSQL puts before m_sql.
		appendSQL(" where (folder_id = ? and 'y' = bism_access_control.check_list_access(?,?)) ");

		// When user predicates follow, each branch leaves a parenthesis open, and generateSQL
		// closes it. m_firstPredicateAdded is false only in this branch, where no condition has
		// been written yet.
		if (getIncludeUnnamedObjects()) 
		{
			// append the 'and' before user specified predicates
			if (m_userSpecifiedPredicates) 
			{
				appendSQL(" and ( ");
			}
			m_firstPredicateAdded = false;
		}  
		else if(isIncludeShortcutTarget())
		{
			if(!m_userSpecifiedPredicates)
			{
				// Type id 200 is what the row loop in generateSQL treats as a shortcut. Shortcuts
				// in the top folder are kept whatever their user_visible value.
				appendSQL(" and ( (folder_id = topfolderid and object_type_id = 200) or (folder_id = topfolderid and user_visible = 'Y' ) ");
			}
			else
			{
				appendSQL(" and ((folder_id = topfolderid and object_type_id = 200) or (folder_id = topfolderid and user_visible = 'Y' ");
			}
			m_firstPredicateAdded = true;
		}		
		else 
		{
			// append the 'and' before user specified predicates
			if (!m_userSpecifiedPredicates) 
			{
				appendSQL(" and user_visible = 'Y' ");
			} 
			else 
			{
				appendSQL(" and ( user_visible = 'Y' ");
			}
			m_firstPredicateAdded = true;
		}

	}

	/**  bindvariable positions canNOT change   
	BINDVARIABLE 1 = topfolder id
	BINDVARIABLE 2 = user id
	BINDVARIABLE 3 = folder id
	BINDVARIABLE 4 = folder id for ACL check
	BINDVARIABLE 5 = user id for ACL check
	 */
	int setInternalBindVariables(BIStorageManagerID topfolderid, byte[] myId)
			throws BINamingException, BIInvalidAttributesException,
			SQLException {
		// Positions follow the order of the placeholders in the generated block: 1 topfolderid, 2
		// myid, 3 folder_id, 4 and 5 check_list_access. The returned 6 is the first free position
		// for predicate binds.
		m_cs.setBytes(1, topfolderid.toByteArray());
		m_cs.setBytes(2, myId);
		m_cs.setBytes(3, topfolderid.toByteArray());
		m_cs.setBytes(4, topfolderid.toByteArray());
		m_cs.setBytes(5, myId);
		return 6;
	}

	/**
	 * The output array comes after the predicate binds. In shortcut mode each match attribute
	 * takes two positions. For example, 3 match attributes give position 9, or 12 with shortcuts.
	 */
	ARRAY retrieveMatchingObjectsArray() throws SQLException {
		if (isIncludeShortcutTarget()) {
			return m_cs
					.getARRAY(6 + 2
							* m_matchAttrbsPositions.count);
		} else {
			return m_cs.getARRAY(6
					+ m_matchAttrbsPositions.count);
		}

	}

	ARRAY retrievePrivilegesArray() throws SQLException {
		if (isIncludeShortcutTarget()) {
			return m_cs.getARRAY(6 + 2
					* m_matchAttrbsPositions.count + 1);
		} else {
			return m_cs.getARRAY(6
					+ m_matchAttrbsPositions.count + 1);
		}
	}

	ARRAY retrieveExtAttrsArray() throws SQLException {
		if (isIncludeShortcutTarget()) {
			return m_cs.getARRAY(6 + 2
					* m_matchAttrbsPositions.count + 1);
		} else {
			return m_cs.getARRAY(6
					+ m_matchAttrbsPositions.count + 1);
		}
	}

	/**
	 * Generates a PLSQL block that bulk collects the appropriate
	 * columns from bism_objects and a for loop looping over the found records.
	 * Inside the loop we have the code that is appended by getPLSQLBlock
	 */
	Vector generateSQL(BIStorageManagerID topfolderid,
			boolean allColumns, boolean skipPredicates, 
			boolean extensibleAttributesRequested, 
			Attributes matchattrbs,
			BISearchControls searchcontrols, 
			char[] objectTypes) 
			throws SQLException,
			BIInvalidAttributesException, BINamingException 
	{
		Vector addedExtAttrbs = null;
		String[] returningAttributes = searchcontrols
				.getReturningAttributes();

		int index = 1;
		String cs = "";

		m_matchAttrbsPositions = new IndexPositions();
		m_attrbs2ReturnPositions = new IndexPositions();

		// addTableNameAndRequiredKeywords reads this flag to decide whether to leave a parenthesis
		// open.
		m_userSpecifiedPredicates = !skipPredicates;

		///////////////////////////////////////////////////////////////////////
		// appending the columns to the query
		//
		if (allColumns) 
		{
			addAllColumns();
		} 
		else 
		{
			addColumns(returningAttributes,
					extensibleAttributesRequested);
		}

		// iterate over the metadata and build properties
		// dependent on those set in as the search attributes

		if (!skipPredicates) 
		{
			addedExtAttrbs = addPredicates(matchattrbs, searchcontrols.isCaseSensitive());
		}

		// Closes the parenthesis left open in addTableNameAndRequiredKeywords.
		if (m_userSpecifiedPredicates || m_isShortCutsOn) 
		{
			appendSQL(" ) ");
		}

		StringBuffer sb = new StringBuffer(5120);
		
		// The whole declare section must come before begin. The extensible-attribute and privilege
		// declarations below extend it.
		sb.append(l_SQL); // defines all the arrays and variable lengths.
		
		///////////////////////////////////////////////////////////////////////////////////////
		// Switch for extensible attributes start.
		if (m_extensibleAttributesExists) 
		{
			sb.append("v_xmlbuffer sys.xmltype; ");
		}

		// Each extensible-attribute column gets its own collection, named from its alias plus
		// _var.
		for (int i = 0; (m_extensibleAttributesExists && m_columns != null && i < m_columns.length); i++) 
		{
			if (m_columns[i] == null
					|| (m_columns[i].getExtensibleAttributeType() == 0))
				continue;
			sb.append(m_columns[i].getColumnAlias() + "_var ext_attrs_t := ext_attrs_t();\n");
		}
		
		if (m_extensibleAttributesExists 
			&& (bMustWorkAroundSubTreeSearch)) 
		{
			sb.append("extensible_attributes_var ext_attrs_t := ext_attrs_t();");
		}
		
		if(m_priv)
		{
			sb.append(_aclDefn); // defines the privilege array.
		}
		
		// The "Y" variant fills rows for shortcut objects, and the "N" variant fills rows for all
		// other objects.
		String l_plsql_bism_objects_type_pop = createPlsqlBismObjTypePopulateStmt("N");
		String l_plsql_bism_shortcuts_for_objtype_pop = createPlsqlBismObjTypePopulateStmt("Y");

		sb.append("begin \n");
		// These two assignments hold bind positions 1 and 2, and m_sql follows with 3 to 5. Adding
		// a placeholder earlier would shift every bind.
		sb.append("topfolderid := ? ; \n");
		sb.append("myid := ?; \n");
		sb.append("select BISM_SEARCH_SEQ.nextval into seqid from dual; \n");
		
		//////////////////////////////////////////////////////////////////		
		// nested block so that bulk bind errors are handled in a
		// exception section of the nested block and
		// continue the processing while out of this nested block 
		//////////////////////////////////////////////////////////////////
		sb.append("begin ");
		// This bulk collect fills all the row collections together, so index i refers to the same
		// row in each of them.
		sb.append(m_sql + ";\n");																			

		/////////////////////////////////////////////////////////////////
		// For each objectid in the objectid variable array
		// get the extensible attributes and append them one by one to the
		// extensible attributes variable array.
		/////////////////////////////////////////////////////////////////
		if (bMustWorkAroundSubTreeSearch) 
		{
			// The count check skips the loop when nothing was collected, because first and last
			// are null in that case.
			sb.append("if oid_var.count > 0 then\n");
			sb.append("for i in oid_var.first..oid_var.last loop\n");
			sb.append("extensible_attributes_var.extend();\n");
			sb.append("select extensible_attributes into extensible_attributes_var(extensible_attributes_var.count) from bism_objects where object_id = oid_var(i);\n");
			sb.append("end loop;\n");
			sb.append("end if;\n");

		}
		sb.append("if fid_var.count >  0 then \n");
		sb.append("for i in fid_var.first..fid_var.last loop \n");

		if (m_extensibleAttributesExists) 
		{
		}
		
		// ret is reset for every row so that a result from the previous row is not carried over.
		sb.append("ret := 'n'; \n");
		
		if (getIncludeUnnamedObjects()) 
		{
			sb.append("if uv_var(i) = 'Y' then ");
			sb.append(getPLSQLBlock(l_plsql_bism_objects_type_pop, " oid_var(i) "));
            // User visible is N, indicating that 
			// unnamed dependent objects need to be 
			// included in the result set.
			sb.append("elsif uv_var(i) = 'N' then ");
			// Rows with user_visible 'N' also have their unnamed dependents searched before the
			// row is populated.
			sb.append(getSearchDependentsSQL());
			sb.append(getPLSQLBlock(l_plsql_bism_objects_type_pop, " oid_var(i) "));
			sb.append("end if; ");
		} 
		else if(isIncludeShortcutTarget())
		{
		    // shortcut objects are recognized by their object type id
		    sb.append("if otypeid_var(i) <> 200 then \n");
		    sb.append(getPLSQLBlock(l_plsql_bism_objects_type_pop, " oid_var(i) "));
		    
		    sb.append("elsif otypeid_var(i) = 200 then \n");
		    sb.append("shortcutobjid := oid_var(i); \n");
		    sb.append(getShortCutSearchSQL());
		    sb.append(getPLSQLBlock(l_plsql_bism_shortcuts_for_objtype_pop, " oid_var(i) "));
		    sb.append("end if; ");
		}
		else 
		{
			sb.append(getPLSQLBlock(l_plsql_bism_objects_type_pop, " oid_var(i) "));
		}
		
		///////////////////////////////////////////////////////////////////////
		//		 JUMP OUTSIDE FOR LOOP ONCE A MATCH IS FOUND
		///////////////////////////////////////////////////////////////////////
		sb.append("<<outer_loop>>\n");
		
		// A PL/SQL label must be followed by a statement, hence the null. Jumping to outer_loop
		// ends work on the current row.
		sb.append("null;\n");

		sb.append("end loop; ");
		sb.append("end if; ");

		//////////////////////////////////////////////////////////////////
		// nested block exception handling start
		// if no data is found, don't fail, go ahead and continue;
		// otherwise the main exception handling
		// block would need to handle this.
		//////////////////////////////////////////////////////////////////
		sb.append("exception \n");
		// no_data_found is absorbed inside the nested block, so seqid is still returned. It does
		// stop the loop at the failing row.
		sb.append("when no_data_found then \n");
		sb.append("null ;");
		sb.append("end; \n");	
		// nested block exception handling ends
		///////////////////////////////////////////////////////////////////
		sb.append(" ? := seqid ; \n");
		sb.append("end;");
		
		m_sql = sb.toString();
		sb = null;

		return addedExtAttrbs;
	}// eof-generateSQL()

	/**
	 * objfullname is reset for each row. The populate statement goes last so that it sees the
	 * values set by the earlier steps.
	 */
	String getPLSQLBlock(String fixed, String extra) 
	{
		StringBuffer sb = new StringBuffer(512);
		sb.append("objfullname := ' '; \n");
		insertSQLToGetObjectFullName(sb, extra);
		insertSQLForSubjectNames(sb);
		insertSQLForExtensibleAttributes(sb);
		insertSQLForMatchingObject(sb, fixed);
		return sb.toString();
	}//eof-getPLSQLBlock()

	/**
	 * For debugging purpose.
	 * Actual SQL is delivered via getSQL()
	 * so, simply returns the sql 
	 */
	public String toString() {
		return getSQL();
	}//eof-toString()

	/**
	 * Drops this statement's own references and closes the result set, ignoring close errors,
	 * before the superclass releases its resources.
	 */
	void release() {
		m_thm = null;
		try {
			if (m_rset != null)
				m_rset.close();
		} catch (Exception e) {
			// ignore. 
		}
		m_rset = null;
		super.release();
	}

	////////////////////////////////////////////////////////////////////////////////////////////////
	//
	//
	static String l_SQL = 
		  "declare \n"
		+ "type uv_var_t is table of BISM_OBJECTS.USER_VISIBLE%type; \n"
		+ "type otypeid_var_t  is table of BISM_OBJECTS.OBJECT_TYPE_ID%type; \n"
		+ "type ver_var_t is table of  BISM_OBJECTS.VERSION%type; \n" 
		+ "type tdc_var_t is table of  BISM_OBJECTS.TIME_DATE_CREATED%type; \n"
		+ "type tdm_var_t  is table of BISM_OBJECTS.TIME_DATE_MODIFIED%type; \n"
		+ "type oid_var_t  is table of BISM_OBJECTS.OBJECT_ID%type; \n"
		+ "type fid_var_t  is table of BISM_OBJECTS.FOLDER_ID%type; \n"
		+ "type cb_var_t  is table of BISM_OBJECTS.CREATED_BY%type; \n"
		+ "type lmb_var_t  is table of BISM_OBJECTS.LAST_MODIFIED_BY%type; \n"
		+ "type oname_var_t  is table of BISM_OBJECTS.OBJECT_NAME%type; \n"
		+ "type t_var_t  is table of BISM_OBJECTS.TITLE%type; \n"
		+ "type a_var_t  is table of BISM_OBJECTS.APPLICATION%type; \n"
		+ "type db_var_t is table of BISM_OBJECTS.DATABASE%type; \n"
		+ "type desc_var_t  is table of BISM_OBJECTS.DESCRIPTION%type; \n"
		+ "type k_var_t  is table of BISM_OBJECTS.KEYWORDS%type; \n"
		+ "type appstype_var_t  is table of BISM_OBJECTS.APPLICATION_SUBTYPE1%type; \n"
		+ "type ct1_var_t  is table of BISM_OBJECTS.COMP_SUBTYPE1%type; \n"
		+ "type ct2_var_t  is table of BISM_OBJECTS.COMP_SUBTYPE2%type; \n"
		+ "type ct3_var_t  is table of BISM_OBJECTS.COMP_SUBTYPE3%type; \n"
		+ "type ext_attrs_t is table of sys.xmltype; \n"
		+ "type tdll_var_t  is table of BISM_OBJECTS.TIME_DATE_LAST_ACCESSED%type; \n"
		+ "uv_var uv_var_t := uv_var_t(); \n"
		+ "otypeid_var otypeid_var_t := otypeid_var_t(); \n"
		+ "ver_var ver_var_t := ver_var_t(); \n"
		+ "tdc_var tdc_var_t := tdc_var_t(); \n"
		+ "tdm_var tdm_var_t := tdm_var_t(); \n"
		+ "oid_var oid_var_t := oid_var_t(); \n"
		+ "fid_var fid_var_t := fid_var_t(); \n"
		+ "cb_var cb_var_t := cb_var_t(); \n"
		+ "lmb_var  lmb_var_t := lmb_var_t(); \n"
		+ "oname_var oname_var_t := oname_var_t(); \n"
		+ "t_var  t_var_t := t_var_t(); \n"
		+ "a_var a_var_t := a_var_t(); \n"
		+ "db_var db_var_t := db_var_t(); \n"
		+ "desc_var  desc_var_t := desc_var_t(); \n"
		+ "k_var k_var_t := k_var_t(); \n"
		+ "appstype_var appstype_var_t := appstype_var_t(); \n"
		+ "ct1_var ct1_var_t := ct1_var_t(); \n"
		+ "ct2_var ct2_var_t :=ct2_var_t(); \n"
		+ "ct3_var ct3_var_t := ct3_var_t(); \n"
		+ "tdll_var tdll_var_t := tdll_var_t(); \n"
		+ "ret varchar2(1) := 'n'; \n"
		+ "checkedfolderid raw(16) := '0'; \n"
		+ "checkedfolderresult varchar2(1):='n'; \n"
		+ "topfolderid BISM_OBJECTS.OBJECT_ID%type; \n"
		+ "myid raw(16); \n"
		+ "is_sub_tree_search varchar2(1); \n"
		+ "isfirst boolean ; \n"
		+ "shortcutobjid bism_objects.object_id%type; \n"
		+ "objfullname varchar2(1333); \n" 
		+ "createdsubname bism_subjects.subject_name%type; \n"
		+ "modifiedsubname bism_subjects.subject_name%type; \n"
		+ "seqid number := 0; \n";

	/**
	 * Appended only when m_priv is set, which matches the priv_var target in the into list.
	 */
	static String _aclDefn =
		"type priv_var_t is table of BISM_PERMISSIONS.PRIVILEGE%type; \n"
		+ "priv_var priv_var_t := priv_var_t(); \n";

} // eof-class
