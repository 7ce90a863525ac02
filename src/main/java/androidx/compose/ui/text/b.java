/*
 * Computes, for a MultiParagraphIntrinsics, the largest float among its e entries. Branch 0 reads
 * each entry's a.c(), and any other branch reads a.i.c(). Both branches scan linearly from the
 * first entry, remember the entry holding the current maximum, and return its value boxed as a
 * Float, or 0.0f when e is empty. The constructor's int picks the branch, and the scan runs again
 * on every invoke.
 */
package androidx.compose.ui.text;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    public final int a;
    public final MultiParagraphIntrinsics b;

    public b(MultiParagraphIntrinsics multiParagraphIntrinsics, int i) {
        this.a = i;
        this.b = multiParagraphIntrinsics;
    }

    @Override
    public final Object invoke() {
        Object paragraphIntrinsicInfo = null;
        switch (this.a) {
            case 0:
                ArrayList arrayList = this.b.e;
                // An empty list leaves paragraphIntrinsicInfo null, which the return below turns
                // into 0.0f.
                if (!arrayList.isEmpty()) {
                    paragraphIntrinsicInfo = arrayList.get(0);
                    float maxValue = ((ParagraphIntrinsicInfo) paragraphIntrinsicInfo).a.c();
                    int lastIndex = CollectionsKt.getLastIndex(arrayList);
                    int i = 1;
                    if (1 <= lastIndex) {
                        while (true) {
                            Object obj = arrayList.get(i);
                            float value = ((ParagraphIntrinsicInfo) obj).a.c();
                            // Only a strictly larger value replaces the maximum, so ties keep the
                            // earliest entry; for example, values 3, 7, 7 pick index 1.
                            // Float.compare orders NaN above every number, so a NaN entry becomes
                            // the maximum.
                            if (Float.compare(maxValue, value) < 0) {
                                paragraphIntrinsicInfo = obj;
                                maxValue = value;
                            }
                            // The loop stops after handling lastIndex, and the 1 <= lastIndex
                            // guard skips the loop entirely for a one-entry list.
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) paragraphIntrinsicInfo;
                // The winner's a.c() is called again here instead of reusing maxValue.
                return Float.valueOf(paragraphIntrinsicInfo2 != null ? paragraphIntrinsicInfo2.a.c() : 0.0f);
            default:
                ArrayList arrayList2 = this.b.e;
                if (!arrayList2.isEmpty()) {
                    paragraphIntrinsicInfo = arrayList2.get(0);
                    float maxInnerValue = ((ParagraphIntrinsicInfo) paragraphIntrinsicInfo).a.i.c();
                    int lastIndex2 = CollectionsKt.getLastIndex(arrayList2);
                    int i2 = 1;
                    if (1 <= lastIndex2) {
                        while (true) {
                            Object obj2 = arrayList2.get(i2);
                            float innerValue = ((ParagraphIntrinsicInfo) obj2).a.i.c();
                            // Uses the same strictly-greater rule as branch 0, applied to a.i.c().
                            if (Float.compare(maxInnerValue, innerValue) < 0) {
                                paragraphIntrinsicInfo = obj2;
                                maxInnerValue = innerValue;
                            }
                            if (i2 == lastIndex2) {
                                break;
                            }
                            i2++;
                        }
                    }
                }
                ParagraphIntrinsicInfo paragraphIntrinsicInfo3 = (ParagraphIntrinsicInfo) paragraphIntrinsicInfo;
                return Float.valueOf(paragraphIntrinsicInfo3 != null ? paragraphIntrinsicInfo3.a.i.c() : 0.0f);
        }
    }
}
