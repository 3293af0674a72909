/*
 * Holds one level of a dimension hierarchy: owner, parent dimension name, level name, plural name,
 * display name and description. createAwLevelDO fills all of these except the plural name and
 * marks the level as existing. A level is identified by owner, dimension and name together, which
 * is both what toString prints and what equals compares.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import oracle.olap.awm.dataobject.DataObject;

/**
 * Class that holds metadata for a level of a dimension (hierarchy)
 * <p>
 */
public class AwLevelDO extends DataObject
{

    public AwLevelDO()
    {
    }

    /**
     * Takes arguments in the order dimension name, owner, level name, display name, unlike the
     * other factories here, which take name before owner. The description is set empty.
     */
    public static AwLevelDO createAwLevelDO(
        String dimensionName,
        String owner,
        String name,
        String displayName)
    {
        AwLevelDO aldo = new AwLevelDO();
        aldo.setName(name);
        aldo.setOwner(owner);
        aldo.setDimensionName(dimensionName);
        aldo.setDisplayName(displayName);
        aldo.setDescription("");
        aldo.setExists(true);
        return aldo;
    }

    // ***************************************************************************
    // * public general methods
    // ***************************************************************************

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);
        // Produces a dotted path: owner S, dimension TIME and level MONTH give {AwLevelDO
        // S.TIME.MONTH}.
        sb.append("{AwLevelDO ")
        .append(m_owner)
          .append(".")
            .append(getDimensionName())
              .append(".")
                .append(getName())
                  .append("}");
        return sb.toString();
    }

    @Override
    public boolean equals(
        Object o)
    {
        boolean r = false;

        if (o instanceof AwLevelDO) {
            AwLevelDO co = (AwLevelDO)o;
            // Matches only when name, owner and dimension name all agree, so a MONTH level in two
            // dimensions stays distinct. The equals calls use this object's values, which must be
            // non-null.
            r = (getName().equals(co.getName()) &&
                 m_owner.equals(co.getOwner()) &&
                 getDimensionName().equals(co.getDimensionName()));
        }
        return r;
    }

    // ***************************************************************************
    // * public DO field access and mutator methods
    // ***************************************************************************

    public void setOwner(
        String owner)
    {
        m_owner = owner;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public void setPluralName(
        String pluralName)
    {
        m_pluralName = pluralName;
    }

    public String getPluralName()
    {
        return m_pluralName;
    }

    public void setDisplayName(
        String displayName)
    {
        m_displayName = displayName;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public void setDescription(
        String description)
    {
        m_description = description;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDimensionName(
        String dimensionName)
    {
        m_dimensionName = dimensionName;
    }

    public String getDimensionName()
    {
        return m_dimensionName;
    }

    // ***************************************************************************
    // * private fields
    // ***************************************************************************
    private String m_owner = "";
    /**
     * The factory never sets the plural name, so it stays empty unless setPluralName is called.
     */
    private String m_pluralName = "";
    private String m_displayName = "";
    private String m_description = "";
    private String m_dimensionName = "";

}
