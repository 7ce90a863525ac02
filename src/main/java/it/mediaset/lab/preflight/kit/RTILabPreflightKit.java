/*
 * Kit that queues consent, bluetooth and push preflight flows and shows them through PreflightView
 * dialogs. Subscribing to initialize builds a new FlowQueueManager, which show,
 * observePermissionFlows and preflightFlowEvents then read, so that subscription must come first.
 * show checks consent first unless the action is consent itself, then builds the matching flow and
 * enqueues it with the given priority. Once observed, permission flows from the queue are pushed
 * to the internal bridge's context updater. Static entry points let callback objects reach the
 * private methods.
 */
package it.mediaset.lab.preflight.kit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.veldevik.tgcom.ui.readLater.MultiActionRunner;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;

import it.mediaset.lab.consent.kit.RTILabConsentKit;
import it.mediaset.lab.preflight.kit.flow.BluetoothFlow;
import it.mediaset.lab.preflight.kit.flow.ConsentFlow;
import it.mediaset.lab.preflight.kit.flow.PushFlow;
import it.mediaset.lab.preflight.kit.internal.FlowQueueManager;
import it.mediaset.lab.preflight.kit.internal.LaunchedFlagTask;
import it.mediaset.lab.preflight.kit.internal.QueueDriver;
import it.mediaset.lab.preflight.kit.internal.QueueReadyHandler;
import it.mediaset.lab.sdk.AnalyticsBridge;
import it.mediaset.lab.sdk.ConsentHandler;
import it.mediaset.lab.sdk.InternalBridge;
import it.mediaset.lab.sdk.PermissionFlow;
import it.mediaset.lab.sdk.RTILabKit;
import it.mediaset.lab.sdk.RTILabSDK;

public class RTILabPreflightKit extends RTILabKit<RTILabPreflightKitConfig> {

    private FlowQueueManager flowQueueManager;

    /**
     * Looks the kit up in the SDK registry by class and casts the result to this type.
     */
    public static RTILabPreflightKit getInstance() {
        return (RTILabPreflightKit) RTILabSDK.getKit(RTILabPreflightKit.class);
    }

    public RTILabPreflightKit(Context context, InternalBridge internalBridge, AnalyticsBridge analyticsBridge) {
        super(context, internalBridge, analyticsBridge);
    }

    // Static entry points used by callback objects such as PermissionFlowConsumer.

    public static CompletableSource consentNotLaunched(Throwable throwable) {
        return notLaunchedError(throwable);
    }

    /**
     * Returns true exactly when the given value is false, the same test checkConsent filters with;
     * for example, false gives true.
     */
    public static boolean consentNotRequired(Boolean shouldAskConsent) {
        return isConsentMissing(shouldAskConsent);
    }

    public static void startObservingPermissionFlows(RTILabPreflightKit kit) {
        kit.observePermissionFlows();
    }

    public static CompletableSource showFlow(RTILabPreflightKit kit, String actionId, FragmentActivity activity, PreflightView view, boolean priority) {
        return kit.showFlowInternal(actionId, activity, view, priority);
    }

    public static void onPermissionFlowError(RTILabPreflightKit kit, Throwable throwable) {
        kit.handlePermissionFlowError(throwable);
    }

    public static void onPermissionFlow(RTILabPreflightKit kit, PermissionFlow flow) {
        kit.forwardPermissionFlow(flow);
    }

    public static CompletableSource createFlows(RTILabPreflightKit kit) {
        return kit.createFlowsCompletable();
    }

    /**
     * The config is not read, and setup completes at once; the queue is built in initialize
     * instead.
     */
    @Override
    public Completable setup(@NonNull RTILabPreflightKitConfig config) {

        return Completable.complete();
    }

    /**
     * Creates the flow queue and observes the permission flows it produces.
     *
     * @return Completable
     */
    @Override
    public Completable initialize() {
        // defer postpones building the queue until subscription, so calling initialize alone
        // builds nothing, and each subscription creates a fresh FlowQueueManager.
        return Completable.defer(this::createFlowsCompletable)
                .doOnComplete(new MultiActionRunner(this, 2));
    }

    private CompletableSource createFlowsCompletable() {
        // Replaces any earlier manager, and later show and preflightFlowEvents calls use this new
        // one.
        flowQueueManager = new FlowQueueManager(getContext());

        // The launched-flag task runs on subscription and its value feeds QueueReadyHandler, whose
        // Completable decides the outcome. QueueDriver runs only after that Completable completes,
        // so an error skips it.
        return Single.fromCallable(new LaunchedFlagTask(flowQueueManager, 1))
                .flatMapCompletable(new QueueReadyHandler(flowQueueManager))
                .doOnComplete(new QueueDriver(flowQueueManager, 0));

    }

