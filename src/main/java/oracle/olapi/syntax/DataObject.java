package oracle.olapi.syntax;

/**
 * DataObject is the base class of the syntax objects that stand for rows of data or the clauses
 * that shape them, such as queries, FROM and ORDER BY clauses.
 */
public abstract class DataObject extends SyntaxObject
{
}
