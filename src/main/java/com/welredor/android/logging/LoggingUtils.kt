package com.welredor.android.logging
