/*
 * Declares no-argument playback commands; none returns a value or throws checked exceptions.
 */
package unnamed;

public interface AnimationControl {

	void start();

	void stop();

	void pause();

	void reset();
}
