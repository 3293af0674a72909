/*
 * Turns JNDI attribute sets into the pieces of an Oracle SQL search over stored objects. These
 * pieces are bit masks of attributes to return or match, a per-slot operator table with a marker
 * string, a select list, where clauses with positional placeholders, the matching bind values and
 * a PL/SQL constructor call. Each attribute owns one flag bit, such as 1 for user_visible, 4096
 * for application and 2097152 for extensible attributes. The bit's exponent doubles as a slot
 * number, which getMatchArgsVector reads back through IndexPositions. Methods that reach the
 * database go through the session variables given at construction, and close() releases them.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.persistence.SearchableAttribute;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleStatement;

/**
 * JdbcSearchUtils - JDBC searching specific utility functions
 */

public class JdbcSearchUtils {

  /**
   * Marker written into match tables and into the slot string for an attribute that takes part in
   * the search. The first generateMatchAttrbsBitPattern writes the literal '2' instead when the
   * value carries a wildcard.
   */
  char  PRESENT = '1';
  /**
   * Marker for a slot with no matching attribute. The string-returning
   * generateMatchAttrbsBitPattern writes it three times, so an absent slot is always three
   * characters wide.
   */
  char  ABSENT = '0';
  
  /**
   * Source of the connection and of the common utility. It is null after close(), so any later
   * call that reaches it throws NullPointerException.
   */
  private JdbcSessionVariables m_jdbcSessionVariables = null;
  /**
   * Cached from the session variables at construction. Only createPlsqlBismObjTypePopulateStmt
   * reads this field; the other methods ask the session variables for the utility again each time.
   */
  private JdbcCommonUtil m_jdbcCommonUtil = null;
  /**
	 * Constructor
	 */
  public JdbcSearchUtils(JdbcSessionVariables jdb) {
	m_jdbcSessionVariables=jdb;
    // The utility is fetched at once, so a null argument fails here with NullPointerException
    // rather than at the first query.
    m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
  }
  
  void close() {
    // Drops both references. The mask methods and isExtensibleAttribute still work afterwards, but
    // any method that touches either field throws NullPointerException.
    m_jdbcSessionVariables = null;
    m_jdbcCommonUtil = null;
  }
  
  /**
   * Generates a bitset to specify which search attributes need to be returned
   * as part of the query result set.
   */
  final void generateAttrbs2ReturnBitPattern(IntHolder flags, String[] args) {

    // Starts from zero so bits from an earlier use of the same holder never leak into the new
    // mask.
    flags.i = 0;
    // A null list means return everything. The result is 6225855, which is every known bit except
    // 64, 65536 and 2097152, so the extensible flag is never set on this path.
    if ( args == null ) {
      flags.i |= 1; //User_visible
      flags.i |= 2; //Object Type
      flags.i |= 4; //Version
      flags.i |= 8; //Date Time Created
      flags.i |= 16; //Date Time Modified
      flags.i |= 32; //Object ID
      flags.i |= 128; //Parent ID
      flags.i |= 256; //Created By
      flags.i |= 512; //Modified By
      flags.i |= 1024; //Object Name
      flags.i |= 2048; //Title
      flags.i |= 4096; //Application
      flags.i |= 8192; //Database
      flags.i |= 16384; //Description
      flags.i |= 32768; //Keywords
      flags.i |= 131072; //Application_Subtype1
      flags.i |= 262144; //Comp_Subtype1
      flags.i |= 524288; //Comp_Subtype2
      flags.i |= 1048576; //Comp_Subtype3
      flags.i |= 4194304; //Time_Date_Last_Accessed
    }
    else {
      flags.i = 0;
      // Names are compared without regard to case and OR-ed in, so duplicates change nothing and
      // an empty array leaves the mask at 0. For example {"TITLE", "Version", "title"} gives 2048
      // | 4 = 2052.
      for ( int count = 0; count < args.length; count++ ) {
        if ( args[count] != null &&
          args[count].equalsIgnoreCase("user_visible") ) {
          flags.i |= 1;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("object_type") ) {
          flags.i |= 2;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("version") ) {
          flags.i |= 4;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("time_date_created") ) {
          flags.i |= 8;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("time_date_modified") ) {
          flags.i |= 16;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("object_id") ) {
          flags.i |= 32;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("created_by") ) {
          flags.i |= 256;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("modified_by") ) {
          flags.i |= 512;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("object_name") ) {
          flags.i |= 1024;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("title") ) {
          flags.i |= 2048;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("application") ) {
          flags.i |= 4096;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("database") ) {
          flags.i |= 8192;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("description") ) {
          flags.i |= 16384;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("keywords") ) {
          flags.i |= 32768;
        }
        else if ( args[count] != null && args[count]
            .equalsIgnoreCase("application_subtype1") ) {
          flags.i |= 131072;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("comp_subtype1") ) {
          flags.i |= 262144;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("comp_subtype2") ) {
          flags.i |= 524288;
        }
        else if ( args[count] != null && 
          args[count].equalsIgnoreCase("comp_subtype3") ) {
          flags.i |= 1048576;
        }
        else if ( args[count] != null && args[count]
            .equalsIgnoreCase("time_date_last_accessed") ) {
          flags.i |= 4194304;
        }
        else if (isExtensibleAttribute(args[count]) ) {
          flags.i |= 2097152;
        }

      }
    }
  }

