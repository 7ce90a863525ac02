/*
 * Fetches the workspace's script through an injected endpoint function and hands the result to a
 * ScriptProviderImpl. The endpoint is called with the stored workspaceId, and its ScriptResponse
 * is copied field by field into a Script. Errors pass through the network error handler's Single
 * transformer, and whatever value that chain emits goes to scriptProvider.start. The class runs as
 * a ContinuousTask and is annotated as a singleton.
 */
package com.welredor.android.engine

import arrow.core.Option
import arrow.core.toOption
import com.welredor.android.common.ContinuousTask
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.config.ConfigProvider
import com.welredor.android.engine.api.ScriptResponse
import com.welredor.android.network.NetworkErrorHandler
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
internal class FetchingScriptProvider constructor(
    private val scriptProvider: ScriptProviderImpl,
    private val workspaceId: String,
    private val repository: NamedRepositoryAdapter<String>,
    private val configProvider: ConfigProvider,
    private val networkErrorHandler: NetworkErrorHandler,
    private val endpoint: (workspaceId: String) -> Single<ScriptResponse>
) : ContinuousTask {

    /**
     * The repository is read once, when the object is built. A null value becomes None, and a
     * present value is trimmed of surrounding whitespace.
     */
    private var trimmedRepositoryName: Option<String> = repository.get()
        .toOption()
        .map(String::trim)

    /*
    Fetches the script for the workspace, passing network errors to the error handler and handing
    each fetched script to the script provider.
     */
    fun fetchScript(): Single<Script?> {
        return endpoint.invoke(workspaceId)
            .map { script ->
                Script(
                    script = script.script,
                    url = script.url,
                    checksum = script.checksum,
                    threshold = script.threshold,
                    extensionJs = script.extensionJs
                )
            }
            .compose(networkErrorHandler.singleErrorHandler<Script?> { "Error getting the script." })
            .doOnSuccess { script ->
                scriptProvider.start(script)
            }
    }
}
