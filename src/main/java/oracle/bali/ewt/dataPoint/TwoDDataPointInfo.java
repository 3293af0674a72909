/*
 * Names one cell of a two-dimensional model by column and row, and reads that cell's data from the
 * model on each getData call rather than when built.
 */
package oracle.bali.ewt.dataPoint;

import oracle.bali.ewt.model.TwoDModel;

/**
 * The data point info of a cell of a two-dimensional model.
 */
public class TwoDDataPointInfo implements DataPointInfo
{
  public TwoDDataPointInfo(TwoDModel model, int column, int row)
  {
    _model = model;
    _column = column;
    _row = row;
  }

  public Object getData()
  {
    // A null model gives null data.
    return (_model == null) ? null : _model.getData(_column, _row);
  }

  public int getColumn()
  {
    return _column;
  }

  public int getRow()
  {
    return _row;
  }

  private final TwoDModel _model;
  private final int _column;
  private final int _row;
}
