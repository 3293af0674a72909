package oracle.bali.dbUI.resultsTable;

import oracle.bali.ewt.grid.NullInputHandler;
import oracle.bali.ewt.table.SpreadTable;

/**
 * The SpreadTable of a ResultsTable: the rows of a query's results, which
 * are shown and not edited, so a column without an input handler of its
 * own takes none.
 */
class ResultsSpreadTable extends SpreadTable
{
  public ResultsSpreadTable()
  {
    // Set as the grid's default, so a column given no handler of its own cannot be edited.
    getGrid().setDefaultInputHandler(NullInputHandler.getCellInputHandler());
  }
}
