// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A UINode that keeps its attributes, indexed children and named children in memory.
package oracle.cabo.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.base.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.base.xhtml.FormRenderer;
import oracle.cabo.ui.laf.base.xhtml.FormattedTextRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.oracle.desktop.HGridRenderer;

public class BaseMutableUINode implements MutableUINode
{
  private static final Renderer _PLAIN_RENDERER = new XhtmlLafRenderer();

  // The plain HTML renderers of the kinds that are not a single element.
  private static final Map<String, Renderer> _PLAIN_RENDERERS = new HashMap<String, Renderer>();
  static
  {
    Renderer table = new HGridRenderer();
    _PLAIN_RENDERERS.put("table", table);
    _PLAIN_RENDERERS.put("hGrid", table);
    _PLAIN_RENDERERS.put("tree", table);
    _PLAIN_RENDERERS.put("column", new ColumnRenderer());
    _PLAIN_RENDERERS.put("form", new FormRenderer());
    _PLAIN_RENDERERS.put("formattedText", new FormattedTextRenderer());
  }

  private final String _namespace;
  private final String _localName;
  private final AttributeMap _attributes = new AttributeMap();
  private UINodeList _nodeList;
  private final List<UINode> _children = new ArrayList<UINode>();
  private final Map<String, UINode> _namedChildren = new LinkedHashMap<String, UINode>();

  public BaseMutableUINode(String namespaceURI, String localName)
  {
    this(namespaceURI, localName, null);
  }

  public BaseMutableUINode(String namespaceURI, String localName, String id)
  {
    _namespace = namespaceURI;
    _localName = localName;
    if (id != null)
      setID(id);
  }

  public String getNamespaceURI()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  public String getID()
  {
    Object id = getAttributeValue(null, UIConstants.ID_ATTR);
    return (id == null) ? null : id.toString();
  }

  public void setID(String id)
  {
    setAttributeValue(UIConstants.ID_ATTR, id);
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    if (value == null)
      _attributes.remove(key);
    else
      _attributes.put(key, value);
  }

  public Object getAttributeValue(AttributeKey key)
  {
    return getAttributeValue(null, key);
  }

  // A bound value answers through the context; without a context the bound value itself is given.
  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Object value = _attributes.get(key);
    if (context != null && value instanceof BoundValue)
      return ((BoundValue) value).getValue(context);
    return value;
  }

  public Iterator getAttributeNames(RenderingContext context)
  {
    return new ArrayList<AttributeKey>(_attributes.keySet()).iterator();
  }

  protected AttributeMap getAttributeMap()
  {
    return _attributes;
  }

  // From now on the node's indexed children are the list's, and added children go to the list.
  public void setIndexedNodeList(UINodeList list)
  {
    _nodeList = list;
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    return (_nodeList != null && context != null) ? _nodeList.size(context) : _children.size();
  }

  public int getIndexedChildCount()
  {
    return _children.size();
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    return (_nodeList != null && context != null) ? _nodeList.getUINode(context, index)
                                                  : _children.get(index);
  }

  public UINode getIndexedChild(int index)
  {
    return _children.get(index);
  }

  public void addIndexedChild(UINode child)
  {
    if (_nodeList != null)
      _nodeList.addUINode(child);
    else
      _children.add(child);
  }

  public void addIndexedChild(int index, UINode child)
  {
    _children.add(index, child);
  }

  public UINode removeIndexedChild(int index)
  {
    return _children.remove(index);
  }

  public UINode getNamedChild(RenderingContext context, String name)
  {
    return _namedChildren.get(name);
  }

  public UINode getNamedChild(String name)
  {
    return _namedChildren.get(name);
  }

  public void setNamedChild(String name, UINode child)
  {
    if (child == null)
      _namedChildren.remove(name);
    else
      _namedChildren.put(name, child);
  }

  public Iterator getChildNames(RenderingContext context)
  {
    return new ArrayList<String>(_namedChildren.keySet()).iterator();
  }

  // The renderer registered for this node's namespace and local name, else plain HTML.
  public Renderer getRenderer(RenderingContext context)
  {
    return getRenderer(context, this);
  }

  protected Renderer getRenderer(RenderingContext context, UINode dataNode)
  {
    Renderer renderer = null;
    RendererManager manager = (context == null) ? null : context.getRendererManager();
    if (manager != null)
      renderer = manager.getRenderer(getNamespaceURI(), getLocalName());
    if (renderer == null)
      renderer = _PLAIN_RENDERERS.get(_localName);
    return (renderer == null) ? _PLAIN_RENDERER : renderer;
  }

  public void render(RenderingContext context) throws IOException
  {
    render(context, this);
  }

  public void render(RenderingContext context, UINode dataNode) throws IOException
  {
    Renderer renderer = getRenderer(context);
    if (renderer != null)
      renderer.render(context, dataNode);
  }

  public String toString()
  {
    return getClass().getName() + "[" + _localName + ", " + _attributes + "]";
  }
}
