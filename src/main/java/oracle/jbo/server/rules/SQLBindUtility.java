/*
 * Expands %Name% markers in a SQL string. For each marker it calls the public no-argument
 * getName() on a context object and splices in the result's text. All other characters are copied
 * unchanged.
 */
package oracle.jbo.server.rules;

import java.lang.reflect.Method;

class SQLBindUtility {

    protected SQLBindUtility() {
    }

    public static String processSQL(Object bindContext, String sql) {
        StringBuffer retVal = new StringBuffer(100);
        for (int i = 0, len = sql.length(); i < len; ) {
            if (sql.charAt(i) == '%') {
                int start = i;
                // Example: "x=%Id% and" becomes "x=" + getId() value + " and". A % with no closing
                // % takes the rest of the string as the name.
                int end = sql.indexOf('%', i + 1);
                if (end < 0)
                    end = sql.length();
                retVal.append(getValue(bindContext, sql.substring(start + 1, end)));
                i = end + 1;
            } else {
                retVal.append(sql.charAt(i++));
            }
        }
        return retVal.toString();
    }

    private static String getValue(Object bc, String c) {
        Class bcc = bc.getClass();

        try {
            Method m = bcc.getMethod("get".concat(c));
            return "".concat(String.valueOf(m.invoke(bc, new Class[0])));
        } catch (Exception ex) {
            // When there is no matching public getter or the call throws, the marker expands to
            // nothing.
            return "";
        }
    }
}
