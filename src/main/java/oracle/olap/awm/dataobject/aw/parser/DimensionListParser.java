package oracle.olap.awm.dataobject.aw.parser;

import java.util.Vector;

import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.aw.DimensionDO;

/**
 * Reads the dimension list of a definition, such as "TIME SPARSE <PRODUCT GEOG>" or
 * "TIME C1 <PRODUCT GEOG>", into DimensionDOs and CompositeDOs; a composite written as SPARSE has
 * no name. It is the reverse of AwDataObject.getDimensionsAsString.
 */
public class DimensionListParser
{
  private DimensionListParser()
  {
  }

  /**
   * The dimensions of the list in their order; none for a null or empty list.
   */
  public static Vector parseDimensionList(String dimensionList)
  {
    Vector dimensions = new Vector();
    if (dimensionList == null)
      return dimensions;
    Parser.Cursor cursor = new Parser.Cursor(dimensionList);
    // An empty or all-blank list yields null here, so no dimensions are returned.
    String word = cursor.nextWord();
    while (word != null)
    {
      // A word followed by an angle-bracket list is a composite; its list is parsed recursively,
      // so composites can nest.
      String list = cursor.nextList();
      if (list != null)
      {
        // SPARSE, in any case, marks an unnamed composite, so its name is ""; any other word
        // before a list names the composite.
        String name = word.equalsIgnoreCase("SPARSE") ? "" : word;
        dimensions.addElement(new CompositeDO(name, parseDimensionList(list)));
      }
      else
        dimensions.addElement(new DimensionDO(word));
      word = cursor.nextWord();
    }
    return dimensions;
  }
}
