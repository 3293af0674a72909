package oracle.dss.persistence.storagemanager.bi.mapping;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;

/**
 * This class is used to apply the wildcard functionality to the query
 * predicates passed as search constraints.
 *
 */
public class WildCardProcessor {

    /**
     * Demonstration entry point that prints one sample conversion.
     */
    public static void main( String[] args)
    {
        String str = "\\%_%sample\\2a12345%_67890\\2a\\5c%_%%";
        System.out.println( "Original String = " + str );
        String newStr = WildCardProcessor.replaceWildCard(str);
        System.out.println( "new string = " + newStr );
    }

    /**
     *
     * Rules:
     * 1. Handling Asterisk(*) meta character
     *        * matches any character sequence
     * 2. Special characters in LDAP but special in DAV too: *, \, %, _
     *    Special characters in DAV : %, _
     *        i. An occurrence of * is to be replaced by %.
     *       ii. An occurrence of the DAV special characters(listed above) need to be escaped
     *           using #.
     *      iii. Other LDAP special characters need not be escaped.
     *       iv. \2a and \2A are replaced by *, \5c and \5C by \.
     *
     * The replacements are as follows:
     * '*' '%' zero or more chars in this position
     *
     * There are special characters that must be escaped:
     * '%' '#%'
     * '_' '#_'
     * An escape char itself '#'. Use '##' to insert a single '#'.
     *
     * @param unescStr The original string
     * @return String after replacinging wildcard characters
     */
    public static String replaceWildCard( String unescStr)
    {
        // Escaping runs only when a '*' is present, so a value without one keeps %, _ and #
        // unescaped. '#' must be escaped first, or the '#' added before % and _ would be doubled.
        // '*' is replaced last so the '%' it produces is not escaped. For example, "a_b*" becomes
        // "a#_b%".
        if( unescStr.indexOf( '*') != -1 )
        {
            unescStr = insertEscapeChar( unescStr, '#', "##");  // DAV - 1
            unescStr = insertEscapeChar( unescStr, '%', "#%");  // DAV - 2
            unescStr = insertEscapeChar( unescStr, '_', "#_");  // DAV - 3
            unescStr = unescStr.replace( '*', '%');             // DAV - 4
        }

        // The hex escapes are decoded after the wildcard step, so a "\2a" becomes a literal '*'
        // that is not turned into '%'.
        unescStr = replace( unescStr, "\\2a", "*");          // DAV - 5
        unescStr = replace( unescStr, "\\2A", "*");          // DAV - 6
        unescStr = replace( unescStr, "\\5c", "\\");         // DAV - 7
        unescStr = replace( unescStr, "\\5C", "\\");         // DAV - 8

        return unescStr;
    }

    /**
     * This routine makes the same replacements as listed above, but
     * also sets the given BooleanHolder object to tell the
     * callee whether or not there was an ESCAPE clause added to the
     * string. If there was an ESCAPE clause placed on the string,
     * the BooleanHolder object value will be true, otherwise its
     * value will be false. The purpose of this is to enable the callee
     * to know whether to place the ESCAPE clause into the SQL statement
     * that the foregoing string is a part of.
     *
     * This routine is an "overload" of the preceding routine that
     * takes only a string. The only difference is the presence of
     * the BooleanHolder object.
     *
     * @param unescStr The original string
     * @return String after replacinging wildcard characters
     */
    public static String replaceWildCard( String unescStr, BooleanHolder hasEscapeClause)
    {
        // The holder must not be null. Its value is true exactly when the input contains '*',
        // because that is the only case where escaping is applied.
        hasEscapeClause.value = ( unescStr.indexOf( '*') != -1 );

        if( hasEscapeClause.value )
        {
            unescStr = insertEscapeChar( unescStr, '#', "##");      // DAV - 1
            unescStr = insertEscapeChar( unescStr, '%', "#%");      // DAV - 2
            unescStr = insertEscapeChar( unescStr, '_', "#_");      // DAV - 3
            unescStr = unescStr.replace( '*', '%');             // DAV - 4
        }

        unescStr = replace( unescStr, "\\2a", "*");          // DAV - 5
        unescStr = replace( unescStr, "\\2A", "*");          // DAV - 6
        unescStr = replace( unescStr, "\\5c", "\\");         // DAV - 7
        unescStr = replace( unescStr, "\\5C", "\\");         // DAV - 8

        return unescStr;
    }


    /**
     * The function adds the escape char in front of the meta
     * character.
     */
    public static String insertEscapeChar( String str, char beforeThis, String thisStr)
    {
        // Replaces every beforeThis with thisStr. The search resumes after the inserted text, so
        // the inserted copy of the character is not matched again. For example, ("a%b%", '%',
        // "#%") gives "a#%b#%".
        boolean flag = false;
        int last=-1, found=0, start=0;

        // Now parse the string and insert the escape character.
        while( flag == false)
        {
            found = str.indexOf( beforeThis, start);
            if( found != -1 )
                str = new StringBuffer( str.length()).append( str.substring(0, found)).append( thisStr).append( str.substring(found+1, str.length())).toString();
            else
                flag = true;

            // First test the nothing is found further in string and if it
            // is not then exit the loop.
            last = found;
            // Find the next token to process
            start = found + thisStr.length();
            found = -1;
        }
        return str;

    }

    /**
     * The function replaces each occurrence of a string with the
     * specified one, trimming the result after each replacement.
     */
    public static String replace( String str, String before, String after )
    {
        // The search resumes after the inserted text, so the replacement is not rescanned. For
        // example, replace("x\2ay", "\2a", "*") gives "x*y". Once any match is replaced, the whole
        // string is also trimmed; with no match it is returned unchanged.
        boolean flag = false;
        int last=-1, found=0, start=0, shift=0;

        // Now parse the string and replace each occurrence.
        while( flag == false)
        {
            found = str.indexOf( before, start);
            if( found != -1 )
            {
                String untrimmed = new StringBuffer( str.length()).append( str.substring(0, found)).append( after).append( str.substring(found+before.length(), str.length())).toString();
                str = untrimmed.trim();
                shift = untrimmed.indexOf( str);
            }
            else
                flag = true;

            // First test the nothing is found further in string and if it
            // is not then exit the loop.
            last = found;
            // Find the next token to process
            start = found + after.length() - shift;
            found = -1;
        }
        return str;

    }

    /**
     * Checks to see if a wildcard is present in the string
     *
     * @param str The string
     * @return true if wildcard is present, false otherwise
     */
    static boolean isWildCardPresent(String str)
    {
        boolean isWildCard = false;
        // A null or empty string never counts as a wildcard.
        if( str == null || str.length() == 0)
            return false;

        if( str.indexOf("*") != -1 )
            isWildCard = true;

        return isWildCard;
    }

    /**
     * Checks to see if a wildcard is present in the string
     *
     * @param attr The attribute
     * @return true if wildcard is present, false otherwise
     */
    static boolean isWildCardPresent(Attribute attr)
    {
        try
        {
            // attr must not be null. Only String values are checked, and a NamingException while
            // reading them counts as no wildcard.
            NamingEnumeration ne = attr.getAll();
            while( ne.hasMoreElements() )
            {
                Object obj = ne.nextElement();
                if( obj instanceof String &&
                        isWildCardPresent((String)obj) == true )
                    return true;
            }
        }
        catch( NamingException nex )
        {
            // return false
        }

        return false;
    }

}
