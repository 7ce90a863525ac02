/*
 * Looks up configuration values by key and returns each as an Observable of strings, which callers
 * must subscribe to.
 */
package it.mediaset.lab.sdk;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.annotations.SchedulerSupport;

/**
 * Resolves configuration values by key.
 */
public interface RTILabConfigResolver {
    @CheckResult
    @SchedulerSupport(SchedulerSupport.NONE)
    Observable<String> get(@NonNull String key);
}
