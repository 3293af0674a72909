/*
 * Builds mapping wrappers for one hierarchy level from its HierarchyLevelMap: a Member role from
 * the key expression and a Parent role from the join condition, each holding a single column entry
 * when a map exists. Attribute projection wrappers are built lazily on first request and cached.
 * isNonColumnMapped looks at all three to find any non-column mapping.
 */
package oracle.olap.awm.dataobject.olapi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olapi.metadata.mapping.HierarchyLevelMap;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

/**
 * A DataObject wrapper for an Unmanaged Hierarchy Level map
 */
public class UHierarchyLevelMapDO extends UModelMapDO
{

  private UHierarchyMapDO m_hierarchyDO;
  private List<UAttributeProjectionMapDO> m_attrProjDOs;
  /**
   * Set true when the key expression or any attribute projection is not a column mapping; nothing
   * here clears it.
   */
  private boolean nonColumnMap;

  public UHierarchyLevelMapDO(UHierarchyMapDO hdo, MdmObject hlmdo) {
    super(hdo.getWorkspaceDO(), hdo, hlmdo);
    m_hierarchyDO = hdo;
    
    final MdmDimensionLevel lvl = getHierarchyLevel().getDimensionLevel();
    Expression mEx = null;
    HierarchyLevelMap hlm = null;
    String queryColExStr = null;
    hlm = getHierarchyLevel().getHierarchyLevelMap();
    if(hlm != null){
      mEx = hlm.getKeyExpression();
    }
    //Member
    if (mEx == null) {
      // With no map or no key expression the Member role has no column entry.
      addDimensionMap(new UModelMapDO(hdo.getWorkspaceDO(), this, "Member"));
    }
    if (mEx != null) {
      if (!(mEx instanceof ColumnExpression)){
        nonColumnMap =true;
      }
      if(mEx instanceof ColumnExpression){
        // The key column's query syntax is kept to pick which side of an equality join is the
        // parent column.
        queryColExStr = ((ColumnExpression)mEx).getQuery().toSyntax();
      }
      final String exString = mEx.toSyntax();
      UModelMapDO key = new UModelMapDO(hdo.getWorkspaceDO(), this, "MemberColumn");
      key.setColumn(exString);
      UModelMapDO roleDO = new UModelMapDO(hdo.getWorkspaceDO(), this, "Member");
      List<UModelMapDO> keys = new ArrayList<>();
      keys.add(key);
      roleDO.setColumn(keys);
      addDimensionMap(roleDO);
    }

    //Parent
    Condition parentCond = null;
    if(hlm != null){
      parentCond = hlm.getJoinCondition();
    }
    // With no join condition an empty Parent role is added. Any other join condition gives a
    // Parent role of its full syntax, or of one side of an equality as below.
    if (parentCond == null) {
      addDimensionParentMap(new UModelMapDO(hdo.getWorkspaceDO(), this, "Parent"));
    } else {
      // Example: for a join "L = R" where R's query matches the key column's query, the Parent
      // role holds only R's syntax. If both sides match, the right side wins, being checked last.
      // Other conditions keep the full syntax.
      String exString = parentCond.toSyntax();
      if(parentCond instanceof ValueComparisonCondition){
        ValueComparisonCondition cond = (ValueComparisonCondition) parentCond;
          if (cond.getOperator().equals("=")) {
            TypedExpression lhs = cond.getLhsArgument();
            TypedExpression rhs = cond.getRhsArgument();
            if (lhs instanceof ColumnExpression) {
              String lhsColQuery = ((ColumnExpression)lhs).getQuery().toSyntax();
              if (queryColExStr != null && lhsColQuery.equals(queryColExStr)) {

                exString = lhs.toSyntax();
              }
            }
            if(rhs instanceof ColumnExpression){
              String rhsColQuery = ((ColumnExpression)rhs).getQuery().toSyntax();
              if(queryColExStr != null && rhsColQuery.equals(queryColExStr)){
                exString = rhs.toSyntax();
              }
            }
          }
      }
      if (exString != null) {
        UModelMapDO key = new UModelMapDO(hdo.getWorkspaceDO(), this, "ParentColumn");
        key.setColumn(exString);
        UModelMapDO roleDO = new UModelMapDO(hdo.getWorkspaceDO(), this, "Parent");
        List<UModelMapDO> keys = new ArrayList<>();
        keys.add(key);
        roleDO.setColumn(keys);
        addDimensionParentMap(roleDO);
      }
    }
    
  }
  
