package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.SQLException;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;

import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.persistencemanager.common.PersistenceAssociationImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleResultSetMetaData;
import oracle.jdbc.OracleTypes;

/**
 * Helper object used to list associates of a persisted object.
 */
public class JdbcListAssociatesHelper
{
  //
  // Private Class Members
  //
  private JdbcSessionVariables m_jdbcSessionVariables = null;


  /**
   * Constructor.
   *
   * @param P_jdbcSessionVariables instance of JdbcSessionVariables.
   */
  public JdbcListAssociatesHelper(JdbcSessionVariables P_jdbcSessionVariables)
  {
    m_jdbcSessionVariables = P_jdbcSessionVariables;
    // The verify statement created here is reused on every call and never closed. listAssociates
    // is synchronized so calls on one helper cannot rebind it at once.
    m_jdbcSessionVariables.createVerifySourceStatement();
  }
   /**
   * List the associates of a given object, by associate type (i.e. filter).
   * The caller can specify whether the object is a source or target of a
   * Association.
   * @param P_sourceId source of associate.
   * @param P_name namespace to query,this can be objects or filter.
   * @param P_properties attributes from the filter space.
   * @param P_filterAttributes the attributes over which to provided the
   * filter. 
   * @param P_traverseFromTarget flag to indicated how to traverse. If true,
   * the associates as listed from the target of the association, otherwise
   * the source of the association is listed.
   * @exception BINamingException if errors occur during a naming operation.
   * @exception BINoPermissionException if the active Subject does not have
   * permission for the requested operation.
   * @exception BINameNotFoundException if P_sourceId is invalid.
   * @return vector the associate objects.
   */
  public synchronized Vector listAssociates(BIStorageManagerID P_sourceId,
                                            String P_name,
                                            String P_properties[],
                                            Attribute P_filterAttributes,
                                            boolean P_traverseFromTarget)
                                           throws BINamingException,
                                           BINoPermissionException,
                                           BINameNotFoundException
  {
     // Only the source id and namespace are required; properties and filter may be null.
     if (P_sourceId == null || P_name == null)
     {
       throw JdbcAdapterExceptionHandler.getBINamingException(
	                         "GENERAL_INVALID_ARGUMENTS",
				 null);
     }

     OraclePreparedStatement l_oraclePreparedStatement = null;

     try
     {
       ByteArrayHolder l_targetIdArray = new ByteArrayHolder();
       // This fills l_targetIdArray through the holder and returns the source id bytes. If either
       // is null the source did not verify, and the method returns null rather than an empty
       // vector.
       byte []l_sourceIdArray = verifySourceObject(P_sourceId, P_name, l_targetIdArray);
       LocalInserts l_localInserts = new LocalInserts();

       BooleanHolder l_hasVisibleAttribute = new BooleanHolder();
       // This stays true unless modifySQLString had to add user_visible itself; in that case the
       // column is removed from each row's attributes below.
       l_hasVisibleAttribute.value = true;

       if ((l_sourceIdArray == null) || (l_targetIdArray.array == null))
       {
          return null;
       }

       String l_statementText = buildListAssocitesSQL(P_properties,
                                         P_filterAttributes,
				         l_localInserts,
                                         P_traverseFromTarget,
                                         l_hasVisibleAttribute);
       if (l_statementText == null)
       {
            return null;
       }

       l_oraclePreparedStatement = (OraclePreparedStatement)
       m_jdbcSessionVariables.
       getConnection().prepareStatement(l_statementText);

       // Bind positions must follow the placeholders built by buildListAssocitesSQL. Position 1 is
       // the id in the subquery's where clause, then name and value only when present, then the
       // target id and user for check_list_access. With key and value both set this fills
       // positions 1 to 5; with no filter, 1 to 3.
       l_oraclePreparedStatement.setBytes(1,l_sourceIdArray);

       String l_associateKey = null;
       String l_associateValue = null;

       // These checks must give the same key and value nullness as those in buildListAssocitesSQL,
       // or the binds fall out of step with the placeholders.
       if(P_filterAttributes != null)
       {
         l_associateKey = P_filterAttributes.getID();
         try
         {
           l_associateValue = (String)P_filterAttributes.get();
	 }
	 catch(java.lang.ClassCastException classCastException)
	 {
           l_associateValue = null;
	 }
	 catch(NoSuchElementException noSuchElementException)
	 {
           l_associateValue = null;
	 }
       }
       int bindPosition = 2;

       if(l_associateKey != null)
       {
         l_oraclePreparedStatement.setString(bindPosition++,
	                                       l_associateKey);
       }
       if(l_associateValue != null)
       {
         l_oraclePreparedStatement.setString(bindPosition++,
	                                       l_associateValue);
       }

       l_oraclePreparedStatement.setBytes(bindPosition++,
                                          l_targetIdArray.array);

       l_oraclePreparedStatement.setBytes(bindPosition++,
                                          m_jdbcSessionVariables.getUser().toByteArray());

       OracleResultSet l_oracleResultSet = (OracleResultSet)
       l_oraclePreparedStatement.executeQuery();

       Vector l_vector = null;
       Attributes l_dbAttributes = null;

       l_vector = new Vector();

       while((l_oracleResultSet != null) &&
              l_oracleResultSet.next())
       {
         // Retrieve the attributes returned by the query
         l_dbAttributes = m_jdbcSessionVariables.getCommonUtil().
                          retrieveDynamicAttributes(l_oracleResultSet);

         //
         // fullname defaults to empty
         Attribute l_fullNameAttribute = null;
         String attrName = null;
         String attrValue = null;
         String fullName = null;

         OracleResultSetMetaData l_oracleResultSetMetaData = (OracleResultSetMetaData)
                                                             l_oracleResultSet.getMetaData();

         // The last three columns are name, value and FULLNAME, in the order modifySQLString
         // appends them. Each is read only when it is a VARCHAR column and otherwise stays null.
         int columnCount = l_oracleResultSetMetaData.getColumnCount();

         // the last attribute will contain the full name information
         if( l_oracleResultSetMetaData.getColumnType(columnCount) == Types.VARCHAR)
           fullName = l_oracleResultSet.getString(columnCount);

         // if we have an attribute value, then lets grab the attribute name and value
         // the next to last column
         if( l_oracleResultSetMetaData.getColumnType(columnCount-1) == Types.VARCHAR)
           attrValue = l_oracleResultSet.getString(columnCount-1);

         // the third to last column
         if( l_oracleResultSetMetaData.getColumnType(columnCount-2) == Types.VARCHAR)
           attrName = l_oracleResultSet.getString(columnCount-2);

         // now populate the attribute
         l_fullNameAttribute = new BasicAttribute(attrName, attrValue);
         Attribute l_fullNamePatchAttribute = new BasicAttribute("obj_fullpath_name", fullName);

         // now replace the fullName attribute if necessary
         boolean matched = false;
         // The FULLNAME value replaces obj_fullpath_name only when the caller listed that
         // property; the loop stops at the first match.
         for( int i=0; matched ==false && P_properties!=null && i < P_properties.length; i++)
         {
            String value = P_properties[i];
            if( value.equals("obj_fullpath_name"))
            {
               matched = true;
               l_dbAttributes.put(l_fullNamePatchAttribute);
            }
         }

         // user_visible was not requested by the caller
         if(l_hasVisibleAttribute.value == false)
         {
           // remove the user_visible attribute as well
           l_dbAttributes.remove("user_visible");
         }
	 PersistenceAssociationImpl persistenceAssociation
	  = prepareListResult(fullName, l_dbAttributes, l_fullNameAttribute,
	    l_localInserts);

         if(persistenceAssociation != null)
         {
           l_vector.addElement(persistenceAssociation);
         }
      }
      // clean up - no need for statement to remain open.
      l_oracleResultSet.close();
      // The statement text is built per call, so this statement is closed here, unlike the shared
      // verify statement.
      l_oraclePreparedStatement.close();

      return l_vector;
     }
     catch(NamingException namingException)
     {
         throw JdbcAdapterExceptionHandler.getBINamingException(namingException, null);
     }
     catch(SQLException sQLException)
     {
         m_jdbcSessionVariables.getCommonUtil().throwIfCantProceed(sQLException);
         JdbcAdapterExceptionHandler.throwException(sQLException);
     }
     return null;
  }
  /**
   * Prepare an object into a association object.
   *
   * @param P_objectName full name of the object
   * @param P_dbAttributes attributes to set for the object
   * @param P_unqualifiedObjectName short object name 
   * @param P_localInserts local inserts.
   */
  private PersistenceAssociationImpl prepareListResult(
      String P_objectName,
      Attributes P_dbAttributes,
      Attribute P_unqualifiedObjectName,
      LocalInserts P_localInserts)
  {
    String l_objId = null;
    String l_objectType = null;
    String l_objectName = null;

    try
    {
      // Each of object_name, object_id and object_type is handled the same way. When its
      // InsertedByCaller flag is false the value is removed from the attributes passed on; when
      // true it is left in them.
      if (P_dbAttributes != null && P_localInserts != null)
      {
        // Check for object name.
        // Has it been inserted by the caller ?
        if (P_localInserts.m_objectNameInsertedByCaller == false)
        {
          l_objectName =
              (String)P_dbAttributes.remove("object_name").get();
        }              
        else
        {
            l_objectName =
                (String)P_dbAttributes.get("object_name").get();
         }
       }

       // get the object_id
       if (P_dbAttributes != null && P_localInserts != null)
       {
         // Has it been inserted by the caller?  
         if (P_localInserts.m_objectIdInsertedByCaller == false)
         {
           l_objId = (String) P_dbAttributes.remove("object_id").get();
         }
         else
         {
           l_objId = (String) P_dbAttributes.get("object_id").get();
         }
       }

       if (P_dbAttributes != null && P_localInserts != null)
       {
         // Has it been inserted by the caller?
         if (P_localInserts.m_objectTypeInsertedByCaller == false)
         {
           l_objectType = (String) P_dbAttributes.remove("object_type").get();
         }
         else
         {
           // Get the object_type
           l_objectType = (String) P_dbAttributes.get("object_type").get();
         }
       }

     }
     catch (NamingException l_namingException)
     {
        // The error is only printed. The association is still built with whatever fields were
        // read, and the rest stay null.
        l_namingException.printStackTrace();
     }

     PersistenceAssociationImpl persistenceAssociation = null;
     // Folder rows are typed with the StorageManager class name, and every other row with the
     // StateAgent class name.
     if(l_objectType != null && l_objectType.equals("Folder"))
        persistenceAssociation = new
           PersistenceAssociationImpl(
           P_objectName, StorageManager.class.getName(),
           l_objId, P_dbAttributes, false, l_objectType, P_unqualifiedObjectName);
     else
     {
        persistenceAssociation = new
           PersistenceAssociationImpl(
           P_objectName, StateAgent.class.getName(),
           l_objId, P_dbAttributes, false, l_objectType, P_unqualifiedObjectName);
     }

     return persistenceAssociation;
  }

