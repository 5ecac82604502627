/*
 * Callback contract for handing a received push message, with its context and data-message
 * callback service, to some handler.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

public interface DataMessageDispatcher {
    void dispatch(Context context, BaseMode baseMode, IDataMessageCallBackService iDataMessageCallBackService);
}
