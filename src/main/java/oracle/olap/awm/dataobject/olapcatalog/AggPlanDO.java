/*
 * Holds the owner and name of an aggregation plan read from a catalog query row, plus a plural
 * name, display name and description that can be set. fromResultSet builds an instance that is
 * already marked as existing. Equality is decided by name and owner together.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.olap.awm.dataobject.DataObject;

public class AggPlanDO extends DataObject {
    public AggPlanDO() {
    }

    /**
     * Reads the OWNER and AGGREGATION_NAME columns from the row the cursor is on, so the caller
     * must position rs first; the cursor is not moved. JDBC getString returns null for a SQL NULL,
     * which replaces the empty-string default.
     */
    public static AggPlanDO fromResultSet(ResultSet rs) throws SQLException {
        AggPlanDO apdo = new AggPlanDO();
        apdo.setExists(true);
        apdo.setOwner(rs.getString("OWNER"));
        apdo.setName(rs.getString("AGGREGATION_NAME"));
        return apdo;
    }

    // ***************************************************************************
    // * public general methods
    // ***************************************************************************
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(128);
        sb.append("{DimensionDO").append(": m_owner = ").append(m_owner)
        .append(", m_name = ").append(getName())
        .append(", m_pluralName = ").append(m_pluralName)
          .append(", m_displayName = ").append(m_displayName)
          .append(", m_description = ").append(m_description)
          .append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean r = false;
        if (o instanceof AggPlanDO) {
            // Both name and owner must match. The name comparison calls equals on this object's
            // name, and the owner comparison calls it on m_owner, so each must be non-null here.
            r = (getName().equals(((AggPlanDO)o).getName()) &&
                 m_owner.equals(((AggPlanDO)o).getOwner()));
        }
        return r;
    }

    // ***************************************************************************
    // * public DO field access and mutator methods
    // ***************************************************************************
    public void setOwner(String owner)
    {
        m_owner = owner;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public void setPluralName(String pluralName)
    {
        m_pluralName = pluralName;
    }

    public String getPluralName()
    {
        return m_pluralName;
    }

    public void setDisplayName(String displayName)
    {
        m_displayName = displayName;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }

    // ***************************************************************************
    // * private fields
    // ***************************************************************************
    private String  m_owner = "";
    /**
     * Plural name, display name and description start empty and change only through their setters;
     * fromResultSet leaves all three empty.
     */
    private String  m_pluralName = "";
    private String  m_displayName = "";
    private String  m_description = "";
    private String  m_dimensionName = "";
    private String  m_aggreationOperator = "";
}