  /**
   * Insert index hint before select list.
   *
   * @param P_statementText statementText to modify.
   * @return <CODE>String</CODE> the modified statement text.
   */
  private String insertIndexHint(String P_statementText)
  {
    if(P_statementText == null)
    {
      return null;
    }

    // get the opening select text string
    int l_position = P_statementText.indexOf("select") + 6;
    String l_openingText = P_statementText.substring(0, l_position);
    String l_closingText = P_statementText.substring(l_position,
                                    P_statementText.length());
    StringBuffer l_newStringBuffer = new
       StringBuffer(l_openingText);

    // Append index hint to string buffer.
    l_newStringBuffer.append(" /*").append("+ INDEX").append("(").
       append("BISM_ASSOCIATES").append(") */ ").append(l_closingText);

    return l_newStringBuffer.toString();
  }
  /**
   * Modify the incoming string. This will be used to add
   * filter attributes specific to listing an associates.
   *
   * @param P_statementText statement to modify.
   * @param P_addName flag indicating whether to add a name.
   * @param P_addValue flag indicating whether to add a value.
   * @param P_hasVisibleAttribute Flag indicating whether this method has to
   * modify the attribute list to remove user_visible attribute
   * @return <CODE>String</CODE> the modified statement text.
   */
  private String modifySQLString(String P_statementText, boolean P_addName, 
                                 boolean P_addValue, 
				 BooleanHolder P_hasVisibleAttribute)
  {
    if(P_statementText == null)
    {
      return null;
    }

    // get the incoming string and modify segments [ select ]
    int l_position = P_statementText.indexOf("select") + 6;

    String l_openingText = P_statementText.substring(0, l_position);

    // get the incoming string and modify segments [ from ]
    int l_endPosition = P_statementText.indexOf("from");
    // The split points are the first "select" and the first "from" in the text; everything between
    // them is treated as the select list.
    String l_closingText = P_statementText.substring(l_endPosition,
                                    P_statementText.length());

    // There is a possibilty that user_visible attribute will not get selected
    // as attributes are provided by user 

    // get the selected columns
    String l_columnList = P_statementText.substring(l_position, l_endPosition);

    // append columns onto the openingText
    StringBuffer l_newStringBuffer = new
       StringBuffer();

    // New columns go after the existing ones in a fixed order: user_visible if absent, then name,
    // value, and the FULLNAME decode last. listAssociates reads the last three by position, and
    // prefixWithTableAlias stops at the decode, so FULLNAME must stay last.
    l_newStringBuffer.append(l_openingText).append(l_columnList);

    // if user_visible attribute is not present , add it now
    if(l_columnList.indexOf("user_visible")  == -1)
    {
      // Any column text containing user_visible counts as present. The column is needed because
      // the FULLNAME decode tests it.
      l_newStringBuffer.append(" , ").append("user_visible").append(" ");
      // This means user_visible flag is not being selected now
      // and later needs to be removed from the attribute set returned
      P_hasVisibleAttribute.value = false;
    }
    
    if(P_addName == true)
    {
      // setup the additional fields
      l_newStringBuffer.append(" , name ");
    }

    if(P_addValue == true)
    {
      l_newStringBuffer.append(" , value ");
    }
    
    // For all listed elements we always pull fullname from bism_core.get_object_full_name
    l_newStringBuffer.append(" ,decode(user_visible,'Y',bism_core.get_object_full_name(object_id),'') FULLNAME ");

    // append the closing text - the from clause.
    l_newStringBuffer.append(l_closingText);

    // append the bism_associates table at the end of first query
    l_newStringBuffer.append(" , bism_associates ");

    // bism_associates is appended after the whole closing text, so the result is only a valid join
    // when that text ends with its from list. The caller appends its where clause straight after.
    return l_newStringBuffer.toString();
  }
  /**
   * Prefix column names with table alias.
   *
   * @param P_statementText statement to prefix with column names.
   * @param P_tableAlias string alias for the table name. 
   * @param  P_addUserColumsToSelectList flag to indicate if user specific 
   *         predefined/derived columns needs to be added.
   * @param P_addUserColumsToFromList flag to indicate if the from
   *        list needs to be appended.
   * @return <CODE>String</CODE> the modified statement text.
   */
  private String prefixWithTableAlias(String P_statementText,
                                      String P_tableAlias,
                                      boolean P_addUserColumsToSelectList,
                                      boolean P_addUserColumsToFromList)
  {
    if(P_statementText == null)
    {
      return null;
    }

    // instantiate the string buffer
    StringBuffer l_stringBuffer = new StringBuffer();

    // get the incoming string and modify segments [ select.. ]
    int l_selectPosition = P_statementText.indexOf("select") + 6;
    // Only the select list is rewritten. With P_addUserColumsToFromList false, as
    // buildListAssocitesSQL passes it, the from clause is left off and the caller supplies its
    // own.
    String l_openingText = P_statementText.substring( 0,
                                   l_selectPosition);

    // get the incoming string and modify segments [ from.. ]
    int l_fromPosition = P_statementText.indexOf("from");
    String l_closingText = P_statementText.substring( l_fromPosition,
                                    P_statementText.length());
    // get the delimiting columns
    String l_columnList = P_statementText.substring(l_selectPosition, l_fromPosition);

    // tokenize the columns on demand, parse columns for the comma delimiter
    StringTokenizer l_tokens = new StringTokenizer(l_columnList, ",");

    // create the new column list
    if(P_addUserColumsToSelectList == true)
    {
      l_stringBuffer.append(l_openingText).append(" ");
    }

    int l_numberTokens = l_tokens.countTokens();
    int l_tokenCount = 0;
    boolean l_skipTillFrom = false;

    // extract each token and add to the string buffer
    while(l_skipTillFrom == false && l_tokens.hasMoreTokens() )
    {
       l_tokenCount++;

       // Tokens are split on commas. For example, "select a, name ,decode(x,'Y',f(a),'') FULLNAME
       // from t" with alias "T." gives roughly "select T.a , T.name , T.FULLNAME ".
       String l_candidateColumn = (l_tokens.nextToken()).trim();

       // is this the fullname attribute ? [ FULLNAME ]
       if( l_candidateColumn.startsWith("decode") )
       {
          // Skipping the remaining tokens only works because the FULLNAME decode is the last
          // column in the list.
          l_stringBuffer.append(P_tableAlias).append("FULLNAME").append(" ");

          // the decode expression contains commas; skip its remaining tokens
          l_skipTillFrom = true;
       }

       // is this the acl information ? if so,skip the naming
       else if(l_candidateColumn.startsWith("created_by") ||
           l_candidateColumn.startsWith("last_modified_by"))
       {
         // created_by and last_modified_by are replaced by the subject_name looked up in
         // bism_subjects. The expression is aliased back to the original column name, so the
         // attribute keeps that name.
         l_stringBuffer.append("decode(").append(P_tableAlias).append(l_candidateColumn).
             append(",").append(P_tableAlias).append(l_candidateColumn).
             append(",").append("(select subject_name from bism_subjects where subject_id = ").
             append(P_tableAlias).append(l_candidateColumn).append(" ), null)").
             append(" ").append(l_candidateColumn).append(" ");
       }
       else
       {
          l_stringBuffer.append(P_tableAlias).append(l_candidateColumn).append(" ");
       }

       // add the tokenizing comma
       if(l_skipTillFrom == false &&
          l_tokenCount != l_numberTokens)
       {
          l_stringBuffer.append(" ").append(",").append(" ");
       }
    }

    // add on the rest of the query text
    if(P_addUserColumsToFromList == true)
    {
      l_stringBuffer.append(l_closingText).append(" ");
    }

    return l_stringBuffer.toString();
  }

