/*
 * Fixed parameter table for the expression tests, stored as name/value pairs read two entries at a
 * time.
 */
package oracle.olap.app.calcfactory.stringexpr;

class MyParamValue implements ParamValue {
    private String[] params = new String[] { 
            "MEASURE", "UNITS",
            "MEASURE_NAME", "UNITS",
            "PRECEDING", "2",
            "FOLLOWING", "3",
            "WITHIN_NAME", "LVL"
    };
    
    public String[] getParams() {
        return params;
    }

    /**
     * Lookup ignores case, so "measure_name" finds MEASURE_NAME and gives "UNITS"; an unknown name
     * is returned as is.
     */
    public String getValue(String param) {
        for(int i=0;i<params.length;i=i+2) {
            if (param.equalsIgnoreCase(params[i])) {
                return params[i+1];
            }
        }
        return param;
    }

}
