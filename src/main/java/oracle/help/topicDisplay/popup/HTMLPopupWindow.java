package oracle.help.topicDisplay.popup;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.UIManager;

import oracle.bali.ewt.plaf.UIUtils;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.htmlBrowser.ProtocolEvent;
import oracle.help.htmlBrowser.ProtocolListener;
import oracle.help.htmlBrowser.URLEvent;
import oracle.help.htmlBrowser.URLListener;
import oracle.help.topicDisplay.BrowserTopicDisplay;

/**
 * Class HTMLPopupWindow implements a popup window which can dispaly a valid
 * HTML page.  The popup window is implemented as a lightweight component
 * that is added to the popup layer of the layered pane of the component
 * over which the popup window was opened.
 */
public class HTMLPopupWindow extends JComponent
                      implements URLListener, ProtocolListener
{
  /**
   * COMPONENT_PERCENTAGE is used to specify the maximum size of the popup
   * window as a percentage of the component over which the popup is triggered.
   */
  public static double COMPONENT_PERCENTAGE = .80;

  /**
   * GOLDEN_RATIO is used to calculate that ideal width/height ratio for
   * dimensioning the popup window.
   */
  public static double GOLDEN_RATIO = 1.618;

  /**
   * ACCEPTABLE DIFFERENCE is used to determine if a particular ratio is
   * "close enough" to GOLDEN_RATIO.
   */
  public static double ACCEPTABLE_DIFFERENCE = .2;

  /**
   * MAX_ATTEMPT_COUNT is used to prevent an infinite loop in trying to
   * determine the width for the popup window.
   */
  public static double MAX_ATTEMPT_COUNT = 5;

  /**
   * BROWSER_MINIMUM_WIDTH is the smallest width the popup browser is
   * sized to.
   */
  public static int BROWSER_MINIMUM_WIDTH = 105;

  /**
   * SCROLLBAR_SIZE pads the size we're asking for to account for
   * adding scrollbars.
   */
  public static int SCROLLBAR_SIZE = 8;

  private JComponent       _overComponent;
  private Component        _glassPane;
  private JRootPane        _rootPane;
  private JLayeredPane     _layeredPane;
  private HTMLBrowser      _popupBrowser;
  private Component        _popupComponent;
  private Window           _parentWindow;
  private PopupMouseListener _popupMouseListener;
  private PopupKeyListener   _popupKeyListener;
  private PopupWindowListener _popupWindowListener;
  private BrowserTopicDisplay _parentDisplay;




  /**
   * A popup window.
   */
  public HTMLPopupWindow(BrowserTopicDisplay topicDisplay,
              Class browserClass,
                          URL url,
                          Point point,
                          JComponent overComponent)
  {
    _parentDisplay = topicDisplay;
    _overComponent = overComponent;
    // overComponent must already sit in a JRootPane, whose layered pane hosts the popup.
    _rootPane = overComponent.getRootPane();
    _layeredPane = _rootPane.getLayeredPane();
    _glassPane = _rootPane.getGlassPane();
    _popupComponent = this;
    _parentWindow = _parentWindow(overComponent);
    _popupBrowser = null;

    // Configure a browser to be used in the popup window.
    try
    {
      // browserClass must name an HTMLBrowser with a public no-argument constructor. Any failure
      // here, including the cast, becomes IllegalArgumentException.
      _popupBrowser = (HTMLBrowser)browserClass.newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("Failed to create instance of HTMLBrowser for HTML Popup Window");
    }
    setLayout(new BorderLayout());
    add(_popupBrowser.getHTMLContainer(),BorderLayout.CENTER);
    setBackground(UIManager.getColor("ToolTip.background"));
    setForeground(UIManager.getColor("ToolTip.foreground"));
    setBorder(UIManager.getBorder("ToolTip.border"));

    // Determine the size for the HTMLPopupWindow.
    int iterationCount = 0;
    int selectedWidth = 0;
    int selectedHeight = 0;
    double selectedRatio = Double.MAX_VALUE;
    boolean appropriateRatioFound = false;
    // floor holds the factor last found too wide and ceiling the one last found too narrow; each
    // retry takes their midpoint. From 1.0 and 0.0, a too-wide first try moves to 0.5, and a
    // too-narrow try at 0.5 then moves to 0.75.
    double floor = 1.0;
    double ceiling = 0.0;
    double factor = 1.00;

    // The HTMLPopupWindow is limited to some percentage of the component
    // over which it is being opened.
    Dimension overComponentSize = overComponent.getSize();
    Dimension limitingSize = new Dimension();
    // Example: a 1000x600 component gives an 800x480 limit.
    limitingSize.width = (int)(overComponentSize.width *
                                              COMPONENT_PERCENTAGE);
    limitingSize.height = (int)(overComponentSize.height *
                                              COMPONENT_PERCENTAGE);

    Dimension currentPopupWindowSize = new Dimension();
    Dimension expectedSize = new Dimension();

    // Add us to the layered pane and size us ideally for the current content.
    _layeredPane.add(this, JLayeredPane.POPUP_LAYER);
    validate();
    _popupBrowser.setURL(url, true);
    expectedSize.width = _popupBrowser.getCurrentRenderedSize().width;
    if (expectedSize.width < BROWSER_MINIMUM_WIDTH)
    {
      expectedSize.width = BROWSER_MINIMUM_WIDTH;
    }
    if (expectedSize.width > limitingSize.width)
    {
      expectedSize.width = limitingSize.width;
    }

    // First we'll calculate the ideal height by fixing the width
    setSize(limitingSize.width, 20);
    validate();
    expectedSize.height = _popupBrowser.getCurrentRenderedSize().height;
    if (expectedSize.height > limitingSize.height)
    {
      expectedSize.height = limitingSize.height;
    }

    // If the limiting width exceeds half the screen width, start with
    // half of the limiting width.
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Starting at half the limit makes the first try narrower on large components.
    if (limitingSize.width > screenSize.width/2)
    {
      factor = 0.5;
    }

    // Next loop continues to resize the width based on the ideal height until
    // the ratio of width:height is "close enough" to being GOLDEN_RATIO.
    while (!appropriateRatioFound)
    {
      int currentProposedSize = (int)(limitingSize.width * factor);
      iterationCount++;

      // The width is never narrower than the content's own rendered width, which lies between
      // BROWSER_MINIMUM_WIDTH and the limit, so narrowing stops there.
      if (currentProposedSize < expectedSize.width)
      {
        currentProposedSize = expectedSize.width;
      }

      setSize(currentProposedSize, expectedSize.height);
      validate();

      // Calulate the ratio given the current dimensions and check if this
      // is the best case found so far (if it's best save it).  Ensure
      // we haven't sized the HTML page outside of the component.
      Dimension theActualSize = _popupBrowser.getCurrentRenderedSize();
      int currentRenderedHeight;
      if (theActualSize.height > limitingSize.height)
        currentRenderedHeight = limitingSize.height;
      else
        currentRenderedHeight = theActualSize.height;

      // Example: 400 wide over 300 high gives 1.33, which is 0.29 off GOLDEN_RATIO and more than
      // ACCEPTABLE_DIFFERENCE, so the search goes on.
      double currentRatio = 1.0 * currentProposedSize / currentRenderedHeight;
      if ((Math.abs(currentRatio - GOLDEN_RATIO) <
          Math.abs(selectedRatio - GOLDEN_RATIO)))
      {
        selectedRatio = currentRatio;
        selectedWidth = currentProposedSize;
        selectedHeight = currentRenderedHeight;
      }

      // Stop after MAX_ATTEMPT_COUNT tries or if the best case found yet is
      // "close enough" to GOLDEN_RATIO
      if ((iterationCount == MAX_ATTEMPT_COUNT) ||
          (Math.abs(selectedRatio - GOLDEN_RATIO) < ACCEPTABLE_DIFFERENCE))
      {
        appropriateRatioFound = true;
      }
      else
      {
        // If our ratio is still too wide, make the proposed width narrower.
        if (currentRatio > GOLDEN_RATIO)
        {
          floor = factor;
        }
        else
        {
          // We're already at the widest size, so indicate that we're done.
          if (currentProposedSize == limitingSize.width)
          {
            appropriateRatioFound = true;
          }
          else
          {
            ceiling = factor;
          }
        }
        factor = (floor + ceiling) / 2;
      }
    }

    setSize(selectedWidth+SCROLLBAR_SIZE, selectedHeight+SCROLLBAR_SIZE);

    // Translate the location of the component the popup is opened over
    // into the coordinates of the parent window.
    Point location = _translatePoint(_overComponent.getParent(),
        _parentWindow,
        _overComponent.getLocation().x,
        _overComponent.getLocation().y);

    // Position the popup to be centered over that component.
    setLocation(location.x + (overComponentSize.width - selectedWidth)/2,
                location.y + (overComponentSize.height - selectedHeight)/2);


    validate();
    _popupBrowser.setDefaultBackground(UIManager.getColor("ToolTip.background"));

    // Add us as a listener to events on the parent component that would indicate
    // that the popup should be closed.
    _popupKeyListener = new PopupKeyListener();
    _manageKeyListeners(true, _popupKeyListener, _parentWindow);
    _popupMouseListener = new PopupMouseListener();
    _manageMouseListeners(true, _popupMouseListener, _parentWindow);
    _popupWindowListener = new PopupWindowListener();
    _parentWindow.addWindowListener(_popupWindowListener);

    // Add us as a listener to the popup browser to dispatch URL and protocol events
    // to the top level component.
    _popupBrowser.addURLListener(this);
    _popupBrowser.addProtocolListener(this);
  }

  /** A URL has changed in the popup browser */
  public void urlChanged(URLEvent event)
  {
    if (event != null)
    {
      // Only URL events with ID 2000 are forwarded to the parent display.
      if (event.getID() == 2000)
      {
        // The popup is disposed before the parent display navigates; later dispose() calls do
        // nothing, because it checks isVisible().
        dispose();
        _parentDisplay.setBrowserURL(event.getURL());
      }
    }
  }

  /** A URL's anchor has changed in the popup browser. */
  public void anchorChanged(URLEvent event)
  {
  }

  /** A protocol event has been received in the popup browser. */
  public void protocolReceived(ProtocolEvent e)
  {
    if (e != null)
    {
      dispose();
      _parentDisplay.protocolReceived(e);
    }
  }

  /** Release all resources held by this instance. */
  public synchronized void dispose()
  {
    // dispose() may be invoked from several listeners; test isVisible() so
    // that resources are only released once.
    if (isVisible())
    {
      setVisible(false);
      _manageMouseListeners(false, _popupMouseListener, _parentWindow);
      _manageKeyListeners(false, _popupKeyListener, _parentWindow);
      _parentWindow.removeWindowListener(_popupWindowListener);
      _layeredPane.remove(this);
      _popupBrowser.dispose();
    }
  }

  /** Paint the component's background. */
  protected void paintComponent(Graphics g)
  {
    UIUtils.fillBackground(g, this);
  }




  // key and mouse listener mgmt ===============================================

  /** Add or remove the listener from the component, and its children. */
  private void _manageKeyListeners(boolean addListener,
                     KeyListener listener,
                                   Component component)
  {
    if (addListener)
      component.addKeyListener(listener);
    else
      component.removeKeyListener(listener);

    // The walk recurses through every descendant, so nested components get the same listener as
    // the window.
    if (component instanceof Container)
    {
      Component [] children = ((Container)component).getComponents();
      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          _manageKeyListeners(addListener, listener, children[i]);
        }
      }
    }
  }


  /** Add or remove the listener from the component, and its children. */
  private void _manageMouseListeners(boolean addListener,
                     MouseListener listener,
                                     Component component)
  {
    if (addListener)
      component.addMouseListener(listener);
    else
      component.removeMouseListener(listener);

    if (component instanceof Container)
    {
      Component [] children = ((Container)component).getComponents();
      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          _manageMouseListeners(addListener, listener, children[i]);
        }
      }
    }
  }

  /** Return  <code>true</code> if the specified <code>Component</code> is
   *  anywhere in the sub-tree of the the container, including the container
   *  itself.
   */
  private boolean _componentInSubTree(Component container, Component toTest)
  {
    // This is an identity test, and the container itself counts as part of its subtree.
    if (container == toTest)
      return true;

    if (container instanceof Container)
    {
      Component [] children = ((Container)container).getComponents();
      if (children != null)
      {
        for (int i = 0; i < children.length; i++)
        {
          if (_componentInSubTree(children[i], toTest))
              return true;
        }
      }
    }
    return false;
  }

  /**
   * Return the immediate parent that is a Window of the component.
   *
   * @param component - the component.
   * @return          - the immediate window that directly contains the component.
   */
  private Window _parentWindow(Component component)
  {
    // Returns null when no ancestor is a Window. The constructor needs a non-null result, since it
    // attaches listeners to it.
    while(component != null)
    {
      if (component instanceof Window)
      {
        return (Window)component;
      }

      component = component.getParent();
    }

    return null;
  }

  /**
   * Add the locations of the component and its ancestors, up to but not
   * including <code>to</code>, to the given coordinates.
   */
  private Point _translatePoint(Component component, Component to, int x, int y)
  {
    // to must be null or an ancestor of component; otherwise the walk reaches null and getLocation
    // fails.
    while (component != to)
    {
      Point location = component.getLocation();
      x += location.x;
      y += location.y;
      component = component.getParent();
    }
    return new Point(x, y);
  }


  // inner classes =============================================================
  private class PopupKeyListener extends KeyAdapter
  {
    public void keyPressed(KeyEvent event)
    {
      // Key presses on the window itself or inside the popup keep it open; any other key press
      // closes it.
      if (event.getSource() != _parentWindow &&
          !_componentInSubTree(_popupComponent,
                                          (Component)event.getSource()))
      {
        dispose();
      }
    }
  }

  private class PopupMouseListener extends MouseAdapter
  {
    public void mousePressed(MouseEvent event)
    {
      // Presses inside the popup's own subtree must not close it, because the popup also carries
      // this listener.
      if (!_componentInSubTree(_popupComponent,
                                        (Component)event.getSource()))
      {
        dispose();
      }
    }
  }

  private class PopupWindowListener extends WindowAdapter
  {
    /**
     * Switching away from the window closes the popup.
     */
    public void windowDeactivated(WindowEvent event)
    {
      dispose();
    }
  }

}
