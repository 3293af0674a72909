package oracle.dss.util.format;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.BitSet;
import oracle.dss.rules.MergeableXML;

/**
 * Each of the four affix codes has one value that keeps the locale's own affixes: 4 for positive
 * numbers, 5 for negative numbers, 13 for positive currency and 14 for negative currency.
 */
public class BaseViewFormat implements MergeableXML{
    private int m_iNumberType = 0;
    
    private int m_iPosNumFmt = 4;
    
    private int m_iNegNumFmt = 5;
    
    private int m_iPosCurFmt = 13;
    
    private int m_iNegCurFmt = 14;

    protected BitSet m_formatUsedFlags;

    private String m_oCurrencySymbol = null;
    /**
     * The symbol is computed once and cached in m_oCurrencySymbol, so later locale or ISO changes
     * are not seen. The order of choice is the ISO code, then the trimmed positive prefix, then
     * the trimmed suffix, then getCurrencySymbol(). Trimming turns a prefix of "$ " into "$".
     */
    private String getLocaleCurrencySymbol( )
    {
        if(m_oCurrencySymbol == null)
        {        
            NumberFormat l_oNumberFormat = getDefCurrencyInstance();
            String l_oPosPrefix = ((DecimalFormat)l_oNumberFormat).getPositivePrefix().trim();
            String l_oPosSuffix = ((DecimalFormat)l_oNumberFormat).getPositiveSuffix().trim();
            if(_isISOCurrency())
            {
                m_oCurrencySymbol = ((DecimalFormat)l_oNumberFormat).
                    getDecimalFormatSymbols().
                    getInternationalCurrencySymbol();
            }
            else if(l_oPosPrefix != null && l_oPosPrefix.length() > 0) 
            {
                m_oCurrencySymbol = l_oPosPrefix;
            }
            else if(l_oPosSuffix != null && l_oPosSuffix.length() > 0) 
            {
                m_oCurrencySymbol = l_oPosSuffix;
            }
            else {
                m_oCurrencySymbol = getCurrencySymbol();
            }
        }
        return m_oCurrencySymbol; 
    }

    /**
     * An explicitly set symbol wins over the cached locale symbol.
     */
    private String getCurrentCurrencySymbol( )
    {
        if(isCurrencySymbolUsed())
            return getCurrencySymbol();
        else
            return getLocaleCurrencySymbol();
    }

    /**
     * Only the first occurrence is replaced. Example: ("a$b", "$", "EUR") gives "aEURb". An empty
     * oldString matches at 0, so newsubstring is put in front of newString.
     */
    private String replaceSubString( String newString,
                                     String oldString,
                                     String newsubstring )
    {
        String l_oTemp;
        int l_iLoc;

        l_iLoc = newString.indexOf(oldString); 
        if (l_iLoc >= 0 )
        {
            l_oTemp = new String ( );
            if (l_iLoc == 0)
                l_oTemp = newsubstring;
            else
            {
                l_oTemp = newString.substring( 0, l_iLoc )  ;
                l_oTemp += newsubstring;
            }    

            if ((oldString.length() + l_iLoc) >= newString.length())
                return l_oTemp;
            else
            {
                l_oTemp += newString.substring(oldString.length() + l_iLoc );
                return l_oTemp;
            }
        }
        return newString;    
    }

