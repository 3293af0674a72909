/*
 * Describes the persistence object columns through parallel tables, where row i belongs to the
 * column at position i, from USER_VISIBLE at 0 to TIME_DATE_LAST_ACCESSED at 22. The tables give
 * each column's exposed attribute name and select expressions, its predicate expression, JDBC
 * types, type handler codes, size, bit flag, and the variable names used by one-level and sub-tree
 * searches. getColumnPosition turns a column name into its position, and getColumnTypeHandler
 * reads the handler code for a position. getAllColumnsForSearch and getAllColumns list names taken
 * from the tables. Because lookups index the tables directly by position, every row must stay in
 * the order of the position constants.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.Types;

import oracle.jdbc.OracleTypes;

/**
 * Defines the schema used by the persistence tables.
 */
public class SchemaDefinition {
  
  //**********************************
  // Static Column positions
  //**********************************
  public static final int USER_VISIBLE = 0;
  public static final int OBJECT_TYPE_ID = 1;
  public static final int VERSION = 2;
  public static final int TIME_DATE_CREATED = 3;
  public static final int TIME_DATE_MODIFIED = 4;
  public static final int OBJECT_ID = 5;
  public static final int CONTAINER_ID = 6;
  public static final int FOLDER_ID = 7;
  public static final int CREATED_BY = 8;
  public static final int LAST_MODIFIED_BY = 9;
  public static final int OBJECT_NAME = 10;
  public static final int TITLE = 11;
  public static final int APPLICATION = 12;
  public static final int DATABASE = 13;
  public static final int DESCRIPTION = 14;
  public static final int KEYWORDS = 15;
  public static final int XML = 16;
  public static final int APPLICATION_SUBTYPE1 = 17;
  public static final int COMP_SUBTYPE1 = 18;
  public static final int COMP_SUBTYPE2 = 19;
  public static final int COMP_SUBTYPE3 = 20;
  public static final int EXTENSIBLE_ATTRIBUTES = 21;
  public static final int TIME_DATE_LAST_ACCESSED = 22;
  /**
   * Count of positions 0 to 22, not a column itself. getColumnTypeHandler uses it as the exclusive
   * upper bound, so it must grow with any new position and with every table.
   */
  public static final int TOTAL_COLUMNS = 23;
  
  
  // Resolve the subject ids of the creator and last modifier to subject names
  static String modified_by_for_one_level = 
    " decode(last_modified_by,last_modified_by,(select subject_name from bism_subjects " + 
    "where subject_id = last_modified_by and subject_type= 'u'),null) last_modified_by ";
  /**
   * Both expressions are aliased back to the plain column name, so the result keeps created_by and
   * last_modified_by as column labels. A scalar subquery that finds no subject of type 'u' gives
   * null. Reassigning these fields later does not change m_userExposedAttributes, which copies
   * their values when the class initialises.
   */
  static String created_by_for_one_level = 
    " decode(created_by,created_by,(select subject_name from bism_subjects " + 
    "where subject_id = created_by and subject_type= 'u'),null) created_by ";

