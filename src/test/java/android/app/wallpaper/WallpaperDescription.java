package android.app.wallpaper;

/**
 * An API 36 type that Robolectric 4.18.1's ShadowWallpaperManager names; the SDK 35 android-all
 * lacks it, so WallpaperManager could not load under the tests without this empty stand-in.
 */
public final class WallpaperDescription {
}
