package oracle.dss.gridView;

import java.awt.Color;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.crosstab.CrosstabFormatUtil;
import oracle.dss.dataView.DataviewUtils;
import oracle.dss.dataView.UIBundle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.Mergeable;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.Discriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.rules.discriminator.ValueDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.QDR;

/**
 * The formatting that the grid views' tool bars and panels apply: a style or
 * format for the cells a discriminator picks, and stoplight formats, which
 * color each data cell by where its value stands against two thresholds.
 */
public class GridViewFormatUtils
{
  /**
   * Only static members, so no instances.
   */
  private GridViewFormatUtils()
  {
  }

  /**
   * Adds a rule that applies the style or format to the cells that the discriminator picks.
   */
  public static void applyFormat(GridViewCommon view, UIBundle bundle, Discriminator discriminator, Mergeable mergeable)
  {
    GridView._addRule(view, bundle, new DiscriminatorRule(discriminator, mergeable));
  }

  /**
   * The members of the data's measure dimension, as metadata of the given type ("value",
   * "shortName" ...), each once, in the order they first stand on the edges.
   */
  public static List getMeasures(DataAccess da, String type)
  {
    List measures = new ArrayList();
    String measureDim = getMeasureDim(da);
    if (measureDim == null)
      return measures;
    try
    {
      for (int edge = 0; edge < da.getEdgeCount(); edge++)
      {
        for (int layer = 0; layer < da.getLayerCount(edge); layer++)
        {
          // String.valueOf turns a missing dimName into text instead of failing, so such a layer
          // simply does not match.
          if (!measureDim.equals(String.valueOf(da.getLayerMetadata(edge, layer, "dimName"))))
            continue;
          for (int slice = 0; slice < da.getEdgeExtent(edge); slice++)
          {
            Object member = da.getMemberMetadata(edge, layer, slice, type);
            // A member met again in a later slice or layer is kept once, so the list holds
            // first-seen order.
            if (member != null && !measures.contains(member))
              measures.add(member);
          }
        }
      }
    }
    catch (Exception e)
    {
      // the measures read so far are kept
    }
    return measures;
  }

  /**
   * The color as the grid view keeps its stoplight colors: "#rrggbb".
   */
  public static String getColorValue(Color color)
  {
    return (color == null) ? null : DataviewUtils.toHexString(color.getRGB());
  }

  /**
   * Applies a stoplight to the cells of one measure, or to all data when the measure is null.
   */
  public static void applyStoplightFormat(UIGridView view, UIFormat format, String lower, String upper, String measure)
  {
    format.setDiscriminator(measureDiscriminator(view, measure));
    applyStoplight(view, format, lower, upper, true);
  }

  /**
   * Applies a stoplight to the cells that the format's own discriminator picks (the cells chosen
   * for it), or to all data when selected is false.
   */
  public static void applyStoplightFormat(UIGridView view, UIFormat format, String lower, String upper, boolean selected)
  {
    if (!selected)
      format.setDiscriminator(null);
    applyStoplight(view, format, lower, upper, true);
  }

  /**
   * Applies a new stoplight to the view's selected cells. Where both thresholds are equal,
   * acceptable tells whether a value equal to them is acceptable (else desirable).
   */
  public static void applyStoplightFormat(UIGridView view, String lower, String upper, boolean acceptable)
  {
    UIFormat format = newToolbarStoplight(view);
    format.setDiscriminator(new CrosstabFormatUtil(view, view.getSelectedObject()).getDiscriminator());
    applyStoplight(view, format, lower, upper, acceptable);
  }

  /**
   * Applies a new stoplight to the cells of one measure, or to all data when the measure is null.
   */
  public static void applyStoplightFormat(UIGridView view, String lower, String upper, String measure, boolean acceptable)
  {
    UIFormat format = newToolbarStoplight(view);
    format.setDiscriminator(measureDiscriminator(view, measure));
    applyStoplight(view, format, lower, upper, acceptable);
  }

  private static UIFormat newToolbarStoplight(UIGridView view)
  {
    // The count goes up before the name is built, so each new toolbar stoplight gets a fresh name:
    // a count of 2 becomes 3, and the name ends in "3".
    int count = view.getToolbarUIFormatCount() + 1;
    view.setToolbarUIFormatCount(count);
    return UIFormat.createToolbarStoplightFormat(UIFormat.S_TOOLBAR_FORMAT + count);
  }

  private static Discriminator measureDiscriminator(UIGridView view, String measure)
  {
    // A null measure, or data with no measure dimension, gives no discriminator, so the stoplight
    // covers all data.
    if (measure == null)
      return null;
    String measureDim = getMeasureDim(view.getModel().getDataAccess());
    if (measureDim == null)
      return null;
    return new QDRDiscriminator(new QDR(measureDim, measureDim, measure), QDRDiscriminator.SUBSET);
  }

