package oracle.olapi.syntax;

/**
 * A single build command, as opposed to a group of them.
 */
public abstract class SimpleCommand extends BuildCommand
{
  /**
   * Whether the command may be printed inside the given consistent solve specification for the
   * metadata XML version of the context. Every command is valid by default.
   */
  boolean isCommandValidForXMLVersion(ConsistentSolveSpecification spec,
                                      SyntaxPrintingContext context)
  {
    // Every command passes here. A command that is valid only for some XML versions must override
    // this.
    return true;
  }
}
