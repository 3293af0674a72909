/*
 * Declares an empty package-private class holding no fields, constructors or methods.
 */
package oracle.dss.queryBuilder.stepView;

class AttributeStepViewHelper
{
}
