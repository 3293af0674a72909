package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import javax.swing.Icon;

import oracle.bali.ewt.dTree.DTreeDeferredParent;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelListener;

/**
 * A parent of the mapping editor's source tree whose children are counted and described by the
 * parent itself: getChildCount and getChildData, after initChildren has run once. The children
 * are created by the parent's item factory when the tree first shows them.
 */
public class BaseParent extends DTreeDeferredParent
{
  /**
   * The icon is shown unless a subclass gives its own; null shows none.
   */
  public BaseParent(Icon icon)
  {
    // The model cannot be handed this parent inside super(...), so the back reference is set just
    // after. The model must not be asked for items before that.
    super(new ChildModel());
    ((ChildModel)getModel())._parent = this;
    _icon = icon;
  }

  public Icon getIcon()
  {
    return _icon;
  }

  /**
   * The data of the child at the index; its label unless the child gives its own.
   */
  public Object getChildData(int index)
  {
    return null;
  }

  /**
   * Reads what the children are made of; called once, before they are first counted.
   */
  protected void initChildren()
  {
  }

  protected int getChildCount()
  {
    return 0;
  }

  /**
   * The children as a model: its count and data are the parent's.
   */
  private static class ChildModel implements OneDModel
  {
    public int getItemCount()
    {
      // The flag is set before initChildren runs, so a failing initChildren is not retried, and a
      // count asked from inside it does not recurse.
      if (!_initialised)
      {
        _initialised = true;
        _parent.initChildren();
      }
      // The count is asked anew each time; only the init runs once.
      return _parent.getChildCount();
    }

    public Object getData(int index)
    {
      return _parent.getChildData(index);
    }

    /**
     * Edits and listeners are ignored, so the tree is never told that the children changed.
     */
    public void setData(int index, Object data)
    {
    }

    public void addModelListener(OneDModelListener listener)
    {
    }

    public void removeModelListener(OneDModelListener listener)
    {
    }

    private BaseParent _parent;
    private boolean _initialised;
  }

  private Icon _icon;
}
