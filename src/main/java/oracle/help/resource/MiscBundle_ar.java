package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Arabic variant of MiscBundle, picked by getBundle through the _ar suffix. Any key left out here
 * is read from MiscBundle, so a misspelt key is not an error; the English text just shows instead.
 */
public class MiscBundle_ar extends ListResourceBundle
{

  /**
   * Rows may appear in any order, since lookups go by key. The "&" stays inside the Arabic text,
   * so the marked character is an Arabic letter rather than a Latin one.
   */
  private Object[][] _contents = 
  {
    { "edit.title", "ت&حرير" },// title of the "Edit" menu
    { "edit.copy", "&نسخ" },// text of the "Copy" menu item
    { "edit.fontSize", "&حجم البنط" },// sub-menu to pick font sizes
    { "edit.increase", "&زيادة" },// increases font size
    { "edit.decrease", "ت&قليل" },// decreases font size
    { "edit.selectAll", "تح&ديد الكل" },// highlights all the text
    { "edit.find", "ب&حث" },// popup find dialog
    { "edit.zoomin", "تقريب" } ,// text of the "Zoom In" toolbar button
    { "edit.zoomout", "إبعاد" } ,// text of the "Zoom Out" toolbar button

    // Find Dialog
    { "find.title", "بحث" },// title of the "Find" dialog
    { "find.prompt", "بحث &عن:" },// prompt for the "Find What" field
    { "find.case", "ح&ساس لحالة الأحرف" },// case-sensistivity checkbox
    { "find.backwards", "بحث إلى ال&خلف" },// direction of search checkbox
    { "find.direction", "اتجاه" },// prompt for the direction of search
    { "find.finished", "انتهاء بحث العنوان." },// topic was exhausted
    { "find.up", "إلى أع&لى" },// search upwards through the topic
    { "find.down", "إلى أس&فل" },// search downwards through the topic
    { "find.next", "ب&حث عن التالي" },// button to find the next instance
    { "find.mark", "و&ضع علامة أمام الكل" },// button to temporarily highlight all instances
    { "find.close", "إ&غلاق" },// button to close the dialog

    // MenuButton
    { "location.prompt", "الموقع:" },// prompt for the search type
    { "location.goto", "انتقال" },// go to the selected tab
    
    // AddFavoriteItemDialog
    { "addfavoriteitem.addtofavorites", "إضافة إلى المفضلا&ت" },

    { "addfavoriteitem.addtofavoritesdot", "إضافة إلى المفضلا&ت..." },

    { "addfavoriteitem.topicname", "&اسم الموضوع:" },// text label
    { "addfavoriteitem.createin", "&تكوين في:" },// text label
    { "addfavoriteitem.rename", "إعادة تسمية" },// button label (one word only)
    { "addfavoriteitem.renamedot", "إعا&دة تسمية..." },// button label (one word only)
    { "addfavoriteitem.delete", "&حذف" },

    { "addfavoriteitem.newfolder", "مجلد جديد" },// text label
    { "addfavoriteitem.newfolderdot", "&مجلد جديد..." },// text label
    { "addfavoriteitem.foldername", "ا&سم المجلد:" },// text label
    { "addfavoriteitem.favorites", "مفضلات" },// folder name used in a delete confirm dialog
    { "addfavoriteitem.nolongerexists", "لم يعد العنصر المفضل موجودًا. هل ترغب في حذفه؟" },

   // Title Bar on the IceBrowser frame
   { "icebrowser.untitleddocument", "مستند بدون عنوان" },
                                // Title Bar when an HTML page has no title

   // TOC Glossary dialog.
   { "glossary.glossary", "القاموس" },// title of the glossary dialog

    { "cancel", "إل&غاء"} // button label
  };
  @Override
  public Object[][] getContents()
  {
    // The same array is returned on each call, and ListResourceBundle loads it once.
    return _contents;
  }
}
