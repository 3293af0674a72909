/*
 * Represents one cube measure for editing. It holds the measure's metadata object, which stays
 * null until the measure is created, along with its owning cube DO, a data type, an auto
 * type-change flag and a lazily built aggregation DO. The type comes from the metadata when the
 * metadata has one, otherwise from the cube's default for a new measure, and otherwise stays
 * NUMBER. create adds a base measure to the cube, update writes an edited DO's values into the
 * existing measure, and init re-reads the metadata and drops the cached aggregation DO.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.util.OracleSQLDataType;
import oracle.olapi.metadata.mapping.CubeMap;
import oracle.olapi.metadata.mapping.MeasureMap;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.SQLDataType;

public class UMeasureDO extends UModelDO
{
  private UCubeDO m_cubeDO;
  private OracleSQLDataType m_dataType;
  private UAggregateDO m_aggregateDO;
  private boolean m_useCubeAgg;
  private boolean m_syncDataType;
  
  /**
   * With metadata, the type and sync flag are read from it, and the flag is read only for base
   * measures, so other measures keep false. Without metadata (a new measure), the cube DO's
   * default data type is used when it is non-empty.
   */
  public UMeasureDO( WorkspaceDO wdo, UCubeDO udo, MdmMeasure mdm )
  {
    super(wdo, mdm);
    m_dataType = new OracleSQLDataType("NUMBER");
    if (mdm != null)
    {
      // A measure whose type the metadata cannot tell keeps the current (NUMBER) type instead
      // of breaking the listing of its whole folder.
      SQLDataType sdt = mdm.getSQLDataType();
      if (sdt != null)
        m_dataType = new OracleSQLDataType(sdt.getSQLText());
      if (mdm instanceof MdmBaseMeasure)
        m_syncDataType = ((MdmBaseMeasure)mdm).allowAutoDataTypeChange();
    }
    else
    {
      String dt = udo.getDefaultDataType();
      if (dt != null && dt.length() > 0)
        m_dataType = new OracleSQLDataType(dt);
    }
    
    m_cubeDO = udo;
  }
  
  public MdmMeasure getMeasure() {    return (MdmMeasure)getMetadataObject(); }

  /**
   * True if the measure has its own consistent solve specification.
   */
  public boolean isOverrideCubeAggregation() 
  {  
    // A measure that has not been created has no metadata, so it reports that it does not override
    // the cube.
    if (getMeasure() != null)
      return ((MdmBaseMeasure)getMeasure()).getConsistentSolveSpecification() != null;
    else
      return false;
  }
  
  /**
   * create and updateMetadata read this flag to choose between giving the measure its own
   * consistent solve specification and giving it none.
   */
  public void setUseCubeAgg(boolean bool)
  {
    m_useCubeAgg=bool;
  }
  
  public boolean getUseCubeAgg() { return m_useCubeAgg; }
  
  public boolean isSyncDataType() { return m_syncDataType; }
  
  public void setSyncDataType(boolean m_syncDataType) {
    this.m_syncDataType = m_syncDataType;
  }
  
  public String getDataType() {    return m_dataType.getDataType(); }
  
  public void setDataType(String dtype) {      m_dataType.setDataType(dtype); }
  
  public String getDataTypeSize() {    return m_dataType.getDataTypeSize();  }
  
  public void setDataTypeSize(String dtsize) {    m_dataType.setDataTypeSize(dtsize); }
  
  public String getDataTypeScale() {   return m_dataType.getDataTypeScale(); }
  
  public void setDataTypeScale(String dtscale) {    m_dataType.setDataTypeScale(dtscale); }
  
  public boolean isTextMeasure() {
    return false;
  }

  public UCubeDO getCubeDO() {    return m_cubeDO; }

  /**
   * Joins the metadata cube's name and this DO's name, so cube SALES and measure UNITS give
   * SALES.UNITS. It needs metadata, so it works only for created measures.
   */
  public String getCubeMeasureName() {
    String colon = "";
    return getMeasure().getCube().getName() + "." + getName();
  }

  /**
   * Built once and cached until resetAggregateDO or init clears it.
   */
  public UAggregateDO getAggregateDO() {
    if (m_aggregateDO == null) {
      //can't have the measure's null list overriding the cube's nonnull list
      ConsistentSolveSpecification specification = null;
      if (getMeasure() != null)
        specification = ((MdmBaseMeasure)getMeasure()).getConsistentSolveSpecification();
      if ( specification == null ) //for new measures or measures with 'by cube' null aggspec
        specification = getCubeDO().getCube().getConsistentSolveSpecification();
      m_aggregateDO = new oracle.olap.awm.dataobject.olapi.UAggregateDO(getWorkspaceDO(), getCubeDO(), specification);
    }

    return m_aggregateDO;
  }

  /**
   * Applies the same type and flag rules as the constructor, then drops the cached aggregation DO
   * so the next getAggregateDO rebuilds it from the current specifications.
   */
  public void init() {
    MdmMeasure mdm = getMeasure();
    if (mdm != null)
    {
      // A measure whose type the metadata cannot tell keeps the current (NUMBER) type instead
      // of breaking the listing of its whole folder.
      SQLDataType sdt = mdm.getSQLDataType();
      if (sdt != null)
        m_dataType = new OracleSQLDataType(sdt.getSQLText());
      if (mdm instanceof MdmBaseMeasure)
        m_syncDataType = ((MdmBaseMeasure)mdm).allowAutoDataTypeChange();
    }

    resetAggregateDO();
    super.init();
  }
  
  public void resetAggregateDO() {
    m_aggregateDO = null;
  }
  
  /**
   * Copies the cube's measures into a new list and hands that list to the inherited duplicate
   * check.
   */
  public boolean isDuplicate() {
    MdmCube cube = m_cubeDO.getCube();
    List dimensions = cube.getMeasures();
    List dimensionCubes = new ArrayList();
    for (Iterator dims=dimensions.iterator();
         dims.hasNext();
         dimensionCubes.add(dims.next()));
    return isDuplicate(dimensionCubes);
  }

   public void create(Connection conn) throws Exception {
     assert(m_cubeDO!=null);

     MdmBaseMeasure mdm = m_cubeDO.getCube().findOrCreateBaseMeasure(getName());
     String r = m_dataType.toString();
     //DATETIME is stored as DATE
     if(r.equals("DATETIME") )
        r = "DATE";

     mdm.setSQLDataType( new SQLDataType(r) );
     mdm.setAllowAutoDataTypeChange(m_syncDataType);
     // The metadata object must be set before updateMetadata runs, because it reads the measure
     // back through getMeasure.
     setMetadataObject(mdm);
     if(!m_useCubeAgg)
     {
       updateMetadata(this);
     } 
     m_cubeDO.reset();
     super.create(conn);
  }

  public DataObject getParent()
  {
    return getCubeDO();
  }

  /**
   * Builds a fresh specification from the cube's dimension DOs and the isCubeScriptCompatible flag
   * of getUCubeMVDO. It sets that specification on the DO's measure, or clears the measure's
   * specification when the DO uses cube aggregation.
   */
  private static void updateMetadata(UMeasureDO dO) {
      MdmBaseMeasure mbm = (MdmBaseMeasure)dO.getMeasure();
      UCubeDO cubeDO = dO.getCubeDO();
      UAggregateDO aggDO = dO.getAggregateDO();
        List commands = UAggregateDO.GetConsistentSolveCommands(dO.getMetadataProvider(), cubeDO.getDimensionDOs(), cubeDO.getUCubeMVDO().isCubeScriptCompatible());
        ConsistentSolveSpecification consistentSolveSpec = new ConsistentSolveSpecification(commands);

        if(!dO.getUseCubeAgg())
           mbm.setConsistentSolveSpecification(consistentSolveSpec);
        else
              mbm.setConsistentSolveSpecification(null);

  }

  /**
   * The new DO carries the edited values. Its specification goes onto its own measure, and its
   * sync flag and data type go onto this DO's measure. Every measure map whose measure ID equals
   * the new ID is then renamed when the names differ, so after UNITS becomes QTY, a map still
   * called UNITS is renamed QTY.
   */
  public void update(Connection conn, DataObject newDO) throws Exception {
    UMeasureDO umdNew = (UMeasureDO)newDO;
       updateMetadata(umdNew);
    if(getMeasure() instanceof MdmBaseMeasure)
    {
      MdmBaseMeasure bmdm = (MdmBaseMeasure)getMeasure();
      bmdm.setAllowAutoDataTypeChange(umdNew.isSyncDataType());
         OracleSQLDataType oldot = umdNew.m_dataType;
      bmdm.setSQLDataType(new oracle.olapi.syntax.SQLDataType( oldot.toString() ));
      String newName   = umdNew.getName();
      String newID     = umdNew.getID();
      Iterator cubemaps = umdNew.getMeasure().getCube().getCubeMaps().iterator();
      while(cubemaps.hasNext())
      {
        CubeMap cm = (CubeMap) cubemaps.next();
             List measuremaps = cm.getMeasureMaps();
             Iterator mms = measuremaps.iterator();
        while(mms.hasNext())
        {
          MeasureMap mm = (MeasureMap)mms.next();
          String mmName = mm.getName();
                    String mmID = mm.getMeasure().getID();
               // Rename the measure map of this measure when its name
                  // differs from the measure's new name.
          if(newID.equals(mmID) && !newName.equals(mmName))
                  mm.setName(newName);
        }
       }
    }
    super.update(conn, newDO);
  }
  /**
   * After commit, a renamed measure has the view column name of its ET measure column cleared and
   * returns true; any other measure is left alone and returns false.
   */
  public boolean postUpdateCommitHook( Connection conn, DataObject newDO ) throws Exception
  {
    if ( isObjectRenamed() )
    {
        //sync the mdmmeasure with the csmeasure
        MdmMeasure measure = getMeasure();
        measure.getETMeasureColumn().setViewColumnName(null);
        return true;
    }
    return false;
  }

  /**
   * Removes the measure from the cube metadata and resets the cube DO before the inherited delete
   * runs.
   */
  public void delete(Connection conn) throws SQLException {
    m_cubeDO.getCube().removeMeasure(getMeasure());
    m_cubeDO.reset();
    super.delete(conn);
  }

  public boolean isMeasureReferencedInDerivedMeasure() {
    int affectedObjects = 0;
    return m_cubeDO.isMeasureReferencedInDerivedMeasure( getMeasure() );
  }

  public boolean isDetectDataTypeSupported() {
    return getWorkspaceDO().isSupported("DIM_DETECT_DATA_TYPE");
  }

  public boolean isReferencedInConsistentSolve() {
    int affectedObjects = 0;
    return m_cubeDO.isReferencedInConsistentSolve( getName() );
  }
  
  /** paste on Cube only */
  public boolean isValidPaste(DataObject selection)
  {
    // Only a cube DO whose workspace equals this measure's workspace accepts a paste; any other
    // selection, null included, is rejected.
    if (selection instanceof UCubeDO)
      return this.getWorkspaceDO().equals(((UCubeDO)selection).getWorkspaceDO());
    else
      return false;
  }
}
