// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A data set over flat request parameters: under the name N, key k reads parameter "N:k",
// row i is the data set named "N:i" and the row count is parameter "N:length".
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public abstract class FlattenedDataSet implements DataSet
{
  public static final String SEPARATOR = ":";

  private final String _name;

  public FlattenedDataSet(String name)
  {
    _name = name;
  }

  protected abstract String getParameter(String name);

  protected abstract DataSet createChildren(String name);

  public Object selectValue(RenderingContext context, Object select)
  {
    return getParameter(_qualify(String.valueOf(select)));
  }

  public int getLength()
  {
    String length = getParameter(_qualify("length"));
    try
    {
      return (length == null) ? 0 : Integer.parseInt(length.trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  public DataObject getItem(int index)
  {
    return createChildren(_qualify(String.valueOf(index)));
  }

  private String _qualify(String key)
  {
    return (_name == null || _name.length() == 0) ? key : _name + SEPARATOR + key;
  }
}
