package oracle.olap.awm.wizard.mview;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapcatalog.AwCubeDO;

/**
 * Instances of this class are used to represent objects that may be imported from a
 * relational schema.
 */
public class MViewCandidate {
    /**
     * Constructor.
     */
    public MViewCandidate(DataObject dataObject, AwCubeDO awCubeDO) {
        m_dataObject = dataObject;
        m_awCubeDO = awCubeDO;
        // Every new candidate starts as NOT_ATTEMPTED; only setStatus moves it to another state.
        m_status = NOT_ATTEMPTED;
    }
    
    /**
     * @see Object#toString()
     */
    public String toString() {
      // Status values start at 1, the names at index 0.
      String statusName = (m_status >= 1 && m_status <= STATUS_NAMES.length)
        ? STATUS_NAMES[m_status - 1] : String.valueOf(m_status);
      StringBuffer buf = new StringBuffer(128);
      buf.append("{ImportCandidate")
        .append(": m_dataObject = ")
        .append(m_dataObject)
        .append(", m_awCubeDO = ")
        .append(m_awCubeDO)
        .append(", m_status = ")
        .append(statusName)
        .append("}");
      return buf.toString();
    }
    
    /** Possible status of an Import candidate. */
    public static final int NOT_ATTEMPTED = 1;
    /**
     * Status values must stay consecutive from 1 and in the same order as STATUS_NAMES, because
     * toString looks up the name at index status - 1 (IMPORT_FAILED = 3 reads index 2).
     */
    public static final int IMPORT_SUCCEEDED = 2;
    public static final int IMPORT_FAILED = 3;
    
    /** The presentable names of the various status. */
    private static final String[] STATUS_NAMES = { "NOT_ATTEMPTED",
        "IMPORT_SUCCEEDED", "IMPORT_FAILED" };
    
    /**
     * Sets the status of this candidate.
     * @param status the new status of this candidate; one of the status that
     * are final, plus NOT_ATTEMPTED.
     */
    public void setStatus(int status) {
      // Any int is stored without a range check; toString prints an unknown value as the bare
      // number.
      m_status = status;
    }
    
    /**
     * Returns the status of this candidate.
     * @return the status of this candidate; one of the status that
     * are final, plus NOT_ATTEMPTED.
     */
    public int getStatus() {
      return m_status;
    }
    
    /**
     * Returns the DataObject for this candidate.
     * @return the DataObject for this candidate.
     */
    public DataObject getDataObject() {
      return m_dataObject;
    }
    
    /**
     * Sets the AwCubeDO for this candidate.
     * @param awCubeDO the AwCubeDO for this candidate.
     */
    public void setAwCubeDO(AwCubeDO awCubeDO) {
      // Only the cube can be replaced after construction; the data object is fixed by the
      // constructor.
      m_awCubeDO = awCubeDO;
    }
    
    /**
     * Returns the AwCubeDO for this candidate.
     * @return the AwCubeDO for this candidate.
     */
    public AwCubeDO getAwCubeDO() {
      return m_awCubeDO;
    }
    
    /** The DataObject object */
    private DataObject m_dataObject = null;
    
    /** The AwCubeDO object */
    private AwCubeDO m_awCubeDO = null;
    
    /** The status of the object */
    private int m_status = NOT_ATTEMPTED;
}
