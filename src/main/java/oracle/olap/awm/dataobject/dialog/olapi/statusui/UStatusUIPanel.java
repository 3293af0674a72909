/*
 * Swing panel that lets the user edit a member selection for one dimension, or for every dimension
 * of a cube, through a query-builder DimensionPanel. It translates in both directions between OLAP
 * API conditions and the query builder's Selection and Step objects. The constructors store either
 * the dimension or the cube and call init, which builds the beans through UBiBeanUtil, places the
 * panel, and seeds each dimension's Selection. The seed is an all-members step, or steps parsed
 * from a supplied SymmetricCondition by getConditionSelection and getConditionStep.
 * getSymmetricCondition reverses this through getSelectionCondition and also refills the XML list
 * and step text that getDimensionSelectionsXML and getDimSelsDesc return, so those two are current
 * only after a call to it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.statusui;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.StepFilter;
import oracle.dss.queryBuilder.DimensionPanel;
import oracle.dss.queryBuilder.stepView.StepViewCustomizer;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.modeler.GeneralPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UBiBeanUtil;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.ULevelDO;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmDimensionLevel;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.BinaryOperatorCondition;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.DimensionArgument;
import oracle.olapi.syntax.FunctionArgument;
import oracle.olapi.syntax.HierarchicalCondition;
import oracle.olapi.syntax.IsCondition;
import oracle.olapi.syntax.KeywordArgument;
import oracle.olapi.syntax.ListComparisonCondition;
import oracle.olapi.syntax.OLAPFunctionExpression;
import oracle.olapi.syntax.StringExpression;
import oracle.olapi.syntax.SymmetricCondition;
import oracle.olapi.syntax.TypedExpression;
import oracle.olapi.syntax.ValueComparisonCondition;

public class UStatusUIPanel extends JPanel {

    public UStatusUIPanel(UDimensionDO dimDO) {
        // A null condition makes init seed an all-members selection instead of parsing one.
        this(dimDO, (SymmetricCondition) null);
    }

    public UStatusUIPanel(UDimensionDO dimDO, SymmetricCondition cond) {
        // The mode value 27 is passed unchanged to UBiBeanUtil.getStatusUI, with no step filter
        // and no customizer.
        this(dimDO, cond, 27, null, null);
    }

    /**
     * Sets only m_dimDO, so getConnection, getUsername and getWorkspaceDO read from the dimension.
     * init runs before jbInit, so the DimensionPanel is already inside m_namePanel when jbInit
     * lays that panel out.
     */
    public UStatusUIPanel(UDimensionDO dimDO, SymmetricCondition cond, int mode, StepFilter stepFilter, StepViewCustomizer customizer) {
        super();
        m_dimDO = dimDO;
        m_cubeDO = null;
        m_initSymCond = cond;

        init(cond, mode, stepFilter, customizer);
        jbInit();
    }

    public UStatusUIPanel(UCubeDO cubeDO) {
        this(cubeDO, (SymmetricCondition) null);
    }

    public UStatusUIPanel(UCubeDO cubeDO, SymmetricCondition cond) {
        this(cubeDO, cond, 27, null, null);
    }

    /**
     * Cube counterpart of the dimension constructor: only m_cubeDO is set, and init then works on
     * every dimension returned by the cube's getDimensionDOs.
     */
    public UStatusUIPanel(UCubeDO cubeDO, SymmetricCondition cond, int mode, StepFilter stepFilter, StepViewCustomizer customizer) {
        super();
        m_dimDO = null;
        m_cubeDO = cubeDO;
        m_initSymCond = cond;

        init(cond, mode, stepFilter, customizer);
        jbInit();
    }

    /**
     * Re-initializes the panel for a new condition with the same default mode and no filter or
     * customizer.
     */
    public void init(SymmetricCondition cond) {
        init(cond, 27, null, null);
    }

    /**
     * Rebuilds the beans and the DimensionPanel, then installs one Selection for the dimension, or
     * one per cube dimension that has a selection to set. Each Selection is registered on the
     * query access under its "MDM!"-prefixed dimension id, which is the key getSelectionCondition
     * later uses to read it back.
     */
    public void init(SymmetricCondition cond, int mode, StepFilter stepFilter, StepViewCustomizer customizer) {
        UCubeDO cubeDO = m_cubeDO;
        UDimensionDO dimDO = m_dimDO;
        WorkspaceDO wsDO = getWorkspaceDO();
        UDimensionDO dim = null;
        UHierarchyDO hier = null;
        UHierarchyLevelDO hl = null;

        // Disposes of any panel and beans from an earlier call, so init can be called again on the
        // same instance.
        cleanup();

        mdv = new UBiBeanUtil();
        try {
            Connection conn = getConnection();
            String schemaName = getUsername();
            AwUtils.executeDML(conn, "allstat");

            mdv.initBeans(conn, schemaName, wsDO.getMetadataProvider(), null);
            if(dimDO != null){
            	this.m_dimensionPanel = mdv.getStatusUI(AwmFrame.getInstance(),dimDO,mode, stepFilter, customizer);
            }else{
            	this.m_dimensionPanel = mdv.getStatusUI(AwmFrame.getInstance(),cubeDO,mode, stepFilter, customizer);
            }
            // Removes the old DimensionPanel, if any, so a repeated init replaces the panel in
            // m_namePanel instead of stacking a second one; only the first DimensionPanel found is
            // removed.
            Component[] cmps = m_namePanel.getComponents();
            for (int i = 0; i < cmps.length; i++) {
                if (cmps[i] instanceof DimensionPanel) {
                    m_namePanel.remove(cmps[i]);
                    break;
                }
            }

            m_namePanel.add(this.m_dimensionPanel);
            if (cond == null) { // check dimension or cube
                // default selection: all members
                if (dimDO != null) {
                    // Selection ids are the MDM object id prefixed with "MDM!"; a dimension whose
                    // id is TIME becomes "MDM!TIME". The same prefix is stripped again when
                    // conditions are rebuilt.
                    String dimID = "MDM!" + dimDO.getDimension().getID();
                    // getHierarchyDO returns null for a dimension without hierarchies, so hierID
                    // stays null and the selection is left without a hierarchy.
                    hier = getHierarchyDO(dimDO);
                    String hierID = null;
                    if (hier != null) {
                        hierID = "MDM!" + hier.getHierarchy().getID();
                    }
    
                    AllStep allstep = new AllStep(dimID);
                    if (hierID != null) {
                        allstep.setHierarchy(hierID);
                    }
    
                    // Null levels are what marks an all-members step; getSelectionCondition turns
                    // a step with null levels into an IsCondition on the key column, and a step
                    // with levels into an all-at-level list.
                    allstep.setLevels(null); // for All step, only dimension Id
                    Selection selection = new Selection(dimID);
                    selection.setHierarchy(hierID);
                    selection.addStep(allstep);
                    mdv.m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(selection);
                } else {

                    // Seeds each cube dimension with its own all-members Selection, each set on
                    // the shared query access under that dimension's id.
                    Iterator iter = cubeDO.getDimensionDOs().iterator();
                    while (iter.hasNext()) {
                        dim = (UDimensionDO) iter.next();
                        String dimID = "MDM!" + dim.getDimension().getID();

                        hier = getHierarchyDO(dim);
                        String hierID = null;
                        if (hier != null) {
                            hierID = "MDM!" + hier.getHierarchy().getID();
                        }

                        AllStep allstep = new AllStep(dimID);
                        if (hierID != null) {
                            allstep.setHierarchy(hierID);
                        }

                        allstep.setLevels(null); // for All step, only dimension Id
                        Selection selection = new Selection(dimID);
                        selection.setHierarchy(hierID);

                        selection.addStep(allstep);
                        mdv.m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(selection);
                    }
                }
            } else {
                // compose the selection from the condition and set it
                Selection newSel = null;
                Selection sel = null;
                SymmetricCondition symCond = cond;

                // The condition and dimension arrays run in parallel: conditions[i] applies to
                // dims[i].
                Condition[] conditions = symCond.getConditions();
                MdmPrimaryDimension[] dims = symCond.getDimensions();
                
                if(dimDO != null){
                    newSel = new Selection();
                    // For a single dimension only the first condition is used, whichever dimension
                    // it was built for.
                    newSel = getConditionSelection(conditions[0],dimDO);
                    mdv.m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(newSel);
                }else{
                    Iterator iter = cubeDO.getDimensionDOs().iterator();
                    while (iter.hasNext()) {

                        dim = (UDimensionDO) iter.next();
                        String dimId = dim.getDimension().getID();
                        boolean canAdd=true;
                        // Matches the cube dimension to the condition's dimension by
                        // case-insensitive id and stops at the first match. A cube dimension that
                        // is not in the condition gets no new selection from this loop.
                        for (int i = 0; canAdd && i < dims.length; i++) {
                            String dimageId = dims[i].getID();
                            if (dimId.equalsIgnoreCase(dimageId)) {
                                newSel = new Selection();
                                newSel = getConditionSelection(conditions[i],dim);
                                mdv.m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(newSel);
                                canAdd = false;
                            }
                        }
                        
                    }
                }
            }
        } catch (Exception ex) {
            // On any failure the error is shown and cleanup runs, which leaves m_dimensionPanel
            // null.
            MiscUtils.showError(ex);
            cleanup();
        }
    }
    
    public DimensionPanel getDimensionPanel(){
    	return m_dimensionPanel;
    }

    /**
     * Builds one condition per dimension, in the same order as the dimensions: only the panel's
     * dimension, or the cube's dimensions in getDimensionDOs order. A dimension whose selection
     * has no steps contributes a null condition.
     */
    public SymmetricCondition getSymmetricCondition() {
        List conds = new ArrayList();
        List dims = new ArrayList();
        UDimensionDO dim = null;

        UCubeDO cubeDO = m_cubeDO;
        UDimensionDO dimDO = m_dimDO;
        StringBuffer selSteps = new StringBuffer("");

        if (mdv == null) {
            return null;
        }

        QueryAccess qryAccess = mdv.m_queryBuilder.getSelectedQueryAccess().getQueryAccess();
        // Both accumulators are emptied here because getSelectionCondition only appends to them.
        // After this call they describe exactly the dimensions handled in it.
        m_strSelSteps.setLength(0);
        m_dimSelXML.clear();

        if (dimDO != null) {
            conds.add(getSelectionCondition(qryAccess, dimDO));
            dims.add(dimDO.getDimension());
            selSteps.append(m_strSelSteps);
        } else {
            Iterator iter = cubeDO.getDimensionDOs().iterator();
            while (iter.hasNext()) {
                dim = (UDimensionDO) iter.next();
                conds.add(getSelectionCondition(qryAccess, dim));
                dims.add(dim.getDimension());
                selSteps.append(m_strSelSteps);
            }
        }
        // dims and conds are parallel lists, the same pairing init relies on when it reads
        // conditions[i] together with dims[i].
        return new SymmetricCondition(dims, conds);
    }
    /**
     * 
     * @return List -- list of Dimension Selections in XML format.
     */
    public List<String> getDimensionSelectionsXML() {
        // Holds one XML string per dimension that had at least one step during the last
        // getSymmetricCondition call. Dimensions with empty selections add nothing, so the list
        // can be shorter than the dimension list.
        return m_dimSelXML;
    }

    public String getDimSelsDesc() {
        // One line per step from the last getSymmetricCondition call. A select-all step on a
        // dimension named TIME, for example, reads "SELECT: ALL:TIME.DIMENSION:".
        return m_strSelSteps.toString();
    }

    /**
     * Safe to call repeatedly for the panel part, which is nulled after its cleanup; mdv stays
     * assigned and its cleanup runs on every call.
     */
    public void cleanup() {
        if (m_dimensionPanel != null) {
            m_dimensionPanel.cleanup();
            m_dimensionPanel = null;
        }
        if (mdv != null) {
            mdv.cleanup();
        }
    }

    /**
     * Container that holds the single DimensionPanel; init swaps the panel in and jbInit gives the
     * container a one-cell GridLayout.
     */
    private JPanel m_namePanel = new JPanel();
    private UBiBeanUtil mdv;
    private DimensionPanel m_dimensionPanel; 
    /**
     * Filled by getSelectionCondition and cleared at the start of getSymmetricCondition.
     */
    private List<String> m_dimSelXML = new ArrayList<String>(); //each dimension's selection xml
    private StringBuffer m_strSelSteps = new StringBuffer(""); //selection steps string

    /*
     * Define the operator string constants for Oracle Olap functions.
     * These constants will be used for parsing the QueryAccess conditions.
     */
    private static final String OLAP_FUNCTION_HIER_ANCESTOR = "HIER_ANCESTOR";
    /**
     * These names are compared with OLAPFunctionExpression.getFunctionName when parsing a
     * condition, and used to build HIER_PARENT expressions when writing one.
     */
    private static final String OLAP_FUNCTION_HIER_PARENT = "HIER_PARENT";

   
    private SymmetricCondition m_initSymCond = null;
    /**
     * The constructors set exactly one of m_dimDO and m_cubeDO; every method picks its branch by
     * which of the two is non-null.
     */
    private UDimensionDO m_dimDO = null;
    private UCubeDO m_cubeDO = null;

    /**
     * Get username from the cube or the dimension.
     * @return the username, or null if neither is set
     */
    private String getUsername() {
        // Checks the cube first, although the constructors never set both.
        if (m_cubeDO != null) {
            return m_cubeDO.getUsername();
        } else if (m_dimDO != null) {
            return m_dimDO.getUsername();
        } else {
            return null;
        }
    }

    /**
     * Return the Connection from the cube or the dimension.
     * @return the connection, or null if neither is set
     */
    private Connection getConnection() {
        if (m_cubeDO != null) {
            return m_cubeDO.getConnection();
        } else if (m_dimDO != null) {
            return m_dimDO.getConnection();
        }
        return null;
    }

    /**
     * Get WorkspaceDO
     * @return the workspace, or null if neither cube nor dimension is set
     */
    private WorkspaceDO getWorkspaceDO() {
        if (m_cubeDO != null) {
            return m_cubeDO.getWorkspaceDO();
        } else if (m_dimDO != null) {
            return m_dimDO.getWorkspaceDO();
        }
        return null;
    }

    /**
     * Get the dimension's default hierarchy
     * @param dim the UDimension
     * @return the last default hierarchy, otherwise the first hierarchy, or null if there is none
     */
    private static UHierarchyDO getHierarchyDO(UDimensionDO dim) {

        // A flagged default hierarchy wins over the first one. Because the loop does not stop, the
        // last flagged hierarchy wins when several are flagged.
        List hiers = dim.getHierarchyDOs();
        Iterator iter = hiers.iterator();
        UHierarchyDO hier = null;
        if (hiers.size() > 0) {
            hier = (UHierarchyDO) hiers.get(0);
        }
        while (iter.hasNext()) {
            UHierarchyDO h = (UHierarchyDO) iter.next();
            if (h.getHierarchy().isDefaultHierarchy()) {
                hier = h;
            }
        }

        return hier;
    }

    /**
     * Strip off the schema alias from a string.
     * For example, MDM!6100_AW1.TIME, only TIME returns.
     * This is for AC_CUSTOMER.AC_CUST_NUM: AC_CUST_NUM returns.
     * @param str String need to strip.
     * @return the string without its first dot-separated token
     */
    private static String StripSchemaPrefix(String str) {
        // StringTokenizer skips empty tokens, so "A..B" reads as two tokens. Trace:
        // "MDM!X.TIME.CAL" gives the tokens MDM!X, TIME and CAL; the first is dropped and the rest
        // are joined into "TIME.CAL". A string without a dot yields "".
        StringTokenizer st = new StringTokenizer(str, ".");
        StringBuffer sb = new StringBuffer("");
        int i = 0;

        while (st.hasMoreTokens()) {
            if (i == 0) {
                st.nextToken();
            } else {
                String s = st.nextToken();
                if (i==1) {
                    sb.append(s);
                } else {
                    sb.append("." + s);
                }
            }
            i++;
        }

        return sb.toString();
    }

    /**
     * Get selection step from a single condition, IsCondition, ValueComparisonCondition(HIER_PARENT or HIER_ANCESTOR),
     * HierarchicalCondition(Ancestor or Descendant), ListComparisonCondition.
     * @param cond the single condition
     * @param actionOp null for select, "OR" for add, any other operator for remove
     * @param dim the dimension the condition belongs to
     * @return the step, or null if the condition type is not handled
     */
    private Step getConditionStep(Condition cond, String actionOp, UDimensionDO dim) {

        // Action codes 0 select, 1 add and 3 remove match the codes getSelectionCondition reads
        // back with step.getAction().
        int action = -1;
        AllStep allstep = null;
        MemberStep memberStep = null;
        Step step = null;
        FamilyStep family = null;
        ValueComparisonCondition valueCond = null;
        String dimID = new String("MDM!" + dim.getDimension().getID()); //dimension id of the hierarchy.
        UHierarchyDO hier = getHierarchyDO(dim);
        // hierID starts as an empty string, not null, so when the dimension has no hierarchy the
        // steps get "" as their hierarchy id.
        String hierID = new String();
        OLAPFunctionExpression method = null;
        ColumnExpression colExpr = null;
        String levelDimensionID = new String();
        Vector levels = new Vector();
        Vector listlevels = new Vector();
        String hierId = new String();
        Vector vecLevels = new Vector();

        try {
            // check action op: 0 select, 1 add, 3 remove
            if (actionOp == null) {
                action = 0;
            } else {
                if (actionOp.equalsIgnoreCase("OR")) {
                    action = 1;
                } else {
                    action = 3;
                }
            }
            
            if (hier != null) {
                hierID = "MDM!" + hier.getHierarchy().getID();
            }

            // An IsCondition is what getSelectionCondition writes for an all-members step, so it
            // maps back to an AllStep with null levels.
            if (cond instanceof IsCondition) { // all members
                allstep = new AllStep(dimID);
                if (hierID != null) {
                    allstep.setHierarchy(hierID);
                }
                allstep.setLevels(null); // for All step, only dimension Id
                allstep.setAction(action);
                step = allstep;
            } else if (cond instanceof ListComparisonCondition) {
                // All_at_level : List Condition, contains level
                // or member list
                ListComparisonCondition listcond = (ListComparisonCondition) cond;
                
                colExpr = (ColumnExpression) listcond.getLhsArgument();
                TypedExpression[] list = listcond.getList();

                String dupKeyColumn = dim.getDimension().getETKeyColumn().getName();
                String levelNameColumn = dim.getDimension().getETLevelNameColumn().getName();

                // A list compared against the level-name column means all members at those levels.
                // Any other column is read as a list of member keys.
                if( colExpr.getColumnName().equalsIgnoreCase(levelNameColumn)){
                    // all at level step
                    allstep = new AllStep(dimID); 

                    // For each level name this finds a hierarchy containing a level of that name.
                    // The break leaves only the inner loop, so a later hierarchy with the same
                    // level name replaces an earlier match. Levels with no match are skipped. With
                    // levels YEAR and MONTH found in hierarchy H, the step gets "MDM!H.YEAR" and
                    // "MDM!H.MONTH" and the hierarchy "MDM!H".
                    for (int i = 0; i < list.length; i++) {
                        String level = ((StringExpression) list[i]).getValue();
                        hier = null;
                        for (UHierarchyDO hd : dim.getHierarchyDOs()) { //loop for finding the parent
                            for (UHierarchyLevelDO hierLevel : hd.getHierarchyLevelDOs()) {
                                if (hierLevel.getName().equalsIgnoreCase(level)) {
                                    hier = hd;
                                    break;
                                }
                            }
                        }
                        if (hier != null) {
                            hierId = "MDM!" + hier.getHierarchy().getID();
                            listlevels.add(hierId + "." + level);
                        }
                    }
                    allstep.setLevels(listlevels);
                    // The step's hierarchy is the one found for the last matched level.
                    allstep.setHierarchy(hierId);
                    allstep.setAction(action);
                    step = allstep;
                } else{
                    // member select step, like a1,a2,a3 action
                    Vector members = new Vector();
                        
                    // Members are placed in the dimension's default hierarchy. For a level
                    // hierarchy, each member also gets one level id, so members and levels stay
                    // parallel.
                    MdmHierarchy h = hier.getHierarchy();
                    String[] arrayMembers = new String[list.length];
                    for (int i = 0; i < list.length; i++) {
                        String member = ((StringExpression) list[i]).getValue();
                        arrayMembers[i] = member;
                        members.add(member);
                        if (h instanceof MdmLevelHierarchy) {
                            ULevelDO udo = null;
                            List udos = new ArrayList();
                            hierId="";
                            boolean isSameHier = false;
                            // When one of the hierarchies holding the member is the default
                            // hierarchy, the member's level is qualified with that hierarchy.
                            // Otherwise the id of the last hierarchy in the list is used, and an
                            // empty list gives "MDM!." followed by the level name.
                            udo = dim.getLevelDO(member); //get the parent level.
                            udos = dim.getHierarchyDOs(member); //get hierarchies contain this member. these hierarchies maybe use the same level with the level index above.
                                
                            for (UHierarchyDO udo1 : (List<UHierarchyDO>) udos) {
                                hierId = udo1.getID();
                                if(hierId.equalsIgnoreCase(h.getID())) { 
                                    //if the hierarchy selected match in the list of hierColl,then add the level inside it.
                                    levelDimensionID = "MDM!" + h.getID()+ "."+ udo.getName();
                                    levels.add(levelDimensionID); 
                                    isSameHier = true;
                                    break;
                                }
                            }
                            if (!isSameHier){ //not match any hierarchies, add level to the last listed hierarchy.
                                levelDimensionID = "MDM!" + hierId + "."+ udo.getName(); 
                                levels.add(levelDimensionID);
                            }
                        }
                    }

                    memberStep = new MemberStep(dimID);
                    memberStep.setHierarchy(hierID);
                    // levels stays empty when the default hierarchy is not a level hierarchy, and
                    // the members are then added without levels.
                    if (levels.size() == 0) {
                        memberStep.addMembers(members);
                    } else{
                        memberStep.addMembers(members, levels);
                    }
                    memberStep.setAction(action);
                    step = memberStep;
                }
            
            } else if (cond instanceof ValueComparisonCondition) {
                // Family Step: children, parents, ancestors or descendants
                valueCond = (ValueComparisonCondition) cond;

                // Two shapes are parsed. With a column on the left, as in key = HIER_PARENT(value
                // WITHIN hier), the member is args[0] and the hierarchy is args[2]. With a string
                // on the left, as in 'value' = HIER_PARENT(WITHIN hier), the hierarchy is args[1].
                // These match the parents and children conditions getSelectionCondition builds.
                TypedExpression lhs = valueCond.getLhsArgument();
                StringExpression rhs=null;
                OLAPFunctionExpression operator = (OLAPFunctionExpression) valueCond.getRhsArgument();
                FunctionArgument[] args = operator.getArguments();
                TypedExpression arg0 = null;
                Condition cond0 = null;
                ColumnExpression cond1 = null;
                String columnName = null;
                // Family codes are 0 children, 1 parents, 3 ancestors and 4 descendants. A
                // function name other than the two constants keeps 0.
                int familyOp = 0; // children
                Vector val = null;
                String value = null;
                DimensionArgument darg=null;
                MdmHierarchy hier1 = null;
                family = new FamilyStep(dimID);

                family.setAction(action);
                if (lhs instanceof ColumnExpression) {
                    value = ((StringExpression) args[0]).getValue();
                    darg = (DimensionArgument) args[2];
                    hier1 = (MdmHierarchy) darg.getDimension();
                    if(operator.getFunctionName().equalsIgnoreCase(OLAP_FUNCTION_HIER_PARENT)) {
                        familyOp = 1; // parents
                        if(hier1 instanceof MdmLevelHierarchy) {
                            MdmLevelHierarchy levHier = (MdmLevelHierarchy)hier1;
                            levHier.getLevels();
                            // The level of the member value becomes the family-values level, one
                            // level per family value, as getSelectionCondition expects when it
                            // indexes levels by value position.
                            ULevelDO levDO = dim.getLevelDO(value);
                            levels.add(levDO.getName());
                            family.setFamilyValuesLevels( levels );
                        }
                    } else if (operator.getFunctionName().equalsIgnoreCase(OLAP_FUNCTION_HIER_ANCESTOR)) {
                        familyOp = 3; // ancestors
                        // In the column-on-left form the level argument of HIER_ANCESTOR is read
                        // from args[4]; in the string-on-left form below it is read from args[3].
                        MdmDimensionLevel dimLevel = (MdmDimensionLevel) ((DimensionArgument) args[4]).getDimension();
                        levels = new Vector();
                        levels.add(dimLevel.getName());
                        family.setFamilyValuesLevels( levels );
                    }
                } else { 
                    value = ((StringExpression) lhs).getValue();
                    darg = (DimensionArgument) args[1];
                    hier1 = (MdmHierarchy) darg.getDimension();
                    if(operator.getFunctionName().equalsIgnoreCase(OLAP_FUNCTION_HIER_PARENT)) {
                        familyOp = 0; // children
                        if( hier1 instanceof MdmLevelHierarchy) {
                            MdmLevelHierarchy levHier = (MdmLevelHierarchy)hier1;
                            levHier.getLevels();
                            ULevelDO levDO = dim.getLevelDO(value);
                            levels.add(levDO.getName());
                            family.setFamilyValuesLevels( levels );
                        }
                    } else if (operator.getFunctionName().equalsIgnoreCase(OLAP_FUNCTION_HIER_ANCESTOR)) {
                        familyOp = 4; // descendants
                        MdmDimensionLevel dimLevel = (MdmDimensionLevel) ((DimensionArgument) args[3]).getDimension();
                        levels = new Vector();
                        levels.add(dimLevel.getName());
                        family.setFamilyValuesLevels( levels );
                    }
                }                                                                               
                // The hierarchy comes from the condition's own argument, not from the dimension's
                // default hierarchy.
                family.setHierarchy("MDM!" + hier1.getID());
                family.setFamilyOp(familyOp);

                    // One family value, with the value itself excluded, so on the way back
                    // getSelectionCondition emits only the relationship condition without a
                    // key-list clause.
                    val=new Vector();
                    val.add(value);
                    family.setFamilyValues(val);
                    boolean isFamilyValuesIncluded=false;
                    family.setFamilyValuesIncluded(isFamilyValuesIncluded);
                    step = family;
                    
            } else if (cond instanceof HierarchicalCondition) {   // Ancestor(X...)
                                                                
                HierarchicalCondition hierCond = (HierarchicalCondition) cond;
                int familyOp = 3; // ancestors
                family = new FamilyStep(dimID);
                family.setAction(action);
                StringExpression rhs = (StringExpression)hierCond.getReferenceExpression();
                MdmHierarchy hier1 = hierCond.getHierarchy();    
                String value = rhs.getValue();

                // A relationship other than ANCESTOR or DESCENDANT keeps the initial ancestors
                // code. This branch sets no family-values levels.
                if (hierCond.getRelationship().equalsIgnoreCase("ANCESTOR")) {
                    familyOp = 3; // ancestors
                } else if (hierCond.getRelationship().equalsIgnoreCase("DESCENDANT")) {
                    familyOp = 4; // descendants
                }

                                                family.setHierarchy("MDM!"+hier1.getID());
                                                family.setFamilyOp(familyOp);

                                                Vector val=new Vector();
                                                val.add(value);
                                                family.setFamilyValues(val);
                                                boolean isFamilyValuesIncluded=false;
                                                family.setFamilyValuesIncluded(isFamilyValuesIncluded);
                step = family;
            }

        } catch (Exception ex) {
            // An exception is reported and step keeps whatever it held, which is null unless the
            // failure came after it was assigned. Condition types not handled above also return
            // null.
            MiscUtils.showError(ex);
        }

        return step;
    }

    /**
     * Turns one dimension's condition back into an ordered list of steps on a Selection keyed by
     * the dimension id, with the default hierarchy.
     */
    private Selection getConditionSelection(Condition condition,UDimensionDO dim) {
        String operator = null;
        List conditionSteps = new ArrayList();
        List steps = new ArrayList();
        
        String dimID = new String("MDM!" + dim.getDimension().getID()); //dimension id of the hierarchy.
        UHierarchyDO hier = getHierarchyDO(dim);
        String hierID = null;
        if (hier != null) {
            hierID = "MDM!" + hier.getHierarchy().getID();
        }

        if( !(condition instanceof BinaryOperatorCondition)){
            // Single condition step
            steps.add(getConditionStep(condition,null,dim));
            
        } else {
            
            Condition cond1;
            Condition cond2;
            boolean proceedNil = true;
            BinaryOperatorCondition binCond = null;

            // Steps are chained by binary operators, nested on the left.
            // Collect them from the right and reverse to restore the steps order.
            binCond = (BinaryOperatorCondition)condition;
            
            // Walks the chain of binary conditions down its left side. Each right argument becomes
            // a step whose action comes from the operator joining it, so OR gives add and any
            // other operator gives remove. Trace for ((A OR B) AND C): C remove, then B add, then
            // A select. Reversed, this yields the steps A, B, C in their original order.
            while (proceedNil){
                
                Condition[] args = binCond.getArguments();
                operator = binCond.getOperator();
                conditionSteps.add(getConditionStep(args[1],binCond.getOperator(),dim));
                if (args[0] instanceof BinaryOperatorCondition ){ //recursive
                    binCond = (BinaryOperatorCondition)args[0];
                    proceedNil = true;
                } else { // end of recursive
                    conditionSteps.add(getConditionStep(args[0],null,dim));
                    proceedNil = false;
                }               
            }
            // Reversal restores the left-to-right order in which getSelectionCondition combined
            // the steps.
            for (int i=conditionSteps.size()-1; i >= 0; i--){
                steps.add(conditionSteps.get(i));
            }
        }

        Selection selection = new Selection(dimID);
        selection.setHierarchy(hierID);

        for(Iterator i=steps.iterator();i.hasNext();) {
                        Step itemStep = (Step)i.next();
                        selection.addStep(itemStep);
                }

        return  selection;
    }

    /**
     * Retrieves query made using QueryBuilder to MDM query selection.
     * @param qa QueryAccess
     * @param dim UDimension
     * @return MDM Selection condition
     */
    private Condition getSelectionCondition(QueryAccess qa, UDimensionDO dim) {
        // Translates the Selection stored for this dimension into one Condition. Steps are folded
        // left to right, with remove steps joined by AND and all other steps by OR. The method
        // also appends the selection XML and a one-line text description per step to the shared
        // accumulators.
        Condition cond = null; //return value
        Condition condstep = null;

        AllStep allStep = null;
        MemberStep memberStep = null;
        Condition cond1 = null;
        FamilyStep family = null;
        Condition cond2 = null;
        OLAPFunctionExpression method = null;
        StringBuffer tmpSelStep = new StringBuffer("");
        StringBuffer stepSeqInfo = new StringBuffer("");
        String dimID = "MDM!" + dim.getDimension().getID();

        Selection sel = qa.getSelection(dimID);
        Step step = null;
        String dupKeyColumn = dim.getDimension().getETKeyColumn().getName();
        // The key column is the left-hand side of the member-list, all-members and parents
        // conditions, and the column tested by the ancestor and descendant conditions.
        ColumnExpression colExprDupKeyColumn = dim.getDimension().getQuery().getColumnExpression(dupKeyColumn);


        // A selection without steps leaves cond null and adds nothing to the XML list or the
        // description.
        if (sel.getStepCount() != 0) {
            //add each dimension's selection XML
            String selXML = sel.getXMLAsString();
            m_dimSelXML.add(selXML);


            String cp = "SELECT:"; //action part among steps
            for (int stepIdx=0; stepIdx < sel.getStepCount();stepIdx++) {

                step = sel.getStep(stepIdx);

                // actions: 0 select, 1 add, 3 remove
                if (0 == step.getAction()) {
                    cp = "SELECT:";
                }
                if (1 == step.getAction()) {
                    cp = "ADD:";
                }
                if (3 == step.getAction()) {
                    cp = "REMOVE:";
                }
                tmpSelStep.append(cp);

                if (step instanceof AllStep) {
                    // At all level selection
                    Vector levStrVec = ((AllStep) step).getLevels();

                    if (levStrVec == null) {
                        tmpSelStep.append(" ALL:"); //all dimension members
                        tmpSelStep.append(dim.getName() + ".DIMENSION:");

                        // Removing all members produces no condition, so such a step leaves cond
                        // unchanged and only shows in the description.
                        if (!cp.equalsIgnoreCase("REMOVE:")) {
                            condstep = new IsCondition(colExprDupKeyColumn,true);
                        }
                    } else {
                        // All At level
                        List values = new ArrayList();
                        String levelNameColumn = dim.getDimension().getETLevelNameColumn().getName();
                        ColumnExpression colExprLevelNameColumn = 
                            dim.getDimension().getQuery().getColumnExpression(levelNameColumn);

                        
                        Iterator iter = levStrVec.iterator();
                        while (iter.hasNext()) {
                            tmpSelStep.append("ALL_AT_LEVEL:");
                            // Trace: "MDM!X.CAL.YEAR" is stripped to "CAL.YEAR"; the first token
                            // is then skipped and the last one, YEAR, becomes the compared value.
                            // A stripped string with a single token leaves the value "".
                            String levStr = StripSchemaPrefix(iter.next().toString()); //strip of DIMENSION_NAME.HIER_NAME
                            StringTokenizer st = new StringTokenizer(levStr, ".");
                            String s = "";

                            if (st.hasMoreTokens()) {
                                // the first one is the hierarchy name. No need.
                                st.nextToken(); 
                                                                
                                while (st.hasMoreTokens()) {
                                    s = st.nextToken();
                                }
                            }

                            tmpSelStep.append(levStr);
                            values.add(new StringExpression(s));
                        }
                        
                        // Remove means the level name must differ from every listed level (!=
                        // ALL); select or add means it must equal one of them (= ANY).
                        if (cp.equalsIgnoreCase("REMOVE:")){
                            condstep = new ListComparisonCondition(colExprLevelNameColumn, "!=", "ALL", values);
                        } else{
                            condstep = new ListComparisonCondition(colExprLevelNameColumn, "=", "ANY", values);
                        }
                    }
                }

                if (step instanceof FamilyStep) {
                    String parentTag = "HIER_PARENT"; // Default operator
                    String fc = null;
                    Condition ccond = null;
                    String s = "CHILDREN:";
                    FamilyStep fs = (FamilyStep) step;
                    int familyOp = fs.getFamilyOp();
                    boolean incValues = fs.isFamilyValuesIncluded();
                    // The hierarchy id is stripped of its first token; the last token left after
                    // skipping one more is used as the hierarchy name looked up on the dimension.
                    String dimAndhier = StripSchemaPrefix(fs.getHierarchy()); //DIMENSION_NAME.HIER_NAME
                    StringTokenizer st = new StringTokenizer(dimAndhier, ".");
                    String hierName = "";

                    if (st.hasMoreTokens()) {
                        st.nextToken(); //Prepend with DIMENSIONNAME
                        while (st.hasMoreTokens()) {
                            hierName = st.nextToken();
                        }
                    }

                    MdmHierarchy hier = dim.getDimension().getHierarchy(hierName);
                    DimensionArgument hierArg = new DimensionArgument(hier);

                    fs.getLevels();
                    Vector levels = fs.getFamilyValuesLevels();

                    Vector fvs = fs.getFamilyValues();
                    if (fvs != null) {
                        //else this is an empty selection.
                        Iterator fvsIter = fvs.iterator();
                        List listStr = new ArrayList();
                        while (fvsIter.hasNext()) {
                            // Per family value : initialized when new step
                            TypedExpression lhsArgument = null;
                            List memValueList = null;

                            // Retrieve the level
                            String levelName = "GENERIC";
                            String levelNum = "";
                            MdmDimensionLevel dimLev = null;

                            Object fv = fvsIter.next();
                            // indexOf returns the first position of an equal value, so duplicate
                            // family values read the level at the first one's index.
                            int i = fvs.indexOf(fv);

                            if (levels.size() > 0) {
                                // Member names at different levels
                                levelName = levels.get(i).toString();
                                List dimLevels = dim.getDimension().getDimensionLevels();
                                Iterator iterLevels = dimLevels.iterator();
                                while (iterLevels.hasNext()) {
                                    MdmDimensionLevel dimLevel = (MdmDimensionLevel) iterLevels.next();
                                    if (dimLevel.getName().equalsIgnoreCase(levelName.toString())) {
                                        dimLev = dimLevel;
                                    }
                                }
                            }
                            String op = "=";

                            if(cp.equalsIgnoreCase("REMOVE:")){
                                op = "!=";
                            }
                            // Children compare the member value with HIER_PARENT of the dimension;
                            // parents compare the key column with HIER_PARENT of the member.
                            // Ancestors and descendants use a HierarchicalCondition whose last
                            // argument is true only for a remove step.
                            switch (familyOp) {
                                case 0:
                                // children
                                s = "CHILDREN:";
                                method = new OLAPFunctionExpression(OLAP_FUNCTION_HIER_PARENT,
                                    new KeywordArgument("WITHIN"),hierArg);
                                cond2 = new ValueComparisonCondition(new StringExpression(fv.toString()), op, method);
                                break;

                                case 1:
                                // parents
                                s = "PARENTS:";
                                method = new OLAPFunctionExpression(OLAP_FUNCTION_HIER_PARENT,
                                    new StringExpression(fv.toString()),new KeywordArgument("WITHIN"),hierArg);
                                // using dimension's key column
                                cond2 = new ValueComparisonCondition(colExprDupKeyColumn, op, method);
                                break;

                                case 3:
                                // ancestors
                                s = "ANCESTORS:";
                                if(cp.equalsIgnoreCase("REMOVE:")){
                                    cond2 = new HierarchicalCondition(colExprDupKeyColumn,"ANCESTOR",new StringExpression(fv.toString()),
                                        hier,true);
                                }else  {
                                    cond2 = new HierarchicalCondition(colExprDupKeyColumn,"ANCESTOR",new StringExpression(fv.toString()),
                                        hier,false);
                                }

                                break;

                                case 4:
                                // descendants
                                s = "DESCENDANTS:";
                                if(cp.equalsIgnoreCase("REMOVE:")){
                                    cond2 = new HierarchicalCondition(colExprDupKeyColumn,"DESCENDANT",new StringExpression(fv.toString()),
                                        hier, true);
                                              }else {
                                                cond2 = new HierarchicalCondition(colExprDupKeyColumn,"DESCENDANT",new StringExpression(fv.toString()),
                                        hier, false);
                                              }
                                break;
                            }
                            tmpSelStep.append(s);
                            tmpSelStep.append(dimAndhier + ".HIERARCHY:");
                            tmpSelStep.append(dim.getName() + ".DIMENSION:");
                            tmpSelStep.append("'" + fv.toString() + "'");

                            // When family values are included, a key-list clause for the value
                            // itself is built. A remove step joins the pieces with AND and the
                            // others join with OR. Adding parents of 'Q1' with values included
                            // gives key = ANY ('Q1') OR key = HIER_PARENT('Q1' WITHIN hier).
                            if (incValues) {
                                //isFamilyValuesIncluded==true
                                List mltlList = new ArrayList();
                                mltlList.add(new StringExpression(fv.toString()));
                                if(cp.equalsIgnoreCase("REMOVE:")){
                                    cond1 = new ListComparisonCondition(colExprDupKeyColumn, "!=", "ALL", mltlList);
                                    }else  {
                                    cond1 = new ListComparisonCondition(colExprDupKeyColumn, "=", "ANY", mltlList);
                                }

                            }
                            // Conditions for several family values are chained onto ccond with the
                            // same AND-for-remove, OR-otherwise rule.
                            if (ccond == null) {
                                if (incValues == false) {
                                    ccond = cond2;
                                }else {
                                    if(cp.equalsIgnoreCase("REMOVE:")){
                                    ccond = cond1.and(cond2);
                                    }else {
                                        ccond = (cond1).or(cond2);
                                    }
                                }
                            } else {
                                if (incValues == false) {
                                                                        if(cp.equalsIgnoreCase("REMOVE:")){
                                        ccond = ccond.and(cond2);
                                    }else {
                                        ccond = ccond.or(cond2);
                                    }

                                } else {
                                    if(cp.equalsIgnoreCase("REMOVE:")){
                                        ccond = (ccond.and(cond1)).and(cond2);
                                    }else {
                                        ccond = (ccond.or(cond1)).or(cond2);
                                    }
                                }
                            }
                        }
                        condstep = ccond;
                    }

                }

                if (step instanceof MemberStep) {
                    MemberStep ms = (MemberStep) step;
                    Vector levels = ms.getLevels();

                    // continue skips the description line and the fold for this step.
                    if (ms.getMemberCount() == 0) {
                        // empty member step, nothing to add
                        continue;
                    }
                    tmpSelStep.append("LIST:");
                    tmpSelStep.append(dim.getName() + ".DIMENSION:");

                    List listStr = new ArrayList();
                    for (int j = 0; j < ms.getMemberCount(); j++) {
                        String member = ms.getMember(j);
                        String level = "GENERIC"; //default;
                        String lev = "";

                        if (member instanceof String) {
                            String m = member;
                            listStr.add(new StringExpression(m));
                            tmpSelStep.append("'" + m + "' ");
                        }

                    }
                    if (cp.equalsIgnoreCase("REMOVE:")) {
                        condstep = new ListComparisonCondition(colExprDupKeyColumn, "!=", "ALL", listStr);
                    }else {
                        condstep = new ListComparisonCondition(colExprDupKeyColumn, "=", "ANY", listStr);
                    }
                }

                // Folding left to right means a select of all members followed by removing 'A'
                // yields IS(key) AND key != ALL ('A').
                if (condstep != null ) {
                    if (cp.equalsIgnoreCase("REMOVE:")) {
                        if (cond != null) {
                            cond = cond.and(condstep);
                        } else {
                            cond = condstep;
                        }
                    } else {// for all other actions, something like "or"
                        if (cond != null) {
                            cond = cond.or(condstep);
                        } else {
                            cond = condstep;
                        }
                    }
                    // Reset so a later step that builds no condition does not fold this step's
                    // condition in a second time. The running condition is then printed to
                    // standard output.
                    condstep =null;
                    System.out.println(cond.toSyntax());
                }
                tmpSelStep.append("\n");
                stepSeqInfo.append(tmpSelStep.toString());
                tmpSelStep.setLength(0);
            }
        }

        // Appends this dimension's lines after those of dimensions already processed in the same
        // getSymmetricCondition call.
        m_strSelSteps = m_strSelSteps.append(stepSeqInfo.toString());
        return cond;
    }

    

    /**
     * Places m_namePanel so it fills the whole panel with full weight on both axes. m_namePanel
     * gets a one-cell GridLayout, so the DimensionPanel added by init fills it.
     */
    private void jbInit() {
        this.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = GridBagConstraints.RELATIVE;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        c.insets = GeneralPanel.getPanelInsets();
        this.add(m_namePanel, c);

        m_namePanel.setLayout(new GridBagLayout());

        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 0.0;
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(5, 0, 5, 0);
        m_namePanel.setLayout(new GridLayout(1, 1));
        

    }
}
