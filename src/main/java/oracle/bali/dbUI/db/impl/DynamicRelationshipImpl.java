/*
 * Keeps a relationship as two parallel column arrays: the child column at index i is paired with
 * the referenced column at the same index. The constructors set the type through
 * setRelationshipType, so the 0-to-5 range check applies from the start. addColumn and
 * removeColumn rebuild both arrays together, which keeps their lengths equal, and then fire a
 * DynamicRelationshipEvent with the affected pair and its index. Type changes fire a
 * "relationshipType" property change instead.
 */
package oracle.bali.dbUI.db.impl;

import java.util.Locale;

import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DynamicRelationship;
import oracle.bali.dbUI.db.event.DynamicRelationshipEvent;
import oracle.bali.share.util.IntegerUtils;

/**
 * DynamicRelationship implementation
 */
public final class DynamicRelationshipImpl extends DynamicRelationship
{
    public DynamicRelationshipImpl(Column child, Column referenced, String name)
    {
        this(child, referenced, name, 0);
    }

    public DynamicRelationshipImpl(Column child, Column referenced, String name, int rule)
    {
        super();

        // _type starts at 0, so a rule of 0 fires no property change here, while any other rule
        // fires one.
        setRelationshipType(rule);

        _children = new Column[1];
        _children[0] = child;

        _referenced = new Column[1];
        _referenced[0] = referenced;

        _name = name;
    }

    public DynamicRelationshipImpl(Column[] children, Column[] referenced, String name)
    {
        this(children, referenced, name, 0);
    }

    public DynamicRelationshipImpl(Column[] children, Column[] referenced, String name, int rule)
    {
        super();

        // Both arrays must hold at least one column, or construction fails.
        if ((children == null) || (children.length ==0))
        {
            throw new IllegalArgumentException("children is empty");
        }

        if ((referenced == null) || (referenced.length == 0))
        {
            throw new IllegalArgumentException("referenced is empty");
        }

        setRelationshipType(rule);

        _children = new Column[children.length];
        // The arrays are copied, so later changes to the caller's arrays do not alter this
        // relationship.
        System.arraycopy(children, 0, _children, 0, children.length);

        _referenced = new Column[referenced.length];
        System.arraycopy(referenced, 0, _referenced, 0, referenced.length);

        _name = name;
    }

    public int getColumnCount()
    {
        // The count comes from the child array alone; every change to it also resizes the
        // referenced array to the same length.
        return _children.length;
    }

    public Column getColumn(int i)
    {
        return _children[i];
    }

    public Column getReferencedColumn(int i)
    {
        return _referenced[i];
    }

    public String getName()
    {
        return _name;
    }

    public String getDisplayName(Locale locale)
    {
        return this.getName();
    }

    public void setName(String name)
    {
        _name = name;
    }

    public int getRelationshipType()
    {
        return _type;
    }

    public void setRelationshipType(int rule)
    {
        // Valid relationship types range from 0 to 5
        if (rule < 0 || rule > 5)
        {
            throw new IllegalArgumentException("type is incorrect");
        }

        // The event fires only on a real change, so setting the current type again sends nothing.
        if (_type != rule)
        {
            Integer oldRule = IntegerUtils.getInteger(_type);
            _type = rule;
            firePropertyChange("relationshipType", oldRule, IntegerUtils.getInteger(_type));
        }
    }

    public void addColumn(Column col, Column parent, int i)
    {
        if (col == null || parent == null)
        {
            throw new IllegalArgumentException();
        }

        int nColumns = this.getColumnCount();
        // Any out-of-range index appends the pair. With 3 columns, i = -1 or i = 7 becomes 3 and
        // the pair goes at the end. With i = 1, the old entries 1 and 2 move to 2 and 3.
        if (i < 0 || i >= nColumns)
        {
            // Add to end
            i = nColumns;
        }

        Column[] newChildren = new Column[nColumns + 1];
        Column[] newReferenced = new Column[nColumns + 1];

        if (i != 0)
        {
            System.arraycopy(_children, 0, newChildren, 0, i);
            System.arraycopy(_referenced, 0, newReferenced, 0, i);
        }

        if (i != nColumns)
        {
            System.arraycopy(_children, i, newChildren, i + 1, nColumns - i);
            System.arraycopy(_referenced, i, newReferenced, i + 1, nColumns - i);
        }

        _children = newChildren;
        _referenced = newReferenced;

        _children[i] = col;
        _referenced[i] = parent;

        fireRelationshipEvent(DynamicRelationshipEvent.COLUMN_ADDED, col, parent, i);
    }

    public void removeColumn(Column col, Column parent)
    {
        int index = -1;

        int nColumns = this.getColumnCount();
        for (int i = 0; i < nColumns; i++)
        {
            // Both columns are matched by identity, and only the first matching pair is removed. A
            // child paired with a different parent is not found and throws.
            if (this.getColumn(i) == col && this.getReferencedColumn(i) == parent)
            {
                index = i;
                break;
            }
        }

        if (index == -1)
        {
            throw new IllegalArgumentException("columns not found");
        }

        Column[] newChildren = new Column[nColumns - 1];
        Column[] newReferenced = new Column[nColumns - 1];

        if (index != 0)
        {
            System.arraycopy(_children, 0, newChildren, 0, index);
            System.arraycopy(_referenced, 0, newReferenced, 0, index);
        }

        // With 4 columns and index 1, entries 2 and 3 move down to 1 and 2 (4 - 1 - 1 = 2 copied).
        // For the last index nothing follows, so the copy is skipped.
        if (index != nColumns - 1)
        {
            System.arraycopy(_children, index+1, newChildren, index, nColumns - index - 1);
            System.arraycopy(_referenced, index+1, newReferenced, index, nColumns - index - 1);
        }

        _children = newChildren;
        _referenced = newReferenced;

        // The event carries the index the pair held before it was removed.
        fireRelationshipEvent(DynamicRelationshipEvent.COLUMN_REMOVED, col, parent, index);
    }

    public String toString()
    {
        return "DynamicRelationshipImpl: " + this.getName();
    }

    private Column[] _children;
    private Column[] _referenced;
    private String   _name;
    private int      _type;
}
