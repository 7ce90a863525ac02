package com.veldevik.tgcom.ui.readLater;

import androidx.lifecycle.MutableLiveData;

import com.veldevik.tgcom.utils.ErrorOperation;
import com.veldevik.tgcom.utils.Operation;
import com.veldevik.tgcom.utils.SuccessOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Publishes an operation result to the live data, chosen by {@code variant}.
 */
public final class OperationResultHandler implements Function1 {
    public final int variant;
    public final MutableLiveData liveData;

    public OperationResultHandler(MutableLiveData liveData, int variant) {
        this.variant = variant;
        this.liveData = liveData;
    }

    @Override
    public final Object invoke(Object result) {
        // Variant 0 needs a Boolean result, while variants 1 and 2 need a Throwable.
        switch (variant) {
            // Case 0 is ReadLaterViewModel.getReady's onNext (it sees only true, as the stream is
            // filtered); cases 1 and 2 are the error consumers of SettingsViewModel's register and
            // unregister. Those lambdas are private in the view models, so their bodies stand here.
            case 0:
                liveData.postValue(SuccessOperation.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                liveData.postValue(new ErrorOperation(((Throwable) result).getMessage(), null));
                return Unit.INSTANCE;
            case 2:
                liveData.postValue(new ErrorOperation(((Throwable) result).getMessage(), null));
                return Unit.INSTANCE;
            // For variants 3 and above the result must be a Boolean; true posts success and false
            // posts an error with an empty message.
            case 3:
                {
                    Operation operation = ((Boolean) result).booleanValue() ? SuccessOperation.INSTANCE : new ErrorOperation("", null);
                    // Posting replaces the live data's current value, so observers see
                    // only the latest operation.
                    liveData.postValue(operation);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Operation operation = ((Boolean) result).booleanValue() ? SuccessOperation.INSTANCE : new ErrorOperation("", null);
                    liveData.postValue(operation);
                    return Unit.INSTANCE;
                }
        }
    }
}
