@file:JvmName("Parse")

package com.welredor.queryengine.state.jvm
