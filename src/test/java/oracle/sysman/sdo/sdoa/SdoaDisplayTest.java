/*
 * Tests how the spatial display keeps track of queries, and the query and shape helpers it relies
 * on. newDisplay wires a display to a canvas built with null inputs and to a legend table that
 * shares its data source; layer() makes a fixed ROADS layer. The tests check default query aliases
 * and the listener's query-state events, and the refusal of aliases already in use or reserved for
 * tiles. They also check the SQL condition and bind parameters built for rectangle, distance and
 * nearest-neighbour searches, and WKT text parsed into AWT shapes.
 */
package oracle.sysman.sdo.sdoa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import oracle.sysman.sdo.sdox.SdoxRuntimeException;

import oracle.ewt.grid.GridTest;

import org.junit.BeforeClass;
import org.junit.Test;

public class SdoaDisplayTest
{
  @BeforeClass
  public static void installLookAndFeel()
  {
    GridTest.installLookAndFeel();
  }

  private static SdoaDisplay newDisplay()
  {
    SdoaLegendTableDataSource ds = new SdoaLegendTableDataSource();
    // One data source object goes to both the legend table and the display, so both read the same
    // legend rows.
    return new SdoaDisplay(new SdoaDrawingCanvas(null, null), new SdoaLegendTable(ds), ds);
  }

  private static SdoaLayerInfo layer()
  {
    return new SdoaLayerInfo("ROADS", "db", "GIS", "ROADS", "GEOM", null, null);
  }

  /** Queries get numbered default aliases, and listeners hear the first query come and the last go. */
  @Test
  public void queriesAreNamedAndTracked()
  {
    SdoaDisplay display = newDisplay();
    final Vector states = new Vector();
    display.addDisplayListener(new SdoaDisplayStateChangedListener()
    {
      public void currentLayerChanged(SdoaDisplayStateChangedEvent e) {}
      public void displayStateChanged(SdoaDisplayStateChangedEvent e)
      {
        states.addElement(Boolean.valueOf(e.getQueryState()));
      }
      public void tilesRemoved(SdoaDisplayStateChangedEvent e) {}
    });
    String first = display.getDefaultQueryAlias("ROADS");
    // The alias is the layer name, then _QUERY_, then a counter that starts at 1.
    assertEquals("ROADS_QUERY_1", first);
    SdoaQueryInfo q = new SdoaQueryInfo(layer());
    q.setAlias(first);
    // validateAdd checks the alias before add; adding this first query makes listeners hear true.
    display.validateAdd(q);
    display.add(q);
    // The counter moves on because ROADS_QUERY_1 is now in use.
    assertEquals("ROADS_QUERY_2", display.getDefaultQueryAlias("ROADS"));
    try
    {
      // The same alias again is refused with an SdoxRuntimeException.
      display.validateAdd(q);
      fail("an alias in use is refused");
    }
    catch (SdoxRuntimeException expected)
    {
    }
    display.remove(first);
    assertFalse(display.displayingQueries());
    // Exactly two events: true when the first query came and false when the last went; the refused
    // add sent none.
    assertEquals("[true, false]", states.toString());
  }

  @Test
  public void tileAliasesAreReserved()
  {
    SdoaQueryInfo q = new SdoaQueryInfo(layer());
    // The alias is built for a tile type, so isTileAlias recognises it and validateAdd refuses it.
    q.setAlias(SdoaIndexInfo.getAliasForTileType((short) 2));
    assertTrue(SdoaIndexInfo.isTileAlias(q.getAlias()));
    try
    {
      newDisplay().validateAdd(q);
      fail("a tile alias is refused");
    }
    catch (SdoxRuntimeException expected)
    {
    }
  }

  /** The query's spatial operator and its parameters. */
  @Test
  public void queryConditions()
  {
    SdoaLayerInfo layer = layer();
    layer.setTransformSrid(8307);
    SdoaQueryInfo q = new SdoaQueryInfo(layer);
    // Corners are given upper-right first, yet the parameters list 1, 2, 3, 4, so the rectangle is
    // stored lower-left first.
    q.setRectangle(new oracle.sysman.vbo.vbos.VbosSdoPoint(3, 4), new oracle.sysman.vbo.vbos.VbosSdoPoint(1, 2));
    q.setRelateType(new String[] { "INSIDE", "TOUCH" });
    Vector params = new Vector();
    String sql = q.condition(params);
    // The SRID is bound as a parameter rather than written into the SQL text.
    assertTrue(sql, sql.startsWith("sdo_relate(t.\"GEOM\", sdo_geometry(2003, ?, null, sdo_elem_info_array(1, 1003, 3)"));
    // Relate types are joined with + into the mask parameter.
    assertEquals("[8307, 1.0, 2.0, 3.0, 4.0, mask=INSIDE+TOUCH]", params.toString());
    q.setWithinDistance(10, "KM", true);
    params.clear();
    q.condition(params);
    // Within-distance replaces the relate mask, and true puts querytype=FILTER into its parameter
    // string.
    assertEquals("distance=10.0 unit=KM querytype=FILTER", params.lastElement());
    q.setNearestNeighbor(3);
    params.clear();
    assertTrue(q.condition(params).startsWith("sdo_nn("));
    // Nearest neighbour switches the operator to sdo_nn and binds the count as sdo_num_res.
    assertEquals("sdo_num_res=3", params.lastElement());
  }

  @Test
  public void wktShapes()
  {
    java.awt.Shape polygon = SdoaDrawingImage.parseWkt("POLYGON ((0 0, 4 0, 4 3, 0 0))", false);
    // The triangle's bounds span its points, x from 0 to 4 and y from 0 to 3.
    assertEquals(new java.awt.Rectangle(0, 0, 4, 3), polygon.getBounds());
    java.awt.Shape multi = SdoaDrawingImage.parseWkt("MULTILINESTRING ((0 0, 1 1), (5 5, 6 7))", false);
    // Both line strings go into one shape, so the bounds run from 0,0 to 6,7.
    assertEquals(new java.awt.Rectangle(0, 0, 6, 7), multi.getBounds());
    assertTrue(SdoaDrawingImage.parseWkt("POINT (2 3)", false) instanceof SdoaDrawingImage.PointShape);
    // An empty geometry gives null, not an empty shape.
    assertEquals(null, SdoaDrawingImage.parseWkt("POLYGON EMPTY", false));
  }
}
