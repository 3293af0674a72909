/*
 * Turns one JNDI search Attribute into a SQL predicate fragment with ? placeholders, plus the
 * values to bind to them. The constructor maps the attribute id to a column through the parallel
 * SchemaDefinition tables, or to a fixed row for a SearchableAttribute, or to object_type_id for
 * some object_type lookups, and records the column index, java.sql.Types data type and
 * TypeHandler. createPredicateString must then be called with an attribute to build the fragment
 * and set the valid flag. getPredicateString, getBindValue, setBit and markPosition then hand the
 * SQL text, bind values, column bit and bind position to the caller, and release drops the helper
 * and type handler.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.Types;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;

import oracle.dss.persistence.SearchableAttribute;

public class Predicate
{
    private String            m_predString = null;
    private String			  m_pred = null;
    /**
     * A java.sql.Types constant, -1 until the constructor matches a column; VARCHAR turns on
     * wildcard LIKE handling and UPPER wrapping in createPredicateString.
     */
    int      			  m_dataType = -1;
    private TypeHandler       m_th = null;
    /**
     * Row index into the SchemaDefinition tables; -1 means nothing matched, and setBit then adds
     * no bit.
     */
    int      			  m_colId = -1;    
    String				      m_predUserExposedName = null;
    private boolean           m_isExtensibleAttributePredicate = false;
    private ExtensibleAttributesHelper m_extAttrHelper = null;
    String                    m_appName = null;
    /**
     * Set only when createPredicateString has produced a fragment, and cleared at the start of
     * each call, so a failed build never reports the previous fragment as valid.
     */
    private boolean           isThisValid = false;
    boolean                   m_objTypeIdSpecialProcessed = false;
    boolean                   m_PredHasMultipleValues = false;
    /**
     * Chooses which ExtensibleAttributesHelper builder createPredicateString uses for extensible
     * attributes; it starts as true.
     */
    boolean                   m_UseExistsNodeApproach = true;
    
    public Predicate(Attribute attr,TypeHandlerManager typeHandlerManager,
                     ExtensibleAttributesHelper extAttrHelper,
                      boolean isCaseSensitive) throws NamingException
    {
        // With a null attribute or manager every field keeps its default: column -1, no type
        // handler, not extensible.
        if ( attr == null || typeHandlerManager == null )
        {
            return;
        }
        boolean predFound = false;
        String id = attr.getID();
        m_extAttrHelper = extAttrHelper;
        if ( m_extAttrHelper != null )
        {
            m_appName = m_extAttrHelper.getAppName();
        }
        // Every SearchableAttribute maps to table row 21 with a CLOB handler, whatever its id;
        // predFound stops the table loop below from replacing that mapping.
        if ( attr instanceof SearchableAttribute )
        {
            m_isExtensibleAttributePredicate = true;
            m_predUserExposedName = SchemaDefinition.m_userExposedPredicates[21][0];
            m_dataType = SchemaDefinition.m_userExposedPredicateDataTypes[21];
            m_pred = SchemaDefinition.m_userExposedPredicates[21][1];
            m_th = typeHandlerManager.getClobTypeHandler();
            predFound = true;
            m_colId = 21;
        }
        boolean isObjTypeProcessed = false;
        // An object_type id is redirected to object_type_id (column 1, string handler) only when
        // matching is case-insensitive or the first value, read by attr.get(), holds a wildcard;
        // otherwise it goes through the normal table lookup.
        if (id.equals("object_type")) 
        {
            String name = (String) attr.get();
            // in case insensitive mode, or when the object type name contains
            // a wildcard, the predicate is built on object_type_id
            if ( !isCaseSensitive || ( name != null && WildCardProcessor.isWildCardPresent(name) ) )
            {
                // Setting this flag skips the table loop, so the object_type_id mapping is not
                // overwritten.
                isObjTypeProcessed = true;
                m_predUserExposedName = id;
                m_pred = "object_type_id";
                m_th = typeHandlerManager.getStringTypeHandler();
                m_dataType = Types.VARCHAR;
                m_colId = 1;
            }
        }
        
        if ( !isObjTypeProcessed  )
        {
            // Linear search comparing the id case-insensitively against column 0 of each row; the
            // first match wins and stops the loop. The exposed name keeps the caller's casing, and
            // if no row matches, the fields keep their defaults.
            for ( int i=0; !predFound && i < SchemaDefinition.m_userExposedPredicates.length; i++ )
            {
                if ( id.equalsIgnoreCase(SchemaDefinition.m_userExposedPredicates[i][0]) )
                {
                    predFound = true;
                    m_predUserExposedName = id;
                    m_dataType = SchemaDefinition.m_userExposedPredicateDataTypes[i];
                    m_pred = SchemaDefinition.m_userExposedPredicates[i][1];
                    m_th = typeHandlerManager.getTypeHandler(SchemaDefinition.m_predicateTypeHandlerTypes[i]);
                    m_colId = i;
                }
            }        
        }
    }
    
    /**
     * Determines if the predicate stems from the extended properties
     * @return
     */
    boolean isExtensiblePredicate()
    {
        return m_isExtensibleAttributePredicate;
    }

    /**
     * Returns the name of the predicate. For application defined properties,
     * this is the exact predicate name (which is non-case sensitive). 
     * @return String predName (as defined by application)
     */
    String getPredicateName()
    {
        return m_predUserExposedName;
    }

    
    /**
     * Builds the predicate string for the given attribute.
     * @param attr
     * @return true if a wildcard is present in the values
     * @throws NamingException
     */
    boolean createPredicateString(Attribute attr, boolean useCaseSensitivePredicates) throws NamingException 
    {
        // reset to true only if predicate string created.
        isThisValid = false;
        // The return value tells the caller whether any attribute value held a wildcard.
        boolean isWildCardPresent = false;
        if ( attr == null )
        {
            return isWildCardPresent;
        }    
        // For extensible attributes the helper builds the whole fragment, and this branch returns
        // false whether or not wildcards are present; the predicate is valid only if the helper
        // returned a non-null string.
        if ( isExtensiblePredicate() )
        {
            if ( m_UseExistsNodeApproach )
            {
                m_predString = m_extAttrHelper.createPredicateUsingExistsNode( 
                    (SearchableAttribute)attr, m_appName, useCaseSensitivePredicates );
            }
            else
            {
                m_predString = m_extAttrHelper.createPredicate((SearchableAttribute)attr,
                        m_appName,useCaseSensitivePredicates);
            }
            if ( m_predString != null )
            {
               isThisValid = true;
            }
            return false;
        }
        // The default is equality with no escape clause; a VARCHAR column with a wildcard switches
        // to LIKE with ESCAPE '#', so # marks a literal wildcard character in the bound value.
        String predOpString = " = ";
        String escSeq = "";
        if ( m_dataType == Types.VARCHAR )
        {
            isWildCardPresent = WildCardProcessor.isWildCardPresent(attr);
            predOpString = isWildCardPresent ? " LIKE " : predOpString;
            escSeq = isWildCardPresent ? " ESCAPE '#' " : escSeq;
        }
        // object_type repeats the wildcard test because its data type need not be VARCHAR.
        if ( m_predUserExposedName.equals("object_type") )
        {
           isWildCardPresent = WildCardProcessor.isWildCardPresent(attr);
           predOpString = isWildCardPresent ? " LIKE " : predOpString;
           escSeq = isWildCardPresent ? " ESCAPE '#' " : escSeq;
           String objTypeName = "object_type_name";
           // in case insensitive mode, or when a wildcard is present, the
           // object type ids are looked up by name in bism_object_types
           if ( !useCaseSensitivePredicates )
           {
              objTypeName = "upper("+objTypeName+")";
           }
           // Builds one subquery per value joined by union. Case-insensitive with two values gives
           // "t.object_type_id in (select object_type_id from bism_object_types where
           // upper(object_type_name) =  ?  union select ... )". The case-sensitive, no-wildcard
           // case falls through to the generic code below.
           if ( !useCaseSensitivePredicates || isWildCardPresent )
           {
              m_predString = "t." + this.m_pred+" in (";
              String predStrCont = "";
              for ( int i=0; i<attr.size(); i++ )
              {
                  predStrCont = "select " + m_pred +
                     " from bism_object_types where " + objTypeName;
                  predStrCont = predStrCont + predOpString + " ? " + escSeq;
                  if ( i < attr.size() - 1 )
                  {
                    predStrCont = predStrCont + " union ";
                  }
                  m_predString = m_predString + predStrCont;
              }
              m_predString = m_predString + ")";   
              isThisValid = true;
              return isWildCardPresent;
           }
        }
        // Columns 8 and 9 treat m_pred as a finished SQL text holding "created_by =" or
        // "last_modified_by =" and a "subject_name = ?" test, and rewrite it in place instead of
        // building a new one.
        if ( m_colId == 8 || 
           m_colId == 9 )
        {
          m_predString = this.m_pred;
          String space = " ";
          String colName = null;
          if ( m_colId == 8 )
          {
            colName = "created_by";
          }
          else
          {
            colName = "last_modified_by";
          }

          // With several values, "colName =" becomes "colName in" and the single subject test
          // becomes one test per value; two values give "( subject_name = ? or subject_name = ?
          // )".
          if (attr.size() > 1) 
          {
            int ind = m_predString.indexOf(colName + " =");
            StringBuffer temp = new StringBuffer(m_predString.substring(0, ind - 1));
            m_predString = temp + colName +" in" + m_predString.substring(ind + colName.length() + 2);

            StringBuffer buffer = new StringBuffer("(");
            for (int i = 0; i < attr.size(); i++) 
            {
              buffer.append(" subject_name = ? ");
              if (i < (attr.size() - 1)) 
              {
                buffer.append("or");
              }
            }
            buffer.append(")");
            ind = m_predString.indexOf("subject_name = ?");
            StringBuffer temp1 = new StringBuffer(m_predString.substring(0, ind - 1));
            m_predString = temp1 + buffer.toString() + m_predString.substring(ind + "subject_name = ?".length());
          }    
          // With a wildcard, each "subject_name = ?" becomes "subject_name LIKE ? ESCAPE '#'", and
          // the search resumes from the same index because the replaced text no longer matches.
          isWildCardPresent = WildCardProcessor.isWildCardPresent(attr);
          if (isWildCardPresent) 
          {
            int ind = m_predString.indexOf(colName + " =");

            if (ind > -1) 
            {
              StringBuffer temp = new StringBuffer(m_predString.substring(0, ind - 1));
              m_predString = temp + colName + " in" + m_predString.substring(ind + colName.length() + 2);
            }      
            ind = m_predString.indexOf("subject_name = ?");
            while (ind > -1) 
            {
              StringBuffer temp = new StringBuffer(m_predString.substring(0, ind - 1));
              m_predString = temp + space + "subject_name LIKE ? ESCAPE '#'" + m_predString.substring(ind + "subject_name = ?".length());
              ind = m_predString.indexOf("subject_name = ?", ind);
            }
          }

          // Every subject_name occurrence is wrapped in UPPER.
          if (!useCaseSensitivePredicates) 
          {
            int ind = m_predString.indexOf("subject_name");
            while (ind > -1) 
            {
              StringBuffer temp = new StringBuffer(m_predString.substring(0, ind - 1));
              m_predString = temp + " UPPER(subject_name)" + m_predString.substring(ind + "subject_name".length());
              // Resuming past the inserted "UPPER(subject_name)" keeps the loop from finding the
              // same occurrence again and wrapping it forever.
              ind = m_predString.indexOf("subject_name", ind + "UPPER(subject_name)".length());
            }
          }
          // This branch returns before the generic code, so m_PredHasMultipleValues is not set
          // here even for several values.
          isThisValid = true;
          return isWildCardPresent;
        }
                  
        // Columns 3 and 4 are compared through trunc, and the t. prefix goes inside the call, so
        // the later branches add no prefix for them; the field itself is reassigned here.
        if ( m_colId == 3 || m_colId == 4 )
        {
            m_pred = " trunc(t." + this.m_pred + ") ";
        }
        String tempPred = this.m_pred;
        // Case-insensitive VARCHAR matching wraps the column in UPPER with the prefix inside, so
        // no second prefix is added later.
        if ( m_dataType == Types.VARCHAR && !useCaseSensitivePredicates )
        {
            tempPred = " UPPER(t." + this.m_pred + ") ";
        }
        if ( attr.size() > 1 )
        {
           m_PredHasMultipleValues = true;
           if ( !isWildCardPresent )
           {
              // Only a case-sensitive VARCHAR column that is not 3 or 4 gets the t. prefix here;
              // three such values give "t.<pred> in ( ?,?,? )".
              if ( ( m_colId == 3 || 
                     m_colId == 4 ) || 
                   m_dataType != Types.VARCHAR || !useCaseSensitivePredicates )
              {
                m_predString = tempPred + " in ( ";
              }
              else
              {
                m_predString = "t." + tempPred + " in ( ";
              }
              for ( int i=0; i<attr.size(); i++ )
              {
                m_predString = m_predString + "?";
                if ( i < attr.size() - 1 )
                {
                   m_predString = m_predString + ",";
                }
              }
              m_predString = m_predString + " )";
           }
           else
           {
              // With a wildcard each value gets its own LIKE test joined by OR inside parentheses,
              // since IN cannot do pattern matching; two values give "(t.<pred> LIKE  ?  ESCAPE
              // '#'  OR t.<pred> LIKE  ?  ESCAPE '#' )".
              m_predString = "(";
              String predStrCont = "";
              for ( int i=0; i<attr.size(); i++ )
              {
                 if ( ( m_colId == 3 || 
                        m_colId == 4 ) || 
                      m_dataType != Types.VARCHAR || !useCaseSensitivePredicates )
                 {
                   predStrCont = tempPred + predOpString + " ? " + 
                    escSeq;
                 }
                 else
                 {
                   predStrCont = "t." + tempPred + predOpString + " ? " + 
                    escSeq;
                 }
                 if ( i < attr.size() - 1 )
                 {
                   predStrCont = predStrCont + " OR ";
                 }
                 m_predString = m_predString + predStrCont;
              }
              m_predString = m_predString + ")";              
           }
        }
        else
        {
           // no table prefix when tempPred already has trunc or UPPER,
           // therefore m_colId check here in else
             if ( ( m_colId == 3 || 
                    m_colId == 4 ) || 
                  ( m_dataType == Types.VARCHAR && !useCaseSensitivePredicates ) )
             {
                // A single case-insensitive wildcard value gives " UPPER(t.<pred>)  LIKE  ?
                // ESCAPE '#' ".
                m_predString = tempPred + predOpString + " ? " + escSeq;
             }
             else
             {
               m_predString = "t." + tempPred + predOpString + " ? " + escSeq;
             }
        }
        isThisValid = true; 
        return isWildCardPresent;
    }
   
    /**
     * Retrieves the predicate string.
     * @return predicate string
     */
    String getPredicateString()
    {
        return m_predString;
    }

    boolean isUsingExistsNodeApproach()
    {
        return m_UseExistsNodeApproach;
    }
    
    boolean isValid()
    {
        return isThisValid;
    }

    void markPosition(IndexPositions positions)
    {
        // Hands this predicate's column index to IndexPositionHelper, which records it in the
        // caller's positions.
        IndexPositionHelper.markPosition(m_colId,positions);
    }

    Object getBindValue(Attribute attr) throws NamingException
    {
        Object bindValue = null;
        // Returns null when there is no attribute or no type handler: when no column matched, or
        // after release.
        if ( attr != null && m_th != null )
        {
            bindValue = m_th.getBindValue(attr);
        }
        return bindValue;
    }

    void setBit(IntHolder bitPattern)
    {
        // ORs this column's bit from SchemaDefinition.m_bitSet into the shared holder, so several
        // predicates add up to one pattern; an unmatched predicate adds nothing.
        if ( m_colId != -1 )
        {
            bitPattern.i |= SchemaDefinition.m_bitSet[m_colId];
        }
    }
    
    void release()
    {
        // After this, getBindValue returns null and an extensible predicate can no longer build
        // its string.
        m_extAttrHelper = null;
        m_th = null;
    }
    
    TypeHandler getTypeHandler()
    {
        return m_th;
    }
}