  /**
   * Each row holds the exposed attribute name followed by four select expressions for the same
   * column. Only the first expression of the created_by and modified_by rows differs: it uses the
   * subquery strings that turn stored subject ids into user names, while the other three read the
   * raw column. Attribute names do not always equal column names: "object_type" reads
   * object_type_id and "modified_by" reads last_modified_by. The case of names such as
   * "CONTAINER_ID" and "XML" matters to getAllColumnsForSearch.
   */
  static String [][] m_userExposedAttributes = {
    // Attribute name followed by its column expressions
    { "user_visible", "user_visible", "user_visible", "user_visible", "user_visible" }, 
    { "object_type", "object_type_id", "object_type_id", "object_type_id", "object_type_id" },
    {"version", "version", "version", "version", "version"},
    {"time_date_created", "time_date_created", "time_date_created", "time_date_created", "time_date_created"},
    {"time_date_modified", "time_date_modified", "time_date_modified", "time_date_modified", "time_date_modified"},
    {"object_id", "object_id", "object_id", "object_id", "object_id"},
    {"CONTAINER_ID", "CONTAINER_ID", "CONTAINER_ID", "CONTAINER_ID", "CONTAINER_ID"},
    {"FOLDER_ID", "FOLDER_ID", "FOLDER_ID", "FOLDER_ID", "FOLDER_ID"},
    {"created_by", created_by_for_one_level, "created_by", "created_by", "created_by"},
    {"modified_by", modified_by_for_one_level, "last_modified_by", "last_modified_by",
     		"last_modified_by"},
    {"object_name", "object_name", "object_name", "object_name", "object_name"},
    {"title", "title", "title", "title", "title"},
    {"application", "application", "application", "application", "application"},
    {"database", "database", "database", "database", "database"},
    {"description", "description", "description", "description", "description"},
    {"keywords", "keywords", "keywords", "keywords", "keywords"},
    {"XML", "XML", "XML", "XML", "XML"},
    {"application_subtype1", "application_subtype1","application_subtype1", "application_subtype1", "application_subtype1"},
    {"comp_subtype1", "comp_subtype1","comp_subtype1","comp_subtype1","comp_subtype1"},
    {"comp_subtype2", "comp_subtype2","comp_subtype2","comp_subtype2","comp_subtype2"},
    {"comp_subtype3", "comp_subtype3","comp_subtype3", "comp_subtype3", "comp_subtype3"},
    {"extensible_attributes", "extensible_attributes","extensible_attributes","extensible_attributes","extensible_attributes"},
    {"time_date_last_accessed", "time_date_last_accessed", "time_date_last_accessed", "time_date_last_accessed", "time_date_last_accessed"}
  };
  
  /**
   * Rows pair an attribute name with the text used to filter on it. Most entries are a bare column
   * name, but created_by and modified_by hold a whole comparison with a ? placeholder. The value
   * bound there is a subject name, which the subquery turns into the stored subject_id; a name
   * with no 'u' subject yields a null id and matches no rows.
   */
  static String [][] m_userExposedPredicates = {
      // Attr Name     Predicate expression
      { "user_visible", "user_visible"}, // 0
      { "object_type", "object_type_id"}, //1
      {"version", "version"},           //2
      {"time_date_created", "time_date_created"}, //3
      {"time_date_modified", "time_date_modified"},     //4
      {"object_id", "object_id"},       //5
      {"CONTAINER_ID", "CONTAINER_ID"},                 //6
      {"FOLDER_ID", "FOLDER_ID"},                //7
      {"created_by", " created_by = (select subject_id from bism_subjects"+ 
       " where subject_name = ? and subject_type = 'u') "}, //8
      { "modified_by", " last_modified_by = (select subject_id from bism_subjects"+
       " where subject_name = ? and subject_type = 'u') "} ,  //9
      {"object_name", "object_name"},  //10
      {"title", "title"},               //11
      {"application", "application"},   //12
      {"database", "database"},        //13
      {"description", "description"},   //14
      {"keywords", "keywords"},         //15
      {"XML", "XML"},                   //16
      {"application_subtype1", "application_subtype1"}, //17
      {"comp_subtype1", "comp_subtype1"}, //18
      {"comp_subtype2", "comp_subtype2"}, //19
      {"comp_subtype3", "comp_subtype3"}, //20
      {"extensible_attributes", "extensible_attributes"}, //21
      {"time_date_last_accessed", "time_date_last_accessed"} //22 
  };
  
