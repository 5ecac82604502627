/*
 * Routed screen in the "mine" group that only inflates its view binding and sets it as the content
 * view, with no listeners or data loading; the binding is kept in a public field.
 */
package com.galdevex.poem.mine.ui.third;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.mine.databinding.MineActivityHeaderImgBinding;

@Route(group = "mine", path = "/mine/HeaderImgActivity")
public class HeaderImgActivity extends BaseActivity {

   public MineActivityHeaderImgBinding binding;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = MineActivityHeaderImgBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
   }

}
