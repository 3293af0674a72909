/*
 * Holds metadata for one attribute of a dimension: the dimension's owner and name, the attribute
 * name, its display name and its description. Instances come from a catalog query row through
 * fromResultSet and are marked as existing. Two instances are equal when attribute name, dimension
 * owner and dimension name all match, so the same attribute name under different dimensions stays
 * distinct.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.olap.awm.dataobject.DataObject;

/**
 * Class that holds metadata for an Attribute
 * <p>
 */
public class AttributeDO extends DataObject {
    public AttributeDO() {
    }

    /** 
     * Factory method for building a DO based on the ResultSet object 
     * passed in. 
     */
    public static AttributeDO fromResultSet(ResultSet rs) 
        throws SQLException
    {
        // Reads five named columns from the current row without moving the cursor. A SQL NULL in
        // any of them arrives as null from getString and replaces the empty-string default.
        AttributeDO ado = new AttributeDO();
        ado.setExists(true);
        ado.setDimensionOwner(rs.getString("DIMENSION_OWNER"));
        ado.setDimensionName(rs.getString("DIMENSION_NAME"));
        ado.setName(rs.getString("ATTRIBUTE_NAME"));
        ado.setDisplayName(rs.getString("ATTRIBUTE_DISPLAY_NAME"));
        ado.setDescription(rs.getString("ATTRIBUTE_DESCRIPTION"));
        return ado;
    }

    // ***************************************************************************
    // * public general methods
    // ***************************************************************************
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);
        // Prints the three identifying fields, then the display name and description, e.g.
        // {AttributeDO: m_dimensionOwner = S, m_dimensionName = D, m_name = A, m_displayName =
        // ..., m_description = ...}.
        sb.append("{AttributeDO").append(": m_dimensionOwner = ").append(m_dimensionOwner)
        .append(", m_dimensionName = ").append(m_dimensionName)
          .append(", m_name = ").append(getName())
            .append(", m_displayName = ").append(m_displayName)
              .append(", m_description = ").append(m_description)
                .append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        boolean r = false;

        if (o instanceof AttributeDO) {
            // Compares the name first, then dimension owner, then dimension name. The equals calls
            // are made on this object's values, so those must be non-null; a null in the other
            // object's values just yields false.
            r = (getName().equals(((AttributeDO)o).getName()) &&
                 m_dimensionOwner.equals(((AttributeDO)o).getDimensionOwner()) &&
                 m_dimensionName.equals(((AttributeDO)o).getDimensionName()));
        }
        return r;
    }

    // ***************************************************************************
    // * public DO field access and mutator methods
    // ***************************************************************************
    public void setDimensionOwner(String dimensionOwner)
    {
        m_dimensionOwner = dimensionOwner;
    }

    public String getDimensionOwner()
    {
        return m_dimensionOwner;
    }

    public void setDimensionName(String dimensionName)
    {
        m_dimensionName = dimensionName;
    }

    public String getDimensionName()
    {
        return m_dimensionName;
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
    private String  m_dimensionOwner = "";
    private String  m_dimensionName = "";
    private String  m_displayName = "";
    private String  m_description = "";
}
