package oracle.dss.util.format;
import java.util.BitSet;
import oracle.dss.rules.MergeableXML;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Number and date display settings. Each setting has a "used" flag that marks it as set on this
 * object rather than inherited.
 */
public class BaseViewFormat implements MergeableXML {

    protected static final boolean numberTypeUsed = false;

    protected static final boolean thousandSeparatorUsed = false;

    protected static final boolean decimalSeparatorUsed = false;

    protected static final boolean currencySymbolUsed = false;

    protected static final boolean leadingZeroUsed = false;

    protected static final boolean decimalDigitUsed = false;

    protected static final boolean scaleFactorUsed = false;

    protected static final boolean scaleDownThousandsUsed = false;

    protected static final boolean scaleDownMillionsUsed = false;

    protected static final boolean scaleDownBillionsUsed = false;

    protected static final boolean scaleDownTrillionsUsed = false;

    protected static final boolean scaleDownQuadrillionsUsed = false;

    /**
     * Holds the "used" flags. It must be non-null before isAnythingOverridden is called.
     */
    protected BitSet m_formatUsedFlags;

    /**
     * Empty reference set. BitSet equality looks only at set bits, so the size hint of 20 has no
     * effect on comparisons.
     */
    private static BitSet NoBitsSet = new BitSet(20);