  /**
   * JDBC type per position for column values, mixing java.sql.Types with OracleTypes for the RAW
   * id columns at 5 to 7 and the CLOB columns at 16 and 21. VARCHAR at 8 and 9 matches the subject
   * names produced by the one-level select expressions and taken by the predicates.
   */
  static int [] m_userExposedAttributesDataTypes = {
      Types.VARCHAR,  // 0: "user_visible",
      Types.NUMERIC,  // 1: "object_type",
      Types.NUMERIC,  // 2: "version",
      Types.DATE,     // 3: "time_date_created",
      Types.DATE,     // 4: "time_date_modified",
      OracleTypes.RAW,    // 5: "object_id",
      OracleTypes.RAW,    // 6: "containerid",
      OracleTypes.RAW,    // 7: "folderid",
      Types.VARCHAR,  // 8: "created_by",
      Types.VARCHAR,  // 9: "modified_by",
      Types.VARCHAR,  // 10: "object_name",
      Types.VARCHAR,  // 11: "title",
      Types.VARCHAR,  // 12: "application",
      Types.VARCHAR,  // 13: "database",
      Types.VARCHAR,  // 14: "description",
      Types.VARCHAR,  // 15: "keywords",
      OracleTypes.CLOB,   // 16: "xml",
      Types.VARCHAR,  // 17: "application_subtype1",
      Types.VARCHAR,  // 18: "comp_subtype1",
      Types.VARCHAR,  // 19: "comp_subtype2",
      Types.VARCHAR,  // 20: "comp_subtype3",
      OracleTypes.CLOB,   // 21: "extensible_attributes",
      Types.DATE      // 22: "time_date_last_accessed",
  };
  
  /**
   * JDBC types used when binding predicate values. Entry for entry these equal
   * m_userExposedAttributesDataTypes, but the two arrays are separate, so a type change must be
   * made in each array that needs it.
   */
  static int [] m_userExposedPredicateDataTypes = {
      Types.VARCHAR,  // 0: "user_visible",
      Types.NUMERIC,  // 1: "object_type",
      Types.NUMERIC,  // 2: "version",
      Types.DATE,     // 3: "time_date_created",
      Types.DATE,     // 4: "time_date_modified",
      OracleTypes.RAW,    // 5: "object_id",
      OracleTypes.RAW,    // 6: "containerid",
      OracleTypes.RAW,    // 7: "folderid",
      Types.VARCHAR,  // 8: "created_by",
      Types.VARCHAR,  // 9: "modified_by",
      Types.VARCHAR,  // 10: "object_name",
      Types.VARCHAR,  // 11: "title",
      Types.VARCHAR,  // 12: "application",
      Types.VARCHAR,  // 13: "database",
      Types.VARCHAR,  // 14: "description",
      Types.VARCHAR,  // 15: "keywords",
      OracleTypes.CLOB,   // 16: "xml",
      Types.VARCHAR,  // 17: "application_subtype1",
      Types.VARCHAR,  // 18: "comp_subtype1",
      Types.VARCHAR,  // 19: "comp_subtype2",
      Types.VARCHAR,  // 20: "comp_subtype3",
      OracleTypes.CLOB,   // 21: "extensible_attributes",
      Types.DATE      // 22: "time_date_last_accessed",
  };
  
  // Type handler used for each column
  static int [] m_typeHandlerTypes = {
		/* "user_visible", */ 0,
		/* "object_type_id", */ 4,
		/* "version", */ 6,
		/* "time_date_created",*/ 2,
		/* "time_date_modified",*/ 2,
		/* "object_id", */ 3,
		/* "container_id", */ 3,
		/* "folder_id", */ 3,
		/* created_by', */ 0,
		/* 'last_modified_by', */ 0,
		/* 'object_name',   */ 0,
		/* 'title', */ 0,
		/* 'application',   */ 0,
		/* 'database',  */ 0,
		/* 'description',   */ 0,
		/* 'keywords',      */ 0,
		/* 'xml', */ 5,
		/* 'application_subtype1',   */ 0,
		/* 'comp_subtype1', */ 0,
		/* 'comp_subtype2',  */ 0,
		/* 'comp_subtype3', */ 0,
		/* 'extensible_attributes',*/ 5,
		/* 'time_date_last_accessed'  */ 2
		};
  
