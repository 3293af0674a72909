/*
 * Replacement for the outside HTML viewer's class ice.pilots.html4.ThePilot (not served by any
 * registry): works on the HTML a Viewport shows, handing on to its JEditorPane. Of the page's DOM
 * events it sends "goto" when a link to an anchor of the page is followed, and "mouseover",
 * "mouseout" and "mousemove" for images and links, whose element carries their alt and title.
 */
package ice.pilots.html4;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

import ice.storm.Viewport;

public class ThePilot
{
  public ThePilot(Viewport viewport, JEditorPane pane)
  {
    _viewport = viewport;
    _pane = pane;
    MouseTracker tracker = new MouseTracker();
    _pane.addMouseListener(tracker);
    _pane.addMouseMotionListener(tracker);
  }

  /**
   * The size the page takes at the viewer's current width, stored into and returned as d.
   */
  public Dimension getDocumentDimension(Dimension d)
  {
    d.setSize(_pane.getPreferredSize());
    return d;
  }

  /**
   * The encoding pages are read in, or null for the one their server names.
   */
  public String getEncoding()
  {
    return _encoding;
  }

  public void setEncoding(String encoding)
  {
    _encoding = encoding;
  }

  public String getSelectedText()
  {
    return _pane.getSelectedText();
  }

  public Search getSearch()
  {
    return new Search(_pane);
  }

  /**
   * The shown page, or null when it is not HTML.
   */
  public DDocument getDDocument()
  {
    if (!(_pane.getDocument() instanceof HTMLDocument))
      return null;
    return new DDocument(_viewport, _pane);
  }

  /**
   * The listener stays registered for all pages shown later.
   */
  public void addPersistentDOMEventListener(String type, EventListener listener,
                                            boolean useCapture)
  {
    List list = (List)_listeners.get(type);
    if (list == null)
    {
      list = new ArrayList();
      _listeners.put(type, list);
    }
    list.add(listener);
  }

  /**
   * Sends "goto" for the anchor of the given name.
   */
  public void anchorFollowed(String name)
  {
    Element anchor = _newElement("a");
    anchor.setAttribute("name", name);
    _fire(new DOMEvent("goto", DOMEvent.GOTO, (EventTarget)anchor));
  }

  private void _fire(Event event)
  {
    List list = (List)_listeners.get(event.getType());
    if (list == null)
      return;
    Object[] listeners = list.toArray();
    for (int i = 0; i < listeners.length; i++)
      ((EventListener)listeners[i]).handleEvent(event);
  }

  private static Element _newElement(String name)
  {
    try
    {
      if (_dom == null)
        _dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      return _dom.createElement(name);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e.getMessage());
    }
  }

  /**
   * The element under the point of the pane: an image, or a link; null over other text.
   */
  private Element _elementAt(MouseEvent event)
  {
    Document doc = _pane.getDocument();
    if (!(doc instanceof HTMLDocument))
      return null;
    int pos = _pane.viewToModel2D(event.getPoint());
    if (pos < 0)
      return null;
    javax.swing.text.Element swingElement = ((HTMLDocument)doc).getCharacterElement(pos);
    if (swingElement == _overSwingElement)
      return _overElement;

    AttributeSet attributes = swingElement.getAttributes();
    Element element = null;
    if (attributes.getAttribute(StyleConstants.NameAttribute) == HTML.Tag.IMG)
    {
      element = _newElement("img");
      _copy(attributes, HTML.Attribute.ALT, element, "alt");
      _copy(attributes, HTML.Attribute.TITLE, element, "title");
    }
    else if (attributes.getAttribute(HTML.Tag.A) instanceof AttributeSet)
    {
      element = _newElement("a");
      _copy((AttributeSet)attributes.getAttribute(HTML.Tag.A), HTML.Attribute.TITLE, element,
            "title");
    }
    _overSwingElement = (element == null) ? null : swingElement;
    return element;
  }

  private static void _copy(AttributeSet from, Object key, Element to, String name)
  {
    Object value = from.getAttribute(key);
    if (value != null)
      to.setAttribute(name, value.toString());
  }

  private class MouseTracker extends MouseAdapter
  {
    public void mouseMoved(MouseEvent event)
    {
      Element element = _elementAt(event);
      if (element != _overElement)
      {
        if (_overElement != null)
          _fire(new DOMMouseEvent("mouseout", (EventTarget)_overElement, event.getX(),
                                  event.getY()));
        _overElement = element;
        if (element != null)
          _fire(new DOMMouseEvent("mouseover", (EventTarget)element, event.getX(),
                                  event.getY()));
      }
      if (_overElement != null)
        _fire(new DOMMouseEvent("mousemove", (EventTarget)_overElement, event.getX(),
                                event.getY()));
    }

    public void mouseExited(MouseEvent event)
    {
      if (_overElement != null)
        _fire(new DOMMouseEvent("mouseout", (EventTarget)_overElement, event.getX(),
                                event.getY()));
      _overElement = null;
      _overSwingElement = null;
    }
  }

  private Viewport                _viewport;
  private JEditorPane             _pane;
  private String                  _encoding;
  private HashMap                 _listeners = new HashMap();
  private Element                 _overElement;
  private javax.swing.text.Element _overSwingElement;

  private static org.w3c.dom.Document _dom;
}
