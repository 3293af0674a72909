// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The value under a key of the current data object, or of a data object named in the context.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public class DataBoundValue implements BoundValue
{
  private final String _namespace;
  private final String _name;
  private final Object _select;

  public DataBoundValue(Object select)
  {
    this(null, null, select);
  }

  public DataBoundValue(String namespace, String name, Object select)
  {
    _namespace = namespace;
    _name = name;
    _select = select;
  }

  public Object getValue(RenderingContext context)
  {
    DataObject data = (_name == null) ? context.getCurrentDataObject()
                                      : context.getDataObject(_namespace, _name);
    return (data == null) ? null : data.selectValue(context, _select);
  }
}
