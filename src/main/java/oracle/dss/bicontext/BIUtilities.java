package oracle.dss.bicontext;

import java.util.Date;

import javax.naming.directory.DirContext;

/**
 * Helpers over the results of catalog searches.
 */
public class BIUtilities
{
    /**
     * Whether the result is a container of other objects: a folder.
     */
    public static boolean isContainer(BISearchResult result)
    {
        // A null result is not a container; the type must be exactly "Folder", with its case.
        return result != null && "Folder".equals(result.getObjectType());
    }

    /**
     * Whether objects of the type contain others: a folder.
     */
    public static boolean isContainer(String objectType)
    {
        return "Folder".equals(objectType);
    }

    /**
     * Whether the result, listed in the folder context, is a container of other objects.
     */
    public static boolean isContainer(DirContext context, BISearchResult result)
    {
        return isContainer(result);
    }

    /**
     * Compares two names or texts, ignoring case unless caseSensitive; two nulls are equal.
     */
    public static boolean equals(String a, String b, boolean caseSensitive)
    {
        if (a == null || b == null)
            return a == b;
        return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
    }

    /**
     * A date cut to the whole second, the precision the catalog keeps dates with, so that dates
     * read back from it compare equal to those searched for; other values are returned as they are.
     */
    public static Object filterDatePrecision(Object value, BISearchControls controls)
    {
        if (value instanceof Date)
            return new Date(((Date)value).getTime() / 1000L * 1000L);
        return value;
    }
}