    /**
     * Code 14 keeps the locale's negative affixes. Code 11 also changes nothing. Code 1 and any
     * unknown code fall to default and give -$n. Every other case sets both prefix and suffix, so
     * nothing from the locale pattern remains.
     */
    private void setNegCurPrefSuff( NumberFormat p_oNumberFormat )
    {
        if( m_iNegCurFmt == 14)
            return;

        switch( m_iNegCurFmt )
        {
            case 0: // ($n)
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(" +  getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( ")");
                break;

            case 2: // $-n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol() +  "-");
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            case 3: // $n-
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol() );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" );
                break;

            case 4: // (n$)
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(");
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( getCurrentCurrencySymbol() + ")" );
                break;

            case 5: // -n$
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-");
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( getCurrentCurrencySymbol( )   );
                break;

            case 6: // n-$
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 7: // n$-
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( getCurrentCurrencySymbol( ) + "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 8: // -n $
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( " " + getCurrentCurrencySymbol( ) );
                break;

            case 9: // -$ n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" + getCurrentCurrencySymbol( ) + " " );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            case 10: // n $-
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( " " + getCurrentCurrencySymbol( ) + "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 11:
                break;

            case 12: // $ n-
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol( ) + " " );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" );
                break;

            case 13: // $ -n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( getCurrentCurrencySymbol( ) + " " + "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            default: // -$n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

        } 
    }

    /**
     * Codes 5 and 4 keep the locale's affixes. Code 3 and any unknown code clear both, so
     * negatives show no sign at all.
     */
    private void setNegNumPrefSuff( NumberFormat p_oNumberFormat )
    {
        if(m_iNegNumFmt == 5)
            return;

        switch( m_iNegNumFmt )
        {
            case 0 :
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( ")" );
                break;

            case 1:
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;

            case 2:
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "-" );
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                break;

            case 4:
                break;

            default:
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "" );
                ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "" );
                break;
        } 
    }

  
    /**
     * Only type 2 adds "%" to the suffix. For type 3, case 0 keeps whatever suffix the format
     * already had.
     */
    private void _setNegPctPrefSuff( NumberFormat p_oNumberFormat )
    { 
        if(!isNegPctFmtUsed())
            return;
        switch( getNegPctFmt() )
        {
            case 0 :  //-n
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "-" );
                if( getNumberType() == 2)
                    ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "%" );
                break;

            case 1 :  //(n)
                ((DecimalFormat)p_oNumberFormat).setNegativePrefix( "(" );
                if( getNumberType() == 2)
                    ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( "%)" );
                else
                    ((DecimalFormat)p_oNumberFormat).setNegativeSuffix( ")" );
                break;
        }
    }

    /**
     * Codes 13 and 12 keep the locale's positive affixes. Code 0 and any unknown code give $n.
     */
    private void setPosCurPrefSuff( NumberFormat p_oNumberFormat )
    {
        if(m_iPosCurFmt == 13)
            return;
        switch( m_iPosCurFmt )
        {
            case 1: // n$
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( getCurrentCurrencySymbol( )  );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;

            case 2: // $ n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( getCurrentCurrencySymbol( ) + " ");
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;
           
            case 3: // n $
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( " " +getCurrentCurrencySymbol( ));
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
           
            case 4: // +$n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;

            case 5: // $n+
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "+" );
                break;

            case 6: // +n$
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( getCurrentCurrencySymbol( ) );
                break;
           
            case 7: // n+$
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "+" + getCurrentCurrencySymbol( ) );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
           
            case 8: // n$+
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( getCurrentCurrencySymbol( )  + "+" );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
           
            case 9: // +n $
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( " " + getCurrentCurrencySymbol( ) );
                break;
        
            case 10: // +$ n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" + getCurrentCurrencySymbol( ) + " ");
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;
       
            case 11: // n $+
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( " " +  getCurrentCurrencySymbol( )  + "+" );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;
       
            case 12:
                break;
       
            default: // $n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( getCurrentCurrencySymbol( )  );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;

        }//end of switch
    }

    /**
     * Codes 4 and 3 keep the locale's affixes. Code 0 and any unknown code strip both, giving a
     * bare n.
     */
    private void setPosNumPrefSuff( NumberFormat p_oNumberFormat )
    {
        if(m_iPosNumFmt == 4)
            return;
        switch( m_iPosNumFmt )
        {
            case 1:  // +n, positive number prefix
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;

            case 2:  // n+, positive number suffix
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "+" );
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                break;

            case 3:
                break;

            default:  // n
                ((DecimalFormat)p_oNumberFormat).setPositivePrefix( "" );
                ((DecimalFormat)p_oNumberFormat).setPositiveSuffix( "" );
                break;
        } 
    }

    /**
     * Number type 1 gets currency affixes, 0 gets plain-number affixes, and 2 or 3 get only the
     * negative-percent affixes. Any other type leaves the format as the locale built it.
     */
    private void setPrefSuff( NumberFormat p_oLocalizedFormat )
    {
        if(m_iNumberType == 1)
        {
            DecimalFormatSymbols l_oDecimalFormatSymbols =
                ((DecimalFormat)p_oLocalizedFormat).getDecimalFormatSymbols( );
            // getDecimalFormatSymbols() hands back a copy, so the changed symbols only take effect
            // once they are set back on the format.
            l_oDecimalFormatSymbols.setCurrencySymbol( getCurrentCurrencySymbol( ) );
            ((DecimalFormat)p_oLocalizedFormat).
                setDecimalFormatSymbols( l_oDecimalFormatSymbols );
            setPosCurPrefSuff(p_oLocalizedFormat);
            setNegCurPrefSuff(p_oLocalizedFormat);
        }
        else if(m_iNumberType == 0)
        {
            setPosNumPrefSuff(p_oLocalizedFormat);
            setNegNumPrefSuff(p_oLocalizedFormat);
        } 
        else if(m_iNumberType == 2 || m_iNumberType == 3)
        {
            _setNegPctPrefSuff(p_oLocalizedFormat);
        }
    } 
 
    /**
     * '0' marks the property as unset and leaves the format untouched. '\0' turns grouping off,
     * but the separator is still stored as '\0'.
     */
    private void setTSeparator( NumberFormat p_oLocalizedFormat)
    {
        //only set if the property UseThousandsSeparator has been set
        if( getThousandSeparator() == '0' ) //property not defined
            return;

        if( getThousandSeparator() == '\0' ) {//don't use delimiter
            p_oLocalizedFormat.setGroupingUsed( false );
        }
        else {                             //use delimiter
            p_oLocalizedFormat.setGroupingUsed( true );
        }

        DecimalFormatSymbols l_oDecimalFormatSymbols =
            ((DecimalFormat)p_oLocalizedFormat).getDecimalFormatSymbols( );   
        l_oDecimalFormatSymbols.setGroupingSeparator( getThousandSeparator() ) ;   
        ( (DecimalFormat)p_oLocalizedFormat ).
            setDecimalFormatSymbols( l_oDecimalFormatSymbols );
    }

    /**
     * A leading zero gives "0", otherwise "#". The digit count adds "." plus that many zeros, e.g.
     * 2 gives "0.00". A count of 0 or less adds no point.
     */
    private StringBuffer appendNumberFormatOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
        
        if(isLeadingZero())
	    buffer.append("0");
        else
            buffer.append("#");
	int decimalDigit = getDecimalDigit();
	if(decimalDigit > 0)
	    buffer.append(".");
        for( int i=0;  i < decimalDigit; i++) {	
	        buffer.append("0");  
        } 	  
	return buffer;
    }

    /**
     * Currency code 13 means no currency layout, so the plain-number code decides. Number code 4
     * appends nothing, and unknown values append nothing.
     */
    private StringBuffer appendPositiveFormatOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
        
        if(getPosCurFmt() == 13)
        {
	    if(getPosNumFmt() == 4)
		return buffer;
	    
	    switch(getPosNumFmtValue())
	    {
		case 0:
		    buffer.append("1");
		    break;
		case 1:
		    buffer.append("+1");
		    break;
		case 2:
		    buffer.append("1+");
		    break;
	    }
	    return buffer;
	}
        
	switch(getPosCurFmtValue())
	{
	    case 0:
		buffer.append("$1");
		break;
	    case 1:
		buffer.append("1$");
		break;
	    case 2:
		buffer.append("$ 1");
		break;
	    case 3:
		buffer.append("1 $");
		break;
	    case 4:
		buffer.append("+$1");
		break;
	    case 5:
		buffer.append("$1+");
		break;
	    case 6:
		buffer.append("+1$");
		break;
	    case 7:
		buffer.append("1+$");
		break;
	    case 8:
		buffer.append("1$+");
		break;
	    case 9:
		buffer.append("+1 $");
		break;
	    case 10:
		buffer.append("+$ 1");
		break;
	    case 11:
		buffer.append("1 $+");
		break;
	}
	return buffer;
    }

    /**
     * Currency code 14 means no currency layout. Types 2 and 3 then use the percent code, and
     * number code 5 appends nothing. Currency code 11 has no case and appends nothing.
     */
    private StringBuffer appendNegativeFormatOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
            
	if(getNegCurFmt() == 14)
        {
	    if(getNumberType() == 2 || getNumberType() == 3)
	    {
		switch(getNegPctFmt())
		{
		    case 0:
			buffer.append("-1");
			break;
		    case 1:
			buffer.append("(1)");
			break;
		}
		return buffer;
	    }
	    
	    if(getNegNumFmt() != 5)
	    {
		switch(getNegNumFmtValue())
		{
		    case 0:
			buffer.append("(1)");
			break;
		    case 1:
			buffer.append("-1");
			break;
		    case 2:
			buffer.append("1-");
			break;
		}
	    }
	    return buffer;
	}
	
	switch(getNegCurFmtValue())
	{
	    case 0:
		buffer.append("($1)");
		break;
	    case 1:
		buffer.append("-$1");
		break;
	    case 2:
		buffer.append("$-1");
		break;
	    case 3:
		buffer.append("$1-");
		break;
	    case 4:
		buffer.append("(1$)");
		break;
	    case 5:
		buffer.append("-1$");
		break;
	    case 6:
		buffer.append("1-$");
		break;
	    case 7:
		buffer.append("1$-");
		break;
	    case 8:
		buffer.append("-1 $");
		break;
	    case 9:
		buffer.append("-$ 1");
		break;
	    case 10:
		buffer.append("1 $-");
		break;
	    case 12:
		buffer.append("$ 1-");
		break;
	    case 13:
		buffer.append("$ -1");
		break;
	}
	return buffer;
    }

    /**
     * Scale index k is written as "/" followed by 3k digits, e.g. 0 gives "/0" and 5 gives "/15".
     * Other indexes append nothing.
     */
    private StringBuffer appendScaleOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;

	if(isScaleFactorUsed())
	{
	    switch(getScaleFactor())
	    {
		case 0:
		    buffer.append("/0");
		    break;
		case 1:
		    buffer.append("/3");
		    break;
		case 2:
		    buffer.append("/6");
		    break;
		case 3:
		    buffer.append("/9");
		    break;
		case 4:
		    buffer.append("/12");
		    break;
		case 5:
		    buffer.append("/15");
		    break;
	    }
	}
	return buffer;
    }

    /**
     * Entries are written in the order ',', '.', '$', '%' and 'S', with ";" only between them.
     * "S=N" is written when the scale factor character is not used.
     */
    private StringBuffer appendCharsToUseOEO( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
            
	boolean bFirstElement = true;
	if(getThousandSeparator() != '0')
	{
	    buffer.append(",=");
	    buffer.append(getThousandSeparator());
	    bFirstElement = false;
	}
	
	if(getDecimalSeparator() != '0')
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append(".=");
	    buffer.append(getDecimalSeparator());
	    bFirstElement = false;
	}
	
	if(isCurrencySymbolUsed())
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append("$=");
	    buffer.append(getCurrencySymbol());
	    bFirstElement = false;
	}

	if(getNumberType() == 2)
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append("%=%");
	    bFirstElement = false;
	    
	}
	
	if(!isScaleFactorCharacterUsed())
	{
	    if( bFirstElement == false )
		buffer.append(";");
	    buffer.append("S=N");
	}
	
	return buffer;
    }
    
    private static BitSet NoBitsSet;

	// bit set with none of the format flags set
	 static	{
        // All 20 flag bits are clear.
        NoBitsSet = new BitSet( 20 );
		for (int ubit = 0; ubit < 20; ubit++) {
		    NoBitsSet.clear(ubit);
		}
	}

    
    
    /**
     * Bit 18 of m_formatUsedFlags records the scale factor exponent.
     */
    private void setScaleFactorExponentUsed( boolean inputValue )
    {
        if( inputValue )
            m_formatUsedFlags.set( 18 );
        else
            m_formatUsedFlags.clear( 18 );
    }

    private boolean isScaleFactorExponentUsed( )
    {
        return m_formatUsedFlags.get( 18 );
    }

    /**
     * Exponentiation by squaring. A negative exponent returns 0, and b == 0 returns 1. Overflow
     * wraps silently in long. Example: pow(10, 3) gives y=10, then x=100, then y=1000.
     */
    private static long pow(int a, int b) {
        if (b<0)
            return 0;

        long x=a, y=1;
        while(b>0) {
            while((b&1)==0) {
                b>>>=1;
                x*=x;
            }
            y*=x;
            b--;
        }
        return y;
    }

    /**
     * Each section is followed by ";" only if it appended something, so empty sections leave no
     * doubled separators. If the last section before the characters section wrote text and the
     * characters section writes nothing, the result ends in ";". Example: leading zero, 2 decimals
     * and positive currency code 0 give "0.00;$1;...".
     */
    private String getNumberFormatStringOEO( )
    {
	StringBuffer buffer 		= new StringBuffer();
        int counter = 1;
	int length 			= buffer.length();
	
	appendNumberFormatOEO(buffer);
	
	// append ; only if there is something appended before
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendPositiveFormatOEO(buffer);
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendNegativeFormatOEO(buffer);
	
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendScaleOEO(buffer);
	// append ; only if there is something appended before
	if( buffer.length() != length ) {
	    buffer.append(";");
	    length = buffer.length();
	}
	
	appendCharsToUseOEO(buffer);
	return buffer.toString();
    }
    
    /**
     * Unlike the OEO string, sections are run together without separators. The positive step may
     * insert at index 0, so it must run after the number and scale parts it wraps.
     */
    private String getNumberFormatStringOracle(int p_oLocaleNumber)
    {
	StringBuffer buffer = new StringBuffer();
	
	appendNumberFormatOracle(buffer);
	
	appendScaleOracle(buffer);
	
	appendPositiveFormatOracle(buffer);
	
	appendNegativeFormatOracle(buffer);
	
	appendCharsToUseOracle(buffer);
	
	return buffer.toString();
    }
    
    /**
     * "FM" comes first when leading/trailing blanks are used. Grouping is written as "9,99" only
     * when the separators are ',' and '.'; otherwise it is "9G99". An unset separator ('0') still
     * groups with G, while '\0' adds no group. Example: ',' and '.', leading zero and 2 decimals
     * give "9,990.00".
     */
    private StringBuffer appendNumberFormatOracle( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
            
	if(isLeadingTrailingBlanksUsed())
	    buffer.append("FM");
	
	boolean bUseGroup = false;
	char cSeperator = 0;
	if(getThousandSeparator() != '0')
	{
	    if(getThousandSeparator() == ',')
	    {
		bUseGroup = true;
		if(getDecimalSeparator() == '.')
		    cSeperator = getThousandSeparator();
		else
		    cSeperator = 'G'; //oracle notation of grouping seperator
	    }
	    else if(getThousandSeparator() != 0)
	    {
		bUseGroup = true;
		cSeperator = 'G';
	    }
	}
	else // Property is not set then by default Oracle uses grouping character "G"
	{
	    bUseGroup = true;
	    cSeperator ='G';
	}

	if(bUseGroup)
	{
	    buffer.append("9");
	    buffer.append(cSeperator);
    	    buffer.append("99");
    	}
			
	if(isLeadingZero())
	    buffer.append("0");
	else
            buffer.append("9");
	
	int decimalDigit = getDecimalDigit();
	if(decimalDigit > 0)
	{
	    if(getDecimalSeparator() == '0')
		buffer.append('D');
	    else if(getDecimalSeparator() == '.')
	    {
		// A literal '.' is kept only alongside ',' or no grouping, so that mixed literal and
		// locale-based (G/D) separators are not written together.
		if(getThousandSeparator() == ',' || getThousandSeparator() == 0)
		    buffer.append(getDecimalSeparator());
		else 
		    buffer.append('D');
	    }
	    else 
		buffer.append('D');
	}
	
        for( int i=0;  i < decimalDigit; i++) {	
	    buffer.append("0");  
        } 	  
	return buffer;
	
    }
    
    /**
     * The currency token is "L", or "C" for ISO. It becomes "L[sym]" when an explicit symbol is
     * set, and that wins over ISO. In the matching OEO layouts, "K" takes the place of the space
     * and "S" the place of the sign. insert(0, ...) puts the token ahead of everything already
     * built, including any "FM".
     */
    private StringBuffer appendPositiveFormatOracle( StringBuffer buffer )
    {
	if (buffer == null)
            return null;
        
	//for ISO currency, the currency symbol is "C"
	String l_oInternalSymble ="L";
	if(_isISOCurrency())
	    l_oInternalSymble = "C";
	
	if(isCurrencySymbolUsed())
	    l_oInternalSymble = "L" +"[" + getCurrencySymbol() + "]";
	
	// With type 1 and positive currency code 13, control falls through to the plain-number
	// handling below.
	if(getNumberType() == 1 && getPosCurFmt() != 13)
	{
	    switch(getPosCurFmtValue())
	    {
		case 0:
		    buffer.insert(0,l_oInternalSymble);
		    break;
		case 1:
		    buffer.append(l_oInternalSymble);
		    break;
		case 2:
		    buffer.insert(0, l_oInternalSymble + "K");
		    break;
		case 3:
		    buffer.append("K");
		    buffer.append(l_oInternalSymble);
		    break;
		case 4:
		    buffer.insert(0, "S" + l_oInternalSymble);
		    break;
		case 5:
		    buffer.insert(0, l_oInternalSymble);
		    buffer.append("S");
		    break;
		case 6:
		    buffer.insert(0, "S");
		    buffer.append(l_oInternalSymble);
		    break;
		case 7:
		    buffer.append("S");
		    buffer.append(l_oInternalSymble);
		    break;
		case 8:
		    buffer.append(l_oInternalSymble);
		    buffer.append("S");
		    break;
		case 9:
		    buffer.insert(0, "S");
		    buffer.append("K");
		    buffer.append(l_oInternalSymble);
		    break;
		case 10:
		    buffer.insert(0, "S" + l_oInternalSymble+"K");
		    break;
		case 11:
		    buffer.append("K");
		    buffer.append(l_oInternalSymble);
		    buffer.append("S");
		    break;
	    }
	    return buffer;
	}
	
	if(getPosNumFmt() == 4)
	    return buffer;
	
	switch(getPosNumFmtValue())
	{
	    case 1:
		buffer.insert(0, "S");
		break;
	    case 2:
		buffer.append("S");
		break;
	}
	return buffer;
    }
    
}
