/*
 * Handler that invalidates its view on a message with what 0; after clearView, later messages do
 * nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class InvalidateHandler extends Handler {

    private View view;

    public InvalidateHandler(View view){
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && view != null){
            view.invalidate();
        }
    }

    public void clearView(){
        view = null;
    }
}