  public MdmHierarchyLevel getHierarchyLevel() {
    return (MdmHierarchyLevel)getMetadataObject();
  }

  public String getLevelName() {
    return getHierarchyLevel().getDimensionLevel().getName();
  }

  @Override
  public String getName() {
    return getLevelName();
  }

  public ULevelMapDO getLevelDO() {
    // Builds a new wrapper on each call, so two calls return distinct objects.
    return new ULevelMapDO(m_hierarchyDO.getDimensionDO(), getHierarchyLevel().getDimensionLevel());
  }
  
  
  /**
   * Returns on the first non-column mapping, checking Member, then Parent, then attribute
   * projections; the last check builds the projection list if needed.
   */
  public boolean isNonColumnMapped(){
    Iterator<UModelMapDO> it = getDimensionMaps().iterator();
    while(it.hasNext()){
      UModelMapDO ummDO = it.next();
      if (!ummDO.isColumnExpression()){
        return true;
      }
    }
    
    it = getDimensionParentMaps().iterator();
    while(it.hasNext()){
      UModelMapDO ummDO = it.next();
      if (!ummDO.isColumnExpression()){
        return true;
      }
    }

    Iterator<UAttributeProjectionMapDO> iter = getAttributeProjectionDOs().iterator(); 
    while(iter.hasNext()){
      UAttributeProjectionMapDO uapmDO = iter.next();
      if(!uapmDO.isColumnExpression()){
        return true;
      }
    }
    
    return false;
  }
  
  public boolean isAttributeProjectionsLookupMapped(){
    // Always false.
    return false;
  }

  @Override
  public List<UAttributeProjectionMapDO> getAttributeProjectionDOs() {

    // Built once and cached. The order is standard attributes, then the dimension's
    // visible-for-all attributes, then the hierarchy level's attributes, then level star
    // attributes; contains checks skip attributes already listed.
    if (m_attrProjDOs == null) {
      final UDimensionMapDO udmdo = m_hierarchyDO.getDimensionDO();
      MdmPrimaryDimension dim = udmdo.getDimension();
      List<MdmAttribute> attribs = new ArrayList<>();
      List<MdmAttribute> tempattribs = GetStandardAttributes(dim);
      attribs.addAll(tempattribs);
      
      Iterator<MdmBaseAttribute> it = udmdo.getDimension().getAttributes().iterator();
      while (it.hasNext()) {
        MdmBaseAttribute attrib = it.next();
        if (attrib.isVisibleForAll()) {
          if (!attribs.contains(attrib)) {
            attribs.add(attrib);
          }
        }
      }

      Iterator<MdmBaseAttribute> hlit = getHierarchyLevel().getAttributes().iterator();
      while (hlit.hasNext()) {
        MdmBaseAttribute attrib = hlit.next();
        if (!attribs.contains(attrib)) {
          attribs.add(attrib);
        }
      }

      MdmDimensionLevel lvl = null;
      lvl = getHierarchyLevel().getDimensionLevel();

      boolean storeAll = isPreference("awm.show.all.star.attributes");

      // Without automatic star attribute management, every star attribute of the level is shown
      // regardless of the preference.
      if(!getWorkspaceDO().isAutoManageStarAttribute()) 
        storeAll = true;
      
      // star attributes of the dimension level
      Iterator<MdmBaseAttribute> mbait = lvl.getAttributes().iterator();
      while (mbait.hasNext()) {
        final MdmBaseAttribute attrib = mbait.next();
        if (!attribs.contains(attrib) && storeAll && UAttributeDO.IsLevelStarAttribute(attrib)) {
          attribs.add(attrib);
        }
      }
 
      m_attrProjDOs = new ArrayList<>();
      Iterator<MdmAttribute> it1 = attribs.iterator();
      while (it1.hasNext()) {
        MdmAttribute att = it1.next();
        UAttributeProjectionMapDO amdo = new UAttributeProjectionMapDO(getWorkspaceDO(), this, att);
        m_attrProjDOs.add(amdo);
        // getMappings reads this attribute's mapping from the level map and reports whether it is
        // non-column, which sets the flag.
        boolean isNonColumnMapped = amdo.getMappings(getHierarchyLevel().getHierarchyLevelMap());
        if(isNonColumnMapped){
          this.nonColumnMap = true;
        }
      }
    }
    return m_attrProjDOs;
  }
}
