package oracle.dss.util.format;

import java.util.BitSet;
import oracle.dss.rules.MergeableXML;

/**
 * Holds the number format settings for a view.
 */
public class BaseViewFormat implements MergeableXML {

  protected BitSet m_formatUsedFlags;
  private String m_oCurrencySymbol = null;
  private boolean m_bLeadingTrailingBlanksUsed = false;
  private boolean m_bNegativeAngleBracketsUsed = false;
  private boolean m_bNegativeMinusSpaceUsed = false;
  private boolean m_bISOCurrency = false;
  private boolean m_bISOCurrencyUsed = false;
  private int m_negPctFmt = 0;

  //
  //==================== Methods to translate the view format into a format mask ======
  //
  /**
   * Append the negative format to the number format string.
   * 
   * @param toSb StringBuffer
   * @return StringBuffer
   */
  private StringBuffer appendNegativeFormatOracle(StringBuffer toSb) {

    if (toSb == null) {
      return null;
    }

    // Handling for currency types
    if ((getNumberType() == 1) && (getNegCurFmt() != 0xE)) {

      // Find the currency symbol! 
      String sCurrency = "L";
      if (_isISOCurrency()) {
        sCurrency = "C"; // ISO currency
      }

      // An explicit currency symbol takes precedence over the ISO "C" and the plain "L".
      if (isCurrencySymbolUsed()) {
        sCurrency = "L[" + getCurrencySymbol() + "]";
      }

      // Remove the currency symbol; it is placed again below.
      int pos = toSb.toString().indexOf(sCurrency);
      // Only the first occurrence is removed; it is placed again by the switch below.
      if (pos != -1) {
        toSb.delete(pos, pos + sCurrency.length());
      }

      // Look for the minus sign
      int startMinus = toSb.toString().indexOf("S");
      // startMinus is kept after the delete, so the cases below can tell whether the mask had a
      // sign.
      if (startMinus != -1) {
        toSb.deleteCharAt(startMinus);
      }

      // Look for the K symbol and remove it
      int endMinus = toSb.toString().indexOf("K");
      if (endMinus != -1) {
        toSb.deleteCharAt(endMinus);
      }

      // Place the currency symbol ($), the sign (-) and K around the number (N)
      switch (getNegCurFmtValue()) {
        // Any value not listed leaves the mask with the currency symbol, "S" and "K" removed and
        // not placed again.
        case 0x0 : // ($N)
          toSb.insert(0, "(" + sCurrency);
          toSb.append(")");
          break;

        case 0x1 : // -$N, the sign only if there was one
          toSb.insert(0, sCurrency);
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0x2 : // $-N
          // Cases without a startMinus check add "S" even when the mask had none.
          toSb.insert(0, sCurrency + "S");
          break;

        case 0x3 : // $N-
          toSb.insert(0, sCurrency);
          toSb.append("S");
          break;

        case 0x4 : // (N$)
          toSb.insert(0, "(");
          toSb.append(sCurrency + ")");
          break;

        case 0x5 : // -N$, the sign only if there was one
          toSb.append(sCurrency);
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0x6 : // N-$
          toSb.append("S" + sCurrency);
          break;

        case 0x7 : // N$-
          toSb.append(sCurrency + "S");
          break;

        case 0x8 : // -NK$, the sign only if there was one
          toSb.append("K" + sCurrency);
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0x9 : // -$KN, the sign only if there was one
          toSb.insert(0, sCurrency + "K");
          if (startMinus > -1) {
            toSb.insert(0, "S");
          }
          break;

        case 0xa : // NK$-
          toSb.append("K" + sCurrency + "S");
          break;

        case 0xc : // $KN-
          toSb.insert(0, sCurrency + "K");
          toSb.append("S");
          break;

        case 0xd : // $K-N
          toSb.insert(0, sCurrency + "K" + "S");
          break;

        default :
          break;
      }
    } 
    // Handling for Percent type 
    else if (getNumberType() == 3
        || getNumberType() == 2) {
      // Only 0x1 wraps the mask in brackets; every other value leaves it unchanged.
      switch (getNegPctFmt()) {
        case 0x1 :
          toSb.insert(0, "(");
          toSb.append(")");
          break;
      }
    } 
    // Handling for numeric types
    else {

      // 5 --> no equivalent in Oracle SQL
      if (getNegNumFmt() != 0x5) {

        // remove the minus sign
        int startMinus = toSb.toString().indexOf("S");
        if (startMinus != -1) {
          toSb.deleteCharAt(startMinus);
        }

        switch (getNegNumFmtValue()) {
          //----------------------------------------------------------
          // ( ...)
          //----------------------------------------------------------
          case 0x0 :
            toSb.insert(0, "(");
            toSb.append(")");
            break;

          //----------------------------------------------------------
          // -123
          //----------------------------------------------------------
          case 0x1 : // no reordering needed
            // The sign is placed again at the front only if the mask had one; case 0x2 appends it
            // unconditionally.
            if (startMinus != -1) {
              toSb.insert(0, "S");
            }
            break;

          //----------------------------------------------------------
          // 123-
          //----------------------------------------------------------
          case 0x2 :
            toSb.append("S");
            break;

          default :
            break;
        }
      }
    }

    return toSb;
  } // appendNegativeFormatOracle

