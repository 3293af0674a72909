package oracle.dss.dataView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The token substitution of a dataview's titles and of the headers and footers of its printout.
 * <p>
 * Texts are stored with key tokens ("&amp;Page", "&amp;Date", "&amp;Time", "&amp;Dimension",
 * "&amp;Member", "&amp;DimMem"); the user sees and types them in the tokens of the locale, as the
 * DataviewBundle names them. getTokenString and getKeyString convert between the two, and
 * getParsedString puts the values in place of the key tokens: the date, the time and, when
 * printing, the page number.
 */
public class TokenSubstitutionAdapter implements TokenSubstitution {
    /** The key tokens, in the order of the list items. */
    protected static final String[] KEY_TOKENS = {"&Page", "&Date", "&Time", "&Dimension", "&Member", "&DimMem"};
    /** The keys of the names of the tokens, as the insert lists show them. */
    protected static final String[] LIST_ITEMS = {"Page", "Date", "Time", "Dimension", "Member", "DimensionMember"};

    /**
     * Each constructor sets only the field it is given; the others stay null.
     */
    protected Dataview m_dataview;
    protected UIDataviewAdapter m_adapter;
    protected ViewPrinter m_printer;
    /** For a printer, the components (ViewPrinter.TITLE, SUBTITLE, FOOTNOTE) whose text is substituted. */
    protected int m_components;
    protected Locale m_locale;
    protected ResourceBundle m_bundle;

    public TokenSubstitutionAdapter(Dataview dataview) {
        m_dataview = dataview;
        setLocale(dataview.getLocale());
    }

    /**
     * For a view of another kind (such as a web view): only its locale is used.
     */
    public TokenSubstitutionAdapter(DataviewCommon view) {
        // m_dataview stays null, so only the locale of this view counts.
        setLocale(view.getLocale());
    }

    public TokenSubstitutionAdapter(UIDataviewAdapter adapter) {
        m_adapter = adapter;
        setLocale(adapter.getLocale());
    }

    public TokenSubstitutionAdapter(ViewPrinter printer, int components) {
        m_printer = printer;
        m_components = components;
        // A printer without a view uses the default locale.
        setLocale(printer.getDataview() != null ? printer.getDataview().getLocale() : null);
    }

    public void setLocale(Locale locale) {
        // A null locale falls back to the default locale.
        m_locale = (locale != null) ? locale : Locale.getDefault();
        try {
            m_bundle = ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle", m_locale);
        }
        catch (MissingResourceException e) {
            // Without a bundle, getString returns each key as it is, so tokens and names stay in
            // their key form.
            m_bundle = null;
        }
    }

    /**
     * Returns the names of the tokens in the language of the locale.
     */
    public String[] getListItems() {
        String[] items = new String[LIST_ITEMS.length];
        for (int i = 0; i < items.length; i++)
            items[i] = getString(LIST_ITEMS[i]);
        return items;
    }

    /**
     * Returns the token (as the user sees it) of a name that getListItems returned; any other
     * text comes back unchanged.
     */
    public String getToken(String listItem) {
        for (int i = 0; i < LIST_ITEMS.length; i++) {
            // Compares the translated names in order; the first match wins.
            if (getString(LIST_ITEMS[i]).equals(listItem))
                return getString(KEY_TOKENS[i]);
        }
        return listItem;
    }

    /**
     * Replaces the key tokens of a stored text by the tokens the user sees.
     */
    public String getTokenString(String keyString) {
        if (keyString == null)
            return null;
        String result = keyString;
        // Each token is replaced in turn, in the order of KEY_TOKENS.
        for (int i = 0; i < KEY_TOKENS.length; i++)
            result = replace(result, KEY_TOKENS[i], getString(KEY_TOKENS[i]));
        return result;
    }

    /**
     * Replaces the tokens the user typed by the key tokens under which the text is stored.
     */
    public String getKeyString(String tokenString) {
        if (tokenString == null)
            return null;
        String result = tokenString;
        // The reverse of getTokenString, in the same token order.
        for (int i = 0; i < KEY_TOKENS.length; i++)
            result = replace(result, getString(KEY_TOKENS[i]), KEY_TOKENS[i]);
        return result;
    }

    /**
     * Replaces the key tokens of a stored text by their values: the current date and time in the
     * locale's format and, for a printout, the number of the page being printed. The dimension
     * and member tokens stay as they are.
     */
    public String getParsedString(String keyString) {
        if (keyString == null)
            return null;
        // One Date serves both date and time, so the two always agree.
        Date now = new Date();
        String result = replace(keyString, "&Date", DateFormat.getDateInstance(DateFormat.SHORT, m_locale).format(now));
        result = replace(result, "&Time", DateFormat.getTimeInstance(DateFormat.SHORT, m_locale).format(now));
        // Without a printer, "&Page" stays in the text.
        if (m_printer != null)
            result = replace(result, "&Page", String.valueOf(m_printer.getSequentialPageNumber()));
        return result;
    }

    /**
     * A key missing from the bundle stands for itself.
     */
    protected String getString(String key) {
        if (m_bundle != null) {
            try {
                return m_bundle.getString(key);
            }
            catch (MissingResourceException e) {
                // the key stands for itself
            }
        }
        return key;
    }

    /**
     * Replaces every from in text by to; an empty from changes nothing. Tokens that are a prefix of
     * another token, such as "&amp;Dimension" and "&amp;DimMem", do not overlap.
     */
    protected static String replace(String text, String from, String to) {
        // The empty-from check is needed: indexOf of an empty string always matches at start, so
        // the loop below would never end.
        if (from == null || from.length() == 0 || from.equals(to))
            return text;
        StringBuffer buf = new StringBuffer();
        int start = 0;
        int i;
        while ((i = text.indexOf(from, start)) >= 0) {
            buf.append(text, start, i).append(to);
            // The search resumes after the replaced text, so a to that contains from is not
            // replaced again. For "p &Page of &Page" and to "2", the result is "p 2 of 2".
            start = i + from.length();
        }
        buf.append(text.substring(start));
        return buf.toString();
    }
}
