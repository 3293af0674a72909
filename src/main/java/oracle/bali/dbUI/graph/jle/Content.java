package oracle.bali.dbUI.graph.jle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;

import oracle.bali.ewt.LWComponent;

class Content extends LWComponent implements Accessible
{
  public boolean isFocusTraversable()
  {
    // Always focusable, so keyboard focus can reach the window content.
    return true;
  }
  
  /**
   * Set the window that contains this content. The window is used for the
   * accessible context and the paint state.
   */
  public void setWindow(JLEWindow window)
  {
    // Must be called before getAccessibleContext or painting. Both read the window without a null
    // check.
    _window = window;
  }
  
  //
  // Implements Accessible
  //
  
  public AccessibleContext getAccessibleContext()
  {
    // Created lazily for the window set at that moment. A later setWindow does not replace an
    // existing context.
    if (accessibleContext == null)
      accessibleContext = new AccessibleJLEWindow(_window);
    return accessibleContext;
  }
    
  protected int getPaintState()
  {
    int state = super.getPaintState();

    JLEWindow window = _window;
    
    // mark the paint state as belonging to a selected window
    if(window.isSelected())
    {
      // Adds this bit on top of the inherited state, so the base paint state is kept.
      state |= 0x20;
    }
    
    return state;
  }

  private JLEWindow _window;
}
