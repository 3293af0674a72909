/*
 * Reads and writes the standard columns and the XML extensible attributes of a stored BI object
 * over JDBC. getAttributes either runs the session's shared function call, which returns a REF
 * cursor holding every attribute, or, when names are given, has GetAttrsStatement build and run a
 * SELECT. modifyAttributes checks the ModificationItems and collects declarations, bind-variable
 * assignments, update calls and bound XML strings into parallel vectors.
 * appendExtensibleAttributes adds one generated SQL string per application attribute, and the
 * whole set is joined into one anonymous PL/SQL block that reports a numeric status. The quoted
 * XPath prefixes built in the constructor from the application name are shared by every
 * XML-building helper.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.BIUserNotFoundException;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.dss.util.persistence.AttributeValue;
import oracle.dss.util.xml.BaseNode;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;

/**
 * Reads and modifies the attributes of BI Objects in the BI store through JDBC.<p>
 */
public class JdbcAttributesHelper {
	/**
	 * Supplies the connection, the current user, the common utility and the shared get-attributes
	 * statement; set to null by close().
	 */
	private JdbcSessionVariables m_jdbcSessionVariables = null;
	/**
	 * When true, each public method traces its entry and exit through m_jdbcCommonUtil.
	 */
	private boolean TRACE = false;
	/**
	 * Shared statement taken from the session. Parameter 1 is the returned cursor, 2 the parent id
	 * bytes, 3 the object name and 4 the user id bytes; it is reused across calls, so its
	 * parameters are cleared before and after each use.
	 */
	private CallableStatement m_getAttrStmt = null;
	private JdbcCommonUtil m_jdbcCommonUtil = null;
	private SQLBuilder m_sqlBuilder = null;
	/**
	 * Placeholder stored as the value in allAttrInList, where only the presence of a key matters.
	 */
	private Object  m_dummyObject = new Object();
	private TypeHandlerManager m_thm = null;
	/**
	 * Application name taken from the extensible attributes helper; when it is null, the text
	 * "null" is written into every XPath and App element instead.
	 */
	private String  m_appName = null;
	/**
	 * Ready-made SQL string literal, single quotes included, that selects this application's App
	 * element; it is pasted directly into UPDATEXML calls.
	 */
	private String m_appXPath = null;
	/**
	 * Same as m_appXPath with /Attr appended, so extract() returns only this application's
	 * attribute elements.
	 */
	private String m_xPathToCurrAppAttrb = null;
	
	/**
	 * m_extAttrHelper supplies the application name; m_getExtAttrHelper is built from that name
	 * and handed to GetAttrsStatement for reads.
	 */
	private ExtensibleAttributesHelper m_extAttrHelper = null;	
	private ExtensibleAttributesHelper m_getExtAttrHelper = null;

	
	/**
	 * The session must already hold its common utility, and the get-attributes statement is
	 * created here, before any call to getAttributes. extAttrHelper must not be null, because its
	 * application name is read at once.
	 */
	public JdbcAttributesHelper(JdbcSessionVariables sessionVariables, SQLBuilder sqlBuilder, TypeHandlerManager thm, boolean TRACE, ExtensibleAttributesHelper extAttrHelper){
		m_jdbcSessionVariables = sessionVariables;
		this.TRACE = TRACE;
		m_sqlBuilder = sqlBuilder;
		m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
		m_jdbcSessionVariables.createGetAttrStatement();
		m_getAttrStmt = m_jdbcSessionVariables.getGetAttrStatement();
		m_thm = thm;
		m_extAttrHelper = extAttrHelper;		
		m_appName = m_extAttrHelper.getAppName();
		m_getExtAttrHelper = new GetAttributesExtAttrHelper(m_appName);

		// Example: application Sales gives '/BiExtAttrs/AppAttrs/App[@name = "Sales"]',
		// surrounding single quotes included, so it can be appended to SQL as a literal.
		if ( m_appName == null )
			m_appXPath = "'/BiExtAttrs/AppAttrs/App[@name = " + "\"null\"" + "]'" ;
		else
			m_appXPath = "'/BiExtAttrs/AppAttrs/App[@name = " + "\"" + m_appName + "\"" + "]'" ;
		
		// Example: application Sales gives '/BiExtAttrs/AppAttrs/App[@name = "Sales"]/Attr', which
		// matches each Attr child of that App.
		if ( m_appName == null )
			m_xPathToCurrAppAttrb = "'/BiExtAttrs/AppAttrs/App[@name = " + "\"null\"" + "]/Attr'" ;
		else
			m_xPathToCurrAppAttrb = "'/BiExtAttrs/AppAttrs/App[@name = " + "\"" + m_appName + "\"" + "]/Attr'" ;
	}

	/**
	 * Retrieves the attributes associated with the specified BI Object in the BI store.
	 *		 
	 * @param parentId              Reference to the BI Object's parent
	 * @param objectName            BI Object name
	 * @param attributeNames        names of the attributes to retrieve
	 * @return An Attributes instance corresponding to the BI object in the BI store.
	 * @exception BINamingException If an unexpected or unknown problem occurs
	 * @exception BINoPermissionException If the user does not have permission to retrieve the attributes
	 * @exception BINameNotFoundException If the specified BI Object cannot be found in the BI store
	 * 	 	
	 */
    public final Attributes	getAttributes(BIStorageManagerID parentId,String	objectName,
			String[]	attributeNames) throws BINamingException, BINoPermissionException,
			BINameNotFoundException {
		/*
		 * 	If attributeNames is null, then a PL/SQL call is made which gets back
		 * 	the attributes for the given object in the form of a REF cursor.  The 
		 * 	cursor is converted to Java using methods of the JdbcCommonUtil Class.
		 *
		 * 	If there are entries in the attributeNames array, then the GetAttrsStatement
		 * 	helper class builds a SELECT statement to get these items.
		 */
		OracleResultSet GetAttributesCursor = null;
		if ( TRACE )
			m_jdbcCommonUtil.trace(null, "Entered", "getAttributes()");
		
		// An empty name array returns an empty BasicAttributes with no database call, whereas a
		// null array means all attributes are wanted.
		if ( attributeNames != null && attributeNames.length == 0 )
			return new BasicAttributes(); 
		
		try {
			Attributes atts = null;			
			if ( attributeNames == null )
			{	   
				 // The statement is shared, so bindings left by an earlier call are cleared before
				 // new ones are set.
				 m_getAttrStmt.clearParameters();
		
				// register the return of the function
				m_getAttrStmt.registerOutParameter(1, OracleTypes.CURSOR);
		
				// setup the IN variables
				m_getAttrStmt.setBytes(2, parentId.toByteArray());
				m_getAttrStmt.setString(3, objectName);
				m_getAttrStmt.setBytes(4, m_jdbcSessionVariables.getUser().toByteArray());
					 
				if ( TRACE )
						m_jdbcCommonUtil.trace(null, "Executing query", "getAttributes()");   
			    
				m_getAttrStmt.execute();  	
				// The function result comes back as the cursor out parameter. Only its first row
				// is converted; when there is no row, atts stays null and null is returned.
				GetAttributesCursor = (OracleResultSet)m_getAttrStmt.getObject(1);  
				if ( GetAttributesCursor != null && GetAttributesCursor.next() )
				    atts = m_jdbcCommonUtil.retrieveAttributes(GetAttributesCursor, true, false);
				GetAttributesCursor.close();
				m_getAttrStmt.clearParameters();
			}
			else
			{
				if (attributeNames.length > 0)
				{
					// Scans for a "privilege" entry, skipping null names and stopping at the first
					// match, so GetAttrsStatement knows whether privileges were requested.
					boolean priv_flag = false;
					for (int i = 0; i < attributeNames.length; i++)
					{
						if (attributeNames[i] != null)
						{
						   if ( attributeNames[i].equals("privilege") )
						   {
							   priv_flag = true;
							   break;
						   }
						}
					}

					// A new statement object is built for each call and released once its
					// attributes have been read.
					GetAttrsStatement statement = new GetAttrsStatement(m_jdbcSessionVariables, m_thm, m_getExtAttrHelper);
					statement.addColumns(attributeNames, priv_flag);
					statement.setBindVariables(parentId, objectName, m_jdbcSessionVariables.getUser().toByteArray());
					statement.execute(null);
					atts = statement.getAttributes();
					statement.release();                    
				}
			}
			
			return atts;
		} catch (SQLException e) {
			// The null return is reached only if throwException returns without throwing.
			JdbcAdapterExceptionHandler.throwException(e);
			return null;
		}
		finally{
		 // The cleanup clears the shared statement's parameters and closes the cursor on every
		 // exit. An SQLException raised here is converted to BINamingException and replaces any
		 // exception thrown by the try body.
		 try {
		 	if ( TRACE )
	 			m_jdbcCommonUtil.trace(null, "Exiting", "getAttributes()");
			m_getAttrStmt.clearParameters();
			if ( GetAttributesCursor != null )
				GetAttributesCursor.close(); 
		} catch (SQLException e) {
		 	throw JdbcAdapterExceptionHandler.getBINamingException(e, null);
		}
		}

	 }

