package oracle.olap.awm.wizard.aggplanner;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;

/**
 * Tracks one data object to process, the cube data object created for it, and the outcome status,
 * which starts as NOT_ATTEMPTED.
 */
public class AggPlanCandidate
{
    /**
     * Status codes start at 1 and run in order. toString maps code n to STATUS_NAMES[n - 1], so
     * any new code needs a name appended at the matching position.
     */
    public static final int NOT_ATTEMPTED = 1;
    public static final int IMPORT_SUCCEEDED = 2;
    public static final int IMPORT_FAILED = 3;

    public AggPlanCandidate(DataObject dataObject, AwCubeDO awCubeDO)
    {
        m_dataObject = dataObject;
        m_awCubeDO = awCubeDO;
        m_status = NOT_ATTEMPTED;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);
        sb.append("{ImportCandidate").append(": ");
        sb.append("m_dataObject = ").append(m_dataObject);
        sb.append(", ");
        sb.append("m_awCubeDO = ").append(m_awCubeDO);
        sb.append(", ");
        // status values start at 1
        int statusIndex = m_status - 1;
        // An out-of-range code prints as the raw number instead of throwing. For example, status 7
        // gives index 6, which is past the array.
        sb.append("m_status = ").append(statusIndex >= 0 && statusIndex < STATUS_NAMES.length
                                        ? STATUS_NAMES[statusIndex] : String.valueOf(m_status));
        sb.append("}");
        return sb.toString();
    }

    /**
     * Sets the status the aggplan plan thread should
     * display for this aggplan candidate.
     * <p>
     * The status should be one of: <code>NOT_ATTEMPTED</code>,
     * <code>IMPORT_SUCCEEDED</code>, or <code>IMPORT_FAILED</code>.
     *
     * @param status the new status
     */
    public void setStatus(int status)
    {
        // There is no range check, so any int is stored as given.
        m_status = status;
    }

    /**
     * Gets the status the aggplan plan thread should
     * display for this aggplan candidate.
     * <p>
     * The status should be one of: <code>NOT_ATTEMPTED</code>,
     * <code>IMPORT_SUCCEEDED</code>, or <code>IMPORT_FAILED</code>.
     *
     * @return the status
     */
    public int getStatus()
    {
        return m_status;
    }

    /**
     * Gets the data object associated with this aggplan candidate.
     *
     * @return the data object
     */
    public DataObject getDataObject()
    {
        return m_dataObject;
    }

    /**
     * Sets the data object created for the aggplan candidate after a successful aggplan.
     *
     * @param awObjectDO the data object
     */
    public void setAwCubeDO(AwCubeDO awObjectDO)
    {
        m_awCubeDO = awObjectDO;
    }

    /**
     * Gets the data object created for the aggplan candidate after a successful aggplan.
     *
     * @return the data object
     * @see #setAwCubeDO
     */
    public AwCubeDO getAwCubeDO()
    {
        return m_awCubeDO;
    }

    /**
     * The order must match the status constants: index 0 is NOT_ATTEMPTED (code 1), and index 2 is
     * IMPORT_FAILED (code 3).
     */
    private static final String[] STATUS_NAMES =
                                   {
                                   "NOT_ATTEMPTED",
                                   "IMPORT_SUCCEEDED",
                                   "IMPORT_FAILED"
                                   };
    private DataObject m_dataObject = null;
    private AwCubeDO m_awCubeDO = null;
    private int m_status = NOT_ATTEMPTED;

}
