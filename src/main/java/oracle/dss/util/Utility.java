package oracle.dss.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.util.xml.PropertyNode;

/**
 * Static helpers shared by the beans: null-safe comparison of objects, vectors and lists,
 * copies between vectors and arrays, the boolean form of saved state, the escaping of state
 * strings, XML version comparison and class loading.
 */
public class Utility
{
  /**
   * Only static helpers; no instances are made.
   */
  private Utility()
  {
  }

  /**
   * True when both are null or a equals b.
   */
  public static boolean compareObj(Object a, Object b)
  {
    // Nulls are settled before equals is called, so a's equals never sees a null argument.
    if (a == null)
      return b == null;
    if (b == null)
      return false;
    return a.equals(b);
  }

  /**
   * True when both are null, or both hold equal elements in the same order.
   */
  public static boolean compareVectors(Vector a, Vector b)
  {
    // A Vector is a List, so the same rules apply.
    return compareLists(a, b);
  }

  /**
   * True when both are null, or the array holds the elements of the list in the same order.
   */
  public static boolean compareLists(Object[] a, List b)
  {
    // Arrays.asList wraps the array without copying it; a null array still equals only a null
    // list.
    return compareLists((a == null) ? null : java.util.Arrays.asList(a), b);
  }

  /**
   * True when both are null, or both hold equal elements in the same order.
   */
  public static boolean compareLists(List a, List b)
  {
    // Both null gives true; exactly one null gives false.
    if (a == null || b == null)
      return a == b;
    if (a.size() != b.size())
      return false;
    for (int i = 0; i < a.size(); i++)
    {
      // compareObj lets a null element match only a null element.
      if (!compareObj(a.get(i), b.get(i)))
        return false;
    }
    return true;
  }

  /**
   * True when every element of b is in a.
   */
  public static boolean contains(Vector a, Vector b)
  {
    // A null b counts as empty, which any vector contains.
    if (b == null)
      return true;
    // A null a contains only an empty b.
    if (a == null)
      return b.isEmpty();
    for (int i = 0; i < b.size(); i++)
    {
      // Vector.contains tests with equals, so equal but distinct objects count as contained.
      if (!a.contains(b.elementAt(i)))
        return false;
    }
    return true;
  }

  /**
   * A new vector holding a clone of each element that is a VectorClone and the other elements
   * themselves; null for null.
   */
  public static Vector cloneVector(Vector v) throws CloneNotSupportedException
  {
    if (v == null)
      return null;
    Vector copy = new Vector(v.size());
    for (int i = 0; i < v.size(); i++)
    {
      Object o = v.elementAt(i);
      // Only VectorClone elements are copied; all other elements are shared by both vectors.
      copy.addElement((o instanceof VectorClone) ? ((VectorClone)o).clone() : o);
    }
    return copy;
  }

  /**
   * The elements of v in an array whose component type is the class of its first element, so
   * the result can be cast to, say, String[]. Null when v is null or empty.
   */
  /**
   * The elements of v in an array of the given component type; null for a null vector.
   */
  public static Object[] copyVectorToArray(Vector v, Class type)
  {
    if (v == null)
      return null;
    // type must not be primitive, or the cast to Object[] fails; every element must fit type, or
    // copyInto throws ArrayStoreException.
    Object[] a = (Object[])java.lang.reflect.Array.newInstance(type, v.size());
    v.copyInto(a);
    return a;
  }

  /**
   * Unlike the two-argument form, this also gives null for an empty vector.
   */
  public static Object[] copyVectorToArray(Vector v)
  {
    if (v == null || v.isEmpty())
      return null;
    // All-null contents, or a null first element, give an Object[].
    Class type = Object.class;
    Object first = v.elementAt(0);
    if (first != null)
    {
      type = first.getClass();
      for (int i = 1; i < v.size(); i++)
      {
        Object o = v.elementAt(i);
        // Widens type to a superclass of every non-null element so copyInto cannot fail, e.g. an
        // Integer and a Double give Number[]. Interfaces are not tried: a String and a
        // StringBuffer give Object[]. The loop stops at Object at the latest.
        while (o != null && !type.isInstance(o))
          type = type.getSuperclass();
      }
    }
    Object[] array = (Object[])Array.newInstance(type, v.size());
    v.copyInto(array);
    return array;
  }

