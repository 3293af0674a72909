/*
 * Renders a GanttImageBean with two tasks into a temporary directory through a
 * RootRenderingContext whose output and error log are captured. It then checks the image file, the
 * img element and the logged messages. The render helper sets up the context and registers the
 * bean's UI extension with the look and feel, then sets dates, paths and data before calling
 * render. A separate test checks GanttCalendar's date adjustment.
 */
package oracle.dss.gantt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.dss.gantt.calendar.GanttCalendar;

import org.junit.Test;

/**
 * Renders a two-task Gantt chart to a PNG file and its img element, as a page does.
 */
public class GanttImageBeanTest
{
  private static Date day(int month, int day)
  {
    // Month is a zero-based Calendar constant, and the date is midnight in the default time zone.
    return new GregorianCalendar(2024, month, day).getTime();
  }

  private static DictionaryData task(String type, Date start, Date finish)
  {
    DictionaryData task = new DictionaryData();
    task.put("tasktype", type);
    task.put("start", start);
    task.put("finish", finish);
    return task;
  }

  /**
   * The render helper fills these fields and the tests read them: the HTML written and the
   * messages logged.
   */
  private final RootRenderingContext m_context = new RootRenderingContext();
  private final StringWriter m_html = new StringWriter();
  private final List<String> m_log = new ArrayList<String>();

  /** Renders the bean's two tasks for the first quarter of 2024 and returns the image written. */
  private File render(GanttImageBean bean) throws Exception
  {
    File dir = Files.createTempDirectory("gantt").toFile();
    m_context.setOutputMethod(new HTMLOutputMethod(new PrintWriter(m_html, true)));
    m_context.setErrorLog(new ErrorLog("gantt")
    {
      public void logMessage(String message)
      {
        m_log.add(message);
      }
    });
    GanttImageBean.getUIExtension().registerSelf(m_context.getLookAndFeel());

    bean.setStartTime(day(Calendar.JANUARY, 1));
    bean.setEndTime(day(Calendar.MARCH, 31));
    bean.setImagePath(dir.getPath() + File.separator + "gantt");
    bean.setImageUri("/cache/");
    bean.setData(new ArrayDataSet(new DataObject[] {
        task("normal", day(Calendar.JANUARY, 8), day(Calendar.FEBRUARY, 2)),
        task("milestone", day(Calendar.MARCH, 1), day(Calendar.MARCH, 1))}));
    bean.render(m_context);

    File[] images = new File(dir, "gantt").listFiles();
    // Exactly one image is written per render.
    assertEquals(1, images.length);
    assertTrue(m_html.toString(), m_html.toString().contains("src=\"/cache/gantt/" + images[0].getName() + "\""));
    return images[0];
  }

  @Test
  public void rendersTasksIntoAnImageFileAndLinksIt() throws Exception
  {
    GanttImageBean bean = new GanttImageBean();
    bean.setMajorScale("months");
    bean.setMinorScale("weeks");

    BufferedImage image = ImageIO.read(render(bean));

    assertTrue(image.getWidth() > 100 && image.getHeight() > 0);
    assertEquals(m_log.toString(), 0, m_log.size());
  }

  @Test
  public void quarterOfAFebruaryDateEndsOnTheLastDayOfMarch()
  {
    Calendar end = new GregorianCalendar();
    // Adjusting February 10 with 2 and true gives March 31, the last day of its quarter.
    end.setTime(new GanttCalendar(new LocaleContext(Locale.US), false)
                .adjustDate(day(Calendar.FEBRUARY, 10), 2, true));

    assertEquals(Calendar.MARCH, end.get(Calendar.MONTH));
    assertEquals(31, end.get(Calendar.DAY_OF_MONTH));
  }

  @Test
  public void invertedScalesAndAnOversizedImageAreLoggedAndTheChartStillDrawn() throws Exception
  {
    GanttImageBean bean = new GanttImageBean();
    bean.setMajorScale("days");
    bean.setMinorScale("months");
    // The width is clipped so that width times height stays within 5000 pixels; a height of 50
    // would give a width of 100.
    bean.setMaxImageSize(5000);

    BufferedImage image = ImageIO.read(render(bean));

    // Days as the major scale with months as the minor one is refused as a scale combination, and
    // the clipping is logged too. Both messages reach the captured log, yet an image is still
    // written.
    assertEquals(m_log.toString(), 2, m_log.size());
    assertTrue(m_log.get(0), m_log.get(0).startsWith("Error: Invalid scale combination: days, months"));
    assertTrue(m_log.get(1), m_log.get(1).startsWith("Image too large: clipping width to " + image.getWidth()));
    assertEquals(5000 / image.getHeight(), image.getWidth());
  }
}
