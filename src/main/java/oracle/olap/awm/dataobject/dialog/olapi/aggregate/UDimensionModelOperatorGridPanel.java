/*
 * Shows one grid row per cube dimension in which the user picks an aggregation operator, an
 * optional based-on measure for weighted operators and a level to aggregate from, then writes
 * those choices back to the dimension pre-summarization objects. initialiseFieldsFast fills the
 * grid from the viewer's aggregation state, translating stored operator keys into display strings
 * through a per-row Lookup. validateFields and populateDataObject walk the rows and translate the
 * display strings back into keys, so both directions must use the same lookup for a row.
 * stateChanged keeps the rows in step with the cube's dimension list as dimensions are added or
 * removed. The hidden last column carries each row's dimension object, which every row-based
 * helper reads.
 */
package oracle.olap.awm.dataobject.dialog.olapi.aggregate;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.UAbstractOrderedGridPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UAggregationState;
import oracle.olap.awm.dataobject.dialog.olapi.UCubeState;
import oracle.olap.awm.dataobject.olapi.UAggregateDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.ui.StringAndImage;
import oracle.olap.awm.ui.StringAndImagePaintJoiner;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Creates the UI that allows a user to configure an aggregation operator per dimension.
 *
 */
public class UDimensionModelOperatorGridPanel extends UAbstractOrderedGridPanel {

    protected UAggregateTreePanel m_treePanel;

    /**
     * Builds the grid with six columns; the last, headed "hidden", is made invisible in jbInit and
     * stores the UDimensionPreSummarizationDO behind each row. jbInit runs before the selection
     * manager and column widths are set, so those later calls act on a grid that already has its
     * input handlers and painter installed.
     */
    public UDimensionModelOperatorGridPanel(PropertyPanel propertyPanel) {
        super(propertyPanel,
              new String[] {ResourceUtils.getString("MODELER.DIMENSION.AGGOP.ORDER"),
                            ResourceUtils.getString("MODELER.DIMENSION.AGGOP.DIMENSION"),
                            ResourceUtils.getString("MODELER.DIMENSION.AGGOP.OPERATOR"),
                            ResourceUtils.getString("MODELER.DIMENSION.AGGOP.BASED_ON"),
                            ResourceUtils.getString("MODELER.DIMENSION.AGGOP.FROM.LEVEL"),
                            "hidden" });
        jbInit();
        GeneralGridSelectionManager gsm = new GeneralGridSelectionManager(
            0, 0, 1);
        m_table.getGrid().setGridSelectionManager(gsm);
        setColumnWidths(new int[]{160,160,150});

    }

    /**
     * Entry point for loading the panel: stores the tree panel and aggregate, then rebuilds every
     * row from the viewer's dimension list. The model listener is detached before the refill and
     * reattached afterwards, so the refill happens with it detached. When the viewer is not a
     * UCubeState the grid is left as it was, and focus is still set.
     */
    public void initialiseFieldsFast(DataObject dataObject,
                                     UAggregateTreePanel treePanel) {

        this.m_treePanel = treePanel;

        UAggregateDO aggregateDO = (UAggregateDO)dataObject;
        m_aggregateDO = aggregateDO;

        removeModelListener();

        // Get the viewer
        PropertyViewer viewer = getPropertyPanel().getViewer();

        if(viewer instanceof UCubeState) {
          fillGridWithDimensionOperator(aggregateDO,
                                        ((UCubeState)viewer).getDimensionDOs());
        }

        addModelListener();

        setFocus();
    }

