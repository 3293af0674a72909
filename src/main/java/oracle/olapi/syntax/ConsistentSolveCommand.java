package oracle.olapi.syntax;

/**
 * A command that may be a step of a consistent solve specification. Each implementation is a
 * SimpleCommand.
 */
public interface ConsistentSolveCommand
{
}