	/**
	 * Modifies the attributes associated with the specified BI Object in the BI store.<p>
	 *		 
	 * @param parentId              Reference to the BI Object's parent
	 * @param objectName            BI Object name
	 * @param items        	        The modifications to make to the attributes.
	 * @exception BINamingException If an unexpected or unknown problem occurs.
	 * @exception BINoPermissionException If the user does not have permission to modify attributes.
	 * @exception BINameNotFoundException If the BI Object specified cannot be found in the BI store.
	 * @exception BINameAlreadyBoundException If the user tries to rename a BI Object to a name which is already in use.
	 * @exception BIInvalidAttributesException If some of the attributes or attribute values are invalid.
	 * @exception BIUserNotFoundException If attempt to bind a subject that does not exist in the repository
	 */
    public final void  modifyAttributes(BIStorageManagerID	parentId, 
			String      objectName, 
           	ModificationItem []	items)  
           	throws BINameAlreadyBoundException, BINameNotFoundException,
			BINoPermissionException,BINamingException, BIInvalidAttributesException,
			BIUserNotFoundException {
		
		// Prepared on each call from the generated block text and closed in the inner finally.
		OracleCallableStatement modifyAttrsStmt = null;
		// Timestamps bound at positions 4 (created), 5 (modified) and 6 (last accessed); each
		// stays null and is bound as SQL null unless its attribute is in items.
		Timestamp tdm = null, tdla = null, tdc=null; 
		int      seqno = 0, version = 0, otid = 0;
		int 	 otflag = 0, tdmseq = 0;
		// bindVariablePos starts at 7 and rises by one for each timestamp attribute seen; its
		// final value seeds seqnumHolder.
		int      bindVariablePos = 7, beginTdcPos=0, endTdcPos=0, beginTdmPos=0, endTdmPos=0;
		int		 beginTdlaPos=0, endTdlaPos=0;
		String	 lastModifiedBy = null, createdBy = null;
		// Extensible items are held back, in order, for appendExtensibleAttributes after all
		// standard items are handled.
		Vector applicationAttributes = new Vector();
		// Stays false unless some item yields a real change; if it is still false at the end, no
		// statement is prepared or run.
		boolean modifiedAttributesFlag = false;
			
		
		try{
			
		if ( TRACE )
	   			m_jdbcCommonUtil.trace(null, "Entered", "modifyAttributes()");
			
		// A null items array is an error, while an empty array returns with no work done.
		if (items == null)
		   throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_MOD_ITEMS_CANT_BE_NULL", null); 

		// if the array is empty don't do anything			
		if ( items != null && items.length == 0 )
		   return;
			   			   
		// contains all current attributes about this BO that are going to be modified
		Hashtable allAttrInList = new Hashtable();
		int seqnum = 0;
		
		// Build an anonymous plsql block to execute		
		Vector declare_list = new Vector(3);
		// The block is assembled from four vectors: declare_list for the declare section,
		// bindvar_list for assignments from ? placeholders, update_list for the update calls, and
		// ui_xml for the strings bound to the v_xmlattrsN placeholders. bindvar_list and ui_xml
		// must stay in the same order, because ui_xml values are bound to consecutive positions.
		declare_list.addElement(m_sqlBuilder.getModifyAttrsStdDecl());
		
		Vector update_list = new Vector(5);
			
		Vector bindvar_list =  new Vector(5);
		bindvar_list.addElement(m_sqlBuilder.getModifyAttrsStdBindVars());
		
		Vector ui_xml = new Vector(5);// the SQL for the extensible attributes
		
		StringBuffer xPathsUIStr = new StringBuffer(256) ;// contains UpdateXML statement for extensible attributes
		boolean extensibleAttributesFlag = false; //are there any extensible attributes in this UI?
		// Stops scanning as soon as one ApplicationAttribute is found.
		for ( int i = 0 ; extensibleAttributesFlag == false && items != null && i < items.length ; i++ )
		{
			if( items[i] != null)
			{
				Attribute attr = items[i].getAttribute();
				if( attr != null && attr instanceof ApplicationAttribute )
					extensibleAttributesFlag=true;//There is atleast one extensible attribute
			}
		}		
		
		// When any extensible attribute is present, two SQL strings are prepared. v_xmlattrs1 is a
		// block whose select into raises no_data_found when this application's App element is
		// missing. v_xmlattrs2 appends an empty App element for the application under AppAttrs.
		// The generated update call runs the first and, on no_data_found, the second, so the App
		// element exists before any per-attribute update.
		if(extensibleAttributesFlag == true )
		{
			xPathsUIStr.append( "declare b_var char(1); begin ");
			xPathsUIStr.append( "select '1' into b_var from bism_objects t where folder_id = :1 and user_visible = :2 and object_name = :3 and existsnode(");
			xPathsUIStr.append("t." + "extensible_attributes, ");
			xPathsUIStr.append ("'/BiExtAttrs/AppAttrs/App[@name=\"" + m_appName + "\"]') = 1 ;");
			xPathsUIStr.append( "end; ");			
			declare_list.addElement("v_xmlattrs1 varchar2(4000); " );
			ui_xml.addElement(xPathsUIStr.toString());			
			bindvar_list.addElement("v_xmlattrs1 := ?; ");	
			
			// With auto-commit on, the nested block also commits after creating the App element.
			if( m_jdbcCommonUtil.isAutoCommitOn() )
				update_list.addElement(new String("\nbegin bism_core.update_attribute(v_fid,v_objname, v_xmlattrs1, v_userid); exception when no_data_found then bism_core.update_attribute(v_fid,v_objname, v_xmlattrs2, v_userid); commit; end;")); 
			else
				update_list.addElement(new String("\nbegin bism_core.update_attribute(v_fid,v_objname, v_xmlattrs1, v_userid); exception when no_data_found then bism_core.update_attribute(v_fid,v_objname, v_xmlattrs2, v_userid); end;")); 
			// The :1, :2 and :3 inside these strings are plain text in a bound value, not
			// placeholders of the outer statement.
			xPathsUIStr = new StringBuffer(256) ;
			xPathsUIStr.append(
			"update bism_objects t set extensible_attributes= ");
			xPathsUIStr.append("updatexml(t." + "extensible_attributes" +	",'/BiExtAttrs/AppAttrs',");					   
			xPathsUIStr.append( "xmlelement(\"AppAttrs\",xmlconcat(");
			xPathsUIStr.append("extract(t.extensible_attributes,'/BiExtAttrs/AppAttrs/App'),");
			xPathsUIStr.append("xmltype('<App name=\"" + m_appName + "\" />')");
			xPathsUIStr.append( "))) ");
			xPathsUIStr.append( "where folder_id = :1 and user_visible = :2 and object_name = :3 ");
			declare_list.addElement("v_xmlattrs2 varchar2(4000); " );			
			bindvar_list.addElement("v_xmlattrs2 := ?; ");			
			ui_xml.addElement(xPathsUIStr.toString());
		}
		
		// Second pass: checks each item and either defers it as extensible or turns it into an
		// update call.
		for (int i = 0; i < items.length; i++) 
		{
			boolean tempExtAttrFlag = false;
			if ( items[i] != null )
			{
				Attribute atr = items[i].getAttribute();
				if (atr instanceof ApplicationAttribute)
					tempExtAttrFlag=true;
			
			
				// Standard attributes support only REPLACE_ATTRIBUTE, so ADD and REMOVE throw for
				// them; extensible attributes accept all three operations.
				if ( (items[i].getModificationOp() == DirContext.ADD_ATTRIBUTE) && (tempExtAttrFlag == false) )
				{
					throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_OPERATION_NOT_SUPPORTED", new Object[]{"DirContext.ADD_ATTRIBUTE"}, null);
				}
				else if ( (items[i].getModificationOp() == DirContext.REMOVE_ATTRIBUTE)&& (tempExtAttrFlag == false) )
				{
				  throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_OPERATION_NOT_SUPPORTED", new Object[]{"DirContext.REMOVE_ATTRIBUTE"}, null);
				}
				// Only extensible attributes may have more than one value.
				switch ( atr.size() )
				{
					// Zero or one value is always allowed; several values are allowed only for
					// extensible attributes.
					case 0:
				    case 1:
						break;
					default:
						if ( tempExtAttrFlag == false )
			              throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_MULTVALS_SUPPLIED", new Object[]{atr.getID()}, null);
				}
				// each standard attribute may appear only once
				if(tempExtAttrFlag == false && (allAttrInList.get(atr.getID())) == null)
					allAttrInList.put(atr.getID(),m_dummyObject);
				else if(tempExtAttrFlag == false) throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_ATTRB_INSERTED_MULT", new Object[]{atr.getID()}, null);	
				// Holds the standard attribute's value, already formatted for inline PL/SQL by
				// getAttributeValue.
				Object keyValue = null; // key name
	
				// Each standard id may appear once; a repeat was rejected above with
				// JDBC_ATTRB_INSERTED_MULT.
				if(tempExtAttrFlag == true)
					applicationAttributes.addElement(items[i]);
				else
				{
					// Get the value of the modified attributes
					keyValue = getAttributeValue(atr);
	
					// A null value, from an unrecognised id or a null XML string, adds no update
					// and leaves the flag unchanged.
					if ( keyValue != null )
					{
						modifiedAttributesFlag = true;
						// For object_type, getAttributeValue has already turned the type name into
						// its numeric id, which is written to column object_type_id.
						if (atr.getID().equals("object_type") )
							update_list.addElement(	new String("\nbism_core.update_attribute(v_fid,v_objname,'object_type_id','" + keyValue + "', v_userid);")); 
						else if ( atr.getID().equals("modified_by") )
						{
							// The user name is kept for bind position 8 and for the error message,
							// and it is also written inline with its quotes doubled.
							lastModifiedBy = (String)keyValue;									
							update_list.addElement(new String("\nbism_core.update_attribute(v_fid,v_objname,'last_modified_by','" + m_jdbcCommonUtil.stringReplace(lastModifiedBy,"'","''",true) + "', v_userid);"));
						}
						else if ( atr.getID().equals("created_by") )
						{
							// The update refers to created_subname, while the name itself is kept
							// for bind position 7 and for the ORA-20503 message.
							createdBy = (String)keyValue;									
							update_list.addElement(new String("\nbism_core.update_attribute(v_fid,v_objname,'created_by', created_subname, v_userid);"));
						 }
						else if ( atr.getID().equals("time_date_modified") )
						{
	
							// The value must be a java.util.Date; any other type causes a
							// ClassCastException, which the outer catch turns into
							// BINamingException. The Timestamp is bound at position 5 in place of
							// the inline value.
							bindVariablePos++;														
							update_list.addElement(new String("\nbism_core.update_timestamp_attribute(v_fid,v_objname,'time_date_modified',v_tdm, v_userid);")); 
				
							tdm = new Timestamp(((Date)keyValue).getTime());
						}
						else if ( atr.getID().equals("time_date_created") )
						{
							bindVariablePos++;														
							update_list.addElement(new String("\nbism_core.update_timestamp_attribute(v_fid,v_objname,'time_date_created',v_tdc, v_userid);")); 
							tdc = new Timestamp(((Date)keyValue).getTime());
						}
						else if ( atr.getID().equals("time_date_last_accessed") )								
						{
	
							bindVariablePos++;														
							update_list.addElement(new String("\nbism_core.update_timestamp_attribute(v_fid,v_objname,'time_date_last_accessed',v_tdla, v_userid);")); 
				
							tdla = new Timestamp(((Date)keyValue).getTime());
						}										
						else
						{									
							// keyValue is appended as given, since getAttributeValue already
							// quoted it. Example: description It's becomes 'It''s', and version 3
							// becomes 3.
							update_list.addElement(new String("\nbism_core.update_attribute(v_fid,v_objname,'" + atr.getID() + "'," + keyValue + ", v_userid);"));
						}
					}
				}// !extensible attribute
			}// if items !=null		
		}// for loop	

		//at this point if tdm = null then there are no timedate_modified attributes in the items array so just update it
		if( tdm == null )
			update_list.addElement(new String("\nbism_core.update_timestamp_attribute(v_fid,v_objname,'time_date_modified',v_tdm, v_userid);"));
	
		// always change the last modified_by to the current name
		update_list.addElement(new String("\nbism_core.update_attribute(v_fid,v_objname,'last_modified_by',modified_subname, v_userid);"));
	
		// Build update for the extensible attributes if any
		IntHolder seqnumHolder = new IntHolder(bindVariablePos++);
		// Before this point, the time_date_modified update, when missing, and the last_modified_by
		// update were added in every case, but they do not set modifiedAttributesFlag. The holder
		// lets appendExtensibleAttributes report back whether it produced any change.
		BooleanHolder modifiedAttributesHolder = new BooleanHolder(modifiedAttributesFlag);		
		appendExtensibleAttributes(applicationAttributes, seqnumHolder, parentId, objectName, 
								   declare_list, bindvar_list, update_list, ui_xml, modifiedAttributesHolder);	
		if(	modifiedAttributesHolder.value == true )
			modifiedAttributesFlag = true;
	
		// Declarations are emitted first, since the PL/SQL declare section must come before begin.
		StringBuffer plsqlBlock = new StringBuffer();	
		// declarations
		for( int i = 0 ; i < declare_list.size() ; i++ )
			plsqlBlock.append( (String)declare_list.elementAt(i) );
		
		// If there were no modified attributes just return		
		if(!modifiedAttributesFlag) 
		{
			// Returns without any database call; the inner finally still runs and clears
			// allAttrInList.
			return;
		}		
		// bind variable assignments
		plsqlBlock.append("begin "); 
		// Assignments from ? come before the updates, so placeholder order follows bindvar_list:
		// the standard eight, then v_xmlattrs1, v_xmlattrs2, v_xmlattrs3 and so on.
		for( int i = 0 ; i < bindvar_list.size() ; i++ )
			plsqlBlock.append( (String)bindvar_list.elementAt(i) );
					
		// attribute updates
		for( int i = 0 ; i < update_list.size() ; i++ )
			plsqlBlock.append( (String)update_list.elementAt(i)  );	
		
		// The status out parameter is the last placeholder. Example: with no extensible attributes
		// it is position 9; with one replaced extensible attribute there are three XML strings at
		// 9 to 11, and status is 12.
		plsqlBlock.append("\n?:= status; ");	
		
		// add the commit if required
		if( m_jdbcCommonUtil.isAutoCommitOn() )
			plsqlBlock.append(" commit; ");		
		plsqlBlock.append(" end; ");	
		
		String sqlText = plsqlBlock.toString();
		
		try {
		// Built from the session connection on every call because the SQL text changes with the
		// items.
		modifyAttrsStmt = (OracleCallableStatement)m_jdbcSessionVariables.getConnection().prepareCall(sqlText);
			
		// Positions 1 to 8 are bound in this fixed order, so the standard bind-variable text must
		// list its placeholders in the same order.
		modifyAttrsStmt.setBytes(1, m_jdbcSessionVariables.getUser().toByteArray());
		modifyAttrsStmt.setBytes(2, parentId.toByteArray());
		modifyAttrsStmt.setString(3, objectName);
		modifyAttrsStmt.setTimestamp(4,tdc);
		modifyAttrsStmt.setTimestamp(5,tdm);
		modifyAttrsStmt.setTimestamp(6,tdla);	
		modifyAttrsStmt.setString(7, createdBy);
		modifyAttrsStmt.setString(8, lastModifiedBy);
		
		// Set the extensible Attribute values	
		int ui_xml_pos = 9;// positions 1 to 8 are taken by the standard bind variables
		if( extensibleAttributesFlag == true ) 
		{
			// ui_xml is bound in insertion order, matching the v_xmlattrsN assignments in
			// bindvar_list.
			for( int i = 0 ; ui_xml != null && i < ui_xml.size(); i++, ui_xml_pos++ )
				modifyAttrsStmt.setString(ui_xml_pos, (String)ui_xml.elementAt(i));
		}	
		
		// the status flag follows the last bound value
		int statusFlag = ui_xml_pos;
		modifyAttrsStmt.registerOutParameter(statusFlag, Types.NUMERIC);			
		
		if(TRACE)
			m_jdbcCommonUtil.trace(null, "Executing update", "modifyAttributes()");
			
		// With auto-commit on, the connection is committed here as well when the update count is
		// positive, in addition to the commit inside the block.
		if ( modifyAttrsStmt.executeUpdate() > 0 && m_jdbcCommonUtil.isAutoCommitOn() )
				m_jdbcSessionVariables.getConnection().commit();
			
		String exec_gen_str = "";    			
		// Status codes: 0 means success, 1 a missing parent folder, 2 insufficient privileges and
		// 3 a missing object; each nonzero code throws the matching exception, and any other value
		// is ignored.
		int exec_gen_code = modifyAttrsStmt.getInt(statusFlag);
			
		switch (exec_gen_code)
		{	
			case 0:  exec_gen_str = "no errors";
			break;
			case 1:  exec_gen_str = "Parent folder not found";
						throw JdbcAdapterExceptionHandler.getBINameNotFoundException("JDBC_PARENT_FOLDER_NOT_FOUND", null); 
			case 2:  exec_gen_str = "Insufficient privileges for folder";
						throw JdbcAdapterExceptionHandler.getBINoPermissionException("JDBC_INSUFF_PRIVS", null);   
			case 3: exec_gen_str = "Object not found";
						throw JdbcAdapterExceptionHandler.getBINameNotFoundException("JDBC_OBJ_NOT_FOUND", null); 
			
		}
		}
		finally
		{		
			 // Runs on every exit from the inner try, closing the prepared statement and emptying
			 // the duplicate-check table.
			 if ( TRACE )
	 			m_jdbcCommonUtil.trace(null, "Exiting", "modifyAttributes()");
			if (modifyAttrsStmt != null)
					modifyAttrsStmt.close();
			 if( allAttrInList != null )
			 {
				allAttrInList.clear();
				allAttrInList = null;
			 }
		}
		}//try
		catch (SQLException e) {
		
			// The text before the first colon of the message is used as the error code. Example:
			// "ORA-00001: unique constraint (X.BISM_OBJECTS_UK1) violated" gives ORA-00001, and
			// the constraint name marks a name already in use.
			String excepMsg = e.getMessage();
			StringTokenizer tokens = new StringTokenizer(excepMsg, ":");
			String errorCode = "";
			if ( tokens.hasMoreTokens() )
					errorCode = tokens.nextToken();
			if ( errorCode.equals("ORA-00001") && excepMsg.indexOf("BISM_OBJECTS_UK1") != -1 )
				 throw JdbcAdapterExceptionHandler.getBINameAlreadyBoundException("JDBC_OBJ_EXISTS", null);
			else if ( errorCode.equals("ORA-20503") )
			{
				// For ORA-20503 the user names are quoted for the message: both names joined in
				// one string when createdBy equals lastModifiedBy, otherwise only createdBy.
				String userNames[] = null;
						
				if (createdBy != null && createdBy.equals(lastModifiedBy))
					userNames = new String[] {"'" + createdBy +  "' '" + lastModifiedBy + "'" };
				else 
					userNames = new String[] {"'" + createdBy + "'" };
		
				throw JdbcAdapterExceptionHandler.getBIUserNotFoundException(errorCode, userNames, null);
			}
						
				
			// Other SQL errors go to the generic handler.
			JdbcAdapterExceptionHandler.throwException(e);
		}		
		catch (NamingException e) {
			// Naming failures from the steps above are wrapped by the handler into
			// BINamingException.
			throw JdbcAdapterExceptionHandler.getBINamingException(e, null);		
		 }
		 catch (Exception e) {
		 	// Catches everything else, including ClassCastException from the timestamp casts, and
		 	// wraps it as BINamingException.
		 	throw JdbcAdapterExceptionHandler.getBINamingException(e, null);		
		 }
			 
		 		
	}