  /**
   * A vector of the array's elements, or null for null.
   */
  public static Vector copyArrayToVector(Object[] array)
  {
    if (array == null)
      return null;
    Vector v = new Vector(array.length);
    for (int i = 0; i < array.length; i++)
      v.addElement(array[i]);
    return v;
  }

  /**
   * A copy of the array, of the same component type, or null for null.
   */
  public static Object[] arraycopy(Object[] array)
  {
    if (array == null)
      return null;
    // Keeping the component type lets the copy be cast back, e.g. to String[].
    Object[] copy = (Object[])Array.newInstance(array.getClass().getComponentType(), array.length);
    System.arraycopy(array, 0, copy, 0, array.length);
    return copy;
  }

  /**
   * The elements of a two-level array, row after row, in one list.
   */
  public static List flattenArray(Object[][] array)
  {
    // Never null; a null array gives an empty list.
    Vector v = new Vector();
    if (array != null)
    {
      for (int i = 0; i < array.length; i++)
      {
        // Null rows are skipped, but null elements within a row are kept.
        if (array[i] == null)
          continue;
        for (int j = 0; j < array[i].length; j++)
          v.addElement(array[i][j]);
      }
    }
    return v;
  }

  /**
   * The elements of an array (or the object itself when it is not one) separated by commas.
   */
  public static String arrayToString(Object value)
  {
    // Null gives "null". Primitive arrays work as well, since Array.get boxes each element, e.g.
    // int[]{1, 2} gives "1,2".
    if (value == null || !value.getClass().isArray())
      return String.valueOf(value);
    StringBuffer sb = new StringBuffer();
    int n = Array.getLength(value);
    for (int i = 0; i < n; i++)
    {
      if (i > 0)
        sb.append(',');
      sb.append(Array.get(value, i));
    }
    return sb.toString();
  }

  /**
   * The one-character form in which a boolean is saved in state: "1" or "0".
   */
  public static String getBooleanAsChar(boolean b)
  {
    return b ? "1" : "0";
  }

  /**
   * Reads back a boolean saved by getBooleanAsChar; false when node is null.
   */
  public static boolean getValueAsBoolean(PropertyNode node)
  {
    return node != null && getValueAsBoolean(node.getValueAsString());
  }

  /**
   * True for "true" (in any case) and "1".
   */
  public static boolean getValueAsBoolean(String value)
  {
    // Anything else, "yes" and null included, reads as false.
    return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
  }

  /**
   * The id that ids maps id to, or id itself when ids has none.
   */
  public static String convertIDs(String id, Hashtable ids)
  {
    if (id == null || ids == null)
      return id;
    Object converted = ids.get(id);
    // The mapped value is used through its toString.
    return (converted != null) ? converted.toString() : id;
  }

  /**
   * Compares two dotted version numbers such as "2.4.0.16", part by part as numbers; a missing
   * part counts as 0. Negative, zero or positive as v1 is older, the same or newer than v2.
   */
  public static int compareXMLVersions(String v1, String v2)
  {
    // A null version reads as empty, so it equals "0" or "0.0".
    StringTokenizer t1 = new StringTokenizer((v1 == null) ? "" : v1, ".");
    StringTokenizer t2 = new StringTokenizer((v2 == null) ? "" : v2, ".");
    while (t1.hasMoreTokens() || t2.hasMoreTokens())
    {
      int p1 = t1.hasMoreTokens() ? versionPart(t1.nextToken()) : 0;
      int p2 = t2.hasMoreTokens() ? versionPart(t2.nextToken()) : 0;
      if (p1 != p2)
        return (p1 < p2) ? -1 : 1;
    }
    return 0;
  }

