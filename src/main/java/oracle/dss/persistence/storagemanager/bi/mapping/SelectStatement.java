package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.Privilege;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleResultSetMetaData;

/**
 * Corresponds to the base select query
 */
public class SelectStatement extends JdbcSearchStatement {

	//*********************************
	// Data members 
	//*********************************
	protected JdbcSessionVariables   m_jdbcSessionVariables = null;
	/**
	 * The spaces around the name let it be concatenated straight into the SQL text.
	 */
	protected String                 m_tableName = " BISM_OBJECTS ";
	protected PreparedStatement      m_ps = null;
	protected ResultSet              m_rset = null;
	private boolean                  m_objectIdInsertedByCaller = false;
	private boolean                  m_objectTypeIdInsertedByCaller = false;
	private boolean                  m_objectNameInsertedByCaller = false;
	private TypeHandlerManager 	     m_thm = null;
		
	public SelectStatement(JdbcSessionVariables 	jdbcSV,
			TypeHandlerManager	thm,	
			ExtensibleAttributesHelper extAttribHelper) {
		super(0, 1, thm, extAttribHelper);
		m_jdbcSessionVariables = jdbcSV;
		m_thm = thm;
	}
	
	
	void addHint() {
		// TODO: add database specific hints for queries.
	}
	/**
	 * Add this column to the SELECT CLAUSE
	 */
	void addPrivilegeColumn() {
		    // The expression contains a placeholder, so an extra bind is needed when m_priv is
		    // set. The full expression also serves as the column name that getResults matches on.
		    Column c = createNonColumn("bism_core.get_privilege(object_id, ?) as privilege", "privilege",
			    2, 2, m_thm.getIntegerTypeHandler());
			addNonColumns(new Column[] {c});
	}
	
	/**
	 * This method will be called when the caller is doing a search and return
	 * array of columns.
	 * For information,
	 * objectName is required.
	 * objectId is required.
	 * objectType is required.
	 */
	@Override
	void addRequiredColumns() {
		// object_id, object_type and object_name are always fetched because getResults builds each
		// result's id and name from them. They are added here only when the caller has not already
		// asked for them.
		if (!m_localInsert.m_objectIdInsertedByCaller)  {
			addRequiredColumn("object_id");
		}
		if (!m_localInsert.m_objectTypeInsertedByCaller) {
			addRequiredColumn("object_type");
		}
		if (!m_localInsert.m_objectNameInsertedByCaller) {
			addRequiredColumn("object_name");
		}
		if(m_priv)
			addPrivilegeColumn();

	}
	/**
	 * Adds the table name and the fixed folder, visibility and access check predicates.
	 */
	@Override
	void addTableNameAndRequiredKeywords() {
		// This adds three placeholders. setInternalBindVariables binds three values here, or four
		// when the privilege column is present, before the match attributes.
		setTableName(m_tableName);
		setTableAlias("t");
		addTableName();
		addTableAlias();
		appendSQL(" where folder_id = ? and user_visible = 'Y' ");
		m_firstPredicateAdded = true;
        appendSQL(" and 'y' = bism_access_control.check_list_access(?,?)  ");

		// 0xFFFFFFFF is -1 as an int, with all 32 bits set. That covers every bit in m_bitSet, the
		// highest of which is bit 22.
		m_attrbs2ReturnBitPattern.i = 0xFFFFFFFF;
		m_matchAttrbsBitPattern.i = 0xFFFFFFFF;
	}
	
	@Override
	void release() {
		// Close failures are ignored so that the columns, predicates and superclass are still
		// released.
		try {
			if (m_ps != null) {
				this.m_ps.close();
			}
			this.m_ps = null;
		} catch (Exception e) {
			// ignored
		}
		if (m_columns != null) {
			for (int i = 0 ; i < m_columns.length; i++) {
				if (m_columns[i] != null) {
					m_columns[i].release();
				}
				m_columns[i] = null;
			}
		}
		if (m_predicates != null) {
			for (int i = 0; i < m_predicates.length; i++) {
				if (m_predicates[i] != null) {
					m_predicates[i].release();
				}
				m_predicates[i] = null;
			}
		}
		m_jdbcSessionVariables = null;
		m_tableName = null;
		m_ps = null;
		m_rset = null;
		m_thm = null;
		super.release();	
	}
	
