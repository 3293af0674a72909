package oracle.dss.util.gui;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JToolTip;
import javax.swing.JWindow;

/**
 * A scroll pane for a large JList. While the vertical
 * scrollbar is being dragged, the JList is not updated
 * if it has more rows than the threshold. Also,
 * x of y ("4 of 10") is printed to show location within
 * JList. The x of y value can be turned off.
 */
public class LazyScrollPane extends JScrollPane
{
  /**
   * The JComponent for the scrollpane.
   */
  private JComponent m_component = null;

  /**
   * The JList for the JComponent, if any.
   */
  private JList m_list = null;

  /**
   * The horizontal gap in pixels.
   */
  private static final int HORIZONTAL_GAP = 10;

  /**
   * The default threshold: the number of rows above which the list
   * is not updated while the scrollbar is being dragged.
   */
  private static final int DEFAULT_THRESHOLD = 1000;

  /**
   * The number of rows above which the list is not updated while
   * the scrollbar is being dragged.
   */
  private int m_intThreshold = DEFAULT_THRESHOLD;

  /**
   * The row height.
   */
  private int m_intRowHeight = -1;

  /**
   * The event from the moused pressed event.
   */
  private MouseEvent m_mouseEvent = null;

  /**
   * A listener that shows the x of y while the mouse is pressed
   * on the scroll bar.
   */
  private MouseDelayListener m_mouseDelayListener = new MouseDelayListener();

  /**
   * The resource bundle.
   */
  private ResourceBundle m_bundle = ResourceBundle.getBundle("oracle.dss.util.gui.resource.UtilGUIBundle"); //$NON-NLS-1$

  /**
   * The window that shows the x of y tooltip.
   */
  private JWindow m_window = null;

  /**
   * A panel in the window that contains the message.
   */
  private JPanel m_panel = null;

  /**
   * Boolean that determines whether or not a tooltip should be shown
   * while the mouse is pressed on the scroll bar.
   * By default, it is set to true.
   */
  private boolean m_blnShowTooltip = true;

  /**
   * The tooltip location.
   */
  private Point m_location = null;

  /**
   * The x of y tooltip.
   */
  private JToolTip m_toolTip = null;

  /**
   * The vertical scroll bar.
   */
  private JScrollBar m_verticalScrollBar = null;

  /**
   * Creates a scroll pane that shows large number of rows
   * at one time.
   * @param component the component to display
   * @param intThreshold the new threshold value for scrolling
   */
  public LazyScrollPane(JComponent  component, int intThreshold)
  {
    // super(component) has already created the scroll bars, so setLazyModel below can swap the
    // vertical bar's model. The threshold is stored first.
    super(component);
    m_intThreshold = intThreshold;

    m_component = component;

    // Only a JList gets the x of y tooltip and a measured row height. For any other component
    // m_list stays null, and every tooltip path does nothing.
    if (component instanceof JList)
    {
      m_list = (JList)component;
    }

    // Set the default model.
    setLazyModel();
  }

  /**
   * Creates a scroll pane that shows large number of rows
   * at one time.
   * @param component the component to display
   */
  public LazyScrollPane(JComponent component)
  {
    this(component,DEFAULT_THRESHOLD);
  }

  public boolean isShowTooltip()
  {
    return m_blnShowTooltip;
  }

  public void setShowTooltip(boolean blnShowTooltip)
  {
    m_blnShowTooltip = blnShowTooltip;
  }

  /**
   * Sets the lazy scrollbar model for the vertical scrollbar.
   */
  private void setLazyModel()
  {
    // The mouse listener shows and hides the tooltip window. The model decides whether the
    // viewport follows the bar during a drag.
    LazyModel model = new LazyModel();
    getVerticalScrollBar().addMouseListener(m_mouseDelayListener);
    getVerticalScrollBar().setModel(model);
    updateUI();
    // Cached after the new model is installed, so the listener and LazyModel both read the bar
    // that carries it.
    m_verticalScrollBar = getVerticalScrollBar();
  }

  /**
   * Returns the window component that contains the tooltip message.
   * @return the window component
   */
  private JWindow getWindow()
  {
    if (m_window == null)
    {
      m_window = new JWindow();

      // Add components to window.
      m_window.getContentPane().add(getPanel());
    }

    return m_window;
  }

  private JPanel getPanel()
  {
    if (m_panel == null)
    {
      m_panel = new JPanel(new BorderLayout());
    }

    return m_panel;
  }

  private int getX(JScrollBar scrollBar, JComponent component)
  {
    // Returns the 1-based row at the top of the view. The row height is stored as cell height plus
    // one, so one is taken off again. With 16-pixel cells (stored 17) and value 320, x = 320 / 16
    // + 1 = 21.
    if (scrollBar != null)
    {
      // At the very bottom x is forced to equal y, so the last position reads "y of y" even when
      // the division would fall short.
      if (scrollBar.getValue()+ scrollBar.getVisibleAmount() == scrollBar.getMaximum())
      {
        return getY(scrollBar, component);
      }
      else
      {
        return (scrollBar.getValue() / (getRowHeight(component) - 1)) + 1;
      }
    }

    return -1;
  }

  private int getY(JScrollBar scrollBar, JComponent component)
  {
    // Total rows are estimated from the bar's maximum. A maximum of 1600 with 16-pixel cells gives
    // 100, shown as "21 of 100" with the value above.
    if (scrollBar != null)
    {
      return (scrollBar.getMaximum() / (getRowHeight(component) - 1));
    }

    return -1;
  }

