/*
 * Gives new names to objects whose names clash, and reads the header comment at the front of an
 * XML string. getNewNameString keeps asking a NamespaceValidator about a candidate name and passes
 * each rejected name to generateName, which changes its numeric suffix, until the validator
 * reports no collision. The header helpers take the text between the first "<!--" and the first
 * "-->" and split it into values.
 */
package oracle.olap.awm.dataobject;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.cubetemplate.NamespaceValidator;

/**
 * APIs to check on and resolve namespace conflicts
 *
 */
public class NameResolver
{
  private NameResolver()
  {
    // Do Nothing
  }
  /**
   * Returns true only when name equals none of the entries in compareList.
   */
  private static boolean checkName(String name, List<String> compareList)
  {
    boolean collision = false;
    for(String compareName : compareList)
    {
      if(name.equals(compareName))
      {   
          collision = true;
          break;
      }
    }
    return !collision;
  }
  
  /**
   * Derives the next candidate from the name's ending, for example "SALES" gives "SALES_1",
   * "SALES_9" gives "SALES_10", and "SALES_10" gives "SALES_11".
   */
  private static String generateName(String name)
  {
    String endString = 
      name.substring(name.length() - 1, name.length());
    int number = 0;
    try
    {
      number = Integer.parseInt(endString);
    }
    catch(NumberFormatException e)
    {
      return name + "_1";
    }
    
    if(name.substring(name.length() - 2, name.length() - 1).equals("_"))
      return name.substring(0, name.length() - 1) 
                            + String.valueOf(number + 1);
    
    try
    {
      number = Integer.parseInt(
                            name.substring(name.length() - 2, name.length()));
    }
    catch(NumberFormatException e)
    {
      // The last two characters are not a number, so the final digit moves behind a new underscore
      // and goes up by one: "X5" gives "X_6".
      return name.substring(0, name.length() - 1) + "_" + 
                                         String.valueOf(number + 1);
    }
    if(name.substring(name.length() - 3, name.length() - 2).equals("_"))
      return name.substring(0, name.length() - 2) + 
                                   String.valueOf(number + 1);
    
    // Two trailing digits with no underscore before them get a new suffix: "A15" gives "A15_1".
    return name + "_1";
    
  }
  
  public static String[] processHeader(String header)
  {
    String section = 
      header.substring(header.indexOf("<!--") + 4, header.indexOf("-->"));
    String[] values = null;
    if(section != null)
      values = section.split(",");
    return values;
  }

  public static String removeHeader(String xml)
  {
    return xml.substring(xml.indexOf("-->") + 3);
  }
  
  /**
   * Splits the header on ';' and then on ',': "<!--A,B;C,D-->" gives [[A,B],[C,D]].
   */
  public static List<String[]> processHeaderAW(String header)
  {
      String section = 
          header.substring(header.indexOf("<!--") + 4, header.indexOf("-->"));
      String[] values = null;
      if(section != null)
          values = section.split(";");
      List<String[]> listValues = new ArrayList<String[]>();
      for(int i=0; i< values.length; i++)
          listValues.add(values[i].split(","));
      return listValues;
  }
 
  public static String getNewNameString(String collisionName, 
                                      NamespaceValidator validator)
  {
      return getNewNameString(null, collisionName, validator);
  }
  /**
   * origName is passed to the validator on every check and is null when the two-argument overload
   * is used.
   */
  public static String getNewNameString(String origName, 
                                       String collisionName, 
                                       NamespaceValidator validator)
  {
    String newName = collisionName;
    while (validator.checkForCollisions(newName, origName) != NamespaceValidator.Collision.NONE)
      newName = generateName(newName);
    return newName;
  }
}
