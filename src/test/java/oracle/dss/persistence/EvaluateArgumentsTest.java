/*
 * Tests EvaluateArguments, which parses a command line against a table of switch letters. For each
 * switch, the parallel arrays say whether it stands alone without a value and whether it must be
 * given. evaluate() returns false on any error and leaves the message in getErrorText. On success,
 * getOptions maps each given switch to its value, or to Boolean.TRUE for a standalone one, and
 * getArguments holds the remaining words.
 */
package oracle.dss.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

/**
 * The command-line switches that the catalog tools (Export, Import, Transfer, Cleanup) read.
 */
public class EvaluateArgumentsTest
{
    /**
     * Index i of SWITCHES, STANDALONE and MANDATORY describes the same switch, so the three arrays
     * must keep the same length and order. Here u is required and v takes no value.
     */
    private static final String[] SWITCHES = {"u", "p", "s", "v"};
    private static final boolean[] STANDALONE = {false, false, false, true};
    private static final boolean[] MANDATORY = {true, false, false, false};

    private static EvaluateArguments evaluate(String... args)
    {
        // The usage text is expected at the end of every error message, and the message text comes
        // from the persistence resource bundle through LocaleHelper.
        return new EvaluateArguments(args, SWITCHES, STANDALONE, MANDATORY, -1, "usage: export -u user [-p pw] [-s service] [-v] file",
            new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle"));
    }

    @Test
    public void goodCommandLineGivesOptionsAndArguments()
    {
        EvaluateArguments args = evaluate("-u", "scott", "-v", "-s", "orcl", "out.xml");
        assertTrue(args.evaluate());
        Hashtable options = args.getOptions();
        assertEquals("scott", options.get("u"));
        assertEquals("orcl", options.get("s"));
        assertEquals(Boolean.TRUE, options.get("v"));
        // A switch that is not given is absent from the options, not mapped to null or false.
        assertFalse(options.containsKey("p"));
        assertEquals(1, args.getArguments().length);
        assertEquals("out.xml", args.getArguments()[0]);
    }

    @Test
    public void missingMandatorySwitchIsReported()
    {
        EvaluateArguments args = evaluate("-s", "orcl", "out.xml");
        assertFalse(args.evaluate());
        assertTrue(args.getErrorText(), args.getErrorText().startsWith("BIB-14406 Missing parameter [u]"));
        assertTrue(args.getErrorText().endsWith("usage: export -u user [-p pw] [-s service] [-v] file"));
    }

    @Test
    public void unknownSwitchAndMissingValueAndTooManyArgumentsFail()
    {
        EvaluateArguments unknown = evaluate("-u", "scott", "-q");
        assertFalse(unknown.evaluate());
        assertTrue(unknown.getErrorText().startsWith("BIB-14404 "));

        // A -u at the end of the line has no value left to take.
        EvaluateArguments noValue = evaluate("-u");
        assertFalse(noValue.evaluate());
        assertTrue(noValue.getErrorText().startsWith("BIB-14405 "));

        // Two trailing arguments must be refused, while the first test shows that one is accepted.
        EvaluateArguments tooMany = evaluate("-u", "scott", "a.xml", "b.xml");
        assertFalse(tooMany.evaluate());
    }
}
