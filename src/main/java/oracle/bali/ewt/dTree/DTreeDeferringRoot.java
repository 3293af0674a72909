package oracle.bali.ewt.dTree;

import javax.swing.Icon;

import oracle.bali.ewt.model.OneDModel;

/**
 * The root of a DTree whose items are created from a model through a factory.
 */
public class DTreeDeferringRoot extends DTreeDeferredParent
  implements DTreeRootItem
{
  /**
   * A null factory leaves the root without children; the model must not be null, since the
   * superclass adds a listener to it.
   */
  public DTreeDeferringRoot(String label, Icon icon, OneDModel model, DTreeItemFactory factory)
  {
    super(model);
    _label = label;
    _icon = icon;
    _factory = factory;
  }

  public String getLabel()
  {
    return _label;
  }

  public Icon getIcon()
  {
    return _icon;
  }

  public DTreeItemFactory getItemFactory()
  {
    return _factory;
  }

  private String           _label;
  private Icon             _icon;
  private DTreeItemFactory _factory;
}
