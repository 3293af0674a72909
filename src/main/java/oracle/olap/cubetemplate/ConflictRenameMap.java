/*
 * Keeps a list of workspace objects whose names may conflict. Each entry is keyed by an int type,
 * a name and an optional parent, and can carry a new name for the object and for its parent. An
 * entry is added once per key, and lookups match names and parents ignoring case, with a null
 * parent matching only a null parent. A cursor over the list, started by resetIterator and
 * advanced by getNextObjectName, lets callers read the name, parent and type of the current entry
 * in insertion order.
 */
package oracle.olap.cubetemplate;

import java.util.ArrayList;
import java.util.List;

public class ConflictRenameMap
{

    public boolean addEntry(final int objectType, final String objectName)
    {
        // Adds an entry with no parent and no rename.
        return addEntry(objectType, objectName, null);
    }

    public boolean addEntry(final ObjectType value, final String objectName,
        final String parent)
    {
        // Converts the enum to its CONFLICT_TYPE_ int with getTypeInt before adding.
        return addEntry(getTypeInt(value), objectName, parent);
    }

    public boolean addEntry(final int objectType, final String objectName,
        final String parent)
    {
        // Returns false and keeps the existing entry when the same type, parent and name, ignoring
        // case, is already present.
        if (find(objectType, parent, objectName) == null)
        {
            m_conflictRename.add(
                new ConflictRenameMapEntry(objectType, objectName, parent));
            return true;
        }
        return false;
    }

    private int getTypeInt(final ObjectType value)
    {
        // Enum values not listed below fall to the default and are stored as CONFLICT_TYPE_AW.
        int typeInt = CONFLICT_TYPE_AW;
        switch (value)
        {
            case WORKSPACE:
                typeInt = CONFLICT_TYPE_AW;
                break;
            case CUBE:
                typeInt = CONFLICT_TYPE_CUBE;
                break;
            case DIMENSION:
                typeInt = CONFLICT_TYPE_DIMENSION;
                break;
            case MEASURE_FOLDER:
                typeInt = CONFLICT_TYPE_MEASURE_FOLDER;
                break;
            case MEASURE:
                typeInt = CONFLICT_TYPE_MEASURE;
                break;
            case DERIVED_MEASURE:
                typeInt = CONFLICT_TYPE_DERIVED_MEASURE;
                break;
            default:
                break;
        }
        return typeInt;
    }

    public boolean addEntry(final ObjectType objectType,
        final String objectName, final String parent, final String objectRename)
    {
        // Works like the three-argument addEntry but also sets the rename. A duplicate key leaves
        // the existing entry and its rename untouched.
        final int typeInt = getTypeInt(objectType);
        if (find(typeInt, parent, objectName) == null)
        {
            final ConflictRenameMapEntry entry =
                new ConflictRenameMapEntry(typeInt, objectName, parent);
            entry.setObjectRename(objectRename);
            m_conflictRename.add(entry);
            return true;
        }
        return false;
    }

    public boolean updateEntryWithRename(final int objectType,
        final String parent, final String objectName,
        final String objectRename, final String parentRename)
    {
        ConflictRenameMapEntry match;
        // The match uses the original name and parent, which never change, so an entry renamed
        // twice is still found by its first key.
        if ((match = find(objectType, parent, objectName)) != null)
        {
            match.m_objectRename = objectRename;
            match.parentRename = parentRename;
            return true;
        }
        return false;
    }

    public boolean updateEntryWithRename(final int objectType,
        final String objectName, final String objectRename)
    {
        return updateEntryWithRename(objectType, null, objectName, objectRename, null);
    }

    public String getRenameEntry(final int objectType, final String objectName)
    {
        return getRenameEntry(objectType, null, objectName);
    }

    public String getRenameEntry(final int objectType, final String parent,
        final String objectName)
    {
        final ConflictRenameMapEntry match;
        // Returns null both when no entry matches and when the matching entry has no rename yet.
        if ((match = find(objectType, parent, objectName)) != null)
        {
            return match.m_objectRename;
        }
        return null;
    }

    private ConflictRenameMapEntry find(final int objectType,
        final String parent, final String objectName)
    {
        for (final ConflictRenameMapEntry entry : m_conflictRename)
        {
            // entry.parent == parent covers the case where both parents are null. A stored parent
            // compared with a null argument fails equalsIgnoreCase, so entries with the same name
            // stay distinct when only one has a parent.
            if ((entry.m_objectType == objectType) &&
                (entry.m_objectName.equalsIgnoreCase(objectName)) &&
                ((entry.parent == parent) ||
                    ((entry.parent != null) &&
                        entry.parent.equalsIgnoreCase(parent))))
            {
                return entry;
            }
        }
        return null;
    }

    public void resetIterator()
    {
        // Must run before the first getNextObjectName: starting from -1, the first advance lands
        // on index 0.
        m_position = -1;
        m_currentMapEntry = null;
    }

    public String getNextObjectName()
    {
        // Advances and caches the entry for the current-entry getters. Past the end it returns
        // null and leaves the last entry as current.
        m_position++;
        if (m_conflictRename.size() > m_position)
        {
            m_currentMapEntry = m_conflictRename.get(m_position);
            return m_conflictRename.get(m_position).m_objectName;
        }
        return null;
    }

    public String getCurrentObjectName()
    {
        if (m_currentMapEntry != null)
        {
            return m_currentMapEntry.m_objectName;
        }
        return null;
    }

    public String getParent()
    {
        if (m_currentMapEntry != null)
        {
            return m_currentMapEntry.parent;
        }
        return null;
    }

    public int getType()
    {
        if (m_currentMapEntry != null)
        {
            return m_currentMapEntry.m_objectType;
        }
        // 0 matches none of the CONFLICT_TYPE_ constants, which run from 1 to 6.
        return 0;
    }

    private class ConflictRenameMapEntry
    {
        /**
         * Type, name and parent are final because they form the lookup key; only the two renames
         * change.
         */
        protected final int m_objectType;
        protected final String m_objectName;
        protected String m_objectRename;
        protected final String parent;
        protected String parentRename;

        public ConflictRenameMapEntry(final int objectType,
            final String objectName)
        {
            this(objectType, objectName, null);
        }

        public ConflictRenameMapEntry(final int objectType,
            final String objectName, final String parent)
        {
            this.m_objectType = objectType;
            this.m_objectName = objectName;
            this.parent = parent;
        }

        public void setObjectRename(
            final String objectRename)
        {
            this.m_objectRename = objectRename;
        }
    }

    /**
     * Kept in insertion order, which is also the order the cursor visits.
     */
    private final List<ConflictRenameMapEntry> m_conflictRename = new ArrayList<ConflictRenameMapEntry>();
    private ConflictRenameMapEntry m_currentMapEntry = null;
    private int m_position = 0;

    public static final int CONFLICT_TYPE_DIMENSION = 1;
    public static final int CONFLICT_TYPE_CUBE = 2;
    public static final int CONFLICT_TYPE_AW = 3;
    public static final int CONFLICT_TYPE_MEASURE_FOLDER = 4;
    public static final int CONFLICT_TYPE_MEASURE = 5;
    public static final int CONFLICT_TYPE_DERIVED_MEASURE = 6;
    
}