     /**
      * Runs two checks in order and stops at the first failure. First, any row whose operator is
      * weighted must have a non-empty based-on measure. Second, only if that passed, a cube or
      * measure of character, timestamp or date type may use only MAX, MIN, FIRST, LAST,
      * HIER_FIRST, HIER_LAST or NOAGG. Returns null when both pass.
      */
     public ValidationError validateFields(DataObject dataObject) {
        ValidationError validationError = null;
        String messageAccessor = null;
        String errorDetails = null;
        Component componentGainingFocus = null; // optional, for focus

        for(int i = 0; i < m_tableModel.getRowCount(); i++) {
            String operator,basedOn;
            // The cell holds the display string; getKey turns it back into the operator key, such
            // as "WSUM", that IsWeightedOperator understands.
            operator = (String)m_tableModel.getData(COL_DIMENSION_OPERATOR, i);
            operator = getOperatorLookup(i).getKey(operator);
            boolean isWeighted = UAggregateDO.IsWeightedOperator(operator);
            if(isWeighted) {
                basedOn = (String)m_tableModel.getData(COL_DIMENSION_BASEDON, i);
                if(basedOn == null ||
                   basedOn != null && basedOn.length() == 0) {
                    messageAccessor = "PROPERTY_VIEWER.CUBE.AGG.OPERATOR.INAVLID.WEIGHTED";
                    break;
                }
            }
        } //enf of for loop


        if (messageAccessor == null) {
            //do data type validation
            String dataType = new String("NUMBER");
            if(dataObject instanceof UCubeDO) {
                UCubeDO cubeDO = (UCubeDO)dataObject;
                dataType = cubeDO.getDefaultDataType();
            }
            else if(dataObject instanceof UMeasureDO) {
                UMeasureDO measureDO = (UMeasureDO)dataObject;
                dataType = measureDO.getDataType();
            }

            // startsWith covers sized types, so "VARCHAR2(30)" and "TIMESTAMP(6)" both match;
            // "CHAR" also matches any type name beginning with those letters.
            if(dataType.startsWith("VARCHAR2") ||
               dataType.startsWith("NVARCHAR2") ||
               dataType.startsWith("CHAR") ||
               dataType.startsWith("NCHAR") ||
               dataType.startsWith("TIMESTAMP") ||
               dataType.startsWith("DATE")) {
                // This reads the operators currently shown in the grid rows, not the values
                // stored on the owner cube's dimensions.
                for(int r = 0; r < m_tableModel.getRowCount(); r++) {
                    UDimensionPreSummarizationDO preSummarization = getDimensionDOForRow(r);
                    String operator = getOperator(r);
                    // The comparison is case-insensitive on the key. Example: a VARCHAR2(30)
                    // measure with a row showing the SUM display string gives key "SUM", which is
                    // not in the list, so the message is formatted with "SUM", the row's dimension
                    // name and "VARCHAR2(30)", and the loop stops.
                    if(!(operator.equalsIgnoreCase("MAX") ||
                       operator.equalsIgnoreCase("MIN") ||
                       operator.equalsIgnoreCase("FIRST") ||
                       operator.equalsIgnoreCase("LAST") ||
                       operator.equalsIgnoreCase("HIER_FIRST") ||
                       operator.equalsIgnoreCase("HIER_LAST") ||
                       operator.equalsIgnoreCase("NOAGG"))) {
                        messageAccessor = "MODELER.OLAPI.CUBE.VALIDATE.INVALID.AGG.OPERATOR.MSG";
                        errorDetails = MessageFormat.format(ResourceUtils.getString(messageAccessor),
                                                            new Object[] {operator, preSummarization.getName(), dataType});
                        break;
                    }
                }
            }
        }

        // A weighted-operator failure carries only the message key, while a data type failure
        // carries only the already formatted text, so exactly one of the two is passed to
        // ValidationError.
        if (messageAccessor != null) {
            if (errorDetails == null) {
                validationError = new ValidationError(messageAccessor,
                                                      null,
                                                      null,
                                                      componentGainingFocus,
                                                      null);
            } else {
                validationError = new ValidationError(null,
                                                      errorDetails,
                                                      null,
                                                      componentGainingFocus,
                                                      null);
            }
        }
        return validationError;
    }

    /**
     * Copies each row back onto its dimension object: operator key, based-on measure id,
     * aggregation order and aggregate-from level. The order written is the row position plus one,
     * so the first row gets order 1 whatever the order column shows.
     */
    public void populateDataObject(DataObject dataObject) {

        UAggregateDO aggregateDO = (UAggregateDO)dataObject;

        for(int i = 0; i < m_tableModel.getRowCount(); i++) {

            UDimensionPreSummarizationDO dimPSDO = (UDimensionPreSummarizationDO)
                                                    m_tableModel.getData(COL_DIMENSION_OBJECT, i);

            String operator =
                (String)m_tableModel.getData(COL_DIMENSION_OPERATOR, i);
            operator = getOperatorLookup(i).getKey(operator);

            String basedOnId = null;

            // A based-on measure id is only looked up for weighted operators; for every other
            // operator, and for a weighted one with an empty based-on cell, null is written so a
            // stale id from an earlier choice does not remain.
            boolean isWeighted = UAggregateDO.IsWeightedOperator(operator);
            if(isWeighted) {
                String basedOn =
                    (String)m_tableModel.getData(COL_DIMENSION_BASEDON, i);

                if(basedOn != null && basedOn.length() > 0) {
                    // Gets the measure id
                    UCubeDO cubeDO = aggregateDO.getOwnerCubeDO();
                    basedOnId = cubeDO.getMeasureIdForMeasureName(basedOn);
                }
            }

            String aggLevel =
                (String)m_tableModel.getData(COL_DIMENSION_AGG_LEVEL, i);

            dimPSDO.setOperator(operator);
            dimPSDO.setBasedOnMeasureId(basedOnId);
            dimPSDO.setAggregationOrder(i + 1);

            // The default level is shown as a localized placeholder string; it is stored as null
            // so that fillGridWithDimensionOperator, which maps null back to the same placeholder,
            // round-trips it.
            if(aggLevel != null &&
               aggLevel.equals(ResourceUtils.getString("AGGREGATE.FROM.LEVEL.DEFAULT"))) {
                aggLevel = null;
            }
            dimPSDO.setAggFromLevel(aggLevel);
        }

    }

    public void enableFields() {
    }

    public void registerFieldListeners() {
    }

