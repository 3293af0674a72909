package oracle.sysman.vtx;

import oracle.ewt.dataSource.AbstractOneDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;

/**
 * Create a new data source from multiple 1D data sources.
 */
public class VtxComposite1DDataSource extends AbstractOneDDataSource 
									  implements OneDDataSourceListener
{
  /**
   * The 1D data sources
   */
  private OneDDataSource[] _dataSources = null;
  
  /**
   * Rows are the sources' rows joined in array order, and a null array becomes empty. Listeners
   * are added only to non-null entries.
   */
  public VtxComposite1DDataSource(OneDDataSource[] ds) 
  {
    _dataSources = ds;
    if (_dataSources == null) _dataSources = new OneDDataSource[0];
    // add ourselves to all the data sources
    for (int i = 0; i < _dataSources.length; i++) 
	{
		if (_dataSources[i] != null)
			_dataSources[i].addDataSourceListener(this);
    }
  }
  
  /**
   * Translate and pass on a data source event.
   */
  private void _handleEvent(OneDDataSourceEvent event) 
  {
    // find start index
    int startIndex = 0;
    // startIndex sums the item counts of the sources before the sender. Example: with counts 3 and
    // 5, an event at index 2 of the second source is re-fired at 3 + 2 = 5.
    int dsi = 0;
    
    for (; (dsi < _dataSources.length); dsi++) 
	{
		if (event.getOneDDataSource() == _dataSources[dsi]) break;
		if (_dataSources[dsi] != null) startIndex += _dataSources[dsi].getItemCount();
    }
    // Events from a source not in the array are dropped.
    if (dsi >= _dataSources.length) return;
    
    fireDataSourceEvent(event.getID(), startIndex+event.getStartIndex(),
						event.getItemCount());
  }
  
  /**
   * Gets the data at a given row index.
   * 
   * @param rowIndex
   *          The row index into the data source.
   * @return The data at the given index.
   */
  public Object getData(int rowIndex) 
  {
    int i = 0;
    // Each source's count is subtracted until the index falls inside one. Example: with counts 3
    // and 5, row 4 maps to row 1 of the second source. A row at or past the total leaves i equal
    // to the length and throws ArrayIndexOutOfBoundsException.
    for (; i < _dataSources.length; i++) 
	{
		if (_dataSources[i] == null) continue;
		if (rowIndex < _dataSources[i].getItemCount()) break;
		rowIndex -= _dataSources[i].getItemCount();
    }
    return _dataSources[i].getData(rowIndex);
  }
  
  /**
   * Gets the number of rows in this data source.
   * 
   * @return The number of rows in this data source.
   */
  public int getItemCount() 
  {
    int ic = 0;
    for (int i = 0; i < _dataSources.length; i++) 
	{
      if (_dataSources[i] != null) ic += _dataSources[i].getItemCount();
    }
    return ic;
  }
  
  /**
   * This method is called when items of a 1D data source are invalidated.
   */
  public void invalidateItems(OneDDataSourceEvent event) 
  {
    _handleEvent(event);
  }
  
  /**
   * This method is called when items are added to a 1D data source.
   */
  public void itemsAdded(OneDDataSourceEvent event) 
  {
    _handleEvent(event);
  }
  
  /**
   * This method is called when items are removed from a 1D data source.
   */
  public void itemsRemoved(OneDDataSourceEvent event) 
  {
    _handleEvent(event);
  }
	  
  /**
   * Set a value at a row in the model.
   * 
   * @param rowIndex
   *          The row index into the model.
   * @param data
   *          The new value.
   */
  public void setData(int rowIndex, Object data) 
  {
    int i = 0;
    // Uses the same row mapping as getData.
    for (; i < _dataSources.length; i++) 
	{
		if (_dataSources[i] == null) continue;
		if (rowIndex < _dataSources[i].getItemCount()) break;
		rowIndex -= _dataSources[i].getItemCount();
    }
    _dataSources[i].setData(rowIndex, data);
  }
}
