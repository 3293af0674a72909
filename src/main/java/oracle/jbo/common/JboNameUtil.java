/*
 * Static helpers for the names used across the framework. They check identifiers, attribute names
 * and XML tag names, and convert between dotted full names, flattened names with underscores,
 * definition names ending in "Def", JNDI names of the form application/name, and generated
 * instance names. One shared counter numbers every generated instance name. Reserved Java and SQL
 * words are kept in two maps that are filled on first use. The remaining helpers escape XML text,
 * build locale-suffixed names, strip invalid characters and find methods by reflection.
 */
package oracle.jbo.common;

import com.sun.java.util.collections.HashMap;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;

import oracle.jbo.LocaleContext;

public class JboNameUtil
{
    /**
     * Shared by both getInstName methods and incremented on every call, so their suffixes never
     * repeat within one loaded class, whichever method produced them.
     */
    private static int mInstanceCount = 0;
    private static final char INNER_CLASS_DESIGNATOR = '$';

    /**
     * Accepts only a non-empty Java identifier with no '$' anywhere, so "Dept1" passes while
     * "1Dept", "Dept$1", "a.b" and "" fail.
     */
    public static boolean isNameValid(String name)
    {
        if ((name == null) || (name.length() == 0))
            return false;
        
        int len = name.length();
        StringBuffer nameBuf = new StringBuffer(name);
        
        char c = nameBuf.charAt(0);
        // '$' counts as an identifier start in Java, so it is rejected here explicitly.
        if (!Character.isJavaIdentifierStart(c) || (c == INNER_CLASS_DESIGNATOR))
            return false;
            
        for (int i = 1; i < len; i++)
        {
            c = nameBuf.charAt(i);
            if (!Character.isJavaIdentifierPart(c) || (c == INNER_CLASS_DESIGNATOR))
                return false;
        }
        
        return true;
    }

    /**
     * Works like isNameValid, but a '$' after the first character does not always fail. A leading
     * '$' is still rejected.
     */
    public static boolean isAttributeNameValid(String name)
    {
        if ((name == null) || (name.length() == 0))
            return false;

        int len = name.length();
        StringBuffer nameBuf = new StringBuffer(name);

        char c = nameBuf.charAt(0);
        if (!Character.isJavaIdentifierStart(c) || (c == INNER_CLASS_DESIGNATOR))
            return false;

        for (int i = 1; i < len; i++)
        {
            c = nameBuf.charAt(i);
            if (!Character.isJavaIdentifierPart(c) || (c == INNER_CLASS_DESIGNATOR))
            {
                if(c == INNER_CLASS_DESIGNATOR)
                {
                    // A trailing '$' is accepted outright only for the two names checked here.
                    if (i == len - 1)
                    {
                        if(name.equals("SYS_NC_OID$") ||
                           name.equals("REF$"))
                        {
                            return true;
                        }
                    }
                    if (Diagnostic.isOn())
                    {
                        Diagnostic.println("ERROR:Name invalid. Retry after removing the $ symbol from :"+name);
                    }
                    // Every other '$' gives the answer of the compatibility setting: "My$Attr" is
                    // valid only when is323Compatible returns true.
                    return PropertyManager.is323Compatible();
                }
                return false;
            }
        }

        return true;
    }

    /**
     * Checks each dot-separated segment in turn, with spaces around segments trimmed. "a.b.c"
     * checks "a", "b" and "c". An empty segment, as in "a..b" or "a.", fails because isNameValid
     * rejects "".
     */
    public static boolean isFullNameValid(String fullName)
    {
        if (fullName == null)
            return false;
        
        String part = fullName;
        while (part != null)
        {
            if (!isNameValid(getFirstPartOfName(part)))
                return false;
                    
            part = getRemainingPartOfName(part);
        }
        
        return true;
    }
    
    /**
     * Null counts as flattened. Any other name is flattened only when it contains no '.'.
     */
    public static boolean isFlattenedName(String name)
    {
        if (name == null)
            return true;
        
        char period = '.';
        
        if (name.indexOf(period) == -1)
            return true;
            
        return false;
    }

    /**
     * Maps every '.' to '_'. The reverse below maps every '_' to '.', so a name that already held
     * '_' does not round-trip: "my_attr" unflattens to "my.attr".
     */
    public static String flattenName(String name)
    {
        return name.replace('.', '_');
    }

