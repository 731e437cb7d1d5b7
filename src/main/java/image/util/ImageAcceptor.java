package image.util;

public final class ImageAcceptor {

    // Always rejects the callback.
    public static boolean accepts(final ImageCallback callback) {
        return false;
    }
}
