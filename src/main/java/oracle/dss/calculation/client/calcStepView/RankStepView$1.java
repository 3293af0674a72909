/*
 * Declares an empty package-private class with no fields or methods.
 */
package oracle.dss.calculation.client.calcStepView;

class RankStepView$1 {}
