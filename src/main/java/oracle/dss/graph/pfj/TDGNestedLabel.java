package oracle.dss.graph.pfj;

import java.util.Vector;

/**
 * TDGNestedLabel implementations are used to determine labels and groupings of 
 * chart data.
 * <p>
 * Nested labels on the x-axis can appear when multiple dimensions are plotted 
 * along the x-axis. Calculated nested labels on the x-axis will be greater than one
 * level, e.g. all Times and their related descendant 
 * members (year, quarter, month range) will create two levels of nested labels. All 
 * Products and their related descendant members (Product Family, Category, Products) 
 * will create three levels of nested labels. The deeper the relational hierarchy is,
 * the more labels will be nested.
 * <p>
 * The Chart method <code>setGroupingLabelGenerator( TDGNestedLabel interface )</code>
 * requires an implementation of this interface be provided.
 * <p>
 * For sample implementations, see the TDGTestNestedGroupLabels class and the 
 * TDGSimpleGroupLabels class.
 * <pre>
 * import oracle.dss.graph.pfj.TDGSimpleGroupLabels;
 *      //If using the Chart bean, then after Chart instantiation do the following:
 * Perspective p = (Perspective)myChart.elementAt( "perspAll" );
 * myChart.setGroupingLabelGenerator( new TDGSimpleGroupLabels( p ) );
 * </pre>
 * 
 * @see Chart#setGroupingLabelGenerator( TDGNestedLabel generator )
 * @see Chart#getGroupingLabelGenerator()
 */
public interface TDGNestedLabel
{
    /**
     * Returns the number of levels needing label information.  That is, the number 
     * of levels of labels needed by this chart.
     */
    int getNumLevels();

    
    /**
     * Returns the number of labels at a particular level.
     * @param nCurrentLevel    the current axis label level
     */
    int getNumLabelsOnLevel(int nCurrentLevel);

    
    /**
     * Returns a Vector containing all generated labels for the specified level.
     * @param nCurrentLevel    the current axis label level 
     */
    Vector getAllLabels(int nCurrentLevel);


    /**
     * Requests that the label program calculate a label to be displayed on the axis.
     * For chart multi-levels, the label name is the level (dimension) who's member is returned
     * as a label.
     *     LabelIndex    - the index of the label to return
     *     nCurrentLevel - the level (dimension) whose label is returned
     * The method returns the label to be displayed for this level (dimension) or null if there are
     * no more labels to be displayed.
     */
    String getLabel(int LabelIndex, int nCurrentLevel);


    /**
     * Return the number of labels a label is grouping on the level above this one. 
     * For example, if this is the top level then how many should be grouped below this one.
     *    LabelIndex    - the index of the label
     *    nCurrentLevel - the level (dimension) whose label is returned
     */
    int getLabelGrouping(int LabelIndex, int nCurrentLevel);


    /**
     * Returns the index on current level for the parent relative to the specified
     * (child) label index on the current level.
     * @param nCurrentLevel
     */
    int getParentIndex(int nChildLabelIndex, int nCurrentLevel);
}
