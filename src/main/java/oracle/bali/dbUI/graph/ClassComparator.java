/*
 * Orders Class objects by simple name, so the package is ignored. Arguments that are not a Class
 * count as null and sort before any Class.
 */
package oracle.bali.dbUI.graph;

import oracle.bali.share.sort.Comparator;

class ClassComparator implements Comparator
{
  public int compare(Object o1, Object o2)
  {
    Class clazz1 = (o1 instanceof Class) ? (Class) o1 : null;
    Class clazz2 = (o2 instanceof Class) ? (Class) o2 : null;
    if (clazz1 != null && clazz2 != null)
    {
      String className1 = clazz1.getName();
      String className2 = clazz2.getName();
      // For "a.b.Table", lastIndexOf gives 3, which leaves "Table". A name with no dot is kept
      // whole.
      int dotIndex = className1.lastIndexOf(".");
      if (dotIndex != -1)
         className1 = className1.substring(dotIndex+1);
      dotIndex = className2.lastIndexOf(".");
      if (dotIndex != -1)
         className2 = className2.substring(dotIndex+1);
      return className1.compareTo(className2);
    }
    else 
    {
      // Two non-Class arguments give 0; if only o1 is non-Class the result is -1.
      return clazz1 == clazz2 ? 0 : (clazz1 == null ? -1 : 1);
    }
  }
}
