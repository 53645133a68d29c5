/*
 * Turns a picked image's URI into text to store: a file path when one can be found, otherwise the
 * URI string itself.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class FileUtils {
    /**
     * The file path behind a picked image. A file URI gives its path, a media URI the file its
     * provider names; any other URI is kept as it is, since readers parse the stored text back
     * with Uri.parse.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Queries only the DATA column. Try-with-resources closes the cursor on every path,
        // including the early return.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null cursor, no rows or a null path all fall through to the URI string.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // A provider without a data column answers with an exception.
        }
        return uri.toString();
    }
}
