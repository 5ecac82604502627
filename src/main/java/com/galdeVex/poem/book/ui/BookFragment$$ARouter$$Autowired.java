/*
 * Copies the "index" argument into a BookFragment's initialIndex whenever inject is called on it,
 * keeping the field's current value when the key is absent.
 */
package com.galdevex.poem.book.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.galdevex.poem.book.ui.BookFragment;

public class BookFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is not a BookFragment.
    BookFragment substitute = (BookFragment)target;
    substitute.initialIndex = substitute.getArguments().getInt("index", substitute.initialIndex);
  }
}
