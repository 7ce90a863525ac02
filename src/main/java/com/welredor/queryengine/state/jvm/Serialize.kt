@file:JvmName("Serialize")

package com.welredor.queryengine.state.jvm
