/*
 * Wraps one OLAP API hierarchy of a primary dimension, either a level or a value hierarchy, and
 * mirrors its default, skip-level and ragged flags plus an ordered list of hierarchy-level
 * wrappers read from the metadata object. Editing code changes the flags and level list on a copy.
 * The compatibility checks then compare that list with the levels still on the metadata object,
 * and update writes the copy's state back by rebuilding the levels in list order. Create, delete
 * and structural updates call the dimension wrapper's turnOffMV. Clones share the dimension
 * wrapper and the level list with their source.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.deployment.AWPrimaryDimensionOrganization;
import oracle.olapi.metadata.deployment.PrimaryDimensionOrganization;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;

/**
 * A DataObject wrapper for an Unmanaged Hierarchy.
 */
public class UHierarchyDO extends UModelDO
{
  /**
   * Owning dimension wrapper; create, delete and update all go through it to reach the primary
   * dimension and to switch off MV.
   */
  private UDimensionDO m_dimensionDO;
  /**
   * Level wrappers in hierarchy order; the last element is treated as the leaf by isLeafLevelAdded
   * and update, and create and update rebuild levels in this order.
   */
  private List<UHierarchyLevelDO> m_hlaDOs;
  /**
   * True only for value hierarchies; left false it means a level hierarchy, since isLevelHierarchy
   * returns its negation.
   */
  private boolean m_valueHierarchy;
  private boolean m_isDefault;
  private boolean m_skipLevel;
  private boolean m_ragged;

  /**
   * The list must exist before readMetadata, because readMetadata only fills it when it is empty;
   * selection starts as the dimension wrapper's selection.
   */
  public UHierarchyDO(WorkspaceDO wdo, UDimensionDO udo, MdmHierarchy hier) {
    super(wdo, hier);
    m_dimensionDO = udo;
    m_isDefault = false;
    setSelected(udo.isSelected());
    m_hlaDOs = new ArrayList<>();
    readMetadata();
  }

  public void setIsDefault(boolean b) {
    m_isDefault = b;
  }

  
  public boolean getIsDefault() {
    return m_isDefault;
  }

  public List<UHierarchyLevelDO> getHierarchyLevelDOs() {
    return m_hlaDOs;
  }
  
  // returns an empty list
  public List<ULevelDO> getLevels() {
    return new ArrayList<>();
  }

  /**
   * Assigns a fresh list instead of clearing, so a clone that shared the old list keeps its own
   * entries.
   */
  public void initialiseHierarchyLevelDOs() {
    m_hlaDOs = new ArrayList<>();
  }

  public void addHierarchyLevelDO(UHierarchyLevelDO hlado) {
    m_hlaDOs.add(hlado);
  }

  public boolean isLevelHierarchy() {
    return !m_valueHierarchy;
  }

  public void setIsLevelHierarchy(boolean b) {
    m_valueHierarchy = !b;
  }

  public boolean isSkipLevel() {
    return m_skipLevel;
  }

  public void setIsSkipLevel(boolean b) {
    m_skipLevel = b;
  }

  public boolean isRagged() {
    return m_ragged;
  }

  public void setIsRagged(boolean b) {
    m_ragged = b;
  }

  public MdmHierarchy getHierarchy() {
    return (MdmHierarchy)getMetadataObject();
  }

  public UDimensionDO getDimensionDO() {
    return m_dimensionDO;
  }

  /**
   * Propagates the selection to every level wrapper in the current list.
   */
  public void setSelectedAll(final boolean b) {
    setSelected(b);
    final List<UHierarchyLevelDO> hlads = getHierarchyLevelDOs();
    final Iterator<UHierarchyLevelDO> it = hlads.iterator();
    while (it.hasNext()) {
      final UHierarchyLevelDO hlado = it.next();
      hlado.setSelected(b);
    }
  }
  
  
  /**
   * Exact, case-sensitive name comparison against each level wrapper of the owning dimension.
   */
  public boolean isNameSameAsLevel() {
    final List<ULevelDO> ldos = getDimensionDO().getLevelDOs();
    final Iterator<ULevelDO> it = ldos.iterator();
    while (it.hasNext()) {
      final ULevelDO ldo = it.next();
      if (ldo.getName().equals(getName())) {
        return true;
      }
    }
    return false;
  }
  
  
  @Override
  public boolean isDuplicate() {
    // Duplicates are judged against the owning dimension's attributes, so a hierarchy name
    // clashing with an attribute counts.
    return isDuplicate(m_dimensionDO.getDimension().getAttributes());
  }