	/**
	 * Prepares the statement if needed and binds all variables.
	 * @param id
	 * @param folderId
	 * @param scopeIds
	 * @param searchControls
	 * @throws BINamingException
	 * @throws BIInvalidAttributesException
	 * @throws SQLException
	 */
	void setBindVariables(BIStorageManagerID id, byte[] folderId,
			Vector scopeIds, BISearchControls searchControls)
			throws BINamingException, BIInvalidAttributesException,
			SQLException {
		// The SQL is read only on the first bind. Later calls reuse the prepared statement and
		// just clear its parameters.
		if (m_ps == null) {
			m_ps = m_jdbcSessionVariables.getConnection().prepareStatement(
					getSQL());
		} else {
			m_ps.clearParameters();
		}
		// set the query timeout.
		m_ps.setQueryTimeout(0);
		int timeLimit = searchControls.getTimeLimit();
		if (timeLimit != 0) {
			m_ps.setQueryTimeout(timeLimit / 1000);
		}
		// Match-attribute binds start at the index returned by the internal binds: 4 without the
		// privilege column, 5 with it.
		setExternalBindVariables(setInternalBindVariables(id, folderId),
				scopeIds);
	}

	/**
	 * set up the bind variables for the bits that are independent of the matchAttributes, 
	 * if any. Return the next index that can be bound to.
	 */
	int setInternalBindVariables(BIStorageManagerID id, byte[] folderId)
			throws BINamingException, BIInvalidAttributesException,
			SQLException {
		// With the privilege column, its bind variable comes first.
		if(m_priv) {
			// The privilege column adds a fourth bind, so the next free index is 5.
			m_ps.setBytes( 1, folderId);
			m_ps.setBytes( 2,id.toByteArray());
			m_ps.setBytes( 3, id.toByteArray());
			m_ps.setBytes( 4,folderId);
			return 5;
		}
		m_ps.setBytes( 1, id.toByteArray());
		m_ps.setBytes( 2, id.toByteArray());
		m_ps.setBytes( 3, folderId);
		return 4;
	}
	/**
	 * set up the bind variables for the matchAttributes.
	 * @throws SQLException
	 * @throws BIInvalidAttributesException
	 * @throws BINamingException 
	 */
	void setExternalBindVariables(int index, Vector attributeValues)
			throws BINamingException, BIInvalidAttributesException, SQLException {
		// Values are bound from index onward, in the order given by getMatchAttrbsPositions.
		m_thm.bindVariables(m_ps, index, getMatchAttrbsPositions(), attributeValues);
	}
	
	/**
	 * Execute the query stored in the PreparedStatement (m_ps) and
	 * stores it in the ResultSet.
	 */
	void execute(BISearchControls sc) throws SQLException {
	   // Any earlier result set is closed first, ignoring errors. If m_ps is null, m_rset stays
	   // null and getResults returns an empty Vector.
	   if (m_rset != null) {
	     try {
	       m_rset.close();
	     } catch(SQLException e) {
	       //Oh well nothing to do
	     } // catch
	     m_rset = null;
	   } // if

       if (m_ps != null) {
			if (sc != null) {
				// set the query timeout.
				m_ps.setQueryTimeout(sc.getTimeLimit()/1000);
			}
		 // execute the query
         m_rset = m_ps.executeQuery(); 
       } // if
	}
	
