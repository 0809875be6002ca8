/*
 * Turns Glide's two-argument onResourceReady into a one-argument abstract method and drops the
 * transition; subclasses must still implement CustomTarget's onLoadCleared.
 */
package target;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target whose callers only need the loaded resource.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(@NonNull T resource);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady(resource);
    }
}
