package oracle.dss.crosstab;

import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * The handles of a crosstab header: one PivotHandleCell a layer of the edge, holding the
 * layer's label and, where the data source gives it, its drill state.
 */
public class PivotHandleData extends ArrayOneDModel
{
  public PivotHandleData(Crosstab crosstab, int edge)
  {
    m_crosstab = crosstab;
    m_edge = edge;
    // The handles are filled at once, so the model has items before any refresh.
    clearCache();
  }

  /**
   * Reads the handles again from the model's DataAccess.
   */
  public void clearCache()
  {
    // Emptied first, so that a missing model or data source leaves no handles rather than stale
    // ones.
    removeAllItems();
    CrosstabModel model = m_crosstab.getCrosstabModel();
    DataAccess da = (model != null) ? model.getDataAccess() : null;
    if (da == null)
      return;
    try
    {
      int count = da.getLayerCount(m_edge);
      // The label type is read once for all layers of the edge.
      String labelType = m_crosstab.getLayerMetadataLabelType(m_edge);
      for (int layer = 0; layer < count; layer++)
      {
        Object label = da.getLayerMetadata(m_edge, layer, labelType);
        int drillState = 0;
        // Drill state is asked for only when the crosstab supports it; otherwise every handle
        // keeps 0, no drill icon.
        if (m_crosstab.isLayerMetaDrillStateSupported())
        {
          Object state = da.getLayerMetadata(m_edge, layer, LAYER_DRILL_STATE);
          // A value that is not an Integer, null included, leaves the state at 0.
          if (state instanceof Integer)
            drillState = ((Integer)state).intValue();
        }
        addItem(new PivotHandleCell(label, drillState));
      }
    }
    catch (DataException e)
    {
      // On error the handles read before it stay in the model and the rest are missing.
      model.getErrorHandler().error(e, getClass().getName(), "clearCache");
    }
  }

  static final String LAYER_DRILL_STATE = "dimDrillState";

  private final Crosstab m_crosstab;
  private final int m_edge;
}
