/*
 * Presenter that sends user feedback off the main thread. Its dependencies are field-injected from
 * the app component inside the constructor. The request is subscribed on the io scheduler. A
 * success is ignored, and a failure is logged and reported to Crashlytics, with no view call in
 * either case.
 */
package help.get.gethelp.mvp.feedback;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import help.get.gethelp.app.GetHelpApp;
import help.get.gethelp.utils.TokenStorage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

@InjectViewState
public class UserFeedbackPresenter extends MvpPresenter<UserFeedbackView> {
    @Inject
    UserFeedbackModel model;

    @Inject
    TokenStorage tokenStorage;

    /**
     * Holds every send's subscription so they can be disposed together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UserFeedbackPresenter(){
        // The constructor injects the fields, so model is set before sendFeedback can run.
        GetHelpApp.getComponent().inject(this);
    }

    public void sendFeedback(String deviceId, String feedback){
        // Both subscribing and observing use io threads, which is workable because neither
        // callback touches the view.
        Disposable disposable = model.sendFeedback(deviceId,feedback)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {

                }, e -> {
                    Timber.e(e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                });
        // Each send adds one Disposable, so the container grows by one per call.
        compositeDisposable.add(disposable);
    }
}
