package oracle.olapi.version;

/// The Java classes that represent tags specific to the AWXML schema use this
// class to make decisions about the tags and attributes to output based on the
// client and server versions.
//
public class Version 
{
    /////////////////////////////////////////////////////////////////////////////
    //
    // Static Fields
    //
    /////////////////////////////////////////////////////////////////////////////

    // This is the current version of the client.  When we write out AWXML schema
    // objects we use this class to determine what tags and attributes are
    // allowed in the nominal case.  This value is static and is represented as 
    // a Version object so we only have this object in one place.
    //
    private static Version s_clientVersion = null;

    /////////////////////////////////////////////////////////////////////////////
    //
    // Static Constants
    //
    /////////////////////////////////////////////////////////////////////////////

    // The classes that represent the AWXML schema must keep track of what
    // release they came from so that they don't lose data when re-saved.
    // These constants are used by the classes to determine what version of
    // the schema they represent.  Find the released build that matches the
    // version you are checking for, and use the corresponding constant for
    // that build.
    //
    
    // This constant represents version 10.0
    public static final int[] VERSION_10_0 =
        { 10, 0 };                             

    // This constant represents version 10.1.0.3
    public static final int[] VERSION_10_1_0_3 =
        { 10, 1, 0, 3 };                             

    // This constant represents version 10.1.0.4
    public static final int[] VERSION_10_1_0_4 =
        { 10, 1, 0, 4 };                             

    // This constant represents version 10.1.0.5
    public static final int[] VERSION_10_1_0_5 =
        { 10, 1, 0, 5 };                             

    // This constant represents version 10.2
    public static final int[] VERSION_10_2 =
        { 10, 2 };                             

    // This constant represents version 11.0
    public static final int[] VERSION_11 =
        { 11 };                             

    // This constant represents version 11.1.0.7
    public static final int[] VERSION_11_1_0_7 =
        { 11, 1, 0, 7 };                             

    // This constant represents version 11.2
    public static final int[] VERSION_11_2 =
        { 11, 2 };                             

    // This constant represents version 11.2.0.2
    public static final int[] VERSION_11_2_0_2 =
        { 11, 2, 0, 2 };                             

    // This constant represents version 12.1.0.0
    public static final int[] VERSION_12_1_0_0 =
        { 12, 1, 0, 0 };                             

    // This constant represents version 12.2.0.0
    public static final int[] VERSION_12_2_0_0 =
        { 12, 2, 0, 0 };                             
        
    // The most recent known version.
    public static final int[] VERSION_LATEST =
            VERSION_12_2_0_0;

    /////////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    /////////////////////////////////////////////////////////////////////////////

    // This is the parsed form of the version information, one entry per
    // dotted-decimal component.  For example, "11.1.0.7" is represented
    // as { 11, 1, 0, 7 }.
    //
    private int[] m_versionArray = null;

    /////////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    /////////////////////////////////////////////////////////////////////////////

    public Version(int[] rgVersion)
    {
        // The array is kept as given, not copied, so a caller who later changes it also changes
        // this version. Passing one of the VERSION_ constants shares that constant's array.
        m_versionArray = rgVersion;
    }

    public Version(String stVersion)
    {
        // A part that is empty or not a number makes parsing throw NumberFormatException, so no
        // Version is built. For example, "11..2" fails.
        m_versionArray = parseVersionString(stVersion);
    }

    /////////////////////////////////////////////////////////////////////////////
    //
    // Methods 
    //
    /////////////////////////////////////////////////////////////////////////////

    public final int[] getVersionArray()
    {
        // Defend against array modification since we don't provide a set method.
        //
        return m_versionArray.clone();
    }

    // Returns the string form of this version in dotted-decimal.
    //
    public String getVersionString()
    {
        StringBuffer stUtil = new StringBuffer();
        String stDot = "";
        for (int i = 0; i < m_versionArray.length; i++)
        {
            stUtil.append(stDot);
            stUtil.append(m_versionArray[i]);
            stDot = ".";
        }
        return stUtil.toString();
    }

