/*
 * Checks SelectMemberTableModel against H2 tables shaped like the catalog views that list each
 * dimension and hierarchy view's columns with a column type. Column 0 of the model holds the
 * member key and column 1 its description. For a dimension, members come in TIME_ORD order with
 * the long description. For a hierarchy, members come from the hierarchy's own view, indented by
 * depth and sorted by description. setWhereClause narrows the rows already shown.
 */
package oracle.olap.app.dimension;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Picking a dimension member: the members come from the dimension's or hierarchy's OLAP view. */
public class SelectMemberTableModelTest
{
  private Connection conn;

  @Before
  public void open() throws SQLException
  {
    conn = DriverManager.getConnection("jdbc:h2:mem:selectmember", "sa", "");
    Statement s = conn.createStatement();
    s.execute("create table all_cube_dim_view_columns (owner varchar(30), dimension_name varchar(30),"
        + " view_name varchar(30), column_name varchar(30), column_type varchar(30))");
    s.execute("create table all_cube_hier_view_columns (owner varchar(30), dimension_name varchar(30),"
        + " hierarchy_name varchar(30), view_name varchar(30), column_name varchar(30), column_type varchar(30))");
    // TIME_VIEW's columns are tagged KEY, ATTRIBUTE and DIM_ORDER. The expected rows match DIM_KEY
    // as the key, LONG_DESCRIPTION as the description and TIME_ORD as the order.
    s.execute("insert into all_cube_dim_view_columns values"
        + " ('SCOTT', 'TIME', 'TIME_VIEW', 'DIM_KEY', 'KEY'),"
        + " ('SCOTT', 'TIME', 'TIME_VIEW', 'SHORT_DESCRIPTION', 'ATTRIBUTE'),"
        + " ('SCOTT', 'TIME', 'TIME_VIEW', 'LONG_DESCRIPTION', 'ATTRIBUTE'),"
        + " ('SCOTT', 'TIME', 'TIME_VIEW', 'TIME_ORD', 'DIM_ORDER')");
    // Only CAL has a description and a depth column. FISCAL is a second hierarchy of TIME with its
    // own view, which the CAL test must not read.
    s.execute("insert into all_cube_hier_view_columns values"
        + " ('SCOTT', 'TIME', 'CAL', 'TIME_CAL_VIEW', 'DIM_KEY', 'KEY'),"
        + " ('SCOTT', 'TIME', 'CAL', 'TIME_CAL_VIEW', 'SHORT_DESCRIPTION', 'ATTRIBUTE'),"
        + " ('SCOTT', 'TIME', 'CAL', 'TIME_CAL_VIEW', 'DEPTH', 'DEPTH'),"
        + " ('SCOTT', 'TIME', 'FISCAL', 'TIME_FIS_VIEW', 'DIM_KEY', 'KEY')");
    s.execute("create table time_view (dim_key varchar(10), short_description varchar(30),"
        + " long_description varchar(30), time_ord int)");
    // The time_ord values 2, 1 and 3 don't follow the insertion order, so the expected order shows
    // the rows really are sorted.
    s.execute("insert into time_view values ('Y2024', '2024', 'Year 2024', 2),"
        + " ('Y2023', '2023', 'Year 2023', 1), ('M2024_01', 'Jan', 'January 2024', 3)");
    s.execute("create table time_cal_view (dim_key varchar(10), short_description varchar(30), depth int)");
    s.execute("insert into time_cal_view values ('ALL', 'All years', 0), ('Y2024', '2024', 1)");
    s.close();
  }

  @After
  public void close() throws SQLException
  {
    conn.close();
  }

  @Test
  public void listsTheDimensionMembersInDimensionOrderWithTheLongDescription() throws SQLException
  {
    SelectMemberTableModel model = new SelectMemberTableModel(conn, "SCOTT", "TIME", null);
    assertEquals(3, model.getRowCount());
    // Y2023 is row 0 because its time_ord is 1. Column 1 shows its LONG_DESCRIPTION.
    assertEquals("Y2023", model.getValueAt(0, 0));
    assertEquals("Year 2023", model.getValueAt(0, 1));
    assertEquals("M2024_01", model.getValueAt(2, 0));

    // The clause refers to the key as member. It keeps Y2023 and Y2024, still in time_ord order.
    model.setWhereClause("member like 'Y%'");
    assertEquals(2, model.getRowCount());
    assertEquals("Y2024", model.getValueAt(1, 0));
  }

  @Test
  public void aHierarchyListsItsOwnViewIndentedByDepthAndSortedByDescription() throws SQLException
  {
    SelectMemberTableModel model = new SelectMemberTableModel(conn, "SCOTT", "TIME", "CAL");
    assertEquals(2, model.getRowCount());
    assertEquals("Y2024", model.getValueAt(0, 0));
    // Y2024, at depth 1, gets three leading spaces. Sorting by description puts "2024" before "All
    // years" because digits sort before letters.
    assertEquals("   2024", model.getValueAt(0, 1));
    assertEquals("All years", model.getValueAt(1, 1));
  }
}
