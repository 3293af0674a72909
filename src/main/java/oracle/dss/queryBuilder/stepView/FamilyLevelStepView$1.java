/*
 * Declares an empty package-private class with no fields, methods or behaviour of its own.
 */
package oracle.dss.queryBuilder.stepView;

class FamilyLevelStepView$1 {}
