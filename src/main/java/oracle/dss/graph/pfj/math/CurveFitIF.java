package oracle.dss.graph.pfj.math;

/**
 * A curve that fits a series' data, with its coefficients numbered from 1 (index 0 unused).
 */
public interface CurveFitIF {
    /** @return the value of the curve at x for the coefficients */
    public double compute(double x, double[] coeffs);

    /**
     * @param coeffs the formatted coefficients, from index 1
     * @param highOrderFirst whether the terms run from the highest order down
     * @return the equation of the curve as text
     */
    public String createEquation(String[] coeffs, boolean highOrderFirst);

    /** @return the number of coefficients */
    public int numCoeffs();

    /**
     * Fills basis[1..numCoeffs()] with the basis functions at x, of which the curve is the sum
     * weighted by the coefficients (after the transform of the values, see transformY).
     */
    public void basis(double x, double[] basis);

    /** @return y as the fit works on it (the logarithm for an exponential curve) */
    public double transformY(double y);

    /** Turns the coefficients the fit found on transformed values into those of the curve. */
    public void untransformCoeffs(double[] coeffs);
}
