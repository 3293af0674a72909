package oracle.dss.calculation.client.resource;

/**
 * Resource bundle containing all of the strings used for displaying Calculation Client.
 */
public class CalculationClientBundle_en extends CalculationClientBundle
{
}
