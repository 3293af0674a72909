package oracle.dss.gridView;

import oracle.dss.dataView.DataListener;

/**
 * Listens to the drill-out gestures of a grid view: a click on a header's or a
 * data cell's drill-out link or image.
 */
public interface GridViewDataListener extends DataListener
{
  /**
   * A header's drill-out link or image was clicked.
   */
  public void viewHeaderDrillOut(HeaderDrillOutEvent e);

  /**
   * A data cell's drill-out link or image was clicked.
   */
  public void viewDatabodyDrillOut(DatabodyDrillOutEvent e);
}
