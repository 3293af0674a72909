/*
 * Converts between partition hierarchy-level records, their wrappers and check-box selections, and
 * answers partition questions about a dimension's hierarchies and levels. Every lookup by
 * dimension name goes through the viewer held by CubeViewHelper, so that viewer must be set before
 * any lookup is made. The level methods share one pattern: find the hierarchy by its name ignoring
 * case, then walk its levels in order and count or collect from a named starting level to the end.
 * getLevelNamesFromStartingLevel sizes its array with getHierLevelDepthFromStartingLevel, and the
 * comma list is built by reversing that array back into hierarchy order.
 */
package oracle.olap.awm.dataobject.dialog.olapi.cube;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.app.metadata.PartitionHierarchyLevel;
import oracle.olap.app.ui.GroupCheckBoxSelection;
import oracle.olap.awm.dataobject.olapi.UAttributeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.cube.partition.model.HierarchyLevelWrapper;
import oracle.olap.cube.partition.model.PartitionConstructModelHelper;
import oracle.olap.cube.partition.model.PartitionHierarchyLevelHelper;

/**
 * Implements special needs that the cube partition node needs from the hierarchy and level metadata.
 */
public class HierarchyLevelUtilities implements PartitionConstructModelHelper,
                                              PartitionHierarchyLevelHelper {
    /**
     * Makes one wrapper per input record, in input order; an empty list gives an empty result.
     */
    public List<HierarchyLevelWrapper> buildHierarchyLevelWrapperFromPartitionHierarchyLevel( List<PartitionHierarchyLevel> partitionHierarchyLevelList ) {
        List<HierarchyLevelWrapper> hierarchyLevelWrapperList = new ArrayList();
        for ( PartitionHierarchyLevel phlevel : partitionHierarchyLevelList ) {
          hierarchyLevelWrapperList.add(new HierarchyLevelWrapper(phlevel));
        }
        return hierarchyLevelWrapperList;
    }
    
    /**
     * This is the inverse of the method above: it unwraps each wrapper back to its record and
     * keeps the order.
     */
    public List<PartitionHierarchyLevel> buildPartitionHierarchyLevelFromHierarchyLevelWrapper( List<HierarchyLevelWrapper> hierarchyLevelWrapperList ) {
        List<PartitionHierarchyLevel> partitionHierarchyLevelList = new ArrayList();
        for ( HierarchyLevelWrapper hlwrapper : hierarchyLevelWrapperList ) {
          partitionHierarchyLevelList.add(hlwrapper.getPartitionHierarchyLevel());
        }
        return partitionHierarchyLevelList;
    }
    
    /**
     * Each selection pairs the record's hierarchy name with its level name.
     */
    public List<GroupCheckBoxSelection> buildGroupCheckBoxSelectionFromPartitionHierarchyLevel( List<PartitionHierarchyLevel> partitionHierarchyLevelList ) {
        List<GroupCheckBoxSelection> selectList = new ArrayList();
        for ( PartitionHierarchyLevel phlevel : partitionHierarchyLevelList ) {
            selectList.add( new GroupCheckBoxSelection( phlevel.getHierarchyName(), phlevel.getLevelName() ) );
        }
        return selectList;
    }

    /**
     * The default hierarchy goes to the front. For example, hierarchies A, B (default) and C give
     * [B, A, C]. If several hierarchies are default, the last one seen ends up first.
     */
    public List<String> getHierarchyNames( String dimensionName ) {
        List<String> hierarchyNames = new ArrayList();
        List<UHierarchyDO> uhierDOList = CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName ).getHierarchyDOs();
        for ( UHierarchyDO uhdo: uhierDOList ) {
            if ( uhdo.getIsDefault() ) {
                hierarchyNames.add( 0, uhdo.getName() );
            }
            else {
                hierarchyNames.add( uhdo.getName() );
            }
        }        
        return hierarchyNames;
    }
    
    public List<String> getHierarchyLevelNames( String dimensionName, String hierarchyName ) {
        List<String> hierarchyLevels = new ArrayList();
        List<UHierarchyLevelDO> hierLevels = getHierarchyDOFromName( dimensionName, hierarchyName ).getHierarchyLevelDOs();
        for ( UHierarchyLevelDO level : hierLevels ) {
            hierarchyLevels.add( level.getLevelName() );
        }
        return hierarchyLevels;
    }
    
    /**
     * Returns the first hierarchy whose name matches ignoring case, or null if none does. Callers
     * that use the result directly need the name to exist.
     */
    public UHierarchyDO getHierarchyDOFromName( String dimensionName, String hierarchyName ) {
        UHierarchyDO uhierDO = null;
        for ( UHierarchyDO uhdo: CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName ).getHierarchyDOs() ) {
            if ( uhdo.getName().equalsIgnoreCase( hierarchyName ) ) {
                uhierDO= uhdo;
                break;
            }
        }
        return uhierDO;        
    }
    
    /**
     * Unlike getHierarchyDOFromName, the hierarchy and level names here must match exactly, case
     * included. The break leaves only the level loop, so the outer loop keeps scanning
     * hierarchies; the method returns null when nothing matches.
     */
    public PartitionHierarchyLevel getPartitionHierarchyLevelFromNames( String dimensionName, String hierarchyName, String levelName ) {
        UDimensionDO dimensionDO = CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName );
        UHierarchyLevelDO uhierLevelDO = null;
        for ( UHierarchyDO uhdo: dimensionDO.getHierarchyDOs() ) {
            if ( uhdo.getName().equals( hierarchyName ) ) {
                for ( UHierarchyLevelDO uhldo: uhdo.getHierarchyLevelDOs() ) {
                    if ( uhldo.getLevelName().equals( levelName ) ) {
                        uhierLevelDO = uhldo;
                        break;
                    }
                }
            }
        }  
        return uhierLevelDO;
    }
        
    /**
     * Counts the starting level plus every level after it, in hierarchy order. For example, levels
     * Year, Quarter and Month with start Quarter give 2, and an unknown start gives 0.
     */
    public int getHierLevelDepthFromStartingLevel( String dimensionName, String hierarchyName, String startingLevel ) {
        boolean startingLevelFound = false;
        int hierLevelDepth = 0;
        List<UHierarchyLevelDO> uhlevels = getHierarchyDOFromName( dimensionName, hierarchyName ).getHierarchyLevelDOs();
        
        // Count the starting level and every level that follows it
        for ( UHierarchyLevelDO uhldo: uhlevels ) {
            if ( uhldo.getLevelName().equalsIgnoreCase( startingLevel ) ) {                    
                startingLevelFound = true;
                // Resetting to 1 means a repeated match starts the count again from the later
                // occurrence.
                hierLevelDepth = 1;
            }
            else if ( startingLevelFound ) {
                hierLevelDepth++;
            }            
        }
        
        return hierLevelDepth;
    }

    /**
     * The result holds the starting level and the levels after it, with the last level first. For
     * example, Year, Quarter, Month starting from Quarter gives [Month, Quarter], and an unknown
     * start gives an empty array.
     */
    public String[] getLevelNamesFromStartingLevel( String dimensionName, String hierarchyName, String startingLevel ) {
        boolean startingLevelFound = false;
        int hierLevelDepth = getHierLevelDepthFromStartingLevel ( dimensionName, hierarchyName, startingLevel );
        // The array is sized by the depth count. That count must walk the same levels with the
        // same case-insensitive match, or the index below would go out of range.
        String[] levelNames = new String[ hierLevelDepth ];
        int levelNameIndex = hierLevelDepth - 1;
        List<UHierarchyLevelDO> uhlevels = getHierarchyDOFromName( dimensionName, hierarchyName ).getHierarchyLevelDOs();
        // Fill the array from the end, starting with the starting level
        for ( UHierarchyLevelDO uhldo: uhlevels ) {
            if ( uhldo.getLevelName().equalsIgnoreCase( startingLevel ) ) {                    
                startingLevelFound = true;
                // This stores the caller's spelling of the starting level, not the level object's
                // own name.
                levelNames[ levelNameIndex ] = startingLevel;
                levelNameIndex--;
            }
            else if ( startingLevelFound ) {
                levelNames[ levelNameIndex ] = uhldo.getLevelName();
                levelNameIndex--;
            }            
        }
        
        return levelNames;
    }

    
    /**
     * Return the starting level and the levels that follow it in the hierarchy
     * as a comma-separated list, starting with the "Start At Level".
     * Levels that come before the "Start At Level" are left off.
     * @param dimensionName
     * @param hierarchyName
     * @param startingLevel
     * @return
     */
    public String getLevelNamesAsListFromStartingLevel( String dimensionName, String hierarchyName, String startingLevel ) {    
        // Reversing puts the names back in hierarchy order: [Month, Quarter] becomes [Quarter,
        // Month], which is joined as "Quarter,Month". An unknown start gives an empty string.
        String[] levelNames = getLevelNamesFromStartingLevel( dimensionName, hierarchyName, startingLevel );
        String[] reverseLevelNames = new String[ levelNames.length ];
        
        int reversedNameIndex = levelNames.length - 1;
        for ( int i = 0; i <= reversedNameIndex; i++ ) {
          reverseLevelNames[ reversedNameIndex - i ] = levelNames[ i ];
        }
        
        StringBuffer levelsAsList = new StringBuffer( 100 );
                
        // doOnce keeps a comma from being placed before the first name.
        boolean doOnce = true;
        for ( String levelName: reverseLevelNames ) {
            if ( doOnce ) {
              doOnce = false;
              levelsAsList.append( levelName );
            }
            else {
              levelsAsList.append( "," + levelName );
            }
        }
        
        return levelsAsList.toString();
    }

    /**
     * Return the ETView name for the level Hierarchy
     * @param dimensionName
     * @param hierarchyName
     * @return
     */
    public String getHierarchyETViewName( String dimensionName, String hierarchyName ) {
        // The hierarchy name must exist, since the result of the lookup is used without a null
        // check.
        return getHierarchyDOFromName( dimensionName, hierarchyName ).getHierarchy().getETViewName();
    }

    
    /**
     * Finds the attribute that is the dimension's short value description and returns its column
     * name, or null if no attribute matches. The match compares references with ==, not equals.
     */
    public String getShortDescriptionColumnName( String dimensionName ) {
        UDimensionDO udim = CubeViewHelper.getInstance().getCubePropertyViewer().getDimensionDOFromName( dimensionName );
        String columnName = null;
        for ( UAttributeDO uAttribDO: udim.getAttributeDOs() ) {
            if ( uAttribDO.getAttribute() == udim.getDimension().getShortValueDescriptionAttribute() ) {
                columnName  = uAttribDO.getAttribute().getETAttributeColumn().getName();
                break;
            }
        }  
        
        return columnName;
    }


    /**
   * Adds the selected column names to orderedNames, followed by the level hierarchies of the
   * dimension that are not yet in the list. If nothing is selected, the selected level hierarchies
   * of the dimension are added instead, with the default hierarchy put first.
   * @param dimensionName
   * @param hierarchyName
   * @param selections
   * @param orderedNames
   * @return orderedNames
   */
  public List<String> determineHierarchyOrderFromPartitionSelections( String dimensionName, String hierarchyName, List<GroupCheckBoxSelection> selections, List<String> orderedNames ) { 
    // This stays null when no hierarchy name is given. The non-empty selection branch below reads
    // its dimension, so that branch needs a name that exists.
    UHierarchyDO uselectedHier = null;
    if ( hierarchyName != null ) {
        uselectedHier = getHierarchyDOFromName( dimensionName, hierarchyName );        
    }
    
    // Add the selected column names that are not yet listed
    for ( GroupCheckBoxSelection gBox : selections ) {
      // Column names already in the list are not added again, so callers can pass in a list that
      // is already partly filled.
      if ( !orderedNames.contains( gBox.getColumnName() ) ) {
        orderedNames.add( gBox.getColumnName() );
      }
    }
    
    // If anything is selected, append the level hierarchies that are not yet listed.
    if ( selections.size() > 0 ) {
      // Appends only level hierarchies and skips names already present. For example, selection
      // column C1, an empty list, and hierarchies H1 (a level hierarchy) and H2 (not one) give
      // [C1, H1].
      List<UHierarchyDO> uhierDOList = uselectedHier.getDimensionDO().getHierarchyDOs();
      for ( UHierarchyDO uhierDO: uhierDOList ) {
          if ( uhierDO.isLevelHierarchy() ) {
              if ( !orderedNames.contains( uhierDO.getName() ) ) {
                orderedNames.add( uhierDO.getName() );
              }
          }
      }
    }
    else {
      // No check boxes selected, so add the selected level hierarchies, the default one first
      if ( uselectedHier != null ) {
        // Only level hierarchies marked selected are added. A default one is inserted at index 0,
        // ahead of any names already in the list.
        List<UHierarchyDO> uhierDOList = uselectedHier.getDimensionDO().getHierarchyDOs();
        for ( UHierarchyDO uhierDO: uhierDOList ) {
            if ( uhierDO.isLevelHierarchy() && uhierDO.isSelected() ) {
                if ( uhierDO.getIsDefault() ) {
                    orderedNames.add( 0, uhierDO.getName() );
                }
                else {
                    orderedNames.add( uhierDO.getName() );
                }
            }
        }
      }
    }    
    
    return orderedNames;
  }

}
