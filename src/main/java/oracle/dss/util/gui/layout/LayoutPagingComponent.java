package oracle.dss.util.gui.layout;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

import oracle.bali.ewt.pivot.PageItem;
import oracle.bali.ewt.pivot.PagingComponent;

/**
 * The paging component of a Layout: the page items of one edge. Each page item it holds asks for
 * its popup through the keyboard listener (Shift+F10, command "SHOW_POPUP", with the page item as
 * the source) and reports the presses on its parts to the mouse listener.
 */
public class LayoutPagingComponent extends PagingComponent implements LayoutComponent
{
  public static final String COMMAND_POPUP = "SHOW_POPUP";

  public LayoutPagingComponent(int edge)
  {
    super();
    _edge = edge;
  }

  public int getEdge()
  {
    return _edge;
  }

  /**
   * The labels of the page items, in their order.
   */
  public String[] getItems()
  {
    PageItem[] items = getPageItems();
    String[] labels = new String[items.length];
    for (int i = 0; i < items.length; i++)
      labels[i] = items[i].getText();
    return labels;
  }

  /**
   * Covers only the items held now. Items added later get the stroke in addImpl, which reads the
   * listener kept here.
   */
  public void setKeyBoardActionListener(ActionListener listener)
  {
    _actionListener = listener;
    PageItem[] items = getPageItems();
    for (int i = 0; i < items.length; i++)
      _registerKeyboardAction(items[i]);
  }

  public void setMouseListener(MouseListener listener)
  {
    // Listeners go on each item's child components, not on the item, because the presses land on
    // those parts.
    PageItem[] items = getPageItems();
    for (int i = 0; i < items.length; i++)
      _removeMouseListener(items[i]);
    // The field changes only after every item is cleared, because _removeMouseListener removes
    // whatever the field holds.
    _mouseListener = listener;
    for (int i = 0; i < items.length; i++)
      _addMouseListener(items[i]);
  }

  /**
   * Hooks each page item that is added up to the listeners.
   */
  protected void addImpl(Component comp, Object constraints, int index)
  {
    super.addImpl(comp, constraints, index);
    if (comp instanceof PageItem)
    {
      _registerKeyboardAction((PageItem)comp);
      // Removing first keeps an item that is added again from getting the listener twice, since
      // AWT keeps duplicate listeners.
      _removeMouseListener((PageItem)comp);
      _addMouseListener((PageItem)comp);
    }
  }

  private void _registerKeyboardAction(PageItem item)
  {
    KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_MASK);
    // A null listener unregisters Shift+F10, which turns the popup key off. Otherwise
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets it fire while focus is in the item or in one of its
    // parts.
    if (_actionListener == null)
      item.unregisterKeyboardAction(stroke);
    else
      item.registerKeyboardAction(_actionListener, COMMAND_POPUP, stroke,
                                  JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  private void _addMouseListener(PageItem item)
  {
    if (_mouseListener == null)
      return;
    // Only the children present now get the listener; children added to the item later do not.
    for (int i = 0; i < item.getComponentCount(); i++)
      item.getComponent(i).addMouseListener(_mouseListener);
  }

  private void _removeMouseListener(PageItem item)
  {
    if (_mouseListener == null)
      return;
    for (int i = 0; i < item.getComponentCount(); i++)
      item.getComponent(i).removeMouseListener(_mouseListener);
  }

  private int _edge;
  private ActionListener _actionListener;
  private MouseListener _mouseListener;
}
