/*
 * Shows a OneDModel as a Swing ListModel, reading size and elements straight from the model and
 * registering itself as the model's listener so each model event is fired again as a list data
 * event.
 */
package oracle.bali.ewt.model;

import javax.swing.AbstractListModel;

/**
 * A OneDModel seen as a Swing ListModel, for a JList; changes of the model reach the list.
 */
public class OneDListModel extends AbstractListModel implements OneDModelListener
{
  public OneDListModel(OneDModel model)
  {
    _model = model;
    _model.addModelListener(this);
  }

  public int getSize()
  {
    return _model.getItemCount();
  }

  public Object getElementAt(int index)
  {
    return _model.getData(index);
  }

  public void itemsAdded(OneDModelEvent e)
  {
    // Swing list intervals are inclusive, so an event starting at 3 with 2 items fires 3 to 4.
    fireIntervalAdded(this, e.getStartIndex(),
                      e.getStartIndex() + e.getItemCount() - 1);
  }

  public void itemsRemoved(OneDModelEvent e)
  {
    fireIntervalRemoved(this, e.getStartIndex(),
                        e.getStartIndex() + e.getItemCount() - 1);
  }

  public void invalidateItems(OneDModelEvent e)
  {
    // Reports every row as changed, whatever range the event holds; max keeps the range at 0 to 0
    // for an empty model.
    fireContentsChanged(this, 0, Math.max(0, getSize() - 1));
  }

  private OneDModel _model;
}
