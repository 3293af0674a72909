package oracle.bali.dbUI.util;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * A simple Collection implementation backed by an array.
 * The implementation works by enumerating the members
 * of the backing array.
 * <p>
 * <b>IMPORTANT NOTE:</b> The "collection" at no time
 * checks the backing array for <ul>
 * <li>no duplicates
 * <li>no nulls</ul>
 * The data passed in the constructor is assumed to be
 * "right" with regard to these conditions.
 */
public class ArrayCollection implements Collection, Serializable
{
// Application Constants ************************************************************************

  static private final long serialVersionUID = -5497833633025606295L;

// Member Variable(s) ***************************************************************************

  private Object[] _array;

// Method(s) ************************************************************************************

  /**
   * The constructor creates a new collection with the
   * members of the given array.  Note that a copy of
   * the array is kept, not a reference to it.
   * <p>
   * Note: the contents of <code>array</code> are not
   * checked for duplicates or nulls.
   * <p>
   * @param array the array to be enumerated over
   */
  public ArrayCollection(Object[] array)
  {
    if (array == null)
    {
      throw new IllegalArgumentException("array can\'t be null");
    }
    
    // Because the array is copied, later changes to the caller's array don't show in this
    // collection.
    _array = new Object[array.length];
    System.arraycopy(array, 0, _array, 0, array.length );
  }

  //-- Collection Implementation --//

  public Enumeration getEnumeration()
  {
    // Each call returns a fresh enumeration that starts at the first element.
    return new ArrayEnumeration(_array);
  }
  
  public String toString()
  {
    String s = "";
    Enumeration e = getEnumeration();

    while (e.hasMoreElements())
    {
      // Every element, the last included, is followed by a space, and an empty array gives "". A
      // null element throws here.
      s = s + e.nextElement().toString() + " ";
    }

    return s;
  }
}
