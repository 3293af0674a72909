/*
 * Holds an analytic workspace dimension's name and owner, together with the owner and name of the
 * source dimension it is built from. It also holds a plural name, display name and description.
 * createAWDimensionDO fills every field except the plural name and marks the instance as existing.
 * Equality uses name and owner only, so two instances with different source dimensions still
 * compare equal.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import oracle.olap.awm.dataobject.DataObject;

/**
 * Class that holds metadata for a AW Dimension 
 * <p>
 */
public class AwDimensionDO extends DataObject {
    public AwDimensionDO() {
    }
    
    /**
     * Seeds the display name from the name and sets an empty description. For example, ("PRODUCT",
     * "S", "SRC", "PROD_DIM") gives display name PRODUCT and source SRC.PROD_DIM, with the plural
     * name left at its empty default.
     */
    public static AwDimensionDO createAWDimensionDO(
        String name, String owner,
        String sourceDimensionOwner, String sourceDimensionName) 
    {
        AwDimensionDO addo = new AwDimensionDO();
        addo.setName(name);
        addo.setOwner(owner);
        addo.setDisplayName(name);
        addo.setDescription("");
        addo.setExists(true);
        addo.setSourceDimensionOwner(sourceDimensionOwner);
        addo.setSourceDimensionName(sourceDimensionName);
        return addo;
    }
    
    // ***************************************************************************
    // * public general methods
    // ***************************************************************************
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(128);
        // The output omits the two source-dimension fields, so read them through their getters
        // when inspecting an instance.
        sb.append("{DimensionDO").append(": m_owner = ").append(m_owner)
        .append(", m_name = ").append(getName())
        .append(", m_pluralName = ").append(m_pluralName)
        .append(", m_displayName = ").append(m_displayName)
        .append(", m_description = ").append(m_description)
        .append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o)
    {
        boolean r = false;
        if (o instanceof AwDimensionDO) {
            // Source dimension owner and name play no part here. This object's name and m_owner
            // must be non-null, since equals is called on them.
            r = (getName().equals(((AwDimensionDO)o).getName()) &&
                 m_owner.equals(((AwDimensionDO)o).getOwner()));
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
    // * public DO field access and mutator methods
    // ***************************************************************************
    public void setSourceDimensionOwner(String sourceDimensionOwner)
    {
        // Source owner and name are plain settable values; nothing here checks that they name an
        // existing dimension.
        m_sourceDimensionOwner = sourceDimensionOwner;
    }

    public String getSourceDimensionOwner()
    {
        return m_sourceDimensionOwner;
    }
    
    public void setSourceDimensionName(String sourceDimensionName)
    {
        m_sourceDimensionName = sourceDimensionName;
    }

    public String getSourceDimensionName()
    {
        return m_sourceDimensionName;
    }

    
    
    // ***************************************************************************
    // * private fields
    // ***************************************************************************
    private String  m_owner = "";
    /**
     * The plural name has no factory argument and stays empty unless setPluralName is called.
     */
    private String  m_pluralName = "";
    private String  m_displayName = "";
    private String  m_description = "";
    private String  m_sourceDimensionOwner = "";
    private String  m_sourceDimensionName = "";
}