  /**
   * Build sql statement for query listing the associates.
   *
   * @param P_properties attributes from the filter space.
   * @param P_filterAttributes the attributes over which to provided the
   * filter. 
   * @param P_localInserts local inserts for query processing.
   * @param P_traverseFromTarget flag to indicated how to traverse. If true,
   * the associates as listed from the target of the association, otherwise
   * the source of the association is listed.
   * @param P_hasVisibleAttribute Flag indicating whether this method has to
   * modify the attribute list to remove user_visible attribute
   * @return <CODE>String</CODE> statement generated.
   */
  private String buildListAssocitesSQL(String P_properties[],
                                       Attribute P_filterAttributes,
                                       LocalInserts P_localInserts,
                                       boolean P_traverseFromTarget,
                                       BooleanHolder P_hasVisibleAttribute)
  {
    String l_associateKey = null;
    String l_associateValue = null;
   
    if(P_filterAttributes != null)
    {
      l_associateKey = P_filterAttributes.getID();
      try
      {
        l_associateValue = (String)P_filterAttributes.get();
      }
      catch(java.lang.ClassCastException classCastException)
      {
          l_associateValue = null;
      }
      catch(NoSuchElementException noSuchElementException)
      {
          l_associateValue = null;
      }
      catch(NamingException namingException)
      {
          l_associateValue = null;
      }
    }

    IntArrayHolder l_columnsInserted = new IntArrayHolder();
    IntArrayHolder l_insertPositions = new IntArrayHolder();
    boolean l_orderByFlag = false;
    if(P_properties == null)
    {
        l_orderByFlag = true;
    }
    String l_buildStatementText = m_jdbcSessionVariables.getCommonUtil().
	    buildSqlKeywords(P_properties,
		  l_orderByFlag,
		  P_localInserts,
		  l_columnsInserted,
		  l_insertPositions,
		  false);

    // name and value are always selected, with or without a filter, so the positions read in
    // listAssociates stay fixed.
    l_buildStatementText = modifySQLString( l_buildStatementText,
                                            true, true, P_hasVisibleAttribute);

    // The outer select list and the inner query come from the same modified text, so each T.
    // column names a column of the subquery. Only the inner text gets the index hint.
    String l_prefixedStatementText = prefixWithTableAlias( l_buildStatementText, "T.", true, false);

    // Add index hint.
    String l_newStatementText = insertIndexHint(l_buildStatementText);

    // Build the query string. We select the nodes directly, therefore there
    // is not need to connect by.
    StringBuffer l_statementTextBuffer = new StringBuffer();

    // From the target, this lists rows whose object is the target of an association from the bound
    // id. Otherwise it lists rows whose object is the source of an association to the bound id.
    // Either form has one placeholder, bound at position 1.
    if(P_traverseFromTarget == true)
    {
       l_statementTextBuffer.append(l_prefixedStatementText).
          append(" from ( ").
	  append(l_newStatementText).
          append(" where object_id = target_id and source_id = ? ");
    }
    else
    {
        l_statementTextBuffer.append(l_prefixedStatementText).
	   append(" from ( ").
	   append(l_newStatementText).
           append(" where object_id = source_id and target_id = ? ");
    }

    // Name and value placeholders are added only for the non-null parts of the filter;
    // listAssociates binds them in the same order.
    if(l_associateKey != null)
    {
      l_statementTextBuffer.append(" and ").
	append("name = ?").
	append(" ");
    }
    if(l_associateValue != null)
    {
      l_statementTextBuffer.append(" and ").
	append("value = ?").
	append(" ");
    }

    // add the closing brace for the subquery.
    l_statementTextBuffer.append("  ) T ");

    // add the list access check
    l_statementTextBuffer.append(" where 'y' = bism_access_control.check_list_access(?,?)");

    return l_statementTextBuffer.toString();
  }

