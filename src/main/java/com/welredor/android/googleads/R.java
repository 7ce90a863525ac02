package com.welredor.android.googleads;

public final class R {
}
