/*
 * Turns a table name into a fixed list of column descriptors for a constraint builder. The
 * constructor splits the name into owner and table, reads each column's name and data type in
 * column order, and maps each type to a Java class with typeOf. Only columns that get a class are
 * kept. getDescriptorCount and getDescriptor serve that list by index; the property change support
 * only registers listeners, since nothing in this class fires through it.
 */
package oracle.sysman.vto.vtos;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.sysman.vdb.VdbIDLSession;

/**
 * The columns of one table ("OWNER.TABLE"), read from the database's dictionary, as the data
 * descriptors of a constraint builder; it is also the builder's constraint component factory.
 * Columns of object types (geometries ...) are left out: no constraint can be written on them.
 */
public class VtosTableColumnDataDescriptor extends ConstraintCompFactory
  implements DataDescriptorProvider
{
  private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
  private final Vector m_columns = new Vector();

  public VtosTableColumnDataDescriptor(VdbIDLSession session, String table)
  {
    // "SCOTT.EMP" gives owner SCOTT and name EMP; "EMP" has dot -1, so substring(0) keeps the
    // whole name and the owner is null. Both are matched as given, so their case must match the
    // dictionary.
    int dot = table.indexOf('.');
    String owner = (dot < 0) ? null : table.substring(0, dot);
    String name = table.substring(dot + 1);
    Connection c = session.getCORBASession().getConnection();
    // With no owner the query uses the current user and binds no owner parameter.
    String sql = "select column_name, data_type from all_tab_columns where "
      + (owner == null ? "owner = user" : "owner = ?") + " and table_name = ? order by column_id";
    try (PreparedStatement ps = c.prepareStatement(sql))
    {
      // Counts bind positions: the table name is the second parameter when an owner is bound, and
      // the first otherwise.
      int i = 1;
      if (owner != null)
        ps.setString(i++, owner);
      ps.setString(i, name);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
        {
          Class type = typeOf(rs.getString(2));
          if (type != null)
            m_columns.addElement(new ColumnDescriptor(rs.getString(1), type));
        }
      }
    }
    catch (SQLException e)
    {
      // A SQL failure becomes an unchecked IllegalStateException that keeps the SQLException as
      // its cause.
      throw new IllegalStateException(e.getMessage(), e);
    }
  }

  /** The Java type a column of the SQL type holds, or null for an object type. */
  static Class typeOf(String sqlType)
  {
    if (sqlType == null)
      return null;
    // VARCHAR2 and NCHAR contain CHAR and map to String, TIMESTAMP(6) maps to Date, and
    // BINARY_DOUBLE maps to Double; SDO_GEOMETRY, BLOB and RAW fall through to null and are left
    // out.
    String t = sqlType.toUpperCase();
    if (t.equals("NUMBER") || t.equals("FLOAT") || t.startsWith("BINARY_") || t.equals("INTEGER"))
      return Double.class;
    if (t.equals("DATE") || t.startsWith("TIMESTAMP"))
      return java.util.Date.class;
    if (t.indexOf("CHAR") >= 0 || t.equals("CLOB") || t.equals("LONG"))
      return String.class;
    return null;
  }

  public int getDescriptorCount()
  {
    return m_columns.size();
  }

  public DataDescriptor getDescriptor(int index)
  {
    // The index must lie between 0 and getDescriptorCount() - 1; outside that range
    // Vector.elementAt throws.
    return (DataDescriptor)m_columns.elementAt(index);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    m_support.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    m_support.removePropertyChangeListener(listener);
  }

  /**
   * An immutable name-and-class pair; toString returns the name, so lists that show it display the
   * column name.
   */
  private static class ColumnDescriptor extends DataDescriptor
  {
    private final String m_name;
    private final Class m_type;

    ColumnDescriptor(String name, Class type)
    {
      m_name = name;
      m_type = type;
    }

    public String getName()
    {
      return m_name;
    }

    public Class getDataType()
    {
      return m_type;
    }

    public String toString()
    {
      return m_name;
    }
  }
}
