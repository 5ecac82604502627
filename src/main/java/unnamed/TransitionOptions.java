package unnamed;

import androidx.annotation.NonNull;

public abstract class TransitionOptions<
    CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
    implements Cloneable {
  /**
   * Defaults to no transition. transition() rejects null, but this public field can still be set
   * to null directly.
   */
  public TransitionFactory<? super TranscodeType> transition = NoTransition.getFactory();

  /** Returns a copy of this object. */
  @SuppressWarnings({"unchecked", "CheckResult"})
  public final CHILD clone() {
    // The clone is shallow, so the copy shares the same TransitionFactory instance.
    try {
      // This is type safe, because the class of CHILD and TranscodeType never change from this
      // instance to the clones we create.
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      // Should never happen, since we implement Cloneable.
      throw new RuntimeException(e);
    }
  }

  /**
   * Sets the {@link TransitionFactory} to use.
   *
   * @param transitionFactory The {@link TransitionFactory} to use.
   * @return This object.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public final CHILD transition(
      @NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
    this.transition = Preconditions.checkNotNull(transitionFactory);
    return self();
  }

  /**
   * Returns the {@link TransitionFactory} currently set.
   */
  public final TransitionFactory<? super TranscodeType> getTransition() {
    return transition;
  }

  @Override
  public boolean equals(Object o) {
    // Only the factory is compared. Two different subclasses with the same factory are equal, and
    // hashCode below matches that.
    if (o instanceof TransitionOptions) {
      final TransitionOptions<?, ?> other = (TransitionOptions<?, ?>) o;
      return CommonUtils.equalsValue(transition, other.transition);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transition != null ? transition.hashCode() : 0;
  }

  @SuppressWarnings("unchecked")
  public final CHILD self() {
    // Correct only while every subclass declares itself as CHILD.
    return (CHILD) this;
  }
}
