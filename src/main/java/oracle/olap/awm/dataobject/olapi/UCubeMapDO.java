/*
 * Exposes an OLAP cube's source mappings (cube maps with their measure maps, dimensionality maps,
 * FROM and WHERE clauses and join conditions) as editable model-map objects, and writes edits back
 * into the cube metadata. Reader methods walk getCube().getCubeMaps() and turn each expression
 * into a UModelMapDO column string. The measure and dimension DO lists are built lazily and
 * dropped by reset(). update() is the write path: it rebuilds maps through getCubeMap and
 * addCubeDimensionMap, edits aggregation member conditions, prunes and merges cube maps, then
 * calls super.update and reset(). levelsToGenerateCubeMap carries partition levels from
 * addCubeDimensionMap to syncMultiLevelCubeMaps within one update.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olapi.data.source.BuildProperties;
import oracle.olapi.data.source.BuildResult;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.mapping.CubeDimensionalityMap;
import oracle.olapi.metadata.mapping.CubeMap;
import oracle.olapi.metadata.mapping.DimensionMap;
import oracle.olapi.metadata.mapping.MeasureMap;
import oracle.olapi.metadata.mapping.MemberListMap;
import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDerivedMeasure;
import oracle.olapi.metadata.mdm.MdmDimension;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmDimensionality;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmValueHierarchy;
import oracle.olapi.syntax.AggregationCase;
import oracle.olapi.syntax.AggregationCommand;
import oracle.olapi.syntax.BuildItem;
import oracle.olapi.syntax.BuildProcess;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.ConsistentSolveCommand;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.FromClause;
import oracle.olapi.syntax.FromClauseElement;
import oracle.olapi.syntax.FunctionArgument;
import oracle.olapi.syntax.Query;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

/**
 * Model-map DO for a whole cube. It has no parent map, and its metadata object is the MdmCube,
 * which getCube() casts back. The owning UCubeDO is kept for the MV state, the dimension DOs and
 * the rebuilding of aggregation commands.
 */
public class UCubeMapDO extends UModelMapDO {
	private final String SUM="SUM";
	private final String MAX="MAX";
	private final String MIN="MIN";
	/**
	 * Filled by addCubeDimensionMap when the cube is partitioned: it maps the partitioned
	 * dimension's DO to the levels whose column equals the column just mapped.
	 * syncMultiLevelCubeMaps reads it to make one cube map per such level. update() clears it at
	 * the end, so entries never carry into a later update.
	 */
	Map<UDimensionMapDO, List<ULevelMapDO>> levelsToGenerateCubeMap =new HashMap<UDimensionMapDO, List<ULevelMapDO>>();
    /**
     * Constructor
     * @param cubeDO
     */
    public UCubeMapDO( UCubeDO cubeDO )
    {
        // The parent is null because a cube map is the root of the mapping tree. The cube passed
        // here is what getMetadataObject() returns afterwards.
        super( cubeDO.getWorkspaceDO(), null, cubeDO.getCube() );
        this.cubeDO = cubeDO;
    }

    /**
     * Get the cube object associated with this DO
     * @return MdmCube
     */
    public MdmCube getCube() {
        return (MdmCube)getMetadataObject();
    }

    /**
     * Get the list of dimensionality DOs of this cube
     * @return List
     */
    public List<UDimensionMapDO> getDimensionDOs() {

        // Built once and cached until reset(). The result holds one new UDimensionMapDO per
        // dimensionality entry of the cube, in the cube's dimensionality order, each with this DO
        // as parent.
        if ( m_dimensionDOs == null ) {
            m_dimensionDOs = new ArrayList<UDimensionMapDO>();

            for ( MdmDimensionality dim : getCube().getDimensionality() ) {
                MdmDimension dimension = dim.getDimension();
                UDimensionMapDO udmdo = new UDimensionMapDO( getWorkspaceDO(), this, dimension );
                m_dimensionDOs.add( udmdo );
            }
        }

        return m_dimensionDOs;
    }

    /**
     * Get the list of measure DOs
     * @return
     */
    public List<UMeasureMapDO> getMeasureDOs() {

        // Cached like the dimension list. Derived measures are filtered out, so every entry wraps
        // a measure that can carry a source mapping. Later loops in this class therefore only see
        // base measures.
        if ( m_measureDOs == null ) {
            List measures = getCube().getMeasures();
            m_measureDOs = new ArrayList<UMeasureMapDO>();

            for ( MdmMeasure measure : (List<MdmMeasure>)measures ) {

                // derived measures are not mapped
                if ( measure instanceof MdmDerivedMeasure == false ) {
                    UMeasureMapDO ummdo = new UMeasureMapDO( getWorkspaceDO(), this, measure );
                    m_measureDOs.add( ummdo );
                }
            }
        }
        return m_measureDOs;
    }

    /**
     * Get all dimension level maps of a dimension
     * @param who null - any level, not null - a specific level
     * @return  list of level maps
    */
    public List getDimensionLevelMaps(UDimensionMapDO udmdo,ULevelMapDO who) {
        // Same as the three-argument form with allowPrimary false, so dimension-key (snowflake)
        // mappings are left out unless the dimension can be mapped as a key.
        return getDimensionLevelMaps(udmdo,who,false);
    }
    /**
     * Get all dimension level maps of a dimension
     * @param who null - any level, not null - a specific level
     * @param allowPrimary allow primary map
     * @return  list of level maps
     */
    public List getDimensionLevelMaps( UDimensionMapDO udmdo, ULevelMapDO who, boolean allowPrimary) {
        List list = new ArrayList();

        Iterator iterMaps = getCube().getCubeMaps().iterator();
        while ( iterMaps.hasNext() ) {
            CubeMap cubemap = (CubeMap)iterMaps.next();
            List dimMaps = cubemap.getDimensionalityMaps();
            for ( CubeDimensionalityMap dimMap : (List<CubeDimensionalityMap>)dimMaps ) {
                MdmDimension dim = dimMap.getDimensionality().getDimension();

                if ( udmdo.getDimension().equals( dim )) {
                    //get the granular level and selected level
                    MdmDimension mappedDimension = dimMap.getMappedDimension();
                    boolean aggSummaryLevel=false;

                    if ( mappedDimension != null ) {

                        // A level can be mapped either directly as a dimension level or through a
                        // hierarchy level. Both forms are reduced to the dimension level, so the
                        // who filter compares like with like.
                        MdmDimensionLevel mappedLevel = null;
                        if ( mappedDimension instanceof MdmDimensionLevel ) {
                            mappedLevel = (MdmDimensionLevel)mappedDimension;
                        }

                        if ( mappedDimension instanceof MdmHierarchyLevel ) {
                            mappedLevel = ((MdmHierarchyLevel)mappedDimension).getDimensionLevel();
                        }

                        // skip snowflake level mappings.
                        if ( mappedDimension instanceof MdmPrimaryDimension
                        && !isMappableAsDimensionKey( udmdo )
                        && !allowPrimary) {
                            continue;
                        }

                        // get maps of a specific level
                        if ( who != null ) {
                            // The who filter only applies when a level was resolved. A
                            // dimensionality map pointing at the primary dimension itself leaves
                            // mappedLevel null and passes through for any who.
                            if ( mappedLevel != null && who.equals( mappedLevel ) == false ) {
                                continue;
                            }
                        }
                    }else if(mappedDimension!=null){
                        aggSummaryLevel =isAggSummaryLevel(udmdo,who);
                        if ( who != null  && !aggSummaryLevel) {
                                continue;
                        }
                    }

                    Expression expr = dimMap.getExpression();
                    // A null expression also counts here, because null instanceof always evaluates
                    // to false. The flag stays set until reset().
                    if(expr instanceof ColumnExpression==false){
                        nonColumnMap=true;
                    }
                    if ( expr != null ) {
                        String column = expr.toSyntax();

                        UModelMapDO ummdo = new UModelMapDO( getWorkspaceDO(), udmdo, udmdo.getDimension() );
                        ummdo.setColumn(column);
                        list.add( ummdo );
                    }
                }
            }
        }

        return list;
    }

    /**
     * Sets the selected flag on each of the dimension's hierarchy DOs as a side effect, then
     * returns only the selected ones. Calling this therefore refreshes the flags that a UI may
     * read from those DOs.
     */
    public List<UHierarchyMapDO> getAggHierachies( UDimensionMapDO udmdo ) {
        List list = new ArrayList();

        for(UHierarchyMapDO uhmdo:udmdo.getHierarchyDOs()){
            uhmdo.setSelected(isAggUsingHier(uhmdo));
            if(uhmdo.isSelected()){
                list.add(uhmdo);
            }
        }
        return list;
    }


