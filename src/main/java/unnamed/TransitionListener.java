package unnamed;

/**
 * Interface with two callbacks, onStart and onEnd, each given an Animator.
 */
public interface TransitionListener {
    void onEnd(Animator animator);

    void onStart(Animator animator);
}
