/*
 * Maps between a cube's consistent solve specification and the editable per-dimension state held
 * by the owner cube's UDimensionPreSummarizationDO objects. The constructor runs readMetadata,
 * which reads the solve commands and the analytic workspace precompute settings into operators,
 * hierarchy and level selections, calculation model flags and aggregation order on those objects.
 * The static GetConsistentSolveCommands goes the other way, turning the dimension objects back
 * into a list of solve commands, and getPrecomputeCondition turns selected levels back into a
 * SymmetricCondition. Operator names such as WAVG or SSUM are written as a base function plus a
 * WEIGHTBY or SCALEBY argument, and readMetadata maps them back.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.metadata.deployment.AWCubeOrganization;
import oracle.olapi.metadata.deployment.CubeOrganization;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmMeasure;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.AggregationCommand;
import oracle.olapi.syntax.BinaryOperatorCondition;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.ConsistentSolveCommand;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.FunctionArgument;
import oracle.olapi.syntax.ModelCommand;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SymmetricCondition;
import oracle.olapi.syntax.SymmetricConditionElement;
import oracle.olapi.syntax.SyntaxObject;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

/**
 * Model of a cube's aggregation (solve) definition.
 *
 */
public class UAggregateDO extends USolveDO
{
    /**
     * The solve specification is stored and the owner cube set before readMetadata runs, because
     * readMetadata reads both; a null specification makes it load the default of SUM over every
     * hierarchy of every dimension.
     */
    public UAggregateDO(WorkspaceDO wdo, UCubeDO ucdo, ConsistentSolveSpecification csc)
    {
        super(wdo, null);
        m_csc = csc;
        setOwnerCubeDO(ucdo);
        readMetadata();  //read only initial states of objects mapped
    }
    
