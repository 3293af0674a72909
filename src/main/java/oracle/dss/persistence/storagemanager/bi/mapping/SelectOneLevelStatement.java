/*
 * Builds one Oracle PL/SQL anonymous block that runs a one-level search below a top folder and
 * writes each accepted row into bism_temp under a fresh BISM_SEARCH_SEQ value, which is handed
 * back through the final out bind. generateSQL assembles the block in order: it declares the
 * variables from m_preSql, binds the top folder id and caller id, checks list access on the top
 * folder, and inserts matching objects that sit directly in that folder via
 * insertSQLForTopFolderSearch. Then, for each type 100 child, it inserts the child when
 * check_access_super_tree accepts some folder holding a match in its subtree. The
 * populate-statement builders and shortcut helpers produce the insert and select fragments these
 * loops splice in, reading inherited state such as m_columns, m_predicates, m_priv and
 * m_attrbs2ReturnBitPattern. setExternalBindVariables must bind in the same order as the
 * placeholders that generateSQL writes.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.io.Reader;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.directory.Attributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.sql.CLOB;

public class SelectOneLevelStatement extends SubtreeStatement
{
 /**
  * Declaration prefix shared by every generated block; each %type variable mirrors a BISM_OBJECTS
  * column so select-into targets match the table, and fids, fids_query2 and oids_query2 are
  * raw(16) collections filled by bulk collect. generateSQL appends further declarations (XML
  * buffer, shortcutobjid, priv_var, per-extensible-column variables) before begin, so this string
  * must remain a pure declare section.
  */
 static String m_preSql = 	"declare \n"+
					 		 "uv_var BISM_OBJECTS.USER_VISIBLE%type; \n"+
					 		 "otypeid_var BISM_OBJECTS.OBJECT_TYPE_ID%type; \n" +
					 		 "ver_var BISM_OBJECTS.VERSION%type; \n" +
					 		 "cb_var BISM_OBJECTS.CREATED_BY%type; \n" +
					 		 "lmb_var BISM_OBJECTS.LAST_MODIFIED_BY%type; \n" +
					 		 "tdc_var BISM_OBJECTS.TIME_DATE_CREATED%TYPE; \n" +
					 		 "tdm_var BISM_OBJECTS.TIME_DATE_MODIFIED%TYPE; \n" +
					 		 "oid_var  BISM_OBJECTS.OBJECT_ID%type; \n" +
					 		 "fid_var  BISM_OBJECTS.FOLDER_ID%type; \n" +
					 		 "oname_var  BISM_OBJECTS.OBJECT_NAME%type; \n" +
					 		 "t_var  BISM_OBJECTS.TITLE%type; \n" +
					 		 "a_var  BISM_OBJECTS.APPLICATION%type; \n" +
					 		 "db_var BISM_OBJECTS.DATABASE%type; \n" +
					 		 "desc_var  BISM_OBJECTS.DESCRIPTION%type; \n" +
					 		 "k_var BISM_OBJECTS.KEYWORDS%type; \n" +
					 		 "appstype_var  BISM_OBJECTS.APPLICATION_SUBTYPE1%type; \n" +
					 		 "ct1_var  BISM_OBJECTS.COMP_SUBTYPE1%type; \n" +
					 		 "ct2_var  BISM_OBJECTS.COMP_SUBTYPE2%type; \n" +
					 		 "ct3_var  BISM_OBJECTS.COMP_SUBTYPE3%type; \n" +
					 		 "ext_attrs sys.xmltype; " +
					 		 "tdll_var BISM_OBJECTS.TIME_DATE_LAST_ACCESSED%TYPE; \n" +
					 		 "topfolderid BISM_OBJECTS.OBJECT_ID%type; \n" +
					 		 "myid raw(16); \n" +
					 		 "ret varchar2(1) := 'n'; \n" +
					 		 "oname bism_objects.object_name%type; \n" +
					 		 "type fid_array is table of raw(16); \n" +
					 		 "fids fid_array := fid_array(); \n" +
					 		 "fids_query2 fid_array := fid_array(); \n" +
					 		 "oids_query2 fid_array := fid_array(); \n" +
					 		 "seqid number := 0; \n" +
					 		 "createdsubname bism_subjects.subject_name%type; \n" +
					 		 "modifiedsubname bism_subjects.subject_name%type; \n" ;
	public SelectOneLevelStatement(JdbcSessionVariables sessionVariable,
								TypeHandlerManager thm,
								JdbcSearchUtils jdbcSU,
								ExtensibleAttributesHelper extAttrHlpr)
	{
	  super(4,sessionVariable,thm,jdbcSU,extAttrHlpr);
	}

	/**
	 * Contributes no optimizer hint to the outer select.
	 */
	void addHint()
	{
		return;
	}
	/**
	 * Adds the base columns, then, when privileges are requested, a computed column aliased
	 * privilege that the top-folder insert reads back as i.privilege.
	 */
	void addRequiredColumns()
	{
	  super.addRequiredColumns();
	  if(m_priv == true )
	  {
	  	// Add the privilege column
		addPrivilegeColumn();
	  }
	}
	void addPrivilegeColumn()
	{
	 // myid is a PL/SQL variable assigned from the second bind, so this column only resolves
	 // inside the block generateSQL builds.
	 appendSQL(" , bism_core.get_privilege(object_id, myid) as privilege");
	}

	/**
	 * Writes the opening of the where clause for the table aliased t. With user predicates a
	 * parenthesis is opened so those predicates stay grouped against later conditions; generateSQL
	 * closes it with the " ) " appended after the predicates. When unnamed objects are excluded
	 * but shortcut targets are included, nothing is written here, because generateSQL writes its
	 * own where clause for that mode.
	 */
	void addTableNameAndRequiredKeywords()
	{
	  setTableName(m_tableName);
	  setTableAlias("t");

	  addTableName();
	  addTableAlias();
	  
	  if(getIncludeUnnamedObjects())
	  {
		 if(m_userSpecifiedPredicates)
			appendSQL(" where ( "); // grouping of predicate blocks
		else
		 appendSQL(" where ");
	  }
	  else
	  {
		 if(!isIncludeShortcutTarget())
		 {
			if(!m_userSpecifiedPredicates)
			  appendSQL(" where user_visible = 'Y' ");
			else
			   appendSQL(" where ( user_visible = 'Y' ");
			// Only the branches that emitted the visibility test set this flag; the
			// unnamed-objects branch leaves the where clause without a predicate.
			m_firstPredicateAdded = true;
		}
		 
	  }
	}

	/**
	 * Binds the same positions and values in consecutive groups, each group offset by the number
	 * of match positions: two groups normally, four when shortcut targets are included, and the
	 * sequence out parameter follows the last group. Example: bindIndex 3 with two match positions
	 * binds groups at 3 and 5 and registers the out parameter at 7; with shortcuts the groups
	 * start at 3, 5, 7 and 9 and the out parameter is at 11.
	 */
	void setExternalBindVariables(int bindIndex, Vector bindValues)  throws BINamingException,
	BIInvalidAttributesException,
	SQLException
	{
	  m_thm.bindVariables(m_cs,bindIndex,getMatchAttrbsPositions(),bindValues);
	  // Now Bind myid
	  m_thm.bindVariables(m_cs,bindIndex+getMatchAttrbsPositions().count,getMatchAttrbsPositions(),bindValues);
	  if(isIncludeShortcutTarget())
	  {
	 	  m_thm.bindVariables(m_cs,bindIndex+(2 * getMatchAttrbsPositions().count),getMatchAttrbsPositions(),bindValues);
	 	  m_thm.bindVariables(m_cs,bindIndex+(3 * getMatchAttrbsPositions().count),getMatchAttrbsPositions(),bindValues);
	  }

	  // register the seq number as an outparameter
	  if(isIncludeShortcutTarget())
	  {
		  registerOutParameter(bindIndex+4*m_matchAttrbsPositions.count);
	 	}
	 	 else
	 	{
	  		registerOutParameter(bindIndex+2*m_matchAttrbsPositions.count);
	 	}
	}
	
	/**
	 * Prints a CLOB's characters to standard output in chunks of up to 100, one line per chunk,
	 * and prints the stack trace of any read failure instead of throwing. Example: 250 characters
	 * print as lines of 100, 100 and 50.
	 */
	void dumpClob(CLOB lblob)
	{
	      try{ 
	         Reader reader = lblob.getCharacterStream(); 
	         char carr[] = new char[100]; 
	         int i = 0; 
	         // read returns the count actually filled, so only carr[0..i) is printed and leftover
	         // characters from a longer earlier chunk are never shown.
	         while ((i = reader.read(carr)) != -1) 
	         { 
                 for(int r=0;r < i;r++)
                 {
    			  System.out.print(carr[r]);
				}
			    System.out.println();
	         } 
	         reader.close(); 
	      } 
	      catch (Exception e) 
	      { 
	         e.printStackTrace(); 
	      } 
	  
	}

	  /**
	   * Assembles the complete block and stores it with setSQL, returning the bind values produced
	   * by addPredicates, or null when noPredicates is true. Both index-position holders are
	   * recreated on each call so positions from an earlier generation are not reused.
	   */
	  Vector generateSQL(BIStorageManagerID objid,
						  boolean copyTables,
						  boolean noPredicates,
						  boolean getReturnColumns,
						  Attributes matchAttributes,
						  BISearchControls ctls)
		 throws SQLException, BIInvalidAttributesException, BINamingException
	  {
	  	Vector bindValues = null;
		String [] attrbs2Return=ctls.getReturningAttributes();
		String SQLWithPredicates = null;
		int    GroupedIntoFids = 1;
		m_matchAttrbsPositions = new IndexPositions();
		m_attrbs2ReturnPositions = new IndexPositions();
		StringBuffer out = new StringBuffer();
		m_userSpecifiedPredicates = (noPredicates == true ?false:true);
		
		// Add the select flat columns 
		if(copyTables)
			addAllColumns(out);
		else
			addColumns(attrbs2Return,out,getReturnColumns);
		String sql = out.toString();

 		// With shortcut targets included, two where clauses are started: sql admits only visible
 		// rows, while SQLWithPredicates also admits type 200 rows lying directly in the top
 		// folder, so the shortcut branch of the top-folder loop can expand them. The
 		// user-predicate variant opens one more parenthesis to group the predicates.
 		if(isIncludeShortcutTarget())
		 {
	 		if(!m_userSpecifiedPredicates)
	 		{
				SQLWithPredicates = sql + " where ((object_type_id = 200 and folder_id = topfolderid) or (user_visible = 'Y')";
	 	  		sql += " where  (user_visible = 'Y' ";
	 		}
	 		else
			{
				SQLWithPredicates = sql + " where ((object_type_id = 200 and folder_id = topfolderid) or ((user_visible = 'Y')";
	 	  		sql			+= " where (user_visible = 'Y' ";
	 		}
		 	m_firstPredicateAdded = true;
		 }
		 else 
		 	SQLWithPredicates		 = sql; 
		 	
		StringBuffer preds      = new StringBuffer();
		String preds2static     = ""; // predicates specific to this statement
		
		// Collects the folder ids of matching objects below the current loop row i; the connect by
		// walks type 100 rows downward from i.object_id, so a match anywhere in the subtree
		// contributes its folder.
		String fidsquery = "select folder_id"
							+" bulk collect into fids from bism_objects t where ";

		if(!noPredicates)
		{
		 bindValues = addPredicates(matchAttributes,ctls.isCaseSensitive(),preds);
		 preds2static  = preds.toString(); 
		}

		// Closes the parenthesis opened for grouping in addTableNameAndRequiredKeywords or in the
		// shortcut where clause above.
		if((m_userSpecifiedPredicates == true) || (m_isShortCutsOn == true))
				appendSQL(" ) ");
		
 		// The variants differ only in their visibility and type filters; the shortcut variant
 		// excludes type 200 rows and limits the walk to rows of the same type as their parent.
 		if(m_includeUnnamedObjects == false && m_isShortCutsOn == false)
		{
		 // fids query
		 fidsquery += " ( user_visible = 'Y' " +  
				preds2static +
			    " and folder_id in (select object_id from bism_objects where object_type_id = 100 start with object_id = i.object_id connect by folder_id = prior object_id )); ";
		}
		else if(m_includeUnnamedObjects == true && m_isShortCutsOn == false)
		{
		 // fids query
		 fidsquery += " ( " +  
			preds2static +
			" and folder_id in (select object_id from bism_objects where object_type_id = 100 start with object_id = i.object_id connect by folder_id = prior object_id )); ";
		}
		else if(m_includeUnnamedObjects == false && m_isShortCutsOn == true)
		{	
		 // shortcut query
 		 fidsquery += " ( user_visible = 'Y' and object_type_id != 200 " +  preds2static + " and folder_id in (select object_id from bism_objects where object_type_id = 100 start with object_id = i.object_id connect by folder_id = prior object_id and object_type_id = prior object_type_id ); ";
		}

		String loopSQL = null;
		String setLoopSQL = null;
		// popStmt inserts with user_visible 'N' and reads the privilege from the cursor row; it
		// serves both the top-folder rows and the accepted child rows.
		String popStmt = createPlsqlBismObjTypePopulateStmt(GroupedIntoFids == 1?true:false,"N",false);
		createPlsqlBismObjTypePopulateStmt(GroupedIntoFids == 1?true:false, "Y", m_includeUnnamedObjects);

		if(!noPredicates)
		{
		  SQLWithPredicates += preds2static;
		}

 		// loopSQL selects the type 100 rows directly in the top folder; in the unnamed-objects
 		// mode the condition has no leading and, since no visibility predicate precedes it in that
 		// mode.
 		if(getIncludeUnnamedObjects())
		{
			loopSQL = sql + " object_type_id = 100 " +  
				" and folder_id = topfolderid )"; 
		}
		else if(isIncludeShortcutTarget())
		{
			loopSQL = sql + " and object_type_id = 100 " +
				"and folder_id = topfolderid " +
				")"; 
		}
		else
		{
			loopSQL = sql + " and object_type_id = 100 " +
				"and folder_id = topfolderid " +			
				")  ";
		}
		// setLoopSQL restricts the predicated query to objects directly in the top folder;
		// insertSQLForTopFolderSearch closes its remaining parentheses.
		setLoopSQL = SQLWithPredicates + " and folder_id = topfolderid ";

		String priv = "";
		if(m_priv == true)
			priv = "priv_var BISM_PERMISSIONS.PRIVILEGE%TYPE; \n";

		StringBuffer sb = new StringBuffer(5*1024);
		sb.append(m_preSql);				 
        if(m_extensibleAttributesExists)
           sb.append("v_xmlbuffer sys.xmltype; ");
		sb.append("shortcutobjid BISM_OBJECTS.OBJECT_ID%type; \n");
		sb.append(priv);
		// Declares one variable per extensible column, named after its alias with a _var suffix,
		// as the select-into target used by insertSearchDependentsSQL and getShortCutSearchSQL1.
		// The loop stops at the first null slot in m_columns.
		for(int i = 0 ; (m_extensibleAttributesExists && (m_columns != null)&&(i < m_columns.length) && (m_columns[i] != null)) ; i++ )
		{
			if(m_columns[i].getExtensibleAttributeType() != 0)
				sb.append(m_columns[i].getColumnAlias()+"_var bism_objects.extensible_attributes%type; \n");
		}
		sb.append("begin \n");
		// get the bind variables and assign the sequence to a variable so that
		// the user can use the same for fetching the rows.
		// Bind the top folder id
		sb.append("topfolderid := ? ; \n");
		// Bind the myid
		sb.append("myid := ?; \n");
		// Each search draws a fresh sequence value, so separate searches keep their bism_temp rows
		// apart; the value is returned through the final out bind.
		sb.append("select BISM_SEARCH_SEQ.nextval into seqid from dual; \n");
		
		//Check if the topfolder has list access.
		sb.append("ret := bism_access_control.check_list_access(topfolderid,myid); \n");
		// Without list access on the top folder, nothing is inserted, but seqid is still returned.
		sb.append("if ret = 'y' then \n");
		
		StringBuffer sqlbuf = new StringBuffer(256);
        insertSQLForTopFolderSearch(sqlbuf,setLoopSQL,popStmt);
		sb.append(sqlbuf.toString());
		
		
		sb.append("for i in ("+loopSQL+") loop \n");
		sb.append("begin \n");
		sb.append(fidsquery+"\n");
		sb.append(" ret := 'n'; \n");
		// Child i is inserted as soon as check_access_super_tree returns 'y' for one collected
		// folder, and the goto ends the scan early. An empty fids inserts nothing, and because ret
		// was reset to 'n', a result from an earlier child cannot carry over.
		sb.append("if fids.count <> 0 then \n");
		sb.append("for j in 1..fids.count loop \n");
		sb.append("ret := bism_core.check_access_super_tree(fids(j),i.object_id,myid); \n");
		sb.append("if ret = 'y' then \n");
		sb.append("goto add_this_object; \n");
		sb.append("end if; \n");
		sb.append("end loop; \n");
		sb.append("<<add_this_object>> \n");
		sb.append("if ret = 'y' then \n");
		if(m_extensibleAttributesExists)
		{
			// Do nothing for now.
		}
		// Bits 256 and 512 of the returned-attribute pattern request the creator and last-modifier
		// names, looked up in bism_subjects by the row's subject ids; the populate statement then
		// inserts createdsubname and modifiedsubname.
		if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,256))
		{
			sb.append("select subject_name into createdsubname from bism_subjects where subject_id = i.created_by; \n");
		}
		
		if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,512))
		{
			sb.append("select subject_name into modifiedsubname from bism_subjects where subject_id = i.last_modified_by; \n");
		}

		//append the sql that constructs the xml.
        StringBuffer xml = null;
		// Builds one sys_xmlagg(xmlconcat(...)) over an xmlelement per extensible column; k
		// records that an element was written, so each later one is preceded by a comma. Example:
		// aliases A and B yield xmlelement(... i.A) , xmlelement(... i.B).
		if(m_extensibleAttributesExists)
		{
	    	xml = new StringBuffer(256);
	    	int k=0;
	    	xml.append("\nv_xmlbuffer := null; \n select sys_xmlagg(xmlconcat(");
		    for(int i  = 0 ;(m_columns != null) && i < m_columns.length ; i++)
		  	{
		  		Column col = m_columns[i];
		  		if((col != null) && (col.getExtensibleAttributeType() != 0))
		  		{
		  			String alias = col.getColumnAlias();
					if(k == 1)
						xml.append(", xmlelement (\"USERXMLFRAGMENT\", i."+col.getColumnAlias()+") ");
					else
					{
						k=1;
						xml.append("xmlelement (\"USERXMLFRAGMENT\", i."+col.getColumnAlias()+") ");
					}
	
		  		}
		  	}
		  	xml.append(")) into v_xmlbuffer from dual;\n");
		}      

		if(xml != null) sb.append(xml);
		// Populate the temp table with the matched object.
		sb.append(popStmt);
		sb.append("end if; \n"); // end of the access check.
		
		sb.append("end if; \n"); // end of the fid check.
		// Catching no_data_found inside the per-child block makes a failed select into, such as a
		// missing subject name, skip only that child instead of aborting the search.
		sb.append("exception \n");
		sb.append("when no_data_found then \n"); // exception when no data found
		sb.append("null; \n");
		sb.append("end; \n");

		// The shortcut search runs inside the same loop, once per type 100 child, after that
		// child's own check.
		if(isIncludeShortcutTarget())
		{
			sb.append(getShortCutSearchSQL2());	
		}

		sb.append("end loop; \n");
		sb.append("end if; \n"); // end if of top folder check if
		sb.append(" ? := seqid ; \n"); // return the sequence number
		
		sb.append("end; ");

		setSQL(sb.toString());
		return bindValues;
	}
	
	/**
	 * Emits a nested block that loops over objects directly in the top folder and inserts each
	 * one. Without special modes every row goes through popStmt. With unnamed objects, hidden rows
	 * are replaced by a visible container found by insertSearchDependentsSQL; with shortcut
	 * targets, type 200 rows are replaced by the objects they contain via getShortCutSearchSQL1.
	 * The extra closing parenthesis after loopSQL balances the grouping left open in setLoopSQL.
	 */
	final void insertSQLForTopFolderSearch(StringBuffer sb,String loopSQL,String popStmt)
	{
		sb.append("begin \n");
		sb.append("for i in (").append(loopSQL).append(")) loop \n");

		if(m_extensibleAttributesExists)
		{
			// Do nothing for now.
		}
		
		if(getIncludeUnnamedObjects())
		{
			sb.append("if i.user_visible = 'Y' then \n");
		}
		else if(isIncludeShortcutTarget())
		{
			sb.append("if i.object_type_id <> 200 then \n");
		}
		
		//append the call to the PLSQL block.
		insertPLSQLBlock(sb,popStmt,false /*useGenerated*/);
			
		if(getIncludeUnnamedObjects())
		{
				sb.append("elsif i.user_visible = 'N' then \n");
				insertSearchDependentsSQL(sb);
				
				insertPLSQLBlock(sb,popStmt,true /*useGenerated*/);
				sb.append("end if; ");
		}
		else if(isIncludeShortcutTarget())
		{
				sb.append("elsif i.object_type_id = 200 then \n");
				sb.append("shortcutobjid := i.object_id; \n");
				sb.append(getShortCutSearchSQL1());
				
				String popStmt1 = createPlsqlBismObjTypePopulateStmt(true, true, "Y",false);
				insertPLSQLBlock(sb,popStmt1,false /*useGenerated*/);
				sb.append("end if; ");				
		}
				
		// outer_loop is the target of the goto in getShortCutSearchSQL1's handler, so a shortcut
		// with no matching contained object moves on to the next row instead of ending the loop.
		sb.append("<<outer_loop>>null;\n");		
		sb.append("end loop; \n"); // end for loop
		sb.append("exception \n");
		sb.append("when no_data_found then \n"); // exception when no data found
		sb.append("null; \n");
		sb.append("end ; \n");// end exception
	}
	
	
	
    /**
     * Appends the optional subject-name lookups and XML aggregation for the current row, then the
     * insert. That insert is the caller's popStmt, or, when useGenerated is true, one built from
     * the select-into variables (group 0) that reads the privilege from priv_var.
     */
    final void insertPLSQLBlock(StringBuffer sb,String popStmt,boolean useGenerated)
	{
		if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,256))
		{
			sb.append("select subject_name into createdsubname from bism_subjects where subject_id = i.created_by; \n");
		}
		
		if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,512))
		{
			sb.append("select subject_name into modifiedsubname from bism_subjects where subject_id = i.last_modified_by; \n");
		}

	//append the sql that constructs the xml.
		StringBuffer xml = null;
		if(m_extensibleAttributesExists)
		{
    		xml = new StringBuffer(256);
    		if(useGenerated == false)
    		{
    			int k =0 ;
    		    xml.append("\nv_xmlbuffer := null;\n select sys_xmlagg(xmlconcat(");
    		    for(int i  = 0 ;(m_columns != null) && i < m_columns.length ; i++)
    		  	{
    		  		Column col = m_columns[i];
    		  		if((col != null) && (col.getExtensibleAttributeType() != 0))
    		  		{
    		  			String alias = col.getColumnAlias();
    					if(k == 1)
    						xml.append(", xmlelement (\"USERXMLFRAGMENT\", i."+col.getColumnAlias()+") ");
    					else
    					{
    						k=1;
    						xml.append("xmlelement (\"USERXMLFRAGMENT\", i."+col.getColumnAlias()+") ");
    					}
    		
    		  		}	
    		  	}
    		  	xml.append(")) into v_xmlbuffer from dual;\n");
    		}
    		else
    		{
    			int k =0 ;
    		    xml.append("\nv_xmlbuffer := null;\n select sys_xmlagg(xmlconcat(");
    		    for(int i  = 0 ;(m_columns != null) && i < m_columns.length ; i++)
    		  	{
    		  		Column col = m_columns[i];
    		  		if((col != null) && (col.getExtensibleAttributeType() != 0))
    		  		{
    		  			String alias = col.getColumnAlias();
    					if(k == 1)
    						xml.append(", xmlelement (\"USERXMLFRAGMENT\", i."+col.getColumnAlias()+") ");
    					else
    					{
    						k=1;
    						xml.append("xmlelement (\"USERXMLFRAGMENT\", i."+col.getColumnAlias()+") ");
    					}
    		
    		  		}	
    		  	}
    		  	xml.append(")) into v_xmlbuffer from dual;\n");
		
    		}
		    sb.append(xml);
		}      	
		
		String popTempTab = null;
		if(useGenerated == true)
		{
			popTempTab = createPlsqlBismObjTypePopulateStmt(true, "N", 0,true);
			sb.append(popTempTab).append("\n");
				
		}
		else
	 	{
			sb.append(popStmt).append("\n");
		}
	}
	
	/**
	 * Emits a select into for a hidden row i. It walks bism_aggregates upward from i through its
	 * containers, keeps visible ones, and takes a single container with rownum = 1, then reads
	 * that container's columns and privilege into the declared variables. Columns whose table id
	 * is -1 are left out of both the select list and the into list, which keeps the two aligned.
	 */
	void insertSearchDependentsSQL(StringBuffer out)
	{
		out.append("select /*+ index(t) */ ");

		Column[] columns = m_columns;
		int addcomma = 0;
		for(int i=0 ; ((columns != null) && (i  < columns.length) && 
				(columns[i] != null)) ;i ++)
		{
			if(columns[i].getColumnIdInTable() == -1)
				continue;

			if(addcomma == 0)
			{
			 if(columns[i].getExtensibleAttributeType() == 0 )
				out.append("t." +columns[i].getColumnName());
			 else
			 				out.append(columns[i].getColumnName());
			}
			else 
			{
			 if(columns[i].getExtensibleAttributeType() == 0 )
				out.append(" , ").append("t." + columns[i].getColumnName());
			 else
				out.append(" , ").append(columns[i].getColumnName());
	  		     		
			}
			addcomma = 1;
		} 
	
		if(m_priv == true )
		{
			out.append(" , ").append(" bism_core.get_privilege(t.object_id, myid) ");
		}
	
		// Add the var to select into 
		int intoclauseadded  = 0;
		String toadd 		 = null;
		for(int i=0 ;((m_columns != null) && (i < m_columns.length)&& 
				(m_columns[i] != null)) ;i ++)       
		{
			int colidsql = columns[i].getColumnIdInSqlStmt();
			int colid	 = columns[i].getColumnIdInTable(); // for extensible colid is -1
			if(colid == -1)
				continue;
			// Schema columns take their variable name from the first entry of the select-one-level
			// variable table; extensible ones use the alias-based variable declared in
			// generateSQL.
			if(m_columns[i].getExtensibleAttributeType() == 0)
				toadd = SchemaDefinition.m_selectOneLevelSearchVariables[colid][0];
			else
			{
				String alias = m_columns[i].getColumnAlias();
				toadd = alias+"_var ";
			}

			if(intoclauseadded == 0)	
		  		out.append(" into ").append(toadd);
			else
		  		out.append(", ").append(toadd);
		 	
		 	intoclauseadded = 1;
		}
		if(m_priv  == true)
		out.append(",").append(" priv_var ");


		out.append(" from bism_objects t, (");
		
		out.append("select object_id, min(curr_level) from ( " );
		out.append("with anon_table as (");
	 	out.append("select /*+ index(bism_aggregates) */ container_id as container_id , level as curr_level ");
		out.append("from bism_aggregates start with containee_id=i.object_id connect by prior "); 
		out.append("container_id =  containee_id ) ");
		out.append("select t1.object_type_id, t1.object_name, t1.object_id,t2.curr_level ");
		out.append("from bism_objects t1, anon_table t2 where t1.object_id = t2.container_id "); 
		out.append("and t1.user_visible = 'Y' ) ");
		out.append("where rownum = 1 group by object_id ");
		out.append(") tbl2 where t.object_id = tbl2.object_id; ");		
	}
	
	
	/**
	 * Builds the insert into bism_temp: seqid, then one value per schema slot in
	 * m_selectOneLevelSearchVariables order, then the user_visible flag and the privilege.
	 * Unrequested slots get null, so the value count stays fixed whatever is returned. Example
	 * with three slots and only slot 0 requested: insert into bism_temp values (seqid,
	 * X,null,null, 'N',null); where X is slot 0's second entry.
	 */
	String createPlsqlBismObjTypePopulateStmt(boolean isGrouped,String user_vis,boolean usePrivFromVar)
	{
		StringBuffer populateBism_temp = new StringBuffer(512);
		populateBism_temp.append("insert into bism_temp values (seqid, ");
		for(int i=0 ; i < SchemaDefinition.m_selectOneLevelSearchVariables.length ; i++)
		{
			if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,SchemaDefinition.m_bitSet[i]))
			{
				// Slots 8, 9 and 21 come from block variables filled by the subject lookups and
				// the XML aggregation, not from the variable table.
				if(i == 8)
				{	
					populateBism_temp.append(" createdsubname ");
				}
				else if(i == 9)
				{
					populateBism_temp.append(" modifiedsubname ");
				}
				else if(i == 21)
				{
					populateBism_temp.append("v_xmlbuffer.getClobVal()");
				}
				else
				{
	 			  populateBism_temp.append(SchemaDefinition.m_selectOneLevelSearchVariables[i][1]);
				}	  
			}
	 		else populateBism_temp.append("null");
	 		
	 		if(i != (SchemaDefinition.m_selectOneLevelSearchVariables.length -1 ))
	 			populateBism_temp.append(",");
	 	}
	 	populateBism_temp.append(", '").append(user_vis).append("'");
	 	// priv_var holds the privilege after a select into; i.privilege reads the column added by
	 	// addPrivilegeColumn from the cursor row.
	 	if(m_priv == true)
		{
		 if(usePrivFromVar == true)
			 populateBism_temp.append(",").append("priv_var");
		 else 
			 populateBism_temp.append(",").append("i.privilege");
		}
		else
		 populateBism_temp.append(",").append("null");
	 
	 populateBism_temp.append(");");

	 return populateBism_temp.toString();
	 }
	
	/**
	 * Same layout, but ordinary slots take their expression from entry group of the variable
	 * table; insertPLSQLBlock passes 0 to insert from the select-into variables.
	 */
	String createPlsqlBismObjTypePopulateStmt(boolean isGrouped,String user_vis,int group,boolean usePrivFromVar)
	{
		
		StringBuffer populateBism_temp = new StringBuffer(512);
		populateBism_temp.append("insert into bism_temp values (seqid, ");
		for(int i=0 ; i < SchemaDefinition.m_selectOneLevelSearchVariables.length ; i++)
		{
			if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,SchemaDefinition.m_bitSet[i]))
			{
				if(i == 8)
				{	
					populateBism_temp.append(" createdsubname ");
				}
				else if(i == 9)
				{
					populateBism_temp.append(" modifiedsubname ");
				}
				else if(i == 21)
				{
					populateBism_temp.append("v_xmlbuffer.getClobVal()");
				}
				else
				{
	 			  populateBism_temp.append(SchemaDefinition.m_selectOneLevelSearchVariables[i][group]);
				}	  
			}
	 		else populateBism_temp.append("null");
	 		
	 		if(i != (SchemaDefinition.m_selectOneLevelSearchVariables.length -1 ))
	 			populateBism_temp.append(",");
	 	}

	 	populateBism_temp.append(", '").append(user_vis).append("'");
	 	if(m_priv == true)
		{
		 if(usePrivFromVar == true)
			 populateBism_temp.append(",").append("priv_var");
		 else 
			 populateBism_temp.append(",").append("i.privilege");
		}
		else
		 populateBism_temp.append(",").append("null");
	 
	 populateBism_temp.append(");");

	 return populateBism_temp.toString();

	 	
	}
	
	
	/**
	 * Variant for shortcut rows: slots 5 and 10 take object_id and object_name from the shortcut
	 * row i itself, while the other slots use the variables filled by getShortCutSearchSQL1, which
	 * leaves those two columns out of its select.
	 */
	String createPlsqlBismObjTypePopulateStmt(boolean isGrouped,boolean isShortcutTarget,String user_vis,boolean usePrivFromVar)
	{
		 StringBuffer populateBism_temp = new StringBuffer(512);
		 populateBism_temp.append("insert into bism_temp values (seqid, ");
		 for(int i=0 ; i < SchemaDefinition.m_selectOneLevelSearchVariables.length ; i++)
		 {
		  if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,SchemaDefinition.m_bitSet[i]))
		  {
	 		 if(i == 5)
	 			populateBism_temp.append(" i.object_id ");
	 		 else if(i == 10)
		 		populateBism_temp.append(" i.object_name ");
			else if(i == 8)
			{	
				populateBism_temp.append(" createdsubname ");
			}
			else if(i == 9)
			{
				populateBism_temp.append(" modifiedsubname ");
			}
			else if(i == 21)
			{
				populateBism_temp.append("v_xmlbuffer.getClobVal()");
			}
			else
			{
	 			  populateBism_temp.append(SchemaDefinition.m_selectOneLevelSearchVariables[i][0]);
			}
		  }
	 	  else populateBism_temp.append("null");
	 	  if(i != (SchemaDefinition.m_selectOneLevelSearchVariables.length -1 ))
	 		populateBism_temp.append(",");
	 	 }

		 populateBism_temp.append(", '").append(user_vis).append("'");

		 if(m_priv == true)
		 {
		  if(usePrivFromVar == true)
			 populateBism_temp.append(",").append("priv_var");
		  else
	  	 	populateBism_temp.append(",").append("i.privilege");
		 }
		 else
			populateBism_temp.append(",").append("null");
	 
		 populateBism_temp.append(");"); // end of the insert statement

		 return populateBism_temp.toString();

	 	
	}
    
	/**
	 * Selects, through bism_aggregates, the columns of the object contained in the shortcut held
	 * in shortcutobjid into the declared variables, applying the user predicates. Columns with
	 * table ids 5 and 10 are skipped because the insert takes them from the shortcut row. If
	 * nothing matches, the handler jumps to outer_loop and the shortcut is skipped.
	 */
	String getShortCutSearchSQL1()
	{
	  StringBuffer out = new StringBuffer();
	  out.append("begin select /*+ CURSOR_SHARING=SIMILAR */ ");
	  Column[] columns = m_columns;
		// Get the column lists
	  int addcomma = 0;
	  for(int i=0 ; ((columns != null) &&
		(i  < columns.length) && (columns[i] != null));i ++)
	  {
	    if((columns[i].getColumnIdInTable() == 5) ||
			(columns[i].getColumnIdInTable() == 10))
			continue;

	    if(addcomma == 0)
	    {
		 if(columns[i].getExtensibleAttributeType() == 0)
	  		out.append("t.").append(columns[i].getColumnName());
		 else				
	  		out.append(columns[i].getColumnName());
	  
	    }
	    else 
	    {
		 if(columns[i].getExtensibleAttributeType() == 0)
	  		out.append(" ,").append("t.").append(columns[i].getColumnName());
		 else				
	  			out.append(" ,").append(columns[i].getColumnName());
	  		     		

	    }
	    addcomma = 1;
	  } 
	
	  if(m_priv == true)
	   out.append(" , ").append(" bism_core.get_privilege(t.object_id, myid) ");
	
	  // Add the var to select into 
	  int intoclauseadded = 0;
	  String toadd;
	  for(int i=0 ;((m_columns != null) && (i < m_columns.length) &&
			(m_columns[i] != null)) ;i ++)
	  {
	   int colidsql = columns[i].getColumnIdInSqlStmt();
	   int colid = columns[i].getColumnIdInTable();
	   if(colid == 5 || colid == 10)
			continue;
	   
	   if(m_columns[i].getExtensibleAttributeType() == 0)
		 toadd = SchemaDefinition.m_subTreeSearchVariables[colid][0];
	   else
	   {
		 String alias = m_columns[i].getColumnAlias();
		 toadd = alias+"_var ";
	   }

	   if(intoclauseadded == 0)	
		 out.append(" into ").append(toadd);
	   else 
		 out.append(", ").append(toadd);
	   intoclauseadded = 1;
	  }
	  if(m_priv == true)
		out.append(",").append(" priv_var ");

	  out.append(" from bism_objects t,");
	  if(m_userSpecifiedPredicates)
	  {
		// A predicate on column id 10 must test the shortcut row rather than the contained object,
		// so a second alias tt of bism_objects is joined, and that predicate's t. prefixes are
		// rewritten to tt. below.
		int notifyPredicatesOutside = 0;
		for(int i = 0 ; (notifyPredicatesOutside == 0) && 
					(m_predicates != null) &&
				    (i < m_predicates.length) &&
					(m_predicates[i] != null); i++)
		{
		 if(m_predicates[i].m_colId == 10)
		 {
			notifyPredicatesOutside = 1;
		 }
		}
		if(notifyPredicatesOutside == 1)
	 	  out.append("bism_objects tt,");
	  }
	  out.append("bism_aggregates a where ");
	  out.append(" a.container_id = shortcutobjid  and t.object_id = a.containee_id ");
	 
	  for(int i=0 ;(m_predicates != null) &&
				   (i < m_predicates.length)
					&& (m_predicates[i] != null);i ++)
	  {
		if(m_predicates[i].m_colId == 10 )
		{
		 String predicateString = replaceString(m_predicates[i].getPredicateString(),"t.","tt.");
		 out.append(" and ").append("tt.object_id = shortcutobjid and ").append(predicateString);
		}
		else
	 	 out.append(" and ").append(m_predicates[i].getPredicateString());
	  }
	 
	  out.append("; exception when no_data_found then goto outer_loop; end; ");
	  return out.toString();
	 
	}

  /**
   * For child row i, bulk collects each object contained in a type 200 row lying in i's type 100
   * subtree, along with that shortcut's folder, applying the user predicates as
   * getShortCutSearchSQL1 does. Row i is then inserted with user_visible 'N' when
   * check_access_super_tree accepts any collected folder.
   */
  String getShortCutSearchSQL2() 
  {
	StringBuffer out = new StringBuffer();
	out.append("begin select /*+ CURSOR_SHARING=SIMILAR index(t) */  ");

	out.append("t.object_id, t2.folder_id bulk collect into oids_query2, fids_query2 ");
	out.append(" from bism_objects t , ");
	if(m_userSpecifiedPredicates)
	{
		int notifyPredicatesOutside = 0;
		for(int i = 0 ; (notifyPredicatesOutside == 0) && 
					(m_predicates != null) &&
				    (i < m_predicates.length) &&
					(m_predicates[i] != null); i++)
		{
		 if(m_predicates[i].m_colId == 10)
		 {
			notifyPredicatesOutside = 1;
		 }
		}
		if(notifyPredicatesOutside == 1)
	 	  out.append("bism_objects tt,");
	}
	
	out.append("bism_aggregates a, ");
	out.append("(select /*+ index (bism_Objects) */  object_id,folder_id from bism_objects where object_type_id = 200 and folder_id in (select object_id from bism_objects where object_type_id = 100 start with object_id = i.object_id connect by folder_id = prior object_id and OBJECT_TYPE_ID = PRIOR OBJECT_TYPE_ID )) t2 ");

	out.append(" where t.object_id = a.containee_id and ");
	out.append(" a.container_id = t2.object_id ");

	  for(int i=0 ;(m_predicates != null) &&
				   (i < m_predicates.length)
					&& (m_predicates[i] != null);i ++)
	  {
		if(m_predicates[i].m_colId == 10 )
		{
		 String predicateString = replaceString(m_predicates[i].getPredicateString(),"t.","tt.");
		 out.append(" and ").append("tt.object_id = t2.object_id and ").append(predicateString);
		}
		else
	 	 out.append(" and ").append(m_predicates[i].getPredicateString());
	  }
	 out.append("; \n");
	 String populateStmt = createPlsqlBismObjTypePopulateStmt(true,
															 "N" /*not user visible*/,false);
		// Both ifs close together further down, so the insert runs only when something was
		// collected and some folder passed the access check.
		out.append("if fids_query2.count <> 0 then \n");
		out.append("for j in 1..fids_query2.count loop \n");
		out.append("ret := 'y'; \n ret := bism_core.check_access_super_tree(fids_query2(j),i.object_id,myid); \n");
		out.append("if ret = 'y' then \n");
		out.append("goto add_this_object2; \n");
		out.append("end if; \n");
		out.append("end loop; \n");
		out.append("<<add_this_object2>> \n");

		out.append("if ret = 'y' then \n");

		if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,256))
		{
			out.append("select subject_name into createdsubname from bism_subjects where subject_id = i.created_by; \n");
		}
		
		if(m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,512))
		{
			out.append("select subject_name into modifiedsubname from bism_subjects where subject_id = i.last_modified_by; \n");
		}

		//append the sql that constructs the xml.
		if(m_extensibleAttributesExists)
		{
			out.append("v_xmlbuffer := null; \n");
			for(int i  = 0 ;(m_columns != null) && i < m_columns.length ; i++)
			{
				Column col = m_columns[i];
				if((col != null) && (col.getExtensibleAttributeType() != 0))
				{
				 String alias = col.getColumnAlias();
				 out.append("if i." + col.getColumnAlias() + " is not null then\n");
				 out.append("select xmlconcat(v_xmlbuffer,xmlelement(\"USERXMLFRAGMENT\", i.").append(col.getColumnAlias()).append(" )) into v_xmlbuffer from dual;\n");
				 out.append("end if;\n");
				}
		    }		    
		} 
		
		out.append(populateStmt).append("\n");
		out.append("end if; \n").append("end if; \n");
		out.append("exception when no_data_found then \n null; \n");
		// no_data_found is swallowed so an empty shortcut result does not abort the surrounding
		// child loop.
		out.append("end ;\n <<outer_loop2>> \n null;");
  		return out.toString();
  
  }	 	
}
