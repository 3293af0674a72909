package oracle.jbo.server.emd;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Extends java.io.PrintWriter to add index for use when 
 * rendering multiple metrics from Rowset/TwoD DataSource.
 * In order to, do this, override a few methods.
 */

class IASPrintWriter extends PrintWriter {

    private String mStartsWith = "";
    private String delimiter = ",";
    /**
     * The counter is static, so numbering is shared by every writer and is never reset; a second
     * writer continues where the first stopped.
     */
    private static int index = 0;
    private String HEAD_STRING = "head";

    public IASPrintWriter(Writer w) {
        super(w);
    }

    public IASPrintWriter(Writer w,
                          boolean autoFlush) {
        super(w,
              autoFlush);
    }

    public IASPrintWriter(OutputStream out) {
        super(out);
    }

    public IASPrintWriter(OutputStream out,
                          boolean autoFlush) {
        super(out,
              autoFlush);
    }

    /**
     * Overridden method. Prints string to the underlying writer.
     * @param org  - String containing the value of the
     *               table column.
     */
    public void println(String org) {
        // A value starting with "head" keeps only the text after its first colon, e.g. "head:Rows"
        // prints as "Rows". Without a colon indexOf gives -1 and the whole value is kept. A null
        // value throws here.
        if (org.startsWith(HEAD_STRING)) {
            int index = org.indexOf(":");
            org = org.substring(index + 1);
        }
        // The local index above is scoped to the if block, so this is the shared counter. With the
        // defaults and counter 3, "x" prints as "3,x".
        super.println(mStartsWith + index + delimiter + org);
        index++;
    }

    /**
     * Set the delimiter string for separating row values. 
     *
     **/
    public void setDelimiter(String a) {
        delimiter = a;
    }

    /**
     * All "row" values will start with this String. 
     *
     **/
    public void setStartsWith(String a) {
        mStartsWith = a;
    }

}
