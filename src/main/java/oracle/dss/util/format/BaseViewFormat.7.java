package oracle.dss.util.format;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.StringTokenizer;
import oracle.dss.rules.MergeableXML;

/**
 * This class holds all of the formatting information for Base text tables.
 */
public class BaseViewFormat implements MergeableXML
{
  /**
   * Set false while initNumberFormatOracle writes fields, and true again on its successful path.
   */
  protected boolean m_bUseCallback = true;

  private NumberFormat m_oNumberInstance = null;
  private NumberFormat m_oCurrencyInstance = null;

  // temporary variable used while the format is being initialized
  private boolean m_initOracle = false;

  /**
   * Translates an Oracle-style number mask into a DecimalFormat and sets the sign and currency
   * placement codes from it. Returns false on an unknown character, a rejected sub-token or a
   * pattern DecimalFormat will not accept. The defaults below are set first, so codes not matched
   * by the mask keep them.
   */
  private boolean initNumberFormatOracle(String strPattern, int iPatternIndex)
  {
    // disable the callback that updates the pattern (circular reference)
    m_bUseCallback = false;
  
    // tell the callback that we're initializing
    m_initOracle = true;
  
    // set some pattern defaults
    setPosNumFmt(4);
    setNegNumFmt(5);
    setPosCurFmt(13);
    setNegCurFmt(14);
    setThousandSeparator('0');
    setDecimalSeparator('0');
    setScaleDownThousands("__sym_locale__");
    setScaleDownMillions("__sym_locale__");
    setScaleDownBillions("__sym_locale__");
    setScaleDownTrillions("__sym_locale__");
    setScaleDownQuadrillions("__sym_locale__");
  
    // clear the used bits so they can be set for this format mask.
    clearUsedBits();
    setLeadingTrailingBlanksUsed(false);
    // set the negative angle brackets default to false
    setNegativeAngleBracketsUsed(false);
    setNegativeMinusSpaceUsed(false);
  
    setScaleFactor(0);
  
    String s = strPattern;
    String format = "";
  
    String posPrefix = " ";
    String negPrefix = "-";
    String posSuffix = "";
    String negSuffix = "";
    String decimalSeparator = ";";
  
    boolean bAddedDecimal = false;
    boolean bLeadingZero = false;
  
    boolean bUsesPeriodScale = false;
    boolean bUsesCurrencySymbol = false;
    boolean bUsesCurrencyISO = false;
    boolean bUsesPercent = false;
    boolean bUsesBillions = false;
    boolean bScalesToThousands = false;
  
    setNumberType(0);
  
    // Tokens are tried in this order on every pass, so a longer token must come before its own
    // prefix: "VC-" before "C", "L[" before "L", "V-" before "V". "S" is last, and its branch
    // rejects the mask when nothing else matched the first character.
    String allTokens = ", . $ 0 9 B VC- C D EEEE FM G K L[ L MI PR RN rn TM U V- V X % ( S";
  
    while (s.length() > 0)
    {
      // The tokenizer is rebuilt on each pass so matching always starts again from the first token
      // against the current head of s. A break consumes one token and starts a new pass; a
      // continue tries the next token.
      StringTokenizer tokenizer = new StringTokenizer(allTokens);
      while (tokenizer.hasMoreTokens())
      { 
        String token = tokenizer.nextToken();
        
        if (token.compareTo(",") == 0 || token.compareTo("G") == 0)
        {
          if (s.length() <= 0)
            break;

          if (s.substring(0, 1).compareTo(token) == 0)
          {
            // A group separator may not lead the mask, so it is rejected when no digit has been
            // seen yet.
            if (format.length() == 0)
              return false;
  
            format += ",";
            if (token.compareTo("G") == 0)
            {
              // use zero for thousand separator
              setThousandSeparator('0');
            }
            else
            {
              // use comma for thousand separator
              setThousandSeparator(',');
            }
            s = s.substring(1);
            break;
          }
  
          continue;
        }
  
        if (token.compareTo(".") == 0 || token.compareTo("D") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              if (token.compareTo("D") == 0)
              {
                // use zero for decimal separator
                setDecimalSeparator('0');
              }
              else
              {
                // use period for decimal separator
                setDecimalSeparator('.');
              }
              format += ".";
              s = s.substring(1);
              bAddedDecimal = true;
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("$") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              posPrefix += "$";
              negPrefix += "$";
              bUsesCurrencySymbol = true;
              setCurrencySymbol("$");
              _setISOCurrency(false);
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("0") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              format += token;
              if (!bAddedDecimal)
              {
                bLeadingZero = true;
              }
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("9") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              // A 9 after the decimal point becomes a fixed "0" digit unless FM was already seen.
              // FM only makes trailing fraction digits optional when it comes before them in the
              // mask.
              if (bAddedDecimal && !isLeadingTrailingBlanksUsed())
              {
                format += "0";
              }
              else
              {
                format += "#";
              }
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        // B, EEEE, RN, rn and TM add nothing to the pattern; B and K only set flags. K's position
        // is used below to choose the spaced currency codes.
        if (token.compareTo("B") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              s = s.substring(1);
              bUsesBillions = true;
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("K") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              s = s.substring(1);
              bScalesToThousands = true;
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("L") == 0 || token.compareTo("U") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              format += "\u00A4";
              bUsesCurrencySymbol = true;
              _setISOCurrency(false);
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("C") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              format += "\u00A4";
              bUsesCurrencySymbol = true;
              _setISOCurrency(true);
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("L[") == 0)
        {
          // "L[" needs two characters. processCurrencyToken returns the rest of the mask, and "$"
          // is added to the prefixes only when it reports a currency symbol.
          if (s.length() > 1)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              try
              {
                s = processCurrencyToken(s, iPatternIndex);
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
  
              if (isCurrencySymbolUsed())
              {
                posPrefix += "$";
                negPrefix += "$";
                bUsesCurrencySymbol = true;
                _setISOCurrency(false);
                break;
              }
            }
          }
          continue;
        }
  
        if (token.compareTo("(") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              try
              {
                String sTempPattern = s;
                sTempPattern = processParenToken(sTempPattern, iPatternIndex);
                // The token counts as matched only when the helper consumed something; otherwise
                // the next token is tried.
                if (!sTempPattern.equals(s)) // must have matched:
                {
                  // Parentheses replace the whole negative prefix. The positive blank suffix
                  // stands where negatives have ")".
                  negPrefix = "(";
                  negSuffix = ")";
                  posSuffix = " ";
                  s = sTempPattern;
                  break;
                }
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("EEEE") == 0)
        {
          if (s.length() >= 4)
          {
            if (s.substring(0, 4).compareTo(token) == 0)
            {
              s = s.substring(4);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("FM") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              // FM trims the leading blank that the positive prefix holds in place of a sign.
              posPrefix = posPrefix.trim();
              s = s.substring(2);
              setLeadingTrailingBlanksUsed(true);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("MI") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo("MI") == 0)
            {
              // MI clears both prefixes, so a "$" added earlier is dropped. Positives get a
              // trailing blank where negatives get "-".
              posSuffix = " ";
              negSuffix = "-";
              posPrefix = "";
              negPrefix = "";
              s = s.substring(2);
              setNegativeMinusSpaceUsed(true);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("PR") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              // PR that does not end the mask is consumed without setting brackets. Matching then
              // goes on with the tokens after PR in this pass.
              s = s.substring(2);
              // angle brackets only apply when PR ends the pattern
              if ((s != null) && (s.length() != 0))
              {
                continue;
              }
              negPrefix = "<";
              negSuffix = ">";
              posSuffix = " ";
              setNegativeAngleBracketsUsed(true);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("RN") == 0 || token.compareTo("rn") == 0 || token.compareTo("TM") == 0)
        {
          if (s.length() >= 2)
          {
            if (s.substring(0, 2).compareTo(token) == 0)
            {
              s = s.substring(2);
              break;
            }
          }
          continue;
        }
  
        if (token.compareTo("%") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              try
              {
                String sTempPattern = s;
                sTempPattern = processPercentToken(sTempPattern, iPatternIndex);
                if (!sTempPattern.equals(s)) // must have matched
                {
                  bUsesPercent = true;
                  s = sTempPattern;
                  break;
                }
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
            }
            continue;
          }
          break;
        }
  
        if (token.compareTo("X") == 0 || token.compareTo("VC-") == 0 || token.compareTo("V-") == 0 ||
            token.compareTo("V") == 0)
        {
          // When s is shorter than a multi-character V token, shorter tokens are still tried. A
          // one-character token with nothing left ends the pass.
          int ival = token.length();
          if (s.length() >= ival)
          {
            if (s.substring(0, ival).compareTo(token) == 0)
            {
              try
              {
                String sTempPattern = processScalingToken(s, iPatternIndex);
                if (!sTempPattern.equals(s)) // must have matched
                {
                  s = sTempPattern;
                  break;
                }
              }
              catch (ParseException pe)
              {
                return false;  // bad pattern...
              }
            }
            continue;
          }
          else if (ival > 1)
          {
            continue;  // possibly more chars for V?-
          }
          else
          {
            break;
          }
        }
  
        if (token.compareTo("S") == 0)
        {
          if (s.length() > 0)
          {
            if (s.substring(0, 1).compareTo(token) == 0)
            {
              // S after digits becomes a trailing sign and drops the leading "-" from the negative
              // prefix, keeping any "$". For example, "-$" becomes "$". S before any digit becomes
              // a leading "+".
              if (format.length() > 0)
              {
                posSuffix = "+";
                negSuffix = "-";
                posPrefix = posPrefix.trim();
                if (negPrefix.length() > 1)
                {
                  negPrefix = negPrefix.substring(1);
                }
                else
                {
                  negPrefix = "";
                }
              }
              else
              {
                posPrefix = posPrefix.trim();
                posPrefix += "+";
              }
              // get rid of token from String
              s = s.substring(1);
              break;
            }
            return false;
          }
          break;
        }
  
        return false;
      }
    }
  
    // Builds a "positive;negative" DecimalFormat pattern. For example, "999.99" gives format
    // "###.00" and the pattern " ###.00;-###.00".
    StringBuffer sbFormat = new StringBuffer(posPrefix);
    sbFormat.append(format);
    sbFormat.append(posSuffix);
    sbFormat.append(";");
    sbFormat.append(negPrefix);
    sbFormat.append(format);
    sbFormat.append(negSuffix);
      
    DecimalFormat decFormat = new DecimalFormat();
    
    DecimalFormatSymbols decFmtSym;
    try
    {
      // The default locale is used when none is set. Any exception from the symbols or
      // applyPattern fails the whole mask.
      decFmtSym = new DecimalFormatSymbols(getLocale()!=null?getLocale():Locale.getDefault());
      decFormat.setDecimalFormatSymbols(decFmtSym);
      decFormat.applyPattern(sbFormat.toString());
    }
    catch (Exception e)
    {
      return false;
    }
      
    // A pattern with no "," has no grouping, so the thousand separator is cleared.
    if (!decFormat.isGroupingUsed())
    {
      setThousandSeparator('\0');
    }
    // Decimal digits come from the built pattern. For example, "###.00" gives 2.
    setDecimalDigit(decFormat.getMaximumFractionDigits());
    setLeadingZero(bLeadingZero);
  
    if (bUsesCurrencySymbol)
    {
      // The DecimalFormat is kept in exactly one of the two instance fields, depending on whether
      // a currency token was seen.
      m_oCurrencyInstance = decFormat;
      setNumberType(1);
  
      // Removes the bracketed text of "L[...]" but keeps the "L", so the position search below
      // sees one character. For example, "L[xy]999" becomes "L999".
      String tmpStr = new String(strPattern);
      int posL = tmpStr.indexOf("L[");
      if( posL > -1 )
      {
        int pos = tmpStr.indexOf("]",posL);
        if( pos > -1)
        {
          tmpStr = tmpStr.substring(0,posL+1) + tmpStr.substring(pos+1);
        }
      }
  
      // find L
      posL = tmpStr.indexOf( 'L' );
      // find C
      if( posL < 0 )
      { 
        int posC ;
        posC = tmpStr.indexOf("VC-");
        posL =  tmpStr.indexOf('C');
        // When the first C found belongs to "VC-", the search moves on to the next C after that
        // token.
        if ( posC > -1 )
        {
          // If this is the case then the C after The 'VC' will be the posL
          if ( posL == posC + 1 )
          {
            if ( tmpStr.length() - 1 > posC + 1 )
              posL = tmpStr.indexOf('C', posC + 2 );
          }
        }
      }
      // find K
      int posK = -1;
      if (bScalesToThousands)
      {
        posK = tmpStr.indexOf('K');
      }
      // find S
      int posS = tmpStr.indexOf('S');
      // find first 0 or 9 digit
      int pos0 = tmpStr.indexOf('0');
      int pos9 = tmpStr.indexOf('9');
      // Math.min gives -1 when only one kind of digit occurs, so the fallbacks take the other
      // index. posDigit is -1 only when the mask has neither 0 nor 9.
      int posDigit = Math.min(pos0, pos9);
      if (pos0 < 0)
      {
        posDigit = pos9;
      }
      else if (pos9 < 0)
      {
        posDigit = pos0;
      }
  
      // The codes follow the lists in initPositiveFormat and initNegativeFormat. Symbol first
      // gives "$1"; with S after the digits it gives "$1+"; with K right after the symbol it gives
      // "$ 1". A mask using only "$" (no L or C) leaves posL at -1 and reaches the final else.
      if (posL == 0)
      {
        if ((posS > posDigit) && (posK < 0))
        {
          setPosCurFmt(5);
        }
        else if (posK == 1)
        {
          setPosCurFmt(2);
        }
        else
        {
          setPosCurFmt(0);
        }
  
        if (posS > posL)
        {
          if (posS < posDigit)
          {
            // L, K, S, then digits gives "$ -1". L, S, digits gives "$-1".
            if ((posK > posL) && (posK < posS))
            {
              setNegCurFmt(13);
            }
            else
            {
              setNegCurFmt(2);
            }
          }
          else
          {
            // Sign after the digits: K between symbol and digits gives "$ 1-", otherwise "$1-".
            if ((posK > posL) && (posK < posDigit))
            {
              setNegCurFmt(12);
            }
            else
            {
              setNegCurFmt(3);
            }
          }
        }
        else
        {
          if ((posK > posL) && (posK < posDigit))
          {
            setNegCurFmt(9);
          }
          else
          {
            setNegCurFmt(1);
          }
        }
      }
      else if ((posL == 1) && (posS == 0))
      {
        if ((posK > posL) && (posK < posDigit))
        {
          setPosCurFmt(10);
          setNegCurFmt(9);
        }
        else
        {
          setPosCurFmt(4);
          setNegCurFmt(1);
        }
      }
      else if ((posS > posL) && (posL != -1))
      {
        if ((posK != -1) && (posK > posDigit) && (posK < posL))
        {
          setPosCurFmt(11);
          setNegCurFmt(10);
        }
        else
        {
          setPosCurFmt(8);
          setNegCurFmt(7);
        }
      }
      else if (posL > posDigit)   // $ appears after digits
      {
        if ((posK != -1) && (posK > posDigit) && (posK < posL))
        {
          if ((posS > -1) && (posS < posDigit))
          {
            setPosCurFmt(9);
          }
          else
          {
            setPosCurFmt(3);
          }
        }
        else if ((posS > -1) && (posS < posDigit))
        {
          setPosCurFmt(6);
        }
        else if ((posS > -1) && (posS > posDigit) && (posS < posL))
        {
          setPosCurFmt(7);
        }
        else
        {
          setPosCurFmt(1);
        }
  
        // A trailing sign wins over parentheses; parentheses win over a K gap.
        if (posS > posDigit)
        {
          setNegCurFmt(6);
        }
        else if (negPrefix.startsWith("(") && negSuffix.endsWith(")"))
        {
          setNegCurFmt(4);
        }
        else
        {
          if ((posK > posDigit) && (posK < posL))
          {
            setNegCurFmt(8);
          }
          else
          {
            setNegCurFmt(5);
          }
        }
      }
      else
      {
        setPosCurFmt(0);
  
        if (negPrefix.startsWith("(") && negSuffix.endsWith(")"))
        {
          if (posDigit < posL)
          {
            setNegCurFmt(4);
          }
          else
          {
            setNegCurFmt(0);
          }
        }
        else
        {
          setNegCurFmt(1);
        }
      }
    }
    else
    {
      m_oNumberInstance = decFormat;
  
      // Number codes are changed only for these exact sign shapes; otherwise the defaults set at
      // the start stay.
      if (posPrefix.equals("+"))
      {
        setPosNumFmt(1);
      }
      else if (posSuffix.equals("+"))
      {
        setPosNumFmt(2);
      }
  
      if (negSuffix.equals("-"))
      {
        setNegNumFmt(2);
      }
      else if (negPrefix.equals("(") && negSuffix.equals(")"))
      {
        setNegNumFmt(0);
      }
      else if (negPrefix.equals("-"))
      {
        setNegNumFmt(1);
      }
    }
  
    if (bUsesPercent)
    {
      // The negative percent code depends only on whether parentheses surround negatives.
      if ((negPrefix.indexOf("(") > -1) && (negSuffix.indexOf(")") > -1))
      {
        setNegPctFmt(1);
      }
      else
      {
        setNegPctFmt(0);
      }
    }
  
    // enable the callback that updates the pattern (circular reference)
    m_bUseCallback = true;
  
    m_initOracle = false;
    
    return true;
  }

  /**
   * Derives the currency codes from the positions of L, S and the first digit only. A null or
   * empty mask changes nothing, and so does a mask with neither L nor S.
   */
  private void setCurrencyNumberFormat(String strFormat)
  {
    if ((strFormat == null) || strFormat.length() == 0)
      return;
  
    // find L
    int posL = strFormat.indexOf('L');
    // find S
    int posS = strFormat.indexOf('S');
    // find first 0 or 9 digit
    int pos0 = strFormat.indexOf('0');
    int pos9 = strFormat.indexOf('9');
    int posDigit = Math.min(pos0, pos9);
    if (pos0 < 0)
    {
      posDigit = pos9;
    }
    else if (pos9 < 0)
    {
      posDigit = pos0;
    }
  
    boolean bCur = (posL != -1) ? true : false;
    boolean bSign = (posS != -1) ? true : false;
    boolean bDigit = (posDigit != -1) ? true : false;
  
    if (posL == 0)
    {
      if ((posDigit > posS) && (bSign == true))
      {
        setNegCurFmt(2);
      }
      setPosCurFmt(0);
      setPosCurFmt(4);
      if (posS > posL)
      {
        if (posS < posDigit)
        {
          setNegCurFmt(2);
        }
        else
        {
          setNegCurFmt(3);
        }
      }
      else
      {
        setNegCurFmt(1);
      }
    }
    else if ((posL == 1) && (posS == 0))
    {
      setPosCurFmt(4);
      setNegCurFmt(1);
    }
    else if (posS > posL)
    {
      setPosCurFmt(8);
      setNegCurFmt(7);
    }
    else if (posL > posS)
    {
      setPosCurFmt(1);
      if (posS > posDigit)
      {
        setNegCurFmt(6);
      }
      else
      {
        setNegCurFmt(5);
      }
    }
  }

  /**
   * Only the listed exact patterns change the flags; any other string leaves them as they were.
   * The argument must not be null.
   */
  private void initNumberFormat(String strDecimalFormat)
  {
    // Sets the leading zero flag and the number of decimal digits
    // for the supported patterns "#", "0", "#.0" ... "0.000000"
  
    if (strDecimalFormat.equals("#"))
    {
      setLeadingZero(false);
      setDecimalDigit(0);
    }
    else if (strDecimalFormat.equals("0"))
    {
      setLeadingZero(true);
      setDecimalDigit(0);
    }
    else if (strDecimalFormat.equals("#.0"))
    {
      setLeadingZero(false);
      setDecimalDigit(1);
    }
    else if (strDecimalFormat.equals("0.0"))
    {
      setLeadingZero(true);
      setDecimalDigit(1);
    }
    else if (strDecimalFormat.equals("#.00"))
    {
      setLeadingZero(false);
      setDecimalDigit(2);
    }
    else if (strDecimalFormat.equals("0.00"))
    {
      setLeadingZero(true);
      setDecimalDigit(2);
    }
    else if (strDecimalFormat.equals("#.000"))
    {
      setLeadingZero(false);
      setDecimalDigit(3);
    }
    else if (strDecimalFormat.equals("0.000"))
    {
      setLeadingZero(true);
      setDecimalDigit(3);
    }
    else if (strDecimalFormat.equals("#.0000"))
    {
      setLeadingZero(false);
      setDecimalDigit(4);
    }
    else if (strDecimalFormat.equals("0.0000"))
    {
      setLeadingZero(true);
      setDecimalDigit(4);
    }
    else if (strDecimalFormat.equals("#.00000"))
    {
      setLeadingZero(false);
      setDecimalDigit(5);
    }
    else if (strDecimalFormat.equals("0.00000"))
    {
      setLeadingZero(true);
      setDecimalDigit(5);
    }
    else if (strDecimalFormat.equals("#.000000"))
    {
      setLeadingZero(false);
      setDecimalDigit(6);
    }
    else if (strDecimalFormat.equals("0.000000"))
    {
      setLeadingZero(true);
      setDecimalDigit(6);
    }
  }

  /**
   * The position of a string in the list below equals the code it sets. An unlisted string changes
   * nothing, and the argument must not be null.
   */
  private void initPositiveFormat(String strFormat)
  {
    // Possible Formats:
    //
    // 1
    // +1
    // 1+
    // $1
    // 1$
    // $ 1
    // 1 $
    // +$1
    // $1+
    // +1$
    // 1+$
    // 1$+
    // +1 $
    // +$ 1
    // 1 $+
  
    if (strFormat.equals("1"))
    {
      setNumberType(0);
      setPosNumFmt(0);
    }
    else if (strFormat.equals("+1"))
    {
      setNumberType(0);
      setPosNumFmt(1);
    }
    else if (strFormat.equals("1+"))
    {
      setNumberType(0);
      setPosNumFmt(2);
    }
    else if (strFormat.equals("$1"))
    {
      setNumberType(1);
      setPosCurFmt(0);
    }
    else if (strFormat.equals("1$"))
    {
      setNumberType(1);
      setPosCurFmt(1);
    }
    else if (strFormat.equals("$ 1"))
    {
      setNumberType(1);
      setPosCurFmt(2);
    }
    else if (strFormat.equals("1 $"))
    {
      setNumberType(1);
      setPosCurFmt(3);
    }
    else if (strFormat.equals("+$1"))
    {
      setNumberType(1);
      setPosCurFmt(4);
    }
    else if (strFormat.equals("$1+"))
    {
      setNumberType(1);
      setPosCurFmt(5);
    }
    else if (strFormat.equals("+1$"))
    {
      setNumberType(1);
      setPosCurFmt(6);
    }
    else if (strFormat.equals("1+$"))
    {
      setNumberType(1);
      setPosCurFmt(7);
    }
    else if (strFormat.equals("1$+"))
    {
      setNumberType(1);
      setPosCurFmt(8);
    }
    else if (strFormat.equals("+1 $"))
    {
      setNumberType(1);
      setPosCurFmt(9);
    }
    else if (strFormat.equals("+$ 1"))
    {
      setNumberType(1);
      setPosCurFmt(10);
    }
    else if (strFormat.equals("1 $+"))
    {
      setNumberType(1);
      setPosCurFmt(11);
    }
  }

  /**
   * A string with "$" is ignored unless the number type is already currency, so initPositiveFormat
   * must run first. A string with neither "$" nor "%" is ignored unless the type is plain number.
   */
  private void initNegativeFormat(String strFormat)
  {
    boolean isPercentType = false;
  
    // check for currency type
    if (strFormat.indexOf('$') != -1)
    {
      if (getNumberType() != 1)
      {
        // currency specified but the number type is not currency
        return;
      }
    }
    else if (strFormat.indexOf('%') != -1)
    {
      // percentage type
      isPercentType = true;
    }
    else if (getNumberType() != 0)
    {
      // number specified but the number type is not a plain number
      return;
    }
  
    // Possible Formats:
  
    // Non-currency formats
  
    // (1)
    // -1
    // 1-
    // 1
  
    // Currency formats
  
    // ($1)
    // -$1
    // $-1
    // $1-
    // (1$)
    // -1$
    // 1-$
    // 1$-
    // -1 $
    // -$ 1
    // 1 $-
    // $ 1-
    // $ -1
  
    if (strFormat.equals("(1)"))
    {
      if (!isPercentType)
      {
        // (1)
        setNegNumFmt(0);
      }
      else
      {
        setNegPctFmt(1);
      }
    }
    else if (strFormat.equals("-1"))
    {
      if (!isPercentType)
      {
        // -1
        setNegNumFmt(1);
      }
      else
      {
        setNegPctFmt(0);
      }
    }
    else if (strFormat.equals("1-"))
    {
      // 1-
      setNegNumFmt(2);
    }
    else if (strFormat.equals("1"))
    {
      // 1
      setNegNumFmt(3);
    }
    else if (strFormat.equals("($1)"))
    {
      // ($1)
      setNegCurFmt(0);
    }
    else if (strFormat.equals("-$1"))
    {
      // -$1
      setNegCurFmt(1);
    }
    else if (strFormat.equals("$-1"))
    {
      // $-1
      setNegCurFmt(2);
    }
    else if (strFormat.equals("$1-"))
    {
      // $1-
      setNegCurFmt(3);
    }
    else if (strFormat.equals("(1$)"))
    {
      // (1$)
      setNegCurFmt(4);
    }
    else if (strFormat.equals("-1$"))
    {
      // -1$
      setNegCurFmt(5);
    }
    else if (strFormat.equals("1-$"))
    {
      // 1-$
      setNegCurFmt(6);
    }
    else if (strFormat.equals("1$-"))
    {
      // 1$-
      setNegCurFmt(7);
    }
    else if (strFormat.equals("-1 $"))
    {
      // -1 $
      setNegCurFmt(8);
    }
    else if (strFormat.equals("-$ 1"))
    {
      // -$ 1
      setNegCurFmt(9);
    }
    else if (strFormat.equals("1 $-"))
    {
      // 1 $-
      setNegCurFmt(10);
    }
    else if (strFormat.equals("$ 1-"))
    {
      // $ 1-
      setNegCurFmt(12);
    }
    else if (strFormat.equals("$ -1"))
    {
      // $ -1
      setNegCurFmt(13);
    }
  }

} // end class BaseViewFormat
