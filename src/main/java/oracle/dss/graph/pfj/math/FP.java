package oracle.dss.graph.pfj.math;

/**
 * Floating point comparisons with a tolerance, so that values that differ only by rounding
 * errors of earlier arithmetic compare as equal.
 */
public final class FP
{
  /** The tolerance, relative to the larger magnitude of the two values (absolute below 1). */
  public static final double EPSILON = 1e-10;

  private FP()
  {
  }

  private static double tolerance(double a, double b)
  {
    // For 1e6 and 1e6 + 1e-5 the tolerance is 1e-4, so they are equal; below magnitude 1 it stays
    // 1e-10.
    return EPSILON * Math.max(1.0, Math.max(Math.abs(a), Math.abs(b)));
  }

  /** @return true when a and b are equal within the tolerance */
  public static boolean equal(double a, double b)
  {
    return Math.abs(a - b) <= tolerance(a, b);
  }

  /** @return true when a is less than b by more than the tolerance */
  public static boolean lessThan(double a, double b)
  {
    // Values within the tolerance are neither less nor greater, so between counts both ends as
    // inside.
    return a < b && !equal(a, b);
  }

  /** @return true when a is greater than b by more than the tolerance */
  public static boolean greaterThan(double a, double b)
  {
    return a > b && !equal(a, b);
  }

  /** @return true when value lies from low to high, either end included within the tolerance */
  public static boolean between(double value, double low, double high)
  {
    return !lessThan(value, low) && !greaterThan(value, high);
  }

  /** @return the value rounded to the nearest integer, halves away from zero */
  public static int round(double value)
  {
    // -2.5 becomes -3 and 2.5 becomes 3, where Math.round gives -2 for -2.5. Values beyond int
    // range end at Integer.MIN_VALUE or MAX_VALUE by the cast.
    return (int) (value < 0 ? -Math.floor(-value + 0.5) : Math.floor(value + 0.5));
  }
}
