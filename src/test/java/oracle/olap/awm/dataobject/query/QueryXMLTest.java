/*
 * Reads report trees from XML in three ways: from a temporary file through QueryXML, from a
 * class-path resource through PluginNode, and from a stream through QueryXML.parse. Each test
 * checks the folder and leaf objects made from the tree it reads. The first test follows a report
 * from the file to the SQL it runs, with named parameters turned into bind markers and their
 * values.
 */
package oracle.olap.awm.dataobject.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.PluginNode;

import org.junit.Test;

public class QueryXMLTest
{
  /**
   * One folder with three children in order: a report with hidequery, a hidden report, and a
   * folder with showreport false; the first report's SQL uses :owner unquoted and inside quotes,
   * and also uses :ts.
   */
  private static final String XML =
    "<folder name='Reports'>" +
    "  <report name='Tables' hidequery='true'>" +
    "    <sql>SELECT t.table_name, ':owner' FROM all_tables t WHERE t.owner = :owner AND t.tablespace_name = :ts</sql>" +
    "  </report>" +
    "  <report name='Hidden' hide='true'><sql>SELECT 1 FROM dual</sql></report>" +
    "  <folder name='Plugins' showreport='false'/>" +
    "</folder>";

  /** The navigator's job: a plugin's file gives the folder's reports, run with bound parameters. */
  @Test
  public void reportsOfAFileRunWithTheirParametersBound() throws Exception
  {
    File file = File.createTempFile("query", "schema.xml");
    file.deleteOnExit();
    FileWriter out = new FileWriter(file);
    out.write(XML);
    out.close();

    QueryXML queryXML = new QueryXML(file.getPath(), false);
    Map params = new HashMap();
    params.put("owner", "SCOTT");
    // The empty path prefix and the folder name give the leaf path /Reports/Tables; params
    // supplies only owner.
    FolderDO top = new FolderDO(null, null, queryXML.getTree(), "", params);
    assertTrue(top.showReport());

    List<LeafDO> leaves = top.getLeafDOs(null);
    assertEquals(3, leaves.size());
    LeafDO tables = leaves.get(0);
    assertEquals("Tables", tables.getReportName());
    assertEquals("/Reports/Tables", tables.getPath());
    assertTrue(tables.isHideQuery());
    assertTrue(tables.showReport());
    assertTrue(leaves.get(1).isHide());
    assertTrue(leaves.get(2) instanceof FolderDO);
    assertFalse(leaves.get(2).showReport());

    // Parameters become bind markers in order; a quoted ':owner' is text, and a parameter the
    // navigator does not give is bound as null.
    List values = new ArrayList();
    // Worked example: t.owner = :owner becomes ? with SCOTT added, ':owner' stays as text, and :ts
    // becomes ? with null added, as ts is not in params.
    assertEquals("SELECT t.table_name, ':owner' FROM all_tables t WHERE t.owner = ? AND t.tablespace_name = ?",
                 tables.getViewSQLToRun(values));
    assertEquals(Arrays.asList("SCOTT", null), values);
  }

  /** A database's node lists the report folders of awmtree.xml, a resource on the class path. */
  @Test
  public void aDatabaseShowsTheReportFoldersOfTheClassPathTree() throws Exception
  {
    // Built from a name and connect string only; the test reads just the node tree, whose first
    // folder's report is expected to query ALL_AWS.
    DatabaseDO database = new DatabaseDO("prod", "dbhost:1521/orcl");
    database.setUsername("scott");
    Vector nodes = new PluginNode(database, "awmtree.xml", new HashMap()).getChildren();
    assertEquals(1, nodes.size());
    BaseNode reports = (BaseNode)nodes.get(0);
    assertEquals("Reports", reports.getLabel());
    Vector folders = reports.getChildren();
    assertTrue(folders.size() > 1);
    LeafDO first = (LeafDO)((BaseNode)folders.get(0)).getDataObject();
    assertTrue(first.getSQL().toUpperCase().contains("ALL_AWS"));
  }

  @Test
  public void aReportWithoutSQLHasNothingToRun() throws Exception
  {
    AWMTree tree = QueryXML.parse(new java.io.ByteArrayInputStream(
      "<report name='Viewer' viewclass='x.Viewer'/>".getBytes("UTF-8")));
    // A report with a view class and no sql element: nothing to run, shown by default, not a help
    // entry.
    LeafDO leaf = new LeafDO(null, null, tree, "", new HashMap());
    assertNull(leaf.getViewSQLToRun(new ArrayList()));
    assertTrue(leaf.showReport());
    assertFalse(leaf.isHelpid());
  }
}
