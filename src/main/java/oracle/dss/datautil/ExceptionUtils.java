package oracle.dss.datautil;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.dss.util.BIBaseException;

/**
 * An error of a builder whose message is the text of its key in a resource bundle, in a locale,
 * with its arguments filled in, after the key ("BIB-15026 Could not ... ID x.").
 */
public class ExceptionUtils extends BIBaseException
{
    /**
     * Being transient, the arguments are lost on serialization; the message then returns the
     * bundle text with its placeholders unfilled.
     */
    private transient Object[] m_args;
    private String m_bundleName;
    private Locale m_locale;

    /**
     * @param key the key of the message in the bundle
     * @param cause the exception to be encapsulated
     * @param args the arguments to fill in the message
     * @param bundleName the resource bundle of the message
     * @param locale the locale of the message; null for the default one
     */
    public ExceptionUtils(String key, Throwable cause, Object[] args, String bundleName, Locale locale)
    {
        super(key, cause);
        m_args = args;
        m_bundleName = bundleName;
        m_locale = locale;
    }

    /**
     * The key followed by its text with the arguments filled in; the key alone when the bundle
     * has no text for it.
     */
    public String getMessage()
    {
        String key = super.getMessage();
        // Without a key or a bundle there is nothing to look up, so the key (possibly null) is
        // returned as is.
        if (key == null || m_bundleName == null)
            return key;
        try
        {
            ResourceBundle bundle = (m_locale == null) ? ResourceBundle.getBundle(m_bundleName)
                                                       : ResourceBundle.getBundle(m_bundleName, m_locale);
            String text = bundle.getString(key);
            // Only with arguments is the text run through MessageFormat; e.g. text "Could not find
            // ID {0}." with args {"x"} gives "BIB-15026 Could not find ID x.".
            if (m_args != null)
                text = MessageFormat.format(text, m_args);
            return key + " " + text;
        }
        catch (MissingResourceException e)
        {
            return key;
        }
    }
}
