package oracle.dss.datautil;

/**
 * Attribute sets kept by key, shared by the calculation step evaluators (CalcStepEvaluatorUtil).
 * The evaluators only hold it; none of its members is called yet.
 */
public class KeyAttributeSetHashtableImpl
{
}