  /**
   * Verify that the source object exists in the repository.
   * @param P_sourceId source id of object.
   * @param P_namespace namespace.
   * @param P_targetIdArray holder receiving the target id.
   * @return <CODE>byte[]</CODE> id of source object.
   */
  private byte[] verifySourceObject(BIStorageManagerID P_sourceId,
                              String P_namespace,
                              ByteArrayHolder P_targetIdArray) throws SQLException
  {
          OracleCallableStatement oracleVerifySourceStatement = null;

          oracleVerifySourceStatement = m_jdbcSessionVariables.
                                        getVerifySourceStatement();

          oracleVerifySourceStatement.clearParameters();
          // Out parameters 1 and 5 are RAW: 1 is returned as the source id and 5 is handed back
          // through the holder as the target id. The shared statement is cleared first and is not
          // closed.
          oracleVerifySourceStatement.registerOutParameter(1, OracleTypes.RAW);
          oracleVerifySourceStatement.setBytes(2, P_sourceId.toByteArray());
          oracleVerifySourceStatement.setString(3, P_namespace);
          oracleVerifySourceStatement.setBytes(4, m_jdbcSessionVariables.getUser().toByteArray());
          oracleVerifySourceStatement.registerOutParameter(5, OracleTypes.RAW);

          oracleVerifySourceStatement.execute();
	  P_targetIdArray.array = oracleVerifySourceStatement.getBytes(5);

          return oracleVerifySourceStatement.getBytes(1);
  }
}
