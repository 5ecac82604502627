/*
 * Wraps another BinaryStream and passes every call straight to that delegate, with the same
 * arguments, returning its result unchanged. Exceptions from the delegate propagate as they are.
 * Because the class is not final, a subclass can override single methods and keep the rest as
 * plain forwarding.
 */
package unnamed;

import java.io.IOException;

public class ForwardingDataReader implements BinaryStream {
   /**
    * Used by every method and never checked for null, so a null delegate fails on the first call.
    */
   public final BinaryStream delegate;

   public ForwardingDataReader(BinaryStream delegate) {
      this.delegate = delegate;
   }

   @Override
   public boolean checkFlag(int length, boolean allowEndOfInput) throws IOException {
      return this.delegate.checkFlag(length, allowEndOfInput);
   }

   @Override
   public boolean tryReadFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
      return this.delegate.tryReadFully(buffer, offset, length, allowEndOfInput);
   }

   @Override
   public boolean readFullyOrEof(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException {
      return this.delegate.readFullyOrEof(buffer, offset, length, allowEndOfInput);
   }

   /**
    * reset declares no IOException, so only unchecked failures from the delegate can escape it.
    */
   @Override
   public void reset() {
      this.delegate.reset();
   }

   @Override
   public void seekBy(int length) throws IOException {
      this.delegate.seekBy(length);
   }

   @Override
   public void writeBytes(byte[] buffer, int offset, int length) throws IOException {
      this.delegate.writeBytes(buffer, offset, length);
   }

   /**
    * Whatever count the delegate reports is returned untouched, including any value it uses to
    * signal the end of input.
    */
   @Override
   public int readPartial(byte[] buffer, int offset, int length) throws IOException {
      return this.delegate.readPartial(buffer, offset, length);
   }

   @Override
   public long getLength() {
      return this.delegate.getLength();
   }

   @Override
   public long getPosition() {
      return this.delegate.getPosition();
   }

   @Override
   public long getMarkPosition() {
      return this.delegate.getMarkPosition();
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      return this.delegate.read(buffer, offset, length);
   }

   @Override
   public void readFully(byte[] buffer, int offset, int length) throws IOException {
      this.delegate.readFully(buffer, offset, length);
   }

   /**
    * Returns the delegate's own count of skipped bytes, which may be less than length.
    */
   @Override
   public int skip(int length) throws IOException {
      return this.delegate.skip(length);
   }

   @Override
   public void pushBack(int length) throws IOException {
      this.delegate.pushBack(length);
   }
}
