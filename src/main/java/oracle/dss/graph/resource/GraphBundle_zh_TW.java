/*
 * Supplies Traditional Chinese text for graph error messages, default group and series names,
 * tooltip labels and quarter names. getBundle selects this class for the zh_TW locale.
 * ListResourceBundle then copies the pairs returned by getContents into its map, and callers look
 * strings up by the English keys. Keys not listed here are looked up in the parent bundle, if one
 * exists.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The _zh_TW suffix carries both language and country, so getBundle matches it exactly for that
 * locale before trying broader zh candidates.
 */
public class GraphBundle_zh_TW extends ListResourceBundle {
    /**
     * Returns the shared static array, whose pairs ListResourceBundle reads into its own map.
     */
    public Object[][] getContents() {
        return resources;
    }
    /**
     * Label values mix colon styles: Group: keeps an ASCII colon and space, while Series: maps to
     * a full-width colon with no space, so appended text spacing varies by label. Singular and
     * plural row and column keys share one value each, and the Qtr and Quarter keys also share
     * values.
     */
    final static Object[][] resources = {
        { "insufficient columns" ,"資料的資料欄數不足。" },
        { "insufficient rows", "資料的資料列數不足。" },
        { "required data", "這個圖表類型至少需要 {0} {1} 的資料。" },
        { "provided data", "提供的資料有 {0} {1}。" },
        { "row", "資料列" },
        { "rows", "資料列" },
        { "column", "資料欄" },
        { "columns", "資料欄" },
        { "Group A", "群組 A" },      
        { "Group B", "群組 B" },  
        { "Group C", "群組 C" },  
        { "Group D", "群組 D" },  
        { "Group E", "群組 E" },  
        { "Group AA", "群組 AA" } ,    
        { "Group BB", "群組 BB" } ,
        { "Group CC", "群組 CC" } , 
        { "Group DD", "群組 DD" } , 
        { "Group EE", "群組 EE" } , 
        { "Series 1", "數列 1" },        
        { "Series 2", "數列 2" },        
        { "Series 3", "數列 3" },        
        { "Series 4", "數列 4" },        
        { "Series 5", "數列 5" },        
        { "Group: ", "群組: " }, 
        { "Series: ", "數列：" }, 
        { "Cumulative: ", "累計：" },     
        { "Percent: ", "百分比：" },     
        { "Value: ", "值: " },         
        { "X: ", "X: " },                
        { "Y: ", "Y: " },                
        { "Z: ", "Z: " },                
        { "Open: ", "開盤價：" },                
        { "High: ", "最高價：" },                
        { "Low: ", "最低價：" },                
        { "Close: ", "收盤價：" },                
        { "Volume: ", "交易量：" },                
        { "Base Line Value: ", "基準線值：" },                
        { "Q1", "Q1" },                
        { "Q2", "Q2" },                
        { "Q3", "Q3" },                
        { "Q4", "Q4" },                
        { "Qtr 1", "第 1 季" },                
        { "Qtr 2", "第 2 季" },                
        { "Qtr 3", "第 3 季" },                
        { "Qtr 4", "第 4 季" },                
        { "Quarter 1", "第 1 季" },                
        { "Quarter 2", "第 2 季" },                
        { "Quarter 3", "第 3 季" },                
        { "Quarter 4", "第 4 季" },                
        { "drill", "展開 {0}" },
        { GraphBundle_zh_TW.EXC_NO_XSERVER, "無法存取 X 伺服器。" }                
    };
    /**
     * Because this is a compile-time constant, the table can use it as a key before its
     * declaration; 7000 maps to the X server error text.
     */
    public static final String EXC_NO_XSERVER = "7000";                
}
