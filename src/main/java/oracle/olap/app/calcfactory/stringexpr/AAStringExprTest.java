/*
 * Evaluates a fixed table of string expressions through StringExprParser and compares each result
 * with the expected text beside it. It can also print the same table, with its parameter values,
 * as documentation. Both testCases and the MyParamValue parameters are flat arrays read two
 * entries at a time, so each must keep an even length. Each case is parsed and evaluated on its
 * own, and a mismatch or parse failure is reported before the next case runs.
 */
package oracle.olap.app.calcfactory.stringexpr;

import java.util.ArrayList;

public class AAStringExprTest {
    /**
     * Each expression sits at an even index with its expected result at the next odd index.
     * Parameters in braces resolve through MyParamValue, so with {preceding} = 2,
     * to_char(to_number({preceding})+1) gives "3".
     */
    private static String[] testCases = new String[] {
        /*
         * Decode
         */
        "decode('Y', 'Y', 'Year', 'Q', 'Quarter')", "Year",
        "decode('Z', 'Y', 'Year', 'Q', 'Quarter', 'default')", "default",
        "decode('Z', 'Y', 'Year', 'Q', 'Quarter')", "Z",
        /*
         * to_char
         */
        "to_char(2+3+1)", "6",
        "to_char(to_number({preceding})+1)", "3",
        "substr({measure}, 1) || 'foo'", "UNITSfoo",
        
        /*
         * substr
         */
        "substr('1234567890',-4,3)", "789",
        "substr('foobar', instr('foobar', 'bar'))", "bar",
        "substr('abc', 2)", "bc",
        "substr('foobar', 4, 7)", "bar",
        
        /*
         * concat
         */
        "'a' || 'b'", "ab",
        
        /*
         * trim
         */
        "ltrim(' abc')", "abc",
        "rtrim('abc  ')", "abc",
        "trim(' abc  ')", "abc",
        "to_char(length('abc'))", "3",

        "lower('ABC')", "abc",
        "upper('abc')", "ABC",
        "initcap('abc')", "Abc",
        "replace('foobar', 'bar', 'bar2')", "foobar2",
        "regex_replace('12foo12bar', '^12', '34')", "34foo12bar",
        
        /*
         * Arithmetic
         */
        "to_char(1+2)", "3",
        "to_char(5-3)", "2",
        "to_char(6-9)", "-3",
        "to_char(3*2)", "6",
        "to_char(10/3)", "3.3333333",
        "to_char(trunc(10/3))", "3",
        "to_char(mod(10,3))", "1",
        
        "isEmpty('foo')", "false",
        "isEmpty('')", "true",
        "isNotEmpty('foo')", "true",
        "isNotEmpty('')", "false",
        
        /*
         * example calculations
         */
        "substr('CALENDAR_YEAR', 10, 1)", "Y",
        
        "substr('CALENDAR_YEAR', instr('CALENDAR_YEAR', '_')+1, 1)", "Y",
        
        "'UNITS' || '_' || substr('CALENDAR_YEAR', instr('CALENDAR_YEAR', '_')+1, 1) || 'TD_PP'", "UNITS_YTD_PP",

        /*
         * expressions involving parameters and identifiers
         */
        "{measure_name} || '_' || to_char(to_number({preceding})+to_number({following})+1) || '_PER_MVG_MAX'", "UNITS_6_PER_MVG_MAX",

        "{measure_name} || '_CUM_TOT' || is_selected({hierarchy_level}, '_' || substr({hierarchy_level_name}, instr({hierarchy_level_name}, '_')+1, 1), '_' || {within_name})", "UNITS_CUM_TOT_LVL",

    };
    
    /**
     * Builds a readable listing: first each parameter as name = 'value', then each test expression
     * with its expected result in the same form.
     */
    public static String getExampleDocumentation() {
        StringBuffer doc = new StringBuffer();
        String[] params = new MyParamValue().getParams();
        doc.append(" For parameters\n");
        for(int i=0;i<params.length;i=i+2) {
            doc.append( "   " + params[i] + " = '" + params[i+1] + "'\n");
        }
        doc.append(" Expressions\n\n");
        for(int i=0;i<testCases.length;i=i+2) {
            doc.append( "   " + testCases[i] + " = '" + testCases[i+1] + "'\n");
        }
        return doc.toString();
    }
    
    public static void main(String args[]) {
        MyParamValue paramValue = new MyParamValue();
        
        // Steps by two so testCases[i] is the expression and testCases[i+1] is the expected text.
        for(int i=0;i<testCases.length;i=i+2) {
            String result;
            try {
                System.out.print("  " + testCases[i]);
                // A fresh, empty list of visible parameter names goes to the parser for each case.
                ArrayList<String> visibleParams = new ArrayList<String>();
                result = StringExprParser.getParseTree(testCases[i], paramValue, visibleParams).getValue();
                System.out.print(" ====> " + result);
                // A mismatch only prints a marker; the loop continues, so every case runs even
                // after a failure.
                if (! result.equals(testCases[i+1])) {
                    System.out.println("\n           ***********Test failed***********");
                }
                System.out.println();
            } catch (ParseException e) {
                System.out.println();
                e.printStackTrace();
            }
        }
    }
}
