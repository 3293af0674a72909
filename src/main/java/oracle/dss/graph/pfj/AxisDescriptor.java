/*
 * Holds nine immutable flags for which axes are present: O1, O2, X1, Y1 through Y5, and Z1. The
 * flag constructor stores each flag directly, and the copy constructor delegates to it. A second
 * copying constructor keeps the first six flags but takes Y3 to Y5 from an NYDescriptor. Preset
 * combinations are shared as constants, and callers read single flags or count the Y axes.
 */
package oracle.dss.graph.pfj;

import java.io.Serializable;

public class AxisDescriptor
    implements Serializable
{
    public AxisDescriptor(boolean o1, boolean o2, boolean x1, boolean y1, boolean y2, boolean z1, boolean y3, boolean y4, boolean y5)
    {
        m_bO1 = o1;
        m_bO2 = o2;
        m_bX1 = x1;
        m_bY1 = y1;
        m_bY2 = y2;
        m_bZ1 = z1;
        m_bY3 = y3;
        m_bY4 = y4;
        m_bY5 = y5;
    }

    /**
     * Copies O1 through Z1 from ad but asks nyd for Y3, Y4 and Y5 at zero-based indexes 2, 3 and
     * 4, so the extra Y axes follow nyd rather than ad.
     */
    public AxisDescriptor(AxisDescriptor ad, NYDescriptor nyd)
    {
        m_bO1 = ad.m_bO1;
        m_bO2 = ad.m_bO2;
        m_bX1 = ad.m_bX1;
        m_bY1 = ad.m_bY1;
        m_bY2 = ad.m_bY2;
        m_bZ1 = ad.m_bZ1;
        m_bY3 = nyd.hasYAxis(2);
        m_bY4 = nyd.hasYAxis(3);
        m_bY5 = nyd.hasYAxis(4);
    }

    public AxisDescriptor(AxisDescriptor ad)
    {
        this(ad.m_bO1, ad.m_bO2, ad.m_bX1, ad.m_bY1, ad.m_bY2, ad.m_bZ1, ad.m_bY3, ad.m_bY4, ad.m_bY5);
    }

    public boolean hasO1()
    {
        return m_bO1;
    }

    public boolean hasO2()
    {
        return m_bO2;
    }

    public boolean hasX1()
    {
        return m_bX1;
    }

    public boolean hasY1()
    {
        return m_bY1;
    }

    public boolean hasY2()
    {
        return m_bY2;
    }

    public boolean hasZ1()
    {
        return m_bZ1;
    }

    public boolean hasY3()
    {
        return m_bY3;
    }

    public boolean hasY4()
    {
        return m_bY4;
    }

    public boolean hasY5()
    {
        return m_bY5;
    }

    /**
     * Counts only the Y1 to Y5 flags and ignores O, X and Z, so AD_STD_FOURY gives 4 and AD_XYZ
     * gives 1.
     */
    public int getYAxisCount()
    {
        int count = 0;
        if(m_bY1)
            count++;
        if(m_bY2)
            count++;
        if(m_bY3)
            count++;
        if(m_bY4)
            count++;
        if(m_bY5)
            count++;
        return count;
    }

    /**
     * Flags are appended with no separators in the label's order, so AD_PIE ends in
     * "falsefalsefalsetruefalsefalsefalsefalsefalse".
     */
    public String toString()
    {
        return "[O1, O2, X1, Y1, Y2, Z1, Y3, Y4, Y5] = " + m_bO1 + m_bO2 + m_bX1 + m_bY1 + m_bY2 + m_bZ1 + m_bY3 + m_bY4 + m_bY5;
    }

    /**
     * Argument order is O1, O2, X1, Y1, Y2, Z1, Y3, Y4, Y5, so Y3 comes after Z1; AD_PARETO
     * carries the same flags as AD_STD_DY.
     */
    public static final AxisDescriptor AD_STD = new AxisDescriptor(true, false, false, true, false, false, false, false, false);
    public static final AxisDescriptor AD_STD_DY = new AxisDescriptor(true, false, false, true, true, false, false, false, false);
    public static final AxisDescriptor AD_STD_THREEY = new AxisDescriptor(true, false, false, true, true, false, true, false, false);
    public static final AxisDescriptor AD_STD_FOURY = new AxisDescriptor(true, false, false, true, true, false, true, true, false);
    public static final AxisDescriptor AD_STD_FIVEY = new AxisDescriptor(true, false, false, true, true, false, true, true, true);
    public static final AxisDescriptor AD_XY = new AxisDescriptor(false, false, true, true, false, false, false, false, false);
    public static final AxisDescriptor AD_XY_DY = new AxisDescriptor(false, false, true, true, true, false, false, false, false);
    public static final AxisDescriptor AD_3D = new AxisDescriptor(true, true, false, true, false, false, false, false, false);
    public static final AxisDescriptor AD_XYZ = new AxisDescriptor(false, false, true, true, false, true, false, false, false);
    public static final AxisDescriptor AD_XYZ_DY = new AxisDescriptor(false, false, true, true, true, true, false, false, false);
    public static final AxisDescriptor AD_PIE = new AxisDescriptor(false, false, false, true, false, false, false, false, false);
    public static final AxisDescriptor AD_PARETO = new AxisDescriptor(true, false, false, true, true, false, false, false, false);
    protected final boolean m_bO1;
    protected final boolean m_bO2;
    protected final boolean m_bX1;
    protected final boolean m_bY1;
    protected final boolean m_bY2;
    protected final boolean m_bZ1;
    protected final boolean m_bY3;
    protected final boolean m_bY4;
    protected final boolean m_bY5;

}
