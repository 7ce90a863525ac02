package com.welredor.android.engine

/**
 * What runs the state sync engine while the SDK is started (RunningDependencies holds it).
 */
interface EngineManager