    //overriding the cellValueChanged method
    public void cellValueChanged(int row, int col)
    {

    }
    public void setAggLevel(int row,String strColValue)
    {
    }
    /**
     * Converts the shown operator text back into its key with the row's own lookup and records it
     * as the dimension's UI operator, which getAggLevels later reads to decide whether levels are
     * offered.
     */
    public void setUIOperatorDisplay(int row,String strColValue)
    {
        //Get the dimension pre-summarization
        Lookup opLookup = getOperatorLookup(row);
        String uiOperatorId = opLookup.getKey(strColValue);

        UDimensionPreSummarizationDO preSummarizationDO = getDimensionDOForRow(row);
        preSummarizationDO.setUIOperator(uiOperatorId);

        // Set the based on measure
        PropertyViewer viewer = getPropertyPanel().getViewer();

        if(viewer instanceof UCubeState) {
            String basedOn =
                (String)m_tableModel.getData(COL_DIMENSION_BASEDON, row);
            String basedOnID = "";
            if(basedOn != null && basedOn.length() > 0) {
                // Gets the measure id
                UCubeDO cubeDO = getAggregateDO().getOwnerCubeDO();
                basedOnID = cubeDO.getMeasureIdForMeasureName(basedOn);
            }
        }
    }

    /**
     * Returns null when the row index is at or past the row count, for example row 3 in a
     * three-row grid; callers such as getAggLevels rely on that instead of an exception.
     */
    public UDimensionPreSummarizationDO getDimensionDOForRow(int row)
    {
        if(m_tableModel.getRowCount() < row + 1) {
            return null;
        }
        return (UDimensionPreSummarizationDO)m_tableModel.getData(COL_DIMENSION_OBJECT, row);
    }

    /**
     * Returns the operator key for a row, or null when the display string is not in that row's
     * lookup.
     */
    public String getOperator(int row)
    {
        String operator   = (String)m_tableModel.getData(COL_DIMENSION_OPERATOR, row);
        Lookup operatorLookup = getOperatorLookup(row);
        return operatorLookup.getKey(operator);
    }

