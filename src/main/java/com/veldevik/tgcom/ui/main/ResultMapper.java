/*
 * Adapts a Kotlin Function1 to an RxJava Function by passing each input through the wrapped
 * function and casting the result to kotlin.Result.
 */
package com.veldevik.tgcom.ui.main;

import io.reactivex.functions.Function;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function {
    public final int classId;
    public final Function1 function;

    public ResultMapper(int classId, Function1 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                // A return value that is not a Result throws ClassCastException, and a null
                // function throws NullPointerException.
                return (Result) this.function.invoke(obj);
            default:
                return (Result) this.function.invoke(obj);
        }
    }
}
