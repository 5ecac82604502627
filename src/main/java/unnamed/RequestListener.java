/*
 * Declares two callbacks: one takes a reader; the other takes a request, an output and a result
 * callback.
 */
package unnamed;

public interface RequestListener {

    void onBegin(ByteReader reader);

    void onComplete(Request2 request, ExtractorOutput extractorOutput, ElementaryStreamReader.ResultCallback resultCallback);
}
