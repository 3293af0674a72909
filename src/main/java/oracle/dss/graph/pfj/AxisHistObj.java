/*
 * Specializes a 2D axis so that interval bounds are narrowed by the perspective's riser width
 * before being mapped to coordinates, and drops the zero line and some minor grid lines.
 */
package oracle.dss.graph.pfj;

import oracle.dss.graph.pfj.draw.BlackBoxObj;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.math.FP;

public class AxisHistObj extends Axis2DObj
{

    public AxisHistObj(Perspective p, Access a, AxisTemplate t, MinMaxObj m, boolean single, boolean clustered, int scaleSize, int offset)
    {
        super(p, a, t, m, single, clustered, scaleSize, offset);
        m_axisID = t;
    }

    public int getHighIntervalCoord(int index)
    {
        double base = getIntervalStop(index);
        // Pulls the stop inward by half the unused fraction: start 0, stop 10 and riser width 80
        // give 10 − 10×0.2/2 = 9.
        double ret = base - (base - getIntervalStart(index)) * (1.0D - (double)m_Perspective.getRiserWidth() / 100D) / 2D;
        return (int)getValueCoord(ret);
    }

    public int getLowIntervalCoord(int index)
    {
        double base = getIntervalStop(index);
        double start = getIntervalStart(index);
        // Same numbers give 0 + 10×0.2/2 = 1, so low and high bracket the central 80% of the
        // interval.
        double ret = start + (base - start) * (1.0D - (double)m_Perspective.getRiserWidth() / 100D) / 2D;
        return (int)getValueCoord(ret);
    }

    protected void calcMinorGridLine(IdentObj templateID, double coord, BlackBoxObj bb)
    {
        // Minor grid lines are forwarded only for coordinates FP.between 0 and 1, and never when
        // the template's axis ID is 7 (ID_X1).
        if(FP.between(coord, 0.0D, 1.0D) && m_axisID.getAxisObjID() != 7)
            super.calcMinorGridLine(templateID, coord, bb);
    }

    protected void calcZeroLine()
    {
    }

    AxisTemplate m_axisID;
}
