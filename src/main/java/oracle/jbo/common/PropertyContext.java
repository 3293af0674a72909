package oracle.jbo.common;

/**
 * Where property values are looked up.
 */
public interface PropertyContext
{
}
