/*
 * Holds the materialized-view settings of a cube data object and moves them between this editing
 * state and the cube's AW organization metadata. The refresh flag, query-rewrite flag and refresh
 * method are combined by setMVOption into one option string. resetReadyMVOption turns a *_READY
 * option into its final value and writes it to the organization. getMVOptionAndProperties loads
 * the option and creation options from the metadata, and setMVOptionAndProperties writes them
 * back. getMVMetadata queries the database through MaterializedViewBO, isFastRefreshable scans
 * those rows, and forceAllDimensionMVs prepares each dimension of the cube for MV generation.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.businessobject.MaterializedViewBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.Logger;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.MVCreationOptions;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class UCubeMVDO implements UIMaterializedView {
    public String HIERARCHY = "HIERARCHY";  

    public UCubeMVDO(UCubeDO ucdo) {
        setUCubeDO(ucdo);
    }

    private void setUCubeDO(UCubeDO ucdo) {
        cubeDO = ucdo;
    }

    private UCubeDO getUCubeDO() {  
       return cubeDO;
    }
    
    public DataObject getUPrimaryDO() {
        return getUCubeDO();
    }

    public void setMVQueryRewriteEnable(boolean b) {
        // The guard means m_MVOption is recomputed only on a real change, so setting the same
        // value keeps an option loaded by getMVOptionAndProperties, such as REWRITE, instead of
        // turning it back into REWRITE_READY.
        if (b != m_MVQueryRewriteEnable) {
            m_MVQueryRewriteEnable = b;
            setMVOption();      // Set m_MVOption
        }
    }

    public boolean getMVQueryRewriteEnable() {
        return m_MVQueryRewriteEnable;
    }
        
    public void setMVRefreshEnable(boolean b) {
        if (b != m_MVRefreshEnable) {
            m_MVRefreshEnable = b;
            setMVOption();      // Set m_MVOption
        }
    }

    public boolean getMVRefreshEnable() {
        return m_MVRefreshEnable;
    }
    
    public void setMVMethod(String m) {
        // Calls equals on the current method, so m_MVMethod is expected to be non-null; it starts
        // as FORCE.
        if (!m_MVMethod.equals(m)) {
            m_MVMethod = m;
            setMVOption();      // Set m_MVOption
        }
    }
    
    public String getMVMethod() {
        return m_MVMethod;
    }
    
    /**
     * Mode, start, next and constraints play no part in deriving m_MVOption, so their setters only
     * store the value; they are applied to the metadata by setMVProperties.
     */
    public void setMVMode(String m) {
        m_MVMode = m;
    }
    
    public String getMVMode() {
        return m_MVMode;
    }
    
    public void setMVStart(String m) {
        m_MVStart = m;
    }
    
    public String getMVStart() {
        return m_MVStart;
    }
    
    public void setMVNext(String m) {
        m_MVNext = m;
    }
    
    public String getMVNext() {
        return m_MVNext;
    }
    
    public void setMVConstraints(String m) {
        m_MVConstraints = m;
    }
    
    public String getMVConstraints() {
        return m_MVConstraints;
    }
    
    /**
     * Returns name/value rows of the cube's MV metadata, with row[0] as the name and row[1] as the
     * value, as isFastRefreshable reads them; an empty list is returned when there is no
     * connection or no cube.
     */
    public List<String[]> getMVMetadata() throws SQLException, Exception {
        final String methodName = "getMVMetadata";
        List<String[]> metadata = new ArrayList<String[]>();
        Connection conn = getUCubeDO().getConnection();
        if (conn == null) return metadata;
        
        MdmCube cube = cubeDO.getCube();
        if (cube == null) return metadata;
       
        String schemaName = cube.getOwnerName();
        String viewName = cube.getName();
        // The refresh type sent to the query is REWRITE when query rewrite is enabled and REFRESH
        // otherwise.
        String refreshType = "REFRESH";
        if (getMVQueryRewriteEnable()) {
            refreshType = "REWRITE";
        }
        
        // The workspace software version decides which metadata query runs first.
        boolean sw_12_2_or_greater = cubeDO.getWorkspaceDO().isSoftwareVersion12_2_or_greater();
        try {
            if (sw_12_2_or_greater) {
              metadata = MaterializedViewBO.getCubeMVMetadata12_2(
                     conn, schemaName, viewName, refreshType);
            } else {
              metadata = MaterializedViewBO.getCubeMVMetadata(
                     conn, schemaName, viewName, refreshType);
              } 
            } catch (SQLException x) {             
                // On error code 904 from the older query, the 12.2 query is tried once; a failure
                // of that retry, or any other SQLException, is logged and rethrown.
                if (x.getErrorCode() == 904) {
                  //indicates possibly a 12.2 release of the AWXML API
                  //try using 12.2 Metadata query
                  try {
                    metadata = 
                      MaterializedViewBO.getCubeMVMetadata12_2(conn,schemaName,
                                                               viewName,refreshType);
                  } catch (SQLException e) {
                           Logger.logError(methodName, e);
                           throw e;
                  }   
                } else {
                  Logger.logError(methodName, x);
                  throw x;
                  }             
            } catch (Exception e) {
                     // Other exceptions are logged and rethrown unchanged, so callers see the
                     // original failure.
                     Logger.logError(methodName, e);
                     throw e;
              }
       
        return metadata;
    } // getMVMetadata()
       
    /**
     * Returns null when the cube data object has no MdmCube; the cast expects the cube's
     * organization to be an AWCubeOrganization.
     */
    public AWCubeOrganization getAWCubeOrganization() {
        AWCubeOrganization awoObj = null;
        
        MdmCube mdmCube = cubeDO.getCube();
        if (mdmCube != null)
            awoObj = (AWCubeOrganization)mdmCube.getOrganization();
         
        return awoObj;
    } // getAWCubeOrganization()

    /**
     * Refresh off gives NONE; refresh with rewrite gives REWRITE_READY; refresh without rewrite
     * gives COMPLETE_REFRESH for method COMPLETE and FAST_REFRESH_READY for any other method. For
     * example, the default method FORCE with refresh on and rewrite off yields FAST_REFRESH_READY.
     */
    public void setMVOption() {
        if (getMVRefreshEnable()) {
           if (getMVQueryRewriteEnable()) {
               m_MVOption = "REWRITE_READY";
           } else {
               if (getMVMethod().equals("COMPLETE")) {
                   m_MVOption = "COMPLETE_REFRESH";
               } else {
                   m_MVOption = "FAST_REFRESH_READY";
               }
           }
        } else { 
            m_MVOption = "NONE";
        }
    } // setMVOption()

    public String getMVOption() {
        return m_MVOption;
    } // getMVOption()

    /**
     * True only for the two *_READY values that resetReadyMVOption converts; m_MVOption must
     * already be set by setMVOption or getMVOptionAndProperties.
     */
    public boolean isResetReadyMVOptionRequired() {
       if (getMVOption().equals("FAST_REFRESH_READY") || 
           getMVOption().equals("REWRITE_READY"))
           return true;
       else
           return false;      
    } // isResetReadyMVOptionRequired

    // "XX_READY" -> "XX"
    // E.g., "FAST_REFRESH_READY" -> "FAST_REFRESH"
    public void resetReadyMVOption() {
        if (getMVOption().equals("FAST_REFRESH_READY"))
            m_MVOption = "FAST_REFRESH";
        else if (getMVOption().equals("REWRITE_READY")) {
            // REWRITE becomes REWRITE_WITH_ATTRIBUTES as soon as one dimension reports a star
            // attribute; the loop stops at the first such dimension.
            m_MVOption = "REWRITE";
            // If any of the Cube's dimensions has a star attribute,
            // set to REWRITE_WITH_ATTRIBUTES
            List<UDimensionPreSummarizationDO> dimDOs = getUCubeDO().getDimensionDOs();
            for (UDimensionPreSummarizationDO dimDO : dimDOs) {
                if (dimDO.isExistsStarAttribute()) {
                    m_MVOption = "REWRITE_WITH_ATTRIBUTES";
                    break;
                }
            }
        }
         
        // The option is written to the cube organization whether or not it was converted, so an
        // option that is not *_READY is written as it stands.
        getAWCubeOrganization().setMVOption(getMVOption()); 
    } // resetReadyMVOption()

    /**
     * Set the state of this dataobject onto the actual metadata.
     */
    public void setMVOptionAndProperties() {
        AWCubeOrganization cubeOrg = getAWCubeOrganization();
        // The option is set on the organization first, then the creation options are written
        // through setMVProperties.
        cubeOrg.setMVOption(getMVOption());
        setMVProperties(cubeOrg);
    }

    /**
     * Set the mv properties on the cube organization object
     */
    private void setMVProperties(AWCubeOrganization cubeOrg) {
        // findOrCreate means the options object exists afterwards even if the cube had none.
        MVCreationOptions mvProps = cubeOrg.findOrCreateMVCreationOptions();
        mvProps.setRefreshType(getMVMethod());
        mvProps.setRefreshOnOption(getMVMode());
        String startWith = getMVStart();
        // An empty start or next expression skips its setter, so only non-empty expressions are
        // written.
        if (startWith.length() != 0)
            mvProps.setRefreshStartWithExpression(startWith);
        String nextDate = getMVNext();
        if (nextDate.length() != 0)
            mvProps.setRefreshNextExpression(nextDate);
        mvProps.setUsingConstraints(getMVConstraints());
    }

    /**
     * Get the state from the metadata object
     */
    public void getMVOptionAndProperties() {
        // With no cube organization, nothing is loaded and every field keeps its current value.
        AWCubeOrganization cubeOrg = getAWCubeOrganization();
        if(cubeOrg == null) {
            return;
        }
        // The option is copied before the creation options are checked, so it is loaded even when
        // the cube has no creation options.
        m_MVOption = cubeOrg.getMVOption();
        MVCreationOptions mvProps = cubeOrg.getMVCreationOptions();
        if(mvProps == null) {
            return;
        }
        // For persistent options the flags follow the option: NONE turns both off, REWRITE or
        // REWRITE_WITH_ATTRIBUTES turns both on, and any other value, such as FAST_REFRESH, gives
        // refresh on and rewrite off.
        if(mvProps.isPersistent()) {
            if(m_MVOption.equals("NONE")) {
                m_MVRefreshEnable = false;
                m_MVQueryRewriteEnable = false;
            } else if (m_MVOption.equals("REWRITE") 
                    || m_MVOption.equals("REWRITE_WITH_ATTRIBUTES")) {
                m_MVRefreshEnable = true;
                m_MVQueryRewriteEnable = true;
            } else {
                m_MVRefreshEnable = true;
                m_MVQueryRewriteEnable = false;
            }
            m_MVMethod = mvProps.getRefreshType();
            m_MVMode = mvProps.getRefreshOnOption();
            m_MVStart = mvProps.getRefreshStartWithExpression();
            m_MVNext = mvProps.getRefreshNextExpression();
            m_MVConstraints = mvProps.getUsingConstraints();
        } else {
            // Non-persistent options leave the two flags unchanged and reset the properties to
            // FORCE, DEMAND, empty start and next, and TRUSTED, the same values as the field
            // initializers.
            m_MVMethod = "FORCE";
            m_MVMode = "DEMAND";
            m_MVStart = "";
            m_MVNext = "";
            m_MVConstraints = "";
            m_MVConstraints = "TRUSTED";
        }
    }  // getMVOptionAndProperties()  

    /**
     * This method generates MVOption settings for the
     * Cube's dimensions.
     */
    public void forceAllDimensionMVs() {
        UDimensionPreSummarizationDO dimDO = null;
        UDimensionMVDO dMVDO = null;
        
        // When refresh is disabled, no dimension is changed, not even its hierarchy flags.
        if (getMVRefreshEnable()) {
            for (Iterator iter = cubeDO.getDimensionDOs().iterator(); iter.hasNext();)
            {
                dimDO = (UDimensionPreSummarizationDO) iter.next();
                dMVDO = dimDO.getUDimensionMVDO();
                forceDimensionMVs(dimDO);
            }
        }
    } // forceAllDimensionMVs()

    /**
     * Forces the MV generation on the given dimension.
     * When MV refresh is enabled, the dimension's MVOption is set to
     * COMPLETE_REFRESH and its hierarchy consistency rule to STAR_CONSISTENT.
     * Ragged and skip-level flags are cleared on its level hierarchies.
     */
    public void forceDimensionMVs(UDimensionPreSummarizationDO dimDO) {
        // The cast expects the dimension's organization to be an AWPrimaryDimensionOrganization.
        MdmPrimaryDimension dimension = dimDO.getDimension();
        AWPrimaryDimensionOrganization dimOrg = 
          (AWPrimaryDimensionOrganization)dimension.getOrganization();

        // Each setter runs only when the current value differs; the unique key attributes are
        // built from the cube's join condition for this dimension.
        if (getMVRefreshEnable()) {           
            // Set the Dimension's MV_OPTION to COMPLETE_REFRESH
            if (!(dimOrg.getMVOption().equals("COMPLETE_REFRESH")))
                dimOrg.setMVOption("COMPLETE_REFRESH");

            // Make the Dimension's Hierarchy Consistency Rule Star Consistent
            if (!(dimOrg.getHierarchyConsistencyRule().equals("STAR_CONSISTENT")))
                dimOrg.setHierarchyConsistencyRule("STAR_CONSISTENT");
            
            // Create the unique key attributes from the cube's join condition
            dimDO.createUniqueKeyAttrs(cubeDO.getJoinCondition(dimDO));
        }
        
        // Clear the skip level and ragged flags on the level hierarchies
        List<MdmHierarchy> h = (List<MdmHierarchy>) dimension.getHierarchies();
        // Clearing the ragged and skip-level flags runs whether or not refresh is enabled;
        // hierarchies that are not level hierarchies are skipped.
        for (MdmHierarchy aHierarchy : h) {
            if (aHierarchy instanceof MdmLevelHierarchy) {
                MdmLevelHierarchy aLevelHerarchy = (MdmLevelHierarchy)aHierarchy;
                if (aLevelHerarchy.isRagged()) {
                    aLevelHerarchy.setIsRagged(false);
                }
                if (aLevelHerarchy.isSkipLevel()) {
                    aLevelHerarchy.setIsSkipLevel(false);
                }
            } 
        }   
    } // forceDimensionMVs()
    
    /*
    * Returns false when the MV option is one of the FAST_REFRESH or
    * REWRITE variants, true otherwise.
    */ 
    public boolean isCubeScriptCompatible() {
        // The option names are matched case-insensitively, so "rewrite" counts the same as
        // REWRITE; null counts as compatible.
        boolean rtn = true;

        if(m_MVOption == null)
          return true; // Just starting the process.
        else if(
          m_MVOption.equalsIgnoreCase("FAST_REFRESH"   ) ||
          m_MVOption.equalsIgnoreCase("FAST_REFRESH_READY") ||
          m_MVOption.equalsIgnoreCase("REWRITE"   ) ||
          m_MVOption.equalsIgnoreCase("REWRITE_READY") ||
          m_MVOption.equalsIgnoreCase("REWRITE_WITH_ATTRIBUTES") ||
          m_MVOption.equalsIgnoreCase("REWRITE_WITH_REL_REFRESH"))
          return false; // Indicates a script was already generated.

          return rtn;
    }

    /*
    ** Checks the cube's MV metadata: not fast refreshable when FAST_REFRESHABLE
    ** is NO or LAST_REFRESH_TYPE is NA.
    */
    public boolean isFastRefreshable() throws SQLException, Exception {
        // Starts true and turns false at the first row whose name matches and whose value matches,
        // ignoring case; rows with other names are ignored and empty metadata returns true. For
        // example, the row {"FAST_REFRESHABLE", "no"} gives false. Each matching row needs at
        // least two entries.
        boolean fastRefreshable = true; //make optimistic
        List<String[]> metaData = new ArrayList<String[]>();
        metaData = getMVMetadata();
        for (String[] row : metaData) {
            if (FAST_REFRESHABLE_COLUMN.equalsIgnoreCase(row[0])) {
                if (row[1].equalsIgnoreCase ("NO")) {
                    fastRefreshable = false;
                    break;
                }
            }
            if (LAST_REFRESH_TYPE_COLUMN.equalsIgnoreCase(row[0])) {
                if (row[1].equalsIgnoreCase ("NA")) {
                    fastRefreshable = false;
                    break;
                }
            }
        }
        return fastRefreshable;
    } // isFastRefreshable
    

    private UCubeDO  cubeDO             = null;
    /**
     * Stays null until setMVOption or getMVOptionAndProperties assigns it.
     */
    private String   m_MVOption         = null;    
    private boolean  m_MVRefreshEnable  = false;
    private String   m_MVMethod         = "FORCE";
    private String   m_MVMode           = "DEMAND";
    private String   m_MVStart          = "";
    private String   m_MVNext           = "";
    private String   m_MVConstraints    = "TRUSTED";
    // Query Rewrite Enable flag                                             
    private boolean  m_MVQueryRewriteEnable = false; 
    /**
     * Row names from getMVMetadata are compared with these names ignoring case.
     */
    private final String FAST_REFRESHABLE_COLUMN = "FAST_REFRESHABLE";
    private final String LAST_REFRESH_TYPE_COLUMN = "LAST_REFRESH_TYPE";
    
}
