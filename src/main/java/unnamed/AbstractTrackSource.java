/*
 * Abstract source exposing an int type, sink attachment and cloning.
 */
package unnamed;

public abstract class AbstractTrackSource {

    public abstract int getType();

    public abstract void attach(TrackSink sink);

    @Override
    public abstract Object clone();
}
