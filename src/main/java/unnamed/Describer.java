package unnamed;

import androidx.annotation.NonNull;

/**
 * A describer for the model.
 *
 */
public interface Describer {
  /**
   * Describe the model to a string.
   * @param model The model
   * @return The string describing the model
   */
  String describe(@NonNull Object model);
}
