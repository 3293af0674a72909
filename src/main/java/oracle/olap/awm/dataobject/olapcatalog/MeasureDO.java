/*
 * Holds one measure of a cube, copied from a catalog query row or filled in for creation. Each of
 * the three factories reads the same five identity and description columns from the current row.
 * fromResultSetWithAggOp also reads a dimension and its aggregation operator, and
 * fromResultSetWithMap also reads the fact table and column that hold the measure. create sends
 * only the naming and description fields to MeasureBO.create. Equality compares the measure name,
 * cube owner and cube name.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.olap.awm.businessobject.olapcatalog.MeasureBO;
import oracle.olap.awm.dataobject.DataObject;

public class MeasureDO extends DataObject {

    /**
     * The argument is stored with setName, the same slot fromResultSet fills from MEASURE_NAME;
     * the cube owner and cube name stay "".
     */
    public MeasureDO(String cubeName) {
        setName(cubeName);
    }

    public MeasureDO() {
    }

    /**
     * Reads the row under the cursor. The dimension, aggregation and fact-table fields keep their
     * "" defaults.
     */
    public static MeasureDO fromResultSet(ResultSet rs) throws SQLException {
        MeasureDO dobj = new MeasureDO();
        dobj.setExists(true);
        
        dobj.setCubeOwner(rs.getString("CUBE_OWNER"));
        dobj.setCubeName(rs.getString("CUBE_NAME"));
        dobj.setName(rs.getString("MEASURE_NAME"));
        dobj.setDisplayName(rs.getString("MEASURE_DISPLAY_NAME"));
        dobj.setDescription(rs.getString("MEASURE_DESCRIPTION"));
        
        return dobj;
    }
	
	/**
	 * Each row gives one object. If a query returns a measure once per dimension, the objects
	 * differ only in dimension and operator, yet they are all equal under equals, because the
	 * dimension is not compared.
	 */
	public static MeasureDO fromResultSetWithAggOp(ResultSet rs) throws SQLException {
        MeasureDO dobj = new MeasureDO();
        dobj.setExists(true);
        
        dobj.setCubeOwner(rs.getString("CUBE_OWNER"));
        dobj.setCubeName(rs.getString("CUBE_NAME"));
        dobj.setName(rs.getString("MEASURE_NAME"));
        dobj.setDisplayName(rs.getString("MEASURE_DISPLAY_NAME"));
        dobj.setDescription(rs.getString("MEASURE_DESCRIPTION"));
	dobj.setDimensionOwner(rs.getString("DIMENSION_OWNER"));
        dobj.setDimensionName(rs.getString("DIMENSION_NAME"));
	dobj.setAggregationOperator(rs.getString("AGGREGATION_OPERATOR"));    	
        
        return dobj;
    }
	
	/**
	 * For queries that join the measure to its fact table. The dimension and aggregation fields
	 * stay "".
	 */
	public static MeasureDO fromResultSetWithMap(ResultSet rs) throws SQLException {
        MeasureDO dobj = new MeasureDO();
        dobj.setExists(true);
        
        dobj.setCubeOwner(rs.getString("CUBE_OWNER"));
        dobj.setCubeName(rs.getString("CUBE_NAME"));
        dobj.setName(rs.getString("MEASURE_NAME"));
        dobj.setDisplayName(rs.getString("MEASURE_DISPLAY_NAME"));
        dobj.setDescription(rs.getString("MEASURE_DESCRIPTION"));
    	
        dobj.setFactTableOwner(rs.getString("FACT_TABLE_OWNER"));
        dobj.setFactTableName(rs.getString("FACT_TABLE_NAME"));
        dobj.setFactTableColumnName(rs.getString("FACT_TABLE_COLUMN_NAME"));    	
        
        return dobj;
    }
	
    /**
     * Only the cube, name, display name and description are printed; the dimension, aggregation,
     * short description and fact-table fields are omitted.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(128);
        sb.append("{MeasureDO").
            append(": m_cubeOwner = ").append(m_cubeOwner).
            append(", m_cubeName = ").append(m_cubeName).
            append(", m_name = ").append(getName()).
            append(", m_displayName = ").append(m_displayName).
            append(", m_description = ").append(m_description).
            append("}");
        return(sb.toString());
    }

	/**
	 * This object's name, cube owner and cube name must be non-null. Two measures named "SALES" in
	 * the same cube are equal even if they come from different fact tables.
	 */
	public boolean equals(Object object) {
        boolean isEqual = false;
        
        if (object instanceof MeasureDO) {
            isEqual =   (getName().equals(((MeasureDO)object).getName()) &&
						m_cubeOwner.equals(((MeasureDO)object).getCubeOwner()) &&
						m_cubeName.equals(((MeasureDO)object).getCubeName())
						);
        }

        return(isEqual);
    }

    public void setCubeOwner(String cubeOwner) {
        m_cubeOwner = cubeOwner;
    }
    public String getCubeOwner() {
        return(m_cubeOwner);
    }
    public void setCubeName(String cubeName) {
        m_cubeName = cubeName;
    }
    public String getCubeName() {
        return(m_cubeName);
    }

	public void setDisplayName(String displayName) {
		m_displayName = displayName;
	}
	public String getDisplayName() {
		return(m_displayName);
	}
	
	public void setDescription(String description) {
		m_description = description;
	}
	public String getDescription() {
		return(m_description);
	}
	
	public void setDimensionOwner(String dimensionOwner) {
        m_dimensionOwner = dimensionOwner;
    }
    public String getDimensionOwner() {
        return(m_dimensionOwner);
    }
    public void setDimensionName(String dimensionName) {
        m_dimensionName = dimensionName;
    }
    	public String getDimensionName() {
        	return(m_dimensionName);
    	}
	
	public void setAggregationOperator(String aggregationOperator) {
        m_aggregationOperator = aggregationOperator;
    }
    	public String getAggregationOperator() {
        	return(m_aggregationOperator);
    	}
	
	public void setShortDescription(String shortDescription) {
		m_shortDescription = shortDescription;
	}
	public String getShortDescription() {
		return(m_shortDescription);
	}
	
        public void setFactTableName(String factTableName) {
			m_factTableName = factTableName;
	}
	public String getFactTableName() {
                return(m_factTableName);
        }
	
        public void setFactTableOwner(String factTableOwner) {
			m_factTableOwner = factTableOwner;
	}
	public String getFactTableOwner() {
                return(m_factTableOwner);
        }
	
	public void setFactTableColumnName(String factTableColumnName) {
			m_factTableColumnName = factTableColumnName;
	}
	public String getFactTableColumnName() {
                return(m_factTableColumnName);
    }
	
    /**
     * The dimension, aggregation operator and fact-table fields are not passed, so they have no
     * effect on creation.
     */
    public void create(Connection conn) throws SQLException {
        MeasureBO.create(conn, getCubeOwner(), getCubeName(), getName(),
                               getDisplayName(), getShortDescription(),
                               getDescription());
    }

    /**
     * Empty-string defaults keep equals and toString working for objects built with the
     * constructors.
     */
    private String m_cubeOwner = "";
    private String m_cubeName = "";
    private String m_displayName = "";
    private String m_description = "";
    /**
     * No factory sets this; only setShortDescription does, and create passes it on.
     */
    private String m_shortDescription = "";
    private String m_dimensionOwner = "";
    private String m_dimensionName = "";
    private String m_aggregationOperator = "";
	private String m_factTableOwner = "";
	private String m_factTableName = "";
	private String m_factTableColumnName = "";
    
}
