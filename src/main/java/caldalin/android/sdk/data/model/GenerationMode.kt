package caldalin.android.sdk.data.model

/**
 * Where the ever id comes from: given by the app (the configuration's custom identifier) or made
 * by the SDK.
 */
enum class GenerationMode { USER_GENERATED, AUTO_GENERATED }