  private static String getMeasureDim(DataAccess da)
  {
    try
    {
      // The measure dimension is read from the QDR of the first value cell; no data, or any
      // failure, counts as no measure dimension.
      QDR qdr = (da == null) ? null : da.getValueQDR(0, 0, 0);
      String dim = (qdr == null) ? null : qdr.getMeasureDim();
      // An empty dimension name counts as none.
      return (dim == null || dim.equals("")) ? null : dim;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /*
   * Keeps the thresholds in the format, adds the format to the view's list when it is new, and
   * adds the rules that color the cells: bad below the bad threshold, good from the good one up,
   * warning between (the other way round when the good threshold is the lower one).
   */
  private static void applyStoplight(UIGridView view, UIFormat format, String lower, String upper, boolean acceptable)
  {
    Object bad = toValue(view, lower);
    Object good = toValue(view, upper);
    // Applying a format again changes the thresholds of its existing condition in place.
    if (format.getValueCondition() == null)
      format.setValueCondition(new ConditionElement(bad, good, format.getName()));
    else
    {
      format.getValueCondition().setBadThreshold(bad);
      format.getValueCondition().setGoodThreshold(good);
    }

    Vector formats = view.getUIFormats();
    if (formats == null)
    {
      formats = new Vector();
      view.setUIFormats(formats);
    }
    // The count grows only when the format is first added, so reapplying a format does not count
    // it twice.
    if (!formats.contains(format))
    {
      formats.addElement(format);
      view.setUIFormatCount(view.getUIFormatCount() + 1);
    }
    if (view.getFormatModel() != null)
      view.getFormatModel().setUIFormats(true);

    // Only numeric thresholds add color rules; a date or text threshold is kept in the condition
    // but colors no cells.
    if (bad instanceof Number && good instanceof Number)
    {
      double b = ((Number)bad).doubleValue();
      double g = ((Number)good).doubleValue();
      Discriminator scope = format.getDiscriminator();
      Color badColor = color(view.getBadColor());
      Color warningColor = color(view.getWarningColor());
      Color goodColor = color(view.getGoodColor());
      UIBundle bundle = view.getGridViewDatabodyStyleManager();
      // With bad 10 and good 20: below 10 is bad, 10 up to but not including 20 is warning, 20 and
      // above is good.
      if (b < g)
      {
        addBand(view, bundle, scope, value(b, ValueDiscriminator.LT), badColor);
        addBand(view, bundle, scope, and(value(b, ValueDiscriminator.GE), value(g, ValueDiscriminator.LT)), warningColor);
        addBand(view, bundle, scope, value(g, ValueDiscriminator.GE), goodColor);
      }
      else if (b > g)
      {
        // With bad 20 and good 10: above 20 is bad, over 10 up to 20 is warning, 10 and below is
        // good.
        addBand(view, bundle, scope, value(b, ValueDiscriminator.GT), badColor);
        addBand(view, bundle, scope, and(value(b, ValueDiscriminator.LE), value(g, ValueDiscriminator.GT)), warningColor);
        addBand(view, bundle, scope, value(g, ValueDiscriminator.LE), goodColor);
      }
      else
      {
        // With both at 5: below 5 is bad, exactly 5 is warning if acceptable (else good), above 5
        // is good.
        addBand(view, bundle, scope, value(b, ValueDiscriminator.LT), badColor);
        addBand(view, bundle, scope, value(b, ValueDiscriminator.EQ), acceptable ? warningColor : goodColor);
        addBand(view, bundle, scope, value(g, ValueDiscriminator.GT), goodColor);
      }
    }
    // The view is told of the change even when no rules were added, since the thresholds or list
    // may have changed.
    view.dataStyleAndFormatAndMetadataStyleChanged();
  }

  private static void addBand(UIGridView view, UIBundle bundle, Discriminator scope, Discriminator band, Color color)
  {
    ViewStyle style = new ViewStyle();
    style.setBackground(color);
    // Each band gets its own copy of the scope, so the three rules never share one discriminator
    // object.
    applyFormat(view, bundle, (scope == null) ? band : and((Discriminator)scope.clone(), band), style);
  }

  private static Discriminator value(double number, int operator)
  {
    return new NumberValueDiscriminator(number, operator);
  }

  private static Discriminator and(Discriminator left, Discriminator right)
  {
    return new CompositeDiscriminator(left, right, CompositeDiscriminator.AND);
  }

  private static Color color(String hex)
  {
    return (hex == null) ? null : new Color(DataviewUtils.hexStringToInt(hex));
  }

  /*
   * A threshold as the text stands for it in the view's locale: a number, else a date, else the
   * text itself.
   */
  private static Object toValue(UIGridView view, String text)
  {
    if (text == null)
      return null;
    // Falls back to the JVM default locale when the view has none.
    Locale locale = (view.getLocale() != null) ? view.getLocale() : Locale.getDefault();
    ParsePosition pos = new ParsePosition(0);
    Number number = NumberFormat.getInstance(locale).parse(text.trim(), pos);
    // The whole trimmed text must parse: "12abc" yields 12 but is not taken as a number, and falls
    // through to the date and text checks.
    if (number != null && pos.getIndex() == text.trim().length())
      return Double.valueOf(number.doubleValue());
    if (view.getFormatModel() != null && view.getFormatModel().isValidDate(text))
      return view.getFormatModel().toDate(text);
    return text;
  }
}
