/*
 * A sharing strategy whose command stream ignores the subscription count and yields START;
 * toString reports it as SharingStarted.Eagerly.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

public final class EagerSharingStarted implements SharingStrategy {
   // Always starts immediately, independent of the subscriber count
   @Override
   public ValueStream<SharingCommand> command(ValueSource<Integer> subscriptionCount) {
      return ValueStreams.of(SharingCommand.START);
   }

   @Override
   public String toString() {
      return "SharingStarted.Eagerly";
   }
}
