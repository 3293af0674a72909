/*
 * Supplies Turkish labels and messages for the help system's edit menu, find dialog, location bar
 * and favorites dialog, as key/value pairs that ResourceBundle.getBundle picks up for a Turkish
 * locale. ListResourceBundle calls getContents and builds its lookup table the first time any key
 * is requested. getString then returns the matching value. A key not listed here is looked up in
 * the parent bundle chain.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

public class MiscBundle_tr extends ListResourceBundle {
    /**
     * Each row is {key, value}, with the same keys as the other locale bundles. An ampersand
     * inside a value, as in "&Düzenle", is returned as part of the string. A null key or value
     * makes the lookup table build throw NullPointerException.
     */
    private Object[][] _contents = {
        {"edit.title", "&Düzenle"},
        {"edit.copy", "K&opyala"},
        {"edit.fontSize", "Yazı Tipi &Boyutu"},
        {"edit.increase", "A&rtır"},
        {"edit.decrease", "A&zalt"},
        {"edit.selectAll", "Tümünü &Seç"},
        {"edit.find", "&Bul"},
        {"edit.zoomin", "Yakınlaştır"},
        {"edit.zoomout", "Uzaklaştır"},
        
        {"find.title", "Bul"},
        
        {"find.prompt", "&Bulunacak Öğe:"},
        {"find.case", "Büyük/Küçük &Harf Duyarlı"},        
        {"find.backwards", "&Geriye doğru ara"},
        {"find.direction", "Yön"},        
        {"find.finished", "Konunun aranması tamamlandı."},        
        {"find.up", "Y&ukarı"},
        {"find.down", "A&şağı"},        
        {"find.next", "&Sonrakini Bul"},
        {"find.mark", "&Tümünü İşaretle"},
        {"find.close", "&Kapat"},

        {"location.prompt", "Yerleşim:"},
        {"location.goto", "Git"},

        {"addfavoriteitem.addtofavorites", "Sık Kullanılanlara &Ekle"},
        {"addfavoriteitem.addtofavoritesdot", "&Sık Kullanılanlara Ekle..."},
        {"addfavoriteitem.topicname", "&Konu adı:"},
        {"addfavoriteitem.createin", "&Yaratma yeri:"},
        {"addfavoriteitem.rename", "Yeniden Adlandır"},
        {"addfavoriteitem.renamedot", "&Yeniden Adlandır..."},
        {"addfavoriteitem.delete", "&Sil"},
        {"addfavoriteitem.newfolder", "Yeni Klasör"},
        {"addfavoriteitem.newfolderdot", "Ye&ni Klasör..."},
        {"addfavoriteitem.foldername", "Kl&asör adı:"},
        {"addfavoriteitem.favorites", "Sık Kullanılanlar"},
        {"addfavoriteitem.nolongerexists", "Sık kullanılan kalem artık yok. Bunu silmek ister misiniz?"},

        {"icebrowser.untitleddocument", "Başlıksız Doküman"},

        {"glossary.glossary", "Sözlük"},

        {"cancel", "İ&ptal"}
    };

    /**
     * Hands ListResourceBundle the table above; it reads the rows once, when it first loads its
     * lookup map.
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }
}