    /**
     * Reads format values and their "used" flags from an XML node, and only changes settings whose
     * property is present. All value properties are read first and all "...Used" properties after
     * them, so an explicit used flag always has the final say. That holds even when a value setter
     * has already changed the flag. Always returns true.
     */
    public boolean setXML(ObjectNode xmlNode, String version, int objId) {
        // handle backward compatibility                   

        boolean oldThousandSep = (version != null && !version.equals(""))
                ? Utility.compareXMLVersions(version, "2.4.0.6") < 0 : false;
        boolean preHistogramBins = (version != null && !version.equals(""))
                ? Utility.compareXMLVersions(version, "2.4.0.16") < 0 : false;
        // number type        
        PropertyNode prop = xmlNode.getProperty("numberType");
        // Only mirrors the code passed to setNumberType; nothing else reads it.
        int iNumberType = 0;
        if (prop != null) {
            boolean oldUsed = isNumberTypeUsed();
            String numTypeName = prop.getValueAsString();
            // An unrecognised name leaves the number type unchanged.
            if (numTypeName.equals("NUMTYPE_GENERAL")) {
                iNumberType = 0;
                setNumberType(iNumberType);
            } else if (numTypeName.equals("NUMTYPE_CURRENCY")) {
                iNumberType = 1;
                setNumberType(iNumberType);
            } else if (numTypeName.equals("NUMTYPE_PERCENT")) {
                iNumberType = 2;
                setNumberType(iNumberType);
            } else if (numTypeName.equals("N_P_S")) {
                iNumberType = 3;
                setNumberType(iNumberType);
            }
            if (!preHistogramBins && oldUsed != isNumberTypeUsed()) {
                setNumberTypeUsed(oldUsed);
            }
        }

        // thousand separator                                                   
        prop = xmlNode.getProperty("thousandSeparator");
        if (prop != null) {
            boolean oldUsed = isThousandSeparatorUsed();
            char thousandSep;
            // Old documents store the separator as an integer character code. The cast keeps only
            // the low 16 bits.
            if (oldThousandSep)
                thousandSep = (char) prop.getValueAsInteger();
            else {
                String val = prop.getValueAsString();
                // '0' stands for the locale's separator and '\0' for no separator. Any other value
                // is taken as the literal character.
                if (val.equals("THOU_SEP_BY_LOCALE"))
                    thousandSep = '0';
                else if (val.equals("THOU_SEP_NONE"))
                    thousandSep = '\0';
                else
                    thousandSep = prop.getValueAsCharacter();
            }
            setThousandSeparator(thousandSep);
            if (!preHistogramBins && oldUsed != isThousandSeparatorUsed()) {
                setThousandSeparatorUsed(oldUsed);
            }
        }
        // decimal separator                                                   
        prop = xmlNode.getProperty("decimalSeparator");
        if (prop != null) {
            boolean oldUsed = isDecimalSeparatorUsed();
            char decimalSep;
            if (oldThousandSep) // oldThousandSep -> oldDecimalSep           
                decimalSep = (char) prop.getValueAsInteger();
            else {
                String val = prop.getValueAsString();
                // Unlike the thousand separator, there is no "none" token here. Only the locale
                // token is mapped, to '0'.
                if (val.equals("DEC_SEP_BY_LOCALE"))
                    decimalSep = '0';
                else
                    decimalSep = prop.getValueAsCharacter();
            }
            setDecimalSeparator(decimalSep);
            if (!preHistogramBins && oldUsed != isDecimalSeparatorUsed()) {
                setDecimalSeparatorUsed(oldUsed);
            }
        }

        // currency symbol                                                      
        prop = xmlNode.getProperty("currencySymbol");
        if (prop != null) {
            boolean oldUsed = isCurrencySymbolUsed();
            String currencySymbol = prop.getValueAsString();
            setCurrencySymbol(currencySymbol);
            if (!preHistogramBins && oldUsed != isCurrencySymbolUsed()) {
                setCurrencySymbolUsed(oldUsed);
            }
        }

        // leading zero                                                        
        prop = xmlNode.getProperty("leadingZero");
        if (prop != null) {
            boolean oldUsed = isLeadingZeroUsed();
            boolean leadingZero = prop.getValueAsBoolean();
            setLeadingZero(leadingZero);
            if (!preHistogramBins && oldUsed != isLeadingZeroUsed()) {
                setLeadingZeroUsed(oldUsed);
            }
        }

        // decimal digit                                                       
        prop = xmlNode.getProperty("decimalDigit");
        if (prop != null) {
            boolean oldUsed = isDecimalDigitUsed();
            int decimalDigit = prop.getValueAsInteger();
            setDecimalDigit(decimalDigit);
            if (!preHistogramBins && oldUsed != isDecimalDigitUsed()) {
                setDecimalDigitUsed(oldUsed);
            }
        }

        // For the four sign/currency formats the flag restore is deferred. It happens further
        // down, and only when the matching "...Used" property is absent.
        boolean bPosNumFmtChanged = false;
        // positive number format                                                
        prop = xmlNode.getProperty("posNumFmt");
        // Used flag before any change, for the deferred restore.
        boolean sOldPosNumFmt = isPosNumFmtUsed();
        if (prop != null) {
            boolean oldUsed = isPosNumFmtUsed();
            String posNumFmt = prop.getValueAsString();
            // The codes are not contiguous (3 is never set), so keep each name paired with its
            // code. Unknown names leave the format unchanged.
            if (posNumFmt.equals("POS_NUMFMT_NUM"))
                setPosNumFmt(0);
            else if (posNumFmt.equals("POS_NUMFMT_POS_NUM"))
                setPosNumFmt(1);
            else if (posNumFmt.equals("POS_NUMFMT_NUM_POS"))
                setPosNumFmt(2);
            else if (posNumFmt.equals("POS_NUMFMT_BY_LOCALE"))
                setPosNumFmt(4);
            if (!preHistogramBins && oldUsed != isPosNumFmtUsed()) {
                bPosNumFmtChanged = true;
            }

        }
        // negative number format                                                
        boolean bOldNegNumFmtUsed = isNegNumFmtUsed();
        // Records whether the document gave a negative number format. Old documents that set only
        // negNumFmtUsed get a default further down.
        boolean bNegFmtSet = false;
        boolean bNegNumFmtChanged = false;
        prop = xmlNode.getProperty("negNumFmt");
        if (prop != null) {
            boolean oldUsed = isNegNumFmtUsed();
            String negNumFmt = prop.getValueAsString();
            bNegFmtSet = true;
            // Codes 0 to 3 and 5; 4 is never set here.
            if (negNumFmt.equals("NEG_NUMFMT_OP_NUM_CP"))
                setNegNumFmt(0);
            else if (negNumFmt.equals("NEG_NUMFMT_NEG_NUM"))
                setNegNumFmt(1);
            else if (negNumFmt.equals("NEG_NUMFMT_NUM_NEG"))
                setNegNumFmt(2);
            else if (negNumFmt.equals("NEG_NUMFMT_NUM"))
                setNegNumFmt(3);
            else if (negNumFmt.equals("NEG_NUMFMT_BY_LOCALE"))
                setNegNumFmt(5);
            if (!preHistogramBins && oldUsed != isNegNumFmtUsed()) {
                bNegNumFmtChanged = true;
            }
        }

        // positive currency format                                                
        prop = xmlNode.getProperty("posCurFmt");
        boolean sOldPosCurFmtUsed = isPosCurFmtUsed();
        boolean bPosCurFmtChanged = false;

        if (prop != null) {
            boolean oldUsed = isPosCurFmtUsed();
            String posCurFmt = prop.getValueAsString();
            // The branch order does not follow the codes: 6 and 9 come after larger codes, and 12
            // is never set. Change a name only together with its code.
            if (posCurFmt.equals("POS_CURFMT_CUR_NUM"))
                setPosCurFmt(0);
            else if (posCurFmt.equals("POS_CURFMT_NUM_CUR"))
                setPosCurFmt(1);
            else if (posCurFmt.equals("POS_CURFMT_CUR_SPAC_NUM"))
                setPosCurFmt(2);
            else if (posCurFmt.equals("POS_CURFMT_NUM_SPAC_CUR"))
                setPosCurFmt(3);
            else if (posCurFmt.equals("POS_CURFMT_POS_CUR_NUM"))
                setPosCurFmt(4);
            else if (posCurFmt.equals("POS_CURFMT_CUR_NUM_POS"))
                setPosCurFmt(5);
            else if (posCurFmt.equals("POS_CURFMT_NUM_POS_CUR"))
                setPosCurFmt(7);
            else if (posCurFmt.equals("POS_CURFMT_NUM_CUR_POS"))
                setPosCurFmt(8);
            else if (posCurFmt.equals("POS_CURFMT_POS_NUM_CUR"))
                setPosCurFmt(6);
            else if (posCurFmt.equals("POS_CURFMT_POS_CUR_SPAC_NUM"))
                setPosCurFmt(10);
            else if (posCurFmt.equals("POS_CURFMT_NUM_SPAC_CUR_POS"))
                setPosCurFmt(11);
            else if (posCurFmt.equals("POS_CURFMT_POS_NUM_SPAC_CUR"))
                setPosCurFmt(9);
            else if (posCurFmt.equals("POS_CURFMT_BY_LOCALE"))
                setPosCurFmt(13);

            if (!preHistogramBins && oldUsed != isPosCurFmtUsed()) {
                bPosCurFmtChanged = true;
            }
        }

        // negative currency format                                                
        boolean sOldNegCurFmtUsed = isNegCurFmtUsed();
        boolean bNegCurFmtChanged = false;
        prop = xmlNode.getProperty("negCurFmt");
        if (prop != null) {
            boolean oldUsed = isNegCurFmtUsed();
            String negCurFmt = prop.getValueAsString();
            // 11 is never set, and 6 and 7 appear in reverse order. Unknown names leave the format
            // unchanged.
            if (negCurFmt.equals("NEG_CURFMT_OP_CUR_NUM_CP"))
                setNegCurFmt(0);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_CUR_NUM"))
                setNegCurFmt(1);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_NEG_NUM"))
                setNegCurFmt(2);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_NUM_NEG"))
                setNegCurFmt(3);
            else if (negCurFmt.equals("NEG_CURFMT_OP_NUM_CUR_CP"))
                setNegCurFmt(4);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_NUM_CUR"))
                setNegCurFmt(5);
            else if (negCurFmt.equals("NEG_CURFMT_NUM_CUR_NEG"))
                setNegCurFmt(7);
            else if (negCurFmt.equals("NEG_CURFMT_NUM_NEG_CUR"))
                setNegCurFmt(6);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_NUM_SPAC_CUR"))
                setNegCurFmt(8);
            else if (negCurFmt.equals("NEG_CURFMT_NEG_CUR_SPAC_NUM"))
                setNegCurFmt(9);
            else if (negCurFmt.equals("NEG_CURFMT_NUM_SPAC_CUR_NEG"))
                setNegCurFmt(10);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_SPAC_NUM_NEG"))
                setNegCurFmt(12);
            else if (negCurFmt.equals("NEG_CURFMT_CUR_SPAC_NEG_NUM"))
                setNegCurFmt(13);
            else if (negCurFmt.equals("NEG_CURFMT_BY_LOCALE"))
                setNegCurFmt(14);

            if (!preHistogramBins && oldUsed != isNegCurFmtUsed()) {
                bNegCurFmtChanged = true;
            }
        }

        // scale factor                                                            
        prop = xmlNode.getProperty("scaleFactor");
        if (prop != null) {
            boolean oldUsed = isScaleFactorUsed();
            String scaleFactor = prop.getValueAsString();
            // Codes 0 (none) to 5 (quadrillions), rising by one per factor of a thousand.
            if (scaleFactor.equals("SCALEFACTOR_NONE"))
                setScaleFactor(0);
            else if (scaleFactor.equals("SCALEFACTOR_THOUSANDS"))
                setScaleFactor(1);
            else if (scaleFactor.equals("SCALEFACTOR_MILLIONS"))
                setScaleFactor(2);
            else if (scaleFactor.equals("SCALEFACTOR_BILLIONS"))
                setScaleFactor(3);
            else if (scaleFactor.equals("SCALEFACTOR_TRILLIONS"))
                setScaleFactor(4);
            else if (scaleFactor.equals("SCALEFACTOR_QUADRILLIONS"))
                setScaleFactor(5);
            if (!preHistogramBins && oldUsed != isScaleFactorUsed()) {
                setScaleFactorUsed(oldUsed);
            }
        }

        // scale down thousands                                                 
        prop = xmlNode.getProperty("scaleDownThousands");
        if (prop != null) {
            boolean oldUsed = isScaleDownThousandsUsed();
            String scaleDownThousands = prop.getValueAsString();
            // The locale token is stored as the "__sym_locale__" marker. Any other string,
            // including an empty one, is stored as the symbol itself.
            if (scaleDownThousands.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownThousands("__sym_locale__");
            else
                setScaleDownThousands(scaleDownThousands);
            if (!preHistogramBins && oldUsed != isScaleDownThousandsUsed()) {
                setScaleDownThousandsUsed(oldUsed);
            }
        }

        // scale down millions                                                  
        prop = xmlNode.getProperty("scaleDownMillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownMillionsUsed();
            String scaleDownMillions = prop.getValueAsString();
            if (scaleDownMillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownMillions("__sym_locale__");
            else
                setScaleDownMillions(scaleDownMillions);
            if (!preHistogramBins && oldUsed != isScaleDownMillionsUsed()) {
                setScaleDownMillionsUsed(oldUsed);
            }
        }

        // scale down billions                                           
        prop = xmlNode.getProperty("scaleDownBillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownBillionsUsed();
            String scaleDownBillions = prop.getValueAsString();
            if (scaleDownBillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownBillions("__sym_locale__");
            else
                setScaleDownBillions(scaleDownBillions);
            if (!preHistogramBins && oldUsed != isScaleDownBillionsUsed()) {
                setScaleDownBillionsUsed(oldUsed);
            }
        }

        // scale down trillions                                          
        prop = xmlNode.getProperty("scaleDownTrillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownTrillionsUsed();
            String scaleDownTrillions = prop.getValueAsString();
            if (scaleDownTrillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownTrillions("__sym_locale__");
            else
                setScaleDownTrillions(scaleDownTrillions);
            if (!preHistogramBins && oldUsed != isScaleDownTrillionsUsed()) {
                setScaleDownTrillionsUsed(oldUsed);
            }
        }

        // scale down quadrillions                                                
        prop = xmlNode.getProperty("scaleDownQuadrillions");
        if (prop != null) {
            boolean oldUsed = isScaleDownQuadrillionsUsed();
            String scaleDownQuadrillions = prop.getValueAsString();
            if (scaleDownQuadrillions.equals("SCALE_DOWN_SYMBOL_BY_LOCALE"))
                setScaleDownQuadrillions("__sym_locale__");
            else
                setScaleDownQuadrillions(scaleDownQuadrillions);
            if (!preHistogramBins && oldUsed != isScaleDownQuadrillionsUsed()) {
                setScaleDownQuadrillionsUsed(oldUsed);
            }
        }

        // java date format                                             
        prop = xmlNode.getProperty("javaDateFormat");
        if (prop != null) {
            boolean oldUsed = isJavaDateFormatUsed();
            if ("1.5.0.5".equals(version)) {
                String jDateFormat = prop.getValueAsString();
                if (jDateFormat.equals("NULL")) {
                    setJavaDateFormat("");
                }
            } else {
                setJavaDateFormat(prop.getValueAsString());
            }
            if (!preHistogramBins && oldUsed != isJavaDateFormatUsed()) {
                setJavaDateFormatUsed(oldUsed);
            }
        }

        // Oracle date format                                               
        prop = xmlNode.getProperty("oracleDateFormat");
        if (prop != null) {
            boolean oldUsed = isOracleDateFormatUsed();
            setOracleDateFormat(prop.getValueAsString());
            if (!preHistogramBins && oldUsed != isOracleDateFormatUsed()) {
                setOracleDateFormatUsed(oldUsed);
            }
        }

        // ISO currency                                                          
        prop = xmlNode.getProperty("ISOC");
        // No used flag is restored for this setting, so the setter's effect on flags stands for
        // every version.
        if (prop != null) {
            boolean bISOCurrency = prop.getValueAsBoolean();
            _setISOCurrency(bISOCurrency);
        }

        // Negative percent format                     
        prop = xmlNode.getProperty("negPctFmt");
        if (prop != null) {
            String sNumberFmt = prop.getValueAsString();
            // The codes run opposite to the order of the checks: the parenthesised form is 1 and
            // the leading-minus form is 0. Other names are ignored.
            if (sNumberFmt.equals("NEG_PCTFMT_OP_NUM_PCT_CP"))
                setNegPctFmt(1);
            else if (sNumberFmt.equals("NEG_PCTFMT_NEG_NUM_PCT"))
                setNegPctFmt(0);
        }

        // number type used               
        prop = xmlNode.getProperty("numberTypeUsed");
        // The used flags are applied last so they override any flag changes made by the value
        // setters above. Moving this section above the values would let old-document setters
        // overwrite them.
        if (prop != null) {
            // This local shadows the static constant of the same name. The local is what gets
            // passed on.
            boolean numberTypeUsed = prop.getValueAsBoolean();
            setNumberTypeUsed(numberTypeUsed);
        }

        // thousand separator used 
        prop = xmlNode.getProperty("thousandSeparatorUsed");
        if (prop != null) {
            boolean thousandSepUsed = prop.getValueAsBoolean();
            setThousandSeparatorUsed(thousandSepUsed);
        }

        // decimal separator used                                       
        prop = xmlNode.getProperty("decimalSeparatorUsed");
        if (prop != null) {
            boolean decimalSepUsed = prop.getValueAsBoolean();
            setDecimalSeparatorUsed(decimalSepUsed);
        }

        // currency symbol used    
        prop = xmlNode.getProperty("currencySymbolUsed");
        if (prop != null) {
            boolean currencySymbolUsed = prop.getValueAsBoolean();
            setCurrencySymbolUsed(currencySymbolUsed);
        }

        // leading zero used                                                  
        prop = xmlNode.getProperty("leadingZeroUsed");
        if (prop != null) {
            boolean leadingZeroUsed = prop.getValueAsBoolean();
            setLeadingZeroUsed(leadingZeroUsed);
        }

        // decimal digit used  
        prop = xmlNode.getProperty("decimalDigitUsed");
        if (prop != null) {
            boolean decimalDigitUsed = prop.getValueAsBoolean();
            setDecimalDigitUsed(decimalDigitUsed);
        }

        // positive number format used                           
        prop = xmlNode.getProperty("posNumFmtUsed");
        if (prop != null) {
            boolean posNumFmtUsed = prop.getValueAsBoolean();
            setPosNumFmtUsed(posNumFmtUsed);
        } else if (bPosNumFmtChanged) {
            setPosNumFmtUsed(sOldPosNumFmt);
        }

        // negative number format used                              
        prop = xmlNode.getProperty("negNumFmtUsed");
        if (prop != null) {
            boolean negNumFmtUsed = prop.getValueAsBoolean();
            setNegNumFmtUsed(negNumFmtUsed);
            if (preHistogramBins && negNumFmtUsed && !bNegFmtSet) {
                setNegNumFmt(0);
            }
        } else if (bNegNumFmtChanged) {
            // Same deferred restore as for the positive number format.
            setNegNumFmtUsed(bOldNegNumFmtUsed);
        }

        // positive currency format used                                
        prop = xmlNode.getProperty("posCurFmtUsed");
        if (prop != null) {
            boolean posCurFmtUsed = prop.getValueAsBoolean();
            setPosCurFmtUsed(posCurFmtUsed);
        } else if (bPosCurFmtChanged) {
            // Same deferred restore as for the positive number format.
            setPosCurFmtUsed(sOldPosCurFmtUsed);
        }

        // negative currency format used                                 
        prop = xmlNode.getProperty("negCurFmtUsed");
        if (prop != null) {
            boolean negCurFmtUsed = prop.getValueAsBoolean();
            setNegCurFmtUsed(negCurFmtUsed);
        } else if (bNegCurFmtChanged) {
            // Same deferred restore as for the positive number format.
            setNegCurFmtUsed(sOldNegCurFmtUsed);
        }

        // scale factor used                                             
        prop = xmlNode.getProperty("scaleFactorUsed");
        if (prop != null) {
            boolean scaleFactorUsed = prop.getValueAsBoolean();
            setScaleFactorUsed(scaleFactorUsed);
        }

        // scale down thousands used                       
        prop = xmlNode.getProperty("scaleDownThousandsUsed");
        if (prop != null) {
            boolean scaleDownThousandsUsed = prop.getValueAsBoolean();
            setScaleDownThousandsUsed(scaleDownThousandsUsed);
        }

        // scale down millions used                   
        prop = xmlNode.getProperty("scaleDownMillionsUsed");
        if (prop != null) {
            boolean scaleDownMillionsUsed = prop.getValueAsBoolean();
            setScaleDownMillionsUsed(scaleDownMillionsUsed);
        }

        // scale down billions used                  
        prop = xmlNode.getProperty("scaleDownBillionsUsed");
        if (prop != null) {
            boolean scaleDownBillionsUsed = prop.getValueAsBoolean();
            setScaleDownBillionsUsed(scaleDownBillionsUsed);
        }

        // scale down trillions used               
        prop = xmlNode.getProperty("scaleDownTrillionsUsed");
        if (prop != null) {
            boolean scaleDownTrillionsUsed = prop.getValueAsBoolean();
            setScaleDownTrillionsUsed(scaleDownTrillionsUsed);
        }

        // scale down quadrillions used               
        prop = xmlNode.getProperty("scaleDownQuadrillionsUsed");
        if (prop != null) {
            boolean scaleDownQuadrillionsUsed = prop.getValueAsBoolean();
            setScaleDownQuadrillionsUsed(scaleDownQuadrillionsUsed);
        }

        // java date format used                                            
        prop = xmlNode.getProperty("javaDateFormatUsed");
        if (prop != null) {
            boolean javaDateFormatUsed = prop.getValueAsBoolean();
            setJavaDateFormatUsed(javaDateFormatUsed);
        }

        // Oracle date format used                                         
        prop = xmlNode.getProperty("oracleDateFormatUsed");
        if (prop != null) {
            boolean oracleDateFormatUsed = prop.getValueAsBoolean();
            setOracleDateFormatUsed(oracleDateFormatUsed);
        }

        // The negative percent format has no restore step, so only an explicit flag changes it.
        prop = xmlNode.getProperty("negPctFmtUsed");
        if (prop != null) {
            boolean negPctFmtUsed = prop.getValueAsBoolean();
            setNegPctFmtUsed(negPctFmtUsed);
        }

        // No input makes this return false. Missing properties are skipped and unknown names are
        // ignored.
        return true;
    }

    /**
     * True when at least one "used" flag is set, whatever the BitSet's size. Throws
     * NullPointerException if m_formatUsedFlags has not been assigned.
     */
    public boolean isAnythingOverridden() {
        return !(m_formatUsedFlags.equals(NoBitsSet));
    }
}
