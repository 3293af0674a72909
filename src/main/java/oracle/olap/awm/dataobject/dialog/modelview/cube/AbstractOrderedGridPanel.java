package oracle.olap.awm.dataobject.dialog.modelview.cube;

import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UAbstractOrderedGridPanel;

/**
 * The ordered grid panel under the model-view package name, used by the sparsity dialog. It adds
 * nothing to UAbstractOrderedGridPanel.
 */
public abstract class AbstractOrderedGridPanel extends UAbstractOrderedGridPanel
{
  /**
   * Both arguments are handed to UAbstractOrderedGridPanel unchanged.
   */
  public AbstractOrderedGridPanel(PropertyPanel propPanel, String[] headerNames)
  {
    super(propPanel, headerNames);
  }
}
