/*
 * Shows a delayed tooltip over the browser panel for page elements that carry alt or title text.
 * registerToolTipListeners subscribes this manager to the pilot's mouseover, mouseout and
 * mousemove DOM events. On mouseover, handleEvent finds the text on the hovered node or its
 * nearest ancestor, stores it and schedules a ToolTipTask with the default TaskScheduler. When
 * that task runs, _showToolTip places a BrowserToolTip in the root pane's popup layer near the
 * last pointer position. _currentTask, _currentAltText, _lastPoint and _currentOwner are shared
 * between these steps.
 */
package oracle.help.htmlBrowser;

import ice.pilots.html4.ThePilot;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.bali.ewt.plaf.UIUtils;
import oracle.bali.share.thread.Task;
import oracle.bali.share.thread.TaskEvent;
import oracle.bali.share.thread.TaskScheduler;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MouseEvent;

public class ICEToolTipManager implements EventListener, AncestorListener
{
  private String _currentAltText = null;
  private Point _lastPoint = new Point();
  /**
   * Only this task may show the tip; any older task that still fires is dropped by the identity
   * check in _showToolTip.
   */
  private ToolTipTask _currentTask = null;
  
  private BrowserToolTip _theTip = new BrowserToolTip();
  /**
   * Set only while the tip is added to a layered pane, so non-null means the tip is showing.
   */
  private JLayeredPane _currentOwner;
  private ICEBrowser _browser;
  
  /**
   * Constructor
   */
  public ICEToolTipManager(ICEBrowser browser)
  {
    super();
    _browser = browser;
    // If the browser is removed from its ancestors, ancestorRemoved hides the tip and cancels any
    // pending task.
    _browser.addAncestorListener(this);
  }
  
  public void registerToolTipListeners(ThePilot pilot)
  {        
    if (pilot != null)
    {
      pilot.addPersistentDOMEventListener(EVENT_MOUSE_OVER,this,true);
      pilot.addPersistentDOMEventListener(EVENT_MOUSE_OUT,this,true);
      pilot.addPersistentDOMEventListener(EVENT_MOUSE_MOVE,this,true);
    }
  }
  
  
  public void handleEvent(Event evt)
  {
    String eventName = evt.getType();
    if (eventName != null)
    {
      if (EVENT_MOUSE_OVER.equals(eventName))
      {
        // Clears the previous tip and cancels its pending task before looking for new text.
        if (_currentOwner != null)
          _hideToolTip();
        Node target = (Node)evt.getTarget();
        String altText = null;
        Node next = target;
        // Walks from the target up through its parents until an element yields non-blank text. Alt
        // is preferred over title on the same element. An element whose alt and title are both
        // blank passes on to its parent. Example: a span with title " Help " inside a link with
        // alt "Go" gives "Help".
        while((next != null) && (altText == null))
        {
          if (next instanceof Element)
          {
            Element element = (Element)next;
            altText = element.getAttribute(ATTR_ALT);
            if (altText == null || altText.length() == 0)
              altText = element.getAttribute(ATTR_TITLE);
            if (altText != null)
            {
              altText = altText.trim();
              if (altText.length() == 0)
                altText = null;
            }
          }
          next = next.getParentNode();
        }
        
        if (altText != null)
        {
          _currentAltText = altText;
          // The task keeps the original target, not the ancestor that supplied the text; mouseout
          // compares against this node.
          _currentTask = new ToolTipTask(target);
          TaskScheduler.getDefaultTaskScheduler().
            schedule(_currentTask,TOOLTIP_DELAY);
        }
      }
      else if (EVENT_MOUSE_OUT.equals(eventName))
      {
        // A mouseout whose target is any other node, such as a child element, leaves the tip and
        // task alone.
        if (_currentTask != null)
          if (_currentTask.getToolTipNode() == evt.getTarget())
            _hideToolTip();
      }
      else if (EVENT_MOUSE_MOVE.equals(eventName))
      {
        MouseEvent mevt = (MouseEvent)evt;
        // These coordinates are treated as relative to the browser panel; _translatePoint later
        // converts them to root pane coordinates.
        _lastPoint.x = mevt.getClientX();
        _lastPoint.y = mevt.getClientY();
        // While the tip is not shown yet, restart its delay with a new task
        if (_currentOwner == null && _currentTask != null)
        {
          // The earlier task is not cancelled, but when it fires it no longer equals _currentTask,
          // so _showToolTip ignores it.
          _currentTask = new ToolTipTask(_currentTask.getToolTipNode());
          TaskScheduler.getDefaultTaskScheduler().
            schedule(_currentTask,TOOLTIP_DELAY);          
        }          
      }
    }
  }
  
