package oracle.dss.dataView;

import java.util.Vector;

import oracle.bali.ewt.model.AbstractOneDModel;
import oracle.bali.ewt.pivot.PageItem;

/**
 * The page item of one layer of a view's page edge: its label is the layer's, its values the
 * members that can be chosen at that layer, and the selected one is the member on view.
 */
public class DataviewPageItem extends PageItem
{
  /**
   * The layer on the page edge; it is fixed for the item's life.
   */
  private final int m_layer;

  /**
   * @param label the label of the layer
   * @param values the labels of the members of the layer
   * @param layer the layer of the page edge
   */
  public DataviewPageItem(String label, Vector values, int layer)
  {
    // The vector is wrapped, not copied: setData writes into the caller's vector, and later
    // changes to it show in the item.
    super(label, new Values(values));
    m_layer = layer;
  }

  /** @return the layer of the page edge that the item chooses the member of */
  public int getLayer()
  {
    return m_layer;
  }

  private static class Values extends AbstractOneDModel
  {
    private final Vector m_values;

    Values(Vector values)
    {
      m_values = values;
    }

    public int getItemCount()
    {
      // A null vector fails here with NullPointerException, not in the constructor.
      return m_values.size();
    }

    public Object getData(int index)
    {
      // elementAt throws ArrayIndexOutOfBoundsException outside 0 to size - 1.
      return m_values.elementAt(index);
    }

    public void setData(int index, Object data)
    {
      m_values.setElementAt(data, index);
    }
  }
}
