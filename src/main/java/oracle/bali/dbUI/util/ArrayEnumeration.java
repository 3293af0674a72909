package oracle.bali.dbUI.util;

import java.util.Enumeration;

/**
 * A simple enumeration implementation backed by an array.
 * The implementation works by walking through and returning
 * the objects in the array.
 */
class ArrayEnumeration implements Enumeration
{
// Member Variable(s) ***************************************************************************

  private int _index = 0;
  private Object[] _array;

// Method(s) ************************************************************************************

  /**
   * The constructor creates a new Enumeration which will enumerate
   * over the given array.
   *
   * @param array the array to be enumerated over
   */
  public ArrayEnumeration(Object[] array)
  {
    if (array == null)
      throw new IllegalArgumentException("array can\'t be null");

    // The enumeration walks its own copy, so changes to the passed array don't affect it.
    _array = new Object[array.length];
    System.arraycopy(array, 0, _array, 0, array.length);
    _index = 0;
  }

  //-- Enumeration Implementation --//

  public boolean hasMoreElements()
  {
    return (_index < _array.length);
  }

  public Object nextElement()
  {
    // Past the end this returns null rather than throwing.
    if (_index >= _array.length)
    {
      return null;
    }

    _index++;
    
    return _array[_index-1];
  }

  public String toString()
  {
    // The walk starts from the beginning and the position is restored afterwards, so printing
    // doesn't consume the enumeration.
    int saveIndex = _index;
    _index = 0;

    String s = "";
    while (hasMoreElements())
    {
      s = s + " " + nextElement();
    }

    _index = saveIndex;

    return s;
  }
}