  /**
   * Returns the height of each row in the JList.
   * @return the height of each row in the JList
   */
  private int getRowHeight(JComponent component)
  {
    // Measured once from row 0 and then cached; -1 means not yet measured. It stays -1 while the
    // list has no rows, because getCellBounds returns null then, and it is retried on the next
    // call.
    if (m_intRowHeight == -1)
    {
      if (component != null)
      {
        if (component instanceof JList)
        {
          Rectangle rectangle = ((JList)component).getCellBounds(0,0);
          if (rectangle != null)
          {
            // Stored one larger than the cell; getX and getY subtract 1 before dividing.
            m_intRowHeight = rectangle.height + 1;
          }
        }
      }
    }

    return m_intRowHeight;
  }

  /**
   * Returns the x of y locator.
   * @param scrollBar the scroll bar
   * @return the x of y locator
   */
  private String getXofY(JScrollBar scrollBar)
  {
    if (scrollBar != null)
    {
      if (m_list != null)
      {
        String[]  strings = new String[2];
        strings[0] = Integer.toString(getX(scrollBar, m_component));
        strings[1] = Integer.toString(getY(scrollBar, m_component));
        // x is argument 0 and y is argument 1 of the bundle pattern.
        return MessageFormat.format(m_bundle.getString("XofY"),(Object[])strings); //$NON-NLS-1$
      }
    }

    return null;
  }

  /**
   * Returns the initial tooltip location.
   * @return the tooltip location
   */
  private Point getInitialTooltipLocation(JWindow window, JScrollBar scrollBar, MouseEvent me)
  {
    // Returns null while the window has not been created. getLocationOnScreen throws when the bar
    // is not showing, hence the isShowing check. The window goes HORIZONTAL_GAP pixels left of the
    // bar, with its top half a row above the press height.
    if (window != null)
    {
      if (scrollBar != null)
      {
        if (scrollBar.isShowing())
        {
          if (me != null)
          {
            int intX = scrollBar.getLocationOnScreen().x - window.getWidth();
            int intY = getLocationOnScreen().y + me.getY() - getRowHeight(m_component) / 2;
            return new Point(intX - HORIZONTAL_GAP, intY);
          }
        }
      }
    }

    return null;
  }

  /**
   * Returns the tooltip location.
   * @return the tooltip location
   */
  private Point getTooltipLocation(JWindow window, JScrollBar scrollBar)
  {
    if (window != null)
    {
      if (scrollBar != null)
      {
        if (scrollBar.isShowing())
        {
          if (m_location != null)
          {
            // x is recomputed because pack changes the window width with each new text. y keeps
            // the height set on press.
            int intX = scrollBar.getLocationOnScreen().x - window.getWidth();
            int intY = m_location.y;
            return new Point(intX - HORIZONTAL_GAP, intY);
          }
        }
      }
    }

    return null;
  }

  /**
   * Updates the x of y locator.
   */
  private void updateXofY()
  {
    // This creates the window on first use even if no press has happened; only mousePressed makes
    // it visible.
    m_toolTip = new JToolTip();
    m_toolTip.setTipText(getXofY(m_verticalScrollBar));

    // Add components to window.
    getPanel().removeAll();
    getPanel().add(m_toolTip, BorderLayout.CENTER);
    // pack must run after the new tooltip is added and before the location is computed, because x
    // depends on the packed width.
    getWindow().pack();

    // Now set location.
    m_location = getTooltipLocation(getWindow(), m_verticalScrollBar);

    if (m_location != null)
    {
      getWindow().setLocation(m_location);
    }
  }

  /**
   * Listener to show the x of y locator while the mouse is pressed
   * on the scroll bar.
   */
  class MouseDelayListener extends MouseAdapter
  {
    /**
     * The mouse has been pressed, so show the window.
     * @param e the mouse event
     */
    public void mousePressed(MouseEvent e)
    {
      // Begin the tooltip display if this is enabled.
      if (isShowTooltip())
      {
        if (m_list != null)
        {
          // m_window is passed rather than getWindow(). Before the window exists, no location is
          // computed and it opens at its current location.
          m_location = getInitialTooltipLocation(m_window, m_verticalScrollBar, e);
          if (m_location != null)
          {
            getWindow().setLocation(m_location);
          }

          getWindow().setVisible(true);
        }
      }
    }

    /**
     * The mouse has been released, clear window.
     * @param e the mouse event
     */
    public void mouseReleased(MouseEvent e)
    {
      if (isShowTooltip())
      {
        if (m_list != null)
        {
          getWindow().setVisible(false);
        }
      }
    }
  }

  /**
   * Model showing the x of y locator.
   */
  class LazyModel extends DefaultBoundedRangeModel
  {
    /**
     * Creates the model.
     */
    public LazyModel()
    {
      super(0,10,0,100);
    }

    /**
     * Called every time the value or other state changes.
     * Only the value is varied by the scrollbar itself.
     */
    protected void fireStateChanged()
    {
      // Update the tooltip display if this is enabled.
      if (isShowTooltip())
      {
        // The tooltip is refreshed on every change, including changes withheld from listeners
        // below, so it keeps counting during a drag.
        if (m_list != null)
        {
          updateXofY();
        }
      }

      // While the thumb is dragged on a list with more than m_intThreshold rows, listeners (the
      // viewport among them) are not notified, so the list does not repaint at each step. Ending
      // the drag clears valueIsAdjusting, which fires again and lets the view catch up.
      if (!getValueIsAdjusting() ||
          (getY(m_verticalScrollBar, m_component) <= m_intThreshold))
      {
        super.fireStateChanged();
      }
      else
      {
        return;
      }
    }
  }
}