	/**
	 * For each deferred ApplicationAttribute item, builds one SQL string and adds a new
	 * v_xmlattrsN declaration, its assignment, the bound string and an update call to the four
	 * vectors, all in the same order. The holder is set to true for each valid item, even when no
	 * SQL string results.
	 */
	private final void appendExtensibleAttributes(
							Vector extAttrs, 
							IntHolder seqnumHolder, 
							BIStorageManagerID	id, 
							String objectName, 
							Vector declare_list, 
							Vector bindvar_list, 
							Vector update_list, 
							Vector ui_xml,		
							BooleanHolder modifiedAttributesFlagHolder) throws BIInvalidAttributesException
	{
		if ( extAttrs == null || extAttrs.size() == 0 )
			return;

	   boolean xmlStringAddedFlag = false;
	   Vector addingAttrs = new Vector();
	   Object newValue = null;
	   String objName = null;
	   // Numbering starts at 3 because modifyAttributes declares v_xmlattrs1 and v_xmlattrs2
	   // whenever any extensible attribute exists. Example: a REPLACE then an ADD produce
	   // v_xmlattrs3 and v_xmlattrs4.
	   int bindvariablePos = 3; //start at v_xmlattrs3 since xml1 and 2 are already declared. 

	   StringBuffer xmlStr = new StringBuffer(512);
	   for(int j = 0; j < extAttrs.size(); j++)
	   {
		xmlStringAddedFlag = false;
		ModificationItem itemToUpdate = (ModificationItem)extAttrs.elementAt(j);
		// only extensible attributes are handled here
		ApplicationAttribute appAttr = null;
		// Items whose attribute is null or not an ApplicationAttribute are skipped without error.
		try{
			appAttr = (ApplicationAttribute)itemToUpdate.getAttribute();
			if(appAttr == null)
				continue;
		}catch(java.lang.ClassCastException e)
		{
			continue;
		}

		// isValid returns false for a null item or attribute, and throws for a null attribute id.
		if(isValid(itemToUpdate)) 
		{
			modifiedAttributesFlagHolder.value = true;


			// REPLACE nulls every existing Attr with this name under the current App, then
			// rebuilds the App with the new values, all in one nested block.
			if(itemToUpdate.getModificationOp() == DirContext.REPLACE_ATTRIBUTE )
			{
				// Build xml literal for UpdateXML to replace an attribute with a new one 
				String xPathString = replaceAttribute(appAttr, id, objectName);	

				if(xPathString != null && xPathString.length() > 0 )
				{
					String xmlAttrName = "v_xmlattrs" + bindvariablePos++;
					declare_list.addElement(xmlAttrName + " varchar2(4000); " ); 
					bindvar_list.addElement(xmlAttrName + " := ?; ");				
					ui_xml.addElement(xPathString);
					update_list.addElement( new String("\nbism_core.update_attribute(v_fid,v_objname," + xmlAttrName + " , v_userid); " ) ); 				
				}			
			}
			else if(itemToUpdate.getModificationOp() == DirContext.ADD_ATTRIBUTE )
			{
				String xPathString;

				// ADD keeps the existing Attr elements and appends new ones, so several values
				// under the same name can build up.
				xPathString = addNewAttribute(appAttr, id, objectName);
				if(xPathString != null && xPathString.length() > 0 )
				{	
					String xmlAttrName = "v_xmlattrs" + bindvariablePos++;

					declare_list.addElement(xmlAttrName + " varchar2(4000); " );
					bindvar_list.addElement(xmlAttrName + " := ?; ");			
					ui_xml.addElement(xPathString);
					update_list.addElement(new String("\nbism_core.update_attribute(v_fid,v_objname," + xmlAttrName + " , v_userid); " )); 				
				}
			}	
			else if(itemToUpdate.getModificationOp() == DirContext.REMOVE_ATTRIBUTE )
			{
				
				String xPathString;
				// REMOVE matches by name, and also by value when values are given.
				xPathString = removeAttribute(appAttr, id, objectName);
				if(xPathString != null && xPathString.length() > 0 )
				{
					String xmlAttrName = "v_xmlattrs" + bindvariablePos++;
					declare_list.addElement(xmlAttrName + " varchar2(4000); " );
					bindvar_list.addElement(xmlAttrName + " := ?; ");				
					ui_xml.addElement(xPathString);
					update_list.addElement( new String("\nbism_core.update_attribute(v_fid,v_objname," + xmlAttrName + " , v_userid); " ) ); 								
				}
			}
		}
	   }
	}