    // A helper method to avoid boilerplate coding.  Returns true if this object
    // represents a version that is the same or later than the supplied expected
    // version.
    //
    public boolean isSameOrLaterThan(Version expectedVersion)
    {
        // A null argument throws NullPointerException.
        return isLhsSameOrLaterThanRhs(m_versionArray, expectedVersion.m_versionArray);
    }

    // A helper method to avoid boilerplate coding.  Returns true if this version
    // string represents a version that is the same or later than the supplied
    // expected version.
    //
    public boolean isSameOrLaterThan(int[] rgExpectedVersion)
    {
        return isLhsSameOrLaterThanRhs(m_versionArray, rgExpectedVersion);
    }

    // Returns a version that is as recent as this version, but no more recent than
    // the current client version.  If this version is the same as or later than the
    // client version, the client version will be returned.  Otherwise this object
    // is returned.
    //
    public Version getClientCompatibleVersion()
    {
        Version v = getClientVersion();
        // Trailing zeros do not count in the comparison. With the default client "12.2.0.0.0", a
        // version {12, 2} counts as the same, so the client version object is returned rather than
        // this.
        if (isSameOrLaterThan(v))
            return v;
        else
            return this;
    }

    // The client version is contained to one location, so it is all in one place.
    //
    public static Version getClientVersion()
    {
        // Defend against null since we don't define the static value here, and
        // may not get initialized by the call to setClientVersion() below.
        //
        if (null == s_clientVersion)
        {
            // Default client version when none has been set.
            //
            s_clientVersion = new Version("12.2.0.0.0");
        }
        // If setClientVersion was never called, the first call here creates the default and keeps
        // it. Later calls return that same object.
        return s_clientVersion;
    }

    // Clients have to tell the XMLProcessor which version of the client they 
    // represent in order to leave out tags and attributes that aren't known
    // to the server.
    //
    public static void setClientVersion(int[] rgVersion)
    {
        // This replaces the client version for every caller from now on, including later
        // getClientCompatibleVersion results.
        s_clientVersion = new Version(rgVersion);
    }

    // Clients have to tell the XMLProcessor which version of the client they 
    // represent in order to leave out tags and attributes that aren't known
    // to the server.
    //
    public static void setClientVersion(String stVersion)
    {
        s_clientVersion = new Version(stVersion);
    }

    // Private helper methods.
    //
    protected static boolean isLhsSameOrLaterThanRhs(int[] lhs, int[] rhs)
    {
        // Compare the entries both arrays have in common; the first entry
        // that differs decides the result.
        //
        int iMax = Math.min(lhs.length, rhs.length);
        // i is declared outside the loop so that the second loop below resumes at the first index
        // past the shorter array.
        int i = 0;
        for (; i < iMax; i++)
        {
            if (lhs[i] > rhs[i])
                return true;
            else if (lhs[i] < rhs[i])
                return false;
        }

        // All common entries are the same.  If any entry beyond the length of
        // the shorter array is not 0, the longer array is the later version.
        // 
        if (lhs.length == rhs.length)
        {
            // Equal lengths with all entries equal count as "same", so this returns true.
            return true;
        }
        else
        {
            int[] rgLonger = lhs.length > rhs.length ? lhs : rhs;

            for (; i < rgLonger.length; i++)
            {
                // A non-zero extra entry makes the longer array later. For {11, 2} against {11, 2,
                // 0, 2}, rhs is longer and entry 3 is 2, so the result is false. If every extra
                // entry is 0, as in {12, 2, 0, 0} against {12, 2}, the versions are equal and the
                // result is true.
                if (0 != rgLonger[i])
                     return (rgLonger == lhs) ? true : false;
            }
            return true;
        }
    }