  /**
   * Append the scale factor the the number format string.
   * 
   * @param sb StringBuffer
   * @return StringBuffer
   */
  private StringBuffer appendScaleOracle(StringBuffer sb) {

    if (sb == null) {
      return null;
    }

    // Percent values scaled by 100 use a custom scale exponent of 2
    if (getNumberType() == 2) {
      // Each call on type 2 overwrites the stored scale factor and exponent, so percent values
      // always scale by exponent 2 and append "V99".
      setScaleFactor(6);
      setScaleFactorExponent(2);
    }

    // Handle the scale factor
    if (isScaleFactorUsed()) {

      // Starts as the exponent so that an unlisted scale factor keeps the exponent as its scale
      // value.
      int scaleVal = getScaleFactorExponent();

      // Determine the scale factor
      switch (getScaleFactor()) {
        case 0 :
          scaleVal = 0;
          break;
        case 1 :
          scaleVal = -3;
          break;
        case 2 :
          scaleVal = -6;
          break;
        case 3 :
          scaleVal = -9;
          break;
        case 4 :
          scaleVal = -12;
          break;
        case 5 :
          scaleVal = -15;
          break;
        case 6 :
          scaleVal = getScaleFactorExponent();
          break;
        default :
          break;
      }

      //
      // If the scale value is anything other than none, then we have
      // to add the "V" to represent scaling on the Oracle SQL translation.
      //
      if (scaleVal != 0) { // not none
        // A scale value of 0 appends no "V" and no digits; only "C" can still be added.
        sb.append("V");
      }

      //--------------------------------------
      // Scale factor character
      //--------------------------------------
      if (isScaleFactorCharacterUsed()) {
        sb.append("C");
      }

      // negative scale value
      if (scaleVal < 0) {
        // Example: scale factor 2 gives -6 and appends "V-999999" ("VC-999999" with the character
        // flag).
        sb.append("-");
      }

      // append one 9 per digit of the scale value
      for (int i = 0; i < Math.abs(scaleVal); i++) {
        sb.append("9");
      }
    }

    return sb;
  } // appendScaleOracle

  /**
   * Append the characters to use.  What are "characters to use", well they are
   * the characters that sit outside of the normal character replacement.
   * <ol>
   * <li>The % sign
   * <li>The Angle Bracket Negative (<)
   * <li>The Negative Minus Space (-)
   * </ol>
   * 
   * @param sb StringBuffer
   * @return StringBuffer
   */
  private StringBuffer appendCharsToUseOracle(StringBuffer sb) {

    if (sb == null) {
      return null;
    }

    // Handle character added on the left //
    int startPos = (sb.length() - 1);
    if (startPos >= 0) {
      if (sb.charAt(startPos) != ')') {
        startPos++;
      }
    } else {
      startPos = 0;
    }

    // Handle % handling
    if (getNumberType() == 3
        || getNumberType() == 2) {
      sb.insert(startPos, "%");
    }

    //-----------------------------------------------
    // handle the angle bracket
    //-----------------------------------------------
    if (isNegativeAngleBracketsUsed()) {

      // Oracle SQL format string: 999,999PR
      sb.append("PR");
    }

    //-----------------------------------------------
    // handle the minus space
    //-----------------------------------------------
    else if (isNegativeMinusSpaceUsed()) {

      // Oracle SQL format string: 999,999MI
      sb.append("MI");
    }

    return sb;
  } // appendCharsToUseOracle

  // ----------------------------------------
  // private/public getters/setters 
  // ----------------------------------------

  // Don't turn into public
  private boolean isLeadingTrailingBlanksUsed() {
    return m_bLeadingTrailingBlanksUsed;
  }

  // Don't turn into public
  private void setLeadingTrailingBlanksUsed(boolean used) {
    m_bLeadingTrailingBlanksUsed = used;
  }

  private void setNegativeAngleBracketsUsed(boolean used) {
    m_bNegativeAngleBracketsUsed = used;
  }

  private boolean isNegativeAngleBracketsUsed() {
    return m_bNegativeAngleBracketsUsed;
  }

  private void setNegativeMinusSpaceUsed(boolean used) {
    m_bNegativeMinusSpaceUsed = used;
  }

  private boolean isNegativeMinusSpaceUsed() {
    return m_bNegativeMinusSpaceUsed;
  }

  /**
   * Set if % sign used.
   * 
   * @param used boolean
   */
  public void setPercentUsed(boolean used) {
    // Clearing resets the type to 0 even when it was 1 or 2.
    if (used) {
      setNumberType(3);
    } else {
      setNumberType(0);
    }
  }

  /**
   * Returns whether the number type is percent.
   */
  public boolean isPercentUsed() {
    // Only type 3 counts here, although the format methods also treat type 2 as percent.
    return getNumberType() == 3;
  }

  // ISO currency property
  private void _setISOCurrency(boolean isISO) {

    // De-register the old currency symbol, if the flag have changed.
    if (isISO != m_bISOCurrency)
      m_oCurrencySymbol = null;

    m_bISOCurrency = isISO;

    // Setting the ISO currency always marks it as used.
    _setISOCurrencyUsed(true);
  }

  private boolean _isISOCurrency() {
    return m_bISOCurrency;
  }

  private void _setISOCurrencyUsed(boolean isUsed) {
    m_bISOCurrencyUsed = isUsed;
  }

  private boolean _isISOCurrencyUsed() {
    return m_bISOCurrencyUsed;
  }

  // Negative percentage format
  public void setNegPctFmt(int val) {
    m_negPctFmt = val;
    setNegPctFmtUsed(true);
  }

  public int getNegPctFmt() {
    return m_negPctFmt;
  }

  public void setNegPctFmtUsed(boolean isUsed) {
    if (isUsed) {
      // Bit 19 of the used flags marks the negative percent format as set; setNegPctFmt always
      // sets it.
      m_formatUsedFlags.set(19);
    } else {
      m_formatUsedFlags.clear(19);
    }
  }

  public boolean isNegPctFmtUsed() {
    return (m_formatUsedFlags.get(19) == true);
  }

}
