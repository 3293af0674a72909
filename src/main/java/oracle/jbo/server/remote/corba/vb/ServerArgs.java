/*
 * Holds the server's command-line options, filled by a single parse pass. The colocated flag is
 * set only through its setter. Naming registration and project loading have no flags of their own
 * and are inferred from whether a value was captured.
 */
package oracle.jbo.server.remote.corba.vb;

class ServerArgs
{

    /**
     * Options match case-insensitively, and tokens that are not options are skipped. -load and -ns
     * consume the next token as their value, and a later repeat of an option replaces the earlier
     * one. For example, {"-LOAD", "app", "-ns"} records project "app". The final -ns has no value,
     * so it throws IllegalArgumentException. A null array leaves every default in place.
     */
    void parse(String cmdArgs[])
    {
        if(cmdArgs == null)
            return;
        for(int i = 0; i < cmdArgs.length; i++)
            if(cmdArgs[i].toLowerCase().equals(CMDARG_LOAD))
            {
                if(i == cmdArgs.length - 1)
                    throwInvalidArgsException();
                i++;
                mProjectName = cmdArgs[i];
                // An empty value after -load is rejected just like a missing one.
                if(mProjectName == null || mProjectName.length() == 0)
                    throwInvalidArgsException();
            } else
            if(cmdArgs[i].toLowerCase().equals(CMDARG_PRELOAD))
            {
                mLoadEagerly = true;
            } else
            if(cmdArgs[i].toLowerCase().equals(CMDARG_EXPORT_MANAGER))
            {
                mExportManager = true;
            } else
            if(cmdArgs[i].toLowerCase().equals(CMDARG_NS))
            {
                if(i == cmdArgs.length - 1)
                    throwInvalidArgsException();
                i++;
                mNsRootContext = cmdArgs[i];
                if(mNsRootContext == null || mNsRootContext.length() == 0)
                    throwInvalidArgsException();
            }
    }

    private void throwInvalidArgsException()
    {
        throw new IllegalArgumentException();
    }

    boolean isLoadEagerly()
    {
        return mLoadEagerly;
    }

    boolean isExportManager()
    {
        return mExportManager;
    }

    boolean isRegisterWithNamingService()
    {
        // True exactly when -ns supplied a value.
        return mNsRootContext != null;
    }

    String getNamingServiceRootContext()
    {
        return mNsRootContext;
    }

    boolean isLoadProject()
    {
        // True exactly when -load supplied a value.
        return mProjectName != null;
    }

    String getProjectName()
    {
        return mProjectName;
    }

    void setColocated(boolean isColocated)
    {
        this.isColocated = isColocated;
    }

    boolean isColocated()
    {
        return isColocated;
    }

    private String mProjectName = null;
    private boolean mLoadEagerly = false;
    private boolean mExportManager = false;
    private String mNsRootContext = null;
    private boolean isColocated = false;
    /**
     * These constants are lowercase because each incoming token is lowercased before comparison.
     */
    private static String CMDARG_LOAD = "-load";
    private static String CMDARG_PRELOAD = "-preload";
    private static String CMDARG_NS = "-ns";
    private static String CMDARG_EXPORT_MANAGER = "-exportmanager";

}
