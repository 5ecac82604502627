/*
 * A base Fragment that publishes each lifecycle callback as a FragmentEvent on lifecycleSubject,
 * so subscriptions can be bound to end at a chosen event through bindUntilEvent. Setup events
 * (attach, create, create view, start, resume) are emitted after the superclass call. Teardown
 * events (pause, stop, destroy view, destroy, detach) are emitted before it. Each event therefore
 * arrives once setup has finished and before teardown begins.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.ContentView;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.android.FragmentEvent;

public abstract class LifecycleFragment extends Fragment {

  /**
   * Every callback feeds this subject and bindUntilEvent reads from it, so a subclass that
   * overrides a callback without calling super never emits that event.
   */
  public final LifecycleSubject<FragmentEvent> lifecycleSubject = LifecycleSubject.create();

  public LifecycleFragment() {
  }

  @ContentView
  public LifecycleFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE);
  }
  
  @Override
  public void onDestroy() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }
  
  @Override
  public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }
  
  @Override
  public void onDetach() {
    lifecycleSubject.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }
  
  @Override
  public void onPause() {
    lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    lifecycleSubject.onNext(FragmentEvent.RESUME);
  }
  
  @Override
  public void onStart() {
    super.onStart();
    lifecycleSubject.onNext(FragmentEvent.START);
  }
  
  @Override
  public void onStop() {
    lifecycleSubject.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }

  @CheckResult @NonNull
  public final <T> LifecycleObservable<T> bindUntilEvent(@NonNull FragmentEvent event) {
    // Hands the subject and the ending event to LifecycleHelper, which builds the bound
    // observable.
    return LifecycleHelper.bind(lifecycleSubject, event);
  }

}