	private final String removeAttribute(ApplicationAttribute att, BIStorageManagerID id, String objectName)
	{
		StringBuffer removeAttributesSqlStr = new StringBuffer(256) ;

		Object newValue = null;
	
		AttributeValue[] attrValues = null;
		if(att == null)
			return null;
		
	    attrValues = att.getValues();
		// Quotes are doubled because the name is placed inside a single-quoted SQL literal; a null
		// name yields null.
		String attributeName =  escapeQuotes(att.getName());
		if(attributeName == null) return null;

	  
		removeAttributesSqlStr.append(
		   "update bism_objects t set " + "extensible_attributes" + " = " + 
		   "UPDATEXML(t." + "extensible_attributes" ); 
		// With no values, every Attr with this name under the current App is matched.
		if(attrValues == null ||  attrValues.length == 0)
		{
			
		    String removeAttrXPath; 
		    if ( m_appName == null )
			    removeAttrXPath= "'/BiExtAttrs/AppAttrs/App[@name = " + "\"null\"" + "]/Attr[Name=\"" + attributeName + "\"]'" ;
		    else
			    removeAttrXPath= "'/BiExtAttrs/AppAttrs/App[@name = " + "\"" + m_appName + "\"" + "]/Attr[Name=\"" + attributeName + "\"]'" ;
		    removeAttributesSqlStr.append(",").append(removeAttrXPath).append(",null");
		}	

		for(int l = 0; attrValues != null && l < attrValues.length; l++)
		{	
			// A null value is matched through the isnull="true" marker that createNewXMLElement
			// writes, not by content.
			String tempAttrVal = escapeQuotes(attrValues[l].getValue());
		    String removeAttrXPath;

		    if ( m_appName == null )
		    {
			    if ( tempAttrVal == null )
				    removeAttrXPath= "'/BiExtAttrs/AppAttrs/App[@name = " + "\"null\"" + "]/Attr[Name=\"" + attributeName + "\" and " + "Value[@isnull=\"" + "true" + "\"]" + "]'" ;
			     else
			      removeAttrXPath= "'/BiExtAttrs/AppAttrs/App[@name = " + "\"null\"" + "]/Attr[Name=\"" + attributeName + "\" and " + "Value" + " =\"" + tempAttrVal + "\"]'";
		    }
		    else
		    {
			    if ( tempAttrVal == null )
					removeAttrXPath= "'/BiExtAttrs/AppAttrs/App[@name = " + "\"" + m_appName + "\"" + "]/Attr[Name=\"" + attributeName + "\" and " + "Value[@isnull=\"" + "true" + "\"]" + "]'" ;
				else
					removeAttrXPath = "'/BiExtAttrs/AppAttrs/App[@name = " + "\"" + m_appName + "\"" + "]/Attr[Name=\"" + attributeName + "\" and " + "Value" + " = " + "\"" +  tempAttrVal + "\""  + "]'";
		    }

			removeAttributesSqlStr.append(",").append(removeAttrXPath).append(",null");
		} 		
		removeAttributesSqlStr.append(")") ;
		// :1 to :3 stay as text here; this string is bound as a value, not run directly.
		removeAttributesSqlStr.append(" where folder_id = :1 and user_visible = :2 and object_name = :3  ") ;

		return removeAttributesSqlStr.toString();
	}

	
	/**
	 * Returns a whole PL/SQL block. The first update nulls each Attr with this name under the
	 * current App; the second rebuilds the App element from its remaining Attr children plus the
	 * new elements. The binds :1 to :3 are copied once into local variables so that both updates
	 * can use them.
	 */
	private final String replaceAttribute(ApplicationAttribute att, BIStorageManagerID id, String objectName)
	{
		StringBuffer replaceAttributesSqlStr = new StringBuffer(256) ;

		Object newValue = null;	
		AttributeValue[] attrValues = null;
		if(att == null)
			return null;
		replaceAttributesSqlStr.append("declare v_fid bism_objects.folder_id%type; v_uv bism_objects.user_visible%type; v_oname bism_objects.object_name%type; begin ") ;
		replaceAttributesSqlStr.append("v_fid := :1; v_uv := :2; v_oname := :3; ") ;

		// The raw name is checked for null here and escaped only where it is placed in the XPath.
		String attributeName =  att.getName();
		if(attributeName == null) return null;
		
		replaceAttributesSqlStr.append("update bism_objects t set " + "extensible_attributes" + " = " + 
								"UPDATEXML(t." + "extensible_attributes" ); 
		
		// determine the xpath		
	    attrValues = att.getValues();
	    String removeAttrXPath; 
	    if ( m_appName == null )
		    removeAttrXPath= "'/BiExtAttrs/AppAttrs/App[@name = " + "\"null\"" + "]/Attr[Name=\"" + escapeQuotes(attributeName) + "\"]'" ;
		else
			removeAttrXPath= "'/BiExtAttrs/AppAttrs/App[@name = " + "\"" + m_appName + "\"" + "]/Attr[Name=\"" + escapeQuotes(attributeName) + "\"]'" ;
		replaceAttributesSqlStr.append(",").append(removeAttrXPath).append(",null)");
		

		replaceAttributesSqlStr.append(" where folder_id = v_fid and user_visible = v_uv and object_name = v_oname ;");
	
    	// Builds xmltype expressions for every value, starting from the first.
    	String sqlNewAttrTxt = createNewXMLElement(att,0); // want a new attribute
		replaceAttributesSqlStr.append("\nupdate bism_objects t set extensible_attributes = UPDATEXML(t.extensible_attributes") ;
	
		replaceAttributesSqlStr.append("," + m_appXPath);
		
		if ( m_appName != null )
		  replaceAttributesSqlStr.append(",xmlelement(\"App\", xmlattributes('" + m_appName + "' AS \"name\")" + ",") ;
		else
			replaceAttributesSqlStr.append(",xmlelement(\"App\", xmlattributes('null' AS \"name\")" + ",") ;

		// Nesting is UPDATEXML(column, app xpath, xmlelement("App", xmlattributes(name),
		// xmlconcat(extract(existing Attr), new Attr)))); the two closing parentheses below end
		// xmlconcat and xmlelement, and the next one ends UPDATEXML.
		replaceAttributesSqlStr.append("xmlconcat(" + "extract(t.extensible_attributes," + m_xPathToCurrAppAttrb +")") ;
        replaceAttributesSqlStr.append("," +	sqlNewAttrTxt) ;
		replaceAttributesSqlStr.append( "))") ;

        replaceAttributesSqlStr.append(")") ;
        replaceAttributesSqlStr.append(" where folder_id = v_fid and user_visible = v_uv and object_name = v_oname;");		
		replaceAttributesSqlStr.append("end;"); 
		return replaceAttributesSqlStr.toString();
	}

