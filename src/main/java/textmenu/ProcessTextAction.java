package textmenu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Text context menu action that sends the selected text to one chosen activity through the
 * PROCESS_TEXT intent, then closes the menu session.
 */
public final class ProcessTextAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final CharSequence text;
    public final long selection;

    public ProcessTextAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence charSequence, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = charSequence;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        TextContextMenuSession textContextMenuSession = (TextContextMenuSession) obj;
        CharSequence charSequence = this.text;
        long selection = this.selection;
        // The packed selection gives start and end; a reversed selection is ordered first, and an
        // out-of-range selection makes subSequence throw before any intent is sent.
        // TextRange packs the start in the high and the end in the low 32 bits; its start/end
        // getters are not callable from Java.
        int selStart = (int) (selection >> 32);
        int selEnd = (int) (selection & 0xFFFFFFFFL);
        String selectedText = charSequence.subSequence(Math.min(selStart, selEnd), Math.max(selStart, selEnd)).toString();
        Context context = this.context;
        Intent intent = new Intent().setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
        intent.putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, this.readOnly);
        ResolveInfo resolveInfo = this.resolveInfo;
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // An explicit class name sends the intent only to the activity that was resolved, not
        // through a chooser.
        Intent explicitIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
        explicitIntent.putExtra(Intent.EXTRA_PROCESS_TEXT, selectedText);
        context.startActivity(explicitIntent);
        // The session closes only after startActivity returns; if the launch throws, the menu
        // stays open.
        textContextMenuSession.close();
        return Unit.INSTANCE;
    }
}
