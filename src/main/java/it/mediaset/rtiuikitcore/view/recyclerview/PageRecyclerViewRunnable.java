/*
 * Runnable that performs a deferred page step. For kinds 0 and 1 it calls
 * PageRecyclerView.markPageCommitted on the captured view; for any other kind it calls
 * PageAdapter.notifyAdapterSafely on the captured adapter.
 */
package it.mediaset.rtiuikitcore.view.recyclerview;

public final class PageRecyclerViewRunnable implements Runnable {
    /**
     * Typed as Object because it holds a PageRecyclerView or a PageAdapter, depending on id. The
     * cast in run() must match.
     */
    public final Object target;
    // Selects which lambda body run() executes.
    public final int id;

    public PageRecyclerViewRunnable(Object target, int kind) {
        this.id = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (id) {
            case 0:
                PageRecyclerView.markPageCommitted((PageRecyclerView) target);
                return;
            case 1:
                PageRecyclerView.markPageCommitted((PageRecyclerView) target);
                return;
            default:
                PageAdapter.notifyAdapterSafely((PageAdapter) target);
                return;
        }
    }
}
