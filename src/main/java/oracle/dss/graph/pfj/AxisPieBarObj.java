/*
 * A 2D axis whose scale settings are copied from the perspective and the min/max object with
 * automatic min and max turned off. Its frame lines always go to side 3, whatever side callers
 * pass.
 */
package oracle.dss.graph.pfj;

import oracle.dss.graph.pfj.draw.BlackBoxIF;
import oracle.dss.graph.pfj.draw.IdentObj;

public class AxisPieBarObj extends Axis2DObj
{

    public AxisPieBarObj(Perspective p, Access a, AxisTemplate t, MinMaxObj m, boolean single, boolean clustered, int scaleSize, int offset)
    {
        super(p, a, t, m, single, clustered, scaleSize, offset);
    }

    public void copyScaleParams()
    {
        m_fLogScaleBase = m_Perspective.getLogScaleBase(m_template.getAxis());
        // Clamps the log base into [2, 100]: 1.5 becomes 2 and 500 becomes 100.
        if(m_fLogScaleBase < 2D)
            m_fLogScaleBase = 2D;
        if(m_fLogScaleBase > 100D)
            m_fLogScaleBase = 100D;
        m_bLogScale = m_Perspective.getLogScale(m_template.getAxis());
        // Min and max are never automatic; they come from the adjusted values of m_objMinMax
        // below.
        m_bAutoMax = false;
        m_bAutoMin = false;
        m_bAutoStep = m_Perspective.getGridStepAuto(m_template.getMajor());
        m_fScaleMax = m_objMinMax.getAdjMax();
        m_fScaleMin = m_objMinMax.getAdjMin();
        m_fScaleStep = m_Perspective.getGridStep(m_template.getMajor());
    }

    protected void calcLineOnFrame(int sideUnused, double GridFactor, IdentObj grid, BlackBoxIF bb, int remove)
    {
        // The side argument is ignored and 3 is always passed up, in both overloads.
        super.calcLineOnFrame(3, GridFactor, grid, bb, remove);
    }

    protected void calcLineOnFrame(int sideUnused, double GridFactor, IdentObj grid, BlackBoxIF bb, int remove, int shift)
    {
        super.calcLineOnFrame(3, GridFactor, grid, bb, remove, shift);
    }

    /**
     * Always reports side 1, independent of the side used for frame lines.
     */
    protected int getAxisSide()
    {
        return 1;
    }
}
