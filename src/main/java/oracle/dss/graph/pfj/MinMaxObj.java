package oracle.dss.graph.pfj;

/**
 * The lowest and highest values an axis must show. The raw limits are the values tested (or
 * given); the adjusted limits are the raw ones, widened to take in zero when the axis is limited
 * with zero.
 */
public class MinMaxObj {
    /** Whether the adjusted limits take in zero. */
    protected boolean m_bLimitWithZero;
    /** Whether any value has been tested or given. */
    protected boolean m_bValid;
    /** Whether the limits come from the data rather than from a callback. */
    protected boolean m_bDataDerived = true;
    protected double m_dRawMin;
    protected double m_dRawMax;

    public MinMaxObj() {
        this(false);
    }

    public MinMaxObj(boolean bLimitWithZero) {
        m_bLimitWithZero = bLimitWithZero;
    }

    public MinMaxObj(boolean bLimitWithZero, double dMin, double dMax) {
        this(bLimitWithZero);
        // Either argument may be the lower one; both just widen the limits.
        testRawValue(dMin);
        testRawValue(dMax);
    }

    public MinMaxObj(double dMin, double dMax) {
        this(false, dMin, dMax);
    }

    /**
     * Widens the raw limits to take in the value; NaN values are ignored.
     */
    public void testRawValue(double dValue) {
        // Left in, a NaN would make every later comparison false, so the limits would stay NaN.
        if (Double.isNaN(dValue))
            return;
        if (!m_bValid) {
            // The first value sets both limits, so the defaults of 0 never count as a value.
            m_dRawMin = m_dRawMax = dValue;
            m_bValid = true;
        }
        else {
            if (dValue < m_dRawMin)
                m_dRawMin = dValue;
            if (dValue > m_dRawMax)
                m_dRawMax = dValue;
        }
    }

    public void testRawValue(int nValue) {
        testRawValue((double)nValue);
    }

    public boolean isValid() {
        // While this is false, the raw and adjusted limits are 0 and stand for no value.
        return m_bValid;
    }

    public double getRawMin() {
        return m_dRawMin;
    }

    public double getRawMax() {
        return m_dRawMax;
    }

    public double getAdjMin() {
        // For example, with zero: raw 5 to 20 gives 0 to 20, raw -8 to -3 gives -8 to 0, and raw
        // -2 to 7 stays as it is.
        return (m_bLimitWithZero && m_dRawMin > 0.0) ? 0.0 : m_dRawMin;
    }

    public double getAdjMax() {
        return (m_bLimitWithZero && m_dRawMax < 0.0) ? 0.0 : m_dRawMax;
    }

    public boolean isDataDerived() {
        return m_bDataDerived;
    }

    public void setDataDerived(boolean bDataDerived) {
        m_bDataDerived = bDataDerived;
    }
}
