package oracle.dss.calculation.expression;

/**
 * <code>ErrorEncoder</code> encodes the exceptions 
 * from the Calculation Expression layer to Generic Exception.
 *
 */
public abstract class ErrorEncoder
{
    /**
     * Returns the converted Throwable. Whether to throw it is up to the caller.
     */
    abstract public Throwable encodeError(CalcExpressionContext ctxt, Throwable error);
}