	/**
	 * Converts the rows of the executed query into PersistenceSearchResultImpl
	 * objects, stopping at the count limit of the search controls.
	 */
	Vector getResults(BISearchControls ctrls) throws SQLException{
		long start=System.currentTimeMillis();
					  Vector jvSIobject = new Vector();
					  if(m_rset==null) return jvSIobject;
					  LocalInserts li = getLocalInsert();
					  Attribute objNameAttribute = null;
					  String objName = null;
					  BIStorageManagerID brwID;
					  ResultSet rset = m_rset;

					  if(rset != null) {
						  ((OracleResultSetMetaData)rset.getMetaData()).getColumnCount();
					  }
					  // A count limit of 0 means unlimited. With a limit of 3, the third row stops
					  // the loop and marks the limit exceeded, whether or not more rows remain.
					  long count = ctrls.getCountLimit();
					  boolean limited = count != 0L;
					  boolean stop=false;
					  int recCnt = 0;
					  Column[] cols = getColumns();
					  while(!stop&&rset!=null && rset.next()){
					  
					  String type=null;
					  String vuidName=null;
					  BasicAttributes retAttribs=new BasicAttributes();
					  Attribute  objNameAttrib=null;
					  Attribute  objTypeAttrib=null;
					    for(int i=0; cols != null && i < cols.length; i++){
					    	Attribute[] ca = cols[i].getValue(rset);
					    	// The object id is read as a string here and converted back to bytes
					    	// when the id is built.
					    	if (cols[i].getColumnName().equals("object_id")) {
					    		// get the vuid.
					    		objNameAttrib = ca[0];
					    		try {
					    			vuidName = (String) objNameAttrib.get();
					    		} catch(NamingException ne) {
					    			// ignored
					    		}
					    		
					    	} else if (cols[i].getColumnName().equals("object_type_id")) {
					    		objTypeAttrib = ca[0];
					    		try {
					    			Object objType1 = objTypeAttrib.get();
									type = (String) objType1;
									m_jdbcSessionVariables.getCommonUtil().getObjectTypeId(type);
					    		} catch(NamingException ne) {
					    			// ignored
					    		}
					    	} else if (cols[i].getColumnName().equals("object_name")) {
					    		objNameAttribute = ca[0];
					    		try {
					    			Object objName1 = objNameAttribute.get();
									objName = (String) objName1;
					    		} catch(NamingException ne) {
					    			// ignored
					    		}
					    	}
					    	else {
					    		// Replace the integer privilege with its Privilege object
					    		if(cols[i].getColumnName().equals("bism_core.get_privilege(object_id, ?) as privilege")) {
					    			try {
										int intP = ((Integer)ca[0].get()).intValue();
										Privilege p = Privilege.getPrivilege(intP);
										ca[0].set(0,p);
										
					    			} catch(NamingException ne) {}
					    		}
					    		if(ca != null) {
					    			// Copying stops at the first null entry.
					    			for (int j=0; (j < ca.length) && ca[j] != null; j++) {
						    			retAttribs.put(ca[j]);
						    		}
					    		}
					    	}
					    }
					    // If the caller has inserted any of these, they will be in the attribs.
						   getLocalInsert();
						   // The required columns are left out of the returned attributes unless
						   // the caller asked for them.
						   if (li.m_objectNameInsertedByCaller) {
						   		retAttribs.put(objNameAttribute);
						   }
						   if (li.m_objectTypeInsertedByCaller && objTypeAttrib!= null) {
						   		retAttribs.put(objTypeAttrib);
						   }
						   if (li.m_objectIdInsertedByCaller && objNameAttrib != null) {
						   		retAttribs.put(new BasicAttribute("object_id", vuidName));
						   }
					    byte[] vuid1 = m_jdbcSessionVariables.getCommonUtil().toByteArray(vuidName);
						brwID = new BIStorageManagerID(objName, vuid1);
					    if (type != null) {
						PersistenceSearchResultImpl prmPTS;

						// Type id 100 is reported under the StorageManager class name, and every
						// other type under StateAgent.
						if (m_jdbcSessionVariables.getCommonUtil().getObjectTypeId(type) == 100) {
							prmPTS = new PersistenceSearchResultImpl(objName, 
												StorageManager.class.getName(), 
												brwID.toId(), retAttribs , type);
						}
						else {
							prmPTS = new PersistenceSearchResultImpl(objName, 
												StateAgent.class.getName(),
												brwID.toId(), retAttribs, type);
						}
						
						jvSIobject.addElement(prmPTS);
					    }
						else{
							// Rows without a type are dropped, leaving only this console message.
							System.out.println("***WARNING : Type is 0, PersistenceSearchResultImpl may not have been inserted");
					    }
						// stop once the count limit is reached
						if(limited && count == recCnt + 1) {
							stop = true;
							ctrls.setLimitExceeded(true);
						}
						recCnt++;
					} // while
					// The result set is closed once read. A second call returns an empty Vector
					// until execute runs again.
					if(rset != null) {
						rset.close();  
						m_rset = null;
					}
				long end=System.currentTimeMillis();
				long time=(end-start);
				return jvSIobject;
	}

	/**
	 * @return the current result set
	 */
	ResultSet getResultSet()  {
		return m_rset;
	}

	@Override
	public String toString() {
		return getSQL();
	}
}