	/**
	 * Variant with no WHERE clause and no statement terminator, wrapped in an empty declare;
	 * returns null when createNewXMLElement gives null.
	 */
	private final String addNewAttribute(ApplicationAttribute att)
	{
		if(att == null)
			return null;
		
		StringBuffer addAttributesSqlStrBuff=new StringBuffer(256);		

		String sqlNewAttrTxt = createNewXMLElement(att,0);//want a new Attribute

		addAttributesSqlStrBuff.append(" declare begin " ); 

		addAttributesSqlStrBuff.append("update bism_objects t set " + "extensible_attributes" + " = " + 
								"UPDATEXML(t." + "extensible_attributes" ); 
		if ( sqlNewAttrTxt != null )
		{
			addAttributesSqlStrBuff.append("," + m_appXPath);
		
			if (m_appName != null)
			    addAttributesSqlStrBuff.append(",xmlelement(\"App\", xmlattributes(" +"'" + m_appName + "' AS \"name\")" + ",") ;
			else
				addAttributesSqlStrBuff.append(",xmlelement(\"App\", xmlattributes(" +"'null' AS \"name\")" + ",") ;

			addAttributesSqlStrBuff.append("xmlconcat(" + "extract(t.extensible_attributes," + m_xPathToCurrAppAttrb +"),") ;
			addAttributesSqlStrBuff.append(sqlNewAttrTxt) ;
		    addAttributesSqlStrBuff.append( ")") ;
     
		    addAttributesSqlStrBuff.append(")") ;
			return addAttributesSqlStrBuff.toString();
		}
		
		return null;

	}
	