  // Type handler used when binding predicate values for each column
  static int [] m_predicateTypeHandlerTypes = {
	/* "user_visible", */ 0,
	/* "object_type_id", */ 4,
	/* "version", */ 6,
	/* "time_date_created",*/ 1,
	/* "time_date_modified",*/ 1,
	/* "object_id", */ 3,
	/* "container_id", */ 3,
	/* "folder_id", */ 3,
	/* created_by', */ 0,
	/* 'last_modified_by', */ 0,
	/* 'object_name',   */ 0,
	/* 'title', */ 0,
	/* 'application',   */ 0,
	/* 'database',  */ 0,
	/* 'description',   */ 0,
	/* 'keywords',      */ 0,
	/* 'xml', */ 5,
	/* 'application_subtype1',   */ 0,
	/* 'comp_subtype1', */ 0,
	/* 'comp_subtype2',  */ 0,
	/* 'comp_subtype3', */ 0,
	/* 'extensible_attributes',*/ 5,
	/* 'time_date_last_accessed'  */ 1
	};
  
  /**
   * Size per position, with -1 where none is given: the DATE columns at 3, 4 and 22 and the CLOB
   * columns at 16 and 21. The RAW id columns at 5 to 7 use 16, and the subject name columns at 8
   * and 9 use 64.
   */
  static int [] m_userExposedAttributesDataSizes = {
      1, //  0 "user_visible",
      5, //  1 "object_type",
      6, //  2: "version",
      -1, // 3: "time_date_created",
      -1, // 4: "time_date_modified",
      16, // 5: "object_id",
      16, // 6: "containerid",
      16, // 7: "folderid",
      64, // 8: "created_by",
      64, // 9: "modified_by",
      256, // 10: "object_name",
      128, // 11: "title",
      256, // 12: "application",
      256, // 13: "database",
      2000, //14: "description",
      2000, //15: "keywords",
      -1, //  16: "xml",
      32, //  17: "application_subtype1",
      32, //  18: "comp_subtype1",
      256, //  19: "comp_subtype2",
      512, //  20: "comp_subtype3",
      -1,  //  21: "extensible_attributes",
      -1   //  22: "time_date_last_accessed",
  };
  
  /**
   * Each entry is 2 raised to its position, so OR-ing entries builds a mask of columns. For
   * example, title at 11 is 2048, and object_name plus title gives 1024 | 2048 = 3072.
   * container_id, folder_id and xml at 6, 7 and 16 are 0, so they never set a bit, and bits 64,
   * 128 and 65536 stay unused. The highest entry, 4194304 at position 22, is below bit 23, so an
   * int holds the whole mask.
   */
  static int [] m_bitSet = {
    1,         // 0: "user_visible",
    2,         // 1: "object_type",
    4,         // 2: "version",
    8,         // 3: "time_date_created",
    16,        // 4: "time_date_modified",
    32,        // 5: "object_id",
    0,         // 6: "container_id",
    0,         // 7: "folder_id",
    256,       // 8: "created_by",
    512,       // 9: "last_modified_by",
    1024,      // 10: "object_name",
    2048,      // 11: "title",
    4096,      // 12: "application",
    8192,      // 13: "database",
    16384,     // 14: "description",
    32768,     // 15: "keywords",
    0,         // 16: "xml",
    131072,    // 17: "application_subtype1",
    262144,    // 18: "comp_subtype1",
    524288,    // 19: "comp_subtype2",
    1048576,   // 20: "comp_subtype3",
    2097152,   // 21: "extensible_attributes",
    4194304,   // 22: "time_date_last_accessed",
  };
  
