/*
 * Checks how ASFormatModel reads threshold text as numbers and dates in a set locale, and how
 * validateValues turns text into values by datatype. It also checks how the model keeps formats of
 * different kinds in the one list a view holds, and that a saved UIFormat reads back its style.
 * The parsing tests use a model with no view. The list test uses a proxy view that only stores and
 * returns its format list, so the view's list can be checked after each change.
 */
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
        // The parsing checks pass no view; the locale set here decides the grouping and decimal
        // separators.
        ASFormatModel model = new ASFormatModel(null);
        model.setLocale(locale);
        return model;
    }

    @Test
    public void numbersAreReadInTheViewsLocale()
    {
        // The US uses comma groups and a dot decimal; the same number in Germany swaps them.
        assertTrue(model(Locale.US).isValidNumber("1,250.5"));
        assertTrue(model(Locale.GERMANY).isValidNumber("1.250,5"));
        // A number followed by other text is refused, as is empty text.
        assertFalse(model(Locale.US).isValidNumber("12abc"));
        assertFalse(model(Locale.US).isValidNumber(""));
    }

    @Test
    public void datesAreReadWholeOrNotAtAll()
    {
        ASFormatModel model = model(Locale.US);
        // US short dates read month/day/year, so 3/14/21 gives March 14.
        java.sql.Date date = model.toDate("3/14/21");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(14, c.get(Calendar.DAY_OF_MONTH));
        // A valid date followed by more text is refused rather than read in part.
        assertFalse(model.isValidDate("3/14/21 and more"));
        // Text that is no date gives null rather than throwing.
        assertNull(model.toDate("soon"));
    }

    @Test
    public void thresholdsAreReadByTheMeasuresDatatypeWithAMessageForEachBadOne()
    {
        ASFormatModel model = model(Locale.US);
        Object[] data = new Object[2];
        // The single datatype serves both values: each value that fails gives one message naming
        // its text and leaves its data slot null.
        String[] errors = model.validateValues(new String[] {"Double"}, new String[] {"1,250.5", "abc"}, data);
        assertEquals(1, errors.length);
        assertTrue(errors[0].contains("abc"));
        assertEquals(1250.5, ((Number)data[0]).doubleValue(), 0);
        assertNull(data[1]);
        // formatData prints the parsed number back with US grouping.
        assertEquals("1,250.5", model.formatData(data[0]));
        assertTrue(model.validateValue(new String[] {"Date"}, "3/14/21")[0] instanceof java.util.Date);
        // A single space counts as no value, so null comes back.
        assertNull(model.validateValue(new String[] {"Double"}, " "));
    }

    // a view that only keeps its list of formats
    private static GridViewCommon view()
    {
        // A one-element array lets the lambda replace the list it holds.
        final java.util.Vector[] formats = { null };
        return (GridViewCommon)java.lang.reflect.Proxy.newProxyInstance(
            GridViewCommon.class.getClassLoader(), new Class[] { GridViewCommon.class },
            (proxy, method, args) -> {
                // Only getUIFormats and setUIFormats are answered; every other call returns null.
                if (method.getName().equals("getUIFormats"))
                    return formats[0];
                if (method.getName().equals("setUIFormats"))
                    formats[0] = (java.util.Vector)args[0];
                return null;
            });
    }

    @Test
    public void eachFormatPageSeesItsKindAndItsChangesReachTheView()
    {
        GridViewCommon view = view();
        ASFormatModel model = new ASFormatModel(view);
        // Formats are added as stoplight, conditional, stoplight, and the view's single list keeps
        // that order.
        UIFormat stoplight1 = model.createSelectionStoplightFormat("Double");
        UIFormat conditional = model.createConditionalFormat();
        UIFormat stoplight2 = model.createSelectionStoplightFormat("Date");
        model.addFormat(stoplight1);
        model.applyFormat(conditional);
        model.addFormat(stoplight2);

        // Kind 16 gives both stoplights in list order, kind 8 the conditional, and kind 2 has no
        // format here.
        java.util.List stoplights = model.getFormatList(16);
        assertEquals(java.util.Arrays.asList(stoplight1, stoplight2), stoplights);
        assertEquals(stoplight2, model.getLastFormat(16));
        assertEquals(conditional, model.getLastFormat(8));
        assertNull(model.getLastFormat(2));
        // The first stoplight has no earlier one of its kind but has a later one.
        assertFalse(model.hasPrevious(stoplights, 0, true));
        assertTrue(model.hasNext(stoplights, 0, true));

        // Moving the first stoplight down past the next stoplight carries it over the conditional
        // between them: the view's list goes from [s1, c, s2] to [s2, c, s1].
        model.moveDown(stoplights, 0, true);
        assertEquals(java.util.Arrays.asList(stoplight2, conditional, stoplight1), view.getUIFormats());

        // Removing index 0 of the conditional sublist drops that format from the view's full list.
        model.removeFormat(model.getFormatList(8), 0);
        assertEquals(java.util.Arrays.asList(stoplight2, stoplight1), view.getUIFormats());
        // The view is left with an empty list rather than null.
        model.clearAllFormats();
        assertTrue(view.getUIFormats().isEmpty());
    }

    @Test
    public void aFormatReadBackKeepsItsStyleBesideAnUnknownDiscriminator() throws Exception
    {
        UIFormat format = new UIFormat();
        format.setViewStyle(new oracle.dss.dataView.managers.ViewStyle());
        format.getViewStyle().setBackground(java.awt.Color.orange);
        // The format's node is given an extra child named disc, of the unfamiliar kind OtherDisc.
        oracle.dss.util.xml.ObjectNode node = format.getObjectNode();
        oracle.dss.util.xml.ObjectNode disc = new oracle.dss.util.xml.ObjectNode("OtherDisc");
        disc.addProperty("type", "java.lang.String");
        node.addProperty("disc", disc);

        java.io.StringWriter out = new java.io.StringWriter();
        // The node is written to XML text and parsed back, so the check runs through the full
        // writer and reader.
        new oracle.dss.util.xml.XMLObjectWriter(out).writeObjectNode(node);
        UIFormat read = new UIFormat();
        // setXML must still report success and keep the orange background beside the foreign disc
        // node.
        assertTrue(read.setXML(new oracle.dss.util.xml.XMLObjectReader(out.toString()).readObjectNode()));
        assertEquals(java.awt.Color.orange, read.getViewStyle().getBackground());
    }
}
