/*
 * Holds one level of a dimension, either copied from a catalog query row or filled in by setters
 * before creation. Its two static factories read named columns from the current ResultSet row and
 * set the exists flag; fromResultSetMore also reads the key position and column name. create sends
 * the level's naming fields to LevelBO.create. addLevelToTableMap then maps the level to its table
 * once per hierarchy in the vector given to setHierarchyVector. Two objects are equal when their
 * level name, dimension owner and dimension name match.
 */
package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.businessobject.olapcatalog.LevelBO;
import oracle.olap.awm.dataobject.DataObject;

public class LevelDO extends DataObject {

    /**
     * Only the name is set; every other field keeps its declared default, such as "" for strings,
     * 1 for the key position and null for the hierarchy vector.
     */
    public LevelDO(String levelName) {
        setName(levelName);
    }

    public LevelDO() {
    }

    /**
     * Reads whatever row the cursor is on now, so the caller must have moved it with next().
     * KEY_POSITION and COLUMN_NAME are not read, so they stay 1 and "".
     */
    public static LevelDO fromResultSet(ResultSet rs) throws SQLException {
        LevelDO dobj = new LevelDO();
        dobj.setExists(true);
        
        dobj.setDimensionOwner(rs.getString("DIMENSION_OWNER"));
        dobj.setDimensionName(rs.getString("DIMENSION_NAME"));
        dobj.setName(rs.getString("LEVEL_NAME"));
        dobj.setDisplayName(rs.getString("LEVEL_DISPLAY_NAME"));
        dobj.setDescription(rs.getString("LEVEL_DESCRIPTION"));
        dobj.setLevelTableOwner(rs.getString("LEVEL_TABLE_OWNER"));
        dobj.setLevelTableName(rs.getString("LEVEL_TABLE_NAME"));

        return dobj;
    }
	
	/**
	 * The query must also select KEY_POSITION and COLUMN_NAME, or the JDBC lookup by column label
	 * throws SQLException. getInt returns 0 for a SQL NULL, which replaces the default of 1.
	 */
	public static LevelDO fromResultSetMore(ResultSet rs) throws SQLException {
        LevelDO dobj = new LevelDO();
        dobj.setExists(true);
        
        dobj.setDimensionOwner(rs.getString("DIMENSION_OWNER"));
        dobj.setDimensionName(rs.getString("DIMENSION_NAME"));
        dobj.setName(rs.getString("LEVEL_NAME"));
        dobj.setDisplayName(rs.getString("LEVEL_DISPLAY_NAME"));
        dobj.setDescription(rs.getString("LEVEL_DESCRIPTION"));
        dobj.setLevelTableOwner(rs.getString("LEVEL_TABLE_OWNER"));
        dobj.setLevelTableName(rs.getString("LEVEL_TABLE_NAME"));
		dobj.setKeyPosition(rs.getInt("KEY_POSITION"));
		dobj.setColumnName(rs.getString("COLUMN_NAME"));
		
        return dobj;
    }
    
    /**
     * Only the identity, display and table fields are printed; the plural name, short description,
     * key position, column name and hierarchies are left out.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(128);
        sb.append("{LevelDO").
            append(": m_dimensionOwner = ").append(m_dimensionOwner).
            append(", m_dimensionName = ").append(m_dimensionName).
            append(", m_name = ").append(getName()).
            append(", m_displayName = ").append(m_displayName).
            append(", m_description = ").append(m_description).            
            append(", m_levelTableOwner = ").append(m_levelTableOwner).    
            append(", m_levelTableName = ").append(m_levelTableName).            
            append("}");
        return(sb.toString());
    }

	/**
	 * The calls run on this object's own fields, so its name, owner and dimension name must be
	 * non-null; getString stores null for a SQL NULL. For example, two "MONTH" levels of the same
	 * dimension are equal even when their display names differ.
	 */
	public boolean equals(Object object) {
        boolean isEqual = false;
        
        if (object instanceof LevelDO) {
            isEqual =   (getName().equals(((LevelDO)object).getName()) &&
						m_dimensionOwner.equals(((LevelDO)object).getDimensionOwner()) &&
						m_dimensionName.equals(((LevelDO)object).getDimensionName())
						);
        }

        return(isEqual);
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
	
	public void setDisplayName(String displayName) {
		m_displayName = displayName;
	}
	public String getDisplayName() {
		return(m_displayName);
	}
	
	public void setDescription(String description) {
		m_description = description;
	}
    public String getPluralName() {
        return(m_pluralName);
    }
	public void setPluralName(String pl) {
		m_pluralName = pl;
	}
	public String getDescription() {
		return(m_description);
	}
	
	public void setShortDescription(String shortDescription) {
		m_shortDescription = shortDescription;
	}
	public String getShortDescription() {
		return(m_shortDescription);
	}

	
	public void setLevelTableOwner(String levelTableOwner) {
		m_levelTableOwner = levelTableOwner;
	}
	public String fgetLevelTableOwner() {
		return(m_levelTableOwner);
	}
	
	public void setLevelTableName(String levelTableName) {
		m_levelTableName = levelTableName;
	}
	public String fgetLevelTableName() {
		return(m_levelTableName);
	}
	
    public void setKeyPosition(int keyPosition) {
        m_keyPosition = keyPosition;
    }

    public int fgetKeyPosition() {
        return(m_keyPosition);
    }

    public void setColumnName(String columnName) {
        m_columnName = columnName;
    }

    public String fgetColumnName() {
        return(m_columnName);
    }

	/**
	 * Returns null until setHierarchyVector is called.
	 */
	public Vector fgetHierarchyVector() {
		return(m_hierarchyVector);
	}
	public void setHierarchyVector(Vector v) {
		m_hierarchyVector = v;
	}
    /**
     * The table owner, table name and column name are not sent here; they are written per
     * hierarchy by addLevelToTableMap.
     */
    public void create(Connection conn) throws SQLException {
        LevelBO.create(conn,m_dimensionOwner, m_dimensionName,
                           getName(), getDisplayName(), getPluralName(),
                           getShortDescription(), getDescription());
    }

    /**
     * Needs a non-null vector whose elements are all HierarchyDO, or the cast throws
     * ClassCastException. An empty vector makes no calls. With two hierarchies, mapLevelToTable
     * runs twice with the same table and column but a different hierarchy name.
     */
    public void addLevelToTableMap(Connection conn) throws SQLException {
		HierarchyDO hdo;
		for(Iterator it = fgetHierarchyVector().iterator(); it.hasNext();) {
			hdo = (HierarchyDO)it.next();
			LevelBO.mapLevelToTable(conn,m_dimensionOwner, m_dimensionName,
                                    hdo.getName(), this.getName(),
                                    this.fgetLevelTableOwner(), this.fgetLevelTableName(),
                                    this.fgetColumnName());
		}
    }

    /**
     * The empty-string defaults let toString and equals run on an object built with a constructor.
     */
    private String m_dimensionOwner = "";
    private String m_dimensionName = "";
    private String m_displayName = "";
    private String m_description = "";
    private String m_shortDescription = "";
    private String m_pluralName = "";
    private String m_levelTableOwner = "";
    private String m_levelTableName = "";
    private String m_columnName = "";
    /**
     * Only fromResultSetMore or setKeyPosition changes this starting value of 1.
     */
    private int m_keyPosition = 1;
	private Vector m_hierarchyVector = null;
    
}