  /**
   * Each pair is a variable name and the matching column of the row alias i, padded with spaces so
   * entries can be concatenated straight into SQL text. container_id, folder_id and xml become the
   * literal null in both slots. extensible_attributes has empty strings, so it adds nothing to the
   * text.
   */
  static String [][] m_selectOneLevelSearchVariables = {
    /* "user_visible", */ {" uv_var ", " i.user_visible "},
    /* "object_type_id", */ {" otypeid_var ", " i.object_type_id "},
    /* "version", */ {" ver_var ", " i.version "},
    /* "time_date_created",*/ {" tdc_var ", " i.time_date_created "},
    /* "time_date_modified",*/ {" tdm_var ", " i.time_date_modified "},
    /* "object_id", */ {" oid_var ", " i.object_id "},
    /* "container_id", ignored */ {" null ", " null "},
    /* "folder_id", ignored */ {" null ", " null "},
    /* created_by', */ {" cb_var ", " i.created_by "},
    /* 'last_modified_by', */ {" lmb_var ", " i.last_modified_by "},
    /* 'object_name',   */ {" oname_var ", " i.object_name "},
    /* 'title', */ {" t_var ", " i.title "},
    /* 'application',   */ {" a_var ", " i.application "},
    /* 'database',  */ {" db_var ", " i.database "},
    /* 'description',   */ {" desc_var ", " i.description "},
    /* 'keywords',      */ {" k_var ", " i.keywords "},
    /* 'xml', ignored */ {" null ", " null "},
    /* 'application_subtype1',   */ {" appstype_var ", " i.application_subtype1 "},
    /* 'comp_subtype1', */ {" ct1_var ", " i.comp_subtype1 "},
    /* 'comp_subtype2',  */ {" ct2_var ", " i.comp_subtype2 "},
    /* 'comp_subtype3', */ {" ct3_var ", " i.comp_subtype3 "},
    /* 'extensible_attributes',*/ {"", ""},
    /* 'time_date_last_accessed' */ {" tdll_var ", " i.time_date_last_accessed "}
  };   
 
  // Variable names and their per-row expressions for the sub tree search
  static String [][] m_subTreeSearchVariables = {
    /* "user_visible", */ 		{" uv_var ", " uv_var(i) "},
    /* "object_type_id", */ 	{" otypeid_var ", " otypeid_var(i) "},
    /* "version", */ 			{" ver_var ", " ver_var(i) "},
    /* "time_date_created",*/ 	{" tdc_var ", " tdc_var(i) "},
    /* "time_date_modified",*/ 	{" tdm_var ", " tdm_var(i) "},
    /* "object_id", */ 			{" oid_var ", " oid_var(i) "},
    /* "container_id", ignored */ {" cid_var ", " null "},
    /* "folder_id", ignored */ 	{" fid_var ", " null "},
    /* created_by', */ 			{" cb_var ", " createdsubname "},
    /* 'last_modified_by', */ 	{" lmb_var ", " modifiedsubname "},
    /* 'object_name',   */ 		{" oname_var ", " objfullname "},
    /* 'title', */ 				{" t_var ", " t_var(i) "},
    /* 'application',   */ 		{" a_var ", " a_var(i) "},
    /* 'database',  */ 			{" db_var ", " db_var(i) "},
    /* 'description',   */ 		{" desc_var ", " desc_var(i) "},
    /* 'keywords',      */ 		{" k_var ", " k_var(i) "},
    /* 'xml', ignored */ 		{" xml_var ", " null "},
    /* 'application_subtype1',   */ {" appstype_var ", " appstype_var(i) "},
    /* 'comp_subtype1', */ 		{" ct1_var ", " ct1_var(i) "},
    /* 'comp_subtype2',  */ 		{" ct2_var ", " ct2_var(i) "},
    /* 'comp_subtype3', */ 		{" ct3_var ", " ct3_var(i) "},
    /* 'extensible_attributes',*/ {"",""},
    /* 'time_date_last_accessed'*/ {" tdll_var ", " tdll_var(i) "}
  };

