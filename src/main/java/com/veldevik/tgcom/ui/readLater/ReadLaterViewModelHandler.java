/*
 * Routes a single callback result into ReadLaterViewModel. The variant picks which static handler
 * receives the model and the result, cast to that handler's type (response, item list, error or
 * item id), and the handler's return value becomes invoke's. A result of the wrong type throws
 * ClassCastException before the handler runs.
 */
package com.veldevik.tgcom.ui.readLater;

import com.veldevik.tgcom.repo.ReadLaterRepository;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a result to one of the view model's handlers, chosen by {@code variant}.
 */
public final class ReadLaterViewModelHandler implements Function1 {
    public final int variant;
    public final ReadLaterViewModel model;

    public ReadLaterViewModelHandler(ReadLaterViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object result) {
        switch (variant) {
            case 0:
                return ReadLaterViewModel.onReadLaterResponse(model, (ReadLaterRepository.ReadLaterResponse) result);
            case 1:
                return ReadLaterViewModel.onItemsLoaded(model, (List) result);
            case 2:
                return ReadLaterViewModel.handlePageNextError(model, (Throwable) result);
            default:
                return ReadLaterViewModel.onItemIdReceived(model, (String) result);
        }
    }
}
