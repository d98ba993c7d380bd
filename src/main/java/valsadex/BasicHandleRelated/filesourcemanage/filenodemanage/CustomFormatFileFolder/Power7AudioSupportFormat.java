/*
 * Maps upper-cased file extensions to format marks, from a table built once at class load.
 */
package valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.CustomFormatFileFolder;

import java.util.HashMap;
import java.util.Map;

import valsadex.BasicHandleRelated.filesourcemanage.filenodemanage.AudioSupportInterface;

/**
 * The default format table: the formats on row i get mark i + 2, as AdapterType.getPicID reads them.
 */
public class Power7AudioSupportFormat implements AudioSupportInterface {
    private static final String[] FORMATS = {
            "JPG JPEG PNG BMP GIF WEBP", "TIF TIFF ICO", "MP3 WAV AAC M4A OGG FLAC AMR MID",
            "WMA APE AC3", "MP4 3GP MKV WEBM", "AVI MOV WMV FLV RMVB MPG", "DOC", "DOCX", "TXT",
            "XLS XLSX", "PPT PPTX", "PDF", "HTM HTML", "APK", "CHM", "SWF", "ZIP", "VCF", "RAR", "TAR"};
    private static final Map<String, Integer> MARKS = new HashMap<>();

    static {
        for (int i = 0; i < FORMATS.length; i++) {
            // Each row is split on spaces, and every name on row i maps to i + 2, so MP3 on row 2
            // gives 4 and DOC on row 6 gives 8.
            for (String format : FORMATS[i].split(" ")) {
                MARKS.put(format, i + 2);
            }
        }
    }

    @Override
    public int getSupportFormatMarked(int marked, String fileType) {
        Integer mark = MARKS.get(fileType);
        // An unlisted type, or a lower-case one, keeps the caller's mark.
        return mark == null ? marked : mark;
    }
}
