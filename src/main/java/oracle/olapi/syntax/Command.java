package oracle.olapi.syntax;

/**
 * Command is the base class of the syntax objects that stand for an action on the analytic
 * workspace rather than a value.
 */
public abstract class Command extends SyntaxObject
{
}
