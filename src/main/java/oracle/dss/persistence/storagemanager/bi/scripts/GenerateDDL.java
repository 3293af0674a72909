/*
 * Builds a database schema script for the persistence store by expanding a fixed table of
 * statement templates with optional tablespace clauses. The script is either printed as a runnable
 * file or returned as an array for execution. main reads the command-line options and splits the
 * semicolon-separated attribute and CLOB tablespace lists into arrays. It then opens the output (a
 * named file or standard output), calls getCommands, and appends a terminator to statements that
 * need one. getCommands joins each template's lines with the shared separator and replaces the
 * three placeholders through substituteString, with getPartitionTablespace supplying the partition
 * clause; on request it drops comment, "show", "/" and blank entries. The static fields _nl and
 * _commandEnd are shared state that main sets before generating, so getCommands output depends on
 * whether main has already run in the same JVM.
 */
package oracle.dss.persistence.storagemanager.bi.scripts;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.persistence.EvaluateArguments;
import oracle.dss.persistence.LocaleHelper;

/**
 * A class used to generate the DDL for PersistenceServer.
 */

public class GenerateDDL {
	// ****************************************************************
	// Static Data
	// ****************************************************************
	static public String _nl = new String(new char[]{'\n'});

	/**
	 * Terminator that main appends to statements lacking one; it stays empty until main sets it to
	 * ";", and only main reads it.
	 */
	static public String _commandEnd = "";