	/**
	 * Variant used for ADD: rebuilds the current App element from its existing Attr children
	 * followed by the new ones, on the row matched by the :1 to :3 text.
	 */
	private final String addNewAttribute(ApplicationAttribute att, BIStorageManagerID id, String objectName)
	{
		if(att == null)
			return null;
		
		StringBuffer addAttributesSqlStrBuff=new StringBuffer(256);		

		String sqlNewAttrTxt = createNewXMLElement(att,0);//want a new Attribute

		addAttributesSqlStrBuff.append("\nupdate bism_objects t set " + "extensible_attributes" + " = " + 
								"UPDATEXML(t." + "extensible_attributes" ); 
		addAttributesSqlStrBuff.append("," + m_appXPath);
		if ( m_appName != null )
			addAttributesSqlStrBuff.append(",xmlelement(\"App\", xmlattributes(" +"'" + m_appName + "' AS \"name\")" + ",");
		else
			addAttributesSqlStrBuff.append(",xmlelement(\"App\", xmlattributes(" +"'null' AS \"name\")" + ",");

		addAttributesSqlStrBuff.append("xmlconcat(" + "extract(t.extensible_attributes," + m_xPathToCurrAppAttrb +"),") ;
		addAttributesSqlStrBuff.append(sqlNewAttrTxt) ;
		addAttributesSqlStrBuff.append( "))") ;
		addAttributesSqlStrBuff.append(")") ;
		addAttributesSqlStrBuff.append(" where folder_id = :1 and user_visible = :2 and object_name = :3  ");

	
       return addAttributesSqlStrBuff.toString();
	}

	/**
	 * Batch variant: builds XML for each attribute, drops those that give null, and joins the rest
	 * into one xmlconcat. The WHERE clause uses literal values, the id from toId(), user_visible
	 * 'Y' and the escaped object name, and the statement ends with a semicolon.
	 */
	private final String addNewAttribute(Vector attrList, BIStorageManagerID id, String objectName)
	{

		if ( attrList == null || attrList.size() == 0 )
			return null;
		
		StringBuffer addAttributesSqlStrBuff=new StringBuffer(256);		
		String sqlNewAttrTxt = null;
		boolean flg = false;
		Vector vecNonNullAttrs = new Vector();

	
		for( int i = 0 ; i < attrList.size(); i++ )
		{
			sqlNewAttrTxt = createNewXMLElement((ApplicationAttribute)attrList.elementAt(i),0); // want a new attribute
			if( sqlNewAttrTxt != null )
				vecNonNullAttrs.addElement(sqlNewAttrTxt);

		}
		// The caller's vector is emptied here, even when null is then returned.
		attrList.removeAllElements();
		if( vecNonNullAttrs.size() == 0 )
			return null;


		addAttributesSqlStrBuff.append("\nupdate bism_objects t set " + "extensible_attributes" + " = " + "UPDATEXML(t." + "extensible_attributes" ); 				                   
		addAttributesSqlStrBuff.append("," + m_appXPath) ;
		if (m_appName != null)
		    addAttributesSqlStrBuff.append(",xmlelement(\"App\", xmlattributes(" +"'" + m_appName + "' AS \"name\")" + ",") ;
		    else
			addAttributesSqlStrBuff.append(",xmlelement(\"App\", xmlattributes(" +"'null' AS \"name\")" + ",") ;

		addAttributesSqlStrBuff.append("xmlconcat(" + "extract(t.extensible_attributes," + m_xPathToCurrAppAttrb +")") ;
		for( int i=0; i < vecNonNullAttrs.size(); i++ )
		{
			sqlNewAttrTxt = (String)vecNonNullAttrs.elementAt(i);
			addAttributesSqlStrBuff.append(",").append(sqlNewAttrTxt) ;
        }
		addAttributesSqlStrBuff.append( "))") ;
		addAttributesSqlStrBuff.append(")") ;
		addAttributesSqlStrBuff.append(" where folder_id = " + "'" + id.toId() + "'" + " and user_visible = " + "'Y'" + " and object_name = " + "'" + escapeQuotes(objectName) + "'" + " " ) ;
		addAttributesSqlStrBuff.append(";");

		vecNonNullAttrs.removeAllElements();
       return addAttributesSqlStrBuff.toString();
	}


