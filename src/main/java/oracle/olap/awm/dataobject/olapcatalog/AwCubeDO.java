/*
 * Holds an analytic workspace cube's name, owner, display name and description. createAWCubeDO
 * builds an instance with defaults filled in and marks it as existing. Equality rests on name plus
 * owner.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import oracle.olap.awm.dataobject.DataObject;

/**
 * Class that holds metadata for a AW Data CUBE
 * <p>
 */
public class AwCubeDO extends DataObject {
    public AwCubeDO() {
    }
    
    /**
     * Uses the name as the first display name and sets an empty description. A cube created as
     * ("SALES", "S") therefore shows as SALES until setDisplayName is called.
     */
    public static AwCubeDO createAWCubeDO(
        String name, String owner) 
    {
        AwCubeDO acdo = new AwCubeDO();
        acdo.setName(name);
        acdo.setOwner(owner);
        acdo.setDisplayName(name);
        acdo.setDescription("");
        acdo.setExists(true);
        return acdo;
    }

    // ***************************************************************************
    // * public general methods
    // ***************************************************************************
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);
        sb.append("{AwCubeDO").append(": m_owner = ").append(m_owner)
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
        if (o instanceof AwCubeDO) {
            // Name and owner must both match. Because equals is called on this object's name and
            // m_owner, both must be non-null, which holds when the factory was given non-null
            // arguments.
            r = (getName().equals(((AwCubeDO)o).getName()) &&
                 m_owner.equals(((AwCubeDO)o).getOwner()));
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
     * Display name and description start empty, and the factory overwrites both.
     */
    private String  m_displayName = "";
    private String  m_description = "";
}
