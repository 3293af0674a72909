package oracle.dss.dataSource.common;

/** Used as a wrapper class for the edge positions that are used within Query.
 */
public class hPosKey {
    
    protected long []     m_hPos = null;
    
    /**
     * m_hPos stays null. equals accepts that, but hashCode and toString throw.
     */
    public hPosKey() {
        
    }
    
    /**
     * A null array gives an empty key.
     */
    public hPosKey(long hPos[]) {
        this(hPos, (hPos != null) ? hPos.length : 0);
    }
    
    /**
     * Copies the first length entries. A length above hPos.length throws, and a null hPos works
     * only with length 0.
     */
    public hPosKey(long hPos[], int length) {
        this();
        m_hPos = new long[length];
        for  (int i = 0; i < m_hPos.length; i++) {
            m_hPos[i] = hPos[i];
        }
    }
    
    private boolean _compareArrays(long array1[], long array2[]) {
        if (array1 == null && array2 == null) {
            return true;
        }
        
        if ( (array1 == null && array2 != null) || (array1 != null && array2 == null) ) {
            return false;
        }
        
        if (array1.length != array2.length) {
            return false;
        }
        
        for (int i = 0 ; i < array1.length ; i++) {
            if (array1[i] != array2[i]) {
                return false;
            }
        }
        
        return true;
    }
    
    
    public boolean equals(Object obj) {
        if (obj instanceof hPosKey) {
            hPosKey key = (hPosKey) obj;
            return _compareArrays(this.m_hPos, key.m_hPos);
        }
        return false;
    }
    
    /** Generically, equals cannot exist without hashcode.  In our case, we are trying to support positions.  So we can
     *  not have the case where {0,0} = {1,1} since they mean completely different things.  For that reason we will multiply
     *  each position by the length of the array minus its current index.
     *  {1,0} --> [(2-0)*1] + [(2-1)*0] = 2
     *  {0,1} --> [(2-0)*0] + [(2-1)*1] = 1
     *  {1,1} --> [(2-0)*1] + [(2-1)*1] = 3
     *  {0,2} --> [(2-0)*0] + [(2-1)*2] = 2 -->equal to {1,0}
     */
    public int hashCode() {
        long total = 0;
        
        for (int i = 0 ; i < m_hPos.length ; i++) {
            // e.g. {3,1,2} -> 3*3 + 2*1 + 1*2 = 13. Equal arrays always give equal totals, as
            // equals requires. The cast keeps only the low 32 bits of a large total.
            total += (m_hPos.length - i) * m_hPos[i];
        }
        return (int) total;
    }
    
    public String toString() {
        String retVal = "[";
        for (int i = 0 ; i < m_hPos.length-1 ; i++) {
            retVal += m_hPos[i] + ",";
        }
        // An empty key prints as "[]", otherwise e.g. "[3,1,2]".
        if ( (m_hPos.length - 1) >= 0 ) {
            retVal += m_hPos[m_hPos.length - 1] + "]";
        } else {
            retVal += "]";
        }
        return retVal;
    }
    
}
