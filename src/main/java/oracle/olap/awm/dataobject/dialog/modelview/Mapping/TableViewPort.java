/*
 * Models one column of a table view as a graph port, holding its name, data type, key flag and
 * owning node. Each setter changes state only when the new value differs, and then reports the
 * change through a PropertyChangeSupport that is created when the first listener registers; until
 * then firePropertyChange does nothing. The owning node links the port to its Table, from which
 * the qualified column name is built.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;

import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.graph.Node;
import oracle.bali.dbUI.graph.Port;

public class TableViewPort implements Port
{
  private boolean m_key;
  private String m_columnName;
  private Class m_columnDataType;
  private boolean m_isSourceable;
  private boolean m_isTargetable;
  private TableViewNode m_ownerNode;

  private PropertyChangeSupport m_support;

  public TableViewPort()
  {
    m_key = false;
    m_columnName = null;
    m_columnDataType = null;
    m_isSourceable = true;
    m_ownerNode = null;
  }

  /**
   * The parent may be a TableViewNode or null, but getQualifiedColumName needs a non-null
   * TableViewNode.
   */
  public TableViewPort(boolean key, String name, Class dataType, boolean targetable, TableViewNode parent)
  {
    m_key = key;
    m_columnName = name;
    m_columnDataType = dataType;
    m_isTargetable = targetable;
    m_ownerNode = parent;
    m_isSourceable = true;
  }

  public String toString()
  {
    return getDisplayName(null);
  }

  public boolean isTargetable()
  {
    // Returns false whatever setTargetable stored, so the stored flag only drives property events.
    return false;
  }

  public void setTargetable(boolean targetable)
  {
    if (m_isTargetable != targetable)
    {
      m_isTargetable = targetable;
      // This runs only on a change, so the negation of the new value is the old value;
      // setSourceable and setKey rely on the same rule.
      firePropertyChange("targetable",  new Boolean(!m_isTargetable), new Boolean(m_isTargetable));
    }
  }

  public boolean isSourceable()
  {
    return true;
  }

  public void setSourceable(boolean sourceable)
  {
    if (m_isSourceable != sourceable)
    {
      m_isSourceable = sourceable;
      firePropertyChange("sourceable", new Boolean(!m_isSourceable),new Boolean(m_isSourceable));
    }
  }

  /**
   * This routine return a flag indicating whether the port is a key of the node.
   */

  public boolean isKey()
  {
    return m_key;
  }

  public void setKey(boolean key)
  {
    if (m_key != key)
    {
      m_key = key;
      firePropertyChange( "key", new Boolean(!m_key), new Boolean(m_key)); 
    }
  }

  public String getDisplayName(Locale locale)
  {
    return m_columnName;
  }
  
  /**
   * Builds Owner.Table.Column: schema SALES, table ORDERS and column ID give SALES.ORDERS.ID. For
   * a public synonym schema, or an empty schema name, the prefix and its dot are left out, giving
   * ORDERS.ID.
   */
  public String getQualifiedColumName()
  {
    String columnName; 
    // retrieve the node
    Table t = ((TableViewNode)getParent()).getTable();
    // retrieve the schema
    Schema s = t.getSchema();
    
    // retrieve schema name or owner
    String schemaName = s.getName();
   
    // public synonyms does not use
    // schema prefix
    if (s instanceof AWMMappingSchema)
    {
      if (((AWMMappingSchema)s).isPublicSynonym())
        schemaName = "";
    }
    
    if (schemaName.length() > 0)
    schemaName +=".";
    
    // build full string Owner.Table.Column
    columnName = schemaName + t.getName() + "." + getDisplayName(null);

    return columnName;
  }

  public void setDisplayName(String name)
  {
    if (m_columnName != name)
    {
      String oldValue = m_columnName;
      m_columnName = name;

      firePropertyChange("displayName", oldValue, m_columnName);
    }
  }

  public Class getDataType()
  {
    return m_columnDataType;
  }

  public void setDataType(Class dataType)
  {
    if (m_columnDataType != dataType)
    {
      Class oldValue = m_columnDataType;
      m_columnDataType = dataType;
      firePropertyChange("dataType", oldValue, m_columnDataType);
    }
  }

  public Node getParent()
  {
    return m_ownerNode;
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // The support object is made on the first add; a remove before any add is ignored.
    if (m_support == null)
    {
      m_support = new PropertyChangeSupport(this);
    }
    m_support.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    if (m_support != null)
    {
      m_support.removePropertyChangeListener(l);
    }
  }

  protected void firePropertyChange(String propName, Object oldValue, Object newValue)
  {
    if (m_support != null)
    {
      m_support.firePropertyChange(propName, oldValue, newValue);
    }
  }

}
