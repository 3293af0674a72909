package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * A set of flags held in the bits of an integer. setBit takes a flag's value (a power of two);
 * lowestBit and clearBit work with a bit's index (0 for the flag 1).
 */
public class Bits
{
  public int m_value;

  public Bits(int value)
  {
    m_value = value;
  }

  public void setBit(int flag)
  {
    m_value |= flag;
  }

  /**
   * Widened to long, so a value with bit 31 set stays negative.
   */
  public long getValue()
  {
    return m_value;
  }

  /** The index of the lowest bit set, or -1 when none is. */
  public int lowestBit()
  {
    return lowestBit(m_value);
  }

  public static int lowestBit(int value)
  {
    // 12 (binary 1100) gives 2.
    return value == 0 ? -1 : Integer.numberOfTrailingZeros(value);
  }

  public static int clearBit(int value, int index)
  {
    // Java masks the shift count to 0..31, so index 32 clears bit 0.
    return value & ~(1 << index);
  }
}
