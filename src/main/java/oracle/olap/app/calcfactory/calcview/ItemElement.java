/*
 * Wraps one Item of a Param for display and expression building. An item's text may hold one {key}
 * token, which the constructor resolves into an optional hyper param: first from the finder by
 * type, otherwise by creating one through CalcHyperParamFactory. toString shows the text with the
 * token cut out. getExpression replaces the token in the item's expression with that param's
 * expression, and getProperty chooses description, name or display text from the property name's
 * suffix.
 */
package oracle.olap.app.calcfactory.calcview;

import oracle.olap.app.calcfactory.calclist.Item;
import oracle.olap.app.calcfactory.calclist.Param;
import oracle.olap.app.calcfactory.ui.CalcContext;

class ItemElement {
    private Param param;
    private Item item;
    /**
     * Stays null when the item text has no complete {key} token.
     */
    private CalcHyperParam optionalHyperParam;
    private ParamFinder getParam;
    private CalcContext context;
    private CalcHyperParamFinder calcHyperParamFinder;

    public ItemElement(CalcContext context, ParamFinder getParam, Param param, CalcHyperParamFinder calcHyperParamFinder, Item item)
    {
        this.param = param;
        this.item = item;
        this.getParam = getParam;
        this.context = context;
        this.calcHyperParamFinder  = calcHyperParamFinder;

        initOptional();
    }

    public String getProperty(String name)
    {
        String value = toString();

        // Suffixes are matched case-insensitively; for example, "measure_name" yields the item's
        // name, and a null name or description falls back to the display text.
        if (name.toLowerCase().endsWith("description"))
        {
            String description = item.getDescription();
            if (description != null)
            {
                value = description;
            }
        }

        if (name.toLowerCase().endsWith("name"))
        {
            String itemName = item.getName();
            if (itemName != null)
            {
                value = itemName;
            }
        }

        return value;
    }

    public CalcHyperParam getOptional()
    {
        return optionalHyperParam;
    }

    /**
     * Only the first token is removed; for example, "Last {n} periods" becomes "Last  periods",
     * keeping both spaces.
     */
    public String toString()
    {
        int startIndex = 0;
        int endIndex = 0;
        String returnStr = item.getText();
        startIndex = returnStr.indexOf("{");

        if (startIndex != -1)
        {
            endIndex = returnStr.indexOf("}");
            if (endIndex != -1 && startIndex + 1 < returnStr.length())
            {
                returnStr = returnStr.substring(0, startIndex);
                returnStr += item.getText().substring(endIndex + 1, item.getText().length());
            }
        }

        return returnStr;
    }

    /**
     * Runs once from the constructor, so the null check always passes. The key comes from the item
     * text, not from its expression.
     */
    private void initOptional()
    {
        int startIndex = 0;
        int endIndex = 0;
        String str = item.getText();
        startIndex = str.indexOf("{");
        endIndex = str.indexOf("}");

        if (startIndex != -1 && endIndex != -1 && startIndex + 1 < str.length())
        {
            String key = str.substring(startIndex + 1, endIndex);

            if (optionalHyperParam == null)
            {
                optionalHyperParam = calcHyperParamFinder.getHyperParamForType(key);
                if (optionalHyperParam == null)
                {
                    optionalHyperParam = CalcHyperParamFactory.getInstance().getHyperParam(context, getParam, key, calcHyperParamFinder);
                }
                str = str.substring(0, startIndex);
                str += item.getText().substring(
                                                endIndex + 1,
                                                item.getText().length());
            }
        }
    }

    public String getExpression()
    {
        int startIndex = 0;
        int endIndex = 0;
        String key = "";

        // The substitution uses the param resolved from the text, so without one the token stays
        // in the expression; with a param whose expression is "3", "LAG({n})" becomes "LAG(3)".
        String returnStr = item.getExpression();
        startIndex = returnStr.indexOf("{");
        endIndex = returnStr.indexOf("}");
        if (startIndex != -1 && endIndex != -1)
        {
            key = returnStr.substring(startIndex + 1, endIndex);

            if (optionalHyperParam != null)
            {
                String appStr = optionalHyperParam.getExpression();
                returnStr = returnStr.substring(0, startIndex);
                returnStr += appStr;
                returnStr += item.getExpression().substring(
                                                endIndex + 1,
                                                item.getExpression().length());
            }
        }

        return returnStr;
    }

    public void setDefault()
    {
        // Makes this item the owning param's default.
        param.setDefault(item);
    }

    public boolean equals(Object obj)
    {
        // ItemElements and Strings compare by display text with the token removed, while an Item
        // compares through its own equals.
        if (obj instanceof ItemElement)
        {
            if (this.toString().equals(obj.toString()))
            {
                return true;
            }
        }
        // Compare item text when object is String
        if (obj instanceof String)
        {
            String name = (String) obj;
            if (this.toString().equals(name))
            {
                return true;
            }
        }
        // Compare item element when object is Item
        if (obj instanceof Item)
        {
            if (item.equals((Item) obj))
            {
                return true;
            }
        }
        return false;
    }
}
