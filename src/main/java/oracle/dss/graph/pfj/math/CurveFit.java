package oracle.dss.graph.pfj.math;

/**
 * The curves that fit lines draw, by the curve fit type of a series: linear (1),
 * y = a + b x; logarithmic (5), y = a + b ln x; exponential (8), y = a e^(b x).
 */
public class CurveFit implements CurveFitIF
{
  public static final int NONE = 0;
  public static final int LINEAR = 1;
  public static final int LOGARITHMIC = 5;
  public static final int EXPONENTIAL = 8;

  private final int m_nType;

  private CurveFit(int type)
  {
    m_nType = type;
  }

  /** @return the curve of the fit type, or null for none and for types without a curve */
  public static CurveFitIF forType(int type)
  {
    switch (type)
    {
    case LINEAR:
    case LOGARITHMIC:
    case EXPONENTIAL:
      return new CurveFit(type);
    default:
      return null;
    }
  }

  public int numCoeffs()
  {
    // Every type has two: a at index 1 and b at index 2.
    return 2;
  }

  public double compute(double x, double[] coeffs)
  {
    switch (m_nType)
    {
    case LOGARITHMIC:
      // x <= 0 gives NaN or minus infinity; SVD.fit rejects such points through basis.
      return coeffs[1] + coeffs[2] * Math.log(x);
    case EXPONENTIAL:
      // coeffs[1] is a itself here, after untransformCoeffs.
      return coeffs[1] * Math.exp(coeffs[2] * x);
    default:
      return coeffs[1] + coeffs[2] * x;
    }
  }

  public void basis(double x, double[] basis)
  {
    basis[1] = 1.0;
    basis[2] = (m_nType == LOGARITHMIC) ? Math.log(x) : x;
  }

  public double transformY(double y)
  {
    // ln y = ln a + b x is linear in x, so the fit works on ln y; y <= 0 gives NaN or minus
    // infinity, which fit rejects.
    return (m_nType == EXPONENTIAL) ? Math.log(y) : y;
  }

  public void untransformCoeffs(double[] coeffs)
  {
    // The fit found ln a; 0.693 becomes about 2.
    if (m_nType == EXPONENTIAL)
      coeffs[1] = Math.exp(coeffs[1]);
  }

  public String createEquation(String[] coeffs, boolean highOrderFirst)
  {
    String a = coeffs[1];
    String b = coeffs[2];
    switch (m_nType)
    {
    case LOGARITHMIC:
      return highOrderFirst ? "y = " + b + " ln(x) + " + a : "y = " + a + " + " + b + " ln(x)";
    case EXPONENTIAL:
      return "y = " + a + " e^(" + b + "x)";
    default:
      return highOrderFirst ? "y = " + b + "x + " + a : "y = " + a + " + " + b + "x";
    }
  }
}