    public static String unflattenName(String str)
    {
        return str.replace('_', '.');
    }

    /**
     * Removes one trailing "Def", so "DeptDef" gives "Dept" and "DeptDefDef" gives "DeptDef".
     * Names without it are returned unchanged.
     */
    public static String shortenDefName(String str)
    {
        if (str == null) 
            return null;
        
        String name = str;
        String subStr = "Def";

        if (str.endsWith("Def"))
        {
            name = str.substring(0, str.length() - (new String(subStr)).length());
        }
        return name;
    }

    /**
     * Adds "Def" only when it is missing, so "Dept" and "DeptDef" both become "DeptDef".
     */
    public static String lengthenDefName(String str)
    {
        if (str == null)
            return null;
        
        String name = str;
        String subStr = "Def";

        if (!str.endsWith("Def"))
        {
            name += subStr;
        }
        return name;
    }

    /**
     * Uses only the simple class name and appends the shared counter: "pkg.DeptImpl" gives
     * "DeptImpl_0" on the first call.
     */
    public static String getInstNameFromClassName(String className)
    {
        String nm = flattenName(getLastPartOfName(className));
        String instName = nm + "_" + mInstanceCount++;
        // Every '$' becomes 'a', so "Outer$Inner" yields a name such as "OuteraInner_4".
        instName = instName.replace('$','a');
        return instName;
    }

    public static String getInstNameFromDefName(String className)
    {
        // Keeps the package, flattened: "pkg.DeptDef" becomes "pkg.Dept", then "pkg_Dept", then
        // "pkg_Dept_3" when the counter is at 3.
        String instName = flattenName(shortenDefName(className)) + "_" + mInstanceCount++;
        instName = instName.replace('$','a');
        return instName;
    }

    /**
     * Returns the trimmed text before the first '.', or the whole trimmed name when there is none:
     * "a.b.c" gives "a".
     */
    public static String getFirstPartOfName(String fullName)
    {
        int index = fullName.indexOf('.');
        
        if (index < 0)
            return fullName.trim();
            
        return fullName.substring(0, index).trim();
    }
    
    /**
     * Returns the trimmed text after the first '.', or null when there is none. That null ends the
     * loop in isFullNameValid.
     */
    public static String getRemainingPartOfName(String fullName)
    {
        int index = fullName.indexOf('.');
        
        if (index < 0)
            return null;
        
        return fullName.substring(index + 1).trim();
    }

    /**
     * Returns the trimmed text after the last '.': "a.b.c" gives "c".
     */
    public static String getLastPartOfName(String fullName)
    {
        int index = fullName.lastIndexOf('.');
        
        if (index < 0)
            return fullName.trim();
            
        return fullName.substring(index + 1).trim();
    }

    /**
     * Returns the trimmed text before the last '.', or null for a name with no '.': "a.b.c" gives
     * "a.b".
     */
    public static String getContainerPartOfName(String fullName)
    {
        int index = fullName.lastIndexOf('.');
        
        if (index < 0)
            return null;
            
        return fullName.substring(0, index).trim();
    }

    /**
     * Undoes a generated instance name by unflattening it and dropping a last segment that parses
     * as an integer. "pkg_Dept_3" becomes "pkg.Dept.3" and then "pkg.Dept". "pkg_Dept" becomes
     * "pkg.Dept" and is kept, because "Dept" is not a number.
     */
    public static String getDefNameFromInstName(String nm)
    {
        String defName;
        defName = unflattenName(nm);
        if (defName == null) 
            return null;
            
        if (defName.lastIndexOf('.') == -1)  
            return defName;
         
        String subStr = defName.substring(defName.lastIndexOf('.') + 1, defName.length());

        try
        {
            // Integer.decode also accepts forms such as "0x1F" or "#7", so those last segments are
            // dropped too.
            Integer obj = Integer.decode(subStr);
        } catch (Exception e)
        {
            return defName;
        }
        defName = defName.substring(0, defName.lastIndexOf('.'));
        return defName;
    }

    /**
     * Keeps only the part after the last '/' and unflattens it: "App/pkg_Dept" gives "pkg.Dept".
     */
    public static String getInfoNameFromJNDIName(String nm)
    {
        if (nm == null)
            return null;
            
        String name = nm;
        int index = nm.lastIndexOf('/');
        if (index != -1)
        {
            name = nm.substring(index + 1, nm.length());
        }

        return unflattenName(name);
    }
    