    /**
     * Marks levels selected from one precompute condition of the form dimension = 'level'. The
     * left side must be a column expression whose query resolves to an MdmPrimaryDimension, the
     * right side a string literal and the operator '='; any other shape changes nothing. Each
     * level of the matching dimension object whose name equals the literal is selected, so
     * conditions add to earlier selections and never clear them.
     */
    private void _processValueComparisonCondition(UCubeDO ucdo, Condition condi)
    {
        ValueComparisonCondition vcc = (ValueComparisonCondition) condi;
        //only support comparing a dimension level in the precompute condition
        MdmObject objCC = null;
        Object aggdo_partiton = null;
        Object aggdo_levels = null;
        Object aggdo_attribute = null;
        
        TypedExpression lhsArgument = vcc.getLhsArgument();
        if (lhsArgument instanceof oracle.olapi.syntax.ColumnExpression) {
            oracle.olapi.syntax.ColumnExpression cExp =
                (oracle.olapi.syntax.ColumnExpression)lhsArgument;
            // The query's syntax names the metadata object to look up. When a double quote appears
            // after the first character, the text is cut at the quotes and only the first two
            // pieces are joined: for ABC."DEF" the split gives ABC. and DEF, so the lookup uses
            // ABC.DEF. A quote at index zero skips this and the raw text is used.
            String expStr = cExp.getQuery().toSyntax();
            if (expStr.indexOf("\"") > 0) {
                String strArray[] = expStr.split("\"");
                String newStr = strArray[0] + strArray[1];
                objCC = getMetadataProvider().getMetadataObject(newStr);
            } else {
                objCC = getMetadataProvider().getMetadataObject(cExp.getQuery().toSyntax());
            }
        }
        
        TypedExpression rhsArgument = vcc.getRhsArgument();
        String operator = vcc.getOperator();
        String levelName = null;
        if (rhsArgument instanceof oracle.olapi.syntax.StringExpression) {
            oracle.olapi.syntax.StringExpression ssExp =
                (oracle.olapi.syntax.StringExpression)rhsArgument;
            levelName = ssExp.getValue();
        }
        
        if (objCC != null && levelName != null && operator.equals("=")) {
            if (objCC instanceof MdmPrimaryDimension) {
                MdmPrimaryDimension udm = (MdmPrimaryDimension)objCC;
                for (Iterator i = ucdo.getDimensionDOs().iterator(); i.hasNext(); ) {
                    UDimensionPreSummarizationDO udpsdo =
                        (UDimensionPreSummarizationDO)i.next();
                    // The wrapper is compared directly with the MDM dimension through its equals
                    // method; only wrappers for which that returns true get their levels scanned
                    // by name.
                    if (udpsdo.equals(udm)) {
                        for (Iterator li = udpsdo.getLevelDOs().iterator(); li.hasNext(); ) {
                            ULevelDO uldo = (ULevelDO)li.next();
                            if (uldo.getName().equals(levelName)) {
                                uldo.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
    }
    
    public void setCacheNA(boolean b)
    {
    
    }
    
    public void setCacheSession(boolean b)
    {
    
    }
    
    public boolean getCacheSession()
    {
        return false;
    }
    
    public List<UMeasureDO> getTargetMeasures()
    {
        return new ArrayList<UMeasureDO>();
    }
    
    public void addTargetMeasure(UMeasureDO umdo)
    {
   
    }
    
    public void removeAllTargetMeasures()
    {
   
    }
   
    public boolean isDuplicateName()
    {
        return false;
    }
    
    public void setDefaultAggFromCube(UCubeDO ucdo)
    {
        
    }
    
    public void setAggregationDefinitionToNull()
    {
    
    }
    
    
    /**
     * Tells whether the precompute setting is percent based rather than level based. An unset
     * percent gives false. With a percent set, the answer is false only when the owner cube has an
     * analytic workspace organization carrying a precompute condition; a missing owner, a missing
     * cube or another organization gives true.
     */
    public boolean isPrecomputePercent()
    {
        if (percent==null)
            return false;
        
        UCubeDO owner = getOwnerCubeDO();
        if (owner == null) return true;
        
        MdmCube cube = owner.getCube();
        if (cube != null) {
            CubeOrganization org = cube.getOrganization();
            if (org instanceof AWCubeOrganization) {
                if (((AWCubeOrganization)org).getPrecomputeCondition() == null)
                    return true;
                else
                    return false;
            }
        }
        return true;
        
    }
    
    /**
     * Returns -1 when no percent has been set, otherwise the stored value.
     */
    public int getPrecomputePercent()
    {
        if (percent==null)
            return -1;
        else
            return percent.intValue();

    }
    
    /**
     * Boxing the value makes the field non-null, which is what isPrecomputePercent and the getter
     * test to see whether a percent was ever set.
     */
    public void setPrecomputePercent(int percent)
    {
        this.percent = new Integer(percent);
    
    }

    /**
     * Uses the same -1 result for an unset top percent as getPrecomputePercent.
     */
    public int getPrecomputePercentTop()
    {
        if (topPercent==null)
            return -1;
        else
            return topPercent.intValue();

    }
    
    /**
     * readMetadata calls this only when the workspace value is above zero, so the field can stay
     * null and the getter then returns -1.
     */
    public void setPrecomputePercentTop(int percentTop)
    {
        this.topPercent = new Integer(percentTop);
    
    }


    public void setAggregationType(AggregationType aggType)
    {
        this.aggType = aggType;
    }

    public AggregationType getAggregationType()
    {
        return aggType;
    }

    /**
     * Construct and return an ConsistentSolveSpecification based on the specified
     * ConsistentSolveSpecification, but with the MAINTAIN COUNT setting set as
     * specified.
     * @param css the ConsistentSolveSpecification to base the return value on
     * @param maintainCount the new value of the MAINTAIN COUNT setting
     * @return an ConsistentSolveSpecification equivalent to the argument except
     * with the specified MAINTAIN COUNT setting.
     */
    public static ConsistentSolveSpecification setMaintainCount(
        ConsistentSolveSpecification css,
        boolean maintainCount)
    {
        // Each AggregationCommand entry in the array from getCommands is replaced by a rebuilt
        // command that copies every field and swaps in the new maintain count; model and other
        // commands stay in place in the same order, and the result wraps that array.
        ConsistentSolveCommand commands[] = css.getCommands();
        for (int i = 0; i < commands.length; i++)
        {
            if (commands[i] instanceof AggregationCommand)
            {
                AggregationCommand ac = (AggregationCommand)commands[i];
                commands[i] = new AggregationCommand(
                    ac.getFunctionName(),
                    ac.getArguments(),
                    ac.getAggregationCases(),
                    ac.getPrimaryDimension(),
                    ac.getHierarchies(),
                    ac.getIgnoreNulls(),
                    ac.getAllowOverflow(),
                    ac.getAllowDivisionByZero(),
                    maintainCount,
                    ac.getMembersCondition());
            }
        }

        return new ConsistentSolveSpecification(commands);
    }

    /**
     * Builds the solve command list from the dimension objects in three groups: selected static
     * calculation models, then either one aggregation command per dimension or a single parsed
     * SOLVE ( op OVER ALL ) form, then selected dynamic models. The simple flag tracks whether the
     * single form says the same thing as the per-dimension commands.
     */
    public static List<ConsistentSolveCommand> GetConsistentSolveCommands( MdmMetadataProvider mmp, List<UDimensionPreSummarizationDO> dolist, boolean excludeByDefault )
    {
        // Both model flags are fixed true here, so the two model passes always run.
        boolean modelsEnabled=true;
        boolean dynamicModelsEnabled = true;
        boolean noAggSupported = false;
                    
        WorkspaceDO wdo = null;
        List<ConsistentSolveCommand> list = new ArrayList<ConsistentSolveCommand>();

        //first sort the List based on aggregation order
        List<UDimensionPreSummarizationDO> dimensionDOList = new ArrayList<UDimensionPreSummarizationDO>();
        // The caller's list is copied so the sort below does not reorder it.
        for (int i = 0; i < dolist.size(); i++) {
            dimensionDOList.add(dolist.get(i));
        }
                    
        if (dolist.size() > 1) {
            // Sorts by ascending aggregation order by swapping any later element with a smaller
            // order into slot i. Example: orders 3, 1, 2 become 1, 3, 2 after i=0 and 1, 2, 3
            // after i=1.
            for (int i = 0; i < dimensionDOList.size(); i++) {
                for (int j = i+1; j < dimensionDOList.size(); j++) {
                    if (dimensionDOList.get(i).getAggregationOrder() > dimensionDOList.get(j).getAggregationOrder()) {
                        UDimensionPreSummarizationDO tmp = dimensionDOList.get(i);
                        dimensionDOList.set(i, dimensionDOList.get(j));
                        dimensionDOList.set(j, tmp);
                    }
                }
            }
        }
        
        if ( modelsEnabled && dynamicModelsEnabled) {
            for (Iterator<UDimensionPreSummarizationDO> i = dimensionDOList.iterator(); i.hasNext(); ) {
                UDimensionPreSummarizationDO udpsdo = i.next();
                try {
                    // First pass: selected models not flagged dynamic are written before any
                    // aggregation. A CloneNotSupportedException from getCalcModelDOs skips the
                    // rest of that dimension's models.
                    for (Iterator modelsISO = udpsdo.getCalcModelDOs().iterator(); modelsISO.hasNext(); ) {
                        UCalcModelDO udm = (UCalcModelDO) modelsISO.next();
                        if ( udm.isSelected() && udm.isDynamic()==false ) {
                            list.add( new ModelCommand (udm.getCalcModel()));
                        }
                    }
                } catch (CloneNotSupportedException ce) {
                }
            }
        }

        boolean simple = true;
        // Any static model rules out the single OVER ALL form, because that path clears the list
        // and would drop the models already added.
        if (list.size() > 0) {
            simple = false;
        }
        //need to flatten aggregation commands
        String commonOperator = null;
        Boolean commonMaintainCount = null;

        for (Iterator<UDimensionPreSummarizationDO> i = dimensionDOList.iterator(); i.hasNext(); ) {
            UDimensionPreSummarizationDO udpsdo = i.next();
    
            // The workspace, and with it NO AGGREGATE support, is taken from the first dimension
            // whose workspace is not null; later dimensions do not change it.
            if (wdo == null) { //first time through
                wdo = udpsdo.getWorkspaceDO();

                if (wdo != null) {
                    noAggSupported = wdo.isNoAggregateSupported();
                }
            }
    
            String operator = udpsdo.getOperator();
                    
            if (commonOperator == null) {
                commonOperator = operator;
            }
            if (!commonOperator.equals(operator)) {
                simple = false;
            }
            // A from-level condition limits which members are aggregated, which the OVER ALL form
            // cannot express, so simple is cleared; commonOperator is also cleared and the next
            // dimension's operator becomes the new reference.
            Condition membersCondition = getMembersCondition(mmp, udpsdo);
            if (membersCondition != null) {
                simple = false;
                commonOperator = null;
            }
                      
            // Null handling, overflow and division by zero are always allowed and no aggregation
            // cases are passed; these are fixed here rather than taken from the dimension object.
            boolean ignoreNulls = true;
            boolean allowOverflow = true;
            boolean allowDivisionByZero = true;
            List aggregationCases = null;

            boolean maintainCount = udpsdo.getAggMaintainCount();
            if (commonMaintainCount == null) {
                commonMaintainCount = maintainCount;
            }
                    
            if (commonMaintainCount.booleanValue() != maintainCount) {
                simple = false;
            }

            List<FunctionArgument> arguments = new ArrayList<FunctionArgument>();
            List<MdmHierarchy> hLevels = new ArrayList<MdmHierarchy>();
            // Collects the selected hierarchies of this dimension.
            for (Iterator hi = udpsdo.getHierarchyDOs().iterator(); hi.hasNext(); ) {
                UHierarchyDO uhdo = (UHierarchyDO) hi.next();
                if (uhdo.isSelected()) {
                    hLevels.add(uhdo.getHierarchy());
                }
            }

            // hLevels ends as null, meaning every hierarchy, when all or none are selected, and as
            // a list only for a partial choice, which also clears simple. Example: with three
            // hierarchies, two selected give a list of two; three or zero selected give null.
            if (hLevels.size() > 0 && hLevels.size() != udpsdo.getHierarchyDOs().size()) {
                simple = false;
            }

            if (udpsdo.getHierarchyDOs().size() == hLevels.size()) {
                hLevels = null;
            }   
              

            if (hLevels != null && hLevels.size()==0) {
                hLevels = null;
            }
                    
            // Weighted operators are split into a base function plus a keyword argument, SCALEBY
            // for SSUM and WEIGHTBY for the rest, followed by the weighting measure's column.
            // Example: WAVG with a based-on measure becomes AVG with arguments WEIGHTBY and that
            // measure's column expression. readMetadata reverses this mapping.
            if (IsWeightedOperator(operator)) {
                simple = false;
                        Object obj = null;
                    
                        if (operator.equals("SSUM")) {
                                obj = oracle.olapi.syntax.KeywordCatalog.SCALEBY;
                        } else {
                                obj = oracle.olapi.syntax.KeywordCatalog.WEIGHTBY;
                        }
                        
                        arguments.add (( FunctionArgument ) obj );
                    if (operator.equals("SSUM")) {
                        operator = "SUM";
                    }
                    if (operator.equals("WAVG")) {
                        operator = "AVG";
                    }
                    if (operator.equals("WSUM")) {
                        operator = "SUM";
                    }
                    if (operator.equals("WFIRST")) {
                        operator = "FIRST";
                    }
                    if (operator.equals("WLAST")) {
                        operator = "LAST";
                    }
                    if (operator.equals("HIER_WAVG")) {
                        operator = "HIER_AVG";
                    }
                    if (operator.equals("HIER_WFIRST")) {
                        operator = "HIER_FIRST";
                    }
                    if (operator.equals("HIER_WLAST")) {
                        operator = "HIER_LAST";
                    }
                    // The weighting column is added only when the stored measure ID resolves to an
                    // MdmMeasure; it is taken from the measure's cube query by measure name.
                    String measureID = udpsdo.getBasedOnMeasureId();
                    if (measureID != null) {
                        MdmObject mo = udpsdo.getMetadataProvider().getMetadataObject(measureID);
                            if (mo instanceof MdmMeasure) {
                                MdmMeasure mea = (MdmMeasure) mo;
                                FunctionArgument obje = (FunctionArgument)(mea.getCube().getQuery().getColumnExpression(((MdmMeasure) mo).getName()));
                                arguments.add(obje );
                            }
                    }
                    
                }
                // NOAGG is written as the NO AGGREGATE function only when the workspace supports
                // it; otherwise the dimension gets no command at all and simple is cleared, so no
                // OVER ALL form can cover it.
                if (!operator.equals("NOAGG")) {
                    list.add (new AggregationCommand (
                        operator, 
                        arguments,
                        aggregationCases, 
                        udpsdo.getDimension(),
                
                        hLevels,

                        ignoreNulls,
                        allowOverflow, 
                        allowDivisionByZero,
                        maintainCount,
                        membersCondition)
                    );
                    }else {
                    if ( noAggSupported==false){
                        simple = false;
                    }else {
                        list.add (new AggregationCommand (
                            "NO AGGREGATE", 
                            arguments,
                            aggregationCases, 
                            udpsdo.getDimension(),
                
                            hLevels,

                            ignoreNulls,
                            allowOverflow, 
                            allowDivisionByZero,
                            maintainCount,
                            membersCondition)
                        );
                    }
                }
        
        }
        
      
        
            // Even with matching settings, the single form is used only if every dimension's
            // aggregation order equals its physical order, since OVER ALL states no custom order.
            if (simple) {
                for (Iterator i = dimensionDOList.iterator(); i.hasNext(); ) {
                    UDimensionPreSummarizationDO udpsdo = (UDimensionPreSummarizationDO) i.next();
                    if (udpsdo.getAggregationOrder() != udpsdo.getPhysicalOrder()) {
                        simple = false;
                        break;
                    }
                }
            }
            // The per-dimension commands are discarded and replaced by the commands parsed from
            // one SOLVE text. Example: operator SUM with maintain count gives SOLVE ( SUM MAINTAIN
            // COUNT OVER ALL ). If parsing yields anything other than a
            // ConsistentSolveSpecification, the list holds only the dynamic models added below.
            if (simple) {
                list.clear();
                // The stored NOAGG name becomes the solve keyword NO AGGREGATE; simple can still
                // hold with NOAGG here only when that keyword is supported.
                if (noAggSupported && commonOperator.equalsIgnoreCase("NOAGG")) {
                    commonOperator = "NO AGGREGATE";
                }

                String s = "SOLVE (\n" + commonOperator;
                if (commonMaintainCount.booleanValue()) {
                    s += " MAINTAIN COUNT";
                }
                s += " OVER ALL \n)";

                SyntaxObject syntaxObject = SyntaxObject.fromSyntax(s, mmp);

                if (syntaxObject instanceof ConsistentSolveSpecification) {
                    ConsistentSolveSpecification css = (ConsistentSolveSpecification) syntaxObject;
                    ConsistentSolveCommand commands[] = css.getCommands();
                    for (int i = 0; i < commands.length; i++) {
                        list.add (commands[i]);
                    }
                }
            }
            
            // Third pass: selected dynamic models come after the aggregation, matching how
            // readMetadata flags models found after an aggregation command as dynamic.
            if ( modelsEnabled && dynamicModelsEnabled) {
                for (Iterator<UDimensionPreSummarizationDO> i = dimensionDOList.iterator(); i.hasNext(); ) {
                    UDimensionPreSummarizationDO udpsdo = i.next();
                    try {
                        for (Iterator modelsISO = udpsdo.getCalcModelDOs().iterator(); modelsISO.hasNext(); ) {
                            UCalcModelDO udm = (UCalcModelDO) modelsISO.next();
                            if ( udm.isSelected() && udm.isDynamic()) {
                                list.add( new ModelCommand (udm.getCalcModel()));
                            }
                        }
                    } catch (CloneNotSupportedException ce) {
                    }
                }
            }
            
            return list;
    }        
        
    /**
     * Builds the from-level members condition by parsing dimension.column = 'level', with the
     * dimension's schema name as the third parse argument. Example: dimension PRODUCT, level name
     * column LEVEL_NAME and level BRAND give PRODUCT.LEVEL_NAME = 'BRAND'. Returns null when no
     * level is set, the column has no name or the parse result is not a Condition.
     */
    private static Condition getMembersCondition(MdmMetadataProvider mmp,
                                                 UDimensionPreSummarizationDO udpsdo)
    {
        Condition result = null;
        String levelName = udpsdo.getAggFromLevel();
        if (levelName != null) {
            String dimName = udpsdo.getName();
            String levelNameCol = udpsdo.getDimension().getETLevelNameColumn().getName();
            String dsName = udpsdo.getSchema().getName();
            if(levelNameCol != null) {
                SyntaxObject syntaxObject = SyntaxObject.fromSyntax(dimName +
                        "." + levelNameCol + " = " +
                        "'" + levelName + "'", mmp, dsName);
                if (syntaxObject instanceof Condition)
                    result =(Condition)syntaxObject;
            }
        }
        return result;
    }
    
    /**
     * Syntax of the last ColumnExpression found in an aggregation argument during readMetadata;
     * each dimension updated by an aggregation command is given its current value as the based-on
     * measure ID.
     */
    private String measureID = null;

    /**
     * Kind of precompute choice, set and read through setAggregationType and getAggregationType.
     */
    public enum AggregationType
    {
        NO_AGG, COST_BASED_AGG, LEVEL_BASED_AGG
    }
    
    /**
     * Solve specification given to the constructor; null means readMetadata loads the SUM default.
     */
    private ConsistentSolveSpecification m_csc;
    public static final int DEFAULT_PRECOMPUTE_PERCENT = 40;
    /**
     * Precompute percent and top percent from the workspace; null means not set, which the getters
     * report as -1.
     */
    private Integer percent;    
    private Integer topPercent;    
    private AggregationType aggType;

    /**
     * Loads the solve specification and precompute settings into the owner cube's dimension
     * objects. With a specification, every dimension is first reset to unselected NOAGG so
     * dimensions missing from the commands read as not aggregated, then the commands are applied
     * in order. Finally, for an analytic workspace cube, the precompute percent, top percent and
     * selected precompute levels are read.
     */
    @Override
    public void readMetadata()
    {
        ConsistentSolveCommand commands[];
        if (m_csc == null) { // no solve specification: aggregate every dimension with SUM over all hierarchies
            List<UDimensionPreSummarizationDO> dolist = getOwnerCubeDO().getDimensionDOs();
            for (Iterator<UDimensionPreSummarizationDO> i = dolist.iterator(); i.hasNext(); ) {
                UDimensionPreSummarizationDO udpsdo = i.next();
                udpsdo.setSelected(true);
                udpsdo.setOperator("SUM");
                for (Iterator hi = udpsdo.getHierarchyDOs().iterator(); hi.hasNext(); ) {
                    UHierarchyDO uhdo = (UHierarchyDO) hi.next();
                    uhdo.setSelected(true);
                }           
            }
        } else {
            List<UDimensionPreSummarizationDO> dolist = getOwnerCubeDO().getDimensionDOs();
            for (Iterator<UDimensionPreSummarizationDO> i = dolist.iterator(); i.hasNext(); ) {
                UDimensionPreSummarizationDO udpsdo = i.next();
                udpsdo.setSelected(false);
                udpsdo.setOperator("NOAGG");
        
                for (Iterator hi = udpsdo.getHierarchyDOs().iterator(); hi.hasNext(); ) {
                    UHierarchyDO uhdo = (UHierarchyDO) hi.next();
                    uhdo.setSelected(false);
                }           
        
            }
            commands = m_csc.getCommands();
            boolean useAgg = false;
            boolean dynamicModelsEnabled = true;
            int i, j;
            boolean found = false;
            int order = 1;
            // Dimensions that no aggregation command names get orders first, in cube order.
            // Dimensions with commands are numbered after them, in command order, at
            // setAggregationOrder below. Example: dimensions A, B, C and commands for C then A
            // give B=1, C=2, A=3.
            for (Iterator<UDimensionPreSummarizationDO> id = dolist.iterator(); id.hasNext(); ) {
                UDimensionPreSummarizationDO udpsdo = id.next();
                found = false;
                for (j = 0; j < commands.length; j++) {
                    if (commands[j] instanceof AggregationCommand) {
                        if (udpsdo.equals(((AggregationCommand) commands[j]).getPrimaryDimension())) {
                            found = true;
                            break;
                        }
                    }
                }
                if (found == false) {
                    udpsdo.setAggregationOrder(order++);
                }
            }

            // Commands are applied in their given order, which sets the aggregation order numbers
            // and decides whether each model is static or dynamic.
            for (i = 0; i < commands.length; i++) {
                if (dynamicModelsEnabled) {
                    if (commands[i] instanceof ModelCommand) {
                        ModelCommand modelCommand = (ModelCommand) commands[i];
                        MdmDimensionCalculationModel mdcm = modelCommand.getModel();
                        MdmPrimaryDimension pd = mdcm.getMdmDimension();
                        // A model whose dimension is null is matched against the calculation
                        // models of every dimension.
                        for (Iterator<UDimensionPreSummarizationDO> dolisto = dolist.iterator(); dolisto.hasNext(); ) {
                            UDimensionPreSummarizationDO udpsdo = dolisto.next();
                            // the model belongs to another dimension
                            if (pd != null && !udpsdo.equals(pd)) {
                                continue;
                            }
                            
                            try {
                                for (Iterator cmi = udpsdo.getCalcModelDOs().iterator(); cmi.hasNext(); ) {
                                    UCalcModelDO ucdo = (UCalcModelDO)cmi.next();
                                    if (ucdo.getCalcModel().equals(mdcm)) {
                                        ucdo.setSelected(true);
                                        // useAgg is set only once an aggregation command has been
                                        // read, so a model placed before the aggregation is
                                        // static.
                                        // GetConsistentSolveCommands writes static models before
                                        // the aggregation and dynamic ones after it.
                                        if (!useAgg) {// this model will not be executed as dynamic calc command
                                            ucdo.setDynamic(false);
                                        } else {// this model will be executed as dynamic calc command
                                            ucdo.setDynamic(true);
                                        }
                                    }
                                }
                            } catch (CloneNotSupportedException ce) {
                            }        
                        }
                    }
                }
            
                if (!(commands[i] instanceof AggregationCommand)) {
                    continue;
                }
                useAgg = true;
                AggregationCommand ac = (AggregationCommand) commands[i];
        
                // The command's function name is turned back into the operator names kept on the
                // dimension objects.
                String op = ac.getFunctionName();
                boolean maintainCount = ac.getMaintainCount();
                Condition cond = ac.getMembersCondition();
                MdmPrimaryDimension pd = ac.getPrimaryDimension();
                String aggFromLevel = parseAggFromLevel(pd, cond);
                List<UDimensionPreSummarizationDO> dolisto = getOwnerCubeDO().getDimensionDOs();
                FunctionArgument[] args = ac.getArguments();
                boolean weighted = false;
                boolean scaleBy = false;

                // Scans the arguments for the WEIGHTBY and SCALEBY keywords and for any typed
                // expression, whose column expression text the tree walk saves in measureID; a
                // SQLException during the walk is printed and the scan goes on.
                for (int k = 0; k < args.length; k++) {
                    if (args[k].equals(oracle.olapi.syntax.KeywordCatalog.WEIGHTBY)) {
                        weighted = true;
                    }
                    if (args[k].equals(oracle.olapi.syntax.KeywordCatalog.SCALEBY)) {
                        scaleBy = true;
                    }
                    if (args[k] instanceof TypedExpression) {
                        // remember the column the weighting is based on
                        final TypedExpression exp = (TypedExpression)args[k];
                        try {
                            SyntaxTree.Traverse(exp, new SyntaxVisitor () {
                                @Override
                                public void visit(SyntaxObject so) throws SQLException {
                                    if (so instanceof ColumnExpression) {
                                        ColumnExpression ce = (ColumnExpression) so;
                                        measureID = ce.toSyntax();
                                    }  
                                }
                            });
                        } catch (SQLException sqle) {
                            sqle.printStackTrace();
                        }
                    }
                }
            
                // Reverses the encoding in GetConsistentSolveCommands: SUM with SCALEBY becomes
                // SSUM, and a WEIGHTBY argument turns SUM, AVG, FIRST, LAST and the HIER_ forms
                // into their W names. Example: AVG with WEIGHTBY becomes WAVG.
                if (scaleBy && op.equals("SUM")) {
                    op = "SSUM";
                }
                if (weighted) {
                    if (op.equals("SUM")) {
                        op = "WSUM";
                    }
                    if (op.equals("AVG")) {
                        op = "WAVG";
                    }
                    if (op.equals("FIRST")) {
                        op = "WFIRST";
                    }
                    if (op.equals("LAST")) {
                        op = "WLAST";
                    }
                    if (op.equals("HIER_AVG")) {
                        op = "HIER_WAVG";
                    }
                    if (op.equals("HIER_FIRST")) {
                        op = "HIER_WFIRST";
                    }
                    if (op.equals("HIER_LAST")) {
                        op = "HIER_WLAST";
                    }
                }
             
                // The solve keyword NO AGGREGATE is stored as NOAGG, the name
                // GetConsistentSolveCommands tests for.
                if (op.equals("NO AGGREGATE")) {
                    op = "NOAGG";
                }
             
                // A command without a primary dimension is applied to every dimension; otherwise
                // only the matching one is updated. Each updated dimension takes the next
                // aggregation order number.
                for (Iterator<UDimensionPreSummarizationDO> dolisti = dolisto.iterator(); dolisti.hasNext(); ) {
                    UDimensionPreSummarizationDO udpsdo = dolisti.next();
                   
                    if (pd != null && !udpsdo.equals(pd)) {
                        continue;
                    }
                        
                    // A NOAGG dimension keeps the unselected state from the reset; any other
                    // operator selects the dimension and all its hierarchies before the command's
                    // hierarchy list narrows them.
                    udpsdo.setOperator(op);
                    if (!op.equals("NOAGG")) {    
                        udpsdo.setSelected(true);
                        for (Iterator hi = udpsdo.getHierarchyDOs().iterator(); hi.hasNext(); ) {
                            UHierarchyDO uhdo = (UHierarchyDO) hi.next();
                            uhdo.setSelected(true);
                        }              
                    }
                        
                    // Maintain count, members condition, based-on measure and from level are
                    // copied to each dimension the command covers.
                    udpsdo.setAggMaintainCount(maintainCount);
                    udpsdo.setMembersCondition(cond);
                    udpsdo.setBasedOnMeasureId(measureID);
                    udpsdo.setAggregationOrder(order++);
                    udpsdo.setAggFromLevel(aggFromLevel);

                    // When the command lists hierarchies, only those stay selected, and the
                    // dimension itself is deselected if it has more hierarchies than the list
                    // names. Example: a dimension with three hierarchies and a command naming two
                    // ends unselected with those two hierarchies selected.
                    MdmHierarchy levels[] = ac.getHierarchies();
              
                    if (levels != null) {
                        if (udpsdo.getHierarchyDOs().size() > levels.length) {
                            udpsdo.setSelected(false);
                        }
        
                        for (Iterator hi = udpsdo.getHierarchyDOs().iterator(); hi.hasNext(); ) {
                            UHierarchyDO uhdo = (UHierarchyDO) hi.next();
                            uhdo.setSelected(false);
                        }
                        
                        for (int ii = 0; ii < levels.length; ii++) {
                            for (Iterator hi = udpsdo.getHierarchyDOs().iterator(); hi.hasNext(); ) {
                                UHierarchyDO uhdo = (UHierarchyDO) hi.next();
                                if (uhdo.getHierarchy().equals(levels[ii])) {
                                    uhdo.setSelected(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Precompute settings are read only for a cube with an analytic workspace organization.
        MdmCube cube = getOwnerCubeDO().getCube();

        if (cube == null) return;

        CubeOrganization org = cube.getOrganization();
        if (org instanceof AWCubeOrganization == false) 
            return;
        AWCubeOrganization awco = (AWCubeOrganization) org;
        SymmetricCondition symCond = awco.getPrecomputeCondition();
        // The percent is stored when above zero, or whenever there is no precompute condition even
        // if it is zero, so isPrecomputePercent reports percent mode for a cube without a
        // condition.
        if ((awco.getPrecomputePercent() > 0) || symCond == null)
            setPrecomputePercent(awco.getPrecomputePercent());

        if (awco.getPrecomputePercentTop() > 0)
         setPrecomputePercentTop(awco.getPrecomputePercentTop());
    
        // Level selections come from expression conditions first and then from elements that name
        // levels directly; both only add selections.
        if (symCond != null) {
            
            Condition[] conditions = symCond.getConditions();
            symCond.getDimensions();

            for (int i = 0; i < conditions.length; i++) {
                if (conditions[i] instanceof ValueComparisonCondition){
                    _processValueComparisonCondition(getOwnerCubeDO(), conditions[i]);
                }

                // An OR chain such as ((a OR b) OR c) is nested on the left, as
                // getPrecomputeCondition builds it. The loop handles the right argument at each
                // step and moves down the left side: c, then b, then a, which is not binary and
                // ends the loop.
                if (conditions[i] instanceof BinaryOperatorCondition) {
                    BinaryOperatorCondition bic = (BinaryOperatorCondition) conditions[i];
                    Condition[] bicArgs = bic.getArguments();
        
                    boolean more = true;

                    while (more == true) {
                        bicArgs = bic.getArguments();
                        _processValueComparisonCondition(getOwnerCubeDO(), bicArgs[1]);

                        if (bicArgs[0] instanceof BinaryOperatorCondition) {
                            bic = (BinaryOperatorCondition) bicArgs[0];
                        } else {
                            _processValueComparisonCondition(getOwnerCubeDO(), bicArgs[0]);
                            more = false;
                        }
                    }
                }
            }

    
            // Each element names a dimension with its levels; each listed level found among that
            // dimension's level objects is selected.
            SymmetricConditionElement[] elements = symCond.getElements();
            for (int i = 0; i < elements.length; i++) {
                MdmPrimaryDimension udm = elements[i].getDimension();
                for (Iterator<UDimensionPreSummarizationDO> i2 = getOwnerCubeDO().getDimensionDOs().iterator(); i2.hasNext(); ) {
                    UDimensionPreSummarizationDO udpsdo = i2.next();
                    if (udpsdo.equals(udm)) {
                        MdmDimensionLevel[] l = elements[i].getLevels(); 
                        if (l != null) {
                            for (int i3=0; i3 < l.length; i3++) {
                                for (Iterator li = udpsdo.getLevelDOs().iterator(); li.hasNext(); ) {
                                    ULevelDO uldo = (ULevelDO)li.next();
                                    if (uldo.equals(l[i3])) {
                                        uldo.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }    

    /**
     * A method to parse level name from aggregation 'from level' conditions
     */
    private String parseAggFromLevel(MdmPrimaryDimension pd, Condition cond)
    {
        // Returns the string literal of an equality comparison, which is the from level, or null
        // when the condition is missing, is not an equality value comparison, or has a non-string
        // right side. When the left column is LEVEL_NAME, the column's query name must equal the
        // dimension's ID, so a condition on another dimension's levels gives null.
        String aggLevel = null;
        if (cond != null && cond instanceof ValueComparisonCondition) {
            ValueComparisonCondition vcc = (ValueComparisonCondition)cond;
            String operator = vcc.getOperator();
            if (operator.equals("=")) {
                TypedExpression lhsArgument = vcc.getLhsArgument();
                TypedExpression rhsArgument = vcc.getRhsArgument();
                if (lhsArgument instanceof ColumnExpression) {
                    ColumnExpression colExp = (ColumnExpression)lhsArgument;
                    String colName = colExp.getColumnName();
                    if (colName.equals("LEVEL_NAME")) {
                        // we have a LEVEL_NAME dimension; check the query name
                        String exp = colExp.getQuery().getName();
                        String id = pd.getID();
                        if (!exp.equals(id)) {
                           // this is not a level_name for our dimension, so leave this null and return
                           return null;
                        }
                    }
                }
    
                if (rhsArgument instanceof StringExpression) {
                    aggLevel = ((StringExpression)rhsArgument).getValue();
                }
            }
        }
        return aggLevel;
    }
    
    public boolean isPrecomputeLevelSyntaxSupported()
    {
        // Workspace capability that chooses which precompute condition form getPrecomputeCondition
        // builds and which test applies when reading.
        return getWorkspaceDO().isSupported("CUBE_PRECOMPUTE_LEVEL_SYNTAX");
    }

    /**
     * True only for operator names in the weighted list filled by the static block;
     * GetConsistentSolveCommands uses it to decide which operators need a weighting argument.
     */
    public static boolean IsWeightedOperator(String op)
    {
        boolean result = false;
        if (m_weightedOperatorList.contains(op))
            return true;
        return result;
    }
    
    
    /**
     * The static block below runs after this initializer in textual order, so the list exists when
     * it is filled.
     */
    private static final ArrayList m_weightedOperatorList = new ArrayList();

    /**
     * Builds the precompute condition from the selected levels of the given dimensions, in one of
     * two forms chosen by isPrecomputeLevelSyntaxSupported. Without level syntax, each dimension
     * gets an OR chain of DIMID.LEVEL_NAME = 'level' comparisons; with it, each dimension gets an
     * element listing its selected level objects. Returns null when no level is selected anywhere.
     */
    public SymmetricCondition getPrecomputeCondition(List<UDimensionPreSummarizationDO> summ)        
    {

        List dimensions = new ArrayList();
        List conditions = new ArrayList();
        List scElements = new ArrayList();
        
        for (Iterator<UDimensionPreSummarizationDO> i = summ.iterator(); i.hasNext(); ) {
            UDimensionPreSummarizationDO udpsdo = i.next();
            Condition condition = null;
            List t = new ArrayList();      
            for (Iterator li = udpsdo.getLevelDOs().iterator(); li.hasNext(); ) {
                ULevelDO uldo = (ULevelDO)li.next();
                if (uldo.isSelected()) {
                    // set the precompute condition for this dimension
                    if (!isPrecomputeLevelSyntaxSupported()) {
                        // selected levels
                        // for each selected level of this UDimension
                        // create a ValueComparisonCondition
                        StringExpression rhs =
                            new StringExpression(uldo.getName());
                        String hierarchyLevelName = udpsdo.getDimension() + ".LEVEL_NAME";

                        // Each selected level becomes one parsed comparison, folded left into an
                        // OR chain: levels A, B, C give ((A OR B) OR C), the shape readMetadata
                        // walks when reading back.
                        SyntaxObject syntaxObject =
                            SyntaxObject.fromSyntax(udpsdo.getDimension().getID()+
                                ".LEVEL_NAME"+
                                " = " +
                                "'" +
                                uldo.getName() + "'"
                                , getMetadataProvider());

                        if (syntaxObject instanceof Condition) {
                           Condition condition1 = (Condition)syntaxObject;
                            if (condition == null) {
                                condition = condition1;
                            }
                            else {
                                condition =
                                    new BinaryOperatorCondition(condition,
                                                                "OR",
                                                                condition1);
                            }
                        }
                    } else {
                        t.add(uldo.getLevel());                    
                    }         
                 }
            }

            if (t.size() > 0) {
                // t holds at least one level here, so toArray returns an array sized to the list.
                MdmDimensionLevel levels[] = (MdmDimensionLevel[]) t.toArray(new MdmDimensionLevel[1]);
                scElements.add(new SymmetricConditionElement(udpsdo.getDimension(), levels ));
            }
        
            if(condition!=null) {
                    dimensions.add(udpsdo.getDimension());
                    conditions.add(condition);
            }    
        }

        SymmetricCondition result = null;
        // Dimensions with no selected level add nothing, so they are left out of either form.
        if (!isPrecomputeLevelSyntaxSupported()) {
            if(dimensions.size() > 0 && conditions.size() > 0) {    
                result = new SymmetricCondition (dimensions, conditions);
            }
        }else {
            if (scElements.size() > 0) {
               result = new SymmetricCondition(scElements);
            }
        }
        return result;    
    }

    static {
        // Names checked by IsWeightedOperator; each is an operator that GetConsistentSolveCommands
        // maps to a base function plus WEIGHTBY or SCALEBY.
        m_weightedOperatorList.add("WAVG");
        m_weightedOperatorList.add("WFIRST");
        m_weightedOperatorList.add("WLAST");
        m_weightedOperatorList.add("WSUM");
        m_weightedOperatorList.add("SSUM");
        m_weightedOperatorList.add("HIER_WAVG");
        m_weightedOperatorList.add("HIER_WFIRST");
        m_weightedOperatorList.add("WFIRST");
        m_weightedOperatorList.add("HIER_WLAST");
        m_weightedOperatorList.add("WLAST");
    }
}