    /**
     * Generates a bitset to specify which search attributes need to be returned
     * as part of the query result set.
     */
  final void generateAttrbs2ReturnBitPattern(Bits flags, String[] args) {

    // Same mapping as the IntHolder overload, but the mask goes to the m_value field of a Bits
    // holder. A change to one mapping has to be repeated in the other to keep both results equal
    // for the same names.
    flags.m_value = 0;
    // Null returns everything, 6225855, exactly as in the IntHolder overload.
    if ( args == null ) {
      flags.m_value |= 1; //User_visible
      flags.m_value |= 2; //Object Type
      flags.m_value |= 4; //Version
      flags.m_value |= 8; //Date Time Created
      flags.m_value |= 16; //Date Time Modified
      flags.m_value |= 32; //Object ID
      flags.m_value |= 128; //Parent ID
      flags.m_value |= 256; //Created By
      flags.m_value |= 512; //Modified By
      flags.m_value |= 1024; //Object Name
      flags.m_value |= 2048; //Title
      flags.m_value |= 4096; //Application
      flags.m_value |= 8192; //Database
      flags.m_value |= 16384; //Description
      flags.m_value |= 32768; //Keywords
      flags.m_value |= 131072; //Application_Subtype1
      flags.m_value |= 262144; //Comp_Subtype1
      flags.m_value |= 524288; //Comp_Subtype2
      flags.m_value |= 1048576; //Comp_Subtype3
      flags.m_value |= 4194304; //Time_Date_Last_Accessed
    }
    else {
      flags.m_value = 0;
      for ( int count = 0; count < args.length; count++ ) {
        if ( args[count] != null &&
          args[count].equalsIgnoreCase("user_visible") ) {
            flags.m_value |= 1;
        }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("object_type") ) {
            flags.m_value |= 2;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("version") ) {
            flags.m_value |= 4;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("time_date_created") ) {
            flags.m_value |= 8;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("time_date_modified") ) {
            flags.m_value |= 16;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("object_id") ) {
            flags.m_value |= 32;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("created_by") ) {
            flags.m_value |= 256;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("modified_by") ) {
            flags.m_value |= 512;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("object_name") ) {
            flags.m_value |= 1024;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("title") ) {
            flags.m_value |= 2048;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("application") ) {
            flags.m_value |= 4096;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("database") ) {
            flags.m_value |= 8192;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("description") ) {
            flags.m_value |= 16384;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("keywords") ) {
            flags.m_value |= 32768;
          }
        else if ( args[count] != null && args[count]
                      .equalsIgnoreCase("application_subtype1") ) {
            flags.m_value |= 131072;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("comp_subtype1") ) {
            flags.m_value |= 262144;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("comp_subtype2") ) {
            flags.m_value |= 524288;
          }
        else if ( args[count] != null &&
          args[count].equalsIgnoreCase("comp_subtype3") ) {
            flags.m_value |= 1048576;
          }
        else if ( args[count] != null && args[count]
            .equalsIgnoreCase("time_date_last_accessed") ) {
            flags.m_value |= 4194304;
        }
        else if (isExtensibleAttribute(args[count]) ) {
          flags.m_value |= 2097152;
        }

      }
    }
  }

  /**
   * Decides whether a return-attribute name refers to extensible data. Null is false, and a name
   * starting with one of three extensible prefixes or equal to the all-applications name is true.
   * Any other name is true only when splitting on "/" with delimiters kept gives exactly three
   * tokens. For example "app/attr" yields app, / and attr and counts, while "a/b/c" yields five
   * tokens and "plain" yields one, so neither does.
   */
  static final boolean isExtensibleAttribute(String attribName) {
    boolean result = false;
    if( attribName == null ) {
      return result;
    }
    if (attribName.startsWith("extensible_this_application_attributes" ) ||
        attribName.startsWith("extensible_component_attributes" ) ||
        attribName.startsWith("extensible_attributes" ) ||
        attribName.equals("extensible_all_applications_attributes" ) ) {
        return true;
    }

    String attrb = new String(attribName);
    // The true flag makes the tokenizer return each "/" as its own token, so the count includes
    // separators as well as the text between them.
    StringTokenizer tokenizer = new StringTokenizer(attrb, "/", true);
    result = (tokenizer.countTokens() == 3);
    return result;
  }


  /**
   * Generates a bitset to specify the set of attributes that need to be
   * matched for doing a search in the backend
   */
  final void generateMatchAttrbsBitPattern(IntHolder flags, char[] table,
    Attributes attrbs) {

    // Only the mask is reset. Table entries are written solely for attributes that are found, so
    // entries for absent attributes keep whatever the caller stored there.
    flags.i = 0;
    // Each known attribute found by name sets its flag bit and marks table[getArrayIndex(bit)].
    // The table must hold at least 21 chars, because the highest index written is 20, for
    // time_date_last_accessed.
    if ( attrbs != null && attrbs.size() > 0 ) {
      Attribute temp = null;
      // object_type and user_visible are only ever marked present, never as wildcard, whatever
      // their value holds.
      if ( (temp = attrbs.get("object_type")) != null ) {
        table[getArrayIndex(2)] = PRESENT;
        flags.i |= 2;
      }
      if ( (temp = attrbs.get("user_visible")) != null ) {
        table[getArrayIndex(1)] = PRESENT;
        flags.i |= 1;
      }
      if ( (temp = attrbs.get("application")) != null ) {
        // For text attributes the first value is checked for wildcards. A plain value gets PRESENT
        // ('1') and a wildcard gets '2'; a NamingException on reading also gets PRESENT, so a
        // failed read counts as an exact match. The flag bit is set in every case.
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(4096)] = PRESENT;
          }
          else {
            table[getArrayIndex(4096)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(4096)] = PRESENT;
        }
        flags.i |= 4096;
      }
      if ( (temp = attrbs.get("database")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(8192)] = PRESENT;
          }
          else {
            table[getArrayIndex(8192)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(8192)] = PRESENT;
        }
        flags.i |= 8192;
      }
      if ( (temp = attrbs.get("description")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(16384)] = PRESENT;
          }
          else {
            table[getArrayIndex(16384)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(16384)] = PRESENT;
        }
        flags.i |= 16384;
      }
      if ( (temp = attrbs.get("keywords")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(32768)] = PRESENT;
          }
          else {
            table[getArrayIndex(32768)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(32768)] = PRESENT;
        }
        flags.i |= 32768;
      }
      if ( (temp = attrbs.get("object_name")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(1024)] = PRESENT;
          }
          else {
            table[getArrayIndex(1024)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(1024)] = PRESENT;
        }
        flags.i |= 1024;
      }
      // modified_by is marked present without a wildcard check, as are version, created_by, the
      // three dates and object_id below.
      if ( (temp = attrbs.get("modified_by")) != null ) {
        table[getArrayIndex(512)] = PRESENT;
        flags.i |= 512;
      }
      // Example: for {title with a wildcard, version 3} the mask becomes 2048 | 4 = 2052, table[2]
      // becomes '1', and table[10] becomes '2'. table[10] would be '1' if WildCardProcessor found
      // no wildcard in the title.
      if ( (temp = attrbs.get("title")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(2048)] = PRESENT;
          }
          else {
            table[getArrayIndex(2048)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(2048)] = PRESENT;
        }
        flags.i |= 2048;
      }
      if ( (temp = attrbs.get("version")) != null ) {
        table[getArrayIndex(4)] = PRESENT;
        flags.i |= 4;
      }
      if ( (temp = attrbs.get("created_by")) != null ) {
        table[getArrayIndex(256)] = PRESENT;
        flags.i |= 256;
      }
      if ( (temp = attrbs.get("time_date_created")) != null ) {
        table[getArrayIndex(8)] = PRESENT;
        flags.i |= 8;
      }
      if ( (temp = attrbs.get("time_date_modified")) != null ) {
        table[getArrayIndex(16)] = PRESENT;
        flags.i |= 16;
      }
      if ( (temp = attrbs.get("object_id")) != null ) {
        table[getArrayIndex(32)] = PRESENT;
        flags.i |= 32;
      }
      // The application subtype and the three component subtypes follow the same three-way marking
      // as the text attributes above.
      if ( (temp = attrbs.get("application_subtype1")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(131072)] = PRESENT;
          }
          else {
            table[getArrayIndex(131072)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(131072)] = PRESENT;
        }
        flags.i |= 131072;
      }
      if ( (temp = attrbs.get("comp_subtype1")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(262144)] = PRESENT;
          }
          else {
            table[getArrayIndex(262144)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(262144)] = PRESENT;
        }
        flags.i |= 262144;
      }
      if ( (temp = attrbs.get("comp_subtype2")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(524288)] = PRESENT;
          }
          else {
            table[getArrayIndex(524288)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(524288)] = PRESENT;
        }
        flags.i |= 524288;
      }
      if ( (temp = attrbs.get("comp_subtype3")) != null ) {
        try {
          if ( !WildCardProcessor.isWildCardPresent((String)temp.get()) ) {
            table[getArrayIndex(1048576)] = PRESENT;
          }
          else {
            table[getArrayIndex(1048576)] = '2';
          }
        }
        catch (NamingException e) {
          table[getArrayIndex(1048576)] = PRESENT;
        }
        flags.i |= 1048576;
      }
      if ( (temp = attrbs.get("time_date_last_accessed")) != null ) {
        table[getArrayIndex(4194304)] = PRESENT;
        flags.i |= 4194304;
      }
      
    }    
    
    // Extensible search terms are recognised by type rather than name. The scan stops at the first
    // attribute that is a SearchableAttribute and adds 2097152, but it writes no table entry for
    // that attribute.
    NamingEnumeration ne = null;
    boolean bExtensibleAttrbFound = false;
    if ( attrbs != null ) {
      ne = attrbs.getAll();
    }

    // A NamingException during the scan is swallowed, and the mask stays as built so far.
    try {
      while ( ne != null && bExtensibleAttrbFound == false && ne.hasMore() ) {
        Object obj = ne.next();
        if ( obj instanceof SearchableAttribute ) {
          bExtensibleAttrbFound = true;
          flags.i |= 2097152;
        }
      }
    }
    catch (NamingException e) {
    }

  }

  /**
   * Generates a bitset to specify the operator that needs to be used
   * for the matching attribute
   */
  final String generateMatchAttrbsBitPattern(char[] table, Attributes attrbs) {

    // Builds a positional description of the match set with one group per slot, in fixed order.
    // The order is user_visible, object_type, version, the two created and modified dates,
    // object_id, reserved, parent ID, created_by, modified_by, object_name, title, application,
    // database, description, keywords, All_Text, the four subtypes, time_date_last_accessed, and
    // last the extensible slot.
    boolean bExtensibleAttrbFound = false;
    // Operators go into odd table positions only, two apart per slot. The 22 named slots end at 43
    // and the extensible slot lands at 45, so table needs at least 46 entries; even entries are
    // never written.
    int index = 1;
    // The capacity of 69 matches 23 slots of three characters each; groups with sizes of ten or
    // more simply grow the buffer.
    StringBuffer result = new StringBuffer(69);
    // len holds the value count of the last present attribute and feeds the next present one; it
    // starts at 0.
    int len = 0;
    if ( attrbs != null && attrbs.size() > 0 ) {
      Attribute temp = null;
      if ( (temp = attrbs.get("user_visible")) != null ) {
        result.append(PRESENT);
        // A present group is PRESENT, then the previous len + 1, then this attribute's size, which
        // also becomes the new len. Example: user_visible with one value gives "1", "1", "1" =
        // "111"; an object_type with two values after it then gives "1", "2", "2" = "122".
        result.append(len + 1).append(len = temp.size());
        table[index] = Operator.EQUAL;
      }
      else {
        table[index] = Operator.UNDEFINED;
        // An absent slot becomes "000" with UNDEFINED as its operator and leaves len unchanged, so
        // the next present group still counts from the last present one.
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      // The position advances whether or not the slot was present, which keeps table slots aligned
      // with string groups.
      index += 2;
      
      if ( (temp = attrbs.get("object_type")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        // Text-like attributes get LIKE when WildCardProcessor finds a wildcard in the attribute
        // and EQUAL otherwise. user_visible, version, the dates and object_id always get EQUAL.
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("version")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        table[index] = Operator.EQUAL;
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("time_date_created")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        table[index] = Operator.EQUAL;
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("time_date_modified")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        table[index] = Operator.EQUAL;
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;

      if ( (temp = attrbs.get("object_id")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        table[index] = Operator.EQUAL;
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      //Place holder for Reserved
      table[index] = Operator.UNDEFINED;
      // Reserved and parent ID are fixed placeholders: always "000" with UNDEFINED, so attributes
      // with those names are never reflected here.
      result.append(ABSENT).append(ABSENT).append(ABSENT);
      index += 2;      
      
      //Place holder for Parent ID
      table[index] = Operator.UNDEFINED;
      result.append(ABSENT).append(ABSENT).append(ABSENT);
      index += 2;      

      if ( (temp = attrbs.get("created_by")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("modified_by")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("object_name")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("title")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("application")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("database")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("description")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("keywords")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;

      //Place holder for All_Text      
      table[index] = Operator.UNDEFINED;
      // All_Text is likewise always empty in this string.
      result.append(ABSENT).append(ABSENT).append(ABSENT);
      index += 2;
      
      if ( (temp = attrbs.get("application_subtype1")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("comp_subtype1")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("comp_subtype2")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("comp_subtype3")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        if ( WildCardProcessor.isWildCardPresent(temp) ) {
          table[index] = Operator.LIKE;
        }
        else {
          table[index] = Operator.EQUAL;
        }
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
      
      if ( (temp = attrbs.get("time_date_last_accessed")) != null ) {
        result.append(PRESENT);
        result.append(len + 1).append(len = temp.size());
        table[index] = Operator.EQUAL;
      }
      else {
        table[index] = Operator.UNDEFINED;
        result.append(ABSENT).append(ABSENT).append(ABSENT);
      }
      index += 2;
    }

    // The extensible slot is written even when attrbs is null or empty. In that case index is
    // still 1, so the whole result is just "000" and table[1] gets UNDEFINED.
    NamingEnumeration ne = null;
    if ( attrbs != null ) {
      ne = attrbs.getAll();
    }

    try {
      while ( ne != null && 
              bExtensibleAttrbFound == false && 
              ne.hasMore() ) {
        Object obj = ne.next();
        if ( obj instanceof SearchableAttribute ) {
          bExtensibleAttrbFound = true;
          // A found extensible attribute writes "100": its count digits are fixed at zero, and len
          // is not updated.
          result.append(PRESENT).append("00");
          table[index] = Operator.EQUAL;
        }
      }

      if ( bExtensibleAttrbFound == false ) {
        result.append(ABSENT).append(ABSENT).append(ABSENT);
        table[index] = Operator.UNDEFINED;
      }
    }
    catch (NamingException e) {
      // The loop stops calling hasMore once an extensible attribute is found, so a NamingException
      // can only come before one is found. The slot therefore ends up as a single "000".
      table[index] = Operator.UNDEFINED;
      result.append(ABSENT).append(ABSENT).append(ABSENT);
    }

    return result.toString();

  }

  /**
   * Mapping from bitset to array index
   */
  private static final int getArrayIndex(int value) {
    // Maps a single flag bit to a dense position that skips bits 64 and 65536. Bits 1 to 32 map to
    // 0 to 5, bits 128 to 32768 map to 6 to 14, and bits 131072 to 4194304 map to 15 to 20.
    // Example: 4096 = 2^12 gives 11, because one skipped bit lies below it. Any other value,
    // including a combined mask, throws RuntimeException.
    switch ( value ) {
      case 1:
        return 0;
      case 2:
        return 1;
      case 4:
        return 2;
      case 8:
        return 3;
      case 16:
        return 4;
      case 32:
        return 5;
      case 128:
        return 6;
      case 256:
        return 7;
      case 512:
        return 8;
      case 1024:
        return 9;
      case 2048:
        return 10;
      case 4096:
        return 11;
      case 8192:
        return 12;
      case 16384:
        return 13;
      case 32768:
        return 14;
      case 131072:
        return 15;
      case 262144:
        return 16;
      case 524288:
        return 17;
      case 1048576:
        return 18;
      case 2097152:
        return 19;
      case 4194304:
        return 20;
      default:
        throw new RuntimeException("Unknown Attribute");
    }
  }

  /**
   * This method is used to build the base query.
   */
  final PreparedStatement buildQueryStmt(
   BIStorageManagerID parentId, 
   Attributes matchAttbs, 
   String[] returnAttbs, 
   boolean bRecursiveFlag,
   boolean bSkipRecursiveConditions,
   LocalInserts localInserts,
   IndexPositions indexPositions,
   java.util.Vector paramsVector,
   boolean bCaseSensitiveNTSearch ) 
   throws BIInvalidAttributesException, BINamingException, SQLException {

    PreparedStatement stmt = null;

    // A null parent returns null without touching the connection, paramsVector or indexPositions.
    if ( parentId == null ) {
      return stmt;
    }

    try {

      String strObjTypeNameVal = null;
      String strApplicationVal = null;
      String strDatabaseVal = null;
      String strDescriptionVal = null;
      String strKeywordsVal = null;
      String strModifiedByVal = null;
      String strCreatedByVal = null;
      String strObjectNameVal = null;
      String strTitleVal = null;
      Integer intVersionVal = null;
      Date dTimeDateCreatedVal = null;
      Date dTimeDateModifiedVal = null;
      String strObjectIdVal = null;
      String strAppSubtype1Val0 = null;
      String strCompSubtype1Val0 = null;
      String strCompSubtype2Val0 = null;
      String strCompSubtype3Val0 = null;
      Date   dTimeDateLastAccessed0 = null;


      // buildSqlKeywords fills these holders, and their arrays are read after prepareStatement as
      // one type id and one size per result column.
      IntArrayHolder typesIdHolder = new IntArrayHolder();
      IntArrayHolder colSizeHolder = new IntArrayHolder();
      // The select list and its column metadata come from the common utility in one call;
      // everything below appends the where clause to that text.
      String strAttribs = 
      m_jdbcSessionVariables.getCommonUtil().buildSqlKeywords (
      returnAttbs, 
      bRecursiveFlag, 
      localInserts,
      typesIdHolder, 
      colSizeHolder, 
      true );

      int[] typeIds = typesIdHolder.array;
      int[] colSize = colSizeHolder.array;

      int iParentIdIndex = 0;
      int iUserVisibleIndex = 0;
      int iEntityIdIndex = 0;
      boolean bObjectNameInsertedByCaller = 
        localInserts.m_objectNameInsertedByCaller;
      boolean bObjectIdInsertedByCaller = 
        localInserts.m_objectIdInsertedByCaller;
      boolean bObjectTypeNameInsertedByCaller = 
        localInserts.m_objectTypeInsertedByCaller;
      

      String strQuery = strAttribs;
      
      // The fixed part holds three placeholders: the folder id and the two check_list_access
      // arguments. This method neither binds nor records them, so position 1 in indexPositions
      // means the first placeholder after these three.
      strQuery += " where folder_id = ? and user_visible = 'Y' ";
      
      strQuery += " and 'y' = " +
      "bism_access_control.check_list_access(?,?)  ";
      
      // When recursive conditions are skipped, no match predicate is added and indexPositions and
      // paramsVector are left untouched.
      if ( !bSkipRecursiveConditions ) {
        
        // bConjunction decides whether " and " is prefixed to a predicate. Every predicate follows
        // the access check, so it starts true and the first predicate is prefixed too. With
        // bSkipRecursiveConditions true, no match predicate is added at all.
        boolean bConjunction = true; 
        strQuery += " ";
        
        //Condition : object_type_id = ?
        int iCurIndex = 1;
        Attribute temp = null;
        // Each attribute below is read with Attribute.get(), which returns a single value, so only
        // one value per attribute enters the query.
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("object_type")) != null ) {
          strObjTypeNameVal = (String)temp.get();
          Long obj = null;
          {
            // The type name is resolved to its numeric id; -1 means unknown and raises
            // BIInvalidAttributesException naming the value. The id is bound as a Long and
            // compared with =, whether or not the name contains a wildcard.
            long oid = m_jdbcSessionVariables.getCommonUtil().
            getObjectTypeId(strObjTypeNameVal);
            if ( oid != -1 ) {
              obj = new Long(oid);
            }
          }
          if ( obj == null ) {
            throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException(
              "JDBC_INVALID_ATTRB_VAL", 
              new Object[]{strObjTypeNameVal,"object_type"}, 
              null);
          }
          else {
            if ( bConjunction ) {
              strQuery += " and object_type_id = ? ";
            }
            else {
              strQuery += " object_type_id = ? ";
              bConjunction = true;
            }
            // Each added predicate bumps count and stores its 1-based ordinal under the
            // attribute's field. Its value is appended to paramsVector in the same order, so the
            // vector and the placeholders line up.
            indexPositions.count++;
            indexPositions.OTI = iCurIndex;
            iCurIndex++;

            // paramsVector receives raw values here (Long, String, Integer or java.sql.Date), not
            // the BindVariable wrappers that getMatchArgsVector produces.
            paramsVector.addElement(obj);
          }
        }

        //if found,bind the value else
        //skip attribute
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("application")) != null ) {
          strApplicationVal = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          // res reports whether a wildcard was found; if so the predicate uses LIKE with '#' as
          // escape character instead of =.
          String strTemp = WildCardProcessor.replaceWildCard(
            strApplicationVal, 
            res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " application ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          // Without case sensitivity both sides are upper-cased: the column through UPPER() in SQL
          // and the bound value in Java. With a wildcard the added text is " and
          // UPPER(application) LIKE ?  ESCAPE '#' ".
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(application) ";
            strTemp = strTemp.toUpperCase();
          }
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.APP = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        // database, description, keywords and object_name repeat the application pattern, each
        // with its own column and IndexPositions field.
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("database")) != null ) {
          strDatabaseVal = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strDatabaseVal, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " database ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(database) ";
            strTemp = strTemp.toUpperCase();
          }
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.DB = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("description")) != null ) {
          strDescriptionVal = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strDescriptionVal, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " description ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(description) ";
            strTemp = strTemp.toUpperCase();
          }
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.DESC = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("keywords")) != null ) {
          strKeywordsVal = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strKeywordsVal, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " keywords ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(keywords) ";
            strTemp = strTemp.toUpperCase();
          }                              
          
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;                              
          indexPositions.count++;
          indexPositions.KEY = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("object_name")) != null ) {
          strObjectNameVal = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strObjectNameVal, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " object_name ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(object_name) ";
            strTemp = strTemp.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;                              
          indexPositions.count++;
          indexPositions.ON = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("modified_by")) != null ) {
          // modified_by is matched by id through a subquery on bism_subjects for a user subject
          // with that name. The value is bound as given, with no wildcard handling or
          // upper-casing.
          strModifiedByVal = (String)temp.get();

          indexPositions.count++;
          indexPositions.LMB = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strModifiedByVal);

          
          if ( bConjunction == true ) {
            strQuery += " and last_modified_by = " +
            "(select subject_id from bism_subjects where " +
            "subject_name = ? and subject_type ='u' ) ";
          }
          else {
            strQuery += " last_modified_by = " +
            "(select subject_id from bism_subjects where " +
            "subject_name = ? and subject_type ='u' ) ";
            bConjunction = true;
          }
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("title")) != null ) {
          strTitleVal = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strTitleVal, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " title ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(title) ";
            strTemp = strTemp.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;                              
          indexPositions.count++;
          indexPositions.T = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("version")) != null ) {
          // version must be an Integer. Any other type throws ClassCastException, which none of
          // the catch clauses here wraps.
          intVersionVal = (Integer)temp.get();

          indexPositions.count++;
          indexPositions.V = iCurIndex;

          iCurIndex++;
          
          paramsVector.addElement(intVersionVal);
          
          if ( bConjunction == true ) {
            strQuery += " and version = ? ";
          }
          else {
            strQuery += " version = ? ";
            bConjunction = true;
          }
        }
        
        // created_by uses the same subject lookup and the same as-given binding as modified_by.
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("created_by")) != null ) {
          strCreatedByVal = (String)temp.get();

          indexPositions.count++;
          indexPositions.CB = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strCreatedByVal);
          
          if ( bConjunction == true ) {
            strQuery += " and created_by = " +
            "(select subject_id from bism_subjects where " + 
            "subject_name = ? and subject_type ='u' ) ";
          }
          else {
            bConjunction = true;
            strQuery += " created_by = " +
            "(select subject_id from bism_subjects where " + 
            "subject_name = ? and subject_type ='u' ) ";
          }                              
        }
        
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("time_date_created")) != null ) {
          // Dates are compared by day: the column is truncated in SQL, and the java.util.Date is
          // turned into a java.sql.Date from its millisecond value.
          dTimeDateCreatedVal = (Date)temp.get();

          java.sql.Date compSqlTDCDate = 
            new java.sql.Date(dTimeDateCreatedVal.getTime());

          indexPositions.count++;
          indexPositions.TDC = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(compSqlTDCDate);
          
          if ( bConjunction == true ) {
            strQuery += " and trunc(time_date_created) = ? ";
          }
          else {
            strQuery += " trunc(time_date_created) = ? ";
            bConjunction = true;
          }
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("time_date_modified")) != null ) {
          dTimeDateModifiedVal = (Date)temp.get();

          java.sql.Date compSqlTDMDate = 
            new java.sql.Date(dTimeDateModifiedVal.getTime());

          indexPositions.count++;
          indexPositions.TDM = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(compSqlTDMDate);
          
          if ( bConjunction == true ) {
            strQuery += " and trunc(time_date_modified) = ? ";
          }
          else {
            strQuery += " trunc(time_date_modified) = ? ";
            bConjunction = true;
          }
        }
        
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("object_id")) != null ) {
          // object_id is bound as a String with plain equality and no case handling.
          strObjectIdVal = (String)temp.get();

          indexPositions.count++;
          indexPositions.OID = iCurIndex;
          iCurIndex++;
          
          paramsVector.addElement(strObjectIdVal);
          
          if ( bConjunction == true ) {
            strQuery += " and object_id =  ? ";
          }
          else {
            strQuery += " object_id = ? ";
            bConjunction = true;
          }                              
        }
        
        // The subtype columns repeat the text-attribute pattern. When the search is not
        // case-sensitive, each column is upper-cased together with its value.
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("application_subtype1")) != null ) {
          strAppSubtype1Val0 = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strAppSubtype1Val0, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " application_subtype1 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(application_subtype1) ";
            strTemp = strTemp.toUpperCase();
          }                              
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.AST1 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("comp_subtype1")) != null ) {
          strCompSubtype1Val0 = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strCompSubtype1Val0, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " comp_subtype1 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(comp_subtype1) ";
            strTemp = strTemp.toUpperCase();
          }                              
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.CST1 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("comp_subtype2")) != null ) {
          strCompSubtype2Val0 = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strCompSubtype2Val0, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " comp_subtype2 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(comp_subtype2) ";
            strTemp = strTemp.toUpperCase();
          }                              
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.CST2 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        if ( matchAttbs != null &&
          (temp = matchAttbs.get("comp_subtype3")) != null ) {
          strCompSubtype3Val0 = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp = 
          WildCardProcessor.replaceWildCard(strCompSubtype3Val0, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " comp_subtype3 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(comp_subtype3) ";
            strTemp = strTemp.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.CST3 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        }
        // time_date_last_accessed is handled like the other dates, with the lookup split out of
        // the condition.
        if (matchAttbs != null ) { 
          temp =	  matchAttbs.get("time_date_last_accessed");
          if ( temp != null ) { 
            dTimeDateLastAccessed0 = (Date)temp.get();

            java.sql.Date compSqlTDLADate = 
              new java.sql.Date(dTimeDateLastAccessed0.getTime());

            indexPositions.count++;
            indexPositions.TDLL = iCurIndex;
            iCurIndex++;

            paramsVector.addElement(compSqlTDLADate);
          
            if ( bConjunction == true ) {
              strQuery += " and trunc(time_date_last_accessed) = ? ";
            }
            else {
              strQuery += " trunc(time_date_last_accessed) = ? ";
              bConjunction = true;
            }
          }
        }
      }

      // The finished SQL text is written to standard output before it is prepared.
      System.out.println("\n\n***One Level Search SQL = " + 
          strQuery + "\n\n***");
      
      // The statement is prepared on the session's connection and handed to the caller, which owns
      // it from here on.
      stmt = m_jdbcSessionVariables.getConnection().prepareStatement(
          strQuery);

      // Column types are declared up front through the Oracle statement extension, so the
      // connection must produce OracleStatement instances. Column i + 1 takes typeIds[i], with
      // colSize[i] as its size unless that entry is -1.
      for ( int i = 0; i < typeIds.length; i++ ) {
        if ( colSize[i] != -1 ) {
          ((OracleStatement)stmt).
          defineColumnType( i + 1, typeIds[i], colSize[i] );
        }
        else {
          ((OracleStatement)stmt).
            defineColumnType( i + 1, typeIds[i]);
        }
      }

    }

    catch (SQLException ex) {
      // SQL and attribute errors pass through unchanged; only a NamingException from reading
      // attribute values is wrapped as BINamingException.
      throw ex;
    }

    catch ( BIInvalidAttributesException ex) {
      throw ex;
    }
    
    catch ( NamingException ex) {
      throw JdbcAdapterExceptionHandler.getBINamingException(
                            ex,
                            null
                          );
    }

    return stmt;
  }
  
  /**
   * Builds the bind values for a non-cached connection by delegating with cachedConnection false.
   */
  final Vector getMatchArgsVector(
    boolean bCaseSensitiveNTSearch,
    Attributes matchAttbs,
    IndexPositions indexPositions,
    TypeHandlerManager typeHandlerManager ) 
  throws BIInvalidAttributesException, BINamingException {
    return getMatchArgsVector(bCaseSensitiveNTSearch,
                              matchAttbs,
                              indexPositions, 
                              typeHandlerManager,
                              false);
  }

  /**
   * Rebuilds typed bind values for the match predicates from matchAttbs. For i from 1 to count,
   * indexPositions.at(i) yields a number equal to the exponent of the attribute's flag bit. For
   * example, application gives 12 because 4096 = 2^12, and version gives 2 because its bit is 4.
   * The matching branch wraps the value in a BindVariable with the fitting type handler and that
   * number; a number with no branch, such as 0, adds nothing.
   */
  final Vector getMatchArgsVector(
    boolean bCaseSensitiveNTSearch,
    Attributes matchAttbs,
    IndexPositions indexPositions,
    TypeHandlerManager typeHandlerManager,
    boolean cachedConnection) 
    throws BIInvalidAttributesException, BINamingException {

    Vector paramsVector = null;

    try {

      if ( matchAttbs != null ) {
        // Each attribute is wrapped in an AttributeHelper and put into a fresh BasicAttributes,
        // and the lookups below use that set. The caller's own reference is not replaced.
        BasicAttributes basicAttributes = new BasicAttributes();
        for ( NamingEnumeration ne = matchAttbs.getAll();
              ne.hasMoreElements(); ) {
          Attribute attb = (Attribute)ne.nextElement();
          basicAttributes.put(new AttributeHelper(attb));
        }
        matchAttbs = basicAttributes;
      }
    
    	// Vector where the attribute values are stored
      paramsVector = new Vector();

      String strAppSubtype1Val = null;
      String strCompSubtype1Val = null;
      String strCompSubtype2Val = null;
      String strCompSubtype3Val = null;

      {

        // A branch for an attribute missing from matchAttbs calls get() on null. The resulting
        // NullPointerException is caught below and rethrown as BINamingException.
        for ( int i = 1; i <= indexPositions.count; i++ ) {

          int index = indexPositions.at(i);

          // Number 1 is object_type, whose flag bit is 2.
          if ( index == 1 ) {
            String strTemp = 
              (String)matchAttbs.get("object_type").get();
            // object_type is bound as its numeric id only when the value has no wildcard and the
            // search is case-sensitive. Otherwise the name itself is bound as a String after
            // wildcard replacement, and also upper-cased when the search is not case-sensitive. An
            // unknown name on the id path raises BIInvalidAttributesException.
            if ( !WildCardProcessor.isWildCardPresent(strTemp) &&
                 bCaseSensitiveNTSearch ) {
              Long obj = null;
              {
                long oid = m_jdbcSessionVariables.getCommonUtil().
                  getObjectTypeId(strTemp);
                if ( oid != -1 ) {
                  obj = new Long(oid);
                }
              }
              if ( obj == null ) {
                throw JdbcAdapterExceptionHandler.
                  getBIInvalidAttributesException(
                    "JDBC_INVALID_ATTRB_VAL", 
                     new Object[]{strTemp,"object_type"}, 
                     null
                  );
              }
              else {
                paramsVector.addElement(new BindVariable(
                                        typeHandlerManager.
                                        getLongTypeHandler(),
                                        obj,
                                        index));
              }
            }
            else {
              //Replace * with % if it is proper wildcard
              String strTemp2 = WildCardProcessor.replaceWildCard(strTemp);
              if ( !bCaseSensitiveNTSearch ) {
                strTemp2 = strTemp2.toUpperCase();
              }
              paramsVector.addElement(new BindVariable(
                                      typeHandlerManager.
                                      getStringTypeHandler(),
                                      strTemp2,
                                      index)); 
            }
          }
          else if ( index == 12 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = 
              WildCardProcessor.
                replaceWildCard((String)matchAttbs.get("application").get());
            // Text values get wildcard replacement and, unless the search is case-sensitive,
            // upper-casing before being bound through the String handler.
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2, 
                                    index) );

          }
          else if ( index == 13 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = WildCardProcessor.
              replaceWildCard((String)matchAttbs.get("database").get());
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );

          }
          else if ( index == 14 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = WildCardProcessor.
                replaceWildCard((String)matchAttbs.get("description").get());
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );

          }
          else if ( index == 15 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = WildCardProcessor.
              replaceWildCard((String)matchAttbs.get("keywords").get());
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );

          }
          else if ( index == 10 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = WildCardProcessor.
              replaceWildCard((String)matchAttbs.get("object_name").get());
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }
          else if ( index == 9 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = WildCardProcessor.
              replaceWildCard((String)matchAttbs.get("modified_by").get());
            // modified_by, and created_by further down, get the same wildcard replacement and
            // upper-casing as the other text attributes.
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }
          else if ( index == 11 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = WildCardProcessor.
              replaceWildCard((String)matchAttbs.get("title").get());
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }
          else if ( index == 2 ) {

            // version is bound through the Integer handler; the dates below go through the Date
            // handler after conversion to java.sql.Date.
            Integer temp = 
              (Integer)matchAttbs.get("version").get();
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getIntegerTypeHandler(),
                                    temp,
                                    index) );
          }
          else if ( index == 8 ) {

            //Replace * with % if it is proper wildcard
            String strTemp2 = WildCardProcessor.
              replaceWildCard((String)matchAttbs.get("created_by").get());
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }
          else if ( index == 3 ) {
            Date dTemp = 
              (Date)matchAttbs.get("time_date_created").get();
            java.sql.Date compSqlDate = new java.sql.Date(dTemp.getTime());
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getDateTypeHandler(),
                                    compSqlDate,
                                    index) );
          }
          else if ( index == 4 ) {
            Date dTemp = 
              (Date)matchAttbs.get("time_date_modified").get();
            java.sql.Date compSqlDate = new java.sql.Date(dTemp.getTime());
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getDateTypeHandler(),
                                    compSqlDate,
                                    index) );
          }
          else if ( index == 5 ) {

            // object_id is bound unchanged, with no wildcard or case handling.
            String strTemp = 
              (String)matchAttbs.get("object_id").get();
            
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp,
                                    index) );
          }

          else if ( index == 17 ) {

            //Replace * with % if it is proper wildcard
            strAppSubtype1Val =  
              (String)matchAttbs.get("application_subtype1").get();
            String strTemp2 = 
              WildCardProcessor.replaceWildCard(strAppSubtype1Val);
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }

          else if ( index == 18 ) {

            //Replace * with % if it is proper wildcard
            strCompSubtype1Val =  
              (String)matchAttbs.get("comp_subtype1").get();
            String strTemp2 = 
              WildCardProcessor.replaceWildCard(strCompSubtype1Val);
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }

          else if ( index == 19 ) {

            //Replace * with % if it is proper wildcard
            strCompSubtype2Val =  
              (String)matchAttbs.get("comp_subtype2").get();
            String strTemp2 = 
              WildCardProcessor.replaceWildCard(strCompSubtype2Val);
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }

          else if ( index == 20 ) {

            //Replace * with % if it is proper wildcard
            strCompSubtype3Val =  
              (String)matchAttbs.get("comp_subtype3").get();
            String strTemp2 = 
              WildCardProcessor.replaceWildCard(strCompSubtype3Val);
            if ( !bCaseSensitiveNTSearch ) {
              strTemp2 = strTemp2.toUpperCase();
            }
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getStringTypeHandler(),
                                    strTemp2,
                                    index) );
          }

          else if ( index == 22 ) {
            // Number 22 is the last-accessed date, bit 4194304. Number 21, the extensible bit, has
            // no branch.
            Date dTemp = 
              (Date)matchAttbs.get("time_date_last_accessed").get();
            java.sql.Date compSqlDate = new java.sql.Date(dTemp.getTime());            
            paramsVector.addElement(new BindVariable(
                                    typeHandlerManager.getDateTypeHandler(),
                                    compSqlDate,
                                  index) );
          }
        }
      }    

      // For a cached connection the bind values are added a second time
      int length = paramsVector.size();
      // length is read before the loop, so only the original entries are copied: v1, v2, v3 become
      // v1, v2, v3, v1, v2, v3.
      if (cachedConnection && length > 0) {
         for (int ii = 0; ii < length; ii++) {
            paramsVector.addElement(paramsVector.elementAt(ii));
         }
      }

    }
    
    catch ( BIInvalidAttributesException ex) {
      // BIInvalidAttributesException keeps its type. Every other exception, including runtime ones
      // such as ClassCastException from an unexpected value type, becomes BINamingException.
      throw ex;
    }
    
    catch (Exception ex) {      
      throw JdbcAdapterExceptionHandler.getBINamingException(
                                            ex,
                                            null
                                        );
    }


    return paramsVector;

  }
  
  /**
   * Generates the where clause for the matching attributes and collects
   * the values to be bound.
   */
  final String generateMatchingAttrbsStmt ( 
    boolean bCaseSensitiveNTSearch,
    Attributes matchAttbs, 
    Vector paramsVector,
    IndexPositions indexPositions ) 
  throws BIInvalidAttributesException, BINamingException {

    try {
      
      //Generate Matching Predicate
      String strQuery = "";
      String strAppSubtype1Val = null;
      // Returns "" and adds nothing when matchAttbs is null or empty. Otherwise the clause always
      // starts with " where " and always contains user_visible = 'Y'.
      if ( matchAttbs != null && matchAttbs.size() > 0 ) {
        
        String strTemp = "";
        // Unlike buildQueryStmt, this clause starts fresh, so the first predicate carries no " and
        // ".
        boolean bConjunction = false;
        
        int iCurIndex = 1;

        strQuery = " where ";
        
        Attribute temp = null;
        // object_type is resolved to its id first. An unknown name throws
        // BIInvalidAttributesException before any position or value is recorded.
        if ( (temp = matchAttbs.get("object_type")) != null ) {
          strTemp = (String)temp.get();
          Long obj = null;
          {
            long oid = m_jdbcSessionVariables.getCommonUtil().
            getObjectTypeId(strTemp);
            if ( oid != -1 ) {
              obj = new Long(oid);
            }
          }
          if ( obj == null ) {
            throw JdbcAdapterExceptionHandler.getBIInvalidAttributesException(
              "JDBC_INVALID_ATTRB_VAL", 
              new Object[]{strTemp,"object_type"}, 
              null);
          }
          indexPositions.count++;
          indexPositions.OTI = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(obj);
          

          if ( bConjunction ) {
            strQuery += " and object_type_id = ? ";
          }
          else {
            strQuery += " object_type_id = ? ";
            bConjunction = true;
          }

        }
        
        // user_visible = 'Y' comes after any object_type predicate and before all others. It has
        // no placeholder, so it takes no position.
        if ( bConjunction ) {
          strQuery += " and user_visible = 'Y' ";
        }
        else {
          strQuery += " user_visible = 'Y' ";
          bConjunction = true;
        }

        //if found,bind the value else
        //skip attribute
        if ( (temp = matchAttbs.get("application")) != null ) {
          strTemp = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = WildCardProcessor.replaceWildCard(strTemp, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " application ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(application) ";
            strTemp2 = strTemp2.toUpperCase();
          }
          
          
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          // count is only ever incremented, so it adds to whatever the caller's IndexPositions
          // already holds, while positions restart from 1 on each call.
          indexPositions.count++;
          indexPositions.APP = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        // database, description, keywords, object_name, title and the subtypes repeat this
        // pattern, differing only in column and IndexPositions field.
        if ( (temp = matchAttbs.get("database")) != null ) {
          strTemp = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = WildCardProcessor.replaceWildCard(strTemp, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " database ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(database) ";
            strTemp2 = strTemp2.toUpperCase();
          }
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.DB = iCurIndex;
          iCurIndex++;
          
          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("description")) != null ) {
          strTemp = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = WildCardProcessor.replaceWildCard(strTemp, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " description ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(description) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.DESC = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("keywords")) != null ) {
          strTemp = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = WildCardProcessor.replaceWildCard(strTemp, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " keywords ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(keywords) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.KEY = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("object_name")) != null ) {
          strTemp = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = WildCardProcessor.replaceWildCard(strTemp, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " object_name ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(object_name) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.ON = iCurIndex;
          iCurIndex++;
          
          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("modified_by")) != null ) {
          // modified_by and created_by compare the stored id with a bism_subjects lookup by user
          // name, and the name is bound as given.
          strTemp = (String)temp.get();
            indexPositions.count++;
          indexPositions.LMB = iCurIndex;
          iCurIndex++;
          
          paramsVector.addElement(strTemp);
                              
          if ( bConjunction == true ) {
            strQuery += " and last_modified_by = " +
              "(select subject_id from bism_subjects where " + 
              "subject_name = ? and subject_type ='u' )  ";
          }
          else {
            strQuery += " last_modified_by = " +
            "(select subject_id from bism_subjects where " + 
            "subject_name = ? and subject_type ='u' )  ";
            bConjunction = true;
          }


        }
        if ( (temp = matchAttbs.get("title")) != null ) {
          strTemp = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = WildCardProcessor.replaceWildCard(strTemp, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " title ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(title) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          // Example, case-insensitive, with object_type and a title "abc". The clause is " where
          // object_type_id = ?  and user_visible = 'Y'  and  UPPER(title) = ? ", paramsVector
          // gains the type id and "ABC", and OTI = 1, T = 2.
          strQuery += andStr + tempStr + strOperator + " ? " + strLike;                              
          indexPositions.count++;
          indexPositions.T = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        // version binds the Integer as is. A value of another type throws ClassCastException,
        // which the generic catch turns into BINamingException.
        if ( (temp = matchAttbs.get("version")) != null ) {
          Integer obj = (Integer)temp.get();

          indexPositions.count++;
          indexPositions.V = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(obj);
          
          if ( bConjunction == true ) {
            strQuery += " and version = ? ";
          }
          else {
            strQuery += " version = ? ";
            bConjunction = true;
          }
        }
        if ( (temp = matchAttbs.get("created_by")) != null ) {
          strTemp = (String)temp.get();

          indexPositions.count++;
          indexPositions.CB = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        
          if ( bConjunction == true ) {
            strQuery += " and created_by = " +
            "(select subject_id from bism_subjects where " +
              "subject_name = ? and subject_type ='u' )  ";
          }
          else {
            bConjunction = true;
            strQuery += " created_by = " +
            "(select subject_id from bism_subjects where " +
            "subject_name = ? and subject_type ='u' )  ";
          }                              
        }
        // Dates match on the day, using trunc() on the column and a java.sql.Date built from the
        // value's milliseconds.
        if ( (temp = matchAttbs.get("time_date_created")) != null ) {
          Date dTemp = (Date)temp.get();

          java.sql.Date compSqlDate = new java.sql.Date(dTemp.getTime());      
          
          indexPositions.count++;
          indexPositions.TDC = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(compSqlDate);
        
          if ( bConjunction == true ) {
            strQuery += " and trunc(time_date_created) = ? ";
          }
          else {
            strQuery += " trunc(time_date_created) = ? ";
            bConjunction = true;
          }
        }
        if ( (temp = matchAttbs.get("time_date_modified")) != null ) {
          Date dTemp = (Date)temp.get();

          java.sql.Date compSqlDate = new java.sql.Date(dTemp.getTime());      
          
          indexPositions.count++;
          indexPositions.TDM = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(compSqlDate);
                
          if ( bConjunction == true ) {
            strQuery += " and trunc(time_date_modified) = ? ";
          }
          else {
            strQuery += " trunc(time_date_modified) = ? ";
            bConjunction = true;
          }
        }
        if ( (temp = matchAttbs.get("object_id")) != null ) {
          strTemp = (String)temp.get();
        
          indexPositions.count++;
          indexPositions.OID = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp);
        
          if ( bConjunction == true ) {
            strQuery += " and object_id = ? ";
          }
          else {
            strQuery += " object_id = ? ";
            bConjunction = true;
          }                              
        }

        // The three comp_subtype blocks below reuse strAppSubtype1Val only as scratch storage for
        // their own value.
        if ( (temp = matchAttbs.get("application_subtype1")) != null ) {
          strAppSubtype1Val = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = 
            WildCardProcessor.replaceWildCard(strAppSubtype1Val, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " application_subtype1 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(application_subtype1) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.AST1 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("comp_subtype1")) != null ) {
          strAppSubtype1Val = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = 
            WildCardProcessor.replaceWildCard(strAppSubtype1Val, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " comp_subtype1 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(comp_subtype1) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.CST1 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("comp_subtype2")) != null ) {
          strAppSubtype1Val = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = 
            WildCardProcessor.replaceWildCard(strAppSubtype1Val, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " comp_subtype2 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(comp_subtype2) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.CST2 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("comp_subtype3")) != null ) {
          strAppSubtype1Val = (String)temp.get();
          
          //Replace * with % if it is proper wildcard
          BooleanHolder res = new BooleanHolder();
          String strTemp2 = 
            WildCardProcessor.replaceWildCard(strAppSubtype1Val, res);
          
          String strOperator = "=";
          String strLike = "";
          if ( res.value ) {
            strOperator = "LIKE";
            strLike = " ESCAPE '#' ";
          }
          
          String tempStr = " comp_subtype3 ";
          String andStr = "";
          if ( bConjunction == true ) {
            andStr = " and ";
          }
          bConjunction = true;
          
          if ( !bCaseSensitiveNTSearch ) {
            tempStr = " UPPER(comp_subtype3) ";
            strTemp2 = strTemp2.toUpperCase();
          }                              
          

          strQuery += andStr + tempStr + strOperator + " ? " + strLike;
          indexPositions.count++;
          indexPositions.CST3 = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(strTemp2);
        }
        if ( (temp = matchAttbs.get("time_date_last_accessed")) != null ) {
          Date dTemp = (Date)temp.get();

          java.sql.Date compSqlDate = new java.sql.Date(dTemp.getTime());      
          
          indexPositions.count++;
          indexPositions.TDLL = iCurIndex;
          iCurIndex++;

          paramsVector.addElement(compSqlDate);
        
          if ( bConjunction == true ) {
            strQuery += " and trunc(time_date_last_accessed) = ? ";
          }
          else {
            strQuery += " trunc(time_date_last_accessed) = ? ";
            bConjunction = true;
          }
        }
      
      }
      

      return strQuery;

    }

    catch (BIInvalidAttributesException ex) {
      throw ex;
    }

    catch (Exception ex) {      
      // A NamingException from reading a value and any runtime exception are wrapped into
      // BINamingException; only BIInvalidAttributesException from an unknown object type keeps its
      // type.
      throw JdbcAdapterExceptionHandler.getBINamingException(
                                            ex,
                                            null
                                          );
    }
  }
  
  /**
   * Builds the select list for a search and fills flags and indexPositions to describe it; the
   * result has no from or where part. A null parent returns null. In recursive mode the list is
   * fixed. Otherwise it follows returnAttbs and then adds object_id, object_type_id and
   * object_name if they were not requested, so those three are always selected.
   */
  final String buildQueryStmt2(
    BIStorageManagerID parentId,
    Attributes matchAttbs,
    String[] returnAttbs,
    boolean bRecursiveFlag,
    boolean bSkipRecursiveConditions,
    LocalInserts localInserts,
    IntHolder flags,
    IndexPositions indexPositions)
    throws BINamingException {

    String strQuery = null;

    if ( parentId == null ) {
      return strQuery;
    }

    String strSelect = "select ";

    StringBuffer query = new StringBuffer(strSelect);

    try {

      boolean bObjectTypeNameAttrbInReturnElements = false;
      boolean bObjectIdAttrbInReturnElements = false;
      boolean bObjectNameAttrbInReturnElements = false;

      // Recursive mode selects 19 fixed columns, sets each position to its column number, sets
      // count to exactly 19, and marks all three key columns as inserted by the caller.
      if ( bRecursiveFlag ) {

        // Column order here fixes the positions set below: user_visible is column 1 and
        // time_date_last_accessed is column 19. No parent column is selected.
        query.append(" user_visible,object_type_id,version,time_date_created,");
        query.append(" time_date_modified,object_id,");
        query.append(" created_by, last_modified_by, ");
        query.append(" object_name,title,application,database,description,keywords,");
        query.append(" application_subtype1,comp_subtype1,comp_subtype2,comp_subtype3, time_date_last_accessed");
        localInserts.m_objectNameInsertedByCaller = true;
        localInserts.m_objectIdInsertedByCaller = true;
        localInserts.m_objectTypeInsertedByCaller = true;
        indexPositions.count = 19;
        indexPositions.UV = 1;
        indexPositions.OTI = 2;
        indexPositions.V = 3;
        indexPositions.TDC = 4;
        indexPositions.TDM = 5;
        indexPositions.OID = 6;

        indexPositions.CB = 7;
        indexPositions.LMB = 8;
        indexPositions.ON = 9;
        indexPositions.T = 10;
        indexPositions.APP = 11;
        indexPositions.DB = 12;
        indexPositions.DESC = 13;
        indexPositions.KEY = 14;
        indexPositions.AST1 = 15;
        indexPositions.CST1 = 16;
        indexPositions.CST2 = 17;
        indexPositions.CST3 = 18;
        indexPositions.TDLL = 19;

        // The mask equals the null-argument mask of generateAttrbs2ReturnBitPattern, 6225855,
        // including parent bit 128.
        flags.i = 0;

        flags.i |= 1; //User_visible 
        flags.i |= 2; //Object Type 
        flags.i |= 4; //Version
        flags.i |= 8; //Date Time Created
        flags.i |= 16; //Date Time Modified
        flags.i |= 32; //Object ID
        
        flags.i |= 128; //Parent ID
        flags.i |= 256; //Created By
        flags.i |= 512; //Modified By
        flags.i |= 1024; //Object Name
        flags.i |= 2048; //Title
        flags.i |= 4096; //Application
        flags.i |= 8192; //Database
        flags.i |= 16384; //Description
        flags.i |= 32768; //Keywords
        flags.i |= 131072; //Application_Subtype1
        flags.i |= 262144; //Comp_Subtype1
        flags.i |= 524288; //Comp_Subtype2
        flags.i |= 1048576; //Comp_Subtype3
        flags.i |= 4194304; //time_date_last_accessed
      }
      else {
        // In this mode each recognised name adds one column and one to count. count is
        // incremented, not reset.
        flags.i = 0;
        boolean bWasSet = false;
        // lastPos counts every entry of returnAttbs, recognised or not, and places the extra key
        // columns added after the loop.
        int lastPos = 0;
          
        //initialize the attributes not being searched
        //for with bitsets as well as positions
        for ( int i = 0; i < returnAttbs.length; i++ ) {
          // Names match without regard to case. A null array or a null entry throws
          // NullPointerException, which the catch below turns into BINamingException.
          if ( returnAttbs[i].equalsIgnoreCase("user_visible") ) { 
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
            flags.i |= 1;
            // Positions are i + 1, the entry's place in returnAttbs. They equal column numbers in
            // the select list only when every entry is a known name.
            indexPositions.UV = i + 1;
            indexPositions.count++;
          }
          else if ( returnAttbs[i].equalsIgnoreCase("object_type") ) { 

            // object_type is requested by name but selected as the object_type_id column;
            // modified_by likewise becomes last_modified_by.
            bObjectTypeNameAttrbInReturnElements = true;
            flags.i |= 2;
            indexPositions.OTI = i + 1;
            if ( bWasSet ) {
              query.append(" , ").append("object_type_id");
            }
            else {
              query.append("object_type_id");
              bWasSet = true;
            }
            indexPositions.count++;
          }
          else if ( returnAttbs[i].equalsIgnoreCase("version") ) { 
            flags.i |= 4;
            indexPositions.V = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("time_date_created") ) { 
            flags.i |= 8;
            indexPositions.TDC = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("time_date_modified") ) { 

            flags.i |= 16;
            indexPositions.TDM = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("object_id") ) { 
            bObjectIdAttrbInReturnElements = true;
            flags.i |= 32;
            indexPositions.OID = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("created_by") ) { 
            flags.i |= 256;
            indexPositions.CB = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("modified_by") ) { 
            flags.i |= 512;
            indexPositions.LMB = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append("last_modified_by");
            }
            else {
              query.append("last_modified_by");
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("object_name") ) {
            bObjectNameAttrbInReturnElements = true;
            flags.i |= 1024;
            indexPositions.ON = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("title") ) { 
            flags.i |= 2048;
            indexPositions.T = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("application") ) { 
            flags.i |= 4096;
            indexPositions.APP = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("database") ) { 
            flags.i |= 8192;
            indexPositions.DB = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("description") ) { 
            flags.i |= 16384;
            indexPositions.DESC = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("keywords") ) { 
            flags.i |= 32768;
            indexPositions.KEY = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("application_subtype1") ) { 
            flags.i |= 131072;
            indexPositions.AST1 = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("comp_subtype1") ) { 
            flags.i |= 262144;
            indexPositions.CST1 = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("comp_subtype2") ) { 
            flags.i |= 524288;
            indexPositions.CST2 = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("comp_subtype3") ) { 
            flags.i |= 1048576;
            indexPositions.CST3 = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          else if ( returnAttbs[i].equalsIgnoreCase("time_date_last_accessed") ) { 
            flags.i |= 4194304;
            indexPositions.TDLL = i + 1;
            indexPositions.count++;
            if ( bWasSet ) {
              query.append(" , ").append(returnAttbs[i]);
            }
            else {
              query.append(returnAttbs[i]);
              bWasSet = true;
            }
          }
          lastPos++;
        }

        // Key columns the caller did not ask for are appended in this order, each taking the next
        // position after lastPos and setting its InsertedByCaller flag to false. A requested key
        // column leaves its flag as the caller set it. Example: {"title", "object_id"} gives
        // "select title , object_id , object_type_id , object_name", with T = 1, OID = 2, OTI = 3,
        // ON = 4 and flags 2048 | 32 | 2 | 1024 = 3106.
        if ( !bObjectIdAttrbInReturnElements ) {
          if ( bWasSet ) {
            query.append(" , ").append("object_id");
          }
          else {
            // With an empty returnAttbs this is the first column, giving "select object_id ,
            // object_type_id , object_name".
            query.append("object_id");
            bWasSet = true;
          }
          localInserts.m_objectIdInsertedByCaller = false;
          flags.i |= 32;
          indexPositions.OID = lastPos + 1;
          lastPos++;
          indexPositions.count++;
        }

        if ( !bObjectTypeNameAttrbInReturnElements ) {
          if ( bWasSet ) {
            query.append(" , ").append("object_type_id");
          }
          else {
            query.append("object_type_id");
            bWasSet = true;
          }
          localInserts.m_objectTypeInsertedByCaller = false;
          flags.i |= 2;
          indexPositions.OTI = lastPos + 1;
          lastPos++;
          indexPositions.count++;
        }

        if ( !bObjectNameAttrbInReturnElements ) {
          if ( bWasSet ) {
            query.append(" , ").append("object_name");
          }
          else {
            query.append("object_name");
            bWasSet = true;
          }
          localInserts.m_objectNameInsertedByCaller = false;
          flags.i |= 1024;
          indexPositions.ON = lastPos + 1;
          lastPos++;
          indexPositions.count++;
        }
      }          

    }
    catch ( Exception ex ) {
      throw JdbcAdapterExceptionHandler.getBINamingException(
                                            ex,
                                            null
                                          );
    }
    strQuery = query.toString();
    return strQuery;

  }

  /**
   * Builds the text of a bism_objects_obj_new_t constructor call with 22 arguments in fixed slot
   * order. Each argument is the column from row variable i when its flag bit is set in flags, and
   * null otherwise.
   */
  final String createPlsqlBismObjTypePopulateStmt(int flags) {

    //set the flags accordingly
    int count = 1;
    String query = " bism_objects_obj_new_t( ";
    // count walks the flag bits from 1 upwards, doubling before each slot, so slot k is tested
    // against 2^(k-1). Every slot advances it, including those that ignore flags, so each later
    // slot still tests its own bit.
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.user_visible,";
    }
    else {
      query += "null,";
    }
    
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.object_type_id,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.version,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.time_date_created,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.time_date_modified,";
    }
    else {
      query += "null,";
    }
    
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.object_id,";
    }
    else {
      query += "null,";
    }
    // Reserved (64) and parent ID (128) are always null, whatever flags holds.
    count*=2;
    //Reserved
    query += "null,";

    count*=2;
    //Parent ID
    query += "null,";
    
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      // Creator and modifier are emitted as the bare names createdsubname and modifiedsubname, not
      // read from i. Those names have to be in scope wherever this text is placed.
      query += "createdsubname,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "modifiedsubname,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.object_name,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.title,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.application,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.database,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.description,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.keywords,";
    }
    else {
      query += "null,";
    }
    // All_Text (65536) always becomes EMPTY_CLOB().
    count*=2;
    //All_Text
    query += "EMPTY_CLOB(),";
    
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.application_subtype1,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.comp_subtype1,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.comp_subtype2,";
    }
    else {
      query += "null,";
    }
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.comp_subtype3,";
    }
    else {
      query += "null,";
    }
    // The second doubling skips the extensible bit 2097152, which has no argument, so the last
    // slot tests 4194304.
    count*=2;
    //Extensible attributes are not part of the object type
    count*=2;
    if ( m_jdbcCommonUtil.isBitSet(flags,count) ) {
      query += "i.time_date_last_accessed";
    }
    else {
      query += "null";
    }

    // Example: flags 2 | 32 | 1024 = 1058 puts i.object_type_id, i.object_id and i.object_name in
    // arguments 2, 6 and 11 and EMPTY_CLOB() in argument 17. Every other argument is null, and ");
    // " closes the call.
    query += "); ";

    return query;

  }

   /**
    * Removes every value that does not resolve to a type id from the object_type Attribute that
    * get returns, so only known names remain. A value set containing a wildcard is left alone. If
    * every value was unknown, BIInvalidAttributesException reports the first unknown value met in
    * enumeration. Example: for values "A" and "B" with only "A" known, just "A" remains; with
    * neither known, the exception names "A".
    */
   final void filterInvalidObjectTypeAttribute(Attributes matchingAttrbs) 
   throws NamingException {		
      if (matchingAttrbs != null && matchingAttrbs.get("object_type") != null) {
         Attribute attbToBeModified = matchingAttrbs.get("object_type");
         if (WildCardProcessor.isWildCardPresent(attbToBeModified)) 
            return;
         // Unknown names are collected first and removed after the loop, so the attribute does not
         // change while its enumeration is still in use.
         Vector invalidTypes = new Vector(attbToBeModified.size());
         for (NamingEnumeration ne = attbToBeModified.getAll(); ne.hasMoreElements(); ) {
            // Each value is cast to String, so a value of another type throws ClassCastException.
            String typeName = (String)ne.nextElement();
            Long obj = null;
            {
               long oid = m_jdbcSessionVariables.getCommonUtil().getObjectTypeId(typeName);
               if ( oid != -1 ) {
                  obj = new Long(oid);
               }
            }
            if (obj == null) {					
               invalidTypes.add(typeName);
            }
         }
         for (int i=0;i<invalidTypes.size();i++) {
            attbToBeModified.remove(invalidTypes.elementAt(i));
         }
         if (attbToBeModified.size() == 0) {
            throw JdbcAdapterExceptionHandler.
               getBIInvalidAttributesException(
                        "JDBC_INVALID_ATTRB_VAL", 
                        new Object[]{invalidTypes.firstElement(),"object_type"}, 
                        null);
         }

      }
   }


}
