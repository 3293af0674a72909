package oracle.olap.awm.dataobject.dialog.aw.composite;

import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.DimensionListPanel;

/**
 * The dimensions tab of a composite: the base dimensions whose combinations it holds, picked from
 * the dimensions of the workspace (not from other composites).
 */
public class DimensionsPanel extends DimensionListPanel
{
  public DimensionsPanel(PropertyViewer viewer)
  {
    super(viewer, false, false);
  }
}
