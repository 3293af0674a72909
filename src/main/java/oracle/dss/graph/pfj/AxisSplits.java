package oracle.dss.graph.pfj;

public class AxisSplits
{
    /**
     * AxisSplits Constructor
     * @param perspective the perspective's associated with this splits object
     */
    public AxisSplits(Perspective perspective)
    {
        m_Perspective = perspective;
    }

    /**
     * gets the axis offset of each Y axis
     * cannot be called until calc() has been called.
     */
    public int[] getAxisOffsets()
    {
        return m_offsetArray;
    }

    /**
     * gets the scale size of each Y axis
     * cannot be called until calc() has been called.
     */
    public int[] getAxisSizes()
    {
        return m_sizeArray;
    }

    /**
     * calculate the axis splits
     */
    public void calc()
    {

        // Get the axis combination of all of the Y-AXIS
        int y1Axis = m_Perspective.getAxisSize(m_Perspective.getY1Axis());
        int y2Axis = m_Perspective.getAxisSize(m_Perspective.getY2Axis());
        int y3Axis = m_Perspective.getAxisSize(m_Perspective.getY3Axis());
        int y4Axis = m_Perspective.getAxisSize(m_Perspective.getY4Axis());
        int y5Axis = m_Perspective.getAxisSize(m_Perspective.getY5Axis());

        // Get the Graph type
        JGraphType graphType = m_Perspective.getJGraphType();

        // Get the usage values and create the NYDescriptor object based
        // on the Y-axis type of graph we are dealing with.
        if(graphType.isThreeY()) {
            boolean[] usageValues = NYDescriptor.usageValuesThreeY;
            // Stored splits are used if any of the Y1 to Y3 sizes is nonzero; defaults apply only
            // when all three are zero.
            if(y1Axis == 0 && y2Axis == 0 && y3Axis == 0)
                setMultiYDefaultSplits(usageValues);
            else
                setThreeYSplits(usageValues);
        } else if(graphType.isFourY()) {
            boolean[] usageValues = NYDescriptor.usageValuesFourY;
            if(y1Axis == 0 && y2Axis == 0 && y3Axis == 0 && y4Axis == 0)
                setMultiYDefaultSplits(usageValues);
            else
                setFourYSplits(usageValues);
        } else if(graphType.isFiveY()) {
            boolean[] usageValues = NYDescriptor.usageValuesFiveY;
            if(y1Axis == 0 && y2Axis == 0 && y3Axis == 0 && y4Axis == 0 && y5Axis == 0)
                setMultiYDefaultSplits(usageValues);
            else {
                // Requires usageValuesFiveY to have at least five entries, or index 4 is out of
                // bounds.
                setFourYSplits(usageValues);
                m_sizeArray[4] = m_Perspective.getAxisSize(m_Perspective.getY5Axis());
                m_offsetArray[4] = m_Perspective.getAxisOffset(m_Perspective.getY5Axis());
            }
        } else {
            boolean[] usageValues = NYDescriptor.usageValuesTwoY;
            new NYDescriptor(usageValues);
            if(graphType.isBipolar())
                setBipolarSplits(usageValues);
            else
                setShareSpaceSplits(usageValues);
        }
    }

    /**
     * sets the bipolar split size and offsets for the associated perspective
     * @param usageValues
     */
    protected void setBipolarSplits(boolean[] usageValues)
    {
        // The split position becomes Y1's offset. Y2 starts at 0 and fills the rest. For example,
        // split 40 gives Y1 offset 40, size 60, and Y2 offset 0, size 40.
        m_offsetArray = new int[usageValues.length];
        m_sizeArray = new int[usageValues.length];
        int axisSize = m_Perspective.getDualAxisSplitPosition();
        m_offsetArray[0] = axisSize;
        m_sizeArray[0] = 100 - m_offsetArray[0];
        m_offsetArray[1] = 0;
        m_sizeArray[1] = 100 - m_sizeArray[0];
    }

    /**
     * gets the three y axis split size and offsets for the associated perspective
     * @param usageValues
     */
    protected void setThreeYSplits(boolean[] usageValues)
    {
        // Arrays take the usageValues length; entries past Y3 stay 0 unless a caller fills them.
        m_offsetArray = new int[usageValues.length];
        m_offsetArray[Y1] = m_Perspective.getAxisOffset(m_Perspective.getY1Axis());
        m_offsetArray[Y2] = m_Perspective.getAxisOffset(m_Perspective.getY2Axis());
        m_offsetArray[Y3] = m_Perspective.getAxisOffset(m_Perspective.getY3Axis());
        m_sizeArray = new int[usageValues.length];
        m_sizeArray[Y1] = m_Perspective.getAxisSize(m_Perspective.getY1Axis());
        m_sizeArray[Y2] = m_Perspective.getAxisSize(m_Perspective.getY2Axis());
        m_sizeArray[Y3] = m_Perspective.getAxisSize(m_Perspective.getY3Axis());
    }

    /**
     * gets the four y axis split size and offsets for the associated perspective
     * @param usageValues
     */
    protected void setFourYSplits(boolean[] usageValues)
    {
        // Must run first, since it allocates the arrays that index Y4 writes into.
        setThreeYSplits(usageValues);
        m_sizeArray[Y4] = m_Perspective.getAxisSize(m_Perspective.getY4Axis());
        m_offsetArray[Y4] = m_Perspective.getAxisOffset(m_Perspective.getY4Axis());
    }

    /**
     * gets the share space split size and offsets for the associated perspective
     * @param usageValues
     */
    protected void setShareSpaceSplits(boolean[] usageValues)
    {
        // Every axis spans the full range: offset 0, size 100.
        m_offsetArray = new int[usageValues.length];
        m_sizeArray = new int[usageValues.length];
        for(int i = 0; i < m_offsetArray.length; i++) {
            m_offsetArray[i] = 0;
            m_sizeArray[i] = 100;
        }
    }

    /**
     * sets the multi Y axis default axis split size & offsets for the associated perspective
     * @param usageValues
     */
    protected void setMultiYDefaultSplits(boolean[] usageValues)
    {
        NYDescriptor nyDescriptor = new NYDescriptor(usageValues);
        m_offsetArray = new int[usageValues.length];
        m_sizeArray = new int[usageValues.length];
        for(int i = 0; i < usageValues.length; i++)
        {
            // Fractions become truncated percentages, so 0.333 becomes 33.
            m_sizeArray[i] = (int)(100F * nyDescriptor.getSize(i));
            m_offsetArray[i] = (int)(100F * nyDescriptor.getOffset(i));
        }
    }

    /**
     * After this, calc() throws NullPointerException.
     */
    public void releaseReferences()
    {
        m_Perspective = null;
    }

    Perspective m_Perspective;
    protected static final int Y1       = 0;
    protected static final int Y2       = 1;
    protected static final int Y3       = 2;
    protected static final int Y4       = 3;
    protected static final int Y5       = 4;
    protected static final int NUM_Y_AXES = 5;
    protected int m_offsetArray[];   // The axis offsets.
    protected int m_sizeArray[];     // The axis sizes
}
