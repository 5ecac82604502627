/*
 * Generic resource contract: its class, a non-null value, a size, and a recycle operation.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Resource<Z> {

  @NonNull
  Class<Z> getResourceClass();

  @NonNull
  Z get();


  int getSize();


  void recycle();

}