	/**
	 * Produces comma-separated xmltype('<Attr ...>') expressions, one for each value from index
	 * occurrence onward. Names and values are XML-escaped with BaseNode.createEscapes, then their
	 * single quotes are doubled for the SQL literal. Returns null if the name is null or no
	 * element was written.
	 */
	private final String createNewXMLElement(ApplicationAttribute att, int occurrence)
	{
        StringBuffer attrTxt = new StringBuffer();

		boolean flg = false;
    
		String attributeName =  (att.getName() == null) ? null : escapeQuotes(BaseNode.createEscapes(att.getName()));
		if(attributeName == null) return null;
		AttributeValue[] attrValues = att.getValues();

		// no values: write a single null value
		if ( attrValues == null )
		{
			// A null values array still produces one element, with the fixed type code below and
			// an isnull="true" value.
			flg = true;

			attrTxt.append("xmltype('");
			attrTxt.append("<Attr type=\"") ;
			attrTxt.append(9) ;
			attrTxt.append("\">");
			attrTxt.append("<Name>") ;
			attrTxt.append(attributeName) ;
			attrTxt.append("</Name>") ;
			attrTxt.append("<Value isnull=\"true\" />") ;			
			attrTxt.append("</Attr>") ;
			attrTxt.append("')") ;

		}
		// occur counts the elements written so far, so that a comma comes before every element
		// after the first.
		int occur = 0;

		for(int l = occurrence; attrValues != null && l < attrValues.length; l++) // for multi
		{


			String tempAttrVal = attrValues[l].getValue();

			// The three branches cover a non-empty value, an empty value (isnull="false" with no
			// content) and a null value (isnull="true"), and the conditions never overlap.
			// Example: values x, empty and null give three elements separated by commas.
			if(tempAttrVal != null && tempAttrVal.length() > 0)
			{

				flg = true;

				if(occur++ > 0 )
					attrTxt.append(",") ;

				attrTxt.append("xmltype('");

				attrTxt.append("<Attr type=\"") ;
				attrTxt.append(attrValues[l].getType());
				attrTxt.append("\">");

				attrTxt.append("<Name>") ;
				attrTxt.append(attributeName) ;
				attrTxt.append("</Name>") ;

				attrTxt.append("<Value isnull=\"false\">") ;
				attrTxt.append(escapeQuotes(BaseNode.createEscapes(tempAttrVal))) ;
				attrTxt.append("</Value>") ;

				attrTxt.append("</Attr>") ;

				attrTxt.append("')") ;

			}
			if(tempAttrVal != null && tempAttrVal.length() == 0)
			{

				flg = true;

				if(occur++ > 0 )
					attrTxt.append(",") ;

				attrTxt.append("xmltype('");

				attrTxt.append("<Attr type=\"") ;
				attrTxt.append(attrValues[l].getType());
				attrTxt.append("\">");

				attrTxt.append("<Name>") ;
				attrTxt.append(attributeName) ;
				attrTxt.append("</Name>") ;

				attrTxt.append("<Value isnull=\"false\" ></Value>") ;
				attrTxt.append("</Attr>") ;

				attrTxt.append("')") ;

			}
			else if(tempAttrVal == null)
			{
				flg = true;

				if(occur++ > 0 )
					attrTxt.append(",") ;

				attrTxt.append("xmltype('");

				attrTxt.append("<Attr type=\"") ;
				attrTxt.append(attrValues[l].getType());
				attrTxt.append("\">");

				attrTxt.append("<Name>") ;
				attrTxt.append(attributeName) ;
				attrTxt.append("</Name>") ;

				attrTxt.append("<Value isnull=\"true\" />") ;
				attrTxt.append("</Attr>") ;

				attrTxt.append("')") ;
			}

		}
		if(flg)
			return attrTxt.toString();
		else
			return null;

	}


	/**
	 * Returns false for a missing item or attribute, so the caller skips it, and throws when the
	 * attribute id is null.
	 */
	private final boolean isValid(ModificationItem it)
	throws BIInvalidAttributesException
	{
		if(it == null || it.getAttribute() == null)
			return false;

		String id = it.getAttribute().getID();

		if(id == null)
			throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_EXT_ATTR_INVALID_KEY", null);
		else
			return true;
	}

	/**
	 * occurrence must be a valid index into the values array, since it is not range-checked.
	 */
	private final String getXPathValue(ApplicationAttribute appAtr, int occurrence)
	{
		if( appAtr == null || appAtr.getValues() == null )
			return null;

		return appAtr.getValues()[occurrence].getValue();
	}

	/**
	 * Builds a quoted XPath to this application's Attr by name and, when the value is not null,
	 * also by value; a null value matches every Attr with that name.
	 */
	private final String getXPathToAttribute(String attributeName, AttributeValue attrValue)
	{
		if (attributeName == null || attrValue == null) 
			return null;

		String xPathStr;
   
		String tempAttrVal = escapeQuotes(attrValue.getValue());
		attributeName = escapeQuotes(attributeName);
		if ( m_appName == null )
		{
			if ( tempAttrVal == null )
			    xPathStr= "'/BiExtAttrs/AppAttrs/App[@name = \"null\"]/Attr[Name=\"" + attributeName + "\"]'" ;
			else
				xPathStr= "'/BiExtAttrs/AppAttrs/App[@name = \"null\"]/Attr[Name=\"" + attributeName + "\" and Value =\"" + tempAttrVal + "\"]'";
		}
	    else
		{
			if ( tempAttrVal == null )
			    xPathStr= "'/BiExtAttrs/AppAttrs/App[@name = \"" + m_appName + "\"" + "]/Attr[Name=\"" + attributeName + "\"]'" ;
			else
				xPathStr= "'/BiExtAttrs/AppAttrs/App[@name = \"" + m_appName + "\"" + "]/Attr[Name=\"" + attributeName + "\" and Value = \"" + tempAttrVal + "\"]'";
		}
		return xPathStr; 
	}

	/**
	* Purpose: To get the value of a given Attribute
	*
	* @param itemToUpdate the Attribute
	* @return Object the value of the given itemToUpdate.
	*/
	private final Object getAttributeValue(Attribute itemToUpdate)
		throws BINamingException,BIInvalidAttributesException,Exception
	{
		// Formats the value for inline PL/SQL: strings are quoted with inner quotes doubled,
		// user_visible becomes 'Y' or 'N', version becomes digits, and object_type becomes its
		// numeric id. modified_by, created_by and the timestamps are returned unchanged for
		// binding. An unrecognised id prints a message and returns null.
		Object value = null;
		String attrId = itemToUpdate.getID();

		// object_id cannot be changed; any attempt throws.
		if (attrId.equals("object_id") )
		{
			throw JdbcAdapterExceptionHandler.getBINamingException("JDBC_CANT_MODIFY_ATTRB",new Object[]{"object_id"}, null);
		}
		else if ( attrId.equals("object_type"))
		{
			// need to convert the new object type before it can be inserted
			String objTypeName = (String)itemToUpdate.get();
			// An id of -1 marks an unknown type name and raises an invalid-attributes error.
			long newOType = m_jdbcCommonUtil.getObjectTypeId(objTypeName);
			if( newOType == -1 )// means that its invalid
			{
				throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_INVALID_ATTRB_VAL",new Object[]{objTypeName,"object_type"} , null);
			}
			else// new object type id
			{
				value = (new Long(newOType)).toString();
			}

		}
		else if (attrId.equals("object_name") || 
				 attrId.equals("application") ||
				 attrId.equals("database") ||
				 attrId.equals("description") ||
				 attrId.equals("keywords") ||
				 attrId.equals("title") ||
				 attrId.equals("comp_subtype1") ||
				 attrId.equals("comp_subtype2") ||
				 attrId.equals("comp_subtype3") ||
				 attrId.equals("application_subtype1") )
		{
			try
			{
				// Example: Bob's becomes 'Bob''s'. A value that is not a String raises
				// ClassCastException, which is reported as an invalid attribute value.
				value = "'" + m_jdbcCommonUtil.stringReplace((String)itemToUpdate.get(),"'","''",true) + "'";
			}
			catch( java.lang.ClassCastException e )
			{
				throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_INVALID_ATTRB_VAL",new Object[]{itemToUpdate.get(),attrId} , null);
			}
		}
		else if(attrId.equals("user_visible"))
		{
			try
			{
				// The value must be a Boolean; false gives 'N', and true gives 'Y'.
				boolean flag = ((Boolean)itemToUpdate.get()).booleanValue();
				if ( flag == false )
					value = "'N'";
				else
					value = "'Y'";
			}
			catch( java.lang.ClassCastException e )
			{
				throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_INVALID_ATTRB_VAL",new Object[]{itemToUpdate.get(),attrId} , null);
			}
		}
		else if(attrId.equals("modified_by"))
		{
			value = (String)itemToUpdate.get();
		}
		else if(attrId.equals("version"))
		{
			try
			{
				// The value must be an Integer. Example: 3 gives 3.
				value = ((Integer)itemToUpdate.get()).toString();
			}
			catch( java.lang.ClassCastException e )
			{
				throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_INVALID_ATTRB_VAL",new Object[]{itemToUpdate.get(),attrId} , null);
			}
		}
		else if(attrId.equals("created_by"))
		{
			value = (String)itemToUpdate.get();
		}
		else if(attrId.equals("time_date_created"))
		{
			// Returned as the raw object; modifyAttributes casts it to Date to build the
			// Timestamp.
			value = itemToUpdate != null ? itemToUpdate.get() : null;
		}
		else if(attrId.equals("time_date_modified"))
		{
			value = itemToUpdate != null ? itemToUpdate.get() : null;
		}
		else if(attrId.equals("time_date_last_accessed"))
		{
			value = itemToUpdate != null ? itemToUpdate.get() : null;
		}
		else if ("XML".equalsIgnoreCase(attrId)) 
		{
			try
			{
				// The id is matched ignoring case; a null string stays null, so no update is
				// generated.
				value = (String)itemToUpdate.get();
				if ( value != null )
					value = "'" + escapeQuotes((String)value) + "'";
			}
			catch( java.lang.ClassCastException e )
			{
				throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException("JDBC_INVALID_ATTRB_VAL",new Object[]{itemToUpdate.get(),attrId} , null);
			}
		}
		else
		{
			System.out.println("Attribute " + attrId + " not recognized");
		}

		return value;
	}

