/*
 * Builds an EMMultiColumnWidget over a query run through a VdbIDLSession against an in-memory H2
 * table, and checks that its rows become selections and can be saved as text. The helper's
 * property marks column 0 as the object type and columns 1 and 2 as the parts of the ID, and hides
 * column 0. The test reads those mappings back through a selected row and through the saved file.
 */
package oracle.sysman.emSDK.client.dataComponent.multiColumnWidget;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.ewt.EwtContainer;
import oracle.ewt.grid.GridTest;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;

import org.junit.BeforeClass;
import org.junit.Test;

public class EMMultiColumnWidgetTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  private static EMMultiColumnWidget widget() throws Exception
  {
    // The table lives only in this in-memory database, reached through this connection, which the
    // session is built on.
    Connection c = DriverManager.getConnection("jdbc:h2:mem:emmcw");
    Statement s = c.createStatement();
    s.execute("CREATE TABLE OBJS (KIND VARCHAR(10), OWNER VARCHAR(10), NAME VARCHAR(10))");
    s.execute("INSERT INTO OBJS VALUES ('TABLE', 'SCOTT', 'EMP'), ('VIEW', 'HR', 'V1')");
    s.close();
    // ORDER BY NAME puts EMP before V1, so row 1 is the view owned by HR.
    EMMCWProperty property = new EMMCWProperty("SELECT KIND, OWNER, NAME FROM OBJS ORDER BY NAME",
                                               new VdbIDLSession(new VdbCORBASession(c, "orcl",
                                                                                     "NORMAL")));
    // The type comes from KIND, and the ID from OWNER and NAME joined with a dot, as HR.V1 shows
    // below.
    property.typeColumn = 0;
    property.idColumns = new int[] { 1, 2 };
    property.setColumnVisible(0, false);
    return new EMMultiColumnWidget(property, new EwtContainer());
  }

  @Test
  public void aQuerysRowsBecomeSelectionsOfTheirTargetAndSaveAsText() throws Exception
  {
    EMMultiColumnWidget widget = widget();
    assertEquals(2, widget.getGrid().getRowCount());
    // Header index 2 is NAME, so the header still holds all three columns even though KIND is
    // hidden.
    assertEquals("NAME", widget.getTable().getColumnHeader().getDataSource().getData(2));

    widget.getGrid().getGridSelection().setRowSelected(1, true);
    EMSelection[] selection = widget.getSelectedItems();
    assertEquals(1, selection.length);
    assertEquals("VIEW", selection[0].getType());
    assertEquals("HR.V1", selection[0].getID());
    // The target name is the service given to the session.
    assertEquals("orcl", selection[0].getTargetName());

    // the hidden type column is not saved
    File file = File.createTempFile("emmcw", ".txt");
    widget.doSaveToFile(file);
    String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
    file.delete();
    // The hidden KIND column does not appear in the file, and the rows keep the query's order, EMP
    // before V1.
    assertEquals(-1, text.indexOf("KIND"));
    assertEquals(true, text.indexOf("SCOTT") >= 0 && text.indexOf("V1") > text.indexOf("EMP"));
  }
}
