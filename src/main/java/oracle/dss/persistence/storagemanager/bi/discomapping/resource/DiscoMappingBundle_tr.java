/*
 * Maps eight numeric message keys to Turkish texts for ResourceBundle lookup under the tr locale.
 * The key constants and the first column of the table must stay in step, since a lookup by a
 * constant finds text only when an equal key string appears in a row.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_tr extends ListResourceBundle {
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850"; public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851"; public static final String EXC_AUTHENTICATION_DRIVER = "14852"; public static final String EXC_PLUGGABLE_DRIVER = "14853"; public static final String EXC_OBJ_NOT_FOUND = "14854"; public static final String EXC_OP_NOT_SUPPORTED = "14855"; public static final String EXC_CANNOT_INIT_SM = "14856"; public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";
    @Override
    public Object[][] getContents() {
        return sMessageStrings;
    }
    /**
     * Rows are key/value pairs; if a key appeared twice, the later row would replace the earlier
     * one. Row 14856 expects one format argument at {0}.
     */
    private static final Object[][] sMessageStrings = {{"14850", "Çalışma sayfası yüklenemiyor."}, {"14851", "Çalışma kitabı yüklenemiyor."}, {"14852", "Eklenebilir doğruluk belgeleme sürücüsü istisnai hata oluşturdu."}, {"14853", "Eklenebilir bağlantı sürücüsü istisnai hata oluşturdu."}, {"14854", "Nesne bulunamadı."}, {"14855", "Bu işlem şu anda desteklenmiyor."}, {"14856", "Discoverer tabanlı depolama yöneticisi başlatılamıyor. Nedeni: {0}"}, {"14857", "Discoverer tabanlı depolama yöneticisi çalışma kitabını kaydedemiyor."}};
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager."; public static final String CONNECTION_FAILED = "Connection could not be established.";
    public static final String UNKNOWN = "Not known";;
}
