package oracle.olap.awm.dataobject.dialog.aw.dimension;

import java.awt.Component;
import java.awt.Container;

import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.aw.DimensionListPanel;

/**
 * The dimensions tab of a workspace dimension: the base dimensions of a conjoint dimension,
 * picked from the dimensions of the workspace. A dimension of any other data type has none, so
 * the tab is disabled for it.
 */
public class DimensionsPanel extends DimensionListPanel
{
  public DimensionsPanel(PropertyViewer viewer)
  {
    super(viewer, false, false);
  }

  public void enableFields()
  {
    if ("CONJOINT".equals(((DimensionPropertyViewer) getViewer()).getCurrentDatatype()))
      super.enableFields();
    else
      disable(this);
  }

  private static void disable(Container container)
  {
    for (Component component : container.getComponents())
    {
      component.setEnabled(false);
      if (component instanceof Container)
        disable((Container) component);
    }
  }
}
