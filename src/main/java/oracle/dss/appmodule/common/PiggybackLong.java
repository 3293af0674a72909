package oracle.dss.appmodule.common;

import java.io.Serializable;

/**
 * This class wraps a long value and a byte array containing the piggyback data.
 */
public final class PiggybackLong
  implements Serializable
{
  public long value;
  public byte[] piggyback;

  // constructors
  public PiggybackLong()
  { 
  }

  public PiggybackLong(long long_val, byte[] piggyback_val)
  {
    // The array reference is kept as given, not copied, so later changes by the caller show
    // through.
    value = long_val;
    piggyback = piggyback_val;
  }
}
