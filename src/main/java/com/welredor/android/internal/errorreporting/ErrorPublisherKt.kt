package com.welredor.android.internal.errorreporting
