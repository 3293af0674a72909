/*
 * Listener for selections in the pivot headers of a pivot table. Its twelve methods come in three
 * groups of four: cells, whole columns and whole rows. Each event names the header and the column
 * and row of its cell.
 */
package oracle.ewt.pivot;

import java.util.EventListener;

/**
 * Told of the selections in the pivot headers of a pivot table.
 */
public interface PivotHeaderSelListener extends EventListener
{
  /**
   * In a column header the levels are rows, so a header cell's row picks the level and its column
   * the position along it; a row header swaps the two.
   */
  public void headerCellSelecting(PivotHeaderEvent event);
  public void headerCellSelected(PivotHeaderEvent event);
  public void headerCellDeselecting(PivotHeaderEvent event);
  public void headerCellDeselected(PivotHeaderEvent event);
  public void headerColumnSelecting(PivotHeaderEvent event);
  public void headerColumnSelected(PivotHeaderEvent event);
  public void headerColumnDeselecting(PivotHeaderEvent event);
  public void headerColumnDeselected(PivotHeaderEvent event);
  public void headerRowSelecting(PivotHeaderEvent event);
  public void headerRowSelected(PivotHeaderEvent event);
  public void headerRowDeselecting(PivotHeaderEvent event);
  public void headerRowDeselected(PivotHeaderEvent event);
}
