package oracle.jbo.server;

/**
 * Generates TAB separated dump of a query result.
 */
class QueryDumpTab implements QueryDump {
    /**
     * Values match java.sql.Types NUMERIC, VARCHAR and TIMESTAMP.
     */
    static final int TYP_NUMBER = 2;
    static final int TYP_VARCHAR2 = 12;
    static final int TYP_DATE = 93;

    // Input
    private java.sql.ResultSet mRslt = null;

    // Output
    private java.io.StringWriter mSW = null;
    private java.io.PrintWriter mOut = null;

    // Working
    private int mDataTypes[] = null;
    private int mPrecisions[] = null;
    private int mScales[] = null;

    /**
     * Always returns NULL.
     */
    public String initialize(String fmt, String[] parms) {
        return null;
    }

    /**
     * Process the column header.
     */
    private void processHeader() throws java.io.IOException,
                                        java.sql.SQLException {
        // Append the header info to the output buffer
        java.sql.ResultSetMetaData rsMD = mRslt.getMetaData();
        int cc = rsMD.getColumnCount();
        // Arrays are sized to the column count here, and processData loops over mDataTypes.length,
        // so processHeader must run before it.
        mDataTypes = new int[cc];
        mPrecisions = new int[cc];
        mScales = new int[cc];

        for (int i = 1; i <= cc; i++) {
            String cn = rsMD.getColumnLabel(i);
            if (i > 1) {
                mOut.print("\t");
            }
            mOut.print(cn);

            mDataTypes[i - 1] = rsMD.getColumnType(i);
            mPrecisions[i - 1] = rsMD.getPrecision(i);
            mScales[i - 1] = rsMD.getScale(i);
        }
        // Lines always end with CRLF, whatever the platform line separator, because print is used
        // rather than println.
        mOut.print("\r\n");
    }

    /**
     * Process the data rows.
     */
    private void processData() throws java.io.IOException,
                                      java.sql.SQLException {
        while (mRslt.next()) {
            for (int i = 1; i <= mDataTypes.length; i++) {
                if (i > 1) {
                    mOut.print("\t");
                }
                Object o = mRslt.getObject(i);
                // wasNull is checked after getObject. SQL NULL is written as the text null, the
                // same as a string value "null".
                if (mRslt.wasNull()) {
                    o = "null";
                }
                mOut.print(oracle.jbo.server.util.Canonizer.canonizeString(o));
            }
            mOut.print("\r\n");
        }
    }

    /**
     * Dump query result into TAB separated string and return it.
     */
    public String dumpQueryResult(java.sql.ResultSet rsl,
                                  String[] userData) throws java.io.IOException,
                                                            java.sql.SQLException {
        // Input
        mRslt = rsl;

        // Output
        mSW = new java.io.StringWriter();
        mOut = new java.io.PrintWriter(mSW);

        // Dump userData
        // Dumps given user data.
        // Useful for dumping the comment and other necessary user info in the same file.
        // If format is like "$dateformat$=<Integer.value>" then handle the date accordingly.

        if (userData != null) {
            for (int i = 0; i < userData.length; i++) {
                // Null and empty entries are skipped but keep their index, so {"a", null, "b"}
                // prints User data #0 and #2.
                if (userData[i] != null && userData[i].length() > 0) {
                    if (userData[i].startsWith("$dateformat$=")) {
                        // A $dateformat$ entry is not printed. Its suffix must parse as an integer
                        // or NumberFormatException is thrown, and it takes effect before any rows
                        // are canonized.
                        String str = userData[i].substring("$dateformat$=".length());
                        oracle.jbo.server.util.Canonizer.setDateFormat(new Integer(str));
                    } else {
                        mOut.print("User data #" + i + ": " +
                                   oracle.jbo.server.util.Canonizer.canonizeString(userData[i])
                                   + "\r\n");
                    }
                }
            }
        }


        // Create the header line
        processHeader();
        // Read all result set rows and write them into the buffer
        processData();
        // Flush the buffer
        mOut.flush();
        mSW.flush();
        // Closing the PrintWriter also closes the StringWriter, whose buffer stays readable by
        // toString.
        mOut.close();
        mSW.flush();
        return mSW.toString();
    }
}
