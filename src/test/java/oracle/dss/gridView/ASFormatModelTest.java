package oracle.dss.gridView;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The threshold checks of the stoplight panel: a threshold is taken as a
 * number, else as a date, in the view's locale, and only when the whole text
 * reads as one.
 */
public class ASFormatModelTest
{
    private ASFormatModel model(Locale locale)
    {
        ASFormatModel model = new ASFormatModel(null);
        model.setLocale(locale);
        return model;
    }

    @Test
    public void numbersAreReadInTheViewsLocale()
    {
        assertTrue(model(Locale.US).isValidNumber("1,250.5"));
        assertTrue(model(Locale.GERMANY).isValidNumber("1.250,5"));
        assertFalse(model(Locale.US).isValidNumber("12abc"));
        assertFalse(model(Locale.US).isValidNumber(""));
    }

    @Test
    public void datesAreReadWholeOrNotAtAll()
    {
        ASFormatModel model = model(Locale.US);
        java.sql.Date date = model.toDate("3/14/21");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(14, c.get(Calendar.DAY_OF_MONTH));
        assertFalse(model.isValidDate("3/14/21 and more"));
        assertNull(model.toDate("soon"));
    }
}
