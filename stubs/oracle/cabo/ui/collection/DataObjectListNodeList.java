// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Repeats a template node once for each data object of a list; each copy reads its bound values
// from its own data object.
package oracle.cabo.ui.collection;

import java.io.IOException;
import java.util.Iterator;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class DataObjectListNodeList implements UINodeList
{
  private UINode _template;
  private final Object _data;

  // The list is the bound value's; the template is the first child added to the owning node.
  public DataObjectListNodeList(BoundValue data)
  {
    this(null, data);
  }

  public DataObjectListNodeList(UINode template, BoundValue data)
  {
    _template = template;
    _data = data;
  }

  public DataObjectListNodeList(UINode template, DataObjectList data)
  {
    _template = template;
    _data = data;
  }

  public void addUINode(UINode node)
  {
    _template = node;
  }

  public int size(RenderingContext context)
  {
    DataObjectList list = _getList(context);
    return (list == null || _template == null) ? 0 : list.getLength();
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    return new Stamp(_template, _getList(context).getItem(index));
  }

  private DataObjectList _getList(RenderingContext context)
  {
    Object data = (_data instanceof BoundValue) ? ((BoundValue) _data).getValue(context) : _data;
    return (data instanceof DataObjectList) ? (DataObjectList) data : null;
  }

  // The template, answering with its data object as the current one.
  private static class Stamp implements UINode
  {
    private final UINode _node;
    private final DataObject _row;

    Stamp(UINode node, DataObject row)
    {
      _node = node;
      _row = row;
    }

    public String getNamespaceURI()
    {
      return _node.getNamespaceURI();
    }

    public String getLocalName()
    {
      return _node.getLocalName();
    }

    public String getID()
    {
      return _node.getID();
    }

    public Object getAttributeValue(RenderingContext context, AttributeKey key)
    {
      DataObject old = context.setCurrentDataObject(_row);
      try
      {
        return _node.getAttributeValue(context, key);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public Iterator getAttributeNames(RenderingContext context)
    {
      return _node.getAttributeNames(context);
    }

    public int getIndexedChildCount(RenderingContext context)
    {
      return _node.getIndexedChildCount(context);
    }

    public UINode getIndexedChild(RenderingContext context, int index)
    {
      return new Stamp(_node.getIndexedChild(context, index), _row);
    }

    public UINode getNamedChild(RenderingContext context, String name)
    {
      UINode child = _node.getNamedChild(context, name);
      return (child == null) ? null : new Stamp(child, _row);
    }

    public Iterator getChildNames(RenderingContext context)
    {
      return _node.getChildNames(context);
    }

    public Renderer getRenderer(RenderingContext context)
    {
      return _node.getRenderer(context);
    }

    public void render(RenderingContext context) throws IOException
    {
      render(context, this);
    }

    public void render(RenderingContext context, UINode dataNode) throws IOException
    {
      DataObject old = context.setCurrentDataObject(_row);
      try
      {
        _node.render(context, dataNode);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }
  }
}