    /**
     * Searches the viewer's dimension objects rather than the grid, so it returns the stored
     * operator key, not any unsaved choice in the grid. Names match case-insensitively; null comes
     * back when no dimension matches or the viewer is not a UCubeState.
     */
    public String getDimensionOperator(String dimName)
    {
        String operator = null;
        PropertyViewer viewer = getPropertyPanel().getViewer();
         if(viewer instanceof UCubeState) {
             List dimensoinDOs = ((UCubeState)viewer).getDimensionDOs();
             for(Iterator dimensionIterator = dimensoinDOs.iterator();
                 dimensionIterator.hasNext();) {
                 UDimensionPreSummarizationDO dimPSDO =
                 (UDimensionPreSummarizationDO)dimensionIterator.next();
                 if(dimPSDO.getName().equalsIgnoreCase(dimName)) {
                     operator = dimPSDO.getOperator();
                     break;
                 }
             }
        }
        return operator;
    }
    /**
     * Returns the index of the first row whose dimension name matches exactly, case-sensitively.
     * When nothing matches the loop runs out and the row count is returned, one past the last row,
     * so callers must check the result against the row count.
     */
    public int getDimensionRow(String dmName)
    {
     UDimensionPreSummarizationDO dimensionDOForRow = null;
     int row;
        for(row = 0; row < m_tableModel.getRowCount(); row++)
        {
            dimensionDOForRow = getDimensionDOForRow(row);
            if(dimensionDOForRow != null && dimensionDOForRow.getName().equals(dmName)) {
                break;
            }
        }
        return row;
    }
    /**
     * Fills the based-on cell only when it is null or empty, so a measure the user already chose
     * is never replaced.
     */
    public void setMeasureNameIfEmpty(int row, String measureName) {
        Object objBasedOn = m_tableModel.getData(COL_DIMENSION_BASEDON, row);
        String strBasedOn = "";
        if(objBasedOn != null) {
            strBasedOn = (String)objBasedOn;
        }

        if(strBasedOn.length() == 0) {
            m_tableModel.setData(COL_DIMENSION_BASEDON,
                                 row, measureName);
        }
    }
    public UAggregateDO getAggregateDO()
    {
        return m_aggregateDO;
    }
    /**
     * Sets NOAGG on every dimension of the owner cube and then overwrites each row's operator cell
     * with the NOAGG display string, so the objects and the grid agree. When there is no aggregate
     * yet, only the grid is changed.
     */
    public void setNOAGGOperator() {
        //Update the Dimension PreSummarizationDOs
        UAggregateDO aggregateDO = getAggregateDO();
        if(aggregateDO != null){
            UCubeDO cubeDO = aggregateDO.getOwnerCubeDO();
            List dimensionDOs = cubeDO.getDimensionDOs();
            for(Iterator dIterator = dimensionDOs.iterator();
                dIterator.hasNext();) {
                UDimensionPreSummarizationDO dimensionDO =
                    (UDimensionPreSummarizationDO)dIterator.next();
                dimensionDO.setOperator("NOAGG");
            }
        }
        //Update the UI Display
        for(int i = 0; i < m_tableModel.getRowCount(); i++)
            m_tableModel.setData(COL_DIMENSION_OPERATOR, i,
                                 ResourceUtils.getString("AGGREGATION.OPERATOR.NOAGG"));
    }
    /**
     * Builds the choices for a row's aggregate-from level cell. When the row's UI operator is not
     * NOAGG it gathers the level names of every selected hierarchy of the matching owner-cube
     * dimension, dropping duplicates and keeping first-seen order. The default placeholder is
     * always appended last. Example: selected hierarchies with levels YEAR, QUARTER and YEAR,
     * MONTH give YEAR, QUARTER, MONTH, then the default. A NOAGG row, or a dimension with no
     * selected hierarchy, gets only the default; a row past the end gets null.
     */
    public String[] getAggLevels(int rowIndex){
        UDimensionDO dimensionDO = getDimensionDOForRow(rowIndex);
        if(dimensionDO == null) return null;
        List levelNames = new ArrayList();

        // getUIOperator holds a key, set through setUIOperatorDisplay, so it is compared with the
        // key "NOAGG", not with the display string.
        if(!((UDimensionPreSummarizationDO)dimensionDO).getUIOperator().equals("NOAGG")) {

            //Collect the levels of the selected hierarchies of the dimension
            UCubeDO ownerCubeDO = getAggregateDO().getOwnerCubeDO();
            List dimensoinDOs = ownerCubeDO.getDimensionDOs();

            boolean dimensionFound = false;
            for(Iterator dIterator = dimensoinDOs.iterator();
                dIterator.hasNext();) {
                UDimensionDO uDimDO = (UDimensionDO)dIterator.next();
                if (uDimDO.getName().equals(dimensionDO.getName())){
                    List hierarchyDOs = uDimDO.getHierarchyDOs();
                    for(Iterator hIterator = hierarchyDOs.iterator();
                        hIterator.hasNext();){
                        UHierarchyDO uHierDO = (UHierarchyDO)hIterator.next();
                        //Only selected hierarchies contribute levels
                        if(uHierDO.isSelected()){
                                    List hierarchyLevelDOs = uHierDO.getHierarchyLevelDOs();
                                    for(Iterator hlIterator = hierarchyLevelDOs.iterator();
                                        hlIterator.hasNext();){
                                        UHierarchyLevelDO uHierLevelDO = (UHierarchyLevelDO)hlIterator.next();
                                        String levelName = uHierLevelDO.getName();
                                        if(!levelNames.contains(levelName)) levelNames.add(levelName);
                                    }
                        }

                    }
                }
            }
        }

        levelNames.add(ResourceUtils.getString("AGGREGATE.FROM.LEVEL.DEFAULT"));
        String[] ResultNames = new String[levelNames.size()];
        for (int i = 0; i < levelNames.size(); i++)
            ResultNames[i] = (String) levelNames.get(i);
        return ResultNames;
    }
    /**
     * Chooses which operators a row may offer, in priority order. A cube with no measures and no
     * like-dimension measures gets the ten-entry list from getNoMeasureOperatorLookup. Otherwise,
     * a text measure passed to setMeasure gets NOAGG only. Otherwise all eighteen operators are
     * offered. The choice depends on cube-wide state, not on the row, so every row currently gets
     * the same lookup.
     */
    public Lookup getOperatorLookup(int row) {
        UCubeDO cubeDO = m_aggregateDO.getOwnerCubeDO();
        UDimensionPreSummarizationDO dimension = getDimensionDOForRow(row);
        if(cubeDO.getMeasureDOs().size() == 0 &&
           cubeDO.getLikeDimensionMeasures().size() == 0)
            return getNoMeasureOperatorLookup();
        if(m_measureDO != null &&
           m_measureDO.isTextMeasure())
            return getNOAGGOperatorLookup();

        return getAllOperatorLookup();
    }
    /**
     * Rebuilds the lookup on every call, pairing each operator key with its localized display
     * string; getValue maps a key to display text and getKey maps back. The result is also stored
     * in the shared static field.
     */
    public static Lookup getAllOperatorLookup() {
        m_allOperatorLookup = new Lookup();
        m_allOperatorLookup.add("AVG", ResourceUtils.getString("AGGREGATION.OPERATOR.AVERAGE"));
        m_allOperatorLookup.add("FIRST", ResourceUtils.getString("AGGREGATION.OPERATOR.FIRST"));
        m_allOperatorLookup.add("HIER_AVG", ResourceUtils.getString("AGGREGATION.OPERATOR.HAVERAGE"));
        m_allOperatorLookup.add("HIER_FIRST", ResourceUtils.getString("AGGREGATION.OPERATOR.HFIRST"));
        m_allOperatorLookup.add("HIER_LAST", ResourceUtils.getString("AGGREGATION.OPERATOR.HLAST"));
        m_allOperatorLookup.add("HIER_WAVG", ResourceUtils.getString("AGGREGATION.OPERATOR.HWAVERAGE"));
        m_allOperatorLookup.add("HIER_WFIRST", ResourceUtils.getString("AGGREGATION.OPERATOR.HWFIRST"));
        m_allOperatorLookup.add("HIER_WLAST", ResourceUtils.getString("AGGREGATION.OPERATOR.HWLAST"));
        m_allOperatorLookup.add("LAST", ResourceUtils.getString("AGGREGATION.OPERATOR.LAST"));
        m_allOperatorLookup.add("MIN", ResourceUtils.getString("AGGREGATION.OPERATOR.MIN"));
        m_allOperatorLookup.add("MAX", ResourceUtils.getString("AGGREGATION.OPERATOR.MAX"));
        m_allOperatorLookup.add("NOAGG", ResourceUtils.getString("AGGREGATION.OPERATOR.NOAGG"));
        m_allOperatorLookup.add("SSUM", ResourceUtils.getString("AGGREGATION.OPERATOR.SSUM"));
        m_allOperatorLookup.add("SUM", ResourceUtils.getString("AGGREGATION.OPERATOR.SUM"));
        m_allOperatorLookup.add("WAVG", ResourceUtils.getString("AGGREGATION.OPERATOR.WAVERAGE"));
        m_allOperatorLookup.add("WFIRST", ResourceUtils.getString("AGGREGATION.OPERATOR.WFIRST"));
        m_allOperatorLookup.add("WLAST", ResourceUtils.getString("AGGREGATION.OPERATOR.WLAST"));
        m_allOperatorLookup.add("WSUM", ResourceUtils.getString("AGGREGATION.OPERATOR.WSUM"));

        return m_allOperatorLookup;
    }
    /**
     * Writes to the same static field as getAllOperatorLookup, so that field holds whichever of
     * the two lists was built last. stateChanged reads the field directly and builds the full list
     * only when it is still null.
     */
    public static Lookup getNoMeasureOperatorLookup() {
        m_allOperatorLookup = new Lookup();
        m_allOperatorLookup.add("HIER_AVG", ResourceUtils.getString("AGGREGATION.OPERATOR.HAVERAGE"));
        m_allOperatorLookup.add("HIER_FIRST", ResourceUtils.getString("AGGREGATION.OPERATOR.HFIRST"));
        m_allOperatorLookup.add("HIER_LAST", ResourceUtils.getString("AGGREGATION.OPERATOR.HLAST"));
        m_allOperatorLookup.add("AVG", ResourceUtils.getString("AGGREGATION.OPERATOR.AVERAGE"));
        m_allOperatorLookup.add("FIRST", ResourceUtils.getString("AGGREGATION.OPERATOR.FIRST"));
        m_allOperatorLookup.add("LAST", ResourceUtils.getString("AGGREGATION.OPERATOR.LAST"));
        m_allOperatorLookup.add("MIN", ResourceUtils.getString("AGGREGATION.OPERATOR.MIN"));
        m_allOperatorLookup.add("MAX", ResourceUtils.getString("AGGREGATION.OPERATOR.MAX"));
        m_allOperatorLookup.add("NOAGG", ResourceUtils.getString("AGGREGATION.OPERATOR.NOAGG"));
        m_allOperatorLookup.add("SUM", ResourceUtils.getString("AGGREGATION.OPERATOR.SUM"));

        return m_allOperatorLookup;
    }
    /**
     * Unlike the other two lists, this one-entry lookup is built once and cached in its own static
     * field, then reused by every panel.
     */
    public static Lookup getNOAGGOperatorLookup() {
        if(m_noaggOperatorLookup == null) {
            m_noaggOperatorLookup = new Lookup();
            m_noaggOperatorLookup.add("NOAGG", ResourceUtils.getString("AGGREGATION.OPERATOR.NOAGG"));
        }
        return m_noaggOperatorLookup;
    }
    /**
     * Sets the measure whose text type makes getOperatorLookup and fillGridWithDimensionOperator
     * restrict every row to NOAGG; it should be set before the grid is filled for that restriction
     * to show in the initial rows.
     */
    public void setMeasure(UMeasureDO measureDO) {
        m_measureDO = measureDO;
    }
    /**
     * Brings the rows into line with a new dimension list in two passes: first it removes rows
     * whose dimension name, compared case-insensitively, is no longer in the list, then it appends
     * a row for each listed dimension not yet shown. New rows show SUM, or NOAGG for measure-type
     * dimensions, and get no based-on measure or level. Remaining rows keep their order and
     * settings.
     */
    public void stateChanged(List<UDimensionPreSummarizationDO> dimensionPSDOs) {
        boolean changed = false;

        boolean keepSearching = true;
        int index = 0;

        UCubeState cubeState = (UCubeState)getPropertyPanel().getViewer();
        //If the dimension has been deleted, delete it from the table
        if(m_tableModel.getRowCount() > 0) {
            //Remove all dimensions that are no longer there
            while(keepSearching) {
                // The index only advances when a row is kept, because removing a row shifts the
                // next one into the same index. Example: rows A, B, C with B gone: index 0 keeps
                // A, index 1 removes B, index 1 then sees C and keeps it. The loop ends when the
                // index reaches the shrinking row count.
                UDimensionPreSummarizationDO dimensionPSDO = (UDimensionPreSummarizationDO)
                    m_tableModel.getData(COL_DIMENSION_OBJECT, index);

                boolean exists = false;

                for(Iterator branchIterator1 = dimensionPSDOs.iterator();
                    branchIterator1.hasNext();) {
                    UDimensionPreSummarizationDO branchDO =
                        (UDimensionPreSummarizationDO)branchIterator1.next();
                    if(branchDO.getName().equalsIgnoreCase(dimensionPSDO.getName())) {
                        exists = true;
                        break;
                    }
                }

                if(!exists) {
                    m_tableModel.removeRows(index, 1);
                    changed = true;
                } else {
                    index++;
                }

                if(index >= m_tableModel.getRowCount()) {
                    keepSearching = false;
                }
            }
        }

        //Add new dimensions to the table
        for(Iterator branchIterator1 = dimensionPSDOs.iterator();
            branchIterator1.hasNext();) {
            UDimensionPreSummarizationDO branchDO =
                (UDimensionPreSummarizationDO)branchIterator1.next();

            boolean exists = false;
            for(int i = 0; i < m_tableModel.getRowCount(); i++) {
                UDimensionPreSummarizationDO dimensionPSDO = (UDimensionPreSummarizationDO)
                    m_tableModel.getData(COL_DIMENSION_OBJECT, i);
                if(branchDO.getName().equalsIgnoreCase(dimensionPSDO.getName())) {
                    exists = true;
                    break;
                }
            }

            if(!exists) {
                int row = m_tableModel.getRowCount();
                changed = true;
                m_tableModel.addRows(row, 1);
                StringAndImage dimension = new StringAndImage(m_imageIcon, branchDO.getName());
                m_tableModel.setData(COL_DIMENSION_NAME, row, dimension);
                m_tableModel.setData(COL_DIMENSION_OBJECT, row, branchDO);
                // The display strings are read from the shared static lookup, which may hold the
                // ten-entry list if getNoMeasureOperatorLookup ran last; both lists contain SUM
                // and NOAGG.
                if(m_allOperatorLookup == null){getAllOperatorLookup();}
                String operator = m_allOperatorLookup.getValue("SUM");
                if(branchDO.isMeasureType()){
                    operator = m_allOperatorLookup.getValue("NOAGG");
                }
                m_tableModel.setData(COL_DIMENSION_OPERATOR, row, operator);
            }
        }

        //Make sure the aggregation order is continuous 1 2 3
        if(changed) {
            for(int i = 0; i < m_tableModel.getRowCount(); i++) {
                m_tableModel.setData(COL_DIMENSION_ORDER, i, new Integer(i + 1));
            }
        }
    }

