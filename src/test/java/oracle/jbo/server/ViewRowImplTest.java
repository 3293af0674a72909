/*
 * Runs view objects against H2 in-memory databases and checks rows, criteria, SQL92 type names,
 * the SQL builder's select text and the XML attribute rules. Each database test builds a root
 * application module from a fresh session, connects its transaction and creates a view object from
 * a query. The first two tests create their own table and drop it at the end, because
 * DB_CLOSE_DELAY=-1 keeps a named in-memory database alive while the JVM runs. The builder and
 * rules tests need no database.
 */
package oracle.jbo.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.java.util.collections.HashMap;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.InvalidParamException;
import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jdbc.OracleDriver;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * View rows: a query view object loads one row per result set row, and writing a row set as XML
 * takes attribute rules that name, per view definition, the attributes to write.
 */
public class ViewRowImplTest
{
  {
    // This is an instance initializer, so JUnit sets the property again for each test instance; it
    // holds an H2 URL in the compatibility mode the URL names, while the tests connect with the
    // URL constant.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:viewrowimpltest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  private static final String URL = "jdbc:oracle:thin:@localhost:1521:orcl";

  @Test
  public void queryViewObjectLoadsOneRowPerResultSetRowAndWritesItAsXML() throws Exception
  {
    new OracleDriver();
    Connection conn = DriverManager.getConnection(URL, "sa", "");
    Statement stmt = conn.createStatement();
    stmt.execute("create table VIEWROW_EMP(EMPNO NUMBER(4) primary key, ENAME VARCHAR2(10), SAL NUMBER(7))");
    // Both rows go in with one statement, and the query orders them by EMPNO so that SMITH is read
    // first.
    stmt.execute("insert into VIEWROW_EMP values(7369, 'SMITH', 800), (7499, 'ALLEN', 1600)");

    ApplicationModuleImpl am = ApplicationModuleImpl.createRootApplicationModule(
      "$DefaultAppModule", SessionImpl.init(new Hashtable()));
    am.getTransaction().connect(URL, "sa", "");
    ViewObject vo = am.createViewObjectFromQueryStmt("Emp", "select EMPNO, ENAME, SAL from VIEWROW_EMP order by EMPNO");
    vo.executeQuery();

    Row first = vo.next();
    assertTrue(first instanceof ViewRowImpl);
    // EMPNO and SAL are compared through toString, so the test does not fix their Java class.
    assertEquals("7369", first.getAttribute(0).toString());
    assertEquals("SMITH", first.getAttribute("ENAME"));
    assertEquals("800", first.getAttribute("SAL").toString());
    // The XML element takes the view object's name with Row appended, so Emp gives EmpRow, and SAL
    // appears as a child element holding 800.
    Element xml = (Element)first.writeXML(0, 0L);
    assertEquals("EmpRow", xml.getTagName());
    assertEquals("800", xml.getElementsByTagName("SAL").item(0).getTextContent());
    assertEquals("1600", vo.next().getAttribute("SAL").toString());
    // next returns null after the second row, so exactly the two inserted rows were loaded.
    assertNull(vo.next());
    stmt.execute("drop table VIEWROW_EMP");
    conn.close();
  }

  /** A criteria row with no values adds nothing to the query; the other rows still filter it. */
  @Test
  public void viewCriteriaRowWithoutValuesIsLeftOutOfTheQuery() throws Exception
  {
    new OracleDriver();
    Connection conn = DriverManager.getConnection(URL, "sa", "");
    Statement stmt = conn.createStatement();
    stmt.execute("create table VIEWROW_CRIT(EMPNO NUMBER(4) primary key, ENAME VARCHAR2(10))");
    stmt.execute("insert into VIEWROW_CRIT values(7369, 'SMITH'), (7499, 'ALLEN')");

    ApplicationModuleImpl am = ApplicationModuleImpl.createRootApplicationModule(
      "$DefaultAppModule", SessionImpl.init(new Hashtable()));
    am.getTransaction().connect(URL, "sa", "");
    ViewObject vo = am.createViewObjectFromQueryStmt("Crit", "select EMPNO, ENAME from VIEWROW_CRIT order by EMPNO");
    ViewCriteria vc = vo.createViewCriteria();
    ViewCriteriaRow smith = vc.createViewCriteriaRow();
    smith.setAttribute("ENAME", "SMITH");
    vc.add(smith);
    vc.add(vc.createViewCriteriaRow());
    vo.applyViewCriteria(vc);
    vo.executeQuery();
    // Only SMITH is expected, so the empty row added above must bring in no condition that lets
    // ALLEN through.
    assertEquals("SMITH", vo.next().getAttribute("ENAME"));
    assertNull(vo.next());
    stmt.execute("drop table VIEWROW_CRIT");
    conn.close();
  }

  /** The SQL92 builder's type map knows the standard type names that H2 reports for a query's columns. */
  @Test
  public void sql92QueryViewObjectTakesTheStandardTypeNames() throws Exception
  {
    String url = "jdbc:h2:mem:viewrowsql92;DB_CLOSE_DELAY=-1";
    Connection conn = DriverManager.getConnection(url, "sa", "");
    // The table uses numeric, varchar, char, double, CLOB and binary columns, so the SQL92 map
    // must know each type name that H2 reports for them.
    conn.createStatement().execute("create table DEPT(DEPTNO NUMERIC(2), DNAME VARCHAR(14), LOC CHAR(8),"
                                   + " BUDGET DOUBLE PRECISION, NOTES CLOB, LOGO VARBINARY(4))");
    conn.createStatement().execute("insert into DEPT values(10, 'ACCOUNTING', 'NEW YORK', 1.5, 'first', X'01')");
    // The property is set before the module is built and is cleared in the finally block, so the
    // tests that follow get the default builder.
    System.setProperty("jbo.SQLBuilder", "SQL92");
    try
    {
      ApplicationModuleImpl am = ApplicationModuleImpl.createRootApplicationModule(
        "$DefaultAppModule", SessionImpl.init(new Hashtable()));
      am.getTransaction().connect(url, "sa", "");
      ViewObject vo = am.createViewObjectFromQueryStmt("Q", "select * from DEPT");
      vo.executeQuery();
      Row row = vo.next();
      assertEquals("ACCOUNTING", row.getAttribute("DNAME"));
      assertEquals("NEW YORK", row.getAttribute("LOC"));
      // BUDGET must equal the boxed Double 1.5, so the value is a Double, while NOTES is compared
      // through its text.
      assertEquals(1.5, row.getAttribute("BUDGET"));
      assertEquals("first", row.getAttribute("NOTES").toString());
      // The binary column comes back as a byte array whose only byte is 1, as inserted by X'01'.
      assertEquals(1, ((byte[])row.getAttribute("LOGO"))[0]);
      assertNull(vo.next());
    }
    finally
    {
      System.clearProperty("jbo.SQLBuilder");
      // the type map is one for the process: the default one is put back for the tests that follow
      oracle.jbo.common.JboTypeMap.repopulateEntries(null);
      conn.close();
    }
  }

  /** A value query that gives SQL NULL prints and hashes like a null value. */
  @Test
  public void sqlValueOfNullPrintsAndHashes() throws Exception
  {
    new OracleDriver();
    ApplicationModuleImpl am = ApplicationModuleImpl.createRootApplicationModule(
      "$DefaultAppModule", SessionImpl.init(new Hashtable()));
    am.getTransaction().connect(URL, "sa", "");
    SQLValueImpl value = new SQLValueImpl("select null from dual", am);
    assertEquals("null", value.toString());
    assertEquals(0, value.hashCode());
  }

  /** Attributes that are not persistent, here the first one, leave no separator in the select. */
  @Test
  public void selectOfEntityWithTransientFirstAttribute()
  {
    AttributeDefImpl note = new AttributeDefImpl() {};
    // The first attribute is transient and has no column, so the expected text starts at EMPNO
    // with no leading comma.
    note.setAttributeKind(AttributeDef.ATTR_TRANSIENT);
    AttributeDefImpl empno = new AttributeDefImpl() {};
    empno.setColumnName("EMPNO");
    AttributeDefImpl ename = new AttributeDefImpl() {};
    ename.setColumnName("ENAME");
    StringBuffer sql = new StringBuffer();
    ((OracleSQLBuilderImpl)OracleSQLBuilderImpl.getInterface()).buildSelectString(
      null, sql, "EMP", "E", new AttributeDefImpl[] {note, empno, ename}, true, 0);
    // There is one ? placeholder for each persistent column, in the same order as the select list.
    assertEquals("SELECT EMPNO, ENAME INTO ?, ? FROM EMP E", sql.toString());
  }

  @Test
  public void attributeRulesAreCopiedAndCheckedBeforeWriting()
  {
    // With no rules at all, validation returns an empty map rather than null.
    assertTrue(ViewRowImpl.validateVOAttrXMLRules("model.EmpView", null).isEmpty());

    HashMap rules = new HashMap();
    String[] names = new String[] {"Empno", "Ename"};
    rules.put("model.EmpView", names);
    HashMap checked = ViewRowImpl.validateVOAttrXMLRules("model.EmpView", rules);
    // The result is a new map, yet its values are the caller's own arrays and not copies of them.
    assertNotSame(rules, checked);
    assertSame(names, checked.get("model.EmpView"));
    // The writer stores the resolved definitions in the copy; the caller's rules keep the names.
    checked.put("model.EmpView", new ViewAttributeDefImpl[0]);
    assertSame(names, rules.get("model.EmpView"));
    // An array of view attribute definitions passes the check too, even when it is empty.
    assertEquals(1, ViewRowImpl.validateVOAttrXMLRules("model.EmpView", checked).size());

    // A plain String stored for another view fails validation that was asked for EmpView, so
    // entries for other views are checked too.
    rules.put("model.DeptView", "Deptno");
    try
    {
      ViewRowImpl.validateVOAttrXMLRules("model.EmpView", rules);
      fail("a rule that is neither names nor definitions was accepted");
    }
    catch (InvalidParamException e)
    {
      // expected
    }
  }
}
