/*
 * Takes over Tab handling for components inside the graph canvas and leaves other components to
 * Swing's default handling. A plain Tab on the canvas's focused node window moves focus within
 * that window: to its component when it is minimized, and otherwise around a cycle of grid, column
 * header and window component. Shift+Tab walks that cycle backwards. When Ctrl is held, or no item
 * has focus, Tab instead moves the selection to the next or previous item in the canvas's focus
 * order, using the current NodeTool's bounds tool.
 */
package oracle.bali.dbUI.graph.jle;

import java.awt.Component;
import java.awt.event.KeyEvent;

import javax.swing.DefaultFocusManager;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.LayoutTool;
import oracle.bali.jle.tool.SelectionTool;

/**
 * Custom focus manager for node canvases.
 * 
 */
class NodeFocusManager extends DefaultFocusManager
{
  /**
   * Constructs a focus manager for the specified canvas.
   */
  public NodeFocusManager(GraphCanvas canvas)
  {
    _canvas = canvas;
  }

  /**
   * Returns the canvas.
   */
  public GraphCanvas getCanvas()
  {
    return _canvas;
  }

  /**
   * Filter for key events.
   */
  public void processKeyEvent(Component comp, KeyEvent ke)
  {
    // A null component is treated as if it were inside the canvas.
    if (comp == null || getCanvas().isAncestorOf(comp))
    {
      // Checking the key char as well as the key code also catches KEY_TYPED events, whose key
      // code is undefined.
      if (ke.getKeyCode() == KeyEvent.VK_TAB || ke.getKeyChar() == KeyEvent.VK_TAB)
      {
        // Every Tab event is consumed, including typed and released ones, so none of them reach
        // other handlers; only KEY_PRESSED goes on to move focus.
        ke.consume();

        if (ke.getID() != KeyEvent.KEY_PRESSED)
          return;

        LayoutItem item = getCanvas().getFocusedItem();

        if (!ke.isControlDown() && item != null)
        {
          if (item instanceof JLENodeWindow)
          {
            JLENodeWindow window = (JLENodeWindow)item;
            Component windowComp = window.getComponent();

            if (window.isMinimized())
              windowComp.requestFocus();
            else
            {
              Component target = null;

              // For an expanded window, forward Tab goes grid to header to window component to
              // grid. Any other source starts at the grid, or at the header with Shift.
              Component nodeComp = window.getNodeComponent().getSpreadTable().getGrid();
              Component nodeHead = window.getNodeComponent().getSpreadTable().getColumnHeader();

              if (ke.getSource() == nodeComp)
              {
                if (ke.isShiftDown())
                  target = windowComp;
                else
                  target = nodeHead;
              }
              else if (ke.getSource() == nodeHead)
              {
                if (ke.isShiftDown())
                  target = nodeComp;
                else
                  target = windowComp;
              }
              else
              {
                if (ke.isShiftDown())
                  target = nodeHead;
                else
                  target = nodeComp;
              }

              if (target != null)
                target.requestFocus();
            }
          }
        }
        else if (ke.isShiftDown())
          _transferBack(item);
        else
          _transferForward(item);
      }
    }
    else
    {
      super.processKeyEvent(comp, ke);
    }
  }

  /**
   * Transfers the focus of the canvas if appropriate.
   */
  public void focusNextComponent(Component comp)
  {
    // Doing nothing here keeps Swing's own traversal out of the canvas, so Tab there is handled
    // only by processKeyEvent.
    if (comp == null || getCanvas().isAncestorOf(comp))
    {
      // do nothing
    }
    else
    {
      super.focusNextComponent(comp);
    }
  }

  /**
   * Transfers the focus of the canvas if appropriate.
   */
  public void focusPreviousComponent(Component comp)
  {
    if (comp == null || getCanvas().isAncestorOf(comp))
    {
      // do nothing
    }
    else
    {
      super.focusPreviousComponent(comp);
    }
  }

  /**
   * If the canvas tool is not a NodeTool, nothing changes, not even the deselection of the current
   * item.
   */
  private void _transferForward(LayoutItem item)
  {
    LayoutItem next = getCanvas().getFocusNext(item, true);

    LayoutTool tool = getCanvas().getTool();
    if (tool instanceof NodeTool)
    {
      SelectionTool selectTool = ((NodeTool)tool).getBoundsTool();

      // deselect the current item
      if (item != null)
        selectTool.processDeselect(item);

      // select the next item
      if (next != null)
        selectTool.processSelect(next);
    }
  }

  private void _transferBack(LayoutItem item)
  {
    LayoutItem prev = getCanvas().getFocusPrevious(item, true);

    LayoutTool tool = getCanvas().getTool();
    if (tool instanceof NodeTool)
    {
      SelectionTool selectTool = ((NodeTool)tool).getBoundsTool();

      // deselect the current item
      if (item != null)
        selectTool.processDeselect(item);

      // select the previous item
      if (prev != null)
        selectTool.processSelect(prev);
    }
  }

  private GraphCanvas _canvas;
}
