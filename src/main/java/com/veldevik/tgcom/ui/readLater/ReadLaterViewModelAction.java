/*
 * Lets an RxJava completion run a read-later change for one item: variant 0 adds the entry and any
 * other variant removes it, both through static helpers of ReadLaterViewModel that take the model
 * explicitly along with itemId.
 */
package com.veldevik.tgcom.ui.readLater;

import io.reactivex.functions.Action;

/**
 * Runs a read-later entry action for an item, chosen by {@code variant}.
 */
public final class ReadLaterViewModelAction implements Action {
    public final int variant;
    public final ReadLaterViewModel model;
    public final String itemId;

    public ReadLaterViewModelAction(ReadLaterViewModel model, String itemId, int variant) {
        this.variant = variant;
        this.model = model;
        this.itemId = itemId;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                ReadLaterViewModel.addReadLaterEntry(model, itemId);
                return;
            default:
                ReadLaterViewModel.removeReadLaterEntry(model, itemId);
                return;
        }
    }
}
