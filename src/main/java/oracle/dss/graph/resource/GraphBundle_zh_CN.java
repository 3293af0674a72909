/*
 * Supplies Simplified Chinese text for graph error messages, default group and series names,
 * tooltip labels and quarter names. getBundle selects this class for the zh_CN locale.
 * ListResourceBundle then turns the array from getContents into a key map, and callers use the
 * English keys to fetch the localized strings. Keys missing here fall back to the parent bundle,
 * if one exists.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix carries both language and country, so getBundle chooses it ahead of any
 * language-only zh bundle for that locale.
 */
public class GraphBundle_zh_CN extends ListResourceBundle {
    /**
     * Returns the static table itself, and ListResourceBundle builds its lookup map from these
     * pairs.
     */
    public Object[][] getContents() {
        return resources;
    }
    /**
     * Several label values drop the trailing space that their key has, e.g. Group: maps to 组: with
     * no space. Any text appended to those labels therefore follows directly. Singular and plural
     * row and column entries differ, so the word chosen for {1} in required data matters.
     */
    final static Object[][] resources = {
        { "insufficient columns" ,"该数据的列数不足。" },
        { "insufficient rows", "该数据的行数不足。" },
        { "required data", "此图形类型至少要求 {0} {1} 数据。 " },
        { "provided data", "所提供的数据具有 {0} {1}。" },
        { "row", "行" },
        { "rows", "多行" },
        { "column", "列" },
        { "columns", "多列" },
        { "Group A", "A 组" },      
        { "Group B", "B 组" },  
        { "Group C", "C 组" },  
        { "Group D", "D 组" },  
        { "Group E", "E 组" },  
        { "Group AA", "AA 组" } ,    
        { "Group BB", "BB 组" } ,
        { "Group CC", "CC 组" } , 
        { "Group DD", "DD 组" } , 
        { "Group EE", "EE 组" } , 
        { "Series 1", "系列 1" },        
        { "Series 2", "系列 2" },        
        { "Series 3", "系列 3" },        
        { "Series 4", "系列 4" },        
        { "Series 5", "系列 5" },        
        { "Group: ", "组:" }, 
        { "Series: ", "系列:" }, 
        { "Cumulative: ", "累加:" },     
        { "Percent: ", "百分比: " },     
        { "Value: ", "值: " },         
        { "X: ", "X: " },                
        { "Y: ", "Y: " },                
        { "Z: ", "Z: " },                
        { "Open: ", "开盘价: " },                
        { "High: ", "最高价: " },                
        { "Low: ", "最低价: " },                
        { "Close: ", "收盘价: " },                
        { "Volume: ", "成交量: " },                
        { "Base Line Value: ", "基线值: " },                
        { "Q1", "Q1" },                
        { "Q2", "Q2" },                
        { "Q3", "Q3" },                
        { "Q4", "Q4" },                
        { "Qtr 1", "季度 1" },                
        { "Qtr 2", "季度 2" },                
        { "Qtr 3", "季度 3" },                
        { "Qtr 4", "季度 4" },                
        { "Quarter 1", "季度 1" },                
        { "Quarter 2", "季度 2" },                
        { "Quarter 3", "季度 3" },                
        { "Quarter 4", "季度 4" },                
        { "drill", "钻探 {0}" },
        { GraphBundle_zh_CN.EXC_NO_XSERVER, "无法访问 X Server。" }                
    };
    /**
     * Because this is a compile-time constant, the table above may use it before its declaration;
     * the key 7000 returns the X server error text.
     */
    public static final String EXC_NO_XSERVER = "7000";                
}