    /**
     * Same as getInfoNameFromJNDIName, then ensures the "Def" suffix: "App/pkg_Dept" gives
     * "pkg.DeptDef".
     */
    private static String getDefNameFromJNDIName(String nm)
    {
        if (nm == null)
            return null;
        
        String name = nm;
        int index = nm.lastIndexOf('/');
        if (index != -1)
        {
            name = nm.substring(index +1, nm.length());
        }

        return lengthenDefName(unflattenName(name));
    }

    /**
     * Flattens the name and then removes "Def", prefixing the application name from the
     * environment: "pkg.DeptDef" with application "App" gives "App/pkg_Dept".
     */
    public static String getJNDINameFromDefName(Hashtable table, String nm)
    {
        if (nm == null)
            return null;
        
        String appName = JboEnvUtil.getApplicationName(table);
        String newDefName = JboNameUtil.shortenDefName(JboNameUtil.flattenName(nm));
        
        return appName + "/" + newDefName;
    }

    /**
     * Keeps the last two dot segments of the definition name after its "Def" is removed.
     * "a.b.Dept.xml" gives "Dept.xml", and "Dept.xml" stays as it is. The name must contain at
     * least one '.', otherwise substring(-1) throws.
     */
    public static String getXMLNameFromDefName(String nm)
    {
        String defName = JboNameUtil.shortenDefName(nm);
        int dotPos = defName.lastIndexOf('.');
        String extension = defName.substring(dotPos);
        int startPos = defName.lastIndexOf('.',dotPos-1);
        String allButExtension = defName.substring(startPos+1,dotPos);
        return allButExtension + extension;
    }

    /**
     * Loads the named class through JBOClass and calls its no-argument getDefObject method with no
     * receiver, so that method has to be static. Lookup and invocation failures propagate to the
     * caller.
     */
    public static Object getDefObject(String className) throws Exception
    {

        Object defObject = null;
        Class factoryClass = null;
        factoryClass = JBOClass.forName(className);
        Method m = factoryClass.getMethod("getDefObject", (Class[])null);
        defObject = m.invoke(null, (Object[])null);
        return defObject;
    }
    
    /**
     * Both maps stay null until the first reserved-word query. Only the keys are looked up; the
     * values just label each entry's kind.
     */
    static HashMap rsrvedJavaWords = null;
    static HashMap rsrvedSQLWords = null;
    static boolean rsrvedWordsInit = false;

