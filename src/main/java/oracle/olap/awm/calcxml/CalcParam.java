package oracle.olap.awm.calcxml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.olap.awm.dataobject.dialog.olapi.QualifyDimension;

/**
 * One parameter of a calculation template. A template may hold several parameters of the same
 * type; they are told apart by their index: the first has index -1, the next ones 0, 1, ...
 * (the slots that CalcManagerU counts from -1 while reading an expression).
 * LIST and NUMBER parameters carry Items: the item expressions are the keys matched against the
 * expression's words, the localized item texts are the values shown and stored.
 */
public class CalcParam
{
  private CalcParamType type;
  private int index;
  private String value;
  private String context;
  /**
   * Order matters: getKeys and getValues are parallel arrays over this list.
   */
  private List<Item> items = new ArrayList<Item>();
  // object ID -> display name, filled while the objects of this parameter are listed
  private Map<String, String> lookup = new LinkedHashMap<String, String>();
  // dimension ID -> {member key, member description} qualifying the measure value
  private Map<String, String[]> qdr = new LinkedHashMap<String, String[]>();
  private QualifyDimension qdrContext;
  private String qualifyLabel;

  public CalcParam(CalcParamType type, int index)
  {
    this.type = type;
    this.index = index;
  }

  public CalcParamType getType()
  {
    return type;
  }

  public int getIndex()
  {
    return index;
  }

  public void addItem(Item item)
  {
    items.add(item);
  }

  public List<Item> getItems()
  {
    return items;
  }

  /**
   * The item expressions, in stored order; a new array each call.
   */
  public String[] getKeys()
  {
    // A new array each call; changing it leaves the items as they are.
    String[] keys = new String[items.size()];
    for (int i = 0; i < keys.length; i++)
      keys[i] = items.get(i).getExpression();
    return keys;
  }

  /**
   * The localized item texts, parallel to getKeys().
   */
  public String[] getValues()
  {
    String[] values = new String[items.size()];
    for (int i = 0; i < values.length; i++)
      values[i] = Calc.LocalizeString(items.get(i).getText());
    return values;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public String getValue()
  {
    return value;
  }

  /**
   * Sets a measure: the ID becomes both the value and the context, and the qualifiers of the
   * previous measure are dropped.
   */
  public void setContextAndValue(String id)
  {
    // Context and value hold the same ID. The previous measure's qualifiers are dropped so they do
    // not carry over to the new one, and the label stays null until updateQualifyLabel runs.
    this.context = id;
    this.value = id;
    qdr.clear();
    qualifyLabel = null;
  }

  public String getContext()
  {
    return context;
  }

  public void addIdToLookup(String id, String name)
  {
    lookup.put(id, name);
  }

  /**
   * The display name listed for the ID, or the ID itself when none was listed.
   */
  public String getLookupName(String id)
  {
    String name = lookup.get(id);
    // Falls back to the ID, so an unlisted object still gets a label.
    return name != null ? name : id;
  }

  public void setQDR(String dimensionId, String member, String desc)
  {
    // A second call for the same dimension replaces its member but keeps the dimension's place in
    // the label, because LinkedHashMap keeps the first insertion order.
    qdr.put(dimensionId, new String[] { member, desc });
  }

  /**
   * Builds the label of a qualified measure, e.g. "Sales (Product = 'Tents', Time = '2005')",
   * from the measure's display name and each qualifier's description (or key). Without
   * qualifiers the label is the measure's display name.
   */
  public void updateQualifyLabel()
  {
    // A null value leaves the measure part empty, e.g. " (Product = 'Tents')".
    StringBuffer sb = new StringBuffer(value == null ? "" : getLookupName(value));
    if (!qdr.isEmpty())
    {
      sb.append(" (");
      for (Iterator<Map.Entry<String, String[]>> it = qdr.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry<String, String[]> e = it.next();
        String[] m = e.getValue();
        // The description is used, and the key when the description is null: {"TENTS", null} gives
        // Product = 'TENTS'. The dimension is shown by its lookup name.
        sb.append(getLookupName(e.getKey())).append(" = '").append(m[1] != null ? m[1] : m[0]).append("'");
        // The separator goes only between entries, never after the last.
        if (it.hasNext())
          sb.append(", ");
      }
      sb.append(")");
    }
    qualifyLabel = sb.toString();
  }

  public String getQualifyLabel()
  {
    // Null until updateQualifyLabel runs, and again after setContextAndValue.
    return qualifyLabel;
  }

  public void setQDRContext(QualifyDimension qd)
  {
    qdrContext = qd;
  }

  public QualifyDimension getQDRContext()
  {
    return qdrContext;
  }
}
