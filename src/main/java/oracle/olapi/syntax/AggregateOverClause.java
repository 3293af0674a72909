package oracle.olapi.syntax;

/**
 * The part of an aggregation that says which members of a dimension are aggregated over.
 */
public abstract class AggregateOverClause extends SyntaxObject
{
}