  /**
   * Clears level hierarchy mappings if there are any.
   */
  private void clearLevelHierarchyMappings(){
    // Only level hierarchies carry level maps; a value hierarchy is left as it is.
    if(getHierarchy() instanceof MdmLevelHierarchy){
      List<MdmHierarchyLevel> mhlList = ((MdmLevelHierarchy)getHierarchy()).getHierarchyLevels();
      for(MdmHierarchyLevel mhl : mhlList){
        if(mhl.getHierarchyLevelMap()!=null){
          mhl.setHierarchyLevelMap(null);
        }
      }
    }
  }

  /**
   * Checks whether the new levels of the hierarchy keep an existing
   * Hierarchy/HierarchyLevel mapping valid. A level that is not in the
   * current hierarchy invalidates the mapping if any level is mapped.
   * @return true if the mapping is valid / mapping doesn't exist
   */
  public boolean isConsistentMappingCompatibleChange() {
    // Example: old levels A and B with B mapped, new list A, B, C: C is not found, a map exists,
    // so false. Reordering existing levels or an empty list returns true, and so does a value
    // hierarchy.
    final MdmHierarchy oldHier = getHierarchy();
    if (oldHier instanceof MdmLevelHierarchy) {
      final MdmLevelHierarchy mlh = (MdmLevelHierarchy)oldHier;
      final List<UHierarchyLevelDO> newHlados = getHierarchyLevelDOs();
      final Iterator<UHierarchyLevelDO> it = newHlados.iterator();
      // For each new level in the hierachy
      while (it.hasNext()) {
        final UHierarchyLevelDO newHlado = it.next();
        final List<MdmHierarchyLevel> oldHls = mlh.getHierarchyLevels();
        Iterator<MdmHierarchyLevel> it2 = oldHls.iterator();
        boolean found = false;
        // If the level existed in the old hierarchy
        while (it2.hasNext()) {
          final MdmHierarchyLevel oldHl = it2.next();
          if (newHlado.getLevelDO().equals(oldHl.getDimensionLevel())) {
            found = true;
            break;
          }
        }
        if (!found) {
          it2 = oldHls.iterator();
          // Check to see whether any level already has a mapping
          boolean mappingExists = false;
          while (it2.hasNext()) {
            if (it2.next().getHierarchyLevelMap() != null) {
              mappingExists = true;
              break;
            }
          }
          // If a mapping exists then the addition of the level will invalidate the hierarchy/hierarchy level mapping
          if (mappingExists) {
            return false;
          }
        }
      }
    }
    return true;
  }

  /**
   * test for changing the levels in a level hierarchy causing
   * a complete rebuild of the hierarchy levels
   * @return true if complete rebuild of hierarchy levels is necessary
   * false if incremental rebuild of hierarchy levels is possible
   */
  public boolean isRebuildNecessary() throws SQLException {
    // Walks the old levels in order, counting positions in levelNum, and looks each up in the new
    // list. Example: old A, B, C and new A, C: B is missing, so a rebuild is needed. Old A, B and
    // new B, A: A is found at index 1, not 0, so a rebuild is needed. Old A, B and new A, B, X
    // only appends, so it returns false.
    final MdmHierarchy oldHier = getHierarchy();
    int levelNum = 0;
    boolean flag = false;
    if (oldHier instanceof MdmLevelHierarchy) {
      // Existing levels of the hierarchy
      final List<MdmHierarchyLevel> oldHls = ((MdmLevelHierarchy)oldHier).getHierarchyLevels();
      final List<UHierarchyLevelDO> newHlados = getHierarchyLevelDOs();
      Iterator<MdmHierarchyLevel> it = oldHls.iterator();
      while (it.hasNext()) {
        final MdmHierarchyLevel oldHl = it.next();
        boolean exist = false;
        boolean changedLevel = false;
        for (int i = 0; i < newHlados.size(); i++) {
          final UHierarchyLevelDO newHlado = newHlados.get(i);
          if (newHlado.getLevelDO().equals(oldHl.getDimensionLevel())){
            exist = true;
            if (i == levelNum){
              break;
            }
            else {
              changedLevel = true;
            }
          }
        }
        //if this case arises the level was removed or moved to another position
        //complete rebuild is necessary
        if (!exist || changedLevel){
          flag = true;
          break;
        }
        levelNum++;
      } 
    }
    // When the dimension wrapper reports itself empty, false is returned even though levels were
    // removed or moved.
    if (flag && getDimensionDO().isEmpty()){
      return false;
    }
    return flag;
  }

  /**
   * Checks whether a change to the hierarchy keeps the MV Dimension
   * compatible: the number of levels is unchanged and any existing
   * hierarchy/hierarchy level mapping stays valid.
   * @return true if the change is compatible
   */
  public boolean isMVCompatibleChange() {
    // Example: three old levels and four in the new list gives false before the mapping check
    // runs; value hierarchies skip the count check.
    final MdmHierarchy oldHier = getHierarchy();
    if (oldHier instanceof MdmLevelHierarchy) {
      final int numOldLevels = ((MdmLevelHierarchy)oldHier).getHierarchyLevels().size();
      if (m_hlaDOs.size() != numOldLevels) {
        return false;
      }
    }
    if (!isConsistentMappingCompatibleChange()) {
      return false;
    }
    return true;
  }

