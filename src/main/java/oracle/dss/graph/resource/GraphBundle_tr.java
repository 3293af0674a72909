/*
 * Supplies Turkish text for graph error messages, default group and series names, tooltip labels
 * and quarter names. ResourceBundle.getBundle picks this class for a Turkish locale.
 * ListResourceBundle then reads the pairs from getContents into a key map, and callers fetch each
 * string by its English key. Any key not listed here is looked up in the parent bundle, if one
 * exists.
 */
package oracle.dss.graph.resource;

import java.util.ListResourceBundle;

/**
 * The _tr suffix is the locale match that getBundle relies on, so the class name cannot change
 * without breaking the lookup.
 */
public class GraphBundle_tr extends ListResourceBundle {
    /**
     * Hands back the shared static array, not a copy, and ListResourceBundle reads its pairs into
     * its own lookup map.
     */
    public Object[][] getContents() {
        return resources;
    }
    /**
     * Unlike some other locales, Turkish uses distinct singular and plural words here, so the row
     * or rows entry chosen for {1} in required data changes the output. The drill value puts {0}
     * before the verb, which shows that a placeholder can sit anywhere in the translated pattern.
     * Abbreviated Qtr keys and full Quarter keys have separate values.
     */
    final static Object[][] resources = {
        { "insufficient columns" ,"Verilerdeki sütun sayısı yetersiz." },
        { "insufficient rows", "Verilerdeki satır sayısı yetersiz." },
        { "required data", "Bu grafik türü, verilerin en az {0} {1} kadarını gerektirir." },
        { "provided data", "Sağlanan verilerde {0} {1} var." },
        { "row", "satır" },
        { "rows", "satırlar" },
        { "column", "sütun" },
        { "columns", "sütunlar" },
        { "Group A", "A Grubu" },      
        { "Group B", "B Grubu" },  
        { "Group C", "C Grubu" },  
        { "Group D", "Grup D" },  
        { "Group E", "Grup E" },  
        { "Group AA", "Grup AA" } ,    
        { "Group BB", "Grup BB" } ,
        { "Group CC", "Grup CC" } , 
        { "Group DD", "Grup DD" } , 
        { "Group EE", "Grup EE" } , 
        { "Series 1", "Seri 1" },        
        { "Series 2", "Seri 2" },        
        { "Series 3", "Seri 3" },        
        { "Series 4", "Seri 4" },        
        { "Series 5", "Seri 5" },        
        { "Group: ", "Grup: " }, 
        { "Series: ", "Seriler: " }, 
        { "Cumulative: ", "Birikimli: " },     
        { "Percent: ", "Yüzde: " },     
        { "Value: ", "Değer: " },         
        { "X: ", "X: " },                
        { "Y: ", "Y: " },                
        { "Z: ", "Z: " },                
        { "Open: ", "Aç: " },                
        { "High: ", "Yüksek: " },                
        { "Low: ", "Düşük: " },                
        { "Close: ", "Kapat: " },                
        { "Volume: ", "Hacim: " },                
        { "Base Line Value: ", "Taban Çizgisi Değeri: " },                
        { "Q1", "Q1" },                
        { "Q2", "Q2" },                
        { "Q3", "Q3" },                
        { "Q4", "Q4" },                
        { "Qtr 1", "Çyrk 1" },                
        { "Qtr 2", "Çyrk 2" },                
        { "Qtr 3", "Çyrk 3" },                
        { "Qtr 4", "Çyrk 4" },                
        { "Quarter 1", "Çeyrek 1" },                
        { "Quarter 2", "Çeyrek 2" },                
        { "Quarter 3", "Çeyrek 3" },                
        { "Quarter 4", "Çeyrek 4" },                
        { "drill", "{0} detayına git" },
        { GraphBundle_tr.EXC_NO_XSERVER, "X Server erişimi sağlanamıyor." }                
    };
    /**
     * Because this is a compile-time constant, the table can use it as a key before its
     * declaration; looking up 7000 returns the X server error text.
     */
    public static final String EXC_NO_XSERVER = "7000";                
}
