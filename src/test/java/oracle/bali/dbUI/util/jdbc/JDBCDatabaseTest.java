/*
 * Tests how JDBCDatabase reads an H2 schema into schema, table, column and relationship objects.
 * Each test gets a fresh SALES schema with DEPT and EMP; EMP has a two-column primary key declared
 * as (SEQ, ID) and a named foreign key to DEPT. Teardown drops everything and closes the
 * connection. One test checks lookups and column types; the other checks key order and the links
 * between the two tables.
 */
package oracle.bali.dbUI.util.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JDBCDatabaseTest
{
  private Connection _connection;

  @Before
  public void createSchema() throws Exception
  {
    _connection = DriverManager.getConnection("jdbc:h2:mem:dbui;DB_CLOSE_DELAY=-1");
    Statement s = _connection.createStatement();
    s.execute("CREATE SCHEMA SALES");
    s.execute("CREATE TABLE SALES.DEPT (ID INTEGER PRIMARY KEY, NAME VARCHAR(20))");
    // SEQ is declared after ID among the columns but comes first in the key, so key order and
    // column order differ.
    s.execute("CREATE TABLE SALES.EMP (ID INTEGER, SEQ INTEGER, DEPT_ID INTEGER, " +
              "PRIMARY KEY (SEQ, ID), " +
              "CONSTRAINT EMP_DEPT FOREIGN KEY (DEPT_ID) REFERENCES SALES.DEPT (ID))");
    s.close();
  }

  @After
  public void dropSchema() throws Exception
  {
    _connection.createStatement().execute("DROP ALL OBJECTS");
    _connection.close();
  }

  @Test
  public void schemaListsItsTablesWithTheirColumns()
  {
    JDBCDatabase database = new JDBCDatabase(_connection);
    Schema sales = database.getSchema("SALES");
    assertNotNull(sales);
    // Asking twice for the same schema name returns the same object.
    assertSame(sales, database.getSchema("SALES"));
    assertEquals(2, sales.getTableCount());

    Table dept = sales.getTable("DEPT");
    assertEquals(2, dept.getColumnCount());
    // Column indexes start at 0 and follow the declared order: ID first, then NAME.
    assertEquals("NAME", dept.getColumnName(1));
    assertEquals(String.class, dept.getColumn("NAME").getDataType());
    // Each column points back at the table object that holds it.
    assertSame(dept, dept.getColumn(0).getTable());
  }

  @Test
  public void keysFollowTheirSequenceAndReferTheOtherTable()
  {
    Schema sales = new JDBCDatabase(_connection).getSchema("SALES");
    Table emp = sales.getTable("EMP");
    Table dept = sales.getTable("DEPT");

    // the key is (SEQ, ID), whatever order the driver lists its columns in
    assertEquals(2, emp.getPrimaryKeyCount());
    assertEquals("SEQ", emp.getPrimaryKey(0).getName());
    assertEquals("ID", emp.getPrimaryKey(1).getName());

    assertEquals(1, emp.getForeignKeyCount());
    Relationship fk = emp.getForeignKey(0);
    assertEquals("EMP_DEPT", fk.getName());
    // assertSame shows that the key refers to the same column objects the tables hand out.
    assertSame(emp.getColumn("DEPT_ID"), fk.getColumn(0));
    assertSame(dept.getColumn("ID"), fk.getReferencedColumn(0));

    // The same key is seen from DEPT as an exported key that starts at EMP's DEPT_ID.
    assertEquals(1, dept.getExportedKeyCount());
    assertSame(emp.getColumn("DEPT_ID"), dept.getExportedKey(0).getColumn(0));
  }
}