  /**
   * Returns true if a new leaf level has been added.
   */
  public boolean isLeafLevelAdded() {
    // The list must be non-empty. A leaf wrapper with no metadata object was built from a level
    // wrapper and has not been created yet.
    final MdmHierarchyLevel newleaf = m_hlaDOs.get(m_hlaDOs.size() - 1).getHierarchyLevel();
    if (newleaf == null) {
      return true;
    }
    return false;
  }
  
  @Override
  public void init() {
    super.init();
    // Empties the list so readMetadata rebuilds it from the metadata object instead of keeping
    // edited entries.
    m_hlaDOs = new ArrayList<>();
    readMetadata();
  }

  @Override
  public void readMetadata() {
    // m_valueHierarchy is only ever set to true here, never reset; a non-empty level list is kept
    // as it is.
    final MdmHierarchy hier = getHierarchy();
    if (hier != null) {
      m_isDefault = hier.isDefaultHierarchy();
      if (hier instanceof MdmValueHierarchy) {
        m_valueHierarchy = true;
      }
      if (hier instanceof MdmLevelHierarchy) {
        final MdmLevelHierarchy mlh = (MdmLevelHierarchy)hier;
        setIsSkipLevel(mlh.isSkipLevel());
        setIsRagged(mlh.isRagged());
        if (m_hlaDOs.size() == 0) {
          final List<MdmHierarchyLevel> hls = mlh.getLevels();
          Iterator<MdmHierarchyLevel> it = hls.iterator();
          while(it.hasNext()) {
            final MdmHierarchyLevel hl = it.next();
            final UHierarchyLevelDO hlado = new UHierarchyLevelDO(this, hl);
            m_hlaDOs.add(hlado);
          }
        }
      }
    }
  }
  
  
  @Override
  public void create(Connection con) throws Exception {
    assert (m_dimensionDO != null);
    final MdmPrimaryDimension dim = m_dimensionDO.getDimension();
    m_dimensionDO.turnOffMV();
    // The hierarchy kind follows m_valueHierarchy; find-or-create reuses an existing hierarchy of
    // the same name.
    if (m_valueHierarchy) {
      setMetadataObject(dim.findOrCreateValueHierarchy(getName()));
    } else {
      final MdmLevelHierarchy mlh = dim.findOrCreateLevelHierarchy(getName());
      setMetadataObject(mlh);
      Iterator<UHierarchyLevelDO> it = m_hlaDOs.iterator();
      while (it.hasNext()) {
        UHierarchyLevelDO hlado = it.next();
        // Levels are created in list order, which fixes their order in the level hierarchy.
        mlh.findOrCreateHierarchyLevel(hlado.getLevelDO().getLevel());
      }
      final PrimaryDimensionOrganization ddo = dim.getOrganization();
      if (ddo instanceof AWPrimaryDimensionOrganization) {
        final AWPrimaryDimensionOrganization aw = (AWPrimaryDimensionOrganization)ddo;
        // Skip-level and ragged flags are written only when the organization is an AW one whose MV
        // option equals "NONE"; otherwise the metadata keeps its own values.
        if (aw.getMVOption().equals("NONE")) {
          mlh.setIsSkipLevel(isSkipLevel());
          mlh.setIsRagged(isRagged());
        }
      }
    }
    if (m_isDefault) {
      dim.setDefaultHierarchy(getHierarchy());
    }
    m_dimensionDO.reset();
    super.create(con);
  }
  
  @Override
  public void delete(Connection con) throws SQLException {
    assert (m_dimensionDO != null);
    m_dimensionDO.turnOffMV();
    // References to the hierarchy are removed before the hierarchy itself is taken off the
    // dimension.
    m_dimensionDO.removeReferences(getHierarchy());
    m_dimensionDO.getDimension().removeHierarchy(getHierarchy());
    m_dimensionDO.reset();
    super.delete(con);
  }
  