    protected static int[] parseVersionString(String stVersion)
    {
        // Compute the length.
        //
        int dot = -1;
        int count = 0;
        while (0 <= (dot = stVersion.indexOf('.', dot + 1)))
            count++;

        int[] rgVersion = new int[count + 1];

        // Pull out each of the numeric sections.
        //
        int dotLast = -1;
        int i = 0;

        dot = 0;
        while (dot < stVersion.length())
        {
            // dot already points one past the previous dot, so this search finds the next
            // separator.
            dot = stVersion.indexOf('.', dot);
            // When no dot is left, the last part runs to the end of the string.
            if (0 > dot)
                dot = stVersion.length();

            String stSub = stVersion.substring(dotLast + 1, dot);
            rgVersion[i++] = Integer.parseInt(stSub);
            // dotLast remembers this dot, and dot moves past it for the next search. With a
            // trailing dot, as in "11.", the loop ends here and the extra entry stays 0, giving
            // {11, 0}.
            dotLast = dot++;
        }
        return rgVersion;
    }
    /////////////////////////////////////////////////////////////////////////////
    //
    // Schema dependent version management logic
    //
    /////////////////////////////////////////////////////////////////////////////
    
    public String getMetadataXMLVersion()
    {
      if ( isSameOrLaterThan(VERSION_12_2_0_0) )
        return "2.1";
      else if ( isSameOrLaterThan(VERSION_12_1_0_0) )
        return "2.0";
      else if ( isSameOrLaterThan(VERSION_11_2_0_2) )
        return "1.3";
      else if ( isSameOrLaterThan(VERSION_11_2) )
        return "1.2";
      else if ( isSameOrLaterThan(VERSION_11_1_0_7) )
        return "1.1";
      else if ( isSameOrLaterThan(VERSION_11) )
        return "1.0";
      else
        return "0.1";
    }
    
    // In 10.0 and later, anywhere the AWXML schema calls for a set of
    // positions, they are defined to be zero based.
    //
    public boolean supportsZeroBasedPositions()
    {
        return isSameOrLaterThan(VERSION_10_0);
    }

    // The XML prolog is only written if the version is 10.1.0.3 or later.
    //
    public boolean supportsXMLProlog()
    {
        return isSameOrLaterThan(VERSION_10_1_0_3);
    }
    
    // Tests whether this version supports the definition manager tag,
    // which requires 10.2 or later.
    //
    public boolean supportsDefinitionManagerTag()
    {
        // 10.2 is the shared threshold for this, recommended materializations and data provider
        // sharing. Changing one leaves the others unchanged.
        return isSameOrLaterThan(VERSION_10_2);
    }
    
    // Recommended materializations require 10.2 or later.
    //
    public boolean supportsRecommendedMaterializations()
    {
        return isSameOrLaterThan(VERSION_10_2);
    }

    // Native dates are supported from 10.1.0.5 on.
    //
    public boolean supportsNativeDate()
    {
        return isSameOrLaterThan(VERSION_10_1_0_5);
    }

    // Data provider sharing requires 10.2 or later.
    //
    public boolean supportsDataProviderSharing()
    {
        return isSameOrLaterThan(VERSION_10_2);
    }

    // Generic support requires 11 or later.
    //
    public boolean supportsGeneric()
    {
        return isSameOrLaterThan(VERSION_11);
    }

    // Qualified names are supported from 11.1.0.7 on.
    //
    public boolean supportsNamespaces()
    {
        return isSameOrLaterThan(VERSION_11_1_0_7);
    }

    // Renaming is supported from 11.1.0.7 on.
    //
    public boolean supportsRenaming()
    {
        return isSameOrLaterThan(VERSION_11_1_0_7);
    }

    // Source definitions are flushed on root commit from 11.1.0.7 on.
    //
    public boolean flushesSourceDefinitionsOnRootCommit()
    { 
      return isSameOrLaterThan(VERSION_11_1_0_7);
    }
}
