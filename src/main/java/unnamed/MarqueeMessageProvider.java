/*
 * Declares one method that supplies the marquee text as a CharSequence.
 */
package unnamed;

public interface MarqueeMessageProvider {
    CharSequence marqueeMessage();
}
