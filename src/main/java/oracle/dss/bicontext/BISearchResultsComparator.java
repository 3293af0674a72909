/*
 * compare first applies the folder rule, then reads each listed attribute's first value from both
 * results and compares them until one differs. Descending negates only the attribute comparison,
 * so folders stay on top in either direction. A value that cannot be read is reported to the error
 * handler and counts as missing.
 */
package oracle.dss.bicontext;

import java.text.Collator;
import java.util.Locale;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchResult;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * Orders search results by the values of the given attributes, the first deciding and the next
 * ones breaking ties: texts by the locale's collation, other comparable values by their natural
 * order, a missing value first. With foldersFirst, containers come before other objects.
 */
public class BISearchResultsComparator implements BIComparator
{
    private String[] m_attributes;
    private boolean m_descending;
    private boolean m_foldersFirst;
    /**
     * Used for the collation of texts; a new Collator is taken for each comparison.
     */
    private Locale m_locale = Locale.getDefault();
    private ErrorHandler m_errorHandler = new DefaultErrorHandler();

    public BISearchResultsComparator(String[] attributes, boolean descending)
    {
        this(attributes, descending, false);
    }

    public BISearchResultsComparator(String[] attributes, boolean descending, boolean foldersFirst)
    {
        m_attributes = attributes;
        m_descending = descending;
        m_foldersFirst = foldersFirst;
    }

    public int compare(Object o1, Object o2)
    {
        // The rule needs both objects to be BISearchResults; for others it is skipped.
        if (m_foldersFirst && o1 instanceof BISearchResult && o2 instanceof BISearchResult)
        {
            boolean c1 = BIUtilities.isContainer((BISearchResult)o1);
            boolean c2 = BIUtilities.isContainer((BISearchResult)o2);
            if (c1 != c2)
                return c1 ? -1 : 1;
        }
        int result = 0;
        // Stops at the first attribute that differs: for {"object_name", "object_label"}, equal
        // names "a" and "a" fall through to the labels. A null attribute array makes all results
        // equal.
        for (int i = 0; result == 0 && m_attributes != null && i < m_attributes.length; i++)
            result = compareValues(valueOf(o1, m_attributes[i]), valueOf(o2, m_attributes[i]));
        return m_descending ? -result : result;
    }

    private Object valueOf(Object o, String id)
    {
        // Anything but a SearchResult, or a null id, yields a missing value, which sorts first.
        if (!(o instanceof SearchResult) || id == null)
            return null;
        Attributes attrs = ((SearchResult)o).getAttributes();
        Attribute attr = (attrs == null) ? null : attrs.get(id);
        try
        {
            return (attr == null) ? null : attr.get();
        }
        catch (NamingException e)
        {
            // Reported under the method name "compare", then the value is treated as missing.
            m_errorHandler.error(e, getClass().getName(), "compare");
            return null;
        }
    }

    private int compareValues(Object v1, Object v2)
    {
        // A missing value sorts before any other: (null, "x") gives -1 and two nulls give 0, and
        // descending puts missing values last.
        if (v1 == null || v2 == null)
            return (v1 == null) ? ((v2 == null) ? 0 : -1) : 1;
        if (v1 instanceof String && v2 instanceof String)
            return Collator.getInstance(m_locale).compare(v1, v2);
        // Natural order only when v2 is of v1's class: Integer 2 against Integer 10 gives a
        // negative result, while Integer against Long is compared as text.
        if (v1 instanceof Comparable && v1.getClass().isInstance(v2))
            return ((Comparable)v1).compareTo(v2);
        return Collator.getInstance(m_locale).compare(v1.toString(), v2.toString());
    }

    public void setLocale(Locale locale)
    {
        // Null falls back to the default locale, so collation always has one.
        m_locale = (locale == null) ? Locale.getDefault() : locale;
    }

    public Locale getLocale()
    {
        return m_locale;
    }

    public void setErrorHandler(ErrorHandler errorHandler)
    {
        m_errorHandler = errorHandler;
    }

    public ErrorHandler getErrorHandler()
    {
        return m_errorHandler;
    }
}