	/**
	 * Exits with status 1 when argument evaluation fails and with -1 when the output file cannot
	 * be opened; otherwise the script goes to the first positional argument, or to standard output
	 * when there is none.
	 */
	static public void main(String[] args) {
		// ******************************
		// Process arguments
		// ******************************
		EvaluateArguments evaluateArgs = new EvaluateArguments(
			args,
			new String[] {"u", "p", "s", "ts", "ti", "ta", "tc"},
			new boolean[] {false, false, false, false, false, false, false},
			new boolean[] {false, false, false, false, false, false, false},
			1,
			"Usage: java " +
				"oracle.dss.persistence.storagemanager.scripts.GenerateDDL" +
				" [-u username]" +
				" [-p password]" +
				" [-s servicename]" +
				" [-ts system_tablespace]" +
				" [-ti index_tablespace]" +
				" [-ta attributes_tablespace1;a_t2;..;a_tn]" +
				" [-tc clob_tablespace1;c_t2;..;c_tn]" +
				" [output scriptname]",
			new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle"));
				
		// On a false result the error text goes to standard output, not standard error, before the
		// process ends with status 1.
		if (evaluateArgs.evaluate() == false) {
			System.out.println(evaluateArgs.getErrorText());
			System.exit(1);
			}

		else {

			// ******************************
			// Set defaults
			// ******************************
			Hashtable myOptions = new Hashtable(5);

			// The options map returned by the evaluator replaces the freshly built table; keys are
			// option names without the dash, as the "ts", "ti", "ta" and "tc" lookups below show.
			myOptions = evaluateArgs.getOptions();
			// An empty string means no tablespace clause; getCommands treats "" and null alike, so
			// omitting -ts leaves the create statements with no tablespace clause at all.
			String system_ts = "";
			String index_ts = "";
			// null stands for an omitted -ta or -tc; getPartitionTablespace turns null into an
			// empty array, so both cases give an unpartitioned objects table.
			String [] attribute_ts = null;
			String [] clob_ts = null;

			if (myOptions.containsKey("ts")) {
				system_ts = (String) myOptions.get("ts");
				}
			if (myOptions.containsKey("ti")) {
				index_ts = (String) myOptions.get("ti");
				}
			// For example, -ta "A;B;C" becomes {"A","B","C"}. StringTokenizer skips empty tokens,
			// so "A;;B" yields two entries, and countTokens sizes the array exactly before the
			// loop fills it.
			if (myOptions.containsKey("ta")) {
				String attribute_tss = (String) myOptions.get("ta");
				StringTokenizer st = new StringTokenizer(attribute_tss, ";");
				attribute_ts = new String[st.countTokens()];
				int i=0;
				while (st.hasMoreTokens()) {
					attribute_ts[i++] = st.nextToken();
					}
				}
			// Same splitting as for -ta; these names become the LOB storage tablespaces of the XML
			// column, one per partition in rotation.
			if (myOptions.containsKey("tc")) {
				String clob_tss = (String) myOptions.get("tc");
				StringTokenizer st = new StringTokenizer(clob_tss, ";");
				clob_ts = new String[st.countTokens()];
				int i=0;
				while (st.hasMoreTokens()) {
					clob_ts[i++] = st.nextToken();
					}
				}
				
			// ******************************
			//  Open the output
			// ******************************
			PrintStream output = System.out;
			// Only the first leftover positional argument is used as the file name;
			// FileOutputStream opens it without append, so an existing file is overwritten.
			if (evaluateArgs.getArguments().length != 0) {
				try {
					output = new PrintStream(
						new FileOutputStream(evaluateArgs.getArguments()[0]));
					}
				catch (Exception e) {
					// Any failure to open the file ends the program with status -1 after the
					// message is printed to standard error.
					System.err.println("Error opening file " + evaluateArgs.getArguments()[0]);
					System.exit(-1);
					}
				}

			// ******************************
			// Generate the commands
			// ******************************
			GenerateDDL script = new GenerateDDL();
			// Both statics must be set before getCommands runs: multi-line templates and the
			// partition clause are joined with _nl, so the platform separator is used in the
			// written script.
			_nl = System.getProperty("line.separator");
			_commandEnd = ";";
			// Passing false keeps rem remarks, blank entries and lone slashes, so the written file
			// keeps the layout and comments of the template table.
			String[] commands = script.getCommands(system_ts, index_ts, attribute_ts, clob_ts, false);
			for (int i = 0; i < commands.length; ++i) {
				// A terminator is added only to non-empty entries that are not rem or "--"
				// comments and do not already end with ";" or "/". For example "drop index
				// BISM_OBJECT_TYPES_UK" gains ";", while a type body ending in ");" is left alone
				// and the following "/" runs it. The rem test lowercases, so "REM" also counts.
				boolean needEnd = (
					(commands[i].length() != 0) &&
					!commands[i].toLowerCase().startsWith("rem") &&
					!commands[i].endsWith("/") &&
					!commands[i].endsWith(";") &&
					!commands[i].startsWith("--"));
				// println adds a line separator after each entry, so blank template rows come out
				// as empty lines separating the sections.
				output.println(commands[i] + (needEnd == true ? _commandEnd : ""));
				}
			}
		}



	// ****************************************************************
	// Public Methods
	// ****************************************************************
	public String[] getCommands(
		String 		system_ts,
		String 		index_ts,
		String myPartition_ts[],
		String myClob_ts[],
		boolean filterCommands) {

		// ------------------------------
		// Substitute in the tablespaces to the commands
		// ------------------------------
		String systemTablespaceClause = (
			((system_ts == null) || system_ts.equals("")) ?
				"" :
				"tablespace " + system_ts);
		// This clause replaces %INDEX_TABLESPACE% at the end of each create index template; an
		// empty value simply removes the marker.
		String indexTablespaceClause = (
			((index_ts == null) || index_ts.equals("")) ?
				"" :
				"tablespace " + index_ts);
		// Empty when both lists are null or empty, which leaves the BISM_OBJECTS statement
		// unpartitioned.
		String partitionTablespaceClause = 
			getPartitionTablespace(myPartition_ts, myClob_ts);
			
		
		// ------------------------------
		// Build up an array with substitutions
		// ------------------------------
		String[] commands = new String[DDLCommands.length];
		// One output entry is produced per template row; the row count only changes in the
		// filtering step below.
		for (int i = 0; i < DDLCommands.length; ++i) {
			commands[i] = "";
			// Lines of a row are joined with _nl and no trailing separator. For example {"create
			// unique index X", "    on T (C) %INDEX_TABLESPACE%"} with index_ts "IDX" gives
			// "create unique index X" + _nl + "    on T (C) tablespace IDX".
			for (int j = 0; j < DDLCommands[i].length; ++j) {
				if (j > 0) {
					commands[i] += _nl;
					}
				// Markers are replaced in a fixed order (partition, then index, then system), each
				// one through substituteString, which replaces every occurrence in the line.
				commands[i] += substituteString(
					substituteString(
						substituteString(
							DDLCommands[i][j],
							"%PARTITION_TABLESPACE%",
							partitionTablespaceClause),
						"%INDEX_TABLESPACE%",
						indexTablespaceClause),
					"%SYSTEM_TABLESPACE%",
					systemTablespaceClause);
				}
			}

		// ------------------------------
		// Filter out comments, "show", "/" and empty commands
		// ------------------------------
		if (filterCommands == true) {
			// Filtering keeps the original order; tests use the trimmed and lowercased text, but
			// the kept command keeps its original spacing and case.
			Vector commandsVector = new Vector(commands.length);
			for (int i = 0; i < commands.length; ++i) {
				String command = commands[i];
				// Rows that are "--" comments, such as the commented-out context drop, are
				// removed.
				if (command.trim().startsWith("--")) {
					continue;
					}
				if (command.trim().toLowerCase().startsWith("show")) {
					continue;
					}
				// Removes blank rows, including rows holding only whitespace.
				if (command.trim().toLowerCase().equals("")) {
					continue;
					}
				// Lone "/" rows are removed, but a statement that itself ends with ";", such as a
				// type definition, keeps that semicolon.
				if (command.trim().toLowerCase().equals("/")) {
					continue;
					}
				// Compared case-insensitively after trimming, so "rem" and "REM" remark rows are
				// both removed.
				if (command.trim().toLowerCase().startsWith("rem")) {
					continue;
					}
				commandsVector.addElement(command);
				}
			// The kept commands are copied into a new array sized to their count, so with
			// filtering the result is shorter than DDLCommands.
			commands = new String[commandsVector.size()];
			{int i = 0; for (Enumeration e = commandsVector.elements(); e.hasMoreElements(); ) {
				commands[i++] = (String)e.nextElement();
				}
			}
			}

		// ------------------------------
		// Return
		// ------------------------------
		return commands;
		}



	// ****************************************************************
	// Static Methods
	// ****************************************************************
	static public String substituteString(String data, String oldString, String newString) {
		// Rescans from the start after each replacement until no occurrence remains, so every
		// occurrence is replaced; for example ("a %X% b %X%", "%X%", "t") gives "a t b t". The
		// loop ends only if oldString is non-empty and newString does not contain oldString.
		for (
			int indexOf; (indexOf = data.indexOf(oldString)) >= 0; ) {
			// Rebuilds the string from the text before the match, the replacement, and the text
			// after the match; a match at position 0 gives an empty prefix.
			data =
				(indexOf > 0 ? data.substring(0, indexOf) : "") +
				newString +
				(indexOf < data.length() ?
					data.substring(indexOf + oldString.length()) :
					"");
			}
		// When oldString never occurs, data is returned unchanged.
		return data;
		}

	/**
	 * Builds a hash-partition clause on object_id with one partition per entry of the longer list,
	 * rotating through the shorter list. For example {"A","B","C"} and {"L"} give PART0 with
	 * TABLESPACE A, PART1 with B and PART2 with C, each storing its XML LOB in TABLESPACE L.
	 */
	static public String getPartitionTablespace(String[] paryx_ts, String[] lobx_ts) {
		if (paryx_ts == null) {
			paryx_ts = new String[0];
			}
		if (lobx_ts == null) {
			lobx_ts = new String[0];
			}
		// Partition count is the larger list length; with {"A","B"} and no CLOB list it is 2.
		int parx = Math.max(paryx_ts.length, lobx_ts.length);
		// No partitions means an empty clause, so %PARTITION_TABLESPACE% is removed from the
		// create statement.
		if (parx == 0) {
			return"";
			}
		// The clause begins with _nl so it starts on a new line after the closing parenthesis of
		// the column list.
		String commands = _nl + "PARTITION BY HASH(object_id)" + _nl + "(";
		// Tablespaces are assigned to partitions round-robin
		for (int i=0, c_i=0, j=0; j<parx;j++) {
			// Each partition includes a TABLESPACE part only when attribute names were given and a
			// LOB part only when CLOB names were given; commas separate partitions, with none
			// after the last.
			commands += (_nl + "    PARTITION PART" + j + " ")+
				(paryx_ts.length!=0 ? "TABLESPACE " + paryx_ts[i] + " " : "") +
				(lobx_ts.length!=0 ? "LOB (XML) store as (TABLESPACE " + lobx_ts[c_i] + ") " : "") +
				(j==parx-1 ? "" : ",");
			// Both indexes advance together and wrap to 0 at their own list length, giving
			// round-robin reuse of the shorter list. An index into an empty list keeps counting
			// but is never read, because its clause is skipped.
			i++;
			i=(i==paryx_ts.length ? 0 :i);
			c_i++;
			c_i=(c_i==lobx_ts.length ? 0 :c_i);
			}
		// Closes the partition list opened above.
		commands += _nl + ")";
		return commands;
		}
	// ****************************************************************
	// Data
	// ****************************************************************
	public String[][] DDLCommands = {
		{"rem Copyright (c) Sample Vendor 2002, 2003. All Rights Reserved."},
		{"rem"},
		{"rem generated by oracle.dss.persistence.storagemanager.bi.scripts.GenerateDDL"},
		{"rem to update the schema change that java program"},
		{"rem"},
		{""},
		{"rem"},
		{"rem drop all indexes"},
		{"rem"},
		{""},
		{"drop index BISM_OBJECT_TYPES_UK"},
		{"drop index BISM_SUBJECTS_UK1"},
		{"drop index BISM_OBJECTS_UK1"},
		{"drop index BISM_OBJECTS_UK2"},
		{"drop index BISM_OBJECTS_UK3"},
		{"drop index BISM_OBJECTS_K4"},
		{"drop index BISM_OBJECTS_FID"},
		{"drop index BISM_OBJECTS_CID"},
		{"drop index BISM_AGGREGATES_UK"},
		{"drop index BISM_GROUPS_UK"},
		{"drop index BISM_PERMISSIONS_K1"},
		{"drop index BISM_PERMISSIONS_K2"},
		{"drop index BISM_PERMISSIONS_K3"},
		{"drop index BISM_ASSOCIATES_IK1"},
		{"drop index BISM_ASSOCIATES_IK2"},
		{""},
		{"rem"},
		{"rem drop all tables"},
		{"rem"},
		{""},
		{"drop table BISM_ASSOCIATES"},
		{"drop table BISM_AGGREGATES"},
		{"drop table BISM_GROUPS"},
		{"drop table BISM_PERMISSIONS"},
		{"drop table BISM_PRIVILEGES"},
		{"drop table BISM_OBJECTS"},
		{"drop table BISM_SUBJECTS"},
		{"drop table BISM_OBJECT_TYPES"},
		{"drop table BISM_FOLDER_TEMP_TABLE"},
		{"drop table BISM_DATABASE"},
		{"drop table BISM_PARAMETERS"},
		{"drop table BISM_TEMP"},
		{"drop table BISM_OLAP_UNIQUEID"},
    {"drop table bism_privileged_users"},
		{""},
		{"rem"},
		{"rem drop all packages"},
		{"rem"},
		{""},
		{"drop package bism_weakaggregates"},
		{"drop package bism_utils"},
		{"drop package bism_core"},
        {"drop package bism_access_control"},
		{""},
		{"rem"},
		{"rem drop context"},
		{"rem"},
		{""},
		{"-- drop context bism_session"},
		{""},
		{"rem"},
		{"rem drop all types"},
		{"rem"},
		{""},
		{"drop type bism_acl_obj_t"},
		{"drop type bism_acl_obj"},
		{"drop type bism_temp_table_t"},
		{"drop type bism_temp_obj"},
		{"drop type bism_lookup_info_in_50_a"},
		{"drop type bism_lookup_info_out_50_a"},
    {"drop type bism_user_groups"},
		{""},
		{"rem"},
		{"rem drop sequence"},
		{"rem"},
		{""},
		{"drop sequence BISM_SEARCH_SEQ"},
		{""},
		{"rem"},
		{"rem    SESSION TABLE"},
		{"rem"},
		{"rem"},
		{""},
		{"create global temporary table bism_folder_temp_table",
		 "(",
		 "    id raw(16)",
		 ")",
		 "on commit preserve rows"},
        {""},
		{"rem"},
		{"rem    DATABASE TABLE"},
		{"rem"},
		{"rem"},
		{""},
		{"create table bism_database",
		 "(",
		 "    database_id raw(16)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
    {"create table bism_privileged_users",
     "(",
     "    schemaname varchar2(64) not null",
     ")",
     "%SYSTEM_TABLESPACE%"},
		{""},
		{"rem"},
		{"rem    BISM_OBJECT_TYPES"},
		{"rem"},
		{"rem"},
		{""},
		{"create table BISM_OBJECT_TYPES",
		 "(",
		 "    OBJECT_TYPE_ID   number(5) not null,",
		 "    OBJECT_TYPE_NAME varchar2(32) not null,",
		 "    constraint BISM_OBJECT_TYPES_PK primary key (OBJECT_TYPE_ID)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create unique index BISM_OBJECT_TYPES_UK",
		 "    on BISM_OBJECT_TYPES (OBJECT_TYPE_NAME) %INDEX_TABLESPACE%"},
		{""},
		{"rem"},
		{"rem    BISM_SUBJECTS"},
		{"rem"},
		{"rem"},
		{""},
		{"create table BISM_SUBJECTS",
		 "(",
		 "    SUBJECT_ID   raw(16),",
		 "    SUBJECT_NAME varchar2(64) not null,",
		 "    SUBJECT_TYPE varchar2(1) not null,",
		 "    constraint BISM_SUBJECTS_PK primary key (SUBJECT_ID)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create unique index BISM_SUBJECTS_UK1",
		 "    on BISM_SUBJECTS (SUBJECT_NAME) %INDEX_TABLESPACE%"},
		{""},
		{"rem"},
		{"rem    BISM_OBJECTS"},
		{"rem"},
		{"rem"},
		{""},
		{"create table BISM_OBJECTS",
		 "(",
		 "    USER_VISIBLE         varchar2(1),",
		 "    OBJECT_TYPE_ID       number(5) not null references BISM_OBJECT_TYPES (OBJECT_TYPE_ID),",
		 "    VERSION              number(6) default -1,",
		 "    TIME_DATE_CREATED    timestamp with local time zone,",
		 "    TIME_DATE_MODIFIED   timestamp with local time zone,",
		 "    OBJECT_ID            raw(16),",
		 "    CONTAINER_ID         raw(16)",
		 "                         references BISM_OBJECTS(OBJECT_ID)",
		 "                         on delete cascade,",
		 "    FOLDER_ID            raw(16) not null",
		 "                         references BISM_OBJECTS(OBJECT_ID)",
		 "                         on delete cascade,",
		 "    CREATED_BY           raw(16) not null references bism_subjects(subject_id),",
		 "    LAST_MODIFIED_BY     raw(16) not null references bism_subjects(subject_id),",
		 "    OBJECT_NAME          varchar2(256) not null,",
		 "    TITLE                varchar2(128),",
		 "    APPLICATION          varchar2(256),",
		 "    DATABASE             varchar2(256),",
		 "    DESCRIPTION          varchar2(1333),",
		 "    KEYWORDS             varchar2(1333),",
		 "    XML                  clob default null,",
		 "    APPLICATION_SUBTYPE1 varchar2(32) default null,",
		 "    COMP_SUBTYPE1        varchar2(256) default null,",
		 "    COMP_SUBTYPE2        varchar2(512) default null,",
		 "    COMP_SUBTYPE3        varchar2(1333) default null,",
		 "    EXTENSIBLE_ATTRIBUTES  SYS.XMLTYPE default null,",
		 "    TIME_DATE_LAST_ACCESSED timestamp with local time zone,",
		 "    constraint BISM_OBJECTS_PK primary key (OBJECT_ID)",
		 ") %PARTITION_TABLESPACE%",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create unique index BISM_OBJECTS_UK1",
		 "    on BISM_OBJECTS (FOLDER_ID,OBJECT_NAME,USER_VISIBLE) %INDEX_TABLESPACE%"},
		{""},
		{"create unique index BISM_OBJECTS_UK2",
		 "    on BISM_OBJECTS (OBJECT_ID, FOLDER_ID) %INDEX_TABLESPACE%"},
		{""},
        {"create unique index BISM_OBJECTS_UK3",
		 "    on BISM_OBJECTS (FOLDER_ID, OBJECT_ID) %INDEX_TABLESPACE%"},
		{""},
		{"create index BISM_OBJECTS_K4",
		 "    on BISM_OBJECTS (FOLDER_ID, OBJECT_TYPE_ID,USER_VISIBLE) %INDEX_TABLESPACE%"},
		{""},
		{"create index BISM_OBJECTS_CID",
		 "    on BISM_OBJECTS (CONTAINER_ID) %INDEX_TABLESPACE%"},
		{""},
		{"create index BISM_OBJECTS_FID",
		 "    on BISM_OBJECTS (FOLDER_ID) %INDEX_TABLESPACE%"},
		{""},
        {"rem"},
		{"rem    BISM_AGGREGATES"},
		{"rem"},
		{""},
		{"create table BISM_AGGREGATES",
		 "(",
		 "    CONTAINER_ID      raw(16) not null",
		 "                      references BISM_OBJECTS(OBJECT_ID)",
		 "                      on delete cascade,",
		 "    CONTAINEE_ID      raw(16) not null",
		 "                      references BISM_OBJECTS(OBJECT_ID)",
		 "                      on delete cascade,",
		 "    AGGREGATE_INFO    number(16),",
		 "    constraint BISM_AGGREGATES_PK primary key (CONTAINER_ID, CONTAINEE_ID, AGGREGATE_INFO)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create index BISM_AGGREGATES_UK",
		 "    on BISM_AGGREGATES (CONTAINEE_ID, CONTAINER_ID) %INDEX_TABLESPACE%"},
		{""},
        {"rem"},
		{"rem    BISM_ASSOCIATES"},
		{"rem"},
		{""},
		{"create table BISM_ASSOCIATES",
		 "(",
		 "    SOURCE_ID      raw(16) not null",
		 "                      references BISM_OBJECTS(OBJECT_ID)",
		 "                      on delete cascade,",		 
		 "    TARGET_ID      raw(16) not null",		
		 "                      references BISM_OBJECTS(OBJECT_ID)",
		 "                      on delete cascade,",
		 "    NAME\t\t    varchar2(256) not null,",
		 "    VALUE\t\t    varchar2(256) not null,",
		 "    constraint BISM_ASSOCIATES_PK primary key (SOURCE_ID,NAME,VALUE)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create index BISM_ASSOCIATES_IK1",
		 "    on BISM_ASSOCIATES(SOURCE_ID) %INDEX_TABLESPACE%"},
		{""},
		{"create index BISM_ASSOCIATES_IK2",
		 "    on BISM_ASSOCIATES(TARGET_ID) %INDEX_TABLESPACE%"},
		{""},
		{"rem"},
		{"rem    BISM_PERMISSIONS"},
		{"rem"},
		{""},
		{"create table bism_permissions",
		 "(",
		 "    subject_id raw(16)",
		 "        not null references bism_subjects(subject_id)",
		 "        on delete cascade,",
		 "    object_id raw(16) not null references bism_objects(object_id)",
		 "        on delete cascade,",
		 "    privilege  number(2)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create index BISM_PERMISSIONS_K1",
		 "    on BISM_PERMISSIONS (OBJECT_ID, SUBJECT_ID) %INDEX_TABLESPACE%"},
		{""},
		{"create index BISM_PERMISSIONS_K2",
		 "    on BISM_PERMISSIONS (OBJECT_ID) %INDEX_TABLESPACE%"},
		{""},
		{"create index BISM_PERMISSIONS_K3",
		 "    on BISM_PERMISSIONS (SUBJECT_ID) %INDEX_TABLESPACE%"},
		{""},
		{"rem"},
		{"rem    BISM_PRIVILEGES"},
		{"rem"},
		{""},
		{"create table BISM_PRIVILEGES",
		 "(",
		 "     PRIVILEGE_ID     number(2),",
		 "     PRIVILEGE_NAME   varchar2(64),",
		 "     DESCRIPTION      varchar2(64),",
		 "     constraint BISM_PRIVILEGES_PK primary key (PRIVILEGE_ID)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"rem"},
		{"rem    BISM_GROUPS"},
		{"rem"},
		{""},
		{"create table BISM_GROUPS",
		 "(",
		 "    USER_ID          raw(16)",
		 "                     references BISM_SUBJECTS(SUBJECT_ID)",
		 "                     on delete cascade,",
		 "    GROUP_ID         raw(16)",
		 "                     references BISM_SUBJECTS(SUBJECT_ID)",
		 "                     on delete cascade,",
		 "    constraint BISM_GROUPS_PK primary key (USER_ID, GROUP_ID)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create unique index BISM_GROUPS_UK",
		 "    on BISM_GROUPS (GROUP_ID, USER_ID) %INDEX_TABLESPACE%"},
		{""},
		{"rem"},
		{"rem create object type for passing as arg to bind plsql method"},
		{"rem"},
		{""},
		{"rem"},
		{"rem    BISM_PARAMETERS"},
		{"rem"},
		{"rem"},
		{""},
		{"create table BISM_PARAMETERS",
		 "(",
		 "    NAME varchar2(32),",
		 "    VALUE varchar2(256),",
		 "    constraint BISM_PARAMETERS_PK primary key (NAME)",
		 ")",
		 "%SYSTEM_TABLESPACE%"},
		{""},
		{"create or replace type bism_temp_obj as object",
		 "(",
		 "    id   number,",
		 "    oid  raw(16),",
		 "    cid  raw(16)",
		 ");"},
		{"/"},
		{""},
		{"create or replace type bism_temp_table_t as table of bism_temp_obj;"},
		{"/"},
		{""},
		{"create or replace type bism_object_ids as table of raw(16);"},
		{"/"},
		{""},
		{"create or replace type bism_subject_ids as table of raw(16);"},
		{"/"},
		{""},
		{"create or replace type bism_acl_obj as object",
		 "(",
		 "    subjname  varchar2(64),",
		 "    privilege number(2),",
		 "    subjid    raw(16)",
		 ");"},
		{"/"},
		{""},
		{"create or replace type bism_acl_obj_t as table of bism_acl_obj;"},
		{"/"},
		{""},
	   {"create or replace type bism_chararray_t as table of varchar2(64);"},
       {"/"}, 
       {""}, 
	   {"create or replace type bism_lookup_info_in as object", 
        "(", 
        "    objname varchar2(256)", 
        ");"},
       {"/"}, 
       {""}, 
       {"create type bism_lookup_info_in_50_a as varray(50) of bism_lookup_info_in;"},
       {"/"}, 
	   {""}, 
	   {"create or replace type bism_user_group as object",
        "(",
        "    groupname varchar2(64)", 
        ");"},
        {"/"}, 
        {""}, 
        {"create type bism_user_groups as table of bism_user_group;"},
        {"/"}, 
        {""}, 
        {"create or replace type bism_lookup_info_out as object", 
        "(", 
        "    objname  varchar2(256),",
        "    objid    raw(16),",
        "    typeid   number(5)",
        ");"},
        {"/"}, 
        {""},
        {"create or replace type bism_lookup_info_out_50_a as varray(50) of bism_lookup_info_out;"},
        {"/"}, 
        {""}, 
		{"create global temporary table bism_temp",
		 "(",
		 "SEQID\tNUMBER(20), ",
		 "USER_VISIBLE  VARCHAR2(1),",
		 "OBJECT_TYPE_ID  NUMBER(5),",
		 "VERSION  NUMBER(6),",
		 "TIME_DATE_CREATED TIMESTAMP WITH LOCAL TIME ZONE,",
		 "TIME_DATE_MODIFIED TIMESTAMP WITH LOCAL TIME ZONE,",
		 "OBJECT_ID  RAW(16),",
		 "CONTAINER_ID RAW(16),",
		 "FOLDER_ID   RAW(16),",
		 "CREATED_BY  VARCHAR2(64),",
		 "LAST_MODIFIED_BY VARCHAR2(64),",
		 "OBJECT_NAME VARCHAR2(1333),",
		 "TITLE VARCHAR2(128),",
		 "APPLICATION VARCHAR2(256),",
		 "DATABASE VARCHAR2(256),",
		 "DESCRIPTION VARCHAR2(1333),",
		 "KEYWORDS  VARCHAR2(1333),",
		 "XML CLOB,",
		 "APPLICATION_SUBTYPE1 VARCHAR2(32),",
		 "COMP_SUBTYPE1 VARCHAR2(256),",
		 "COMP_SUBTYPE2 VARCHAR2(512),",
		 "COMP_SUBTYPE3 VARCHAR2(1333),",
		 "EXTENSIBLE_ATTRIBUTES CLOB,",
		 "TIME_DATE_LAST_ACCESSED TIMESTAMP WITH LOCAL TIME ZONE,",
		 "IS_SHORTCUTON VARCHAR2(1),",
		 "PRIVILEGE NUMBER",
		 ")"},
		{""},
		{"create global temporary table BISM_OLAP_UNIQUEID (UNIQUE_ID VARCHAR(2000))"},
		{"/"},
		{""},
		{"create sequence BISM_SEARCH_SEQ START WITH 1 INCREMENT BY 1 MAXVALUE 99999999999999999999 CYCLE"},
		{"/"},
		{""},
		{"drop table bism_export"},
		{"create table bism_export",
		 "(",
		 "group_name raw(16),",
		 "group_id raw(16) not null,",
		 "file_name nvarchar2(1333),",
		 "time_created timestamp,",
		 "text nclob,",
		 "binarydata blob,",
		 "constraint BISM_EXPORT_PK primary key (group_name,file_name)",
		 ")",
		 "NOCACHE NOLOGGING",
		 "%SYSTEM_TABLESPACE%"},
		{"/"},
		{""},
		{"DROP table BISM_EXPORT_TEMP"},
		{"create global temporary table BISM_EXPORT_TEMP",
		 "(",
		 "group_name raw(16),",
		 "group_id raw(16),",
		 "file_name nvarchar2(1333),",
		 "time_created timestamp,",
		 "text nclob,",
		 "binarydata blob,",
		 "constraint BISM_EXPORT_TEMP_PK primary key (group_name,file_name)",
		 ")",
		 "ON COMMIT preserve ROWS"},
		{"/"},
		{"/"},
        };
	}