    /**
     * Installs the editors for the operator, based-on and level columns, each holding this panel
     * so it can call back into the row helpers. It hides the object column, paints dimension names
     * with their icon and listens for focus changes. COL_DIMENSION_NAME is given a width twice;
     * the later call takes effect.
     */
    protected void jbInit() {
        GridCellAggOperatorInputHandler operatorHandler = new GridCellAggOperatorInputHandler(this);
        GridCellBasedOnInputHandler basedOnHandler = new GridCellBasedOnInputHandler(this);
        GridCellAggLevelInputHandler aggLevelHandler = new GridCellAggLevelInputHandler(this);
        m_table.getGrid().setColumnWidth(COL_DIMENSION_NAME, 200);
        m_table.getGrid().setColumnCellInputHandler(COL_DIMENSION_OPERATOR, operatorHandler);
        m_table.getGrid().setColumnCellInputHandler(COL_DIMENSION_BASEDON, basedOnHandler);
        m_table.getGrid().setColumnCellInputHandler(COL_DIMENSION_AGG_LEVEL, aggLevelHandler);

        m_table.getGrid().setColumnWidth(COL_DIMENSION_ORDER, 40);
        m_table.getGrid().setColumnWidth(COL_DIMENSION_NAME, 80);

        m_table.getGrid().setColumnVisible(COL_DIMENSION_OBJECT, false);

        StringAndImagePaintJoiner measureNamePaint = new StringAndImagePaintJoiner();
        m_table.getGrid().setColumnPainter(COL_DIMENSION_NAME, measureNamePaint);

        //Layouting
        GridBagConstraints tableGBC = getGridBagConstraints();
        tableGBC.gridx = 0;
        tableGBC.gridy++;
        tableGBC.gridheight = 1;
        tableGBC.gridwidth = 2;
        tableGBC.weightx = 1.0;
        tableGBC.weighty = 1.0;
        tableGBC.insets = new Insets(5,2,2,5);
        tableGBC.anchor = GridBagConstraints.WEST;
        tableGBC.fill = GridBagConstraints.BOTH;

        tableGBC.weightx = 1.0;
        tableGBC.fill = GridBagConstraints.HORIZONTAL;

        tableGBC.gridy++;
        tableGBC.weighty = 0.0;

        // Each change of the focused cell is passed to onFocusCell with its row and column and
        // sets propertyChanged, which callers can read with getPropertyChanged and clear with
        // setPropertyChangedFalse.
        m_table.getGrid().addPropertyChangeListener("focusCell", new PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent evt) {
                if(evt.getPropertyName().equals("focusCell")){

                    // Focus can move to no cell at all, for example when the grid is cleared;
                    // returning here avoids reading row and column from a null cell.
                    if(m_table.getGrid().getFocusCell() == null) return;

                    //get the row and column information
                    int row = m_table.getGrid().getFocusCell().row;
                    int col = m_table.getGrid().getFocusCell().column;
                    onFocusCell(row, col);
                    propertyChanged = true;
                }
            }
        });
    }

    protected void upButtonClicked() {
    }

    protected void downButtonClicked() {
    }

    //Private variables
    private boolean propertyChanged = false;

    /**
     * The aggregate being edited; set in initialiseFieldsFast and needed by getOperatorLookup and
     * getAggLevels to reach the owner cube, so those must not run before it is set.
     */
    private UAggregateDO m_aggregateDO;
    private UMeasureDO   m_measureDO;

    //Static Fields
    private static Lookup m_allOperatorLookup;
    private static Lookup m_noaggOperatorLookup;

    //Column variables
    private static final int COL_DIMENSION_ORDER = 0;
    private static final int COL_DIMENSION_NAME = 1;
    protected static final int COL_DIMENSION_OPERATOR = 2;
    private static final int COL_DIMENSION_BASEDON = 3;
    private static final int COL_DIMENSION_AGG_LEVEL = 4;
    private static final int COL_DIMENSION_OBJECT = 5;

    public boolean getPropertyChanged()
    {
        return propertyChanged;
    }
      public void setPropertyChangedFalse()
    {
         propertyChanged = false;
     }
    /**
     * Loaded once for the class and shared by every row created by fillGridWithDimensionOperator
     * and stateChanged.
     */
    private static Image m_imageIcon =
            MiscUtils.getImage("dimension.gif");

    /**
     * Clears the grid and refills it from the aggregation state, first putting the dimensions in
     * their stored aggregation order. For each position i it looks for the dimension whose stored
     * order is i+1; a dimension whose own stored order is missing or out of range keeps its list
     * position. Example: A, B, C with stored orders 2, 1, 3 become B, A, C. The indexOf checks
     * stop a dimension from being added twice when both rules pick it.
     */
    private void fillGridWithDimensionOperator(UAggregateDO aggregateDO,
                                               List dimensionPSDOs) {
        int rowCount = m_tableModel.getRowCount();
        if(rowCount > 0) {
            m_tableModel.removeRows(0, rowCount);
        }

        PropertyViewer viewer = getPropertyPanel().getViewer();
        if(!(viewer instanceof UCubeState)) return;

        UCubeState cubeState = (UCubeState)viewer;
        UAggregationState aggregationState = cubeState.getAggregationState();

        List orderedDimensionDOs = new ArrayList();
        for(int i=0;i<dimensionPSDOs.size();i++) {
            int order = (i+1);
            int dimOrder = aggregationState.getOrder((UDimensionPreSummarizationDO)dimensionPSDOs.get(i));
            if(dimOrder > 0 && dimOrder <= dimensionPSDOs.size()) {

                boolean found = false;
                for(int j=0;j<dimensionPSDOs.size();j++) {

                    if(aggregationState.getOrder((UDimensionPreSummarizationDO)dimensionPSDOs.get(j)) != order) {
                        continue;
                    }
                    //Ensure no duplicates
                    if(orderedDimensionDOs.indexOf((UDimensionPreSummarizationDO)dimensionPSDOs.get(j)) == -1) {
                        orderedDimensionDOs.add((UDimensionPreSummarizationDO)dimensionPSDOs.get(j));
                    }
                    found = true;
                    break;
                }
                if(!found) {
                    //Ensure no duplicates
                    if(orderedDimensionDOs.indexOf((UDimensionPreSummarizationDO)dimensionPSDOs.get(i)) == -1) {
                        orderedDimensionDOs.add((UDimensionPreSummarizationDO)dimensionPSDOs.get(i));
                    }
                }
            } else {
                //Ensure no duplicates
                if(orderedDimensionDOs.indexOf((UDimensionPreSummarizationDO)dimensionPSDOs.get(i)) == -1) {
                    orderedDimensionDOs.add((UDimensionPreSummarizationDO)dimensionPSDOs.get(i));
                }
            }
        }

        int orderIndex = 0;
        for(Iterator branchIterator1 = orderedDimensionDOs.iterator();
            branchIterator1.hasNext();) {
            UDimensionPreSummarizationDO branchDO =
                (UDimensionPreSummarizationDO)branchIterator1.next();

            m_tableModel.addRows(orderIndex, 1);
            m_tableModel.setData(COL_DIMENSION_ORDER, orderIndex, new Integer(orderIndex + 1));

            StringAndImage dimension = new StringAndImage(m_imageIcon, branchDO.getName());
            m_tableModel.setData(COL_DIMENSION_NAME, orderIndex, dimension);
            m_tableModel.setData(COL_DIMENSION_OBJECT, orderIndex, branchDO);


            // A missing or empty stored operator is treated as SUM, both for the displayed text
            // and for the weighted check below.
            String operator = aggregationState.getOperator(branchDO);
            if(operator == null) {
                operator = "SUM";
            }
            //Handle the empty string case
            if(operator != null && operator.length() == 0) {
                operator = "SUM";
            }
            String operatorDisplay = getOperatorLookup(orderIndex).getValue(operator);

            // Measure-type dimensions and cubes with a text measure show NOAGG regardless of the
            // stored operator; the weighted check below still uses the stored operator key.
            if(branchDO.isMeasureType()){
                    operatorDisplay = getOperatorLookup(orderIndex).getValue("NOAGG");
            }
            //Check the datatype of the to-be-created cube, if it is text,
            //use NoAgg
            if(m_measureDO != null &&
               m_measureDO.isTextMeasure()) {
                operatorDisplay = getOperatorLookup(orderIndex).getValue("NOAGG");
            }

            m_tableModel.setData(COL_DIMENSION_OPERATOR, orderIndex, operatorDisplay);
            //Compres with weighted operators
            if(UAggregateDO.IsWeightedOperator(operator)) {
                //Get the based-on measure dataobject
                String basedOnMeasureId = aggregationState.getBasedon(branchDO);

                //Gets the measure by id
                String basedOnName = aggregateDO.getOwnerCubeDO().getMeasureNameForMeasureId(basedOnMeasureId);

                m_tableModel.setData(COL_DIMENSION_BASEDON, orderIndex, basedOnName);
            }

            // A null stored level is shown as the default placeholder, which populateDataObject
            // turns back into null.
            String aggLevel = aggregationState.getAggFromLevel(branchDO);
            if (aggLevel == null)
                aggLevel = ResourceUtils.getString("AGGREGATE.FROM.LEVEL.DEFAULT");
            m_tableModel.setData(COL_DIMENSION_AGG_LEVEL, orderIndex, aggLevel);
            orderIndex++;
        }
    }

    /**
     * Shows SUM on the row, records it as the dimension's UI operator and resets the level cell to
     * the default, since a level chosen for another operator may no longer apply.
     */
    public void setDimensionAggOperSUM(int rowIndex)
    {
        String uiSumOperatorDisplayString = ResourceUtils.getString("AGGREGATION.OPERATOR.SUM");
        m_tableModel.setData(COL_DIMENSION_OPERATOR, rowIndex, uiSumOperatorDisplayString);
        setUIOperatorDisplay(rowIndex,uiSumOperatorDisplayString);
        setDimensionAggLevel(rowIndex);
    }
    /**
     * Same steps as setDimensionAggOperSUM with NOAGG; getAggLevels offers only the default level
     * once the UI operator is NOAGG.
     */
    public void setDimensionAggOperNOAGG(int rowIndex)
    {
        String uiNoaggOperatorDisplayString = ResourceUtils.getString("AGGREGATION.OPERATOR.NOAGG");
        m_tableModel.setData(COL_DIMENSION_OPERATOR, rowIndex, uiNoaggOperatorDisplayString);
        setUIOperatorDisplay(rowIndex,uiNoaggOperatorDisplayString);
        setDimensionAggLevel(rowIndex);
    }
    /**
     * Writes the localized default placeholder into the level cell, not null, so it matches what
     * fillGridWithDimensionOperator shows.
     */
    public void setDimensionAggLevel(int rowIndex)
    {
        String defaultAggLevel = ResourceUtils.getString("AGGREGATE.FROM.LEVEL.DEFAULT");
        m_tableModel.setData(COL_DIMENSION_AGG_LEVEL, rowIndex, defaultAggLevel);
    }
    /**
     * Resolves the aggregate from an aggregate, cube or measure object; the checks run in
     * sequence, so the last matching type decides, and any other type gives null.
     */
    private UAggregateDO getUAggregateDO(DataObject dataObject) {
        UAggregateDO aggDO = null;
        if(dataObject instanceof UAggregateDO) {
            aggDO = (UAggregateDO)dataObject;
        }
        if(dataObject instanceof UCubeDO) {
            aggDO = ((UCubeDO)dataObject).getAggregateDO();
        }
        if(dataObject instanceof UMeasureDO) {
            aggDO = ((UMeasureDO)dataObject).getAggregateDO();
        }
        return aggDO;
    }

    public void getOperator() {
        int x = 1;
    }
}
