/*
 * Adds one data object, which can be replaced later, to the layer, depth, slice and extent that
 * the abstract header cell keeps.
 */
package oracle.bali.ewt.pivot;

/**
 * A pivot header cell holding its data.
 */
public class PivotHeaderCell extends AbstractPivotHeaderCell
{
  public PivotHeaderCell(int layer, int depth, int slice, int extent,
                         Object data)
  {
    super(layer, depth, slice, extent);
    _data = data;
  }

  public Object getData()
  {
    return _data;
  }

  public void setData(Object data)
  {
    _data = data;
  }

  private Object _data;
}
