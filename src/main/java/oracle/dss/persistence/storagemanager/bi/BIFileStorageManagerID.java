package oracle.dss.persistence.storagemanager.bi;

import java.io.File;

/**
 * Identifies a folder or object of a catalog kept in files: its name is its path in the file
 * system, and its id the object id kept in its attributes (hex digit pairs, "31" for the root).
 */
public class BIFileStorageManagerID extends BIStorageManagerID
{
    /**
     * While null, getObjectFullName gives the name unchanged.
     */
    private String m_rootPath = null;

    public BIFileStorageManagerID(String name)
    {
        // Has no id bytes until setID.
        super(name, null);
    }

    public void setID(String id)
    {
        // Null or "" clears the id.
        setByteArray(toByteArray(id));
    }

    public void setRootPath(String rootPath)
    {
        m_rootPath = rootPath;
    }

    /**
     * The path, relative to the root path with "/" between folders when one is set: with root
     * "/data", "/data/a/b" gives "a/b".
     */
    public String getObjectFullName()
    {
        String name = getName();
        if (m_rootPath != null && name != null && name.startsWith(m_rootPath))
        {
            // Separators become "/" after the root is cut, so "\data\a\b" under root "\data" gives
            // "a/b".
            name = name.substring(m_rootPath.length()).replace(File.separatorChar, '/');
            // Drops every separator left in front of the path.
            while (name.startsWith("/"))
                name = name.substring(1);
        }
        return name;
    }

    /**
     * Compares names only and ignores the id bytes that the base class compares first.
     */
    public boolean equals(Object obj)
    {
        if (!(obj instanceof BIFileStorageManagerID))
            return false;
        String name = ((BIFileStorageManagerID)obj).getName();
        return getName() == null ? name == null : getName().equals(name);
    }

    public int hashCode()
    {
        // Hashes by name so that it matches equals.
        return getName() == null ? 0 : getName().hashCode();
    }

    public String toString()
    {
        return getName();
    }
}
