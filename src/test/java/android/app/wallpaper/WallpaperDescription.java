// Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which
// the SDK 35 android-all lacks, so WallpaperManager cannot load without it.
package android.app.wallpaper;

/**
 * Needs no members; only the class name has to resolve.
 */
public final class WallpaperDescription {
}
