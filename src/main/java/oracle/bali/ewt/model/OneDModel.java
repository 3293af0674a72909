package oracle.bali.ewt.model;

/**
 * A one-dimensional list of data items that notifies its listeners of changes.
 */
public interface OneDModel
{
  public int getItemCount();

  public Object getData(int index);

  /**
   * Items are addressed from 0 to getItemCount() - 1, as OneDListModel reads them.
   */
  public void setData(int index, Object data);

  public void addModelListener(OneDModelListener listener);

  public void removeModelListener(OneDModelListener listener);
}
