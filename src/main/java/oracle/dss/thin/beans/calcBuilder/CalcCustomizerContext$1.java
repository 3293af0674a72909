package oracle.dss.thin.beans.calcBuilder;

/**
 * An empty package-private class with no members or behavior.
 */
class CalcCustomizerContext$1 {
}
