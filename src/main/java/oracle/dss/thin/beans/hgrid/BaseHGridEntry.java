package oracle.dss.thin.beans.hgrid;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;

/**
 * A tree node that is also its own DataObject, so the renderer reads "expandable" and "nodes"
 * straight from it.
 */
public class BaseHGridEntry implements DataObject
{
  public BaseHGridEntry(BaseHGridEntry parent)
  {
    // addChild sets both links, the child list and the parent pointer.
    if (parent != null)
    {
      parent.addChild(this);
    }
    else
    {
      setParent(null);
    }
  }

  /**
   * Only the children are visited; an entry holds no locale of its own.
   */
  public void setLocale(Locale locale)
  {
    if (_children != null)
    {
      for (int ii = 0; ii < _children.size(); ii++)
      {
        BaseHGridEntry che = (BaseHGridEntry) _children.get(ii);
        che.setLocale(locale);
      }
    }
  }

  public BaseHGridEntry getParent()
  {
    return _parent;
  }

  public void setParent(BaseHGridEntry parent)
  {
    _parent = parent;
  }

  public boolean isExpanded()
  {
    return _expanded;
  }

  public void setExpanded(boolean expanded)
  {
    _expanded = expanded;
  }

  public void expandAll(boolean bExpand)
  {
    // Set state. The root is never collapsed here.
    if ((getParent() != null) || (bExpand == true))
    {
       setExpanded(bExpand);
    }

    if (_children != null)
    {
      for (int ii = 0; ii < _children.size(); ii++)
      {
        BaseHGridEntry che = (BaseHGridEntry) _children.get(ii);
        che.expandAll(bExpand);
      }
    }
  }

  /**
  * Ask content to expose ('show') itself and its ancestors.
  * How: expand all the parents.
  */
  public void exposeEntry()
  {
    // Only the ancestors are expanded. The entry's own expand state is left as it is.
    if (_parent != null)
    {
      _parent.setExpanded(true);
      _parent.exposeEntry();
    }
  }

  public List getChildren()
  {
    return _children;
  }

  public void setChildren(List children)
  {
    _children = children;
  }

  /**
   * Get the visible node count in the subtree rooted at this node.
   */
  public int getVisibleTreeCount()
  {
    // Start with 1 (this node).
    int ii = 1;

    // A collapsed node counts as 1, however large its subtree is.
    if (isExpanded())
    {
      if (_children != null)
      {
        for (int cc = 0; cc < _children.size(); cc++)
        {
          ii += ((BaseHGridEntry) _children.get(cc)).getVisibleTreeCount();
        }
      }
    }

    return ii;
  }

  /**
  * Find a node in this subtree
  * @param index is the visible index of the node sought, 0 being this node
  * @return this node if index is 0,
  *         the visible node at that index in the subtree rooted at this node,
  *         null if the node isn't present.
  */
  public BaseHGridEntry findEntry(int index)
  {
    if (index == 0)
      return this;

    if (isExpanded())
    {
      if (_children != null)
      {
         // Root is 0. Start children at 1
         int pivot = 1;

         for (int cc = 0; cc < _children.size(); cc++)
         {
            BaseHGridEntry che = (BaseHGridEntry) _children.get(cc);
            // Example: root has expanded A with two leaves (count 3) and leaf B. findEntry(4)
            // passes A (range 1 to 3, pivot becomes 4), then lands on B as B.findEntry(0).
            int pivot_count = pivot + che.getVisibleTreeCount();
            if (index < pivot_count)
            {
              // Target is here. Scale down
              return che.findEntry(index - pivot);
            }
            pivot = pivot_count;
         }
      }
    }

    // A negative index, or one past the last visible row, gives null.
    return null;
  }

  /**
  * Get the visible index of this node.
  * @return 0 if the current instance is the root,
  *         the visible index of this node in the tree otherwise,
  *         -1 if an ancestor is collapsed.
  */
  public int findIndex()
  {
    BaseHGridEntry parent = getParent();
    if (parent == null)
      return 0;

    return parent.findIndex(this);
  }

  /**
  * Get the visible index of the argument node, a child of this node
  * @return the visible index of the argument node in the tree,
  *         -1 if this node or one of its ancestors is collapsed.
  */
  public int findIndex(BaseHGridEntry che)
  {
    // This recurses up to the root, so the cost grows with depth and with the size of earlier
    // sibling subtrees.
    int ii = findIndex();

    // Handle current instance case
    if (ii < 0)
      return ii;

    // If current instance is collapsed, we can be sure
    // that the argument node is not present.
    if (!isExpanded())
      return -1;

    // Scale to 1st child
    ii++;

    // Find the node in our children subtree.
    if (_children != null)
    {
      int cc = 1;

      for (int pp = 0; pp < _children.size(); pp++)
      {
        // Entries are compared by identity. The result is meaningful only when che is one of this
        // node's children.
        if (_children.get(pp) == che)
        {
          // Found the node within this level.
          break;
        }

        ii += ((BaseHGridEntry) _children.get(pp)).getVisibleTreeCount();
      }
    }


    return ii;
  }

  public Object selectValue(RenderingContext rc, Object propID)
  {
    // A node with no children is "no" even when it is flagged as expanded.
    if ((propID != null) && propID.equals("expandable"))
    {
      if ((_children == null) || (_children.size() <= 0))
        return "no";
      else
        // return either "expanded" or "collapsed"
        return (isExpanded() ? "expanded" : "collapsed");
    }
    else if ((propID != null) && propID.equals("nodes"))
    {
      // A leaf has no "nodes" value and falls through to null.
      if ((_children != null) && (_children.size() > 0))
      {
        // Return our kids
        DataObject[] array = new DataObject[_children.size()];
        for (int ii = 0; ii < _children.size(); ii++)
          array[ii] = (DataObject) _children.get(ii);
        return new ArrayDataSet(array);
      }
    }

    return null;
  }

  /**
   * The child is appended even if already present. It also stays in any earlier parent's list;
   * only its parent link is moved.
   */
  public void addChild(BaseHGridEntry che)
  {
    if (_children == null)
      _children = new ArrayList();

    _children.add(che);

    che.setParent(this);
  }

  /**
   * New entries start collapsed, so only the root row is visible until something is expanded.
   */
  protected boolean _expanded = false;
  protected List    _children;
  protected BaseHGridEntry  _parent;
}
