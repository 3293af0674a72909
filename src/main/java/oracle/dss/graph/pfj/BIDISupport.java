/*
 * Reports a locale's reading direction as one of the DIRECTION_ values, and produces a display
 * form of a string for a locale and an int argument.
 */
package oracle.dss.graph.pfj;

import java.util.Locale;

public interface BIDISupport
{

    public static final int DIRECTION_DEFAULT = 0;
    public static final int DIRECTION_LEFTTORIGHT = 1;
    public static final int DIRECTION_RIGHTTOLEFT = 2;

    public abstract int getReadingDirectionForLocale(Locale locale);

    public abstract String getDisplayString(String s, Locale locale, int i);
}
