package oracle.olapi.syntax;

/**
 * A FunctionArgument is a syntax object that may be passed as an argument of a function. Every
 * implementation is also a SyntaxObject.
 */
public interface FunctionArgument
{
}