  public void ancestorMoved(AncestorEvent event)
  {

  }

  public void ancestorAdded(AncestorEvent event)
  {

  }

  public void ancestorRemoved(AncestorEvent event)
  {
    _hideToolTip();
  }
  
  private void _showToolTip(Task task)
  {
    if (task != _currentTask)
      return;
    if (_currentAltText != null)
    {
      _theTip.setTipText(_currentAltText);
      JRootPane root = _browser.getRootPane();      
      _currentOwner = root.getLayeredPane();
      _currentOwner.add(_theTip,JLayeredPane.POPUP_LAYER);
      Point p = _translatePoint(_browser,root,_lastPoint.x,_lastPoint.y);
      // Shifts the tip CURSOR_SIZE (18) pixels below the pointer position.
      _theTip.setLocation(p.x,p.y+CURSOR_SIZE);
      _theTip.setVisible(true);
    }
  }
  
  private void _hideToolTip()
  {
    if (_currentTask != null)
    {
      TaskScheduler.getDefaultTaskScheduler().cancel(_currentTask);
      _currentTask = null;
    }
    
    if (_currentOwner != null)
    {
        _theTip.setVisible(false);
        _currentOwner.remove(_theTip);
        _currentOwner = null;
    }
  }
  
  private Point _translatePoint(Component fromComp,Component toComp,int x,int y)
  {
    // Adds each component's location, from fromComp up to but not including toComp, so toComp must
    // be an ancestor. Example: browser at (5,40) inside a panel at (0,20) directly under the root
    // turns (10,10) into (15,70).
    while (fromComp != toComp)
    {
      Point p = fromComp.getLocation();
      x+=p.x;
      y+=p.y;
      fromComp = fromComp.getParent();
    }
    return new Point(x,y);
  }
  
  
  /**
   * Tooltip component shown in the popup layer of the root pane
   */
  private class BrowserToolTip extends javax.swing.JComponent
  {
    private JLabel _tipLabel;
    public BrowserToolTip()
    {
      super();
      _tipLabel = new JLabel("");
      setLayout(new BorderLayout());
      add(_tipLabel,BorderLayout.CENTER);
      setBackground(UIManager.getColor("ToolTip.background"));
      setForeground(UIManager.getColor("ToolTip.foreground"));
      setBorder(UIManager.getBorder("ToolTip.border"));
    }

    public void setTipText(String text)
    {
      // Pads the text with a space on each side, then sizes the component to the label's preferred
      // size plus 8 pixels in each dimension.
      _tipLabel.setText(" " + text + " ");
      Dimension d =  _tipLabel.getPreferredSize();
      setSize(d.width + 8,d.height + 8);  
    }

    protected void paintComponent(java.awt.Graphics graphics)
    {
      UIUtils.fillBackground(graphics,this);
    }
  }
  
  private class ToolTipTask implements Task
  {
    private Node _node;
    public ToolTipTask(Node node)
    {
      super();
      _node = node;
    }

    public void runTask(TaskEvent taskEvent)
    {
      _showToolTip(this);
    }

    public Node getToolTipNode()
    {
      return _node;
    }
  }
  
  ////////////////////////////////////////////////////////////////////////////  
  ////////////////////////////////////////////////////////////////////////////    
  private static final int TOOLTIP_DELAY = 500;
  private static final int CURSOR_SIZE = 18;
  private static final String EVENT_MOUSE_OVER = "mouseover";
  private static final String EVENT_MOUSE_OUT = "mouseout";
  private static final String EVENT_MOUSE_MOVE = "mousemove";
  private static final String ATTR_ALT = "alt";
  private static final String ATTR_TITLE = "title";
  
}
