/*
 * Shows a customer-service contact dialog. It reads the title and phone number from the init_tb
 * store, and its confirm button opens the dialer with that number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.galdevex.poem.mine.databinding.MineLayoutAppealMobileBinding;
import com.tencent.mmkv.MMKV;

/**
 * Customer-service contact: a dialog with the phone number stored in init_tb "app_connect_mobile";
 * its button opens the dialer with it.
 */
public class ServiceDialogs {

    /**
     * Created once when the class loads; each call to showServiceDialog makes a new dialog.
     */
    private static final ServiceDialogs instance = new ServiceDialogs();

    public static ServiceDialogs getInstance() {
        return instance;
    }

    public void showServiceDialog(FragmentManager manager, String tag) {
        new MobileDialog().showDialog(manager, tag);
    }

    public static class MobileDialog extends BaseDialog {

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            MineLayoutAppealMobileBinding binding = MineLayoutAppealMobileBinding.inflate(inflater, container, false);
            // The values are read each time the view is created, so a changed number shows the
            // next time the dialog opens.
            MMKV initTb = MMKV.mmkvWithID("init_tb");
            String mobile = initTb.decodeString("app_connect_mobile", "");
            // Without a stored title the built-in text is shown.
            binding.tvTitle.setText(initTb.decodeString("app_appeal_title", "申诉、举报"));
            binding.tvConnectMobile.setText(mobile);
            binding.btCancel.setOnClickListener(v -> dismiss());
            binding.btKnow.setOnClickListener(v -> {
                // ACTION_DIAL only fills in the dialer and places no call. An empty number still
                // opens it, as "tel:".
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                dismiss();
            });
            return binding.getRoot();
        }
    }
}
