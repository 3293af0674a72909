package oracle.AWXML;

/**
 * Marker interface for derived measure inputs.
 */
public interface DerivedMeasureInput
{
}