  /**
   * Return the columns that can be used in the search methods.
   */
  static String [] getAllColumnsForSearch() {
  	// 19 is the 23 rows of m_userExposedAttributes less the four skipped below. Adding a
  	// searchable row without raising this size makes names[count++] throw
  	// ArrayIndexOutOfBoundsException, and removing one leaves trailing null entries.
  	String [] names = new String[19];
  	int count = 0;
  	
  	for (int i = 0; i < m_userExposedAttributes.length; i++) {
  		// The comparison is exact and case-sensitive against the names as written in the table, so
  		// "XML" and "FOLDER_ID" must be upper case while "extensible_attributes" is lower case.
  		if (m_userExposedAttributes[i][0].equals("FOLDER_ID") ||
  			m_userExposedAttributes[i][0].equals("CONTAINER_ID") ||
  			m_userExposedAttributes[i][0].equals("XML") ||
  			m_userExposedAttributes[i][0].equals("extensible_attributes")) {
  			continue;	
  		} else {
  			// The result holds attribute names, not column names, e.g. "object_type" and
  			// "modified_by". Because CONTAINER_ID and FOLDER_ID are skipped, created_by lands at
  			// index 6 rather than 8, so these indexes are not column positions.
  			names[count++] = m_userExposedAttributes[i][0];
  		}
  	}	
  	// With the current table the array is filled exactly: user_visible at 0 through object_id at
  	// 5, created_by at 6, object_name at 8, keywords at 13, application_subtype1 at 14 and
  	// time_date_last_accessed at 18.
  	return names;
  }    
  
	/**
	 * Return all column names separated by the given delimiter.
	 */
	String getAllColumns(String delimiter) {
		// Joins the physical column names in position order. With delimiter "," the result starts
		// "USER_VISIBLE,OBJECT_TYPE_ID,VERSION" and ends
		// "EXTENSIBLE_ATTRIBUTES,TIME_DATE_LAST_ACCESSED". The method is not static because
		// m_allColumnsAndSQLTypes is an instance field.
		StringBuffer cols = new StringBuffer();
		for (int i = 0; i < m_allColumnsAndSQLTypes.length; i++) {
			cols.append(m_allColumnsAndSQLTypes[i][0]);
			// The delimiter goes only between names, never after TIME_DATE_LAST_ACCESSED.
			if (i < (m_allColumnsAndSQLTypes.length - 1 ))
				cols.append(delimiter);
		}
		return cols.toString();
	}
	
	/**
	 * Upper-case physical column names with their database type names, in position order.
	 * CREATED_BY and LAST_MODIFIED_BY are RAW here because the columns store subject ids; the
	 * one-level select expressions and the predicates above translate these to and from subject
	 * names.
	 */
	private String[][] m_allColumnsAndSQLTypes = {
	    {"USER_VISIBLE","VARCHAR2"},
	    {"OBJECT_TYPE_ID","NUMBER"},
	    {"VERSION","NUMBER"},
	    {"TIME_DATE_CREATED","DATE"},
	    {"TIME_DATE_MODIFIED","DATE"},
	    {"OBJECT_ID","RAW"},
	    {"CONTAINER_ID","RAW"},
	    {"FOLDER_ID","RAW"},
	    {"CREATED_BY","RAW"},
	    {"LAST_MODIFIED_BY","RAW"},
	    {"OBJECT_NAME","VARCHAR2"},
	    {"TITLE","VARCHAR2"},
	    {"APPLICATION","VARCHAR2"},
	    {"DATABASE","VARCHAR2"},
	    {"DESCRIPTION","VARCHAR2"},
	    {"KEYWORDS","VARCHAR2"},
	    {"XML","CLOB"},
	    {"APPLICATION_SUBTYPE1","VARCHAR2"},
	    {"COMP_SUBTYPE1","VARCHAR2"},
	    {"COMP_SUBTYPE2","VARCHAR2"},
	    {"COMP_SUBTYPE3","VARCHAR2"},
	    {"EXTENSIBLE_ATTRIBUTES","XMLTYPE"},
	    {"TIME_DATE_LAST_ACCESSED","DATE"}	
	};
	