  @Override
  public void update(Connection con, DataObject o) throws Exception {
    // The argument is the edited copy; its level list and flags are applied to this wrapper's
    // metadata.
    final UHierarchyDO updado = (UHierarchyDO)o;
    final MdmPrimaryDimension pd = getHierarchy().getPrimaryDimension();
    boolean newleafLevelAdded = false;

    if (getHierarchy() instanceof MdmLevelHierarchy) {
      final MdmLevelHierarchy mlh = (MdmLevelHierarchy)getHierarchy();
      final List<MdmHierarchyLevel> mhls = mlh.getHierarchyLevels();
      // Removes every hierarchy level first so the levels can be recreated below in the edited
      // order; mhls, read before removal, is compared later against the rebuilt levels.
      Iterator<MdmHierarchyLevel> it = mhls.iterator();
      while(it.hasNext()) {
        MdmHierarchyLevel hl = it.next();
        mlh.removeHierarchyLevel(hl);
      }
      boolean skipUpdate = true;
      boolean removedLevel = false;
      // A last edited wrapper without a metadata object marks a newly added leaf; the edited list
      // must be non-empty.
      final MdmHierarchyLevel newleaf = updado.m_hlaDOs.get(updado.m_hlaDOs.size() - 1).getHierarchyLevel();
      if (newleaf == null) {
        newleafLevelAdded = true;
      }
      Iterator<UHierarchyLevelDO> it2 = updado.m_hlaDOs.iterator();
      while(it2.hasNext()) {
        UHierarchyLevelDO hlado = it2.next();
        // Rebinds each edited wrapper to the found or created level; a non-persistent level is a
        // new one, which forces MV off below.
        MdmHierarchyLevel hl = mlh.findOrCreateHierarchyLevel(hlado.getLevelDO().getLevel());
        hlado.setMetadataObject(hl);
        if (!hl.isPersistent()) {
          skipUpdate = false;
        }
      }
      // a new level without partial map support drops the hierarchy level maps
      if (!skipUpdate && !isPartialMappingsSupported()) {
          clearLevelHierarchyMappings();
      }
      // remove references only for levels deleted from the hierarchy
      Iterator<MdmHierarchyLevel> it3 = mhls.iterator();
      while(it3.hasNext()) {
        MdmHierarchyLevel hl = it3.next();
        boolean flag = false;
        List<MdmHierarchyLevel> list = mlh.getHierarchyLevels();
        Iterator<MdmHierarchyLevel> it4 = list.iterator();
        while(it4.hasNext()) {
          MdmHierarchyLevel curr = it4.next();
          if (hl.equals(curr)) {
            flag = true;
            break;
          }
        }
        // An old level absent from the rebuilt list was deleted, so references to it are removed
        // and MV is turned off.
        if (!flag) { // Hierarchy Level has been removed
          getDimensionDO().removeReferences(hl);
          removedLevel = true;
        }
      }
      if (!skipUpdate || removedLevel) {
        getDimensionDO().turnOffMV();
      }
    }
    // The default flag can only be set here, never cleared.
    if (updado.m_isDefault) {
      pd.setDefaultHierarchy(getHierarchy());
    }
    if (getHierarchy() instanceof MdmLevelHierarchy) {
      final MdmLevelHierarchy mlh = (MdmLevelHierarchy)getHierarchy();
      final List<MdmHierarchyLevel> list = mlh.getHierarchyLevels();
      MdmHierarchyLevel oldLeaf = null;
      boolean modifiedFlags = false;
      // Either flag differing from the edited copy rewrites both and turns MV off.
      if (mlh.isSkipLevel() != updado.isSkipLevel()) {
        modifiedFlags = true;
      }
      if (mlh.isRagged() != updado.isRagged()) {
        modifiedFlags = true;
      }
      if (modifiedFlags) {
        mlh.setIsSkipLevel(updado.isSkipLevel());
        mlh.setIsRagged(updado.isRagged());
        getDimensionDO().turnOffMV();
      }
      // The last level of the rebuilt hierarchy is checked; if a cube with MV maps it, MV is
      // turned off.
      if (newleafLevelAdded && list.size() > 0) {
        oldLeaf = list.get(list.size() - 1);
        if (getDimensionDO().isMappedByCubeWithMV(oldLeaf)) {
          getDimensionDO().turnOffMV();
        }
      } // if
    } // if
    super.update(con, o);
  } // update

  @Override
  public void objectRenamed(Connection con, DataObject o) throws Exception {
    final UHierarchyDO updado = (UHierarchyDO)o;
    MdmHierarchy h = updado.getHierarchy();
    // Clears the ET view name on the renamed copy's hierarchy.
    h.setETViewName(null);
  }
  
  @Override
  public Object clone() throws CloneNotSupportedException {
    // Because copyState assigns references, the clone and this object share one level list until
    // init or initialiseHierarchyLevelDOs replaces it.
    final UHierarchyDO clonedDO = (UHierarchyDO)super.clone();
    clonedDO.copyState(this);
    return clonedDO;
  }

  @Override
  public void copyState(DataObject dob) {
    final UHierarchyDO copydo = (UHierarchyDO)dob;
    super.copyState(copydo);
    m_dimensionDO = copydo.m_dimensionDO;
    m_hlaDOs = copydo.m_hlaDOs;
    m_valueHierarchy = copydo.m_valueHierarchy;
    m_isDefault = copydo.m_isDefault;
    m_skipLevel = copydo.m_skipLevel;
    m_ragged = copydo.m_ragged;
  }
  
}
