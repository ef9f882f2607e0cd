/*
 * Starts an image picker through a caller-supplied ActivityResultLauncher and reads the chosen
 * URIs from the result intent. launchImagePicker turns numeric codes into MIME types. On Android
 * 13 and later it opens the system photo picker for any image; otherwise it sends
 * ACTION_GET_CONTENT limited to those types. extractUris takes the returned intent and reads
 * several selections from ClipData or a single one from getData.
 */
package tw.com.lanrifen.paymentgatewaykit.core.util.photo;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

/**
 * 選圖工具，依系統版本使用系統選圖器或 GET_CONTENT。
 */
public abstract class PhotoPicker {
    /**
     * 跳出選圖流程。
     *
     * @param launcher  ActivityResultLauncher。
     * @param mimeTypes 允許選取哪種 mime type（1：PNG，2：JPEG，3：HEIF）。
     */
    public static void launchImagePicker(final ActivityResultLauncher launcher, int[] mimeTypes) {

        ArrayList<String> listMimeType = new ArrayList<>();
        for (int i = 0, count = mimeTypes.length; i < count; i++) {
            String mimeType = null;
            // Only codes 1 to 3 are mapped. Any other code throws before anything launches; an
            // empty array gives an empty list.
            switch (mimeTypes[i]) {
                case 1:
                    mimeType = "image/png";
                    break;
                case 2:
                    mimeType = "image/jpeg";
                    break;
                case 3:
                    mimeType = "image/heif";
                    break;
                default:
                    throw new NullPointerException();
            }
            listMimeType.add(mimeType);
        }

        // Android 13 以上使用系統 Photo Picker。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent pickMedia = new Intent(MediaStore.ACTION_PICK_IMAGES);
            pickMedia.setType("image/*");
            launcher.launch(pickMedia);
        } else {
            String[] arrayMimeType = new String[listMimeType.size()];
            for (int i = 0, iLen = listMimeType.size(); i < iLen; i++) {
                arrayMimeType[i] = listMimeType.get(i);
            }
            Intent intent = new Intent();
            // The wildcard type with EXTRA_MIME_TYPES lets the receiving app narrow its choices to
            // the listed types, e.g. codes {1,2} allow PNG and JPEG only.
            intent.setType("*/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayMimeType);
            launcher.launch(intent);
        }
    }

    /**
     * 從回應 intent 裡面把選到的圖檔 uri 撈出來。
     *
     * @param intent 使用者選過圖檔後回應回來的 intent。
     * @return 指定的圖檔陣列。
     */
    public static Uri[] extractUris(Intent intent) {
        Uri[] uris = null;
        if (intent != null) {
            // 若使用者同時選取多張照片，就會有 ClipData 可以使用。
            ClipData data = intent.getClipData();
            // When ClipData is present it wins and getData is not read; a ClipData with zero items
            // gives an empty array.
            if (data != null) {
                data.getItemCount();
                uris = new Uri[data.getItemCount()];
                for (int i = 0; i < data.getItemCount(); i++) {
                    uris[i] = data.getItemAt(i).getUri();
                }
            } else {
                Uri uri = intent.getData();
                // The result is null when the intent is null or carries neither ClipData nor data,
                // so callers must check for null as well as for length.
                if (uri != null) {
                    uris = new Uri[]{uri};
                }
            }
        }

        String brief = uris != null ? Integer.valueOf(uris.length).toString() : "null";

        return uris;
    }
}
