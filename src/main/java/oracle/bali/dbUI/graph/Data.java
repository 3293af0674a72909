/*
 * Leaf grid row that wraps one Port. It caches the port's display name for a locale, and getData
 * returns that name until updateData runs again.
 */
package oracle.bali.dbUI.graph;

import java.util.Locale;

import oracle.bali.ewt.grid.hGrid.HDataObject;

class Data implements HDataObject
{
  public Data(Port port, Locale locale, int depth)
  {
    _depth = depth;
    _port = port;
    updateData(locale);
  }
  
  /**
   * After dispose the port is null, so updateData must not be called again.
   */
  public void dispose()
  {
    _port = null;
  }
  
  public void updateData(Locale locale)
  {
    _data = _port.getDisplayName(locale);
  }
  
  public Port getPort()
  {
    return _port;
  }

  public Object getData()
  {
    return _data;
  }
  
  public int getDepth()
  {
    return _depth;
  }
  
  public boolean isExpanded()
  {
    return false;
  } 

  public boolean hasChildren()
  {
    return false;
  }

  private int _depth;
  private Port _port;
  private String _data;
}
