package oracle.olap.awm.dataobject.olapi;

import java.util.Comparator;

/**
 * Orders the column maps of a UModelMapDO by their column syntax, a map without a column first,
 * so that a column is kept once.
 */
public class ColumnComparator implements Comparator<UModelMapDO>
{
  public int compare(UModelMapDO map1, UModelMapDO map2)
  {
    String column1 = map1.getColumn();
    String column2 = map2.getColumn();
    if (column1 == null || column2 == null)
      return column1 == null ? (column2 == null ? 0 : -1) : 1;
    return column1.compareTo(column2);
  }
}
