package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.selection.Selection;
import oracle.dss.selection.step.TupleStep;

/**
 * This is a List of <code>Selections</code>; it is used by
 * QueryState objects to store dimension and tuple selections.  By
 * extending <code>ArrayList</code>, this class supports the
 * storage and retrieval of arbitrary objects but assumes that those
 * objects are instances of classes that implement the
 * <code>Selection</code> interface.
 */

public class SelectionList extends ArrayList implements Serializable {
  /**
   * Removes a Selection from the list.
   * @param sel the Selection to be removed
   */
  public boolean remove(Selection sel)
  {
    // The match is looked up by sel.getDim(), not by identity, so the element removed may be a
    // different object than sel. find(Object) picks the tuple or non-tuple search from the runtime
    // type of getDim().
    Selection match = this.find(sel.getDim());
    if (match != null)
    {
      // Only the first element equal to match is removed, and it is the same element find
      // returned. Returns false when no Selection is found for the dimension.
      super.remove(match);
      return true;
    }
    else 
    {
    	return false;
    }
  }
  
  /**
   * Finds the Selection for the given object.  If the specified object is 
   * a String, Vector, or List, then the search is done as if it were a dimension:
   * if the object is a String, then a search for a non-tuple Selection on that
   * dimension is performed; if the object is a Vector or List, then it is used
   * find tuple Selections on the same dimensions.
   *
   * If the object is none of the above types, then <code>null</code>
   * is returned by this method.
   *
   * @param obj the object to be looked up, or <code>null</code>; see the
   *    method description for information on the types of objects that
   *    are supported
   * @return the corresponding Selection object, or <code>null</code> if the
   *    object parameter is not one of the supported types or if a match
   *    could not be found
   */
  public Selection find(Object obj)
  {
    if (obj instanceof String)
    {
      // this is by dimension name
      return find((String) obj);
    }
    else if (obj instanceof List)
    {
      // if it's a List, then convert it to a Vector
      return find((List) obj);
    }
    else if (obj instanceof Vector)
    {
      // this returns the Selection if the dimensions
      // are in the same order, or null if no matching
      // tuple Selection was found
      return find((Vector) obj);
    }
    else
    {
      // A null argument also lands here, because instanceof is false for null.
      return null;
    }
  }
  
  /**
   * Finds a tuple Selection for the specified dimensions. Tuple Selections on the
   * same dimensions in different orders are treated distinctly by this method.
   *
   * @param dims a Vector of the dimension names to be searched for
   * @return the Selection or <code>null</code> if not found
   */
  public Selection find(Vector dims)
  {
    Selection sel;

    for (Iterator iter = this.iterator(); iter.hasNext();)
    {
      sel = (Selection) iter.next();
      // Only tuple Selections are considered here. Per the method contract, the same dimensions in
      // a different order do not match.
      if (sel.isTupleSelection() &&
          TupleStep.compareNames(sel.getDimensions(), dims))
      {
        return sel;
      }
    }
    return null;
  }
  
  /**
   * Finds a tuple Selection for the specified dimensions. Tuple Selections on the
   * same dimensions in different orders are treated distinctly by this method.
   *
   * @param dims a List of the dimension names to be searched for
   * @return the Selection or <code>null</code> if not found
   */
  public Selection find(List dims)
  {
    return find(QueryUtil.convertListToVector(dims));
  }
  
  /**
   * Finds the Selection for the specified dimension or hierarchy.
   *
   * @param dimension the dimension name
   * @return the Selection or <code>null</code> if not found
   */
  public Selection find(String dimension)
  {
    Selection sel;

    for (Iterator iter = this.iterator(); iter.hasNext();)
    {
      sel = (Selection) iter.next();
      // The first matching non-tuple Selection wins. A later entry for the same dimension is never
      // returned by this method.
      if (!sel.isTupleSelection() && sel.isForDimension(dimension))
      {
        return sel;
      }
    }
    return null;
  }

  /**
   *
   * Compares two list of Selections to determine whether their contents
   * match (i.e., each object in one list is contained in the other). The
   * order of the elements in the Lists is unimportant.
   *
   * @param seldups the other SelectionList to compare to. If this object is
   *                null or of a different size than this one, then the Lists
   *                are taken to be different and false is returned.
   * @return whether the lists are the same (the elements match) or not
   */
  public boolean contentEqual(SelectionList seldups)
  {
    if(seldups == null)
    {
      return false;
    }
    else if(this == seldups)
    {
      return true;
    }

    int size = this.size();

    // Sizes must match first. After that it is enough that every element of this list has an equal
    // counterpart in seldups.
    if(size != seldups.size())
    {
      return false;
    }
    else
    {
      Selection selthis = null;
      Selection selfound = null;    // selection in seldups matching this one

      for(int i = 0; i < size; i++)
      {
        selthis = (Selection)this.get(i);

        // Null entries are skipped. They still count toward size but need no counterpart in
        // seldups.
        if(selthis != null)
        {
          selfound = seldups.find(selthis.getDim()); // is a matching one in seldups?

          // The counterpart is found by dimension and then compared with equals. Finding something
          // on the same dimension is not enough.
          if(selfound == null || !selthis.equals(selfound))
          {
            return false;
          }
        }
      }
    }

    return true;
  }

  /**
   * Checks to see whether there is a difference in selections. The idea is to
   * make sure no Selections with the exact same properties are returned
   * (although listed at a different index), and any selections returned are
   * different on certain properties.
   *
   * @param other the other SelectionList, probably from the other QueryState
   * @return a Vector of Selections from this object whose counterpart on the
   *         same dimension in the other list differs
   */
  public Vector getSelectionDiffs(SelectionList other)
  {
    Iterator iter1 = this.iterator();
    Selection sel2;
    Vector result = new Vector();

    while(iter1.hasNext())
    {
      Selection sel = (Selection)iter1.next();

      if(sel != null)
      {
        sel2 = other.find(sel.getDim());

        // A Selection whose dimension has no counterpart in other is not reported. Only
        // counterparts that differ are reported, and the result holds this list's version.
        if(sel2 != null && !sel2.equals(sel))
        {
          result.addElement(sel);
        }
      }
    }

    return result;
  }

  /**
   * Clone the SelectionList. The internal instances of Selection interface
   * are cloned.
   *
   * @return a copy of the SelectionList
   */
  public Object clone()
  {
    try
    {
      return QueryUtil.cloneList(this);
    }
    catch(CloneNotSupportedException e)
    {
      // Callers get null instead of an exception when an element cannot be cloned, so they must
      // check the result.
      return null;
    }
  }
}