  private static int versionPart(String s)
  {
    try
    {
      // A part that is not a number, or is too big for an int, counts as 0, so "2.x" equals "2.0".
      return Integer.parseInt(s.trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  /**
   * Writes s with each of specialChars replaced by escapeMarker and the character at the same
   * index of escapeChars (or, when escapeChars is null, the index as a base-36 digit), and each
   * escapeMarker doubled. unescapeStateString, given the same arguments, restores s.
   */
  public static String escapeStateString(String s, char[] specialChars, char[] escapeChars,
                                         char escapeMarker)
  {
    // Without specialChars the string is returned as is.
    if (s == null || specialChars == null)
      return s;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // The marker is checked first, so a marker that is also in specialChars is doubled, not
      // escaped. With specialChars {'.'}, no escapeChars and marker '~', "a.b~" becomes "a~0b~~".
      if (c == escapeMarker)
      {
        sb.append(escapeMarker).append(escapeMarker);
        continue;
      }
      int index = indexOf(specialChars, c);
      if (index < 0)
        sb.append(c);
      else
        sb.append(escapeMarker).append(escapeChar(escapeChars, index));
    }
    return sb.toString();
  }

  /**
   * Restores a string written by escapeStateString with the same arguments.
   */
  public static String unescapeStateString(String s, char[] specialChars, char[] escapeChars,
                                           char escapeMarker)
  {
    if (s == null || specialChars == null)
      return s;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // A lone marker at the end is kept as it stands.
      if (c != escapeMarker || i + 1 >= s.length())
      {
        sb.append(c);
        continue;
      }
      char next = s.charAt(++i);
      if (next == escapeMarker)
      {
        sb.append(escapeMarker);
        continue;
      }
      // The first index whose escape character matches wins, so escape characters must differ from
      // each other and from the marker.
      int index = -1;
      for (int j = 0; j < specialChars.length; j++)
      {
        if (escapeChar(escapeChars, j) == next)
        {
          index = j;
          break;
        }
      }
      // A marker followed by an unknown character is kept with that character, unchanged.
      if (index < 0)
        sb.append(c).append(next);
      else
        sb.append(specialChars[index]);
    }
    return sb.toString();
  }

  private static char escapeChar(char[] escapeChars, int index)
  {
    if (escapeChars != null && index < escapeChars.length)
      return escapeChars[index];
    // When escapeChars is missing or too short, the index becomes a base-36 digit: 0 to 9, then
    // 'a' for 10.
    return Character.forDigit(index, Character.MAX_RADIX);
  }

  private static int indexOf(char[] chars, char c)
  {
    for (int i = 0; i < chars.length; i++)
    {
      if (chars[i] == c)
        return i;
    }
    return -1;
  }

  /**
   * Loads the class named className, through the context class loader when there is one.
   */
  public static Class loadClass(String className) throws ClassNotFoundException
  {
    // The context loader comes first, so classes it can see but this class's loader cannot are
    // still found.
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader != null)
    {
      try
      {
        return Class.forName(className, true, loader);
      }
      catch (ClassNotFoundException e)
      {
        // fall through to this class's own loader
      }
    }
    return Class.forName(className);
  }

  /**
   * Builds an instance of className through its constructor taking argTypes, with args. A
   * failure goes to errorHandler (when there is one) and gives null.
   */
  public static Object instantiateClass(String className, Class[] argTypes, Object[] args,
                                        ErrorHandler errorHandler)
  {
    try
    {
      // getConstructor finds only public constructors whose parameter types equal argTypes
      // exactly; a null argTypes asks for the no-argument one.
      Constructor ctor = loadClass(className).getConstructor(argTypes);
      return ctor.newInstance(args);
    }
    catch (Exception e)
    {
      // Any failure lands here, including an exception thrown by the constructor itself, and with
      // no handler it is silently lost.
      if (errorHandler != null)
        errorHandler.error(e, "oracle.dss.util.Utility", "instantiateClass");
      return null;
    }
  }
}
