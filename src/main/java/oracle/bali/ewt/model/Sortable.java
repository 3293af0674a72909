package oracle.bali.ewt.model;

/**
 * A model whose rows can be sorted by the values of one column.
 */
public interface Sortable
{
  /**
   * Reorders the rows by the column's values; false sorts them descending.
   */
  public void sort(int column, boolean ascending);
}
