// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A text node whose text is a bound value, or the current data object's value under a key.
package oracle.cabo.ui.data;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;

public class DataTextNode extends TextNode
{
  private final BoundValue _value;

  public DataTextNode(BoundValue value)
  {
    super(null);
    _value = value;
  }

  public DataTextNode(Object select)
  {
    this(new DataBoundValue(select));
  }

  public String getText(RenderingContext context)
  {
    Object value = (context == null) ? null : _value.getValue(context);
    return (value == null) ? null : value.toString();
  }
}
