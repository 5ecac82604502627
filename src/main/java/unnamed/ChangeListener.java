/*
 * Callback interface that receives the non-null ChangeSource on attach and on detach.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ChangeListener {

    void onAttach(@NonNull ChangeSource origin);

    void onDetach(@NonNull ChangeSource origin);
}