    /**
     * Creates both maps and fills them before setting the flag, so a query that sees
     * rsrvedWordsInit true finds the maps already populated.
     */
    private static void initReservedWords()
    {
        rsrvedJavaWords = new HashMap();
        rsrvedSQLWords = new HashMap();

        //  Now the RESERVED SQL WORDS..
        rsrvedSQLWords.put ("ALTER"      ,"SQL");
        rsrvedSQLWords.put ("AND"        ,"SQL");
        rsrvedSQLWords.put ("ARRAY"      ,"SQL");
        rsrvedSQLWords.put ("AVG"        ,"SQL");
        rsrvedSQLWords.put ("BEGIN"      ,"SQL");
        rsrvedSQLWords.put ("BETWEEN"    ,"SQL");
        rsrvedSQLWords.put ("CASCADE"    ,"SQL");
        rsrvedSQLWords.put ("CAST"       ,"SQL");
        rsrvedSQLWords.put ("CHECK"      ,"SQL");
        rsrvedSQLWords.put ("COALESCE"   ,"SQL");
        rsrvedSQLWords.put ("COLUMN"     ,"SQL");
        rsrvedSQLWords.put ("CONSTRIANT" ,"SQL");
        rsrvedSQLWords.put ("CONTAINS"   ,"SQL");
        rsrvedSQLWords.put ("COUNT"      ,"SQL");
        rsrvedSQLWords.put ("CREATE"     ,"SQL");
        rsrvedSQLWords.put ("DEFAULT"    ,"SQL");
        rsrvedSQLWords.put ("DELETE"     ,"SQL");
        rsrvedSQLWords.put ("DO"         ,"SQL");
        rsrvedSQLWords.put ("DROP"       ,"SQL");
        rsrvedSQLWords.put ("ELSE"       ,"SQL");
        rsrvedSQLWords.put ("END"        ,"SQL");
        rsrvedSQLWords.put ("EXISTS"     ,"SQL");
        rsrvedSQLWords.put ("FROM"       ,"SQL");
        rsrvedSQLWords.put ("FUNCTION"   ,"SQL");
        rsrvedSQLWords.put ("GROUPBY"    ,"SQL");
        rsrvedSQLWords.put ("INSERT"     ,"SQL");
        rsrvedSQLWords.put ("IF"         ,"SQL");
        rsrvedSQLWords.put ("IS"         ,"SQL");
        rsrvedSQLWords.put ("KEY"        ,"SQL");
        rsrvedSQLWords.put ("LIKE"       ,"SQL");
        rsrvedSQLWords.put ("MAX"        ,"SQL");
        rsrvedSQLWords.put ("MIN"        ,"SQL");
        rsrvedSQLWords.put ("NOT"        ,"SQL");
        rsrvedSQLWords.put ("SQL"        ,"SQL");
        rsrvedSQLWords.put ("NULLIF"     ,"SQL");
        rsrvedSQLWords.put ("OR"         ,"SQL");
        rsrvedSQLWords.put ("ORDERBY"    ,"SQL");
        rsrvedSQLWords.put ("OVERLAPS"   ,"SQL");
        rsrvedSQLWords.put ("PRIMARY"    ,"SQL");
        rsrvedSQLWords.put ("REFERENCES" ,"SQL");
        rsrvedSQLWords.put ("ROWID"      ,"SQL"); 
        rsrvedSQLWords.put ("SELECT"     ,"SQL");
        rsrvedSQLWords.put ("SUM"        ,"SQL");
        rsrvedSQLWords.put ("TABLE"      ,"SQL");
        rsrvedSQLWords.put ("THEN"       ,"SQL");
        rsrvedSQLWords.put ("UNION"      ,"SQL");
        rsrvedSQLWords.put ("UNIQUE"     ,"SQL");
        rsrvedSQLWords.put ("UPDATE"     ,"SQL");
        rsrvedSQLWords.put ("VIEW"       ,"SQL");
        rsrvedSQLWords.put ("WHERE"      ,"SQL");

        //  Now the RESERVED JAVA WORDS..
        rsrvedJavaWords.put ("abstract"     ,"java");
        rsrvedJavaWords.put ("boolean"      ,"java");
        rsrvedJavaWords.put ("break"        ,"java");
        rsrvedJavaWords.put ("byte"         ,"java");
        rsrvedJavaWords.put ("byvalue"      ,"java");
        rsrvedJavaWords.put ("case"         ,"java");
        rsrvedJavaWords.put ("cast"         ,"java");
        rsrvedJavaWords.put ("catch"        ,"java");
        rsrvedJavaWords.put ("char"         ,"java");
        rsrvedJavaWords.put ("class"        ,"java");
        rsrvedJavaWords.put ("const"        ,"java");
        rsrvedJavaWords.put ("continue"     ,"java");
        rsrvedJavaWords.put ("default"      ,"java");
        rsrvedJavaWords.put ("do"           ,"java");
        rsrvedJavaWords.put ("double"       ,"java");
        rsrvedJavaWords.put ("else"         ,"java");
        rsrvedJavaWords.put ("extends"      ,"java");
        rsrvedJavaWords.put ("false"        ,"java");
        rsrvedJavaWords.put ("final"        ,"java");
        rsrvedJavaWords.put ("finally"      ,"java");
        rsrvedJavaWords.put ("float"        ,"java");
        rsrvedJavaWords.put ("for"          ,"java");
        rsrvedJavaWords.put ("future"       ,"java");
        rsrvedJavaWords.put ("generic"      ,"java");
        rsrvedJavaWords.put ("goto"         ,"java");
        rsrvedJavaWords.put ("if"           ,"java");
        rsrvedJavaWords.put ("implements"   ,"java");
        rsrvedJavaWords.put ("import"       ,"java");
        rsrvedJavaWords.put ("inner"        ,"java");
        rsrvedJavaWords.put ("instanceof"   ,"java");
        rsrvedJavaWords.put ("int"          ,"java");
        rsrvedJavaWords.put ("interface"    ,"java");
        rsrvedJavaWords.put ("long"         ,"java");
        rsrvedJavaWords.put ("native"       ,"java");
        rsrvedJavaWords.put ("new"          ,"java");
        rsrvedJavaWords.put ("java"         ,"java");
        rsrvedJavaWords.put ("operator"     ,"java");
        rsrvedJavaWords.put ("outer"        ,"java");
        rsrvedJavaWords.put ("package"      ,"java");
        rsrvedJavaWords.put ("private"      ,"java");
        rsrvedJavaWords.put ("protected"    ,"java");
        rsrvedJavaWords.put ("public"       ,"java");
        rsrvedJavaWords.put ("rest"         ,"java");
        rsrvedJavaWords.put ("return"       ,"java");
        rsrvedJavaWords.put ("short"        ,"java");
        rsrvedJavaWords.put ("static"       ,"java");
        rsrvedJavaWords.put ("super"        ,"java");
        rsrvedJavaWords.put ("switch"       ,"java");
        rsrvedJavaWords.put ("synchronized" ,"java");
        rsrvedJavaWords.put ("this"         ,"java");
        rsrvedJavaWords.put ("throw"        ,"java");
        rsrvedJavaWords.put ("throws"       ,"java");
        rsrvedJavaWords.put ("transient"    ,"java");
        rsrvedJavaWords.put ("true"         ,"java");
        rsrvedJavaWords.put ("try"          ,"java");
        rsrvedJavaWords.put ("var"          ,"java");
        rsrvedJavaWords.put ("void"         ,"java");
        rsrvedJavaWords.put ("volatile"     ,"java");
        rsrvedJavaWords.put ("while"        ,"java");

        //  Now the reserved JAVA methods..
        rsrvedJavaWords.put ("clone"        ,"java method");
        rsrvedJavaWords.put ("equals"       ,"java method");
        rsrvedJavaWords.put ("finalize"     ,"java method");
        rsrvedJavaWords.put ("getClass"     ,"java method");
        rsrvedJavaWords.put ("hashCode"     ,"java method");
        rsrvedJavaWords.put ("notify"       ,"java method");
        rsrvedJavaWords.put ("notifyAll"    ,"java method");
        rsrvedJavaWords.put ("toString"     ,"java method");
        rsrvedJavaWords.put ("wait"         ,"java method");
        
        rsrvedWordsInit = true;
    }

