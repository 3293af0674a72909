package oracle.olapi.syntax;

/**
 * A command that may appear in a build specification.
 */
public abstract class BuildCommand extends Command
{
}
