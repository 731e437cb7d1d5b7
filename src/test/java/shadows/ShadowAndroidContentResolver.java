package shadows;

import android.content.ContentResolver;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * ContentResolver.openInputStream as Android answers it (robolectric.properties): a URI of a scheme
 * that no content provider serves, such as http://, throws FileNotFoundException("No content
 * provider"). Robolectric's own shadow answers it with a stream that fails on its first read, so
 * com.tortazo.openuri's FileOpenUri, first in its chain, kept network URIs (the update download)
 * from NetWorkOpenUri.
 */
@Implements(ContentResolver.class)
public class ShadowAndroidContentResolver extends ShadowContentResolver {
    @Implementation
    @Override
    protected InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String scheme = uri.getScheme();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme) && !ContentResolver.SCHEME_FILE.equals(scheme)
                && !ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            throw new FileNotFoundException("No content provider: " + uri);
        }
        return super.openInputStream(uri);
    }
}