    /**
     * Matches case-insensitively by upper-casing the input, so "select" and "Select" are both
     * reserved. A null argument throws when the copy is made.
     */
    public static boolean isSQLReservedWord(String s)
    {
        if (!rsrvedWordsInit)
        {
            initReservedWords();
        }
            
        String t = new String(s);
        
        return rsrvedSQLWords.containsKey(t.toUpperCase());
    }

    /**
     * With c true the match is exact. With c false the word is also tried fully upper-cased and
     * fully lower-cased, so "Class" matches "class". "GETCLASS" does not match "getClass", because
     * no single case form equals the stored key.
     */
    public static boolean isJavaReservedWord(String s, boolean c)
    {
        if (!rsrvedWordsInit)
        {
            initReservedWords();
        }
            
        if(c)
        {
            return rsrvedJavaWords.containsKey(s);
        }
        else
        {
            String t = new String(s);

            return rsrvedJavaWords.containsKey(t)           ||
                   rsrvedJavaWords.containsKey(t.toUpperCase()) ||
                   rsrvedJavaWords.containsKey(t.toLowerCase());
        }
    }
    
    /**
     * Walks up from cls and returns the first declared method with this name and exact parameter
     * types that is public and not static. A matching method that is static or not public does not
     * stop the search, which continues with the superclass. superClass itself is never searched;
     * when cls equals it, the result is null at once.
     */
    public static Method findMethod(Class cls, String methodName, Class[] args, Class superClass)
    {
        if (methodName == null)
            return null;
        if (cls.equals(superClass))
            return null;
        Method foundMethod = null;
        while ((cls != null) && (foundMethod == null))
        {
            try
            {
                // getDeclaredMethod throws NoSuchMethodException when this class does not declare
                // the method; the empty catch lets the walk move on to the superclass.
                foundMethod = cls.getDeclaredMethod(methodName, args);
            } catch (Exception e)
            {
            }
            if (foundMethod != null)
            {
                int modifiers = foundMethod.getModifiers();
                if (!Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers))
                {
                    return foundMethod;
                }
            }
            cls = cls.getSuperclass();
            // Clearing cls ends the loop just before superClass would be searched. With a null
            // superClass the walk continues up to Object.
            if (cls != null && superClass != null && cls == superClass)
            {
                cls = null;
            }
        }
        return null;
    }
        /**
         * Escapes the five XML-special characters as entities and turns each carriage return into
         * a newline. "a<b\r" becomes "a&lt;b\n", while "\r\n" becomes two newlines.
         */
        public static String toXMLString( String input )
        {
                StringBuffer i = new StringBuffer( input );
                StringBuffer o = new StringBuffer();

                for( int j = 0; j < i.length(); j++ )
                {
                        char c = i.charAt(j);
                        switch( c )
                        {
                            case '"':
                                {
                                     o.append( "&quot;" );
                                     break;
                                }
                            case '\'':
                                {
                                     o.append( "&apos;" );
                                     break;
                                }
                            case '&':
                                {
                                     o.append( "&amp;" );
                                     break;
                                }
                            case '<':
                                {
                                     o.append( "&lt;" );
                                     break;
                                }
                            case '>':
                                {
                                     o.append( "&gt;" );
                                     break;
                                }
                            case '\r':
                                {
                                     o.append( '\n' );
                                     break;
                                }
                            default:
                                o.append( c );
                        }
                }
                return o.toString();
        }
        

        /**
         * Requires a first character that is a letter, '_' or ':', and then only letters, digits,
         * '_', ':', '-' or '.'. "row-1" passes and "1row" fails. The input must be non-empty,
         * otherwise charAt(0) throws.
         */
        public static boolean xmlValidateTagName( String input )
        {
                StringBuffer i = new StringBuffer( input );
                char c;

                c = i.charAt(0);

                if( (!Character.isLetter(c)) &&
                  (c != '_') &&
                 (c != ':'))
                {
                        return false;
                }

                for( int j = 1; j < i.length(); j++ )
                {
                        c = i.charAt(j);
                        if( (!Character.isLetterOrDigit(c)) &&
                                (c != '_') &&
                                (c != ':') &&
                                (c != '-') &&
                                (c != '.') )
                        {
                                return false;
                        }
                }

                return true;
        }

        public static String getLocaleName( LocaleContext ctx, String wcName ) 
        {
                // A null context falls back to a new DefLocaleContext, so a name is always built
                // from some locale.
                if( ctx == null )
                        ctx = new DefLocaleContext();

                // Appends the three-letter ISO language code and the country code: "Msgs" under an
                // English, United States locale gives "Msgs_eng_US".
                return wcName + "_" + ctx.getLocale().getISO3Language() + "_" + ctx.getLocale().getCountry();
        }

        /**
         * Drops every character that would make the name invalid instead of rejecting it. "9a$b c"
         * loses '9' as a start character, then '$' and the space, and gives "abc". Null or empty
         * input, or input with nothing left, returns null.
         */
        public static String stripToValidName(String name) 
        {
                int len;
                if ((name == null) || ((len=name.length()) == 0))
                    return null;
        
                StringBuffer str = new StringBuffer();
                StringBuffer buf = new StringBuffer(name);
                char chr = buf.charAt(0);                    // get first character
        
                // keep valid identifier characters, '$' is dropped
                boolean bValid = Character.isJavaIdentifierStart(chr) && (chr != INNER_CLASS_DESIGNATOR);
                if (bValid) 
                    str.append(chr);
        
                for (int i = 1; i < len; i++)
                {
                    chr = buf.charAt(i);
                    // Later characters are tested with isJavaIdentifierPart, so a digit is kept
                    // anywhere but at the start.
                    bValid = Character.isJavaIdentifierPart(chr) && (chr != INNER_CLASS_DESIGNATOR);
              
                    if (bValid) str.append(chr);
                }
        
                // Return null for an empty result
                if (str.length() == 0) {return null;}
                else {return str.toString();}
  }

  /** fastTrim -- fast checks a String for leading or trailing blank spaces.
   *  If there are such this method calls String.trim() otherwise it returns
   *  the passed String as-is.
   */
  public static String fastTrim(String s)
  {
    // Null and empty strings skip both checks and come back unchanged.
    if ( s != null )
    {
      int len = s.length();
	if ( len > 0 )
      {
	if ( Character.isWhitespace(s.charAt(0)) || Character.isWhitespace(s.charAt(len-1)))
	{
	  return s.trim();
	}
      }
    }
    return s;
  }
}
