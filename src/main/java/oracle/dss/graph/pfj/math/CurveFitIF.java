package oracle.dss.graph.pfj.math;


public interface CurveFitIF {
    public double compute(double value, double[] value2);
    public void createEquation(String[] texts, boolean flag);
    public int numCoeffs();
}
