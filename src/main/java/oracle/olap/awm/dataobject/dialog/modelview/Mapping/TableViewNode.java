package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.Port;
import oracle.bali.ewt.model.ArrayOneDModel;

public class TableViewNode
extends TableViewPort
implements Node
{
  private ArrayOneDModel m_columnPorts;
  Table m_table;

  public TableViewNode(Table table)
  {
    m_table = table;
    m_columnPorts = new ArrayOneDModel(0);
    // A table node is neither a drag source nor a drop target.
    setSourceable(false);
    setTargetable(false);
  }

  public Table getTable()
  {
    return m_table;
  }

  public String getQualifiedTableName()
  {
    // For schema SALES and table ORDERS this gives "SALES.ORDERS".
    return m_table.getSchema().getName() + "." + m_table.getName();
  }

  public String getQualifiedColumnName()
  {
    return m_table.getSchema().getName() + "." + m_table.getName()
      + "." + getDisplayName(null);
  }

  public int getPortCount()
  {
    return m_columnPorts.getItemCount();
  }

  public Port getPort(int index)
  {
    return (TableViewPort)m_columnPorts.getData(index);
  }
  /** 
   * Adds a table port
   * @param port
   */
  public void addPort(TableViewPort port)
  {
    Object [] ob = {port};
    // Ports are appended at the end, and portCount fires with a null old value.
    int index = m_columnPorts.getItemCount();
    m_columnPorts.addItems(index, ob);
    firePropertyChange("portCount", null, port);
  }
  public void removePort(Port port)
  {
    for (int i = 0; i < m_columnPorts.getItemCount(); i++)
    {
      if (port.equals(m_columnPorts.getData(i)))
      {
        m_columnPorts.removeItems(i, 1);
        firePropertyChange("portCount", port, null);
      }
    }

  }

  public TableViewPort findPort(String column)
  {
    
    TableViewPort tvp = null;
    for (int i = 0; i < m_columnPorts.getItemCount(); i++)
    {
      // For each port an exact name match is checked before the quoted form.
      tvp = (TableViewPort)m_columnPorts.getData(i);
      
      if(tvp.getDisplayName(null).equals(column))
        return tvp;
        
      // A quoted column name also matches the port carrying the unquoted name;
      // the port then takes over the quoted name.

      if (column.startsWith("\"") == true && column.endsWith("\"") == true)
      {
        StringBuffer tempColumn = new StringBuffer(column);
        // For "\"Id\"" all double quotes are stripped, giving Id. On a match the port is renamed
        // to "\"Id\"" and fires displayName.
        String newColumn = tempColumn.toString().replaceAll("[\"]", "");
        if( tvp.getDisplayName(null).equals(newColumn) )
        {
          // make sure we retained the right name for this column
          tvp.setDisplayName(column);
          return tvp;
        }
      }
    }
    return null;
  }


   /**
    * This method returns the index of the port with the given column name
    * @param column
    * @return port index, or -1 if not found
    */

  public int findPortIndex(String column)
  {
    TableViewPort tvp = null;
    for (int i = 0; i < m_columnPorts.getItemCount(); i++)
    {
      tvp = (TableViewPort)m_columnPorts.getData(i);
      // Exact match only, unlike findPort; -1 when no port matches.
      if(tvp.getDisplayName(null).equals(column))
        return i;
    }
    return -1;
  }

  /**
   * Always false, whatever setSourceable was given.
   */
  public boolean isSourceable()
  {
    return false;
  }
}
