/*
 * Thai-locale table strings, loaded by ResourceBundle when a Thai locale is requested and read
 * through the inherited getString. Here the drillable, collapsable and toolbarformat patterns
 * place {0} after leading text, so the placeholder's position can differ per locale while the key
 * stays the same.
 */
package oracle.dss.table.resource;

import java.util.ListResourceBundle;

public class TableBundle_th extends ListResourceBundle
{
    /**
     * Kept public and argument-free because ResourceBundle instantiates bundle classes
     * reflectively.
     */
    public TableBundle_th()
    {
    }

    
   static final Object[][] resources =
   {
      { "No data", "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"},
      { "Graphic Image", "{0} \u0e1b\u0e23\u0e30\u0e01\u0e2d\u0e1a\u0e14\u0e49\u0e27\u0e22\u0e23\u0e39\u0e1b\u0e01\u0e23\u0e32\u0e1f\u0e34\u0e01"},
      { "Bar 1", "{0} \u0e41\u0e25\u0e30\u0e41\u0e16\u0e1a\u0e01\u0e23\u0e32\u0e1f\u0e34\u0e01" },
      { "Bar 2", "{0} \u0e1b\u0e23\u0e30\u0e01\u0e2d\u0e1a\u0e14\u0e49\u0e27\u0e22\u0e41\u0e16\u0e1a\u0e01\u0e23\u0e32\u0e1f\u0e34\u0e01" },
      { "is drillable", "\u0e14\u0e23\u0e34\u0e25\u0e25\u0e4c {0} \u0e44\u0e14\u0e49" },
      { "is collapsable", "\u0e22\u0e38\u0e1a\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23 {0} \u0e44\u0e14\u0e49" },
      { "horiz break", "{0} \u0e41\u0e16\u0e27\u0e19\u0e35\u0e49\u0e08\u0e30\u0e15\u0e32\u0e21\u0e14\u0e49\u0e27\u0e22\u0e15\u0e31\u0e27\u0e41\u0e1a\u0e48\u0e07\u0e40\u0e1e\u0e08\u0e41\u0e19\u0e27\u0e19\u0e2d\u0e19" },
      { "toolbarformat", "\u0e23\u0e39\u0e1b\u0e41\u0e1a\u0e1a\u0e01\u0e32\u0e23\u0e40\u0e25\u0e37\u0e2d\u0e01 {0}" },
   };

    /**
     * Returns the shared static table that the base class turns into its key map.
     */
    protected Object[][] getContents()
    {
        return resources;
    }
}
