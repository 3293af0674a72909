package oracle.olap.awm.dataobject.olapcatalog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import oracle.olap.awm.businessobject.SchemaBO;
import oracle.olap.awm.businessobject.olapcatalog.CubeBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.Logger;

/**
 * Class that holds metadata for a OLAP CUBE
 * <p>
 */
public class CubeDO extends DataObject {
    public CubeDO() {
    }

    /** 
	 * Used to create a new CubeDO for this session.
	 * The DO can then be populated.
     */
    public static CubeDO createCubeDO(
        String name, String owner)
    {
        CubeDO cdo = new CubeDO();
        cdo.setName(name);
        cdo.setOwner(owner);
        // The display name starts as the cube name and the description is empty. The fact table
        // fields stay empty until they are set.
        cdo.setDisplayName(name);
        cdo.setDescription("");
        cdo.setExists(true);
        return cdo;
    }

    /** 
     * Factory method for building a DO based on the ResultSet object 
     * passed in. 
     * We dont read the details here... 
     */
    public static CubeDO fromResultSet(ResultSet rs) 
        throws SQLException
    {
        // Only header columns are read here, and rs must be positioned on a row. Fact table owner
        // and name stay empty until fromResultSetDetails is called on the same object.
        CubeDO cdo = new CubeDO();
        cdo.setExists(true);
        cdo.setOwner(rs.getString("CUBE_OWNER"));
        cdo.setName(rs.getString("CUBE_NAME"));
        cdo.setDisplayName(rs.getString("CUBE_DISPLAY_NAME"));
        cdo.setDescription(rs.getString("CUBE_DESCRIPTION"));
        rs.getString("CUBE_INVALID");
        return cdo;
    }

    /**
     * Reads the details for a CubeDO based on a resultset.
     */
    public static void fromResultSetDetails(CubeDO cdo, ResultSet rs) 
        throws SQLException
    {
        // Adds the fact table owner and name to a cube that already exists in memory; all other
        // fields are left as they were. The owner column is read twice, once for the log line.
        Logger.logDebug("CubeDO.fromResultSetDetails", rs.getString("FACT_TABLE_OWNER"));
        cdo.setFactTableOwner(rs.getString("FACT_TABLE_OWNER"));
        cdo.setFactTableName(rs.getString("FACT_TABLE_NAME"));
    }