	/**
	 * Given the column name, return the column position.
	 */
	static int getColumnPosition(String colName) {
		// Upper-casing and trimming makes " object_name " match OBJECT_NAME and return 10. Only
		// physical column names match, so the attribute names "object_type" and "modified_by"
		// return -1. A null colName throws NullPointerException here.
		colName = colName.toUpperCase().trim();
		if (colName.equals("USER_VISIBLE"))
			return USER_VISIBLE;
		if (colName.equals("OBJECT_TYPE_ID"))
			return OBJECT_TYPE_ID;
		if (colName.equals("VERSION"))
			return VERSION;
		if (colName.equals("TIME_DATE_CREATED"))
			return TIME_DATE_CREATED;
		if (colName.equals("TIME_DATE_MODIFIED"))
			return TIME_DATE_MODIFIED;
		if (colName.equals("OBJECT_ID"))
			return OBJECT_ID;
		if (colName.equals("CONTAINER_ID"))
			return CONTAINER_ID;
		if (colName.equals("FOLDER_ID"))
			return FOLDER_ID;
	    if (colName.equals("CREATED_BY"))
			return CREATED_BY;
		if (colName.equals("LAST_MODIFIED_BY"))
			return LAST_MODIFIED_BY;
		if (colName.equals("OBJECT_NAME"))
			return OBJECT_NAME;
		if (colName.equals("TITLE"))
			return TITLE;
		if (colName.equals("APPLICATION"))
			return APPLICATION;
		if (colName.equals("DATABASE"))
			return DATABASE;
		if (colName.equals("DESCRIPTION"))
			return DESCRIPTION;
		if (colName.equals("KEYWORDS"))
			return KEYWORDS;
		if (colName.equals("XML"))
			return XML;
		if (colName.equals("APPLICATION_SUBTYPE1"))
			return APPLICATION_SUBTYPE1;
		if (colName.equals("COMP_SUBTYPE1"))
			return COMP_SUBTYPE1;
		if (colName.equals("COMP_SUBTYPE2"))
			return COMP_SUBTYPE2;
		if (colName.equals("COMP_SUBTYPE3"))
			return COMP_SUBTYPE3;
		if (colName.equals("EXTENSIBLE_ATTRIBUTES"))
			return EXTENSIBLE_ATTRIBUTES;
		// Each test returns on its first match. A name that matches none falls through to -1,
		// which getColumnTypeHandler also rejects with -1.
		if (colName.equals("TIME_DATE_LAST_ACCESSED"))
			return TIME_DATE_LAST_ACCESSED;
		
		// invalid column position
		return -1;
		
	}
	
	// Column position and its type handler type
	private int[][] m_columnTypeHandler = {
			{USER_VISIBLE, 0},
	        {OBJECT_TYPE_ID, 4},
	        {VERSION, 4},
	        {TIME_DATE_CREATED, 2},
	        {TIME_DATE_MODIFIED, 2},
	        {OBJECT_ID, 3},
	        {CONTAINER_ID, 3},
	        {FOLDER_ID, 3},
	        {CREATED_BY, 3},
	        {LAST_MODIFIED_BY, 3},
	        {OBJECT_NAME, 0},
	        {TITLE, 0},
	        {APPLICATION, 0},
	        {DATABASE, 0},
	        {DESCRIPTION, 0},
	        {KEYWORDS, 0},
	        {XML, 5},
	        {APPLICATION_SUBTYPE1, 0},
	        {COMP_SUBTYPE1, 0},
	        {COMP_SUBTYPE2, 0},
	        {COMP_SUBTYPE3, 0},
	        {EXTENSIBLE_ATTRIBUTES, 5},
	        {TIME_DATE_LAST_ACCESSED, 2}
	};
	
	/**
	 * Given the column, return the handler type.
	 */
	int getColumnTypeHandler(int colPos) {
		// Valid positions are 0 to TOTAL_COLUMNS - 1, i.e. 0 to 22. An input of -1 from
		// getColumnPosition, or of 23, fails this check instead of throwing
		// ArrayIndexOutOfBoundsException.
		if (colPos >= 0 && colPos < TOTAL_COLUMNS) {
			// Rows of m_columnTypeHandler are listed in position order, so row colPos belongs to
			// that position; e.g. colPos 16 (XML) gives 5. These codes agree with
			// m_typeHandlerTypes except at VERSION (4 here, 6 there) and at CREATED_BY and
			// LAST_MODIFIED_BY (3 here, as for the other RAW columns, and 0 there).
			return m_columnTypeHandler[colPos][1];
		} else {
			return - 1; // invalid.
		}
	}  
}