    private void observePermissionFlows() {
        // Values go to forwardPermissionFlow and an error goes to handlePermissionFlowError,
        // through consumer kinds 0 and 1; the returned subscription is not kept.
        flowQueueManager.permissionSubject
                .subscribe(new PermissionFlowConsumer(this, 0), new PermissionFlowConsumer(this, 1));
    }

    private void forwardPermissionFlow(PermissionFlow flow) {
        getInternalBridge().contextUpdater.updatePermissionFlow(flow);
    }

    private void handlePermissionFlowError(Throwable throwable) {
        // Errors on the permission flow stream are ignored.
    }

    public Completable show(@NonNull FragmentActivity activity, String actionId, @NonNull PreflightView view) {
        // Shows the flow without priority, and the consent check still applies.
        return show(activity, actionId, view, false);

    }

    private CompletableSource showFlowInternal(String actionId, FragmentActivity activity, PreflightView view, boolean priority) {
        // Actions are matched by exact string, so a null or unknown id falls through to
        // UndefinedActionException.
        if("consent".equals(actionId)) {
            RTILabConsentKit consentKit = getInternalBridge().handlersProvider.consentKit;
            // A consent flow needs the handlers provider's consent kit; without one the result
            // errors with ConsentHandlerNotFoundException and nothing is enqueued.
            if (consentKit != null) {

                ConsentFlow consentFlow = new ConsentFlow(activity, actionId, view, consentKit);
                // The returned Completable comes from the queue, so its completion follows the
                // queue's handling of this flow.
                return flowQueueManager.enqueue(consentFlow, priority);

            }
            return Completable.error(new ConsentHandlerNotFoundException("There is no kit handling consent. Unable to proceed with this flow."));

        } else if("bluetooth".equals(actionId)) {
            BluetoothFlow bluetoothFlow = new BluetoothFlow(activity, actionId, view);
            return flowQueueManager.enqueue(bluetoothFlow, priority);

        } else if("push".equals(actionId)) {

            PushFlow pushFlow = new PushFlow(activity, actionId, view);
            return flowQueueManager.enqueue(pushFlow, priority);

        }

        // The message includes the fully qualified name of the Action annotation.
        return Completable.error(new UndefinedActionException("The action '" + actionId + "' cannot be handled. Please provide one of the actions defined in the "+PreflightKitConstants.Action.class.getName()+" interface."));

    }

    public Completable show(@NonNull FragmentActivity activity, String actionId, @NonNull PreflightView preflightView, boolean priority) {

        Completable consentCompletable = checkConsent(actionId);

        // defer keeps the flow from being built and enqueued until the consent check completes;
        // building it eagerly would enqueue it even when the check fails.
        return consentCompletable
                .andThen(Completable.defer(() -> showFlowInternal(actionId, activity, preflightView, priority)));

    }

    private Completable checkConsent(String actionId) {
        ConsentHandler consentHandler = getInternalBridge().handlersProvider.consentKit;
        // Trace for a non-consent action with a handler present: shouldAskConsent emitting false
        // passes the filter and completes. Emitting true is filtered out, toSingle fails on the
        // empty result, and the failure becomes ConsentFlowNotLaunchedException. Errors from
        // shouldAskConsent itself are mapped the same way. The consent action, or a missing
        // handler, completes at once.
        if(!"consent".equals(actionId) && consentHandler != null) {
            // An empty result (consent still to be asked) fails toSingle and is mapped to ConsentFlowNotLaunchedException.
            return consentHandler.shouldAskConsent()
                    .filter(RTILabPreflightKit::isConsentMissing)
                    .toSingle()
                    .ignoreElement()
                    .onErrorResumeNext(RTILabPreflightKit::notLaunchedError);
        }
        return Completable.complete();
    }

    private static boolean isConsentMissing(Boolean consentGiven) {
        return !consentGiven;
    }

    /**
     * The incoming throwable is not attached, so every failure carries the same message.
     */
    private static CompletableSource notLaunchedError(Throwable throwable) {
        return Completable.error(new ConsentFlowNotLaunchedException("You must have completed consent flow before starting any other."));
    }

    public Observable<PreflightFlowEvent> preflightFlowEvents() {
        // Returns the current manager's subject itself, so subscribers get its events directly.
        return flowQueueManager.eventSubject;
    }
}
