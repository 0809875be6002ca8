// Stand-in for the crop library's result, which the app casts an activity result extra to and
// never reads. Not final, so the cast from Parcelable compiles.
package com.theartofdev.edmodo.cropper;

public class c_2 {
}
