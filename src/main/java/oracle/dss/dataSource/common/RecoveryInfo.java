package oracle.dss.dataSource.common;

/**
 * The outcome of recovering a query after a failed evaluation: the error code (-1 when nothing
 * was recorded), the metadata objects that were at fault, better names found for them, the
 * dimensions left without members and their labels, and whether a repair was applied.
 */
public class RecoveryInfo
{
    protected int m_errorCode = -1;
    protected String[] m_objects = null;
    protected String[] m_betterMetadataNames = null;
    protected String[] m_nullDimensions = null;
    protected String[] m_nullDimensionLabels = null;
    protected boolean m_applied = false;

    /**
     * The arrays are stored as given, and the getters hand back those same arrays. A caller that
     * changes one also changes this object. The defaults above hold only until this constructor
     * overwrites them.
     */
    public RecoveryInfo(int errorCode, String[] objects, String[] betterMetadataNames,
                        String[] nullDimensions, String[] nullDimensionLabels, boolean applied)
    {
        m_errorCode = errorCode;
        m_objects = objects;
        m_betterMetadataNames = betterMetadataNames;
        m_nullDimensions = nullDimensions;
        m_nullDimensionLabels = nullDimensionLabels;
        m_applied = applied;
    }

    public int getErrorCode() {return m_errorCode;}

    public String[] getObjects() {return m_objects;}

    public String[] getBetterMetadataNames() {return m_betterMetadataNames;}

    public String[] getNullDimensions() {return m_nullDimensions;}

    public String[] getNullDimensionLabels() {return m_nullDimensionLabels;}

    public boolean isApplied() {return m_applied;}
}
