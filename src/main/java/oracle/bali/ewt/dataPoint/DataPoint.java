package oracle.bali.ewt.dataPoint;

import oracle.bali.ewt.painter.PaintContext;

/**
 * A point of data on screen: the context it is painted with and the info
 * about the data it shows.
 */
public class DataPoint
{
  /**
   * Both parts are kept as given and may be null.
   */
  public DataPoint(PaintContext context, DataPointInfo info)
  {
    _context = context;
    _info = info;
  }

  public PaintContext getPaintContext()
  {
    return _context;
  }

  public DataPointInfo getDataPointInfo()
  {
    return _info;
  }

  private final PaintContext _context;
  private final DataPointInfo _info;
}
