/*
 * Each test builds a Perspective with manual redraw and a 2-by-3 grid of doubles, then checks one
 * thing. These are series and group counts under both orientations, and clamping of the viewable
 * groups and scroll offset. The rest are DataStorage copies and row deletes, selection through the
 * detector, group labels, data text justification and nested group labels.
 */
package oracle.dss.graph.pfj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.DetRect;
import oracle.dss.graph.pfj.draw.IdentObj;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The chart engine's data access and selection, as the graph bean uses them: data handed in by
 * row and column is read back by series and group, and objects are selected by their ids.
 */
public class PerspectiveDataTest
{
  @BeforeClass
  public static void headless()
  {
    // Set before any AWT class is used, since AWT reads it once.
    System.setProperty("java.awt.headless", "true");
  }

  private static Perspective perspectiveWithData()
  {
    Perspective p = new Perspective(null, null, false);
    // Manual redraw is set before the data is handed in.
    p.setManualRedraw(true);
    // Two rows of three values: 1, 2, 3 and 4, 5, 6.
    p.setData(new Object[][] {
      {Double.valueOf(1), Double.valueOf(2), Double.valueOf(3)},
      {Double.valueOf(4), Double.valueOf(5), Double.valueOf(6)}});
    return p;
  }

  @Test
  public void seriesAndGroupsFollowTheDataOrientation()
  {
    Perspective p = perspectiveWithData();
    // With series as rows there are 2 series of 3 groups, and series 1, group 2 holds 6.
    assertEquals(2, p.getNumTotalSeries());
    assertEquals(3, p.getNumTotalGroups());
    assertEquals(6.0, p.getDataAsDouble(1, 2), 0.0);

    // With series as columns the counts swap to 3 series of 2 groups; series 0, group 1 then reads
    // row 1, column 0, which holds 4.
    p.setSeriesAreRows(false);
    assertEquals(3, p.getNumTotalSeries());
    assertEquals(2, p.getNumTotalGroups());
    assertEquals(4.0, p.getDataAsDouble(0, 1), 0.0);
  }

  @Test
  public void viewableGroupsAndOffsetStayInsideTheData()
  {
    Perspective p = perspectiveWithData();
    // With 2 viewable groups out of 3, the largest offset is 3 - 2 = 1, so the requested offset of
    // 5 comes back as 1. The viewable range then covers columns 1 to 2, stop included.
    p.setViewableGroups(2);
    p.setScrollOffsetGroup(5);
    assertEquals(2, p.getEffectiveViewableGroups());
    assertEquals(1, p.getEffectiveGroupOffset());
    DataRange range = p.getViewableDataRangeSG();
    assertEquals(1, range.getColStart());
    assertEquals(2, range.getColStop());
  }

  @Test
  public void gridRowsStayWritableAndApartFromTheOriginal()
  {
    DataStorage storage = new DataStorage();
    storage.setGridSize(2, 2);
    storage.setData(0, 0, Double.valueOf(1));
    storage.setData(1, 0, Double.valueOf(2));

    // The copy holds its own rows, so writing 9 into it leaves the original's 1.
    DataStorage copy = new DataStorage(storage);
    copy.setData(0, 0, Double.valueOf(9));
    assertEquals(1.0, storage.getDataAsDouble(0, 0), 0.0);

    // Deleting row 0 moves the old row 1 up, so (0,0) reads 2; row 1 must still take a write that
    // reads back as 3.
    storage.deleteRow(0);
    assertEquals(2.0, storage.getDataAsDouble(0, 0), 0.0);
    storage.setData(1, 0, Double.valueOf(3));
    assertEquals(3.0, storage.getDataAsDouble(1, 0), 0.0);
  }

  @Test
  public void onlyDetectedObjectsCanBeSelected()
  {
    Perspective p = perspectiveWithData();
    // The perspective gets a size before anything is selected.
    p.setSize(200, 100);
    // No detector node knows this legend-area id yet, so selecting it leaves nothing selected.
    IdentObj riser = new IdentObj(ObjClassID.kLegendArea);
    p.setSelection(riser);
    assertNull(p.getSelectionID());

    // Once a detector rectangle is registered for the id, the same selection is kept.
    new DetRect(p.getDetectiv(), riser, new Rectangle(0, 0, 10, 10), new BlackBoxObj(p, riser), true);
    p.setSelection(riser);
    assertEquals(riser, p.getSelectionID());

    p.setNoSelection();
    assertNull(p.getSelectionID());
  }

  @Test
  public void aGroupLabelSetAgainReplacesTheOldOne()
  {
    Perspective p = perspectiveWithData();
    p.setGroupLabel(0, "Q1");
    p.setGroupLabel(1, "Q2");
    // Setting label 0 again keeps only the last value and leaves label 1 alone.
    p.setGroupLabel(0, "Jan");
    assertEquals("Jan", p.getGroupLabel(0));
    assertEquals("Q2", p.getGroupLabel(1));
  }

  @Test
  public void dataTextJustificationReadsBackWhatWasSet()
  {
    Perspective p = perspectiveWithData();
    // A new perspective gives data text horizontal justification 1, and a value set afterwards
    // reads back unchanged.
    assertEquals(1, p.getTextJustHoriz(ObjClassID.kDataText));
    p.setTextJustHoriz(ObjClassID.kDataText, 0);
    assertEquals(0, p.getTextJustHoriz(ObjClassID.kDataText));
  }

  @Test
  public void nestedGroupLabelsGroupTheShownQuartersUnderTheirYear()
  {
    // Over the three groups, grouping (0, 0) is expected to be 3 and grouping (0, 1) to be 0: the
    // first label spans all groups and the next spans none.
    TDGNestedLabel labels = new TDGTestNestedGroupLabels(perspectiveWithData());
    assertEquals(3, labels.getLabelGrouping(0, 0));
    assertEquals(0, labels.getLabelGrouping(0, 1));
  }
}
