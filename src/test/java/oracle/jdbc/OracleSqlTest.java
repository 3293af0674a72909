/*
 * Checks OracleSql's rules on fixed inputs: translate rewrites bind markers and vendor DDL into
 * the target database's SQL, isBlock and callBlock recognize PL/SQL blocks and JDBC call escapes,
 * and vendorError renumbers database errors with vendor codes.
 */
package oracle.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.SQLException;

import org.junit.Test;

/**
 * The rules that turn the vendor's SQL into the database's, and the database's errors into the
 * vendor's numbers.
 */
public class OracleSqlTest
{
  @Test
  public void bindMarkersOutsideQuotedTextBecomeQuestionMarks() throws SQLException
  {
    // :1, :EMPNO and :2 become ?, while :1 inside quoted text and the quoted identifier ":N" stay;
    // the trailing -- comment holding :3 is dropped, leaving only blanks.
    assertEquals("UPDATE EMP SET SAL=?, NOTE=':1 x' WHERE EMPNO=? AND \":N\"=?  ",
                 OracleSql.translate("UPDATE EMP SET SAL=:1, NOTE=':1 x' WHERE EMPNO=:EMPNO AND \":N\"=:2 -- :3", null));
    // The := of an assignment is not a bind marker, so the block is unchanged.
    assertEquals("begin x := 1; end;", OracleSql.translate("begin x := 1; end;", null));
  }

  @Test
  public void vendorDdlTakesTheDatabasesForm() throws SQLException
  {
    // with local time zone is cut from the timestamp type, SYS.XMLTYPE becomes CLOB, and the on
    // commit clause is dropped.
    assertEquals("create global temporary table T (A timestamp , X CLOB) ",
                 OracleSql.translate("create global temporary table T (A timestamp with local time zone, X SYS.XMLTYPE) on commit preserve rows", null));
    // The table constraint moves ahead of the columns, and the storage clauses turn into blanks.
    assertEquals("create table T (constraint T_PK primary key (ID), ID raw(16), UP raw(16) references T(ID))   ",
                 OracleSql.translate("create table T (ID raw(16), UP raw(16) references T(ID), constraint T_PK primary key (ID)) " +
                                     "tablespace USERS NOCACHE NOLOGGING", null));
    // A maxvalue beyond the 64-bit range is lowered to Long.MAX_VALUE, 9223372036854775807.
    assertEquals("create sequence S maxvalue 9223372036854775807 cycle",
                 OracleSql.translate("create sequence S maxvalue 99999999999999999999 cycle", null));
    // The SYS. prefix comes off DBMS_LOB.GETLENGTH and goes onto DBTIMEZONE, while sys.all_users
    // keeps its own.
    assertEquals("select DBMS_LOB.GETLENGTH(x), SYS.DBTIMEZONE, sys.all_users.username from sys.all_users",
                 OracleSql.translate("select SYS.DBMS_LOB.GETLENGTH(x), DBTIMEZONE, sys.all_users.username from sys.all_users", null));
    // IDENTIFIED BY becomes PASSWORD with the case of Steel kept, the user is made ADMIN, a schema
    // of the same name is created, and the tablespace and quota clauses go.
    assertEquals("CREATE USER jones PASSWORD 'Steel' ADMIN; CREATE SCHEMA jones AUTHORIZATION jones",
                 OracleSql.translate("CREATE USER jones IDENTIFIED BY Steel DEFAULT TABLESPACE users QUOTA UNLIMITED ON users", null));
    // A type definition becomes a row in SYS.PLSQL_OBJECTS keyed by owner BI, name T_LIST and kind
    // TYPE, holding the original text.
    assertEquals("MERGE INTO SYS.PLSQL_OBJECTS KEY (OWNER, OBJECT_NAME, OBJECT_TYPE) VALUES ('BI', 'T_LIST', 'TYPE', " +
                 "'create or replace type bi.t_list as table of varchar2(10)')",
                 OracleSql.translate("create or replace type bi.t_list as table of varchar2(10)", null));
    // Dropping a package becomes a call to SYS.DROP_PLSQL for the current schema.
    assertEquals("CALL SYS.DROP_PLSQL(CURRENT_SCHEMA, 'BISM_CORE', 'PACKAGE')", OracleSql.translate("drop package bism_core", null));
    // A directory becomes a SYS.DIRECTORIES row owned by SYS, with the name upper-cased and the
    // path kept.
    assertEquals("MERGE INTO SYS.DIRECTORIES KEY (DIRECTORY_NAME) VALUES ('SYS', 'EIF_DIR', '/tmp/eif')",
                 OracleSql.translate("create or replace directory eif_dir as '/tmp/eif'", null));
  }

  @Test
  public void blocksAndCallEscapesAreToldApart()
  {
    // Leading comment lines and blanks are skipped before looking for declare or begin.
    assertTrue(OracleSql.isBlock(" -- new ids\n declare n number; begin null; end;"));
    // begin inside a string literal of a query does not make it a block.
    assertFalse(OracleSql.isBlock("select 'begin' from dual"));
    // The {? = call} escape becomes an assignment of the function result inside begin ... end.
    assertEquals("begin ? := sys.InteractionExecute(?); end;", OracleSql.callBlock("{? = call sys.InteractionExecute(?)}"));
    // CALL is matched regardless of case and of the newline after it.
    assertEquals("begin p(1); end;", OracleSql.callBlock("{ CALL\np(1) }"));
  }

  @Test
  public void errorsGetTheVendorsNumberOnce()
  {
    // The missing-table error becomes 942 with an ORA-00942 prefix, and the SQL statement tail is
    // cut from the message.
    SQLException missing = OracleSql.vendorError(new SQLException("Table \"T\" not found; SQL statement:\nselect * from t [42102-232]", "42S02", 42102));
    assertEquals(942, missing.getErrorCode());
    assertEquals("ORA-00942: Table \"T\" not found", missing.getMessage());
    // A message that already starts with ORA-33262 only loses its statement tail and gets no
    // second prefix.
    assertEquals("ORA-33262: no such workspace", OracleSql.vendorError(
      new SQLException("ORA-33262: no such workspace; SQL statement:\nCALL DBMS_AW.INTERP(?) [33262-232]", "72000", 33262)).getMessage());
    SQLException fromAPiece = new SQLException("ORA-20001: boom", "72000", 20001);
    // An error already in vendor form, with no statement tail, comes back as the same object.
    assertSame(fromAPiece, OracleSql.vendorError(fromAPiece));
    SQLException unknown = new SQLException("odd", "HY000", 12345);
    // A code the rules do not map also comes back as the same object.
    assertSame(unknown, OracleSql.vendorError(unknown));
  }
}
