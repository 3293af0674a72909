package oracle.bali.dbUI.resultsTable;

import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.ewt.model.TwoDModel;

/**
 * Creates the model of the rows of some columns, joined by relationships and
 * outer joins and filtered by a constraint, that a ResultsTable shows.
 */
public interface ModelFactory
{
  /**
   * The model holds the rows of the columns that the constraint lets through, with the tables
   * joined by the relationships and outer joins.
   */
  public TwoDModel createModel(Column[] columns, DataConstraint constraint,
                               Relationship[] relationships,
                               OuterJoin[] outerJoins);
}
