package oracle.bali.ewt.pivot;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;

import oracle.bali.ewt.LWComponent;

/**
 * A row of {@link PageItem}s, each choosing the page shown along one
 * dimension. The selected item is the one whose isSelected() is true. With
 * a transparent selection, a selected item blends its selection color over
 * its own background.
 */
public class PagingComponent extends LWComponent implements Accessible
{
  public PagingComponent()
  {
    super();
    setLayout(new FlowLayout(FlowLayout.LEADING, 2, 2));
  }

  /**
   * The position of the item among the page items of this component, or -1.
   */
  public int getIndex(PageItem item)
  {
    int index = 0;
    for (int i = 0; i < getComponentCount(); i++)
    {
      Component c = getComponent(i);
      if (c == item)
        return index;
      if (c instanceof PageItem)
        index++;
    }
    return -1;
  }

  /**
   * The first selected page item, or null.
   */
  public PageItem getSelectedItem()
  {
    for (int i = 0; i < getComponentCount(); i++)
    {
      Component c = getComponent(i);
      if ((c instanceof PageItem) && ((PageItem)c).isSelected())
        return (PageItem)c;
    }
    return null;
  }

  public boolean isSelectionTransparent()
  {
    return _selectionTransparent;
  }

  public void setSelectionTransparent(boolean transparent)
  {
    _selectionTransparent = transparent;
    repaint();
  }

  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleJComponent()
        {
          public AccessibleRole getAccessibleRole()
          {
            return AccessibleRole.PANEL;
          }
        };
    }
    return accessibleContext;
  }

  private boolean _selectionTransparent;
}
