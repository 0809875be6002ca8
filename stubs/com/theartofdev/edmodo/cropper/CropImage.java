// Stand-in for the crop library's activity result, which the app casts a result extra to and never
// reads. ActivityResult is not final, so the cast from Parcelable compiles.
package com.theartofdev.edmodo.cropper;

public final class CropImage {
    public static class ActivityResult {
    }
}