    /**
     * Walks the cube's consistent-solve commands. It returns false (the dimension is aggregated)
     * as soon as an aggregation command names this dimension, or a SUM, MAX or MIN command has no
     * primary dimension and so applies to every dimension. Example: commands [SUM over TIME, AVG
     * with no dimension] checked for PRODUCT give true, because the SUM names another dimension
     * and AVG is not in the list. A missing solve specification gives false, and a null cube gives
     * true.
     */
    public boolean isNoAgg(UDimensionMapDO udmdo){
        MdmCube mdmcube = getCube();
        if(mdmcube==null){
            return true;
        }
        ConsistentSolveSpecification scs = mdmcube.getConsistentSolveSpecification();
        if(scs==null)return false;
        ConsistentSolveCommand[] socs = scs.getCommands();
        for(int i=0; i < socs.length; i++){
            if( socs[i] instanceof AggregationCommand){
                AggregationCommand aggCommad = (AggregationCommand)socs[i];
                MdmPrimaryDimension primDim= aggCommad.getPrimaryDimension();
                if ( udmdo.equals( primDim )) {
                    return false;
                }
                String funcName  = aggCommad.getFunctionName();
                if(funcName.equals("SUM")||funcName.equals("MAX")||funcName.equals("MIN")){
                    if(primDim == null){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Check if hierarchy is selected as roll-up and used to calculate aggregation
     * @param uhmdo the hierarchy map
     * @return boolean
     */
    public boolean isAggUsingHier( UHierarchyMapDO uhmdo ) {

        MdmCube mdmcube = getCube();
        if ( mdmcube != null ) {
            ConsistentSolveSpecification scs = mdmcube.getConsistentSolveSpecification();
            if(scs==null)return true;
            ConsistentSolveCommand[] socs = scs.getCommands();
            for(int i=0; i < socs.length; i++){
                if( socs[i] instanceof AggregationCommand){
                    AggregationCommand aggCommad = (AggregationCommand)socs[i];
                    MdmPrimaryDimension primDim= aggCommad.getPrimaryDimension();
                    if ( uhmdo.getDimensionDO().equals( primDim )) {
                        MdmHierarchy[] hierarchies = aggCommad.getHierarchies();
                        if(hierarchies!=null){
                            boolean selected = false;
                            for (MdmHierarchy hier:hierarchies){
                                if(uhmdo.equals(hier)){
                                    selected = true;
                                    break;
                                }
                            }
                            if(selected)return true;
                            else return false;
                        }else{
                            return true;
                        }
                    }
                }
            }
       }
        return true;
    }

    /**
     * Check if aggregation uses the level specified
     * @param ulmdo the level to check
     * @return boolean
     */
    public boolean isAggSummaryLevel(UDimensionMapDO udmdo,ULevelMapDO ulmdo) {
        MdmCube mdmcube = getCube();
        if(mdmcube==null){
            return false;
        }
        ConsistentSolveSpecification scs = mdmcube.getConsistentSolveSpecification();
        if(scs==null)return false;
        ConsistentSolveCommand[] socs = scs.getCommands();
        for(int i=0; i < socs.length; i++){
            if( socs[i] instanceof AggregationCommand){
                AggregationCommand aggCommad = (AggregationCommand)socs[i];
                aggCommad.getPrimaryDimension();
                Condition memberCond= aggCommad.getMembersCondition();
                if(memberCond instanceof ValueComparisonCondition){
                    ValueComparisonCondition valCond = (ValueComparisonCondition)memberCond;
                    String oper = valCond.getOperator();
                    if(oper.equals("=")){
                        TypedExpression left = valCond.getLhsArgument();
                        TypedExpression right = valCond.getRhsArgument();
                        if(left instanceof ColumnExpression && right instanceof StringExpression){
                            StringExpression strRight = (StringExpression)right;
                            MdmDimensionLevel level = ulmdo.getLevel();
                            String levelColName =level.getPrimaryDimension().getETLevelNameColumn().getName();
                            String fullName   = level.getPrimaryDimension().getID()+"."+levelColName;
                            ColumnExpression colLeft = (ColumnExpression)left;
                            String leftFullName  = colLeft.getQuery().getName()+"."+colLeft.getColumnName();
                            if(leftFullName.equals(fullName)){
                                String value = strRight.getValue();
                                if(ulmdo.getName().equalsIgnoreCase(value)){
                                    return true;
                                }
                            }

                        }
                    }
                }
            }
       }

        return false;
    }

    /**
     * Get aggregation starting level
     * @param udmdo
     * @return
     */
    public ULevelMapDO getAggFromLevel(UDimensionMapDO udmdo) {
        ULevelMapDO level = null;
        List list = udmdo.getSortedLevelDOs();
        for ( int i = 0; i < list.size(); i++ ) {
            ULevelMapDO ulmdo = (ULevelMapDO)list.get(i);
            if(!isAggSummaryLevel(udmdo,ulmdo))continue;
            else{
                level = ulmdo;
                break;
            }
        }
        return level;
    }

    /**
     * True when ulmdo appears at or after the level named levelName in sorted order. The name
     * match is case-sensitive. Example: with sorted [YEAR, QUARTER, MONTH] and levelName QUARTER,
     * MONTH and QUARTER give true and YEAR gives false. An unknown levelName gives false for every
     * level.
     */
    public boolean isLevelDescendant(UDimensionMapDO udmdo,ULevelMapDO ulmdo,String levelName){
        boolean found=false;
        List list = udmdo.getSortedLevelDOs();
        for ( int i = 0; i < list.size(); i++ ) {
            ULevelMapDO ulmdo2 = (ULevelMapDO)list.get(i);
            if(ulmdo2.getName().equals(levelName))found=true;
            if(!found)continue;
            if(ulmdo2.equals(ulmdo))return true;
        }
        return false;
    }
    /**
     * Get the join condition
     * @param udmdo
     * @return List
     */
    public List<UModelMapDO> getJoinCondition( UDimensionMapDO udmdo ) {
        List list = new ArrayList();

        Iterator iterMaps = getCube().getCubeMaps().iterator();
        while ( iterMaps.hasNext() ) {
            CubeMap cubemap = (CubeMap)iterMaps.next();
            List dimMaps = cubemap.getDimensionalityMaps();
            for ( CubeDimensionalityMap dimMap : (List<CubeDimensionalityMap>)dimMaps ) {
                MdmDimension dim = dimMap.getDimensionality().getDimension();
                if ( udmdo.getDimension().equals( dim )) {
                    Condition expr = dimMap.getJoinCondition();
                    UModelMapDO ummdo = new UModelMapDO( getWorkspaceDO(), udmdo, "" );
                    if ( expr != null ) {
                        String column = expr.toSyntax();
                        ummdo.setColumn(column);
                    }
                    list.add( ummdo );
                }
            }
        }

        return list;

    }

    /**
     * Get the from clause
     * @return List
     */
    public List<UModelMapDO> getFromClause() {
        List list = new ArrayList();

        for ( CubeMap cubemap : (List<CubeMap>)getCube().getCubeMaps() ) {
            FromClause fromClause = cubemap.getFromClause();
            UModelMapDO ummdo = new UModelMapDO( getWorkspaceDO(), this, "" );
            if ( fromClause != null ) {
                String column = fromClause.toSyntax();
                // toSyntax may produce a multi-line clause. Trimming and replacing newlines with
                // spaces keeps the stored column on one line.
                column = column.trim().replaceAll("\n", " ");
                ummdo.setColumn(column);
            }
            list.add( ummdo );
        }
        return list;
    }

    /**
     * Parallel to getFromClause, but each entry is a UWhereMapDO holding that cube map's WHERE
     * condition syntax.
     */
    public List<UModelMapDO> getWhereCondition() {
        List list = new ArrayList();

        for ( CubeMap cubemap : (List<CubeMap>)getCube().getCubeMaps() ) {
            Condition whereCondition = cubemap.getWhereClause();
            UModelMapDO ummdo = new UWhereMapDO( getWorkspaceDO(), this, "" );
            if ( whereCondition != null ) {
                String column = whereCondition.toSyntax();
                ummdo.setColumn(column);
            }
            list.add( ummdo );
        }
        return list;
    }

    /**
     * Get the DO for keeping the from clause
     * @return
     */
    public UModelMapDO getFromMapDO() {

        if ( m_cubeFromMapDO== null ) {
            m_cubeFromMapDO = new UModelMapDO( getWorkspaceDO(), this, ResourceUtils.getString("CUBE.MAP.FROM.COND") );
            m_cubeFromMapDO.setMultiMapSupported( false );
        }

        return m_cubeFromMapDO;
    }



    /**
     * Get the DO for keeping the where clause
     * @return
     */
    public UModelMapDO getWhereMapDO() {

        // Same lazy creation as the FROM DO. update() and getCubeMap read its column to decide
        // whether a WHERE clause is in force.
        if ( m_cubeWhereMapDO== null ) {
            m_cubeWhereMapDO = new UWhereMapDO( getWorkspaceDO(), this, ResourceUtils.getString("CUBE.MAP.WHERE.COND") );
            m_cubeWhereMapDO.setMultiMapSupported( false );
        }

        return m_cubeWhereMapDO;
    }

    /**
     * Get a list of measure maps associated with the measure
     * @param ummdo
     * @return
     */
    public List<UModelMapDO> getMeasureMaps( UMeasureMapDO ummdo ) {
        List list = new ArrayList();

        Iterator iterMaps = getCube().getCubeMaps().iterator();
        while ( iterMaps.hasNext() ) {
            CubeMap cubemap = (CubeMap)iterMaps.next();
            List measureMaps = cubemap.getMeasureMaps();

            for ( MeasureMap measmap : (List<MeasureMap>)measureMaps ) {
                Expression expr = null;
                MdmBaseMeasure measure = measmap.getMeasure();
                expr = measmap.getExpression();
                if(expr instanceof ColumnExpression==false){
                    nonColumnMap = true;
                }
                if ( measure != null && measure == ummdo.getMetadataObject() ) {
                    UModelMapDO ummdoCubeMeas = new UModelMapDO( getWorkspaceDO(), ummdo, measure );
                    if ( expr != null ) {
                        String column = expr.toSyntax();
                        ummdoCubeMeas.setColumn(column);
                    }
                    list.add( ummdoCubeMeas );
                }
            }
        }
        return list;
    }

    public List getMeasureMap( UMeasureMapDO measureDO ) {
        return new ArrayList();
    }

    /**
     * More than one cube map means the cube's data is unioned from several sources.
     */
    public boolean isUnionMapped(){
        List cubeMaps = getCube().getCubeMaps();

        if(cubeMaps!=null&&cubeMaps.size()>1){
            return true;
        }
        return false;
    }

    /**
     * Lists what still needs a source mapping. With no cube maps at all, the cube itself is the
     * only entry. Otherwise a measure counts as unmapped when no cube map has a map for it, and a
     * dimension counts as unmapped when it is missing from at least one cube map. update() uses a
     * non-empty result to turn the MV off.
     */
    public Set<MdmObject> getUnmapped(){
        Set<MdmObject> mapSet = new HashSet<MdmObject>();

         MdmCube cube = this.getCube();
         List cubeMaps = cube.getCubeMaps();
         if( cubeMaps != null && cubeMaps.size()>0){
             //measures require mapping
             for(UMeasureMapDO measureDO : getMeasureDOs()) {
                 MdmBaseMeasure measure = measureDO.getMeasure();
                 boolean found = false;
                 if(!((Object)measure instanceof MdmDerivedMeasure)){
                     Iterator iterMaps = cubeMaps.iterator();
                     while ( iterMaps.hasNext() ) {
                         CubeMap cubemap = (CubeMap)iterMaps.next();
                         List<MeasureMap> mapList = cubemap.getMeasureMaps();
                         for(MeasureMap measureMap:mapList){
                             MdmBaseMeasure measureMapd = measureMap.getMeasure();
                             if(measureMapd.equals(measure)){
                                 found = true;
                                 break;
                             }
                         }
                     }
                 }
                 if(!found){
                     mapSet.add( measure );
                 }
             }
            //dimension requires mapping
            for(UDimensionMapDO udimDO : getDimensionDOs()) {
                MdmPrimaryDimension dimension = udimDO.getDimension();

                // mappedCount counts cube maps, not dimensionality maps: the break stops after the
                // first hit in each cube map. Example: with two cube maps and the dimension mapped
                // only in the first, the count is 1, which is not 2, so the dimension is reported.
                int mappedCount = 0;
                Iterator iterMaps = cubeMaps.iterator();
                while ( iterMaps.hasNext() ) {
                    CubeMap cubemap = (CubeMap)iterMaps.next();
                    List<CubeDimensionalityMap> dimMapList = cubemap.getDimensionalityMaps();
                    for(CubeDimensionalityMap cubeMapd:dimMapList){
                        MdmDimensionality dd = cubeMapd.getDimensionality();
                        MdmDimension dim = dd.getDimension();
                        if(dim.equals(dimension)){
                            mappedCount++;
                            break;
                        }
                    }
                }
                if(mappedCount != cubeMaps.size() )mapSet.add( dimension );
            }
        }else {
            mapSet.add(cube);
        }

        return mapSet;
    }

    public boolean isMVOn(){
        return cubeDO.isMVOn();
    }

    /**
     * Pairs a map's name with the name of the query its column expression reads from. It is used
     * only inside isCubeMappedConsistent.
     */
    private class ObjectFactTableName
    {
        String object;
        String factTableName;
    }
    /*
     * Check to see if cube maps are consistent
     */
    public Set<String> isCubeMappedConsistent(){
        Set<String> inconsistentSet = new HashSet<String>();
        List<ObjectFactTableName> names = new ArrayList<ObjectFactTableName>();
        Map<String, Integer> tableMap = new HashMap<String, Integer>();
        Integer tableCount = new Integer(0);
        String factTableName = null;

        MdmCube cube = this.getCube();
        List cubeMaps = cube.getCubeMaps();
        if( cubeMaps == null || cubeMaps.size() <= 1 ) return inconsistentSet;

        //measures require mapping
        for(UMeasureMapDO measureDO : getMeasureDOs()) {
            MdmBaseMeasure measure = measureDO.getMeasure();
            if(!((Object)measure instanceof MdmDerivedMeasure)){
                Iterator iterMaps = cubeMaps.iterator();
                while ( iterMaps.hasNext() ) {
                    CubeMap cubemap = (CubeMap)iterMaps.next();
                    List<MeasureMap> mapList = cubemap.getMeasureMaps();
                    for(MeasureMap measureMap:mapList){
                        if(measureMap.getMeasure().equals(measure)){
                            ObjectFactTableName objFactTable = new ObjectFactTableName();
                            objFactTable.object = measureMap.getName();
                            if(!(measureMap.getExpression() instanceof ColumnExpression) ) continue;
                            ColumnExpression ce = (ColumnExpression)measureMap.getExpression();
                            objFactTable.factTableName = ce.getQuery().getName();
                            names.add(objFactTable);
                            // The first table ever seen becomes the reference with a count of 1. A
                            // later table replaces it only when its count strictly exceeds the
                            // leader's. Example: tables A, B, A give A as the reference, so only
                            // B's map name is returned.
                            Integer tableNameCount = tableMap.get(objFactTable.factTableName);
                            if( tableNameCount == null ) {
                                if( tableMap.isEmpty() ){
                                    tableCount = new Integer(1);
                                    factTableName = objFactTable.factTableName;
                                }
                                tableMap.put(objFactTable.factTableName,new Integer(1) );
                            } else {
                                //increment number of objects mapped to this fact table
                                Integer cnt = tableNameCount.intValue()+1;
                                if( cnt.intValue() >  tableCount.intValue() ) {
                                    tableCount = cnt;
                                    factTableName = objFactTable.factTableName;
                                }
                                tableMap.remove(objFactTable.factTableName);
                                tableMap.put(objFactTable.factTableName,cnt.intValue()+1 );
                            }
                            break;
                        }
                    }
                }
            }
        }

        //dimensions require mapping
        for(UDimensionMapDO udimDO : getDimensionDOs()) {
            MdmPrimaryDimension dimension = udimDO.getDimension();

            Iterator iterMaps = cubeMaps.iterator();
            while ( iterMaps.hasNext() ) {
                CubeMap cubemap = (CubeMap)iterMaps.next();
                List<CubeDimensionalityMap> dimMapList = cubemap.getDimensionalityMaps();
                for(CubeDimensionalityMap cubeMapd:dimMapList){
                    MdmDimensionality dd = cubeMapd.getDimensionality();
                    MdmDimension dim = dd.getDimension();
                    if(dim.equals(dimension)){
                        ObjectFactTableName objFactTable = new ObjectFactTableName();
                        objFactTable.object = cubeMapd.getName();
                        if(!(cubeMapd.getExpression() instanceof ColumnExpression) ) continue;
                        ColumnExpression ce = (ColumnExpression)cubeMapd.getExpression();
                        objFactTable.factTableName = ce.getQuery().getName();
                        names.add(objFactTable);
                        Integer tableNameCount = tableMap.get(objFactTable.factTableName);
                        if( tableNameCount == null ) {
                            if( tableMap.isEmpty() ){
                                tableCount = new Integer(1);
                                factTableName = objFactTable.factTableName;
                            }
                            tableMap.put(objFactTable.factTableName,new Integer(1) );
                        } else {
                            //increment number of objects mapped to this fact table
                            Integer cnt = tableNameCount.intValue()+1;
                            if( cnt.intValue() >  tableCount.intValue() ) {
                                tableCount = cnt;
                                factTableName = objFactTable.factTableName;
                            }
                            tableMap.remove(objFactTable.factTableName);
                            tableMap.put(objFactTable.factTableName,cnt.intValue()+1 );
                        }
                        break;
                    }
                }
            }
        }

        // Every recorded map that reads from a table other than the chosen one is reported by its
        // map name.
        for(ObjectFactTableName objFactTableName:names){
            if(!objFactTableName.factTableName.equals(factTableName)){
                inconsistentSet.add(objFactTableName.object);
            }
        }
        return inconsistentSet;
    }

    /**
     * Check whether the cube is non-column mapped
     * @return boolean
     */
    public boolean isNonColumnMapped() {

        String fullyQualifiedTable = null;

        // measures can only be column mapped
        List<UMeasureMapDO> list = getMeasureDOs();
        for ( UMeasureMapDO measureDO : list ) {
            if ( !measureDO.isColumnExpression() ) {
                return true;
            }
            String table = measureDO.getMappedTable();
            if ( fullyQualifiedTable == null && table != null && table.trim().length() > 0 ) {
                fullyQualifiedTable = table;
            }
        }

        // all dimensions and levels must be on the same table
        List cubeMaps = getCube().getCubeMaps();
        for(UDimensionMapDO udimDO:getDimensionDOs()){
            CubeDimensionalityMap cubeDimMap = null;
            MdmDimension dim = udimDO.getDimension();
            Iterator iterMaps = cubeMaps.iterator();
            while ( iterMaps.hasNext() ) {
                CubeMap cubemap = (CubeMap)iterMaps.next();
                List dimMaps = cubemap.getDimensionalityMaps();
                for ( CubeDimensionalityMap dimMap : (List<CubeDimensionalityMap>)dimMaps ) {
                    dim = dimMap.getDimensionality().getDimension();
                    if ( udimDO.equals( dim )) {
                        cubeDimMap = dimMap;
                        break;
                    }
                }
            }
            Iterator iter = udimDO.getLevelDOs().iterator();
            while ( iter.hasNext() ) {
                ULevelMapDO ulevelDO = (ULevelMapDO)iter.next();
                if ( !ulevelDO.isColumnExpression() ) {
                    return true;
                }
                // The level's table comes from its column string, so a level column written with a
                // different qualifier than the measure's table is treated as another table.
                String table = extractQualifiedTableName( ulevelDO.getColumn() );
                if ( table != null && table.length() > 0 ) {
                    if ( fullyQualifiedTable != null && !fullyQualifiedTable.equals(table) ) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Update an object by setting the changes from this DO
     * @param k
     * @param parent
     * @throws Exception
     */
    @Override
    public void update( Connection k, DataObject parent ) throws Exception {
        UCubeMapDO ucmdo = (UCubeMapDO)parent;
        MdmCube cube = ucmdo.getCube();
        // This choice decides how join conditions are made in addCubeDimensionMap. When the
        // feature is supported, each join is generated as dimension key = mapped column. Otherwise
        // the single join condition the user entered for the dimension is used.
        boolean bMultiLevel = ucmdo.isSupported("CUBE_JOIN_CONDITION");
        List measureMapList= new ArrayList();
        //update measure maps
        for ( UMeasureMapDO measureDO : ucmdo.getMeasureDOs() ) {
            Set colSet = measureDO.getColumns();
            // A measure with no columns is unmapped: its maps are removed from every cube map, and
            // it adds nothing to measureMapList.
            if(colSet.size()==0){
                Iterator iterMaps = cube.getCubeMaps().iterator();
                while ( iterMaps.hasNext() ) {
                    CubeMap cubemap = (CubeMap)iterMaps.next();
                    List measureMapL = cubemap.getMeasureMaps();
                    for ( MeasureMap measuremap : (List<MeasureMap>)measureMapL ) {
                        MdmBaseMeasure measure = measuremap.getMeasure();
                        if(measure.equals(measureDO.getMeasure())){
                            cubemap.removeMeasureMap(measuremap);
                        }
                    }
                }
                continue;
            }
            for ( UModelMapDO measuremapDO : (Set<UModelMapDO>)colSet ) {
                String column = measuremapDO.getColumn();
                if ( column.length() > 0 ) {
                    // The column is parsed to an expression. The query it reads from chooses or
                    // creates the cube map through getCubeMap(Query), so measures on different
                    // tables land in different cube maps.
                    Expression expr = getExpression(column);
                    Query query = extractQuery(expr, false);
                    CubeMap cubemap = ucmdo.getCubeMap( query );
                    MeasureMap measureMap = cubemap.findOrCreateMeasureMap( measureDO.getMeasure() );
                    // The expression is only replaced when it differs, so an unchanged mapping
                    // leaves the metadata object untouched.
                    if ( measureMap.getExpression() == null || measureMap.getExpression().equals( expr) == false ) {
                        measureMap.setExpression( expr );
                    }
                    measureMapList.add(measureMap);
                }
            }
        }

        // Removes measure maps that this update did not produce. The list is copied first so that
        // removal does not disturb iteration. A leftover map is still kept when it has the same
        // measure and expression as one that was produced.
        for ( CubeMap cubemap : (List<CubeMap>)cube.getCubeMaps() ) {
            List measureMaps = cubemap.getMeasureMaps();
            List measuremaps = new ArrayList();
            measuremaps.addAll(measureMaps);
            for ( MeasureMap measuremap : (List<MeasureMap>)measuremaps ) {
                if(measureMapList.contains(measuremap))continue;
                // keep a measure map that matches a new one by measure and expression
                boolean sim=false;
                for ( MeasureMap measuremap2 : (List<MeasureMap>)measureMapList ) {
                   if(measuremap.getMeasure().equals(measuremap2.getMeasure())){
                       if(measuremap.getExpression().equals(measuremap2.getExpression())){
                           sim=true;
                           break;
                       }
                   }
                }
                if(!sim){
                    cubemap.removeMeasureMap(measuremap);
                }
            }
        }
        // update the aggregation args
        cubeDO.getAggregateDO();

        // A fresh list of solve commands built from the owning cube's dimension DOs. updateAgg and
        // the loop below edit it in place. It is written to the cube only when bSolveSpecChange
        // ends up true.
        List socommands = UAggregateDO.GetConsistentSolveCommands( getMetadataProvider(), cubeDO.getDimensionDOs() ,cubeDO.getUCubeMVDO().isCubeScriptCompatible());

        boolean bSolveSpecChange = false;
        boolean bAggCommandOrphaned = false;

        //setup from clause
        syncCubeMap();
        // update dimensional maps
        List dimMaps = new ArrayList();
        // One flag per dimension, reset to FALSE here. addCubeDimensionMap sets it to TRUE when an
        // expression, the mapped-or-not state of a level, or a join condition changes. The
        // aggregation steps below read it.
        Map<UDimensionMapDO, Boolean> dimelEU = new HashMap<UDimensionMapDO,Boolean>();
        for ( UDimensionMapDO udimDO : ucmdo.getDimensionDOs() ) {
            dimelEU.put( udimDO, Boolean.FALSE );
            MdmPrimaryDimension dim = udimDO.getDimension();
            String dimName = udimDO.getName();
            MdmDimensionality dimy = null;
            // The dimensionality entry of this dimension in the cube. If several entries match,
            // the last one wins.
            Iterator diter = cube.getDimensionality().iterator();
            while ( diter.hasNext() ) {
                MdmDimensionality d = (MdmDimensionality)diter.next();
                if ( d.getDimension().equals(dim) ) {
                    dimy = d;
                }
            }

            // After the loop, iCommNum is the index of the aggregation command for this dimension
            // if one exists, and otherwise the index of the last aggregation command. Example:
            // commands [agg TIME, agg PRODUCT] checked for GEOG give index 1 and orphaned true.
            int iCommNum = -1;
            boolean bCommandFound = false;
            Condition memCond = null;
            for(int i=0; i<socommands.size();i++){
                ConsistentSolveCommand socommand = (ConsistentSolveCommand)socommands.get( i );
                if(socommand instanceof AggregationCommand){
                    AggregationCommand aggCommand = (AggregationCommand)socommand;
                    iCommNum = i;
                    if(aggCommand.getPrimaryDimension()!=null&&aggCommand.getPrimaryDimension().equals(dim)){
                        bCommandFound =true;
                        break;
                    }
                }
            }
            // bAggCommandOrphaned is declared outside the dimension loop, so once set it stays
            // true for later dimensions in this update.
            if(iCommNum>-1&&bCommandFound==false)bAggCommandOrphaned = true;

            // map any dimension, hierarchy, level levels
            if(isMappableAsDimensionKey(udimDO)){
                Set colSet = udimDO.getColumns();
                if(colSet.size()==0){
                    Iterator iterMaps = cube.getCubeMaps().iterator();
                    while ( iterMaps.hasNext() ) {
                        CubeMap cubemap = (CubeMap)iterMaps.next();
                        List dimMapList = cubemap.getDimensionalityMaps();
                        for ( CubeDimensionalityMap dimMap : (List<CubeDimensionalityMap>)dimMapList ) {
                            MdmDimension dd =  dimMap.getMappedDimension();
                            if(dd!=null&&dd.equals(udimDO.getDimension())){
                                cubemap.removeDimensionalityMap(dimMap);
                            }
                        }
                    }
                }else {
                    for ( UModelMapDO dimmap : (Set<UModelMapDO>)colSet ) {
                        String column = dimmap.getColumn();

                        // primary dimension can have a member list or hierarchies
                        MemberListMap memberListMap = udimDO.getDimension().getMemberListMap();
                        if ( memberListMap != null ) {
                            CubeDimensionalityMap dmap = addCubeDimensionMap( udimDO, dimy, udimDO.getDimension(), memberListMap, column, bMultiLevel, dimelEU );
                            dimMaps.add( dmap );
                        } else {
                            // A dimension can have multiple hierarchies
                            Iterator iter  = dim.getHierarchies().iterator();
                            while ( iter.hasNext() ) {
                                MdmHierarchy hier = (MdmHierarchy)iter.next();
                                if ( !(hier instanceof MdmValueHierarchy) ) {
                                    continue;
                                }
                                MdmValueHierarchy vhier = (MdmValueHierarchy)hier;
                                CubeDimensionalityMap dmap = addCubeDimensionMap( udimDO, dimy, vhier, vhier.getSolvedHierarchyMap(), column, bMultiLevel, dimelEU );
                                dimMaps.add( dmap );
                            }
                        }
                    }
                }
            }
            //hierarchies
            List dlevels = udimDO.getSortedLevelDOs();
            Iterator iter = dlevels.iterator();
            while ( iter.hasNext() ) {
                ULevelMapDO dlevel = (ULevelMapDO)iter.next();
                String levelName = dlevel.getName();

                Set colSet = dlevel.getColumns();
                // An unmapped level removes every dimensionality map that points at it, either as
                // a hierarchy level of any level hierarchy or as the dimension level itself. It
                // also clears the dimension's cube join columns.
                if(colSet.size()==0){
                    //unmap
                    Iterator iterMaps = cube.getCubeMaps().iterator();
                    while ( iterMaps.hasNext() ) {
                        CubeMap cubemap = (CubeMap)iterMaps.next();
                        List dimMapList = cubemap.getDimensionalityMaps();
                        for ( CubeDimensionalityMap dimMap : (List<CubeDimensionalityMap>)dimMapList ) {
                           Iterator iter2  = dim.getHierarchies().iterator();
                            while ( iter2.hasNext() ) {
                                MdmHierarchy hier = (MdmHierarchy)iter2.next();
                                if ( !(hier instanceof MdmLevelHierarchy) ) {
                                    continue;
                                }
                                MdmLevelHierarchy vhier = (MdmLevelHierarchy)hier;
                                Iterator iter3= vhier.getHierarchyLevels().iterator();
                                while( iter3.hasNext()){
                                    MdmHierarchyLevel hierLevel = (MdmHierarchyLevel)iter3.next();
                                    if(dlevel.getLevel().equals(hierLevel.getDimensionLevel())){
                                        MdmDimension dd =  dimMap.getMappedDimension();
                                        if(dd!=null&&(dd.equals(hierLevel)||dd.equals(dlevel.getLevel()))){
                                            cubemap.removeDimensionalityMap(dimMap);
                                            udimDO.getCubeJoinMapDO().clearColumns();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {//end of unmapped level
                    boolean eu = false;
                    if(dlevel.equals(dlevels.get(dlevels.size()-1)))eu = true;//last level
                    for ( UModelMapDO dimmap : (Set<UModelMapDO>)colSet ) {
                        String column = dimmap.getColumn();

                        // SelfRefLevel can have a member list
                        MemberListMap memberListMap = dlevel.getLevel().getMemberListMap();
                        // A level with a member list map gets one dimensionality map. Otherwise
                        // one map is made per hierarchy level that wraps this level in each level
                        // hierarchy, so a level shared by two hierarchies is mapped once for each.
                        if ( memberListMap != null ) {
                            CubeDimensionalityMap dmap = addCubeDimensionMap( udimDO, dlevels, dimy, dlevel.getLevel(), memberListMap, column, bMultiLevel, dimelEU );
                            dimMaps.add( dmap );
                        } else {
                            Iterator iter2  = dim.getHierarchies().iterator();
                            while ( iter2.hasNext() ) {
                                MdmHierarchy hier = (MdmHierarchy)iter2.next();
                                if ( !(hier instanceof MdmLevelHierarchy) ) {
                                    continue;
                                }
                                MdmLevelHierarchy vhier = (MdmLevelHierarchy)hier;
                                Iterator iter3= vhier.getHierarchyLevels().iterator();
                                while( iter3.hasNext()){
                                    MdmHierarchyLevel hierLevel = (MdmHierarchyLevel)iter3.next();
                                    if(dlevel.equals(hierLevel.getDimensionLevel())){
                                        CubeDimensionalityMap dmap = addCubeDimensionMap( udimDO, dlevels, dimy, hierLevel, hierLevel.getHierarchyLevelMap(), column, bMultiLevel, dimelEU );
                                        dimMaps.add( dmap );
                                    }
                                }
                            }
                        }
                    }
                    // memCond==null means only the first qualifying level sets a members condition
                    // for the dimension. The flag lookup cannot return null here, because every
                    // dimension is put into dimelEU at the start of its loop pass.
                    if (dimelEU.get(udimDO) && !eu && memCond==null){//update AggregationCommand
                        memCond = updateAgg(udimDO,dlevel,socommands,iCommNum,bAggCommandOrphaned);
                        bSolveSpecChange = true;
                    }
                }
            }
            //updateAgg
            if(memCond==null){
                if(dimelEU.get(udimDO)){
                    if ( iCommNum > -1 ){
                        if(!bAggCommandOrphaned){
                            AggregationCommand aggCommand = addMemberConditionToAggCommand((AggregationCommand)socommands.get( iCommNum ),memCond);
                            boolean inequal =!aggCommand.equals(((SyntaxObject)socommands.get( iCommNum )),false);
                            if(inequal){
                                socommands.set( iCommNum, aggCommand );
                                bSolveSpecChange = true;
                            }
                        }
                    }
                }else {
                    if((!bAggCommandOrphaned)&&iCommNum>-1&&((AggregationCommand)socommands.get(iCommNum)).getMembersCondition()!=null&&isCubeMapMultiLevelSupported()&&isMVOn()){
                        cubeDO.turnOffMV();
                    }
                }
            }else{
                // A level members condition was just added, and that is not combined with an
                // active MV when multi-level cube maps are supported, so the MV is turned off.
                if(isCubeMapMultiLevelSupported()&&isMVOn()){
                   cubeDO.turnOffMV();
                }
            }
        }
        //remove unused maps
        for ( CubeMap cubemap : (List<CubeMap>)cube.getCubeMaps() ) {
            List dimensionalityMaps = cubemap.getDimensionalityMaps();
            List dimensionalityMapsCopy = new ArrayList();
            dimensionalityMapsCopy.addAll(dimensionalityMaps);
            for ( CubeDimensionalityMap dimmap : (List<CubeDimensionalityMap>)dimensionalityMapsCopy ) {
                if(dimMaps.contains(dimmap))continue;
                cubemap.removeDimensionalityMap(dimmap);
            }
        }
        //multiple cube maps for multiple levels
        cleanupDuplicateCubeMap();
        syncMultiLevelCubeMaps();
        syncCubeMap();
        // from maps
        UModelMapDO fromDO = ucmdo.getFromMapDO();
        fromDO.getColumns();
        getSchema().getName();
        List cubemaps = cube.getCubeMaps();

        for ( CubeMap cubemap : (List<CubeMap>)cubemaps ) {
            // Once a cube map has a FROM clause, its single query is cleared so that the FROM
            // clause alone defines the source.
            if(cubemap!=null&& cubemap.getFromClause() != null) {//setQuery after FROM is specified
                cubemap.setQuery(null);
            }
            // where maps
            UModelMapDO whereDO = ucmdo.getWhereMapDO();
            Set whereL = whereDO.getColumns();
            // With exactly one WHERE column, the parsed condition is set on the first cube map on
            // every pass. Any other count clears the WHERE clause of each cube map in turn.
            if ( whereL.size() == 1 ) {
                String column = whereDO.getColumn();
                Expression expr = getExpression(column);
                if ( expr instanceof Condition) {
                    Condition whereCond = (Condition)expr;
                    if(whereCond!=null&&cubemap!=null){
                        ((CubeMap)cubemaps.get(0)).setWhereClause(whereCond);
                    }
                }
            }else{
                 if(cubemap!=null)cubemap.setWhereClause(null);
            }
            // remove dim maps with no expressions or join conditions
            List dimensionalityMaps = cubemap.getDimensionalityMaps();
            List dimensionalityMapsCopy = new ArrayList();
            dimensionalityMapsCopy.addAll(dimensionalityMaps);
            for ( CubeDimensionalityMap dimmap : (List<CubeDimensionalityMap>)dimensionalityMapsCopy ) {
                // A dimensionality map with neither an expression nor a join condition maps
                // nothing and is dropped. A cube map left with no measure maps and no
                // dimensionality maps is removed from the cube.
                if ( dimmap.getExpression() == null && dimmap.getJoinCondition() == null ) {
                    cubemap.removeDimensionalityMap(dimmap);
                }
            }
            // remove cube maps with no measure or dim maps
            if(cubemap.getMeasureMaps().size()==0&&cubemap.getDimensionalityMaps().size()==0){
                cube.removeCubeMap(cubemap);
            }
        }//end of cubemap

        // The solve specification is replaced only when an aggregation command was edited, so an
        // untouched cube keeps its existing specification object.
        if(bSolveSpecChange ) {
            cube.setConsistentSolveSpecification( new ConsistentSolveSpecification( socommands ));
        }

        // Anything still unmapped turns the MV off, using the same rules as getUnmapped.
        if(isMVOn()){
            if( getUnmapped().size()>0){
                cubeDO.turnOffMV();
            }
        }
        //remap cube aggregation
        if(sqlAggregationFunction!=null&&!sqlAggregationFunction.isEmpty()){
            for ( CubeMap cubemap : (List<CubeMap>)getCube().getCubeMaps() ) {
                  cubemap.setAggregationMethod(this.sqlAggregationFunction);
            }
        }
        // The partition-level map is cleared before the superclass update. reset() afterwards
        // drops the cached DO lists, so the next read rebuilds them from the updated metadata.
        levelsToGenerateCubeMap.clear();
        super.update( k, parent );

        reset();
    }

    /**
     * True when the dimension has no levels. Also true when its native key is unique and it has at
     * least one hierarchy that is not a level hierarchy. Otherwise false, and
     * getDimensionLevelMaps and update then skip key-level mapping for it.
     */
    private boolean isMappableAsDimensionKey( UDimensionMapDO udmdo){
        if( udmdo.getLevelDOs().size()== 0) {
            return true;
        } else if( udmdo.isNativeKeyUnique()){
            for( UHierarchyMapDO uhmdo : udmdo.getHierarchyDOs()){
                if( !uhmdo.isLevelHierarchy()) return true;
            }
        }
        return false;
    }

    /**
     * Builds the condition <primary dimension name>.<ET level-name column> = '<level name>'.
     * Example: dimension TIME, column LEVEL_NAME and level MONTH give TIME.LEVEL_NAME = 'MONTH'.
     * When the dimension has its own aggregation command, that command is swapped for a copy
     * carrying the condition. When it is orphaned, the condition and the level name go onto the
     * matching pre-summarization DO, and the caller's socommands list is rebuilt in place. The
     * condition is returned, possibly null.
     */
    public Condition updateAgg(UDimensionMapDO udmdo, ULevelMapDO dlevel,List<ConsistentSolveCommand> socommands, int iCommNum, boolean bAggCommandOrphaned){
        MdmDimensionLevel MDlevel = dlevel.getLevel();
        String firstMember = MDlevel.getPrimaryDimension().getName();
        String qlevelBody = MDlevel.getName();
        String qlevel =MDlevel.getPrimaryDimension().getETLevelNameColumn().getName();
        Condition memCond = getEQCondition(firstMember+"."+qlevel,"'"+qlevelBody+"'");
        if(memCond!=null){
            if ( iCommNum > -1 && !bAggCommandOrphaned){
                AggregationCommand aggCommand = addMemberConditionToAggCommand( (AggregationCommand)socommands.get( iCommNum ),
                                                                                memCond );
                boolean inequal =!aggCommand.equals(((SyntaxObject)socommands.get( iCommNum )),false);
                if(inequal){
                    socommands.set( iCommNum, aggCommand );
                }
            }
            //update dimension within the pres list
            if( bAggCommandOrphaned ){
                List preDims = cubeDO.getDimensionDOs();
                for(UDimensionPreSummarizationDO preDim:(List<UDimensionPreSummarizationDO>)preDims){
                    if(preDim.getDimension().equals(udmdo.getDimension())){
                        preDim.setMembersCondition(memCond);
                        preDim.setAggFromLevel(qlevelBody);
                    }
                }
                // socommands is the caller's list, so clearing and refilling it here changes what
                // update() later writes to the solve specification.
                socommands.clear();
                cubeDO.getAggregateDO();
                socommands.addAll(UAggregateDO.GetConsistentSolveCommands( getMetadataProvider(), cubeDO.getDimensionDOs() ,cubeDO.getUCubeMVDO().isCubeScriptCompatible()));
                boolean bCommandFound = false;
            }
        }
        return memCond;
    }

    /**
     * Get or create the cube map based on the query
     * @param query
     * @return CubeMap
     */
    public CubeMap getCubeMap( Query query ) {
        MdmCube cube = getCube();
        Iterator iter = cube.getCubeMaps().iterator();
        while ( iter.hasNext() ) {
            CubeMap cubemap = (CubeMap)iter.next();
            if(getFromMapDO()!=null&&getWhereMapDO().getColumn()!=null&&getWhereMapDO().getColumn().length() >0){
                Query q = cubemap.getQuery();
                if(q==null&&query!=null){
                    cubemap.setQuery( query );
                    cubemap.setFromClause(null);
                    q=query;
                }
                boolean differ=false;
                if(q!=null&&!q.equals(query)){
                    differ=true;
                }
                if(differ){
                    List joinL = new ArrayList() ;
                    if(q!=null){
                        FromClauseElement node=new FromClauseElement(q);
                        joinL.add(node);
                    }
                    FromClauseElement node=new FromClauseElement(query);
                    joinL.add(node);
                    FromClause fromC=new FromClause(joinL);
                    cubemap.setFromClause(fromC);
                }
                return cubemap;
            }
            Query q = cubemap.getQuery();
            if ( q != null && q.equals( query ) ) {
                return cubemap;
            }else if( query == null){
                return cubemap;
            }
        }

        CubeMap cubemap = cube.createCubeMap();
        cubemap.setQuery( query );
        return cubemap;
    }

    /**
     * Get or create the Cube map based on the query and the mapped dimension
     * @param udimDO the dimension map DO
     * @param query can be null
     * @param mappedDimension can't be null
     * @return CubeMap
     */
    public CubeMap getCubeMap( UDimensionMapDO udimDO, Query query, MdmDimension mappedDimension ) throws Exception {

        MdmCube cube = getCube();
        List cubemaps = cube.getCubeMaps();

        String schName = getSchema().getName();
        UModelMapDO ucubeJoinMapDO = udimDO.getCubeJoinMapDO();
        Set joinL = ucubeJoinMapDO.getColumns();
        final List mapTableList = new ArrayList();
        if(joinL.size()>0){
            //find all tables specified in the join condition
            SyntaxObject syntaxObj = SyntaxObject.fromSyntax(ucubeJoinMapDO.getColumn(),
            getMetadataProvider(), schName);
            // Collects the query syntax of each column referenced in the user's join condition,
            // once each. A cube map reading from any of those tables can host this dimension's
            // mapping.
            SyntaxVisitor visitor = new SyntaxVisitor()
            {
                @Override
                public void visit( SyntaxObject obj ) throws SQLException
                {
                    if( obj instanceof ColumnExpression )
                    {
                        ColumnExpression columnExpression = (ColumnExpression)obj;
                        String mapName = columnExpression.getQuery().toSyntax();
                        if(!mapTableList.contains(mapName)){
                            mapTableList.add(mapName);
                        }
                    }
                }
            };
            SyntaxTree.Traverse( syntaxObj, visitor );
        }// end of join contains all tables
        boolean  consistentD=false;
        Iterator iter = cubemaps.iterator();
        while ( iter.hasNext() ) {
            CubeMap cubemap = (CubeMap)iter.next();

            if(cubemap.getFromClause() != null) {
                return cubemap;
            }
            else if( query == null ) {
                return cubemap;
            }

            Query q = cubemap.getQuery();
            if ( q != null && mapTableList.contains(q.toSyntax())) {//found
                return cubemap;
            }
            if ( q != null && q.equals( query ) ) {
                // check if the dimension map is same
                Iterator iter2 = cubemap.getDimensionalityMaps().iterator();
                while ( iter2.hasNext() ) {
                    CubeDimensionalityMap cdmap = (CubeDimensionalityMap)iter2.next();

                    MdmDimension dimMap = cdmap.getMappedDimension();
                    if ( dimMap != null && dimMap.equals( mappedDimension )) {
                        return cubemap;
                    }
                    if ( dimMap instanceof MdmHierarchyLevel && mappedDimension instanceof MdmHierarchyLevel) {
                        MdmHierarchyLevel lvlDimMap = (MdmHierarchyLevel)dimMap;
                        MdmHierarchyLevel lvlToMap = (MdmHierarchyLevel)mappedDimension;
                        if(lvlDimMap.getDimensionLevel().equals(lvlToMap.getDimensionLevel()))//same level
                            return cubemap;
                    } //end of for level

                    MdmDimension dim = cdmap.getDimensionality().getDimension();
                    if(dim.equals(mappedDimension.getPrimaryDimension())
                    && cdmap.getExpression() == null){
                        return cubemap;
                    }
                    if(dim.equals(mappedDimension.getPrimaryDimension()))
                        consistentD = true;
                }//end of dimmap
            }
        }

        // consistentD is true when a same-query map already maps this dimension to another target.
        // With a single map in that state and no multi-level support, the fallback is skipped and
        // a second cube map is created below.
        if(cubemaps.size()>1||!consistentD||isCubeMapMultiLevelSupported()){
            Iterator iterCube = cubemaps.iterator();
            while ( iterCube.hasNext() ) {
                CubeMap cubemap = (CubeMap)iterCube.next();
                if(cubemap.getQuery().equals(query))return cubemap;
            }
        }
        CubeMap cubemap = cube.createCubeMap();
        cubemap.setQuery( query );
        return cubemap;
    }

    /**
     * For each ordered pair of distinct cube maps, it checks whether one map is covered by the
     * other. The map with fewer measure maps must have each of them matched in the other by
     * measure and expression. The map with fewer dimensionality maps must have each matched by
     * dimensionality, mapped dimension and expression. When the dimensionality counts are equal,
     * nothing is removed. The covered map is removed only when it is the smaller one on both
     * counts.
     */
    private void cleanupDuplicateCubeMap(){
        MdmCube cube = getCube();
        List cubes = cube.getCubeMaps();
        for(Object obj:cubes){
           CubeMap cubemap = (CubeMap)obj;
           for(Object obj2:cubes){
               CubeMap cubemap2 = (CubeMap)obj2;
               if(cubemap == cubemap2)continue;//skip itself
               //check measure maps
                List measureMaps = cubemap.getMeasureMaps();
                List measureMaps2 = cubemap2.getMeasureMaps();
                // With equal measure counts, cubemap2 is taken as the smaller one. Because each
                // pair is visited in both orders, either map can be found covered.
                CubeMap smallCubeMap = measureMaps.size()<measureMaps2.size()?cubemap:cubemap2;
                List smallerList = measureMaps.size()<measureMaps2.size()?measureMaps:measureMaps2;
                List largerList = measureMaps.size()<measureMaps2.size()?measureMaps2:measureMaps;
                boolean allIncluded = true;
               for(Object obj3:smallerList){
                   MeasureMap smallMeasureMap = (MeasureMap)obj3;
                   boolean foundMeasureMap2 = false;
                    for(Object obj4:largerList){
                        MeasureMap measureMap2 = (MeasureMap)obj4;
                        if(smallMeasureMap.getMeasure().equals(measureMap2.getMeasure())
                        &&smallMeasureMap.getExpression().equals(measureMap2.getExpression())){
                            foundMeasureMap2=true;
                            break;
                        }
                    }
                    if(!foundMeasureMap2){
                        allIncluded = false;
                        break;
                    }
                }
                if(!allIncluded)continue;
                List dims = cubemap.getDimensionalityMaps();
                List dims2 = cubemap2.getDimensionalityMaps();
                //one cube map is a subset of another cube map
                CubeMap lessCubeMap = dims.size()<dims2.size()?cubemap:cubemap2;
                List lessDimList = dims.size()<dims2.size()?dims:dims2;
                List largerDimList = dims.size()>dims2.size()?dims:dims2;
                if(dims.size()==dims2.size())continue;
                allIncluded = true;
                for( Object obj3:lessDimList){
                    CubeDimensionalityMap lessDimMap = (CubeDimensionalityMap)obj3;
                    boolean foundDimMap2 = false;
                    for(Object obj4:largerDimList){
                        CubeDimensionalityMap largerDimMap = (CubeDimensionalityMap)obj4;
                        if(lessDimMap.getDimensionality().equals(largerDimMap.getDimensionality())&&
                            lessDimMap.getMappedDimension().equals(largerDimMap.getMappedDimension())&&
                            lessDimMap.getExpression().equals(largerDimMap.getExpression())){
                            foundDimMap2 = true;
                            break;
                        }
                    }
                    if(!foundDimMap2){
                        allIncluded = false;
                    }
                }
                if(allIncluded&&lessCubeMap.equals(smallCubeMap)){//safe to remove
                    cube.removeCubeMap(lessCubeMap);
                }
           }

       }


    }

    /**
     * Each cube map that has measure maps is copied into every cube map that has none: the query,
     * every measure expression, and any dimensionality map whose expression is still unset. A cube
     * map created only for a dimension or level mapping thereby becomes a full map on the same
     * source.
     */
    private void syncCubeMap() {

        MdmCube cube = getCube();
        List cubes = cube.getCubeMaps();
        for(Object obj:cubes){
           CubeMap cubemap1 = (CubeMap)obj;
           List measureMaps = cubemap1.getMeasureMaps();
           if(measureMaps.size()>0){
               for(Object obj2:cubes){
                   CubeMap cubemap2 = (CubeMap)obj2;
                   if(cubemap1.equals(cubemap2))continue;//skip itself
                   List measureMaps2 = cubemap2.getMeasureMaps();
                   if(measureMaps2.size()==0){
                       cubemap2.setQuery(cubemap1.getQuery());
                       for(Object omap:measureMaps){
                           MeasureMap measureMap = (MeasureMap)omap;
                           MeasureMap measureMap2 = cubemap2.findOrCreateMeasureMap(measureMap.getMeasure());
                           measureMap2.setExpression(measureMap.getExpression());
                       }
                       List dimMaps = cubemap1.getDimensionalityMaps();
                       for(Object obj3:dimMaps){
                           CubeDimensionalityMap dimMap = (CubeDimensionalityMap)obj3;
                           CubeDimensionalityMap dimMap2 = cubemap2.findOrCreateCubeDimensionalityMap(dimMap.getDimensionality());
                           if(dimMap2.getExpression()==null){
                               dimMap2.setExpression(dimMap.getExpression());
                               dimMap2.setJoinCondition(dimMap.getJoinCondition());
                               dimMap2.setMappedDimension(dimMap.getMappedDimension());
                               dimMap2.setDimensionality(dimMap.getDimensionality());
                           }
                       }//end of dim maps of the cube without measure maps

                   }
               }
           }
        }
    }

    /**
     * For each dimension recorded in levelsToGenerateCubeMap, the first cube map serves as a
     * template. For its dimensionality map on that dimension, the AW MV option is set to NONE,
     * level names already mapped somewhere are removed, and one copy of the template is made per
     * remaining hierarchy level, with that dimensionality map pointing at the level.
     */
    private void syncMultiLevelCubeMaps() {
        MdmCube cube = getCube();
        List<UDimensionMapDO> dims = new ArrayList<UDimensionMapDO>();
        Set keySet = levelsToGenerateCubeMap.keySet();
        dims.addAll(keySet);
        for(UDimensionMapDO dim:dims){
            List levels = levelsToGenerateCubeMap.get(dim);
            MdmPrimaryDimension primDim = dim.getDimension().getPrimaryDimension();
            List<CubeMap> cubemaps = cube.getCubeMaps();
            if(cubemaps.size()>0){
                CubeMap cubeMapToTransform = cubemaps.get(0);//copy this cube map
                for(CubeDimensionalityMap cdmap:cubeMapToTransform.getDimensionalityMaps()){
                    MdmDimension dimpartition = cdmap.getMappedDimension();
                    MdmPrimaryDimension primarypartition = dimpartition.getPrimaryDimension();
                    MdmDimension measureDim= cdmap.getDimensionality().getDimension();
                    if(primDim.getName().equals(primarypartition.getName())){
                        if( getCube().getOrganization() instanceof AWCubeOrganization){
                            AWCubeOrganization awcorg = (AWCubeOrganization)getCube().getOrganization();
                            awcorg.setMVOption("NONE");
                        }
                        List levelNames = new ArrayList<String>();
                        for(ULevelMapDO levelDO:(List<ULevelMapDO>)levels){
                            levelNames.add(levelDO.getName());
                        }
                        // removeLevels edits levelNames in place and returns the same list, so
                        // getChildLevels only sees levels that no cube map maps yet.
                        List unmappedLevels = removeLevels(levelNames,cubemaps);
                        List<MdmHierarchyLevel> childLevels = getChildLevels(levelNames,primDim);
                        Iterator iter=  childLevels.iterator();
                        while(iter.hasNext()){
                            MdmHierarchyLevel level =(MdmHierarchyLevel)iter.next();
                            CubeMap copiedMap = copyMap(cube,cubeMapToTransform,primDim.getName(),level,cdmap);
                            cube.addCubeMap(copiedMap);
                        }
                    }
                }
            }

        }

    }

    /**
     * Drops from levelNames every name that equals the name of some dimensionality map's mapped
     * dimension, and returns the same list object. Example: ["MONTH", "QUARTER"] with MONTH
     * already mapped returns ["QUARTER"].
     */
    private List<String> removeLevels(List<String> levelNames ,List<CubeMap>cubemaps){
        List<String> unchanged = new ArrayList<String>();
        for(CubeMap cubemap :cubemaps){
            List dimensionalityMaps = cubemap.getDimensionalityMaps();
            for ( CubeDimensionalityMap dimm : (List<CubeDimensionalityMap>)dimensionalityMaps ) {
                for(String levelName : levelNames){
                    if(dimm.getMappedDimension()!=null&&dimm.getMappedDimension().getName().equals(levelName)){
                        unchanged.add(levelName);
                        break;
                    }
                }
            }
        }
        for(String rl:unchanged){
            levelNames.remove(rl);
        }
        return levelNames;
    }
    /**
     * Returns the hierarchy levels whose names are in levelNames, taking each level hierarchy's
     * levels from its last index to its first. A level present in two level hierarchies appears
     * twice, but copyMap then reuses one cube map by name.
     */
    public List<MdmHierarchyLevel> getChildLevels(List<String> levelNames, MdmPrimaryDimension primDim) {
        List<MdmHierarchyLevel> childLevels = new ArrayList<MdmHierarchyLevel>();
        int hierNum = 0;
        for (MdmHierarchy hier:(List<MdmHierarchy>)primDim.getHierarchies()){
                if ( hier instanceof MdmLevelHierarchy== false ) {
                    continue;
                }
                MdmLevelHierarchy levelHier = (MdmLevelHierarchy)hier;
                List<MdmHierarchyLevel> hierLevels = levelHier.getHierarchyLevels();
                for(int idx = hierLevels.size()-1 ; idx>=0; idx--){//add from top
                    MdmHierarchyLevel chLevel =hierLevels.get(idx);
                    String chLevelName = chLevel.getName();
                    for(String levelName:levelNames){
                        if(levelName.equals(chLevelName)){
                            childLevels.add(chLevel);
                        }
                    }
                }
        }
        return childLevels;
    }

    /**
     * findOrCreateCubeMap is keyed by the level name, so repeated calls for one level update a
     * single cube map. Query, WHERE clause, measure maps and dimensionality maps are copied. A
     * dimensionality map whose mapped dimension prints like the template's, compared ignoring
     * case, is re-pointed at level. The others keep their own target, and a null target is not
     * set.
     */
    private CubeMap copyMap(MdmCube cube,CubeMap cubemap,  String dimName,MdmHierarchyLevel level, CubeDimensionalityMap templateDimMap){
        CubeMap targetMap = cube.findOrCreateCubeMap(level.getName());
        targetMap.setQuery(cubemap.getQuery());
        targetMap.setWhereClause(cubemap.getWhereClause());
        List measureMaps = cubemap.getMeasureMaps();
        for ( MeasureMap measuremap : (List<MeasureMap>)measureMaps ) {
            MeasureMap targetMeasureMap = targetMap.findOrCreateMeasureMap( measuremap.getMeasure() );
            targetMeasureMap.setMeasure(measuremap.getMeasure());
            targetMeasureMap.setExpression( measuremap.getExpression() );
        }
        // update dimensional maps
        List dimensionalityMaps = cubemap.getDimensionalityMaps();
        for ( CubeDimensionalityMap dimm : (List<CubeDimensionalityMap>)dimensionalityMaps ) {
            CubeDimensionalityMap targetDimMap = targetMap.findOrCreateCubeDimensionalityMap(dimm.getDimensionality());
            targetDimMap.setName( dimm.getName() );
            targetDimMap.setExpression( dimm.getExpression() );
            targetDimMap.setJoinCondition( dimm.getJoinCondition() );
            targetDimMap.setDimensionality(dimm.getDimensionality());
            if( dimm.getMappedDimension()!=null){
                if(dimm.getMappedDimension().toString().equalsIgnoreCase(
                    templateDimMap.getMappedDimension().toString())){
                    targetDimMap.setMappedDimension(level);
                }else{
                    targetDimMap.setMappedDimension(dimm.getMappedDimension());
                }
            }
            targetMap.addDimensionalityMap( targetDimMap );
        }
        return targetMap;
    }
    /**
     * Only stored here. update() applies it to every cube map, and an empty string is ignored
     * there.
     */
    public void setAggregationMethod(String aggregationMethod){
        sqlAggregationFunction=aggregationMethod;
    }
    /**
     * Reads the method from the first cube map only. It returns null when the cube has no cube
     * maps.
     */
    public String getAggregationMethod(){
        List cubemaps = getCube().getCubeMaps();
        if ( cubemaps != null && cubemaps.size() > 0 ) {
            for ( Iterator it = cubemaps.iterator(); it.hasNext(); ) {
                CubeMap map = (CubeMap) it.next();
                // the first cube map is used
                return map.getAggregationMethod();
            }
        }
        return null;
    }

    /**
     * Add member condition to aggregation command
     * @param aggCommand
     * @param memCond
     * @return AggregationCommand
     */
    private AggregationCommand addMemberConditionToAggCommand( AggregationCommand aggCommand, Condition memCond ) {

        AggregationCommand addMemberConditionToAggCommand = null;
        String sfunctionName = aggCommand.getFunctionName();
        FunctionArgument[] funcArgs = aggCommand.getArguments();
        AggregationCase[] aggrCases = aggCommand.getAggregationCases();
        MdmPrimaryDimension primDim  = aggCommand.getPrimaryDimension();
        MdmHierarchy[] hiers = aggCommand.getHierarchies();
        boolean IgnoreNulls = aggCommand.getIgnoreNulls();
        boolean AllowOverFlow = aggCommand.getAllowOverflow();
        boolean AllowDivisionByZero =aggCommand.getAllowDivisionByZero();
        boolean MaintainCount = aggCommand.getMaintainCount();

        addMemberConditionToAggCommand = new AggregationCommand( sfunctionName, funcArgs,aggrCases,
            primDim,hiers,IgnoreNulls,
            AllowOverFlow,AllowDivisionByZero,
            MaintainCount,memCond);
        return addMemberConditionToAggCommand;
    }

    private CubeDimensionalityMap addCubeDimensionMap(UDimensionMapDO udimDO,
                            MdmDimensionality dimy, MdmDimension dim, DimensionMap dimensionKeyMap,
                            String column,boolean bMultiLevel, Map<UDimensionMapDO, Boolean> dimelEU) throws Exception
    {
        // With no level list, both the shared-column check and the partition recording in the full
        // overload are skipped. This suits key-level and value-hierarchy mappings.
        return addCubeDimensionMap( udimDO, null, dimy, dim, dimensionKeyMap, column, bMultiLevel, dimelEU );
    }

    /**
     * Parses the column, picks a cube map for the column's query and the target dim, and updates
     * that cube map's dimensionality map for dimy. The expression, the mapped dimension and the
     * join condition are each set only when they differ. Each change sets dimelEU for udimDO to
     * TRUE, which update() uses to decide on aggregation member conditions.
     */
    private CubeDimensionalityMap addCubeDimensionMap( UDimensionMapDO udimDO,
                                                       List levels,
                                                       MdmDimensionality dimy,
                                                       MdmDimension dim,
                                                       DimensionMap dimensionKeyMap,
                                                       String column,
                                                       boolean bMultiLevel,
                                                       Map<UDimensionMapDO, Boolean> dimelEU)
                    throws Exception{

        Expression expr = getExpression(column);

        Query query = extractQuery( expr, false );

        CubeMap cubemap = getCubeMap( udimDO, query, dim );
        CubeDimensionalityMap map = cubemap.findOrCreateCubeDimensionalityMap( dimy );

        if ( map.getExpression() == null || map.getExpression().equals(expr) == false ) {
            map.setExpression( expr );
            dimelEU.put(udimDO, Boolean.TRUE);
        }

        // level mapped?
        boolean before = map.getMappedDimension() == null;
        if ( map.getMappedDimension() == null || map.getMappedDimension().equals( dim ) == false ) {
            boolean change = true;

            // An existing hierarchy-level target that wraps the same dimension level and has a
            // hierarchy level map is kept. Mapping the same level through another hierarchy does
            // not move the target back and forth.
            if(dim instanceof MdmHierarchyLevel && map.getMappedDimension() instanceof MdmHierarchyLevel){
                MdmHierarchyLevel hierLevel = (MdmHierarchyLevel)dim;
                MdmHierarchyLevel existLevel = (MdmHierarchyLevel)map.getMappedDimension();
                if(hierLevel.getDimensionLevel().equals(existLevel.getDimensionLevel())){
                    DimensionMap dimMap=null;
                    if(existLevel.getHierarchyLevelMap()!=null)
                        dimMap = existLevel.getHierarchyLevelMap();
                    if(dimMap!=null){
                        change = false;
                    }
                }
            }
            if(change)
                map.setMappedDimension(dim);

            // a column shared with another level leaves the dimensionality without a mapped level
            if(udimDO.isNativeKeyUnique() && !isPartitioned() && levels!=null){
                Iterator iter = levels.iterator();
                while ( iter.hasNext() ) {
                    ULevelMapDO ulmdo = (ULevelMapDO)iter.next();
                    MdmDimensionLevel level = null;
                    if(dim instanceof MdmHierarchyLevel){
                        level = ((MdmHierarchyLevel)dim).getDimensionLevel();
                    }
                    if(dim instanceof MdmDimensionLevel){
                       level = (MdmDimensionLevel)dim;
                    }
                    if(level!=null&&!ulmdo.equals(level)){
                        for ( UModelMapDO levelmap : (Set<UModelMapDO>)ulmdo.getColumns() ) {
                            String colStr = levelmap.getColumn();
                            if(colStr!=null&&colStr.equals(column)&&map.getMappedDimension()!=null){
                                map.setMappedDimension(null);
                            }
                        }
                    }
                }
            }else if(isPartitioned()&&udimDO.getDimension().getName().equalsIgnoreCase(getPartitionedDimensionName())
                && levels!=null){
                List levelsList = new ArrayList();
                Iterator iter = levels.iterator();
                while ( iter.hasNext() ) {
                   ULevelMapDO ulmdo = (ULevelMapDO)iter.next();
                   for ( UModelMapDO levelmap : (Set<UModelMapDO>)ulmdo.getColumns() ) {
                      String colStr = levelmap.getColumn();
                      if(colStr!=null&&colStr.equals(column)){
                          levelsList.add(ulmdo);
                      }
                   }
                }
                levelsToGenerateCubeMap.put(udimDO,levelsList);
            }

            if(before != (map.getMappedDimension()==null)){
                dimelEU.put(udimDO, Boolean.TRUE);
            }


        }
        // With multi-level support, the join condition is generated as dimension key expression =
        // mapped column. Otherwise it comes from the single join column the user entered, and when
        // there is none or more than one, any existing join condition is removed.
        if(bMultiLevel){
            if ( dimensionKeyMap != null ) {
                String dimKey = dimensionKeyMap.getKeyExpression().toSyntax();
                if ( dimKey != null && dimKey.length() > 0 ) {
                    Condition cond = getEQCondition( dimKey, column );
                    if ( cond != null ) {
                        if ( map.getJoinCondition() == null || !map.getJoinCondition().equals(cond) ) {
                            map.setJoinCondition(cond);
                            dimelEU.put(udimDO, Boolean.TRUE);
                        }
                    }
                }
            }
        }else{
            UModelMapDO cube_join_mapDO = udimDO.getCubeJoinMapDO();
            Set set_join_col = cube_join_mapDO.getColumns();
            if( set_join_col.size() == 1 ) {
                Expression jexpr = getExpression( cube_join_mapDO.getColumn() );
                if ( jexpr instanceof Condition) {
                    Condition joinCond = (Condition)jexpr;
                    if(joinCond!=null){
                        if ( map.getJoinCondition() == null || !map.getJoinCondition().equals(joinCond) ) {
                            map.setJoinCondition(joinCond);
                            dimelEU.put(udimDO, Boolean.TRUE);
                        }
                    }
                }
            }else {
                if(map.getJoinCondition()!=null){
                    map.setJoinCondition(null);
                    dimelEU.put(udimDO, Boolean.TRUE);
                }
            }
        }
        return map;
    }

    /**
     * Returns the source table of the first column-expression measure map found for the given DO's
     * measures, in measure order. It returns an empty string when there are no measures or none is
     * column-mapped.
     */
    public String getFactTableNameFromMeasures( UCubeMapDO ucubeMapDO ) {
        String factTable = new String( "" );

        List measures = ucubeMapDO.getMeasureDOs();
        // if there are no measures, just return ""
        if ( measures.size() > 0 ) {
            boolean foundMapping = false;
            Iterator it = measures.iterator();
            while ( it.hasNext() ) {
                UMeasureMapDO meas = (UMeasureMapDO) it.next();
                Iterator it2 = ucubeMapDO.getMeasureMaps( meas ).iterator();
                while ( it2.hasNext() ) {
                    UModelMapDO mmap = (UModelMapDO) it2.next();
                    if ( mmap.isColumnExpression() ) {
                        // get table name and quit after finding 1st one
                        factTable = mmap.getSourceTableName();
                        foundMapping = true;
                        break;
                    }
                }
                if ( foundMapping == true )
                    break;
            }
        }
        return factTable;
    }
    /**
     * Partitioned means the cube has an AW organization with a partition level. Other
     * organizations always count as unpartitioned.
     */
    public boolean isPartitioned(){
        if( getCube().getOrganization() instanceof AWCubeOrganization&&
            ((AWCubeOrganization)getCube().getOrganization()).getPartitionLevel()!=null)return true;
        return false;
    }
    /**
     * Returns the primary-dimension name of the partition level, or an empty string when the cube
     * is not partitioned. addCubeDimensionMap compares it ignoring case.
     */
    public String getPartitionedDimensionName(){
        if( getCube().getOrganization() instanceof AWCubeOrganization){
            AWCubeOrganization awcube = (AWCubeOrganization)getCube().getOrganization();
            if(awcube.getPartitionLevel()!=null){
                MdmHierarchyLevel partLevel = awcube.getPartitionLevel();
                return partLevel.getPrimaryDimension().getName();
            }
        }
        return "";
    }
    /**
     * inherit from superclass doc
     * @return the newly cloned object
     * @throws java.lang.CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        UCubeMapDO cloneCubeMapDO= (UCubeMapDO)super.clone();

        cloneCubeMapDO.m_measureDOs= m_measureDOs; //no duplicate
        cloneCubeMapDO.m_dimensionDOs= m_dimensionDOs; //no duplicate

        return cloneCubeMapDO;
    }

    /**
     * Reset
     */
    public void reset() {
        m_measureDOs= null;
        m_dimensionDOs= null;
        nonColumnMap = false;
    }
    /**
     * Removes measure maps without an expression, dimensionality maps without an expression
     * or join condition, and cube maps that are left empty.
     */
    public static void CleanMappings(MdmCube cube){

        List cubemaps = cube.getCubeMaps();
        List cubemapscopy  =new ArrayList();
        cubemapscopy.addAll(cubemaps);

        for ( CubeMap cubemap : (List<CubeMap>)cubemapscopy ) { //get all the maps
            List measuremaps = cubemap.getMeasureMaps();
            List measuremapcopy = new ArrayList();
            measuremapcopy.addAll(measuremaps);
            for ( MeasureMap measuremap : (List<MeasureMap>)measuremapcopy ) {
                if(measuremap.getExpression()==null)cubemap.removeMeasureMap(measuremap);
            }
            List dimensionalityMaps = cubemap.getDimensionalityMaps();
            List dimensionalityMapsCopy = new ArrayList();
            dimensionalityMapsCopy.addAll(dimensionalityMaps);
            for ( CubeDimensionalityMap dimmap : (List<CubeDimensionalityMap>)dimensionalityMapsCopy ) {
                if ( dimmap.getExpression() == null && dimmap.getJoinCondition() == null ) {
                    cubemap.removeDimensionalityMap(dimmap);
                }
            }
            // remove cube maps with no measure or dim maps
            if(cubemap.getMeasureMaps().size()==0&&cubemap.getDimensionalityMaps().size()==0){
                cube.removeCubeMap(cubemap);
            }
        }//end of cubemap
    }

    /**
     * Builds the cube silently, with build logs disabled.
     * 1. Set up the BuildProcess
     * 2. Get the BuildResult from building the cube
     * 3. Return the BuildResult
     * @throws Exception
     */
    @Override
    public BuildResult getSQL() throws Exception {
        List buildItems = new ArrayList();
        BuildItem buildItem = null;
        BuildProperties properties = null;
        BuildResult buildResult = new BuildResult();

	properties = new BuildProperties();
        buildItem = new BuildItem( (MdmCube)getMetadataObject());

        if ( buildItem != null ) {
	    buildItems.add( buildItem );
	    BuildProcess buildProcess = new BuildProcess( buildItems, 1 );
	    // First, make sure any busy bars are turned on.
	    setBusyBarStart( true, ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.SHOW_PLSQL_SCRIPT"), ResourceUtils.getString("AGGDEPLOY_WIZARD.PAGE.SHOW_PLSQL_SCRIPT") );
	    setBusyBarStop( true );

            try {
                getWorkspaceDO().getBuildLog().disableAllBuildLogs();

                build( buildProcess, properties, buildResult );

                getWorkspaceDO().getBuildLog().enableAllBuildLogs();
            }
	    catch ( Exception e1 ) {
                getWorkspaceDO().getBuildLog().enableAllBuildLogs();

                if ( buildResult.getBuildID() < 1 ) {
		    // did not even get this far
		    throw e1;
                }
	    }
        }
        return buildResult;
    }


    /**
     * Is this cube mapped to a summary fact table?
     * @return boolean
     */
    public boolean isCubeMappedToSummaryFact() {
        return isCubeMappedToSummaryFact(getCube());
    }

    /**
     * Is this cube mapped to a summary fact table?
     * @return boolean
     */
    public static boolean isCubeMappedToSummaryFact(MdmCube mdmCube){
        Iterator iterMaps = mdmCube.getCubeMaps().iterator();
        while ( iterMaps.hasNext() ) {
            CubeMap cubemap = (CubeMap)iterMaps.next();
            List dimMaps = cubemap.getDimensionalityMaps();
            for ( CubeDimensionalityMap dimMap : (List<CubeDimensionalityMap>)dimMaps ) {
                MdmDimension mappedDimension = dimMap.getMappedDimension();
                if ( mappedDimension == null ) {
                    return true;
                }
                MdmPrimaryDimension primDim = mappedDimension.getPrimaryDimension();
                MdmDimensionLevel mappedLevel = null;
                if ( mappedDimension instanceof MdmHierarchyLevel ) {
                    mappedLevel = ((MdmHierarchyLevel)mappedDimension).getDimensionLevel();
                }
                if(mappedLevel!=null){
                    UDimensionMapDO udimDo = new UDimensionMapDO(null,null,primDim);
                    List<ULevelMapDO> fakeLevels = udimDo.getSortedLevelDOs();
                    ULevelMapDO fakeEU = fakeLevels.get(fakeLevels.size()-1);
                    if( !fakeEU.equals(mappedLevel))return true;
                }

            }
        }
        return false;
    }

    /**
     * Detects a join condition of the form column = column where both sides name the same table
     * and the same column, ignoring case. Example: T.ID = T.ID gives true, and T.ID = S.ID gives
     * false. parseColumnName is read as [table, column]. Any other condition shape gives false.
     */
    public boolean isCubeDimensionMappedAsCartesian(UDimensionMapDO udimMapDO) {

        boolean isMappedAsCartesian = false;

        UModelMapDO cubeJoinMapDO = udimMapDO.getCubeJoinMapDO();
        if( cubeJoinMapDO!=null&&cubeJoinMapDO.getColumn()!=null){
            Expression expr = cubeJoinMapDO.getExpression( cubeJoinMapDO.getColumn() );

            if( expr!=null&&(expr instanceof ValueComparisonCondition)){
                ValueComparisonCondition valCond = (ValueComparisonCondition)expr;
                TypedExpression rhs = valCond.getRhsArgument();
                TypedExpression lhs = valCond.getLhsArgument();
                if( (rhs instanceof ColumnExpression) && (lhs instanceof ColumnExpression)){
                    //get column names without table names
                    String rstr = ((ColumnExpression)valCond.getRhsArgument()).toSyntax();
                    UModelMapDO rightMapDO = new UModelMapDO( udimMapDO.getWorkspaceDO(), null, "RHS" );
                    rightMapDO.setColumn( rstr );
                    String rColumn = rightMapDO.parseColumnName()[1];//column part
                    String rTab = rightMapDO.parseColumnName()[0];
                    String lstr = ((ColumnExpression)valCond.getLhsArgument()).toSyntax();
                    UModelMapDO leftMapDO = new UModelMapDO( udimMapDO.getWorkspaceDO(), null, "LHS" );
                    leftMapDO.setColumn( lstr );
                    String lColumn = leftMapDO.parseColumnName()[1];
                    if(rTab.equalsIgnoreCase(leftMapDO.parseColumnName()[0])&&rColumn.equalsIgnoreCase(lColumn)){
                           isMappedAsCartesian=true;
                    }
                }
            }

        }
        return isMappedAsCartesian;
    }

    /**
     * True when this dimension has a dimensionality map with no target, meaning it is mapped at
     * the dimension key, and the dimension's aggregation command does not carry a column = 'text'
     * members condition of the kind updateAgg adds for a level. It returns false for a null cube,
     * a dimension that is not key-mappable, or no such map.
     */
    public boolean isMappableAsDimension(UDimensionMapDO udmdo) {
        CubeMap cubemap;
        MdmCube cube = this.getCube();
        if(cube==null)return false;
        if(!isMappableAsDimensionKey(udmdo)) return false;
        Iterator iterMaps = cube.getCubeMaps().iterator();
        while ( iterMaps.hasNext() ) {
            cubemap = (CubeMap)iterMaps.next();

            List dimensionalityMaps = cubemap.getDimensionalityMaps();
            for(Object daobj : dimensionalityMaps){
                CubeDimensionalityMap dimMap = (CubeDimensionalityMap)daobj;
                if ( udmdo.equals( dimMap.getDimensionality().getDimension() ) == false ) {
                    continue;
                }
                if ( dimMap.getMappedDimension() == null ) {//maps as dimension

                    //check aggregation command
                    ConsistentSolveSpecification scs = getCube().getConsistentSolveSpecification();
                    if(scs==null)return true;
                    ConsistentSolveCommand[] socommands = scs.getCommands();
                    AggregationCommand aggCommand = null;
                    for(int i=0;i<socommands.length;i++){
                        ConsistentSolveCommand socommand=  socommands[i];
                        if(socommand instanceof AggregationCommand){
                            aggCommand = (AggregationCommand)socommand;
                            if(udmdo.equals(aggCommand.getPrimaryDimension())){
                                Condition memCond = aggCommand.getMembersCondition();
                                if(memCond instanceof ValueComparisonCondition){
                                    ValueComparisonCondition valCond = (ValueComparisonCondition)memCond;
                                    TypedExpression rhs = valCond.getRhsArgument();
                                    if(rhs instanceof StringExpression){
                                        return false;//level in aggregation command
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both checks read named features through isSupported. The multi-level one decides whether
     * update() turns the MV off and how getCubeMap falls back.
     */
    public boolean isCubeMapFromSupported(){
        return isSupported("CUBE_FROM");
    }
    public boolean isCubeMapMultiLevelSupported(){
        return isSupported("CUBE_MAP_MULTIPLE_LEVEL");
    }
    /**
     * Debug output: prints each cube map through printXMLToLog between two marker lines on
     * standard output.
     */
    private void printCubeMaps( ){

        System.out.println("***");
        Iterator iterCube= getCube().getCubeMaps().iterator();
        while( iterCube.hasNext()){
            CubeMap cubemap = (CubeMap)iterCube.next();
            printXMLToLog(cubemap);
        }
        System.out.println("***");
    }//end of printCubeMaps
    /**
     * Lazy caches filled by getMeasureDOs and getDimensionDOs and set to null by reset(). clone()
     * shares them.
     */
    private List<UMeasureMapDO> m_measureDOs;
    private List<UDimensionMapDO> m_dimensionDOs;
    private UModelMapDO m_cubeFromMapDO;
    private UModelMapDO m_cubeWhereMapDO;
    /**
     * Set by getDimensionLevelMaps and getMeasureMaps when they meet an expression that is not a
     * plain column. Only reset() clears it.
     */
    private boolean nonColumnMap;
    /**
     * The owning cube DO, used for MV state, the pre-summarization dimension DOs and the
     * rebuilding of solve commands.
     */
    private UCubeDO cubeDO;
    /**
     * The aggregation method set through setAggregationMethod. update() applies it to every cube
     * map when it is non-empty.
     */
    private String sqlAggregationFunction;
}
