package oracle.dss.graph.pfj.math;

/**
 * Least squares fitting of a curve to points by singular value decomposition of the design
 * matrix, so that nearly dependent basis functions do not make the fit blow up. Arrays are
 * numbered from 1, index 0 unused.
 */
public final class SVD
{
  /** Singular values below this share of the largest are taken as zero. */
  private static final double TOL = 1.0e-12;

  private SVD()
  {
  }

  /**
   * Fits the curve to the points x[1..n], y[1..n].
   * @param sig the standard deviations of the y values, or null for all 1
   * @param coeffs receives the coefficients, coeffs[1..cfi.numCoeffs()]
   * @param error receives, in error[0], the root mean square of the residuals
   * @throws ArithmeticException when a value cannot be transformed (such as y &lt;= 0 for an
   *         exponential curve) or the points do not determine the curve
   */
  public static void fit(CurveFitIF cfi, double[] x, double[] y, double[] sig, int n,
                         double[] coeffs, double[] error)
  {
    int m = cfi.numCoeffs();
    // a and b are 0-based, one row per point.
    double[][] a = new double[n][m];
    double[] b = new double[n];
    double[] basis = new double[m + 1];
    for (int i = 1; i <= n; i++)
    {
      // Dividing each row by its sigma weights points with smaller deviation more.
      double w = (sig == null) ? 1.0 : 1.0 / sig[i];
      cfi.basis(x[i], basis);
      for (int j = 1; j <= m; j++)
      {
        // Such as ln x for x <= 0 in a logarithmic fit.
        if (Double.isNaN(basis[j]) || Double.isInfinite(basis[j]))
          throw new ArithmeticException("basis not defined at x = " + x[i]);
        a[i - 1][j - 1] = basis[j] * w;
      }
      double ty = cfi.transformY(y[i]);
      if (Double.isNaN(ty) || Double.isInfinite(ty))
        throw new ArithmeticException("value not defined: " + y[i]);
      b[i - 1] = ty * w;
    }

    double[] solution = solve(a, b, m);
    for (int j = 1; j <= m; j++)
      coeffs[j] = solution[j - 1];
    // Done before the residuals, so they are measured against the final curve.
    cfi.untransformCoeffs(coeffs);

    double sum = 0.0;
    for (int i = 1; i <= n; i++)
    {
      // Residuals use the untransformed y.
      double r = y[i] - cfi.compute(x[i], coeffs);
      sum += r * r;
    }
    // n of 0 never gets here: solve throws when there are no rows.
    error[0] = Math.sqrt(sum / n);
  }

  /**
   * @return the least squares solution of a x = b, a being rows x cols, through the one-sided
   *         Jacobi singular value decomposition of a
   */
  static double[] solve(double[][] a, double[] b, int cols)
  {
    int rows = a.length;
    double[][] u = new double[rows][];
    // Copies the rows, so a is left unchanged.
    for (int i = 0; i < rows; i++)
      u[i] = a[i].clone();
    double[][] v = new double[cols][cols];
    for (int i = 0; i < cols; i++)
      v[i][i] = 1.0;

    // Rotate column pairs until all columns of u are orthogonal.
    for (int sweep = 0; sweep < 60; sweep++)
    {
      boolean rotated = false;
      for (int p = 0; p < cols - 1; p++)
      {
        for (int q = p + 1; q < cols; q++)
        {
          double alpha = 0, beta = 0, gamma = 0;
          for (int i = 0; i < rows; i++)
          {
            alpha += u[i][p] * u[i][p];
            beta += u[i][q] * u[i][q];
            gamma += u[i][p] * u[i][q];
          }
          // Pairs already orthogonal to a relative 1e-15 are skipped; a sweep with no rotation
          // ends the loop, at most 60 sweeps.
          if (Math.abs(gamma) <= 1e-15 * Math.sqrt(alpha * beta))
            continue;
          rotated = true;
          double zeta = (beta - alpha) / (2 * gamma);
          // The smaller root of t^2 + 2 zeta t - 1 = 0 keeps each turn at 45 degrees or less;
          // signum of 0 is 0, so zeta 0 needs t = 1.
          double t = Math.signum(zeta) / (Math.abs(zeta) + Math.sqrt(1 + zeta * zeta));
          if (zeta == 0)
            t = 1;
          double c = 1 / Math.sqrt(1 + t * t);
          double s = c * t;
          for (int i = 0; i < rows; i++)
          {
            double up = u[i][p];
            u[i][p] = c * up - s * u[i][q];
            u[i][q] = s * up + c * u[i][q];
          }
          // v gathers the same rotations, so a v = u throughout.
          for (int i = 0; i < cols; i++)
          {
            double vp = v[i][p];
            v[i][p] = c * vp - s * v[i][q];
            v[i][q] = s * vp + c * v[i][q];
          }
        }
      }
      if (!rotated)
        break;
    }

    // The singular values are the column norms of u; u's columns become unit vectors.
    double[] w = new double[cols];
    double wmax = 0;
    for (int j = 0; j < cols; j++)
    {
      double norm = 0;
      for (int i = 0; i < rows; i++)
        norm += u[i][j] * u[i][j];
      w[j] = Math.sqrt(norm);
      wmax = Math.max(wmax, w[j]);
    }
    if (wmax == 0)
      throw new ArithmeticException("no points to fit");

    double[] x = new double[cols];
    for (int j = 0; j < cols; j++)
    {
      // Nearly dependent columns get no share: a linear fit with every x equal has proportional
      // columns, and the near-zero singular value is dropped.
      if (w[j] <= TOL * wmax)
        continue;
      double dot = 0;
      for (int i = 0; i < rows; i++)
        dot += u[i][j] * b[i];
      // The columns of u are not normalized, so the dot product is divided by w squared rather
      // than w.
      double f = dot / (w[j] * w[j]);
      for (int k = 0; k < cols; k++)
        x[k] += v[k][j] * f;
    }
    return x;
  }
}
