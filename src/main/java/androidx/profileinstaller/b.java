/*
 * Runnable that picks one of several context-taking calls by its integer code a, so one class
 * serves many small tasks. Code 1 calls ProfileInstaller.b with a new a_2 executor, the static
 * diagnostics callback and false. Codes 2 to 7 each call one GartetroCMP method, and any code
 * outside 0 to 7 falls through to xh.e.
 */
package androidx.profileinstaller;

import android.content.Context;

import androidx.arch.core.executor.a_2;

import com.gartetro.iab.GartetroCMP;
import com.startapp.sdk.internal.xh;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class b implements Runnable {
    public final int a;
    public final Context b;

    public b(Context context, int i) {
        this.a = i;
        this.b = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // Code 0 re-posts this work as code 1 on a new pool of at most one thread; with
                // zero core threads and a 0 ms keep-alive, that worker ends as soon as it is idle,
                // and the unbounded queue means execute does not reject.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new b(this.b, 1));
                return;
            case 1:
                a_2 executor = new a_2(1);
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
                ProfileInstaller.b(this.b, executor, diagnosticsCallback, false);
                return;
            case 2:
                GartetroCMP.c(this.b);
                return;
            case 3:
                GartetroCMP.b(this.b);
                return;
            case 4:
                GartetroCMP.j(this.b);
                return;
            case 5:
                GartetroCMP.d(this.b);
                return;
            case 6:
                GartetroCMP.a(this.b);
                return;
            case 7:
                GartetroCMP.k(this.b);
                return;
            default:
                xh.e(this.b);
                return;
        }
    }
}
