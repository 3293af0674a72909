package oracle.dss.util.format;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

public class BaseViewFormatDateTest
{
  /** A view format with an Oracle date format string prints dates through it. */
  @Test
  public void dateIsPrintedWithOracleDateFormat()
  {
    Locale old = Locale.getDefault();
    Locale.setDefault(Locale.US);
    try
    {
      BaseViewFormat format = new BaseViewFormat();
      format.setOracleDateFormat("fmDay, DD Month YYYY");
      assertEquals("Tuesday, 5 March 2024",
                   format.DateToString(java.sql.Date.valueOf("2024-03-05")));
    }
    finally
    {
      Locale.setDefault(old);
    }
  }

  /** A negative currency format in parentheses with a trailing symbol survives a save and reload. */
  @Test
  public void negativeCurrencyFormatFourIsSavedAndReloaded() throws Exception
  {
    BaseViewFormat format = new BaseViewFormat();
    format.setNegCurFmt(BaseViewFormat.NEG_CURFMT_OP_NUM_CUR_CP);
    StringWriter out = new StringWriter();
    new XMLObjectWriter(out).writeObjectNode(format.getXML(false));
    BaseViewFormat reloaded = new BaseViewFormat();
    reloaded.setXML(new XMLObjectReader(out.toString()).readObjectNode(), null, 0);
    assertEquals(BaseViewFormat.NEG_CURFMT_OP_NUM_CUR_CP, reloaded.getNegCurFmt());
  }

  /** A rejected Oracle number mask leaves later changes reported to the callback. */
  @Test
  public void aRejectedOracleMaskKeepsTheCallback()
  {
    BaseViewFormat format = new BaseViewFormat();
    format.initWithString("99Q", 1);
    List<String> changed = new ArrayList<String>();
    format.setViewFormatCallback((id, name, oldValue, newValue) -> changed.add(name));
    format.setNumberType(2);
    assertEquals(Arrays.asList("NumberType"), changed);
  }
}
