/*
 * Builds transition options for drawables, either from a supplied factory or with a default
 * cross-fade taken from a freshly built ImageOptions. Every fluent method ends in the inherited
 * transition call and returns the builder for chaining.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class DrawableRequestBuilder extends TransitionOptions<DrawableRequestBuilder, Drawable> {
    @NonNull
    public static DrawableRequestBuilder of(@NonNull TransitionFactory<Drawable> factory) {
        return new DrawableRequestBuilder().transition(factory);
    }

    @NonNull
    public static DrawableRequestBuilder create() {
        return new DrawableRequestBuilder().crossFade();
    }

    @NonNull
    public DrawableRequestBuilder crossFade() {
        return withTransitionFactory(new ImageOptions.Builder());
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof DrawableRequestBuilder) && super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @NonNull
    public DrawableRequestBuilder withTransition(@NonNull ImageOptions imageOptions) {
        return transition(imageOptions);
    }

    @NonNull
    public DrawableRequestBuilder withTransitionFactory(@NonNull ImageOptions.Builder builder) {
        return withTransition(builder.build());
    }
}