    // ***************************************************************************
    // * public general methods
    // ***************************************************************************
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);
        sb.append("{CubeDO").append(": m_owner = ").append(m_owner)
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
        if (o instanceof CubeDO) {
            r = (getName().equals(((CubeDO)o).getName()) &&
                 m_owner.equals(((CubeDO)o).getOwner()));
        }
         return r;
    }
    /**
     * @return owner.name
     */
    public String fullName() {
        // Joins owner and name with a dot. For example, owner SH and cube SALES give "SH.SALES",
        // and an empty owner gives ".SALES".
        return this.m_owner + "." + this.getName();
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
    
    public void setShortDescription(String shortDescription)
    {
         m_shortDescription = shortDescription;
    }

    public String getShortDescription()
    {
        return m_shortDescription;
    }
    
    public void setFactTableName(String factTableName)
    {
         m_factTableName = factTableName;
    }

    public String getFactTableName()
    {
          return m_factTableName;
    }

    public void setFactTableOwner(String factTableOwner) 
    {
        m_factTableOwner = factTableOwner;
    }

    public String getFactTableOwner() 
    {
        return m_factTableOwner;
    }
    
    /**
     * Used to set if the cube dimensionality is valid.
     * @param valid
     */
    public void setValid(boolean valid) {
    	m_valid = valid;
    }
    
    public void addMeasureDO(MeasureDO mdo)
    {
        // Measures are created and mapped in insertion order, and a measure added twice is
        // processed twice.
        m_measureDOVector.addElement(mdo);
    }

    public void removeMeasureDO(MeasureDO mdo)
    {
    }
    
    /**
     * Mutator
     * @param ddo to add...
     */
    public void addDimensionDO(DimensionDO ddo) {
        // Vector keeps insertion order and does not reject duplicates, so a dimension added twice
        // makes create call addDimensionToCube twice for it.
        m_dimensionDOVector.addElement(ddo);
    }
    
    /**
     * Mutator; currently does nothing.
     * @param ddo to remove...
     */
    public void removeDimensionDO(DimensionDO ddo) {
    }

    // ***************************************************************************
    // * database methods
    // ***************************************************************************

    /**
     * Create cube and all dependencies (measures, dimensions, facts) from CubeDO.
     * @param conn
     */
    @Override
    public void create(Connection conn) throws SQLException {
        // create Cube
        CubeBO.create(conn, this.getOwner(), this.getName(), this.getDisplayName(), this.getShortDescription(), this.getDescription());
        
        // create Cube dimensions
        for (DimensionDO ddo : (Vector<DimensionDO>) m_dimensionDOVector) {
            // Dimensions are attached in the order they were added, after the cube itself is
            // created, since each call names the cube by owner and name. Nothing is committed
            // until every step has run; if any call throws SQLException, the commit at the end is
            // never reached.
            CubeBO.addDimensionToCube(
                conn, 
                this.getOwner(), this.getName(), 
                ddo.getOwner(), ddo.getName());
        }
        
        // create Cube measures
        for (MeasureDO mdo : (Vector<MeasureDO>) m_measureDOVector) {
            // Each measure creates itself through its own create method on the same connection.
            mdo.create(conn);
        }
        
        //Set Level key for Tables. 
        //Parameters: CubeOwner, CubeName, TableOwner, TableName, KeyName, Columns[Ordered], Enabled.
        Iterator iter = m_dimensionDOVector.iterator();
        // cols gathers one entry per fact mapping across all dimensions, each in the form
        // "DIM:<dimension full name>/HIER:<hierarchy>/LVL:<level>/COL:<fact column>;". Two
        // mappings give two entries back to back with a trailing semicolon, and with no mappings
        // the string is empty.
        StringBuffer cols = new StringBuffer(""); 
        //now further update cube level mtdata add key column info
        while (iter.hasNext())
        {
          DimensionDO ddo = (DimensionDO) iter.next();
          Vector tempVector = ddo.fgetNewHierarchyLevelToFactMappingVector();
          for (DimensionDO.HierarchyLevelToFactMapping hltd : (Vector<DimensionDO.HierarchyLevelToFactMapping>) tempVector ) {
            cols.append("DIM:");
            cols.append(ddo.fullName());
            cols.append("/HIER:");
            cols.append(hltd.m_hierarchyName);
            cols.append("/LVL:");
            cols.append(hltd.m_levelName);
            cols.append("/COL:");
            cols.append(hltd.m_factTableColumn);
            cols.append(";");
          }
        }
        // One level key named LOWESTLEVEL is registered for the whole fact table, using the fact
        // table owner and name set on this cube.
        CubeBO.mapFactTableLeveKey(conn, 
            this.getOwner(), 
            this.getName(),
            this.getFactTableOwner(), 
            this.getFactTableName(), 
            "LOWESTLEVEL", 
            cols.toString(), "");
        
        
        //Parameters: CubeOwner, CubeName, MeasureName, TableOwner, TableName, ColumnName, 
        //            DIM:Dim1/LVL:Lvl1/COL:col1;DIM:Dim2/LVL:Lvl2/COL:col2;
        for (MeasureDO mdo : (Vector<MeasureDO>) m_measureDOVector) {           
          iter = m_dimensionDOVector.iterator();
          // The string is rebuilt from scratch for every measure, so entries never carry over from
          // the previous measure. It uses the same DIM/HIER/LVL/COL form as the level key but is
          // built from the table mappings, and nothing in it depends on mdo.
          cols = new StringBuffer(""); 
          //now further update cube level mtdata add key column info
          while (iter.hasNext())
          {
            DimensionDO ddo = (DimensionDO) iter.next();
            Vector tempVector = ddo.fgetNewHierarchyLevelToTableMappingVector();
            for (DimensionDO.HierarchyLevelToTableMapping hltd : (Vector<DimensionDO.HierarchyLevelToTableMapping>) tempVector ) {   
              cols.append("DIM:");
              cols.append(ddo.fullName());
              cols.append("/HIER:");
              cols.append(hltd.m_hierarchyName);
              cols.append("/LVL:");
              cols.append(hltd.m_levelName);
              cols.append("/COL:");
              cols.append(hltd.m_tableColumn);
              cols.append(";");              
            }         
          }
          // Each measure is mapped to its own column, mdo.getFactTableColumnName(), together with
          // the shared dimension string.
          CubeBO.mapFactTableMeasure( 
              conn, 
              this.getOwner(), 
              this.getName(), 
              mdo.getName(), 
              this.getFactTableOwner(), 
              this.getFactTableName(), 
              mdo.getFactTableColumnName(), 
              cols.toString() );              
        }
        
        // refresh the OLAP catalog
        SchemaBO.refreshOLAPCatalog(conn);
        
        // commit
        conn.commit();
    }


    /**
     * Delete the cube and all of its dependencies.
     * @param conn
     */
    @Override
    public void delete(Connection conn) throws SQLException {
        // delete Cube
        CubeBO.delete(conn, this.getOwner(), this.getName());
        
        // refresh the OLAP catalog
        SchemaBO.refreshOLAPCatalog(conn);
        
        // commit
        conn.commit();
    }
    
    // ***************************************************************************
    // * private fields
    // ***************************************************************************
    private String  m_owner = "";
    private String  m_displayName = "";
    private String  m_description = "";
    private String  m_shortDescription = "";
    private String  m_factTableOwner = "";
    private String  m_factTableName = "";
    
    private boolean m_valid = true;
    
    /**
     * Only addDimensionDO and addMeasureDO fill these raw vectors, which keeps the element casts
     * in create from throwing ClassCastException.
     */
    private Vector  m_dimensionDOVector = new Vector();
    private Vector  m_measureDOVector = new Vector();
}