	/**
	* Builds the proper SQL statement in order to get the values of the given set of attributes.
	* @param attrsToGet the given set of attributes
	* @return String the generated SQL statement.
	*/
	private final String buildSQL(String[] attrsToGet)
	{
		// Builds a SELECT over the known standard columns. The type and length arrays are filled
		// for each column, but only the SQL text is returned. XML and unrecognised names are
		// skipped.
		if ( TRACE )
	   			m_jdbcCommonUtil.trace(null, "Entered", "buildSQL()");

		if ( attrsToGet == null || attrsToGet.length == 0 )
			return null;

		String execFctStr = null;
		int[] fieldCLDATypes = new int[attrsToGet.length];
		int[] lengths = new int[attrsToGet.length];

		execFctStr = "select " ;

		for ( int i = 0; i < attrsToGet.length; i++ )
		{
			String tempAttr = attrsToGet[i];
			if(tempAttr.equalsIgnoreCase("user_visible")){
				fieldCLDATypes[i] = Types.VARCHAR;
				lengths[i] = 1;
			}

			else if(tempAttr.equalsIgnoreCase("object_name")){
				fieldCLDATypes[i] = Types.VARCHAR;
				lengths[i] = 256;
			}

			else if(tempAttr.equalsIgnoreCase("description")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 2000;
			}
			
			else if(tempAttr.equalsIgnoreCase("application")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 256;
			}

			else if(tempAttr.equalsIgnoreCase("title")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 128;
			}

			else if(tempAttr.equalsIgnoreCase("keywords")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 2000;
			}

			else if(tempAttr.equalsIgnoreCase("database")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 256;
			}

			else if(tempAttr.equalsIgnoreCase("application_subtype1")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 32;
			}

			else if(tempAttr.equalsIgnoreCase("comp_subtype1")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 256;
			}

			else if(tempAttr.equalsIgnoreCase("comp_subtype2")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 512;
			}

			else if(tempAttr.equalsIgnoreCase("comp_subtype3")){
			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 1333;
			}

			else if(tempAttr.equalsIgnoreCase("object_id")){
			 fieldCLDATypes[i] = OracleTypes.RAW;
			 lengths[i] = 16;

			}

			else if(tempAttr.equalsIgnoreCase("created_by") ||
				 tempAttr.equalsIgnoreCase("modified_by")){

			 fieldCLDATypes[i] = Types.VARCHAR;
			 lengths[i] = 64;
			}

			else if(tempAttr.equalsIgnoreCase("version")){
			 fieldCLDATypes[i] = Types.NUMERIC;
			 lengths[i] = 6;
			}

			else if(tempAttr.equalsIgnoreCase("object_type")){
			 fieldCLDATypes[i] = Types.NUMERIC;
			 lengths[i] = 5;
			}
			else if(tempAttr.equalsIgnoreCase("time_date_created") ||
				 tempAttr.equalsIgnoreCase("time_date_modified"))
			{
			 fieldCLDATypes[i] = Types.DATE;
			 lengths[i] = -1;
			}
			else if ( tempAttr.equalsIgnoreCase("XML"))
			{
				continue;
			}
			else
			{
				continue;
			}
			// modified_by and created_by are read through a subselect that returns the subject
			// name, and object_type is read from column object_type_id.
			if (tempAttr.equalsIgnoreCase("modified_by"))
				execFctStr = execFctStr + "decode(last_modified_by,last_modified_by,(select subject_name from bism_subjects where subject_id = last_modified_by),null) last_modified_by " ;
			else if (tempAttr.equalsIgnoreCase("created_by"))
				execFctStr = execFctStr + "decode(created_by,created_by,(select subject_name from bism_subjects where subject_id = created_by),null) created_by ";
			
			else if (tempAttr.equalsIgnoreCase("object_type"))
				execFctStr = execFctStr + "object_type_id" ;
			
			else
				execFctStr = execFctStr + attrsToGet[i];

			if ( i + 1  < attrsToGet.length )
				execFctStr = execFctStr + " , ";
		}
		// Five placeholders: three for the access-check function, then folder_id and object_name.
		if ( execFctStr != null )
			execFctStr = execFctStr + " from bism_objects where '" + "y" + "' = bism_core.check_get_attrs_access(?,?,?) and user_visible = 'Y' and folder_id = ? and object_name = ? ";
		
		return execFctStr;

	}

	/**
	 * Doubles each single quote so the text can sit inside a SQL literal. Example: O'Hara becomes
	 * O''Hara; null returns null.
	 */
	private static String escapeQuotes(String s)
	{
		if ( s == null )
			return null;
		StringBuffer buf = new StringBuffer(s.length() + 8);
		for ( int i = 0; i < s.length(); i++ )
		{
			char c = s.charAt(i);
			if ( c == '\'' )
				buf.append("''");
			else
				buf.append(c);
		}
		return buf.toString();
	}

	/**
	 * Closes the shared get-attributes statement, ignoring any failure, and drops every reference;
	 * after this call, methods that use these fields cannot be called.
	 */
	void close()
	{
		m_jdbcSessionVariables = null;
        try {
		   if ( m_getAttrStmt != null )
		   {
		    m_getAttrStmt.close();
		    m_getAttrStmt = null;
		   }    
		}catch ( Exception e ) 
		{  } 
		m_jdbcCommonUtil = null;
		m_sqlBuilder = null;
		m_thm = null;
		m_appName = null;
		m_appXPath = null;
		m_xPathToCurrAppAttrb = null;	
		m_extAttrHelper = null;	
		m_getExtAttrHelper = null;
	}
}
