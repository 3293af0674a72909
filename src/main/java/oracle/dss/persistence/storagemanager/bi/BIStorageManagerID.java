package oracle.dss.persistence.storagemanager.bi;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Identifies a folder or object of the catalog: its name and its id, the raw bytes of the
 * catalog's key. The id prints as a string of upper-case hex digit pairs, the form the catalog's
 * SQL compares RAW keys with: the root, id {0x31}, is "31".
 */
public class BIStorageManagerID implements Serializable
{
    private String m_name = null;
    private byte[] m_id = null;
    private String m_objectFullName = null;

    public BIStorageManagerID(String name, byte[] id)
    {
        m_name = name;
        // The array is kept, not copied, so changing it later changes this id and its hash.
        m_id = id;
    }

    public String getName()
    {
        return m_name;
    }

    public byte[] toByteArray()
    {
        // Returns the held array itself, so callers must not change it.
        return m_id;
    }

    protected void setByteArray(byte[] id)
    {
        m_id = id;
    }

    /**
     * The id as hex digit pairs, or null when there is no id.
     */
    public String toId()
    {
        if (m_id == null)
            return null;
        StringBuffer sb = new StringBuffer(m_id.length * 2);
        for (int i = 0; i < m_id.length; i++)
        {
            // The & 0x0F undoes the sign extension of >>; byte 0xAB (-85) gives "A" and then "B".
            sb.append(Character.toUpperCase(Character.forDigit((m_id[i] >> 4) & 0x0F, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(m_id[i] & 0x0F, 16)));
        }
        return sb.toString();
    }

    /**
     * Reads hex digit pairs, such as "31", into bytes; null or "" gives null.
     */
    public static byte[] toByteArray(String hex)
    {
        // A null return means no id.
        if (hex == null || hex.length() == 0)
            return null;
        byte[] buf = new byte[hex.length() / 2];
        for (int i = 0; i < buf.length; i++)
            buf[i] = (byte)Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return buf;
    }

    public String getObjectFullName()
    {
        return m_objectFullName;
    }

    public void setObjectFullName(String fullName)
    {
        m_objectFullName = fullName;
    }

    /**
     * Two ids are equal when their keys are; without keys, when their names are.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof BIStorageManagerID))
            return false;
        BIStorageManagerID other = (BIStorageManagerID)obj;
        // Once either side has an id, only ids count: one with an id and one without are never
        // equal.
        if (m_id != null || other.m_id != null)
            return Arrays.equals(m_id, other.m_id);
        return m_name == null ? other.m_name == null : m_name.equals(other.m_name);
    }

    public int hashCode()
    {
        // Hashes the same part that equals compares.
        if (m_id != null)
            return Arrays.hashCode(m_id);
        return m_name == null ? 0 : m_name.hashCode();
    }

    public String toString()
    {
        // Null when there is no id.
        return toId();
    }
}
