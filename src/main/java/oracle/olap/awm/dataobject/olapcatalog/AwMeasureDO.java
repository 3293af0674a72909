/*
 * Holds an analytic workspace measure: name, owner, source measure name, aggregation operator,
 * dimension name and whether it can be aggregated, plus display name and description.
 * createAWMeasureDO fills every field and marks the instance as existing. The name is stored in
 * this class by overriding setName and getName, and equality rests on name and owner.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import oracle.olap.awm.dataobject.DataObject;

/**
 * Class that holds metadata for a AW Meaure 
 * <p>
 */
public class AwMeasureDO extends DataObject {
    public AwMeasureDO() {
    }    
    
    /**
     * Copies the name into the display name and sets an empty description. canAggregate is passed
     * through, so a call with false overrides the field's default of true.
     */
    public static AwMeasureDO createAWMeasureDO(
        String name, String owner, String sourceMeasureName,
        String aggregationOperator, String dimensionName, boolean canAggregate) 
    {
        AwMeasureDO amdo = new AwMeasureDO();
        amdo.setName(name);
        amdo.setOwner(owner);
        amdo.setDisplayName(name);
        amdo.setDescription("");
        amdo.setSourceMeasureName(sourceMeasureName);
        amdo.setAggregationOperator(aggregationOperator);
        amdo.setDimensionName(dimensionName);
        amdo.setCanAggregate(canAggregate);
        amdo.setExists(true);
        return amdo;
    }

    // ***************************************************************************
    // * public general methods
    // ***************************************************************************
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);
        // Since getName returns m_measName, the m_measName and m_name entries print the same
        // value.
        sb.append("{MeasureDO").append(": m_Owner = ").append(m_measOwner)
        .append(", m_measName = ").append(m_measName)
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
        if (o instanceof AwMeasureDO) {
            // Compares name and owner, both held in fields of this class. This object's values
            // must be non-null, because equals is called on them.
            r = (getName().equals(((AwMeasureDO)o).getName()) &&
                 m_measOwner.equals(((AwMeasureDO)o).getOwner()));
        }
        return r;
    }

    // ***************************************************************************
    // * public DO field access and mutator methods
    // ***************************************************************************
    public void setOwner(String owner)
    {
        m_measOwner = owner;
    }

    public String getOwner()
    {
        return m_measOwner;
    }

    /**
     * Overrides the inherited accessor so the name lives in m_measName. Any DataObject code that
     * calls setName or getName on this instance reaches this field.
     */
    @Override
    public void setName(String name) 
    {
        m_measName = name;
    }

    @Override
    public String getName() 
    {
        return m_measName;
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
    
    public void setSourceMeasureName(String sourceMeasureName)
    {
        m_sourceMeasureName = sourceMeasureName;
    }

    public String getSourceMeasureName()
    {
        return m_sourceMeasureName;
    }
    
    /**
     * Stores the operator as given; nothing here checks it against a set of allowed values.
     */
    public void setAggregationOperator(String aggregationOperator)
    {
         m_aggregationOperator = aggregationOperator;
    }

    public String getAggregationOperator()
    {
          return m_aggregationOperator;
    }

    public void setDimensionName(String dimensionName)
    {
        m_dimensionName = dimensionName;
    }

    public String getDimensionName()
    {
        return m_dimensionName;
    }    
    
    /**
     * This flag is only stored; toString and equals in this class do not use it.
     */
    public void setCanAggregate(boolean canAggregate)
    {
         m_canAggregate = canAggregate;
    }

    public boolean getCanAggregate()
    {
          return m_canAggregate;
    }
    
    // ***************************************************************************
    // * private fields
    // ***************************************************************************
    private String  m_measOwner = "";
    private String  m_measName = "";
    private String  m_displayName = "";
    private String  m_description = "";
    private String  m_sourceMeasureName = "";
    private String  m_aggregationOperator = "";
    private String  m_dimensionName = "";
    /**
     * Defaults to true for instances made with the no-argument constructor; the factory always
     * sets it from its argument.
     */
    private boolean m_canAggregate = true;
}
