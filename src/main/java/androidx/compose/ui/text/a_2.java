/*
 * Runs one of two jobs, picked by the field a that each constructor sets. Branch 0 takes a
 * paragraph, checks the range built from b and c, and gets a selection path from the paragraph's
 * text layout. It moves that path down by the layout's h and by the paragraph's f, then merges it
 * into the AndroidPath held in d. Branch 1 runs a bound SQL query on the SQLiteConnection passed
 * in and returns the matching metric_contexts rows as MetricContextEntity objects in an ArrayList.
 * Any Throwable from either branch is rethrown unchanged through sneakyThrow.
 */
package androidx.compose.ui.text;

import android.graphics.Path;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.internal.InlineClassHelperKt;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.welredor.android.metrics.db.model.MetricContextEntity;

import app.color.ValueHelpers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a_2 implements Function1 {
    /**
     * Selects the branch in invoke: the path constructor sets 0 and the query constructor sets 1.
     */
    public final int a;
    public final int b;
    public final int c;
    /**
     * Holds the target AndroidPath in branch 0 and the referrer String in branch 1, while b and c
     * hold the two ints of whichever constructor ran.
     */
    public final Object d;

    public a_2(AndroidPath androidPath, int startIndex, int endIndex) {
        this.a = 0;
        this.d = androidPath;
        this.b = startIndex;
        this.c = endIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object result;
            switch (this.a) {
                case 0:
                    ParagraphInfo paragraphInfo = (ParagraphInfo) obj;
                    AndroidPath androidPath = (AndroidPath) this.d;
                    AndroidParagraph androidParagraph = paragraphInfo.a;
                    // The constructor's b and c are passed through paragraphInfo.d, and only those
                    // results are checked and used below.
                    int start = paragraphInfo.d(this.b);
                    int end = paragraphInfo.d(this.c);
                    CharSequence charSequence = androidParagraph.e;
                    // The range rule is 0 <= start <= end <= text length. For example, start 4
                    // with end 2, or end 50 on a 40-character text, both reach the report below.
                    if (start < 0 || start > end || end > charSequence.length()) {
                        InlineClassHelperKt.a(ValueHelpers.buildIntPairString(start, end, "start(", ") or end(", ") is out of range [0..")
                                .append(charSequence.length()).append("], or start > end!").toString());
                    }
                    Path path = new Path();
                    TextLayout textLayout = androidParagraph.d;
                    textLayout.f.getSelectionPath(start, end, path);
                    int offset = textLayout.h;
                    // The vertical shift by h is applied only when it is nonzero and the path has
                    // content.
                    if (!(offset == 0)) {
                        if (!path.isEmpty()) {
                            path.offset(0.0f, (float) offset);
                        }
                    }
                    AndroidPath androidPath2 = new AndroidPath(path);
                    float yOffset = paragraphInfo.f;
                    // Packs x into the high 32 bits and yOffset's raw bits into the low 32. x is
                    // 0.0f, whose raw bits are 0, so the high half is zero. The 0xFFFFFFFF mask
                    // stops the sign-extended bits of a negative yOffset from filling the high
                    // half.
                    androidPath2.i((((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(yOffset)) & 4294967295L));
                    // The shifted copy reaches the target only through Path.q, since branch 0
                    // itself returns Unit.
                    androidx.compose.ui.graphics.Path.q(androidPath, androidPath2);
                    result = Unit.INSTANCE;
                    break;
                default:
                    int segmentCount = this.b;
                    int eventCount = this.c;
                    String referrer = (String) this.d;
                    // Parameters 1, 2 and 3 are bound below in the order segmentCount, eventCount,
                    // referrer. LIMIT 1 caps the result at one row, so the list ends up with zero
                    // or one entity.
                    SQLiteStatement statement = ((SQLiteConnection) obj)
                            .W1("\n        SELECT * from metric_contexts\n        WHERE segmentCount = ?\n        AND eventCount = ?\n        AND referrer = ?\n        LIMIT 1\n    ");
                    ArrayList list;
                    try {
                        statement.q(1, segmentCount);
                        statement.q(2, eventCount);
                        statement.Q(3, referrer);
                        // Column indexes are looked up by name, so the reads below do not depend
                        // on the column order of SELECT *.
                        int idIndex = SQLiteStatementUtil.c(statement, "id");
                        int eventCountIndex = SQLiteStatementUtil.c(statement, "eventCount");
                        int segmentCountIndex = SQLiteStatementUtil.c(statement, "segmentCount");
                        int referrerIndex = SQLiteStatementUtil.c(statement, "referrer");
                        list = new ArrayList<>();
                        while (statement.R1()) {
                            long id = statement.getLong(idIndex);
                            // Counts are read as long and narrowed to int. A null referrer column
                            // gives a null String without calling r1.
                            int rowEventCount = (int) statement.getLong(eventCountIndex);
                            int rowSegmentCount = (int) statement.getLong(segmentCountIndex);
                            String rowReferrer = statement.isNull(referrerIndex) ? null : statement.r1(referrerIndex);
                            // MetricContextEntity takes eventCount before segmentCount, the
                            // reverse of the bind order above.
                            list.add(new MetricContextEntity(rowEventCount, rowSegmentCount, rowReferrer, id));
                        }
                    } finally {
                        // Closing in finally releases the statement even when a bind or a read
                        // throws.
                        statement.close();
                    }
                    result = list;
                    break;
            }
            return result;
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unwrapped and unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public a_2(int segmentCount, int eventCount, String referrer) {
        this.a = 1;
        this.b = segmentCount;
        this.c = eventCount;
        this.d = referrer;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
